/*
 * Builds the two navigation actions that leave the create-case screen, each pairing a fixed
 * destination id with one required argument packed into a Bundle. Callers use the companion
 * factories, which return the action typed as NavDirections. The navigation controller then reads
 * actionId and arguments. Parcelable is tried before Serializable, so a type that implements both
 * is stored with putParcelable.
 */
package com.lanvovo.android.cases.create.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.contacts.util.ContactPickerInfo
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only holds the nested actions
 * and the factories.
 */
class CreateCaseFragmentDirections private constructor() {
  data class ChooseTopic(
    val createCaseTemplate: CreateCaseTemplate
  ) : NavDirections {
    override val actionId: Int = R.id.choose_topic

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned bundle
        // do not carry into the next.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          // The destination must read the same key name, otherwise its argument comes back absent.
          result.putParcelable("create_case_template", this.createCaseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          result.putSerializable("create_case_template", this.createCaseTemplate as
              Serializable)
        } else {
          throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class OpenContactsPicker(
    val pickerInfo: ContactPickerInfo
  ) : NavDirections {
    override val actionId: Int = R.id.open_contacts_picker

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContactPickerInfo::class.java)) {
          result.putParcelable("picker_info", this.pickerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactPickerInfo::class.java)) {
          // This is reached only when ContactPickerInfo is not Parcelable.
          result.putSerializable("picker_info", this.pickerInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ContactPickerInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories hide the concrete data classes, so callers depend only on the NavDirections
   * interface.
   */
  companion object {
    fun chooseTopic(createCaseTemplate: CreateCaseTemplate): NavDirections =
        ChooseTopic(createCaseTemplate)

    fun openContactsPicker(pickerInfo: ContactPickerInfo): NavDirections =
        OpenContactsPicker(pickerInfo)
  }
}
