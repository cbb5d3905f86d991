/*
 * Maps the items of the editable own-profile list to row kinds and builds the matching view holder
 * for each. getItemViewType sorts an item by its runtime class, and for form rows by its field,
 * into a ViewType ordinal. onCreateViewHolder turns that ordinal back into a holder with its
 * layout. Both methods must agree on the same ordinals, and an item or ordinal outside the handled
 * set throws IllegalArgumentException.
 */
package com.lanvovo.android.profile.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.data.model.UserProfileInfo;
import com.lanvovo.android.databinding.RowSpacerBinding;
import com.lanvovo.android.databinding.RowWarningCardBinding;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.FormRowItemViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.MyProfileHeaderEditViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.WarningCardViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.EmailFormRowItemViewHelper;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.MyProfileFormRowItemViewHelper;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.MyProfileFormRowItem;
import com.lanvovo.android.profile.user.viewmodel.MyProfileField;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.Spacer;

public class MyProfileEditAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * Ordinals serve as the view type ids, e.g. HEADER is 1 and EMAIL is 4, so reordering the
     * constants renumbers them; both methods below read the ids from this enum, so they stay in
     * step.
     */
    public enum ViewType {
        SPACER,
        HEADER,
        TEXT_EDIT_ROW,
        PROFESSION,
        EMAIL,
        ORGANIZATION,
        SECTION_HEADER,
        USER_PROFILE_ITEM_ROW,
        PROFILE_STATUS,
        WARNING_CARD
    }

    public MyProfileEditAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order on the item's class, and the first match decides the row kind.
        Object item = getItem(position);
        if (item instanceof UserProfileInfo) {
            return ViewType.HEADER.ordinal();
        } else if (item instanceof MyProfileFormRowItem) {
            final MyProfileFormRowItem myProfileFormRowItem = (MyProfileFormRowItem) item;
            final MyProfileField myProfileField = myProfileFormRowItem.getField();
            // Both email fields share the email layout and helper, e.g. a row whose field is
            // EMAIL2 yields ordinal 4; every other form field falls back to the plain text row,
            // ordinal 2.
            if (myProfileField == MyProfileField.EMAIL || myProfileField == MyProfileField.EMAIL2) {
                return ViewType.EMAIL.ordinal();
            }
            return MyProfileEditAdapter.ViewType.TEXT_EDIT_ROW.ordinal();
        } else if (item instanceof Spacer) {
            return ViewType.SPACER.ordinal();
        } else if (item instanceof String) {
            // Any plain String item becomes a warning card row, ordinal 9.
            return ViewType.WARNING_CARD.ordinal();
        }
        // Items of any other class, and null items (instanceof is false for null), fail fast here
        // rather than rendering an empty row.
        throw new IllegalArgumentException(
                "Unsupported View Type for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindableViewHolder holder;
        // Each branch inflates without attaching to the parent (false), which leaves attachment to
        // RecyclerView.
        if (viewType == ViewType.HEADER.ordinal()) {
            holder = new MyProfileHeaderEditViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_my_profile_header_edit, viewGroup, false));
        } else if (viewType == ViewType.SPACER.ordinal()) {
            holder = new SpacerViewHolder(
                    RowSpacerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        } else if (viewType == ViewType.EMAIL.ordinal()) {
            // Email and text rows share FormRowItemViewHolder and differ only in their layout and
            // in the helper that binds and edits the field; each helper is built around this
            // adapter.
            holder = new FormRowItemViewHolder(getLayoutInflater().inflate(
                    R.layout.row_form_item_email, viewGroup, false),
                    new EmailFormRowItemViewHelper(this));
        } else if (viewType == ViewType.TEXT_EDIT_ROW.ordinal()) {
            holder = new FormRowItemViewHolder(getLayoutInflater().inflate(
                    R.layout.row_form_item_text, viewGroup, false),
                    new MyProfileFormRowItemViewHelper(this));
        } else if (viewType == ViewType.WARNING_CARD.ordinal()) {
            holder = new WarningCardViewHolder(
                    RowWarningCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

}
