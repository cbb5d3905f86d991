/*
 * Provides one RingerHelper singleton, configured with a bundled incoming-ringtone URI and a fixed
 * vibration pattern.
 */
package com.lanvovo.android.injection.modules

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.lanvovo.android.R
import com.lanvovo.android.call.utils.RingerHelper
import com.lanvovo.android.media.util.audio.AudioUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HelperModule {

    @Singleton
    @Provides
    fun getRingerHelper(
        @ApplicationContext context: Context
    ): RingerHelper {
        val uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.packageName + "/" + R.raw.ringtone_incoming
        )
        val vibrationPattern = AudioUtils.VIBRATION_PATTERN_LANVOVO_CALLS

        return RingerHelper.Builder(context, uri, vibrationPattern).build()
    }
}
