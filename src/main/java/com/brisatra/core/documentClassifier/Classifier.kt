/*
 * Contract for a recogniser that turns a bitmap into session data and reports optional statistics.
 */
package com.brisatra.core.documentClassifier

import sdk.core.impl.data.SessionData
import android.graphics.Bitmap

interface Classifier {

    fun enableStatLogging(logStats: Boolean)

    fun getStatString(): String?

    fun close()

    fun recognizeImage(bitmap: Bitmap?): SessionData?

}
