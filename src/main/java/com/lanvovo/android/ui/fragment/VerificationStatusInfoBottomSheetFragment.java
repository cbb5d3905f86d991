/*
 * Bottom sheet that shows verification status information from its layout. When the layout has a
 * learn-more text view, tapping it opens the URL from the profil_verification_info_url string
 * resource in whichever app handles ACTION_VIEW.
 */
package com.lanvovo.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.fragment.BaseBottomSheetDialogFragment;

public class VerificationStatusInfoBottomSheetFragment extends BaseBottomSheetDialogFragment {

    public VerificationStatusInfoBottomSheetFragment(){
        super(R.layout.fragment_verification_status_bottomsheet);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView learnMore = view.findViewById(R.id.tv_learn_more);
        // The null check lets a layout without tv_learn_more inflate with no click handler.
        if (learnMore != null) {
            learnMore.setOnClickListener(clickedView -> {
                // The URL is read from resources on each click rather than once when the view is
                // created.
                String url = getString(R.string.profil_verification_info_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            });
        }
    }
}
