package com.lanvovo.android.model

/**
 * A participant shown by name and avatar.
 */
data class UserModel(val displayName: String, val avatarUri: String?)
