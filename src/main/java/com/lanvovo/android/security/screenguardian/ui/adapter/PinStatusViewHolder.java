/*
 * Holds one status row and paints it from a PinStatusMessage: its text, its formatted time, and an
 * error or normal look chosen by the message's error flag. It reaches back to its adapter for the
 * time format, the resources and the theme context.
 */
package com.lanvovo.android.security.screenguardian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.BindableViewHolder;

import java.util.Date;

public class PinStatusViewHolder extends BindableViewHolder<PinStatusMessage> {
    public final PinStatusMessageAdapter adapter;
    public final View messageBubble;
    @NonNull public final TextView textView;
    @NonNull public final TextView timestampTextView;

    public PinStatusViewHolder(PinStatusMessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        messageBubble = findViewById(R.id.message_bubble);
        textView = findViewById(R.id.text);
        timestampTextView = findViewById(R.id.timestamp);
    }

    @Override
    public void bindWith(final PinStatusMessage message) {
        textView.setText(message.getMessage());
        timestampTextView.setText(adapter.getTimestampFormat().format(new Date(message.getTimestamp())));
        // Rows are recycled, so both branches set the timestamp color and the bubble background;
        // otherwise a row reused after an error message would keep its error styling.
        if (message.isError()) {
            // The error text and timestamp share one color resource, resolved against the adapter
            // context's theme.
            textView.setTextColor(ResourcesCompat.getColor(adapter.getResources(), R.color.secondaryUI, adapter.getContext().getTheme()));
            timestampTextView.setTextColor(ResourcesCompat.getColor(adapter.getResources(), R.color.secondaryUI, adapter.getContext().getTheme()));
            messageBubble.setBackgroundResource(R.drawable.bubble_other_error);
        } else {
            textView.setTextAppearance(R.style.Bubble_PinStatusText);
            timestampTextView.setTextColor(ContextCompat.getColor(adapter.getContext(), R.color.nightshift_400));
            messageBubble.setBackgroundResource(R.drawable.bubble_receive);
        }
    }
}
