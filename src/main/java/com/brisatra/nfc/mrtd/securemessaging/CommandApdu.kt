/*
 * Serialises a command in short form, with a one-byte Lc and a one-byte Le; empty data is sent as
 * no data.
 */
package com.brisatra.nfc.mrtd.securemessaging

/** An ISO 7816 command: class, instruction, two parameters, optional data and expected length. */
class CommandApdu(val cla: Int, val ins: Int, val p1: Int, val p2: Int, val data: ByteArray? = null, val ne: Int? = null) {

    fun header() = byteArrayOf(cla.toByte(), ins.toByte(), p1.toByte(), p2.toByte())

    /**
     * For example, (0, 0x84, 0, 0, null, 8) gives 00 84 00 00 08.
     */
    fun toBytes(): ByteArray {
        var out = header()
        if (data != null && data.isNotEmpty()) out += byteArrayOf(data.size.toByte()) + data
        if (ne != null) out += byteArrayOf(ne.toByte())
        return out
    }
}
