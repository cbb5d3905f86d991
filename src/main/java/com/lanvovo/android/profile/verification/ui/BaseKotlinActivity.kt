package com.lanvovo.android.profile.verification.ui

import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

/** Base of the verification screens: a [DefaultLanvovoActivity] with the given layout. */
abstract class BaseKotlinActivity(layoutId: Int) : DefaultLanvovoActivity(layoutId)
