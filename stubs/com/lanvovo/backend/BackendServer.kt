// Backend stand-in: stands in for the app's backend server (REST with protobuf bodies over HTTPS, and the
// identity-verification module's JSON server). It runs on this machine, started by the tests and the
// start command: HTTPS on localhost, a port chosen at start, its own certificate made at start.
package com.lanvovo.backend

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.lanvovo.protocol.Protos
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/** A failed request: the HTTP status and the protocol error it answers with. */
class Fail(val status: Int, val code: Protos.Error.ErrorCode, message: String, val type: String = "") : Exception(message)

fun fail(status: Int, message: String, code: Protos.Error.ErrorCode = Protos.Error.ErrorCode.ERROR_CODE_UNSPECIFIED, type: String = ""): Nothing =
    throw Fail(status, code, message, type)

/** One request: its exchange, body, the path's groups and the signed user (0 when unsigned). */
class Req(val ex: HttpExchange, val body: ByteArray, val args: List<String>, val uid: Long) {
    fun query(name: String) = ex.requestURI.query.orEmpty().split('&').firstOrNull { it.startsWith("$name=") }?.substringAfter('=')
}

/** The HTTPS server: routes requests to [Backend]'s handlers, checks the request signatures. */
class BackendServer(apiVersion: Int = 1, minBuild: Int = 0) {
    private val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    /** The server's own certificate (CN and DNS name localhost), made at start; no one trusts it unless told. */
    val certificate: X509Certificate = selfSigned()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val port: Int get() = server.address.port
    val backend = Backend(this, apiVersion, minBuild)

    init {
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("server", keyPair.private, CharArray(0), arrayOf(certificate)) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        server.createContext("/", ::handle)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The address the stand-in hands out for one of its own paths (the attachments' download). */
    fun url(path: String) = "https://localhost:$port$path"

    private fun selfSigned(): X509Certificate {
        val name = X500Name("CN=localhost")
        val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        val names = GeneralNames(arrayOf(GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1")))
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(BigInteger.valueOf(System.currentTimeMillis())))
            setIssuer(name)
            setSubject(name)
            setStartDate(Time(Date(System.currentTimeMillis() - 60_000)))
            setEndDate(Time(Date(System.currentTimeMillis() + 86_400_000)))
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keyPair.public.encoded))
            setSignature(algorithm)
            setExtensions(Extensions(Extension(Extension.subjectAlternativeName, false, DEROctetString(names))))
        }.generateTBSCertificate()
        val signature = Signature.getInstance("SHA256withECDSA").run { initSign(keyPair.private); update(tbs.encoded); sign() }
        val der = DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).encoded
        return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val json = path.startsWith("/ixsafen/")
        val (status, body) = try {
            val (route, match) = backend.routes.firstNotNullOfOrNull { r -> r.path.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { r to it } }
                ?: fail(404, "no ${ex.requestMethod} $path", Protos.Error.ErrorCode.NOT_FOUND, "resource_not_found")
            val signed = route.signed || ex.requestHeaders.containsKey(SIG)
            val req = Req(ex, ex.requestBody.readBytes(), match.groupValues.drop(1), if (signed) authenticate(ex, path) else 0)
            when (val answer = route.handle(req)) {
                is MessageLite -> 200 to answer.toByteArray()
                is JsonObject -> 200 to answer.toString().toByteArray()
                is String -> 200 to answer.toByteArray().also { ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8") }
                is ByteArray -> 200 to answer
                else -> 200 to ByteArray(0)
            }
        } catch (e: Exception) {
            val f = e as? Fail ?: Fail(if (e is InvalidProtocolBufferException) 400 else 500, Protos.Error.ErrorCode.ERROR_CODE_UNSPECIFIED, e.toString(), "error")
            f.status to if (json) buildJsonObject { put("type", f.type); put("message", f.message) }.toString().toByteArray()
            else Protos.Error.newBuilder().setCode(f.code).setMessage(f.message.orEmpty()).build().toByteArray()
        }
        if (!ex.responseHeaders.containsKey("Content-Type")) ex.responseHeaders.add("Content-Type", if (json) "application/json" else "application/x-protobuf")
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** The uid header names the user; the signature header holds an Ed25519 signature of a SignatureHeader for this path. */
    private fun authenticate(ex: HttpExchange, path: String): Long {
        val uid = ex.requestHeaders.getFirst(UID)?.toLongOrNull() ?: fail(401, "no user", Protos.Error.ErrorCode.AUTH_ERROR)
        val key = backend.signKey(uid) ?: fail(401, "unknown user $uid", Protos.Error.ErrorCode.AUTH_ERROR)
        val signed = ex.requestHeaders.getFirst(SIG)?.let { Base64.getUrlDecoder().decode(it) } ?: fail(401, "not signed", Protos.Error.ErrorCode.AUTH_ERROR)
        if (signed.size < 64) fail(401, "bad signature", Protos.Error.ErrorCode.AUTH_ERROR)
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key, 0)); update(signed, 64, signed.size - 64) }
        val header = Protos.SignatureHeader.parseFrom(signed.copyOfRange(64, signed.size))
        if (!verifier.verifySignature(signed.copyOf(64)) || header.userId != uid || header.uriPath != path && header.uriPath != url(path)) {
            fail(401, "bad signature", Protos.Error.ErrorCode.AUTH_ERROR)
        }
        if (Math.abs(header.timestamp - System.currentTimeMillis()) > 300_000) fail(401, "timestamp off", Protos.Error.ErrorCode.INVALID_TIMESTAMP)
        return uid
    }

    companion object {
        const val UID = "x-lanvovo-uid"
        const val SIG = "x-lanvovo-sig"
    }
}
