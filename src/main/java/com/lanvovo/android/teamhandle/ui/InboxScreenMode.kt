package com.lanvovo.android.teamhandle.ui

/** Which inbox screen is showing: creating a team inbox, editing it or viewing its profile. */
enum class InboxScreenMode { CREATE, EDIT, VIEW }
