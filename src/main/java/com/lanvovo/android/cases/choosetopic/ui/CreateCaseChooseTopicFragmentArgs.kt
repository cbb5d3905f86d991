/*
 * Holds the one required template argument for the choose-topic screen and rebuilds it from a
 * Bundle. Equality, hash code and text form depend only on that template, so two instances with
 * equal templates compare equal. fromBundle rejects a missing key, a null value, or a template
 * type that is neither Parcelable nor Serializable.
 */
package com.lanvovo.android.cases.choosetopic.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import java.io.Serializable

class CreateCaseChooseTopicFragmentArgs(
  val createCaseTemplate: CreateCaseTemplate
) : NavArgs {
  @Suppress("DEPRECATION", "INVISIBLE_REFERENCE")
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCaseChooseTopicFragmentArgs) return false
    if (createCaseTemplate != other.createCaseTemplate) return false
    return true
  }

  override fun hashCode(): Int {
    var result = createCaseTemplate.hashCode()
    return result
  }

  override fun toString(): String {
    return "CreateCaseChooseTopicFragmentArgs(createCaseTemplate=$createCaseTemplate)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateCaseChooseTopicFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's template class when the
      // value is read.
      bundle.setClassLoader(CreateCaseChooseTopicFragmentArgs::class.java.classLoader)
      val __createCaseTemplate : CreateCaseTemplate?
      if (bundle.containsKey("create_case_template")) {
        // The type check runs before the read, so an unsupported type throws
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          __createCaseTemplate = bundle.get("create_case_template") as CreateCaseTemplate?
        } else {
          throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null still fails, because the property is non-null.
        if (__createCaseTemplate == null) {
          throw IllegalArgumentException("Argument \"create_case_template\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"create_case_template\" is missing and does not have an android:defaultValue")
      }
      return CreateCaseChooseTopicFragmentArgs(__createCaseTemplate)
    }
  }
}
