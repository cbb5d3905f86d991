/*
 * Runs group creation as two steps inside one wrapper fragment: a multi-select contact picker,
 * then a GroupCreateFragment that receives the picked contact ids. Picked contacts arrive through
 * onContactsPicked. If the view model says the bottom sheet should show and some picked contacts
 * are not yet verified, the selection is stored in GroupEditViewModel and a confirm dialog is
 * shown instead. A later confirm event from the view model reads that stored selection back.
 * Analytics record the participant count when the second step opens, and the cancel count when an
 * unhandled back press leaves.
 */
package com.lanvovo.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateWrapperFragment
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogFragment
import com.lanvovo.android.search.ui.fragment.UnverifiedConfirmDialogType
import com.lanvovo.android.ui.fragment.ContactsPickerFragment
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic
import kotlinx.coroutines.launch

class GroupCreateActivity : DefaultLanvovoActivity(R.layout.activity_group_create) {

    lateinit var wrapperFragment: GroupCreateWrapperFragment
    val viewModel: GroupEditViewModel by viewModels()

    val contactPickerViewModel: ContactPickerViewModel by viewModels()

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wrapperFragment =
            findFragmentById(R.id.fragment) as GroupCreateWrapperFragment

        // Only an empty child back stack gets a new picker, so a recreated activity whose wrapper
        // already restored its stack does not get a second one.
        if (wrapperFragment.childFragmentManager.backStackEntryCount == 0) {
            configureFragment(ContactsPickerFragment().also {
                it.arguments = bundleOf(
                    "picker_info" to ContactPickerInfo(ContactPickerInfo.PickerMode.GROUP_CREATE_NEW, ContactPickerInfo.SelectionMode.MULTI_ALWAYS)
                )
            })
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it restarts on each
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The unverified-contacts dialog confirmed: continue with the stored selection
                viewModel.confirmEvent.collect {
                    val contentIfNotHandled = it.contentIfNotHandled
                    // Only a content of true continues; false or null does nothing.
                    if (contentIfNotHandled == true) {
                        showGroupCreateFragment(viewModel.getStoredSelectedContacts())
                    }
                }
            }
        }
    }

    fun onContactsPicked(selectedContacts: Set<Long>) {
        // For example, picking 3 contacts where 1 is unverified, with the bottom sheet enabled,
        // shows the dialog with a count of 1.
        val notYetVerifiedCount = viewModel.countNotYetVerified(selectedContacts)
        if (viewModel.shouldShowBottomSheet() && notYetVerifiedCount > 0) {
            // The selection must be stored before the dialog opens, because the confirm path reads
            // it back from the view model rather than from this call.
            viewModel.storeSelectedContacts(selectedContacts)
            val fragment = UnverifiedConfirmDialogFragment.newInstance(
                notYetVerifiedCount,
                UnverifiedConfirmDialogType.GROUP
            )
            fragment.show(supportFragmentManager, null)
        } else {
            showGroupCreateFragment(selectedContacts)
        }
    }

    fun showGroupCreateFragment(selectedContacts: Set<Long>) {
        val namesFragment = GroupCreateFragment().also {
            it.arguments = bundleOf(
                "list_ids" to selectedContacts.toLongArray()
            )
        }
        configureFragment(namesFragment)
        LanvovoEventData(UserAnalytic.Type.GROUP_CREATION_PARTICIPANTS)
            .setIntParam(selectedContacts.size.toLong())
            .let { it.logEvent(this) }
    }

    private fun configureFragment(fragment: Fragment) {
        wrapperFragment.addFragment(fragment, true)
    }

    /**
     * The base result is returned unchanged. The cancel event is only logged when the base did not
     * consume the press and at least one contact was picked.
     */
    override fun handleBackPress(): Boolean {
        val handled = super.handleBackPress()
        if (!handled) {
            val numContacts = contactPickerViewModel.pickedIds.count()
            if (numContacts > 0) {
                LanvovoEventData(UserAnalytic.Type.GROUP_CREATION_CANCEL)
                    .setAnalyticsContext("participants")
                    .setIntParam(numContacts.toLong())
                    .let { it.logEvent(this) }
            }
        }
        return handled
    }

}
