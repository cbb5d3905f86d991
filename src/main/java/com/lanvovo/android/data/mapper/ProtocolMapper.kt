/*
 * Maps messages from the com.lanvovo.protocol classes onto the app's data-model classes, with one
 * internal convertTo extension per message type. Most are field-for-field copies. Nested messages
 * are converted by calling their own convertTo. A SurveyData walks its questions and then their
 * answer options, and a StylingInfo converts its light and dark Style. Some conversions take extra
 * arguments from the caller, such as the user id and contact for a profile.
 */
package com.lanvovo.android.data.mapper

import com.lanvovo.android.data.model.HtmlView
import com.lanvovo.android.data.model.Label
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.data.model.StylingInfo
import com.lanvovo.android.data.model.SurveyData
import com.lanvovo.android.data.model.TeamEnabledAssociation
import com.lanvovo.android.data.model.TermsDialogData
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.data.model.WebViewActionResult
import com.lanvovo.android.data.model.convertTo
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.MiscProto
import com.lanvovo.protocol.Protos

internal fun MiscProto.DesignComponents.Label.convertTo() = Label(
    text = this.text,
    styling = this.styling.convertTo()
)

internal fun MiscProto.DesignComponents.StylingInfo.Style.convertTo() = Style(
    textColour = this.textColour,
    backgroundColour = this.backgroundColour,
    borderColour = this.borderColour
)

/**
 * Light and dark both go through the Style converter above, giving one Style per theme.
 */
internal fun MiscProto.DesignComponents.StylingInfo.convertTo() = StylingInfo(
    light = this.light.convertTo(),
    dark = this.dark.convertTo()
)

internal fun MiscProto.Surveys.SurveyData.convertTo() = SurveyData(
    surveyId = this.surveyId,
    title = this.title,
    subTitle = this.subTitle,
    questions = this.questionList.map { it.convertTo(it.questionId) },
    submitText = this.submitText,
    analyticsString = this.analyticsString
)

/**
 * The question id arrives as a parameter, and SurveyData passes each question's own questionId. It
 * is copied, along with the question type, into every answer option, so each answer carries its
 * parent's id and type.
 */
internal fun MiscProto.Surveys.SurveyData.Question.convertTo(questionId: String) = SurveyData.Question(
    questionId = questionId,
    type = this.type,
    placeholder = this.placeholder,
    answers = this.answerOptionList.map{ it.convertTo(questionId, this.type) }
)

/**
 * userId and contact come from the caller rather than from the profile, and contact may be null.
 * Emails become an array and teams use their own convertTo. Team-creation entries are rebuilt as
 * TeamEnabledAssociation from only the association id and name.
 */
internal fun ContactsProto.User.Profile.convertTo(
    userId: Long,
    contact: ContactsProto.ContactList.Contact?
) = UserProfileInfo(
    userId = userId,
    firstName = this.firstName,
    lastName = this.lastName,
    email = this.emailList.toTypedArray(),
    avatarUrl = this.avatarUrl,
    displayName = this.displayName,
    title = this.title,
    headline = this.headline,
    profession = this.profession,
    specialisations = this.specialisationList,
    interests = this.interestList,
    workPlaces = this.workPlaceList,
    verificationStatus = this.verificationStatus,
    associationViews = this.extendedProfileList ?: emptyList(),
    isInTraining = this.inTraining,
    userContact = contact,
    doctolibManaged = this.doctolibManaged,
    isTeamProfile = this.isTeamProfile,
    teams = this.teamsList.map { it.convertTo() },
    teamMembers = this.teamMembersList,
    teamCreationAllowedFor = this.teamCreationAllowedForList.map { TeamEnabledAssociation(it.associationId, it.associationName) }
)

internal fun MiscProto.Surveys.SurveyData.Question.AnswerOption.convertTo(
    questionId: String,
    questionType: MiscProto.Surveys.SurveyData.Question.QuestionType
) = SurveyData.Question.AnswerOption(
    questionId = questionId,
    questionType = questionType,
    key = this.key,
    text = this.text
)

internal fun MiscProto.HTMLView.convertTo() = HtmlView(
    title = this.title,
    bodyHtml = this.bodyHtml,
    css = this.css
)

internal fun MiscProto.DesignComponents.ModalDefinition.convertTo() = ModalDefinition(
    title = this.title,
    text = this.text,
    buttonText = this.buttonText,
    buttonAction = this.buttonAction,
    actionData = this.actionData
)

internal fun Protos.Bootstrap.Response.TermsDialogData.convertTo() = TermsDialogData(
    title = this.title,
    contentHtml = this.contentHtml,
    acceptText = this.acceptText,
    termsId = this.termsId
)

/**
 * Repeated string and int parameters are passed through as lists in their received order.
 */
internal fun MiscProto.HtmlViewAction.Response.convertTo() = WebViewActionResult(
    result = this.result,
    stringParam = this.stringParamList,
    intParam = this.intParamList
)
