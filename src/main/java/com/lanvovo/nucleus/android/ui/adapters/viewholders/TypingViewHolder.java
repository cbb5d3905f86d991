/*
 * Holds the three dot views of a typing row, looked up by id once in the constructor and exposed
 * through getters. It extends the plain RecyclerView.ViewHolder, not BaseViewHolder, so it has no
 * bind method.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;

public class TypingViewHolder extends RecyclerView.ViewHolder {
    public View dotView1;
    public View dotView2;
    public View dotView3;

    public TypingViewHolder(View itemView) {
        super(itemView);
        dotView1 = itemView.findViewById(R.id.dotView1);
        dotView2 = itemView.findViewById(R.id.dotView2);
        dotView3 = itemView.findViewById(R.id.dotView3);
    }

    public View getDotView1() {
        return dotView1;
    }

    public View getDotView2() {
        return dotView2;
    }

    public View getDotView3() {
        return dotView3;
    }
}
