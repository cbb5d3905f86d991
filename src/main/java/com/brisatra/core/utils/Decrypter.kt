/*
 * Decrypts bytes with a key through a native library when it loaded, otherwise through an XXTEA
 * decryption written here over little-endian 32-bit words. The last decrypted word is read as the
 * plain length, and the output is cut to it, or null is returned when that length does not fit.
 */
package com.brisatra.core.utils

internal object Decrypter {

    /**
     * Runs once when the object is first used; any Throwable, such as a missing library, selects
     * the Kotlin path.
     */
    private var hasNativeSupport: Boolean = try {
        System.loadLibrary("xxtea")
        true
    } catch (throwable: Throwable) {
        false
    }

    external fun nativeDecrypt(data: ByteArray, key: ByteArray): ByteArray?

    fun toIntArray(data: ByteArray): IntArray {
        // Word count rounds up, so 10 bytes give 3 words; byte i goes into bits (i and 3)*8 of
        // word i/4.
        val result =
            IntArray(if (data.size and 3 == 0) data.size ushr 2 else (data.size ushr 2) + 1)
        var i = 0
        val n = data.size
        while (i < n) {
            result[i ushr 2] =
                result[i ushr 2] or (data[i].toUByte().toInt() shl ((i and 3) shl 3))
            i++
        }
        return result
    }

    internal fun decrypt(data: ByteArray, key: ByteArray): ByteArray? {
        // Empty input is returned as it is, before the native path is chosen.
        if (data.isEmpty()) return data

        if (hasNativeSupport) return nativeDecrypt(data, key)

        val DELTA = -1640531527 // 0x9E3779B9
        var z: Int
        var sum: Int = 0
        var e: Int

        val v = toIntArray(data)
        val k = toIntArray(key)

        // Data of a single word skips the rounds and goes straight to the length check.
        val n = v.size - 1

        if (n >= 1) {
            // For 8 words n is 7, giving 6 + 52/8 = 12 rounds; sum starts at 12*DELTA with Int
            // wraparound and drops by DELTA per round until it reaches 0.
            val rounds: Int = 6 + 52 / (n + 1)
            z = v[0]
            sum = rounds * DELTA
            var y: Int
            do {
                e = sum ushr 2 and 3
                var p: Int
                var q: Int
                p = n
                while (p > 0) {
                    y = v[p - 1]
                    q = v[p]
                    q =
                        q - ((z xor sum) + (y xor k[(p and 3) xor e]) xor ((y ushr 5) xor (z shl 2)) + ((z ushr 3) xor (y shl 4)))
                    v[p] = q
                    z = q
                    p--
                }
                y = v[n]
                q = v[0]
                q =
                    q - ((z xor sum) + (k[e xor (p and 3)] xor y) xor ((y ushr 5) xor (z shl 2)) + ((z ushr 3) xor (y shl 4)))
                v[0] = q
                z = q
                sum -= DELTA
            } while (sum != 0)
        }

        val l = v.size shl 2

        val m = v[v.size - 1]

        // The last word holds the plain length, which must fit in the preceding words
        if (m >= l - 7 && m <= l - 4) {
            val encrypted = ByteArray(m)
            for (i in encrypted.indices) {
                encrypted[i] = (v[i ushr 2] ushr ((i and 3) shl 3)).toByte()
            }
            return encrypted
        }
        return null
    }

}
