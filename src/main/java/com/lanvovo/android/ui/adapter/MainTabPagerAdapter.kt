/*
 * Supplies ViewPager2 with one fragment per enabled main tab and uses each tab's tabId as the
 * stable item id. setEnabledTabs diffs the incoming list against the current one, replaces the
 * list, drops cached fragments for removed tabs, and then dispatches the changes. createFragment
 * fills a tabId-keyed cache, and getFragmentForTab reads from it.
 */
package com.lanvovo.android.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.ui.fragment.WrapperFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.logAndThrow
import timber.log.Timber

class MainTabPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Backing list for tabs, which positions index into. Only setEnabledTabs changes it.
     */
    private val _tabs: MutableList<MainTab> = mutableListOf()

    val tabs: List<MainTab>
        get() = _tabs

    /**
     * Keyed by tabId, not by adapter position; an entry is replaced only when createFragment runs
     * again for that tab.
     */
    private val fragments = HashMap<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // CASES and NETWORK_FEED share one holder fragment class, which learns its tab from the
        // tab_name argument. CHATS and PROFILE are wrapped, so getFragmentForTab returns null for
        // them.
        val fragment = when (tab) {
            MainTab.CHATS -> WrapperFragment.newInstance(ChatsFragment())
            MainTab.CASES,
            MainTab.NETWORK_FEED -> MainTabHolderFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_name", tab.name)
                }
            }
            MainTab.PROFILE -> WrapperFragment.newInstance(MyProfileFragment())
        }
        Timber.d("fragment for position $position: $fragment")
        fragments[tab.tabId] = fragment
        return fragment
    }

    fun setEnabledTabs(list: List<MainTab>) {
        // calculateDiff runs here while tabs still holds the old entries. Because tabs returns the
        // same list object as _tabs, clearing first would diff an empty list.
        val diffResult = DiffUtil.calculateDiff(
            MainTabDiffUtilCallback(
                tabs,
                list
            )
        )
        _tabs.clear()
        _tabs.addAll(list)
        // Removes cached fragments whose tab is no longer enabled, so getFragmentForTab then
        // returns null for those tabs.
        fragments.keys.retainAll(list.map { it.tabId }.toSet())
        // Dispatching only after _tabs holds the new list means getItemCount and getItemId already
        // report the new tabs when ViewPager2 reacts.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * FragmentStateAdapter pairs this with getItemId to decide which fragments to keep. Because
     * ids are tabIds, a tab keeps its fragment when its position moves.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.tabId == itemId.toInt() }
    }

    fun getTabForPosition(position: Int) = tabs[position]

    override fun getItemId(position: Int): Long {
        return getTabForPosition(position).tabId.toLong()
    }

    fun indexOf(tab: MainTab) = tabs.indexOf(tab)

    override fun getItemCount() = tabs.size

    /**
     * Returns null if:
     * -the tab is not initialized -OR-
     * -the tab is a WrapperFragment
     */
    fun getFragmentForTab(targetTab: MainTab): Fragment? {
        return try {
            // A tab with no cached fragment finds no entry and yields null.
            fragments[targetTab.tabId].let {
                // wrapper tabs don't expose their fragment
                if (it is WrapperFragment) {
                    null
                } else {
                    it
                }
            }
        } catch (e: Exception) {
            e.logAndThrow("error fetching getFragmentForTab() for tab: $targetTab with the set of tabs: $tabs")
            null
        }
    }
}
