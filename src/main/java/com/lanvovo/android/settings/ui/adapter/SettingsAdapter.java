/*
 * Drives a settings list that mixes several item classes in one adapter. getItemViewType maps each
 * item's runtime class to the ordinal of a SettingsViewType, and onCreateViewHolder turns that
 * ordinal back into a view holder with its matching row layout. The two methods must stay in step:
 * a row type added to one but not the other throws IllegalArgumentException. Plain String items
 * become the app version row.
 */
package com.lanvovo.android.settings.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.settings.ui.adapter.model.CategorySettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SwitchSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.TextSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.viewholder.CategoryItemSettingsRowInfoViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.SwitchItemSettingsRowInfoViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.TextItemSettingsRowInfoViewHolder;
import com.lanvovo.tompoes.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;

public class SettingsAdapter extends BaseTypedRecyclerViewAdapter<Object> {

  public SettingsAdapter(final Fragment fragment) {
    super(fragment);
  }

  @Override
  public int getItemViewType(final int position) {
    // Checks run in this order, so an item matching more than one class gets the first type that
    // fits; an item of any other class, such as an Integer, throws instead of getting a fallback
    // row.
    final Object item = getItem(position);
    if (item instanceof CategorySettingItemInfo) {
      return SettingsViewType.CATEGORY_ITEM.ordinal();
    } else if (item instanceof SwitchSettingItemInfo) {
      return SettingsViewType.SWITCH_ITEM.ordinal();
    } else if (item instanceof TextSettingItemInfo) {
      return SettingsViewType.TEXT_ITEM.ordinal();
    } else if (item instanceof String) {
      return SettingsViewType.APP_VERSION.ordinal();
    }
    throw new IllegalArgumentException("Unsupported View Type for " + item);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
    final BaseViewHolder baseViewHolder;
    // Compares against ordinals rather than constants because RecyclerView passes the view type as
    // an int.
    if (viewType == SettingsViewType.CATEGORY_ITEM.ordinal()) {
      baseViewHolder = new CategoryItemSettingsRowInfoViewHolder(this,
          getLayoutInflater().inflate(R.layout.row_settings_category, viewGroup, false));
    } else if (viewType == SettingsViewType.TEXT_ITEM.ordinal()) {
      baseViewHolder = new TextItemSettingsRowInfoViewHolder(this,
          getLayoutInflater().inflate(R.layout.row_settings_text, viewGroup, false));
    } else if (viewType == SettingsViewType.SWITCH_ITEM.ordinal()) {
      baseViewHolder = new SwitchItemSettingsRowInfoViewHolder(this,
          getLayoutInflater().inflate(R.layout.row_settings_switch, viewGroup, false));
    } else if (viewType == SettingsViewType.APP_VERSION.ordinal()) {
      // The version row shows a String item in the view with id row_settings_app_version_text.
      baseViewHolder = new IconTextViewHolder<String>(this,
          getLayoutInflater().inflate(R.layout.row_settings_app_version, viewGroup, false), null,
          R.id.row_settings_app_version_text);
    } else {
      throw new IllegalArgumentException("Unsupported View Type: " + viewType);
    }
    return baseViewHolder;
  }

  /**
   * Enumeration representing the different types of rows in the settings adapter.
   */
  public enum SettingsViewType {
    /**
     * Ordinals are the view-type ints, so TEXT_ITEM is 0 and APP_VERSION is 3; reordering the
     * constants changes those numbers, but both methods read them from this enum.
     */
    TEXT_ITEM,
    CATEGORY_ITEM,
    SWITCH_ITEM,
    APP_VERSION
  }

}
