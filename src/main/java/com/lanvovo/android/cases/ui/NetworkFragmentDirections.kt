/*
 * Defines the navigation actions that leave the network screen. Each data class pairs an action id
 * with an argument Bundle that is rebuilt every time `arguments` is read. The companion factories
 * return them typed as NavDirections. The private constructor keeps the outer class as a namespace
 * only.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.model.ModalInfo
import java.io.Serializable

class NetworkFragmentDirections private constructor() {
  /**
   * Because mediaUriList is an Array, the generated equals compares it by reference and not by
   * contents.
   */
  data class OpenChat(
    val contactId: Long,
    val topicId: Int = -1,
    val mediaUriList: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_chat

    /**
     * The defaults are still written. For example, openChat(5) yields contact_id 5, topic_id -1
     * and a null media_uri_list.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      result.putInt("topic_id", this.topicId)
      result.putStringArray("media_uri_list", this.mediaUriList)
      return result
    }
  }

  data class OpenContactProfile(
    val contactId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_contact_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      return result
    }
  }

  data class OpenGroupInfo(
    val contactId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_group_info

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      return result
    }
  }

  data class ShowModalInfo(
    val modalInfo: ModalInfo
  ) : NavDirections {
    override val actionId: Int get() = R.id.show_modal_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // The interface check runs when `arguments` is read, and Parcelable wins when both apply. A
      // ModalInfo with neither interface only fails at that point, not at construction.
      if (Parcelable::class.java.isAssignableFrom(ModalInfo::class.java)) {
        result.putParcelable("modal_info", this.modalInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ModalInfo::class.java)) {
        result.putSerializable("modal_info", this.modalInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ModalInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun openChat(
      contactId: Long,
      topicId: Int = -1,
      mediaUriList: Array<String>? = null
    ): NavDirections = OpenChat(contactId, topicId, mediaUriList)

    fun openContactProfile(contactId: Long): NavDirections = OpenContactProfile(contactId)

    fun openGroupInfo(contactId: Long): NavDirections = OpenGroupInfo(contactId)

    /**
     * Carries only the action id, with an empty argument Bundle.
     */
    fun openMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.open_my_profile)

    fun showModalInfo(modalInfo: ModalInfo): NavDirections = ShowModalInfo(modalInfo)
  }
}
