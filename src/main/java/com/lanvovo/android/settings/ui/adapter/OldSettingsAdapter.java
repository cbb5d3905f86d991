/*
 * Chooses a settings row layout and view holder from the class of each list item. getItemViewType
 * converts the item into a SettingsViewType ordinal, and onCreateViewHolder maps that ordinal back
 * to a layout and holder. Category, switch and checked infos all extend TextSettingItemInfo, so
 * their checks must come before the TextSettingItemInfo check.
 */
package com.lanvovo.android.settings.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.settings.ui.adapter.model.CategorySettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.CheckedSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SwitchSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.TextSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.viewholder.CategoryItemSettingsRowInfoViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.CheckedTextItemSettingsRowInfoViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.SwitchItemSettingsRowInfoViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.TextItemSettingsRowInfoViewHolder;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class OldSettingsAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * The ordinals are the view-type numbers, running from CHECKED_ITEM at 0 to APP_VERSION at 4,
     * so both methods rely on this order.
     */
    public enum SettingsViewType {
        CHECKED_ITEM,
        TEXT_ITEM,
        CATEGORY_ITEM,
        SWITCH_ITEM,
        APP_VERSION
    }

    public OldSettingsAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        Object info = getItem(position);

        final int type;
        // If the TextSettingItemInfo test came first, every category, switch and checked item
        // would match it and be drawn as a plain TEXT_ITEM row.
        if (info instanceof CategorySettingItemInfo) {
            type = SettingsViewType.CATEGORY_ITEM.ordinal();
        } else if (info instanceof SwitchSettingItemInfo) {
            type = SettingsViewType.SWITCH_ITEM.ordinal();
        } else if (info instanceof CheckedSettingItemInfo) {
            type = SettingsViewType.CHECKED_ITEM.ordinal();
        } else if (info instanceof TextSettingItemInfo) {
            type = SettingsViewType.TEXT_ITEM.ordinal();
        } else if (info instanceof String) {
            type = SettingsViewType.APP_VERSION.ordinal();
        } else {
            // A null item or one of any other class fails here instead of being given a default
            // row.
            throw new IllegalArgumentException("Unsupported View Type for " + info);
        }

        return type;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindableViewHolder bindableViewHolder;

        if (viewType == SettingsViewType.CATEGORY_ITEM.ordinal()) {
            bindableViewHolder = new CategoryItemSettingsRowInfoViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_settings_category, parent, false)
            );
        } else if (viewType == SettingsViewType.CHECKED_ITEM.ordinal()) {
            bindableViewHolder = new CheckedTextItemSettingsRowInfoViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_settings_checked_item, parent, false)
            );
        } else if (viewType == SettingsViewType.TEXT_ITEM.ordinal()) {
            bindableViewHolder = new TextItemSettingsRowInfoViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_settings_text, parent, false)
            );
        } else if (viewType == SettingsViewType.SWITCH_ITEM.ordinal()) {
            bindableViewHolder = new SwitchItemSettingsRowInfoViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_settings_switch, parent, false)
            );
        } else if (viewType == SettingsViewType.APP_VERSION.ordinal()) {
            // The app-version row reuses IconTextViewHolder, passing null and R.id.textView as its
            // last two arguments.
            bindableViewHolder = new IconTextViewHolder(
                    getContext(),
                    getLayoutInflater().inflate(R.layout.row_settings_app_version, parent, false),
                    null,
                    R.id.textView
            );
        } else {
            // This is reached only for a number that getItemViewType never produces.
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }

        return bindableViewHolder;
    }
}
