/*
 * Text setting row with a preference key, a default on/off value and an optional check-change
 * listener. The setters return this, so calls can be chained after the constructor, which takes
 * the key, title and subtitle.
 */
package com.lanvovo.android.settings.ui.adapter.model;

import android.widget.CompoundButton;

import java.util.Objects;

public class SwitchSettingItemInfo extends TextSettingItemInfo {

    public final String key;
    /**
     * A primitive, so it is false until setDefaultValue is called.
     */
    public boolean defaultValue;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public SwitchSettingItemInfo(String key, String title, String subtitle) {
        super(title, subtitle);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public SwitchSettingItemInfo setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getDefaultValue() {
        return defaultValue;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    /**
     * The return type is SwitchSettingItemInfo, so further switch-specific setters can be chained
     * after this call.
     */
    public SwitchSettingItemInfo setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SwitchSettingItemInfo that = (SwitchSettingItemInfo) o;
        // The key, default value and listener must all match on top of the parent's check, so two
        // rows with the same title but different keys are unequal.
        return defaultValue == that.defaultValue &&
                Objects.equals(key, that.key) &&
                Objects.equals(onCheckedChangeListener, that.onCheckedChangeListener);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), key, defaultValue, onCheckedChangeListener);
    }
}
