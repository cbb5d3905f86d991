/*
 * Binds one NetworkCard to a row showing its logo, name, members text, a join button and up to
 * three overlapping member avatars. A join click switches the button to the joined state at once,
 * then calls onJoinNetworkClick and observes the returned LiveData on the fragment's view
 * lifecycle. A false result restores the button and shows an error toast. The holder's members,
 * membersListCount and avatar adapter are rewritten on each bind, and the avatar decoration reads
 * membersListCount from the latest bind.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.databinding.RowNetworkBoxBinding
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.util.showToast
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.max

class NetworkCardViewHolder(
    private val fragment: Fragment,
    private val binding: RowNetworkBoxBinding,
    private val onJoinNetworkClick: (analyticsContext: Any?, networkId: String) -> LiveData<Boolean>
) : BindableViewHolder<NetworkCard>(binding.root) {

    /**
     * Number of avatars from the latest bind, from 0 to 3; the avatar decoration uses it to find
     * the last avatar.
     */
    private var membersListCount = 0
    private lateinit var membersAdapter: CaseMemberAvatarListAdapter
    private lateinit var recyclerViewAvatarList: RecyclerView
    private lateinit var members: List<Any>

    override fun bindWith(item: NetworkCard) {
        // At most three member avatars are shown
        members = item.contacts.take(3)
        membersListCount = members.size
        with(binding) {
            // The logo is loaded at the header icon size, with an 8dp corner radius converted to
            // pixels; at a density of 2.0 that gives 16 px.
            iconView.loadImage(
                item.logoUrl,
                binding.root.context.resources.getDimensionPixelSize(R.dimen.network_header_icon_size),
                RoundedCornersTransformation((8 * binding.root.context.resources.displayMetrics.density).toInt(), 0)
            )
            tvNetworkName.text = item.name
            avatarList.tvMembersInfo.text = item.contactsSubText
            // A recycled row starts from the join state, not the one another card's join left.
            btnJoinText.text = iconView.context.getString(R.string.join)
            btnJoinText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            btnJoin.isEnabled = true
            // Each bind replaces the listener, so a click always joins the card that is bound to
            // the row at that moment.
            btnJoin.setOnClickListener {
                btnJoinText.text = iconView.context.getString(R.string.joined)
                btnJoinText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checkbox_circle_green, 0, 0, 0)
                btnJoin.isEnabled = false
                // Each click adds a new observer tied to the fragment's view lifecycle. That
                // observer is removed when the view is destroyed, not when the row is recycled.
                onJoinNetworkClick(item.analyticsContext, item.id).observe(fragment.viewLifecycleOwner) { success ->
                    if (!success) {
                        binding.apply {
                            btnJoinText.text = binding.iconView.context.getString(R.string.join)
                            btnJoinText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            btnJoin.isEnabled = true
                            itemView.context.showToast(R.string.error_something_went_wrong)
                        }
                    }
                }
            }
        }
        // The avatar list is set up only when there is at least one contact. Until then,
        // membersAdapter and recyclerViewAvatarList stay uninitialized; a card without contacts
        // clears the avatars an earlier card left on this recycled row.
        if (members.isNotEmpty()) setupMemberAvatarList() else if (::membersAdapter.isInitialized) membersAdapter.submitList(null)
    }

    private fun setupMemberAvatarList() {
        recyclerViewAvatarList = binding.avatarList.rvAvatarList
        recyclerViewAvatarList.apply {
            // The avatar RecyclerView must already have a LinearLayoutManager, or this cast
            // throws.
            val linearLayoutManager = recyclerViewAvatarList.layoutManager as LinearLayoutManager
            linearLayoutManager.apply {
                // Together these flags lay the avatars out in reverse order, starting from the end
                // of the list.
                reverseLayout = true
                stackFromEnd = true
            }
            // Added once per holder: each bind comes here again, and the offsets of several
            // decorations would add up.
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    // Overlap the avatars, except for the last one
                    if (position != membersListCount - 1 && position != 3) {
                        // max(-20f, -60f) is -20, so each overlapped avatar gets a -20 px leading
                        // offset. With 3 members, positions 0 and 1 are shifted and position 2 is
                        // not.
                        outRect.set(max(-20f, -60f).toInt(), 0, 0, 0)
                    }
                }
            })
            // Every bind that has contacts builds a new adapter, which replaces the earlier one on
            // the avatar list.
            membersAdapter = CaseMemberAvatarListAdapter(
                fragment.requireContext(),
                0,
                avatarViewType = CaseMemberAvatarListAdapter.AvatarViewType.OPEN_NETWORK,
                onItemPositionClick = {}
            )
            recyclerViewAvatarList.adapter = membersAdapter
        }
        membersAdapter.submitList(members)
    }
}
