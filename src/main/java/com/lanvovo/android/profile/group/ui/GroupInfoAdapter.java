/*
 * Maps the mixed list of items on a group info screen to row types and creates a view holder and
 * layout for each type. getItemViewType inspects each item's runtime class in a fixed order and
 * returns a ViewType ordinal. RecyclerView hands that int to onCreateViewHolder, which maps it
 * back to a holder, so the two methods must stay in step. Edit mode is read from the hosting
 * fragment, and it switches the group header between its edit and view layouts.
 */
package com.lanvovo.android.profile.group.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.databinding.RowSpacerBinding;
import com.lanvovo.android.model.GroupInfo;
import com.lanvovo.android.model.MediaSetInfo;
import com.lanvovo.android.model.RowUnverifiedInfo;
import com.lanvovo.android.model.SectionHeader;
import com.lanvovo.android.profile.group.ui.adapter.viewholder.GroupProfileHeaderViewHolder;
import com.lanvovo.android.profile.group.ui.adapter.viewholder.UnverifiedUserInfoViewHolder;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.FormRowItemViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.SectionHeaderViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.ImmutableFormRowItemViewHelper;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.GroupInfoContactViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.MediaSetFilesViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.MuteRowInfoViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.SwitchViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.Spacer;
import com.lanvovo.protocol.ContactsProto;

import java.util.List;

public class GroupInfoAdapter extends BaseTypedRecyclerViewAdapter {

    public GroupInfoAdapter(GroupEditBaseFragment fragment) {
        super(fragment);
    }

    /**
     * Row types reach RecyclerView as ordinal() values, so reordering or inserting constants
     * changes the ints. A RowInfo row type must be one of these ordinals; MUTE_ITEM, for example,
     * can only be requested through a RowInfo.
     */
    public enum ViewType {
        ITEM_HEADER,
        HEADER,
        HEADER_EDIT_MODE,
        EMAIL,
        ORGANIZATION,
        SECTION_HEADER,
        SHARED_MEDIA,
        USER_PROFILE_ITEM_ROW,
        PROFILE_STATUS,
        FINGERPRINT,
        SPACER,
        FORM_ROW_ITEM,
        TEXT_ITEM,
        MUTE_ITEM,
        SWITCH_ITEM,
        CONTACT_ITEM,
        UNVERIFIED_INFO
    }

