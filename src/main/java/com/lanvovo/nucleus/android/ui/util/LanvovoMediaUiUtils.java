/*
 * Shows a yes/no confirmation dialog for deleting media items, but only when ActivityUtils.isAlive
 * accepts the activity. The chosen ids travel with the dialog in its argument bundle under "ids",
 * and the dialog is shown through the activity's support fragment manager under the tag
 * "confirm_media_deletion".
 */
package com.lanvovo.nucleus.android.ui.util;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.util.ActivityUtils;

public class LanvovoMediaUiUtils {

    private LanvovoMediaUiUtils() { }

    /**
     * Shows the confirmation dialog for deleting the selected media items.
     */
    public static void showConfirmDeletionDialog(
            final FragmentActivity activity, final long... ids) {

        if (ActivityUtils.isAlive(activity)) {
            final Resources resources = activity.getResources();

            final Bundle param = new Bundle();
            param.putLongArray("ids", ids);

            final String dialogTitle = "";
            final String dialogMessage;
            // Exactly one id picks the singular message; any other count, including a call with no
            // ids at all, picks the plural one.
            if (ids.length == 1) {
                dialogMessage = resources.getString(R.string.delete_media_item_confirmation);

            } else {
                dialogMessage = resources.getString(R.string.delete_media_items_confirmation);
            }
            final String yes = resources.getString(R.string.yes);
            final String no = resources.getString(R.string.no);

            ConfirmationDialog.Creator.create(dialogTitle, dialogMessage, yes, no, param)
                    .show(activity.getSupportFragmentManager(), "confirm_media_deletion");
        }
    }
}
