/*
 * Carries a required contact id and an optional analytics context to and from a Bundle, under the
 * keys contact_id and analytics_context. toBundle writes both keys. fromBundle reads them back, so
 * the key strings in the two methods must stay identical. equals and hashCode compare both fields,
 * so two argument sets with equal values are interchangeable.
 */
package com.lanvovo.android.profile.user.ui.activity

import android.os.Bundle
import androidx.navigation.NavArgs

class UserProfileActivityArgs(
  val contactId: Long,
  val analyticsContext: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("contact_id", this.contactId)
    // A null analyticsContext is still stored under its key, and fromBundle then reads it back as
    // null.
    result.putString("analytics_context", this.analyticsContext)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as UserProfileActivityArgs

    if (contactId != other.contactId) return false
    if (analyticsContext != other.analyticsContext) return false

    return true
  }

  override fun hashCode(): Int {
    var result = contactId.hashCode()
    // Each field is folded in with the multiplier 31, and a null context adds 0; for example,
    // contactId 5 with a null context gives 31 * 5 = 155.
    result = 31 * result + (analyticsContext?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UserProfileActivityArgs(contactId=$contactId, analyticsContext=$analyticsContext)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserProfileActivityArgs {
      bundle.classLoader = UserProfileActivityArgs::class.java.classLoader
      val __contactId : Long
      // contact_id has no default, so a missing key throws IllegalArgumentException instead of
      // silently reading getLong's 0.
      if (bundle.containsKey("contact_id")) {
        __contactId = bundle.getLong("contact_id")
      } else {
        throw IllegalArgumentException("Required argument \"contact_id\" is missing and does not have an android:defaultValue")
      }
      val __analyticsContext : String?
      if (bundle.containsKey("analytics_context")) {
        __analyticsContext = bundle.getString("analytics_context")
      } else {
        __analyticsContext = null
      }
      return UserProfileActivityArgs(__contactId, __analyticsContext)
    }
  }
}
