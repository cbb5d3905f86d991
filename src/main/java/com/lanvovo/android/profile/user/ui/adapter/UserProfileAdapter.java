/*
 * Builds the read-only user profile list, which mixes a profile header, organisation, verification
 * status, info and switch rows, section headers, form rows, spacers, a fingerprint and shared
 * media. getItemViewType sorts each item by its runtime class into a ViewType ordinal, except that
 * a RowInfo may carry its own type id. onCreateViewHolder maps each ordinal back to a holder and
 * layout. Some holders receive this adapter and some the hosting fragment, and the header also
 * gets the contact repository handed in at construction. Unknown items or ids throw
 * IllegalArgumentException.
 */
package com.lanvovo.android.profile.user.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.data.model.UserProfileInfo;
import com.lanvovo.android.databinding.RowSpacerBinding;
import com.lanvovo.android.model.MediaSetInfo;
import com.lanvovo.android.model.SectionHeader;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.FormRowItemViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.SectionHeaderViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileFingerprintViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileHeaderViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileOrganizationViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileStatusViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.ImmutableFormRowItemViewHelper;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.util.RowInfo;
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

public class UserProfileAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * Ordinals are the view type ids, from HEADER 0 to SHARED_MEDIA 11. RowInfo items may return
     * these numbers directly, so reordering the constants changes what such rows render as.
     */
    public enum ViewType {
        HEADER,
        ORGANIZATION,
        SECTION_HEADER,
        FORM_ITEM_ROW,
        ITEM_HEADER,
        TEXT_ITEM,
        MUTE_ITEM,
        SWITCH_ITEM,
        PROFILE_STATUS,
        FINGERPRINT,
        SPACER,
        SHARED_MEDIA
    }

    /**
     * Passed into each UserProfileHeaderViewHolder created for HEADER rows.
     */
    public ContactRepository contactRepository;

    public UserProfileAdapter(Fragment fragment,
                              ContactRepository contactRepository) {
        super(fragment);
        this.contactRepository = contactRepository;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof UserProfileInfo) {
            return ViewType.HEADER.ordinal();
        } else if (item instanceof ContactsProto.User.AssociationView) {
            return ViewType.ORGANIZATION.ordinal();
        } else if (item instanceof ContactsProto.User.Profile.VerificationStatus) {
            return ViewType.PROFILE_STATUS.ordinal();
        } else if (item instanceof RowInfo) {
            RowInfo rowInfo = (RowInfo) item;
            // A RowInfo with a row type returns that value unchanged as the view type, so it must
            // equal one of the ordinals; MUTE_ITEM (6) is reached only this way. Without a row
            // type it defaults to TEXT_ITEM, 5.
            if (rowInfo.getRowType() != null) {
                return (int) rowInfo.getRowType();
            }
            return ViewType.TEXT_ITEM.ordinal();
        } else if (item instanceof SwitchViewHolder.SwitchItemInfo) {
            return ViewType.SWITCH_ITEM.ordinal();
        } else if (item instanceof String) {
            // A plain String item is shown as an ITEM_HEADER row using the list header layout.
            return ViewType.ITEM_HEADER.ordinal();
        } else if (item instanceof FormRowItem) {
            return ViewType.FORM_ITEM_ROW.ordinal();
        } else if (item instanceof Spacer) {
            return ViewType.SPACER.ordinal();
        } else if (item instanceof byte[]) {
            // A raw byte array is rendered as the fingerprint row.
            return ViewType.FINGERPRINT.ordinal();
        } else if (item instanceof SectionHeader) {
            return ViewType.SECTION_HEADER.ordinal();
        } else if (item instanceof Pair &&
                ((Pair) item).first instanceof MediaSetInfo &&
                ((Pair) item).second instanceof List) {
            // Only a Pair whose first is a MediaSetInfo and whose second is a List counts as
            // shared media. A Pair with other contents falls through to the exception, e.g.
            // Pair(info, null) fails because null is not a List.
            return ViewType.SHARED_MEDIA.ordinal();
        }

        // Null and any unlisted class end here.
        throw new IllegalArgumentException(
                "Unsupported View Type for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindableViewHolder holder;
        if (viewType == ViewType.HEADER.ordinal()) {
            // The header holder gets this adapter, its inflated row and the repository passed to
            // the constructor.
            holder = new UserProfileHeaderViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_user_profile_header, viewGroup, false),
                    contactRepository);
        } else if (viewType == ViewType.ORGANIZATION.ordinal()) {
            holder = new UserProfileOrganizationViewHolder(
                    fragment,
                    getLayoutInflater().inflate(R.layout.row_user_profile_organization, viewGroup, false));
        } else if (viewType == ViewType.SPACER.ordinal()) {
            holder = new SpacerViewHolder(
                    RowSpacerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        } else if (viewType == ViewType.FINGERPRINT.ordinal()) {
            holder = new UserProfileFingerprintViewHolder(fragment,
                    getLayoutInflater().inflate(R.layout.row_user_profile_fingerprint, viewGroup, false));
        } else if (viewType == ViewType.PROFILE_STATUS.ordinal()) {
            holder = new UserProfileStatusViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_user_profile_status_item, viewGroup, false));
        } else if (viewType == ViewType.ITEM_HEADER.ordinal()) {
            // ITEM_HEADER and TEXT_ITEM both use IconTextViewHolder with the context and differ
            // only in layout: list header versus info text item.
            holder = new IconTextViewHolder(getContext(),
                    getLayoutInflater().inflate(R.layout.row_list_header, viewGroup, false));
        } else if (viewType == ViewType.FORM_ITEM_ROW.ordinal()) {
            holder = new FormRowItemViewHolder(getLayoutInflater().inflate(
                    R.layout.row_user_row_item, viewGroup, false),
                    new ImmutableFormRowItemViewHelper(this));
        } else if (viewType == ViewType.TEXT_ITEM.ordinal() ) {
            holder = new IconTextViewHolder(getContext(),
                    getLayoutInflater().inflate(R.layout.row_info_text_item, viewGroup, false));
         } else if (viewType == ViewType.MUTE_ITEM.ordinal() ) {
            // Mute rows need the fragment rather than the adapter, and they exist only for RowInfo
            // items whose row type equals MUTE_ITEM's ordinal.
            holder = new MuteRowInfoViewHolder(fragment,
                    getLayoutInflater().inflate(R.layout.row_info_mute_text_item, viewGroup, false));
        } else if (viewType == ViewType.SECTION_HEADER.ordinal()) {
            holder = new SectionHeaderViewHolder(
                    getLayoutInflater().inflate(R.layout.row_section_header, viewGroup,  false));
        } else if (viewType == ViewType.SHARED_MEDIA.ordinal()) {
            holder = new MediaSetFilesViewHolder(
                    fragment,
                    getLayoutInflater().inflate(R.layout.row_shared_media, viewGroup,  false),
                    (mediaSetInfo, resultBundle) -> {
                        UserProfileViewFragment userProfileViewFragment = (UserProfileViewFragment)fragment;
                        userProfileViewFragment.openLanvovoMediaGallery(
                                (MediaSetInfo)mediaSetInfo, (Bundle) resultBundle);
                        return null;
                    });
        } else if (viewType == ViewType.SWITCH_ITEM.ordinal()) {
            // Switch rows bind SwitchItemInfo items and take this adapter.
            holder = new SwitchViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_icon_text_switch, viewGroup, false));
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

}
