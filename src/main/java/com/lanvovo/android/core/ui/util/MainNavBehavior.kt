/*
 * Decides, per main tab, which navigation destination ids turn off the bottom bar or the floating
 * action button, which ones should be dismissed on a tab switch, and which fragment is the tab's
 * root. The three id lists are filled once in the constructor from mainTab, and afterwards only
 * read by the query methods. Any tab other than CASES or NETWORK_FEED gets empty lists. On such a
 * tab every destination allows both bar and button, none is dismissed, and no fragment counts as
 * root.
 */
package com.lanvovo.android.core.ui.util

import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.util.MainTab

class MainNavBehavior(val mainTab: MainTab) {
    /**
     * Ids for which isBottomBarAllowedForDestinationId returns false. R.id.fragment_case_list is
     * absent here but present in the CASES FAB list, so the case list allows the bar but not the
     * button.
     */
    private val mainBottomBarBanList = mutableListOf<Int>()
    private val mainFabBanList = mutableListOf<Int>()
    /**
     * Ids for which shouldDismissUponTabChange returns true. fragment_cases_terms appears only in
     * the CASES set.
     */
    private val dismissableDestinationsUponTabChanged = mutableListOf<Int>()

    init {
        when (mainTab) {
            MainTab.CASES -> {
                mainBottomBarBanList.addAll(listOf(
                    R.id.fragment_filter_topic,
                    R.id.fragment_create_case_choose_topic,
                    R.id.fragment_create_case,
                    R.id.fragment_case_detail,
                    R.id.fragment_attachments_view_pager,
                    R.id.fragment_case_followup,
                    R.id.fragment_case_access_list
                ))
                mainFabBanList.addAll(listOf(
                    R.id.fragment_case_list,
                    R.id.fragment_filter_topic,
                    R.id.fragment_create_case_choose_topic,
                    R.id.fragment_create_case,
                    R.id.fragment_case_detail,
                    R.id.fragment_attachments_view_pager,
                    R.id.fragment_case_followup,
                    R.id.fragment_case_access_list
                ))
                dismissableDestinationsUponTabChanged.addAll(listOf(
                    R.id.fragment_case_followup,
                    R.id.fragment_cases_terms,
                    R.id.fragment_extra_case_followup,
                    R.id.fragment_extra_feedback_confirm_dialog
                ))
            }
            MainTab.NETWORK_FEED -> {
                mainBottomBarBanList.addAll(listOf(
                    R.id.fragment_filter_topic,
                    R.id.fragment_case_detail,
                    R.id.fragment_create_case,
                    R.id.fragment_create_case_choose_topic,
                    R.id.fragment_attachments_view_pager,
                    R.id.fragment_case_followup,
                    R.id.fragment_case_access_list,
                    R.id.fragment_choose_network_topic,
                    R.id.fragment_choose_network,
                    R.id.fragment_mute_networks
                ))
                mainFabBanList.addAll(listOf(
                    R.id.fragment_filter_topic,
                    R.id.fragment_case_detail,
                    R.id.fragment_attachments_view_pager,
                    R.id.fragment_case_followup,
                    R.id.fragment_case_access_list,
                    R.id.fragment_choose_network_topic,
                    R.id.fragment_create_case,
                    R.id.fragment_create_case_choose_topic,
                    R.id.fragment_choose_network,
                    R.id.fragment_network_detail,
                    R.id.fragment_mute_networks,
                    R.id.fragment_network_search,
                ))
                dismissableDestinationsUponTabChanged.addAll(listOf(
                    R.id.fragment_case_followup,
                    R.id.fragment_extra_case_followup,
                    R.id.fragment_extra_feedback_confirm_dialog
                ))
            }
            else -> {}
        }
    }

    /**
     * A null id counts as allowed (true). Otherwise the id is allowed only if it is not in the FAB
     * ban list. For example, fragment_network_detail gives false on NETWORK_FEED but true on
     * CASES.
     */
    fun isFabAllowedForDestinationId(destinationId: Int?): Boolean {
        return destinationId?.let {
            !mainFabBanList.contains(destinationId)
        } ?: true
    }

    /**
     * Same rule as the FAB check, but against the bottom-bar list. fragment_network_detail and
     * fragment_network_search are not in it, so on NETWORK_FEED they allow the bar while banning
     * the FAB.
     */
    fun isBottomBarAllowedForDestinationId(destinationId: Int?): Boolean {
        return destinationId?.let {
            !mainBottomBarBanList.contains(destinationId)
        } ?: true
    }

    /**
     * The default is the opposite of the two checks above. A null id gives false, so nothing is
     * dismissed when the destination is unknown.
     */
    fun shouldDismissUponTabChange(destinationId: Int?): Boolean {
        return destinationId?.let {dismissDesignationId ->
            dismissableDestinationsUponTabChanged.contains(dismissDesignationId)
        } ?: false
    }

    /**
     * Uses an is-check, so subclasses of CasesFragment or NetworkFeedListFragment also count as
     * the root.
     */
    fun isRootFragment(fragment: Fragment): Boolean{
        return when(mainTab) {
            MainTab.CASES -> fragment is CasesFragment
            MainTab.NETWORK_FEED -> fragment is NetworkFeedListFragment
            else -> false
        }
    }
}
