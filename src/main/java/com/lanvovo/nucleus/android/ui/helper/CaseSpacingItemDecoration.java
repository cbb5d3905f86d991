/*
 * Computes per-item spacing for a grid RecyclerView: column gaps between the items in a row, and
 * no top gap for the first row. The offsets for a middle column depend on mNeedLeftSpacing, which
 * the call for a row's first item sets. Results therefore rely on the layout asking for the items
 * of a row in order.
 */
package com.lanvovo.nucleus.android.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CaseSpacingItemDecoration extends RecyclerView.ItemDecoration
{
	public int mSizeGridSpacingPx;
	public int mGridSize;
	public boolean mNeedLeftSpacing=false;

	public CaseSpacingItemDecoration(int gridSpacingPx, int gridSize)
	{
		mSizeGridSpacingPx = gridSpacingPx;
		mGridSize = gridSize;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state)
	{
		float xpad = mSizeGridSpacingPx;

		// With a 1000 px parent, 20 px spacing and 3 columns, frameWidth is (1000 - 40) / 3 = 320
		// and padding is 333 - 320 = 13. Column 0 then gets left 0 and right 13, column 1 left 7
		// and right 7, and column 2 left 13 and right 0. An mGridSize of zero makes the integer
		// division throw.
		int frameWidth = (int)((parent.getWidth() -
				(xpad * (mGridSize-1))) / mGridSize);
		int padding = parent.getWidth() / mGridSize - frameWidth;
		int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
		if (itemPosition < mGridSize)
		{
			outRect.top = 0;
		}
		else
		{
			outRect.top = mSizeGridSpacingPx;
		}
		if (itemPosition % mGridSize == 0)
		{
			outRect.left = 0;
			outRect.right = padding;
			mNeedLeftSpacing = true;
		}
		else if ((itemPosition + 1) % mGridSize == 0)
		{
			mNeedLeftSpacing = false;
			outRect.right = 0;
			outRect.left = padding;
		}
		else if (mNeedLeftSpacing)
		{
			mNeedLeftSpacing = false;
			outRect.left =mSizeGridSpacingPx - padding;
			if ((itemPosition + 2) % mGridSize == 0)
			{
				outRect.right = mSizeGridSpacingPx - padding;
			}
			else
			{
				outRect.right = mSizeGridSpacingPx / 2;
			}
		}
		else if ((itemPosition + 2) % mGridSize == 0)
		{
			mNeedLeftSpacing = false;
			outRect.left = mSizeGridSpacingPx / 2;
			outRect.right = mSizeGridSpacingPx - padding;
		}
		else
		{
			mNeedLeftSpacing = false;
			outRect.left = mSizeGridSpacingPx / 2;
			outRect.right = mSizeGridSpacingPx / 2;
		}
		outRect.bottom = 0;
	}
}
