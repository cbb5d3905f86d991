/*
 * Lets the user either clear their unavailability or open the settings screen to set a period, and
 * shows a description of the current period. setupViews runs from onCreateView and wires three
 * clickable views. It also observes the cached settings on the view model, which is shared with
 * the host activity. Choosing available resets the status through the view model. Choosing
 * unavailable launches the settings activity, and its result decides whether a message is
 * forwarded before the sheet dismisses.
 */
package com.lanvovo.android.unavailability.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentUnavailabilityStatusBinding
import com.lanvovo.android.profile.user.ui.activity.UnavailabilitySettingsActivity
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.unavailability.ui.helper.UnavailabilityDateTimeDescription
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import timber.log.Timber

@AndroidEntryPoint
class UnavailabilityStatusBottomSheetFragment : Hilt_UnavailabilityStatusBottomSheetFragment(R.layout.fragment_unavailability_status) {

    /**
     * This is set in onCreateView and cleared in onDestroyView, so reading binding outside that
     * span throws a NullPointerException.
     */
    private var _binding: FragmentUnavailabilityStatusBinding? = null
    val binding get() = _binding!!

    /**
     * This view model is scoped to the host activity, so the saving message posted below is
     * visible to the activity and its other fragments.
     */
    val viewModel by activityViewModels<UnavailabilityViewModel>()

    /**
     * This is registered as a property initializer so that it exists before the fragment starts,
     * as the Activity Result API requires.
     */
    private val openUnavailabilitySettingsScreen =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // pass the success message to the view model and dismiss
                val intent = result.data
                // A missing result intent or extra skips the message, but the sheet still
                // dismisses.
                intent?.getStringExtra("SUCCESS_MESSAGE_INTENT_EXTRA")?.let {
                    viewModel.unavailabilityStatusSavingMessage.value = Event(it)
                }
                dismiss()
            } else {
                // just dismiss on any other result
                dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnavailabilityStatusBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    fun setupViews() {
        binding.rowAvailable.setOnClickListener {
            // Each tap calls resetUnavailability again and observes the new result, bound to the
            // view lifecycle.
            viewModel.resetUnavailability().observe(viewLifecycleOwner) {
                // Only SUCCESS and ERROR do anything; any other status is ignored and the sheet
                // stays open.
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        dismiss()
                    }
                    Resource.Status.ERROR -> {
                        Timber.e("Resetting unavailability status failed with ${it.message}")
                        binding.root.showSnackbarWithDrawable(
                            R.string.unsuccesful_unavailability_saving_message,
                            R.drawable.ic_error_white_24dp
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

        binding.rowUnavailable.setOnClickListener {
            // Launch UnavailabilitySettingsActivity
            Intent(requireActivity(), UnavailabilitySettingsActivity::class.java).apply {
                // The result comes back to openUnavailabilitySettingsScreen, which dismisses this
                // sheet whatever the result code.
                openUnavailabilitySettingsScreen.launch(this)
            }
        }

        binding.btnCancel.setOnClickListener {
            // dismiss fragment
            dismiss()
        }

        // This re-runs on every settings change. With no settings or no unavailability, the info
        // view keeps its current visibility and text.
        viewModel.cachedPersistentSettings.observe(viewLifecycleOwner) {
            it?.unavailability?.let {
                // When both bounds are zero, nothing has been set, so the info view is left
                // untouched.
                if (it.startTime != 0L || it.endTime != 0L) {
                    val now = Calendar.getInstance().timeInMillis

                    // Period already over: hide the info
                    if (it.endTime < now) {
                        // For example, with endTime 1000 and now 2000 the info is hidden; when
                        // endTime equals now it is still shown.
                        binding.tvUnavailabilityInfo.hide()
                    } else {
                        // Fill in the description and show it
                        val text = UnavailabilityDateTimeDescription.getDescription(requireContext(),it, now)
                        binding.tvUnavailabilityInfo.text = text

                        binding.tvUnavailabilityInfo.show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }
}
