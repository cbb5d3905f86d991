/*
 * Converts protocol-buffer messages from the cases and spaces protocols into the app's model
 * classes, mostly through extension functions named convertTo. Case fields and messages may arrive
 * symmetrically encrypted: those conversions decrypt through an optional CaseDecryptor and record
 * a ConversionStatus of OKAY or ERROR instead of throwing on a failed decrypt. The Context
 * overload of case-header conversion builds that decryptor from the header's own keys and then
 * calls the decryptor overload. Spaces responses convert top-down through sections into tiles,
 * entries and case headers. Because case-header conversion is suspend, every function that reaches
 * it must be suspend too.
 */
package com.lanvovo.android.cases.data.mapper

import android.content.Context
import com.lanvovo.android.cases.accessoverview.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.Answer
import com.lanvovo.android.cases.data.model.AnswerType
import com.lanvovo.android.cases.data.model.BookmarkCaseResponse
import com.lanvovo.android.cases.data.model.CaseFeedback
import com.lanvovo.android.cases.data.model.CaseFieldValue
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseHistory
import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.CaseSearchMatch
import com.lanvovo.android.cases.data.model.CaseSearchResponse
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.data.model.Entries
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.PickerInfo
import com.lanvovo.android.cases.data.model.Reaction
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.data.model.ShareCaseTarget
import com.lanvovo.android.cases.data.model.SpacesResponse
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.TargetSection
import com.lanvovo.android.cases.data.model.TileInfo
import com.lanvovo.android.cases.data.model.TopicSection
import com.lanvovo.android.cases.followup.data.mapper.convertTo
import com.lanvovo.android.cases.topicfilter.data.mapper.convertTo
import com.lanvovo.android.cases.util.CaseDecryptor
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.network.data.mapper.convertTo
import com.lanvovo.android.promotion.data.mapper.convertTo
import com.lanvovo.android.protocol.util.isDefaultValue
import com.lanvovo.android.search.data.mapper.convertTo
import com.lanvovo.android.security.InvalidKeyStateException
import com.lanvovo.android.security.model.EncryptedKeyInfo
import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.android.util.convertTo
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseFieldValue.CaseFieldType
import com.lanvovo.protocol.CasesProto.CaseMessage.CaseMessageType
import com.lanvovo.protocol.SpacesProto
import timber.log.Timber

/**
 * Copies each tile field one-to-one, and converts the nested create-case template eagerly as part
 * of the same call.
 */
fun SpacesProto.TileInfo.convertTo(): TileInfo {
    return TileInfo(
        type = type,
        tileTitle = tileTitle,
        tileColour = tileColour,
        pageTitle = pageTitle,
        associationId = associationId,
        tileIcon = tileIcon,
        unreadCount = unreadCount,
        tileId = tileId,
        muted = muted,
        notMutable = notMutable,
        unreadStyle = unreadStyle,
        tileIconColour = tileIconColour,
        tileIconColourDark = tileIconColourDark,
        createCaseTemplate = createCaseTemplate.convertTo(),
        deeplink = deeplink
    )
}

/**
 * Flattens the topic sections into one array and drops the section names, keeping section order
 * and then target order within each section. For example, sections A:[t1,t2] and B:[t3] give
 * [t1,t2,t3], and a null topics list gives an empty array.
 */
fun CreateCaseTemplate.extractCreateCaseTopics(): Array<CreateCaseTopic> {
    return mutableListOf<CreateCaseTopic>().apply {
        this@extractCreateCaseTopics.topics?.forEach { section ->
            section.targets.forEach { add(it) }
        }
    }.toTypedArray()
}

/**
 * Flattens the share-target sections into one array in the same way as the topic extraction, so a
 * null shareTargets gives an empty array.
 */
fun CreateCaseTemplate.extractShareCaseTargets(): Array<ShareCaseTarget> {
    return mutableListOf<ShareCaseTarget>().apply {
        this@extractShareCaseTargets.shareTargets?.forEach { section ->
            section.targets.forEach { add(it) }
        }
    }.toTypedArray()
}

