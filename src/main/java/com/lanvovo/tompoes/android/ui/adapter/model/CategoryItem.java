/*
 * Model for one category row: text, a click listener, an optional drawable icon and an optional
 * tint resource id. Both constructors leave iconUrl and iconResId null, and those fields are
 * final, so their getters return null for every instance.
 */
package com.lanvovo.tompoes.android.ui.adapter.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

public class CategoryItem{
    public final Drawable iconDrawable;
    public final String iconUrl;
    public final Integer iconResId;
    public final CharSequence text;
    public final View.OnClickListener onClickListener;

    /**
     * The only mutable field; it is set after construction through the chaining setter below and
     * takes part in equality.
     */
    public Integer tintColorResId;

    public CategoryItem(CharSequence text, View.OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
        this.iconDrawable = null;
        this.iconUrl = null;
        this.iconResId = null;
    }

    public CategoryItem(Drawable iconDrawable, CharSequence text, View.OnClickListener onClickListener) {
        this.iconDrawable = iconDrawable;
        this.text = text;
        this.onClickListener = onClickListener;

        this.iconUrl = null;
        this.iconResId = null;
    }

    public CharSequence getText() {
        return text;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
    
    public Integer getTintColorResId() {
        return tintColorResId;
    }

    /**
     * Returns this so the tint can be chained onto the constructor call.
     */
    public CategoryItem setTintColorResId(Integer tintColorResId) {
        this.tintColorResId = tintColorResId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CategoryItem.class != o.getClass()) {
            return false;
        }

        CategoryItem that = (CategoryItem) o;
        // Equality leaves out onClickListener, so two items with the same icon, text and tint are
        // equal even when their click actions differ; hashCode uses the same fields to stay
        // consistent.
        return Objects.equals(iconDrawable, that.iconDrawable) && Objects.equals(iconUrl, that.iconUrl) && Objects.equals(iconResId, that.iconResId) && Objects.equals(text, that.text) && Objects.equals(tintColorResId, that.tintColorResId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconDrawable, iconUrl, iconResId, text, tintColorResId);
    }
}
