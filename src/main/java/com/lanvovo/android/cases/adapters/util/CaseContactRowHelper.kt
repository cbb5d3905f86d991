/*
 * Binds one ContactInformation to a list row's views: the name, an identifier line with an
 * optional location, the avatar, the verification shields and a relative or dated timestamp.
 * setupItemView runs the name, identifier, avatar and verification steps in that order, and
 * setupTimestamp is left for the caller to invoke. Clicks on the name and identifier labels
 * navigate through the hosting fragment's NavController to a contact profile, except on the row
 * whose contactId equals ownerContactId. The avatar container instead compares against the
 * signed-in user id and opens that user's own profile when they match.
 */
package com.lanvovo.android.cases.adapters.util

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivityArgs
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.util.getLanvovoUserId
import com.lanvovo.android.util.formatTimestamp

import java.util.concurrent.TimeUnit

import timber.log.Timber

open class CaseContactRowHelper(val fragment: Fragment, itemView: View, val ownerContactId: Long?, ) : RowHelper(itemView) {

    open fun setupItemView(
            item: ContactInformation, integer: Int? = null
    ) {
        setupName(item)
        setupIdentifierLine(item)
        setupAvatar(item)
        setupVerificationStatus(item)
    }

    // No click listener for the owner's own row
    open fun getContactClickListener(item: ContactInformation):
            View.OnClickListener? {
        // A null ownerContactId makes every row clickable. Otherwise the owner's own row gets a
        // null listener, and passing that to setOnClickListener clears any listener left from an
        // earlier binding of a recycled view.
        var listener: View.OnClickListener? = null
        val contactId = item.contactId
        if (ownerContactId == null || contactId != ownerContactId) {
            Timber.d("configuring click listener for $ownerContactId")
            listener = View.OnClickListener {
                fragment.findNavController().navigate(
                    R.id.open_contact_profile, UserProfileActivityArgs(item.contactId, "other").toBundle()
                )
            }
        }
        return listener
    }

    open fun setupName(item: ContactInformation) {
        // The double-bang throws if the row layout lacks this view.
        val textView: TextView = findViewById<TextView?>(R.id.textView)!!
        textView.text = item.name
        textView.contentDescription = "Author name"
        textView.setOnClickListener(getContactClickListener(item))
    }

    open fun setupIdentifierLine(item: ContactInformation) {
        // One listener instance is shared by both labels, so they always agree on whether the row
        // is clickable.
        val listener = getContactClickListener(item)
        val jobLabel = findViewById<TextView?>(R.id.tv_job_title)!!
        val distanceLabel = findViewById<TextView?>(R.id.tv_nearby_label)!!
        jobLabel.text = item.identifierLine.toString()
        val locLabel = item.location
        // The dot drawable separates the job text from the location only while a location is
        // shown. The else branch resets the label's visibility, listener and drawable so that a
        // recycled row keeps no stale location.
        if (locLabel.isNotEmpty()) {
            distanceLabel.text = locLabel
            distanceLabel.show()
            jobLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_small_dot, 0)
            distanceLabel.setOnClickListener(listener)
        } else {
            distanceLabel.hide()
            distanceLabel.setOnClickListener(null)
            jobLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        jobLabel.setOnClickListener(listener)
    }

    open fun setupAvatar(item: ContactInformation) {
        val rl = findViewById<RelativeLayout?>(R.id.user_icon_container)
        val av = findViewById<AvatarView?>(R.id.avatar_view)
        av?.setAvatarOrInitials(
            item.avatarUrl, item.name, 85, 13,
            item.verificationStatus
        )

        // This uses the signed-in user id rather than ownerContactId, so the avatar stays
        // clickable even on the owner's row.
        rl?.setOnClickListener {
            val navController: NavController = fragment.findNavController()
            if (context.getLanvovoUserId() == item.contactId) {
                navController.navigate(
                        CaseDetailFragmentDirections.openMyProfile()
                )
            } else {
                navController.navigate(
                    R.id.open_contact_profile, UserProfileActivityArgs(item.contactId, "other").toBundle()
                )
            }
        }
    }

    open fun setupVerificationStatus(item: ContactInformation) {
        // Unlike the avatar lookups, which are skipped when absent, a missing shields view throws
        // IllegalArgumentException.
        val shields: ImageView = itemView.findViewById<ImageView?>(R.id.verified_status_1)
                ?: throw IllegalArgumentException("Required value was null.")
        item.verificationStatus.setupVerificationShields(shields)
    }

    open fun setupTimestamp(timestamp: Long, isDate: Boolean = false) {
        val timeText = itemView.findViewById<TextView?>(R.id.timestamp)
        val timeString: String = if (isDate) {
            // A non-breaking space is appended in both branches.
            timestamp.formatTimestamp("dd.MM.yyyy") + "\u00A0"
        } else {
            getTimeStampString(timestamp) + "\u00A0"
        }
        timeText?.text = timeString
    }

    open fun getTimeStampString(timestamp: Long): String {
        val context = this.resources
        // A zero or negative timestamp yields an empty label. A timestamp in the future gives a
        // negative diff and falls into the just-now bucket.
        return if (timestamp > 0L) {
            val now = System.currentTimeMillis()
            val diff = now - timestamp

            // The first matching bucket wins. For example, a diff of 5,400,000 ms (90 minutes)
            // passes the hour check, fails it as under an hour, is under a day, and toHours gives
            // 1. Diffs from one to two years are shown as months, using days divided by 30, so 400
            // days gives 13. Longer diffs use days divided by 365.
            when {
                diff < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.timeinfo_justnow)
                diff < DateUtils.HOUR_IN_MILLIS -> context.getString(
                    R.string.timeinfo_minutes_ago,
                    TimeUnit.MILLISECONDS.toMinutes(diff)
                )
                diff < DateUtils.DAY_IN_MILLIS -> context.getString(
                    R.string.timeinfo_hours_ago,
                    TimeUnit.MILLISECONDS.toHours(diff)
                )
                diff < DateUtils.YEAR_IN_MILLIS -> context.getString(
                    R.string.timeinfo_days_ago,
                    TimeUnit.MILLISECONDS.toDays(diff)
                )
                diff < 2 * DateUtils.YEAR_IN_MILLIS -> context.getString(
                    R.string.timeinfo_months_ago,
                    TimeUnit.MILLISECONDS.toDays(diff) / 30
                )
                else -> context.getString(
                    R.string.timeinfo_years_ago,
                    TimeUnit.MILLISECONDS.toDays(diff) / 365
                )
            }
        } else {
            ""
        }
    }
}
