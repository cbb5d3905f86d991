// Backend stand-in: the web sessions of the app's backend, part of Backend (under its lock): a session a web
// client opens (its id and exchange key, shown to the app as a CLOUD_LOGIN QR code), authorized by the app with
// its key exchange (`POST cloud/session/{id}/authorize`), listed to its user (`GET cloud/session`) and ended
// by them (`DELETE cloud/session/{id}`), or claimed by the app (`POST cloud/session/{id}/authorize-claim`). Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.protobuf.ByteString
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import java.security.SecureRandom
import java.util.UUID

class BackendCloud {
    /** A web session: opened by a web client, its user and key exchange set when the app authorizes it. */
    class Session(val id: String, val exchangeKey: ByteArray, val description: String, val browser: Int) {
        var uid = 0L
        var exchange: Protos.Cloud.SessionKeyExchange? = null
        var lastSeen = 0L
    }

    private val random = SecureRandom()
    private val sessions = LinkedHashMap<String, Session>()

    /** A web client opens a session: the QR code it shows for the app to scan ([browser]: the app's CloudSession.Type number). */
    fun open(description: String, browser: Int): ContactsProto.QRCode {
        val session = Session(UUID.randomUUID().toString(), ByteArray(32).also { random.nextBytes(it) }, description, browser)
        sessions[session.id] = session
        return ContactsProto.QRCode.newBuilder().setType(ContactsProto.QRCode.Type.CLOUD_LOGIN).setSessionId(session.id)
            .setExchangeKey(ByteString.copyFrom(session.exchangeKey)).build()
    }

    /** The session [id] of user [uid], once authorized. */
    fun session(uid: Long, id: String): Session? = sessions[id]?.takeIf { it.uid == uid && uid != 0L }

    /** `POST cloud/session/{id}/authorize`: an open session not yet authorized becomes the signed user's, with their key exchange. */
    fun authorize(r: Req): Nothing? {
        val session = sessions[r.args[0]]?.takeIf { it.uid == 0L } ?: fail(404, "no open session ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        val exchange = Protos.Cloud.SessionKeyExchange.parseFrom(r.body)
        if (exchange.sessionId != session.id || exchange.key.isEmpty) fail(400, "no key exchange for session ${session.id}")
        session.uid = r.uid
        session.exchange = exchange
        session.lastSeen = System.currentTimeMillis()
        return null
    }

    /** `POST cloud/session/{id}/authorize-claim`: the user claims an open session (a DL_CLAIM code), sending it their keys: it is theirs from now on. */
    fun claim(r: Req): Nothing? {
        val session = sessions[r.args[0]] ?: fail(404, "no web session ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        val exchange = Protos.Cloud.SessionKeyExchange.parseFrom(r.body)
        if (exchange.sessionId != session.id) fail(400, "the key exchange names session ${exchange.sessionId}")
        if (exchange.key.isEmpty || exchange.keyring.privateKeyCount == 0) fail(400, "no keys for the session")
        if (session.uid != 0L && session.uid != r.uid) fail(409, "session ${session.id} is claimed")
        session.uid = r.uid
        session.exchange = exchange
        session.lastSeen = System.currentTimeMillis()
        return null
    }

    /** `GET cloud/session`: the signed user's sessions. */
    fun list(r: Req): Protos.Cloud.SessionList = Protos.Cloud.SessionList.newBuilder().addAllSessions(sessions.values.filter { it.uid == r.uid }.map {
        Protos.Cloud.SessionList.Session.newBuilder().setSessionId(it.id).setDescription(it.description).setLastSeen(it.lastSeen).setBrowserValue(it.browser).build()
    }).build()

    /** `DELETE cloud/session/{id}`: the signed user ends one of their sessions. */
    fun delete(r: Req): Nothing? {
        val session = session(r.uid, r.args[0]) ?: fail(404, "no session ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        sessions.remove(session.id)
        return null
    }
}
