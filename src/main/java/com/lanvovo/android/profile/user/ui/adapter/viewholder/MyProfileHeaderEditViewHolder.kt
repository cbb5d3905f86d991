/*
 * Binds the profile-edit header row, which shows the full name, an avatar and an edit button, and
 * opens the fragment's avatar options when the row or the button is tapped. For the avatar, an
 * edit held in the activity-scoped MyProfileEditViewModel takes priority over the remote avatar
 * URL, so unsaved changes appear right away. When the holder is created, the adapter's activity
 * must be non-null, and its fragment must be a MyProfileEditFragment whenever a tap happens.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.android.R
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.profile.user.ui.fragment.MyProfileEditFragment
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
import com.lanvovo.android.profile.user.viewmodel.MyProfileField
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.ArrayUtils

class MyProfileHeaderEditViewHolder(private val adapter: TypedRecyclerViewAdapter,
                                    view: View) : BindableViewHolder<Any?>(view) {
    /**
     * Scoping to the activity means this holder shares one view model instance with anything else
     * that requests it from the same activity.
     */
    private val viewModel: MyProfileEditViewModel = ViewModelProvider(adapter.activity!!).get(MyProfileEditViewModel::class.java)
    private var editButton: View = view.findViewById(R.id.edit_button)
    private var nameTextView: TextView = view.findViewById(R.id.user_profile_name)
    private var avatarView: AvatarView = view.findViewById(R.id.avatar_view)

    override fun bindWith(data: Any?) {
        bindWith(data as UserProfileInfo)
    }

    private fun bindWith(item: UserProfileInfo) {
        // A row tap opens the avatar options only while ActivityUtils.isAlive reports the
        // adapter's activity as alive.
        itemView.setOnClickListener {
            if (ActivityUtils.isAlive(adapter.activity)) {
                (adapter.fragment as MyProfileEditFragment).showAvatarOptions()
            }
        }
        setupName(item)
        setupAvatar(item)
        setupEditBtn(item)
    }

    private fun setupName(info: UserProfileInfo) {
        nameTextView.text = "${info.firstName} ${info.lastName}"
    }

    private fun setupAvatar(info: UserProfileInfo) {
        val fullName = "${info.firstName} ${info.lastName}"
        // A null value means there is no local avatar edit and the remote URL is used. A non-empty
        // array is drawn as the image, and an empty array falls back to initials.
        val avatarData: ByteArray? = viewModel.getEditedValue(MyProfileField.AVATAR_DATA) as ByteArray?
        if (null != avatarData) {
            //show locally saved edits for avatar
            if (ArrayUtils.sizeOf(avatarData) > 0) {
                avatarView.setupCircularAvatarImageViewGlide(avatarData, 128)
            } else {
                avatarView.setupAvatarInitials(fullName, 35)
            }
        } else {
            //show remote state avatar
            avatarView.setAvatarOrInitials(avatarUrl = info.avatarUrl, fullAvatarName = fullName, 128, 35)
        }
    }

    private fun setupEditBtn(info: UserProfileInfo) {
        // The button is shown and given a listener only when the info's managed flag is false;
        // otherwise it is GONE and no new listener is set.
        editButton.visibility = if (!info.doctolibManaged) View.VISIBLE else View.GONE
        if (!info.doctolibManaged) {
            editButton.setOnClickListener {
                val fragment = adapter.fragment as MyProfileEditFragment
                fragment.showAvatarOptions()
            }
        }
    }
}
