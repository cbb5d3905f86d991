/*
 * Shows a spaces screen as a flat ItemData list made of headers, sections, a medical directory and
 * spacers. getItemViewType classifies each item by its data class and, for sections, by the style
 * field. onCreateViewHolder inflates the binding for that type and wraps it in the matching
 * holder. Square and large tiles share one holder class and one binding, and the style value is
 * passed again as a constructor argument. ListAdapter diffs new lists with ItemDataDiffCallback
 * before rows are rebound through bindWith.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.cases.adapters.viewholders.HeaderViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowSpacesAssociationHeaderViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowSpacesMedicalDirectoryViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowSpacesSectionBodyViewHolder
import com.lanvovo.android.cases.models.Header
import com.lanvovo.android.cases.models.MedicalDirectory
import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.databinding.RowSpacesAssociationHeaderBinding
import com.lanvovo.android.databinding.RowSpacesMedicalDirectoryBinding
import com.lanvovo.android.databinding.RowSpacesSectionBodyBinding
import com.lanvovo.android.databinding.RowSpacesWallgroupHeaderBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.adapters.viewholders.SpacerViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.protocol.nano.SpacesProto

internal class SpacesAdapter(
  private val fragment: Fragment,
) :
  ListAdapter<ItemData, BindableViewHolder<Any>>(
    ItemDataDiffCallback
  ) {

  /**
   * View types are enum ordinals on both sides, so HEADER is 0, SQUARE_TILE 1 and LARGE_TILE 2.
   * Renaming a constant is harmless, but each new constant needs matching branches in both
   * methods.
   */
  enum class ViewType {
    HEADER,
    SQUARE_TILE,
    LARGE_TILE,
    ASSOCIATION,
    SPACER,
    DESCRIPTION,
    MEDICAL_DIRECTORY,
  }

  @Suppress("UNCHECKED_CAST")
  override fun onBindViewHolder(holder: BindableViewHolder<Any>, position: Int) {
    // A ListAdapter item is never a paging placeholder, so getItem is non-null here, unlike in the
    // paged adapter.
    holder.bindWith(getItem(position).data)
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)

    // For example, a section with style 1 yields LARGE_TILE with ordinal 2. onCreateViewHolder
    // then builds RowSpacesSectionBodyViewHolder with 1 as its last argument.
    return when (val itemData = item.data) {
      is Header -> ViewType.HEADER.ordinal
      // Section style: 0 square tiles, 1 large tiles, 2 association
      is SpacesProto.SpacesResponse.SpacesSection -> when (itemData.style) {
        0 -> ViewType.SQUARE_TILE.ordinal
        1 -> ViewType.LARGE_TILE.ordinal
        // Style 2 gets the association header holder instead of the section-body holder. The
        // section object is still handed to it at bind.
        2 -> ViewType.ASSOCIATION.ordinal
        else -> throw IllegalArgumentException("Invalid item data style: ${itemData.style}")
      }
      is MedicalDirectory -> ViewType.MEDICAL_DIRECTORY.ordinal
      is Spacer -> ViewType.SPACER.ordinal
      else -> throw IllegalArgumentException("Unsupported View Type for $item")
    }
  }

  /**
   * Each branch inflates its binding without attaching it to the parent. RecyclerView adds the row
   * view itself.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BindableViewHolder<Any> {
    return when (viewType) {
      ViewType.HEADER.ordinal -> HeaderViewHolder(
        fragment,
        RowSpacesWallgroupHeaderBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      ViewType.ASSOCIATION.ordinal -> RowSpacesAssociationHeaderViewHolder(
        fragment,
        RowSpacesAssociationHeaderBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      ViewType.SPACER.ordinal -> SpacerViewHolder(
        fragment,
        RowSpacerBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      // Square and large tiles use the same binding and holder class. Only the trailing style
      // argument, 0 here and 1 below, differs, matching the section style that chose the branch.
      ViewType.SQUARE_TILE.ordinal -> RowSpacesSectionBodyViewHolder(
        fragment,
        RowSpacesSectionBodyBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        0
      )
      ViewType.LARGE_TILE.ordinal -> RowSpacesSectionBodyViewHolder(
        fragment,
        RowSpacesSectionBodyBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        1
      )
      // Items whose data is a MedicalDirectory reach this holder, which takes no style argument.
      ViewType.MEDICAL_DIRECTORY.ordinal -> RowSpacesMedicalDirectoryViewHolder(
        fragment,
        RowSpacesMedicalDirectoryBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
      )
      else -> throw IllegalArgumentException("Unsupported View Type $viewType")
    } as BindableViewHolder<Any>
  }
}
