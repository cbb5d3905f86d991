/*
 * Shows a bottom sheet that shares a link for the contact whose id is passed in the arguments.
 * When the view is created, it reads that id and fills the message text in two steps: first
 * without a name, then with the contact's name loaded on the IO dispatcher. The done button stays
 * disabled until the view model's data emits a non-null value, whose url then goes into the shared
 * text. A null emission shows a retry snackbar instead. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lanvovo.android.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.databinding.FragmentBottomsheetSendMyLinkBinding
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.shareText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SendMyLinkBottomSheetFragment : Hilt_SendMyLinkBottomSheetFragment(R.layout.fragment_bottomsheet_send_my_link) {
    private var _binding: FragmentBottomsheetSendMyLinkBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!
    var contactId: Long? = null
        private set
    val viewModel: SendMyLinkViewModel by viewModels()

    @Inject
    lateinit var contactControl: ContactControl

    @Inject
    lateinit var profileRepository: ProfileRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 is the default for a missing argument, so an absent "contact_id" fails fast below; a
        // stored id of -1 is rejected the same way.
        contactId = requireArguments().getLong("contact_id", -1)
        if (contactId == -1L) {
            throw IllegalArgumentException("EXTRA_CONTACT_ID must be provided!")
        }
        lifecycleScope.launch {
            // Show the text without a name until the contact has been loaded
            binding.text.setText(resources.getString(R.string.send_link_text, ""))
            binding.text.setText(
                withContext(Dispatchers.IO) {
                    // The !! holds because contactId was set and checked before the coroutine was
                    // launched.
                    val contact = contactControl.retrieveById(contactId!!, false)
                    // Falls back to the unknown-name string when no contact is found; if the
                    // fragment is detached, context is null and so is name.
                    val name: String? = contact?.name ?: context?.getString(R.string.unknown)
                    resources.getString(
                        R.string.send_link_text,
                        name
                    )
                }
            )
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // The first non-null value seen in getContactQrCode enables the button, so the click
        // handler below reads an already loaded value.
        binding.doneButton.isEnabled = false
        binding.doneButton.setOnClickListener {
            val title = resources.getString(R.string.qr_contact_link_sharing_title)
            val url = viewModel.data.value!!.url
            val body = resources.getString(R.string.qr_contact_link_sharing_body, url)
            requireActivity().shareText(body, title)
            dismiss()
        }
        getContactQrCode()
    }

    fun getContactQrCode() {
        // Tying the observer to viewLifecycleOwner removes it with the view, before _binding is
        // cleared.
        viewModel.data.observe(viewLifecycleOwner) {
            // A null value means loading failed; the sheet stays open and the snackbar's retry
            // loads the link again.
            if (it != null) {
                binding.doneButton.isEnabled = true
            } else {
                binding.root.showNetworkErrorSnackbar {
                    viewModel.retry()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the superclass inflated from the layout id passed to its constructor.
        _binding = FragmentBottomsheetSendMyLinkBinding.bind(view!!)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        this._binding = null
    }
}
