/*
 * Adds spacing around the items of a GridLayoutManager list backed by AttachmentsAdapter. It keeps
 * its own copy of each position's view type, rebuilt from the adapter on every change
 * notification. It uses that copy to give a media item top spacing only when the row above ended
 * in media. Horizontal half-gaps are dropped on the outer edges and mirrored for right-to-left
 * layouts.
 */
package com.lanvovo.android.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.ui.adapter.AttachmentsAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  public enum SimpleType {
    DATE, MEDIA, ADD_BUTTON
  }

  public final int padding;
  public final AttachmentsAdapter adapter;
  /**
   * Runs parallel to adapter positions; any adapter type other than DATE or ADD_BUTTON counts as
   * MEDIA.
   */
  public final List<SimpleType> itemViewTypes;

  public GridSpacingItemDecoration(int padding, AttachmentsAdapter adapter) {
    this.padding = padding;
    this.adapter = adapter;
    this.itemViewTypes = new ArrayList<>();
    // Every change notification rebuilds the cached types; the list is also filled once here.
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        itemViewTypes.clear();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {

          int type = adapter.getItemViewType(i);
          if (type == AttachmentsAdapter.ViewType.DATE.ordinal()) {
            itemViewTypes.add(SimpleType.DATE);
          } else if (type == AttachmentsAdapter.ViewType.ADD_BUTTON.ordinal()) {
            itemViewTypes.add(SimpleType.ADD_BUTTON);
          } else {
            itemViewTypes.add(SimpleType.MEDIA);
          }
        }
      }

      @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
      }

      @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
      }

      @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
      }

      @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
      }
    };
    adapter.registerAdapterDataObserver(observer);
    // Fills the list once now, because registering does not report the current contents.
    observer.onChanged();
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

    final int spanIndex = params.getSpanIndex();
    final int spanSize = params.getSpanSize();
    final int childAdapterPosition = parent.getChildAdapterPosition(view);

    // padding left
    if (spanIndex == 0) {
      outRect.left = 0;
    } else {
      // Two neighbours each give half the padding, so inner columns end up a full padding apart.
      outRect.left = padding / 2;
    }

    // padding right
    if (spanIndex + spanSize == columnCount) {
      outRect.right = 0;
    } else {
      outRect.right = padding / 2;
    }

    // top padding between items on 2 or more row
    if (childAdapterPosition != RecyclerView.NO_POSITION && childAdapterPosition < itemViewTypes.size()
        && itemViewTypes.get(childAdapterPosition) == SimpleType.MEDIA && childAdapterPosition - (spanIndex + 1) >= 0) {
      // childAdapterPosition - (spanIndex + 1) is the item just before this row's first cell when
      // cells span one column; for example, with 3 columns, position 7 at spanIndex 1 checks
      // position 5, the last cell of the row above.
      if (itemViewTypes.get(childAdapterPosition - (spanIndex + 1)) == SimpleType.MEDIA) {
        outRect.top = padding;
      }
    }

    // no padding bottom
    outRect.bottom = 0;

    // Swapped after all sides are set, so the edge rules above work in start and end terms.
    if (isLayoutRTL(parent)) {
      int tmp = outRect.left;
      outRect.left = outRect.right;
      outRect.right = tmp;
    }
  }

  public static boolean isLayoutRTL(RecyclerView parent) {
    return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }
}
