/*
 * Draws a Spacer as a blank coloured strip. Its height is the spacer's space value multiplied by
 * the screen density to get pixels. Each bind sets the height first and then the background
 * colour.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

@Deprecated
public class OldSpacerViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Spacer> {

    public final View spaceView;

    public OldSpacerViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        spaceView = findViewById(R.id.view);
    }

    @Override
    public void setupItemView(Spacer spacer) {
        // The cast requires the spacer view's parent to be a FrameLayout; any other parent layout
        // type would throw a ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) spaceView.getLayoutParams();
        layoutParams.height = calculateSpaceHeight(spacer);
        spaceView.setLayoutParams(layoutParams);
        spaceView.setBackgroundColor(spacer.getColor());
    }

    public int calculateSpaceHeight(Spacer spacer) {
        Resources r = getResources();
        float scale = r.getDisplayMetrics().density;
        // Scales by density and truncates. For example, a space of 8 at density 2.0 gives 16 px,
        // and a space of 5 at density 1.5 gives 7.5, which the cast cuts to 7.
        return (int) (spacer.getSpace() * scale);
    }
}
