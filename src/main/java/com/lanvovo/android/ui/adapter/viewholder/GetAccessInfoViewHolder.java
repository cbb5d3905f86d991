/*
 * A row with no bound data whose tap opens the user's own profile screen. It reaches the screen
 * navigator through the same Hilt entry point type as the archived-chats row. It navigates only
 * while the hosting activity is alive, and it ignores the item passed to setupItemView.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ArchivedChatsViewHolderEntryPoint;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;

import dagger.hilt.android.EntryPointAccessors;

@Deprecated
public class GetAccessInfoViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Object> {

    public GetAccessInfoViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void setupItemView(Object item) {
        itemView.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            // The tap is dropped when ActivityUtils.isAlive reports the activity as not usable;
            // otherwise the navigator opens the profile screen.
            if (ActivityUtils.isAlive(activity)) {
                ArchivedChatsViewHolderEntryPoint entryPoint = EntryPointAccessors.fromApplication(activity, ArchivedChatsViewHolderEntryPoint.class);
                entryPoint.screenNavigator().openScreen(Screens.MY_PROFILE, activity);
            }
        });
    }
}
