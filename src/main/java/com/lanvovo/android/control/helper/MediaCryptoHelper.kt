package com.lanvovo.android.control.helper

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import androidx.core.util.Pair

import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.util.AttachmentProtoUtils
import com.lanvovo.android.media.util.MediaUtils
import com.lanvovo.android.media.util.soundfile.SoundFile
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.persistence.db.dao.AttachmentDao
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.protocol.AttachmentsProto

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

open class MediaCryptoHelper(
    @JvmField val attachmentDao: AttachmentDao,
    @JvmField val client: Client,
    @JvmField val cryptoControl: CryptoControl,
    @JvmField val fullDir: File,
    @JvmField val thumbDir: File,
    @JvmField val privateTempDir: File,
    @JvmField val displayDensity: Float,
    @JvmField val drawableResourceProvider: (resId: Int) -> Drawable?,
) {
    companion object {

        // Encrypted chunk size read after each stream vector
        private const val MAX_READ_BUFFER_SIZE = 3145744

        private const val THUMBNAIL_WIDTH = 150
    }


    /**
     *
     * Generate durable cloud preview from the local thumbnail file
     *
     * @param mediaType - Image, Video
     * @param fileThumb File thumbnail from cache memory
     * @return null - If the thumbnail will be too large to push to the cloud
     */
    fun generateCloudPreview(mediaType: AttachmentsProto.Attachment.Type, fileThumb: File): ByteArray? {
        var fileData: ByteArray? = retrieveThumbnailData(mediaType, fileThumb)

        // Skip thumbnailing if file is small enough
        if (fileData!!.size < MediaControl.CLOUD_PREVIEW_IDEAL_SIZE) {
            return fileData
        }

        fileData = generateThumbnailImage(
            fileData,
            MediaControl.CLOUD_PREVIEW_DIMENSION_PX,
            false,
            MediaControl.CLOUD_PREVIEW_JPEG_COMPRESSION_QUALITY
        )

        // Null tells the caller not to push a preview when even the recompressed image exceeds the
        // cloud limit.
        if (ArrayUtils.sizeOf(fileData) > MediaControl.CLOUD_PREVIEW_MAX_SIZE) {
            return null
        }

        return fileData
    }

    /**
     * Load bytes for thumbnail from the local file. If pdf and not loaded, return default bytes
     *
     * @return thumbnail bytes if successful, PDF default, otherwise empty ByteArray
     */
    fun retrieveThumbnailData(mediaType: AttachmentsProto.Attachment.Type, fileThumb: File): ByteArray {
        try {
            var fileData: ByteArray? = null
            // Cannot use local file for Audio attachment thumbnails
            if (mediaType != AttachmentsProto.Attachment.Type.AUDIO) {
                fileData = loadMedia(fileThumb)
            }

            // Thumbnail was retrieved properly
            if (fileData != null) {
                return fileData
            }
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch thumbnail for file: $fileThumb")
        }

        // Send back default pdf thumbnail if type matches, otherwise empty thumbnail data
        return if (mediaType == AttachmentsProto.Attachment.Type.PDF) getDefaultPdfThumbnailBytes() else ByteArray(0)
    }

    /**
     * Volatile so a thread sees the cached bytes once another thread has stored them.
     */
    @Volatile
    @JvmField
    var defaultPdfThumbBytes: ByteArray? = null

    /**
     * Generate default PDF thumbnail ByteArray
     *
     */
    fun getDefaultPdfThumbnailBytes(): ByteArray {
        // Lazy load default thumbnail for pdf thumbnails
        if (defaultPdfThumbBytes == null) {
            val defaultPdfThumbDrawable =
                drawableResourceProvider.invoke(R.drawable.ic_pdf_export_dark) as BitmapDrawable?

            val stream = ByteArrayOutputStream()

            // If the drawable is missing, the stream stays empty and an empty array is cached, so
            // later calls also get an empty result without retrying.
            defaultPdfThumbDrawable?.let {
                defaultPdfThumbDrawable.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

            defaultPdfThumbBytes = stream.toByteArray()
        }
        return requireNotNull(defaultPdfThumbBytes)
    }

    fun storeFile(contentResolver: ContentResolver, inputData: Any, output: Uri): Uri? {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null

        try {
            // Set up file input and output
            inputStream = when (inputData) {
                is ByteArray -> ByteArrayInputStream(inputData)
                is File -> File(inputData.path).inputStream()
                else -> throw IllegalArgumentException("Unable to store file ${inputData.javaClass}")
            }

            outputStream = BufferedOutputStream(contentResolver.openOutputStream(output))
            IOUtils.copy(inputStream, outputStream)
            outputStream.flush()
        } catch (e: Exception) {
            Timber.e(e, "Error while saying camera output")
            return null
        } finally {
            IOUtils.closeQuietly(inputStream)
            IOUtils.closeQuietly(outputStream)
        }
        return output
    }

    fun upgradeFileName(filename: String): Boolean {
        var newFilenameBase36 = ""
        var updated = false

        for (i in 0..1) {

            // Pass 0 handles the full-size directory and pass 1 the thumbnail directory, so the
            // thumbnail takes the name computed from the full file's decrypted content.
            val dir = if (i == 0) fullDir else thumbDir

            val file = File(dir, filename)
            if (file.exists()) {
                try {
                    if (i == 0) {
                        val filenameGenerator = AttachmentUtils.Md5FileNameGenerator()
                        val data = loadMedia(file)
                        newFilenameBase36 = filenameGenerator.generateBase36(data) ?: ""
                    }

                    val newFullFile = File(dir, newFilenameBase36)
                    if (newFilenameBase36.isNotEmpty() && file.renameTo(newFullFile)) {
                        // Make sure we update the database if something was actually renamed
                        updated = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (updated) {
            val db = client.writableDatabase
            db.beginTransaction()
            try {
                val whereArgs = arrayOf(filename)
                val updates = ContentValues()
                updates.put("file_name", newFilenameBase36)

                // Rows are matched on the old name, so every attachment row that shared it is
                // moved to the new one.
                db.update("attachments", updates, "file_name=?", whereArgs)

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        return updated
    }

    /**
     * Load media from disk
     *
     * @param file Actual file on disk
     */
    fun loadMedia(file: File): ByteArray {
        val cachedMediaKey = client.cachedMediaKey
        return loadMedia(file, cachedMediaKey)
    }

    /**
     * Load media from disk
     *
     * @param file Actual file on disk
     * @param storageKey key used to decrypt
     */
    fun loadMedia(file: File, storageKey: ByteArray): ByteArray {
        val byteOut = ByteArrayOutputStream()

        var stream: BufferedInputStream? = null
        try {
            stream = BufferedInputStream(file.inputStream())

            var bytesReadWithSV: Int
            // Media files are a series of chunks, each a 24-byte stream vector followed by up to
            // MAX_READ_BUFFER_SIZE encrypted bytes; every chunk is decrypted with its own vector.
            var bytesRead: Int
            val byteIn = ByteArray(MAX_READ_BUFFER_SIZE)
            val streamVector = ByteArray(24)
            do {
                // Read stream vector
                bytesReadWithSV =
                    stream.read(streamVector) //File input stream reads SV from the stream
                // End of file at a chunk boundary ends the loop; an empty file gives an empty
                // array.
                if (bytesReadWithSV == -1) {
                    break
                }

                bytesRead =
                    stream.read(byteIn) // This reads the encrypted bytes and store it in the byte[]

                // Resize bytes
                var resizedByteIn: ByteArray
                // A short final chunk is copied to an exact-size array so the decryption sees only
                // the bytes actually read.
                resizedByteIn = if (bytesRead < MAX_READ_BUFFER_SIZE) {
                    val temp = ByteArray(bytesRead)
                    System.arraycopy(byteIn, 0, temp, 0, temp.size)
                    temp
                } else {
                    byteIn
                }

                // Decrypt bytes
                resizedByteIn = cryptoControl.decryptDataSymmetric(resizedByteIn, storageKey, streamVector)

                byteOut.write(resizedByteIn)
            }

            // Loop while bytesRead equals max buffer size
            while (bytesRead == MAX_READ_BUFFER_SIZE)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            throw e
        } finally {
            IOUtils.closeQuietly(stream)
        }

        IOUtils.closeQuietly(byteOut)

        return byteOut.toByteArray().also { byteOut.close() }
    }

    /**
     * Load decrypted media as a stream
     *
     * @param uri Url to load
     * @return stream relatively safe from crypto errors. Returns null on failure.
     */
    fun loadDecryptedMediaAsStream(uri: String): InputStream? {
        try {
            val dataByteArray = loadDecrytedMedia(uri)

            return ByteArrayInputStream(dataByteArray)
        } catch (e: Exception) {
            Timber.w(e, "Error loading file")
        }

        return null
    }

    /**
     * Load decrypted media as a byte array
     *
     * @param uri Url to load
     * @return array of bytes relatively safe from crypto errors. Returns null on failure
     */
    fun loadDecrytedMedia(uri: String): ByteArray? {
        try {
            val parsedUri = Uri.parse(uri)

            val id = retrieveMediaId(parsedUri)
            val file = retrieveFileForId(id, AttachmentFile.Size.FULL)

            return loadMedia(file)
        } // Possible decrypt error
        catch (e: CryptoControl.CryptoException) {
            Timber.w(e, "Error decrypting file")
        } catch (e: CryptoControl.NoKeyStoredException) {
            Timber.w(e, "Unable to decrypting file")
        } catch (e: Exception) {
            Timber.w(e, "Error loading file")
        }

        return null
    }

    fun uriToFileName(uri: Uri): String {
        val mediaName: String
        if (AttachmentUtils.getUriType(uri) === AttachmentUtils.UriType.ATTACHMENT) {

            mediaName = getAttachmentFileName(AttachmentProtoUtils.fromUri(uri)) ?: ""
        } else {

            val attachmentId = AttachmentUtils.getUriId(uri)!!
            mediaName = getAttachmentFileNameById(attachmentId) ?: ""
        }
        return mediaName
    }

    fun getAttachmentFileName(attachment: AttachmentsProto.Attachment?): String? {
        var attachmentFilename: String? = null

        // Retrieve attachment file
        val hash = AttachmentUtils.hashUrls(attachment?.attachmentUrlsList)!!
        val attachmentId = getAttachmentIdByHashUrls(hash)
        if (attachmentId != -1L) {
            attachmentFilename = getAttachmentFileNameById(attachmentId)
        }

        return attachmentFilename
    }

    /**
     * @param uri Strange lanvovo identifier
     */
    fun retrieveMediaId(uri: Uri): Long {
        val type = AttachmentUtils.getUriType(uri)
        when {
            type === AttachmentUtils.UriType.ID -> {
                val id = AttachmentUtils.getUriId(uri)
                if (id != null) {
                    return id
                }
            }
            type === AttachmentUtils.UriType.ATTACHMENT -> return uriToMediaId(uri)
        }

        // Return bad id
        return -1
    }

    /**
     * @param uri Strange lanvovo identifier: attachment or pure id
     * @return Database id for an attachment
     */
    fun lanvovoUriToAttachmentId(uri: Uri): Long? {
        when {
            AttachmentUtils.getUriType(uri) === AttachmentUtils.UriType.ATTACHMENT -> {
                val attachment = AttachmentProtoUtils.fromUri(uri)
                val hash = AttachmentUtils.hashUrls(attachment?.attachmentUrlsList)!!
                return getAttachmentIdByHashUrls(hash)
            }
            AttachmentUtils.getUriType(uri) === AttachmentUtils.UriType.ID -> {
                val attachmentId = AttachmentUtils.getUriId(uri)
                attachmentId?.let { return it }
            }
        }

        // Null covers both an unknown Uri type and an id Uri whose id could not be read.
        return null
    }

    /**
     * Expand uri into a media id
     *
     * @param uri Strange lanvovo uri
     * @return Database id associated with an attachment
     */
    fun uriToMediaId(uri: Uri): Long {
        val strUri = uri.toString()
        return uriToMediaId(strUri)
    }

    /**
     * Expand uri into a media id
     *
     * @param uri Strange uri
     * @return Database id associated with an attachment
     */
    fun uriToMediaId(uri: String): Long {
        val parsedUri = Uri.parse(uri)
        val attachment = AttachmentProtoUtils.fromUri(parsedUri) // Expand Uri
        val hash = AttachmentUtils.hashUrls(attachment?.attachmentUrlsList)!!

        return getAttachmentIdByHashUrls(hash)
    }

    fun getAttachmentIdByHashUrls(hash: String?): Long {
        val db = client.readableDatabase
        return attachmentDao.getAttachmentIdByHashUrls(db, hash)
    }

    fun getAttachmentFileNameById(attachmentId: Long): String? {
        val db = client.readableDatabase
        return attachmentDao.getAttachmentFileNameById(db, attachmentId)
    }

    /**
     * @param id Database id
     * @param size Differentiate between full and thumbnail size
     * @return File object associated with the id, not guaranteed to have anything in it...
     */
    fun retrieveFileForId(id: Long, size: AttachmentFile.Size): File {
        var attachmentFilename = getAttachmentFileNameById(id)
        // With an empty name the returned File points at the directory itself, which callers must
        // expect.
        if (attachmentFilename == null) { // Database query failed
            attachmentFilename = "" // Return empty file
        }

        // Select full or thumbnail directory
        var attachmentDirectory: File?
        when (size) {
            AttachmentFile.Size.FULL -> attachmentDirectory = fullDir
            else -> attachmentDirectory = thumbDir
        }

        return File(attachmentDirectory, attachmentFilename)
    }

    /**
     * Generate the audio spectrum
     *
     * @param audioBytes audio to spectrum-ize
     */
    @Throws(IOException::class)
    fun generateAudioSpectrum(audioBytes: ByteArray?): Pair<String, Int>? {
        // Declare new pair and temp file
        var audioSpectrumResult: Pair<String, Int>? = null
        val tempAudioFile =
            File(privateTempDir, "tempSoundFile" + System.nanoTime() + ".m4a")
        var tempFileInputStream: BufferedInputStream? = null
        var tempFileOutputStream: BufferedOutputStream? = null
        try {
            try {
                tempFileInputStream = BufferedInputStream(ByteArrayInputStream(audioBytes))
                tempFileOutputStream = generateBufferedOutputStream(tempAudioFile)

                IOUtils.copy(tempFileInputStream, tempFileOutputStream)
                tempFileOutputStream.flush()
            } finally {
                IOUtils.closeQuietly(tempFileInputStream)
                IOUtils.closeQuietly(tempFileOutputStream)
            }
            try {
                //Generate default sound file with the audio chunk
                val soundFile = generateTemporarySoundFile(tempAudioFile)

                // Get attributes from sound file
                val numFrames = soundFile.numSamples
                val numSamples = numFrames
                val sampleRate = soundFile.sampleRate
                val samples = soundFile.samples

                // Average the sound level values to draw the visual audio effect
                val numFramesMovingAverage = 48
                var movingAverageData: ShortArray? = null
                // This is using a moving average
                val soundLevelBarArrayLength = 48 // Length of live sound level bar on chat bubble
                // The trailing buffer is also the window size and the spacing between bars. For
                // 48000 samples it is 1000, giving an array of 49000.
                val trailingBuffer = numSamples / numFramesMovingAverage
                val movingAverageArrayLength = trailingBuffer + numSamples
                var movingAverage = ShortArray(movingAverageArrayLength)
                val offsetStartFrame = 0
                // Filling starts half a window in, leaving the leading entries zero.
                val startFrame = (trailingBuffer / 2) + offsetStartFrame
                // Samples are read sequentially from the buffer
                for (i in startFrame until numSamples) {
                    // Samples are consumed in order from the buffer, so the loop covers one sample
                    // per index from startFrame.
                    movingAverage[i] = Math.abs(samples.get().toInt()).toShort()
                }
                var currentScale = 1
                // Four smoothing passes are applied, for currentScale 1 through 4.
                while (currentScale < 5) {
                    movingAverage = this.movingAverage(movingAverage, numSamples, trailingBuffer)
                    currentScale++
                }


                // Sample the averaged data into the sound level bars
                movingAverageData = ShortArray(soundLevelBarArrayLength)
                // Each bar samples the centre of its window: with a 1000-sample window, bar 3
                // reads index 3500.
                for (i in soundLevelBarArrayLength - 1 downTo 0) {
                    val numFramesCurrentSampleDuration = trailingBuffer
                    movingAverageData[i] =
                        Math.abs(movingAverage[numFramesCurrentSampleDuration * i + numFramesCurrentSampleDuration / 2 + offsetStartFrame].toInt()).toShort()
                }
                var max: Short = 0
                for (value in movingAverageData) {
                    if (value > max) {
                        max = value
                    }
                }

                // Scale visualizer data to the 0..15 range
                val divisionFactor = 15
                // The normalizer maps the loudest bar to at most 15 so every value fits one hex
                // digit. For a maximum of 300 it is ceil(300/15) = 20 and 300 becomes 15, shown as
                // "F". The floor of 1 keeps an all-silent track from dividing by zero.
                val normalizer =
                    Math.max(1, Math.ceil((max.toShort().toDouble() / divisionFactor).toDouble()).toInt()).toShort()
                for (i in 0..47) {
                    movingAverageData[i] = (movingAverageData[i] / normalizer).toShort()
                }

                // Integer division of sample count by sample rate: 441000 samples at 44100 give
                // 10. Results below one become 1.
                var playtimeMilliseconds = (numSamples / sampleRate)
                // Should never be zero, set to 1 as min value
                if (playtimeMilliseconds == 0) {
                    playtimeMilliseconds = 1
                }

                // Each sound level is encoded as a single hex character
                val movingAverageDataStr = StringBuilder()
                val LOOKUP = "0123456789ABCDEF"
                for (value in movingAverageData) {
                    movingAverageDataStr.append(LOOKUP[value.toInt()])
                }
                // The first value is a 48-character hex string, one character per bar.
                audioSpectrumResult = Pair(
                    movingAverageDataStr.toString(),
                    playtimeMilliseconds
                )
            } catch (e: SoundFile.InvalidInputException) {
                e.printStackTrace()
            }
        } finally {
            //Delete temp audio file
            tempAudioFile.delete()
        }

        return audioSpectrumResult
    }

    open fun generateTemporarySoundFile(tempFile: File): SoundFile {
        return SoundFile.create(tempFile.path) { true }
    }

    fun movingAverage(source: ShortArray, originalArrayLength: Int, windowSize: Int): ShortArray {
        // The window is centred: for windowSize 10, offset is 5 and the first average covers
        // source[0] to source[9].
        val offset = windowSize / 2
        var sum = 0.0
        for (i in -offset until offset) {
            sum += source[i + offset].toDouble()
        }
        var movingAverage = sum / windowSize
        // The result is padded by windowSize so repeated passes in generateAudioSpectrum keep a
        // length that covers every index they read.
        val workingArray = ShortArray(originalArrayLength + windowSize)
        var enteringOffset = offset
        var leavingOffset = -offset
        // Each step adds the sample entering the window and subtracts the one leaving it, so the
        // sum is never recomputed. Indices below offset stay zero.
        for (i in offset until originalArrayLength) {
            workingArray[i] = movingAverage.toInt().toShort()
            movingAverage += source[offset + enteringOffset].toDouble() / windowSize
            movingAverage -= source[offset + leavingOffset].toDouble() / windowSize
            enteringOffset++
            leavingOffset++
        }
        return workingArray
    }

    /**
     * Create thumbnail for video
     *
     * @param videoData video to thumbninal-ify
     */
    fun generateThumbnailVideo(videoData: ByteArray?): ByteArray? {
        return generateThumbnailVideo(ByteArrayInputStream(videoData))
    }

    fun generateThumbnailVideo(videoStream: InputStream?): ByteArray? {
        // Create temp file
        val tempFile =
            File(privateTempDir, "tempVideoForThumbnail" + System.nanoTime())

        var bytes: ByteArray? = null
        if (AttachmentUtils.writeToFile(videoStream, tempFile)) {
            try {
                // Create thumbnail
                val thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(
                    tempFile.path,
                    MediaStore.Images.Thumbnails.MINI_KIND
                )


                if (thumbnailBitmap != null) {

                    // Dividing by the smaller ratio makes the shorter side equal THUMBNAIL_WIDTH
                    // scaled by density. At density 2 the target is 300, so a 640x480 frame gets
                    // ratios 2.13 and 1.6 and is scaled by 1.6 to 400x300.
                    val aspectRatio = thumbnailBitmap.width.toFloat() / (THUMBNAIL_WIDTH * displayDensity).toInt()
                    val aspectRatioHeight = thumbnailBitmap.height.toFloat() / (THUMBNAIL_WIDTH * displayDensity).toInt()
                    val aspectRatioTemp = min(aspectRatio, aspectRatioHeight)

                    val newWidth = thumbnailBitmap.width / aspectRatioTemp
                    val newHeight = thumbnailBitmap.height / aspectRatioTemp

                    val compressedBitmap = Bitmap.createScaledBitmap(thumbnailBitmap, newWidth.toInt(), newHeight.toInt(), true)

                    // Get bytes from thumbnail
                    bytes = MediaUtils.compress(compressedBitmap)

                } else {
                    bytes = null
                }
            } finally {
                tempFile.delete()
            }
        } else {
            bytes = null
        }
        return bytes
    }

    /**
     * Generate thumbnail for image
     *
     * @param imageData image to img-ize
     */
    fun generateThumbnailImage(imageData: ByteArray): ByteArray? {
        // Don't compress file if it's an animated gif, except if it's too big
        val maxFileSize = 10 * 1024 * 1024
        // Animated GIFs under 10 MB are returned unchanged so the animation is kept; larger ones
        // are flattened into a static thumbnail.
        if (imageData.size < maxFileSize && MediaUtils.isAnimatedGif(imageData)) {
            return imageData
        }

        // Static thumbnail size
        return generateThumbnailImage(
            imageData,
            THUMBNAIL_WIDTH,
            true,
            90
        )
    }

    /**
     * Generate thumbnail for image
     *
     * @param imageData image to img-ize
     */
    fun generateThumbnailImage(
        imageData: ByteArray,
        thumbWidth: Int,
        sizeByDensity: Boolean,
        quality: Int
    ): ByteArray? {
        var thumbWidth = thumbWidth
        var thumbHeight = thumbWidth // assume square
        var imageData = imageData

        // Instantiate bitmap options without actually getting data
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds only the dimensions are read into options, so a large image is
        // not fully decoded just to measure it.
        options.inJustDecodeBounds = true

        val thumbnailBitmap: Bitmap
        BitmapFactory.decodeByteArray(imageData, 0, imageData.size, options)
        if (sizeByDensity) {
            // Optionally correct for the display density
            thumbWidth = (thumbWidth * displayDensity).toInt()
            thumbHeight = thumbWidth
        }

        // Check if bitmap needs to be scaled down
        val aspectRatio = min(options.outWidth / thumbWidth.toFloat(), options.outHeight / thumbHeight.toFloat())

        val width = options.outWidth
        val height = options.outHeight
        // A ratio above 1 means both sides exceed the target. A 1200x900 image with a 300 target
        // gives min(4, 3) = 3 and is scaled to 400x300; smaller images are decoded at their own
        // size.
        if (aspectRatio > 1) {

            // Set up sampling options for decoding
            MediaUtils.setBitmapOptions(options, aspectRatio, true)

            // Decode actual bitmap
            val aspectBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size, options)
            thumbnailBitmap = Bitmap.createScaledBitmap(
                aspectBitmap,
                (width / aspectRatio).toInt(),
                (height / aspectRatio).toInt(),
                true
            )
        } else {

            //No aspect ratio scaling necessary
            thumbnailBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        }

        // Get bytes from thumbnail
        imageData = MediaUtils.compress(thumbnailBitmap, true, quality)
        return imageData
    }

    /**
     * Generate a pdf thumbnail image
     *
     * @param pdfData pdf whose thumbnail to generate
     */
    @Throws(IOException::class)
    fun generatePdf(faultyPdfSet: MutableSet<String>, pdfData: ByteArray, defaultBitmap: Bitmap?): Bitmap? {
        // Initialize Pdf resources
        var pdfRenderer: PdfRenderer? = null
        var pdfPage: PdfRenderer.Page? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null

        // If the PDF has no pages, the caller's default bitmap is returned.
        var pdfBitmap = defaultBitmap

        val tempPdfFile =
            File(privateTempDir, "tempPdfForThumbnail" + System.nanoTime())

        try {
            // Save pdf data to a temp file
            var tempFileInputStream: BufferedInputStream? = null
            var tempFileOutputStream: BufferedOutputStream? = null
            try {
                tempFileInputStream = BufferedInputStream(ByteArrayInputStream(pdfData))
                tempFileOutputStream = generateBufferedOutputStream(tempPdfFile)
                IOUtils.copy(tempFileInputStream, tempFileOutputStream)
                tempFileOutputStream.flush()
            } finally {
                // Close streams
                IOUtils.closeQuietly(tempFileInputStream)
                IOUtils.closeQuietly(tempFileOutputStream)
            }

            val filename = AttachmentUtils.generateFileName(pdfData)

            // The set is keyed by a name derived from the PDF content, so a document that once
            // failed to open is rejected at once on later calls without another renderer attempt.
            if (faultyPdfSet.contains(filename)) {

                // There are some pdf files that cannot be opened using pdfRenderer
                throw IOException("PDF file doesn't seem to be properly formatted")
            }

            try {
                // Open renderer
                parcelFileDescriptor = ParcelFileDescriptor.open(tempPdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                pdfRenderer = PdfRenderer(parcelFileDescriptor!!)

            } catch (e: Exception) {
                Timber.e(e, "Faulty pdf")
                // There are some pdf files that cannot be opened using pdfRenderer
                faultyPdfSet.add(filename)
                throw IOException(e)
            }

            // Check if pdf at least has one page
            if (pdfRenderer!!.pageCount >= 1) {
                pdfPage = pdfRenderer.openPage(0)

                // Set dimensions for the bitmap
                // Calculate the aspect ratio
                val width = pdfPage!!.width
                val height = pdfPage.height
                val shortSide = min(width, height)
                val longSide = max(width, height)

                // The page ratio is long side over short side, so it is always at least 1.
                val aspectRatio = longSide.toFloat() / shortSide

                var bitmapWidth = (THUMBNAIL_WIDTH * displayDensity).toInt()
                // The short side gets the thumbnail width and the long side is stretched by the
                // ratio. A 612x792 page at density 2 gives 300x388; a landscape page is swapped to
                // 388x300.
                var bitmapHeight = (aspectRatio * (THUMBNAIL_WIDTH * displayDensity)).toInt()

                // Landscape pages get the long side as width
                if (width > height) {
                    val temp = bitmapWidth
                    bitmapWidth = bitmapHeight
                    bitmapHeight = temp
                }

                // Create and set bitmap
                pdfBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

                // Create a canvas to fill the bitmap with white
                val canvas = Canvas(pdfBitmap!!)
                val paint = Paint()
                paint.color = Color.WHITE
                // The page is drawn over a white background because pages without their own fill
                // would otherwise render on transparent pixels.
                canvas.drawRect(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat(), paint)

                // Render first page, note PdfRender can only have one page open at a time
                pdfPage.render(pdfBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        } finally {
            //Delete the attachment temp file
            tempPdfFile.delete()

            // The page is closed before the renderer, since a renderer keeps at most one page open
            // and the page belongs to it.
            if (pdfPage != null) {
                pdfPage.close()
            }
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close()
            }
            if (pdfRenderer != null) {
                pdfRenderer.close()
            }
        }

        return pdfBitmap
    }


    @Throws(FileNotFoundException::class)
    open fun generateBufferedOutputStream(tempFile: File): BufferedOutputStream {
        return BufferedOutputStream(tempFile.outputStream())
    }

    fun isEncryptedPdf(pdfData: ByteArray): Boolean {
        val textToBeSearched = StringBuilder("/Encrypt")
        textToBeSearched.reverse()
        val pattern = textToBeSearched.toString().toByteArray(StandardCharsets.UTF_8)
        var n = 0
        var i = 0
        var maxThreshold = 1000
        if (maxThreshold > pdfData.size) {
            maxThreshold = pdfData.size
        }
        while (n < maxThreshold) {
            // The file is scanned backwards from its last byte against the reversed "/Encrypt"
            // marker, so a match is found in normal reading order. Only the last 1000 bytes are
            // checked, or the whole file if it is shorter: a 500-byte file is scanned in full.
            if (pdfData[pdfData.size - 1 - n] == pattern[i]) {
                ++i
            } else {
                // A mismatch resets the match to the start of the pattern; a mismatched byte is
                // not retried as the first pattern byte.
                i = 0
            }
            if (i == pattern.size) {
                return true
            }
            ++n
        }
        return false
    }

    // List accessor
    /**
     * Retrieve information about attachment with certain archive status and type If attachmentType
     * is null we stop filtering for specific attachment type.
     */
    fun retrieveAttachmentInfosFunc(
        archiveStatus: AttachmentInfo.ArchiveStatus?,
        attachmentType: AttachmentsProto.Attachment.Type?
    ): List<AttachmentInfo> {
        return this.retrieveAttachmentInfosFunc(
            if (archiveStatus != null) arrayOf(archiveStatus) else null,
            attachmentType
        )
    }

    /** Retrieve attachments for given ids. */
    fun retrieveAttachmentInfosFunc(ids: LongArray): List<AttachmentInfo?> {
        val orderedAttachments: MutableList<AttachmentInfo?> = ArrayList()
        val attachments = retrieveAttachmentInfosFunc(
            AttachmentDao.AttachmentQueryBuilder().setIds(ids).build()
        )
        // Results are put back in the order of ids; ids with no row are dropped, and an id given
        // twice appears twice.
        if (!CollectionUtils.isEmpty(attachments)) {
            val idMap: MutableMap<Long, AttachmentInfo> = HashMap()
            for (info in attachments) {
                idMap[info.id] = info
            }
            for (id in ids) {
                val info = idMap[id]
                if (info != null) orderedAttachments.add(info)
            }
        }
        return orderedAttachments
    }

    /**
     * Retrieve information about attachment with certain archive statuses and type If attachmentType
     * is null we stop filtering for specific attachment type.
     */
    fun retrieveAttachmentInfosFunc(
        archiveStatuses: Array<AttachmentInfo.ArchiveStatus>?,
        attachmentType: AttachmentsProto.Attachment.Type?
    ): List<AttachmentInfo> {
        // Build the query
        val queryBuilder = AttachmentDao.AttachmentQueryBuilder()

        // Set desired archive statuses
        if (archiveStatuses != null) {
            // With no statuses given, attachments of every archive status are returned.
            queryBuilder.setArchiveStatuses(*archiveStatuses)
        }

        // Set type filter as well
        if (attachmentType != null) {
            queryBuilder.setFilteredMediaType(attachmentType)
        }

        return retrieveAttachmentInfosFunc(queryBuilder.build())
    }

    fun retrieveAttachmentInfosFunc(queryWhere: String?): List<AttachmentInfo> {
        val db = client.readableDatabase
        return attachmentDao.retrieveAttachmentInfos(db, queryWhere)
    }

    fun retrieveNearByAttachmentsFunc(
        messageId: Long, messageServerId: Int?,
        time: Long, count: Int
    ): List<AttachmentInfo> {
        val db = client.readableDatabase
        return attachmentDao.retrieveNearByAttachments(
            db, messageId, messageServerId, time, count
        )
    }

    /**
     * Marks all attachments with ArchiveStatus.PINNED as SYNC_REQUIRED so they are uploaded again
     */
    fun markLocalPinnedFilesForUpload(): Int {
        // Just need to mark all PINNED entries as SYNC_REQUIRED
        val db = client.writableDatabase
        db.beginTransaction()
        // Stays 0 when the update fails, so callers cannot tell a failure from there being no
        // pinned entries.
        var affectedEntries = 0
        try {
            val updateContentValue = ContentValues()
            updateContentValue.put("archived", AttachmentInfo.ArchiveStatus.SYNC_REQUIRED.status)
            // db.update returns the number of rows changed, which is the value returned here.
            affectedEntries = db.update(
                "attachments",
                updateContentValue,
                "archived = ?",
                arrayOf(AttachmentInfo.ArchiveStatus.PINNED.status.toString())
            )

            // Without this the transaction is rolled back in the finally block.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.e(e, "Error marking local pinned files to be synced with the cloud")
        } finally {
            db.endTransaction()
        }
        Timber.d("markLocalPinnedFilesForUpload() finished with '$affectedEntries' affected entries")
        return affectedEntries
    }
}