/**
 * Each answer goes through Answer.convertTo, so the nested sub-answers are converted as well.
 */
fun CasesProto.CaseFeedbackCard.convertTo(): CaseFeedback {
    return CaseFeedback(
        displayFeedback = displayFeedbackCard,
        questionId = questionId,
        headline = headline,
        headlineReason = headlineReason,
        answers = answersList.map { answer -> answer.convertTo() }
    )
}

/**
 * The answer type is matched by its numeric value against the model enum. An unknown number maps
 * to UNRECOGNIZED rather than failing, and sub-answers recurse through this same function to
 * whatever depth the message nests them.
 */
fun CasesProto.CaseFeedbackCard.Answer.convertTo(): Answer {
    return Answer(
        key = key,
        value = value,
        answerType = AnswerType.values().find { it.number == answerType.number }
            ?: AnswerType.UNRECOGNIZED,
        modalTitle = modalTitle,
        caseFollowUp = caseFollowUp?.convertTo(),
        subAnswers = subAnswersList.map { subAnswer -> subAnswer.convertTo() }
    )
}

/**
 * Returns null when isDefaultValue reports the tile as unset, so an absent header button becomes
 * null rather than an empty TileInfo.
 */
fun SpacesProto.TileInfo.convertToOrNull(): TileInfo? {
    return if (isDefaultValue()) null else convertTo()
}

fun CasesProto.ReactionInfo.Reaction.convertTo(): Reaction {
    return Reaction(
        type = type,
        youReacted = youReacted,
        totalReacted = totalReacted
    )
}

/**
 * Each reaction is converted by the Reaction overload above, keeping the message's order.
 */
fun CasesProto.ReactionInfo.convertTo(): ReactionInfo {
    return ReactionInfo(
        reactions = reactionsList.map { it.convertTo() },
        enabled = enabled
    )
}

/**
 * The active filter ids are passed through as the proto's list without conversion.
 */
fun CasesProto.BookmarkCaseResponse.convertTo(): BookmarkCaseResponse {
    return BookmarkCaseResponse(
        tileId = tileId,
        activeFilters = activeFiltersList,
        caseId = caseId,
        snackbarMessage = snackbarMessage
    )
}

/**
 * Decrypts or copies one case field. For SYMMETRIC, the encrypted value and nonce are decrypted
 * under keyId, and the plaintext is read according to the field type. For NONE, the plain value
 * and attachment are copied. For a null decryptor, a null or empty plaintext, or any other
 * encryption type, the result has ERROR status with a null value and a null attachment.
 */
suspend fun CasesProto.CaseFieldValue.convertTo(decryptor: CaseDecryptor?): CaseFieldValue {
    // Declared as val without a value, so each branch below must assign it exactly once.
    val conversionStatus: ConversionStatus
    var value: String? = null
    var attachment: AttachmentsProto.Attachment? = null

    when (encryptionType) {
        CasesProto.CaseHeader.EncryptionType.SYMMETRIC -> {
            val decrypted = decryptor?.decrypt(
                keyId = keyId,
                message = CryptoMessage(
                    encryptedValue.toByteArray(),
                    nonce.toByteArray()
                )
            )

            // An empty plaintext counts as a failed decrypt, just like a missing decryptor.
            if (decrypted != null && decrypted.isNotEmpty()) {
                when (type) {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    CaseFieldType.TITLE, CaseFieldType.DESCRIPTION ->
                        value = String(decrypted)
                    // The protobuf parseFrom throws on malformed bytes, and nothing here catches
                    // it, so the error reaches the caller instead of turning into ERROR status.
                    CaseFieldType.HEADER_ATTACHMENT ->
                        attachment = AttachmentsProto.Attachment.parseFrom(decrypted)
                    else -> Unit
                }
                // A field type other than TITLE, DESCRIPTION or HEADER_ATTACHMENT also reaches
                // OKAY, with both value and attachment left null.
                conversionStatus = ConversionStatus.OKAY
            } else {
                conversionStatus = ConversionStatus.ERROR
            }
        }
        // Unencrypted fields carry their content in the plain value and attachment fields of the
        // message.
        CasesProto.CaseHeader.EncryptionType.NONE -> {
            conversionStatus = ConversionStatus.OKAY
            value = this.value
            attachment = this.attachment
        }
        else -> {
            // We do not support other encryption types
            conversionStatus = ConversionStatus.ERROR
        }
    }

    return CaseFieldValue(
        type = type,
        value = value,
        attachment = attachment,
        conversionStatus = conversionStatus
    )
}

