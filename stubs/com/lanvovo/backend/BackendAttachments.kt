// Backend stand-in: the attachment store, part of Backend (under its lock). It keeps the attachments the app uploads,
// per sender: the first chunk to `POST /api/N/attachments` (answered with the new id), each further chunk to
// `POST /api/N/attachments/{id}`, and answers each with the addresses of the chunks stored so far. It serves a chunk
// (`GET /api/N/attachments/{id}/{index}`, signed for its whole address, as the app's downloader signs it) to its
// sender and to each user the sender has sent a message to since the upload: the message naming the attachment is
// encrypted for its recipients, so, like a server, the stand-in knows them only from the envelope it delivered.
// Every answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos

class BackendAttachments(private val url: (String) -> String, private val id: () -> Long, private val now: () -> Long) {
    class Attachment(val id: Long, val sender: Long, val uploaded: Long, chunks: Int) {
        val chunks = arrayOfNulls<ByteArray>(chunks)
    }

    private val stored = LinkedHashMap<Long, Attachment>()
    private val sent = HashMap<Pair<Long, Long>, Long>()

    /** The attachments [sender] uploaded, in order. */
    fun of(sender: Long) = stored.values.filter { it.sender == sender }

    /** A message from [from] reached [to]: [to] may fetch what [from] uploaded before it. */
    fun delivered(from: Long, to: Long) { sent[from to to] = now() }

    /** `POST attachments` (a new attachment, its first chunk) and `POST attachments/{id}` (a further chunk of the sender's). */
    fun upload(r: Req): AttachmentsProto.AttachmentUpload.Response {
        val chunk = AttachmentsProto.AttachmentUpload.Request.parseFrom(r.body)
        val a = if (r.args.isEmpty()) Attachment(id(), r.uid, now(), chunk.numberOfChunks).also { stored[it.id] = it }
            else stored[r.args[0].toLong()]?.takeIf { it.sender == r.uid } ?: fail(404, "no attachment ${r.args[0]} of ${r.uid}", Protos.Error.ErrorCode.NOT_FOUND)
        if (chunk.index !in a.chunks.indices || chunk.chunkData.isEmpty) fail(400, "chunk ${chunk.index} of ${a.chunks.size}")
        a.chunks[chunk.index] = chunk.chunkData.toByteArray()
        return AttachmentsProto.AttachmentUpload.Response.newBuilder().setAttachmentId(a.id)
            .addAllAttachmentUrls(a.chunks.indices.filter { a.chunks[it] != null }.map { url("${r.ex.requestURI.path.substringBefore("/attachments")}/attachments/${a.id}/$it") }).build()
    }

    /** `GET attachments/{id}/{index}`: the chunk as uploaded, to its sender and the recipients of the sender's messages since. */
    fun download(r: Req): ByteArray {
        val a = stored[r.args[0].toLong()] ?: fail(404, "no attachment ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        if (r.uid != a.sender && (sent[a.sender to r.uid] ?: 0) < a.uploaded) fail(403, "attachment ${a.id} was not sent to ${r.uid}")
        return a.chunks.getOrNull(r.args[1].toInt()) ?: fail(404, "no chunk ${r.args[1]} of ${a.id}", Protos.Error.ErrorCode.NOT_FOUND)
    }
}
