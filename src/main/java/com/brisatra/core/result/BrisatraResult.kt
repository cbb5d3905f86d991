/*
 * Stores the front and back document images, their outlined positions, and the MRZ and document
 * results, and serializes them by hand. Writing JPEG-encodes each bitmap into a byte wrapper ahead
 * of the two result objects. Reading restores only the two result objects, so the images and
 * positions stay null.
 */
package com.brisatra.core.result

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.brisatra.core.flow.views.uiComponents.imageCropper.Polygon
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@Keep
data class BrisatraResult(var frontImage: Bitmap? = null,
                         var frontDocumentPosition: Polygon? = null,
                         var backImage: Bitmap? = null,
                         var backDocumentPosition: Polygon? = null,
                         var mrzData: BrisatraMrzDataResult? = null,
                         var document: BrisatraDocumentResult? = null) : Serializable {
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inputStream: ObjectInputStream) {
        // The front and back image data objects come first in the stream; they are skipped
        inputStream.readObject()
        inputStream.readObject()

        // The casts accept null because writeObject writes mrzData and document even when they are
        // null.
        mrzData = inputStream.readObject() as BrisatraMrzDataResult?
        document = inputStream.readObject() as BrisatraDocumentResult?

    }

    @Throws(IOException::class)
    private fun writeObject(outputStream: ObjectOutputStream) {
        val imageBaos = ByteArrayOutputStream()
        // A null image skips compression, so its wrapper holds an empty byte array, never a
        // missing one; quality 100 is the JPEG maximum.
        frontImage?.compress(Bitmap.CompressFormat.JPEG, 100, imageBaos)
        val frontImageBDO = BitmapDataObject()
        frontImageBDO.imageByteArray = imageBaos.toByteArray()
        imageBaos.close()

        val backImageBaos = ByteArrayOutputStream()
        backImage?.compress(Bitmap.CompressFormat.JPEG, 100, backImageBaos)
        val backImageBDO = BitmapDataObject()
        backImageBDO.imageByteArray = backImageBaos.toByteArray()
        backImageBaos.close()

        // Must stay in step with readObject: two image wrappers, then mrzData, then document.
        // Changing the order breaks the casts there.
        outputStream.writeObject(frontImageBDO)
        outputStream.writeObject(backImageBDO)
        outputStream.writeObject(mrzData)
        outputStream.writeObject(document)
        // The caller's stream is flushed but left open, so more can be written after this object.
        outputStream.flush()
    }

    /**
     * Holds encoded image bytes. The fixed serialVersionUID keeps streams readable across builds
     * of this class.
     */
    class BitmapDataObject : Serializable {
        lateinit var imageByteArray: ByteArray
        companion object {
            private const val serialVersionUID: Long = 111696345129311948L
        }
    }
}
