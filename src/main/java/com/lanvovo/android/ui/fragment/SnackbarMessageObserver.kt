/*
 * Subscribes a snackbar handler to the view model's snackbar message flow, tied to the fragment's
 * view lifecycle.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.util.observeAsEvents

class SnackbarMessageObserver(
    private val fragment: ChatFragment
) {
    fun observe() {
        fragment.viewLifecycleOwner
            .observeAsEvents(
                fragment.chatViewModel.snackbarMessageFlow,
                SnackbarMessageHandler(fragment)
            )
    }
}
