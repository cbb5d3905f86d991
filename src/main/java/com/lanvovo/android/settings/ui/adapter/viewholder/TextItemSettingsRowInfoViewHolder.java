/*
 * Binds a plain settings row: a title, a subtitle shown only when the summary has text, and a
 * click listener taken from the item.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter;
import com.lanvovo.android.settings.ui.adapter.model.TextSettingItemInfo;

public class TextItemSettingsRowInfoViewHolder
        extends SettingsRowInfoViewHolder<TextSettingItemInfo> {

    public final TextView titleView;
    public final TextView subTitleView;

    public TextItemSettingsRowInfoViewHolder(OldSettingsAdapter adapter, View v) {
        super(adapter, v);
        this.titleView = findViewById(R.id.title);
        this.subTitleView = findViewById(R.id.subtitle);
    }

    @Override
    public void bindWith(TextSettingItemInfo item) {
        titleView.setText(item.getTitle());
        String subTitle = item.getSummary();

        // A null or empty summary hides the subtitle, so single-line rows carry no empty text
        // view.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        // Replaced on every bind so that a reused view does not keep the click behaviour of the
        // previous row.
        itemView.setOnClickListener(item.getOnClickListener());
    }
}
