/*
 * Form row helper for association items. It shows the row's visibility or edit constraint as an
 * icon plus text that slides in, and hides that label when the item has no constraint. The static
 * setupAssociationItems builds the list of adapter rows: an "organisations" section header
 * followed by each association that has a name.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.model.SectionHeader;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.AssociationFormRowItem;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.LabelConstraints;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.protocol.ContactsProto.User.AssociationView;

import java.util.ArrayList;
import java.util.List;

public class AssociationFormRowItemViewHelper extends FormRowItemViewHelper {

    public AssociationFormRowItemViewHelper(TypedRecyclerViewAdapter adapter) {
        super(adapter);
    }

    /**
     * The base-class hook casts to AssociationFormRowItem and hands off to the typed overload.
     * Passing any other FormRowItem type throws ClassCastException.
     */
    @Override
    public void configureLabelConstraintsInfo(FormRowItem itemData, boolean withinVisibleBounds) {
        configureLabelConstraintsInfo((AssociationFormRowItem) itemData, withinVisibleBounds);
    }

    public void configureLabelConstraintsInfo(AssociationFormRowItem item, boolean withinVisibleBounds) {
        LabelConstraints labelConstraints = item.getLabelConstraints();
        if (labelConstraints == null) {
            labelConstraintsTextView.setVisibility(View.GONE);
            return;
        }
        // The label is made visible again on every non-null bind, because a recycled row may have
        // been hidden by an earlier item with no constraint.
        labelConstraintsTextView.setVisibility(View.VISIBLE);
        Context context = getContext();
        // Each listed constraint sets both the icon and the text. A constraint value not listed
        // here keeps the icon and text from the previous bind, yet the label is still shown and
        // animated.
        switch (labelConstraints) {
            case ONLY_ME:
                labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_view_off), null, null, null);
                labelConstraintsTextView.setText(R.string.profile_item_label_constraints_only_you);
                break;
            case ONLY_ORGANIZATION:
                labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_view_on), null, null, null);
                labelConstraintsTextView.setText(R.string.profile_footer_note_visible_only_my_organization);
                break;
            case ALL_USERS:
                labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_view_on), null, null, null);
                labelConstraintsTextView.setText(R.string.profile_item_label_constraints_all_users);
                break;
            case NOT_EDITABLE:
                labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_lock_16dp), null, null, null);
                labelConstraintsTextView.setText(R.string.profile_item_label_constraints_not_editable);
                break;
        }
        // The slide-in animation restarts on every bind that has a constraint, including rebinds
        // of the same item.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.enter_left_to_right);
        labelConstraintsTextView.startAnimation(anim);
    }

    /**
     * Returns a raw list mixing one SectionHeader with AssociationView rows. A null or empty input
     * gives an empty list with no header. Associations with an empty name are dropped, but the
     * header is still added. Example: inputs named "x" and "" give [header, x]. If every name is
     * empty, the result is the header alone.
     */
    public static List setupAssociationItems(Resources resources, List<AssociationView> associationList) {
        List list = new ArrayList();
        if (!CollectionUtils.isEmpty(associationList)) {
            list.add(new SectionHeader(resources.getText(R.string.organisations)));
            for (AssociationView association : associationList) {
                if (!TextUtils.isEmpty(association.getName())) {
                    list.add(association);
                }
            }
        }
        return list;
    }
}
