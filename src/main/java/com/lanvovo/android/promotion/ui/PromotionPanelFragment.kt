/*
 * Shows a promotion as a swipeable set of panels with a call-to-action button, reading the
 * Promotion parcelled into the hosting activity's intent. onViewCreated loads that promotion
 * first, because the toolbar, pager and button setup all read it. The pager setup registers a page
 * callback that logs an analytics event on each page selection. A button tap opens the promotion's
 * link in the app and logs a second event for the panel currently shown. Both events send the
 * promotion id and the current panel index.
 */
package com.lanvovo.android.promotion.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentPromotionPanelBinding
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.promotion.data.model.PromotionPanel
import com.lanvovo.android.ui.adapter.PanelViewPagerAdapter
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.getTabNumber
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openInAppLink
import com.lanvovo.protocol.AnalyticsProtos

class PromotionPanelFragment : Fragment() {

    /**
     * Lateinit, so any setup method called before onViewCreated assigns it throws.
     */
    private lateinit var promotion: Promotion
    /**
     * Stays null when there are no panels, because no callback is registered then.
     */
    private var viewPagerChangeListener: ViewPager2.OnPageChangeCallback? = null

    private var _binding: FragmentPromotionPanelBinding? = null
    /**
     * Throws if read while _binding is null, such as before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromotionPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hosting activity must be started with a Parcelable "promotion" extra, otherwise this
        // throws IllegalArgumentException.
        promotion = requireActivity().intent.getParcelableExtra("promotion") ?: throw IllegalArgumentException("Promotion data missing")
        setupToolbar()
        setupPromotionPanelsViewPager(promotion.panels)
        setupPanelButton()
    }

    private fun setupToolbar() {
        // Assumes the host is an AppCompatActivity; the cast throws otherwise.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_charcoal)
    }

    /**
     * With an empty list the pager is hidden and no adapter or callback is set up.
     */
    fun setupPromotionPanelsViewPager(panels: List<PromotionPanel>) {
        if (panels.isNotEmpty()) {
            val adapter = PanelViewPagerAdapter(promotion.promotionId)
            adapter.submitList(panels)
            binding.panelsViewPager.adapter = adapter

            viewPagerChangeListener = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The panel index goes in intParam, so selecting the third panel logs 2. The
                    // tab number falls back to 0 here, unlike the chats-tab fallback in
                    // followTheLink.
                    AnalyticsProtos.Analytics.UserAnalytic.Type.PROMOTION_PANEL_VIEW.logEvent(
                        requireContext(),
                        intParam = binding.panelsViewPager.currentItem.toLong(),
                        doubleParam = (promotion.mainTab?.getTabNumber() ?: 0).toDouble(),
                        stringParam = promotion.promotionId
                    )
                }
            }
            binding.panelsViewPager.registerOnPageChangeCallback(viewPagerChangeListener!!)

            // Page dots appear only when there is something to swipe between: two or more panels
            // show them, and a single panel hides them.
            if (panels.size > 1) {
                binding.dots.setViewPager2(binding.panelsViewPager)
                binding.dots.show()
            } else {
                binding.dots.hide()
            }
        } else {
            binding.panelsViewPager.hide()
        }
    }

    fun setupPanelButton() {
        // TextUtils.isEmpty is true for both null and "", and either one hides the button.
        if (!TextUtils.isEmpty(promotion.panelButton.text)) {
            binding.btnPanelCta.also {
                it.text = promotion.panelButton.text
                it.setOnClickListener { followTheLink() }
                it.show()
            }
        } else {
            binding.btnPanelCta.hide()
        }
    }

    fun followTheLink() {
        val actionUrl = promotion.panelButton.actionUrl
        // The URL is handed to openInAppLink with "promotion" as its source, before the action is
        // logged.
        val uri = Uri.parse(actionUrl)
        val activity = requireActivity()
        activity.openInAppLink(uri, "promotion")
        val promotionId = promotion.promotionId
        // Falls back to the chats tab when the promotion has no tab of its own
        val mainTabNumber = (promotion.mainTab?.getTabNumber() ?: MainTab.CHATS.getTabNumber()!!).toDouble()
        // Records which panel was visible when the button was tapped, such as 0 for the first.
        val panelId = binding.panelsViewPager.currentItem.toLong()
        AnalyticsProtos.Analytics.UserAnalytic.Type.PANEL_ACTION.logEvent(
            activity,
            intParam = panelId,
            doubleParam = mainTabNumber,
            stringParam = promotionId
        )
    }

    override fun onDestroy() {
        // Removes the callback added in setupPromotionPanelsViewPager, if one was added.
        viewPagerChangeListener?.let { binding.panelsViewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }
}
