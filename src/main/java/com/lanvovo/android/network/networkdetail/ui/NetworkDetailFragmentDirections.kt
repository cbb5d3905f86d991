/*
 * Defines the four navigation actions that leave the network detail screen. Each pairs an action
 * id with a Bundle built from its typed fields whenever the arguments are read. Callers go through
 * the companion factories; the outer class has a private constructor and is never instantiated.
 * The Bundle keys written here are what each destination reads back.
 */
package com.lanvovo.android.network.networkdetail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import java.io.Serializable

class NetworkDetailFragmentDirections private constructor() {
  data class OpenCreatePost(
    val createCaseTemplate: CreateCaseTemplate,
    val analyticsContext: String
  ) : NavDirections {
    override val actionId: Int = R.id.open_create_post

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the declared class at runtime, trying Parcelable first and then Serializable. If
        // CreateCaseTemplate is neither, reading arguments throws instead of dropping the
        // template.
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

  /**
   * Because this holds an Array, the data class equals and hashCode compare filterItemList by
   * reference, not by contents.
   */
  data class OpenNetworkSearch(
    val networkId: Long,
    val filterItemList: Array<FilterItem>
  ) : NavDirections {
    override val actionId: Int = R.id.open_network_search

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("network_id", this.networkId)
        // putParcelableArray takes a Parcelable array, so FilterItem has to be Parcelable for this
        // line to compile.
        result.putParcelableArray("filter_item_list", this.filterItemList)
        return result
      }
  }

  /**
   * Every field has a default, so viewMembers() with no arguments sends association_id 0,
   * search_scope -1 and no analytics context.
   */
  data class ViewMembers(
    val associationId: Int = 0,
    val searchScope: Int = -1,
    val analyticsContext: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.view_members

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("association_id", this.associationId)
        result.putInt("search_scope", this.searchScope)
        // A null analyticsContext is still written under its key, so the destination sees the key
        // present with a null value.
        result.putString("analytics_context", this.analyticsContext)
        return result
      }
  }

  data class OpenMutingSettings(
    val networkId: Long,
    val analyticsContext: String
  ) : NavDirections {
    override val actionId: Int = R.id.open_muting_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Writes the same network_id and analytics_context keys that MuteNetworkTopicsViewModel
        // reads from its SavedStateHandle, where both must be present.
        result.putLong("network_id", this.networkId)
        result.putString("analytics_context", this.analyticsContext)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers can hand the result to navigation
   * without naming the nested classes.
   */
  companion object {
    fun openCreatePost(createCaseTemplate: CreateCaseTemplate, analyticsContext: String):
        NavDirections = OpenCreatePost(createCaseTemplate, analyticsContext)

    fun openNetworkSearch(networkId: Long, filterItemList: Array<FilterItem>): NavDirections =
        OpenNetworkSearch(networkId, filterItemList)

    fun viewMembers(
      associationId: Int = 0,
      searchScope: Int = -1,
      analyticsContext: String? = null
    ): NavDirections = ViewMembers(associationId, searchScope, analyticsContext)

    fun openMutingSettings(networkId: Long, analyticsContext: String): NavDirections =
        OpenMutingSettings(networkId, analyticsContext)
  }
}
