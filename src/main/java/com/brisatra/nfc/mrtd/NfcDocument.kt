/*
 * Talks to a document chip over IsoDep using command and response APDUs: it selects the applet,
 * hands off access control and chip and active authentication, and reads elementary files. Every
 * file read goes through readFile, which wraps commands with secureMessaging, caches each result
 * per file id in files, and hashes the data with the SOD's digest algorithm once sod is set. The
 * SOD therefore has to be read first for hashes to exist, and readDataGroups and
 * performActiveAuthentication take their file lists from it. Outcomes are kept in the mutable
 * fields near the end of the class for callers to read.
 */
package com.brisatra.nfc.mrtd

import android.nfc.tech.IsoDep
import androidx.annotation.Keep
import com.brisatra.core.Brisatra
import com.brisatra.nfc.AaStatus
import com.brisatra.nfc.BacStatus
import com.brisatra.nfc.CaStatus
import com.brisatra.nfc.NfcHelper
import com.brisatra.nfc.mrtd.lds.ComFile
import com.brisatra.nfc.mrtd.lds.Dg14File
import com.brisatra.nfc.mrtd.lds.Dg15File
import com.brisatra.nfc.mrtd.lds.SodFile
import com.brisatra.nfc.mrtd.lds.datagroups.Dg11File
import com.brisatra.nfc.mrtd.lds.datagroups.Dg1File
import com.brisatra.nfc.mrtd.chipauth.ChipAuthenticator
import com.brisatra.nfc.mrtd.securemessaging.CommandApdu
import com.brisatra.nfc.mrtd.securemessaging.ResponseApdu
import com.brisatra.nfc.mrtd.securemessaging.SecureMessaging
import com.brisatra.nfc.mrtd.bac.BasicAccessControl
import com.brisatra.nfc.mrtd.activeauth.ActiveAuthenticator
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.security.Security
import java.util.Arrays
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * accessKey is used only by performBac, which passes it to BasicAccessControl.
 */
