/*
 * Reuses all ChatActivity behaviour but inflates the case-view chat layout.
 */
package com.lanvovo.android.chat.ui

import com.lanvovo.android.R

class ChatCaseViewActivity : ChatActivity(R.layout.activity_chat_case_view)
