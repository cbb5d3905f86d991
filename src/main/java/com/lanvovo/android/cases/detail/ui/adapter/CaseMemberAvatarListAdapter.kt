/*
 * Shows a row of member avatars in a RecyclerView. Every row in one list uses the same layout,
 * chosen once by avatarViewType. When a row is bound it draws one of three things: a contact's
 * photo, the contact's initials when there is no photo URL, or an attachment's image loaded
 * through its media URI. It also sets a tap handler that calls the open-network callback first
 * (open-network lists only) and then the position callback.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.databinding.RowMemberAvatarBinding
import com.lanvovo.android.databinding.RowOpenNetworkMemberAvatarBinding
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.protocol.AttachmentsProto

/**
 * The small overlapping avatars of a case's or a network's members. Items are avatar images
 * or contacts; [overflowCount] more members than shown are left out.
 */
class CaseMemberAvatarListAdapter(
    private val context: Context,
    private val overflowCount: Int,
    private val avatarViewType: AvatarViewType = AvatarViewType.CASE_MEMBER,
    private val openNetworkCallback: () -> Unit = {},
    private val onItemPositionClick: (Int) -> Unit = {},
) : ListAdapter<Any, CaseMemberAvatarListAdapter.AvatarViewHolder>(AvatarDiff) {

    enum class AvatarViewType { CASE_MEMBER, OPEN_NETWORK }

    class AvatarViewHolder(val avatarView: AvatarView, root: android.view.View) : RecyclerView.ViewHolder(root)

    // The viewType argument is ignored, because the layout depends only on the constructor's
    // avatarViewType. Inflation uses the adapter's own context, not the parent's.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (avatarViewType == AvatarViewType.OPEN_NETWORK) {
            RowOpenNetworkMemberAvatarBinding.inflate(inflater, parent, false).let { AvatarViewHolder(it.avatarView, it.root) }
        } else {
            RowMemberAvatarBinding.inflate(inflater, parent, false).let { AvatarViewHolder(it.avatarView, it.root) }
        }
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // An item of any other type sets no image, but it still gets the tap handler below.
        when (val item = getItem(position)) {
            is ContactInformation -> if (item.avatarUrl.isNullOrEmpty()) {
                holder.avatarView.setupAvatarInitials(item.name)
            } else holder.avatarView.setupCircularAvatarImageViewGlide(item.avatarUrl)
            is AttachmentsProto.Attachment -> holder.avatarView.setupCircularAvatarImageViewGlide(item.toLanvovoMediaUri())
        }
        // The position is read when the tap happens, so it follows later moves. It is
        // RecyclerView.NO_POSITION if the row was removed before the tap.
        holder.itemView.setOnClickListener {
            if (avatarViewType == AvatarViewType.OPEN_NETWORK) openNetworkCallback()
            onItemPositionClick(holder.bindingAdapterPosition)
        }
    }

    // Identity and contents are both decided by equals, so an item that no longer matches counts
    // as a removal plus an insertion rather than a change.
    private object AvatarDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
