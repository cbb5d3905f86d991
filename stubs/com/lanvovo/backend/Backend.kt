// Backend stand-in: the work of the app's backend, kept in memory: accounts, bootstrap (with the registration
// settings: the profession catalogue, the terms), the email check, envelopes and
// their long-poll delivery, read receipts, contacts and groups, profile edits, persistent settings, contact
// search, cases, patient cases, teams, calls, the network feed, and
// the identity-verification module's workflow runs. Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.protobuf.ByteString
import com.lanvovo.broker.KeyProtos
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.PatientCasesProto
import com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.SpacesProto
import com.lanvovo.protocol.TeamsProto
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The handlers below read the path pattern's capture groups, in order, from r.args (args[0] for
 * the first group, args[1] for the second). A handler's return value is the answer: a protobuf
 * message, a JSON object, or null from the handlers typed Nothing?.
 */
class Route(val method: String, val path: Regex, val signed: Boolean, val handle: (Req) -> Any?)

/**
 * Holds every account, message, contact link, case and call in the plain maps below, all guarded
 * by lock. apiVersion sets the "/api/N" prefix most routes share. minBuild is the lowest build
 * number that bootstrap lets through without a mandatory update. server supplies the port that the
 * verification token points back at, and server::url for attachments.
 */
class Backend(private val server: BackendServer, apiVersion: Int, private val minBuild: Int) {
    /**
     * One account per phone. reg is the latest registration request as merged by register.
     * keyVersion is 1 for the first registration and grows by one on each later registration of
     * the same phone.
     */
    class User(val id: Long, var reg: Protos.Registration.Request, var keyVersion: Long, val phone: String) {
        /**
         * Envelopes wait here in arrival order. receive drops an envelope only when an ack names
         * it or a later one, so everything else is sent again on every receive.
         */
        val inbox = ArrayList<Envelope>()
        /**
         * Taken once from the first registration. A later register merges into reg but leaves this
         * field alone; only account/update changes it. checkEmail compares it without regard to
         * case.
         */
        var email = reg.email
        /**
         * Null until enable_history stores the upload. bootstrap reports historyEnabled from
         * whether it is set, and download_history answers 404 while it is null.
         */
        var history: HistoryProtos.HistoryUploadRequest? = null
        /**
         * UNVERIFIED at creation. startVerification sets PENDING, and verificationResult sets
         * IDENTIFIED or FAILED.
         */
        var verification = VerificationStatus.UNVERIFIED
        /**
         * Trimmed, so a user with an empty last name is "Ann" rather than "Ann ", and a user with
         * neither name is the empty string.
         */
        val name get() = "${reg.firstName} ${reg.lastName}".trim()
    }
    /**
     * The builder is the group's live record and is changed in place by the mutations. version
     * takes a fresh value of the global counter on each change, so a contacts call whose v is
     * older returns the group again.
     */
    class Group(val contact: Contact.Builder, var version: Long)
    /**
     * request is kept exactly as posted. draft is fixed for the case's life: publishing a draft
     * makes a new case with a new id (see createCase). created is in milliseconds.
     */
    class Case(val id: String, val author: Long, val request: CasesProto.CreateCaseRequest, val draft: Boolean, val created: Long) {
        /**
         * Replies in posting order. header takes the last one's ts as the case's last activity.
         */
        val replies = ArrayList<CasesProto.CaseMessage>()
        /**
         * User id to the ts up to which that user has read. reply sets it for the sender, and the
         * /read route sets it to now.
         */
        val readTs = HashMap<Long, Long>()
        /**
         * A delete of a published case only sets this flag. The case stays reachable through
         * case(), caseView marks it read-only, and tileCases leaves it out.
         */
        var deleted = false
        /**
         * A set, so a contact shared twice, or the author shared with themself, counts once. Draft
         * or not, the author is always a member.
         */
        val members get() = request.shareWithList.map { it.contactId }.toSet() + author
    }
    /**
     * chat is the contact id of the PATIENT_CASE group made with the case. fields is replaced as a
     * whole by updatePatientCase.
     */
    class PatientCase(val id: String, val author: Long, val chat: Long, val created: Long, var fields: List<PatientCasesProto.PatientCaseFieldValue>) {
        /**
         * One case key per participant, keyed by contact id. A second share to the same contact
         * replaces its key, and removal deletes the entry, which is what ends membership.
         */
        val keys = LinkedHashMap<Long, PatientCaseHeader.CaseKey>()
        /**
         * Moved to now by changed() on every create, update and participant change.
         */
        var lastActivity = created
        /**
         * Key holders plus the author, so the author is a member even without a key entry and
         * cannot be removed by a removal list.
         */
        val members get() = keys.keys + author
    }
    /**
     * Lives in calls from startCall until endCall removes it. started is used only to compute the
     * ended call's duration.
     */
    class CallRoom(val id: String, val caller: Long, val callee: Long, val started: Long, val type: Protos.VideoCall.CallType)
    /**
     * applicant is the user id as a string, the same value the SDK token carries as "app". tasks
     * holds (task id, task type) pairs; its head is the current task, and an empty deque means the
     * run is at "finish".
     */
    class Run(val id: String, val applicant: String, val tasks: ArrayDeque<Pair<String, String>>)

    /**
     * Every route handler runs while holding this lock (see the map at the end of routes), and so
     * do codeFor and signKey. None of the collections below is synchronised on its own.
     */
    private val lock = ReentrantLock()
    /**
     * receive waits here for new envelopes, and deliver signals it. Waiting releases lock, so
     * other requests, including the send that fills the inbox, can run meanwhile.
     */
    private val arrived = lock.newCondition()
    /**
     * Used for the verification codes and the token secret.
     */
    private val random = SecureRandom()
    /**
     * Fresh for each Backend and never sent out. It keys every HMAC token: the call access tokens
     * and the verification SDK token's signature. A token made by one instance therefore does not
     * check out on another.
     */
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    /**
     * id() pre-increments, so the first id is 1001. Users, groups, patient case chats and teams
     * draw from this one counter, so their ids never coincide. That matters to contactById, which
     * looks an id up among users before groups.
     */
    private var nextId = 1000L
    /**
     * One counter for all contact changes. link and the group updates stamp entries with a fresh
     * value, and contacts returns the current value for the client to send back as v.
     */
    private var version = 0L
    /**
     * Insertion-ordered, so scans such as register's lookup by phone and checkEmail see accounts
     * in creation order.
     */
    private val users = LinkedHashMap<Long, User>()
    /**
     * Phone to the last code sent. A new request replaces the old code, and authenticate leaves
     * the entry in place.
     */
    private val codes = HashMap<String, String>()
    /**
     * Registration token to phone. authenticate adds an entry, and register removes it, so each
     * token serves one registration. The map is shared with BackendLogin.
     */
    private val accepted = HashMap<String, String>()
    /**
     * Directed: the key (viewer, other) gives the viewer's status toward other, plus the version
     * of that change. Each side has its own entry, so a request leaves (a, b) PENDING and (b, a)
     * REQUEST.
     */
    private val links = HashMap<Pair<Long, Long>, Pair<ContactStatus, Long>>()
    /**
     * Keyed by contact id. Holds ordinary groups and the patient cases' chats alike.
     */
    private val groups = LinkedHashMap<Long, Group>()
    /**
     * Keyed by a random UUID string. Insertion order is the order tileCases sees cases in.
     */
    private val cases = LinkedHashMap<String, Case>()
    private val patientCases = LinkedHashMap<String, PatientCase>()
    /**
     * Team id to its creation request as sent. The request's invitations are the team's members
     * and hold each member's key.
     */
    private val teams = LinkedHashMap<Long, TeamsProto.CreateTeam.Request>()
    /**
     * Room id to the room. endCall removes it, so a room ends only once.
     */
    private val calls = HashMap<String, CallRoom>()
    private val runs = HashMap<String, Run>()
    /**
     * Uploaded document id to the pair (applicant, declared type). completeTask compares both
     * halves of the pair.
     */
    private val documents = HashMap<String, Pair<String, String>>()

    /** The profession catalogue a new user picks from: categories, each with its professions and its "other" profession. */
    class Category(val title: String, val other: Int, val professions: Map<Int, String>, val disallowInTraining: Boolean = false)
    /**
     * Replaceable so a test can offer its own catalogue. register accepts profession 0, an "other"
     * id, or a listed id. With this default, 12 shows as "Cardiologist" in profile and 19 falls
     * back to the category title "Doctor".
     */
    var professionTree = listOf(Category("Doctor", 19, mapOf(11 to "General practitioner", 12 to "Cardiologist", 13 to "Paediatrician")))

