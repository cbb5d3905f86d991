/*
 * Binds the invite card row: its main button opens the invite screen on the send tab, and its
 * close icon shows a snackbar above the bottom navigation and asks the chats view model to dismiss
 * the card. The view model belongs to the hosting fragment, so dismissal state lives there, not in
 * the row. While the snackbar is visible, the main floating button is lifted by the snackbar's
 * height.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.databinding.RowInviteCardBinding
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.showSnackbarWithDescription
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.util.openInviteScreen

class InviteCardViewHolder(
    private val fragment: ChatsFragment,
    private val binding: RowInviteCardBinding
) : BindableViewHolder<Any?>(binding.root) {

    /**
     * Resolved lazily from the fragment's view model store, so every holder built with the same
     * fragment shares one instance.
     */
    private val chatsViewModel: ChatsViewModel by fragment.viewModels()

    // Guards against handling the dismiss click more than once
    private var clicked: Boolean = false

    override fun bindWith(item: Any?) {
        binding.apply {
            inviteCardButton.setOnClickListener {
                fragment.requireActivity().openInviteScreen(
                    InviteViewModel.InviteTab.SEND_INVITE,
                    analyticsContext = "invite_card"
                )
            }
            inviteCardClose.setOnClickListener {
                if (clicked) return@setOnClickListener
                clicked = true

                // A detached fragment has no activity, so nothing is shown or dismissed, though
                // the click flag is already set.
                fragment.activity?.let { activity ->
                    val mainFab = fragment.getMainFabMenu(activity)
                    val bottomNav = fragment.getBottomNavMenu(activity)

                    mainFab.showSnackbarWithDescription(
                        title = fragment.getString(R.string.invite_card_dismiss_toast_title),
                        description =
                            fragment.getString(R.string.invite_card_dismiss_toast_description),
                        iconResId = R.drawable.ic_invite_colleague,
                        anchorView = bottomNav,
                        callback = object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                super.onDismissed(transientBottomBar, event)
                                mainFab.animate()?.translationYBy(
                                    transientBottomBar?.view?.height
                                        ?.toFloat()!!
                                )
                            }

                            // Lifting by minus the height here and dropping by the same height on
                            // dismissal nets zero; a 144px snackbar moves the button up 144 then
                            // down 144.
                            override fun onShown(transientBottomBar: Snackbar?) {
                                super.onShown(transientBottomBar)
                                mainFab.animate()?.translationYBy(
                                    -transientBottomBar?.view?.height
                                        ?.toFloat()!!
                                )
                            }
                        }
                    )
                    // Runs as soon as the snackbar is requested, not when it is dismissed.
                    chatsViewModel.dismissInviteCta()
                }
            }
        }
    }
}
