/*
 * Fills one settings row that leads to a category: a required title, plus an optional subtitle and
 * icon that are used only when the layout has them, and a numeric badge. The shared preferences
 * and adapter come from SettingsRowInfoViewHolder; this holder only reads from the item. Every
 * view is reset on each bind, because holders are reused across rows.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter;
import com.lanvovo.android.settings.ui.adapter.model.CategorySettingItemInfo;

public class CategoryItemSettingsRowInfoViewHolder
        extends SettingsRowInfoViewHolder<CategorySettingItemInfo> {

    public final TextView titleView;
    public final TextView subTitleView;
    public final ImageView imageView;
    public final View indicatorHolderView;
    public final TextView indicatorView;

    public CategoryItemSettingsRowInfoViewHolder(OldSettingsAdapter adapter, View v) {
        super(adapter, v);
        this.titleView = findViewById(R.id.title);
        this.subTitleView = findViewById(R.id.subtitle);
        this.imageView = findViewById(R.id.image);
        this.indicatorHolderView = findViewById(R.id.indicator_holder);
        this.indicatorView = findViewById(R.id.indicator_view);
    }

    @Override
    public void bindWith(CategorySettingItemInfo item) {
        titleView.setText(item.getTitle());
        // The subtitle and icon views may be missing from the layout, so findViewById can return
        // null for them. They are skipped rather than dereferenced.
        if (subTitleView != null) {
            subTitleView.setText(item.getSummary());
        }

        if (imageView != null) {
            Drawable imageDrawable = item.getIconDrawable();

            if (imageDrawable != null) {
                imageView.setImageDrawable(imageDrawable);
                imageView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a row without an icon gives up the icon's space
                // instead of leaving a blank gap.
                imageView.setVisibility(View.GONE);
            }
        }

        // The badge views are not null-checked, so any layout used with this holder must contain
        // both indicator_holder and indicator_view.
        if (item.isIndicatorVisible()) {
            indicatorHolderView.setVisibility(View.VISIBLE);
            // The amount is shown as its decimal text, so an amount of 3 displays as "3".
            indicatorView.setText(String.valueOf(item.getIndicatorAmount()));
        } else {
            indicatorHolderView.setVisibility(View.GONE);
        }

        // Set on every bind so that the listener of a row that was bound earlier does not stay on
        // a reused view.
        itemView.setOnClickListener(item.getOnClickListener());
    }
}
