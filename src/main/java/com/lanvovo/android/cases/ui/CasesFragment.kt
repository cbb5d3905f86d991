/*
 * Shows the cases tab as a RecyclerView list fed by CasesViewModel.getCases(), and routes taps to
 * terms, create-case, case-detail, case-list and network screens through the navigation
 * controller. onCreate builds the adapter and main-looper handler, and onViewCreated then attaches
 * the adapter and starts every observer, so that order must hold. After each list is committed,
 * onAdapterDataChanged handles any pending section to scroll to, opens any pending tile, and sets
 * the tab badge on MainActivity. Bookmark toggles go from adapter callbacks to the view model,
 * whose LiveData results update the row icon and show snackbars. A result left by the create-case
 * screen on this back-stack entry is read once when the view is created.
 */
package com.lanvovo.android.cases.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.CasesAdapter
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.data.model.Header
import com.lanvovo.android.cases.data.model.MedicalDirectory
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.SpacesSectionInfo
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.data.model.TileInfo
import com.lanvovo.android.cases.data.model.toSectionDetails
import com.lanvovo.android.cases.data.model.toTileDetails
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.list.ui.adapter.CaseListCarouselAdapter
import com.lanvovo.android.cases.list.ui.adapter.viewholder.CaseListViewHolder
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.core.ui.util.setupEmptyStateView
import com.lanvovo.android.databinding.FragmentCasesBinding
import com.lanvovo.android.model.CarouselSection
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.SnackBarInfo
import com.lanvovo.android.protocol.util.asBase64
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.makeMoveUpSnackbarCallback
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.TabInfo
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.SpacesProto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CasesFragment : Hilt_CasesFragment() {

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository

    @Inject
    lateinit var mediaControl: MediaControl

    /**
     * Holds the "PREF_KEEP_LEGACY_CASES_NAME" flag, which is the title fallback whenever the
     * bootstrap flow emits null.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to this fragment, so tileToOpenPair, mainTab and the section-to-focus value survive
     * view recreation but not fragment destruction.
     */
    val viewModel: CasesViewModel by viewModels()

    private lateinit var casesAdapter: CasesAdapter

    /**
     * Main-looper handler used only for the delayed scroll in handleSectionToFocus; created in
     * onCreate, before any view exists.
     */
    private lateinit var handler: Handler

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws a NullPointerException
     * outside that window, so any callback that reaches it must run while the view exists.
     */
    private var _binding: FragmentCasesBinding? = null
    val binding: FragmentCasesBinding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    /**
     * Last list taken from a getCases success, handed to onAdapterDataChanged once the adapter has
     * committed it.
     */
    private var list: List<ItemData> = emptyList()
    /**
     * Latest snackbar from the bookmark flows, kept so onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null

    /**
     * Entry point for outside callers; the fragment itself opens pending tiles by reading
     * viewModel.tileToOpenPair in onAdapterDataChanged.
     */
    fun requestOpenTile(sectionId: Long, tileId: Long) {
        viewModel.requestOpenTile(sectionId, tileId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than in onViewCreated, so casesAdapter already exists when
        // setupRecyclerView attaches it.
        setupAdapter()

        handler = Handler(Looper.getMainLooper())

        // Observed with the fragment as owner, not viewLifecycleOwner, so this observer is
        // registered once per fragment instance and the callback reaches binding.root.
        viewModel.showInternetErrorSnackBarLiveData.observe(this) {
            binding.root.showNetworkErrorSnackbar()
        }
    }

    fun setupAdapter() {
        // Dark mode is read once, when the adapter is built; later mode changes do not reach this
        // adapter instance.
        val uiMode = requireActivity().isAppInDarkMode()
        casesAdapter = CasesAdapter(
            this,
            mediaControl,
            viewModel::onOpenChat,
            uiMode,
            onBookmarkClicked = { carouselItemSection, itemPosition ->
                if (!carouselItemSection.caseHeader.bookmarked) {
                    // The header's current bookmarked flag picks the action: false adds a
                    // bookmark, true removes it.
                    addBookmark(
                        sectionId = carouselItemSection.sectionId,
                        caseHeader = carouselItemSection.caseHeader,
                        itemPosition = itemPosition,
                        analyticsContext = carouselItemSection.entriesContext
                    )
                } else {
                    removeBookmark(
                        sectionId = carouselItemSection.sectionId,
                        caseHeader = carouselItemSection.caseHeader,
                        itemPosition = itemPosition,
                        analyticsContext = carouselItemSection.entriesContext
                    )
                }
            },
            onCaseCarouselClick = { carouselSection, itemPosition ->
                onCaseCarouselClick(carouselSection, itemPosition)
            },
            onJoinNetworkClick = { analyticsContext, networkId ->
                viewModel.joinOpenNetwork(analyticsContext, networkId)
            },
            onInviteCardClick = {
                findNavController()
                    .navigate(
                        CasesFragmentDirections.openQrCodeInfo("invite_card_network")
                    )
            }
        )
    }

    /**
     * Each call starts a new observation of a fresh LiveData tied to viewLifecycleOwner.
     * showSnackbar defaults to true; the undo action in removeBookmark passes false, so undoing a
     * removal does not show a second confirmation.
     */
    fun addBookmark(
        sectionId: Long,
        caseHeader: CaseHeader,
        showSnackbar: Boolean = true,
        itemPosition: Int,
        analyticsContext: String
    ) {
        val responseResource = viewModel.addBookmark(caseHeader.caseId)
        responseResource.observe(viewLifecycleOwner) { resource ->
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)

            // The icon changes only when the holder at that position is a carousel case-header
            // holder; other holder types are left alone.
            val carouselItemViewHolder = viewHolder as? CaseListCarouselAdapter.CarouselCaseHeaderViewHolder

            when (resource.status) {

                Resource.Status.SUCCESS -> {
                    // The analytics event is sent only after the server confirms the bookmark.
                    viewModel.sendBookmarkAnalyticEvent(
                        context = requireContext(),
                        sectionId = sectionId,
                        caseHeader = caseHeader,
                        analyticsContext = analyticsContext
                    )

                    // The filled icon is set directly on the visible row instead of resubmitting
                    // the list, so the adapter's data keeps its old bookmarked flag until the next
                    // getCases emission.
                    carouselItemViewHolder?.binding?.bookmarkIcon?.apply {
                        setImageDrawable(
                            ResourcesCompat.getDrawable(
                                requireContext().resources,
                                R.drawable.ic_bookmark_filled,
                                null
                            )
                        )
                    }

                    // The returned Snackbar is stored in the field so onDestroyView can dismiss
                    // it; with null data no snackbar is shown and the field becomes null.
                    if (showSnackbar) {
                        snackbar = resource.data?.let { data ->
                            if (data.isTileIdEmpty()) {
                                showSnackbar(
                                    message = data.snackbarMessage,
                                    leftDrawable = R.drawable.ic_checkbox_circle,
                                    rightDrawable = 0,
                                    viewOnClickListener = null
                                )
                            } else {
                                val actionDrawableResId = R.drawable.ic_disclosure_closed
                                val textMessage = getString(R.string.snackbar_add_bookmark_text)

                                // The action opens the case list for data.tileId as a CASES_LIST
                                // tile, passing along the server's active filters.
                                showSnackbar(
                                    message = textMessage,
                                    leftDrawable = R.drawable.ic_checkbox_circle,
                                    rightDrawable = actionDrawableResId,
                                    viewOnClickListener = {
                                        findNavController().navigate(
                                            CasesFragmentDirections.openCaseList(
                                                sectionId = sectionId,
                                                tileDetails = TileDetails(
                                                    data.tileId,
                                                    SpacesProto.TileInfo.TileType.CASES_LIST
                                                ),
                                                activeFilters = data.activeFilters.toLongArray()
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

                // On failure the icon is shown again and a network-error snackbar offers a retry.
                Resource.Status.ERROR -> {
                    carouselItemViewHolder?.binding?.bookmarkIcon?.apply {
                        this.show()
                    }

                    // The error snackbar is only shown when hosted in MainActivity
                    activity as MainActivity
                    // Retry calls addBookmark again with the same arguments, including
                    // showSnackbar, which starts another observation of a new LiveData.
                    binding.root.showNetworkErrorSnackbar(
                        message = resource.errorMessageId,
                        retryFunction = {
                            addBookmark(
                                sectionId,
                                caseHeader,
                                showSnackbar,
                                itemPosition,
                                analyticsContext
                            )
                        }
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Anchored to MainActivity's bottom navigation, with a callback that moves the FAB up while
     * the snackbar shows; the hard cast means this throws unless the host is MainActivity.
     */
    fun showSnackbar(
        message: String,
        leftDrawable: Int,
        rightDrawable: Int = 0,
        viewOnClickListener: View.OnClickListener? = null
    ): Snackbar {
        // The action gets a blank label and rightDrawable as its icon; the duration is always
        // short.
        return binding.root.showSnackbarWithDrawable(
            message = message,
            iconResId = leftDrawable,
            actionIconResId = rightDrawable,
            actionText = " ",
            listener = viewOnClickListener,
            anchorView = (activity as MainActivity).bottomNavigationView,
            callback = makeMoveUpSnackbarCallback((activity as? MainActivity)?.fab),
            duration = Snackbar.LENGTH_SHORT
        )
    }

    /**
     * Mirrors addBookmark: success shows the outline icon and an undo snackbar, failure shows a
     * toast, and each call observes a fresh LiveData on viewLifecycleOwner.
     */
    fun removeBookmark(
        sectionId: Long,
        caseHeader: CaseHeader,
        itemPosition: Int,
        analyticsContext: String
    ) {
        val responseResource = viewModel.deleteBookmark(caseHeader.caseId)
        responseResource.observe(viewLifecycleOwner) { resource ->
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            // Here the icon updates only when the holder at that position is a CaseListViewHolder.
            val carouselItemViewHolder = viewHolder as? CaseListViewHolder

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    carouselItemViewHolder?.binding?.bookmarkIcon?.apply {
                        setImageDrawable(
                            ResourcesCompat.getDrawable(
                                requireContext().resources,
                                R.drawable.ic_bookmark,
                                null
                            )
                        )
                    }
                    // The undo action re-adds the bookmark with showSnackbar set to false, so undo
                    // leaves only the icon change and no extra confirmation.
                    snackbar = binding.root.showSnackbarWithDrawable(
                        message = R.string.snackbar_remove_bookmark_text,
                        iconResId = R.drawable.ic_checkbox_circle,
                        actionText = getString(R.string.snackbar_action_text),
                        listener = {
                            addBookmark(
                                sectionId,
                                caseHeader,
                                false,
                                itemPosition,
                                analyticsContext
                            )
                        },
                        anchorView = (activity as MainActivity).bottomNavigationView,
                        callback = makeMoveUpSnackbarCallback((activity as MainActivity).fab)
                    )
                }

                Resource.Status.ERROR -> {
                    carouselItemViewHolder?.binding?.bookmarkIcon?.apply {
                        this.show()
                    }

                    // Falls back to the generic error text when the resource carries no message
                    // id.
                    requireContext()
                        .showToast(resource.errorMessageId ?: R.string.error_something_went_wrong)
                }

                else -> {}
            }
        }
    }

    /**
     * Picks one route: terms first when showTermsDialog is exactly true (null counts as false),
     * then create-case for drafts, else case detail. The clicked section and position are stored
     * afterwards on every route.
     */
    fun onCaseCarouselClick(carouselSection: CarouselSection, itemPosition: Int) {
        if (carouselSection.sectionDetails.showTermsDialog == true) {
            val destination = CasesFragmentDirections.openCasesTerms(
                carouselSection.sectionDetails,
                null,
                carouselSection.entriesContext,
                null,
                carouselSection.caseHeader.caseId
            )
            findNavController().navigate(destination)
        } else {
            if (carouselSection.caseHeader.draft) {
                // Rebuilds the saved draft from the header so create-case can prefill it; each
                // attachment is base64-encoded.
                val draftLastSavedTemplate = DraftTemplate(
                    caseId = carouselSection.caseHeader.caseId,
                    caseTitle = carouselSection.caseHeader.title,
                    caseDescription = carouselSection.caseHeader.description,
                    attachments = carouselSection.caseHeader.attachment.map {
                        it.asBase64()
                    }
                )
                Timber.d("draftLastSavedTemplate on draft click:  $draftLastSavedTemplate")

                // tileInfo!! means a draft header must arrive with tileInfo set, or this throws a
                // NullPointerException. The header's topic ids become preselectedIds.
                val destination = CasesFragmentDirections.openCreateCase(
                    createCaseTemplate = carouselSection.tileInfo!!.createCaseTemplate,
                    sectionId = carouselSection.sectionDetails.sectionId,
                    tileId = carouselSection.tileInfo.tileId,
                    analyticsContext = carouselSection.entriesContext,
                    preselectedIds = carouselSection.caseHeader.topic.map {
                        it.topicId
                    }.toLongArray(),
                    draftTemplate = draftLastSavedTemplate
                )
                findNavController().navigate(destination)
            } else {
                // Opens the case_view_graph destination by id, with its arguments built through
                // CaseDetailFragmentArgs.toBundle().
                findNavController().navigate(
                    R.id.case_view_graph,
                    CaseDetailFragmentArgs(
                        caseId = carouselSection.caseHeader.caseId,
                        analyticsContext = carouselSection.entriesContext,
                        sectionId = carouselSection.sectionDetails.sectionId
                    ).toBundle()
                )
            }
        }

        // Stored in the view model after navigation, so the value outlives this view.
        viewModel.carouselSectionPositionPairInfo = Pair(carouselSection, itemPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToParent false, since the fragment framework adds the returned root
        // to the container itself.
        _binding = FragmentCasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated() called")

        // Throws IllegalArgumentException unless the parent fragment's tag is "cases"; with no
        // parent the message shows "null".
        require(parentFragment?.tag == "cases") {
            "Unsupported tag for NavHost: ${parentFragment?.tag}"
        }

        // Set before the observers start, because setupHeaderTitle and the badge update both read
        // mainTab.
        viewModel.mainTab = MainTab.CASES

        // recyclerView must be assigned before any bookmark result arrives, since those observers
        // look up view holders through it.
        setupRecyclerView()
        observeData()
        observeDeeplinkData()
        observeCurrentTab()

        // Runs last, once the view lifecycle owner exists for its observer.
        handleNavigationAfterCreateCase()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)

        recyclerView = binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = casesAdapter
        }
    }

    /**
     * Example: mainTab CASES with true gives tab_cases, CASES with false gives tab_prisma_title,
     * and any other tab gives tab_network.
     */
    fun setupHeaderTitle(shouldKeepOldCasesTitle: Boolean) {
        binding.toolbarTitle.apply {
            this.text = if (viewModel.mainTab == MainTab.CASES) {
                if (shouldKeepOldCasesTitle) {
                    getString(R.string.tab_cases)
                } else {
                    getString(R.string.tab_prisma_title)
                }
            } else {
                getString(R.string.tab_network)
            }
        }
    }

    fun observeData() {
        // On success data.first is the item list and data.second the optional badge count and
        // type.
        viewModel.getCases().observe(viewLifecycleOwner) { resource ->
            Timber.d("data observed....${viewModel.mainTab}...")

            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    binding.includeLoading.genericLoading.hide()
                    binding.includeEmptyState.emptyStateView.hide()

                    // Success with null data hides loading and the empty state but leaves the
                    // adapter's list unchanged.
                    resource.data?.let { data ->
                        list = data.first

                        // The callback runs once the adapter has committed the list, so focus
                        // scrolling and tile opening see the new items.
                        casesAdapter.submitList(list) {
                            onAdapterDataChanged(list, data.second)
                        }
                    }
                }

                Resource.Status.LOADING -> {
                    binding.includeLoading.genericLoading.show()
                }

                Resource.Status.ERROR -> {
                    binding.includeLoading.genericLoading.hide()

                    // An error shows the empty-state view only when errorDisplayMode is an
                    // EmptyState; otherwise it just hides the loader.
                    val emptyState = resource.errorDisplayMode as? EmptyState
                    if (emptyState != null) {
                        binding.includeEmptyState.setupEmptyStateView(emptyState)
                    }
                }

                else -> {}
            }
        }

        // Collection restarts each time the fragment reaches STARTED and is cancelled when it
        // drops below it, using the fragment's lifecycle rather than the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lanvovoRepository.bootstrapFlow.collect {
                    // A non-null bootstrap sets the title and stores the flag; null falls back to
                    // the stored flag, which defaults to false and so gives the tab_prisma_title
                    // text.
                    if (it != null) {
                        setupHeaderTitle(it.keepLegacyCasesName)
                        sharedPreferences.edit()
                            .putBoolean("PREF_KEEP_LEGACY_CASES_NAME", it.keepLegacyCasesName)
                            .apply()
                    } else {
                        setupHeaderTitle(sharedPreferences.getBoolean("PREF_KEEP_LEGACY_CASES_NAME", false))
                    }
                }
            }
        }
    }

    /**
     * Example: a null badge pair gives count 0 and type REGULAR on the current main tab.
     */
    fun onAdapterDataChanged(
        items: List<ItemData>,
        tabBadgeInfoPair: Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>?
    ) {
        val tileToOpenPair = viewModel.tileToOpenPair
        // Cleared before handling, so a later list submission does not navigate to the same tile
        // again.
        viewModel.tileToOpenPair = null

        Timber.d("onAdapterDataChanged() called with: ${items.size}...${viewModel.mainTab}...tileToOpenPair: $tileToOpenPair")

        // Covers a focus request set before the list arrived; observeDeeplinkData covers requests
        // that arrive while a list is already shown.
        viewModel.getSectionToFocusLiveData().value?.let { sectionInfo ->
            handleSectionToFocus(items, sectionInfo)
        }

        if (tileToOpenPair != null) {
            val section = tileToOpenPair.first
            val tile = tileToOpenPair.second

            handleTileLink(section, tile)
        }

        val count = tabBadgeInfoPair?.first ?: 0
        val type = tabBadgeInfoPair?.second ?: SpacesProto.SpacesResponse.TabBadgeType.REGULAR
        (activity as? MainActivity)?.setBadgeIndicator(viewModel.mainTab, count, type)
    }

    fun handleSectionToFocus(list: List<ItemData>, sectionInfo: SpacesSectionInfo) {
        val mainTab = viewModel.mainTab

        Timber.d("handleSectionToFocus() called with: $sectionInfo...$mainTab")
        // Runs one second later on the main thread, scrolling within the list passed at call time
        // rather than the adapter's list at that moment.
        handler.postDelayed({
            // Example: SECTION_BY_ID for section 7 gives the index of the first Header item whose
            // sectionId is 7, or -1; LANVOVO_DIRECTORY gives the last index if any item is a
            // MedicalDirectory, else -1.
            val position: Int = when (sectionInfo.type) {
                SpacesSectionInfo.Type.SECTION_BY_ID -> {
                    list.indexOfFirst {
                        val header = it.data as? Header
                        header != null && header.sectionId == sectionInfo.sectionId
                    }
                }

                SpacesSectionInfo.Type.LANVOVO_DIRECTORY -> {
                    val containsMedicalDirectory =
                        list.firstOrNull { it.data is MedicalDirectory } != null

                    if (containsMedicalDirectory) {
                        list.lastIndex
                    } else {
                        -1
                    }
                }
            }

            Timber.d("scrolling to position: $position")
            // -1 means no match, so no scroll happens.
            if (position >= 0) {
                recyclerView.smoothScrollToPosition(position)
            }

            // Cleared whether or not a match was found, so the request is not tried again on the
            // next list.
            viewModel.setSectionToFocus(null)
        }, 1000)
    }

    /**
     * Routing: a section that needs terms goes to terms with the tile details, title and template;
     * otherwise CREATE_CASE opens create-case, ASSOCIATION_CONTACTS opens the network view for
     * associationId, and any other type opens the case list.
     */
    fun handleTileLink(section: SpacesSection, tileInfo: TileInfo) {
        Timber.d("handleTileLink() called with $section, $tileInfo")

        val direction: NavDirections
        val createCaseTemplate = tileInfo.createCaseTemplate
        val entryTitle = tileInfo.tileTitle

        // Terms take priority over every tile type.
        if (section.showTermsDialog) {
            direction = CasesFragmentDirections.openCasesTerms(
                section.toSectionDetails(),
                tileInfo.toTileDetails(),
                entryTitle,
                createCaseTemplate
            )
        } else {
            if (tileInfo.type == SpacesProto.TileInfo.TileType.CREATE_CASE) {
                direction = CasesFragmentDirections.openCreateCase(
                    createCaseTemplate = createCaseTemplate,
                    analyticsContext = entryTitle,
                    sectionId = section.sectionId,
                    tileId = tileInfo.tileId
                )
            } else if (tileInfo.type == SpacesProto.TileInfo.TileType.ASSOCIATION_CONTACTS) {
                direction = CasesFragmentDirections.viewNetwork(tileInfo.associationId)
            } else {
                direction = CasesFragmentDirections.openCaseList(
                    sectionId = section.sectionId,
                    tileDetails = tileInfo.toTileDetails()
                )
            }
        }
        findNavController().navigate(direction)
    }

    /**
     * Acts only when the value is non-null and the adapter already holds items; otherwise the
     * request waits for the next onAdapterDataChanged.
     */
    fun observeDeeplinkData() {
        viewModel.getSectionToFocusLiveData().observe(viewLifecycleOwner) {
            Timber.d("on section to focus changed -> $it")
            if (it != null && casesAdapter.currentList.isNotEmpty()) {
                handleSectionToFocus(casesAdapter.currentList, sectionInfo = it)
            }
        }
    }

    /**
     * Every emission whose tab is CASES starts a new clear-badge request and a new observer on
     * viewLifecycleOwner.
     */
    fun observeCurrentTab() {
        lanvovoRepository.currentTabLiveData.observe(viewLifecycleOwner) { tabInfo ->
            if (tabInfo?.mainTab == MainTab.CASES) {
                observeClearingTabBadge(tabInfo)
            }
        }
    }

    /**
     * Results are only logged; the badge view itself is updated elsewhere, through
     * onAdapterDataChanged.
     */
    fun observeClearingTabBadge(tabInfo: TabInfo) {
        viewModel.clearTabBadge().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    Timber.d("Success on clearing tab badge for ${tabInfo.mainTab}")
                }

                Resource.Status.ERROR -> {
                    Timber.e("Error on clearing tab badge for ${tabInfo.mainTab}: ${resource.message}")
                }

                else -> {}
            }
        }
    }

    /**
     * Reads the create-case result from this fragment's own back-stack entry, only if the key is
     * present when the view is created.
     */
    private fun handleNavigationAfterCreateCase() {
        findNavController().let { navController ->
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.let { savedStateHandle ->
                    if (savedStateHandle.contains("create_case_response")) {
                        navController.currentBackStackEntry?.savedStateHandle
                            ?.getLiveData<CreateCaseResponse>("create_case_response")
                            ?.observe(viewLifecycleOwner) { response ->
                                if (response != null) {
                                    val snackBarInfo =
                                        if (!response.snackbarMessage.isNullOrEmpty()) {
                                            SnackBarInfo(
                                                text = response.snackbarMessage,
                                                iconResId = R.drawable.ic_checkbox_circle
                                            )
                                        } else {
                                            null
                                        }

                                    // A nonzero addedToTileId, for example 42, opens the case list
                                    // for tile 42 as CASES_LIST and carries the snackbar along;
                                    // zero shows the snackbar here, if there is a message.
                                    if (response.addedToTileId != 0L) {
                                        // Uses the "section_id" stored on the same entry, or -1
                                        // when it is absent.
                                        val sectionIdBeforeCreatingCase =
                                            navController.currentBackStackEntry?.savedStateHandle?.get<Long>(
                                                "section_id"
                                            ) ?: -1

                                        navController.navigate(
                                            CasesFragmentDirections.openCaseList(
                                                sectionId = sectionIdBeforeCreatingCase,
                                                tileDetails = TileDetails(
                                                    response.addedToTileId,
                                                    SpacesProto.TileInfo.TileType.CASES_LIST
                                                ),
                                                snackbarInfoOnOpen = snackBarInfo
                                            )
                                        )
                                    } else {
                                        if (snackBarInfo != null) {
                                            showSnackbar(
                                                message = snackBarInfo.text,
                                                leftDrawable = snackBarInfo.iconResId
                                            )
                                        }
                                    }
                                }
                            }

                        // Consume the result so it is handled only once
                        navController.currentBackStackEntry
                            ?.savedStateHandle
                            ?.remove<CreateCaseResponse>("create_case_response")
                    }
                }
        }
    }

    /**
     * Dropping the binding releases the view hierarchy; the stored snackbar is dismissed so it
     * does not outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        snackbar?.dismiss()
    }
}
