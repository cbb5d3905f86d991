// Backend stand-in: the organisations (associations) of the app's backend, part of Backend (its users, under its
// lock): each organisation's profile items and its members, who appear with it in their profile (`extended_profile`),
// and a member's edit of one of its items (`POST account/profile/association/{id}`). Every answer comes from what
// was sent or held before.
package com.lanvovo.backend

import com.lanvovo.protocol.ContactsProto.User.AssociationView
import com.lanvovo.protocol.ContactsProto.User.Profile
import com.lanvovo.protocol.Protos

class BackendProfiles(private val user: (Long) -> Backend.User, private val profile: (Backend.User) -> Profile) {
    /** An organisation: its name, logo colour and profile items (their titles, types and whether a member edits them), and its members' values. */
    class Association(val view: AssociationView) {
        val values = LinkedHashMap<Long, MutableMap<Int, AssociationView.Item>>()
    }

    /** The organisations the server holds, by id (set up before the app asks, as the networks are). */
    val associations = LinkedHashMap<Int, Association>()

    fun addAssociation(id: Int, name: String, items: List<AssociationView.Item>, members: Collection<Long>) =
        Association(AssociationView.newBuilder().setAssociationId(id).setName(name).setLogoBgColour("#1A2B3C").addAllItem(items).build())
            .also { a -> members.forEach { a.values[it] = LinkedHashMap() }; associations[id] = a }

    /** The organisations [uid] is a member of, each item with the values the member gave it. */
    fun views(uid: Long): List<AssociationView> = associations.values.mapNotNull { a ->
        val mine = a.values[uid] ?: return@mapNotNull null
        a.view.toBuilder().clearItem().addAllItem(a.view.itemList.map { item ->
            mine[item.itemId]?.let { item.toBuilder().clearValue().addAllValue(it.valueList).clearFixedValue().addAllFixedValue(it.fixedValueList).build() } ?: item
        }).build()
    }

    /** `POST account/profile/association/{id}`: a member's values for one editable item of the organisation; answered with the profile. */
    fun updateItem(r: Req): Profile {
        val item = AssociationView.Item.parseFrom(r.body)
        val a = associations[r.args[0].toInt()]?.takeIf { r.uid in it.values } ?: fail(404, "no organisation ${r.args[0]} of yours", Protos.Error.ErrorCode.NOT_FOUND)
        val held = a.view.itemList.firstOrNull { it.itemId == item.itemId } ?: fail(404, "no item ${item.itemId} in organisation ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        if (!held.editable) fail(403, "item ${item.itemId} is not editable")
        a.values.getValue(r.uid)[item.itemId] = item
        return profile(user(r.uid))
    }
}
