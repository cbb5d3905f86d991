/*
 * Turns a chat message into display text plus clickable spans. When the message carries mention
 * ids, bracketed mentions of matching group participants are rewritten to plain @name and their
 * positions are recorded in the mentions field. Email, phone and URL spans are then found in the
 * resulting text. The getter rebuilds both on every access, and all offsets refer to the rewritten
 * text, not the raw message.
 */
package com.lanvovo.android.ui.helper.chat

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.control.ContactControl
import com.lanvovo.protocol.ContactsProto
import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern

class ClickableTextChatRowHelper(val message: Message, val contactControl: ContactControl) {

    private val mentions: MutableList<HyperlinkTextModel> = mutableListOf()
    private var messageText: String? = message.text

    val printableTextAndHyperLinks: Pair<String, List<HyperlinkTextModel>> get() {
        if (!message.mentions.isNullOrEmpty()) {
            message.text?.let {
                try {
                    // If extraction throws, messageText keeps its previous value, which is
                    // initially the raw text with brackets.
                    messageText = extractPrintableText(it)
                } catch (ex: java.lang.Exception) {
                    Timber.e(ex, "Error processing message mentions")
                }
            }
        }

        // A failure while scanning for links yields no spans, but the text is still returned.
        val allLinks = try {
            getAllLinks()
        } catch (ex: java.lang.Exception) {
            Timber.e(ex, "Error processing message links")
            listOf()
        }
        return Pair(messageText ?: "", allLinks)
    }

    private fun extractPrintableText(message: String): String {
        val mentionPattern = Pattern.compile("\\[@([^]]+)]")
        val matcher: Matcher = mentionPattern.matcher(message)
        val sb = StringBuffer()
        val mentionContacts = getMentionContacts().toList()
        // The getter can run many times, so without this clear the mention spans would pile up as
        // duplicates.
        mentions.clear()

        while (matcher.find()) {
            val mentionString = matcher.group(1)
            val validMention = mentionContacts.map { element ->
                element.name
            }.contains(mentionString)

            // Known names become @name, and unknown ones are written back unchanged.
            // quoteReplacement keeps a $ or a backslash in a name from being read as a group
            // reference.
            matcher.appendReplacement(
                sb,
                Matcher.quoteReplacement(if (validMention) "@$mentionString" else matcher.group())
            )
        }
        matcher.appendTail(sb)

        var printableText = sb.toString()

        // Every @name in the rewritten text becomes a span. For example, "hi [@Bob]!" becomes "hi
        // @Bob!" with a span from 3 to 7. Pattern.quote makes regex characters in names match
        // literally.
        mentionContacts.forEach {
            val contactNameMatcher =
                Pattern.compile("@" + Pattern.quote(it.name)).matcher(printableText)
            while (contactNameMatcher.find()) {
                mentions.add(
                    HyperlinkTextModel(
                        HyperlinkType.Mention,
                        it.contactId.toString(),
                        contactNameMatcher.start(),
                        contactNameMatcher.end()
                    )
                )
            }

        }
        return printableText
    }

    fun getAllLinks(): List<HyperlinkTextModel> {
        val messageSpans = mutableListOf<HyperlinkTextModel>()
        // Mention spans come first, followed by emails, phones and URLs in the order
        // getRestOfLinks finds them.
        messageText?.let { text ->
            val hyperlinks =
                if (!message.mentions.isNullOrEmpty()) mentions + getRestOfLinks(text) else getRestOfLinks(
                    text
                )
            messageSpans.addAll(hyperlinks)
        }

        return messageSpans
    }

    fun getRestOfLinks(str: String): List<HyperlinkTextModel> {
        val result = mutableListOf<HyperlinkTextModel>()

        //Emails
        val emailPattern =
            Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        val em: Matcher = emailPattern.matcher(str)
        while (em.find()) {
            result.add(
                HyperlinkTextModel(
                    HyperlinkType.Email,
                    em.group(),
                    em.start(),
                    em.start() + em.group().length
                )
            )
        }

        //Phones
        val phonePattern = Pattern.compile("\\+?(\\d[\\d -]{7,14}\\d)")
        // A phone number is an optional + followed by 9 to 16 digits, spaces or hyphens that start
        // and end with a digit, as in "+1 555-123-4567". The + is included in the span.
        val pm: Matcher = phonePattern.matcher(str)
        while (pm.find()) {
            result.add(
                HyperlinkTextModel(
                    HyperlinkType.Phone,
                    pm.group(),
                    pm.start(),
                    pm.start() + pm.group().length
                )
            )
        }
        //Urls
        val pattern =
            Pattern.compile(
                "\\b((ht|f)tp(s?)://|www\\.)(([\\w\\-]+\\.)+([\\w\\-.~]+/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]*$~@!:/{};']*)",
                Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
            )
        val um: Matcher = pattern.matcher(str)
        while (um.find()) {
            result.add(
                HyperlinkTextModel(
                    HyperlinkType.Url,
                    um.group(),
                    um.start(),
                    um.start() + um.group().length
                )
            )
        }

        return result
    }

    private fun getMentionContacts(): List<ContactsProto.ContactList.Contact> {
        // The candidates are the participants of the message's chat, and only those whose id is in
        // message.mentions are kept. A null mentions list keeps none.
        return contactControl.retrieveGroupParticipants(message.contactId)
            .filter { contact ->
                val mentions = message.mentions?.toList() ?: listOf()
                mentions.contains(contact.contactId)
            }
    }
}
