/*
 * Merges contact hits and message hits for one query into a single sorted result list. An unscoped
 * query (no contact type) takes contacts from the remote search service, keeping their server
 * relevance and any verification modal. A scoped query searches local contacts and rescores them
 * with calculateRelevance. Messages come from conversationControl and are filtered by the sender
 * contact's type and its patient or wall flag. They are then scored and wrapped as case or message
 * items. contactSearch blocks on the network and returns null on any failure, which search treats
 * as no contact hits.
 */
package com.lanvovo.android.control;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.android.model.ModalInfo;
import com.lanvovo.android.search.model.CaseResultItem;
import com.lanvovo.android.search.model.ContactResultItem;
import com.lanvovo.android.search.model.MessageResultItem;
import com.lanvovo.android.search.model.SearchQuery;
import com.lanvovo.android.search.model.SearchResult;
import com.lanvovo.android.ui.helper.SearchHelper;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.proto.services.OldSearchService;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class SearchControl extends BaseControl {
	public final Client client;
	public final ContactControl contactControl;
	public final MediaControl mediaControl;
    public final ConversationControl conversationControl;


    @Inject
	public SearchControl(Context context, Client client, ContactControl contactControl, MediaControl mediaControl,  ConversationControl conversationControl){
		this.client = client;
		this.contactControl = contactControl;
		this.mediaControl = mediaControl;
        this.conversationControl = conversationControl;
	}

    /**
     * Passes straight through to MediaControl, always adding a fixed fourth argument of 3.
     */
    public List<AttachmentInfo> retrieveNearByAttachments(long timestamp, Integer mediaType, long count){
        return mediaControl.retrieveNearByAttachments(timestamp, mediaType, count, 3);
    }

    /**
     * With a null query the returned SearchResult holds a null list and no modal. Otherwise it
     * holds contact, case and message items sorted together. The modal can only be set on the
     * unscoped path.
     */
    public SearchResult search(SearchQuery searchQuery){
        Timber.d("search() called with searchQuery: "+ searchQuery);
        List results = null;
        ModalInfo verificationModal = null;

        if(searchQuery != null){
            // Besides being the default type set, this array marks the unscoped case: a given
            // scope yields a one-element array, so Arrays.equals below is true only when
            // getScopeContactType() is null.
            Integer[] defaultSearch = { 0, 1 };

            results = new ArrayList<>();

            String queryString = searchQuery.getQuery();
            SearchHelper.SearchScope searchScope = searchQuery.getSearchScope();
            Integer contactTypeScope = searchQuery.getScopeContactType();
            Integer[] contactTypes = contactTypeScope != null ? new Integer[]{ contactTypeScope } : defaultSearch;
            List<ContactsProto.ContactList.Contact> contactResults = new ArrayList<>();

            boolean unscopedSearch = Arrays.equals(defaultSearch, contactTypes);
            if (unscopedSearch) {
                // Remote search with scope 3, no association (-1) and page 0. A null response,
                // such as after a network error, just leaves contactResults empty.
                ContactsProto.Search.Response searchResponse = contactSearch(3, queryString, -1, 0);
                if (searchResponse != null) {
                    if (searchResponse.sections != null) {
                        for (ContactsProto.Search.SearchSection searchSection : searchResponse.sections) {
                            // Hits from every section are flattened into one list, so the section
                            // grouping is dropped.
                            contactResults.addAll(ArrayUtils.asList(searchSection.hits));
                        }
                    }
                    if(searchResponse.verificationBlockModal != null){
                        ContactsProto.Search.ModalDefinition verificationModalDefinition = searchResponse.verificationBlockModal;
                        // The modal is given a freshly generated message id and the current time,
                        // so each search that returns a block definition creates a new modal
                        // instance.
                        verificationModal = new ModalInfo(LanvovoUtils.generateMsgId(), System.currentTimeMillis(), verificationModalDefinition.title,
                                verificationModalDefinition.text, null, verificationModalDefinition.buttonText,
                                verificationModalDefinition.buttonAction, null);
                    }
                }
            } else {
                // Scoped searches use only local contact data and never produce a verification
                // modal.
                List<ContactsProto.ContactList.Contact> localContactResults = contactControl.localSearch(queryString, contactTypes);
                contactResults.addAll(localContactResults);
            }

            for (ContactsProto.ContactList.Contact contact : contactResults) {
                long relevance = contact.searchRelevance;
                if (!unscopedSearch) {
                    // Local hits carry no server relevance, so they are scored with the same
                    // function used for messages below, which keeps the two kinds comparable in
                    // the final sort.
                    relevance = calculateRelevance(searchQuery.getTerms(), contact);
                }
                results.add(new ContactResultItem(contact, relevance));
            }

            long[] contactIds = null;
            // A contact scope narrows message search to that one contact id; null searches
            // messages of all contacts.
            if(searchScope instanceof SearchHelper.ContactSearchScope){
                contactIds = new long[]{ ((SearchHelper.ContactSearchScope)searchScope).getContactId() };
            }

            List<Message> allMessages = new ArrayList<>();
            List<Message> messageResults = conversationControl.searchMessages(contactIds, searchQuery.getTerms());
            if (messageResults != null) {
                allMessages.addAll(messageResults);
            }

            // filter the messages by status and by the contact type scope
            for (Message msg : allMessages) {
                // System messages are never returned.
                if(msg.getStatus() == Message.STATUS_SYSTEM){
                    continue;
                }

                long contactId = msg.getContactId();
                // Each message costs one contact lookup. A message is kept only if its contact
                // exists and passes the type, patient and wall checks below.
                ContactsProto.ContactList.Contact contact = contactControl.retrieveById(contactId, false);
                if (contact != null) {

                    // With no scope, contactTypes is {0, 1}, so messages from contacts of any
                    // other type are dropped here.
                    if (!ArrayUtils.contains(contactTypes, contact.type)) {
                        continue;
                    }

                    boolean isPatient = contactControl.isPatientContact(contactId);
                    // Scope 2 keeps only messages whose contact passes isPatientContact.
                    if (Integer.valueOf(2).equals(contactTypeScope) && !isPatient) {
                        continue;
                    }

                    boolean isWall = contactControl.isWallContact(contactId);
                    // Since && binds tighter than ||, this reads as (scope 3 and not a wall
                    // contact) or (no scope and a patient or wall contact). So scope 3 keeps only
                    // wall contacts, and the unscoped search excludes both patient and wall
                    // contacts.
                    if (Integer.valueOf(3).equals(contactTypeScope) && !isWall ||
                            contactTypeScope == null && (isPatient || isWall)) {
                        continue;
                    }

                    long relevance = calculateRelevance(searchQuery.getTerms(), msg);
                    Conversation conversation = new Conversation();
                    conversation.setContactId(contactId);
                    conversation.setSenderId(msg.getSenderId());
                    // The display text is a snippet centred on the first query term, built by
                    // getRelevantText.
                    conversation.setDisplayText(getRelevantText(searchQuery.getTerms(), msg.getText()));
                    conversation.setTs(msg.getTs());
                    conversation.setMsgId(msg.getMsgId());
                    conversation.setStatus(msg.getStatus());
                    conversation.setTopicId(msg.getTopicId());
                    conversation.setTopicTitle(msg.getTitle());

                    // Topic headers become CaseResultItems with media type CASE. Other messages
                    // take the type of their first attachment, or leave it unset when there is
                    // none.
                    if (msg.isTopicHeader()) {
                        conversation.setMediaType(MediaType.CASE);
                        CaseResultItem item = new CaseResultItem(conversation, relevance, conversation.getTs());
                        results.add(item);

                    } else {
                        List<AttachmentFile> msgAttachmentFiles = msg.getAttachmentFiles();
                        if(!CollectionUtils.isEmpty(msgAttachmentFiles)) {
                            conversation.setMediaType(msgAttachmentFiles.get(0).getType());
                        }
                        MessageResultItem messageResultItem = new MessageResultItem(conversation, relevance, conversation.getTs());
                        results.add(messageResultItem);
                    }

                } else {
                    try {
                        // A message whose contact id cannot be resolved is logged with a stack
                        // trace and skipped, and the loop goes on with the next message.
                        throw new NullPointerException("Search results refers to an non-existing contact_id: " + contactId);
                    } catch (NullPointerException npe) {
                        Timber.e(npe);
                    }

                }
            }

            // The list is raw and mixes item classes, so the order comes from their own compareTo.
            Collections.sort(results);

        }

        return new SearchResult(results, verificationModal);
    }

    /**
     * Expects at least one term and matches only the first, ignoring case, after newlines are
     * removed. If the match starts after index 30, it returns "... " plus a window from 25
     * characters before the match to 80 after it, cut at the end of the text. Example: a match at
     * 40 in a 100-character text gives "... " + text[15,100). A match at 30 or earlier, or no
     * match (-1), returns the whole unwrapped text.
     */
    public final String getRelevantText(String[] queryString, String msg) {
        // remove newLine characters...
        String text = StringUtils.removeNewlines(msg);

        int matchCharPos = text.toLowerCase().indexOf(queryString[0].toLowerCase());

        // a match within the first 30 characters keeps the full text
        if (matchCharPos > 30) {
            // 25 characters BEFORE the search match
            int start = matchCharPos - 25;
            // up to 80 characters AFTER the search match
            int end = matchCharPos + 80;

            if (end > text.length()) {
                end = text.length();
            }

            text = "... " + text.substring(start, end);
        }

        return text;
    }

    /**
     * Scores a match of a Message or Contact with the query terms.<br>
     * For a Message, for every query term found in a term of the text:<br>
     * +5 if it matches at the beginning of the term and is longer than 2 characters<br>
     * +5 if it is not the first match, not in the first term and longer than 2 characters<br>
     * +4 for every character beyond the second<br>
     * +8 once if fewer than 5 matches were found; topic headers also get the case header relevance.<br>
     * For a Contact: 10, plus 5 for every name term that starts with a query term.
     */
    public long calculateRelevance(String[] queryTerms, Object matchItem) {
        // Worked example for query "card" and message terms "cardio", "check", "card". "cardio":
        // prefix and length 4 give +5, plus (4-2)*4 = +8. "card": +5 for the prefix, +5 because it
        // is the second match past position 0, and +8. Fewer than 5 matches adds +8, for a total
        // of 39. matchCount counts each term/query-term pair, so one term matching two query terms
        // counts twice.
        long score = 0;
        if (matchItem instanceof Message) {
            Message message = (Message) matchItem;
            String[] messageTerms = StringUtils.extractTerms(message.getText());

            // A topic header with an empty or null title gets no header bonus.
            if(message.isTopicHeader() && (!TextUtils.isEmpty(message.getTitle()))){
                //increase score based on relevance of the Case Header
                score += calculateCaseHeaderRelevance(queryTerms, message.getTitle());
            }
            // for every messageTerm position
            int matchCount = 0;
            for (int pos = 0; pos < messageTerms.length; pos++) {
                String term = messageTerms[pos].toLowerCase(Locale.getDefault());
                // for every queryTerm
                for (String queryTerm : queryTerms) {
                    int matchIndex = term.indexOf(queryTerm.toLowerCase(Locale.getDefault()));
                    if( matchIndex != -1){
                        matchCount++;
                        int queryTermLength = queryTerm.length();
                        if(matchIndex == 0 && queryTermLength > 2){
                            score += 5;
                        }
                        if(matchCount > 1 && queryTermLength> 2 && pos > 0){
                            score += 5;
                        }

                        // additional weight based on additional characters matched...
                        score += Math.max(0, queryTerm.length()-2) * 4;
                    }
                }
            }

            // when at least 5 matches found, skip the score bonus
            if (matchCount < 5) {
                score += 8;
            }
        } else if (matchItem instanceof ContactsProto.ContactList.Contact) {
            String[] contactTerms = StringUtils.extractTerms(((ContactsProto.ContactList.Contact)matchItem).name);
            // start with a base score for contact names:
            score = 10;
            for (int pos = 0; pos < contactTerms.length; pos++) {
                String term = contactTerms[pos].toLowerCase(Locale.getDefault());
                for (String queryTerm : queryTerms) {
                    if (term.startsWith(queryTerm.toLowerCase(Locale.getDefault()))) {
                        score += 5;
                    }
                }
            }
        } else {
            // A null matchItem also lands here, because instanceof is false for null.
            throw new IllegalArgumentException("Unsupported match item type: "+ matchItem);
        }

        return score;
    }

    /**
     * For each header term and each query term: a prefix match by a term longer than 2 characters
     * adds 5; a prefix match of 1–2 characters adds nothing; a match elsewhere in the term adds 1.
     * Example: query "pain" on "Chest pain" scores 5, while "ain" scores 1.
     */
    public final int calculateCaseHeaderRelevance(String[] terms, String headerText) {
        int score = 0;
        String[] headerTerms = StringUtils.extractTerms(headerText);
        // for every header term
        for (String messageTerm : headerTerms) {
            String term = messageTerm.toLowerCase(Locale.getDefault());
            // for every queryTerm

            for (String queryTerm : terms) {
                int matchIndex = term.indexOf(queryTerm.toLowerCase(Locale.getDefault()));
                if( matchIndex != -1){
                    int queryTermLength = queryTerm.length();
                    if(matchIndex == 0){
                        if(queryTermLength > 2){
                            score += 5;
                        }
                    } else {
                        score++;
                    }

                }
            }
        }
        return score;
    }
    /**
     * Verification-block support is always requested, so an unscoped search can come back with a
     * block modal.
     */
    public ContactsProto.Search.Response contactSearch(int scope, String queryText, int associationId, int page) {
        ContactsProto.Search.Request searchRequest = new ContactsProto.Search.Request();
        searchRequest.scope = scope;
        searchRequest.query = queryText;
        searchRequest.supportVerificationBlock = true;

        searchRequest.page = page;

        // -1 marks a search without an association.
        if(associationId != -1) {
            // When associationId is -1 the request field keeps its default value.
            searchRequest.associationId = associationId;
        }

        return contactSearch(searchRequest);
    }


    /**
     * Runs synchronously on the calling thread. Any exception is logged and turned into a null
     * return, so callers must handle null.
     */
    public ContactsProto.Search.Response contactSearch(ContactsProto.Search.Request request) {
        Timber.d("searching contacts: %s", request);
        ContactsProto.Search.Response response = null;
        try {
            // TODO: this is a blocking call, add a boolean to make it run in a different thread
            response = getSearchService().search(request).execute().body();
        } catch (Exception e) {
            Timber.e(e, "error while searching contacts");
        }
        return response;
    }

    public Client getClient() {
        return client;
    }

    /**
     * Looks the service up again on every call through a Hilt early entry point resolved from
     * client.context.
     */
    public OldSearchService getSearchService() {
        return dagger.hilt.android.EarlyEntryPoints.get(client.context, com.lanvovo.android.injection.entrypoints.control.ContactControlEntryPoint.class).clientServiceFactory().getService(OldSearchService.class);
    }

}
