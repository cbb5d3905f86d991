/*
 * Base for every settings row model, holding a final title and a replaceable click listener.
 * Equality compares only the title and exact class, and setOnClickListener returns this for
 * chaining.
 */
package com.lanvovo.android.settings.ui.adapter.model;

import android.view.View;

import java.util.Objects;

public abstract class SettingItemInfo {

    public final String title;

    public View.OnClickListener onClickListener;

    public SettingItemInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public SettingItemInfo setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two subclasses with the same title are unequal, because the classes must match exactly.
        if (o == null || getClass() != o.getClass()) return false;
        SettingItemInfo that = (SettingItemInfo) o;
        // onClickListener is left out, so changing the listener never affects equals or hashCode.
        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title);
    }
}
