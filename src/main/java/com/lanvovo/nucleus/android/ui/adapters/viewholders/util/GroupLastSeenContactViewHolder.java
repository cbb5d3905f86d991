/*
 * Adds the contact's last-seen moment to the contact row, split into a date view and a short time
 * view. The base binding runs first, then both fields are filled from lastSeen or cleared.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

import java.text.DateFormat;
import java.util.Date;

public class GroupLastSeenContactViewHolder extends BaseContactViewHolder {

    /**
     * Both formats are static, shared by every row, and fixed to the default locale and time zone
     * at class load.
     */
    public static final DateFormat timestampFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    public static final DateFormat dateFormat = DateFormat.getDateInstance();

    public final TextView lastSeenInfoDateTextView;
    public final TextView lastSeenInfoTimeTextView;

    public GroupLastSeenContactViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);

        // Looked up after super, so the base helper is already bound; the casts need these ids to
        // be TextViews in the row layout.
        lastSeenInfoDateTextView = (TextView) findViewById(R.id.lastSeenInfoDate);
        lastSeenInfoTimeTextView = (TextView) findViewById(R.id.lastSeenInfoTime);
    }

    @Override
    public void setupItemView(ContactsProto.ContactList.Contact item) {
        super.setupItemView(item);

        // Only a positive lastSeen is shown; otherwise the fields are cleared on a recycled row.
        if (item.lastSeen > 0) {
            // lastSeen is read as epoch milliseconds, and the same Date feeds both views so date
            // and time always agree.
            Date date = new Date(item.lastSeen);
            lastSeenInfoDateTextView.setText(dateFormat.format(date));
            lastSeenInfoTimeTextView.setText(timestampFormat.format(date));
        } else {
            lastSeenInfoDateTextView.setText("");
            lastSeenInfoTimeTextView.setText("");
        }
    }
}
