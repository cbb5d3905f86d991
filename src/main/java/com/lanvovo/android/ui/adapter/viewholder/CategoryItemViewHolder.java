/*
 * Binds a CategoryItem to a row with a text label and an optional icon. The icon source is picked
 * in priority order: URL first, then resource id, then drawable; when none is set, the icon is
 * cleared and removed from layout. An optional tint colour resource colours the label, and it
 * colours the icon only when the icon comes from a resource id. The item's click listener is
 * applied to the whole row.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.tompoes.android.ui.adapter.model.CategoryItem;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.brisatra.nfc.R;

public class CategoryItemViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, CategoryItem> {

    public final TextView labelView;
    public final ImageView iconImageView;

    public CategoryItemViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        labelView = (TextView) findViewById(R.id.text);
        iconImageView = (ImageView) findViewById(R.id.icon);
    }

    @Override
    public void setupItemView(CategoryItem categoryItem) {
        labelView.setText(categoryItem.getText());

        Integer tintColorResId = categoryItem.getTintColorResId();
        if (tintColorResId != null) {
            // With a null tint the text colour is not touched here.
            labelView.setTextColor(ContextCompat.getColor(getContext(), tintColorResId));
        }

        String iconUrl = categoryItem.getIconUrl();
        // The filter is cleared before a source is chosen so a tint from an earlier binding of
        // this holder does not carry over; only the resource-id branch sets it again.
        iconImageView.clearColorFilter();

        if (!TextUtils.isEmpty(iconUrl)) {
            GlideApp.with(getActivity())
                    .load(iconUrl)
                    .into(iconImageView);
            iconImageView.setVisibility(View.VISIBLE);

        } else if (categoryItem.getIconResId() != null) {
            GlideApp.with(getActivity())
                    .load(categoryItem.getIconResId())
                    .into(iconImageView);
            iconImageView.setVisibility(View.VISIBLE);
            // The tint applies to resource icons only; URL and drawable icons keep their own
            // colours. MULTIPLY scales each pixel by the colour, so white parts of the icon take
            // the tint exactly.
            if (tintColorResId != null) {
                iconImageView.setColorFilter(
                        ContextCompat.getColor(getContext(), tintColorResId), PorterDuff.Mode.MULTIPLY);
            }

        } else if (categoryItem.getIconDrawable() != null) {
            GlideApp.with(getActivity())
                    .load(categoryItem.getIconDrawable())
                    .into(iconImageView);
            iconImageView.setVisibility(View.VISIBLE);

        } else {
            // The drawable is dropped as well as hidden, so a holder that is rebound later does
            // not keep the previous item's image.
            iconImageView.setImageDrawable(null);
            iconImageView.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so the row always reacts for the item currently
        // shown.
        itemView.setOnClickListener(categoryItem.getOnClickListener());
    }
}
