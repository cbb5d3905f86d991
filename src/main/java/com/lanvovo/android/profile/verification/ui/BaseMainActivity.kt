package com.lanvovo.android.profile.verification.ui

/** Base of the identity verification screen. */
abstract class BaseMainActivity(layoutId: Int) : BaseKotlinActivity(layoutId)
