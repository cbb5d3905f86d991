/*
 * A ChatActivity whose only change is using the case-view layout resource.
 */
package com.lanvovo.android.chat.ui;

import com.lanvovo.android.R;

public class CaseViewActivity extends ChatActivity{
    public CaseViewActivity() {
        super(R.layout.activity_case_view);
    }
}