    /** The terms a new user accepts, and whether the privacy consent is a screen of its own. */
    var terms: Protos.Bootstrap.Response.TermsDialogData = Protos.Bootstrap.Response.TermsDialogData.newBuilder().setTermsId("terms-1")
        .setTitle("Terms of use").setContentHtml("<p>Use the app for your professional work.</p>").setAcceptText("Agree").build()
    /**
     * Sent in every bootstrap's registration config, next to the terms.
     */
    var consentAsScreen = true

    /** The features each account has on (its bootstrap sends them), and the associations it may create a team inbox for (its profile sends them). */
    val accountFeatures = HashMap<Long, Protos.Bootstrap.Response.Features>()
    /**
     * An account without an entry gets an empty list in its profile.
     */
    val teamCreationAllowed = HashMap<Long, List<ContactsProto.User.Profile.TeamEnabledAssociation>>()

    /** The task types each identity-verification run goes through, before "finish". */
    var verificationTasks = listOf("document")

    /** The document a run's "document" task asks for, as the identity module names its document types. */
    var verificationDocument = "passport"

    /** The verification code last sent to a phone number (the SMS's stand-in). */
    fun codeFor(phone: String) = lock.withLock { codes[phone] }

    /**
     * The sign key of the user's latest registration, or null for an unknown id.
     */
    fun signKey(uid: Long) = lock.withLock { users[uid]?.reg?.publicSignKey?.toByteArray() }

    /**
     * Wall-clock milliseconds. Used for the envelope ts, the creation and activity times, and the
     * call durations.
     */
    private fun now() = System.currentTimeMillis()
    /**
     * Only called under lock, which keeps two requests from taking the same id.
     */
    private fun id() = ++nextId
    /**
     * Besides returning the user, this serves as the existence check on ids sent in requests:
     * participants, shares, invitations. Those loops stop at the first unknown id, before anything
     * is stored.
     */
    private fun user(id: Long) = users[id] ?: fail(404, "no user $id", Protos.Error.ErrorCode.NOT_FOUND)

    /**
     * The short card of a user that case authors, reply senders, team members and access entries
     * carry. It holds the current key version and box key.
     */
    private fun info(u: User) = ContactsProto.ContactInformation.newBuilder().setContactId(u.id).setName(u.name)
        .setIdentifierLine(u.reg.headline).setPublicBoxKey(u.reg.publicBoxKey).setKeyVersion(u.keyVersion)
        .setVerificationStatus(u.verification).setType(ContactsProto.ContactInformation.ContactInformationType.PERSON).build()

    /**
     * Built for one viewer. The status comes from the viewer's own link, so the same user reads
     * CONNECTED to one account and NON_CONTACT (no link) to another.
     */
    private fun contact(viewer: Long, u: User) = Contact.newBuilder().setContactId(u.id).setKeyVersion(u.keyVersion)
        .setPublicBoxKey(u.reg.publicBoxKey).setName(u.name).setIdentifierLine(u.reg.headline)
        .setContactStatus(links[viewer to u.id]?.first ?: ContactStatus.NON_CONTACT).setVerificationStatus(u.verification)
        // every account here is the app's, whose clients take video calls and join groups
        .setCapabilities((Contact.Capabilities.VIDEO_MASK_VALUE or Contact.Capabilities.GROUP_MASK_VALUE).toLong()).build()

    /**
     * Sets one direction only. Each call takes a new version, so the next contacts call from that
     * viewer with an older v returns the entry.
     */
    private fun link(a: Long, b: Long, status: ContactStatus) { links[a to b] = status to ++version }

    /**
     * Must run under lock, as every caller here does, because signalAll on a ReentrantLock
     * condition throws IllegalMonitorStateException when the lock is not held. An unknown
     * recipient gets no inbox entry, but push is still told and the waiters are still woken.
     */
    private fun deliver(to: Long, envelope: Envelope) {
        users[to]?.inbox?.add(envelope)
        push.delivered(to, envelope)
        // Only content envelopes tell attachments that this recipient has had a message from this
        // sender.
        if (envelope.type == Envelope.Type.CONTENT) attachments.delivered(envelope.senderId, to)
        // Wakes every receive that is waiting, whatever its user. Each one rechecks its own inbox
        // and, if the inbox is still empty, waits out the rest of its timeout.
        arrived.signalAll()
    }

    /**
     * The actor is left out, so nobody is told of their own change. Each envelope is stamped with
     * now, and build then adds the extra fields. Example: participants [1001, 1002, 1003] with
     * actor 1001 give two envelopes, to 1002 and 1003.
     */
    private fun notify(to: Iterable<Long>, from: Long, type: Envelope.Type, build: Envelope.Builder.() -> Unit = {}) =
        to.filter { it != from }.forEach { deliver(it, Envelope.newBuilder().setSenderId(from).setType(type).setTs(now()).apply(build).build()) }

    /**
     * A group the caller is not in gives the same 404 as a group that does not exist.
     */
    private fun group(id: Long, uid: Long) = groups[id]?.takeIf { uid in it.contact.participantsList } ?: fail(404, "no group $id", Protos.Error.ErrorCode.NOT_FOUND)

    /**
     * Every participant is checked before an id is taken, so a bad id leaves no group behind. The
     * creator is added to both participants and admins, and duplicates collapse. The new group is
     * stamped but no one is told; the caller notifies, through groupChanged or changed.
     */
    private fun newGroup(uid: Long, type: Contact.ContactType, name: String, participants: Collection<Long>, admins: Collection<Long>): Group {
        participants.forEach { user(it) }
        val contact = Contact.newBuilder().setContactId(id()).setType(type).setName(name).setContactStatus(ContactStatus.CONNECTED)
            .addAllParticipants((participants + uid).distinct()).addAllAdmins((admins + uid).distinct())
        return Group(contact, ++version).also { groups[contact.contactId] = it }
    }

    /**
     * Stamps the group, tells every participant but the actor, and answers with the group as it
     * now stands. Members removed by the change are not among the participants any more, so
     * groupMutation tells them separately.
     */
    private fun groupChanged(g: Group, uid: Long): ContactsProto.GroupMutation.Response {
        g.version = ++version
        notify(g.contact.participantsList, uid, Envelope.Type.CONTACTS_UPDATED) { setGroupId(g.contact.contactId) }
        return ContactsProto.GroupMutation.Response.newBuilder().addContacts(g.contact.build()).setGroupId(g.contact.contactId).build()
    }

    // Registration: a code is sent to the phone, the code proves the phone, the account is made with the app's keys.

    private fun requestCode(r: Req): Protos.Registration.VerificationCodeResponse {
        // An empty or blank phone number is refused before any code is stored.
        val request = Protos.Registration.VerificationCodeRequest.parseFrom(r.body)
        if (request.phoneNumber.isBlank()) fail(400, "no phone number")
        // Always six digits: 100000 to 999999.
        val code = (100_000 + random.nextInt(900_000)).toString()
        codes[request.phoneNumber] = code
        // the app checks a code locally: checksum plus the weighted character codes divides by 11
        var sum = 0
        // Example for the code "123456", read from its last digit: 54·10 + 53·100 + 52·1000 +
        // 51·10⁴ + 50·10⁵ + 49·10⁶ = 54567840 (the character codes, '6' being 54). That sum mod 11
        // is 8, so the checksum is 3, and 54567840 + 3 = 11·4960713. Even "999999" keeps the sum
        // under 60 million, so Int cannot overflow.
        var pow = 1
        for (c in code.reversed()) { pow *= 10; sum += c.code * pow }
        // The outer % 11 turns a remainder of 0 into 0 rather than 11, so the checksum is always
        // between 0 and 10.
        return Protos.Registration.VerificationCodeResponse.newBuilder().setChecksum((11 - sum % 11) % 11).build()
    }

    /**
     * request.id is the phone and request.secret is the code. A phone that has no code, or a wrong
     * code, is REJECTED. On success the code itself becomes the auth token that register takes as
     * its registration token.
     */
    private fun authenticate(r: Req): Protos.MultiFactorAuth.Response {
        val request = Protos.MultiFactorAuth.Request.parseFrom(r.body)
        val answer = Protos.MultiFactorAuth.Response.newBuilder()
        if (codes[request.id] == null || codes[request.id] != request.secret) return answer.setResult(Protos.MultiFactorAuth.Response.Result.REJECTED).build()
        accepted[request.secret] = request.id
        // ACCEPTED_DUPLICATE tells the app that this phone already holds an account. register then
        // updates that account instead of making a new one.
        val known = users.values.any { it.phone == request.id }
        return answer.setAuthToken(request.secret)
            .setResult(if (known) Protos.MultiFactorAuth.Response.Result.ACCEPTED_DUPLICATE else Protos.MultiFactorAuth.Response.Result.ACCEPTED).build()
    }