    /**
     * True on the create screen, and on the edit screen only while that fragment reports edit
     * mode; any other fragment gives false.
     */
    public boolean isEditMode() {
        Fragment fragment = getFragment();
        return fragment instanceof GroupCreateFragment
                || (fragment instanceof GroupEditFragment && ((GroupEditFragment) fragment).isEditMode());
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // Checks run top to bottom and the first match wins; an item of none of these types throws
        // an IllegalArgumentException.
        if (item instanceof GroupInfo) {
            if (isEditMode()) {
                return ViewType.HEADER_EDIT_MODE.ordinal();
            }
            return ViewType.HEADER.ordinal();
        } else if (item instanceof ContactsProto.ContactList.Contact) {
            return ViewType.CONTACT_ITEM.ordinal();
        } else if (item instanceof String) {
            return ViewType.ITEM_HEADER.ordinal();
        } else if (item instanceof SectionHeader) {
            return ViewType.SECTION_HEADER.ordinal();
        } else if (item instanceof Pair && ((Pair<?, ?>) item).first instanceof MediaSetInfo
                && ((Pair<?, ?>) item).second instanceof List) {
            // Generic types are erased at runtime, so a Pair counts as shared media only if its
            // first value is a MediaSetInfo and its second is a List. Any other Pair falls through
            // to the exception.
            return ViewType.SHARED_MEDIA.ordinal();
        } else if (item instanceof FormRowItem) {
            return ViewType.FORM_ROW_ITEM.ordinal();
        } else if (item instanceof RowInfo) {
            RowInfo rowInfo = (RowInfo) item;
            // A RowInfo may name its own row type, which is returned as is (for example
            // MUTE_ITEM.ordinal()). With a null row type it falls back to a plain text row.
            if (rowInfo.getRowType() != null) {
                return rowInfo.getRowType();
            }
            return ViewType.TEXT_ITEM.ordinal();
        } else if (item instanceof SwitchViewHolder.SwitchItemInfo) {
            return ViewType.SWITCH_ITEM.ordinal();
        } else if (item instanceof Spacer) {
            return ViewType.SPACER.ordinal();
        } else if (item instanceof RowUnverifiedInfo) {
            return ViewType.UNVERIFIED_INFO.ordinal();
        } else {
            throw new IllegalArgumentException("Unsupported View Type for " + item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindableViewHolder viewHolder;

        // Each type returned by getItemViewType needs a branch here. A RowInfo row type that has
        // no branch below reaches the final exception.
        if (viewType == ViewType.CONTACT_ITEM.ordinal()) {
            viewHolder = new GroupInfoContactViewHolder(this, getLayoutInflater().inflate(R.layout.row_contact, parent, false));
        } else if (viewType == ViewType.HEADER_EDIT_MODE.ordinal()) {
            // Both header types use GroupProfileHeaderViewHolder and differ only in layout. The
            // holder checks edit mode again when binding, to decide on the click listener.
            viewHolder = new GroupProfileHeaderViewHolder(this, getLayoutInflater().inflate(R.layout.row_group_profile_header_edit, parent, false));
        } else if (viewType == ViewType.HEADER.ordinal()) {
            viewHolder = new GroupProfileHeaderViewHolder(this, getLayoutInflater().inflate(R.layout.row_group_profile_header, parent, false));
        } else if (viewType == ViewType.TEXT_ITEM.ordinal()) {
            viewHolder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_info_text_item, parent, false));
        } else if (viewType == ViewType.MUTE_ITEM.ordinal()) {
            // The mute row is built with the fragment rather than the adapter.
            viewHolder = new MuteRowInfoViewHolder(fragment, getLayoutInflater().inflate(R.layout.row_info_mute_text_item, parent, false));
        }  else if (viewType == ViewType.SWITCH_ITEM.ordinal()) {
            viewHolder = new SwitchViewHolder(this, getLayoutInflater().inflate(R.layout.row_icon_text_switch, parent, false));
        } else if (viewType == ViewType.SPACER.ordinal()) {
            // The spacer uses view binding, with an inflater from the parent's context instead of
            // the adapter's getLayoutInflater().
            viewHolder = new SpacerViewHolder(RowSpacerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ViewType.ITEM_HEADER.ordinal()) {
            // String items reuse IconTextViewHolder with the list header layout instead of the
            // text item layout.
            viewHolder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_list_header, parent, false));
        } else if (viewType == ViewType.FORM_ROW_ITEM.ordinal()) {
            // Form rows get an ImmutableFormRowItemViewHelper bound to this adapter.
            viewHolder = new FormRowItemViewHolder(getLayoutInflater().inflate(R.layout.row_group_info_row_item, parent, false), new ImmutableFormRowItemViewHelper(this));
        } else if (viewType == ViewType.SECTION_HEADER.ordinal()) {
            viewHolder = new SectionHeaderViewHolder(getLayoutInflater().inflate(R.layout.row_section_header, parent, false));
        } else if (viewType == ViewType.SHARED_MEDIA.ordinal()) {
            viewHolder = new MediaSetFilesViewHolder(fragment,
                    getLayoutInflater().inflate(R.layout.row_shared_media, parent, false),
                    (mediaSetInfo, bundle) -> {
                            // A media tap opens the fragment's gallery. The cast relies on the
                            // fragment being a GroupEditBaseFragment, the type the constructor
                            // takes, and the callback returns null.
                            GroupEditBaseFragment f = (GroupEditBaseFragment)fragment;
                            f.openLanvovoMediaGallery(mediaSetInfo, bundle);
                            return null;
                    });
        } else if (viewType == ViewType.UNVERIFIED_INFO.ordinal()) {
            viewHolder = new UnverifiedUserInfoViewHolder(getLayoutInflater().inflate(R.layout.row_user_unverified_info, parent, false), getContext());
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return viewHolder;
    }
}
