package com.lanvovo.android.ui.util.mentions

/** The rows of the mention suggestions: a contact, or a section header. */
enum class ContactMentionType { CONTACT, HEADER }
