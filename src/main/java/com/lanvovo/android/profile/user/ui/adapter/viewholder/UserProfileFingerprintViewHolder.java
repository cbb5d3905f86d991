/*
 * Shows a user's fingerprint bytes as formatted text, with a button that copies that text to the
 * clipboard. Empty bytes show an "unavailable" string and hide the button. The info view is shown
 * only when the hosting fragment is a MyProfileFragment.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.EncodingUtils;
import com.lanvovo.android.util.ToastExtensionsKt;

public class UserProfileFingerprintViewHolder extends BindableViewHolder<byte[]> {

    public final Fragment fragment;

    public final TextView textView;
    public final View copyButton;
    public final View fingerprintInfoView;

    public UserProfileFingerprintViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.textView = findViewById(R.id.fingerprint_value);
        this.copyButton = findViewById(R.id.copy_button);
        this.fingerprintInfoView = findViewById(R.id.fingerprint_info);
    }

    @Override
    public void bindWith(byte[] fingerprint) {
        String text;
        // The listener stays null when the fingerprint is empty. That null both hides the button
        // and clears any listener left by an earlier bind of this recycled holder.
        View.OnClickListener clickListener = null;
        if (!ArrayUtils.isEmpty(fingerprint)) {
            final String fingerprintValue = EncodingUtils.getFingerprint(fingerprint);
            text = fingerprintValue;
            // The copied text is the value formatted at bind time, so it always matches what the
            // row displays.
            clickListener = view -> {
                Context context = fragment.getActivity();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", fingerprintValue);
                clipboard.setPrimaryClip(clip);
                ToastExtensionsKt.showToast(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT);
            };
        } else {
            text = fragment.getResources().getString(R.string.fingerprint_unavailable);
        }

        textView.setText(text);

        // Button visibility and listener are both set on every bind, so no state from a previous
        // item remains.
        copyButton.setVisibility(clickListener != null ? View.VISIBLE : View.GONE);
        copyButton.setOnClickListener(clickListener);

        fingerprintInfoView.setVisibility(fragment instanceof MyProfileFragment ? View.VISIBLE : View.GONE);
    }
}
