package com.lanvovo.android.base.ui.activity

/** Base of the registration flow's host screen. */
abstract class BaseActivity : LanvovoActivity()
