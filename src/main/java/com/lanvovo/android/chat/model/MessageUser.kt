package com.lanvovo.android.chat.model

/** A participant of a chat as its messages show it: name and avatar. */
data class MessageUser(val id: Long, val displayName: String, val avatarUrl: String)
