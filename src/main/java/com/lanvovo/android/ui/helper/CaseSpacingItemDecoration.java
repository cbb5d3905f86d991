package com.lanvovo.android.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link RecyclerView.ItemDecoration} that provides spacing
 * between grid items of a {@link RecyclerView}.
 */
public class CaseSpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int mSizeGridSpacingPx;
  public final int mGridSize;
  public boolean mNeedLeftSpacing = false;

  /**
   * --------|--------|--------|--------
   * | p 1  |  p 2   |   p 3  |  p 4  |<br />
   * --------|--------|--------|--------<br />
   *
   * @param spacing Spacing between items in Pixel
   * @param gridSize Total count of items in a row
   */
  public CaseSpacingItemDecoration(int spacing, int gridSize) {
    this.mSizeGridSpacingPx = spacing;
    this.mGridSize = gridSize;
  }

  /**
   * Assumes items fill rows of mGridSize in adapter order; with width 400, gridSize 4 and spacing
   * 12, std is 100, real is 91, space is 9.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    float width = parent.getWidth();
    float spacing = mSizeGridSpacingPx;

    // Use view width divide by grid size $mGridSize
    int stdChildWidthPx = parent.getWidth() / mGridSize;
    int realWidthPx = (int) ((width - (spacing * (mGridSize - 1))) / mGridSize);
    int space = stdChildWidthPx - realWidthPx;

    int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
    // The first row gets no top spacing; every later row gets the full spacing.
    if (pos < mGridSize) { // top edge
      outRect.top = 0;
    } else {
      outRect.top = mSizeGridSpacingPx;
    }

    // mNeedLeftSpacing carries state from the previous call, so this depends on items being
    // measured left to right within a row.
    if (pos % mGridSize == 0) { // left edge
      outRect.left = 0;
      outRect.right = space;
      mNeedLeftSpacing = true;
    } else if ((pos + 1) % mGridSize == 0) { // right edge
      mNeedLeftSpacing = false;
      outRect.right = 0;
      outRect.left = space;
    } else if (mNeedLeftSpacing) {
      mNeedLeftSpacing = false;
      outRect.left = mSizeGridSpacingPx - space;
      if ((pos + 2) % mGridSize == 0) {
        outRect.right = mSizeGridSpacingPx - space;
      } else {
        outRect.right = mSizeGridSpacingPx / 2;
      }
    } else if ((pos + 2) % mGridSize == 0) {
      mNeedLeftSpacing = false;
      outRect.left = mSizeGridSpacingPx / 2;
      outRect.right = mSizeGridSpacingPx - space;
    } else {
      mNeedLeftSpacing = false;
      outRect.left = mSizeGridSpacingPx / 2;
      outRect.right = mSizeGridSpacingPx / 2;
    }
    outRect.bottom = 0;
  }
}
