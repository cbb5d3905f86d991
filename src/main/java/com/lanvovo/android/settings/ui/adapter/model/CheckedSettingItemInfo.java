/*
 * Text setting row with a mutable checked state and an optional check-change listener. setChecked
 * returns this, so calls can be chained.
 */
package com.lanvovo.android.settings.ui.adapter.model;

import android.widget.CompoundButton;

import java.util.Objects;

public class CheckedSettingItemInfo extends TextSettingItemInfo {

    public boolean checked;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public CheckedSettingItemInfo(String title, String subtitle) {
        super(title, subtitle);
    }

    public CheckedSettingItemInfo setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CheckedSettingItemInfo that = (CheckedSettingItemInfo) o;
        // Because checked is part of both equals and hashCode, calling setChecked after the item
        // is stored in a hashed collection changes how it compares and hashes there.
        return checked == that.checked &&
                Objects.equals(onCheckedChangeListener, that.onCheckedChangeListener);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), checked, onCheckedChangeListener);
    }
}
