/*
 * Pairs an optional text label with a list of items; the one-argument constructor leaves the label
 * null.
 */
package com.lanvovo.nucleus.android.model;

import java.util.List;
import java.util.Objects;

public class ItemsGroup<T> {
    private final String label;
    private final List<T> items;

    public ItemsGroup(final List<T> items) {
        this(null, items);
    }

    public ItemsGroup(final String label, final List<T> items) {
        this.label = label;
        // Stores the caller's list reference as is, so later changes to that list show through
        // getItems and alter equality.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemsGroup<?> that = (ItemsGroup<?>) o;
        // Objects.equals tolerates a null label or list on either side.
        return Objects.equals(label, that.label) &&
                Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, items);
    }
}