    /**
     * The token is removed before any other check, so a register refused for bad keys, profession
     * or terms still uses up its token. The caller then needs a new code and a new authenticate.
     */
    private fun register(r: Req): Protos.Registration.Response {
        val request = Protos.Registration.Request.parseFrom(r.body)
        val phone = accepted.remove(request.registrationToken) ?: fail(403, "unknown registration token", Protos.Error.ErrorCode.AUTH_ERROR)
        // The sign key must be exactly 32 bytes; the box key just has to be present.
        if (request.publicSignKey.size() != 32 || request.publicBoxKey.isEmpty) fail(400, "missing keys")
        if (request.profession != 0 && professionTree.none { request.profession == it.other || request.profession in it.professions }) fail(400, "unknown profession ${request.profession}")
        // An empty terms id passes; only a non-empty id that differs from the current terms is
        // refused.
        if (request.acceptedTermsId.isNotEmpty() && request.acceptedTermsId != terms.termsId) fail(400, "terms ${request.acceptedTermsId} are not the current terms")
        // an account the phone holds keeps what the new request leaves out (its name, when "start fresh" skipped the names step)
        val user = users.values.firstOrNull { it.phone == phone }?.apply { reg = reg.toBuilder().mergeFrom(request).build(); keyVersion++ }
            ?: User(id(), request, 1, phone).also { users[it.id] = it }
        return Protos.Registration.Response.newBuilder().setUserId(user.id).setKeyVersion(user.keyVersion).build()
    }

    /** An address an account already holds gets the protocol's one "taken" answer (the app then offers to log in instead). */
    private fun checkEmail(r: Req): Protos.CheckEmailResponse {
        val email = Protos.CheckEmailRequest.parseFrom(r.body).email.trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(400, "not an email address")
        val taken = users.values.any { it.email.equals(email, ignoreCase = true) }
        // RESULT_UNSPECIFIED is the answer for a free address.
        return Protos.CheckEmailResponse.newBuilder().setResult(if (taken) Protos.CheckEmailResponse.Result.DOCTOLIB_USED else Protos.CheckEmailResponse.Result.RESULT_UNSPECIFIED).build()
    }

    /**
     * Rebuilt on every bootstrap from the current professionTree, terms and consentAsScreen, so a
     * test's change to them shows at the next bootstrap.
     */
    private fun registrationConfig() = Protos.Bootstrap.Response.RegistrationConfig.newBuilder().setTermsData(terms).setConsentAsScreen(consentAsScreen).setSupportNumber(login.supportNumber)
        .addAllProfessionTree(professionTree.map { c ->
            Protos.Bootstrap.Response.ProfessionCategory.newBuilder().setTitle(c.title).setOtherProfessionId(c.other).setDisallowInTraining(c.disallowInTraining)
                .addAllProfessions(c.professions.map { (id, title) -> Protos.Bootstrap.Response.ProfessionItem.newBuilder().setProfessionId(id).setTitle(title).build() }).build()
        }).build()

    /**
     * The route is unsigned, so r.uid may find no user. The email then falls back to empty,
     * history to false, and features are left unset.
     */
    private fun bootstrap(r: Req): Protos.Bootstrap.Response {
        val request = Protos.Bootstrap.Request.parseFrom(r.body)
        val user = users[r.uid]
        // Build numbers below minBuild get MANDATORY, and minBuild itself passes. With minBuild
        // 100, build 99 must update and build 100 does not.
        return Protos.Bootstrap.Response.newBuilder().setServerTs(now()).setClientTs(request.clientTs)
            .setUpdateStatus(if (request.buildNumber < minBuild) Protos.Bootstrap.Response.UpdateStatus.MANDATORY else Protos.Bootstrap.Response.UpdateStatus.UPDATE_STATUS_UNSPECIFIED)
            .setCurrentEmail(user?.email.orEmpty()).setHistoryEnabled(user?.history != null).setRegistrationConfig(registrationConfig())
            .setServicedeskId(appLinks.serviceDesk.id).apply { accountFeatures[r.uid]?.let(::setFeatures) }.build()
    }

    /**
     * Teams are those whose invitations name the user. account's edits are merged last, so the
     * singular fields they set replace the ones built here.
     */
    private fun profile(u: User) = ContactsProto.User.Profile.newBuilder().setUserId(u.id).setFirstName(u.reg.firstName)
        .setLastName(u.reg.lastName).setDisplayName(u.name).setHeadline(u.reg.headline).setInTraining(u.reg.inTraining)
        .setVerificationStatus(u.verification).addEmail(ContactsProto.User.Profile.Email.newBuilder().setEmailAddress(u.email))
        .addAllTeams(teams.filter { (_, t) -> t.invitationsList.any { it.contactId == u.id } }.map { (id, t) -> teamView(id, t) }).addAllTeamCreationAllowedFor(teamCreationAllowed[u.id].orEmpty())
        // the profession picked at registration, by its catalogue title; the organisations the user is a member of
        .setProfession(professionTree.firstNotNullOfOrNull { c -> c.professions[u.reg.profession] ?: c.title.takeIf { u.reg.profession == c.other } }.orEmpty())
        .addAllExtendedProfile(profiles.views(u.id)).mergeFrom(account.edits(u.id)).build()

    /**
     * Invitees who are not users are dropped from members by mapNotNull, but admins lists every
     * invitation marked isAdmin, by id.
     */
    private fun teamView(id: Long, t: TeamsProto.CreateTeam.Request) = ContactsProto.User.Profile.TeamView.newBuilder().setTeamId(id)
        .setAssociationId(t.associationId).setName(t.name).setLocation(t.location).setDescription(t.description)
        .addAllMembers(t.invitationsList.mapNotNull { users[it.contactId]?.let(::info) })
        .addAllAdmins(t.invitationsList.filter { it.isAdmin }.map { it.contactId }).build()

    // Messages: each envelope goes to the inbox of each recipient it holds a payload for (or to the group's
    // members), and waits there until the recipient's receive acknowledges it.

    private fun send(r: Req): Nothing? {
        // The envelope is parsed as sent, and its payloads are split per recipient below.
        val envelope = Envelope.parseFrom(r.body)
        // a delete for me (the app's createDeleteForMeEnvelope) names the chat as its sender and goes to the user's own inbox
        val forMe = envelope.type == Envelope.Type.DELETE_FOR_ME && envelope.payloadCount > 0 && envelope.payloadList.all { it.recipient == r.uid }
        // Outside that one case, the signer must be the named sender.
        if (envelope.senderId != r.uid && !forMe) fail(403, "sender ${envelope.senderId} is not the signed user", Protos.Error.ErrorCode.AUTH_ERROR)
        val members = if (envelope.groupId != 0L) group(envelope.groupId, r.uid).contact.participantsList else null
        // Without payloads, a group envelope goes to every other member and a one-to-one envelope
        // goes to no one. With payloads, each recipient counts once.
        val recipients = if (envelope.payloadCount > 0) envelope.payloadList.map { it.recipient }.distinct() else members.orEmpty() - r.uid
        // Every recipient is checked before any delivery: in a group each must be a member,
        // otherwise each must be a user. A single bad recipient therefore fails the request with
        // nothing delivered.
        recipients.forEach { if (members?.contains(it) == false) fail(403, "$it is not in group ${envelope.groupId}") else user(it) }
        // A ts set by the client is kept, and a ts of 0 becomes now.
        val stamped = envelope.toBuilder().setTs(if (envelope.ts != 0L) envelope.ts else now())
        for (to in recipients) {
            // A recipient whose own link to the sender is BLOCKED is skipped silently. The sender
            // still gets its answer.
            if (links[to to r.uid]?.first == ContactStatus.BLOCKED) continue
            // clone() is needed because the stamped builder is reused for each recipient. Each
            // recipient gets only the payloads addressed to it.
            deliver(to, stamped.clone().clearPayload().addAllPayload(envelope.payloadList.filter { it.recipient == to }).build())
        }
        // a delete for all reaches the sender's inbox too (the app takes its own delete's chat from the payload's recipient)
        if (envelope.type == Envelope.Type.DELETE_FOR_ALL) deliver(r.uid, stamped.build())
        return null
    }