fun CasesProto.CaseHeader.NetworkInfo.convertTo(): NetworkInfo {
    return NetworkInfo(
        networkId = networkId,
        name = name,
        logoUrl = logoUrl
    )
}

/**
 * Groups the header's fields by type. TITLE and DESCRIPTION map to a single CaseFieldValue each,
 * so a later field of the same type replaces an earlier one. All HEADER_ATTACHMENT fields are
 * collected into one list, and other types are logged and dropped. The map's value type is Any, so
 * readers must cast according to the key.
 */
suspend fun CasesProto.CaseHeader.convertTo(decryptor: CaseDecryptor? = null): CaseHeader {
    val caseFields = mutableMapOf<CaseFieldType, Any>()
    val attachments = mutableListOf<CaseFieldValue>()
    caseFieldList?.forEach { proto ->
        when (proto.type) {
            CaseFieldType.HEADER_ATTACHMENT -> attachments.add(proto.convertTo(decryptor))
            CaseFieldType.DESCRIPTION,
            CaseFieldType.TITLE -> caseFields[proto.type] = proto.convertTo(decryptor)
            else -> Timber.Forest.d("Unsupported type: ${proto.type}")
        }
    }

    // The attachment key is present only when at least one attachment exists, so readers must
    // handle its absence.
    if (attachments.isNotEmpty()) {
        caseFields[CaseFieldType.HEADER_ATTACHMENT] = attachments
    }

    // The header is ERROR if the title or description failed. The attachment entry is a List
    // rather than a CaseFieldValue, so filterIsInstance skips it. For example, a title that is
    // OKAY plus one attachment that is ERROR still gives an OKAY header.
    val conversionStatus = caseFields.values
        .filterIsInstance<CaseFieldValue>()
        .find { value -> value.conversionStatus == ConversionStatus.ERROR }
        ?.conversionStatus ?: ConversionStatus.OKAY

    return CaseHeader(
        caseId = caseId,
        caseAlias = caseAlias,
        author = author.convertTo(),
        caseFieldValues = caseFields,
        createTs = createTs,
        lastActivityTs = lastActivityTs,
        topic = topicList.map { it.convertTo() },
        unread = unread,
        unreadReplies = unreadReplies,
        totalReplies = totalReplies,
        seen = seen,
        editable = editable,
        canBeBookmarked = canBeBookmarked,
        bookmarked = bookmarked,
        conversionStatus = conversionStatus,
        draft = draft,
        deleted = deleted,
        deletable = deletable,
        reactions = reactions.convertTo(),
        avatars = avatarsList.map { it.convertTo() },
        networkInfo = networkInfo.convertTo()
    )
}

/**
 * Rejects a key in which both recipientId and senderId are 0, which is the proto default for an
 * unset id. If only one of them is 0, the key is accepted. The encrypted key and nonce are wrapped
 * together as the CryptoMessage to decrypt.
 */
fun CaseKey.toEncryptedKeyInfo(): EncryptedKeyInfo {
    if (recipientId == 0L && senderId == 0L) throw InvalidKeyStateException("recipientId and senderId are empty")
    return EncryptedKeyInfo(
        keyId = keyId,
        senderId = senderId,
        senderKeyVersion = senderKeyVersion,
        recipientId = recipientId,
        recipientKeyVersion = recipientKeyVersion,
        cryptoMessage = CryptoMessage(
            value = encryptedKey,
            nonce = nonce
        )
    )
}

