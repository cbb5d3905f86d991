/*
 * Runs a PDF export of one chat through the owning ChatFragment's exporterHelper and reports the
 * outcome on the UI thread. doInBackground orders the messages by timestamp, then exports them. On
 * success onPostExecute clears the fragment's selection, logs an analytics event and shows a long
 * success toast; on failure it shows a short error toast. The fragment reference is kept so both
 * steps can reach its exporterHelper and adapter.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.app.Activity;
import android.text.Html;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.model.ChatInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;

import java.util.Collections;
import java.util.List;

/**
 * Exports the given chat messages as a PDF in the background while a blocking
 * loading dialog is shown.
 */
public class ChatPdfExportTask extends BlockingAsyncTask<Pair<ChatInfo, List<Message>>, Void, Boolean> {
    public final ChatFragment chatFragment;

    public ChatPdfExportTask(ChatFragment chatFragment, Activity parent, String loadingText) {
        super(parent, loadingText);

        this.chatFragment = chatFragment;
    }

    @Override
    public Boolean doInBackground(Pair<ChatInfo, List<Message>>... params) {
        // Only the first parameter is used: first is the chat, second its messages. The list is
        // sorted in place, so the caller's list is reordered too; e.g. timestamps 30, 10, 20
        // become 10, 20, 30, and equal timestamps keep their order because Collections.sort is
        // stable.
        List<Message> messages = params[0].second;

        // Sort the messages chronologically before exporting
        Collections.sort(messages, (o1, o2) -> Long.compare(o1.getTs(), o2.getTs()));

        return chatFragment.exporterHelper.exportChatMessagesAsPdf(params[0].first, messages);
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            // A null result is treated like false.
            if (Boolean.TRUE.equals(result)) {
                chatFragment.adapter.clearSelectedItems();

                // LanvovoEventData gets type 2 with the context "message".
                LanvovoEventData eventData = new LanvovoEventData(2);
                eventData.setContext("message");
                eventData.log(activity);
                Toast.makeText(activity, Html.fromHtml(activity.getResources().getString(R.string.saved_as_pdf_success)),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