    /**
     * The ack names the last envelope the client handled, by msgId and ts. Example: inbox [A, B,
     * C] and an ack of B leave [C]. An ack matching nothing, such as the first call's, removes
     * nothing.
     */
    private fun receive(r: Req): Protos.EnvelopeList {
        val ack = Protos.Ack.parseFrom(r.body)
        val inbox = user(r.uid).inbox
        val acked = inbox.indexOfFirst { it.msgId == ack.msgId && it.ts == ack.ts }
        if (acked >= 0) inbox.subList(0, acked + 1).clear()
        // A timeout of 0 or less skips the wait, and the call answers at once, even with an empty
        // inbox.
        var left = TimeUnit.MILLISECONDS.toNanos(ack.timeoutMs.toLong())
        // awaitNanos returns the time still left, so wakeups for other users' envelopes only
        // shorten the wait and never extend it.
        while (inbox.isEmpty() && left > 0) left = arrived.awaitNanos(left)
        // Returns the whole inbox without removing it. The envelopes stay until a later ack names
        // them.
        return Protos.EnvelopeList.newBuilder().addAllEnvelopes(inbox).build()
    }

    private fun batchRead(r: Req): Nothing? {
        for (read in Protos.BatchRead.Request.parseFrom(r.body).readList) {
            // Each read goes to the message's sender as a READ envelope naming the message and its
            // topic. notify skips a read whose sender is the reader.
            notify(listOf(read.senderId), r.uid, Envelope.Type.READ) {
                setGroupId(read.groupId)
                addAffectedMessages(Envelope.AffectedMessage.newBuilder().setMsgId(read.msgId).setTopicId(read.topicId))
            }
        }
        return null
    }

    // Contacts: a request makes the other side see REQUEST, an accept connects both.

    private fun contacts(r: Req): ContactsProto.ContactList {
        // A missing or non-numeric v counts as 0, which returns every link and every group of the
        // caller.
        val since = r.query("v")?.toLongOrNull() ?: 0
        // Only the caller's own side of each link, changed after v. Example: with v = 40, a
        // request stamped 41 is returned and a block stamped 39 is not.
        val people = links.filter { (k, v) -> k.first == r.uid && v.second > since }.keys.map { contact(r.uid, user(it.second)) }
        val mine = groups.values.filter { r.uid in it.contact.participantsList && it.version > since }.map { it.contact.build() }
        // version is the global counter, not the highest stamp returned here, and the client sends
        // it back as the next v.
        return ContactsProto.ContactList.newBuilder().addAllContacts(people + mine).setVersion(version).build()
    }

    private fun contactById(r: Req): ContactsProto.ContactList {
        val id = r.args[0].toLong()
        // Users are tried first, and group ids never equal user ids because they share one
        // counter. A group is found only for its members.
        val found = users[id]?.let { contact(r.uid, it) } ?: group(id, r.uid).contact.build()
        return ContactsProto.ContactList.newBuilder().addContacts(found).setVersion(version).build()
    }

    private fun chatRequest(r: Req): Nothing? {
        val to = user(r.args[0].toLong()).id
        // Only the target's own block stops the request.
        if (links[to to r.uid]?.first == ContactStatus.BLOCKED) fail(403, "blocked")
        // Both sides are set outright, whatever they were, so a request to a connected contact
        // turns them back into PENDING and REQUEST.
        link(r.uid, to, ContactStatus.PENDING)
        link(to, r.uid, ContactStatus.REQUEST)
        notify(listOf(to), r.uid, Envelope.Type.CONTACTS_UPDATED)
        return null
    }

    private fun accept(r: Req): ContactsProto.ContactList {
        val other = user(r.args[0].toLong())
        // Only the side that holds a request can accept: its own link must read REQUEST.
        if (links[r.uid to other.id]?.first != ContactStatus.REQUEST) fail(409, "no request from ${other.id}")
        link(r.uid, other.id, ContactStatus.CONNECTED)
        link(other.id, r.uid, ContactStatus.CONNECTED)
        notify(listOf(other.id), r.uid, Envelope.Type.CONTACTS_UPDATED)
        return ContactsProto.ContactList.newBuilder().addContacts(contact(r.uid, other)).setVersion(version).build()
    }

    private fun block(r: Req): ContactsProto.ContactList {
        val other = user(r.args[0].toLong())
        // Only the blocker's side changes, and the other user is not told. send and chatRequest
        // consult the recipient's side, so messages and requests from the blocked user stop.
        link(r.uid, other.id, ContactStatus.BLOCKED)
        return ContactsProto.ContactList.newBuilder().addContacts(contact(r.uid, other)).setVersion(version).build()
    }

    private fun groupCreate(r: Req): ContactsProto.GroupMutation.Response {
        val request = ContactsProto.GroupMutation.Request.parseFrom(r.body)
        val g = newGroup(r.uid, Contact.ContactType.GROUP, request.name, request.participantsList, request.adminsList)
        // Set after newGroup but before groupChanged, so the answer and the envelopes already
        // carry the description and listed flag.
        g.contact.setIdentifierLine(request.description).setListed(request.listed)
        return groupChanged(g, r.uid)
    }

    private fun groupMutation(r: Req, change: (Contact.Builder, ContactsProto.GroupMutation.Request) -> Unit): ContactsProto.GroupMutation.Response {
        // The caller must be a member, or gets 404, and an admin, or gets 403. The ids in the
        // request must all be users before change runs.
        val g = group(r.args[0].toLong(), r.uid)
        if (r.uid !in g.contact.adminsList) fail(403, "not an admin of ${g.contact.contactId}")
        val request = ContactsProto.GroupMutation.Request.parseFrom(r.body)
        request.participantsList.forEach { user(it) }
        // Kept because groupChanged only reaches the participants left after the change. The
        // members removed get their own CONTACTS_UPDATED. Example: before {1, 2, 3}, after {1, 2}:
        // 3 is told separately.
        val before = g.contact.participantsList.toSet()
        change(g.contact, request)
        return groupChanged(g, r.uid).also { notify(before - g.contact.participantsList.toSet(), r.uid, Envelope.Type.CONTACTS_UPDATED) { setGroupId(g.contact.contactId) } }
    }

    /**
     * Example: [5, 6, 6, 7] becomes [5, 6, 7]. Admins are left untouched, so a removed member can
     * still be listed as an admin.
     */
    private fun setMembers(c: Contact.Builder, members: List<Long>) { c.clearParticipants().addAllParticipants(members.distinct()) }

    // Cases: posted to a tile, shared with the contacts named (with their case keys), replied to, read.

