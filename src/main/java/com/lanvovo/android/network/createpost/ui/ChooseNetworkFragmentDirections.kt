/*
 * Builds the navigation action to the create-post screen, storing the template and an analytics
 * context string in its argument bundle under fixed keys.
 */
package com.lanvovo.android.network.createpost.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import java.io.Serializable

class ChooseNetworkFragmentDirections private constructor() {
  companion object {
    fun openCreatePost(createCaseTemplate: CreateCaseTemplate, analyticsContext: String):
        NavDirections = OpenCreatePost(createCaseTemplate, analyticsContext)
  }

  data class OpenCreatePost(
    val createCaseTemplate: CreateCaseTemplate,
    val analyticsContext: String
  ) : NavDirections {
    /**
     * Tells the navigation controller which action in the graph to follow.
     */
    override val actionId: Int = R.id.open_create_post

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at run time: Parcelable is tried first and Serializable second, and
        // a template that is neither makes reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          result.putParcelable("create_case_template", this.createCaseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          result.putSerializable("create_case_template", this.createCaseTemplate as Serializable)
        } else {
          throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("analytics_context", this.analyticsContext)
        return result
      }
  }
}
