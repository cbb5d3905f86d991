/*
 * Binds one section header row, choosing one of three sub-layouts from the header's style. The
 * default layout shows either a count badge or an expand/collapse arrow. The compact layout has an
 * optional action button, and in the arrow layout the whole row can be tapped. Clicks either
 * report the tap to the fragment-scoped CasesViewModel or navigate through the fragment's nav
 * controller, opening the terms screen first when the section asks for it. Rows are recycled, so
 * every branch explicitly shows its own sub-layout and hides the others.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.Header
import com.lanvovo.android.cases.data.model.toTileDetails
import com.lanvovo.android.cases.ui.CasesFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
import com.lanvovo.android.databinding.RowSpacesWallgroupHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.ui.util.performSingleClick
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.StringUtils
import com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.HeaderStyle

class HeaderViewHolder(val fragment: Fragment, val binding: RowSpacesWallgroupHeaderBinding) :
    BindableViewHolder<Any?>(binding.root) {
    /**
     * Resolved lazily from the fragment, so all holders built with the same fragment share one
     * view model and its stored open/closed header state.
     */
    val viewModel: CasesViewModel by fragment.viewModels()
    /**
     * The adapter must pass a Header here; any other value, null included, makes the cast throw.
     */
    override fun bindWith(data: Any?) = bindWith(data as Header)

    /**
     * Loaded once per holder and reused on every click to rotate the expand icon.
     */
    val aniRotate: Animation =
        AnimationUtils.loadAnimation(fragment.context, R.anim.expander_rotate)

    fun bindWith(header: Header) {
        binding.root.show()
        binding.textView.text = header.sectionName
        val imageView = binding.imageView
        // Only an empty URL hides the icon; a whitespace-only URL is still passed to loadImage.
        if (header.logoUrl.isEmpty()) {
            imageView.hide()
        } else {
            imageView.show()
            imageView.loadImage(
                header.logoUrl,
                binding.imageView.context.resources.getDimensionPixelSize(R.dimen.wallgroup_header_icon_size)
            )
        }
        when (header.headerStyle) {
            HeaderStyle.DEFAULT -> {
                binding.prismaHeader.root.hide()
                binding.arrowHeader.root.hide()
                binding.wallHeader.show()
                // A positive count shows the badge in place of the expand icon: a count of 5 shows
                // the short badge text for 5 and hides the icon. A count of zero or less hides the
                // badge and shows the icon.
                if (header.count > 0) {
                    binding.indicatorHolder.show()
                    binding.indicatorView.text = StringUtils.getShortBadgeNumber(header.count)
                    binding.expandCollapseIcon.hide()
                } else {
                    binding.indicatorHolder.hide()
                    binding.expandCollapseIcon.show()
                }
                // At bind time the icon reflects the view model's stored state: the open
                // disclosure drawable when the header is not closed, the expand drawable
                // otherwise.
                binding.expandCollapseIcon.setImageResource(if (!viewModel.isHeaderClosed(header)) R.drawable.ic_disclosure_open else R.drawable.ic_expand)
                binding.wallHeader.setOnClickListener {
                    // This runs before the icon is read again, so the deferred lookup below sees
                    // whatever state this call leaves.
                    viewModel.headerClicked(header)
                    // The icon is animated only when there is no badge, since a positive count
                    // hides it.
                    if (binding.expandCollapseIcon.visibility == View.VISIBLE) {
                        binding.expandCollapseIcon.startAnimation(aniRotate)
                        // Swaps the drawable on the next animation frame, after the rotation has
                        // been started.
                        binding.expandCollapseIcon.postOnAnimation {
                            binding.expandCollapseIcon.setImageResource(if (!viewModel.isHeaderClosed(header)) R.drawable.ic_disclosure_open else R.drawable.ic_expand)
                        }
                    }
                }
            }

            HeaderStyle.COMPACT -> {
                binding.wallHeader.hide()
                binding.arrowHeader.root.hide()
                // Prismas layout
                binding.prismaHeader.root.show()
                // we only show the button if we have tile info for it
                if (header.headerButton != null) {
                    binding.prismaHeader.btnSectionHeader.show()
                } else {
                    binding.prismaHeader.btnSectionHeader.hide()
                }
                // Unlike the default style, this image is loaded without checking for an empty
                // logoUrl.
                binding.prismaHeader.imgSection.loadImage(
                    header.logoUrl,
                    binding.prismaHeader.root.context.resources.getDimensionPixelSize(R.dimen.wallgroup_header_icon_size)
                )
                binding.prismaHeader.tvSectionTitle.text = header.sectionName
                // The button text and click handling are wired only when the header carries button
                // tile info.
                header.headerButton?.let {
                    binding.prismaHeader.btnSectionHeader.text = it.tileTitle
                    binding.prismaHeader.btnSectionHeader.setOnClickListener { view ->
                        view.performSingleClick {
                            // A null or false showTermsDialog goes straight to case creation. Only
                            // true routes through the terms screen, which is given the section
                            // details, the tile details and the template.
                            val directions = if (header.sectionDetails.showTermsDialog == true) {
                                val sectionDetails = header.sectionDetails
                                val selectedTileDetails = it.toTileDetails()
                                CasesFragmentDirections.openCasesTerms(
                                    sectionDetails = sectionDetails,
                                    tileDetails = selectedTileDetails,
                                    analyticsContext = it.tileTitle,
                                    createCaseTemplate = it.createCaseTemplate
                                )
                            } else {
                                CasesFragmentDirections.openCreateCase(
                                    createCaseTemplate = it.createCaseTemplate,
                                    analyticsContext = it.tileTitle,
                                    sectionId = header.sectionId,
                                    tileId = it.tileId
                                )
                            }
                            // Navigation goes through the holder's fragment, so that fragment must
                            // be hosted in a NavHost when the click fires.
                            NavHostFragment.findNavController(fragment).navigate(directions)
                        }
                    }
                }
            }

            HeaderStyle.ARROW_WITH_SUBTITLE -> {
                binding.wallHeader.hide()
                binding.prismaHeader.root.hide()
                val arrowHeader = binding.arrowHeader
                arrowHeader.root.show()
                if (header.logoUrl.isNotBlank()) {
                    arrowHeader.imgSection.loadImage(
                        header.logoUrl,
                        binding.arrowHeader.root.context.resources.getDimensionPixelSize(R.dimen.wallgroup_header_icon_size)
                    )
                    arrowHeader.imgSection.show()
                } else {
                    arrowHeader.imgSection.hide()
                }
                // The title comes from the button tile, falling back to empty text when there is
                // no button. The section name becomes the subtitle.
                arrowHeader.tvSectionTitle.text = header.headerButton?.tileTitle ?: ""
                arrowHeader.tvSectionSubtitle.text = header.sectionName
                if (header.headerButton != null) {
                    binding.arrowHeader.root.setOnClickListener { view ->
                        view.performSingleClick {
                            // This relies on the null check above; the same button supplies the
                            // tile details, the analytics context and the template.
                            val selectedTileDetails = header.headerButton.toTileDetails()
                            val directions = if (header.sectionDetails.showTermsDialog == true) {
                                val sectionDetails = header.sectionDetails
                                CasesFragmentDirections.openCasesTerms(
                                    sectionDetails = sectionDetails,
                                    tileDetails = selectedTileDetails,
                                    analyticsContext = header.headerButton.tileTitle,
                                    createCaseTemplate = header.headerButton.createCaseTemplate
                                )
                            } else {
                                // Without terms, this style opens the case list for the section
                                // and tile, whereas the compact style opens case creation.
                                CasesFragmentDirections.openCaseList(
                                    sectionId = header.sectionId,
                                    tileDetails = selectedTileDetails
                                )
                            }
                            NavHostFragment.findNavController(fragment).navigate(directions)
                        }
                    }
                }
            }

            HeaderStyle.UNRECOGNIZED, HeaderStyle.NONE -> {
                // Hides the whole row; every bind shows binding.root first, so a recycled row
                // that once had this style is shown again for other styles.
                binding.root.hide()
            }

            else -> {
            }
        }
    }
}
