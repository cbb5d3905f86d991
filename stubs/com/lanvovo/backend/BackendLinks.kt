// Backend stand-in: what the app's links and their screens reach at the backend, part of Backend (its users, under
// its lock): the service-desk account (a user of its own, whose id the bootstrap sends), the surveys it holds
// (`GET /api/{api}/survey/{id}`) and the answers users send them, the claim of a web session
// (`POST cloud/session/{id}/authorize-claim`, on BackendCloud's sessions), and the modal that tells a user their identity is verified.
// Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.protobuf.ByteString
import com.lanvovo.protocol.MiscProto.Surveys
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope
import java.security.SecureRandom
import java.util.UUID
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters

class BackendLinks(
    private val users: MutableMap<Long, Backend.User>,
    id: () -> Long,
    private val deliver: (Long, Envelope) -> Unit,
) {
    private val random = SecureRandom()

    /** The service desk's keys, kept as its own device keeps them. */
    val serviceDeskBoxKey = X25519PrivateKeyParameters(random)
    private val serviceDeskSignKey = Ed25519PrivateKeyParameters(random)

    /** The service-desk account: a user of the backend's own, whom the app's users can write to. */
    val serviceDesk: Backend.User = Protos.Registration.Request.newBuilder().setFirstName("Service desk")
        .setPublicBoxKey(ByteString.copyFrom(serviceDeskBoxKey.generatePublicKey().encoded))
        .setPublicSignKey(ByteString.copyFrom(serviceDeskSignKey.generatePublicKey().encoded)).build()
        .let { Backend.User(id(), it, 1, "") }.also { users[it.id] = it }

    private val surveys = LinkedHashMap<String, Surveys.SurveyData>()
    private val answers = HashMap<Pair<String, Long>, Surveys.SurveyAnswerRequest>()

    /** A survey the backend holds from now on (its id made here). */
    fun addSurvey(survey: Surveys.SurveyData.Builder): Surveys.SurveyData =
        survey.setSurveyId(UUID.randomUUID().toString()).build().also { surveys[it.surveyId] = it }

    /** The answers [uid] sent to survey [id], if any. */
    fun answersOf(id: String, uid: Long) = answers[id to uid]

    fun survey(r: Req): Surveys.SurveyData = surveys[r.args[0]] ?: fail(404, "no survey ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)

    /** Each answer names a question of the survey; a choice question takes only its options' keys, a single choice one. */
    fun answer(r: Req): Surveys.SurveyAnswerResponse {
        val survey = survey(r)
        val request = Surveys.SurveyAnswerRequest.parseFrom(r.body)
        if (request.answerCount == 0) fail(400, "no answer")
        for ((questionId, given) in request.answerList.groupBy { it.questionId }) {
            val question = survey.questionList.firstOrNull { it.questionId == questionId } ?: fail(400, "no question $questionId in ${survey.surveyId}")
            val values = given.flatMap { it.answerValueList }
            if (question.type != Surveys.SurveyData.Question.QuestionType.OPEN_QUESTION) {
                if (values.any { v -> question.answerOptionList.none { it.key == v } }) fail(400, "not an option of $questionId: $values")
                if (question.type == Surveys.SurveyData.Question.QuestionType.SINGLE_CHOICE_BUTTONS && values.size > 1) fail(400, "one option only for $questionId")
            }
        }
        answers[survey.surveyId to r.uid] = request
        return Surveys.SurveyAnswerResponse.newBuilder().setSnackbarMessage("Thank you: your answers to \"${survey.title}\" are in").build()
    }

    /** The end of a user's identity verification: the modal that tells them, sent as a SHOW_MODAL envelope. */
    fun identified(uid: Long, now: Long) = deliver(uid, Envelope.newBuilder().setType(Envelope.Type.SHOW_MODAL).setModalType(Envelope.ModalType.USER_IDENTIFIED)
        .setMsgId(random.nextInt(Int.MAX_VALUE)).setTs(now)
        .setNotification(Envelope.Notification.newBuilder().setType(Envelope.Notification.Type.TEXT)
            .setDefaultText("Your identity is verified, ${users[uid]?.reg?.firstName.orEmpty()}: colleagues now see you as identified.")).build())
}
