package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.view.View;

import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.FormRowItemViewHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.BindableViewHolder;

/**
 * ViewHolder that delegates setting up its views to a {@link FormRowItemViewHelper}.
 */
public class FormRowItemViewHolder extends BindableViewHolder<FormRowItem> {

    public final FormRowItemViewHelper formRowItemViewHelper;

    /**
     * The helper is attached during construction, so it is ready before the first bindWith call.
     */
    public FormRowItemViewHolder(final View itemView, FormRowItemViewHelper formRowItemViewHelper) {
        super(itemView);
        this.formRowItemViewHelper = formRowItemViewHelper;
        initHelpers();
    }

    @Override
    public void bindWith(FormRowItem item) {
        // All view setup for the row is left to the helper.
        formRowItemViewHelper.setupItemView(item);
    }

    /** Attaches the helper to this holder and its item view. */
    public void initHelpers() {
        formRowItemViewHelper.init(this, itemView);
    }
}
