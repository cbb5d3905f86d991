/*
 * Hosts a nested navigation graph for the spaces tab and keeps the activity's FAB and bottom bar
 * in step with whatever screen that graph shows. Destination changes from the inner NavController
 * are written into the activity-scoped MainViewModel as a TabInfo, and an observer on the view
 * model's tab LiveData reads them back and shows or hides both bars through MainActivity. onResume
 * turns an open-case intent into two navigations from the spaces start screen, then clears the
 * intent so it is handled once. Back presses go first to the visible child fragment, then fall
 * back to navigating up.
 */
package com.lanvovo.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.ui.SpacesFragment
import com.lanvovo.android.cases.ui.SpacesFragmentDirections
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.MainTab
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.ui.viewmodel.MainViewModel.TabInfo
import com.lanvovo.tompoes.ui.util.BackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SpacesHolderFragment : Hilt_SpacesHolderFragment(), BackPressCallback {

    /**
     * Scoped to the activity, so MainActivity and the other tab holders see the same tab state.
     */
    val mainViewModel by activityViewModels<MainViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_spaces_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        mainViewModel.currentTabInfoLiveData.observe(
            viewLifecycleOwner,
            object : Observer<TabInfo> {
                override fun onChanged(tabInfo: TabInfo?) {
                    Timber.d("currentTabInfoLiveData changed with $tabInfo")
                    // A null TabInfo is ignored and leaves the bars as they are.
                    tabInfo?.also {
                        when (it.mainTab) {
                            // If destinationId is null and the nav host has no current
                            // destination, the elvis chain yields null and
                            // adjustFabAndBottomBar(null) runs, as it does for other tabs.
                            MainTab.SPACES -> {
                                // we are showing SpacesHolderFragment
                                it.destinationId ?: navHostFragment?.findNavController()?.currentDestination?.id?.also { destinationId ->
                                    // no destination known yet: notify mainViewModel about the
                                    // current destination of the NavHostFragment
                                    mainViewModel.currentTabInfo.value = TabInfo(MainTab.SPACES, destinationId)
                                    // Skips adjusting for this value; the bars are adjusted when a
                                    // TabInfo that carries a destination is handled.
                                    return@onChanged
                                }

                                // act based on the destination stored in mainViewModel
                                adjustFabAndBottomBar(it.destinationId)
                            }
                            else -> {
                                // if we are not showing SpacesHolderFragment at all we will hide the FAB and maybe BottomBar
                                adjustFabAndBottomBar(null)
                            }
                        }
                    }
                }

            }
        )

        // we attach on destination changed listener to NavController
        // when user browses between fragments inside SpacesHolderFragment we need to be ready to act
        navHostFragment?.findNavController()?.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // NavController also calls this right away with the current destination when the
                // listener is added, so the view model is seeded without waiting for the first
                // navigation.
                mainViewModel.currentTabInfo.value = TabInfo(MainTab.SPACES, destination.id)
            }
        })
    }

    /**
     * The FAB and the bottom bar are decided separately, so one can be shown while the other is
     * hidden; null stands for "not on the spaces tab".
     */
    fun adjustFabAndBottomBar(destinationId: Int?) {
        Timber.d("adjustFabAndBottomBar with $destinationId")
        (requireActivity() as MainActivity).also { activity ->

            if (mainViewModel.isFabAllowedForDestinationId(destinationId)) {
                activity.showFab()
            } else {
                activity.hideFab()
            }

            if (mainViewModel.isBottomBarAllowedForDestinationId(destinationId)) {
                activity.showBottomBar()
            } else {
                activity.hideBottomBar()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).also { activity ->
            activity.intent.apply {
                Timber.d("ACTION: $action")
                // Only this action is handled; any other intent leaves the spaces stack unchanged.
                if ("com.lanvovo.android.action.ACTION_OPEN_CASE" == action) {
                    val caseId = getStringExtra("case_id")
                    // -1 marks a missing extra, so both ids must be present for the check below to
                    // pass.
                    val tileId = getLongExtra("tile_id", -1)
                    val sectionId = getLongExtra("section_id", -1)
                    Timber.d("OPEN CASE with caseId: $caseId")
                    // If any of the three values is missing, nothing is opened, but the action and
                    // extras are still cleared below.
                    if (!caseId.isNullOrEmpty() && tileId != -1L && sectionId != -1L) {
                        activity.currentTab = MainTab.SPACES
                        navHostFragment?.findNavController()?.also { navController ->
                            // make sure SpacesFragment is the top fragment in NavController
                            if (navController.currentDestination?.id != R.id.spacesFragment) {
                                // Non-inclusive pop keeps spacesFragment on the stack and removes
                                // everything above it.
                                navController.popBackStack(R.id.spacesFragment, false)
                            }
                            // The case list is pushed before the detail so that going back from
                            // the detail lands on the list and then on SpacesFragment.
                            navController.navigate(
                                SpacesFragmentDirections.openCaseList(
                                    sectionId,
                                    TileDetails(tileId, null, 4)
                                )
                            )
                            navController.navigate(
                                SpacesFragmentDirections.openCaseDetail(
                                    caseId, "push",
                                    sectionId, null, null
                                )
                            )
                        }
                    }
                    // reset the stored action
                    action = null
                    // Removing the extras and the action stops a later onResume with the same
                    // intent from opening the case again.
                    removeExtra("case_id")
                    removeExtra("tile_id")
                    removeExtra("section_id")
                }
            }
        }
    }

    /**
     * Returns true only when the back press was consumed, so the caller can fall back to its own
     * handling.
     */
    override fun onBackPressed(): Boolean {
        val activity = activity
        if (activity is MainActivity) {
            if (activity.currentTab == MainTab.SPACES) {
                navHostFragment?.apply {
                    // SpacesFragment is the start of the navigation graph; back press is not
                    // handled here when it is shown
                    return handleBackPressOnNavHostFragment(this)
                }
            }
        }
        return false
    }

    /**
     * Searched on every access and null until the NavHostFragment from the layout has been added
     * as a child.
     */
    val navHostFragment: NavHostFragment?
        get() {
            childFragmentManager.apply {
                return fragments.find { it is NavHostFragment } as NavHostFragment?
            }
        }

    /**
     * The last child of the nav host is taken as the visible screen.
     */
    fun handleBackPressOnNavHostFragment(navHostFragment: NavHostFragment): Boolean {
        navHostFragment.childFragmentManager.run {
            if (fragments.isNotEmpty()) {
                val activeFragment = fragments.last()
                // first chance is given to fragments who are back press aware
                if (activeFragment is BackPressCallback && activeFragment.onBackPressed()) {
                    return true
                }
                // otherwise navigate up, except on SpacesFragment
                if (activeFragment !is SpacesFragment) {
                    // Pops one level in the graph; SpacesFragment, as the start screen, is
                    // excluded above and returns false instead.
                    NavHostFragment.findNavController(activeFragment).navigateUp()
                    return true
                }
            }
            return false
        }
    }
}