class NfcDocument(
    val isoDep: IsoDep,
    val documentType: DocumentType,
    private val accessKey: String
) {

    /**
     * BouncyCastle is put first in the provider order so later JCA lookups, such as the
     * MessageDigest in readFile, prefer it; the chip connection is opened here if the caller has
     * not opened it.
     */
    init {
        Security.insertProviderAt(BouncyCastleProvider(), 1)
        if (!isoDep.isConnected) {
            isoDep.connect()
        }
    }

    /**
     * Any exception from wrapping, transmitting or unwrapping is swallowed and null returned, so
     * callers must treat null as a failed exchange.
     */
    fun sendCommand(command: CommandApdu): ResponseApdu? {
        try {
            val wrappedApdu = wrapCommand(command)
            val response = isoDep.transceive(wrappedApdu)
            return unwrapResponse(response)
        } catch (e: Exception) {
            // Any transmission failure results in a null response
        }
        return null
    }

    /**
     * While secureMessaging is null, the chip's bytes are dropped and an empty ResponseApdu is
     * returned in their place.
     */
    fun unwrapResponse(response: ByteArray): ResponseApdu {
        return if (secureMessaging != null) secureMessaging!!.unwrap(response) else ResponseApdu(
            ByteArray(0)
        )
    }

    fun wrapCommand(command: CommandApdu): ByteArray {

        val bytes = secureMessaging?.wrap(command)

        // With secureMessaging unset, the result is an empty array, not the plain command.
        return bytes ?: ByteArray(0)
    }

    private fun selectApplet(aid: String): ResponseApdu {
        val aidBytes = StatusWord.hexToBytes(aid)
        // P1 0x04 selects by AID and P2 0x0C asks for no response data.
        val command = CommandApdu(
            0x00,
            0xA4,
            0x04,
            0x0C,
            data = aidBytes
        )
        // Sent through isoDep directly rather than wrapCommand, so it works before secureMessaging
        // is set.
        val response = isoDep.transceive(command.toBytes())
        return ResponseApdu(response)
    }

    fun isAppletSelected(): Boolean {
        // EDLNL documents use their own AID; every other document type uses the second one.
        val aid = when (documentType) {
            DocumentType.EDLNL -> "A00000045645444C2D3031"
            else -> "A0000002471001"
        }
        val selectResponse: ResponseApdu = selectApplet(aid)
        // Only a 9000 status word counts as a successful selection.
        return selectResponse.trailer.toHexString() == "9000"
    }

    /**
     * Only TypeCastException is swallowed; other read or parse failures propagate. sod is replaced
     * only when parsing succeeds, and null is returned otherwise.
     */
    fun readSod(): SodFile? {
        var localFile: SodFile? = null
        try {
            localFile = SodFile(readFile(29).data)
            sod = localFile
        } catch (ignored: TypeCastException) {
        }


        return localFile
    }

    /**
     * The chip authentication data sits in file 6 for EDLNL and 2 otherwise; active authentication
     * likewise uses 13 or 15.
     */
    fun chipAuthFileId(): Int {
        return if (documentType == DocumentType.EDLNL) 6 else 2
    }

    private fun activeAuthFileId(): Int {
        return if (documentType == DocumentType.EDLNL) 13 else 15
    }

    fun hasDg14(): Boolean {
        // True when DG14 parses and lists at least one security info or chip authentication info;
        // any exception, including a failed read, gives false.
        return try {
            val dg14FileBytes = readFile(14)
            val dg14 = Dg14File(dg14FileBytes.data)
            dg14.securityInfos.isNotEmpty() || dg14.chipAuthInfos.isNotEmpty()
        } catch (ignored: Exception) {
            false
        }
    }

    fun readDataGroups() {
        // With no SOD read yet the map is empty and nothing is read; the chip authentication file
        // is skipped, and each read lands in the files cache.
        val dataGroups = sod?.dataGroupHashes() ?: emptyMap()
        for ((key) in dataGroups) {
            if (key.toInt() != chipAuthFileId()) readFile(key.toInt())
        }
    }

    /**
     * Delegates to ChipAuthenticator; any exception is logged when a logger is set and reported as
     * FAILED rather than thrown.
     */
    fun performChipAuthentication(): CaStatus {
        var localChipAuthenticator: CaStatus
        try {
            val chipAuthenticator = ChipAuthenticator()
            localChipAuthenticator = chipAuthenticator.authenticate(this)

        } catch (e: Exception) {
            val logger = Brisatra.logger
            if (logger != null) {
                logger.log(e)
            }
            localChipAuthenticator = CaStatus.FAILED
        }
        return localChipAuthenticator
    }

    fun performBac(): BacStatus {
        return BasicAccessControl(this).execute(accessKey)
    }

    fun performActiveAuthentication(): AaStatus {
        val aaFileId = activeAuthFileId()
        val hashes = sod?.dataGroupHashes()
        // Active authentication is attempted only when the SOD lists the file, so a missing sod
        // also yields NOT_PRESENT.
        if (hashes == null || !hashes.containsKey(aaFileId)) return AaStatus.NOT_PRESENT

        val aaFile: LdsFile
        val dgInfo: Dg15File
        try {
            aaFile = readFile(activeAuthFileId())
        } catch (ex: Exception) {
            return AaStatus.NOT_PRESENT
        }

        if (aaFile.readStatus == LdsFile.ReadStatus.FILE_NOT_FOUND) return AaStatus.NOT_PRESENT

        dgInfo = Dg15File(aaFile.data)
        val activeAuthenticator = ActiveAuthenticator(this, dgInfo)
        val status = activeAuthenticator.authenticate()
        aaResult = activeAuthenticator.result
        return status
    }

    /**
     * Reads an elementary file with READ BINARY: a first 8-byte read at offset 0 yields the tag
     * and length, then the rest arrives in chunks. force re-reads a cached file; listener is told
     * the progress after each extra chunk.
     */
    internal fun readFile(
        fileId: Int,
        force: Boolean = false, listener: ProgressListener? = null
    ): LdsFile {
        // Cached entries include failed reads (NO_ACCESS, FILE_NOT_FOUND, FAILED), so retrying one
        // needs force = true.
        if (files.containsKey(fileId) && !force) {
            return files[fileId]!! // Read it only once
        }

        // READ BINARY using the short file identifier
        val shortFileId: Int = 0x80 or fileId
        val bytes = wrapCommand(CommandApdu(0x00, 0xB0, shortFileId, 0, null, 8))
        val firstChunk = isoDep.transceive(bytes)
        val firstResponse = unwrapResponse(firstChunk)
        val statusWord = StatusWord.toInt(firstResponse.trailer)

        val file = when (statusWord) {
            // Security status not satisfied
            0x6982 -> LdsFile(ByteArray(0), null, LdsFile.ReadStatus.NO_ACCESS)

            // File not found
            0x6A82 -> {
                val logger = Brisatra.logger
                logger?.log("SW_ERROR: status ${statusWord} while reading EF.DG${fileId}")
                LdsFile(ByteArray(0), null, LdsFile.ReadStatus.FILE_NOT_FOUND)
            }

            0x9000 -> {

                // Determine the file length by parsing the first 8 bytes
                val dataInputStream = DataInputStream(ByteArrayInputStream(firstResponse.data))

                // First read - Skip the tag
                dataInputStream.readUnsignedByte()

                // Short-form BER length: a byte below 0x80 is the content length itself.
                var dataLength = dataInputStream.readUnsignedByte()

                // Long form: the low 7 bits count the length bytes that follow, and only 1 to 4
                // are accepted. For 82 01 2C, lengthOfLength is 2 and dataLength becomes 0x012C =
                // 300.
                if ((dataLength and 0x80) == 0x80) {
                    val lengthOfLength = dataLength and 0x7f
                    if (lengthOfLength < 1 || lengthOfLength > 4) {
                        throw IOException("Invalid length encoding in EF.DG${fileId}")
                    }
                    dataLength = 0
                    var i = 0
                    while (i < lengthOfLength) {
                        dataLength = (dataLength shl 8) or dataInputStream.readUnsignedByte()
                        i++
                    }
                    // Four length bytes with the top bit set overflow Int into a negative value,
                    // which is rejected here.
                    if (dataLength < 0) {
                        throw IOException("Invalid length in EF.DG${fileId}")
                    }
                }

                // The file size is the content length plus the header bytes consumed. In the
                // 300-byte example the header is 4 bytes (8 read, 4 still available), so length =
                // 300 + 4 = 304.
                val length: Int = dataLength + (firstResponse.data.size - dataInputStream.available())

                var readBin =
                    Arrays.copyOf(firstResponse.data, firstResponse.data.size)

                // Read remaining parts of file
                while (readBin.size < length) {
                    val offsetPos = readBin.size
                    // READ BINARY with P1/P2 can only address offsets up to 0x7FFF
                    if (offsetPos > 0x7FFF) {
                        throw IOException("EF.DG${fileId} exceeds the addressable file size")
                    }
                    val offsetLHS = offsetPos shr 8 and 0xff
                    val offsetRHS = offsetPos and 0xff
                    val blockLength = Math.min(224, length - offsetPos)

                    // Beyond the first 256 bytes P1 carries the high byte of the offset
                    val useShortFileId: Int =
                        if (offsetPos > 0xff) offsetLHS else shortFileId
                    val bytes = wrapCommand(CommandApdu(0x00, 0xB0, useShortFileId, offsetRHS, null, blockLength))
                    val chunk = isoDep.transceive(bytes)
                    val temp = unwrapResponse(chunk)
                    // An empty chunk would leave readBin unchanged and repeat the loop forever, so
                    // the read aborts instead.
                    if (temp.data.isEmpty()) {
                        throw IOException("No data returned while reading EF.DG${fileId}")
                    }
                    readBin += temp.data

                    // Progress is the fraction read so far and reaches 1.0 on the last chunk.
                    listener?.onProgress(readBin.size.toFloat() / length)
                }

                // The hash is computed only once sod is known, using its digest algorithm; files
                // read before the SOD keep a null hash while they stay cached.
                val hash =
                    if (sod == null) null else MessageDigest.getInstance(sod!!.digestAlgorithm ?: "").digest(readBin)
                LdsFile(readBin, hash)
            }
            else -> {
                val logger = Brisatra.logger
                logger?.log("SW_ERROR: status ${statusWord} while reading EF.DG${fileId}")
                LdsFile(ByteArray(0), null, LdsFile.ReadStatus.FAILED)
            }
        }
        files[fileId] = file
        return file
    }

    /**
     * If reading or parsing the COM file throws, the failure is logged and null returned; on
     * success comFile is updated as well.
     */
    fun readCom(): ComFile? {
        return try {
            readFile(30).data.let {
                comFile = ComFile(it, documentType)
            }
            comFile
        } catch (e: Exception) {
            val logger = Brisatra.logger
            logger?.log("Reading the EF.COM failed")
            null
        }
    }

    fun readDg1() {
        // dg1 is parsed once; later calls keep the first result even if file 1 is re-read with
        // force.
        if (dg1 == null) {
            dg1 = Dg1File(readFile(1).data, documentType)
        }
    }

    fun isMrzMatching(): Boolean {
        // EDLNL documents are compared by document number only; others compare the whole DG1 MRZ
        // with the companion MRZ string stripped of line breaks. DG1 is parsed again here, but
        // readFile's cache avoids a second chip read, and any exception gives false.
        return if (documentType == DocumentType.EDLNL) {
            try {
                val dg1 = Dg1File(readFile(1).data, DocumentType.EDLNL)
                dg1.documentNumber == NfcHelper.mrzCompanion.documentNumber
            } catch (ignored: Exception) {
                false
            }
        } else {
            try {
                val dg1 = Dg1File(readFile(1).data)
                dg1.mrz == NfcHelper.mrzCompanion.mrzString?.replace("\n", "")
            } catch (ignored: Exception) {
                false
            }
        }
    }

    fun readDg11() {
        // Parsed only once, like dg1, and always as an EDLNL file whatever documentType is.
        if (dg11 == null) {
            val dg1File = readFile(11)
            dg11 = Dg11File(dg1File.data, DocumentType.EDLNL)
        }
    }

    /**
     * While this is null, wrapCommand and unwrapResponse both produce empty data.
     */
    var secureMessaging: SecureMessaging? = null
    var comFile: ComFile? = null
    var dg1: Dg1File? = null
    var sod: SodFile? = null
    var dg11: Dg11File? = null
    /**
     * Cache of readFile results keyed by file id.
     */
    val files: HashMap<Int, LdsFile> = HashMap()
    var caKeyName: String? = null
    var caPublicKeyAlgorithm: String? = null
    var aaResult: String? = null
    var deviceId: String? = null
    var mrzText: String? = null

    /**
     * data is empty and hash null for any status other than SUCCESS; hash is also null when the
     * file was read before sod was set.
     */
    @Keep
    class LdsFile(
        val data: ByteArray,
        val hash: ByteArray? = null,
        val readStatus: ReadStatus = ReadStatus.SUCCESS
    ) : Serializable {
        @Keep
        enum class ReadStatus : Serializable {
            NO_ACCESS, FILE_NOT_FOUND, SUCCESS, FAILED
        }

    }

    @Keep
    enum class DocumentType {
        EMRTD,
        EDLNL
    }

    internal enum class KeyMode {
        ENC_MODE, MAC_MODE
    }

    /**
     * readFile calls this only while it fetches chunks after the first read, with values in (0,
     * 1].
     */
    @Keep
    interface ProgressListener {
        fun onProgress(progress: Float)
    }
}
