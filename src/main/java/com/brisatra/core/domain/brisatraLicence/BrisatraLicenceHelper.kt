/*
 * Checks a signed, encrypted licence text against an app identifier. verifyLicence normalises the
 * text and parses it. parseLicence checks an RSA signature, then decrypts, inflates and maps the
 * JSON to LicenceInfo. The parsed result is kept in the shared licenceDetails field. After the
 * identifier and expiry checks pass, that field also gets the identifier details and a hex SHA-256
 * hash of the normalised text.
 */
package com.brisatra.core.domain.brisatraLicence

import sdk.core.internal.licence.model.LicenceInfo
import android.util.Base64
import com.google.gson.Gson
import com.brisatra.core.Brisatra
import com.brisatra.core.extensions.EMPTY
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BrisatraLicenceHelper {

    /**
     * Shared mutable state that each verifyLicence call overwrites. It can still hold a parsed
     * licence that was later rejected by the identifier or date checks.
     */
    @JvmField
    var licenceDetails: LicenceInfo? = null

    val licenceInfo get() = licenceDetails

    /**
     * Returns false when the licence can't be parsed, when no identifier matches with platform
     * ANDROID (case-insensitive), or when validUntil is missing, malformed or already passed.
     */
    fun verifyLicence(identifier: String, licence: String): Boolean {
        // Normalising first matters because the same text is both parsed here and hashed further
        // down.
        var licence = normalizeLicence(licence)

        licenceDetails = parseLicence(licence)

        val licenceIdentifier = licenceDetails?.identifiers?.firstOrNull { it.identifier == identifier && it.platform.equals("ANDROID", ignoreCase = true) }
        if (licenceIdentifier == null) {
            Brisatra.logger?.log("Licence identifier invalid")
            return false
        }

        licenceDetails?.identifierDetails = licenceIdentifier.details

        val validUntilDateString = licenceDetails?.validity?.validUntil
        if (validUntilDateString.isNullOrEmpty()) {
            Brisatra.logger?.log("Failed to read licence valid until date")
            return false
        }

        val validUntilDate: Date?
        try {
            // The date is read as UTC. SimpleDateFormat.parse reads from the start and ignores any
            // trailing text, so a suffix after the seconds is accepted.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            validUntilDate = dateFormat.parse(validUntilDateString)
        } catch (e: ParseException) {
            Brisatra.logger?.log("Failed to parse licence valid until date")
            return false
        }
        if (validUntilDate == null) {
            return false
        }

        val currentDate = GregorianCalendar.getInstance()
        // The check uses after(), so a licence valid until 12:00:00 UTC still passes at exactly
        // that instant.
        if (currentDate.time.after(validUntilDate)) {
            Brisatra.logger?.log("Licence has expired")
            return false
        }

        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(licence.toByteArray(Charsets.UTF_8))
        // Each byte is formatted as two uppercase hex digits, so the 32-byte digest always gives
        // 64 characters.
        licenceDetails?.licenceHash = hash.joinToString(String.EMPTY) { String.format("%02X", it) }

        return true
    }

    /**
     * Returns null, after logging, when the public key is missing, the signature fails, or any
     * exception is thrown, such as for bad Base64 or a JSON mismatch.
     */
    fun parseLicence(licence: String): LicenceInfo? {
        return try {
            val licenceLines = licence.split("\n").toMutableList()
            // Drops the first line as a header. Because normalised input ends in a newline, the
            // last list element is empty.
            licenceLines.remove(licenceLines.first())
            val decoded = Base64.decode(licenceLines.joinToString(), Base64.DEFAULT)
            // Layout: 256-byte signature, 16-byte IV, encrypted payload
            val signature = decoded.copyOfRange(0, 256)
            // If the decoded data is shorter than 272 bytes, copyOfRange throws and the catch
            // turns that into null.
            val iv = decoded.copyOfRange(256, 272)
            val payload = decoded.copyOfRange(272, decoded.size)

            val publicKey = loadPublicKey()
            if (publicKey == null) {
                Brisatra.logger?.log("Failed to get RSA public key")
                return null
            }

            // The signature covers the IV and then the payload, in that order, which together are
            // every byte after the first 256.
            val signer = Signature.getInstance("SHA256withRSA")
            signer.initVerify(publicKey)
            signer.update(iv)
            signer.update(payload)
            if (!signer.verify(signature)) {
                Brisatra.logger?.log("Licence signature does not match")
                return null
            }

            val licenceDezryptionKey = BrisatraLicenceConstant()

            val b64 = licenceDezryptionKey.key()

            // The output of key() is treated as Base64 text and decoded into the raw AES key
            // bytes.
            val aesKey = Base64.decode(b64, Base64.NO_PADDING)

            // CFB8 works as a stream mode, so the output is the same length as the payload and no
            // padding is removed.
            val cipher = Cipher.getInstance("AES/CFB8/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv)
            )
            val decompressed = cipher.doFinal(payload)

            val inflater = Inflater()
            inflater.setInput(decompressed)
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            // Inflates in 1024-byte chunks until the deflate stream reports its end.
            while (!inflater.finished()) {
                val bytesRead = inflater.inflate(buffer)
                outputStream.write(buffer, 0, bytesRead)
            }
            // end() frees the native zlib memory held by the Inflater.
            inflater.end()
            outputStream.close()

            val licenceJson = String(outputStream.toByteArray(), Charsets.UTF_8)

            val gson = Gson()
            return gson.fromJson(licenceJson, LicenceInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Brisatra.logger?.log(e)

            return null
        }
    }

    /**
     * Strips the BEGIN and END lines and decodes the rest as an X.509 RSA public key. Returns null
     * after logging if anything fails.
     */
    fun loadPublicKey(): RSAPublicKey? {
        return try {
            val publicKeyPEM = "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAukj7JXhHzGME5Enree6m\n5gFDkL5rXXJzfb6AmLczan/SLiPUuYrh7lufu4XvAeK/67aGtqt2A3J740txgDID\n+pbd4TdaGHzXdb+bZm2rce2SRzKEcSSOWQP+ATYIwaf2H2z8OyKJJqCZTzVpqDGF\nqrW8euMZMDIkm0xXMQjKKb+SrF2Z6Wcir+kH8P7NYF+7ionmc2eKcWDWby31VWkK\nAC3GSmrO/GjdNmbXezhp0ZsqWn4NKzLoqREoO/3ynDfoIqvcToxsuZSDRl2M0Sw0\nUYg7BIc2jxJK/+hUYpjV9FlsUZfQMQNl+8VP+y3RYLZkeWJEcbJZmnUA7gE1kryC\n/QIDAQAB\n-----END PUBLIC KEY-----"

            val publicKeyLines = publicKeyPEM.split("\n").toMutableList()
            publicKeyLines.remove(publicKeyLines.first())
            publicKeyLines.remove(publicKeyLines.last())
            val decoded = Base64.decode(publicKeyLines.joinToString(), Base64.DEFAULT)

            val keySpec = X509EncodedKeySpec(decoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: Exception) {
            Brisatra.logger?.log(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Removes every carriage return, trims surrounding whitespace, then appends one newline. For
     * example, "\r\nHDR\r\nDATA\r\n" becomes "HDR\nDATA\n".
     */
    fun normalizeLicence(licence: String): String {

        return licence.replace(
            "\r", String.EMPTY
        ).trim().trim('\n') + "\n"
    }
}
