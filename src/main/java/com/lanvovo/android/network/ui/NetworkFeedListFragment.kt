/*
 * Shows a paged network feed in a RecyclerView and routes its taps, refreshes and create-post
 * presses to navigation destinations. The fragment's view model supplies a PagingData flow that is
 * fed into the adapter. A load-state listener on the adapter drives the loading view, the swipe
 * indicator, the empty/error state and, through the activity-scoped MainViewModel, whether the
 * create-post FAB shows. Refreshes can come from swipe, the reload pill, back-stack saved-state
 * flags, terms acceptance and a contacts-permission grant. requestRefresh sets resetScroll, so the
 * next finished load scrolls back to the top.
 */
package com.lanvovo.android.network.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.core.ui.util.setupEmptyStateView
import com.lanvovo.android.databinding.FragmentNetworkFeedListBinding
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.ui.adapter.NetworkFeedAdapter
import com.lanvovo.android.network.ui.viewmodel.NetworkListViewModel
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.TooltipHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.SpacesProto
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.math.hypot
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NetworkFeedListFragment : Hilt_NetworkFeedListFragment(), BackPressCallback {
    /**
     * Scoped to this fragment; it owns the feed flow, the cached first page, the network cards and
     * the create-post template list.
     */
    val viewModel: NetworkListViewModel by viewModels()
    /**
     * Shared with the activity, so FAB visibility and create-post events cross screen boundaries
     * through it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private var tooltipHelper: TooltipHelper? = null
    private var snackbar: Snackbar? = null
    @Inject lateinit var lanvovoRepository: LanvovoRepository
    @Inject lateinit var mediaControl: MediaControl
    /**
     * Set only by requestRefresh and cleared by the first NotLoading refresh state after it, so
     * the list scrolls to the top once per requested refresh.
     */
    private var resetScroll = false
    lateinit var recyclerView: RecyclerView
    /**
     * Created in onCreate on the main looper, so it outlives individual views and runs the delayed
     * scroll posted by handleSectionToFocus.
     */
    lateinit var handler: Handler

    private var _binding: FragmentNetworkFeedListBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView clears _binding.
     */
    val binding get() = checkNotNull(_binding)
    lateinit var networkFeedAdapter: NetworkFeedAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNetworkFeedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        tooltipHelper = TooltipHelper(activity, R.layout.tooltip_cases_new_comment_icon, true)

        // Must run before the RecyclerView and load-state setup below, which read the lateinit
        // networkFeedAdapter; it also needs viewLifecycleOwner, which only exists once the view is
        // created.
        setupFeedListAdapter()
        binding.swiperefresh.setOnRefreshListener { requestRefresh() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = networkFeedAdapter
            registerForContextMenu(this)
        }.also { recyclerView = it }

        // Only the refresh state is inspected, so append or prepend page loads never touch the
        // spinner, the empty state or the FAB.
        networkFeedAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> binding.loadingView.genericLoading.show()
                is LoadState.Error -> {
                    binding.loadingView.genericLoading.hide()
                    binding.swiperefresh.isRefreshing = false
                    // IOException is matched before the wider Exception branch; other Exceptions
                    // get a retry snackbar, and a Throwable that is not an Exception falls through
                    // to a toast.
                    when (val error = (loadState.refresh as LoadState.Error).error) {
                        is IOException -> {
                            // Falls back to a generic header and text when the view model has no
                            // empty state of its own.
                            val emptyState = viewModel.emptyState ?: EmptyState(
                                TextResource.fromStringId(R.string.empty_state_header),
                                TextResource.fromStringId(R.string.empty_state_text),
                                false,
                                false
                            )
                            showFeedErrorState(emptyState)
                            // The FAB is shown only while the view model holds a non-null template
                            // list, both after an offline error and after a finished load.
                            mainViewModel.shouldDisplayCreatePostFab(
                                viewModel.createCaseTemplateList != null
                            )
                        }
                        is Exception -> binding.root.showNetworkErrorSnackbar(
                            retryFunction = { requestRefresh() }
                        )
                        else -> requireContext().showToast(R.string.error_something_went_wrong)
                    }
                }
                is LoadState.NotLoading -> {
                    binding.swiperefresh.isRefreshing = false
                    binding.loadingView.genericLoading.hide()
                    binding.includeEmptyState.root.hide()
                    if (resetScroll) {
                        recyclerView.smoothScrollToPosition(0)
                        resetScroll = false
                        Timber.d("scroll reset")
                    }

                    mainViewModel.shouldDisplayCreatePostFab(
                        viewModel.createCaseTemplateList != null
                    )
                }
            }
        }

        // Hook up the actual list to the view
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a newer PagingData arrives,
            // and collection stops with the view lifecycle.
            viewModel.feedFlow.collectLatest { pagingData ->
                networkFeedAdapter.submitData(pagingData)
            }
        }

        // Handle any back stack entry results
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedState ->
            if (savedState.contains("should_refresh_feed")) {
                // Compared against false, so any stored value other than false triggers a refresh,
                // including true, null or a non-Boolean.
                if (savedState.get<Any>("should_refresh_feed") != false) {
                    val bool = savedState.get<Any>("should_refresh_feed")
                    Timber.d("should_refresh_feed --> $bool")
                    requestRefresh()
                }
            }
            // Removed whether or not it triggered a refresh, so a recreated view does not act on
            // the same flag twice.
            savedState.remove<Boolean>("should_refresh_feed")
        }


        // A true value shows the pill, but a false or null value does not hide it; only hidePill
        // does that. The options menu is invalidated on every emission.
        viewModel.feedBadgeLiveData.observe(viewLifecycleOwner) { hasNewItems ->
            // Reveal the reload pill when new feed items are available
            if (hasNewItems == true) binding.reloadPill.reloadHolder.show()
            activity.invalidateOptionsMenu()
        }

        binding.reloadPill.reloadPill.setOnClickListener {
            requestRefresh()
            // The refresh starts before the pill's hide animation.
            hidePill(binding.reloadPill.reloadHolder)
        }

        handleCreatePostFabClick()
        updateTheFeedOnContactsPermissionGrant()
    }

    /**
     * Runs a circular reveal in reverse and hides the view when it ends. The start radius is half
     * the view's diagonal, so the circle first covers the whole view. For a 200×60 pill, cx=100
     * and cy=30, so the radius shrinks from about 104.4 to 0.
     */
    fun hidePill(view: View) {
        val cx = view.width / 2
        val cy = view.height / 2

        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0f)
        anim.doOnEnd { view.hide() }
        anim.start()
    }

    fun setupFeedListAdapter() {
        // The adapter gets the view model's scope, so coroutines it launches there last as long as
        // the view model, not the view. It calls back into this fragment for joins, navigation and
        // the contacts-permission request.
        networkFeedAdapter = NetworkFeedAdapter(
            fragment = this@NetworkFeedListFragment,
            coroutineScope = viewModel.viewModelScope,
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            mediaControl = mediaControl,
            joinOpenNetwork = { analyticsContext, networkId ->
                viewModel.joinOpenNetwork(analyticsContext.toString(), networkId)
            },
            navigateToNetworkDetail = {
                findNavController().navigate(
                        NetworkFeedListFragmentDirections.openNetworkDetail(
                            networkId = it.toLong(), analyticsContext = "network-title"
                    )
                )},
            navigateToNetworkTerms = {
                if (it.terms.showTerms) {
                    // The Navigation component throws IllegalArgumentException when the current
                    // destination has no such action, for example after a repeated tap. Here that
                    // is swallowed and nothing happens.
                    try {
                        findNavController().navigate(
                            NetworkFeedListFragmentDirections.openNetworkTerms(it, null, false)
                        )
                    } catch (e: IllegalArgumentException) {
                        // ignored
                    }
                }
                else navigateToNetwork(it)
            },
            navigateToQRInfo = {
                findNavController().navigate(
                    NetworkFeedListFragmentDirections.openQrCodeInfo(analyticsContext = "invite_card_network")
                )
            },
            analyticsScreenName = "network-feed",
            feedAdapterCallback = mainViewModel::requestContactsPermission
        )

        // The RecyclerView holds back restoring a saved scroll position until the adapter has
        // items, so the position is applied after paging data arrives.
        networkFeedAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Observe if terms have been accepted
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Boolean>("terms_accepted")
                .observe(viewLifecycleOwner) { accepted ->
                    if (accepted == true) {
                        // Removing the key before refreshing stops the same acceptance from
                        // triggering another refresh when the LiveData is observed again.
                        savedStateHandle.remove<Boolean>("terms_accepted")
                        requestRefresh()
                    }
                }
        }

    }

    fun navigateToNetwork(networkCard: NetworkCard) {
        // Only OPEN_ADDRESS_BOOK and OPEN_NETWORK_DETAILS navigate. Every other action type is
        // ignored without logging.
        when (networkCard.actionType) {
            SpacesProto.NetworkEntries.NetworkCard.ActionType.OPEN_ADDRESS_BOOK -> {
                val req = networkCard.searchRequest
                findNavController().navigate(
                    NetworkFeedListFragmentDirections.viewMembers(
                        req.associationId,
                        req.scope.ordinal,
                        req.context
                    )
                )
                // The contacts-view analytic is logged after navigate returns, so a navigate that
                // throws skips it.
                AnalyticsProtos.Analytics.UserAnalytic.Type.NETWORK_CONTACTS_VIEW.logEvent(context, "network-card")
            }

            SpacesProto.NetworkEntries.NetworkCard.ActionType.OPEN_NETWORK_DETAILS -> {
                try {
                    findNavController().navigate(
                        NetworkFeedListFragmentDirections.openNetworkDetail(
                            networkCard.id.toLong(),
                            "network-card"
                        )
                    )
                } catch (e: NumberFormatException) {
                    // A card id that is not numeric is only logged, and no navigation happens.
                    Timber.e(e, "networkId couldn't be converted to a Long")
                }
            }

            else -> {}
        }
    }

    fun handleCreatePostFabClick() {
        // The event is handled only when contentIfNotHandled returns non-null content. Nothing
        // navigates while the view model's template list is null, though the FAB analytic is still
        // logged.
        mainViewModel.createPostEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                viewModel.createCaseTemplateList?.let { templateList ->
                    val action = when {
                        // With more than one template the user picks a network first. Otherwise
                        // the first template decides between the terms screen and creating a post
                        // directly.
                        templateList.size > 1 -> {
                            NetworkFeedListFragmentDirections.openFeedNetworkList(
                                templateList.toTypedArray()
                            )
                        }

                        else -> {
                            // networkId is null when the template has no networkInfo, and that
                            // null is passed to getNetworkCard as is.
                            val networkId = templateList[0].networkInfo?.networkId
                            val networkCard = viewModel.getNetworkCard(networkId)

                            // Terms are shown only when the matching card exists and explicitly
                            // asks for them; a missing card goes straight to create-post.
                            if (networkCard?.terms?.showTerms == true) {
                                NetworkFeedListFragmentDirections.openNetworkTerms(
                                    createCaseTemplate = templateList[0],
                                    networkCard = networkCard,
                                    fromFab = true
                                )
                            } else {
                                NetworkFeedListFragmentDirections.openCreatePost(
                                    analyticsContext = "network-feed",
                                    createCaseTemplate = templateList[0]
                                )
                            }
                        }
                    }
                    try {
                        findNavController().navigate(action)
                    } catch (e: IllegalArgumentException) {
                        // ignored
                    }
                }
                // Logged once per handled event, whether or not a template list existed to
                // navigate with.
                AnalyticsProtos.Analytics.UserAnalytic.Type.FAB_PRESSED.logEvent(
                    context,
                    "network-feed",
                    null,
                    null,
                    "open"
                )
            }
        }
    }

    fun showFeedErrorState(errorState: EmptyState) {
        binding.includeEmptyState.setupEmptyStateView(errorState)
    }

    /**
     * Also expands the app bar so the top of the feed is visible when the reset scroll runs after
     * the reload finishes.
     */
    private fun requestRefresh() {
        Timber.d("requestRefresh() called")
        resetScroll = true
        binding.appbar.setExpanded(true)
        viewModel.requestRefresh()
    }

    /**
     * Scrolls the feed to the entry with the given id
     */
    fun setSectionToFocus(entryId: String) {
        Timber.d("setSectionToFocus() called with entryId $entryId")
        // Only entries in the view model's cached first page can be focused. With no cached page
        // the call does nothing.
        val entries = viewModel.firstPageFromCache?.entryList
        entries?.let { handleSectionToFocus(it, entryId) }
    }

    fun handleSectionToFocus(entries: List<NetworkFeedListEntry>, entryId: String) {
        Timber.d("handleSectionToFocus() called with entryId: $entryId")

        // Delay focus by one second
        handler.postDelayed({
            // The index comes from the passed entry list and is used directly as an adapter
            // position, so the two orders are assumed to match. An id that is not found gives -1,
            // and no scroll happens.
            val position = entries.indexOfFirst { it.entryId == entryId }
            if (position >= 0) {
                // Case headers are offset by minus the list height divided by 1.8. For a
                // 1080-pixel list that is 1080 / 1.8 = 600, an offset of -600. Every other view
                // type is aligned with offset 0.
                val height = recyclerView.height / 1.8
                val offset = when (networkFeedAdapter.getItemViewType(position)) {
                    NetworkFeedAdapter.Companion.ViewType.CASE_HEADER.ordinal -> -height.toInt()
                    else -> 0
                }
                (recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, offset)

            }
        }, 1000L)
    }

    fun updateTheFeedOnContactsPermissionGrant() {
        mainViewModel.refreshNetworkFeedOnContactsPermissionGrant.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // Calls the view model directly rather than requestRefresh, so a
                // permission-triggered reload neither scrolls to the top nor expands the app bar.
                if (it) viewModel.requestRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends FAB visibility on every resume from the current template list, without waiting
        // for a new load state.
        mainViewModel.shouldDisplayCreatePostFab(viewModel.createCaseTemplateList != null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tooltipHelper?.dismissTooltip()
        snackbar?.dismiss()
        // Cleared last, after the tooltip and snackbar are dismissed; from here on the binding
        // getter throws until the next onCreateView.
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        tooltipHelper?.dismissTooltip()
        // Only dismisses any tooltip and always returns false.
        return false
    }
}
