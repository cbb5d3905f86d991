/*
 * Form row item that adds an optional character limit to the label and value kept by FormRowItem,
 * with equality and hashing covering that limit.
 */
package com.lanvovo.android.profile.group.ui.adapter.viewholder.util;

import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;

import java.util.Objects;

public class GroupInfoRowItem extends FormRowItem {

    public Integer maxChars;

    public GroupInfoRowItem(String label, String value) {
        super(label, value);
    }

    /**
     * Returns this so the limit can be chained straight onto the constructor.
     */
    public GroupInfoRowItem setMaxChars(Integer maxChars) {
        this.maxChars = maxChars;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a plain FormRowItem from equalling
        // this subclass, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GroupInfoRowItem rowItem = (GroupInfoRowItem) o;
        return Objects.equals(maxChars, rowItem.maxChars);
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with maxChars so items equal under equals hash alike.
        return Objects.hash(super.hashCode(), maxChars);
    }
}
