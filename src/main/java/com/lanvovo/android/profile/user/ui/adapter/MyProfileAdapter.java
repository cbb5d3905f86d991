/*
 * Maps each entry of the profile list to a row layout and a view holder for a RecyclerView.
 * getItemViewType picks a ViewType from the entry's runtime class, and onCreateViewHolder turns
 * that int back into a holder by comparing it against the same ordinals. The photos/files entry is
 * the one exception: it is matched because it is the enum constant itself. Most holders receive
 * this adapter, while the organization and fingerprint rows receive getFragment() instead. Both
 * methods depend on ViewType ordinals, so their branch lists must be changed together whenever a
 * type is added.
 */
package com.lanvovo.android.profile.user.ui.adapter;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.model.CardsInfo;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.CardViewPagerViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.MyProfileCategoryHeaderWithVisibilityViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.MyProfileHeaderViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.MyProfileStatusViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileFingerprintViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.UserProfileOrganizationViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.CategoryItemViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.OldSpacerViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.PhotosFilesViewHolder;
import com.lanvovo.nucleus.android.model.UserProfileInfo;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CategoryHeaderViewHolder;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.android.ui.adapter.model.CategoryItem;
import com.lanvovo.tompoes.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.StaticViewHolder;

public class MyProfileAdapter extends BaseTypedRecyclerViewAdapter {
    public MyProfileAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int viewType;

        // The instanceof chain is the contract for list entries. A UserProfileInfo is the header,
        // a String is a plain section title, a Pair is a title with a visibility flag, an Integer
        // is the status code and a byte[] is the fingerprint. The Pair holder reads the Pair as
        // Pair<String, Boolean>.
        if (item instanceof UserProfileInfo) {
            viewType = ViewType.HEADER.ordinal();
        } else if (item instanceof ContactsProto.User.AssociationView) {
            viewType = ViewType.ORGANIZATION.ordinal();
        } else if (item instanceof String) {
            viewType = ViewType.SECTION_HEADER.ordinal();
        } else if (item instanceof Pair) {
            viewType = ViewType.SECTION_HEADER_WITH_VISIBILITY.ordinal();
        } else if (item instanceof Integer) {
            viewType = ViewType.PROFILE_STATUS.ordinal();
        } else if (item instanceof Spacer) {
            viewType = ViewType.SPACER.ordinal();
        } else if (item instanceof byte[]) {
            viewType = ViewType.FINGERPRINT.ordinal();
        } else if (item instanceof CategoryItem) {
            viewType = ViewType.LANVOVO_ROW_ITEM.ordinal();
        } else if (item.equals(ViewType.PHOTOS_FILES)) {
            viewType = ViewType.PHOTOS_FILES.ordinal();
        } else if (item instanceof StaticViewHolder.StaticRowOnClickListener) {
            viewType = ((StaticViewHolder.StaticRowOnClickListener) item).getViewType();
        } else if (item instanceof CardsInfo) {
            viewType = ViewType.CARDS.ordinal();
        } else {
            // An entry of any other class fails here at once instead of being bound to the wrong
            // row.
            throw new IllegalArgumentException("Unsupported View Type for " + item);
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        // Each branch inflates its row with attachToRoot false, because RecyclerView adds the view
        // to the parent itself.
        if (viewType == ViewType.HEADER.ordinal()) {
            viewHolder = new MyProfileHeaderViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_my_profile_header, parent, false));
        } else if (viewType == ViewType.ORGANIZATION.ordinal()) {
            viewHolder = new UserProfileOrganizationViewHolder(getFragment(),
                    getLayoutInflater().inflate(R.layout.row_user_profile_organization, parent, false));
        } else if (viewType == ViewType.SECTION_HEADER.ordinal()) {
            viewHolder = new CategoryHeaderViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_user_profile_section_header, parent, false));
        } else if (viewType == ViewType.SECTION_HEADER_WITH_VISIBILITY.ordinal()) {
            // This branch uses the same layout as the plain section header. This holder also
            // requires its fragment to be a MyProfileFragment and throws IllegalStateException
            // otherwise.
            viewHolder = new MyProfileCategoryHeaderWithVisibilityViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_user_profile_section_header, parent, false));
        } else if (viewType == ViewType.SPACER.ordinal()) {
            viewHolder = new OldSpacerViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_spacer, parent, false));
        } else if (viewType == ViewType.FINGERPRINT.ordinal()) {
            viewHolder = new UserProfileFingerprintViewHolder(getFragment(),
                    getLayoutInflater().inflate(R.layout.row_user_profile_fingerprint, parent, false));
        } else if (viewType == ViewType.PROFILE_STATUS.ordinal()) {
            viewHolder = new MyProfileStatusViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_my_profile_status_item, parent, false));
        } else if (viewType == ViewType.LANVOVO_ROW_ITEM.ordinal()) {
            // CategoryItem rows reuse the row_spaces_header layout.
            viewHolder = new CategoryItemViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_spaces_header, parent, false));
        } else if (viewType == ViewType.PHOTOS_FILES.ordinal()) {
            viewHolder = new PhotosFilesViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_photos_files, parent, false));
        } else if (viewType == ViewType.SHOW_QR_CODE.ordinal()) {
            viewHolder = new StaticViewHolder<>(this,
                    getLayoutInflater().inflate(R.layout.row_show_qr_code, parent, false));
        } else if (viewType == ViewType.CARDS.ordinal()) {
            viewHolder = new CardViewPagerViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_cards, parent, false));
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);

        }

        return viewHolder;
    }

    /**
     * The ordinals double as RecyclerView view type ints, so reordering or inserting constants
     * changes those ints. Any value returned by a StaticRowOnClickListener must equal the current
     * SHOW_QR_CODE ordinal, which is 9 with this order.
     */
    public enum ViewType {
        HEADER,
        ORGANIZATION,
        SECTION_HEADER,
        SECTION_HEADER_WITH_VISIBILITY,
        PROFILE_STATUS,
        FINGERPRINT,
        SPACER,
        LANVOVO_ROW_ITEM,
        PHOTOS_FILES,
        SHOW_QR_CODE,
        CARDS
    }
}
