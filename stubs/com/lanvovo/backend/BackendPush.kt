// Backend stand-in: push notifications, part of Backend (its users, under its lock): each user's push settings
// (`POST account/push_settings`: the device's push destination, its provider), and the pushes the server hands
// to that provider for the device: a message envelope delivered to the user, as a TEXT push carrying it. Every
// answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope
import java.util.Base64

class BackendPush(private val user: (Long) -> Backend.User) {
    private val settings = HashMap<Long, Protos.PushSetting.Request>()
    private val pushed = HashMap<String, MutableList<Map<String, String>>>()

    /** The push settings a user's device sent last, or null. */
    fun settingsOf(uid: Long): Protos.PushSetting.Request? = synchronized(this) { settings[uid] }

    fun save(r: Req): Nothing? {
        val request = Protos.PushSetting.Request.parseFrom(r.body)
        if (request.pushDestination.isBlank()) fail(400, "no push destination")
        synchronized(this) { settings[user(r.uid).id] = request }
        return null
    }

    /** An envelope delivered to [to]: a message makes the push its device's destination gets (the data the provider carries). */
    fun delivered(to: Long, envelope: Envelope) {
        synchronized(this) {
            val destination = settings[to]?.pushDestination ?: return
            if (envelope.type != Envelope.Type.CONTENT) return
            pushed.getOrPut(destination) { ArrayList() }.add(mapOf("lanvovo_type" to "TEXT", "base64_content" to Base64.getEncoder().encodeToString(envelope.toByteArray())))
        }
    }

    /** The pushes handed to the provider for [destination], oldest first. */
    fun pushes(destination: String): List<Map<String, String>> = synchronized(this) { pushed[destination].orEmpty().toList() }
}
