/*
 * Lists CloudSession items and HolderViewType constants, with the view types taken from
 * HolderViewType ordinals. Session rows use CloudSessionViewHolder, which gets the adapter itself.
 * The CLOUD_SESSION_LOGOUT_ALL row gets a click handler that collects every listed session id and
 * asks CloudControl to delete them in a LoadingAsyncTask, then shows a success or failure toast.
 * View types other than these two throw in both creation and binding.
 */
package com.lanvovo.android.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.model.CloudSession;
import com.lanvovo.android.ui.adapter.viewholder.CloudSessionViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.HolderViewType;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudSessionAdapter extends TypedRecyclerViewAdapter {

  //=================================================================================================
  // Instance Variables
  //=================================================================================================
  public CloudControl cloudControl;

  //=================================================================================================
  // Constructors
  //=================================================================================================
  public CloudSessionAdapter(@NonNull FragmentActivity activity, final CloudControl cloudControl) {
    super(activity);
    this.cloudControl = cloudControl;
  }

  //=================================================================================================
  // Methods
  //=================================================================================================
  public CloudControl getCloudControl() {
    return cloudControl;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);

    if (item instanceof CloudSession) {
      return HolderViewType.CLOUD_SESSION.ordinal();
    } else if (item instanceof HolderViewType) {
      // A HolderViewType constant placed in the list maps to its own ordinal, but
      // onCreateViewHolder accepts only CLOUD_SESSION and CLOUD_SESSION_LOGOUT_ALL.
      return ((HolderViewType) item).ordinal();
    }

    throw new IllegalArgumentException("Unsupported View Type for " + item);

  }

  @NonNull
  @Override
  public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == HolderViewType.CLOUD_SESSION.ordinal()) {
      return new CloudSessionViewHolder(this, getLayoutInflater().inflate(R.layout.row_logged_in, null));
    } else if (viewType == HolderViewType.CLOUD_SESSION_LOGOUT_ALL.ordinal()) {
      return new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_log_out_all, null));
    }
    throw new IllegalArgumentException("Unsupported View Type: " + viewType);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final int itemViewType = getItemViewType(position);
    if (itemViewType == HolderViewType.CLOUD_SESSION.ordinal()) {
      ((BindableViewHolder) holder).bindWith(getItem(position));
    } else if (itemViewType == HolderViewType.CLOUD_SESSION_LOGOUT_ALL.ordinal()) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final FragmentActivity activity = getActivity();
          // Clicks on a dead activity are ignored, so no task starts after the screen has gone.
          if (ActivityUtils.isAlive(activity)) {
            // Ids are gathered on the UI thread from a copy of the list, and items that are not
            // CloudSession are skipped.
            final List<Object> items = new ArrayList<>(getItems());
            final List<String> ids = new ArrayList<>();
            for (Object item : items) {
              if (item instanceof CloudSession) {
                ids.add(((CloudSession) item).getId());
              }
            }
            new LoadingAsyncTask<List<String>, Void, Boolean>(activity) {
              @Override
              public Boolean doInBackground(List<String>... lists) {
                final List<String> ids = lists[0];
                // With no sessions listed, nothing is deleted and the task returns false, which
                // shows the failure toast.
                if (!CollectionUtils.isEmpty(ids)) {
                  final String[] idsArray = ids.toArray(new String[ids.size()]);
                  return cloudControl.deleteCloudSession(idsArray);
                }
                return false;
              }

              @Override
              public void onPostExecute(Boolean isSuccess) {
                // Calls the base onPostExecute before showing any toast.
                super.onPostExecute(isSuccess);
                final Activity activity = getActivity();
                // Checks the activity again because it may have finished while the delete ran.
                if (ActivityUtils.isAlive(activity)) {
                  // The toast reflects deleteCloudSession's boolean result.
                  if (isSuccess) {
                    Toast.makeText(activity, activity.getText(R.string.lanvovo_web_logout_success), Toast.LENGTH_SHORT).show();
                  } else {
                    Toast.makeText(activity, activity.getText(R.string.lanvovo_web_logout_failure), Toast.LENGTH_SHORT).show();
                  }
                }
              }
            }.execute(ids);

          }
        }
      });
    } else {
      // Binding also rejects any view type that the two cases above do not handle.
      throw new IllegalArgumentException("Unsupported View Type: " + itemViewType);
    }
  }

}
