/*
 * An activity that inflates the message info layout on the shared base.
 */
package com.lanvovo.android.chat.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class MessageInfoActivity : DefaultLanvovoActivity(R.layout.activity_message_info)
