package com.lanvovo.android.ui.util

import android.content.Context
import android.util.AttributeSet
import com.linkedin.android.spyglass.ui.MentionsEditText

/** The message box that turns picked contacts into mention spans. */
class AppCompatMentionsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MentionsEditText(context, attrs)
