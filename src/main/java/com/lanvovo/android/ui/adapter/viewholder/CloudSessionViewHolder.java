/*
 * Row holder for a signed-in cloud session. It shows the session info, a browser icon picked from
 * the session type and the last-seen time relative to now, and wires a logout button. Logout
 * deletes the session through the adapter's cloud control on a background AsyncTask, then shows a
 * success or failure toast if the adapter's activity is still alive.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.model.CloudSession;
import com.lanvovo.android.ui.adapter.CloudSessionAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.ActivityUtils;

public class CloudSessionViewHolder extends BindableViewHolder<Object> {

    public final CloudSessionAdapter adapter;
    public final TextView tvd;
    public final TextView tvt;
    public final ImageView browserView;
    public final View logout;

    public CloudSessionViewHolder(CloudSessionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvd = findViewById(R.id.text_description);
        browserView = findViewById(R.id.browser_image);
        tvt = findViewById(R.id.text_time);
        logout = findViewById(R.id.cloud_logout_button);
    }

    @Override
    public void bindWith(Object model) {
        bindWith((CloudSession)model);
    }
    public void bindWith(CloudSession model) {
        tvd.setText(model.getInfo());

        // set the browser image
        int img=0;
        // Edge and MSIE share one icon; any other type leaves img at 0 when it is passed to
        // setImageResource.
        switch (model.getType()) {
            case EDGE:
            case MSIE:
                img = R.drawable.img_ie;
                break;
            case CHROME:
                img =  R.drawable.img_chrome;
                break;
            case SAFARI:
                img =  R.drawable.img_safari;
                break;
            case FIREFOX:
                img =  R.drawable.img_firefox;
                break;
        }
        browserView.setImageResource(img);

        // datetime...
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(
                model.getLastSeen(),
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);

        // The span is measured against the clock at bind time with minute resolution and
        // abbreviated units, so a session last seen 90 seconds ago reads as one minute ago, and
        // the text only changes when the row is bound again.
        tvt.setText(relativeTimeSpanString);

        // logout action
        logout.setOnClickListener((v) -> logout(model.getId()));
    }

    /**
     * Called from the logout button listener that each bind sets, which captures that bind's
     * session id. The deletion result arrives on the main thread in onPostExecute, and the
     * liveness check keeps a toast from being shown for an activity that is gone.
     */
    public final void logout(final String sessionId) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... args) {
                return adapter.getCloudControl().deleteCloudSession(sessionId);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                FragmentActivity activity = adapter.getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    if (result) {
                        Toast.makeText(activity, activity.getText(R.string.lanvovo_web_logout_success), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(activity, activity.getText(R.string.lanvovo_web_logout_failure), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }.execute();

    }
}
