/*
 * Finds the biometric block, reads its feature point count and the image bounds, and decodes the
 * image. All fields are null when no block is found, and photo is also null when decoding fails.
 */
package com.brisatra.nfc.mrtd.lds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brisatra.nfc.mrtd.Tlv
import java.nio.ByteBuffer

/**
 * The face of EF.DG2 (or a driving licence's DG6): the biometric data block (5F2E or 7F2E) is an
 * ISO 19794-5 record, "FAC" header (14 bytes), facial record header (20 bytes), 8 bytes a feature
 * point, image information (12 bytes), then the image (JPEG or JPEG 2000; only JPEG decodes here).
 */
class PhotoData(context: Context, bytes: ByteArray) {
    private val record = Tlv.find(bytes, 0x5F2E) ?: Tlv.find(bytes, 0x7F2E)
    val featurePoints: Int? = record?.let { ByteBuffer.wrap(it).getShort(18).toInt() }
    val mimeBytes: ByteArray? = record?.let {
        // The image starts at 46 plus 8 per feature point, so 62 for two points. It ends at 14
        // plus the length read at offset 14, capped at the block size.
        it.copyOfRange(14 + 20 + 8 * featurePoints!! + 12, minOf(it.size, 14 + ByteBuffer.wrap(it).getInt(14)))
    }
    val photo: Bitmap? = mimeBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
