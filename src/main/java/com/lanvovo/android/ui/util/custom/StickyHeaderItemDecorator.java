/*
 * ItemDecoration that draws one header view holder over a RecyclerView, bound to whichever section
 * is at the top. attachToRecyclerView must be called first: it creates the holder, schedules its
 * one-time measure and layout, and registers the decoration. On each frame onDrawOver finds the
 * top visible position and the child under the header's bottom edge. It asks the callbacks for
 * their header positions, rebinds the holder, and then draws it at the top or pushed upward by the
 * next section. Reversed mode, for lists where only date-separator rows count, changes which child
 * and which conditions are used.
 */
package com.lanvovo.android.ui.util.custom;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;

public abstract class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {

    public final StickyCallbacks callbacks;

    /**
     * Set only through attachToRecyclerView. onDrawOver reads the adapter count from this field,
     * so drawing needs it attached.
     */
    public RecyclerView recyclerView;

    public RecyclerView.ViewHolder currentStickyHolder;
    /**
     * Starts as NO_POSITION so the first valid header position is always recorded.
     */
    public int currentStickyPosition = RecyclerView.NO_POSITION;

    /**
     * Fallback for frames where no child straddles the header's bottom edge.
     */
    public View lastViewOverlappedByHeader = null;
    /**
     * False makes onDrawOver draw nothing while the decoration stays registered.
     */
    public boolean drawDecoration = true;

    public StickyHeaderItemDecorator(StickyCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Skips re-attaching to the same list, which would otherwise add the decoration twice.
        if (this.recyclerView == recyclerView) {
            return; // nothing to do
        }
        if (this.recyclerView != null) {
            destroyCallbacks(this.recyclerView);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // One holder per attach. Its view is never added to the hierarchy; it is only drawn
            // onto the canvas.
            currentStickyHolder = callbacks.onCreateHeaderViewHolder(recyclerView);
            fixLayoutSize();
            setupCallbacks();
        }
    }

    private void setupCallbacks() {
        recyclerView.addItemDecoration(this);
    }

    public void destroyCallbacks(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(c, recyclerView, state);
        if(!drawDecoration) return;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Reversed mode casts to LinearLayoutManager. It draws no header while the first item is
        // fully visible or the last item is visible.
        if (callbacks.isReversed()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
                    linearLayoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount())
                return;
        }

        int topChildPosition = RecyclerView.NO_POSITION;
        if(layoutManager instanceof LinearLayoutManager) {
            // In a reversed list the screen's top shows the highest visible position, so the last
            // visible one is taken.
            if(callbacks.isReversed()) topChildPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            else  topChildPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            View topChildAux;
            if(callbacks.isReversed()) topChildAux = recyclerView.getChildAt(this.recyclerView.getAdapter().getItemCount() - 1);
            else  topChildAux = recyclerView.getChildAt(0);
            if(topChildAux != null) {
                topChildPosition = recyclerView.getChildAdapterPosition(topChildAux);
            }
        }
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The header is laid out at y=0, so its bottom equals its height and marks the contact
        // line.
        View childInContact = getChildInContact(recyclerView, currentStickyHolder.itemView.getBottom());
        if (childInContact == null) {
            if (lastViewOverlappedByHeader != null) {
                childInContact = lastViewOverlappedByHeader;
            } else {
                if (callbacks.isReversed()) {
                    childInContact = recyclerView.getChildAt(0);
                } else {
                    childInContact = layoutManager.findViewByPosition(topChildPosition);
                }
            }
        }
        lastViewOverlappedByHeader = childInContact;

        int childInPos = recyclerView.getChildAdapterPosition(childInContact);

        int headerPosition;
        int contactHeaderPosition;
        // Non-reversed mode uses childInPos > 0. Reversed mode uses a valid position inside the
        // adapter's range.
        boolean isChatDecorator = isChatDecorator(childInPos < this.recyclerView.getAdapter().getItemCount() && childInPos != RecyclerView.NO_POSITION,childInPos > 0 );

