/*
 * Text setting row that adds an icon and an indicator, made up of a visibility flag and an amount,
 * all final and set once by the constructor. Its equality combines the parent's check with these
 * three fields.
 */
package com.lanvovo.android.settings.ui.adapter.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public class CategorySettingItemInfo extends TextSettingItemInfo {

    public final int indicatorAmount;
    public final boolean indicatorVisible;
    public final Drawable iconDrawable;

    public CategorySettingItemInfo(Drawable iconDrawable, String title, String subtitle, boolean indicatorVisible, int indicatorAmount) {
        super(title, subtitle);

        this.iconDrawable = iconDrawable;
        this.indicatorVisible = indicatorVisible;
        this.indicatorAmount = indicatorAmount;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    public int getIndicatorAmount() {
        return indicatorAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, an instance never equals a plain TextSettingItemInfo
        // or any other subclass, even when the titles match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CategorySettingItemInfo that = (CategorySettingItemInfo) o;
        return indicatorVisible == that.indicatorVisible &&
                indicatorAmount == that.indicatorAmount &&
                Objects.equals(iconDrawable, that.iconDrawable);
    }

    @Override
    public int hashCode() {
        // Mixes in the parent's hash, so objects that are equal through super.equals and these
        // fields also hash alike.
        return Objects.hash(super.hashCode(), iconDrawable, indicatorVisible, indicatorAmount);
    }
}
