package com.lanvovo.tompoes.util

/** The older name of the app's JSON helper. */
typealias ModelUtils = com.lanvovo.android.util.ModelUtils
