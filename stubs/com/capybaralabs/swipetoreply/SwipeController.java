// Stand-in for SwipeToReply (com.capybaralabs:swipetoreply), which the registry does not serve: an
// ItemTouchHelper callback that reports a swipe to the right as a reply to that position and puts the
// row back; only the members the app calls.
package com.capybaralabs.swipetoreply;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeController extends ItemTouchHelper.Callback {
    private final ISwipeControllerActions swipeControllerActions;

    public SwipeController(Context context, ISwipeControllerActions swipeControllerActions) {
        // The context goes unused in this stub, which draws no reply icon while swiping.
        this.swipeControllerActions = swipeControllerActions;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        swipeControllerActions.showReplyUI(position);
    }
}
