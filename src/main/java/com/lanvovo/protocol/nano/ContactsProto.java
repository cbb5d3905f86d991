/*
 * Defines the protobuf-nano messages this program uses for contact search, contact lists, contact
 * network screens, QR codes, user and association profiles, last-seen lookups and group changes.
 * Each concrete message is a MessageNano subclass with public fields and follows one cycle:
 * clear() sets defaults and resets the cached size, writeTo() emits only non-default fields,
 * computeSerializedSize() counts exactly those bytes, and mergeFrom() reads tags until the input
 * ends. While reading, scalar fields are overwritten, repeated fields are appended to, and
 * sub-messages are merged into any instance already present. Messages embed one another across
 * classes, chiefly ContactList.Contact and User.AssociationView, so a change to either one's
 * layout affects every message that contains it, while Search, User and GroupMutation hold no
 * fields and only group nested types.
 */
package com.lanvovo.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds every message class as a nested type, which in an interface is implicitly public and
 * static; the interface declares no methods, so it acts only as the outer name in references such
 * as ContactsProto.ContactList.Contact.
 */
public interface ContactsProto {
    /**
     * Has no fields of its own: its mergeFrom skips every tag and it inherits writeTo and
     * computeSerializedSize, so it mainly groups ModalDefinition, SearchSection, Response, Request
     * and the SocialDistance codes under one name.
     */
    public static final class Search extends MessageNano {
        /**
         * Shared zero-length array built on first use; volatile so that a thread which reads it
         * without taking the lock still sees a fully constructed array rather than a
         * half-published reference.
         */
        private static volatile Search[] _emptyArray;

