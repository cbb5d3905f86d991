/*
 * Shows a fixed information layout with a dark status bar colour and a white-tinted toolbar
 * navigation icon.
 */
package com.lanvovo.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class QRCodeInfoActivity extends DefaultLanvovoActivity {

    public QRCodeInfoActivity(){
        super(R.layout.activity_qr_code_info);
    }

    @Override
    public Integer getExpectedStatusBarColor() {
        return ContextCompat.getColor(this, R.color.nightshift_800);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change the navigation icon color.
        Drawable navigationIcon = getToolbar().getNavigationIcon();
        // The toolbar may have no navigation icon, in which case tinting is skipped.
        if (navigationIcon != null) {
            navigationIcon.setTint(getColor(R.color.white));
        }
    }

}