    private fun case(r: Req) = cases[r.args[0]]?.takeIf { r.uid in it.members || (!it.draft && it.request.shareWithCount == 0) }
        ?: fail(404, "no case ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)

    /**
     * Title and description are the first fields of those types, or "" when there are none. The
     * keys are only the caller's own share entries.
     */
    private fun header(c: Case, uid: Long): CasesProto.CaseHeader {
        fun field(type: CasesProto.CaseFieldValue.CaseFieldType) = c.request.caseFieldList.firstOrNull { it.type == type }?.value.orEmpty()
        val read = c.readTs[uid] ?: 0
        // A reply counts as unread if it is newer than the caller's read ts and was not sent by
        // the caller. Example: read at 100 and replies at 90, 120 (from someone else) and 130
        // (own) give 1.
        val unread = c.replies.count { it.ts.toLong() > read && it.sender.contactId != uid }
        return CasesProto.CaseHeader.newBuilder().setCaseId(c.id).setAuthor(info(user(c.author)))
            .setTitle(field(CasesProto.CaseFieldValue.CaseFieldType.TITLE)).setDescription(field(CasesProto.CaseFieldValue.CaseFieldType.DESCRIPTION))
            .addAllCaseField(c.request.caseFieldList).setCreateTs(c.created).setLastActivityTs(c.replies.lastOrNull()?.ts?.toLong() ?: c.created)
            .addAllTopic(c.request.topicIdList.map { CasesProto.TopicInformation.newBuilder().setTopicId(it).setName(caseSeen.tileTopics[c.request.tileId]?.get(it).orEmpty()).build() })
            .setUnread(read == 0L && uid != c.author || unread > 0).setUnreadReplies(unread).setTotalReplies(c.replies.size)
            .setSeen(caseSeen.seen(c, uid)).setCanBeBookmarked(caseSeen.canBeBookmarked(c)).setBookmarked(caseSeen.bookmarked(c, uid)).setEditable(uid == c.author).setDeletable(uid == c.author).setDraft(c.draft).setDeleted(c.deleted)
            .addAllKey(c.request.shareWithList.filter { it.contactId == uid }.map { it.caseKey }).build()
    }

    private fun createCase(r: Req, draft: Boolean): CasesProto.CreateCaseResponse {
        val request = CasesProto.CreateCaseRequest.parseFrom(r.body)
        request.shareWithList.forEach { user(it.contactId) }
        // Publishing from a draft drops the draft, but only one that is the caller's and still a
        // draft. The published case gets a new id, not the draft's.
        if (request.draftId.isNotEmpty()) cases[request.draftId]?.takeIf { it.author == r.uid && it.draft }?.let { cases.remove(it.id) }
        val c = Case(UUID.randomUUID().toString(), r.uid, request, draft, now()).also { cases[it.id] = it }
        // Drafts tell no one. A published case tells the members it is shared with, but not the
        // author.
        if (!draft) notify(c.members, r.uid, Envelope.Type.NEW_CASE) { setCaseId(c.id).setTileId(request.tileId) }
        return CasesProto.CreateCaseResponse.newBuilder().setCaseHeader(header(c, r.uid)).setAddedToTileId(request.tileId).build()
    }

    private fun caseView(r: Req): CasesProto.CaseViewResponse {
        // case() lets in the members, and anyone at all for a published case shared with nobody.
        // Reading the view does not move the caller's read ts.
        val c = case(r)
        return CasesProto.CaseViewResponse.newBuilder().setCaseHeader(header(c, r.uid)).addAllCaseField(c.request.caseFieldList)
            .setReplies(CasesProto.CaseHistory.newBuilder().setCaseId(c.id).addAllMessages(c.replies)).setReadOnly(c.deleted)
            .setLastReadTs(c.readTs[r.uid] ?: 0).setFollowUp(caseSeen.followUpAsked(c, r.uid)).build()
    }

    private fun reply(r: Req): CasesProto.CaseMessage {
        val c = case(r)
        // Deleted cases and drafts take no replies. The check comes after case(), so a case the
        // caller cannot see still gives 404.
        if (c.deleted || c.draft) fail(409, "case ${c.id} takes no replies")
        // The id, case, sender and ts that the client sent are overwritten; only the rest of its
        // message is kept.
        val message = CasesProto.CaseMessage.parseFrom(r.body).toBuilder().setMsgId(UUID.randomUUID().toString()).setCaseId(c.id)
            .setSender(info(user(r.uid))).setTs(now()).setEditable(true).build()
        c.replies += message
        // The sender's read ts moves to the reply, so replies up to their own do not count as
        // unread for them.
        c.readTs[r.uid] = message.ts.toLong()
        notify(c.members, r.uid, Envelope.Type.CASE_REPLY) { setCaseId(c.id) }
        return message
    }

    private fun tileCases(r: Req): SpacesProto.TileCaseListResponse {
        val tile = r.args[0].toLong()
        // Unlike case(), deleted cases are hidden here, and a draft shows only to its author.
        val visible = cases.values.filter { it.request.tileId == tile && !it.deleted && (r.uid in it.members && (!it.draft || it.author == r.uid) || !it.draft && it.request.shareWithCount == 0) }
        // the tile's topic filters, and the cases on the topics asked for (BackendCases.kt)
        val request = if (r.ex.requestMethod == "POST") SpacesProto.TileCaseListRequest.parseFrom(r.body) else SpacesProto.TileCaseListRequest.getDefaultInstance()
        val (filters, entries) = caseSeen.filtered(tile, request, visible)
        return SpacesProto.TileCaseListResponse.newBuilder().setTileId(tile).setRequestInfo(request).addAllFilters(filters).addAllEntry(entries.map {
            SpacesProto.TileCaseListResponse.TileCaseListEntry.newBuilder().setEntryId(it.id).setCaseHeader(header(it, r.uid)).build()
        }).build()
    }

    private fun deleteCase(r: Req, draft: Boolean): Nothing? {
        val c = case(r)
        // The draft route deletes only drafts, and the other route deletes only published cases. A
        // mismatch, or a caller who is not the author, gets 403.
        if (c.author != r.uid || c.draft != draft) fail(403, "case ${c.id} is not yours to delete")
        // Drafts are removed outright, while published cases are only marked deleted.
        if (draft) cases.remove(c.id) else c.deleted = true
        if (!draft) notify(c.members, r.uid, Envelope.Type.CASE_UPDATED) { setCaseId(c.id) }
        return null
    }

    // Patient cases: a case with its own chat (a PATIENT_CASE contact), its fields encrypted for the participants.

    private fun patientCase(r: Req) = patientCases[r.args[0]]?.takeIf { r.uid in it.members } ?: fail(404, "no patient case ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)

    /**
     * The caller gets only the keys sent to or by them. userRemoved is set when uid is no longer a
     * member.
     */
    private fun pHeader(c: PatientCase, uid: Long) = PatientCaseHeader.newBuilder().setCaseId(c.id).setChatContactId(c.chat)
        .setAuthor(info(user(c.author))).setCreateTs(c.created).setLastActivityTs(c.lastActivity).addAllCaseField(c.fields)
        .addAllKey(c.keys.values.filter { it.recipientId == uid || it.senderId == uid }).setEditable(uid == c.author)
        .setAllowAddParticipants(uid == c.author).setAllowRemoveParticipants(uid == c.author).setUserRemoved(uid !in c.members).build()

    private fun share(c: PatientCase, invitations: List<PatientCasesProto.CreatePatientCase.ShareCaseInvitation>) {
        // Every invitation's contact is checked before its key is stored, so a bad id stops the
        // loop partway, with the earlier keys already stored.
        invitations.forEach { user(it.contactId); c.keys[it.contactId] = it.caseKey }
        // The chat's participants are reset to the case's members, which keeps the chat and the
        // case in step after each share or removal.
        setMembers(groups.getValue(c.chat).contact, c.members.toList())
    }

    /**
     * Restamps the chat group so that a contacts delta returns it again, and tells `to` (by
     * default every member but the actor). Returns the header as the actor sees it.
     */
    private fun changed(c: PatientCase, uid: Long, to: Iterable<Long> = c.members): PatientCaseHeader {
        c.lastActivity = now()
        groups.getValue(c.chat).version = ++version
        notify(to, uid, Envelope.Type.PATIENT_CASE_UPDATED) { setPatientCaseId(c.id).setGroupId(c.chat) }
        return pHeader(c, uid)
    }

    private fun createPatientCase(r: Req): PatientCasesProto.CreatePatientCase.Response {
        val request = PatientCasesProto.CreatePatientCase.Request.parseFrom(r.body)
        val id = UUID.randomUUID().toString()
        // The chat starts with only the creator, since newGroup adds the creator, and share then
        // adds the invitees. The patient case id on the chat links it back to the case.
        val chat = newGroup(r.uid, Contact.ContactType.PATIENT_CASE, "", emptyList(), emptyList()).also { it.contact.setPatientCaseId(id) }
        val c = PatientCase(id, r.uid, chat.contact.contactId, now(), request.caseFieldList).also { patientCases[id] = it }
        share(c, request.shareWithList)
        return PatientCasesProto.CreatePatientCase.Response.newBuilder().setCaseHeader(changed(c, r.uid)).build()
    }

    private fun updatePatientCase(r: Req): PatientCasesProto.UpdatePatientCaseDetails.Response {
        val c = patientCase(r)
        val request = PatientCasesProto.UpdatePatientCaseDetails.Request.parseFrom(r.body)
        // The fields of each listed type are dropped, then the fields sent are appended. Example:
        // [title T1, note N1] with mutated [title] and sent [title T2] gives [note N1, title T2].
        // A listed type that is not sent is deleted.
        c.fields = c.fields.filter { it.type !in request.mutatedFieldList } + request.caseFieldList
        return PatientCasesProto.UpdatePatientCaseDetails.Response.newBuilder().setCaseHeader(changed(c, r.uid)).build()
    }

    private fun participants(r: Req, add: Boolean): Nothing? {
        val c = patientCase(r)
        // Only the author changes participants: POST adds them and PUT removes them.
        if (c.author != r.uid) fail(403, "only the author changes the participants")
        val request = PatientCasesProto.UpdatePatientCaseParticipants.Request.parseFrom(r.body)
        val before = c.members
        if (add) share(c, request.shareWithList) else {
            // Removing the author changes nothing, since the author is a member without a key
            // entry.
            request.removedUserIdsList.forEach { c.keys.remove(it) }
            setMembers(groups.getValue(c.chat).contact, c.members.toList())
        }
        // Everyone who was or now is a member hears of the change, so removed participants are
        // told too.
        changed(c, r.uid, before + c.members)
        return null
    }

    private fun access(c: PatientCase) = PatientCasesProto.PatientCaseAccess.newBuilder().addAllAccessEntries(c.members.map {
        // The author is marked as the owner. Every member, key holder or author, must still be a
        // user.
        PatientCasesProto.PatientCaseAccess.AccessEntry.newBuilder().setContact(info(user(it))).setOwner(it == c.author).build()
    }).build()

    // Teams: a team holds its invitations, each with the team key encrypted for the invited member.

    private fun createTeam(r: Req): TeamsProto.TeamProfile {
        val request = TeamsProto.CreateTeam.Request.parseFrom(r.body)
        // All invitees are checked before an id is taken. The creator is a member only if an
        // invitation names them.
        request.invitationsList.forEach { user(it.contactId) }
        val id = id()
        teams[id] = request
        // The team's id travels in the envelope's groupId field.
        notify(request.invitationsList.map { it.contactId }, r.uid, Envelope.Type.TEAM_UPDATED) { setGroupId(id) }
        return TeamsProto.TeamProfile.newBuilder().setTeamId(id).setAssociationId(request.associationId).setTeamName(request.name)
            .setLocation(request.location).setDescription(request.description).setAllowThirdPartyContact(request.allowThirdPartyContact)
            .setAllowTeleExpertiseRequest(request.allowTeleExpertiseRequest).setPublicBoxKey(request.publicBoxKey)
            .addAllKeys(request.invitationsList.map { it.key }).build()
    }

    private fun teamKeys(r: Req): KeyProtos.EncryptedKeyBundle {
        val team = teams[r.args[0].toLong()] ?: fail(404, "no team ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        // Each member gets the key of its own invitation. A team that exists but does not invite
        // the caller gives 403 rather than 404.
        return team.invitationsList.firstOrNull { it.contactId == r.uid }?.key ?: fail(403, "not a member of team ${r.args[0]}")
    }

    // Calls: a room for two; each side is told through a CALL_INFO envelope.

    private fun token(vararg parts: Any) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(parts.joinToString(":").toByteArray()))

    /**
     * An access token is sent only when duration is 0, which is the start case. endCall's duration
     * is at least 1, so an end carries the duration and an empty token.
     */
    private fun callInfo(to: Long, room: CallRoom, type: Envelope.CallInfoPayload.CallInfoType, duration: Int = 0) =
        Envelope.Payload.newBuilder().setRecipient(to).setCallInfo(Envelope.CallInfoPayload.newBuilder().setType(type)
            .setVideoRoomId(room.id).setAccessToken(if (duration == 0) token(room.id, to) else "").setCallType(room.type).setDurationSeconds(duration))

    private fun startCall(r: Req): Protos.VideoCall.StartResponse {
        val request = Protos.VideoCall.StartRequest.parseFrom(r.body)
        // The callee must be a user. The room exists as soon as the call starts, before the callee
        // has answered.
        val room = CallRoom(UUID.randomUUID().toString(), r.uid, user(request.contactId).id, now(), request.callType).also { calls[it.id] = it }
        notify(listOf(room.callee), r.uid, Envelope.Type.CALL_INFO) { addPayload(callInfo(room.callee, room, Envelope.CallInfoPayload.CallInfoType.CALL_STARTED)) }
        return Protos.VideoCall.StartResponse.newBuilder().setVideoRoomId(room.id).setAccessToken(token(room.id, r.uid)).build()
    }

    private fun endCall(r: Req): Nothing? {
        val request = Protos.VideoCall.EndRequest.parseFrom(r.body)
        // The route is unsigned, and both parties are named in the body. Both ids must be the
        // room's caller and callee, in either order; otherwise the room gives 404, the same as a
        // room already ended.
        val room = calls[request.videoRoomId]?.takeIf { request.yourOwnId in listOf(it.caller, it.callee) && request.contactId in listOf(it.caller, it.callee) }
            ?: fail(404, "no call ${request.videoRoomId}", Protos.Error.ErrorCode.NOT_FOUND)
        calls.remove(room.id)
        // Whole seconds, rounded down, and never 0. A 2.7 s call reports 2 and a 0.4 s call
        // reports 1.
        val duration = ((now() - room.started) / 1000).toInt().coerceAtLeast(1)
        // Only the other side is told. The side that ends the call learns nothing more than its
        // empty answer.
        notify(listOf(request.contactId), request.yourOwnId, Envelope.Type.CALL_INFO) { addPayload(callInfo(request.contactId, room, Envelope.CallInfoPayload.CallInfoType.CALL_ENDED, duration)) }
        return null
    }

    // Identity verification: the app's server starts a workflow run and hands out its SDK token; the
    // module then works through the run's tasks on the "/ixsafen/" server with that token.

    private fun startVerification(r: Req): Protos.Verification.StartResponse {
        val request = Protos.Verification.StartRequest.parseFrom(r.body)
        // IXSAFEN is preferred whenever it is offered; otherwise the first flow offered is used,
        // and an empty list gives 400.
        val flow = request.supportedFlowsList.firstOrNull { it == Protos.Verification.VerificationFlow.IXSAFEN } ?: request.supportedFlowsList.firstOrNull()
            ?: fail(400, "no supported flow")
        // Each task of verificationTasks, as it stands at this call, gets a fresh id. A later
        // change to verificationTasks leaves this run alone.
        val run = Run(UUID.randomUUID().toString(), r.uid.toString(), ArrayDeque(verificationTasks.map { UUID.randomUUID().toString() to it }))
        runs[run.id] = run
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = buildJsonObject {
            putJsonObject("payload") { put("app", run.applicant); put("client_uuid", UUID.randomUUID().toString()) }
            // The module is pointed back at this server's own /ixsafen/ routes on its port.
            putJsonObject("urls") { put("ixsafen_api_url", "https://localhost:${server.port}/ixsafen/") }
        }
        // The header and the claims are base64url without padding. The signature appended below is
        // the same HMAC as the call tokens, over "header.claims", which applicant recomputes.
        val unsigned = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + encoder.encodeToString(claims.toString().toByteArray())
        // PENDING is set before the answer is built, so the user stays PENDING until a result is
        // reported.
        user(r.uid).verification = VerificationStatus.PENDING
        return verification.medicalStart(r.uid, Protos.Verification.StartResponse.newBuilder()).setUseFlow(flow).setIxsafenSdkToken("$unsigned.${token(unsigned)}")
            .setIxsafenWorkflowRunId(run.id).build()
    }

    /** The run's end, as the app reports it: the one place a user's identity verification completes (IDENTIFIED) or fails. */
    private fun verificationResult(r: Req): Nothing? {
        val result = Protos.Verification.IxsafenResult.parseFrom(r.body)
        // A run belongs to the user whose id it carries, and any other caller gets 404.
        val run = runs[result.workflowRunId]?.takeIf { it.applicant == r.uid.toString() } ?: fail(404, "no run ${result.workflowRunId}", Protos.Error.ErrorCode.NOT_FOUND)
        // IDENTIFIED needs every task completed (an empty deque) and a SUCCESS state. SUCCESS with
        // tasks left, like any other state, gives FAILED.
        user(r.uid).verification = if (run.tasks.isEmpty() && result.state == Protos.Verification.IxsafenResult.ResultState.SUCCESS) VerificationStatus.IDENTIFIED else VerificationStatus.FAILED
        // appLinks is told only of an identification, stamped with now.
        if (user(r.uid).verification == VerificationStatus.IDENTIFIED) appLinks.identified(r.uid, now())
        return null
    }

    /** The applicant the request's SDK token was made for, once its signature checks out. */
    private fun applicant(r: Req): String {
        // The Bearer prefix is removed, and what remains must split into exactly three
        // dot-separated parts.
        val jwt = r.ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.split('.')
        // The signature is recomputed over the first two parts with this backend's secret. A
        // missing header, another shape, or any signature mismatch gives 401.
        if (jwt?.size != 3 || token("${jwt[0]}.${jwt[1]}") != jwt[2]) fail(401, "invalid token", type = "authorization_error")
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(jwt[1]))).jsonObject
        // The applicant is the payload's "app" claim, which startVerification set to the user id.
        return claims.getValue("payload").jsonObject.getValue("app").jsonPrimitive.content
    }

