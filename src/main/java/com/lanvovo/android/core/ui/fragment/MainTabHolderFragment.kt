package com.lanvovo.android.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.core.ui.util.MainNavBehavior
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.findNavHostFragment
import com.lanvovo.android.util.MainTab
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * This fragment is shared between the CASES tab and NETWORK tab
 */
@AndroidEntryPoint
class MainTabHolderFragment : Hilt_MainTabHolderFragment(), BackPressCallback {
    private val mainViewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var lanvovoRepository: LanvovoRepository
    lateinit var mainTab: MainTab
    lateinit var mainNavBehavior: MainNavBehavior

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The "tab_name" argument is required and must equal a MainTab constant name. A missing
        // value fails the !! check, and an unknown name makes valueOf throw.
        mainTab = MainTab.valueOf(requireArguments().getString("tab_name")!!)
        mainNavBehavior = MainNavBehavior(mainTab)

        // Only CASES and NETWORK_FEED have a layout, so any other tab fails here before a view
        // exists.
        return inflater.inflate(
            when (mainTab) {
                MainTab.CASES -> R.layout.fragment_tab_holder_cases
                MainTab.NETWORK_FEED -> R.layout.fragment_tab_holder_network
                else -> throw IllegalArgumentException("Unsupported tab $mainTab")
            }, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lanvovoRepository.currentTabLiveData.observe(viewLifecycleOwner) {
            Timber.d("currentTabInfoLiveData changed with $it")

            // A null tab value gives no signal about which tab is active, so nothing is adjusted.
            if (it == null) return@observe

            // adjust the nav stack for this tab
            if (it.mainTab == mainTab) {
                Timber.d("tab changed...")
                // The returning tab resyncs its fab and bottom bar, because another tab may have
                // changed them while it was hidden.
                adjustFabAndBottomBar()
            } else this.findNavHostFragment()?.let { navHostFragment ->
                navHostFragment.findNavController().let { navController ->
                    // this is a destination that looks like show-able from other tabs. Let's dismiss it
                    var currentDestinationId = navController.currentDestination?.id
                    // Pops repeatedly because each pop can expose another destination that must
                    // also leave when another tab becomes current. The loop ends once the behavior
                    // rejects the current id, which includes a null id if it returns false for
                    // that.
                    while (mainNavBehavior.shouldDismissUponTabChange(currentDestinationId)) {
                        Timber.d("dismissing destination on TabChanged: ${navController.currentDestination}....popBackStack.")
                        navController.popBackStack()
                        currentDestinationId = navController.currentDestination?.id
                    }
                }
            }
        }

        // Detect nav controller and set listener to show/hide fab based on fragment currently showing
        this.findNavHostFragment()?.let { frag ->
            frag.findNavController().let { navController ->
                navController.addOnDestinationChangedListener { controller, destination, arguments ->
                    adjustFabAndBottomBar(destination.id)
                }
            }
        }
    }

    /**
     * This method will check this tab and see if we are currently at *the* root fragment of
     * the tab. If not, it will navigate to it by popping the back stack
     */
    fun resetNavigationStack(): Boolean {
        Timber.d("resetNavigationStack() called")

        val rootFragmentId = when (mainTab) {
            MainTab.CASES -> R.id.fragment_cases
            MainTab.NETWORK_FEED -> R.id.fragment_network_feed_list
            else -> -1
        }

        if (rootFragmentId != -1) {
            this.findNavHostFragment()?.let { frag ->
                frag.findNavController().let { navController ->
                    if (navController.currentDestination?.id != rootFragmentId) {
                        // Pops down to the root while keeping the root itself. The function
                        // returns true whenever the destination differed, even if the root was
                        // absent from the stack and nothing was popped.
                        navController.popBackStack(rootFragmentId, false)
                        return true
                    }
                }
            }
        }

        // Returns false when the tab has no root id, no nav host is found, or the root is already
        // showing.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reapplies visibility on resume, because the activity-level fab and bar may have been
        // changed while this fragment was paused.
        adjustFabAndBottomBar()
    }

    fun adjustFabAndBottomBar() {
        adjustFabAndBottomBar(this.findNavHostFragment()?.let { frag ->
            frag.findNavController().currentDestination
        }?.id)
    }

    /**
     * A null id, for example when no nav host or destination exists, is passed on to the behavior
     * checks unchanged.
     */
    fun adjustFabAndBottomBar(@IdRes navDestinationId: Int?) {
        val mainActivity = (requireActivity() as MainActivity)
        // adjust fab visibility
        if (mainNavBehavior.isFabAllowedForDestinationId(navDestinationId)) {
            // The view model flag and the activity fab are set together, so the shared state and
            // the visible control agree.
            mainViewModel.shouldDisplayCreatePostFab(true)
            mainActivity.showFab()
        } else {
            mainViewModel.shouldDisplayCreatePostFab(false)
            mainActivity.hideFab()
        }

        // adjust bottom bar visibility
        if (mainNavBehavior.isBottomBarAllowedForDestinationId(navDestinationId))
            mainActivity.showBottomBar()
        else mainActivity.hideBottomBar()
    }

    override fun onBackPressed(): Boolean {
        // Back is handled only while this holder's tab is the activity's current tab. Any other
        // tab returns false, so the press passes to another handler.
        return if ((activity as? MainActivity)?.currentTab == mainTab) {
            this.findNavHostFragment()?.let {
                handleBackPressOnNavHostFragment(it)
            } ?: false
        } else false
    }

    /**
     * This will handle back presses on the navHostFragment that lives in this fragment.
     * If the current child is not a root fragment, it gets a chance to handle the back press
     * itself; otherwise navigateUp is attempted
     * @return true for if it handled it or false if it wants someone else to handle it
     */
    private fun handleBackPressOnNavHostFragment(navHostFragment: NavHostFragment): Boolean {
        navHostFragment.let {
            var currentFragment: Fragment? = null
            it.childFragmentManager.let { cfm ->
                if (cfm.fragments.isNotEmpty())
                    // The last fragment in the child manager is taken as the one on screen. An
                    // empty list leaves this null, and the function returns false.
                    currentFragment = cfm.fragments.last()
            }

            // make sure we only deal with non root fragments
            currentFragment?.let { frag ->
                when {
                    // A root fragment returns false so that back goes to the activity instead of
                    // being consumed inside the tab.
                    mainNavBehavior.isRootFragment(frag) -> {
                        return false
                    }
                    // if we have an overriding fragment, see if it wants to do anything with
                    // onBackPressed
                    frag is BackPressCallback && frag.onBackPressed() == true -> {
                        return true
                    }
                    else -> {
                        // call system back, i.e. navigateUp
                        return NavHostFragment.findNavController(frag).navigateUp()
                    }
                }
            } ?: return false
        }
    }
}