/**
 * Every message in the page is decrypted with the same decryptor, and pageId and nextPage are
 * passed through for paging.
 */
suspend fun CasesProto.CaseHistory.convertTo(decryptor: CaseDecryptor?): CaseHistory {
    return CaseHistory(
        caseId = caseId,
        pageId = pageId,
        nextPage = nextPage,
        messages = messagesList.map { it.convertTo(decryptor) }
    )
}

/**
 * The full header is converted without a decryptor only to read caseId, so any encrypted fields
 * become ERROR, but that result is thrown away. An empty snackbar message becomes null.
 */
suspend fun CasesProto.CreateCaseResponse.convertTo(): CreateCaseResponse {
    return CreateCaseResponse(
        addedToTileId = addedToTileId,
        caseId = caseHeader.convertTo().caseId,
        snackbarMessage = snackbarMessage.takeIf { !it.isNullOrEmpty() }
    )
}

/**
 * A shareAsContactId of 0, the proto default, is treated as no contact and becomes null.
 */
fun CasesProto.CreateCaseTemplate.convertTo(): CreateCaseTemplate {
    return CreateCaseTemplate(
        allowCreateCase = allowCreateCase,
        topics = topicsList.map { it.convertTo() },
        shareTargets = shareTargetsList.map { it.convertTo() },
        defaultDescriptionPlaceholder = defaultDescriptionPlaceholder,
        topicPickerInfo = topicPickerInfo?.convertTo(),
        shareAsContactId = if (shareAsContactId == 0L) null else shareAsContactId,
        draftsEnabled = draftsEnabled,
        networkInfo = networkInfo?.convertTo(),
        disabledMessage = disabledMessage
    )
}

fun CasesProto.CreateCaseTemplate.CreateCaseTopic.convertTo(): CreateCaseTopic {
    return CreateCaseTopic(
        topicId = topicId,
        name = name,
        dermatologyFlow = dermatologyFlow,
        bannerText = bannerText
    )
}

/**
 * The topics within the section are converted in order, and the section name is kept for grouping.
 */
fun CasesProto.CreateCaseTemplate.TopicSection.convertTo(): TopicSection {
    return TopicSection(
        sectionName = sectionName,
        targets = topicsList.map { it.convertTo() }
    )
}

/**
 * The supported encryption types are passed through as the proto list.
 */
fun CasesProto.CreateCaseTemplate.ShareCaseTarget.convertTo(): ShareCaseTarget {
    return ShareCaseTarget(
        contactInformation = contactInformation.convertTo(),
        supportedEncryptionTypes = supportedEncryptionTypeList
    )
}

/**
 * The share targets within the section are converted in order, together with the section name.
 */
fun CasesProto.CreateCaseTemplate.TargetSection.convertTo(): TargetSection {
    return TargetSection(
        sectionName = sectionName,
        targets = targetsList.map { it.convertTo() }
    )
}

fun CasesProto.CreateCaseTemplate.PickerInfo.convertTo(): PickerInfo {
    return PickerInfo(
        allowMultiple = allowMultiple,
        pickerTitle = pickerTitle
    )
}

/**
 * Plain header and body strings are wrapped with TextResource.fromText so the UI can treat them
 * like other text resources.
 */
fun SpacesProto.EmptyState.convertTo(): EmptyState {
    return EmptyState(
        header = TextResource.fromText(header),
        bodyText = TextResource.fromText(bodyText),
        showResetFilters = showResetFilters,
        showCreateCase = showCreateCase,
    )
}

/**
 * Sections are converted in response order into a mutable list, and each section conversion may
 * suspend while it converts its case headers.
 */
suspend fun SpacesProto.SpacesResponse.convertTo(): SpacesResponse {
    return with(this) {
        SpacesResponse(
            sectionList = sectionList.map { section -> section.convertTo() }.toMutableList(),
            generationTs = generationTs,
            networkBadgeType = networkBadgeType,
            casesBadgeType = casesBadgeType,
            networkBadge = networkBadge,
            casesBadge = casesBadge,
            casesEmptyState = casesEmptyState.convertTo()
        )
    }
}