    /**
     * A run that belongs to another applicant gives the same 404 as a run that does not exist.
     */
    private fun workflowRun(r: Req) = runs[r.args[0]]?.takeIf { it.applicant == applicant(r) } ?: fail(404, "no workflow run ${r.args[0]}", type = "resource_not_found")

    /**
     * The head of the run's tasks. Once all are done, id and type are both "finish". A "document"
     * task also names verificationDocument as it stands at this call, not as it stood at the
     * start.
     */
    private fun currentTask(r: Req) = workflowRun(r).tasks.firstOrNull().let { task ->
        buildJsonObject { put("id", task?.first ?: "finish"); put("type", task?.second ?: "finish"); if (task?.second == "document") put("document_type", verificationDocument) }
    }

    private fun upload(r: Req): Any {
        val who = applicant(r)
        // The boundary is taken from the Content-Type header. A header without boundary=, or with
        // an empty one, gives 400.
        val boundary = r.ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: fail(400, "not multipart", type = "validation_error")
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the trip
        // through String unchanged.
        val parts = String(r.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
            // The content is everything after the blank line, minus the CRLF that comes before the
            // next boundary.
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
        val file = parts["file"]?.toByteArray(Charsets.ISO_8859_1)
        // A non-empty type is required, and a file of at least three bytes that starts FF D8, the
        // JPEG start marker. Anything else gives 422.
        if (parts["type"].isNullOrEmpty() || file == null || file.size < 3 || file[0] != 0xFF.toByte() || file[1] != 0xD8.toByte()) {
            fail(422, "a type and a JPEG file are required", type = "validation_error")
        }
        val id = UUID.randomUUID().toString()
        // The document is recorded under the token's applicant, with the type it was declared as.
        documents[id] = who to parts.getValue("type")
        return buildJsonObject { put("id", id); put("type", parts["type"]) }
    }

    private fun completeTask(r: Req): Nothing? {
        val run = workflowRun(r)
        // The task id in the path must be the current task; completing a later or an earlier one
        // gives 409.
        val task = run.tasks.firstOrNull()?.takeIf { it.first == r.args[1] } ?: fail(409, "task ${r.args[1]} is not the current task", type = "validation_error")
        // A blank body, or a body without document_id, leaves document null.
        val document = String(r.body).takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject["document_id"]?.jsonPrimitive?.content }
        val wanted = if (task.second == "document") verificationDocument else task.second
        // Only document and proof_of_address tasks need a document: uploaded by this run's
        // applicant, with the wanted type (verificationDocument for "document", "proof_of_address"
        // for the other). Example: a passport uploaded under type "passport" completes a document
        // task while verificationDocument is "passport". With no document id, the lookup key is
        // "", which matches nothing.
        if (task.second in listOf("document", "proof_of_address") && documents[document.orEmpty()] != run.applicant to wanted) fail(422, "no $wanted uploaded for ${task.second}", type = "validation_error")
        run.tasks.removeFirst()
        return null
    }

