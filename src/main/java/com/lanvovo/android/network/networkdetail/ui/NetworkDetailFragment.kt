/*
 * Shows one network's detail screen: a collapsing header with hero image, logo, name, member
 * avatars and category tabs, above a paged feed for the selected category. onViewCreated wires the
 * views first and the observers after, because the observers use the adapters that the setup steps
 * create. Header LiveData fills the header and picks a default category, categoryIdLiveData
 * rebuilds the tabs, and categoryFeedFlow feeds the paging adapter. The adapter's load states
 * drive the spinner, the empty/error view and the create-post FAB. The FAB belongs to the
 * activity-scoped MainViewModel: this screen sets whether it is visible and handles its clicks.
 */
package com.lanvovo.android.network.networkdetail.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.core.ui.util.setupEmptyStateView
import com.lanvovo.android.databinding.FragmentNetworkDetailBinding
import com.lanvovo.android.model.asItemData
import com.lanvovo.android.network.data.model.CategoryDefinition
import com.lanvovo.android.network.data.model.SearchMemberAvatar
import com.lanvovo.android.network.networkdetail.ui.adapter.NetworkCategoryTabsAdapter
import com.lanvovo.android.network.networkdetail.ui.adapter.NetworkDetailAdapter
import com.lanvovo.android.network.networkdetail.ui.viewmodel.NetworkDetailViewModel
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.applyBackgroundColor
import com.lanvovo.android.ui.util.getStyle
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.ui.util.partialOverlayAvatarDecoration
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos.Analytics
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NetworkDetailFragment : Hilt_NetworkDetailFragment(), BackPressCallback {

    /**
     * Nullable backing field set in onCreateView; the binding getter throws NullPointerException
     * if it is read while this is null.
     */
    private var _binding: FragmentNetworkDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * viewModel is scoped to this fragment, while mainViewModel is shared with the host activity
     * and carries the FAB visibility flag and click events.
     */
    private val viewModel: NetworkDetailViewModel by viewModels()
    private val args: NetworkDetailFragmentArgs by navArgs()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Both lateinit adapters are assigned in the setup calls of onViewCreated, so
     * observeFeedByCategory and observeCategoryChanges must run after them.
     */
    private lateinit var networkDetailAdapter: NetworkDetailAdapter
    private lateinit var networkCategoryTabsAdapter: NetworkCategoryTabsAdapter

    /**
     * Replaced by a new adapter each time fillMemberList receives a non-empty avatar list.
     */
    private var avatarsAdapter: CaseMemberAvatarListAdapter? = null
    /**
     * Kept so initMemberAvatarRv can remove the previous overlap decoration before adding a new
     * one, rather than stacking offsets.
     */
    private var overlapDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Set in setupToolbarAnimation and read in setupCategoryAdapterWithRv; if that order changed,
     * the tab spacing would be computed from 0 and be 0px.
     */
    private var displayDensity: Float = 0F

    /**
     * Injected by Hilt and passed on to the feed adapter.
     */
    @Inject
    lateinit var mediaControl: MediaControl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentNetworkDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupMenuProvider()
        initMemberAvatarRv()
        setupToolbarAnimation()
        setupNetworkDetailAdapterWithRv()
        setupCategoryAdapterWithRv()
        observeNetworkHeaderData()
        observeFeedByCategory()
        observeCategoryChanges()
        observeCreatePostFabClick()
        // Logs the screen view with the analytics context passed in through the navigation
        // arguments.
        Analytics.UserAnalytic.Type.NETWORK_DETAIL_VIEW.logEvent(
            context,
            args.analyticsContext
        )
    }

    override fun onBackPressed(): Boolean = false

    private fun setupHeader() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_circle)
        // The spinner this starts is stopped either by a NotLoading load state or by
        // showNetworkDetailErrorState.
        binding.swipeToRefresh.setOnRefreshListener {
            requestRefresh()
        }
    }

    private fun requestRefresh() {
        Timber.d("requestRefresh() called")
        viewModel.refreshData()
    }

    private fun setupMenuProvider() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu items exist only while this view is
        // resumed and are removed when it drops below that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.network_detail_nav_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_search -> {
                        // Search opens only once header data with a filter list has loaded; before
                        // that the tap is still consumed (true) but nothing happens.
                        val searchFilters = viewModel.detailDataLiveData.value?.caseListFilterList?.toTypedArray()
                        if (searchFilters != null) {
                            val action = NetworkDetailFragmentDirections
                                .openNetworkSearch(viewModel.networkId, searchFilters)
                            findNavController().navigate(action)
                        }
                        true
                    }
                    // Opens muting settings for this network with a fixed "network-detail" source
                    // string.
                    R.id.action_settings -> {
                        findNavController().navigate(
                            NetworkDetailFragmentDirections.openMutingSettings(
                                viewModel.networkId, "network-detail"
                            )
                        )
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupToolbarAnimation() {
        displayDensity = resources.displayMetrics.density
        val toolbar = binding.collapsingToolbar
        val toolbarTitle = binding.toolbarTitle
        val imgNetworkLogoContainer = binding.imgNetworkLogoContainer
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, so toolbar.height + verticalOffset is the header height still visible.
        binding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            // why: header becomes minimum height
            if (toolbar.height + verticalOffset <= binding.appbarLayout.minimumHeightForVisibleOverlappingContent * 1.3) {
                // Example with a 56px minimum height: the thresholds are 72.8px and 28px. A 200px
                // toolbar at offset -140 leaves 60px, so the logo hides and the title stays
                // hidden; at offset -175 only 25px remain and the title shows.
                imgNetworkLogoContainer.hide()
                if (toolbar.height + verticalOffset <= binding.appbarLayout.minimumHeightForVisibleOverlappingContent * 0.5) {
                    toolbarTitle.show()
                } else {
                    toolbarTitle.hide()
                }
            } else {
                imgNetworkLogoContainer.show()
            }

            // why: disable refresh when scrolled up
            binding.swipeToRefresh.isEnabled = verticalOffset == 0
        }
    }

    private fun setupNetworkDetailAdapterWithRv() {
        networkDetailAdapter = NetworkDetailAdapter(
            this, viewModel.viewModelScope, viewModel, viewLifecycleOwner, mediaControl,
            "network-detail"
        )
        // PREVENT_WHEN_EMPTY defers restoring the saved scroll position until the adapter has
        // items, so it is not lost against an empty list.
        networkDetailAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Only the refresh load state is inspected; append and prepend states do not change the
        // spinner, the error view or the FAB.
        networkDetailAdapter.addLoadStateListener { loadingState ->
            when (loadingState.refresh) {
                is LoadState.Loading -> {
                    binding.loadingView.genericLoading.show()
                }
                is LoadState.Error -> {
                    binding.loadingView.genericLoading.hide()
                    // The when subject cannot be smart-cast, so the error is read again through an
                    // explicit cast.
                    when ((loadingState.refresh as LoadState.Error).error) {
                        is IOException -> {
                            // Network failures show the view model's own empty state if it has
                            // one, or else a generic one. It is shown inline with the header
                            // expanded, and the FAB rule is re-checked.
                            val errorState = viewModel.emptyState ?: EmptyState(
                                header = TextResource.fromStringId(R.string.empty_state_header),
                                bodyText = TextResource.fromStringId(R.string.empty_state_text),
                                showResetFilters = false,
                                showCreateCase = false
                            )
                            showNetworkDetailErrorState(errorState, fullScreenErrorState = false)
                            displayCreatePostFabForUserWithAccess()
                        }
                        is Exception -> {
                            // Any other Exception leaves the current content and offers a snackbar
                            // whose action retries through requestRefresh.
                            binding.root.showNetworkErrorSnackbar { requestRefresh() }
                        }
                        else -> {
                            // Reached only for Throwables that are not Exceptions, such as Errors.
                            requireContext().showToast(R.string.error_something_went_wrong)
                        }
                    }
                }
                is LoadState.NotLoading -> {
                    binding.loadingView.genericLoading.hide()
                    binding.swipeToRefresh.isRefreshing = false
                    // scrollUp is set by a tab click and consumed here once, so only the first
                    // completed load after a category switch jumps to the top.
                    if (viewModel.scrollUp) {
                        viewModel.scrollUp = false
                        binding.recyclerView.scrollToPosition(0)
                    }
                    // A successful load clears any earlier error view and re-evaluates the FAB
                    // against the now-hidden empty state.
                    hideNetworkDetailErrorState()
                    displayCreatePostFabForUserWithAccess()
                }
            }
        }

        binding.recyclerView.apply {
            adapter = networkDetailAdapter
            // Required for context menu
            registerForContextMenu(this)
        }
    }

    private fun setupCategoryAdapterWithRv() {
        // The tab callback receives the id untyped and casts it to Long. It also marks that the
        // next finished load should scroll to the top.
        networkCategoryTabsAdapter = NetworkCategoryTabsAdapter { categoryId ->
            viewModel.currentCategoryId = categoryId as Long
            viewModel.scrollUp = true
        }
        // Converts 8dp to pixels; with density 2.0 this gives 16px.
        val spacings = (displayDensity * 8).toInt()
        binding.filterRecyclerView.apply {
            addItemDecoration(SpacesItemDecoration(spacings))
            adapter = networkCategoryTabsAdapter
        }

    }

    private fun observeNetworkHeaderData() {
        viewModel.detailDataLiveData.observe(viewLifecycleOwner, Observer { networkHeaderResponse ->
            if (networkHeaderResponse != null) {
                // Resolves the network's hero colour against the root view so the hero and logo
                // share one background.
                val networkBackground = networkHeaderResponse.heroColour.getStyle(binding.root)
                binding.imgNetworkHero.apply {
                    applyBackgroundColor(networkBackground, R.drawable.rounded_button_outlined_8dp_secondary_ui)
                    loadImage(networkHeaderResponse.heroImageUrl)
                }

                binding.imgNetworkLogo.apply {
                    applyBackgroundColor(
                        networkBackground,
                        R.drawable.rounded_button_outlined_8dp_secondary_ui
                    )
                    // Loads the logo at the network_header_icon_size pixel size with 8dp rounded
                    // corners and no margin, and falls back to network_icon if loading fails.
                    Glide.with(this.context)
                        .load(networkHeaderResponse.logoUrl)
                        .override(binding.root.context.resources.getDimensionPixelSize(R.dimen.network_header_icon_size))
                        .transform(
                            RoundedCornersTransformation(
                                (8 * binding.root.context.resources.displayMetrics.density).toInt(),
                                0
                            )
                        )
                        .error(R.drawable.network_icon)
                        .into(this)
                }

                binding.toolbarTitle.text = networkHeaderResponse.name
                binding.tvNetworkName.text = networkHeaderResponse.name

                // memberCount is passed both to choose the plural form and as the format argument,
                // so for example 1 and 12 get their own wording.
                binding.avatarList.tvMembersInfo.text =
                    resources.getQuantityString(
                        R.plurals.network_members,
                        networkHeaderResponse.memberCount,
                        networkHeaderResponse.memberCount
                    )
                fillMemberList(
                    networkHeaderResponse.memberAvatars,
                    networkHeaderResponse.memberSearchRequest.associationId
                )

                // Handle Categories
                // set first category if none is selected initially

                viewModel.currentCategoryId =
                    if (viewModel.currentCategoryId == -1L) {
                        // -1L means no category is selected. The first category is chosen only
                        // when none is selected yet, and an empty category list leaves -1L. For
                        // example, current -1 with categories [12, 15] becomes 12, while a current
                        // 15 stays 15.
                        networkHeaderResponse.categories.firstOrNull()?.categoryId
                    } else {
                        viewModel.currentCategoryId
                    } ?: -1L

            } else {
                // A null header response shows the generic empty state full screen, with the app
                // bar collapsed.
                showNetworkDetailErrorState(
                    errorState = EmptyState(
                        header = TextResource.fromStringId(R.string.empty_state_header),
                        bodyText = TextResource.fromStringId(R.string.empty_state_text),
                        showResetFilters = false,
                        showCreateCase = false
                    ),
                    fullScreenErrorState = true
                )
            }
        })
    }

    /**
     * The FAB shows only when a create-case template exists and allows creation. It must also be
     * true that the view model holds an empty state or the category empty view is not visible.
     * With no template, or with creation not allowed, it is always hidden.
     */
    private fun displayCreatePostFabForUserWithAccess() {
        viewModel.createCaseTemplate?.let { caseDefinitionResponse ->
            if (caseDefinitionResponse.allowCreateCase) {
                // The second operand's emptyState == null check is implied by the first operand
                // failing, so the test reduces to: emptyState set, or empty view not visible.
                if (viewModel.emptyState != null ||
                    (viewModel.emptyState == null && binding.categoryEmptyState.root.visibility != View.VISIBLE)
                ) {
                    mainViewModel.shouldDisplayCreatePostFab(true)
                } else {
                    mainViewModel.shouldDisplayCreatePostFab(false)
                }
            } else {
                mainViewModel.shouldDisplayCreatePostFab(false)
            }
        } ?: mainViewModel.shouldDisplayCreatePostFab(false)
    }

    // avatars
    private fun initMemberAvatarRv() {
        with(binding.avatarList.rvAvatarList) {
            (layoutManager as LinearLayoutManager).apply {
                // Combined with the reversed list in fillMemberList, the two reversals cancel, so
                // on screen the avatars keep the order the server sent.
                reverseLayout = true
                stackFromEnd = true
            }

            // Removes the decoration from any earlier call before adding a fresh one, so the item
            // offsets are never applied twice.
            overlapDecoration?.also { decoration ->
                removeItemDecoration(decoration)
            }

            overlapDecoration = partialOverlayAvatarDecoration(3)
            addItemDecoration(overlapDecoration!!)
            show()
        }
    }

    private fun fillMemberList(avatars: List<SearchMemberAvatar>, associationId: Int) {
        if (avatars.isNotEmpty()) {
            // A new adapter is built on each header update, and both the avatar callback and the
            // member-count text open the members list for the same association.
            avatarsAdapter = CaseMemberAvatarListAdapter(
                requireContext(),
                0,
                avatarViewType = CaseMemberAvatarListAdapter.AvatarViewType.OPEN_NETWORK,
                openNetworkCallback = {
                    openNetworkMembers(associationId)
                })
            binding.avatarList.rvAvatarList.adapter = avatarsAdapter
            binding.avatarList.tvMembersInfo.setOnClickListener {
                openNetworkMembers(associationId)
            }

            // Keeps at most three avatars; for example [A, B, C, D] becomes [C, B, A] before it is
            // submitted.
            val avatarList = avatars.take(3).reversed()
            avatarsAdapter?.submitList(avatarList)
            binding.avatarList.root.show()
        } else {
            // With no avatars the whole block is hidden, including the member count text.
            binding.avatarList.root.hide()
        }
    }

    private fun openNetworkMembers(associationId: Int) {
        // Navigates with the "org_search" context, while the analytics event below is logged with
        // "network-detail".
        findNavController().navigate(
            NetworkDetailFragmentDirections.viewMembers(
                associationId = associationId,
                analyticsContext = "org_search"
            )
        )
        Analytics.UserAnalytic.Type.NETWORK_CONTACTS_VIEW.logEvent(
            context, "network-detail"
        )
    }

    // categories
    private fun submitCategoriesList(categoryDefinitionList: List<CategoryDefinition>) {
        // Marks as selected only the tab whose id equals the view model's current id, so with -1L
        // no tab is highlighted.
        val items = categoryDefinitionList.map {
            it.asItemData(
                selected = viewModel.currentCategoryId == it.categoryId
            )
        }
        networkCategoryTabsAdapter.submitList(items)
    }

    // feed and errors
    private fun showNetworkDetailErrorState(
        errorState: EmptyState,
        fullScreenErrorState: Boolean,
    ) {
        // Stops any pull-to-refresh spinner, because a failed refresh never reaches the NotLoading
        // branch that would clear it.
        binding.swipeToRefresh.isRefreshing = false

        // A full-screen error collapses the app bar over the content, while an inline error
        // expands it so the header stays visible above the message.
        if (fullScreenErrorState) {
            binding.appbarLayout.setExpanded(false)
        } else {
            binding.appbarLayout.setExpanded(true)
        }

        binding.categoryEmptyState.setupEmptyStateView(errorState)
        binding.categoryEmptyState.root.show()
    }

    private fun hideNetworkDetailErrorState() {
        // Hides only the inner emptyStateView, whereas showNetworkDetailErrorState shows the
        // binding's root.
        binding.categoryEmptyState.emptyStateView.hide()
    }

    private fun observeFeedByCategory() {
        // Runs in the view lifecycle's scope, so collection stops when the view is destroyed.
        // collectLatest cancels a pending submitData when a newer PagingData arrives, such as
        // after a category switch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoryFeedFlow.collectLatest { pagingData ->
                hideNetworkDetailErrorState()
                networkDetailAdapter.submitData(pagingData)
            }
        }
    }

    private fun observeCategoryChanges() {
        // Each category id change rebuilds the tab items from the cached header response so the
        // highlight follows the selection; if no response is cached, nothing is submitted.
        viewModel.categoryIdLiveData.observe(viewLifecycleOwner) {
            viewModel.networkHeaderResponse?.categories?.let(::submitCategoriesList)
        }
    }

    private fun observeCreatePostFabClick() {
        mainViewModel.createPostEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewModel.createCaseTemplate?.let { caseDefinitionResponse ->
                    findNavController().navigate(
                        NetworkDetailFragmentDirections.openCreatePost(
                            caseDefinitionResponse,
                            analyticsContext = "network-detail"
                        )
                    )
                }
                Analytics.UserAnalytic.Type.FAB_PRESSED.logEvent(
                    context,
                    analyticsContext = "network-detail",
                    stringParam = "open"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the shared FAB flag on every resume, because MainViewModel is activity-scoped
        // and may hold a value set elsewhere.
        displayCreatePostFabForUserWithAccess()
    }

    /**
     * Gives every tab a right gap of space pixels and the first tab an extra-wide left gap. For
     * example, with space 16 the first tab gets 32 left and 16 right, and the others get 16 right.
     */
    class SpacesItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State,
        ) {
            outRect.right = space
            // getChildAdapterPosition returns NO_POSITION (-1) for views being removed, so those
            // never get the leading gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space * 2
            }
        }
    }
}
