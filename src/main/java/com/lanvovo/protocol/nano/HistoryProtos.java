/*
 * Protocol-buffer nano message classes carry conversation history: a batch upload of history
 * records, media-flag updates, a search request, one page of history for a conversation or topic,
 * and a list of per-conversation summaries. Each class follows the same cycle. clear() sets
 * defaults. computeSerializedSize() and writeTo() emit only fields that differ from those
 * defaults. mergeFrom() reads tags until the input ends, overwriting scalars, merging into nested
 * messages and appending to arrays. HistoryMessage is the shared record: it sits inside the
 * upload, inside each page and header, and inside each Conversation's last message and topic map,
 * and it wraps a Protos.Envelope.
 */
package com.lanvovo.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * The interface only groups the message classes; classes declared inside an interface are
 * implicitly public and static, so callers name them as HistoryProtos.HistoryMessage and so on.
 */
public interface HistoryProtos {

    /**
     * Holds a batch of HistoryMessage records under field 1, written as one length-delimited entry
     * per non-null element, with nothing else in the message.
     */
    public static final class HistoryUploadRequest extends MessageNano {

        /**
         * Cached zero-length array returned by emptyArray(); volatile so the double-checked
         * initialisation publishes a fully built array to other threads.
         */
        private static volatile HistoryUploadRequest[] _emptyArray;

        /**
         * Builds the array on first use under the library-wide lazy-init lock; because it has no
         * elements, every caller can share the same instance.
         */
        public static HistoryUploadRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating and storing their own array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryUploadRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts as the shared empty array; mergeFrom never writes into the current array but
         * swaps in a longer copy, so successive merges accumulate records.
         */
        public HistoryMessage[] messages;

        public HistoryUploadRequest() {
            // The constructor delegates to clear() so a new instance and a reset instance hold
            // identical defaults.
            clear();
        }

        public HistoryUploadRequest clear() {
            messages = HistoryMessage.emptyArray();
            // -1 marks the cached serialized size as unknown, so the next size request recomputes
            // it rather than reusing a size from earlier contents.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null array is treated like an empty one, and null elements are skipped, so neither
            // reaches the output.
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    HistoryMessage element = this.messages[i];
                    if (element != null) {
                        // Each element becomes its own field-1 entry: tag, length prefix, then the
                        // nested bytes; computeSerializedSize skips exactly the same null elements
                        // so the two stay in step.
                        output.writeMessage(1, element);
                    }
                }
            }
            // Called last; a plain MessageNano base adds no bytes of its own.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base-class size, which is zero for a plain MessageNano, then adds
            // every non-null element's full field size.
            int size = super.computeSerializedSize();
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    HistoryMessage element = this.messages[i];
                    if (element != null) {
                        // computeMessageSize counts the one-byte tag, the varint length and the
                        // nested body; a 10-byte HistoryMessage therefore costs 1 + 1 + 10 = 12
                        // bytes.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public HistoryUploadRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Loops until a return; every case either returns or breaks back to the next readTag.
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type; 0 comes
                // back when the input, or the current pushed limit, is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        // Tags this class does not know are skipped and discarded, so they are not
                        // reproduced by writeTo; parsing also stops here when the library reports
                        // the tag cannot be skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 10 is field 1 with wire type 2, one embedded HistoryMessage.
                    case 10: {
                        // Counts how many tag-10 records follow back to back, the one just read
                        // included, so the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends after the existing entries: with 2 stored messages and a run of
                        // 3 tags, i starts at 2, the new array has 5 slots, slots 2 and 3 are read
                        // inside the loop and slot 4 after it.
                        int i = this.messages == null ? 0 : this.messages.length;
                        HistoryMessage[] newArray =
                                new HistoryMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HistoryMessage();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag of the run, already known to be tag 10, so the
                            // following readMessage starts at that element's length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new HistoryMessage();
                        // The final element is read without consuming a tag, leaving whatever
                        // follows for the outer loop's readTag.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element of the run has been read,
                        // so an IOException partway through leaves the previous array in place.
                        this.messages = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance through MessageNano.mergeFrom, which
         * reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static HistoryUploadRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HistoryUploadRequest(), data);
        }

