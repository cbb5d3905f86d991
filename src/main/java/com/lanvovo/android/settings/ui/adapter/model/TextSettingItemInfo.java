/*
 * A settings row holding a title and a summary; equality and hashing add the summary to whatever
 * the base class compares, so two rows with the same title but different summaries are unequal.
 */
package com.lanvovo.android.settings.ui.adapter.model;

import java.util.Objects;

/**
 * Row with a title and an optional summary (null or empty hides it).
 */
public class TextSettingItemInfo extends SettingItemInfo {

    public final String summary;

    public TextSettingItemInfo(String title, String summary) {
        super(title);
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(summary, ((TextSettingItemInfo) o).summary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), summary);
    }
}
