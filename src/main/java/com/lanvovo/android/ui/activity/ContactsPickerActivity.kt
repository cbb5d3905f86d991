/*
 * Shows the contacts picker screen by passing its layout resource to the shared base activity.
 */
package com.lanvovo.android.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class ContactsPickerActivity : DefaultLanvovoActivity(R.layout.activity_contacts_picker) {
}
