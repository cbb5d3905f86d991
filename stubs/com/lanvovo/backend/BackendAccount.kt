// Backend stand-in: the account routes of the app's backend, part of Backend (its users, under its lock):
// profile edits, each user's persistent settings, and the contact search over the registered users' names.
// Every answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.User.Profile
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting
import java.text.Normalizer
import java.util.Locale

/**
 * Keeps two in-memory maps keyed by the id of the user that `user` resolves: edited profile
 * fields, and a settings builder created on first use. Each route parses its request body as
 * protobuf, merges it into these maps or the shared user record, and answers from the merged
 * state; the unavailability routes answer null. Search folds names and query to lower case without
 * accent marks, and adds a section only when there are hits.
 */
class BackendAccount(
    private val users: Map<Long, Backend.User>,
    private val user: (Long) -> Backend.User,
    private val profile: (Backend.User) -> Profile,
    private val contact: (Long, Backend.User) -> ContactsProto.ContactList.Contact,
    private val info: (Backend.User) -> ContactsProto.ContactInformation,
) {
    private val edited = HashMap<Long, Profile>()
    private val settings = HashMap<Long, Protos.PersistentSettingsResponse.Builder>()

    /** The profile fields only an edit sets: title, specialisations, interests, workplaces, extended profile. */
    fun edits(uid: Long): Profile = edited[uid] ?: Profile.getDefaultInstance()

    /** A profile edit: each field the request carries replaces the stored one; the answer is the user's profile. */
    fun updateProfile(r: Req): Profile {
        val request = ContactsProto.User.UpdateProfileRequest.parseFrom(r.body)
        val u = user(r.uid)
        u.reg = u.reg.toBuilder().setHeadline(request.headline.ifEmpty { u.reg.headline }).setInTraining(u.reg.inTraining && !request.endInTraining).build()
        request.emailList.firstOrNull { it.emailAddress.isNotBlank() }?.let { u.email = it.emailAddress }
        val old = edits(u.id)
        fun <T> carried(new: List<T>, stored: List<T>) = new.ifEmpty { stored }
        edited[u.id] = Profile.newBuilder().setTitle(request.title.ifEmpty { old.title })
            .addAllSpecialisation(carried(request.specialisationList, old.specialisationList))
            .addAllInterest(carried(request.interestList, old.interestList))
            .addAllWorkPlace(carried(request.workPlaceList, old.workPlaceList))
            .addAllExtendedProfile(carried(request.extendedProfileList, old.extendedProfileList)).build()
        return profile(u)
    }

    private fun settings(uid: Long) = settings.getOrPut(user(uid).id) { Protos.PersistentSettingsResponse.newBuilder() }

    fun persistentSettings(r: Req): Protos.PersistentSettingsResponse = settings(r.uid).build()

    /** Merges what the update carries: the general settings, one conversation's mute, kept and unread conversations. */
    fun updatePersistentSettings(r: Req): Protos.PersistentSettingsResponse {
        val request = Protos.PersistentSettingsUpdateRequest.parseFrom(r.body)
        val s = settings(r.uid)
        if (request.hasGeneralSetting()) request.generalSetting.let { g ->
            s.setGeneralNotificationSetting(g.suppression).setSmsReminderDisabled(g.smsReminderDisabled).setReadReceiptsDisabled(g.readReceiptsDisabled)
                .setLastSeenDisabled(g.lastSeenDisabled).setPushPreviewEnabled(g.pushPreviewEnabled).setNewContactsNotificationDisabled(g.newContactsNotificationDisabled)
                .setConsentAnswered(g.consentAnswered).setUpsellConsentDisabled(g.upsellConsentDisabled).setAnonymousReportingDisabled(g.anonymousReportingDisabled)
        }
        if (request.hasNotificationSetting()) {
            val mute = request.notificationSetting
            val others = s.notificationSettingsList.filter { it.conversationId != mute.conversationId }
            s.clearNotificationSettings().addAllNotificationSettings(others + mute)
        }
        fun toggle(ids: List<Long>, changes: List<UpdateConversationSetting>) =
            changes.fold(LinkedHashSet(ids)) { set, c -> set.apply { if (c.booleanValue) add(c.conversationId) else remove(c.conversationId) } }
        val kept = toggle(s.keptConversationsList, request.updateKeepSettingList)
        val unread = toggle(s.unreadConversationsList, request.updateUnreadStateList)
        return s.clearKeptConversations().addAllKeptConversations(kept).clearUnreadConversations().addAllUnreadConversations(unread).build()
    }

    fun setUnavailability(r: Req): Nothing? {
        settings(r.uid).unavailability = ContactsProto.UnavailabilitySetting.parseFrom(r.body)
        return null
    }

    fun clearUnavailability(r: Req): Nothing? {
        settings(r.uid).clearUnavailability()
        return null
    }

    private fun fold(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase(Locale.ROOT)

    /** The other registered users whose name holds the query, case and accents aside. */
    private fun found(uid: Long, query: String) =
        if (query.isBlank()) emptyList() else users.values.filter { it.id != uid && fold(it.name).contains(fold(query.trim())) }

    fun search(r: Req): ContactsProto.Search.Response {
        val request = ContactsProto.Search.Request.parseFrom(r.body)
        val hits = found(r.uid, request.query).map { contact(r.uid, it) }
        return ContactsProto.Search.Response.newBuilder().setPage(request.page)
            .apply { if (hits.isNotEmpty()) addSections(ContactsProto.Search.SearchSection.newBuilder().addAllHits(hits)) }.build()
    }

    fun searchV3(r: Req): ContactsProto.SearchV3.Response {
        val request = ContactsProto.SearchV3.Request.parseFrom(r.body)
        val hits = found(r.uid, request.query).map { ContactsProto.SearchV3.SearchHit.newBuilder().setContact(info(it)).build() }
        return ContactsProto.SearchV3.Response.newBuilder().setPage(request.page)
            .apply { if (hits.isNotEmpty()) addSections(ContactsProto.SearchV3.SearchSection.newBuilder().addAllHits(hits)) }.build()
    }
}