    /**
     * With apiVersion 3 this is "/api/3". The routes written with a fixed version ignore it.
     */
    private val api = "/api/$apiVersion"

    /**
     * Each handler is wrapped so it runs under lock. The lambdas name account, feed and the other
     * helpers declared below; they are only called once requests arrive, after construction, so
     * those helpers are set by then. A handler must not run during construction.
     */
    val routes: List<Route> = listOf(
        Route("POST", Regex("$api/register/request_code"), false, ::requestCode),
        Route("POST", Regex("$api/account/multi_factor/authenticate"), false, ::authenticate),
        Route("POST", Regex("$api/account/register"), false, ::register),
        Route("POST", Regex("$api/register/check_email"), false, ::checkEmail),
        Route("POST", Regex("$api/bootstrap"), false, ::bootstrap),
        Route("POST", Regex("$api/account/update"), true) { r -> user(r.uid).email = Protos.Registration.UpdateRequest.parseFrom(r.body).email; null },
        Route("GET", Regex("$api/account/profile"), true) { r -> profile(user(r.uid)) },
        Route("GET", Regex("$api/contacts/(\\d+)/profile"), true) { r -> profile(user(r.args[0].toLong())) },
        Route("POST", Regex("$api/account/enable_history"), true) { r -> user(r.uid).history = HistoryProtos.HistoryUploadRequest.parseFrom(r.body); null },
        Route("POST", Regex("$api/account/download_history"), true) { r -> user(r.uid).history ?: fail(404, "no history", Protos.Error.ErrorCode.NOT_FOUND) },
        // a first message to someone not yet linked is the chat request
        Route("POST", Regex("$api/messages/send"), true) { r -> send(r).also { Envelope.parseFrom(r.body).takeIf { it.groupId == 0L && it.type == Envelope.Type.CONTENT }?.payloadList
            ?.map { it.recipient }?.distinct()?.filter { links[r.uid to it] == null && links[it to r.uid] == null }?.forEach { link(r.uid, it, ContactStatus.PENDING); link(it, r.uid, ContactStatus.REQUEST) } } },
        Route("POST", Regex("$api/messages/receive"), true, ::receive),
        Route("POST", Regex("$api/messages/batch_read"), true, ::batchRead),
        Route("GET", Regex("/api/2/contacts"), true, ::contacts),
        Route("GET", Regex("$api/contacts/(\\d+)"), true, ::contactById),
        Route("POST", Regex("$api/contacts/(\\d+)/request"), true, ::chatRequest),
        Route("POST", Regex("$api/contacts/(\\d+)/accept"), true, ::accept),
        Route("POST", Regex("$api/contacts/(\\d+)/block"), true, ::block),
        Route("POST", Regex("$api/group/create"), true, ::groupCreate),
        Route("POST", Regex("$api/group/(\\d+)/add_participants"), true) { r -> groupMutation(r) { c, m -> setMembers(c, c.participantsList + m.participantsList) } },
        Route("POST", Regex("$api/group/(\\d+)/remove_participants"), true) { r -> groupMutation(r) { c, m -> setMembers(c, c.participantsList - m.participantsList.toSet()) } },
        // group info: rename, leave (BackendGroups.kt)
        Route("POST", Regex("$api/group/(\\d+)/update"), true) { r -> groupInfo.update(r) },
        Route("POST", Regex("$api/group/(\\d+)/leave"), true) { r -> groupInfo.leave(r) },
        Route("POST", Regex("/api/4/cases"), true) { r -> createCase(r, false) },
        Route("POST", Regex("/api/4/cases/drafts"), true) { r -> createCase(r, true) },
        Route("DELETE", Regex("/api/4/cases/drafts/([^/]+)"), true) { r -> deleteCase(r, true) },
        Route("GET", Regex("/api/4/cases/([^/]+)/header"), true) { r -> header(case(r), r.uid) },
        Route("GET", Regex("/api/4/cases/([^/]+)"), true, ::caseView),
        Route("DELETE", Regex("/api/4/cases/([^/]+)"), true) { r -> deleteCase(r, false) },
        Route("POST", Regex("/api/4/cases/([^/]+)/reply"), true, ::reply),
        Route("POST", Regex("/api/4/cases/([^/]+)/read"), true) { r -> case(r).readTs[r.uid] = now(); null },
        // The cases tab's spaces: one section whose tile lists the cases made in it (tile 5).
        Route("GET", Regex("/api/4/spaces"), true) { r ->
            caseSeen.spaces(SpacesProto.SpacesResponse.newBuilder().addSection(SpacesProto.SpacesResponse.SpacesSection.newBuilder().setSectionId(1).setSectionName("Cardiology").setHeaderStyle(SpacesProto.SpacesResponse.SpacesSection.HeaderStyle.DEFAULT)
                .setTab(com.lanvovo.protocol.MiscProto.CasesTab.CASES_TAB).addTiles(SpacesProto.TileInfo.newBuilder().setTileId(5).setType(SpacesProto.TileInfo.TileType.CASES_LIST).setTileTitle("All cases"))).build(), r.uid, now())
        },
        Route("GET", Regex("/api/4/spaces/tile/(\\d+)/cases"), true, ::tileCases),
        Route("POST", Regex("/api/4/spaces/tile/(\\d+)/cases"), true, ::tileCases),
        Route("POST", Regex("/api/4/spaces/tile/(\\d+)/seen"), true) { r -> caseSeen.tileSeen(r) },
        Route("POST", Regex("/api/4/spaces/cases/seen"), true) { r -> caseSeen.tabSeen(r) },
        Route("GET", Regex("/api/1/patient_cases/headers"), true) { r ->
            PatientCasesProto.PatientCaseHeaderList.newBuilder().addAllHeaders(patientCases.values.filter { r.uid in it.members }.map { pHeader(it, r.uid) }).build()
        },
        Route("POST", Regex("/api/1/patient_cases"), true, ::createPatientCase),
        Route("GET", Regex("/api/1/patient_cases/([^/]+)/header"), true) { r -> pHeader(patientCase(r), r.uid) },
        Route("GET", Regex("/api/1/patient_cases/([^/]+)"), true) { r ->
            patientCase(r).let { PatientCasesProto.PatientCaseViewResponse.newBuilder().setCaseHeader(pHeader(it, r.uid)).setAccessOverview(access(it)).addAllCaseField(it.fields).build() }
        },
        Route("PUT", Regex("/api/1/patient_cases/([^/]+)"), true, ::updatePatientCase),
        Route("POST", Regex("/api/1/patient_cases/([^/]+)/participants"), true) { r -> participants(r, true) },
        Route("PUT", Regex("/api/1/patient_cases/([^/]+)/participants"), true) { r -> participants(r, false) },
        Route("POST", Regex("$api/team"), true, ::createTeam),
        Route("GET", Regex("$api/team/(\\d+)/keys"), true, ::teamKeys),
        Route("POST", Regex("$api/video/start"), true, ::startCall),
        Route("POST", Regex("$api/video/end"), false, ::endCall),
        Route("POST", Regex("$api/account/start_verification"), true, ::startVerification),
        Route("POST", Regex("$api/account/verification/ixsafen"), true, ::verificationResult),
        // the verification's medical registration (BackendVerification.kt)
        Route("POST", Regex("$api/account/verification/medical"), true) { r -> verification.medical(r) },
        Route("GET", Regex("/ixsafen/workflow_runs/([^/]+)/tasks/current"), false, ::currentTask),
        Route("POST", Regex("/ixsafen/workflow_runs/([^/]+)/tasks/([^/]+)/complete"), false, ::completeTask),
        Route("POST", Regex("/ixsafen/documents"), false, ::upload),
        Route("POST", Regex("$api/account/profile"), true) { r -> account.updateProfile(r) },
        Route("GET", Regex("$api/account/persistent_settings"), true) { r -> account.persistentSettings(r) },
        Route("POST", Regex("$api/account/persistent_settings"), true) { r -> account.updatePersistentSettings(r) },
        Route("POST", Regex("$api/account/persistent_settings/unavailability"), true) { r -> account.setUnavailability(r) },
        Route("DELETE", Regex("$api/account/persistent_settings/unavailability"), true) { r -> account.clearUnavailability(r) },
        Route("POST", Regex("$api/contacts/search"), true) { r -> account.search(r) },
        Route("POST", Regex("/api/3/contacts/search"), true) { r -> account.searchV3(r) },
        Route("POST", Regex("/api/1/feed"), true) { r -> feed.feed(r) },
        Route("POST", Regex("/api/1/feed/seen"), true) { r -> feed.markSeen(r) },
        Route("POST", Regex("/api/4/network/(\\d+)/join"), true) { r -> feed.join(r) },
        Route("GET", Regex("$api/network/(\\d+)/header"), true) { r -> feed.networkHeader(r) },
        Route("POST", Regex("$api/network/(\\d+)/feed/(\\d+)"), true) { r -> feed.categoryFeed(r) },
        // login on a new install: the security key check and the recovery (BackendLogin.kt)
        Route("POST", Regex("$api/account/check_security_key"), false) { r -> login.checkSecurityKey(r) },
        Route("POST", Regex("$api/account/recover"), false) { r -> login.recover(r) },
        // contact QR codes: each user's own code and link, a scanned one resolved to its user (BackendQr.kt)
        Route("GET", Regex("$api/qrcode/my_contact"), true) { r -> qr.myContact(r) },
        Route("POST", Regex("$api/qrcode/my_contact/revoke"), true) { r -> qr.revoke(r) },
        Route("POST", Regex("$api/qrcode/scan"), true) { r -> qr.scan(r) },
        // Settings and support: web sessions (BackendCloud.kt), the help centre's page and the HTML views (BackendSupport.kt).
        Route("POST", Regex("$api/cloud/session/([^/]+)/authorize"), true) { r -> cloud.authorize(r) },
        Route("GET", Regex("$api/cloud/session"), true) { r -> cloud.list(r) },
        Route("DELETE", Regex("$api/cloud/session/([^/]+)"), true) { r -> cloud.delete(r) },
        Route("GET", Regex("/api/1/knowledge_article"), false) { r -> support.knowledgeArticles(r) },
        Route("GET", Regex("/api/1/htmlview/([^/]+)/([^/]+)"), true) { r -> support.htmlView(r) },
        // profiles: a member's edit of an organisation's item (BackendProfiles.kt)
        Route("POST", Regex("$api/account/profile/association/(\\d+)"), true) { r -> profiles.updateItem(r) },
        // links into the app: surveys and their answers, the web session's claim (BackendLinks.kt)
        Route("GET", Regex("$api/survey/([^/]+)"), true) { r -> appLinks.survey(r) },
        Route("POST", Regex("$api/survey/([^/]+)/answer"), true) { r -> appLinks.answer(r) },
        Route("POST", Regex("$api/cloud/session/([^/]+)/authorize-claim"), true) { r -> cloud.claim(r) },
        // push settings (BackendPush.kt); the address-book upload matched to the registered users (BackendAddressBook.kt)
        Route("POST", Regex("$api/account/push_settings"), true) { r -> push.save(r) },
        Route("POST", Regex("$api/contacts/address_book"), true) { r -> addressBook.upload(r) },
        // chat media: the attachments uploaded, per sender, and their download (BackendAttachments.kt)
        Route("POST", Regex("$api/attachments"), true) { r -> attachments.upload(r) },
        Route("POST", Regex("$api/attachments/(\\d+)"), true) { r -> attachments.upload(r) },
        Route("GET", Regex("$api/attachments/(\\d+)/(\\d+)"), true) { r -> attachments.download(r) },
        // cases: bookmarks and the author's follow-up (BackendCases.kt)
        Route("POST", Regex("/api/4/cases/([^/]+)/bookmark"), true) { r -> caseSeen.bookmark(case(r), r.uid) },
        Route("DELETE", Regex("/api/4/cases/([^/]+)/bookmark"), true) { r -> caseSeen.deleteBookmark(case(r), r.uid) },
        Route("POST", Regex("/api/4/cases/([^/]+)/followup"), true) { r -> caseSeen.followUp(case(r), r) },
        // network search: a network's posts searched, the cases found there before (BackendFeed.kt)
        Route("POST", Regex("/api/1/network/(\\d+)/feed/search"), true) { r -> feed.search(r) },
        Route("GET", Regex("/api/1/network/(\\d+)/feed/search/recent"), true) { r -> feed.recent(r) },
        Route("DELETE", Regex("/api/1/network/(\\d+)/feed/search/recent"), true) { r -> feed.clearRecent(r) },
    ).map { r -> Route(r.method, r.path, r.signed) { req -> lock.withLock { r.handle(req) } } }

