/*
 * Turns a user's association item, carried as a Pair of the protobuf item and its item id, into
 * display text for a form row, and holds an optional label constraint for the row. Multi-value
 * dropdowns show their selected fixed values joined together, other multi-value items show all
 * their values, and single-value items show only their first value. The constraint also takes part
 * in equals and hashCode.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.util;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.LabelConstraints;
import com.lanvovo.protocol.ContactsProto;

import java.util.List;
import java.util.Objects;

public class AssociationFormRowItem extends FormRowItem {
    public LabelConstraints labelConstraints;

    public AssociationFormRowItem(String labelText, String hintText) {
        super(labelText, hintText);
    }

    /**
     * Returns this so the setter can be chained.
     */
    public AssociationFormRowItem setLabelConstraints(LabelConstraints constraints) {
        this.labelConstraints = constraints;
        return this;
    }

    @Nullable
    public LabelConstraints getLabelConstraints() {
        return labelConstraints;
    }

    @Override
    public String valueAsString(Object value) {
        // Raw cast into the typed overload. A value that is not a Pair throws ClassCastException
        // here, and a null value fails when the overload reads its first element.
        return valueAsString((Pair) value);
    }

    public String valueAsString(Pair<ContactsProto.User.AssociationView.Item, Integer> value) {
        String text;
        ContactsProto.User.AssociationView.Item item = value.first;

        if (item.getMultiple()) {
            if (item.getType() == ContactsProto.User.AssociationView.Item.Type.DROPDOWN) {
                String sep = "";
                List<ContactsProto.User.AssociationView.Item.FixedValue> fixedValues = item.getFixedValueList();
                StringBuilder itemValue = new StringBuilder();
                for (ContactsProto.User.AssociationView.Item.FixedValue fixedValue : fixedValues) {
                    // Only selected fixed values are joined. For example, A selected, B not
                    // selected and C selected gives "A, C". With none selected the result is an
                    // empty string.
                    if (fixedValue.getSelected()) {
                        itemValue.append(sep).append(fixedValue.getValue());
                        if (sep.isEmpty()) {
                            sep = ", ";
                        }
                    }
                }
                text = itemValue.toString();
            } else {
                String sep = "";
                StringBuilder itemValue = new StringBuilder();
                for (String listedValue : item.getValueList()) {
                    itemValue.append(sep).append(listedValue);
                    if (sep.isEmpty()) {
                        sep = ", ";
                    }
                }
                text = itemValue.toString();
            }
        } else {
            List<String> values = item.getValueList();
            // Single-value items yield null rather than an empty string when there are no values.
            text = values == null || values.size() <= 0 ? null : values.get(0);
        }
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AssociationFormRowItem that = (AssociationFormRowItem) o;
        // Constraints are compared by identity, not with equals.
        return labelConstraints == that.labelConstraints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), labelConstraints);
    }
}
