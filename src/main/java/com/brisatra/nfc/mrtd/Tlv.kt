/*
 * Parses flat BER-TLV sequences, searches nested ones and encodes single elements. read feeds
 * find, while encode stands alone.
 */
package com.brisatra.nfc.mrtd

/** BER-TLV reading for the chip's files: each element's tag with its value. */
internal object Tlv {

    /** The elements found one after another in the bytes, as tag to value. */
    fun read(bytes: ByteArray): List<Pair<Int, ByteArray>> {
        val out = mutableListOf<Pair<Int, ByteArray>>()
        var i = 0
        while (i < bytes.size) {
            var tag = bytes[i++].toInt() and 0xff
            // When the low five bits are all set (0x1F), the tag continues, and following bytes
            // join it while their top bit is set. Example: 5F 1F gives tag 0x5F1F.
            if (tag and 0x1f == 0x1f) do { tag = (tag shl 8) or (bytes[i].toInt() and 0xff) } while (bytes[i++].toInt() and 0x80 != 0)
            var len = bytes[i++].toInt() and 0xff
            // Above 0x80, the low bits count the length bytes that follow. Example: 82 01 00 gives
            // a length of 256.
            if (len > 0x80) len = (0 until len - 0x80).fold(0) { l, _ -> (l shl 8) or (bytes[i++].toInt() and 0xff) }
            out.add(tag to bytes.copyOfRange(i, i + len))
            i += len
        }
        return out
    }

    /** The value of the first element with this tag, searched through constructed elements too. */
    fun find(bytes: ByteArray, tag: Int): ByteArray? {
        for ((t, v) in read(bytes)) {
            if (t == tag) return v
            var first = t
            while (first > 0xff) first = first shr 8
            // Bit 0x20 of the first tag byte marks a constructed element. A malformed child is
            // ignored and the search continues with the next element.
            if (first and 0x20 != 0) runCatching { find(v, tag) }.getOrNull()?.let { return it }
        }
        return null
    }

    fun encode(tag: Int, value: ByteArray): ByteArray {
        val t = if (tag > 0xff) byteArrayOf((tag shr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())
        val l = when {
            // Example: a 200-byte value gets the length bytes 81 C8.
            value.size < 0x80 -> byteArrayOf(value.size.toByte())
            value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
            else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
        }
        return t + l + value
    }
}