        if(isChatDecorator) {
            if (childInPos == 0) {
                headerPosition = callbacks.getHeaderPositionForItem(childInPos);
                contactHeaderPosition = callbacks.getHeaderPositionForItem(childInPos);
            } else {
                // Compares the header above the contact child with the contact child's own header.
                // These differ when the contact child starts a new section.
                headerPosition = callbacks.getHeaderPositionForItem(childInPos - 1);
                contactHeaderPosition = callbacks.getHeaderPositionForItem(childInPos);
            }
        } else {
            headerPosition = callbacks.getHeaderPositionForItem(topChildPosition);
            contactHeaderPosition = headerPosition;
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Non-reversed mode moves the header only when the two header positions differ. Reversed
        // mode always allows the move.
        isChatDecorator = isChatDecorator(true, headerPosition != contactHeaderPosition);

        // Binds the header for the top child, not the contact child.
        updateStickyHeader(topChildPosition);
        if (shouldMoveHeader(childInContact) && isChatDecorator) {
            moveHeader(c, childInContact);
        } else {
            drawHeader(c);
        }
    }

    /**
     * True when the child's top lies between 0 and its own height. Top 30 with height 48 gives
     * dy=-18, so true; top 60 gives 12, so false.
     */
    public final boolean shouldMoveHeader(View childInContact) {
        int dy = childInContact.getTop() - childInContact.getHeight();
        return childInContact.getTop() >= 0 && dy <= 0;
    }

    /**
     * Rebinds on every call with a valid position; only a changed position is recorded.
     */
    public final void updateStickyHeader(int childPos) {
        int headerPosition = callbacks.getHeaderPositionForItem(childPos);
        if (headerPosition != currentStickyPosition && headerPosition != RecyclerView.NO_POSITION) {
            callbacks.onBindHeaderViewHolder(currentStickyHolder, headerPosition);
            currentStickyPosition = headerPosition;
        } else if (headerPosition != RecyclerView.NO_POSITION) {
            callbacks.onBindHeaderViewHolder(currentStickyHolder, headerPosition);
        }
    }

    public final void drawHeader(Canvas c) {
        c.save();
        c.translate(0, 0);
        currentStickyHolder.itemView.draw(c);
        c.restore();
    }

    public final void moveHeader(Canvas c, View firstChild) {
        c.save();
        // With top 30 and height 48 this translates by -18, sliding the header up as the next
        // section arrives.
        c.translate(0, firstChild.getTop() - firstChild.getHeight());
        currentStickyHolder.itemView.draw(c);
        c.restore();
    }

    /**
     * Takes the first child whose span holds contactPoint, top inclusive and bottom exclusive. In
     * reversed mode only date-separator rows qualify, and it returns null if no child matches.
     */
    public final View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint &&
                    (!callbacks.isReversed() || isChildInstanceOfDateSeparator(child))) {

                childInContact = child;
                break;
            }
        }
        return childInContact;
    }

    public final boolean isChatDecorator(boolean conditionReverser, boolean conditionNotReverser) {
        // Picks the second argument in normal mode and the first in reversed mode.
        return !callbacks.isReversed() ? conditionNotReverser : conditionReverser;
    }

    public final boolean isChildInstanceOfDateSeparator(View child) {
        // findViewById also matches the child itself if it carries that id.
        return child != null && child.findViewById(R.id.row_chat_date_separator) != null;
    }

    /**
     * Sizes the header once, on the next global layout, because the list has no width before then.
     * Width is exact to the list width minus padding, and height is unspecified. The header's
     * LayoutParams must be non-null.
     */
    public final void fixLayoutSize() {
        final ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps this a one-shot measurement.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Specs for parent (RecyclerView)
                int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);

                // Specs for children (headers)
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), currentStickyHolder.itemView.getLayoutParams().width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), currentStickyHolder.itemView.getLayoutParams().height);

                currentStickyHolder.itemView.measure(childWidthSpec, childHeightSpec);

                // Lays the header out at 0,0 so drawHeader paints it at the list's top-left.
                currentStickyHolder.itemView.layout(0, 0, currentStickyHolder.itemView.getMeasuredWidth(), currentStickyHolder.itemView.getMeasuredHeight());
            }
        });
    }

    /**
     * Supplies header positions, holders and mode. getHeaderPositionForItem returns NO_POSITION
     * when an item has no header, and onDrawOver then draws nothing.
     */
    public interface StickyCallbacks {
        /** @return the position that header view represents */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * Bind data to your header view here
         *
         * @param holder           ViewHolder to bind the data on
         * @param headerPosition represented item position of the header
         */
        void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition);

        /**
         * Create your ViewHolder for header here
         *
         * @param parent parent the ViewHolder will be attached
         */
        RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);


        /**
         * True requires a LinearLayoutManager and rows carrying R.id.row_chat_date_separator.
         */
        boolean isReversed();
    }
}
