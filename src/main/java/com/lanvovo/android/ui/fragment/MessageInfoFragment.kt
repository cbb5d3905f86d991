/*
 * Shows message details in a Compose screen hosted by a fragment: onCreateView hands the
 * fragment's view models and the injected contact control to MessageInfoScreen, and onViewCreated
 * starts the first load. The message info view model is shared with the host activity, while the
 * other view models are scoped to this fragment. Retry from the screen reruns the same load.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.ui.compose.chat.MessageInfoScreen
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MessageInfoFragment : Hilt_MessageInfoFragment() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before onCreateView reads it.
     */
    @Inject
    lateinit var contactControl: ContactControl

    /**
     * Fragment-scoped, so each fragment gets its own instance, which is cleared when the fragment
     * is destroyed.
     */
    private val chatViewModel: ChatViewModel by viewModels()
    val reactionsViewModel: ReactionsViewModelNew by viewModels()
    private val attachmentInfoViewModel: AttachmentInfoViewModel by viewModels()

    // Activity-scoped ViewModel
    val messageInfoViewModel: MessageInfoViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MessageInfoScreen(
                    messageInfoViewModel = messageInfoViewModel,
                    chatViewModel = chatViewModel,
                    reactionsViewModel = reactionsViewModel,
                    attachmentInfoViewModel = attachmentInfoViewModel,
                    contactControl = contactControl,
                    onRetry = { messageInfoViewModel.loadData() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the view exists, and each time the view is recreated it calls loadData
        // again.
        messageInfoViewModel.loadData()
    }
}
