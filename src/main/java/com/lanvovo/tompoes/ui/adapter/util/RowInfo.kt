package com.lanvovo.tompoes.ui.adapter.util

/** The older name of the app's row model: one class, so `is RowInfo` matches the app's rows. */
typealias RowInfo = com.lanvovo.android.ui.adapter.util.RowInfo
