// Backend stand-in: a group's own changes, part of Backend (its groups, under its lock): an admin renames a group or
// changes its description and listing (`POST group/{id}/update`), and a member leaves it (`POST group/{id}/leave`).
// Each change is told to the group's members, as Backend's other group changes are. Every answer comes from what
// was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact

class BackendGroups(
    private val group: (id: Long, uid: Long) -> Backend.Group,
    private val changed: (Backend.Group, Long) -> ContactsProto.GroupMutation.Response,
    private val mutation: (Req, (Contact.Builder, ContactsProto.GroupMutation.Request) -> Unit) -> ContactsProto.GroupMutation.Response,
) {
    /** `POST group/{id}/update`: the name, description and listing the admin sent (no description: none). */
    fun update(r: Req) = mutation(r) { c, m -> c.setName(m.name).setIdentifierLine(m.description).setListed(m.listed) }

    /** `POST group/{id}/leave`: the user is no longer a participant or an admin; the others are told. */
    fun leave(r: Req): ContactsProto.GroupMutation.Response {
        val g = group(r.args[0].toLong(), r.uid)
        val (participants, admins) = (g.contact.participantsList - r.uid) to (g.contact.adminsList - r.uid)
        g.contact.clearParticipants().addAllParticipants(participants).clearAdmins().addAllAdmins(admins)
        return changed(g, r.uid)
    }
}