/**
 * The promotion's target section comes from tab.convertTo() with the !! operator. If that
 * conversion returns null, a NullPointerException aborts the whole spaces conversion.
 */
suspend fun SpacesProto.SpacesResponse.SpacesSection.convertTo(): SpacesSection {
    return with(this) {
        SpacesSection(
            sectionId = sectionId,
            sectionName = sectionName,
            logoUrl = logoUrl,
            description = description,
            associationId = associationId,
            style = style,
            tileList = tilesList.map { tile -> tile.convertTo() },
            showTermsDialog = showTermsDialog,
            termsDialogHtml = termsDialogHtml,
            termsDialogAccept = termsDialogAccept,
            tab = tab,
            unreadCount = unreadCount,
            promotion = promotion.convertTo(targetSection = tab.convertTo()!!),
            headerStyle = headerStyle,
            headerButton = headerButton.convertToOrNull(),
            entries = entries.convertTo(),
            contactEntries = contactEntries.convertTo(),
            networkEntries = networkEntries.convertTo(),
        )
    }
}

/**
 * The modal definitions keep their keys, and only the values are converted.
 */
fun SpacesProto.ContactEntries.convertTo(): ContactEntries {
    return with(this) {
        ContactEntries(
            contacts = contactsList.map { it.convertTo() },
            modalDefinitionsMap = modalDefinitionsMap.mapValues { it.value.convertTo() },
            analyticsContext = analyticsContext,
            searchRequest = searchRequest,
            viewMoreDeepLink = viewMoreDeeplink,
        )
    }
}

/**
 * Case headers here are converted without a decryptor, so every SYMMETRIC field becomes ERROR. An
 * encrypted title or description therefore also marks its header as ERROR.
 */
suspend fun SpacesProto.SpacesResponse.SpacesSection.Entries.convertTo(): Entries {
    return with(this) {
        Entries(
            entriesTitle = entriesTitle,
            entriesContext = entriesContext,
            caseHeaderList = caseHeadersList.map { it.convertTo() },
        )
    }
}

/**
 * toByteArray copies the nonce and encrypted key out of the ByteStrings into plain arrays for the
 * decryptor.
 */
fun CasesProto.CaseHeader.CaseKey.convertTo(): CaseKey {
    return CaseKey(
        keyId = keyId,
        senderId = senderId,
        recipientId = recipientId,
        senderKeyVersion = senderKeyVersion,
        recipientKeyVersion = recipientKeyVersion,
        nonce = nonce.toByteArray(),
        encryptedKey = encryptedKey.toByteArray()
    )
}

/**
 * Builds a CaseDecryptor tied to this case id from the header's own keys, then delegates to the
 * decryptor overload. That lets a header received alone decrypt its own fields.
 */
suspend fun CasesProto.CaseHeader.convertTo(context: Context): CaseHeader {
    val decryptor = if (keyList != null) {
        CaseDecryptor(context, caseId, keyList.map { it.convertTo() })
    } else null
    return convertTo(decryptor)
}

/**
 * The filter ids are copied into a Kotlin list, each match is converted with the same decryptor,
 * and the prefixed card is converted separately.
 */
suspend fun CasesProto.CaseSearchResponse.convertTo(
    decryptor: CaseDecryptor? = null
): CaseSearchResponse {
    return CaseSearchResponse(
        query = query,
        filterId = filterIdList.toList(),
        match = matchList.map { match -> match.convertTo(decryptor) },
        caseSearchCard = this.prefixedCard.convertTo()
    )
}

/**
 * Only the embedded case header uses the decryptor, while the title, text and sender fields are
 * copied as given.
 */
suspend fun CasesProto.CaseSearchResponse.CaseSearchMatch.convertTo(decryptor: CaseDecryptor?): CaseSearchMatch {
    return with(this) {
        CaseSearchMatch(
            caseId = caseId,
            msgId = msgId,
            caseTitle = caseTitle,
            text = text,
            ts = ts,
            senderName = senderName,
            caseHeader = caseHeader.convertTo(decryptor)
        )
    }
}

