/*
 * Shows the progress of a background chat export that the view model reports as WorkInfo updates,
 * lets the user cancel or retry it, and on success offers the resulting zip through the system
 * share chooser. onViewCreated routes back presses and the toolbar arrow to a confirmation check,
 * wires the buttons, then calls exportData. exportData resets the UI, attaches one observer and
 * schedules the work. Cancel confirmations return through onDialogButtonClicked, told apart by
 * dialog tag. After sharing, a receiver registered on the activity finishes it once the chooser
 * reports a picked target.
 */
package com.lanvovo.android.export.ui.fragment

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.Operation
import androidx.work.WorkInfo
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentExportInprogressBinding
import com.lanvovo.android.export.ui.ExportActivity
import com.lanvovo.android.export.ui.viewmodel.ExportInProgressViewModel
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements DialogCallback so the confirmation dialog's button presses arrive in
 * onDialogButtonClicked, keyed by the tag set in showAreYouSureDialog.
 */
@AndroidEntryPoint
class ExportInProgressFragment :
    Hilt_ExportInProgressFragment(),
    DialogCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter below throws if used
     * outside that window.
     */
    private var _binding: FragmentExportInprogressBinding? = null
    val binding: FragmentExportInprogressBinding get() = _binding!!

    companion object

    /**
     * Fragment-scoped view model that exposes the export WorkInfo LiveData, the zip file, and the
     * schedule, cancel and clear calls.
     */
    val viewModel: ExportInProgressViewModel by viewModels()

    /**
     * A single instance reused across shares; it unregisters itself after its first broadcast.
     */
    private val broadcastReceiver = SharePanelBroadCastReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentExportInprogressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is dropped with the view and replaces the
        // default back behaviour only while it exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { showDialogIfRequired() }
        (requireActivity() as ExportActivity).toolbar.setNavigationOnClickListener {
            showDialogIfRequired()
        }
        setupCancelAndRetry()
        exportData()
    }

    fun showDialogIfRequired() {
        // Only a RUNNING export asks for confirmation; any other state, or null before the first
        // update, leaves the screen at once.
        if (viewModel.exportProgressLiveData.value?.state == WorkInfo.State.RUNNING) {
            showAreYouSureDialog(true)
        } else {
            findNavController().navigateUp()
        }
    }

    fun showAreYouSureDialog(goingBack: Boolean) {
        // The tag records which path opened the dialog, so onDialogButtonClicked can choose
        // between finishing the activity and just cancelling.
        ConfirmationDialog.Creator.create(
            resources.getString(R.string.chat_export_cancel_confirm),
            resources.getString(R.string.chat_export_confirm_body),
            getString(R.string.chat_exporting_cancel),
            getString(R.string.chat_exporting_continue),
            null,
        ).show(childFragmentManager, if (goingBack) "cancel_export_back" else "cancel_export_button")
    }

    fun exportData() {
        binding.buttonRetryExport.hide()
        binding.buttonCancelExport.show()
        // Captured by the observer and reset on every call; they keep the last RUNNING values
        // because WorkManager only fills progress data while work is running, so terminal states
        // would otherwise read 0.
        var lastProgress = 0
        var lastCompletedItems = 0
        var lastTotalItems = 0
        binding.exportProgress.max = 100
        binding.exportProgress.setIndicatorColor(resources.getColor(R.color.basicGreen, null))
        binding.exportProgress.setProgress(0, false)
        binding.errorBadge.hide()
        binding.errorText.hide()
        // Retry calls this again, so the old observer is removed first; otherwise each update
        // would be handled once per earlier attempt.
        viewModel.exportProgressLiveData.removeObservers(viewLifecycleOwner)
        viewModel.exportProgressLiveData.observe(viewLifecycleOwner) { workInfo ->
            workInfo?.let {
                // Keys must match those the worker writes into its progress data; a missing key
                // yields 0.
                val progress = it.progress.getInt(
                    "Progress",
                    0,
                )
                val completedItems = it.progress.getInt(
                    "CompletedItems",
                    0,
                )
                val totalItems = it.progress.getInt(
                    "TotalItems",
                    0,
                )
                when (it.state) {
                    WorkInfo.State.RUNNING -> {
                        // Example: progress 42 with 21 of 50 items shows the bar at 42, "42%", and
                        // the amount string formatted with 21 and 50.
                        binding.exportProgress.setProgress(progress, true)
                        binding.textAmountPercentage.text = "$progress%"
                        binding.textAmount.text = getString(
                            R.string.chat_exporting_amount,
                            completedItems,
                            totalItems,
                        )
                        lastProgress = progress
                        lastCompletedItems = completedItems
                        lastTotalItems = totalItems
                    }
                    // Both states leave the bar where it stopped, turn it orange, show "0%" and
                    // swap Cancel for Retry; only FAILED also shows the error badge and text.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        if (it.state == WorkInfo.State.FAILED) {
                            binding.errorBadge.show()
                            binding.errorText.show()
                        }
                        binding.buttonCancelExport.hide()
                        binding.buttonRetryExport.show()
                        binding.exportProgress.setProgress(lastProgress, true)
                        binding.exportProgress.setIndicatorColor(
                            resources.getColor(R.color.basicOrange, null),
                        )
                        binding.textAmountPercentage.text = "0%"
                        binding.textAmount.text = getString(
                            R.string.chat_exporting_amount,
                            lastCompletedItems,
                            lastTotalItems,
                        )
                        // Called after the terminal state has been drawn from the saved values.
                        viewModel.clearProgress()
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        binding.exportProgress.setProgress(100, true)
                        binding.textAmountPercentage.text = "100%"
                        // Both counts use lastTotalItems, so with 50 items it reads 50 of 50 even
                        // if the last RUNNING update said 48.
                        binding.textAmount.text = getString(
                            R.string.chat_exporting_amount,
                            lastTotalItems,
                            lastTotalItems,
                        )
                        binding.buttonCancelExport.hide()
                        AnalyticsProtos.Analytics.UserAnalytic.Type.CHAT_EXPORT.logEvent(
                            activity,
                            "all_conversations",
                        )
                        // FileProvider turns zipFile into a content Uri under the app's authority
                        // so the chosen app can read it; getUriForFile throws if the file lies
                        // outside the provider's configured paths.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            LanvovoUtils.getAuthority(context),
                            viewModel.zipFile,
                        )
                        shareData(uri)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        // Scheduled only after the observer is in place.
        viewModel.scheduleExport(requireContext())
    }

    fun setupCancelAndRetry() {
        // Outside RUNNING the Cancel button does nothing.
        binding.buttonCancelExport.setOnClickListener {
            viewModel.exportProgressLiveData.value?.let {
                if (it.state == WorkInfo.State.RUNNING) {
                    showAreYouSureDialog(false)
                }
            }
        }
        binding.buttonRetryExport.setOnClickListener {
            // Retry reruns the whole reset, observe and schedule sequence.
            exportData()
        }
    }

    /**
     * Reached from the Cancel button's confirmation; the buttons swap only once the cancel
     * operation reports SUCCESS, and the screen stays open.
     */
    private fun cancel() {
        viewModel.exportProgressLiveData.value?.let {
            if (it.state == WorkInfo.State.RUNNING) {
                viewModel.cancelExport()?.observe(viewLifecycleOwner, { state ->
                    if (state is Operation.State.SUCCESS) {
                        binding.buttonCancelExport.hide()
                        binding.buttonRetryExport.show()
                    }
                })
            }
        }
    }

    fun shareData(uri: Uri) {
        // Registered on each share as not exported, so only broadcasts sent from inside the app,
        // such as the chooser's PendingIntent below, reach it.
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver,
            IntentFilter("com.lanvovo.android.export.ui.fragment.SHARE_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // A single zip sent as a stream extra with its MIME type so matching targets appear in the
        // chooser.
        val sharePanelIntent = Intent(Intent.ACTION_SEND)
        sharePanelIntent.action = Intent.ACTION_SEND
        sharePanelIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sharePanelIntent.type = "application/zip"

        // The chooser reports the picked target back through this broadcast
        val chooser = Intent.createChooser(
            sharePanelIntent,
            null,
            PendingIntent.getBroadcast(
                context,
                0,
                Intent("com.lanvovo.android.export.ui.fragment.SHARE_ACTION"),
                PendingIntent.FLAG_IMMUTABLE,
            ).intentSender,
        )

        startActivity(chooser)
    }

    /**
     * answer is true only for the positive button; any other button leaves the export untouched.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        // Results are ignored when ActivityUtils.isAlive reports the activity as gone.
        if (ActivityUtils.isAlive(activity)) {
            val answer = which == DialogInterface.BUTTON_POSITIVE
            if ("cancel_export_back" == dialog.tag) {
                // The back path cancels and finishes the activity at once without waiting for the
                // cancel result.
                if (answer) {
                    viewModel.cancelExport()
                    activity?.finish()
                }
            } else if ("cancel_export_button" == dialog.tag) {
                if (answer) {
                    cancel()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held past onDestroyView.
        _binding = null
    }

    /**
     * Inner so it can reach the fragment's activity when the chooser reports a target.
     */
    inner class SharePanelBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.lanvovo.android.export.ui.fragment.SHARE_ACTION") {
                activity?.finish()
            }
            // Unregisters after any delivery, matching action or not, so each registration in
            // shareData handles one broadcast.
            context?.unregisterReceiver(this)
        }
    }
}