        /**
         * Parses from a stream that is already positioned; reading stops at end of input or at the
         * current pushed limit, and errors surface as IOException.
         */
        public static HistoryUploadRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new HistoryUploadRequest().mergeFrom(input);
        }
    }

    //user can flag media 
    public static final class FlagMediaRequest extends MessageNano {

        /**
         * Shared zero-length array for this class, published through the volatile field by the
         * double-checked lock below.
         */
        private static volatile FlagMediaRequest[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it on the first call.
         */
        public static FlagMediaRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagMediaRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Message ids under field 1, encoded as sint32 so that small negative ids also stay short
         * on the wire; written one tag per id, read in either packed or unpacked form.
         */
        public int[] hasMediaMsgId;
        /**
         * Same encoding as hasMediaMsgId, but under field 2.
         */
        public int[] noMediaMsgId;

        public FlagMediaRequest() {
            clear();
        }

        public FlagMediaRequest clear() {
            // Both fields start as the library's shared empty int array; mergeFrom always
            // allocates a new array before storing values, so that shared array is never written
            // into.
            hasMediaMsgId = WireFormatNano.EMPTY_INT_ARRAY;
            noMediaMsgId = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each id as a separate field-1 entry (tag 8 then a zigzag varint), not as one
            // packed block; mergeFrom accepts both layouts.
            if (this.hasMediaMsgId != null && this.hasMediaMsgId.length > 0) {
                for (int i = 0; i < this.hasMediaMsgId.length; i++) {
                    int element = this.hasMediaMsgId[i];
                    // Zigzag maps 0, -1, 1, -2 to 0, 1, 2, 3, so any id from -64 to 63 takes one
                    // byte.
                    output.writeSInt32(1, element);
                }
            }
            if (this.noMediaMsgId != null && this.noMediaMsgId.length > 0) {
                for (int i = 0; i < this.noMediaMsgId.length; i++) {
                    int element = this.noMediaMsgId[i];
                    output.writeSInt32(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.hasMediaMsgId != null && this.hasMediaMsgId.length > 0) {
                // Sums only the zigzag varint lengths of the values; the tag bytes are added after
                // the loop.
                int dataSize = 0;
                for (int i = 0; i < this.hasMediaMsgId.length; i++) {
                    int element = this.hasMediaMsgId[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeSInt32SizeNoTag(element);
                }
                size += dataSize;
                // Every id carries its own tag, and tag 8 fits in one byte; ids {5, -200} zigzag
                // to 10 and 399, taking 1 and 2 bytes, for 3 + 2 = 5 bytes.
                size += 1 * this.hasMediaMsgId.length;
            }
            if (this.noMediaMsgId != null && this.noMediaMsgId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.noMediaMsgId.length; i++) {
                    int element = this.noMediaMsgId[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeSInt32SizeNoTag(element);
                }
                size += dataSize;
                // Tag 16 for field 2 also fits in one byte, so the same one-byte-per-element rule
                // holds.
                size += 1 * this.noMediaMsgId.length;
            }
            return size;
        }

        @Override
        public FlagMediaRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 8 is field 1 as an unpacked varint; a run of consecutive tag-8 values is
                    // read into one grown array.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        // Existing ids are kept and the new run is appended after them.
                        int i = this.hasMediaMsgId == null ? 0 : this.hasMediaMsgId.length;
                        int[] newArray =
                                new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.hasMediaMsgId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readSInt32();
                            // Consumes the next tag 8 of the run so the next readSInt32 lands on a
                            // value.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readSInt32();
                        // Swapped in only after the whole run is read.
                        this.hasMediaMsgId = newArray;
                        break;
                    }
                    // Tag 10 is field 1 again, but with wire type 2: a packed block, one byte
                    // length followed by back-to-back zigzag varints with no tags between them.
                    case 10: {
                        int length = input.readRawVarint32();
                        // Restricts reads to the block so the counting loop stops at its end; the
                        // previous limit returned here is restored by popLimit at the end of this
                        // case.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values, since the number of varints cannot be
                        // known from the byte length alone; a 3-byte block of one-byte values
                        // counts 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt32();
                            arrayLength++;
                        }
                        // Rewinds to the first value so the second pass stores what the first pass
                        // only counted.
                        input.rewindToPosition(startPos);
                        int i = this.hasMediaMsgId == null ? 0 : this.hasMediaMsgId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.hasMediaMsgId, 0, newArray, 0, i);
                        }
                        // No readTag inside this loop, unlike the unpacked case, because a packed
                        // block has no tags between its values.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readSInt32();
                        }
                        this.hasMediaMsgId = newArray;
                        // Restores the enclosing limit; without it every later field would look
                        // like end of input.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 is field 2 unpacked, read the same way as tag 8 but appended to
                    // noMediaMsgId.
                    case 16: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = this.noMediaMsgId == null ? 0 : this.noMediaMsgId.length;
                        int[] newArray =
                                new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.noMediaMsgId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readSInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readSInt32();
                        this.noMediaMsgId = newArray;
                        break;
                    }
                    // Tag 18 is field 2 packed; one message may mix packed and unpacked blocks,
                    // and each appends in the order it appears.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.noMediaMsgId == null ? 0 : this.noMediaMsgId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.noMediaMsgId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readSInt32();
                        }
                        this.noMediaMsgId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new FlagMediaRequest.
         */
        public static FlagMediaRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagMediaRequest(), data);
        }

        /**
         * Stream variant; a fresh instance means the arrays start empty before appending.
         */
        public static FlagMediaRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new FlagMediaRequest().mergeFrom(input);
        }
    }


    //user can search History
    public static final class WallSearchRequest extends MessageNano {

        /**
         * Shared zero-length array for this class, published through the volatile field.
         */
        private static volatile WallSearchRequest[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it once under the lazy-init lock.
         */
        public static WallSearchRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WallSearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string; left out of the output while it equals the empty string that clear()
         * sets.
         */
        public String query;
        /**
         * Field 2 unsigned varint; 0 is the default and is never written, so an id of 0 cannot be
         * told apart from an absent one.
         */
        public long wallGroupId;
        /**
         * Repeated field 3, written unpacked; a negative long is treated as an unsigned 64-bit
         * value and takes ten bytes.
         */
        public long[] conversationId;
        /**
         * Field 4 using zigzag encoding.
         */
        public int topicId;
        /**
         * Field 5; mergeFrom stores only the wire values 0, 1 and 2.
         */
        public int scope;

        public WallSearchRequest() {
            clear();
        }

        public WallSearchRequest clear() {
            // The empty string is the value that writeTo and computeSerializedSize treat as
            // absent.
            query = "";
            wallGroupId = 0L;
            conversationId = WireFormatNano.EMPTY_LONG_ARRAY;
            topicId = 0;
            scope = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty query writes nothing, so parsing it back yields the same empty default.
            if (!this.query.equals("")) {
                output.writeString(1, this.query);
            }
            if (this.wallGroupId != 0L) {
                // writeUInt64 writes the long as a plain varint; values under 128 take one byte
                // after the one-byte tag.
                output.writeUInt64(2, this.wallGroupId);
            }
            if (this.conversationId != null && this.conversationId.length > 0) {
                for (int i = 0; i < this.conversationId.length; i++) {
                    // One tag 24 entry per id, unpacked.
                    output.writeUInt64(3, this.conversationId[i]);
                }
            }
            if (this.topicId != 0) {
                output.writeSInt32(4, this.topicId);
            }
            if (this.scope != 0) {
                output.writeInt32(5, this.scope);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.query.equals("")) {
                // computeStringSize counts tag, length varint and UTF-8 bytes, so a five-letter
                // ASCII query costs 1 + 1 + 5 = 7 bytes.
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.query);
            }
            if (this.wallGroupId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(2, this.wallGroupId);
            }
            if (this.conversationId != null && this.conversationId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.conversationId.length; i++) {
                    long element = this.conversationId[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // Adds one tag byte per id; ids {1, 300} need 1 + 2 value bytes plus 2 tag bytes,
                // 5 in total.
                size += 1 * this.conversationId.length;
            }
            if (this.topicId != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(4, this.topicId);
            }
            if (this.scope != 0) {
                // scope is written with the int32 encoding that case 40 reads back.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.scope);
            }
            return size;
        }

        @Override
        public WallSearchRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 10: {
                        // A later field-1 value replaces an earlier one; every scalar field here
                        // keeps the last value read.
                        this.query = input.readString();
                        break;
                    }
                    case 16: {
                        this.wallGroupId = input.readUInt64();
                        break;
                    }
                    // Tag 24 is field 3 unpacked; each run of consecutive tags is appended to
                    // conversationId.
                    case 24: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        int i = this.conversationId == null ? 0 : this.conversationId.length;
                        long[] newArray =
                                new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.conversationId, 0, newArray, 0, i);
                        }
                        // Reads each id, then consumes the next tag 24 of the run; the last id is
                        // read after the loop without a tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.conversationId = newArray;
                        break;
                    }
                    // Tag 26 is field 3 packed: count the varints within the length, rewind, then
                    // store them after any existing ids.
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.conversationId == null ? 0 : this.conversationId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.conversationId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.conversationId = newArray;
                        // Restores the outer limit so the remaining fields of this message are
                        // still visible.
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        // readSInt32 undoes the zigzag step, so a wire value of 3 becomes -2.
                        this.topicId = input.readSInt32();
                        break;
                    }
                    // Tag 40 is field 5 as an int32 varint.
                    case 40: {
                        int value = input.readInt32();
                        // Values outside 0 to 2 are dropped without an error, and scope keeps
                        // whatever value it held before, 0 on a fresh instance.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.scope = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new WallSearchRequest.
         */
        public static WallSearchRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WallSearchRequest(), data);
        }

        /**
         * Stream variant starting from clear() defaults.
         */
        public static WallSearchRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new WallSearchRequest().mergeFrom(input);
        }
    }

    //message history
    public static final class HistoryMessage extends MessageNano {

        /**
         * Shared zero-length array, also used by HistoryUploadRequest and HistoryMessages as their
         * default messages value.
         */
        private static volatile HistoryMessage[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it once under the lazy-init lock.
         */
        public static HistoryMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 unsigned varint, written only when non-zero.
         */
        public long conversationId;
        /**
         * Field 2 nested message; null means absent, and repeated field-2 entries on parse merge
         * into one instance rather than replacing it.
         */
        public Protos.Envelope envelope;
        /**
         * Field 3; only true is written, so false and absent are identical on the wire.
         */
        public boolean read;
        /**
         * Field 4 using zigzag encoding.
         */
        public int topicId;
        /**
         * Field 6 as zigzag ints, written unpacked, read packed or unpacked, appended on merge.
         */
        public int[] unreadMessageIds;
        /**
         * Field 7 using the int32 encoding; mergeFrom stores only the wire values 0, 1 and 2.
         */
        public int mediaFlag; //0 unknown, 1 has no media, 2 has media
        /**
         * Field 8 unsigned varint; 0 is not written.
         */
        public long lastMessageTs;
        /**
         * Field 9, filtered on parse to 0, 1 or 2 in the same way as mediaFlag.
         */
        public int currentImportance;
        /**
         * Field 10 string, left out while empty.
         */
        public String topicTitle;
        /**
         * Field 11 unsigned 32-bit; an int with the top bit set is written as a five-byte varint
         * and read back as the same negative int.
         */
        public int totalReplies;

        /**
         * Constants for mediaFlag; writeTo does not check them, so any int stored by code is
         * written as is, but only these three values survive mergeFrom.
         */
        public interface MediaFlag {
            //mediaFlag
            public static final int UNKNOWN = 0;
            public static final int NO_MEDIA = 1;
            public static final int HAS_MEDIA = 2;
        }

        public HistoryMessage() {
            clear();
        }

        public HistoryMessage clear() {
            conversationId = 0L;
            // null rather than an empty Envelope, so field 2 stays out of the output until a
            // caller or a parse attaches one.
            envelope = null;
            read = false;
            topicId = 0;
            unreadMessageIds = WireFormatNano.EMPTY_INT_ARRAY;
            mediaFlag = 0;
            lastMessageTs = 0L;
            currentImportance = 0;
            topicTitle = "";
            totalReplies = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.conversationId != 0L) {
                output.writeUInt64(1, this.conversationId);
            }
            if (this.envelope != null) {
                // writeMessage emits tag 18, the envelope's length and its bytes.
                output.writeMessage(2, this.envelope);
            }
            if (this.read != false) {
                output.writeBool(3, this.read);
            }
            if (this.topicId != 0) {
                output.writeSInt32(4, this.topicId);
            }
            if (this.unreadMessageIds != null && this.unreadMessageIds.length > 0) {
                for (int i = 0; i < this.unreadMessageIds.length; i++) {
                    int element = this.unreadMessageIds[i];
                    // Each id gets its own tag 48 entry; the field is never written packed.
                    output.writeSInt32(6, element);
                }
            }
            if (this.mediaFlag != 0) {
                // Uses the int32 encoding that case 56 reads back and filters.
                output.writeInt32(7, this.mediaFlag);
            }
            if (this.lastMessageTs != 0L) {
                output.writeUInt64(8, this.lastMessageTs);
            }
            if (this.currentImportance != 0) {
                output.writeInt32(9, this.currentImportance);
            }
            if (!this.topicTitle.equals("")) {
                output.writeString(10, this.topicTitle);
            }
            if (this.totalReplies != 0) {
                // writeUInt32 writes the int's 32 bits as an unsigned varint, matching readUInt32
                // in case 88.
                output.writeUInt32(11, this.totalReplies);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conversationId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.conversationId);
            }
            if (this.envelope != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.envelope);
            }
            if (this.read != false) {
                // The bool always costs 2 bytes here: tag 24 plus one value byte.
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.read);
            }
            if (this.topicId != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(4, this.topicId);
            }
            if (this.unreadMessageIds != null && this.unreadMessageIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.unreadMessageIds.length; i++) {
                    int element = this.unreadMessageIds[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeSInt32SizeNoTag(element);
                }
                size += dataSize;
                // Tag 48 still fits in one byte, so one byte per id is added on top of the value
                // bytes.
                size += 1 * this.unreadMessageIds.length;
            }
            if (this.mediaFlag != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.mediaFlag);
            }
            if (this.lastMessageTs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(8, this.lastMessageTs);
            }
            if (this.currentImportance != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(9, this.currentImportance);
            }
            if (!this.topicTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.topicTitle);
            }
            if (this.totalReplies != 0) {
                // Must use the same unsigned encoding as writeTo, or an enclosing message's length
                // prefix would be wrong.
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, this.totalReplies);
            }
            return size;
        }

        @Override
        public HistoryMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 8 is field 1.
                    case 8: {
                        this.conversationId = input.readUInt64();
                        break;
                    }
                    case 18: {
                        // The envelope is created only on the first field-2 entry; later entries
                        // merge into it, so fields set by earlier entries stay unless a later
                        // entry overwrites them.
                        if (this.envelope == null) {
                            this.envelope = new Protos.Envelope();
                        }
                        input.readMessage(this.envelope);
                        break;
                    }
                    case 24: {
                        this.read = input.readBool();
                        break;
                    }
                    case 32: {
                        this.topicId = input.readSInt32();
                        break;
                    }
                    // Tag 48 is field 6 unpacked; a run of consecutive tags is appended to
                    // unreadMessageIds.
                    case 48: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 48);
                        int i = this.unreadMessageIds == null ? 0 : this.unreadMessageIds.length;
                        int[] newArray =
                                new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.unreadMessageIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readSInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readSInt32();
                        this.unreadMessageIds = newArray;
                        break;
                    }
                    // Tag 50 is field 6 packed: count the values inside the length, rewind, then
                    // store them after the existing ids.
                    case 50: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.unreadMessageIds == null ? 0 : this.unreadMessageIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.unreadMessageIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readSInt32();
                        }
                        this.unreadMessageIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 56 is field 7; a value such as 3 is skipped and mediaFlag keeps its
                    // previous value.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.mediaFlag = value;
                                break;
                        }
                        break;
                    }
                    case 64: {
                        this.lastMessageTs = input.readUInt64();
                        break;
                    }
                    // Tag 72 is field 9, with the same 0 to 2 filter as mediaFlag.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.currentImportance = value;
                                break;
                        }
                        break;
                    }
                    // Tag 82 is field 10, a length-delimited string.
                    case 82: {
                        this.topicTitle = input.readString();
                        break;
                    }
                    // Tag 88 is field 11 as a varint.
                    case 88: {
                        // readUInt32 returns the raw 32-bit pattern, so values above
                        // Integer.MAX_VALUE come back negative.
                        this.totalReplies = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new HistoryMessage.
         */
        public static HistoryMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HistoryMessage(), data);
        }

        /**
         * Stream variant; the nested envelope is created only when field 2 is present.
         */
        public static HistoryMessage parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new HistoryMessage().mergeFrom(input);
        }
    }

    //message history
    public static final class HistoryMessages extends MessageNano {

        /**
         * Shared zero-length array for this class.
         */
        private static volatile HistoryMessages[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it once under the lazy-init lock.
         */
        public static HistoryMessages[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryMessages[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 unsigned varint.
         */
        public long conversationId;
        /**
         * Field 2 using zigzag encoding.
         */
        public int topicId;
        /**
         * Field 3 repeated HistoryMessage, appended on merge.
         */
        public HistoryMessage[] messages;
        /**
         * Field 4 single HistoryMessage; repeated field-4 entries merge into the same instance.
         */
        public HistoryMessage topicHeader;
        /**
         * Field 5; only true is written.
         */
        public boolean lastPage;
        /**
         * Field 6 repeated unsigned 64-bit ids, written unpacked.
         */
        public long[] allConversationId;
        /**
         * Field 7; mergeFrom stores only the three values listed in MessagesScope.
         */
        public int scope;

        /**
         * Values for scope; the filter in case 56 accepts exactly these three.
         */
        public interface MessagesScope {
            public static final int CONVERSATION = 0;
            public static final int ALL_CASES = 1;
            public static final int MY_CASES = 2;
        }

        public HistoryMessages() {
            clear();
        }

        public HistoryMessages clear() {
            conversationId = 0L;
            topicId = 0;
            // Shared empty HistoryMessage array; merges allocate a new array, so the shared
            // instance is never written into.
            messages = HistoryMessage.emptyArray();
            // null keeps field 4 out of the output until a header is attached.
            topicHeader = null;
            lastPage = false;
            allConversationId = WireFormatNano.EMPTY_LONG_ARRAY;
            scope = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.conversationId != 0L) {
                output.writeUInt64(1, this.conversationId);
            }
            if (this.topicId != 0) {
                output.writeSInt32(2, this.topicId);
            }
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    HistoryMessage element = this.messages[i];
                    if (element != null) {
                        // Each non-null page entry becomes a tag 26 entry with its own length
                        // prefix.
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.topicHeader != null) {
                // The header is written after the page entries, under field 4.
                output.writeMessage(4, this.topicHeader);
            }
            if (this.lastPage != false) {
                output.writeBool(5, this.lastPage);
            }
            if (this.allConversationId != null && this.allConversationId.length > 0) {
                for (int i = 0; i < this.allConversationId.length; i++) {
                    // One tag 48 varint per id, unpacked.
                    output.writeUInt64(6, this.allConversationId[i]);
                }
            }
            if (this.scope != 0) {
                output.writeInt32(7, this.scope);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conversationId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.conversationId);
            }
            if (this.topicId != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(2, this.topicId);
            }
            if (this.messages != null && this.messages.length > 0) {
                for (int i = 0; i < this.messages.length; i++) {
                    HistoryMessage element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.topicHeader != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.topicHeader);
            }
            if (this.lastPage != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.lastPage);
            }
            if (this.allConversationId != null && this.allConversationId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.allConversationId.length; i++) {
                    long element = this.allConversationId[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt64SizeNoTag(element);
                }
                size += dataSize;
                // One tag byte per id; tag 48 is below 128 and so fits in one byte.
                size += 1 * this.allConversationId.length;
            }
            if (this.scope != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.scope);
            }
            return size;
        }

        @Override
        public HistoryMessages mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8: {
                        this.conversationId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.topicId = input.readSInt32();
                        break;
                    }
                    // Tag 26 is field 3 embedded messages; a run of n consecutive entries is read
                    // into n fresh HistoryMessage objects appended after the existing ones.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = this.messages == null ? 0 : this.messages.length;
                        HistoryMessage[] newArray =
                                new HistoryMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HistoryMessage();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 26 of the run; the final entry below is read
                            // without one.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new HistoryMessage();
                        input.readMessage(newArray[i]);
                        this.messages = newArray;
                        break;
                    }
                    // Tag 34 is field 4; the header is created once and later entries merge into
                    // it.
                    case 34: {
                        if (this.topicHeader == null) {
                            this.topicHeader = new HistoryMessage();
                        }
                        input.readMessage(this.topicHeader);
                        break;
                    }
                    // Tag 40 is field 5 bool.
                    case 40: {
                        this.lastPage = input.readBool();
                        break;
                    }
                    // Tag 48 is field 6 unpacked unsigned 64-bit ids.
                    case 48: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 48);
                        int i = this.allConversationId == null ? 0 : this.allConversationId.length;
                        long[] newArray =
                                new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.allConversationId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        this.allConversationId = newArray;
                        break;
                    }
                    // Tag 50 is field 6 packed; the values are counted first, then stored after
                    // any existing ids.
                    case 50: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.allConversationId == null ? 0 : this.allConversationId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.allConversationId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        this.allConversationId = newArray;
                        // Restores the outer limit so fields after the packed block are still
                        // read.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 56 is field 7; values outside 0 to 2 leave scope unchanged.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.scope = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new HistoryMessages.
         */
        public static HistoryMessages parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HistoryMessages(), data);
        }

        /**
         * Stream variant starting from clear() defaults.
         */
        public static HistoryMessages parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new HistoryMessages().mergeFrom(input);
        }
    }

    //last message in all conversation of a user history
    public static final class ConversationList extends MessageNano {

        /**
         * Shared zero-length array for this class.
         */
        private static volatile ConversationList[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it once under the lazy-init lock.
         */
        public static ConversationList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConversationList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 repeated Conversation entries, appended on merge.
         */
        public Conversation[] conversations;

        public ConversationList() {
            clear();
        }

        public ConversationList clear() {
            // Shared empty Conversation array; merges allocate a new array instead of writing into
            // it.
            conversations = Conversation.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.conversations != null && this.conversations.length > 0) {
                for (int i = 0; i < this.conversations.length; i++) {
                    Conversation element = this.conversations[i];
                    if (element != null) {
                        // Each non-null conversation becomes its own tag 10 entry with a length
                        // prefix.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conversations != null && this.conversations.length > 0) {
                for (int i = 0; i < this.conversations.length; i++) {
                    Conversation element = this.conversations[i];
                    if (element != null) {
                        // Counts tag, length and body for each non-null conversation, matching
                        // writeTo.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ConversationList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Tag 10 is field 1 embedded Conversation; the run is counted, the array grown
                    // once, and each element read into a fresh instance.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.conversations == null ? 0 : this.conversations.length;
                        Conversation[] newArray =
                                new Conversation[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.conversations, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Conversation();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 10 of the run; the last element is read after
                            // the loop without one.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Conversation();
                        input.readMessage(newArray[i]);
                        this.conversations = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new ConversationList.
         */
        public static ConversationList parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConversationList(), data);
        }

        /**
         * Stream variant; conversations starts empty and the parsed runs are appended.
         */
        public static ConversationList parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ConversationList().mergeFrom(input);
        }

        /**
         * One summary entry: a conversation id, its last HistoryMessage, an unread count and a map
         * from topic id to HistoryMessage, stored as repeated map entries under field 4.
         */
        public static final class Conversation extends MessageNano {

            /**
             * Shared zero-length array, used as the default of ConversationList.conversations.
             */
            private static volatile Conversation[] _emptyArray;

            public static Conversation[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Conversation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Field 1 unsigned varint.
             */
            public long conversationId;
            /**
             * Field 2 nested HistoryMessage, merged in place on repeated entries.
             */
            public HistoryMessage lastMessage;
            /**
             * Field 3 unsigned 32-bit count; 0 is not written.
             */
            public int unreadCount;
            /**
             * Field 4 map keyed by sint32; each entry is encoded on the wire as a small message
             * holding key and value.
             */
            public Map<Integer, HistoryMessage> topics;

            public Conversation() {
                clear();
            }

            public Conversation clear() {
                conversationId = 0L;
                lastMessage = null;
                unreadCount = 0;
                // null rather than an empty map; writeTo and computeSerializedSize skip a null
                // map, and the first parsed entry creates one through the map factory.
                topics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.conversationId != 0L) {
                    output.writeUInt64(1, this.conversationId);
                }
                if (this.lastMessage != null) {
                    output.writeMessage(2, this.lastMessage);
                }
                if (this.unreadCount != 0) {
                    output.writeUInt32(3, this.unreadCount);
                }
                if (this.topics != null) {
                    // Writes each map entry as a field-4 embedded message with an sint32 key
                    // (descriptor type 17) and a message value (type 11).
                    InternalNano.serializeMapField(
                            output, this.topics,
                            4, 17,
                            11);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationId != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeUInt64Size(1, this.conversationId);
                }
                if (this.lastMessage != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, this.lastMessage);
                }
                if (this.unreadCount != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(3, this.unreadCount);
                }
                if (this.topics != null) {
                    // Uses the same field number and types as writeTo so the computed size matches
                    // the written bytes.
                    size += InternalNano.computeMapFieldSize(
                            this.topics, 4, 17, 11);
                }
                return size;
            }

            @Override
            public Conversation mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                // Fetched once per mergeFrom call and passed to every map-entry merge; the factory
                // supplies the map when topics is still null.
                MapFactories.MapFactory _mapFactory = MapFactories.getMapFactory();
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;

                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }

                        case 8: {
                            this.conversationId = input.readUInt64();
                            break;
                        }
                        case 18: {
                            if (this.lastMessage == null) {
                                this.lastMessage = new HistoryMessage();
                            }
                            input.readMessage(this.lastMessage);
                            break;
                        }
                        case 24: {
                            this.unreadCount = input.readUInt32();
                            break;
                        }
                        // Tag 34 is field 4, one map entry; inside it the key arrives under tag 8
                        // (field 1, varint) and the value under tag 18 (field 2,
                        // length-delimited).
                        case 34: {
                            // Each entry gets a fresh HistoryMessage to read its value into, so no
                            // two entries share a value object, and the entry is put into the map
                            // under its key, replacing any earlier value for that key.
                            this.topics
                                    = InternalNano.mergeMapEntry(
                                    input, this.topics, _mapFactory,
                                    17,
                                    11,
                                    new HistoryMessage(),
                                    8,
                                    18);
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a whole byte array into a new Conversation.
             */
            public static Conversation parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Conversation(), data);
            }

            /**
             * Stream variant; topics stays null unless at least one field-4 entry is present.
             */
            public static Conversation parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Conversation().mergeFrom(input);
            }
        }
    }

}