        /**
         * Double-checked lazy initialisation: the unlocked null test keeps later calls from taking
         * the library-wide lock, and the second test inside the lock stops two racing threads from
         * each creating an array. Every caller receives the same instance, which works because a
         * zero-length array has no elements that anyone could change.
         */
        public static Search[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Search[0];
                    }
                }
            }
            return _emptyArray;
        }

        /** Marks an int that holds a Request.SearchScope value. */
        public @interface Scope {
        }

        /**
         * A dialog definition with a title, body text, button label and a ModalAction code for the
         * button; Search.Response carries one in verificationBlockModal, and its four fields use
         * field numbers 1 to 4.
         */
        public static final class ModalDefinition extends MessageNano {
            private static volatile ModalDefinition[] _emptyArray;
            public String title;

            /**
             * Returns the one shared empty ModalDefinition array, built under the same
             * double-checked scheme as the other emptyArray methods.
             */
            public static ModalDefinition[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ModalDefinition[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String text;
            public String buttonText;
            /**
             * Holds a ModalAction code; mergeFrom stores only 0 or 1 from the input, so this field
             * can hold another number only if code in the program assigns it directly.
             */
            public int buttonAction;

            /**
             * The two button action codes; they are the only values ModalDefinition.mergeFrom will
             * copy into buttonAction, and DISMISS, being 0, is never written to the output.
             */
            public interface ModalAction {
                int DISMISS = 0;
                int START_VERIFICATION = 1;
            }

            /**
             * Runs clear() so that the string fields start as empty strings, not null, because
             * writeTo and computeSerializedSize call equals on them and would throw on a null
             * field.
             */
            public ModalDefinition() {
                clear();
            }

            /**
             * Resets every field to the value writeTo treats as absent and sets cachedSize to -1
             * so that the next size request recomputes instead of returning a count for old
             * contents; returns this so calls can be chained.
             */
            public ModalDefinition clear() {
                title = "";
                text = "";
                buttonText = "";
                buttonAction = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The string must be non-null here: equals is called on the field itself, so a
                // null title throws NullPointerException rather than being skipped.
                if (!title.equals("")) {
                    output.writeString(1, title);
                }
                if (!text.equals("")) {
                    output.writeString(2, text);
                }
                if (!buttonText.equals("")) {
                    output.writeString(3, buttonText);
                }
                if (buttonAction != 0) {
                    output.writeInt32(4, buttonAction);
                }
                // Calls the base-class writer after its own fields, so anything the base class
                // emits comes last and matches the base-class term counted first in
                // computeSerializedSize.
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!title.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, title);
                }
                if (!text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, text);
                }
                if (!buttonText.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, buttonText);
                }
                // buttonAction START_VERIFICATION (1) adds 2 bytes: one tag byte for field 4 and
                // one varint byte for the value.
                if (buttonAction != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, buttonAction);
                }
                return size;
            }

            @Override
            public ModalDefinition mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            // An unknown tag is skipped by parseUnknownField, which returns false
                            // only on an end-group tag; in that case this message ends without
                            // error and control returns to the caller.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            title = input.readString();
                            break;
                        case 18:
                            text = input.readString();
                            break;
                        case 26:
                            buttonText = input.readString();
                            break;
                        case 32:
                            // The number is read first and stored only if it is a known
                            // ModalAction code. An unknown code such as 7 is consumed and
                            // discarded, so buttonAction keeps its previous value and nothing of
                            // the 7 is retained.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                    buttonAction = value;
                                    break;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a complete byte array into a new instance; malformed or truncated input is
             * reported as InvalidProtocolBufferNanoException instead of producing a partly filled
             * message.
             */
            public static ModalDefinition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ModalDefinition(), data);
            }

            /**
             * Reads from a stream that is already positioned, stopping at end of input or at the
             * stream's current limit, so a caller that embeds this message inside other data must
             * have pushed a limit first.
             */
            public static ModalDefinition parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ModalDefinition().mergeFrom(input);
            }
        }

        /**
         * Codes stored in ContactList.Contact.socialDistance; the numbering jumps from 3 to 11,
         * and Contact.mergeFrom accepts exactly these six values and drops any other number.
         */
        public interface SocialDistance {
            int UNKNOWN = 0;
            int CONTACTS = 1;
            int ORGANISATION = 2;
            int LANVOVO_NETWORK = 3;
            int GROUPS = 11;
            int PUBLIC_GROUP = 12;
        }

        /**
         * A titled group of search hits, each a full ContactList.Contact; Search.Response holds
         * these in order as its sections.
         */
        public static final class SearchSection extends MessageNano {
            private static volatile SearchSection[] _emptyArray;
            public String title;
            public ContactList.Contact[] hits;

            /**
             * Shared empty SearchSection array; Search.Response.clear uses it as the default for
             * sections, so an untouched response writes no section entries.
             */
            public static SearchSection[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SearchSection[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SearchSection() {
                clear();
            }

            public SearchSection clear() {
                title = "";
                // Starts hits at the shared empty Contact array, so writeTo's length test skips
                // the field and mergeFrom can append to it without a special case for the first
                // element.
                hits = ContactList.Contact.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!title.equals("")) {
                    output.writeString(1, title);
                }
                // The null test means a null hits field is treated as empty, and the per-element
                // test skips null slots, so a sparse array serialises as a shorter list and reads
                // back without the gaps.
                if (hits != null && hits.length > 0) {
                    for (int i = 0; i < hits.length; i++) {
                        ContactList.Contact element = hits[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!title.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, title);
                }
                // Each non-null hit costs one tag byte, the varint length of its body and the body
                // itself; a Contact whose body is 20 bytes therefore adds 1 + 1 + 20 = 22.
                if (hits != null && hits.length > 0) {
                    for (int i = 0; i < hits.length; i++) {
                        ContactList.Contact element = hits[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public SearchSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            title = input.readString();
                            break;
                        case 18:
                            // getRepeatedFieldArrayLength looks ahead and counts how many
                            // consecutive tag-18 entries follow, then rewinds to where it started,
                            // so the array grows once per run rather than once per element.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            // Existing hits are kept and new ones are appended. Example: with 2
                            // hits already present and a run of 3 entries, newArray has 5 slots,
                            // the old 2 are copied into slots 0 and 1, and slots 2, 3 and 4 are
                            // read from the input.
                            int i = hits == null ? 0 : hits.length;
                            ContactList.Contact[] newArray = new ContactList.Contact[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(hits, 0, newArray, 0, i);
                            }
                            // Every element except the last is followed by a readTag that consumes
                            // the next tag 18 in the run; the last element is read without that
                            // call so that the tag after the run is left for the outer switch.
                            while (i < newArray.length - 1) {
                                newArray[i] = new ContactList.Contact();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            // When the run is a single entry, the loop body never runs and only
                            // this tail step reads a message, into slot i.
                            newArray[i] = new ContactList.Contact();
                            input.readMessage(newArray[i]);
                            hits = newArray;
                            break;
                    }
                }
            }

            public static SearchSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SearchSection(), data);
            }

            public static SearchSection parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SearchSection().mergeFrom(input);
            }
        }

        /**
         * One page of search results: ordered sections, a page number and a flag for further
         * pages, an optional association summary, a preview list of contacts and an optional modal
         * for when verification blocks the search.
         */
        public static final class Response extends MessageNano {
            private static volatile Response[] _emptyArray;

            /**
             * Shared empty Response array, built once under the library lock and returned to every
             * caller.
             */
            public static Response[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Response[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SearchSection[] sections;
            public int page;
            public boolean hasMore;
            /**
             * Optional sub-message: null means absent, is not written, and mergeFrom creates an
             * instance only when tag 34 arrives.
             */
            public User.AssociationView association;
            public ContactList.Contact[] preview;
            public ModalDefinition verificationBlockModal;

            public Response() {
                clear();
            }

            /**
             * Sub-messages are reset to null rather than to empty instances, so writeTo omits them
             * entirely; array fields reset to shared empty arrays so that their length checks skip
             * them.
             */
            public Response clear() {
                sections = SearchSection.emptyArray();
                page = 0;
                hasMore = false;
                association = null;
                preview = ContactList.Contact.emptyArray();
                verificationBlockModal = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Sections are written one tag-1 entry per non-null element, each framed with its
                // own length, so their order in the array is their order on the wire.
                if (sections != null && sections.length > 0) {
                    for (int i = 0; i < sections.length; i++) {
                        SearchSection element = sections[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (page != 0) {
                    // page is written as an unsigned varint; a negative int would be treated as a
                    // value above 2^31 and take 5 bytes.
                    output.writeUInt32(2, page);
                }
                // Only true is written; false is the default, so a response with hasMore false has
                // no field 3 at all.
                if (hasMore) {
                    output.writeBool(3, hasMore);
                }
                if (association != null) {
                    output.writeMessage(4, association);
                }
                if (preview != null && preview.length > 0) {
                    for (int i = 0; i < preview.length; i++) {
                        ContactList.Contact element = preview[i];
                        if (element != null) {
                            output.writeMessage(5, element);
                        }
                    }
                }
                if (verificationBlockModal != null) {
                    output.writeMessage(6, verificationBlockModal);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (sections != null && sections.length > 0) {
                    for (int i = 0; i < sections.length; i++) {
                        SearchSection element = sections[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (page != 0) {
                    // Example: page 300 needs a two-byte varint, so this adds 1 tag byte + 2 = 3
                    // bytes.
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, page);
                }
                if (hasMore) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, hasMore);
                }
                if (association != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, association);
                }
                if (preview != null && preview.length > 0) {
                    for (int i = 0; i < preview.length; i++) {
                        ContactList.Contact element = preview[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                        }
                    }
                }
                if (verificationBlockModal != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, verificationBlockModal);
                }
                return size;
            }

            @Override
            public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            // Sections use the same look-ahead and append steps as
                            // SearchSection.hits, counting consecutive tag-10 entries before
                            // allocating once for the whole run.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = sections == null ? 0 : sections.length;
                            SearchSection[] newArray = new SearchSection[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sections, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new SearchSection();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new SearchSection();
                            input.readMessage(newArray[i]);
                            sections = newArray;
                            break;
                        case 16:
                            // The page value comes back as an int, so a value written above
                            // Integer.MAX_VALUE reads as a negative number.
                            page = input.readUInt32();
                            break;
                        case 24:
                            hasMore = input.readBool();
                            break;
                        case 34:
                            // If association already exists it is merged into rather than
                            // replaced, so two occurrences of tag 34 combine field by field; call
                            // clear() first when a fresh value is wanted.
                            if (association == null) {
                                association = new User.AssociationView();
                            }
                            input.readMessage(association);
                            break;
                        case 42:
                            int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            // Preview entries append to any already held. Example: with none
                            // present and a run of one, newArray0 has 1 slot, the loop is skipped
                            // and the tail step fills slot 0.
                            int i0 = preview == null ? 0 : preview.length;
                            ContactList.Contact[] newArray0 = new ContactList.Contact[i0 + arrayLength0];
                            if (i0 != 0) {
                                System.arraycopy(preview, 0, newArray0, 0, i0);
                            }
                            while (i0 < newArray0.length - 1) {
                                newArray0[i0] = new ContactList.Contact();
                                input.readMessage(newArray0[i0]);
                                input.readTag();
                                i0++;
                            }
                            newArray0[i0] = new ContactList.Contact();
                            input.readMessage(newArray0[i0]);
                            preview = newArray0;
                            break;
                        case 50:
                            // verificationBlockModal is built lazily and merged like association,
                            // so a later tag 50 updates only the modal fields it carries.
                            if (verificationBlockModal == null) {
                                verificationBlockModal = new ModalDefinition();
                            }
                            input.readMessage(verificationBlockModal);
                            break;
                    }
                }
            }

            public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Response(), data);
            }

            public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Response().mergeFrom(input);
            }
        }

        /**
         * A search query: the text, an optional association id, a page number, a SearchScope code
         * and two flags reporting which blocks the sender can display in the response.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

            /**
             * Shared empty Request array, returned to every caller after the first call creates
             * it.
             */
            public static Request[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Request[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Scope codes for the scope field; Request.mergeFrom accepts 0 to 3 and drops any
             * other number.
             */
            public interface SearchScope {
                int NETWORK = 0;
                int NEW_CONVERSATION = 1;
                int NEW_GROUP_PARTICIPANT = 2;
                int NETWORK_V2 = 3;
            }

            public String query;
            public int associationId;
            public int page;
            /**
             * Holds a SearchScope code; NETWORK is 0 and therefore never written, so a request
             * with scope NETWORK reads back the same as one whose scope was never set.
             */
            public int scope;
            public boolean supportVerificationBlock;
            public boolean supportRequestBlock;

            public Request() {
                clear();
            }

            /**
             * Resets the query to an empty string and every number and flag to zero or false,
             * matching the values writeTo skips.
             */
            public Request clear() {
                query = "";
                associationId = 0;
                page = 0;
                scope = 0;
                supportVerificationBlock = false;
                supportRequestBlock = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!query.equals("")) {
                    output.writeString(1, query);
                }
                // associationId and page are written unsigned; zero is their default, and zero is
                // exactly what they read back as when absent.
                if (associationId != 0) {
                    output.writeUInt32(2, associationId);
                }
                if (page != 0) {
                    output.writeUInt32(3, page);
                }
                if (scope != 0) {
                    // scope is written as a signed int32, so a negative value would take 10 bytes
                    // on the wire while each defined code takes one.
                    output.writeInt32(4, scope);
                }
                if (supportVerificationBlock) {
                    output.writeBool(5, supportVerificationBlock);
                }
                if (supportRequestBlock) {
                    output.writeBool(6, supportRequestBlock);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!query.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, query);
                }
                if (associationId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, associationId);
                }
                if (page != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, page);
                }
                // Example: query "ab" with scope NEW_GROUP_PARTICIPANT gives (1 + 1 + 2) for the
                // string plus (1 + 1) for the scope, 6 bytes in all.
                if (scope != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, scope);
                }
                if (supportVerificationBlock) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, supportVerificationBlock);
                }
                if (supportRequestBlock) {
                    size += CodedOutputByteBufferNano.computeBoolSize(6, supportRequestBlock);
                }
                return size;
            }

            @Override
            public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            query = input.readString();
                            break;
                        case 16:
                            associationId = input.readUInt32();
                            break;
                        case 24:
                            page = input.readUInt32();
                            break;
                        case 32:
                            // The scope is read into a local and kept only if it is 0 to 3; a 4 is
                            // consumed and ignored, leaving scope at its earlier value.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    scope = value;
                                    break;
                            }
                            break;
                        case 40:
                            // Both flags are read with readBool, so any non-zero varint on the
                            // wire becomes true.
                            supportVerificationBlock = input.readBool();
                            break;
                        case 48:
                            supportRequestBlock = input.readBool();
                            break;
                    }
                }
            }

            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * With no fields to reset, the constructor and clear() only mark the cached size as
         * unknown.
         */
        public Search() {
            clear();
        }

        public Search clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Search mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Search parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Search(), data);
        }

        public static Search parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Search().mergeFrom(input);
        }
    }

    /**
     * A compact description of one contact: numeric id, name, an identifier line, an avatar
     * address and a verification code, using field numbers 1 to 5.
     */
    public static final class ContactInformation extends MessageNano {
        private static volatile ContactInformation[] _emptyArray;

        /**
         * Shared empty ContactInformation array, created on first request and reused after.
         */
        public static ContactInformation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactInformation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The id is written as an unsigned 64-bit varint; a negative long is treated as a large
         * unsigned value and takes 10 bytes.
         */
        public long contactId;
        public String name;
        public String identifierLine;
        public String avatarUrl;
        /**
         * Holds a verification code; mergeFrom keeps values 0 to 5, the same range as the codes in
         * User.Profile.VerificationStatus.
         */
        public int verificationStatus;

        public ContactInformation() {
            clear();
        }

        /**
         * Sets the id and code to 0 and all three strings to empty, the values writeTo treats as
         * absent.
         */
        public ContactInformation clear() {
            contactId = 0;
            name = "";
            identifierLine = "";
            avatarUrl = "";
            verificationStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // contactId 0 is never written, so a reader cannot tell an id of zero from a missing
            // id.
            if (contactId != 0) {
                output.writeUInt64(1, contactId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!identifierLine.equals("")) {
                output.writeString(3, identifierLine);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(4, avatarUrl);
            }
            if (verificationStatus != 0) {
                output.writeInt32(5, verificationStatus);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (contactId != 0) {
                // Example: contactId 1000 needs two varint bytes, so this adds 1 tag byte + 2 = 3.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, contactId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!identifierLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, identifierLine);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, avatarUrl);
            }
            if (verificationStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, verificationStatus);
            }
            return size;
        }

        @Override
        public ContactInformation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        contactId = input.readUInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    case 26:
                        identifierLine = input.readString();
                        break;
                    case 34:
                        avatarUrl = input.readString();
                        break;
                    case 40:
                        // A verification value outside 0 to 5, such as 9, is read and dropped, and
                        // verificationStatus stays as it was.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                verificationStatus = value;
                                break;
                        }
                        break;
                }
            }
        }

        public static ContactInformation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactInformation(), data);
        }

        public static ContactInformation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContactInformation().mergeFrom(input);
        }
    }

    /**
     * A list of contacts with a version number; the version is omitted when zero and the contacts
     * keep their array order on the wire.
     */
    public static final class ContactList extends MessageNano {
        private static volatile ContactList[] _emptyArray;

        /**
         * Shared empty ContactList array for any caller that needs a zero-length list of lists.
         */
        public static ContactList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Contact[] contacts;
        public long version;

        public ContactList() {
            clear();
        }

        /**
         * contacts is set to Contact's shared empty array and version to 0, so a freshly cleared
         * list serialises to no bytes from its own fields.
         */
        public ContactList clear() {
            contacts = Contact.emptyArray();
            version = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (contacts != null && contacts.length > 0) {
                for (int i = 0; i < contacts.length; i++) {
                    Contact element = contacts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // version is written unsigned, like the ids, and is left out when it is 0.
            if (version != 0) {
                output.writeUInt64(2, version);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (contacts != null && contacts.length > 0) {
                for (int i = 0; i < contacts.length; i++) {
                    Contact element = contacts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // Example: version 1 adds 1 tag byte + 1 value byte = 2.
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, version);
            }
            return size;
        }

        @Override
        public ContactList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // Each run of tag-10 entries is counted ahead and appended after the
                        // contacts already held, so merging two lists concatenates their contacts.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = contacts == null ? 0 : contacts.length;
                        Contact[] newArray = new Contact[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(contacts, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Contact();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Contact();
                        input.readMessage(newArray[i]);
                        contacts = newArray;
                        break;
                    case 16:
                        // A later tag 16 overwrites an earlier one, so only the last version in
                        // the input survives, unlike contacts, which accumulate.
                        version = input.readUInt64();
                        break;
                }
            }
        }

        public static ContactList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactList(), data);
        }

        public static ContactList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContactList().mergeFrom(input);
        }

        /**
         * Full record of one contact or conversation entry: ids, key material, display strings,
         * member id lists, status and capability codes, and display hints. Its three id lists,
         * participants, admins and pledges, are written in packed form but read in packed or
         * unpacked form, and all of them accumulate across repeated tags.
         */
        public static final class Contact extends MessageNano {
            private static volatile Contact[] _emptyArray;

            /**
             * Shared empty Contact array; SearchSection, Search.Response, ContactList,
             * ContactCategory and GroupMutation.Response all start their contact lists from it.
             */
            public static Contact[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Contact[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Codes for type; Contact.mergeFrom accepts 0 to 3.
             */
            public interface ContactType {
                int CONTACT = 0;
                int GROUP = 1;
                int TREATMENT_GROUP = 2;
                int WALL = 3;
            }

            /**
             * Codes for contactStatus; Contact.mergeFrom accepts the full range 0 to 11 and drops
             * any other number.
             */
            public interface ContactStatus {
                int CONNECTED = 0;
                int UNKNOWN = 1;
                int PENDING = 2;
                int REQUEST = 3;
                int BLOCKED = 4;
                int DENIED = 5;
                int DELETED = 6;
                int NON_CONTACT = 7;
                int ARCHIVED = 8;
                int READONLY = 9;
                int VERIFY_FIRST = 10;
                int REPLY_ONLY = 11;
            }

            /**
             * Bit masks to test against the long capabilities field with a bitwise AND. Example:
             * capabilities 5 has GROUP_MASK (1) and VIDEO_MASK (4) set and NON_BLOCKABLE_MASK (8)
             * clear; the value 2 has no name here.
             */
            public interface Capabilities {
                int RESERVED = 0;
                int GROUP_MASK = 1;
                int VIDEO_MASK = 1 << 2;
                int NON_BLOCKABLE_MASK = 1 << 3;
            }

            public interface GroupCapabilities {
                int NO_GROUP_CAPABILITY = 0;
                int ANYONE_CAN_ADD = 1;
            }

            public long contactId;
            public long keyVersion;
            /**
             * Raw key bytes, where an empty array means absent; keep it non-null and use
             * WireFormatNano.EMPTY_BYTES for no key, because writeTo writes the field whenever
             * Arrays.equals says it differs from an empty array.
             */
            public byte[] publicBoxKey;
            public int type;
            public String name;
            public long lastSeen;
            public String identifierLine;
            /**
             * Unsigned 64-bit ids, written as one packed field-8 entry and accepted on input in
             * packed or unpacked form.
             */
            public long[] participants;
            public String avatarUrl;
            public int contactStatus;
            public long[] pledges;
            public boolean listed;
            public int verificationStatus;
            /**
             * A bit set of Capabilities masks, written as an unsigned 64-bit varint.
             */
            public long capabilities;
            /**
             * Encoded with zigzag sint64, so small negative scores stay short on the wire instead
             * of taking 10 bytes.
             */
            public long searchRelevance;
            public int socialDistance;
            public long[] admins;
            public String colour;
            public boolean showVerificationBlock;
            public boolean showRequestBlock;
            /**
             * Each element is written as its own field-9 entry; null elements are skipped, but
             * zero-length elements are still written.
             */
            public byte[][] oldKeys;

            public Contact() {
                clear();
            }

            /**
             * Arrays take shared library constants rather than new allocations, so clearing many
             * contacts allocates nothing; the order of the assignments does not matter because
             * none reads another field.
             */
            public Contact clear() {
                contactId = 0;
                keyVersion = 0;
                publicBoxKey = WireFormatNano.EMPTY_BYTES;
                type = 0;
                name = "";
                lastSeen = 0;
                identifierLine = "";
                participants = WireFormatNano.EMPTY_LONG_ARRAY;
                oldKeys = WireFormatNano.EMPTY_BYTES_ARRAY;
                admins = WireFormatNano.EMPTY_LONG_ARRAY;
                avatarUrl = "";
                contactStatus = 0;
                pledges = WireFormatNano.EMPTY_LONG_ARRAY;
                listed = false;
                verificationStatus = 0;
                capabilities = 0;
                searchRelevance = 0;
                socialDistance = 0;
                colour = "";
                showVerificationBlock = false;
                showRequestBlock = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (contactId != 0) {
                    output.writeUInt64(1, contactId);
                }
                if (keyVersion!= 0) {
                    output.writeUInt64(2, keyVersion);
                }

                // Arrays.equals compares content, so any zero-length array counts as empty, not
                // only the shared constant.
                if (!Arrays.equals(publicBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(3, publicBoxKey);
                }

                if (type != 0) {
                    output.writeInt32(4, type);
                }
                if (!name.equals("")) {
                    output.writeString(5, name);
                }
                if (lastSeen != 0) {
                    output.writeUInt64(6, lastSeen);
                }
                if (!identifierLine.equals("")) {
                    output.writeString(7, identifierLine);
                }
                // Written packed: one tag, one length, then the bare varints. The length must be
                // known before any value is written, so this first loop sums each value's varint
                // size. Example: participants {1, 300} gives dataSize 1 + 2 = 3.
                if (participants != null && participants.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    // 8 * 8 + 2 = 66 is field 8 with wire type 2, length-delimited; it is written
                    // raw because the packed values that follow carry no tags of their own.
                    output.writeRawVarint32(8 * 8 + 2);
                    output.writeRawVarint32(dataSize);
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        output.writeUInt64NoTag(element);
                    }
                }
                // Each key gets its own tag 74 and length prefix, so two keys produce two separate
                // field-9 entries in array order.
                if (oldKeys != null && oldKeys.length > 0) {
                    for (int i = 0; i < oldKeys.length; i++) {
                        byte[] element = oldKeys[i];
                        if (element != null) {
                            output.writeBytes(9, element);
                        }
                    }
                }
                if (admins != null && admins.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    // 10 * 8 + 2 = 82 is the packed tag for admins, field 10, followed by the byte
                    // length computed in the loop above.
                    output.writeRawVarint32(10 * 8 + 2);
                    output.writeRawVarint32(dataSize);
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        output.writeUInt64NoTag(element);
                    }
                }
                if (!avatarUrl.equals("")) {
                    output.writeString(11, avatarUrl);
                }
                if (contactStatus != 0) {
                    output.writeInt32(13, contactStatus);
                }
                if (pledges != null && pledges.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < pledges.length; i++) {
                        long element = pledges[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    // 14 * 8 + 2 = 114 is the packed tag for pledges, field 14; like the other
                    // packed tags it still fits in one byte.
                    output.writeRawVarint32(14 * 8 + 2);
                    output.writeRawVarint32(dataSize);
                    for (int i = 0; i < pledges.length; i++) {
                        long element = pledges[i];
                        output.writeUInt64NoTag(element);
                    }
                }
                if (listed) {
                    output.writeBool(15, listed);
                }
                if (verificationStatus != 0) {
                    output.writeInt32(16, verificationStatus);
                }
                if (capabilities != 0) {
                    output.writeUInt64(17, capabilities);
                }
                if (searchRelevance != 0) {
                    // writeSInt64 applies zigzag encoding, so the reader must use readSInt64 for
                    // the same field.
                    output.writeSInt64(18, searchRelevance);
                }
                if (socialDistance != 0) {
                    output.writeInt32(19, socialDistance);
                }
                if (!colour.equals("")) {
                    output.writeString(20, colour);
                }
                if (showVerificationBlock) {
                    output.writeBool(21, showVerificationBlock);
                }
                if (showRequestBlock) {
                    output.writeBool(22, showRequestBlock);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Mirrors writeTo field by field; any change to a write condition or tag there
                // must be copied here, or the length prefix written by a parent message will
                // disagree with the body.
                int size = super.computeSerializedSize();
                if (contactId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, contactId);
                }
                if (keyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, keyVersion);
                }

                if (!Arrays.equals(publicBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(3, publicBoxKey);
                }
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, type);
                }
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, name);
                }
                if (lastSeen != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(6, lastSeen);
                }
                if (!identifierLine.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, identifierLine);
                }
                // Mirrors the packed write: the value bytes, plus one tag byte because 66 fits in
                // a single varint byte, plus the varint size of the length. With {1, 300} that is
                // 3 + 1 + 1 = 5.
                if (participants != null && participants.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
                }
                // oldKeys counts each non-null element as its length-prefixed body plus one tag
                // byte, since tag 74 fits in one byte. Two 32-byte keys give 2 × (1 + 32) + 2 =
                // 68.
                if (oldKeys != null && oldKeys.length > 0) {
                    int dataSize = 0;
                    int dataCount = 0;
                    for (int i = 0; i < oldKeys.length; i++) {
                        byte[] element = oldKeys[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                if (admins != null && admins.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
                }
                if (!avatarUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(11, avatarUrl);
                }
                if (contactStatus != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(13, contactStatus);
                }
                // The fixed 1 for the tag holds only because 114 is below 128; a packed list on
                // field 16 or higher would need a two-byte tag and this shortcut would undercount.
                if (pledges != null && pledges.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < pledges.length; i++) {
                        long element = pledges[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
                }
                if (listed) {
                    size += CodedOutputByteBufferNano.computeBoolSize(15, listed);
                }
                // Fields 16 to 22 need two-byte tags, because 16 × 8 = 128 is the first tag that
                // does not fit in one varint byte; the computeXxxSize helpers account for this
                // themselves.
                if (verificationStatus != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(16, verificationStatus);
                }
                if (capabilities != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(17, capabilities);
                }
                // Example: searchRelevance -1 zigzags to 1, so this adds 2 tag bytes + 1 value
                // byte = 3.
                if (searchRelevance != 0) {
                    size += CodedOutputByteBufferNano.computeSInt64Size(18, searchRelevance);
                }
                if (socialDistance != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(19, socialDistance);
                }
                if (!colour.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(20, colour);
                }
                if (showVerificationBlock) {
                    size += CodedOutputByteBufferNano.computeBoolSize(21, showVerificationBlock);
                }
                if (showRequestBlock) {
                    size += CodedOutputByteBufferNano.computeBoolSize(22, showRequestBlock);
                }
                return size;
            }

            @Override
            public Contact mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            contactId = input.readUInt64();
                            break;
                        case 16:
                            keyVersion = input.readUInt64();
                            break;
                        case 26:
                            // A later tag 26 replaces the whole key rather than appending to it.
                            publicBoxKey = input.readBytes();
                            break;
                        case 32:
                            // type keeps only the ContactType codes 0 to 3; any other number is
                            // consumed and ignored.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    type = value;
                                    break;
                            }
                            break;
                        case 42:
                            name = input.readString();
                            break;
                        case 48:
                            lastSeen = input.readUInt64();
                            break;
                        case 58:
                            identifierLine = input.readString();
                            break;
                        // Tag 64 is field 8 sent as separate tagged varints, the unpacked form;
                        // the run is sized by look-ahead, and its values are appended after any
                        // participants already present.
                        case 64:
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                            int i = participants == null ? 0 : participants.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(participants, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readUInt64();
                            participants = newArray;
                            break;
                        case 66:
                            // Tag 66 is the packed form: its byte length is read and pushed as a
                            // limit, so the reads below stop at the end of this field and cannot
                            // run into the next one.
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength0 = 0;
                            // The packed values are varints of varying width, so the block is
                            // scanned once to count them and then rewound to its start before
                            // storing. Example: a 3-byte block holding 1 and 300 counts 2 values.
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength0++;
                            }
                            input.rewindToPosition(startPos);
                            int i0 = participants == null ? 0 : participants.length;
                            long[] newArray0 = new long[i0 + arrayLength0];
                            if (i0 != 0) {
                                System.arraycopy(participants, 0, newArray0, 0, i0);
                            }
                            // Every element is read inside this loop with no readTag in between,
                            // because packed values have no tags; unlike the unpacked branch, no
                            // separate tail read is needed.
                            while (i0 < newArray0.length) {
                                newArray0[i0] = input.readUInt64();
                                i0++;
                            }
                            participants = newArray0;
                            // popLimit restores the enclosing limit; without it, the rest of this
                            // Contact would look like end of input to the next readTag.
                            input.popLimit(limit);
                            break;
                        case 74:
                            // Each run of tag-74 entries appends its byte arrays after the keys
                            // already held, read in the same look-ahead pattern as the message
                            // lists.
                            int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                            int i1 = oldKeys == null ? 0 : oldKeys.length;
                            byte[][] newArray1 = new byte[i1 + arrayLength1][];
                            if (i1 != 0) {
                                System.arraycopy(oldKeys, 0, newArray1, 0, i1);
                            }
                            while (i1 < newArray1.length - 1) {
                                newArray1[i1] = input.readBytes();
                                input.readTag();
                                i1++;
                            }
                            newArray1[i1] = input.readBytes();
                            oldKeys = newArray1;
                            break;
                        case 80:
                            // Unpacked admins at tag 80 append exactly as participants do at tag
                            // 64, so a mix of packed and unpacked entries produces one combined
                            // list.
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                            int i2 = admins == null ? 0 : admins.length;
                            long[] newArray2 = new long[i2 + arrayLength2];
                            if (i2 != 0) {
                                System.arraycopy(admins, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length - 1) {
                                newArray2[i2] = input.readUInt64();
                                input.readTag();
                                i2++;
                            }
                            newArray2[i2] = input.readUInt64();
                            admins = newArray2;
                            break;
                        case 82:
                            // Packed admins at tag 82 follow the same push-limit, count, rewind
                            // and read steps as packed participants.
                            int limit0 = input.pushLimit(input.readRawVarint32());
                            int arrayLength3 = 0;
                            int startPos0 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength3++;
                            }
                            input.rewindToPosition(startPos0);
                            int i3 = admins == null ? 0 : admins.length;
                            long[] newArray3 = new long[i3 + arrayLength3];
                            if (i3 != 0) {
                                System.arraycopy(admins, 0, newArray3, 0, i3);
                            }
                            while (i3 < newArray3.length) {
                                newArray3[i3] = input.readUInt64();
                                i3++;
                            }
                            admins = newArray3;
                            input.popLimit(limit0);
                            break;
                        case 90:
                            avatarUrl = input.readString();
                            break;
                        case 104:
                            // contactStatus accepts all twelve ContactStatus codes, 0 to 11; a 12
                            // is consumed and ignored.
                            int value0 = input.readInt32();
                            switch (value0) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                    contactStatus = value0;
                                    break;
                            }
                            break;
                        case 112:
                            // Unpacked pledges at tag 112 and packed pledges at tag 114 both
                            // append to the same array.
                            int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 112);
                            int i4 = pledges == null ? 0 : pledges.length;
                            long[] newArray4 = new long[i4 + arrayLength4];
                            if (i4 != 0) {
                                System.arraycopy(pledges, 0, newArray4, 0, i4);
                            }
                            while (i4 < newArray4.length - 1) {
                                newArray4[i4] = input.readUInt64();
                                input.readTag();
                                i4++;
                            }
                            newArray4[i4] = input.readUInt64();
                            pledges = newArray4;
                            break;
                        case 114:
                            int limit1 = input.pushLimit(input.readRawVarint32());
                            int arrayLength5 = 0;
                            int startPos1 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength5++;
                            }
                            input.rewindToPosition(startPos1);
                            int i5 = pledges == null ? 0 : pledges.length;
                            long[] newArray5 = new long[i5 + arrayLength5];
                            if (i5 != 0) {
                                System.arraycopy(pledges, 0, newArray5, 0, i5);
                            }
                            while (i5 < newArray5.length) {
                                newArray5[i5] = input.readUInt64();
                                i5++;
                            }
                            pledges = newArray5;
                            input.popLimit(limit1);
                            break;
                        case 120:
                            listed = input.readBool();
                            break;
                        case 128:
                            // verificationStatus accepts 0 to 5 and keeps its previous value for
                            // anything else.
                            int value1 = input.readInt32();
                            switch (value1) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    verificationStatus = value1;
                                    break;
                            }
                            break;
                        case 136:
                            capabilities = input.readUInt64();
                            break;
                        case 144:
                            // Must be read with readSInt64 to undo the zigzag encoding; reading it
                            // as a plain int64 would turn a written -1 into 1.
                            searchRelevance = input.readSInt64();
                            break;
                        case 152:
                            // The case labels name all six SocialDistance codes in no particular
                            // order; values in the numbering gap, such as 4 or 10, are consumed
                            // and dropped.
                            int value2 = input.readInt32();
                            switch (value2) {
                                case Search.SocialDistance.CONTACTS:
                                case Search.SocialDistance.ORGANISATION:
                                case Search.SocialDistance.PUBLIC_GROUP:
                                case Search.SocialDistance.GROUPS:
                                case Search.SocialDistance.LANVOVO_NETWORK:
                                case Search.SocialDistance.UNKNOWN:
                                    socialDistance = value2;
                                    break;
                            }
                            break;
                        case 162:
                            colour = input.readString();
                            break;
                        case 168:
                            showVerificationBlock = input.readBool();
                            break;
                        case 176:
                            showRequestBlock = input.readBool();
                            break;
                    }
                }
            }

            public static Contact parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Contact(), data);
            }

            public static Contact parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Contact().mergeFrom(input);
            }
        }
    }

    /**
     * Payload for a contact network view: several horizontal categories, one optional vertical
     * category and a list of association summaries.
     */
    public static final class ContactNetworkResponse extends MessageNano {
        private static volatile ContactNetworkResponse[] _emptyArray;

        public static ContactNetworkResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactNetworkResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A named list of contacts with a flag saying whether more exist than were included; the
         * name is field 1, the flag field 2 and the contacts field 3.
         */
        public static final class ContactCategory extends MessageNano {
            private static volatile ContactCategory[] _emptyArray;
            public String name;
            public boolean hasMore;
            public ContactList.Contact[] contacts;

            /**
             * Shared empty ContactCategory array; ContactNetworkResponse.clear uses it for
             * horizontalCategories.
             */
            public static ContactCategory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ContactCategory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ContactCategory() {
                clear();
            }

            /**
             * The name becomes empty, hasMore false and contacts the shared empty Contact array,
             * so a cleared category writes no bytes of its own.
             */
            public ContactCategory clear() {
                name = "";
                hasMore = false;
                contacts = ContactList.Contact.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                // hasMore is written only when true, taking 2 bytes: tag 16 and the value 1.
                if (hasMore) {
                    output.writeBool(2, hasMore);
                }
                if (contacts != null && contacts.length > 0) {
                    for (int i = 0; i < contacts.length; i++) {
                        ContactList.Contact element = contacts[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (hasMore) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, hasMore);
                }
                if (contacts != null && contacts.length > 0) {
                    for (int i = 0; i < contacts.length; i++) {
                        ContactList.Contact element = contacts[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public ContactCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            name = input.readString();
                            break;
                        case 16:
                            hasMore = input.readBool();
                            break;
                        case 26:
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = contacts == null ? 0 : contacts.length;
                            ContactList.Contact[] newArray = new ContactList.Contact[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(contacts, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new ContactList.Contact();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new ContactList.Contact();
                            input.readMessage(newArray[i]);
                            contacts = newArray;
                            break;
                    }
                }
            }

            public static ContactCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ContactCategory(), data);
            }

            public static ContactCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ContactCategory().mergeFrom(input);
            }
        }

        public ContactCategory[] horizontalCategories;
        public ContactCategory verticalCategory;
        public User.AssociationView[] associations;

        public ContactNetworkResponse() {
            clear();
        }

        public ContactNetworkResponse clear() {
            // verticalCategory resets to null, so writeTo omits it, while both arrays reset to
            // shared empty arrays.
            horizontalCategories = ContactCategory.emptyArray();
            verticalCategory = null;
            associations = User.AssociationView.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Categories are written as separate tag-1 entries in array order, skipping null
            // slots, so their display order survives the round trip.
            if (horizontalCategories != null && horizontalCategories.length > 0) {
                for (int i = 0; i < horizontalCategories.length; i++) {
                    ContactCategory element = horizontalCategories[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (verticalCategory != null) {
                output.writeMessage(2, verticalCategory);
            }
            if (associations != null && associations.length > 0) {
                for (int i = 0; i < associations.length; i++) {
                    User.AssociationView element = associations[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (horizontalCategories != null && horizontalCategories.length > 0) {
                for (int i = 0; i < horizontalCategories.length; i++) {
                    ContactCategory element = horizontalCategories[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (verticalCategory != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, verticalCategory);
            }
            if (associations != null && associations.length > 0) {
                for (int i = 0; i < associations.length; i++) {
                    User.AssociationView element = associations[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ContactNetworkResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // A run of horizontal categories is counted ahead, appended after existing
                        // ones, and each element is parsed as its own length-limited
                        // ContactCategory.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = horizontalCategories == null ? 0 : horizontalCategories.length;
                        ContactCategory[] newArray = new ContactCategory[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(horizontalCategories, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ContactCategory();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ContactCategory();
                        input.readMessage(newArray[i]);
                        horizontalCategories = newArray;
                        break;
                    case 18:
                        // A second tag 18 merges into the existing vertical category: its name is
                        // overwritten, but its contacts are appended.
                        if (verticalCategory == null) {
                            verticalCategory = new ContactCategory();
                        }
                        input.readMessage(verticalCategory);
                        break;
                    case 26:
                        // Associations append in the same look-ahead pattern, using
                        // User.AssociationView for each element.
                        int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i0 = associations == null ? 0 : associations.length;
                        User.AssociationView[] newArray0 = new User.AssociationView[i0 + arrayLength0];
                        if (i0 != 0) {
                            System.arraycopy(associations, 0, newArray0, 0, i0);
                        }
                        while (i0 < newArray0.length - 1) {
                            newArray0[i0] = new User.AssociationView();
                            input.readMessage(newArray0[i0]);
                            input.readTag();
                            i0++;
                        }
                        newArray0[i0] = new User.AssociationView();
                        input.readMessage(newArray0[i0]);
                        associations = newArray0;
                        break;
                }
            }
        }

        public static ContactNetworkResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactNetworkResponse(), data);
        }

        public static ContactNetworkResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContactNetworkResponse().mergeFrom(input);
        }
    }

    /**
     * Contents of a QR code: a session id, exchange key bytes, a Type code, an iteration count,
     * opaque data and a token; the nested ScanRequest and ScanResponse carry a scanned code out
     * and an Action code back.
     */
    public static final class QRCode extends MessageNano {
        private static volatile QRCode[] _emptyArray;

        public static QRCode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QRCode[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Holds the scanned code text and a url, both strings written only when non-empty.
         */
        public static final class ScanRequest extends MessageNano {
            private static volatile ScanRequest[] _emptyArray;

            public static ScanRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ScanRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String code;
            public String url;

            public ScanRequest() {
                clear();
            }

            /**
             * Both strings reset to empty, so a cleared ScanRequest serialises to nothing of its
             * own.
             */
            public ScanRequest clear() {
                code = "";
                url = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!code.equals("")) {
                    output.writeString(1, code);
                }
                if (!url.equals("")) {
                    output.writeString(2, url);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!code.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, code);
                }
                if (!url.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, url);
                }
                return size;
            }

            @Override
            public ScanRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            code = input.readString();
                            break;
                        case 18:
                            url = input.readString();
                            break;
                    }
                }
            }

            public static ScanRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ScanRequest(), data);
            }

            public static ScanRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ScanRequest().mergeFrom(input);
            }
        }

        /**
         * Answer to a scan: an Action code, a default message, and a contact id or association id.
         */
        public static final class ScanResponse extends MessageNano {
            private static volatile ScanResponse[] _emptyArray;

            public static ScanResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ScanResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Codes for action; ScanResponse.mergeFrom accepts 0 to 4.
             */
            public interface Action {
                int UNKNOWN = 0;
                int OPEN_PROFILE = 1;
                int OPEN_ASSOCIATION = 2;
                int INITIATE_CLOUD_LOGIN = 3;
                int OPEN_GROUP_PROFILE = 4;
            }

            public int action;
            public String defaultMessage;
            /**
             * Written unsigned 64-bit and omitted when 0, like contact ids elsewhere in this file.
             */
            public long contactId;
            /**
             * Written unsigned 32-bit, so values above Integer.MAX_VALUE read back as negative
             * ints.
             */
            public int associationId;

            public ScanResponse() {
                clear();
            }

            public ScanResponse clear() {
                action = 0;
                defaultMessage = "";
                contactId = 0;
                associationId = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (action != 0) {
                    output.writeInt32(1, action);
                }
                if (!defaultMessage.equals("")) {
                    output.writeString(2, defaultMessage);
                }
                if (contactId != 0) {
                    output.writeUInt64(3, contactId);
                }
                if (associationId != 0) {
                    output.writeUInt32(4, associationId);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Example: action OPEN_ASSOCIATION with associationId 5 gives (1 + 1) + (1 + 1) =
                // 4 bytes.
                if (action != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, action);
                }
                if (!defaultMessage.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, defaultMessage);
                }
                if (contactId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, contactId);
                }
                if (associationId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, associationId);
                }
                return size;
            }

            @Override
            public ScanResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            // An action code outside 0 to 4 is read and discarded, and the
                            // previous action stays.
                            int value = input.readInt32();
                            switch (value) {
                                case Action.UNKNOWN:
                                case Action.OPEN_PROFILE:
                                case Action.OPEN_ASSOCIATION:
                                case Action.INITIATE_CLOUD_LOGIN:
                                case Action.OPEN_GROUP_PROFILE:
                                    action = value;
                                    break;
                            }
                            break;
                        case 18:
                            defaultMessage = input.readString();
                            break;
                        case 24:
                            contactId = input.readUInt64();
                            break;
                        case 32:
                            associationId = input.readUInt32();
                            break;
                    }
                }
            }

            public static ScanResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ScanResponse(), data);
            }

            public static ScanResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ScanResponse().mergeFrom(input);
            }
        }

        /**
         * Codes for QRCode.type; the numbering skips 1 and 7 to 9, and mergeFrom drops those
         * values, so a code of 1 on the wire leaves type unchanged.
         */
        public interface Type {
            int UNKNOWN = 0;
            int CLOUD_LOGIN = 2;
            int INVITE_CONTACT = 3;
            int JOIN_ASSOCIATION = 4;
            int CONFIRM_SESSION = 5;
            int JOIN_WALL = 6;
            int INVITE_PATIENT = 10;
        }

        public String sessionId;
        public byte[] exchangeKey;
        public int type;
        /**
         * Written as an unsigned 32-bit varint and omitted when zero.
         */
        public int iterations;
        /**
         * Opaque bytes, omitted when empty; like exchangeKey it must stay non-null, and
         * EMPTY_BYTES should be used to mean none.
         */
        public byte[] data;
        public String token;

        public QRCode() {
            clear();
        }

        /**
         * Strings reset to empty, byte fields to the shared empty byte array, and the numbers to
         * 0, matching every skip condition in writeTo.
         */
        public QRCode clear() {
            sessionId = "";
            exchangeKey = WireFormatNano.EMPTY_BYTES;
            type = 0;
            iterations = 0;
            data = WireFormatNano.EMPTY_BYTES;
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sessionId.equals("")) {
                output.writeString(1, sessionId);
            }
            // exchangeKey is compared by content, so a new zero-length array is also omitted.
            if (!Arrays.equals(exchangeKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, exchangeKey);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (iterations != 0) {
                output.writeUInt32(4, iterations);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, data);
            }
            if (!token.equals("")) {
                output.writeString(6, token);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
            }
            if (!Arrays.equals(exchangeKey, WireFormatNano.EMPTY_BYTES)) {
                // Example: a 32-byte exchangeKey costs 1 tag byte + 1 length byte + 32 = 34.
                size += CodedOutputByteBufferNano.computeBytesSize(2, exchangeKey);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (iterations != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, iterations);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, data);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, token);
            }
            return size;
        }

        @Override
        public QRCode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        sessionId = input.readString();
                        break;
                    case 18:
                        exchangeKey = input.readBytes();
                        break;
                    case 24:
                        // type is stored only for the seven listed Type codes, compared by the
                        // named constants rather than by raw numbers.
                        int value = input.readInt32();
                        switch (value) {
                            case Type.UNKNOWN:
                            case Type.CLOUD_LOGIN:
                            case Type.INVITE_CONTACT:
                            case Type.JOIN_ASSOCIATION:
                            case Type.CONFIRM_SESSION:
                            case Type.JOIN_WALL:
                            case Type.INVITE_PATIENT:
                                type = value;
                                break;
                        }
                        break;
                    case 32:
                        iterations = input.readUInt32();
                        break;
                    case 42:
                        data = input.readBytes();
                        break;
                    case 50:
                        token = input.readString();
                        break;
                }
            }
        }

        public static QRCode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QRCode(), data);
        }

        public static QRCode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QRCode().mergeFrom(input);
        }
    }

    /**
     * Field-less namespace for the profile, association, email and avatar messages; its own
     * mergeFrom skips every tag.
     */
    public static final class User extends MessageNano {
        private static volatile User[] _emptyArray;

        public static User[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new User[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * An association as shown to a user: id, name, logo address, a list of Items, an admin
         * flag, a hideFromSpaces flag and a logo background colour.
         */
        public static final class AssociationView extends MessageNano {
            private static volatile AssociationView[] _emptyArray;

            /**
             * Shared empty AssociationView array; ContactNetworkResponse, Profile and
             * UpdateProfileRequest start their association lists from it.
             */
            public static AssociationView[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AssociationView[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * One entry in an association profile: id, a Type code, editable and multiple flags, a
             * title, string values with a hint, a public flag, a fixed-value key, a list of
             * FixedValue choices and a Visibility code.
             */
            public static final class Item extends MessageNano {
                private static volatile Item[] _emptyArray;

                /**
                 * Shared empty Item array; AssociationView.clear and
                 * UpdateAssociationProfile.clear both use it.
                 */
                public static Item[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Item[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * A key and value pair with a selected flag, written as fields 1 to 3.
                 */
                public static final class FixedValue extends MessageNano {
                    private static volatile FixedValue[] _emptyArray;

                    /**
                     * Shared empty FixedValue array, used by Item.clear for fixedValue.
                     */
                    public static FixedValue[] emptyArray() {
                        if (_emptyArray == null) {
                            synchronized (InternalNano.LAZY_INIT_LOCK) {
                                if (_emptyArray == null) {
                                    _emptyArray = new FixedValue[0];
                                }
                            }
                        }
                        return _emptyArray;
                    }

                    public String key;
                    public String value;
                    public boolean selected;

                    public FixedValue() {
                        clear();
                    }

                    /**
                     * Both strings become empty and selected false, so a cleared FixedValue writes
                     * no bytes of its own.
                     */
                    public FixedValue clear() {
                        key = "";
                        value = "";
                        selected = false;
                        cachedSize = -1;
                        return this;
                    }

                    @Override
                    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if (!key.equals("")) {
                            output.writeString(1, key);
                        }
                        if (!value.equals("")) {
                            output.writeString(2, value);
                        }
                        if (selected) {
                            output.writeBool(3, selected);
                        }
                        super.writeTo(output);
                    }

                    @Override
                    public int computeSerializedSize() {
                        // Example: key "a", value "b" and selected true give 3 + 3 + 2 = 8 bytes.
                        int size = super.computeSerializedSize();
                        if (!key.equals("")) {
                            size += CodedOutputByteBufferNano.computeStringSize(1, key);
                        }
                        if (!value.equals("")) {
                            size += CodedOutputByteBufferNano.computeStringSize(2, value);
                        }
                        if (selected) {
                            size += CodedOutputByteBufferNano.computeBoolSize(3, selected);
                        }
                        return size;
                    }

                    @Override
                    public FixedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default:
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                case 10:
                                    key = input.readString();
                                    break;
                                case 18:
                                    value = input.readString();
                                    break;
                                case 24:
                                    selected = input.readBool();
                                    break;
                            }
                        }
                    }

                    public static FixedValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new FixedValue(), data);
                    }

                    public static FixedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new FixedValue().mergeFrom(input);
                    }
                }

                /**
                 * Codes for Item.type; Item.mergeFrom keeps 0 to 5.
                 */
                public interface Type {
                    int UNKNOWN = 0;
                    int EMAIL = 1;
                    int TELEPHONE = 2;
                    int TEXT = 3;
                    int MULTILINE_TEXT = 4;
                    int DROPDOWN = 5;
                }

                /**
                 * Codes for Item.visibility; Item.mergeFrom keeps 0 to 4.
                 */
                public interface Visibility {
                    int NONE = 0;
                    int ADMIN_ONLY = 1;
                    int USER_ONLY = 2;
                    int ASSOCIATION_ONLY = 3;
                    int EVERYONE = 4;
                }

                public int itemId;
                public int type;
                public boolean editable;
                public boolean multiple;
                public String title;
                /**
                 * Repeated string field 6; non-null elements are written one tag each, in order.
                 */
                public String[] value;
                public String valueHint;
                public boolean publicField;
                public String fixedValueKey;
                /**
                 * Repeated FixedValue messages under field 10, each written with its own length
                 * prefix.
                 */
                public FixedValue[] fixedValue;
                public int visibility;

                public Item() {
                    clear();
                }

                /**
                 * value is set to the library's shared empty string array and fixedValue to
                 * FixedValue's shared empty array, so neither is written until elements are added.
                 */
                public Item clear() {
                    itemId = 0;
                    type = 0;
                    editable = false;
                    multiple = false;
                    title = "";
                    value = WireFormatNano.EMPTY_STRING_ARRAY;
                    valueHint = "";
                    publicField = false;
                    fixedValueKey = "";
                    fixedValue = FixedValue.emptyArray();
                    visibility = 0;
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (itemId != 0) {
                        output.writeUInt32(1, itemId);
                    }
                    if (type != 0) {
                        output.writeInt32(2, type);
                    }
                    if (editable) {
                        output.writeBool(3, editable);
                    }
                    if (multiple) {
                        output.writeBool(4, multiple);
                    }
                    if (!title.equals("")) {
                        output.writeString(5, title);
                    }
                    // Null entries in value are skipped, so {"a", null, "b"} writes two entries
                    // and reads back as {"a", "b"}.
                    if (value != null && value.length > 0) {
                        for (int i = 0; i < value.length; i++) {
                            String element = value[i];
                            if (element != null) {
                                output.writeString(6, element);
                            }
                        }
                    }
                    if (!valueHint.equals("")) {
                        output.writeString(7, valueHint);
                    }
                    if (publicField) {
                        output.writeBool(8, publicField);
                    }
                    if (!fixedValueKey.equals("")) {
                        output.writeString(9, fixedValueKey);
                    }
                    if (fixedValue != null && fixedValue.length > 0) {
                        for (int i = 0; i < fixedValue.length; i++) {
                            FixedValue element = fixedValue[i];
                            if (element != null) {
                                output.writeMessage(10, element);
                            }
                        }
                    }
                    if (visibility != 0) {
                        output.writeInt32(11, visibility);
                    }
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (itemId != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, itemId);
                    }
                    if (type != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(2, type);
                    }
                    if (editable) {
                        size += CodedOutputByteBufferNano.computeBoolSize(3, editable);
                    }
                    if (multiple) {
                        size += CodedOutputByteBufferNano.computeBoolSize(4, multiple);
                    }
                    if (!title.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(5, title);
                    }
                    // Each non-null string costs one tag byte plus its length-prefixed UTF-8
                    // bytes. Example: {"a", "bc"} gives (1 + 1) + (1 + 2) + 2 = 7.
                    if (value != null && value.length > 0) {
                        int dataCount = 0;
                        int dataSize = 0;
                        for (int i = 0; i < value.length; i++) {
                            String element = value[i];
                            if (element != null) {
                                dataCount++;
                                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                            }
                        }
                        size += dataSize;
                        size += 1 * dataCount;
                    }
                    if (!valueHint.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(7, valueHint);
                    }
                    if (publicField) {
                        size += CodedOutputByteBufferNano.computeBoolSize(8, publicField);
                    }
                    if (!fixedValueKey.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(9, fixedValueKey);
                    }
                    if (fixedValue != null && fixedValue.length > 0) {
                        for (int i = 0; i < fixedValue.length; i++) {
                            FixedValue element = fixedValue[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                            }
                        }
                    }
                    if (visibility != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(11, visibility);
                    }
                    return size;
                }

                @Override
                public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default:
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            case 8:
                                itemId = input.readUInt32();
                                break;
                            case 16:
                                // This local is named value and hides the String[] field of the
                                // same name inside this method, which is why the tag-50 branch
                                // refers to the field as this.value.
                                int value = input.readInt32();
                                switch (value) {
                                    case Type.UNKNOWN:
                                    case Type.EMAIL:
                                    case Type.TELEPHONE:
                                    case Type.TEXT:
                                    case Type.MULTILINE_TEXT:
                                    case Type.DROPDOWN:
                                        type = value;
                                        break;
                                }
                                break;
                            case 24:
                                editable = input.readBool();
                                break;
                            case 32:
                                multiple = input.readBool();
                                break;
                            case 42:
                                title = input.readString();
                                break;
                            case 50:
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                // Uses this.value to reach the array field, since the bare name
                                // value here means the int local declared under tag 16.
                                int i = this.value == null ? 0 : this.value.length;
                                String[] newArray = new String[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.value, 0, newArray, 0, i);
                                }
                                while (i < newArray.length - 1) {
                                    newArray[i] = input.readString();
                                    input.readTag();
                                    i++;
                                }
                                newArray[i] = input.readString();
                                this.value = newArray;
                                break;
                            case 58:
                                valueHint = input.readString();
                                break;
                            case 64:
                                publicField = input.readBool();
                                break;
                            case 74:
                                fixedValueKey = input.readString();
                                break;
                            case 82:
                                // FixedValue entries append in the usual look-ahead pattern, each
                                // parsed within its own length limit.
                                int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                                int i0 = fixedValue == null ? 0 : fixedValue.length;
                                FixedValue[] newArray0 = new FixedValue[i0 + arrayLength0];
                                if (i0 != 0) {
                                    System.arraycopy(fixedValue, 0, newArray0, 0, i0);
                                }
                                while (i0 < newArray0.length - 1) {
                                    newArray0[i0] = new FixedValue();
                                    input.readMessage(newArray0[i0]);
                                    input.readTag();
                                    i0++;
                                }
                                newArray0[i0] = new FixedValue();
                                input.readMessage(newArray0[i0]);
                                fixedValue = newArray0;
                                break;
                            case 88:
                                int value0 = input.readInt32();
                                // A visibility code outside 0 to 4 is consumed and ignored.
                                switch (value0) {
                                    case Visibility.NONE:
                                    case Visibility.ADMIN_ONLY:
                                    case Visibility.USER_ONLY:
                                    case Visibility.ASSOCIATION_ONLY:
                                    case Visibility.EVERYONE:
                                        visibility = value0;
                                        break;
                                }
                                break;
                        }
                    }
                }

                public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Item(), data);
                }

                public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Item().mergeFrom(input);
                }
            }

            public int associationId;
            public String name;
            public String logoUrl;
            public Item[] item;
            public boolean admin;

            /**
             * Written as field 6 only when true.
             */
            public boolean hideFromSpaces;

            /**
             * Written as field 7 only when non-empty.
             */
            public String logoBgColour;

            public AssociationView() {
                clear();
            }

            /**
             * item resets to Item's shared empty array and both flags to false; the three strings
             * become empty, matching writeTo's skip tests.
             */
            public AssociationView clear() {
                associationId = 0;
                name = "";
                logoUrl = "";
                item = Item.emptyArray();
                admin = false;
                hideFromSpaces = false;
                logoBgColour = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (associationId != 0) {
                    output.writeUInt32(1, associationId);
                }
                if (!name.equals("")) {
                    output.writeString(2, name);
                }
                if (!logoUrl.equals("")) {
                    output.writeString(3, logoUrl);
                }
                // Items go out as separate tag-4 entries in array order, skipping null slots.
                if (item != null && item.length > 0) {
                    for (int i = 0; i < item.length; i++) {
                        Item element = item[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                if (admin) {
                    output.writeBool(5, admin);
                }
                if (hideFromSpaces) {
                    output.writeBool(6, hideFromSpaces);
                }
                if (!logoBgColour.equals("")) {
                    output.writeString(7, logoBgColour);
                }

                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Example: associationId 7 with name "X" and admin true gives 2 + 3 + 2 = 7 bytes.
                int size = super.computeSerializedSize();
                if (associationId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, associationId);
                }
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, name);
                }
                if (!logoUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, logoUrl);
                }
                if (item != null && item.length > 0) {
                    for (int i = 0; i < item.length; i++) {
                        Item element = item[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }
                if (admin) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, admin);
                }
                if (hideFromSpaces) {
                    size += CodedOutputByteBufferNano.computeBoolSize(6, hideFromSpaces);
                }
                if (!logoBgColour.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, logoBgColour);
                }

                return size;
            }

            @Override
            public AssociationView mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            associationId = input.readUInt32();
                            break;
                        case 18:
                            name = input.readString();
                            break;
                        case 26:
                            logoUrl = input.readString();
                            break;
                        case 34:
                            // A run of tag-34 entries is counted ahead and appended, so merging
                            // two views of the same association concatenates their items.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = item == null ? 0 : item.length;
                            Item[] newArray = new Item[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(item, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new Item();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new Item();
                            input.readMessage(newArray[i]);
                            item = newArray;
                            break;
                        case 40:
                            admin = input.readBool();
                            break;
                        case 48:
                            hideFromSpaces = input.readBool();
                            break;
                        case 58:
                            logoBgColour = input.readString();
                            break;
                    }
                }
            }

            public static AssociationView parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AssociationView(), data);
            }

            public static AssociationView parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AssociationView().mergeFrom(input);
            }
        }

        /**
         * Pairs an email id with an address, written as fields 1 and 2.
         */
        public static final class EditEmailRequest extends MessageNano {
            private static volatile EditEmailRequest[] _emptyArray;

            public static EditEmailRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new EditEmailRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int emailId;
            public String emailAddress;

            public EditEmailRequest() {
                clear();
            }

            public EditEmailRequest clear() {
                emailId = 0;
                emailAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // emailId 0 is omitted, so a request carrying only an address reads back with
                // emailId 0.
                if (emailId != 0) {
                    output.writeUInt32(1, emailId);
                }
                if (!emailAddress.equals("")) {
                    output.writeString(2, emailAddress);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (emailId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, emailId);
                }
                if (!emailAddress.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, emailAddress);
                }
                return size;
            }

            @Override
            public EditEmailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            emailId = input.readUInt32();
                            break;
                        case 18:
                            emailAddress = input.readString();
                            break;
                    }
                }
            }

            public static EditEmailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new EditEmailRequest(), data);
            }

            public static EditEmailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new EditEmailRequest().mergeFrom(input);
            }
        }

        /**
         * A user profile: display, first and last names, title, avatar address, specialisations,
         * interests, workplaces, profession, headline, a VerificationStatus code, per-association
         * extended profiles, the user id, email entries and an in-training flag.
         */
        public static final class Profile extends MessageNano {
            private static volatile Profile[] _emptyArray;

            /**
             * Shared empty Profile array, returned to every caller once created.
             */
            public static Profile[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Profile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * An email entry with an id, an address and four flags: verified, institutional,
             * invalid and showUnverifiedCard.
             */
            public static final class Email extends MessageNano {
                private static volatile Email[] _emptyArray;

                /**
                 * Shared empty Profile.Email array, used by Profile.clear; it is a different type
                 * from UpdateProfileRequest.Email.
                 */
                public static Email[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Email[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public int emailId;
                public String emailAddress;
                public boolean verified;
                public boolean institutional;
                public boolean invalid;
                public boolean showUnverifiedCard;

                public Email() {
                    clear();
                }

                /**
                 * All four flags reset to false, so a cleared entry writes only what is set again
                 * afterwards.
                 */
                public Email clear() {
                    emailId = 0;
                    emailAddress = "";
                    verified = false;
                    institutional = false;
                    invalid = false;
                    showUnverifiedCard = false;
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (emailId != 0) {
                        output.writeUInt32(1, emailId);
                    }
                    if (!emailAddress.equals("")) {
                        output.writeString(2, emailAddress);
                    }
                    if (verified) {
                        output.writeBool(3, verified);
                    }
                    if (institutional) {
                        output.writeBool(4, institutional);
                    }
                    if (invalid) {
                        output.writeBool(5, invalid);
                    }
                    if (showUnverifiedCard) {
                        output.writeBool(6, showUnverifiedCard);
                    }
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    // Example: emailId 1 with verified true gives (1 + 1) + (1 + 1) = 4 bytes.
                    int size = super.computeSerializedSize();
                    if (emailId != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, emailId);
                    }
                    if (!emailAddress.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, emailAddress);
                    }
                    if (verified) {
                        size += CodedOutputByteBufferNano.computeBoolSize(3, verified);
                    }
                    if(institutional) {
                        size += CodedOutputByteBufferNano.computeBoolSize(4, institutional);
                    }
                    if (invalid) {
                        size += CodedOutputByteBufferNano.computeBoolSize(5, invalid);
                    }
                    if (showUnverifiedCard) {
                        size += CodedOutputByteBufferNano.computeBoolSize(6, showUnverifiedCard);
                    }
                    return size;
                }

                @Override
                public Email mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default:
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            case 8:
                                emailId = input.readUInt32();
                                break;
                            case 18:
                                emailAddress = input.readString();
                                break;
                            case 24:
                                verified = input.readBool();
                                break;
                            case 32:
                                institutional = input.readBool();
                                break;
                            case 40:
                                invalid = input.readBool();
                                break;
                            case 48:
                                showUnverifiedCard = input.readBool();
                                break;
                        }
                    }
                }

                public static Email parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Email(), data);
                }

                public static Email parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Email().mergeFrom(input);
                }
            }

            /**
             * Codes for Profile.verificationStatus; Profile.mergeFrom keeps 0 to 5.
             */
            public interface VerificationStatus {
                int UNKNOWN = 0;
                int VERIFIED = 1;
                int UNVERIFIED = 2;
                int PENDING = 3;
                int IDENTIFIED = 4;
                int FAILED = 5;
            }

            public String displayName;
            public String firstName;
            public String lastName;
            public String title;
            public String avatarUrl;
            public String[] specialisation;
            public String[] interest;
            public WorkPlace[] workPlace;
            public String profession;
            public String headline;

            /**
             * Per-association profile data, one AssociationView for each association, written
             * under field 12.
             */
            public AssociationView[] extendedProfile;
            public long userId;
            public int verificationStatus;
            public Email[] email;
            public boolean inTraining;

            public Profile() {
                clear();
            }

            /**
             * The assignments are not in field order, but none depends on another, so the order
             * has no effect; the arrays take shared empty instances.
             */
            public Profile clear() {
                displayName = "";
                firstName = "";
                lastName = "";
                title = "";
                avatarUrl = "";
                specialisation = WireFormatNano.EMPTY_STRING_ARRAY;
                interest = WireFormatNano.EMPTY_STRING_ARRAY;
                workPlace = WorkPlace.emptyArray();
                profession = "";
                headline = "";
                verificationStatus = 0;
                extendedProfile = AssociationView.emptyArray();
                userId = 0;
                email = Email.emptyArray();
                inTraining = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!displayName.equals("")) {
                    output.writeString(1, displayName);
                }
                if (!firstName.equals("")) {
                    output.writeString(2, firstName);
                }
                if (!lastName.equals("")) {
                    output.writeString(3, lastName);
                }
                if (!title.equals("")) {
                    output.writeString(4, title);
                }
                if (!avatarUrl.equals("")) {
                    output.writeString(5, avatarUrl);
                }
                // specialisation and interest are written as repeated strings, fields 6 and 7, one
                // tag per non-null element.
                if (specialisation != null && specialisation.length > 0) {
                    for (int i = 0; i < specialisation.length; i++) {
                        String element = specialisation[i];
                        if (element != null) {
                            output.writeString(6, element);
                        }
                    }
                }
                if (interest != null && interest.length > 0) {
                    for (int i = 0; i < interest.length; i++) {
                        String element = interest[i];
                        if (element != null) {
                            output.writeString(7, element);
                        }
                    }
                }
                // Workplaces are written as length-prefixed WorkPlace messages under field 8, in
                // array order.
                if (workPlace != null && workPlace.length > 0) {
                    for (int i = 0; i < workPlace.length; i++) {
                        WorkPlace element = workPlace[i];
                        if (element != null) {
                            output.writeMessage(8, element);
                        }
                    }
                }
                if (!profession.equals("")) {
                    output.writeString(9, profession);
                }
                if (!headline.equals("")) {
                    output.writeString(10, headline);
                }
                // The verification code is written as a signed int32 and omitted when it is
                // UNKNOWN, which is 0.
                if (verificationStatus != 0) {
                    output.writeInt32(11, verificationStatus);
                }
                if (extendedProfile != null && extendedProfile.length > 0) {
                    for (int i = 0; i < extendedProfile.length; i++) {
                        AssociationView element = extendedProfile[i];
                        if (element != null) {
                            output.writeMessage(12, element);
                        }
                    }
                }
                if (userId != 0) {
                    output.writeUInt64(13, userId);
                }
                // Email entries go under field 14, tag 114, each framed by its own length.
                if (email != null && email.length > 0) {
                    for (int i = 0; i < email.length; i++) {
                        Email element = email[i];
                        if (element != null) {
                            output.writeMessage(14, element);
                        }
                    }
                }
                if (inTraining) {
                    output.writeBool(15, inTraining);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!displayName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, displayName);
                }
                if (!firstName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
                }
                if (!lastName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
                }
                if (!title.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, title);
                }
                if (!avatarUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, avatarUrl);
                }
                // Each non-null specialisation costs one tag byte plus its length-prefixed bytes;
                // the per-element tag stays at one byte because field 6 gives tag 50.
                if (specialisation != null && specialisation.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < specialisation.length; i++) {
                        String element = specialisation[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                // interest uses tag 58, also a single byte, so the same one-byte-per-element count
                // applies.
                if (interest != null && interest.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < interest.length; i++) {
                        String element = interest[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                if (workPlace != null && workPlace.length > 0) {
                    for (int i = 0; i < workPlace.length; i++) {
                        WorkPlace element = workPlace[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                        }
                    }
                }
                if (!profession.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, profession);
                }
                if (!headline.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(10, headline);
                }
                if (verificationStatus != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(11, verificationStatus);
                }
                if (extendedProfile != null && extendedProfile.length > 0) {
                    for (int i = 0; i < extendedProfile.length; i++) {
                        AssociationView element = extendedProfile[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                        }
                    }
                }
                if (userId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(13, userId);
                }
                if (email != null && email.length > 0) {
                    for (int i = 0; i < email.length; i++) {
                        Email element = email[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                        }
                    }
                }
                if (inTraining) {
                    size += CodedOutputByteBufferNano.computeBoolSize(15, inTraining);
                }
                return size;
            }

            @Override
            public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            displayName = input.readString();
                            break;
                        case 18:
                            firstName = input.readString();
                            break;
                        case 26:
                            lastName = input.readString();
                            break;
                        case 34:
                            title = input.readString();
                            break;
                        case 42:
                            avatarUrl = input.readString();
                            break;
                        case 50:
                            // specialisation entries append after those already held, counted
                            // ahead as a run of tag-50 entries.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                            int i = specialisation == null ? 0 : specialisation.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(specialisation, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readString();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readString();
                            specialisation = newArray;
                            break;
                        case 58:
                            // interest entries append in the same way under tag 58.
                            int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                            int i0 = interest == null ? 0 : interest.length;
                            String[] newArray0 = new String[i0 + arrayLength0];
                            if (i0 != 0) {
                                System.arraycopy(interest, 0, newArray0, 0, i0);
                            }
                            while (i0 < newArray0.length - 1) {
                                newArray0[i0] = input.readString();
                                input.readTag();
                                i0++;
                            }
                            newArray0[i0] = input.readString();
                            interest = newArray0;
                            break;
                        case 66:
                            // Each WorkPlace in a run of tag-66 entries is parsed as its own
                            // length-limited message.
                            int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                            int i1 = workPlace == null ? 0 : workPlace.length;
                            WorkPlace[] newArray1 = new WorkPlace[i1 + arrayLength1];
                            if (i1 != 0) {
                                System.arraycopy(workPlace, 0, newArray1, 0, i1);
                            }
                            while (i1 < newArray1.length - 1) {
                                newArray1[i1] = new WorkPlace();
                                input.readMessage(newArray1[i1]);
                                input.readTag();
                                i1++;
                            }
                            newArray1[i1] = new WorkPlace();
                            input.readMessage(newArray1[i1]);
                            workPlace = newArray1;
                            break;
                        case 74:
                            profession = input.readString();
                            break;
                        case 82:
                            headline = input.readString();
                            break;
                        case 88:
                            // A verification code outside 0 to 5 is dropped, keeping the previous
                            // value.
                            int value = input.readInt32();
                            switch (value) {
                                case VerificationStatus.UNKNOWN:
                                case VerificationStatus.VERIFIED:
                                case VerificationStatus.UNVERIFIED:
                                case VerificationStatus.PENDING:
                                case VerificationStatus.IDENTIFIED:
                                case VerificationStatus.FAILED:
                                    verificationStatus = value;
                                    break;
                            }
                            break;
                        case 98:
                            // Extended profiles append, each parsed as an AssociationView within
                            // its own length limit.
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                            int i2 = extendedProfile == null ? 0 : extendedProfile.length;
                            AssociationView[] newArray2 = new AssociationView[i2 + arrayLength2];
                            if (i2 != 0) {
                                System.arraycopy(extendedProfile, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length - 1) {
                                newArray2[i2] = new AssociationView();
                                input.readMessage(newArray2[i2]);
                                input.readTag();
                                i2++;
                            }
                            newArray2[i2] = new AssociationView();
                            input.readMessage(newArray2[i2]);
                            extendedProfile = newArray2;
                            break;
                        case 104:
                            // userId is overwritten by a later tag 104; negative longs come back
                            // from unsigned values above Long.MAX_VALUE.
                            userId = input.readUInt64();
                            break;
                        case 114:
                            // Email entries under tag 114 are parsed as Profile.Email and
                            // appended.
                            int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                            int i3 = email == null ? 0 : email.length;
                            Email[] newArray3 = new Email[i3 + arrayLength3];
                            if (i3 != 0) {
                                System.arraycopy(email, 0, newArray3, 0, i3);
                            }
                            while (i3 < newArray3.length - 1) {
                                newArray3[i3] = new Email();
                                input.readMessage(newArray3[i3]);
                                input.readTag();
                                i3++;
                            }
                            newArray3[i3] = new Email();
                            input.readMessage(newArray3[i3]);
                            email = newArray3;
                            break;
                        case 120:
                            inTraining = input.readBool();
                            break;
                    }
                }
            }

            public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Profile(), data);
            }

            public static Profile parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Profile().mergeFrom(input);
            }
        }

        /**
         * A workplace name and city, written as fields 1 and 2 when non-empty.
         */
        public static final class WorkPlace extends MessageNano {
            private static volatile WorkPlace[] _emptyArray;

            /**
             * Shared empty WorkPlace array; Profile.clear and UpdateProfileRequest.clear use it
             * for workPlace.
             */
            public static WorkPlace[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new WorkPlace[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String name;
            public String city;

            public WorkPlace() {
                clear();
            }

            public WorkPlace clear() {
                name = "";
                city = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                if (!city.equals("")) {
                    output.writeString(2, city);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Example: name "A" and city "B" give 3 + 3 = 6 bytes.
                int size = super.computeSerializedSize();
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (!city.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, city);
                }
                return size;
            }

            @Override
            public WorkPlace mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if(!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            name = input.readString();
                        break;
                        case 18:
                            city = input.readString();
                            break;
                    }
                }
            }

            public static WorkPlace parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new WorkPlace(), data);
            }

            public static WorkPlace parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new WorkPlace().mergeFrom(input);
            }
        }

        /**
         * Carries only a list of AssociationView.Items under field 1.
         */
        public static final class UpdateAssociationProfile extends MessageNano {
            private static volatile UpdateAssociationProfile[] _emptyArray;

            /**
             * Shared empty UpdateAssociationProfile array, returned to every caller.
             */
            public static UpdateAssociationProfile[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateAssociationProfile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AssociationView.Item[] item;

            public UpdateAssociationProfile() {
                clear();
            }

            public UpdateAssociationProfile clear() {
                // item resets to the shared empty Item array, so an empty update writes no bytes
                // of its own.
                item = AssociationView.Item.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Items are written as separate tag-1 entries, skipping null slots.
                if (item != null && item.length > 0) {
                    for (int i = 0; i < item.length; i++) {
                        AssociationView.Item element = item[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (item != null && item.length > 0) {
                    for (int i = 0; i < item.length; i++) {
                        AssociationView.Item element = item[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public UpdateAssociationProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = item == null ? 0 : item.length;
                            AssociationView.Item[] newArray = new AssociationView.Item[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(item, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new AssociationView.Item();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new AssociationView.Item();
                            input.readMessage(newArray[i]);
                            item = newArray;
                            break;
                    }
                }
            }

            public static UpdateAssociationProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateAssociationProfile(), data);
            }

            public static UpdateAssociationProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UpdateAssociationProfile().mergeFrom(input);
            }
        }

        /**
         * The editable part of a profile sent as an update: title, specialisations, interests,
         * workplaces, headline, extended profiles, new avatar bytes, a clearAvatar flag, email
         * entries and an endInTraining flag.
         */
        public static final class UpdateProfileRequest extends MessageNano {
            private static volatile UpdateProfileRequest[] _emptyArray;
            public String title;
            public String[] specialisation;
            public String[] interest;
            public WorkPlace[] workPlace;
            public String headline;
            public AssociationView[] extendedProfile;
            public byte[] newAvatarData;
            public boolean clearAvatar;
            /**
             * Refers to UpdateProfileRequest.Email, the two-field type declared just below, not
             * Profile.Email; the two types are not interchangeable, although their first two
             * fields share numbers and wire types.
             */
            public Email[] email;
            public boolean endInTraining;

            /**
             * Shared empty UpdateProfileRequest array.
             */
            public static UpdateProfileRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateProfileRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * An email entry with only an id and an address, fields 1 and 2.
             */
            public static final class Email extends MessageNano {
                private static volatile Email[] _emptyArray;

                /**
                 * Shared empty UpdateProfileRequest.Email array, used by this request's clear().
                 */
                public static Email[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Email[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public int emailId;
                public String emailAddress;

                public Email() {
                    clear();
                }

                /**
                 * The id resets to 0 and the address to empty, so a cleared entry writes nothing
                 * of its own.
                 */
                public Email clear() {
                    emailId = 0;
                    emailAddress = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (emailId != 0) {
                        output.writeUInt32(1, emailId);
                    }
                    if (!emailAddress.equals("")) {
                        output.writeString(2, emailAddress);
                    }
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (emailId != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, emailId);
                    }
                    if (!emailAddress.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, emailAddress);
                    }
                    return size;
                }

                @Override
                public Email mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default:
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            case 8:
                                emailId = input.readUInt32();
                                break;
                            case 18:
                                emailAddress = input.readString();
                                break;
                        }
                    }
                }

                public static Email parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Email(), data);
                }

                public static Email parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Email().mergeFrom(input);
                }
            }

            public UpdateProfileRequest() {
                clear();
            }

            /**
             * newAvatarData resets to the shared empty byte array and clearAvatar to false, so
             * neither avatar field is written until one is set.
             */
            public UpdateProfileRequest clear() {
                title = "";
                specialisation = WireFormatNano.EMPTY_STRING_ARRAY;
                interest = WireFormatNano.EMPTY_STRING_ARRAY;
                workPlace = WorkPlace.emptyArray();
                headline = "";
                extendedProfile = AssociationView.emptyArray();
                newAvatarData = WireFormatNano.EMPTY_BYTES;
                clearAvatar = false;
                email = Email.emptyArray();
                endInTraining = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!title.equals("")) {
                    output.writeString(1, title);
                }
                // specialisation and interest use fields 2 and 3 here, not 6 and 7 as in Profile,
                // so the two messages cannot be parsed as each other.
                if (specialisation != null && specialisation.length > 0) {
                    for (int i = 0; i < specialisation.length; i++) {
                        String element = specialisation[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                if (interest != null && interest.length > 0) {
                    for (int i = 0; i < interest.length; i++) {
                        String element = interest[i];
                        if (element != null) {
                            output.writeString(3, element);
                        }
                    }
                }
                if (workPlace != null && workPlace.length > 0) {
                    for (int i = 0; i < workPlace.length; i++) {
                        WorkPlace element = workPlace[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                if (!headline.equals("")) {
                    output.writeString(5, headline);
                }
                if (extendedProfile != null && extendedProfile.length > 0) {
                    for (int i = 0; i < extendedProfile.length; i++) {
                        AssociationView element = extendedProfile[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                // Avatar bytes are compared by content with an empty array; keep the field
                // non-null and use EMPTY_BYTES for no new avatar.
                if (!Arrays.equals(newAvatarData, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(7, newAvatarData);
                }
                if (clearAvatar) {
                    output.writeBool(8, clearAvatar);
                }
                if (email != null && email.length > 0) {
                    for (int i = 0; i < email.length; i++) {
                        Email element = email[i];
                        if (element != null) {
                            output.writeMessage(9, element);
                        }
                    }
                }
                if (endInTraining) {
                    output.writeBool(10, endInTraining);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!title.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, title);
                }
                // Each non-null specialisation costs tag 18, one byte, plus its length-prefixed
                // bytes.
                if (specialisation != null && specialisation.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < specialisation.length; i++) {
                        String element = specialisation[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                if (interest != null && interest.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < interest.length; i++) {
                        String element = interest[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                if (workPlace != null && workPlace.length > 0) {
                    for (int i = 0; i < workPlace.length; i++) {
                        WorkPlace element = workPlace[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }
                if (!headline.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, headline);
                }
                if (extendedProfile != null && extendedProfile.length > 0) {
                    for (int i = 0; i < extendedProfile.length; i++) {
                        AssociationView element = extendedProfile[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }
                // Example: a 1000-byte avatar needs a two-byte length, so this adds 1 + 2 + 1000 =
                // 1003.
                if (!Arrays.equals(newAvatarData, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(7, newAvatarData);
                }
                if (clearAvatar) {
                    size += CodedOutputByteBufferNano.computeBoolSize(8, clearAvatar);
                }
                if (email != null && email.length > 0) {
                    for (int i = 0; i < email.length; i++) {
                        Email element = email[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                        }
                    }
                }
                if (endInTraining) {
                    size += CodedOutputByteBufferNano.computeBoolSize(10, endInTraining);
                }
                return size;
            }

            @Override
            public UpdateProfileRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            title = input.readString();
                            break;
                        case 18:
                            // Tag 18 here is the specialisation list, read as repeated strings
                            // appended after any already held.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = specialisation == null ? 0 : specialisation.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(specialisation, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readString();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readString();
                            specialisation = newArray;
                            break;
                        case 26:
                            int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i0 = interest == null ? 0 : interest.length;
                            String[] newArray0 = new String[i0 + arrayLength0];
                            if (i0 != 0) {
                                System.arraycopy(interest, 0, newArray0, 0, i0);
                            }
                            while (i0 < newArray0.length - 1) {
                                newArray0[i0] = input.readString();
                                input.readTag();
                                i0++;
                            }
                            newArray0[i0] = input.readString();
                            interest = newArray0;
                            break;
                        case 34:
                            int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i1 = workPlace == null ? 0 : workPlace.length;
                            WorkPlace[] newArray1 = new WorkPlace[i1 + arrayLength1];
                            if (i1 != 0) {
                                System.arraycopy(workPlace, 0, newArray1, 0, i1);
                            }
                            while (i1 < newArray1.length - 1) {
                                newArray1[i1] = new WorkPlace();
                                input.readMessage(newArray1[i1]);
                                input.readTag();
                                i1++;
                            }
                            newArray1[i1] = new WorkPlace();
                            input.readMessage(newArray1[i1]);
                            workPlace = newArray1;
                            break;
                        case 42:
                            headline = input.readString();
                            break;
                        case 50:
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                            int i2 = extendedProfile == null ? 0 : extendedProfile.length;
                            AssociationView[] newArray2 = new AssociationView[i2 + arrayLength2];
                            if (i2 != 0) {
                                System.arraycopy(extendedProfile, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length - 1) {
                                newArray2[i2] = new AssociationView();
                                input.readMessage(newArray2[i2]);
                                input.readTag();
                                i2++;
                            }
                            newArray2[i2] = new AssociationView();
                            input.readMessage(newArray2[i2]);
                            extendedProfile = newArray2;
                            break;
                        case 58:
                            // A later tag 58 replaces the avatar bytes entirely.
                            newAvatarData = input.readBytes();
                            break;
                        case 64:
                            clearAvatar = input.readBool();
                            break;
                        case 74:
                            // Email entries under tag 74 are parsed as UpdateProfileRequest.Email
                            // and appended.
                            int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                            int i3 = email == null ? 0 : email.length;
                            Email[] newArray3 = new Email[i3 + arrayLength3];
                            if (i3 != 0) {
                                System.arraycopy(email, 0, newArray3, 0, i3);
                            }
                            while (i3 < newArray3.length - 1) {
                                newArray3[i3] = new Email();
                                input.readMessage(newArray3[i3]);
                                input.readTag();
                                i3++;
                            }
                            newArray3[i3] = new Email();
                            input.readMessage(newArray3[i3]);
                            email = newArray3;
                            break;
                        case 80:
                            endInTraining = input.readBool();
                            break;
                    }
                }
            }

            public static UpdateProfileRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateProfileRequest(), data);
            }

            public static UpdateProfileRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UpdateProfileRequest().mergeFrom(input);
            }
        }

        /**
         * Holds a single byte array under field 1, omitted when empty.
         */
        public static final class UploadAvatarRequest extends MessageNano {
            private static volatile UploadAvatarRequest[] _emptyArray;

            /**
             * Shared empty UploadAvatarRequest array.
             */
            public static UploadAvatarRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UploadAvatarRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public byte[] data;

            public UploadAvatarRequest() {
                clear();
            }

            public UploadAvatarRequest clear() {
                data = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The data must be non-null; an empty array is treated as absent and not written.
                if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, data);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Example: 200 bytes of data need a two-byte length, so this adds 1 + 2 + 200 =
                // 203.
                if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(1, data);
                }
                return size;
            }

            @Override
            public UploadAvatarRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            data = input.readBytes();
                            break;
                    }
                }
            }

            public static UploadAvatarRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UploadAvatarRequest(), data);
            }

            public static UploadAvatarRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UploadAvatarRequest().mergeFrom(input);
            }
        }

        /**
         * Holds one string, remoteWipeConfirmation, under field 1.
         */
        public static final class InstallationStatus extends MessageNano {
            private static volatile InstallationStatus[] _emptyArray;

            /**
             * Shared empty InstallationStatus array.
             */
            public static InstallationStatus[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new InstallationStatus[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String remoteWipeConfirmation;

            public InstallationStatus() {
                clear();
            }

            public InstallationStatus clear() {
                remoteWipeConfirmation = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The confirmation is written only when non-empty, so an empty string and an
                // absent field read back the same.
                if (!remoteWipeConfirmation.equals("")) {
                    output.writeString(1, remoteWipeConfirmation);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!remoteWipeConfirmation.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, remoteWipeConfirmation);
                }
                return size;
            }

            @Override
            public InstallationStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            remoteWipeConfirmation = input.readString();
                            break;
                    }
                }
            }

            public static InstallationStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InstallationStatus(), data);
            }

            public static InstallationStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InstallationStatus().mergeFrom(input);
            }
        }

        /**
         * User has no fields, so construction and clear() only reset the cached size.
         */
        public User() {
            clear();
        }

        public User clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static User parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new User(), data);
        }

        public static User parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new User().mergeFrom(input);
        }
    }

    /**
     * Carries one unsigned 64-bit lastSeen value under field 1, omitted when zero.
     */
    public final static class ContactLastSeenResponse extends MessageNano {
        public long lastSeen;

        private static volatile ContactLastSeenResponse[] _emptyArray;

        /**
         * Shared empty ContactLastSeenResponse array.
         */
        public static ContactLastSeenResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactLastSeenResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContactLastSeenResponse() {
            clear();
        }

        public ContactLastSeenResponse clear() {
            lastSeen = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (lastSeen != 0) {
                output.writeUInt64(1, lastSeen);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: lastSeen 1000 adds 1 tag byte + 2 value bytes = 3.
            if (lastSeen != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, lastSeen);
            }
            return size;
        }

        @Override
        public ContactLastSeenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        lastSeen = input.readUInt64();
                        break;
                }
            }
        }

        public static ContactLastSeenResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactLastSeenResponse(), data);
        }

        public static ContactLastSeenResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContactLastSeenResponse().mergeFrom(input);
        }
    }

    /**
     * Field-less holder for the group Request and Response messages; its own mergeFrom skips every
     * tag.
     */
    public final static class GroupMutation extends MessageNano {
        /**
         * A group change result: the resulting contacts under field 1 and the group id under field
         * 2.
         */
        public static final class Response extends MessageNano {
            private static volatile Response[] _emptyArray;
            public ContactList.Contact[] contacts;
            public long groupId;

            /**
             * Shared empty GroupMutation.Response array.
             */
            public static Response[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Response[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Response() {
                clear();
            }

            /**
             * contacts resets to the shared empty Contact array and groupId to 0.
             */
            public Response clear() {
                contacts = ContactList.Contact.emptyArray();
                groupId = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Contacts are written as separate tag-1 entries in array order, skipping null
                // slots.
                if (contacts != null && contacts.length > 0) {
                    for (int i = 0; i < contacts.length; i++) {
                        ContactList.Contact element = contacts[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (groupId != 0) {
                    output.writeUInt64(2, groupId);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (contacts != null && contacts.length > 0) {
                    for (int i = 0; i < contacts.length; i++) {
                        ContactList.Contact element = contacts[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (groupId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, groupId);
                }
                return size;
            }

            @Override
            public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = contacts == null ? 0 : contacts.length;
                            ContactList.Contact[] newArray = new ContactList.Contact[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(contacts, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new ContactList.Contact();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new ContactList.Contact();
                            input.readMessage(newArray[i]);
                            contacts = newArray;
                            break;
                        case 16:
                            groupId = input.readUInt64();
                            break;
                    }
                }
            }

            public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Response(), data);
            }

            public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Response().mergeFrom(input);
            }
        }

        /**
         * A group change request: name, participant ids, description, listed flag and admin ids,
         * where both id lists are packed on write and read in either form.
         */
        public final static class Request extends MessageNano {
            private static volatile Request[] _emptyArray;
            public String name;
            public long[] participants;
            public String description;
            public boolean listed;
            public long[] admins;

            /**
             * Shared empty GroupMutation.Request array.
             */
            public static Request[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Request[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Request() {
                clear();
            }

            /**
             * Both id lists reset to the library's shared empty long array, so neither packed
             * field is written until ids are added.
             */
            public Request clear() {
                name = "";
                participants = WireFormatNano.EMPTY_LONG_ARRAY;
                description = "";
                listed = false;
                admins = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                // Participants are written packed as in Contact: the value sizes are summed first
                // because the length must precede the values.
                if (participants != null && participants.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    // 2 * 8 + 2 = 18 is field 2 with wire type 2, the packed participants tag.
                    output.writeRawVarint32(2 * 8 + 2);
                    output.writeRawVarint32(dataSize);
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        output.writeUInt64NoTag(element);
                    }
                }
                if (!description.equals("")) {
                    output.writeString(3, description);
                }
                if (listed) {
                    output.writeBool(4, listed);
                }
                if (admins != null && admins.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    // 5 * 8 + 2 = 42 is field 5 with wire type 2, the packed admins tag.
                    output.writeRawVarint32(5 * 8 + 2);
                    output.writeRawVarint32(dataSize);
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        output.writeUInt64NoTag(element);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                // Example: participants {5, 200} gives dataSize 1 + 2 = 3, plus one tag byte and
                // one length byte, 5 in all.
                if (participants != null && participants.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < participants.length; i++) {
                        long element = participants[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
                }
                if (!description.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, description);
                }
                if (listed) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, listed);
                }
                if (admins != null && admins.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < admins.length; i++) {
                        long element = admins[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
                }
                return size;
            }

            @Override
            public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10:
                            name = input.readString();
                            break;
                        case 16:
                            // Tag 16 is participants as separate tagged varints; the run is
                            // counted ahead and appended.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                            int i = participants == null ? 0 : participants.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(participants, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readUInt64();
                            participants = newArray;
                            break;
                        case 18:
                            // Tag 18 is the packed form: the length is pushed as a limit, the
                            // values are counted, the position is rewound and the values are
                            // stored, then the limit is popped.
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength0 = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength0++;
                            }
                            input.rewindToPosition(startPos);
                            int i0 = participants == null ? 0 : participants.length;
                            long[] newArray0 = new long[i0 + arrayLength0];
                            if (i0 != 0) {
                                System.arraycopy(participants, 0, newArray0, 0, i0);
                            }
                            while (i0 < newArray0.length) {
                                newArray0[i0] = input.readUInt64();
                                i0++;
                            }
                            participants = newArray0;
                            // Popping the limit returns reading to the rest of the request;
                            // without it, the next readTag would report end of input.
                            input.popLimit(limit);
                            break;
                        case 26:
                            description = input.readString();
                            break;
                        case 32:
                            listed = input.readBool();
                            break;
                        case 40:
                            // Tag 40 is admins as separate tagged varints, appended like unpacked
                            // participants.
                            int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            int i1 = admins == null ? 0 : admins.length;
                            long[] newArray1 = new long[i1 + arrayLength1];
                            if (i1 != 0) {
                                System.arraycopy(admins, 0, newArray1, 0, i1);
                            }
                            while (i1 < newArray1.length - 1) {
                                newArray1[i1] = input.readUInt64();
                                input.readTag();
                                i1++;
                            }
                            newArray1[i1] = input.readUInt64();
                            admins = newArray1;
                            break;
                        case 42:
                            // Tag 42 is packed admins, read with the same limit, count and rewind
                            // steps as tag 18.
                            int limit0 = input.pushLimit(input.readRawVarint32());
                            int arrayLength2 = 0;
                            int startPos0 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength2++;
                            }
                            input.rewindToPosition(startPos0);
                            int i2 = admins == null ? 0 : admins.length;
                            long[] newArray2 = new long[i2 + arrayLength2];
                            if (i2 != 0) {
                                System.arraycopy(admins, 0, newArray2, 0, i2);
                            }
                            while (i2 < newArray2.length) {
                                newArray2[i2] = input.readUInt64();
                                i2++;
                            }
                            admins = newArray2;
                            input.popLimit(limit0);
                            break;
                    }
                }
            }

            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * Shared empty array for the field-less GroupMutation type itself.
         */
        private static volatile GroupMutation[] _emptyArray;

        public static GroupMutation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMutation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMutation() {
            clear();
        }

        /**
         * With no fields, clear() only marks the cached size as unknown.
         */
        public GroupMutation clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GroupMutation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GroupMutation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMutation(), data);
        }

        public static GroupMutation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMutation().mergeFrom(input);
        }
    }
}
