package com.lanvovo.android.ui.helper.chat

/** What a link found in a message's text opens. */
enum class HyperlinkType { Url, Email, Phone, Mention }
