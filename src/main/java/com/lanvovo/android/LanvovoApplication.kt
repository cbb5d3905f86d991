package com.lanvovo.android

import dagger.hilt.android.HiltAndroidApp

/** The application: BaseApplication with the Hilt component of the committed generated code. */
@HiltAndroidApp(BaseApplication::class)
class LanvovoApplication : Hilt_LanvovoApplication()