/**
 * The header, the standalone case fields and the replies are all decrypted with the one decryptor
 * passed in. The replies go through the CaseHistory conversion, and the other sub-messages use
 * their own convertTo overloads.
 */
suspend fun CasesProto.CaseViewResponse.convertTo(decryptor: CaseDecryptor?): CaseViewResponse {
    return with(this) {
        CaseViewResponse(
            caseHeader = caseHeader.convertTo(decryptor = decryptor),
            caseFields = caseFieldList.map { caseField -> caseField.convertTo(decryptor) },
            replies = replies.convertTo(decryptor = decryptor),
            mentionable = mentionableList.map { mention -> mention.convertTo() },
            readOnly = readOnly,
            lastReadTs = lastReadTs,
            followUp = followUp.convertTo(),
            feedbackCard = feedbackCard.convertTo(),
            caseAccessOverview = accessOverview.convertTo(),
            allowCaseLinking = allowCaseLinking,
            showKnowledgeBaseIntro = showKnowledgebaseIntro
        )
    }
}

/**
 * Converts one message. NONE copies the text and attachments as given. SYMMETRIC decrypts only the
 * first encrypted value: a TEXT message yields text and no attachments, and an ATTACHMENT message
 * yields one parsed attachment and empty text. A failed or empty decrypt, or any other encryption
 * type, gives empty text, no attachments and ERROR status.
 */
suspend fun CasesProto.CaseMessage.convertTo(decryptor: CaseDecryptor?): CaseMessage {
    var (text, attachments, conversionStatus) = when (encryptionType) {
        CasesProto.CaseHeader.EncryptionType.NONE -> Triple(
            first = this.text,
            second = attachmentList.toMutableList(),
            third = ConversionStatus.OKAY
        )
        CasesProto.CaseHeader.EncryptionType.SYMMETRIC -> {
            // first() throws NoSuchElementException when the list is empty, so a SYMMETRIC message
            // must carry at least one encrypted value.
            val encryptedValue = encryptedValueList.first()
            decryptor?.decrypt(
                keyId = keyId,
                message = CryptoMessage(
                    value = encryptedValue.toByteArray(),
                    nonce = nonce.toByteArray()
                )
            )?.takeIf { it.isNotEmpty() }?.let { decrypted ->
                Triple(
                    first = when (type) {
                        // Any type other than TEXT keeps an empty string here, so readers should
                        // not rely on text for attachment messages.
                        CaseMessageType.TEXT -> String(decrypted)
                        else -> ""
                    },
                    second = when (type) {
                        // The decrypted bytes are parsed as exactly one attachment, and a
                        // malformed payload throws from parseFrom.
                        CaseMessageType.ATTACHMENT -> mutableListOf(
                            AttachmentsProto.Attachment.parseFrom(decrypted)
                        )
                        CaseMessageType.TEXT -> mutableListOf<AttachmentsProto.Attachment>()
                        else -> mutableListOf<AttachmentsProto.Attachment>()
                    },
                    third = ConversionStatus.OKAY
                )
            } ?: Triple(
                first = "",
                second = mutableListOf<AttachmentsProto.Attachment>(),
                third = ConversionStatus.ERROR
            )
        }
        else -> Triple(
            first = "",
            second = mutableListOf<AttachmentsProto.Attachment>(),
            third = ConversionStatus.ERROR
        )
    }

    // Linked cases are converted with this message's decryptor, while user mentions are passed
    // through as the raw proto list.
    return CaseMessage(
        msgId = msgId,
        caseId = caseId,
        sender = sender.convertTo(),
        type = type,
        ts = ts,
        text = text,
        attachment = attachments,
        mentions = mentionsList,
        caseMentions = linkedCaseList.map { linkedCase -> linkedCase.convertTo(decryptor) },
        specialismMentions = specialismMentionsList.map { specialismMention ->
            specialismMention.convertTo()
        },
        conversionStatus = conversionStatus,
        reactions = reactions.convertTo()
    )
}
