/*
 * Builds the navigation action that opens a chat for a contact, with an optional topic and
 * optional media URIs. `OpenChat` carries the arguments and packs them into a `Bundle` under fixed
 * keys. The companion `openChat` is the factory that callers use, with the same defaults.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class AttachmentsViewPagerFragmentDirections private constructor() {
  data class OpenChat(
    val contactId: Long,
    val topicId: Int = -1,
    val mediaUriList: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.open_chat

    /**
     * A new `Bundle` is built on each read. With the defaults, the topic is written as -1 and the
     * media list as a null array.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("contact_id", this.contactId)
        result.putInt("topic_id", this.topicId)
        result.putStringArray("media_uri_list", this.mediaUriList)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as OpenChat

      if (contactId != other.contactId) return false
      if (topicId != other.topicId) return false
      if (mediaUriList != other.mediaUriList) return false

      return true
    }

    override fun hashCode(): Int {
      var result = contactId.hashCode()
      result = 31 * result + topicId
      // The array contributes its element hash, so two lists with equal contents hash alike. A
      // null list contributes 0.
      result = 31 * result + (mediaUriList?.contentHashCode() ?: 0)
      return result
    }
  }

  companion object {
    /**
     * Returns the `NavDirections` interface rather than `OpenChat`, so callers see only the action
     * id and the arguments.
     */
    fun openChat(
      contactId: Long,
      topicId: Int = -1,
      mediaUriList: Array<String>? = null
    ): NavDirections = OpenChat(contactId, topicId, mediaUriList)
  }
}
