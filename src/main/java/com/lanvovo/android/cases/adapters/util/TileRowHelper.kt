/*
 * Binds one tile row in a cases list: it shows or hides the mute indicator and overflow menu,
 * wires the overflow popup to mute or unmute the tile, and routes taps on the row to a navigation
 * destination. The view model comes from the host fragment, so mute requests and refreshes go
 * through state shared with that fragment. The section field must be assigned before the row is
 * tapped, because the click handler reads it. Mute results are observed on the fragment's view
 * lifecycle: success refreshes the data and an error offers a retry.
 */
package com.lanvovo.android.cases.adapters.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.TileInfo
import com.lanvovo.android.cases.data.model.toSectionDetails
import com.lanvovo.android.cases.data.model.toTileDetails
import com.lanvovo.android.cases.ui.CasesFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.performSingleClick
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.Resource.Status
import com.lanvovo.protocol.SpacesProto.TileInfo.TileType
import android.view.View
import timber.log.Timber

class TileRowHelper(
    val fragment: Fragment,
    itemView: View
) : RowHelper(itemView) {

    /**
     * Resolved lazily from the fragment's own store, so every row helper of the same fragment gets
     * the same view model instance.
     */
    val viewModel: CasesViewModel by fragment.viewModels()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var section: SpacesSection

    fun setupItemView(tileInfo: TileInfo) {
        val overflowMenu = itemView.findViewById<View>(R.id.overflow_menu)
        val muteIndicator = itemView.findViewById<View>(R.id.mute_indicator)
        val isMuted = tileInfo.muted
        // Hidden up front so that a reused row never keeps the indicator from an earlier tile; it
        // is shown again only for mutable tiles that are muted.
        muteIndicator.hide()
        if (isMutable(tileInfo)) {
            if (isMuted) muteIndicator.show() else muteIndicator.hide()
            overflowMenu.show()
            overflowMenu.setOnClickListener {
                val popup = AndroidUtils.createOverflowMenu(overflowMenu, R.menu.tile_menu)
                // isMuted is captured when the row is bound, so the menu offers the opposite of
                // the bound state until the row is bound again.
                popup.menu.findItem(R.id.mute).isVisible = !isMuted
                popup.menu.findItem(R.id.unmute).isVisible = isMuted

                popup.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.mute -> {
                            Timber.d("mute btn clicked")
                            performMute(tileInfo, true)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.unmute -> {
                            Timber.d("unmute btn clicked")
                            performMute(tileInfo, false)
                            return@setOnMenuItemClickListener true
                        }
                    }
                    // Any other menu item is reported as not handled.
                    return@setOnMenuItemClickListener false
                }
                popup.show()
            }
        } else {
            overflowMenu.hide()
        }

        configureTileClickHandler(tileInfo)
    }

    fun configureTileClickHandler(info: TileInfo) {
        itemView.setOnClickListener { view ->
            view.performSingleClick {
                // Without a network connection a snackbar is shown and nothing navigates.
                if (viewModel.checkIsNetworkOrShowErrorSnackbar(view.context)) {
                    val casesList = info.createCaseTemplate
                    val tileTitle = info.tileTitle

                    // The terms dialog is checked before the tile type, so a CREATE_CASE tile in a
                    // section with showTermsDialog opens the terms screen instead of case
                    // creation.
                    val navigation = when {
                        section.showTermsDialog -> {
                            CasesFragmentDirections.openCasesTerms(
                                sectionDetails = section.toSectionDetails(),
                                tileDetails = info.toTileDetails(),
                                analyticsContext = tileTitle,
                                createCaseTemplate = casesList,
                            )
                        }
                        info.type == TileType.CREATE_CASE -> {
                            CasesFragmentDirections.openCreateCase(
                                createCaseTemplate = casesList,
                                analyticsContext = tileTitle,
                                sectionId = section.sectionId,
                                tileId = info.tileId
                            )
                        }
                        info.type == TileType.ASSOCIATION_CONTACTS -> {
                            CasesFragmentDirections.viewNetwork(info.associationId)
                        }
                        else -> {
                            CasesFragmentDirections.openCaseList(
                                sectionId = section.sectionId,
                                tileDetails = info.toTileDetails()
                            )
                        }
                    }
                    itemView.findNavController().navigate(navigation)
                }
            }
        }
    }

    fun performMute(info: TileInfo, mute: Boolean) {
        // Each call attaches a new observer; on ERROR the retry calls this method again, which
        // sends a fresh request with the same arguments, and other statuses are ignored.
        viewModel.muteUnmuteTile(info.tileId, mute).observe(fragment.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> viewModel.refreshData()
                Status.ERROR -> itemView.showNetworkErrorSnackbar {
                    performMute(info, mute)
                }
                else -> {
                }
            }
        }
    }

    /**
     * For example, a CREATE_CASE tile returns false whatever its notMutable flag is.
     */
    fun isMutable(info: TileInfo): Boolean {
        return info.type == TileType.CASES_LIST && !info.notMutable
    }
}
