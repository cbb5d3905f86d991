/*
 * Binds an on/off setting to a SwitchCompat whose checked state is read from SharedPreferences
 * under the item's key. A click either runs the item's own listener or, by default, flips the
 * stored boolean and informs the item's checked-change listener. After binding and after each
 * default toggle, the accessibility description is rebuilt from the current checked state.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter;
import com.lanvovo.android.settings.ui.adapter.model.SwitchSettingItemInfo;

import java.util.Locale;

public class SwitchItemSettingsRowInfoViewHolder
        extends SettingsRowInfoViewHolder<SwitchSettingItemInfo> {

    public final SwitchCompat switchCompat;
    public final TextView subTitleView;

    public SwitchItemSettingsRowInfoViewHolder(OldSettingsAdapter adapter, View v) {
        super(adapter, v);
        this.switchCompat = findViewById(R.id.switchbutton);
        this.subTitleView = findViewById(R.id.subtitle);
    }

    @Override
    public void bindWith(SwitchSettingItemInfo item) {
        switchCompat.setText(item.getTitle());
        // The stored value wins over the view's previous state, so a reused holder shows the
        // correct state for the new item. The item's default is used only when the key has never
        // been written.
        switchCompat.setChecked(sharedPreferences.getBoolean(item.getKey(),
                item.getDefaultValue()));
        switchCompat.setOnClickListener(getOnClickListener(item));
        // Called after setChecked, so the on/off suffix matches the state that was just shown.
        setContentDescription(item);
        // A null or empty summary hides the subtitle, so the row collapses to the switch alone.
        if (TextUtils.isEmpty(item.getSummary())) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(item.getSummary());
        }
    }

    public View.OnClickListener getOnClickListener(SwitchSettingItemInfo item) {
        var onCheckedChangeListener = item.getOnCheckedChangeListener();
        var onClickListener = item.getOnClickListener();

        // When the item supplies its own click listener, none of the default steps run: the
        // preference is not written and the checked-change listener is not called.
        if (onClickListener == null) {
            // Default behaviour: flip the stored preference and notify the item's listener
            onClickListener = view -> {
                var key = item.getKey();
                // The new value is derived from the stored value, not from the switch. For
                // example, with the key absent and a default of true, the stored value reads as
                // true and newValue becomes false.
                var newValue = !sharedPreferences.getBoolean(key,
                        item.getDefaultValue());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads already see newValue.
                sharedPreferences.edit().putBoolean(key, newValue).apply();

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(switchCompat,
                            newValue);
                }

                // CompoundButton toggles its checked state before it calls the click listener, so
                // isChecked already reflects the new value here.
                setContentDescription(item);
            };
        }

        return onClickListener;
    }

    public final void setContentDescription(SwitchSettingItemInfo item) {
        String status;
        if (switchCompat.isChecked()) {
            status = adapter.getContext().getString(R.string.cd_on_suffix);
        } else {
            status = adapter.getContext().getString(R.string.cd_off_suffix);
        }

        // The format string receives three values in order: the row's binding-adapter position,
        // the item title, and the on/off suffix.
        String description = String.format(Locale.getDefault(),
                switchCompat.getContext().getString(R.string.cd_settings_option),
                getBindingAdapterPosition(), item.getTitle(), status);

        switchCompat.setContentDescription(description);
    }
}
