/*
 * Shows a list of network topics that the user can mute or unmute, and links to the system
 * notification settings for the messages channel. The view model's uiState flow feeds the list
 * adapter while the view is at least started. An Error state fills the empty-state view and shows
 * a toast. A mute tap calls updateUiState with true, then observes a mute or unmute LiveData, and
 * calls updateUiState again with false if that request fails. Coming back from the system settings
 * screen refetches the settings.
 */
package com.lanvovo.android.network.mute.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.common.asString
import com.lanvovo.android.core.ui.util.setupEmptyStateView
import com.lanvovo.android.databinding.FragmentMuteNetworksBinding
import com.lanvovo.android.network.mute.ui.adapter.MuteNetworkTopicsAdapter
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.network.mute.data.model.MuteNetworkTopicUiState
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.permissions.appNotificationSettingsIntent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MuteNetworkTopicsFragment : Hilt_MuteNetworkTopicsFragment() {

    /**
     * Set in onCreateView, so reading binding before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentMuteNetworksBinding
    val binding get() = _binding
    val viewModel: MuteNetworkTopicsViewModel by viewModels()
    /**
     * Created in setupAdapter; the row callbacks and the uiState collector both read it, so they
     * depend on setupAdapter having run first.
     */
    private lateinit var mutableNetworkTopicsListAdapter: MuteNetworkTopicsAdapter
    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    // Reload the settings when returning from the system notification channel screen
    private val openNewNotificationsChannelConfigs =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.fetchNetworkNotificationSettings()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMuteNetworksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupAdapter must come before observeNetworkSettingsLists, because the
        // collector calls submitList on the lateinit adapter.
        logNetworkSettingsView()
        setupToolbar()
        setupAdapter()
        observeNetworkSettingsLists()
    }
    /**
     * Runs on every onViewCreated, so the event is logged again each time the view is recreated,
     * for example on returning from the back stack.
     */
    fun logNetworkSettingsView() {
        AnalyticsProtos.Analytics.UserAnalytic.Type.NETWORK_SETTINGS_VIEW.logEvent(context, viewModel.analyticsContext)
    }
    private fun setupToolbar() {
        binding.toolbar.toolbarBackArrow.setImageResource(R.drawable.ic_close_charcoal)
        binding.toolbar.toolbarBackArrow.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.title_network_settings)
    }
    private fun setupAdapter() {
        mutableNetworkTopicsListAdapter =
            MuteNetworkTopicsAdapter(
                onOpenNotificationsAppConfig = {
                    openNewMessageNotificationsAppConfigs()
                },
                onMuteOrUnmute = { networkTopicId: Long,  muteImageView: ImageView, toMute: Boolean ->
                    val deepCopyList = mutableNetworkTopicsListAdapter.currentList
                    viewModel.updateUiState(networkTopicId, deepCopyList, true)
                    muteOrUnmuteNetworkTopic(networkTopicId, muteImageView, toMute)
                })
        binding.rvTopicList.adapter = mutableNetworkTopicsListAdapter
    }
    /**
     * Uses the channel id that notificationsHelper resolves for the messages channel. The launch
     * goes through the result launcher, so settings are refetched on return whatever result code
     * comes back.
     */
    fun openNewMessageNotificationsAppConfigs() {
        requireActivity().appNotificationSettingsIntent(
            notificationsHelper.getChannelId(
                ChannelInfo.CHANNEL_ID_MESSAGES
            )
        ).also {
            openNewNotificationsChannelConfigs.launch(it)
        }
    }
    fun muteOrUnmuteNetworkTopic(networkTopicId: Long, muteImageView: ImageView, toMute: Boolean) {
        // toMute alone picks the request; both branches share the same error handling.
        if (toMute) {
            observeMuteNetworkTopicState(networkTopicId, muteImageView)
        } else {
            observeUnmuteNetworkTopicState(networkTopicId, muteImageView)
        }
    }
    fun observeMuteNetworkTopicState(networkTopicId: Long, muteImageView: ImageView) {
        // Each tap asks the view model for a fresh LiveData and observes it until the view is
        // destroyed. Statuses other than ERROR and SUCCESS are ignored.
        viewModel.muteNetworkTopic(networkTopicId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    val deepCopyList = mutableNetworkTopicsListAdapter.currentList
                    // Reads currentList at failure time, so any list submitted since the tap is
                    // the one passed back.
                    viewModel.updateUiState(networkTopicId, deepCopyList, false)
                    Timber.d("muting network topic with $networkTopicId failed with ${it.errorCause}")
                    // Falls back to the generic error string when the resource carries no message
                    // id.
                    requireContext().showToast(it.errorMessageId ?: R.string.error_something_went_wrong)
                }
                Resource.Status.SUCCESS -> {
                    Timber.d("muting network topic with $networkTopicId is successful")
                }
                else -> {}
            }
        }
    }
    fun observeUnmuteNetworkTopicState(networkTopicId: Long, muteImageView: ImageView) {
        // Mirrors the mute path, with unmuteNetworkTopic as the request.
        viewModel.unmuteNetworkTopic(networkTopicId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    val deepCopyList = mutableNetworkTopicsListAdapter.currentList
                    viewModel.updateUiState(networkTopicId, deepCopyList, false)
                    Timber.d("unmuting network topic with $networkTopicId failed with ${it.errorCause}")
                    requireContext().showToast(it.errorMessageId ?: R.string.error_something_went_wrong)
                }
                Resource.Status.SUCCESS -> {
                    Timber.d("unmuting network topic with $networkTopicId is successful")
                }
                else -> {}
            }
        }
    }
    /**
     * repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it when
     * the view stops. collectLatest drops handling of an older state as soon as a newer one
     * arrives. States other than Success and Error change nothing on screen.
     */
    fun observeNetworkSettingsLists() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collectLatest {
                if (it is MuteNetworkTopicUiState.Success) {
                    mutableNetworkTopicsListAdapter.submitList(it.list)
                } else if(it is MuteNetworkTopicUiState.Error) {
                    // The error path fills the empty-state view and also shows the message as a
                    // toast; the Success path only submits the list.
                    binding.emptyState.setupEmptyStateView(it.emptyState)
                    requireContext().showToast(it.message.asString(resources))
                }
            }
        }
    }
}
