/*
 * Converts case, message, search and topic records to the protocol buffer wire format and back,
 * using the nano runtime. Each class keeps its data in public fields. clear() sets the defaults.
 * writeTo() and computeSerializedSize() walk the same fields in the same order and skip default
 * values. mergeFrom() reads tags until the input ends and dispatches on the combined field number
 * and wire type. Embedded messages, such as CaseHeader inside CaseSearchMatch, CreateCaseResponse
 * and CaseViewResponse, are written and read through their own methods, and each emptyArray()
 * helper shares one zero-length array per class.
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
 * Nano forms of the CasesProto messages that the nano users read and write, written in the form of the
 * other classes in this package with the fields those users name; the field numbers are those of
 * src/main/proto.
 */
public interface CasesProto {
    /**
     * Reply naming a tile, a list of filter ids and a case id. Its methods show the pattern every
     * class below repeats. writeTo skips default values, computeSerializedSize adds up exactly the
     * same fields, and mergeFrom loops over tags until the input or the current limit ends. Later
     * classes differ only in their fields and tags, so the steps described here apply to them too.
     */
    public static final class BookmarkCaseResponse extends MessageNano {
        /**
         * Holds the shared zero-length array. It is volatile so that a thread which sees it
         * non-null also sees the fully built array created under the lock.
         */
        private static volatile BookmarkCaseResponse[] _emptyArray;

        /**
         * Lazily builds and returns one zero-length array that every caller shares. A zero-length
         * array has no slots to change, so handing the same instance to many messages cannot mix
         * their data.
         */
        public static BookmarkCaseResponse[] emptyArray() {
            // Double-checked locking. The unlocked test avoids the lock once the array exists, and
            // the second test inside the lock stops two racing threads from each creating and
            // publishing an array.
            if (_emptyArray == null) {
                // Locks on the library-wide object, so the first calls of every message class
                // contend on one monitor; the lock is only taken while this class's array is still
                // null.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BookmarkCaseResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Written as field 1 in signed varint form. The value 0 is the default and is never
         * written, so a sent 0 and an absent field read back the same.
         */
        public long tileId;
        /**
         * Repeated field 2. After clear() it holds the shared empty long array rather than null,
         * and both writeTo and mergeFrom also cope with a caller assigning null.
         */
        public long[] activeFilters;
        public String caseId;

        public BookmarkCaseResponse() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can be chained. The
         * constructor calls it, so a new object and a cleared one are identical. Call it before
         * reusing an object for a second parse, because mergeFrom appends to repeated fields
         * instead of replacing them.
         */
        public BookmarkCaseResponse clear() {
            tileId = 0L;
            activeFilters = WireFormatNano.EMPTY_LONG_ARRAY;
            caseId = "";
            // Marks the cached byte size as unknown, so the next size query recomputes it instead
            // of returning a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending field-number order and omits defaults. Each long in
         * activeFilters gets its own tag 16 and varint (the unpacked form); mergeFrom accepts that
         * form and the packed form. For tileId 300 and activeFilters {5}, the output is tag 8 with
         * two varint bytes, then tag 16 with one byte, five bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tileId != 0) {
                output.writeInt64(1, tileId);
            }
            // The null check lets a caller set the public array to null without a
            // NullPointerException here. An empty array writes nothing.
            if (activeFilters != null && activeFilters.length > 0) {
                for (int i = 0; i < activeFilters.length; i++) {
                    long element = activeFilters[i];
                    output.writeInt64(2, element);
                }
            }
            // A string field is skipped when empty, so an empty caseId costs no bytes and parses
            // back as the default.
            if (!caseId.equals("")) {
                output.writeString(3, caseId);
            }
            // Lets the base class append whatever it writes after this class's own fields.
            // computeSerializedSize starts from the matching base size so the two stay in step.
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits, under the same conditions. An enclosing
         * message's writeMessage writes this size as the length prefix, so any mismatch corrupts
         * the enclosing message. A tileId of -1 costs 11 bytes: one tag byte plus ten, because
         * negative int64 varints always take ten bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tileId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, tileId);
            }
            if (activeFilters != null && activeFilters.length > 0) {
                for (int i = 0; i < activeFilters.length; i++) {
                    long element = activeFilters[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(2, element);
                }
            }
            if (!caseId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, caseId);
            }
            return size;
        }

