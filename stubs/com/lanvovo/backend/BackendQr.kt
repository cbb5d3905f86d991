// Backend stand-in: the users' contact QR codes, part of Backend (its users, under its lock): each user's own
// code and share link (`GET qrcode/my_contact`, a new one on `POST qrcode/my_contact/revoke`), and a scanned
// code or link resolved to its user (`POST qrcode/scan`). Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.protobuf.ByteString
import com.lanvovo.protocol.ContactsProto.QRCode
import java.security.SecureRandom
import java.util.Base64

class BackendQr(private val user: (Long) -> Backend.User) {
    private val random = SecureRandom()
    private val tokens = HashMap<String, Long>()
    private val current = HashMap<Long, String>()

    private fun newToken(uid: Long): String {
        current.remove(uid)?.let(tokens::remove)
        val token = ByteArray(12).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
        tokens[token] = uid
        current[uid] = token
        return token
    }

    /** The user's code (a QRCode of type INVITE_CONTACT naming their token, as the scanner reads it) and its link. */
    private fun request(token: String) = QRCode.ScanRequest.newBuilder()
        .setCode(Base64.getEncoder().encodeToString(QRCode.newBuilder().setType(QRCode.Type.INVITE_CONTACT).setToken(token).build().toByteArray()))
        .setUrl("https://localhost/qr/$token").build()

    fun myContact(r: Req): QRCode.ScanRequest = request(current[user(r.uid).id] ?: newToken(r.uid))

    fun revoke(r: Req): QRCode.ScanRequest = request(newToken(user(r.uid).id))

    /** A code or link of a user's current token opens their profile; any other is refused with the reason to show. */
    fun scan(r: Req): QRCode.ScanResponse {
        val request = QRCode.ScanRequest.parseFrom(r.body)
        val token = if (request.url.isNotEmpty()) request.url.substringAfterLast("/qr/", "")
        else runCatching { QRCode.parseFrom(ByteString.copyFrom(Base64.getDecoder().decode(request.code))).takeIf { it.type == QRCode.Type.INVITE_CONTACT }?.token }.getOrNull()
        val uid = tokens[token.orEmpty()] ?: return QRCode.ScanResponse.newBuilder().setAction(QRCode.ScanResponse.Action.UNKNOWN)
            .setDefaultMessage("This QR code is not valid").build()
        return QRCode.ScanResponse.newBuilder().setAction(QRCode.ScanResponse.Action.OPEN_PROFILE).setContactId(uid).build()
    }
}
