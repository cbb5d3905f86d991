/*
 * Maps each item's data type, and for a SpacesSection its style, to a ViewType. The ViewType's
 * ordinal serves as the RecyclerView view type, and ViewType.entries turns it back into a holder.
 * Clicks, bookmarks, joins and invites leave through the constructor's callbacks, while the
 * fragment, media control and dark-mode flag go to each holder that needs them. Every holder
 * except the spacer is bound with the item's raw data through BindableViewHolder.
 */
package com.lanvovo.android.cases.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.adapters.viewholders.HeaderViewHolder
import com.lanvovo.android.cases.adapters.viewholders.PromotionCardViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowSpacesSectionBodyViewHolder
import com.lanvovo.android.cases.data.model.Header
import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.toSectionDetails
import com.lanvovo.android.cases.list.ui.adapter.CaseListCarouselAdapter
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.CarouselCasesBinding
import com.lanvovo.android.databinding.CarouselCommonLayoutBinding
import com.lanvovo.android.databinding.CarouselNetworkEntriesBinding
import com.lanvovo.android.databinding.RowListItemHeaderBinding
import com.lanvovo.android.databinding.RowPromotionCardBinding
import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.databinding.RowSpacesSectionBodyBinding
import com.lanvovo.android.databinding.RowSpacesWallgroupHeaderBinding
import com.lanvovo.android.model.CarouselSection
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.ui.adapter.viewholder.CarouselNetworkEntriesViewHolder
import com.lanvovo.android.network.ui.adapter.viewholder.base.BaseCarouselHolder
import com.lanvovo.android.ui.adapter.viewholder.RowListItemHeaderViewHolder
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Style

/**
 * The cases tab: section headers, tile grids, case carousels, promotion cards and network
 * carousels, in the order the view model lists them; anything else takes an empty row.
 */
class CasesAdapter(
    private val fragment: CasesFragment,
    private val mediaControl: MediaControl,
    val onOpenChat: (FragmentActivity, Long, Bundle?, String?, Boolean) -> Unit,
    private val isDarkModeOn: Boolean,
    private val onBookmarkClicked: (CarouselSection, Int) -> Unit,
    private val onCaseCarouselClick: (CarouselSection, Int) -> Unit,
    private val onJoinNetworkClick: (String, String) -> LiveData<Boolean>,
    val onInviteCardClick: () -> Unit,
) : ListAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    /**
     * The ordinal is the view type in both directions, so reordering the entries renumbers the
     * types without breaking the mapping.
     */
    enum class ViewType { HEADER, LIST_HEADER, TILES, CASES_CAROUSEL, PROMOTION, NETWORKS_CAROUSEL, SPACER }

    /** A section of case headers in a horizontal list. */
    inner class CasesCarouselViewHolder(binding: CarouselCasesBinding) :
        BaseCarouselHolder<SpacesSection>(fragment, CarouselCommonLayoutBinding.bind(binding.root)) {
        /**
         * One inner adapter per carousel holder, reused when the holder is rebound to another
         * section.
         */
        private val itemAdapter = CaseListCarouselAdapter(this@CasesAdapter.fragment, mediaControl, onBookmarkClicked, onCaseCarouselClick)

        init {
            // Set once here; each later bind only submits a new list.
            recyclerView.adapter = itemAdapter
        }

        override fun bindWith(section: SpacesSection) {
            // Each case header becomes its own CarouselSection carrying the parent's section
            // details and entries context, so the click and bookmark callbacks, which receive a
            // CarouselSection, get both the section and the case.
            itemAdapter.submitList(section.entries.caseHeaderList.map {
                CarouselSection(section.toSectionDetails(), caseHeader = it, entriesContext = section.entries.entriesContext)
            })
        }
    }

    /**
     * Example: a SpacesSection styled CAROUSEL maps to CASES_CAROUSEL, ordinal 3. Any style other
     * than PROMOTION or CAROUSEL falls to TILES, and data matching no branch, null included, falls
     * to SPACER.
     */
    override fun getItemViewType(position: Int) = when (val data = getItem(position).data) {
        is Header -> ViewType.HEADER
        is ListItemHeader -> ViewType.LIST_HEADER
        is SpacesSection -> when (data.style) {
            Style.PROMOTION -> ViewType.PROMOTION
            Style.CAROUSEL -> ViewType.CASES_CAROUSEL
            else -> ViewType.TILES
        }
        is NetworkEntries -> ViewType.NETWORKS_CAROUSEL
        else -> ViewType.SPACER
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses the ordinal taken in getItemViewType.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> HeaderViewHolder(fragment, RowSpacesWallgroupHeaderBinding.inflate(inflater, parent, false))
            ViewType.LIST_HEADER -> RowListItemHeaderViewHolder(fragment, RowListItemHeaderBinding.inflate(inflater, parent, false))
            ViewType.TILES -> RowSpacesSectionBodyViewHolder(fragment, RowSpacesSectionBodyBinding.inflate(inflater, parent, false), isDarkModeOn)
            ViewType.CASES_CAROUSEL -> CasesCarouselViewHolder(CarouselCasesBinding.inflate(inflater, parent, false))
            ViewType.PROMOTION -> PromotionCardViewHolder(fragment, RowPromotionCardBinding.inflate(inflater, parent, false), isDarkModeOn)
            ViewType.NETWORKS_CAROUSEL -> CarouselNetworkEntriesViewHolder(
                fragment, CarouselNetworkEntriesBinding.inflate(inflater, parent, false)
            ) { analyticsContext, networkId -> onJoinNetworkClick(analyticsContext.toString(), networkId) }
            ViewType.SPACER -> SpacerViewHolder(RowSpacerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position).data
        // The spacer is matched first and falls back to Spacer(space = 0) when the data is not a
        // Spacer; every other bindable holder receives the data as is.
        when (holder) {
            is SpacerViewHolder -> holder.bindWith(data as? Spacer ?: Spacer(space = 0))
            is BindableViewHolder<Any?> -> holder.bindWith(data)
        }
    }
}
