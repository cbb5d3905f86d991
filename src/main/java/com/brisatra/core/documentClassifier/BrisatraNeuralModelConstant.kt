/*
 * Builds a byte key from three strings returned by the native library. The first string is
 * Base64-decoded into UTF-8 text. The other two are Base64-decoded and XORed byte by byte into a
 * mask. The text's bytes are then XORed with that mask, repeating it as needed. The native library
 * loads in init, so the external calls work only through an instance.
 */
package com.brisatra.core.documentClassifier

import android.util.Base64
import kotlin.experimental.xor

internal class BrisatraNeuralModelConstant {

    // Loads the native 'brisatra' library when an instance is created.
    init {
        System.loadLibrary("brisatra")
    }

    /**
     * With isHidden true, the bytes are XORed once in place. With false, a second pass with the
     * same key follows.
     */
    private fun doHiding(msg: ByteArray, pwd: ByteArray, isHidden: Boolean): ByteArray {
        xorValues(msg, pwd)
        if(!isHidden) {
            doHiding(msg, pwd, true)
        }
        return msg
    }

    private external fun getFirstString(): String

    private external fun getSecondString(): String

    private external fun getThirdString(): String

    private fun useXorStringHiding(myHiddenMessage: String): ByteArray {
        // Combine the two native parts into the XOR key
        val b1Key = getSecondString()
        val b2Key = getThirdString()

        val firstValue: ByteArray = Base64.decode(b1Key, Base64.NO_PADDING)
        val secondValue: ByteArray = Base64.decode(b2Key, Base64.NO_PADDING)

        val resultBytes = ByteArray(firstValue.size)
        for (i in secondValue.indices) {
            resultBytes[i] = (firstValue[i] xor secondValue[i])
        }

        var bytesOfMessage = myHiddenMessage.toByteArray()
        return doHiding(bytesOfMessage, resultBytes, true)

    }

    /**
     * Changes msg in place, and the key index wraps by modulo: a 3-byte key over 5 bytes uses key
     * bytes 0, 1, 2, 0, 1.
     */
    private fun xorValues(msg: ByteArray, pwd: ByteArray) {
        for (i in msg.indices) {
            msg[i] = (pwd[i % pwd.size] xor msg[i])
        }
    }

    fun key(): ByteArray? {
        val b64 = getFirstString()
        val key = String(Base64.decode(b64, Base64.NO_PADDING), Charsets.UTF_8)
        return useXorStringHiding(key)
    }
}