        /**
         * Reads fields into this object until the input, or the limit pushed by an enclosing
         * readMessage, ends, keeping what is already set. Scalars take the last occurrence, and
         * repeated fields are appended to. Each case label is the wire tag, the field number
         * shifted left three bits ORed with the wire type. For example, field 3 as a string gives
         * 3 << 3 | 2 = 26.
         */
        @Override
        public BookmarkCaseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the data or of the current limit, which is
                    // the normal way out of the loop.
                    case 0:
                        return this;
                    // Tags this class does not list are skipped and not stored here, so writing
                    // the object again drops them. That includes a known field number arriving
                    // with another wire type, such as field 1 as tag 10 instead of 8.
                    // parseUnknownField returns false on an end-group tag, which stops the parse
                    // at that point.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 as a varint. readInt64 keeps all 64 bits, so negative ids
                    // survive the round trip.
                    case 8:
                        tileId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a plain varint, the form writeTo produces: one tag per
                    // element, possibly in an unbroken run.
                    case 16: {
                        // Counts this element plus the identical tags that directly follow it,
                        // then returns the input to where it was, so the array grows once per run.
                        // The count is at least 1 because the current tag is included.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = activeFilters == null ? 0 : activeFilters.length;
                        // Builds a longer array with the old elements copied in front, so values
                        // from an earlier run or an earlier mergeFrom call keep their place.
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(activeFilters, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next tag 16, which was already counted. Example: input 16,5,16,7,16,9,26
                        // gives a run of 3. Indices 0 and 1 read 5 and 7 and each eat the next
                        // tag. Index 2 reads 9 after the loop, so the main loop's next readTag
                        // returns 26.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // The last value is read without a following readTag, so the tag after the
                        // run is left for the main loop to dispatch.
                        newArray[i] = input.readInt64();
                        activeFilters = newArray;
                        break;
                    }
                    // Tag 18 is field 2 as a packed block: a byte count followed by bare varints,
                    // with no tag per element. writeTo never produces this form, but the parser
                    // accepts it as the wire format allows.
                    case 18: {
                        int length = input.readRawVarint32();
                        // Confines reads to the block, so getBytesUntilLimit reaches 0 exactly at
                        // its end. The returned outer limit is restored by popLimit below.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts varints so the array can be sized once.
                        // Example: a block of length 3 holding 1 (one byte) and 300 (two bytes)
                        // gives a count of 2. If activeFilters already held one element, the new
                        // array then has length 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Goes back to the start of the block so the second pass reads the same
                        // values into the new array.
                        input.rewindToPosition(startPos);
                        int i = activeFilters == null ? 0 : activeFilters.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(activeFilters, 0, newArray, 0, i);
                        }
                        // Packed values have no tags between them, so every element, the last
                        // included, is read inside this loop.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        activeFilters = newArray;
                        // Restores the enclosing limit. Without it, the limit would stay at the
                        // block's end, readTag would return 0 there, and the loop would return
                        // before reading the fields that follow.
                        input.popLimit(limit);
                        break;
                    }
                    case 26:
                        caseId = input.readString();
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh object, so nothing from an earlier parse is
         * merged in. Malformed input surfaces as InvalidProtocolBufferNanoException.
         */
        public static BookmarkCaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BookmarkCaseResponse(), data);
        }

        /**
         * Expects an input positioned at the start of this message's fields. It stops at the
         * input's end or its current limit, so a caller reading an embedded message must push the
         * limit first, as readMessage does.
         */
        public static BookmarkCaseResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BookmarkCaseResponse().mergeFrom(input);
        }
    }

    /**
     * One value of a case field: an int type, a string value, an optional attachment and nonce
     * bytes, numbered 1, 2, 3 and 7. It is the element type of the caseField arrays in CaseHeader,
     * CaseViewResponse and CreateCaseRequest.
     */
    public static final class CaseFieldValue extends MessageNano {
        private static volatile CaseFieldValue[] _emptyArray;

        public static CaseFieldValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseFieldValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public String value;
        /**
         * null means absent. Unlike the strings it has no non-null default, so writeTo and
         * computeSerializedSize test it for null.
         */
        public AttachmentsProto.Attachment attachment;
        /**
         * Compared by content with Arrays.equals, so any zero-length array counts as absent and is
         * not written.
         */
        public byte[] nonce;

        public CaseFieldValue() {
            clear();
        }

        public CaseFieldValue clear() {
            type = 0;
            value = "";
            attachment = null;
            nonce = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // type is an int32. A negative value is written sign-extended and costs ten varint
            // bytes plus the tag, so -1 adds 11 bytes.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            if (attachment != null) {
                output.writeMessage(3, attachment);
            }
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                // Field 7 as bytes gives tag 7 << 3 | 2 = 58, the case that reads it back in
                // mergeFrom.
                output.writeBytes(7, nonce);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, attachment);
            }
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, nonce);
            }
            return size;
        }

        /**
         * The same loop as in BookmarkCaseResponse, with tag 8 for type, 18 for value, 26 for
         * attachment and 58 for nonce. A repeated string or bytes occurrence replaces the earlier
         * one.
         */
        @Override
        public CaseFieldValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        type = input.readInt32();
                        break;
                    case 18:
                        value = input.readString();
                        break;
                    // The attachment object is created only the first time. A later occurrence
                    // merges into the one already present instead of replacing it, which is how
                    // protobuf combines an embedded message that arrives in parts.
                    case 26:
                        if (attachment == null) {
                            attachment = new AttachmentsProto.Attachment();
                        }
                        // readMessage reads the length prefix, limits the input to it, and lets
                        // the attachment's own mergeFrom parse inside that limit.
                        input.readMessage(attachment);
                        break;
                    case 58:
                        nonce = input.readBytes();
                        break;
                }
            }
        }

        public static CaseFieldValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseFieldValue(), data);
        }

        public static CaseFieldValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseFieldValue().mergeFrom(input);
        }
    }

    /**
     * Summary of one case: ids, author, title and description, attachments, creation time, topics,
     * several boolean flags, keys and field values. Field numbers reach 21, so the tags for fields
     * 16 and above exceed 127 and take two varint bytes. It is embedded in CaseSearchMatch,
     * CaseViewResponse and CreateCaseResponse.
     */
    public static final class CaseHeader extends MessageNano {
        private static volatile CaseHeader[] _emptyArray;

        public static CaseHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Holds two ids, two version numbers and nonce bytes as fields 2 to 6. A tag for field 1
         * (8 or 10) falls to the default branch and is skipped.
         */
        public static final class CaseKey extends MessageNano {
            private static volatile CaseKey[] _emptyArray;

            public static CaseKey[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CaseKey[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long senderId;
            public long recipientId;
            public long senderKeyVersion;
            public long recipientKeyVersion;
            public byte[] nonce;

            public CaseKey() {
                clear();
            }

            public CaseKey clear() {
                senderId = 0L;
                recipientId = 0L;
                senderKeyVersion = 0L;
                recipientKeyVersion = 0L;
                nonce = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            /**
             * Each nonzero long costs its tag byte plus 1 to 10 varint bytes. For example,
             * senderKeyVersion 1 adds two bytes, tag 32 and the value 1.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (senderId != 0) {
                    output.writeInt64(2, senderId);
                }
                if (recipientId != 0) {
                    output.writeInt64(3, recipientId);
                }
                if (senderKeyVersion != 0) {
                    output.writeInt64(4, senderKeyVersion);
                }
                if (recipientKeyVersion != 0) {
                    output.writeInt64(5, recipientKeyVersion);
                }
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(6, nonce);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (senderId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, senderId);
                }
                if (recipientId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, recipientId);
                }
                if (senderKeyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, senderKeyVersion);
                }
                if (recipientKeyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, recipientKeyVersion);
                }
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(6, nonce);
                }
                return size;
            }

            /**
             * Tags 16, 24, 32 and 40 are fields 2 to 5 as varints, and 50 is field 6 as bytes.
             * Each occurrence overwrites the previous value.
             */
            @Override
            public CaseKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        case 16:
                            senderId = input.readInt64();
                            break;
                        case 24:
                            recipientId = input.readInt64();
                            break;
                        case 32:
                            senderKeyVersion = input.readInt64();
                            break;
                        case 40:
                            recipientKeyVersion = input.readInt64();
                            break;
                        case 50:
                            nonce = input.readBytes();
                            break;
                    }
                }
            }

            public static CaseKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CaseKey(), data);
            }

            public static CaseKey parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CaseKey().mergeFrom(input);
            }
        }

        public String caseId;
        public String caseAlias;
        public ContactsProto.ContactInformation author;
        public String title;
        public String description;
        /**
         * Repeated field 6. mergeFrom creates a new object for each occurrence, and writeTo skips
         * null slots.
         */
        public AttachmentsProto.Attachment[] attachment;
        /**
         * Signed int64 as field 7, where 0 means unset. It is read with readInt64, so negative
         * values round-trip.
         */
        public long createTs;
        public CasesProto.TopicInformation[] topic;
        /**
         * Each flag is written only when true, so false and absent read back the same, and an
         * explicit false is never sent.
         */
        public boolean unread;
        public boolean seen;
        public boolean editable;
        public boolean canBeBookmarked;
        public boolean bookmarked;
        /**
         * Repeated CaseKey entries as field 18. Their tag, 146, is two bytes on the wire.
         */
        public CasesProto.CaseHeader.CaseKey[] key;
        public CasesProto.CaseFieldValue[] caseField;
        public boolean draft;
        public boolean deleted;

        public CaseHeader() {
            clear();
        }

        public CaseHeader clear() {
            caseId = "";
            caseAlias = "";
            author = null;
            title = "";
            description = "";
            attachment = AttachmentsProto.Attachment.emptyArray();
            createTs = 0L;
            topic = CasesProto.TopicInformation.emptyArray();
            unread = false;
            seen = false;
            editable = false;
            canBeBookmarked = false;
            bookmarked = false;
            key = CasesProto.CaseHeader.CaseKey.emptyArray();
            caseField = CasesProto.CaseFieldValue.emptyArray();
            draft = false;
            deleted = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order: strings 1 to 5, each attachment as 6, createTs as 7, each
         * topic as 9, the flags 10 and 13 to 16, each key as 18, each field value as 19, then
         * draft (20) and deleted (21). Readers accept fields in any order; this order only fixes
         * the byte layout for a given object.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!caseId.equals("")) {
                output.writeString(1, caseId);
            }
            if (!caseAlias.equals("")) {
                output.writeString(2, caseAlias);
            }
            if (author != null) {
                output.writeMessage(3, author);
            }
            if (!title.equals("")) {
                output.writeString(4, title);
            }
            if (!description.equals("")) {
                output.writeString(5, description);
            }
            // Null slots in a repeated message array are skipped both here and in
            // computeSerializedSize. The count of elements on the wire can therefore be lower than
            // the array length, and a reader sees no gap.
            if (attachment != null && attachment.length > 0) {
                for (int i = 0; i < attachment.length; i++) {
                    AttachmentsProto.Attachment element = attachment[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (createTs != 0) {
                output.writeInt64(7, createTs);
            }
            if (topic != null && topic.length > 0) {
                for (int i = 0; i < topic.length; i++) {
                    CasesProto.TopicInformation element = topic[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (unread) {
                output.writeBool(10, unread);
            }
            if (seen) {
                output.writeBool(13, seen);
            }
            if (editable) {
                output.writeBool(14, editable);
            }
            if (canBeBookmarked) {
                output.writeBool(15, canBeBookmarked);
            }
            // Field 16 gives tag 16 << 3 = 128, the first tag that needs two varint bytes. A true
            // bookmarked costs 3 bytes, where seen (tag 104) costs 2.
            if (bookmarked) {
                output.writeBool(16, bookmarked);
            }
            if (key != null && key.length > 0) {
                for (int i = 0; i < key.length; i++) {
                    CasesProto.CaseHeader.CaseKey element = key[i];
                    if (element != null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (draft) {
                output.writeBool(20, draft);
            }
            if (deleted) {
                output.writeBool(21, deleted);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo condition for condition. For an embedded message, computeMessageSize
         * adds the tag, the varint of the message size and the size itself; an attachment of 200
         * bytes as field 6 costs 1 + 2 + 200 = 203.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!caseId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, caseId);
            }
            if (!caseAlias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, caseAlias);
            }
            if (author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, author);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, description);
            }
            if (attachment != null && attachment.length > 0) {
                for (int i = 0; i < attachment.length; i++) {
                    AttachmentsProto.Attachment element = attachment[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (createTs != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, createTs);
            }
            if (topic != null && topic.length > 0) {
                for (int i = 0; i < topic.length; i++) {
                    CasesProto.TopicInformation element = topic[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (unread) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, unread);
            }
            if (seen) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, seen);
            }
            if (editable) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, editable);
            }
            if (canBeBookmarked) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, canBeBookmarked);
            }
            if (bookmarked) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, bookmarked);
            }
            if (key != null && key.length > 0) {
                for (int i = 0; i < key.length; i++) {
                    CasesProto.CaseHeader.CaseKey element = key[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (draft) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, draft);
            }
            if (deleted) {
                size += CodedOutputByteBufferNano.computeBoolSize(21, deleted);
            }
            return size;
        }

        /**
         * Tags follow field << 3 | wire type: 10 to 42 are fields 1 to 5, 50 is attachments, 56 is
         * createTs, 74 is topics, 80 to 128 are the flags, 146 is keys, 154 is field values, and
         * 160 and 168 are draft and deleted.
         */
        @Override
        public CaseHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        caseId = input.readString();
                        break;
                    case 18:
                        caseAlias = input.readString();
                        break;
                    // author is created on first sight and merged into afterwards, so a second
                    // author occurrence updates the existing object rather than replacing it.
                    case 26:
                        if (author == null) {
                            author = new ContactsProto.ContactInformation();
                        }
                        input.readMessage(author);
                        break;
                    case 34:
                        title = input.readString();
                        break;
                    case 42:
                        description = input.readString();
                        break;
                    // Repeated embedded messages use the same run counting as repeated scalars.
                    // Each element gets a new object and its own readMessage, which reads the
                    // length prefix and parses within it.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = attachment == null ? 0 : attachment.length;
                        AttachmentsProto.Attachment[] newArray = new AttachmentsProto.Attachment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachment, 0, newArray, 0, i);
                        }
                        // As with scalars, the readTag after each element except the last consumes
                        // the next tag 50, which was already counted. The last element is read
                        // after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AttachmentsProto.Attachment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AttachmentsProto.Attachment();
                        input.readMessage(newArray[i]);
                        attachment = newArray;
                        break;
                    }
                    case 56:
                        createTs = input.readInt64();
                        break;
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = topic == null ? 0 : topic.length;
                        CasesProto.TopicInformation[] newArray = new CasesProto.TopicInformation[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topic, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.TopicInformation();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.TopicInformation();
                        input.readMessage(newArray[i]);
                        topic = newArray;
                        break;
                    }
                    case 80:
                        unread = input.readBool();
                        break;
                    case 104:
                        seen = input.readBool();
                        break;
                    case 112:
                        editable = input.readBool();
                        break;
                    case 120:
                        canBeBookmarked = input.readBool();
                        break;
                    // readTag returns the decoded tag value, so the two wire bytes of tag 128
                    // match this single case label.
                    case 128:
                        bookmarked = input.readBool();
                        break;
                    // CaseKey elements are appended after any already held, so merging two encoded
                    // headers keeps both sets of keys in input order.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = key == null ? 0 : key.length;
                        CasesProto.CaseHeader.CaseKey[] newArray = new CasesProto.CaseHeader.CaseKey[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(key, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseHeader.CaseKey();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseHeader.CaseKey();
                        input.readMessage(newArray[i]);
                        key = newArray;
                        break;
                    }
                    // Field 19 as an embedded message gives tag 19 << 3 | 2 = 154. The elements
                    // are appended like the other repeated messages.
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = caseField == null ? 0 : caseField.length;
                        CasesProto.CaseFieldValue[] newArray = new CasesProto.CaseFieldValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(caseField, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseFieldValue();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseFieldValue();
                        input.readMessage(newArray[i]);
                        caseField = newArray;
                        break;
                    }
                    case 160:
                        draft = input.readBool();
                        break;
                    case 168:
                        deleted = input.readBool();
                        break;
                }
            }
        }

        /**
         * Starts from a fresh header, so the lists hold only what this array contains.
         */
        public static CaseHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseHeader(), data);
        }

        public static CaseHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseHeader().mergeFrom(input);
        }
    }

    /**
     * A page of messages for one case: caseId as field 1, the nextPage string as field 3 and the
     * CaseMessage list as field 4. It is embedded as CaseViewResponse.replies.
     */
    public static final class CaseHistory extends MessageNano {
        private static volatile CaseHistory[] _emptyArray;

        public static CaseHistory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseHistory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String caseId;
        /**
         * An empty string means no value was sent. The string is carried unchanged and never
         * interpreted here.
         */
        public String nextPage;
        public CasesProto.CaseMessage[] messages;

        public CaseHistory() {
            clear();
        }

        public CaseHistory clear() {
            caseId = "";
            nextPage = "";
            messages = CasesProto.CaseMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!caseId.equals("")) {
                output.writeString(1, caseId);
            }
            if (!nextPage.equals("")) {
                output.writeString(3, nextPage);
            }
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    CasesProto.CaseMessage element = messages[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!caseId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, caseId);
            }
            if (!nextPage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nextPage);
            }
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    CasesProto.CaseMessage element = messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags 10, 26 and 34 are fields 1, 3 and 4, all length-delimited. Any other tag, for
         * example 18, is skipped as unknown.
         */
        @Override
        public CaseHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        caseId = input.readString();
                        break;
                    case 26:
                        nextPage = input.readString();
                        break;
                    // Each message in a run becomes a new CaseMessage appended after those already
                    // held. Merging two encoded pages into one object therefore concatenates their
                    // lists in input order.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = messages == null ? 0 : messages.length;
                        CasesProto.CaseMessage[] newArray = new CasesProto.CaseMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseMessage();
                        input.readMessage(newArray[i]);
                        messages = newArray;
                        break;
                    }
                }
            }
        }

        public static CaseHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseHistory(), data);
        }

        public static CaseHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseHistory().mergeFrom(input);
        }
    }

    /**
     * One message in a case, with its sender, type, timestamp, text, attachments, mentioned ids,
     * nonce and an editable flag. Unlike the other long fields in this code, ts and mentions use
     * the unsigned varint methods.
     */
    public static final class CaseMessage extends MessageNano {
        private static volatile CaseMessage[] _emptyArray;

        public static CaseMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String msgId;
        public String caseId;
        public ContactsProto.ContactInformation sender;
        public int type;
        /**
         * Written with writeUInt64 and read with readUInt64. Both write the long's 64 bits as the
         * same varint an int64 would produce, so a negative value still takes ten bytes.
         */
        public long ts;
        public String text;
        public AttachmentsProto.Attachment[] attachment;
        /**
         * Repeated field 8, written unpacked as one tag 64 per element. The reader also accepts
         * tag 66, the packed form.
         */
        public long[] mentions;
        public byte[] nonce;
        public boolean editable;

        public CaseMessage() {
            clear();
        }

        public CaseMessage clear() {
            msgId = "";
            caseId = "";
            sender = null;
            type = 0;
            ts = 0L;
            text = "";
            attachment = AttachmentsProto.Attachment.emptyArray();
            mentions = WireFormatNano.EMPTY_LONG_ARRAY;
            nonce = WireFormatNano.EMPTY_BYTES;
            editable = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!msgId.equals("")) {
                output.writeString(1, msgId);
            }
            if (!caseId.equals("")) {
                output.writeString(2, caseId);
            }
            if (sender != null) {
                output.writeMessage(3, sender);
            }
            if (type != 0) {
                output.writeInt32(4, type);
            }
            if (ts != 0) {
                output.writeUInt64(5, ts);
            }
            if (!text.equals("")) {
                output.writeString(6, text);
            }
            if (attachment != null && attachment.length > 0) {
                for (int i = 0; i < attachment.length; i++) {
                    AttachmentsProto.Attachment element = attachment[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    long element = mentions[i];
                    output.writeUInt64(8, element);
                }
            }
            // nonce is field 12, so its tag is 12 << 3 | 2 = 98. As in CaseFieldValue, a
            // zero-length array is not written.
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, nonce);
            }
            if (editable) {
                output.writeBool(15, editable);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msgId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, msgId);
            }
            if (!caseId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, caseId);
            }
            if (sender != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, sender);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, type);
            }
            if (ts != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, ts);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, text);
            }
            if (attachment != null && attachment.length > 0) {
                for (int i = 0; i < attachment.length; i++) {
                    AttachmentsProto.Attachment element = attachment[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    long element = mentions[i];
                    size += CodedOutputByteBufferNano.computeUInt64Size(8, element);
                }
            }
            if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(12, nonce);
            }
            if (editable) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, editable);
            }
            return size;
        }

        /**
         * Tags: 10 msgId, 18 caseId, 26 sender, 32 type, 40 ts, 50 text, 58 attachments, 64 and 66
         * mentions, 98 nonce, 120 editable.
         */
        @Override
        public CaseMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        msgId = input.readString();
                        break;
                    case 18:
                        caseId = input.readString();
                        break;
                    case 26:
                        if (sender == null) {
                            sender = new ContactsProto.ContactInformation();
                        }
                        input.readMessage(sender);
                        break;
                    case 32:
                        type = input.readInt32();
                        break;
                    case 40:
                        ts = input.readUInt64();
                        break;
                    case 50:
                        text = input.readString();
                        break;
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = attachment == null ? 0 : attachment.length;
                        AttachmentsProto.Attachment[] newArray = new AttachmentsProto.Attachment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachment, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AttachmentsProto.Attachment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AttachmentsProto.Attachment();
                        input.readMessage(newArray[i]);
                        attachment = newArray;
                        break;
                    }
                    // Unpacked run of mentions. readUInt64 matches the writer, so each value
                    // round-trips bit for bit.
                    case 64: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                        int i = mentions == null ? 0 : mentions.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt64();
                        mentions = newArray;
                        break;
                    }
                    // Packed mentions: the block is counted, rewound, then read into an array
                    // grown by the count. A block of length 0 counts no values, and mentions ends
                    // up as a same-length copy of its old contents.
                    case 66: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = mentions == null ? 0 : mentions.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        mentions = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 98:
                        nonce = input.readBytes();
                        break;
                    case 120:
                        editable = input.readBool();
                        break;
                }
            }
        }

        public static CaseMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseMessage(), data);
        }

        public static CaseMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseMessage().mergeFrom(input);
        }
    }

    /**
     * Search input: a query string as field 1 and filter ids as field 2 (int64). These are the
     * first two fields of CaseSearchResponse, so tags 10, 16 and 18 mean the same in both.
     */
    public static final class CaseSearchRequest extends MessageNano {
        private static volatile CaseSearchRequest[] _emptyArray;

        public static CaseSearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseSearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String query;
        public long[] filterId;

        public CaseSearchRequest() {
            clear();
        }

        public CaseSearchRequest clear() {
            query = "";
            filterId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * An empty query with no filter ids serializes to zero bytes, and parsing zero bytes gives
         * back a cleared object.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
            if (filterId != null && filterId.length > 0) {
                for (int i = 0; i < filterId.length; i++) {
                    long element = filterId[i];
                    output.writeInt64(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!query.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, query);
            }
            if (filterId != null && filterId.length > 0) {
                for (int i = 0; i < filterId.length; i++) {
                    long element = filterId[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(2, element);
                }
            }
            return size;
        }

        @Override
        public CaseSearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Unpacked filter ids, one tag 16 per value, appended after any ids already
                    // held.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        filterId = newArray;
                        break;
                    }
                    // Packed filter ids under tag 18, counted in a first pass inside the pushed
                    // limit and then read after rewinding.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        filterId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static CaseSearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseSearchRequest(), data);
        }

        public static CaseSearchRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseSearchRequest().mergeFrom(input);
        }
    }

    /**
     * Search result that repeats the query and filter ids as fields 1 and 2 and lists
     * CaseSearchMatch entries as field 3.
     */
    public static final class CaseSearchResponse extends MessageNano {
        private static volatile CaseSearchResponse[] _emptyArray;

        public static CaseSearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseSearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * One hit of a search: case id, message id, case title, text, a timestamp and an optional
         * embedded CaseHeader as field 7, tag 58.
         */
        public static final class CaseSearchMatch extends MessageNano {
            private static volatile CaseSearchMatch[] _emptyArray;

            public static CaseSearchMatch[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CaseSearchMatch[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String caseId;
            public String msgId;
            public String caseTitle;
            public String text;
            /**
             * Written as int64 here, while CaseMessage.ts uses uint64. The bytes are the same for
             * a given long, so either reader gets the value back.
             */
            public long ts;
            public CasesProto.CaseHeader caseHeader;

            public CaseSearchMatch() {
                clear();
            }

            public CaseSearchMatch clear() {
                caseId = "";
                msgId = "";
                caseTitle = "";
                text = "";
                ts = 0L;
                caseHeader = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!caseId.equals("")) {
                    output.writeString(1, caseId);
                }
                if (!msgId.equals("")) {
                    output.writeString(2, msgId);
                }
                if (!caseTitle.equals("")) {
                    output.writeString(3, caseTitle);
                }
                if (!text.equals("")) {
                    output.writeString(4, text);
                }
                if (ts != 0) {
                    output.writeInt64(5, ts);
                }
                // Written last. When it is null the match carries no header, and a reader's
                // caseHeader stays null.
                if (caseHeader != null) {
                    output.writeMessage(7, caseHeader);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!caseId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, caseId);
                }
                if (!msgId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, msgId);
                }
                if (!caseTitle.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, caseTitle);
                }
                if (!text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, text);
                }
                if (ts != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, ts);
                }
                if (caseHeader != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, caseHeader);
                }
                return size;
            }

            /**
             * Tags 10, 18, 26 and 34 are the four strings, 40 is ts and 58 is the header.
             */
            @Override
            public CaseSearchMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            caseId = input.readString();
                            break;
                        case 18:
                            msgId = input.readString();
                            break;
                        case 26:
                            caseTitle = input.readString();
                            break;
                        case 34:
                            text = input.readString();
                            break;
                        case 40:
                            ts = input.readInt64();
                            break;
                        // Merges into an existing header, so a header that arrives in two
                        // occurrences combines: its scalars take the later value and its lists are
                        // appended.
                        case 58:
                            if (caseHeader == null) {
                                caseHeader = new CasesProto.CaseHeader();
                            }
                            input.readMessage(caseHeader);
                            break;
                    }
                }
            }

            public static CaseSearchMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CaseSearchMatch(), data);
            }

            public static CaseSearchMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CaseSearchMatch().mergeFrom(input);
            }
        }

        public String query;
        public long[] filterId;
        /**
         * Repeated field 3. Null slots are skipped when writing and sizing.
         */
        public CasesProto.CaseSearchResponse.CaseSearchMatch[] match;

        public CaseSearchResponse() {
            clear();
        }

        public CaseSearchResponse clear() {
            query = "";
            filterId = WireFormatNano.EMPTY_LONG_ARRAY;
            match = CasesProto.CaseSearchResponse.CaseSearchMatch.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
            if (filterId != null && filterId.length > 0) {
                for (int i = 0; i < filterId.length; i++) {
                    long element = filterId[i];
                    output.writeInt64(2, element);
                }
            }
            if (match != null && match.length > 0) {
                for (int i = 0; i < match.length; i++) {
                    CasesProto.CaseSearchResponse.CaseSearchMatch element = match[i];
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
            if (!query.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, query);
            }
            if (filterId != null && filterId.length > 0) {
                for (int i = 0; i < filterId.length; i++) {
                    long element = filterId[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(2, element);
                }
            }
            if (match != null && match.length > 0) {
                for (int i = 0; i < match.length; i++) {
                    CasesProto.CaseSearchResponse.CaseSearchMatch element = match[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * The same tags as CaseSearchRequest for fields 1 and 2, plus 26 for each match.
         */
        @Override
        public CaseSearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        filterId = newArray;
                        break;
                    }
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        filterId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Each match is a new object filled by its own mergeFrom inside readMessage's
                    // limit and then appended after the existing ones.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = match == null ? 0 : match.length;
                        CasesProto.CaseSearchResponse.CaseSearchMatch[] newArray = new CasesProto.CaseSearchResponse.CaseSearchMatch[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(match, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseSearchResponse.CaseSearchMatch();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseSearchResponse.CaseSearchMatch();
                        input.readMessage(newArray[i]);
                        match = newArray;
                        break;
                    }
                }
            }
        }

        public static CaseSearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseSearchResponse(), data);
        }

        public static CaseSearchResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseSearchResponse().mergeFrom(input);
        }
    }

    /**
     * Full view of a case: its header (field 1), its field values (2), a CaseHistory as replies
     * (3) and a mentionable list of contacts (4).
     */
    public static final class CaseViewResponse extends MessageNano {
        private static volatile CaseViewResponse[] _emptyArray;

        public static CaseViewResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CaseViewResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * caseHeader and replies are single embedded messages that are null when absent. caseField
         * and mentionable are arrays that are empty when absent.
         */
        public CasesProto.CaseHeader caseHeader;
        public CasesProto.CaseFieldValue[] caseField;
        public CasesProto.CaseHistory replies;
        public ContactsProto.ContactInformation[] mentionable;

        public CaseViewResponse() {
            clear();
        }

        public CaseViewResponse clear() {
            caseHeader = null;
            caseField = CasesProto.CaseFieldValue.emptyArray();
            replies = null;
            mentionable = ContactsProto.ContactInformation.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each embedded message is written after its size prefix. Sizing the whole view therefore
         * walks the header, every field value, the history with all its messages, and every
         * contact.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (caseHeader != null) {
                output.writeMessage(1, caseHeader);
            }
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (replies != null) {
                output.writeMessage(3, replies);
            }
            if (mentionable != null && mentionable.length > 0) {
                for (int i = 0; i < mentionable.length; i++) {
                    ContactsProto.ContactInformation element = mentionable[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (caseHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, caseHeader);
            }
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (replies != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, replies);
            }
            if (mentionable != null && mentionable.length > 0) {
                for (int i = 0; i < mentionable.length; i++) {
                    ContactsProto.ContactInformation element = mentionable[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags 10 for the header, 18 for field values, 26 for replies and 34 for mentionable, all
         * length-delimited.
         */
        @Override
        public CaseViewResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (caseHeader == null) {
                            caseHeader = new CasesProto.CaseHeader();
                        }
                        input.readMessage(caseHeader);
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = caseField == null ? 0 : caseField.length;
                        CasesProto.CaseFieldValue[] newArray = new CasesProto.CaseFieldValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(caseField, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseFieldValue();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseFieldValue();
                        input.readMessage(newArray[i]);
                        caseField = newArray;
                        break;
                    }
                    // replies merges into any existing history. Two occurrences concatenate their
                    // messages, and the later caseId or nextPage wins when it is present.
                    case 26:
                        if (replies == null) {
                            replies = new CasesProto.CaseHistory();
                        }
                        input.readMessage(replies);
                        break;
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = mentionable == null ? 0 : mentionable.length;
                        ContactsProto.ContactInformation[] newArray = new ContactsProto.ContactInformation[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentionable, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ContactsProto.ContactInformation();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ContactsProto.ContactInformation();
                        input.readMessage(newArray[i]);
                        mentionable = newArray;
                        break;
                    }
                }
            }
        }

        public static CaseViewResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CaseViewResponse(), data);
        }

        public static CaseViewResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CaseViewResponse().mergeFrom(input);
        }
    }

    /**
     * Request carrying the field values of a new case (field 1), a tile id (2) and topic ids (3).
     * Field 1 here is the repeated message list, so tag 10 starts a run of CaseFieldValue entries
     * rather than a string.
     */
    public static final class CreateCaseRequest extends MessageNano {
        private static volatile CreateCaseRequest[] _emptyArray;

        public static CreateCaseRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateCaseRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CasesProto.CaseFieldValue[] caseField;
        public long tileId;
        public long[] topicId;

        public CreateCaseRequest() {
            clear();
        }

        public CreateCaseRequest clear() {
            caseField = CasesProto.CaseFieldValue.emptyArray();
            tileId = 0L;
            topicId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each field value first, then tileId when nonzero, then each topic id unpacked
         * under tag 24.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (tileId != 0) {
                output.writeInt64(2, tileId);
            }
            if (topicId != null && topicId.length > 0) {
                for (int i = 0; i < topicId.length; i++) {
                    long element = topicId[i];
                    output.writeInt64(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (caseField != null && caseField.length > 0) {
                for (int i = 0; i < caseField.length; i++) {
                    CasesProto.CaseFieldValue element = caseField[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (tileId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, tileId);
            }
            if (topicId != null && topicId.length > 0) {
                for (int i = 0; i < topicId.length; i++) {
                    long element = topicId[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(3, element);
                }
            }
            return size;
        }

        /**
         * Tags 10 for caseField, 16 for tileId, and 24 and 26 for topicId in unpacked and packed
         * form.
         */
        @Override
        public CreateCaseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = caseField == null ? 0 : caseField.length;
                        CasesProto.CaseFieldValue[] newArray = new CasesProto.CaseFieldValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(caseField, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.CaseFieldValue();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CasesProto.CaseFieldValue();
                        input.readMessage(newArray[i]);
                        caseField = newArray;
                        break;
                    }
                    case 16:
                        tileId = input.readInt64();
                        break;
                    // Unpacked topic ids, tag 24 = 3 << 3 | 0, appended after any already held.
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = topicId == null ? 0 : topicId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topicId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        topicId = newArray;
                        break;
                    }
                    // Packed topic ids under tag 26 = 3 << 3 | 2, counted, rewound and read inside
                    // the pushed limit.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = topicId == null ? 0 : topicId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topicId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        topicId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static CreateCaseRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateCaseRequest(), data);
        }

        public static CreateCaseRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateCaseRequest().mergeFrom(input);
        }
    }

    /**
     * Reply holding only a case header as field 1. When the header is null, the message serializes
     * to zero bytes.
     */
    public static final class CreateCaseResponse extends MessageNano {
        private static volatile CreateCaseResponse[] _emptyArray;

        public static CreateCaseResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateCaseResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CasesProto.CaseHeader caseHeader;

        public CreateCaseResponse() {
            clear();
        }

        public CreateCaseResponse clear() {
            caseHeader = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (caseHeader != null) {
                output.writeMessage(1, caseHeader);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (caseHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, caseHeader);
            }
            return size;
        }

        /**
         * Only tag 10 is read, merging into any header already present. Every other tag is
         * skipped.
         */
        @Override
        public CreateCaseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (caseHeader == null) {
                            caseHeader = new CasesProto.CaseHeader();
                        }
                        input.readMessage(caseHeader);
                        break;
                }
            }
        }

        public static CreateCaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateCaseResponse(), data);
        }

        public static CreateCaseResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CreateCaseResponse().mergeFrom(input);
        }
    }

    /**
     * A list of case ids, each sent as its own field 1 string.
     */
    public static final class MultiCaseRequest extends MessageNano {
        private static volatile MultiCaseRequest[] _emptyArray;

        public static MultiCaseRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultiCaseRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts as the library's shared empty string array. Null elements are allowed and are not
         * written.
         */
        public String[] caseId;

        public MultiCaseRequest() {
            clear();
        }

        public MultiCaseRequest clear() {
            caseId = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Only null elements are skipped, so an empty string in the array is still written as tag
         * 10 with length 0. Unlike the singular string fields, an empty id survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (caseId != null && caseId.length > 0) {
                for (int i = 0; i < caseId.length; i++) {
                    String element = caseId[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (caseId != null && caseId.length > 0) {
                for (int i = 0; i < caseId.length; i++) {
                    String element = caseId[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MultiCaseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Run of string ids. Each readString result is stored, and the readTag between
                    // elements consumes the next tag 10, which was already counted.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = caseId == null ? 0 : caseId.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(caseId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        caseId = newArray;
                        break;
                    }
                }
            }
        }

        public static MultiCaseRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiCaseRequest(), data);
        }

        public static MultiCaseRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MultiCaseRequest().mergeFrom(input);
        }
    }

    /**
     * One topic: an id (field 1, int64), a name (2), the dermatologyFlow flag (3) and banner text
     * (4). It is the element type of CaseHeader.topic.
     */
    public static final class TopicInformation extends MessageNano {
        private static volatile TopicInformation[] _emptyArray;

        public static TopicInformation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopicInformation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long topicId;
        public String name;
        public boolean dermatologyFlow;
        public String bannerText;

        public TopicInformation() {
            clear();
        }

        public TopicInformation clear() {
            topicId = 0L;
            name = "";
            dermatologyFlow = false;
            bannerText = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: topicId 7, name "A", the flag true and an empty bannerText give 2 + 3 + 2 = 7
         * bytes. These are tag 8 with 7, then tag 18 with length 1 and the letter, then tag 24
         * with 1.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (topicId != 0) {
                output.writeInt64(1, topicId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (dermatologyFlow) {
                output.writeBool(3, dermatologyFlow);
            }
            if (!bannerText.equals("")) {
                output.writeString(4, bannerText);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (topicId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, topicId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (dermatologyFlow) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, dermatologyFlow);
            }
            if (!bannerText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, bannerText);
            }
            return size;
        }

        /**
         * Tags 8 for topicId, 18 for name, 24 for the flag and 34 for bannerText. Repeated
         * occurrences overwrite earlier ones.
         */
        @Override
        public TopicInformation mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        topicId = input.readInt64();
                        break;
                    case 18:
                        name = input.readString();
                        break;
                    // readBool treats any nonzero varint as true, so a sender that writes 2 still
                    // sets the flag.
                    case 24:
                        dermatologyFlow = input.readBool();
                        break;
                    case 34:
                        bannerText = input.readString();
                        break;
                }
            }
        }

        /**
         * Parses into a fresh TopicInformation. When embedded in CaseHeader, each topic is parsed
         * by readMessage instead.
         */
        public static TopicInformation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopicInformation(), data);
        }

        public static TopicInformation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopicInformation().mergeFrom(input);
        }
    }
}
