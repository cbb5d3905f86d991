/*
 * Converts an X509Certificate to and from a one-field JSON object for Gson. write takes the
 * certificate's DER bytes, Base64-encodes them and wraps them in PEM begin and end markers under
 * the x509Certificate key. read parses that string back through Bouncy Castle's certificate
 * factory. A null certificate is written as an empty string, which read turns back into null.
 */
package com.brisatra.nfc.result

import android.util.Base64
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.Security
import java.security.cert.X509Certificate

class X509TypeAdapter : TypeAdapter<X509Certificate>() {
    private val certBegin = "-----BEGIN CERTIFICATE-----\n"
    private val certEnd = "-----END CERTIFICATE-----"
    private val x509JsonFieldName = "x509Certificate"
    private val certificateType = "X.509"

    override fun write(out: JsonWriter?, value: X509Certificate?) {
        out?.beginObject()
        out?.name(x509JsonFieldName)
        // A null certificate gives zero bytes, so the Base64 string is empty and the else branch
        // writes "".
        val encodedData = value?.encoded ?: ByteArray(0)
        val endcodedBase64 = Base64.encode(encodedData, 64)
        val base64String = endcodedBase64.toString(Charsets.UTF_8)
        if (base64String.isNotEmpty()) {
            out?.value(certBegin + base64String + certEnd)
        } else {
            out?.value("")
        }
        out?.endObject()
    }

    override fun read(reader: JsonReader?): X509Certificate? {
        var certificate: X509Certificate? = null
        var name = ""
        reader?.beginObject()
        while (reader?.hasNext() == true) {
            if (reader.peek() == JsonToken.NAME) {
                name = reader.nextName()
            }
            // name keeps its value across iterations, and each matching member replaces
            // certificate, so the last one wins. When no member matches, null is returned.
            if (x509JsonFieldName == name) {
                reader.peek()
                val certString = reader.nextString()
                val bcProvider = BouncyCastleProvider()
                // The Bouncy Castle provider is registered only around parsing and removed by name
                // afterwards. Removal is still reached when parsing fails, because the catch below
                // swallows the exception.
                Security.addProvider(bcProvider)
                val certBytes = certString.toByteArray(Charset.defaultCharset())
                certificate = if (certString.isNotEmpty() && certificateType.isNotEmpty()) {
                    try {
                        val certFactory = CertificateFactory()
                        // A failed parse, or a result that is not an X509Certificate, yields null.
                        certFactory.engineGenerateCertificate(ByteArrayInputStream(certBytes)) as? X509Certificate
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                Security.removeProvider(bcProvider.name)
            }
        }
        reader?.endObject()
        return certificate
    }
}
