/*
 * Binds the row in the conversation list that opens the patient archived-chats screen when tapped.
 * It hides the row's divider when the adapter holds only one item. On each click it gets the
 * screen navigator through a Hilt entry point, and it navigates only while the hosting activity is
 * alive.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ArchivedChatsViewHolderEntryPoint;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.ui.adapter.ConversationsListAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.brisatra.nfc.R;

import dagger.hilt.android.EntryPointAccessors;

public class ArchivedChatsViewHolder extends BaseViewHolder<ConversationsListAdapter, ConversationsListAdapter.ViewType> {
    public final View dividerView;

    public ArchivedChatsViewHolder(ConversationsListAdapter adapter, View itemView) {
        super(adapter, itemView);
        dividerView = findViewById(R.id.divider);
    }

    @Override
    public void setupItemView(ConversationsListAdapter.ViewType type) {
        // When the adapter has exactly one item, that item is this row, so nothing sits below it
        // to separate; any larger count shows the divider.
        dividerView.setVisibility(adapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                // The entry point is looked up from the application on every click; the holder
                // keeps no reference to the navigator between clicks.
                ArchivedChatsViewHolderEntryPoint entryPoint = EntryPointAccessors.fromApplication(activity, ArchivedChatsViewHolderEntryPoint.class);
                entryPoint.screenNavigator().openScreen(Screens.PATIENT_ARCHIVED_CHATS, activity);
            }
        });
    }
}