    // Profile edits, persistent settings and contact search (BackendAccount.kt).
    private val account: BackendAccount = BackendAccount(users, ::user, ::profile, ::contact, ::info)

    // The networks, their members and feeds: the posts made in a network (BackendFeed.kt).
    val feed: BackendFeed = BackendFeed(cases, ::header) { info(user(it)) }

    // Login on a new install: the accounts' key backups, the support number (BackendLogin.kt).
    val login: BackendLogin = BackendLogin(users, accepted)

    // The users' contact QR codes and share links (BackendQr.kt).
    private val qr: BackendQr = BackendQr(::user)
    // The service desk, surveys, the web session's claim, the modal after verification (BackendLinks.kt).
    val appLinks: BackendLinks = BackendLinks(users, ::id, ::deliver)

    // Each user's push settings and the pushes made for their device (BackendPush.kt).
    val push: BackendPush = BackendPush(::user)

    // The address-book upload: the registered users it holds become the uploader's contacts (BackendAddressBook.kt).
    private val addressBook: BackendAddressBook = BackendAddressBook(users, { a, b -> links[a to b] != null || links[b to a] != null }, ::link) { to, from ->
        notify(listOf(to), from, Envelope.Type.CONTACTS_UPDATED)
    }
    // The attachments uploaded, per sender, served to the recipients of their messages (BackendAttachments.kt).
    val attachments: BackendAttachments = BackendAttachments(server::url, ::id, ::now)
    // A group's rename and a member leaving it (BackendGroups.kt).
    private val groupInfo: BackendGroups = BackendGroups(::group, ::groupChanged, ::groupMutation)

    // What each user has seen of the cases: the headers' seen flag, the cases tab's badge; bookmarks, follow-ups, the tiles' topic filters (BackendCases.kt).
    val caseSeen: BackendCases = BackendCases(cases)

    // The verification's medical registries and the registrations users send (BackendVerification.kt).
    val verification: BackendVerification = BackendVerification(::user)
    // Web sessions (BackendCloud.kt); the help centre's articles and the HTML views (BackendSupport.kt).
    val cloud = BackendCloud()
    /**
     * Made with no part of this backend's state.
     */
    val support = BackendSupport()
    // The organisations, their profile items and members (BackendProfiles.kt).
    val profiles: BackendProfiles = BackendProfiles(::user, ::profile)
}
