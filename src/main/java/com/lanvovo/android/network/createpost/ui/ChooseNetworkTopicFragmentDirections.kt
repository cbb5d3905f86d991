/*
 * Describes the navigation action that opens post creation: OpenCreatePost carries a template, an
 * analytics context string and an optional array of preselected ids, and its arguments getter
 * packs them into a Bundle under fixed keys that the destination reads back. Callers use the
 * companion factory openCreatePost, which returns the action as NavDirections. Hashing and
 * toString are written by hand so that the LongArray is hashed and printed by its contents.
 */
package com.lanvovo.android.network.createpost.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor means the class is never instantiated; only its nested action class and
 * companion factory are used.
 */
class ChooseNetworkTopicFragmentDirections private constructor() {
  data class OpenCreatePost(
    val createCaseTemplate: CreateCaseTemplate,
    val analyticsContext: String,
    val preselectedIds: LongArray?
  ) : NavDirections {
    override val actionId: Int = R.id.open_create_post

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a template type that implements both is
        // stored as Parcelable, and one that implements neither makes every read of arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          result.putParcelable("create_case_template", this.createCaseTemplate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
          result.putSerializable("create_case_template", this.createCaseTemplate as Serializable)
        } else {
          throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("analytics_context", this.analyticsContext)
        // A null preselectedIds is still written, so the key is present in the Bundle with a null
        // value.
        result.putLongArray("preselected_ids", this.preselectedIds)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OpenCreatePost) {
        return false
      }
      if (this.createCaseTemplate != other.createCaseTemplate) {
        return false
      }
      if (this.analyticsContext != other.analyticsContext) {
        return false
      }
      if (this.preselectedIds != other.preselectedIds) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.createCaseTemplate.hashCode()
      result = 31 * result + this.analyticsContext.hashCode()
      // Arrays.hashCode returns 0 for a null array and a hash of the contents otherwise.
      result = 31 * result + Arrays.hashCode(this.preselectedIds)
      return result
    }

    override fun toString(): String {
      val parts = mutableListOf<String>()
      parts.add("createCaseTemplate=$createCaseTemplate")
      parts.add("analyticsContext=$analyticsContext")
      parts.add("preselectedIds=${Arrays.toString(preselectedIds)}")
      return "OpenCreatePost(${parts.joinToString(", ")})"
    }
  }

  companion object {
    fun openCreatePost(
      createCaseTemplate: CreateCaseTemplate,
      analyticsContext: String,
      preselectedIds: LongArray?
    ): NavDirections = OpenCreatePost(createCaseTemplate, analyticsContext, preselectedIds)
  }
}
