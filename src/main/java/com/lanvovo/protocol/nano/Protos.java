/*
 * Holds protocol buffer nano message types that turn public fields into wire-format bytes and
 * back. In each class, writeTo and computeSerializedSize must visit the same fields under the same
 * conditions and in the same order. mergeFrom reads tags until the input or its current length
 * limit ends. Outer classes with no fields only enclose request and response types. Nested
 * messages are framed by writeMessage using each child's cached size, so a parent's size must be
 * computed after the last change to any child and before writeTo. Fields at their zero or empty
 * default are never written, so absent and default read back alike.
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
 * Nano forms of the Protos messages that the nano users read and write, written in the form of the
 * other classes in this package with the fields those users name; the field numbers are those of
 * src/main/proto.
 */
public interface Protos {
    /**
     * Ack carries msgId as int32 field 1, ts as int64 field 2, timeoutMs as int32 field 3 and
     * userAnalyticListData as bytes field 4. mergeFrom recognises them by the tags 8, 16, 24 and
     * 34: each tag is the field number shifted left three bits plus the wire type, which is 0 for
     * varints and 2 for length-delimited data.
     */
    public static final class Ack extends MessageNano {
        /**
         * Shared zero-length Ack array, created on first use. It is volatile so that a thread
         * reading a non-null reference also sees the finished array.
         */
        private static volatile Ack[] _emptyArray;

        /**
         * Double-checked lazy creation. The unsynchronized first read keeps the common path
         * lock-free, and the second check inside the library-wide lock stops two racing threads
         * from each installing a different array. Callers may keep the result, because a
         * zero-length array can never change.
         */
        public static Ack[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Ack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int msgId;
        public long ts;
        public int timeoutMs;
        /**
         * Starts as the library's shared empty array rather than null. writeTo compares by
         * content, so any zero-length array counts as absent and is not written.
         */
        public byte[] userAnalyticListData;

        /**
         * Runs clear so that every field starts at its default. Without it, userAnalyticListData
         * would be null and the Arrays.equals check in writeTo would hand a null array to
         * writeBytes.
         */
        public Ack() {
            clear();
        }

        /**
         * Puts every field back to the value that writeTo treats as absent. It sets cachedSize to
         * -1, which MessageNano reads as not yet computed, so a reused instance cannot report a
         * stale size. Returns this so a reset can be chained with mergeFrom.
         */
        public Ack clear() {
            msgId = 0;
            ts = 0L;
            timeoutMs = 0;
            userAnalyticListData = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-default fields, in ascending field number. For msgId 7 with everything
         * else zero, the output is just the two bytes 08 07: tag 8, then the varint 7. A negative
         * msgId is written as a ten-byte sign-extended varint.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgId != 0) {
                output.writeInt32(1, msgId);
            }
            if (ts != 0) {
                output.writeInt64(2, ts);
            }
            if (timeoutMs != 0) {
                output.writeInt32(3, timeoutMs);
            }
            if (!Arrays.equals(userAnalyticListData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, userAnalyticListData);
            }
            // Called after the fields. For a plain MessageNano subclass the base contributes no
            // bytes, so the checks above are the whole output.
            super.writeTo(output);
        }

        /**
         * Must add up exactly the bytes that writeTo emits, field by field and under the same
         * conditions. If a field is added to one method but not the other, callers size their
         * buffer wrongly. Example: msgId 300 costs 1 tag byte plus 2 varint bytes, 3 in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, msgId);
            }
            if (ts != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, ts);
            }
            if (timeoutMs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, timeoutMs);
            }
            // A 16-byte userAnalyticListData adds 18: one tag byte, one length byte and the 16
            // data bytes. A 200-byte array needs a two-byte length and adds 203.
            if (!Arrays.equals(userAnalyticListData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, userAnalyticListData);
            }
            return size;
        }

        /**
         * Reads tag after tag until readTag returns 0, which happens at the end of the buffer or
         * at the limit set by an enclosing readMessage. A field seen twice keeps its last value,
         * so merging a second Ack into this one overwrites scalars rather than combining them.
         */
        @Override
        public Ack mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped and their data discarded, since this class has
                    // nowhere to keep them; a later writeTo will not reproduce them.
                    // parseUnknownField returns false only for an end-group tag, which also ends
                    // this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 as a varint. readInt32 keeps the low 32 bits, so a ten-byte
                    // negative value written by writeInt32 reads back as the same int.
                    case 8:
                        msgId = input.readInt32();
                        break;
                    // Tag 16 is field 2. Any 64-bit value is accepted, including negatives that
                    // took ten bytes on the wire.
                    case 16:
                        ts = input.readInt64();
                        break;
                    case 24:
                        timeoutMs = input.readInt32();
                        break;
                    // Tag 34 is field 4, length-delimited. readBytes returns an array of exactly
                    // the stated length, which replaces any earlier value.
                    case 34:
                        userAnalyticListData = input.readBytes();
                        break;
                }
            }
        }

        /**
         * Parses a whole array as one Ack through the library helper. The helper also requires
         * that parsing stopped at the true end rather than at an end-group tag, and reports
         * malformed data as InvalidProtocolBufferNanoException.
         */
        public static Ack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ack(), data);
        }

        /**
         * Consumes the stream up to its end or current limit. A buffer holding several messages
         * back to back would therefore be merged into one Ack.
         */
        public static Ack parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ack().mergeFrom(input);
        }
    }

    /**
     * AddressBook has no fields of its own. It writes zero bytes, skips every field it reads, and
     * only encloses Request.
     */
    public static final class AddressBook extends MessageNano {
        private static volatile AddressBook[] _emptyArray;

        public static AddressBook[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddressBook[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Request carries a list of 64-bit contact hashes as repeated int64 field 1. writeTo emits
         * them unpacked, one tag 8 per element, while mergeFrom accepts both that form and the
         * packed form under tag 10.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

            /**
             * Returns one shared zero-length Request array. Any code that needs an empty Request[]
             * can use it without allocating.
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
             * Never null after clear unless a caller assigns null, which writeTo and mergeFrom
             * both accept. mergeFrom only ever replaces the array with a longer one, so hashes
             * arrive in wire order after any that were already held.
             */
            public long[] contactHashes;

            public Request() {
                clear();
            }

            /**
             * Assigns the library's shared empty long array. mergeFrom never writes into it,
             * because it always allocates a fresh array before adding elements.
             */
            public Request clear() {
                contactHashes = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * The hashes 1, 2 and 3 are written as 08 01 08 02 08 03, six bytes. A zero hash is
             * still written, because repeated elements get no default check, unlike singular
             * fields.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (contactHashes != null && contactHashes.length > 0) {
                    for (int i = 0; i < contactHashes.length; i++) {
                        long element = contactHashes[i];
                        output.writeInt64(1, element);
                    }
                }
                super.writeTo(output);
            }

            /**
             * Adds one tag byte plus the varint length for each element, matching the loop in
             * writeTo. A negative hash costs 11 bytes, because the int64 varint of a negative
             * value takes ten bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (contactHashes != null && contactHashes.length > 0) {
                    for (int i = 0; i < contactHashes.length; i++) {
                        long element = contactHashes[i];
                        size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                    }
                }
                return size;
            }

            /**
             * Both list encodings may appear in one input, even interleaved. Each block is
             * appended in the order it arrives, so the final array preserves wire order across
             * them.
             */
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
                        // Unpacked run. getRepeatedFieldArrayLength counts this element plus every
                        // directly following tag 8 and then rewinds, so the new array is sized
                        // once. For three consecutive elements, arrayLength is 3; a fourth element
                        // that arrives after some other field starts a new run and a second
                        // append.
                        case 8: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                            // Existing elements are kept and the new ones added after them. A
                            // message merged twice therefore holds both lists.
                            int i = contactHashes == null ? 0 : contactHashes.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(contactHashes, 0, newArray, 0, i);
                            }
                            // Each pass reads a value and then consumes the next tag 8, which the
                            // count guarantees is there. The last value is read outside the loop
                            // without consuming a tag, because the outer while reads the following
                            // tag itself.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }
                            // After the loop, i equals newArray.length - 1, so this fills the
                            // final slot. With arrayLength 1 the loop body never runs and this is
                            // the only read.
                            newArray[i] = input.readInt64();
                            contactHashes = newArray;
                            break;
                        }
                        // Packed form, tag 10: a varint byte length followed by back-to-back
                        // varints. The values are first read only to count them, then the position
                        // is rewound so that a second pass can store them into an array of exact
                        // size. For 0A 03 01 96 01 the length is 3 and the block holds two values,
                        // 1 and 150.
                        case 10: {
                            int length = input.readRawVarint32();
                            // pushLimit makes getBytesUntilLimit reach zero at the end of this
                            // block. It returns the previous limit, which popLimit restores once
                            // the block has been consumed.
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength++;
                            }
                            // Rewinding to startPos means the counting reads leave nothing behind.
                            // The storing loop then sees the same bytes from the start of the
                            // block.
                            input.rewindToPosition(startPos);
                            int i = contactHashes == null ? 0 : contactHashes.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(contactHashes, 0, newArray, 0, i);
                            }
                            // Unlike the unpacked branch, no tag sits between packed elements, so
                            // every slot is read in one plain loop.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readInt64();
                            }
                            contactHashes = newArray;
                            // The saved limit is restored only after the last element has been
                            // read. Restoring it earlier would let reads run past the packed
                            // block.
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }

            /**
             * Turns a whole byte array into one Request, accepting the hash list in packed form,
             * unpacked form, or both.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            /**
             * Reads to the end of the stream or to its current limit, with no check on how parsing
             * stopped.
             */
            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }


        /**
         * Constructor and clear only reset cachedSize, because AddressBook has no fields to
         * default.
         */
        public AddressBook() {
            clear();
        }

        public AddressBook clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Contributes no field bytes, so an AddressBook always serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Always returns the base size, which for this field-less class is zero.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Reads and discards every field until the end or an end-group tag. Data sent under any
         * field number is lost if the instance is written again.
         */
        @Override
        public AddressBook mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Accepts any well-formed input, since every field is skipped.
         */
        public static AddressBook parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddressBook(), data);
        }

        public static AddressBook parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddressBook().mergeFrom(input);
        }
    }

    /**
     * Encloses Request and its nested ReadMessage. Like AddressBook, it writes and keeps nothing
     * itself.
     */
    public static final class BatchRead extends MessageNano {
        private static volatile BatchRead[] _emptyArray;

        public static BatchRead[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchRead[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Request holds a repeated ReadMessage under field 1. Each element is written as tag 10, a
         * length varint and the nested bytes.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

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
             * ReadMessage identifies one message by senderId and groupId as int64 fields 1 and 2,
             * and by msgId and topicId as int32 fields 3 and 4, read from the tags 8, 16, 24 and
             * 32.
             */
            public static final class ReadMessage extends MessageNano {
                private static volatile ReadMessage[] _emptyArray;

                /**
                 * Request.clear assigns this very array, so every fresh Request shares the same
                 * zero-length instance until mergeFrom replaces it.
                 */
                public static ReadMessage[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ReadMessage[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public long senderId;
                public long groupId;
                public int msgId;
                public int topicId;

                public ReadMessage() {
                    clear();
                }

                public ReadMessage clear() {
                    senderId = 0L;
                    groupId = 0L;
                    msgId = 0;
                    topicId = 0;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * A field that is zero is left out. A ReadMessage with all four fields zero
                 * serializes to no bytes, yet still appears in its parent as a two-byte entry: the
                 * tag and a zero length.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (senderId != 0) {
                        output.writeInt64(1, senderId);
                    }
                    if (groupId != 0) {
                        output.writeInt64(2, groupId);
                    }
                    if (msgId != 0) {
                        output.writeInt32(3, msgId);
                    }
                    if (topicId != 0) {
                        output.writeInt32(4, topicId);
                    }
                    super.writeTo(output);
                }

                /**
                 * senderId 5 and topicId 2 give 2 + 2 = 4 bytes. A senderId of 2^35 needs 6 varint
                 * bytes, and a negative long needs 10.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (senderId != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(1, senderId);
                    }
                    if (groupId != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(2, groupId);
                    }
                    if (msgId != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(3, msgId);
                    }
                    if (topicId != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(4, topicId);
                    }
                    return size;
                }

                /**
                 * Overwrites each field it meets. When called through the parent's readMessage,
                 * tag 0 marks the end of this element's length-limited slice, not the end of the
                 * whole buffer.
                 */
                @Override
                public ReadMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                                senderId = input.readInt64();
                                break;
                            case 16:
                                groupId = input.readInt64();
                                break;
                            case 24:
                                msgId = input.readInt32();
                                break;
                            case 32:
                                topicId = input.readInt32();
                                break;
                        }
                    }
                }

                /**
                 * Parses a standalone ReadMessage. Inside Request, elements are read through
                 * readMessage instead.
                 */
                public static ReadMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new ReadMessage(), data);
                }

                public static ReadMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new ReadMessage().mergeFrom(input);
                }
            }

            /**
             * Null entries are allowed. Both writeTo and computeSerializedSize skip them, so they
             * vanish on the wire and a parsed copy holds only non-null elements.
             */
            public Protos.BatchRead.Request.ReadMessage[] read;

            public Request() {
                clear();
            }

            /**
             * Replaces the list with the shared empty ReadMessage array. The old array and its
             * elements are left untouched for any caller still holding them.
             */
            public Request clear() {
                read = Protos.BatchRead.Request.ReadMessage.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Each non-null element goes out as its own field 1 entry. writeMessage writes the
             * element's cached size as the length prefix, so computeSerializedSize on this Request
             * must run after the last change to any element.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (read != null && read.length > 0) {
                    for (int i = 0; i < read.length; i++) {
                        Protos.BatchRead.Request.ReadMessage element = read[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Sums computeMessageSize for each non-null element: one tag byte, the varint of the
             * element size, and the element itself. For an element of 4 bytes that is 6. The call
             * also stores each element's size for writeTo to use.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (read != null && read.length > 0) {
                    for (int i = 0; i < read.length; i++) {
                        Protos.BatchRead.Request.ReadMessage element = read[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            /**
             * Only tag 10 is recognised. A ReadMessage list split into several runs by other tags
             * is appended run by run.
             */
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
                        // Repeated message run under tag 10. After the consecutive entries are
                        // counted, each new ReadMessage is filled by readMessage, which confines
                        // reading to that entry's length, and then the next tag 10 is consumed.
                        // The last entry skips that step because the outer loop reads the
                        // following tag.
                        case 10: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = read == null ? 0 : read.length;
                            Protos.BatchRead.Request.ReadMessage[] newArray = new Protos.BatchRead.Request.ReadMessage[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(read, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                // A fresh instance per entry, so entries never share state. The
                                // earlier elements copied in above keep their own objects.
                                newArray[i] = new Protos.BatchRead.Request.ReadMessage();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Fills the last counted slot. Its tag was already read, either by the
                            // outer loop or by the final readTag inside the loop.
                            newArray[i] = new Protos.BatchRead.Request.ReadMessage();
                            input.readMessage(newArray[i]);
                            read = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Whole-array parse of a Request and all its ReadMessage entries.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }


        /**
         * BatchRead keeps no state beyond cachedSize. Its constructor, clear, writeTo and size
         * only cover that.
         */
        public BatchRead() {
            clear();
        }

        public BatchRead clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field. Parsing a BatchRead from a Request's bytes would discard the whole
         * list.
         */
        @Override
        public BatchRead mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static BatchRead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchRead(), data);
        }

        public static BatchRead parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchRead().mergeFrom(input);
        }
    }

    /**
     * BooleanValue wraps one bool as field 1, tag 8. Only true is written, as the two bytes 08 01;
     * false writes nothing, so a parsed empty buffer and an explicit false cannot be told apart.
     */
    public static final class BooleanValue extends MessageNano {
        private static volatile BooleanValue[] _emptyArray;

        public static BooleanValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BooleanValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean value;

        public BooleanValue() {
            clear();
        }

        public BooleanValue clear() {
            // false is both the default and the value left out on write. clear therefore yields an
            // instance that serializes to zero bytes.
            value = false;
            cachedSize = -1;
            return this;
        }

        /**
         * One of the smallest encodings in this file: at most two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value) {
                output.writeBool(1, value);
            }
            super.writeTo(output);
        }

        /**
         * computeBoolSize(1, true) is 2, one tag byte and one value byte. Otherwise the size stays
         * at the base zero.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, value);
            }
            return size;
        }

        @Override
        public BooleanValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // readBool treats any nonzero varint as true. A value of 2 on the wire still
                    // reads as true and is written back as 1.
                    case 8:
                        value = input.readBool();
                        break;
                }
            }
        }

        /**
         * An empty array parses to false, the same result as an array holding 08 00.
         */
        public static BooleanValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BooleanValue(), data);
        }

        public static BooleanValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BooleanValue().mergeFrom(input);
        }
    }

    /**
     * Encloses ModifyFeatureRequest, Request and Response. It has no fields, so its own encoding
     * is empty.
     */
    public static final class Bootstrap extends MessageNano {
        private static volatile Bootstrap[] _emptyArray;

        public static Bootstrap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bootstrap[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * ModifyFeatureRequest pairs a string name, field 1 with tag 10, with an int32 value,
         * field 2 with tag 16.
         */
        public static final class ModifyFeatureRequest extends MessageNano {
            private static volatile ModifyFeatureRequest[] _emptyArray;

            public static ModifyFeatureRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ModifyFeatureRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Must not be null when writing or sizing, because both call equals on it. The
             * constructor and clear set it to the empty string.
             */
            public String name;
            public int value;

            public ModifyFeatureRequest() {
                clear();
            }

            public ModifyFeatureRequest clear() {
                name = "";
                value = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * name "ab" with value 1 is written as 0A 02 61 62 10 01, six bytes. An empty name is
             * left out entirely, and so is a value of 0.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!name.equals("")) {
                    output.writeString(1, name);
                }
                if (value != 0) {
                    output.writeInt32(2, value);
                }
                super.writeTo(output);
            }

            /**
             * String size counts UTF-8 bytes, not chars. A one-character name outside ASCII, such
             * as é, costs the tag, a length of 2 and two bytes, 4 in total.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, value);
                }
                return size;
            }

            /**
             * A later field 1 entry replaces the name and a later field 2 entry replaces the
             * value; everything else is skipped.
             */
            @Override
            public ModifyFeatureRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            value = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * Whole-array parse with the library's end-of-input check.
             */
            public static ModifyFeatureRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ModifyFeatureRequest(), data);
            }

            public static ModifyFeatureRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ModifyFeatureRequest().mergeFrom(input);
            }
        }

        /**
         * Request carries the client description: clientType and buildNumber as int32 fields 1 and
         * 2; appVersion, osVersion and phoneModel as strings 3 to 5; and clientTs as int64 field
         * 6.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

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

            public int clientType;
            public int buildNumber;
            /**
             * appVersion, osVersion and phoneModel each default to the empty string and must stay
             * non-null for writeTo and computeSerializedSize.
             */
            public String appVersion;
            public String osVersion;
            public String phoneModel;
            /**
             * Written as a plain int64 varint. Any long fits, and negative values take ten bytes.
             */
            public long clientTs;

            public Request() {
                clear();
            }

            public Request clear() {
                clientType = 0;
                buildNumber = 0;
                appVersion = "";
                osVersion = "";
                phoneModel = "";
                clientTs = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes the set fields in field-number order. The bytes for a given set of values are
             * therefore always the same sequence, whatever order the fields were assigned in.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (clientType != 0) {
                    output.writeInt32(1, clientType);
                }
                if (buildNumber != 0) {
                    output.writeInt32(2, buildNumber);
                }
                if (!appVersion.equals("")) {
                    output.writeString(3, appVersion);
                }
                if (!osVersion.equals("")) {
                    output.writeString(4, osVersion);
                }
                if (!phoneModel.equals("")) {
                    output.writeString(5, phoneModel);
                }
                if (clientTs != 0) {
                    output.writeInt64(6, clientTs);
                }
                super.writeTo(output);
            }

            /**
             * Mirrors writeTo. A clientTs around 10^12 needs six varint bytes, because it lies
             * between 2^35 and 2^42, so it adds 7 with its tag.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (clientType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, clientType);
                }
                if (buildNumber != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, buildNumber);
                }
                if (!appVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, appVersion);
                }
                if (!osVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, osVersion);
                }
                if (!phoneModel.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, phoneModel);
                }
                if (clientTs != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(6, clientTs);
                }
                return size;
            }

            /**
             * Tags 26, 34 and 42 are fields 3, 4 and 5 in length-delimited form. Tag 48 is field 6
             * as a varint.
             */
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
                        case 8:
                            clientType = input.readInt32();
                            break;
                        case 16:
                            buildNumber = input.readInt32();
                            break;
                        case 26:
                            appVersion = input.readString();
                            break;
                        case 34:
                            osVersion = input.readString();
                            break;
                        case 42:
                            phoneModel = input.readString();
                            break;
                        // Tag 48 is 6 << 3 with wire type 0, read as a signed 64-bit varint.
                        case 48:
                            clientTs = input.readInt64();
                            break;
                    }
                }
            }

            /**
             * Parses a complete Request, rejecting input that ends inside a field.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * Response nests Features, ProfessionItem and SecurityPolicy. Its own fields use numbers
         * 1, 3, 5, 7, 8, 9 and 10; any other number, such as 2, 4 or 6, falls to the default
         * branch and is dropped.
         */
        public static final class Response extends MessageNano {
            private static volatile Response[] _emptyArray;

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

            /**
             * Features has no fields. Parsing skips whatever it contains and writing produces
             * nothing, so only its presence inside Response is carried.
             */
            public static final class Features extends MessageNano {
                private static volatile Features[] _emptyArray;

                public static Features[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Features[0];
                            }
                        }
                    }
                    return _emptyArray;
                }


                /**
                 * Constructor and clear only mark the size as not computed, since there is nothing
                 * else to reset.
                 */
                public Features() {
                    clear();
                }

                public Features clear() {
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    return size;
                }

                /**
                 * Every nested field is discarded. Even a non-empty features entry from the wire
                 * becomes an empty instance.
                 */
                @Override
                public Features mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

                public static Features parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Features(), data);
                }

                public static Features parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Features().mergeFrom(input);
                }
            }

            /**
             * ProfessionItem holds a single title string as field 1, tag 10, written only when
             * non-empty.
             */
            public static final class ProfessionItem extends MessageNano {
                private static volatile ProfessionItem[] _emptyArray;

                public static ProfessionItem[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ProfessionItem[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public String title;

                public ProfessionItem() {
                    clear();
                }

                public ProfessionItem clear() {
                    title = "";
                    cachedSize = -1;
                    return this;
                }

                /**
                 * A title of n ASCII characters, with n below 128, costs n + 2 bytes: tag, one
                 * length byte and the text.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!title.equals("")) {
                        output.writeString(1, title);
                    }
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!title.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, title);
                    }
                    return size;
                }

                /**
                 * Tag 10 replaces the title; every other tag is skipped.
                 */
                @Override
                public ProfessionItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        }
                    }
                }

                public static ProfessionItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new ProfessionItem(), data);
                }

                public static ProfessionItem parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new ProfessionItem().mergeFrom(input);
                }
            }

            /**
             * SecurityPolicy, like Features, has no fields. A non-null instance in Response still
             * costs two bytes on the wire: tag 74 and length 0.
             */
            public static final class SecurityPolicy extends MessageNano {
                private static volatile SecurityPolicy[] _emptyArray;

                public static SecurityPolicy[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new SecurityPolicy[0];
                            }
                        }
                    }
                    return _emptyArray;
                }


                public SecurityPolicy() {
                    clear();
                }

                public SecurityPolicy clear() {
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    return size;
                }

                /**
                 * Discards all content, so a SecurityPolicy read from the wire always reserializes
                 * as empty.
                 */
                @Override
                public SecurityPolicy mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

                public static SecurityPolicy parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new SecurityPolicy(), data);
                }

                public static SecurityPolicy parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new SecurityPolicy().mergeFrom(input);
                }
            }

            /**
             * updateStatus is written as field 1, tag 8, and only when nonzero.
             */
            public int updateStatus;
            /**
             * updateMessage is field 3 and currentEmail field 7; both must be non-null when
             * writing and default to the empty string.
             */
            public String updateMessage;
            /**
             * serverTs and clientTs are int64 fields 5 and 8. A zero timestamp is
             * indistinguishable from a missing one after parsing.
             */
            public long serverTs;
            public String currentEmail;
            public long clientTs;
            /**
             * securityPolicy and features start as null and are written only when set. Null stands
             * for absent and an instance for present, even an empty one.
             */
            public Protos.Bootstrap.Response.SecurityPolicy securityPolicy;
            public Protos.Bootstrap.Response.Features features;

            public Response() {
                clear();
            }

            /**
             * Drops the child references rather than clearing the children, so any object a caller
             * still holds keeps its contents.
             */
            public Response clear() {
                updateStatus = 0;
                updateMessage = "";
                serverTs = 0L;
                currentEmail = "";
                clientTs = 0L;
                securityPolicy = null;
                features = null;
                cachedSize = -1;
                return this;
            }

            /**
             * A Response with only features set serializes to 52 00: tag 82 for field 10 as a
             * length-delimited entry, followed by a zero length.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (updateStatus != 0) {
                    output.writeInt32(1, updateStatus);
                }
                if (!updateMessage.equals("")) {
                    output.writeString(3, updateMessage);
                }
                if (serverTs != 0) {
                    output.writeInt64(5, serverTs);
                }
                if (!currentEmail.equals("")) {
                    output.writeString(7, currentEmail);
                }
                if (clientTs != 0) {
                    output.writeInt64(8, clientTs);
                }
                if (securityPolicy != null) {
                    output.writeMessage(9, securityPolicy);
                }
                if (features != null) {
                    output.writeMessage(10, features);
                }
                super.writeTo(output);
            }

            /**
             * The size of a nested message is the tag, a varint of the child's size, and the
             * child's bytes. computeMessageSize also stores the child's size in its cache, which
             * writeMessage in writeTo then relies on.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (updateStatus != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, updateStatus);
                }
                if (!updateMessage.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, updateMessage);
                }
                if (serverTs != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, serverTs);
                }
                if (!currentEmail.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, currentEmail);
                }
                if (clientTs != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(8, clientTs);
                }
                if (securityPolicy != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, securityPolicy);
                }
                if (features != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, features);
                }
                return size;
            }

            /**
             * Scalars are replaced by their latest occurrence. Repeated occurrences of tags 74 and
             * 82 are merged into the same child instance.
             */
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
                        case 8:
                            updateStatus = input.readInt32();
                            break;
                        case 26:
                            updateMessage = input.readString();
                            break;
                        case 40:
                            serverTs = input.readInt64();
                            break;
                        case 58:
                            currentEmail = input.readString();
                            break;
                        case 64:
                            clientTs = input.readInt64();
                            break;
                        // Creating the child only when absent means a second field 9 entry merges
                        // into the first instead of replacing it. Because SecurityPolicy keeps
                        // nothing, the result is one empty instance either way.
                        case 74:
                            if (securityPolicy == null) {
                                securityPolicy = new Protos.Bootstrap.Response.SecurityPolicy();
                            }
                            input.readMessage(securityPolicy);
                            break;
                        // Tag 82 is field 10, length-delimited. readMessage reads the length,
                        // limits the input to it and runs Features.mergeFrom inside that slice.
                        case 82:
                            if (features == null) {
                                features = new Protos.Bootstrap.Response.Features();
                            }
                            input.readMessage(features);
                            break;
                    }
                }
            }

            /**
             * Whole-array parse; a Response missing every field is valid and comes back with all
             * defaults and null children.
             */
            public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Response(), data);
            }

            public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Response().mergeFrom(input);
            }
        }


        /**
         * Bootstrap itself only resets cachedSize; all content lives in the nested types.
         */
        public Bootstrap() {
            clear();
        }

        public Bootstrap clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips all fields. A Request or Response encoding parsed as Bootstrap loses every value.
         */
        @Override
        public Bootstrap mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Bootstrap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bootstrap(), data);
        }

        public static Bootstrap parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bootstrap().mergeFrom(input);
        }
    }

    /**
     * Encloses SessionKeyExchange and SessionList; it writes nothing itself.
     */
    public static final class Cloud extends MessageNano {
        private static volatile Cloud[] _emptyArray;

        public static Cloud[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Cloud[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * SessionKeyExchange carries sessionId as string field 1, key as bytes field 2, keyring as
         * a nested KeyRing in field 3, and userId as int64 field 4.
         */
        public static final class SessionKeyExchange extends MessageNano {
            private static volatile SessionKeyExchange[] _emptyArray;

            public static SessionKeyExchange[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SessionKeyExchange[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String sessionId;
            /**
             * Defaults to the shared empty bytes. Any zero-length array is left out of the
             * encoding, and the array is stored as given, without any check on its length.
             */
            public byte[] key;
            /**
             * Null means no keyring. When present, its whole PrivateKey list is written inside
             * this field as one length-prefixed block.
             */
            public Protos.KeyRing keyring;
            public long userId;

            public SessionKeyExchange() {
                clear();
            }

            /**
             * Resets all four fields, nulling keyring rather than clearing the KeyRing it pointed
             * to.
             */
            public SessionKeyExchange clear() {
                sessionId = "";
                key = WireFormatNano.EMPTY_BYTES;
                keyring = null;
                userId = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes in field order. With only userId 9 set, the output is 20 09: tag 32, then the
             * varint.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!sessionId.equals("")) {
                    output.writeString(1, sessionId);
                }
                if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, key);
                }
                if (keyring != null) {
                    output.writeMessage(3, keyring);
                }
                if (userId != 0) {
                    output.writeInt64(4, userId);
                }
                super.writeTo(output);
            }

            /**
             * keyring is sized through computeMessageSize, which also refreshes the cached sizes
             * inside it, so writeTo frames the KeyRing and each PrivateKey with current lengths.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!sessionId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
                }
                if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, key);
                }
                if (keyring != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, keyring);
                }
                if (userId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, userId);
                }
                return size;
            }

            /**
             * A second field 3 entry merges into the existing KeyRing, so the privateKey lists of
             * both entries are concatenated. A second field 2 entry replaces key outright.
             */
            @Override
            public SessionKeyExchange mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            key = input.readBytes();
                            break;
                        // Tag 26 is field 3, length-delimited; the KeyRing is created on first
                        // sight.
                        case 26:
                            if (keyring == null) {
                                keyring = new Protos.KeyRing();
                            }
                            input.readMessage(keyring);
                            break;
                        case 32:
                            userId = input.readInt64();
                            break;
                    }
                }
            }

            /**
             * Parses one SessionKeyExchange from a complete array.
             */
            public static SessionKeyExchange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SessionKeyExchange(), data);
            }

            public static SessionKeyExchange parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SessionKeyExchange().mergeFrom(input);
            }
        }

        /**
         * SessionList holds repeated Session messages in field 1.
         */
        public static final class SessionList extends MessageNano {
            private static volatile SessionList[] _emptyArray;

            public static SessionList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SessionList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Session describes one entry: sessionId and description as strings 1 and 2, lastSeen
             * as int64 field 3 and browser as int32 field 4.
             */
            public static final class Session extends MessageNano {
                private static volatile Session[] _emptyArray;

                public static Session[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Session[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public String sessionId;
                public String description;
                public long lastSeen;
                public int browser;

                public Session() {
                    clear();
                }

                /**
                 * Leaves an instance that writes zero bytes. An all-default Session inside a list
                 * therefore costs two bytes, tag and zero length.
                 */
                public Session clear() {
                    sessionId = "";
                    description = "";
                    lastSeen = 0L;
                    browser = 0;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * A Session with sessionId "s1" and browser 3 writes 0A 02 73 31 20 03, six bytes.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!sessionId.equals("")) {
                        output.writeString(1, sessionId);
                    }
                    if (!description.equals("")) {
                        output.writeString(2, description);
                    }
                    if (lastSeen != 0) {
                        output.writeInt64(3, lastSeen);
                    }
                    if (browser != 0) {
                        output.writeInt32(4, browser);
                    }
                    super.writeTo(output);
                }

                /**
                 * Mirrors writeTo. A lastSeen near 10^12 costs 7 bytes with its tag, and a
                 * description of 300 ASCII characters costs 303 because its length takes two
                 * bytes.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!sessionId.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
                    }
                    if (!description.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, description);
                    }
                    if (lastSeen != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(3, lastSeen);
                    }
                    if (browser != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(4, browser);
                    }
                    return size;
                }

                /**
                 * Tags 10 and 18 are the two strings, 24 and 32 the varints; anything else is
                 * skipped.
                 */
                @Override
                public Session mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                                description = input.readString();
                                break;
                            case 24:
                                lastSeen = input.readInt64();
                                break;
                            case 32:
                                browser = input.readInt32();
                                break;
                        }
                    }
                }

                public static Session parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Session(), data);
                }

                public static Session parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Session().mergeFrom(input);
                }
            }

            /**
             * The shared empty array by default. Null elements are skipped when writing, so a list
             * with holes loses them on the wire.
             */
            public Protos.Cloud.SessionList.Session[] sessions;

            public SessionList() {
                clear();
            }

            /**
             * Replaces the list with the shared empty Session array; earlier Session objects are
             * left as they were.
             */
            public SessionList clear() {
                sessions = Protos.Cloud.SessionList.Session.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Each non-null Session is written as its own field 1 entry, framed by its cached
             * size.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (sessions != null && sessions.length > 0) {
                    for (int i = 0; i < sessions.length; i++) {
                        Protos.Cloud.SessionList.Session element = sessions[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Totals the framed size of each non-null Session and, through computeMessageSize,
             * refreshes their caches before writeTo reads them.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (sessions != null && sessions.length > 0) {
                    for (int i = 0; i < sessions.length; i++) {
                        Protos.Cloud.SessionList.Session element = sessions[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            /**
             * Appends each run of tag 10 entries to the sessions already held, so parsing into a
             * reused instance keeps the old entries in front.
             */
            @Override
            public SessionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Counts the consecutive field 1 entries first, then reads each Session
                        // within its own length. Only the last entry leaves its following tag for
                        // the outer loop.
                        case 10: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = sessions == null ? 0 : sessions.length;
                            Protos.Cloud.SessionList.Session[] newArray = new Protos.Cloud.SessionList.Session[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sessions, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new Protos.Cloud.SessionList.Session();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new Protos.Cloud.SessionList.Session();
                            input.readMessage(newArray[i]);
                            sessions = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Whole-array parse of the list; an empty array yields an empty list.
             */
            public static SessionList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SessionList(), data);
            }

            public static SessionList parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SessionList().mergeFrom(input);
            }
        }


        /**
         * Cloud holds no data: its constructor, clear, writeTo and size concern only cachedSize.
         */
        public Cloud() {
            clear();
        }

        public Cloud clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field up to the end or an end-group tag.
         */
        @Override
        public Cloud mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Cloud parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Cloud(), data);
        }

        public static Cloud parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Cloud().mergeFrom(input);
        }
    }

    /**
     * ContentMessage is a list of Part messages in field 1, followed by a title string in field 2.
     * Each Part holds text, an optional AttachmentGroup, or both.
     */
    public static final class ContentMessage extends MessageNano {
        private static volatile ContentMessage[] _emptyArray;

        public static ContentMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Part carries a text string as field 1 and an AttachmentGroup as field 2.
         */
        public static final class Part extends MessageNano {
            private static volatile Part[] _emptyArray;

            public static Part[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Part[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * AttachmentGroup lists AttachmentsProto.Attachment messages in field 1 and a caption
             * in field 2. Each Attachment is decoded through its own mergeFrom via readMessage.
             */
            public static final class AttachmentGroup extends MessageNano {
                private static volatile AttachmentGroup[] _emptyArray;

                public static AttachmentGroup[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new AttachmentGroup[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * AttachmentsProto.Attachment elements; null entries are skipped on write.
                 */
                public AttachmentsProto.Attachment[] attachments;
                public String caption;

                public AttachmentGroup() {
                    clear();
                }

                /**
                 * Assigns the shared empty Attachment array and an empty caption, so this group
                 * writes zero bytes until something is set.
                 */
                public AttachmentGroup clear() {
                    attachments = AttachmentsProto.Attachment.emptyArray();
                    caption = "";
                    cachedSize = -1;
                    return this;
                }

                /**
                 * All attachments are written before the caption because field 1 precedes field 2.
                 * A reader still works if the caption comes first, since each tag is matched on
                 * its own.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (attachments != null && attachments.length > 0) {
                        for (int i = 0; i < attachments.length; i++) {
                            AttachmentsProto.Attachment element = attachments[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    if (!caption.equals("")) {
                        output.writeString(2, caption);
                    }
                    super.writeTo(output);
                }

                /**
                 * Each attachment adds its tag, length varint and body, and the caption adds tag,
                 * length and UTF-8 bytes. An attachment body of 130 bytes therefore costs 133.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (attachments != null && attachments.length > 0) {
                        for (int i = 0; i < attachments.length; i++) {
                            AttachmentsProto.Attachment element = attachments[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                            }
                        }
                    }
                    if (!caption.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, caption);
                    }
                    return size;
                }

                /**
                 * The caption is overwritten per occurrence, while attachment runs are appended.
                 */
                @Override
                public AttachmentGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            // Counts consecutive tag 10 entries, grows the array once, and reads
                            // each Attachment inside its own length limit.
                            case 10: {
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                                int i = attachments == null ? 0 : attachments.length;
                                AttachmentsProto.Attachment[] newArray = new AttachmentsProto.Attachment[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(attachments, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new AttachmentsProto.Attachment();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                newArray[i] = new AttachmentsProto.Attachment();
                                input.readMessage(newArray[i]);
                                attachments = newArray;
                                break;
                            }
                            // Tag 18 is field 2 as a string; the last one seen wins.
                            case 18:
                                caption = input.readString();
                                break;
                        }
                    }
                }

                /**
                 * Parses one AttachmentGroup from a complete array.
                 */
                public static AttachmentGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new AttachmentGroup(), data);
                }

                public static AttachmentGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new AttachmentGroup().mergeFrom(input);
                }
            }

            /**
             * text defaults to the empty string and must stay non-null for writeTo.
             */
            public String text;
            /**
             * Null means the Part carries no attachment group.
             */
            public Protos.ContentMessage.Part.AttachmentGroup attachment;

            public Part() {
                clear();
            }

            public Part clear() {
                text = "";
                attachment = null;
                cachedSize = -1;
                return this;
            }

            /**
             * text "hi" with no attachment encodes as 0A 02 68 69. An empty text with an
             * attachment writes only field 2.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!text.equals("")) {
                    output.writeString(1, text);
                }
                if (attachment != null) {
                    output.writeMessage(2, attachment);
                }
                super.writeTo(output);
            }

            /**
             * Counts the UTF-8 length of text and the framed size of attachment. The attachment's
             * size is cached here for the later writeMessage.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!text.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, text);
                }
                if (attachment != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, attachment);
                }
                return size;
            }

            /**
             * Text is replaced per occurrence, and attachment entries are merged into one group.
             */
            @Override
            public Part mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            text = input.readString();
                            break;
                        // Tag 18 is field 2, length-delimited. A repeated occurrence merges into
                        // the existing AttachmentGroup, appending its attachments and replacing
                        // its caption if the later entry carries one.
                        case 18:
                            if (attachment == null) {
                                attachment = new Protos.ContentMessage.Part.AttachmentGroup();
                            }
                            input.readMessage(attachment);
                            break;
                    }
                }
            }

            /**
             * Parses a single Part outside its ContentMessage.
             */
            public static Part parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Part(), data);
            }

            public static Part parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Part().mergeFrom(input);
            }
        }

        /**
         * Parts in order; null entries are skipped on write.
         */
        public Protos.ContentMessage.Part[] parts;
        public String title;

        public ContentMessage() {
            clear();
        }

        /**
         * Resets parts to the shared empty array and the title to the empty string.
         */
        public ContentMessage clear() {
            parts = Protos.ContentMessage.Part.emptyArray();
            title = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes all non-null parts in array order, then the title. A reader rebuilds parts in the
         * same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (parts != null && parts.length > 0) {
                for (int i = 0; i < parts.length; i++) {
                    Protos.ContentMessage.Part element = parts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            super.writeTo(output);
        }

        /**
         * Walks parts and title exactly as writeTo does, so that buffer sizing and output agree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (parts != null && parts.length > 0) {
                for (int i = 0; i < parts.length; i++) {
                    Protos.ContentMessage.Part element = parts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            return size;
        }

        /**
         * Parts append in wire order across runs, and the title keeps its last occurrence.
         */
        @Override
        public ContentMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts consecutive tag 10 entries, then reads each Part with its own length
                    // limit. The last Part leaves its following tag for the outer loop.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = parts == null ? 0 : parts.length;
                        Protos.ContentMessage.Part[] newArray = new Protos.ContentMessage.Part[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(parts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.ContentMessage.Part();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.ContentMessage.Part();
                        input.readMessage(newArray[i]);
                        parts = newArray;
                        break;
                    }
                    // Tag 18, field 2 as a string.
                    case 18:
                        title = input.readString();
                        break;
                }
            }
        }

        /**
         * Whole-array parse; nested parts and attachment groups are built on the way.
         */
        public static ContentMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContentMessage(), data);
        }

        public static ContentMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContentMessage().mergeFrom(input);
        }
    }

    /**
     * Envelope is the largest message here. It carries sender and group ids, a message type, a
     * list of Payloads, a message id and timestamp, an optional Notification, a topic, mentioned
     * ids, a key version, affected and quoted messages, and further int, string and bool fields
     * numbered up to 25.
     */
    public static final class Envelope extends MessageNano {
        private static volatile Envelope[] _emptyArray;

        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * AffectedMessage names a message by topicId and msgId, int32 fields 1 and 2, plus ts,
         * int64 field 3. It is used both for the affectedMessages list and for the single
         * quotedMessage.
         */
        public static final class AffectedMessage extends MessageNano {
            private static volatile AffectedMessage[] _emptyArray;

            public static AffectedMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AffectedMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int topicId;
            public int msgId;
            public long ts;

            public AffectedMessage() {
                clear();
            }

            /**
             * Zeroes all three fields. An AffectedMessage built and then left unset writes no
             * body.
             */
            public AffectedMessage clear() {
                topicId = 0;
                msgId = 0;
                ts = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * topicId 1, msgId 2 and ts 0 write 08 01 10 02, four bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (topicId != 0) {
                    output.writeInt32(1, topicId);
                }
                if (msgId != 0) {
                    output.writeInt32(2, msgId);
                }
                if (ts != 0) {
                    output.writeInt64(3, ts);
                }
                super.writeTo(output);
            }

            /**
             * Each of the three costs its tag byte plus varint bytes. A ts of 10^12 alone is 7
             * bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (topicId != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, topicId);
                }
                if (msgId != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, msgId);
                }
                if (ts != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, ts);
                }
                return size;
            }

            /**
             * Tags 8 and 16 are the int32 fields and 24 is ts; other tags are skipped.
             */
            @Override
            public AffectedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            topicId = input.readInt32();
                            break;
                        case 16:
                            msgId = input.readInt32();
                            break;
                        case 24:
                            ts = input.readInt64();
                            break;
                    }
                }
            }

            /**
             * Standalone parse of an AffectedMessage.
             */
            public static AffectedMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AffectedMessage(), data);
            }

            public static AffectedMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AffectedMessage().mergeFrom(input);
            }
        }

        /**
         * CallInfoPayload: type as int32 field 1, videoRoomId and accessToken as strings 2 and 3,
         * and durationSeconds, callResult and callType as int32 fields 4 to 6.
         */
        public static final class CallInfoPayload extends MessageNano {
            private static volatile CallInfoPayload[] _emptyArray;

            public static CallInfoPayload[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CallInfoPayload[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int type;
            public String videoRoomId;
            /**
             * Written only when non-empty, like every string in this file. Its UTF-8 bytes go out
             * as they are.
             */
            public String accessToken;
            public int durationSeconds;
            public int callResult;
            public int callType;

            public CallInfoPayload() {
                clear();
            }

            /**
             * Resets all six fields to the values writeTo leaves out.
             */
            public CallInfoPayload clear() {
                type = 0;
                videoRoomId = "";
                accessToken = "";
                durationSeconds = 0;
                callResult = 0;
                callType = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes the set fields in number order; an instance with every field at default is
             * empty.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (type != 0) {
                    output.writeInt32(1, type);
                }
                if (!videoRoomId.equals("")) {
                    output.writeString(2, videoRoomId);
                }
                if (!accessToken.equals("")) {
                    output.writeString(3, accessToken);
                }
                if (durationSeconds != 0) {
                    output.writeInt32(4, durationSeconds);
                }
                if (callResult != 0) {
                    output.writeInt32(5, callResult);
                }
                if (callType != 0) {
                    output.writeInt32(6, callType);
                }
                super.writeTo(output);
            }

            /**
             * durationSeconds 90 takes one tag byte and one varint byte, because 90 is below 128;
             * 200 takes two value bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, type);
                }
                if (!videoRoomId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, videoRoomId);
                }
                if (!accessToken.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, accessToken);
                }
                if (durationSeconds != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, durationSeconds);
                }
                if (callResult != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, callResult);
                }
                if (callType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(6, callType);
                }
                return size;
            }

            /**
             * Tags 18 and 26 carry the strings; 8, 32, 40 and 48 carry the int32 fields.
             */
            @Override
            public CallInfoPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            videoRoomId = input.readString();
                            break;
                        case 26:
                            accessToken = input.readString();
                            break;
                        case 32:
                            durationSeconds = input.readInt32();
                            break;
                        case 40:
                            callResult = input.readInt32();
                            break;
                        case 48:
                            callType = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * Parses one CallInfoPayload from a complete array.
             */
            public static CallInfoPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CallInfoPayload(), data);
            }

            public static CallInfoPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CallInfoPayload().mergeFrom(input);
            }
        }

        /**
         * Notification: suppression, type and importance as int32 fields 1, 2 and 4; defaultText
         * as string field 3; and link as string field 7. Numbers 5 and 6 are not read and are
         * skipped if present.
         */
        public static final class Notification extends MessageNano {
            private static volatile Notification[] _emptyArray;

            public static Notification[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Notification[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int suppression;
            public int type;
            public String defaultText;
            public int importance;
            public String link;

            public Notification() {
                clear();
            }

            /**
             * Resets both strings to empty and the three ints to 0.
             */
            public Notification clear() {
                suppression = 0;
                type = 0;
                defaultText = "";
                importance = 0;
                link = "";
                cachedSize = -1;
                return this;
            }

            /**
             * The output jumps from field 4 to field 7. Nothing is written for 5 or 6 whatever the
             * values.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (suppression != 0) {
                    output.writeInt32(1, suppression);
                }
                if (type != 0) {
                    output.writeInt32(2, type);
                }
                if (!defaultText.equals("")) {
                    output.writeString(3, defaultText);
                }
                if (importance != 0) {
                    output.writeInt32(4, importance);
                }
                // link is field 7, so its tag is 58, read in mergeFrom as case 58.
                if (!link.equals("")) {
                    output.writeString(7, link);
                }
                super.writeTo(output);
            }

            /**
             * A defaultText of 20 ASCII characters adds 22 bytes: tag, length and text.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (suppression != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, suppression);
                }
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, type);
                }
                if (!defaultText.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, defaultText);
                }
                if (importance != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, importance);
                }
                if (!link.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, link);
                }
                return size;
            }

            /**
             * Each tag replaces its field; unknown numbers such as 5 and 6 are read past and
             * dropped.
             */
            @Override
            public Notification mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            suppression = input.readInt32();
                            break;
                        case 16:
                            type = input.readInt32();
                            break;
                        case 26:
                            defaultText = input.readString();
                            break;
                        case 32:
                            importance = input.readInt32();
                            break;
                        case 58:
                            link = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one Notification from a complete array.
             */
            public static Notification parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Notification(), data);
            }

            public static Notification parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Notification().mergeFrom(input);
            }
        }

        /**
         * Payload: recipient as int64 field 1, nonce and payload as bytes fields 2 and 3, callInfo
         * as nested field 4, and recipientKeyVersion as int64 field 5.
         */
        public static final class Payload extends MessageNano {
            private static volatile Payload[] _emptyArray;

            public static Payload[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Payload[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long recipient;
            /**
             * nonce and payload are stored as given; this class only frames the bytes.
             */
            public byte[] nonce;
            public byte[] payload;
            public Protos.Envelope.CallInfoPayload callInfo;
            public long recipientKeyVersion;

            public Payload() {
                clear();
            }

            /**
             * Both byte fields return to the shared empty array and callInfo to null.
             */
            public Payload clear() {
                recipient = 0L;
                nonce = WireFormatNano.EMPTY_BYTES;
                payload = WireFormatNano.EMPTY_BYTES;
                callInfo = null;
                recipientKeyVersion = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes the recipient, the two byte fields when non-empty, callInfo when set, then
             * the key version.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (recipient != 0) {
                    output.writeInt64(1, recipient);
                }
                // Arrays.equals compares contents, so an empty nonce is skipped whether or not it
                // is the shared empty instance.
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, nonce);
                }
                if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(3, payload);
                }
                if (callInfo != null) {
                    output.writeMessage(4, callInfo);
                }
                if (recipientKeyVersion != 0) {
                    output.writeInt64(5, recipientKeyVersion);
                }
                super.writeTo(output);
            }

            /**
             * A 24-byte nonce adds 26 and a 1000-byte payload adds 1003, since 1000 needs a
             * two-byte length varint.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (recipient != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, recipient);
                }
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, nonce);
                }
                if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
                }
                if (callInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, callInfo);
                }
                if (recipientKeyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, recipientKeyVersion);
                }
                return size;
            }

            /**
             * Byte fields are replaced per occurrence, while callInfo entries are merged.
             */
            @Override
            public Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            recipient = input.readInt64();
                            break;
                        case 18:
                            nonce = input.readBytes();
                            break;
                        case 26:
                            payload = input.readBytes();
                            break;
                        // callInfo is created on first sight and merged into afterwards, so two
                        // field 4 entries combine, with later scalars winning.
                        case 34:
                            if (callInfo == null) {
                                callInfo = new Protos.Envelope.CallInfoPayload();
                            }
                            input.readMessage(callInfo);
                            break;
                        case 40:
                            recipientKeyVersion = input.readInt64();
                            break;
                    }
                }
            }

            /**
             * Parses one Payload from a complete array.
             */
            public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Payload(), data);
            }

            public static Payload parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Payload().mergeFrom(input);
            }
        }

        /**
         * senderId and groupId are int64 fields 1 and 2, each left out when zero.
         */
        public long senderId;
        public long groupId;
        public int type;
        /**
         * Payload list in field 4. Each element is a full nested message written with its own
         * length.
         */
        public Protos.Envelope.Payload[] payload;
        public int msgId;
        public long ts;
        public Protos.Envelope.Notification notification;
        public int topicId;
        /**
         * mentions, repeated int64 field 9, is written unpacked as tag 72 per element and read
         * from either tag 72 or packed tag 74.
         */
        public long[] mentions;
        /**
         * senderKeyVersion is int64 field 10, tag 80.
         */
        public long senderKeyVersion;
        /**
         * affectedMessages is repeated field 11, tag 90, one framed AffectedMessage per element.
         */
        public Protos.Envelope.AffectedMessage[] affectedMessages;
        /**
         * quotedMessage is field 16, the first number here whose tag needs two bytes: 16 << 3 | 2
         * is 130, encoded as 82 01.
         */
        public Protos.Envelope.AffectedMessage quotedMessage;
        /**
         * Fields 18 to 25 likewise use two-byte tags. Numbers 12 to 15, 17 and 24 are not handled
         * and are dropped on read.
         */
        public long wallGroupId;
        public int number;
        public int modalType;
        public long tileId;
        /**
         * caseId is string field 22 and must stay non-null for writeTo.
         */
        public String caseId;
        /**
         * deleted is bool field 23, written only when true.
         */
        public boolean deleted;
        public int tab;

        public Envelope() {
            clear();
        }

        /**
         * Resets all nineteen fields. The three arrays go back to shared empty instances and the
         * two nested messages to null.
         */
        public Envelope clear() {
            senderId = 0L;
            groupId = 0L;
            type = 0;
            payload = Protos.Envelope.Payload.emptyArray();
            msgId = 0;
            ts = 0L;
            notification = null;
            topicId = 0;
            mentions = WireFormatNano.EMPTY_LONG_ARRAY;
            senderKeyVersion = 0L;
            affectedMessages = Protos.Envelope.AffectedMessage.emptyArray();
            quotedMessage = null;
            wallGroupId = 0L;
            number = 0;
            modalType = 0;
            tileId = 0L;
            caseId = "";
            deleted = false;
            tab = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields strictly by number, from senderId at 1 to tab at 25. Repeated fields write
         * their elements in array order, so the receiver rebuilds them in the same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (senderId != 0) {
                output.writeInt64(1, senderId);
            }
            if (groupId != 0) {
                output.writeInt64(2, groupId);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // Each non-null Payload is framed by tag 34 and its cached length.
            if (payload != null && payload.length > 0) {
                for (int i = 0; i < payload.length; i++) {
                    Protos.Envelope.Payload element = payload[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (msgId != 0) {
                output.writeInt32(5, msgId);
            }
            if (ts != 0) {
                output.writeInt64(6, ts);
            }
            if (notification != null) {
                output.writeMessage(7, notification);
            }
            if (topicId != 0) {
                output.writeInt32(8, topicId);
            }
            // Mentions are written one per tag 72 with no packing. Three small mentions cost six
            // bytes, where a packed block would cost five.
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    long element = mentions[i];
                    output.writeInt64(9, element);
                }
            }
            if (senderKeyVersion != 0) {
                output.writeInt64(10, senderKeyVersion);
            }
            if (affectedMessages != null && affectedMessages.length > 0) {
                for (int i = 0; i < affectedMessages.length; i++) {
                    Protos.Envelope.AffectedMessage element = affectedMessages[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            // quotedMessage, when present, costs at least three bytes: two tag bytes and one
            // length byte.
            if (quotedMessage != null) {
                output.writeMessage(16, quotedMessage);
            }
            if (wallGroupId != 0) {
                output.writeInt64(18, wallGroupId);
            }
            if (number != 0) {
                output.writeInt32(19, number);
            }
            if (modalType != 0) {
                output.writeInt32(20, modalType);
            }
            if (tileId != 0) {
                output.writeInt64(21, tileId);
            }
            // caseId uses tag 178, that is 22 << 3 | 2, encoded as B2 01.
            if (!caseId.equals("")) {
                output.writeString(22, caseId);
            }
            if (deleted) {
                output.writeBool(23, deleted);
            }
            // tab is field 25; its varint tag 200 is encoded as C8 01.
            if (tab != 0) {
                output.writeInt32(25, tab);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. The size helpers include the two-byte tags of fields 16
         * and above: computeInt32Size(25, 1) is 3, two tag bytes and one value byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (senderId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, senderId);
            }
            if (groupId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, groupId);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Also caches each Payload's size for the writeMessage calls in writeTo.
            if (payload != null && payload.length > 0) {
                for (int i = 0; i < payload.length; i++) {
                    Protos.Envelope.Payload element = payload[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (msgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, msgId);
            }
            if (ts != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, ts);
            }
            if (notification != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, notification);
            }
            if (topicId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, topicId);
            }
            // Per-element sizes: a mention of 1 costs 2 bytes, and one of 10^9 costs 6, the tag
            // plus five varint bytes.
            if (mentions != null && mentions.length > 0) {
                for (int i = 0; i < mentions.length; i++) {
                    long element = mentions[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(9, element);
                }
            }
            if (senderKeyVersion != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, senderKeyVersion);
            }
            if (affectedMessages != null && affectedMessages.length > 0) {
                for (int i = 0; i < affectedMessages.length; i++) {
                    Protos.Envelope.AffectedMessage element = affectedMessages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            // Three bytes of framing plus the quoted message body.
            if (quotedMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, quotedMessage);
            }
            if (wallGroupId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, wallGroupId);
            }
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, number);
            }
            if (modalType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, modalType);
            }
            if (tileId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, tileId);
            }
            if (!caseId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, caseId);
            }
            // A true deleted costs 3 bytes: two tag bytes and one value byte.
            if (deleted) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, deleted);
            }
            if (tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, tab);
            }
            return size;
        }

        /**
         * Dispatches on the full tag, so a field that arrives with an unexpected wire type does
         * not match and is skipped. Tag 9, for instance, is field 1 as a 64-bit value and falls to
         * the default branch.
         */
        @Override
        public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8, senderId as a varint; the last occurrence wins.
                    case 8:
                        senderId = input.readInt64();
                        break;
                    case 16:
                        groupId = input.readInt64();
                        break;
                    case 24:
                        type = input.readInt32();
                        break;
                    // Payload run under tag 34: the counted entries are added after the existing
                    // ones, each parsed within its own length.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = payload == null ? 0 : payload.length;
                        Protos.Envelope.Payload[] newArray = new Protos.Envelope.Payload[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(payload, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.Envelope.Payload();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.Envelope.Payload();
                        input.readMessage(newArray[i]);
                        payload = newArray;
                        break;
                    }
                    case 40:
                        msgId = input.readInt32();
                        break;
                    case 48:
                        ts = input.readInt64();
                        break;
                    // Tag 58 is field 7. Notification entries merge into one instance.
                    case 58:
                        if (notification == null) {
                            notification = new Protos.Envelope.Notification();
                        }
                        input.readMessage(notification);
                        break;
                    case 64:
                        topicId = input.readInt32();
                        break;
                    // Unpacked mentions, tag 72: counted, then read with a readTag between
                    // elements but not after the last.
                    case 72: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = mentions == null ? 0 : mentions.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        mentions = newArray;
                        break;
                    }
                    // Packed mentions, tag 74, that is 9 << 3 | 2. A block of length 2 holding 01
                    // 02 adds two mentions, 1 and 2.
                    case 74: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The counting pass only advances the position. Nothing is stored until
                        // after rewindToPosition.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = mentions == null ? 0 : mentions.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mentions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        mentions = newArray;
                        // Pops the packed block's limit, returning to the Envelope's own limit.
                        input.popLimit(limit);
                        break;
                    }
                    case 80:
                        senderKeyVersion = input.readInt64();
                        break;
                    // affectedMessages run under tag 90, appended in wire order.
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = affectedMessages == null ? 0 : affectedMessages.length;
                        Protos.Envelope.AffectedMessage[] newArray = new Protos.Envelope.AffectedMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(affectedMessages, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.Envelope.AffectedMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.Envelope.AffectedMessage();
                        input.readMessage(newArray[i]);
                        affectedMessages = newArray;
                        break;
                    }
                    // Tag 130 is field 16, length-delimited. readTag returns the decoded value, so
                    // the two wire bytes 82 01 arrive here as a single int.
                    case 130:
                        if (quotedMessage == null) {
                            quotedMessage = new Protos.Envelope.AffectedMessage();
                        }
                        input.readMessage(quotedMessage);
                        break;
                    // Tags 144 to 168 are fields 18 to 21 as varints, each two bytes long on the
                    // wire.
                    case 144:
                        wallGroupId = input.readInt64();
                        break;
                    case 152:
                        number = input.readInt32();
                        break;
                    case 160:
                        modalType = input.readInt32();
                        break;
                    case 168:
                        tileId = input.readInt64();
                        break;
                    // Tag 178 is caseId, field 22.
                    case 178:
                        caseId = input.readString();
                        break;
                    case 184:
                        deleted = input.readBool();
                        break;
                    // Tag 200 is field 25 as a varint.
                    case 200:
                        tab = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Parses one Envelope from a complete array, checking that the input ended cleanly.
         */
        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }
    }

    /**
     * EnvelopeList wraps repeated Envelope messages in field 1. Each one is length-prefixed, so a
     * reader can split the list without knowing the Envelope layout.
     */
    public static final class EnvelopeList extends MessageNano {
        private static volatile EnvelopeList[] _emptyArray;

        public static EnvelopeList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnvelopeList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null entries are skipped on write, the same as in every repeated message field here.
         */
        public Protos.Envelope[] envelopes;

        public EnvelopeList() {
            clear();
        }

        /**
         * Clears to the shared empty Envelope array.
         */
        public EnvelopeList clear() {
            envelopes = Protos.Envelope.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null Envelope goes out as tag 10, its cached length and its body.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (envelopes != null && envelopes.length > 0) {
                for (int i = 0; i < envelopes.length; i++) {
                    Protos.Envelope element = envelopes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizing each Envelope here caches its size, and the sizes of its Payloads and other
         * children, for the writeTo that follows.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (envelopes != null && envelopes.length > 0) {
                for (int i = 0; i < envelopes.length; i++) {
                    Protos.Envelope element = envelopes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends each run of Envelope entries in order.
         */
        @Override
        public EnvelopeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts consecutive tag 10 entries, allocates once, and parses each Envelope
                    // inside its own length limit.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = envelopes == null ? 0 : envelopes.length;
                        Protos.Envelope[] newArray = new Protos.Envelope[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(envelopes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.Envelope();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.Envelope();
                        input.readMessage(newArray[i]);
                        envelopes = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete list; an empty array gives an empty list.
         */
        public static EnvelopeList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnvelopeList(), data);
        }

        public static EnvelopeList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EnvelopeList().mergeFrom(input);
        }
    }

    /**
     * Error carries an int32 code as field 1 and a message string as field 2. A code of 0 and an
     * empty message both vanish from the encoding.
     */
    public static final class Error extends MessageNano {
        private static volatile Error[] _emptyArray;

        public static Error[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Error[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        public String message;

        public Error() {
            clear();
        }

        /**
         * Resets code to 0 and message to the empty string.
         */
        public Error clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A code of -1 is written with 10 value bytes, 11 with its tag, because negative int32
         * values are sign-extended to 64 bits.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: code 404 costs 3 bytes, and a 12-character ASCII message costs 14.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Tag 8 is the code and tag 18 the message; later occurrences overwrite earlier ones.
         */
        @Override
        public Error mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                }
            }
        }

        /**
         * Parses one Error from a complete array.
         */
        public static Error parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Error(), data);
        }

        public static Error parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Error().mergeFrom(input);
        }
    }

    /**
     * KeyRing holds a repeated PrivateKey in field 1.
     */
    public static final class KeyRing extends MessageNano {
        private static volatile KeyRing[] _emptyArray;

        public static KeyRing[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyRing[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * PrivateKey: keyVersion as int64 field 1, with privateBoxKeyEncrypted and
         * privateBoxKeyNonce as bytes fields 2 and 3. The class only stores and frames these
         * bytes.
         */
        public static final class PrivateKey extends MessageNano {
            private static volatile PrivateKey[] _emptyArray;

            public static PrivateKey[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PrivateKey[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long keyVersion;
            /**
             * Both byte fields default to the shared empty array and are left out while empty.
             */
            public byte[] privateBoxKeyEncrypted;
            public byte[] privateBoxKeyNonce;

            public PrivateKey() {
                clear();
            }

            /**
             * Resets the version to 0 and both byte fields to the shared empty array.
             */
            public PrivateKey clear() {
                keyVersion = 0L;
                privateBoxKeyEncrypted = WireFormatNano.EMPTY_BYTES;
                privateBoxKeyNonce = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            /**
             * keyVersion 1 with a 32-byte encrypted key and a 24-byte nonce writes 2 + 34 + 26 =
             * 62 bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (keyVersion != 0) {
                    output.writeInt64(1, keyVersion);
                }
                if (!Arrays.equals(privateBoxKeyEncrypted, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, privateBoxKeyEncrypted);
                }
                if (!Arrays.equals(privateBoxKeyNonce, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(3, privateBoxKeyNonce);
                }
                super.writeTo(output);
            }

            /**
             * Each byte field adds its tag, a length varint and its contents, matching writeTo
             * exactly.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (keyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, keyVersion);
                }
                if (!Arrays.equals(privateBoxKeyEncrypted, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, privateBoxKeyEncrypted);
                }
                if (!Arrays.equals(privateBoxKeyNonce, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(3, privateBoxKeyNonce);
                }
                return size;
            }

            /**
             * Tag 8 sets keyVersion; tags 18 and 26 replace the byte fields with fresh arrays.
             */
            @Override
            public PrivateKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            keyVersion = input.readInt64();
                            break;
                        case 18:
                            privateBoxKeyEncrypted = input.readBytes();
                            break;
                        case 26:
                            privateBoxKeyNonce = input.readBytes();
                            break;
                    }
                }
            }

            /**
             * Parses one PrivateKey; it is also read nested inside KeyRing and
             * Registration.Request.
             */
            public static PrivateKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PrivateKey(), data);
            }

            public static PrivateKey parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PrivateKey().mergeFrom(input);
            }
        }

        /**
         * Keys in wire order. Merging two KeyRings concatenates their lists without removing
         * duplicate versions.
         */
        public Protos.KeyRing.PrivateKey[] privateKey;

        public KeyRing() {
            clear();
        }

        /**
         * Resets the list to the shared empty PrivateKey array.
         */
        public KeyRing clear() {
            privateKey = Protos.KeyRing.PrivateKey.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null PrivateKey as its own field 1 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (privateKey != null && privateKey.length > 0) {
                for (int i = 0; i < privateKey.length; i++) {
                    Protos.KeyRing.PrivateKey element = privateKey[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Also fills each PrivateKey's size cache, which writeMessage reads.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (privateKey != null && privateKey.length > 0) {
                for (int i = 0; i < privateKey.length; i++) {
                    Protos.KeyRing.PrivateKey element = privateKey[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is kept; runs of it are appended.
         */
        @Override
        public KeyRing mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run, copies the existing keys over, then reads each new
                    // PrivateKey within its length.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = privateKey == null ? 0 : privateKey.length;
                        Protos.KeyRing.PrivateKey[] newArray = new Protos.KeyRing.PrivateKey[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(privateKey, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.KeyRing.PrivateKey();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.KeyRing.PrivateKey();
                        input.readMessage(newArray[i]);
                        privateKey = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a KeyRing with all its keys from a complete array.
         */
        public static KeyRing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyRing(), data);
        }

        public static KeyRing parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KeyRing().mergeFrom(input);
        }
    }

    /**
     * Encloses Request and Response; it has no fields.
     */
    public static final class MultiFactorAuth extends MessageNano {
        private static volatile MultiFactorAuth[] _emptyArray;

        public static MultiFactorAuth[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultiFactorAuth[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Request: context as int32 field 1, with id and secret as strings in fields 2 and 3.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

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

            public int context;
            public String id;
            /**
             * secret is written as plain UTF-8 string bytes when non-empty; nothing in this class
             * alters it.
             */
            public String secret;

            public Request() {
                clear();
            }

            /**
             * Resets context to 0 and both strings to empty.
             */
            public Request clear() {
                context = 0;
                id = "";
                secret = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Writes the fields in order 1, 2, 3; a Request with only context 1 is the two bytes
             * 08 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (context != 0) {
                    output.writeInt32(1, context);
                }
                if (!id.equals("")) {
                    output.writeString(2, id);
                }
                if (!secret.equals("")) {
                    output.writeString(3, secret);
                }
                super.writeTo(output);
            }

            /**
             * Adds tag, length and UTF-8 bytes for each non-empty string; a six-character ASCII
             * secret costs 8.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (context != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, context);
                }
                if (!id.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, id);
                }
                if (!secret.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, secret);
                }
                return size;
            }

            /**
             * Tags 18 and 26 replace the strings; tag 8 replaces context.
             */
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
                        case 8:
                            context = input.readInt32();
                            break;
                        case 18:
                            id = input.readString();
                            break;
                        case 26:
                            secret = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one Request from a complete array.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * Response numbers its fields from 2: result is int32 field 2 with tag 16, and details is
         * a nested Details in field 3 with tag 26. A field 1 entry would be skipped.
         */
        public static final class Response extends MessageNano {
            private static volatile Response[] _emptyArray;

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

            /**
             * Details has no fields; only its presence round-trips.
             */
            public static final class Details extends MessageNano {
                private static volatile Details[] _emptyArray;

                public static Details[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Details[0];
                            }
                        }
                    }
                    return _emptyArray;
                }


                public Details() {
                    clear();
                }

                public Details clear() {
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    super.writeTo(output);
                }

                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    return size;
                }

                /**
                 * Discards everything inside a details entry.
                 */
                @Override
                public Details mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

                public static Details parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Details(), data);
                }

                public static Details parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Details().mergeFrom(input);
                }
            }

            /**
             * result 0 is not written, so a parsed Response cannot tell it from a missing result.
             */
            public int result;
            public Protos.MultiFactorAuth.Response.Details details;

            public Response() {
                clear();
            }

            /**
             * Resets result to 0 and nulls details.
             */
            public Response clear() {
                result = 0;
                details = null;
                cachedSize = -1;
                return this;
            }

            /**
             * With result 1 and an empty details, the output is 10 01 1A 00, four bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (result != 0) {
                    output.writeInt32(2, result);
                }
                if (details != null) {
                    output.writeMessage(3, details);
                }
                super.writeTo(output);
            }

            /**
             * A non-null details adds 2 bytes: tag 26 and a zero length.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (result != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, result);
                }
                if (details != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, details);
                }
                return size;
            }

            /**
             * Tag 16 sets result; tag 26 creates or merges details.
             */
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
                        case 16:
                            result = input.readInt32();
                            break;
                        case 26:
                            if (details == null) {
                                details = new Protos.MultiFactorAuth.Response.Details();
                            }
                            input.readMessage(details);
                            break;
                    }
                }
            }

            /**
             * Parses one Response from a complete array.
             */
            public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Response(), data);
            }

            public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Response().mergeFrom(input);
            }
        }


        /**
         * MultiFactorAuth itself resets only cachedSize.
         */
        public MultiFactorAuth() {
            clear();
        }

        public MultiFactorAuth clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips all fields.
         */
        @Override
        public MultiFactorAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static MultiFactorAuth parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiFactorAuth(), data);
        }

        public static MultiFactorAuth parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MultiFactorAuth().mergeFrom(input);
        }
    }

    /**
     * NotificationSetting: conversationId as int64 field 1, suppression as int32 field 2 and
     * validUntil as int64 field 3. It appears on its own inside NotificationSettingRequest and as
     * a list in PersistentSettingsResponse.
     */
    public static final class NotificationSetting extends MessageNano {
        private static volatile NotificationSetting[] _emptyArray;

        public static NotificationSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long conversationId;
        public int suppression;
        public long validUntil;

        public NotificationSetting() {
            clear();
        }

        /**
         * Resets all three to zero, which writes as an empty body.
         */
        public NotificationSetting clear() {
            conversationId = 0L;
            suppression = 0;
            validUntil = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * conversationId 5 and suppression 1 write 08 05 10 01; validUntil 0 is left out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (conversationId != 0) {
                output.writeInt64(1, conversationId);
            }
            if (suppression != 0) {
                output.writeInt32(2, suppression);
            }
            if (validUntil != 0) {
                output.writeInt64(3, validUntil);
            }
            super.writeTo(output);
        }

        /**
         * validUntil near 10^12 adds 7 bytes; conversationId and suppression add 2 each when below
         * 128.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (conversationId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, conversationId);
            }
            if (suppression != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, suppression);
            }
            if (validUntil != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, validUntil);
            }
            return size;
        }

        /**
         * Each of the tags 8, 16 and 24 replaces its field; others are skipped.
         */
        @Override
        public NotificationSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        conversationId = input.readInt64();
                        break;
                    case 16:
                        suppression = input.readInt32();
                        break;
                    case 24:
                        validUntil = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Parses one NotificationSetting from a complete array.
         */
        public static NotificationSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationSetting(), data);
        }

        public static NotificationSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotificationSetting().mergeFrom(input);
        }
    }

    /**
     * Carries up to three kinds of change: an optional GeneralSetting in field 1, an optional
     * NotificationSetting in field 2, and a list of UpdateKeepSetting in field 3.
     */
    public static final class NotificationSettingRequest extends MessageNano {
        private static volatile NotificationSettingRequest[] _emptyArray;

        public static NotificationSettingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationSettingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * GeneralSetting: suppression as int32 field 1 and four bools in fields 2 to 5.
         */
        public static final class GeneralSetting extends MessageNano {
            private static volatile GeneralSetting[] _emptyArray;

            public static GeneralSetting[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GeneralSetting[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int suppression;
            /**
             * Each bool is written only when true; false and absent read back the same.
             */
            public boolean smsReminderDisabled;
            public boolean readReceiptsDisabled;
            public boolean lastSeenDisabled;
            public boolean pushPreviewEnabled;

            public GeneralSetting() {
                clear();
            }

            /**
             * Resets suppression to 0 and all four bools to false.
             */
            public GeneralSetting clear() {
                suppression = 0;
                smsReminderDisabled = false;
                readReceiptsDisabled = false;
                lastSeenDisabled = false;
                pushPreviewEnabled = false;
                cachedSize = -1;
                return this;
            }

            /**
             * With all four bools true and suppression 0, the body is eight bytes: 10 01 18 01 20
             * 01 28 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (suppression != 0) {
                    output.writeInt32(1, suppression);
                }
                if (smsReminderDisabled) {
                    output.writeBool(2, smsReminderDisabled);
                }
                if (readReceiptsDisabled) {
                    output.writeBool(3, readReceiptsDisabled);
                }
                if (lastSeenDisabled) {
                    output.writeBool(4, lastSeenDisabled);
                }
                if (pushPreviewEnabled) {
                    output.writeBool(5, pushPreviewEnabled);
                }
                super.writeTo(output);
            }

            /**
             * Each true bool adds 2 bytes; suppression adds 2 when below 128.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (suppression != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, suppression);
                }
                if (smsReminderDisabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, smsReminderDisabled);
                }
                if (readReceiptsDisabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, readReceiptsDisabled);
                }
                if (lastSeenDisabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, lastSeenDisabled);
                }
                if (pushPreviewEnabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, pushPreviewEnabled);
                }
                return size;
            }

            /**
             * Tags 16 to 40 carry the bools, each read as nonzero means true.
             */
            @Override
            public GeneralSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            suppression = input.readInt32();
                            break;
                        case 16:
                            smsReminderDisabled = input.readBool();
                            break;
                        case 24:
                            readReceiptsDisabled = input.readBool();
                            break;
                        case 32:
                            lastSeenDisabled = input.readBool();
                            break;
                        case 40:
                            pushPreviewEnabled = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one GeneralSetting from a complete array.
             */
            public static GeneralSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GeneralSetting(), data);
            }

            public static GeneralSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GeneralSetting().mergeFrom(input);
            }
        }

        /**
         * UpdateKeepSetting: conversationId as int64 field 1 and keepConversation as bool field 2.
         * false is not written, so a keep set to false reaches the reader only as the bool's
         * absence.
         */
        public static final class UpdateKeepSetting extends MessageNano {
            private static volatile UpdateKeepSetting[] _emptyArray;

            public static UpdateKeepSetting[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateKeepSetting[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long conversationId;
            public boolean keepConversation;

            public UpdateKeepSetting() {
                clear();
            }

            /**
             * Resets to conversationId 0 and keepConversation false.
             */
            public UpdateKeepSetting clear() {
                conversationId = 0L;
                keepConversation = false;
                cachedSize = -1;
                return this;
            }

            /**
             * conversationId 7 with keepConversation true writes 08 07 10 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (conversationId != 0) {
                    output.writeInt64(1, conversationId);
                }
                if (keepConversation) {
                    output.writeBool(2, keepConversation);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (conversationId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, conversationId);
                }
                if (keepConversation) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, keepConversation);
                }
                return size;
            }

            /**
             * Tag 8 sets the id and tag 16 the flag.
             */
            @Override
            public UpdateKeepSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            conversationId = input.readInt64();
                            break;
                        case 16:
                            keepConversation = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one UpdateKeepSetting from a complete array.
             */
            public static UpdateKeepSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateKeepSetting(), data);
            }

            public static UpdateKeepSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UpdateKeepSetting().mergeFrom(input);
            }
        }

        /**
         * Null means no general change is carried.
         */
        public Protos.NotificationSettingRequest.GeneralSetting generalSetting;
        /**
         * Null means no per-conversation setting is carried.
         */
        public Protos.NotificationSetting notificationSetting;
        /**
         * Keep changes in order; null entries are skipped on write.
         */
        public Protos.NotificationSettingRequest.UpdateKeepSetting[] updateKeepSetting;

        public NotificationSettingRequest() {
            clear();
        }

        /**
         * Nulls both singular children and resets the list to the shared empty array.
         */
        public NotificationSettingRequest clear() {
            generalSetting = null;
            notificationSetting = null;
            updateKeepSetting = Protos.NotificationSettingRequest.UpdateKeepSetting.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes generalSetting, then notificationSetting, then each keep change, each framed by
         * its cached size.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (generalSetting != null) {
                output.writeMessage(1, generalSetting);
            }
            if (notificationSetting != null) {
                output.writeMessage(2, notificationSetting);
            }
            if (updateKeepSetting != null && updateKeepSetting.length > 0) {
                for (int i = 0; i < updateKeepSetting.length; i++) {
                    Protos.NotificationSettingRequest.UpdateKeepSetting element = updateKeepSetting[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizing each child here caches its size for the writeMessage calls in writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (generalSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, generalSetting);
            }
            if (notificationSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, notificationSetting);
            }
            if (updateKeepSetting != null && updateKeepSetting.length > 0) {
                for (int i = 0; i < updateKeepSetting.length; i++) {
                    Protos.NotificationSettingRequest.UpdateKeepSetting element = updateKeepSetting[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Singular children are merged across repeats; keep entries are appended.
         */
        @Override
        public NotificationSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 creates or merges generalSetting.
                    case 10:
                        if (generalSetting == null) {
                            generalSetting = new Protos.NotificationSettingRequest.GeneralSetting();
                        }
                        input.readMessage(generalSetting);
                        break;
                    // Tag 18 creates or merges notificationSetting.
                    case 18:
                        if (notificationSetting == null) {
                            notificationSetting = new Protos.NotificationSetting();
                        }
                        input.readMessage(notificationSetting);
                        break;
                    // Tag 26 run of keep changes: counted, then each read within its length.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = updateKeepSetting == null ? 0 : updateKeepSetting.length;
                        Protos.NotificationSettingRequest.UpdateKeepSetting[] newArray = new Protos.NotificationSettingRequest.UpdateKeepSetting[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(updateKeepSetting, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.NotificationSettingRequest.UpdateKeepSetting();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.NotificationSettingRequest.UpdateKeepSetting();
                        input.readMessage(newArray[i]);
                        updateKeepSetting = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses one NotificationSettingRequest from a complete array.
         */
        public static NotificationSettingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationSettingRequest(), data);
        }

        public static NotificationSettingRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotificationSettingRequest().mergeFrom(input);
        }
    }

    /**
     * Encloses Invite, which in turn encloses Request and Response. Neither outer type has fields.
     */
    public static final class Patient extends MessageNano {
        private static volatile Patient[] _emptyArray;

        public static Patient[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Patient[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final class Invite extends MessageNano {
            private static volatile Invite[] _emptyArray;

            public static Invite[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Invite[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Invite.Request: invitationType as int32 field 1, with name, birthday and phoneNumber
             * as strings in fields 2 to 4.
             */
            public static final class Request extends MessageNano {
                private static volatile Request[] _emptyArray;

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

                public int invitationType;
                public String name;
                /**
                 * birthday is an opaque string here; this class does no date parsing or format
                 * check.
                 */
                public String birthday;
                public String phoneNumber;

                public Request() {
                    clear();
                }

                /**
                 * Resets the type to 0 and the three strings to empty.
                 */
                public Request clear() {
                    invitationType = 0;
                    name = "";
                    birthday = "";
                    phoneNumber = "";
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Writes the type, then each non-empty string in number order.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (invitationType != 0) {
                        output.writeInt32(1, invitationType);
                    }
                    if (!name.equals("")) {
                        output.writeString(2, name);
                    }
                    if (!birthday.equals("")) {
                        output.writeString(3, birthday);
                    }
                    if (!phoneNumber.equals("")) {
                        output.writeString(4, phoneNumber);
                    }
                    super.writeTo(output);
                }

                /**
                 * Each non-empty string adds tag, length and UTF-8 bytes; a 10-character ASCII
                 * birthday adds 12.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (invitationType != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, invitationType);
                    }
                    if (!name.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, name);
                    }
                    if (!birthday.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, birthday);
                    }
                    if (!phoneNumber.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, phoneNumber);
                    }
                    return size;
                }

                /**
                 * Tags 18, 26 and 34 replace the strings; tag 8 sets the type.
                 */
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
                            case 8:
                                invitationType = input.readInt32();
                                break;
                            case 18:
                                name = input.readString();
                                break;
                            case 26:
                                birthday = input.readString();
                                break;
                            case 34:
                                phoneNumber = input.readString();
                                break;
                        }
                    }
                }

                /**
                 * Parses one Invite.Request from a complete array.
                 */
                public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Request(), data);
                }

                public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Request().mergeFrom(input);
                }
            }

            /**
             * Invite.Response: invitationId as int64 field 1, with url, birthday and phoneNumber
             * as strings in fields 2 to 4.
             */
            public static final class Response extends MessageNano {
                private static volatile Response[] _emptyArray;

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

                public long invitationId;
                /**
                 * url is a plain string; nothing here checks or builds it.
                 */
                public String url;
                public String birthday;
                public String phoneNumber;

                public Response() {
                    clear();
                }

                /**
                 * Resets the id to 0 and the strings to empty.
                 */
                public Response clear() {
                    invitationId = 0L;
                    url = "";
                    birthday = "";
                    phoneNumber = "";
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Writes the id when nonzero, then the three strings when non-empty.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (invitationId != 0) {
                        output.writeInt64(1, invitationId);
                    }
                    if (!url.equals("")) {
                        output.writeString(2, url);
                    }
                    if (!birthday.equals("")) {
                        output.writeString(3, birthday);
                    }
                    if (!phoneNumber.equals("")) {
                        output.writeString(4, phoneNumber);
                    }
                    super.writeTo(output);
                }

                /**
                 * invitationId 300 costs 3 bytes; each string costs its UTF-8 length plus framing.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (invitationId != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(1, invitationId);
                    }
                    if (!url.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, url);
                    }
                    if (!birthday.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, birthday);
                    }
                    if (!phoneNumber.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, phoneNumber);
                    }
                    return size;
                }

                /**
                 * Same tag layout as the request, but tag 8 is read as int64.
                 */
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
                            case 8:
                                invitationId = input.readInt64();
                                break;
                            case 18:
                                url = input.readString();
                                break;
                            case 26:
                                birthday = input.readString();
                                break;
                            case 34:
                                phoneNumber = input.readString();
                                break;
                        }
                    }
                }

                /**
                 * Parses one Invite.Response from a complete array.
                 */
                public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Response(), data);
                }

                public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Response().mergeFrom(input);
                }
            }


            /**
             * Invite resets only cachedSize.
             */
            public Invite() {
                clear();
            }

            public Invite clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                return size;
            }

            /**
             * Skips every field.
             */
            @Override
            public Invite mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

            public static Invite parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Invite(), data);
            }

            public static Invite parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Invite().mergeFrom(input);
            }
        }


        /**
         * Patient resets only cachedSize.
         */
        public Patient() {
            clear();
        }

        public Patient clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public Patient mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Patient parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Patient(), data);
        }

        public static Patient parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Patient().mergeFrom(input);
        }
    }

    /**
     * Returns stored settings: a list of NotificationSetting in field 1, general suppression in
     * field 2, bools in fields 3, 5, 6 and 8, and kept conversation ids as repeated int64 in field
     * 4. Number 7 is not read.
     */
    public static final class PersistentSettingsResponse extends MessageNano {
        private static volatile PersistentSettingsResponse[] _emptyArray;

        public static PersistentSettingsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersistentSettingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Settings in wire order; null entries are skipped on write.
         */
        public Protos.NotificationSetting[] notificationSettings;
        public int generalNotificationSetting;
        public boolean smsReminderDisabled;
        /**
         * keptConversations is written unpacked with tag 32 per id and read from tag 32 or packed
         * tag 34.
         */
        public long[] keptConversations;
        public boolean readReceiptsDisabled;
        public boolean lastSeenDisabled;
        public boolean pushPreviewEnabled;

        public PersistentSettingsResponse() {
            clear();
        }

        /**
         * Resets both arrays to shared empty instances and the scalars to zero or false.
         */
        public PersistentSettingsResponse clear() {
            notificationSettings = Protos.NotificationSetting.emptyArray();
            generalNotificationSetting = 0;
            smsReminderDisabled = false;
            keptConversations = WireFormatNano.EMPTY_LONG_ARRAY;
            readReceiptsDisabled = false;
            lastSeenDisabled = false;
            pushPreviewEnabled = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the settings list, the scalar fields and the kept ids in number order; empty
         * lists and false bools add nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (notificationSettings != null && notificationSettings.length > 0) {
                for (int i = 0; i < notificationSettings.length; i++) {
                    Protos.NotificationSetting element = notificationSettings[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (generalNotificationSetting != 0) {
                output.writeInt32(2, generalNotificationSetting);
            }
            if (smsReminderDisabled) {
                output.writeBool(3, smsReminderDisabled);
            }
            if (keptConversations != null && keptConversations.length > 0) {
                for (int i = 0; i < keptConversations.length; i++) {
                    long element = keptConversations[i];
                    output.writeInt64(4, element);
                }
            }
            if (readReceiptsDisabled) {
                output.writeBool(5, readReceiptsDisabled);
            }
            if (lastSeenDisabled) {
                output.writeBool(6, lastSeenDisabled);
            }
            // pushPreviewEnabled is field 8, so its tag is 64, that is 0x40.
            if (pushPreviewEnabled) {
                output.writeBool(8, pushPreviewEnabled);
            }
            super.writeTo(output);
        }

        /**
         * Two kept ids of 5 and 6 add 4 bytes, while the same two sent packed would take 4 as
         * well: tag, length and two values.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (notificationSettings != null && notificationSettings.length > 0) {
                for (int i = 0; i < notificationSettings.length; i++) {
                    Protos.NotificationSetting element = notificationSettings[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (generalNotificationSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, generalNotificationSetting);
            }
            if (smsReminderDisabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, smsReminderDisabled);
            }
            if (keptConversations != null && keptConversations.length > 0) {
                for (int i = 0; i < keptConversations.length; i++) {
                    long element = keptConversations[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(4, element);
                }
            }
            if (readReceiptsDisabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, readReceiptsDisabled);
            }
            if (lastSeenDisabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, lastSeenDisabled);
            }
            if (pushPreviewEnabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, pushPreviewEnabled);
            }
            return size;
        }

        /**
         * Lists are appended and scalars replaced, in whatever order tags arrive.
         */
        @Override
        public PersistentSettingsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 run of NotificationSetting entries, each read inside its own length.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = notificationSettings == null ? 0 : notificationSettings.length;
                        Protos.NotificationSetting[] newArray = new Protos.NotificationSetting[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(notificationSettings, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Protos.NotificationSetting();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Protos.NotificationSetting();
                        input.readMessage(newArray[i]);
                        notificationSettings = newArray;
                        break;
                    }
                    case 16:
                        generalNotificationSetting = input.readInt32();
                        break;
                    case 24:
                        smsReminderDisabled = input.readBool();
                        break;
                    // Unpacked kept ids under tag 32, counted and then read with a readTag between
                    // each.
                    case 32: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = keptConversations == null ? 0 : keptConversations.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(keptConversations, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        keptConversations = newArray;
                        break;
                    }
                    // Packed kept ids under tag 34: counted within the block, rewound, then
                    // stored.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = keptConversations == null ? 0 : keptConversations.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(keptConversations, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        keptConversations = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 40:
                        readReceiptsDisabled = input.readBool();
                        break;
                    case 48:
                        lastSeenDisabled = input.readBool();
                        break;
                    // Tag 64, pushPreviewEnabled.
                    case 64:
                        pushPreviewEnabled = input.readBool();
                        break;
                }
            }
        }

        /**
         * Parses one PersistentSettingsResponse from a complete array.
         */
        public static PersistentSettingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersistentSettingsResponse(), data);
        }

        public static PersistentSettingsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PersistentSettingsResponse().mergeFrom(input);
        }
    }

    /**
     * Encloses Request; it has no fields.
     */
    public static final class PushSetting extends MessageNano {
        private static volatile PushSetting[] _emptyArray;

        public static PushSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Request: pushDestination as string field 1, a bool in field 2, pushProvider as int32
         * field 3 and diagnosticPush as bool field 4.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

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

            public String pushDestination;
            public boolean twilioVideoEnabled;
            public int pushProvider;
            public boolean diagnosticPush;

            public Request() {
                clear();
            }

            /**
             * Resets the string to empty, both bools to false and pushProvider to 0.
             */
            public Request clear() {
                pushDestination = "";
                twilioVideoEnabled = false;
                pushProvider = 0;
                diagnosticPush = false;
                cachedSize = -1;
                return this;
            }

            /**
             * pushProvider 2 with both bools true and an empty destination writes 10 01 18 02 20
             * 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!pushDestination.equals("")) {
                    output.writeString(1, pushDestination);
                }
                if (twilioVideoEnabled) {
                    output.writeBool(2, twilioVideoEnabled);
                }
                if (pushProvider != 0) {
                    output.writeInt32(3, pushProvider);
                }
                if (diagnosticPush) {
                    output.writeBool(4, diagnosticPush);
                }
                super.writeTo(output);
            }

            /**
             * The two bools cost 2 bytes each when true; pushDestination costs its UTF-8 length
             * plus framing.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!pushDestination.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, pushDestination);
                }
                if (twilioVideoEnabled) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, twilioVideoEnabled);
                }
                if (pushProvider != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, pushProvider);
                }
                if (diagnosticPush) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, diagnosticPush);
                }
                return size;
            }

            /**
             * Tag 10 is the destination; tags 16, 24 and 32 are the varint fields.
             */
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
                            pushDestination = input.readString();
                            break;
                        case 16:
                            twilioVideoEnabled = input.readBool();
                            break;
                        case 24:
                            pushProvider = input.readInt32();
                            break;
                        case 32:
                            diagnosticPush = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one PushSetting.Request from a complete array.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }


        /**
         * PushSetting resets only cachedSize.
         */
        public PushSetting() {
            clear();
        }

        public PushSetting clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public PushSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PushSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushSetting(), data);
        }

        public static PushSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PushSetting().mergeFrom(input);
        }
    }

    /**
     * Encloses the V2 recovery messages and the security key check pair.
     */
    public static final class Recovery extends MessageNano {
        private static volatile Recovery[] _emptyArray;

        public static Recovery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Recovery[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * KeyBundleV2 holds two byte arrays, privateBoxKey in field 1 and cloudKey in field 2,
         * each written only when non-empty.
         */
        public static final class KeyBundleV2 extends MessageNano {
            private static volatile KeyBundleV2[] _emptyArray;

            public static KeyBundleV2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new KeyBundleV2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public byte[] privateBoxKey;
            public byte[] cloudKey;

            public KeyBundleV2() {
                clear();
            }

            /**
             * Resets both arrays to the shared empty instance.
             */
            public KeyBundleV2 clear() {
                privateBoxKey = WireFormatNano.EMPTY_BYTES;
                cloudKey = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            /**
             * Two 32-byte keys write 34 + 34 = 68 bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!Arrays.equals(privateBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, privateBoxKey);
                }
                if (!Arrays.equals(cloudKey, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, cloudKey);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!Arrays.equals(privateBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(1, privateBoxKey);
                }
                if (!Arrays.equals(cloudKey, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(2, cloudKey);
                }
                return size;
            }

            /**
             * Tags 10 and 18 replace the two arrays.
             */
            @Override
            public KeyBundleV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            privateBoxKey = input.readBytes();
                            break;
                        case 18:
                            cloudKey = input.readBytes();
                            break;
                    }
                }
            }

            /**
             * Parses one KeyBundleV2 from a complete array.
             */
            public static KeyBundleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new KeyBundleV2(), data);
            }

            public static KeyBundleV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new KeyBundleV2().mergeFrom(input);
            }
        }

        /**
         * RecoverRequestV2 starts at field 2: registrationToken and securityKeySha256 as strings 2
         * and 3, clientType and buildNumber as int32 fields 4 and 5, the version and model strings
         * in fields 6 to 8, and tablet as bool field 10. Numbers 1 and 9 are not read.
         */
        public static final class RecoverRequestV2 extends MessageNano {
            private static volatile RecoverRequestV2[] _emptyArray;

            public static RecoverRequestV2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecoverRequestV2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String registrationToken;
            /**
             * securityKeySha256 is carried as a string exactly as set; this class computes no
             * hash.
             */
            public String securityKeySha256;
            public int clientType;
            public int buildNumber;
            public String appVersion;
            public String osVersion;
            public String phoneModel;
            public boolean tablet;

            public RecoverRequestV2() {
                clear();
            }

            /**
             * Resets the five strings to empty, the two ints to 0 and tablet to false.
             */
            public RecoverRequestV2 clear() {
                registrationToken = "";
                securityKeySha256 = "";
                clientType = 0;
                buildNumber = 0;
                appVersion = "";
                osVersion = "";
                phoneModel = "";
                tablet = false;
                cachedSize = -1;
                return this;
            }

            /**
             * tablet true adds 50 01: tag 80, then 1.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!registrationToken.equals("")) {
                    output.writeString(2, registrationToken);
                }
                if (!securityKeySha256.equals("")) {
                    output.writeString(3, securityKeySha256);
                }
                if (clientType != 0) {
                    output.writeInt32(4, clientType);
                }
                if (buildNumber != 0) {
                    output.writeInt32(5, buildNumber);
                }
                if (!appVersion.equals("")) {
                    output.writeString(6, appVersion);
                }
                if (!osVersion.equals("")) {
                    output.writeString(7, osVersion);
                }
                if (!phoneModel.equals("")) {
                    output.writeString(8, phoneModel);
                }
                if (tablet) {
                    output.writeBool(10, tablet);
                }
                super.writeTo(output);
            }

            /**
             * Mirrors writeTo; a 64-character ASCII securityKeySha256 adds 66 bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!registrationToken.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, registrationToken);
                }
                if (!securityKeySha256.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, securityKeySha256);
                }
                if (clientType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, clientType);
                }
                if (buildNumber != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, buildNumber);
                }
                if (!appVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, appVersion);
                }
                if (!osVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, osVersion);
                }
                if (!phoneModel.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, phoneModel);
                }
                if (tablet) {
                    size += CodedOutputByteBufferNano.computeBoolSize(10, tablet);
                }
                return size;
            }

            /**
             * Tag 18 is field 2 here, not field 1, because numbering starts at 2.
             */
            @Override
            public RecoverRequestV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        case 18:
                            registrationToken = input.readString();
                            break;
                        case 26:
                            securityKeySha256 = input.readString();
                            break;
                        case 32:
                            clientType = input.readInt32();
                            break;
                        case 40:
                            buildNumber = input.readInt32();
                            break;
                        case 50:
                            appVersion = input.readString();
                            break;
                        case 58:
                            osVersion = input.readString();
                            break;
                        case 66:
                            phoneModel = input.readString();
                            break;
                        case 80:
                            tablet = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one RecoverRequestV2 from a complete array.
             */
            public static RecoverRequestV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecoverRequestV2(), data);
            }

            public static RecoverRequestV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RecoverRequestV2().mergeFrom(input);
            }
        }

        /**
         * RecoveryResponseV2: userId and keyVersion as int64 fields 1 and 2, and
         * encryptedKeyBundle as bytes field 4. Field 3 is skipped.
         */
        public static final class RecoveryResponseV2 extends MessageNano {
            private static volatile RecoveryResponseV2[] _emptyArray;

            public static RecoveryResponseV2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecoveryResponseV2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long userId;
            public long keyVersion;
            /**
             * encryptedKeyBundle is only carried; nothing here decrypts it or decodes it into
             * KeyBundleV2.
             */
            public byte[] encryptedKeyBundle;

            public RecoveryResponseV2() {
                clear();
            }

            /**
             * Resets both ids to 0 and the bundle to the shared empty array.
             */
            public RecoveryResponseV2 clear() {
                userId = 0L;
                keyVersion = 0L;
                encryptedKeyBundle = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            /**
             * The bundle is written under tag 34, field 4.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (userId != 0) {
                    output.writeInt64(1, userId);
                }
                if (keyVersion != 0) {
                    output.writeInt64(2, keyVersion);
                }
                if (!Arrays.equals(encryptedKeyBundle, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(4, encryptedKeyBundle);
                }
                super.writeTo(output);
            }

            /**
             * A 100-byte bundle adds 102; one of 200 bytes adds 203, because its length needs two
             * bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (userId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
                }
                if (keyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, keyVersion);
                }
                if (!Arrays.equals(encryptedKeyBundle, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(4, encryptedKeyBundle);
                }
                return size;
            }

            /**
             * Tags 8 and 16 set the ids; tag 34 replaces the bundle.
             */
            @Override
            public RecoveryResponseV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            userId = input.readInt64();
                            break;
                        case 16:
                            keyVersion = input.readInt64();
                            break;
                        case 34:
                            encryptedKeyBundle = input.readBytes();
                            break;
                    }
                }
            }

            /**
             * Parses one RecoveryResponseV2 from a complete array.
             */
            public static RecoveryResponseV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecoveryResponseV2(), data);
            }

            public static RecoveryResponseV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RecoveryResponseV2().mergeFrom(input);
            }
        }

        /**
         * SecurityKeyCheckRequest carries registrationToken as field 1 and securityKeySha256 as
         * field 2, both strings.
         */
        public static final class SecurityKeyCheckRequest extends MessageNano {
            private static volatile SecurityKeyCheckRequest[] _emptyArray;

            public static SecurityKeyCheckRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SecurityKeyCheckRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String registrationToken;
            public String securityKeySha256;

            public SecurityKeyCheckRequest() {
                clear();
            }

            /**
             * Resets both strings to empty.
             */
            public SecurityKeyCheckRequest clear() {
                registrationToken = "";
                securityKeySha256 = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Unlike RecoverRequestV2, the same two strings are numbered 1 and 2 here, so the two
             * encodings differ for equal values.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!registrationToken.equals("")) {
                    output.writeString(1, registrationToken);
                }
                if (!securityKeySha256.equals("")) {
                    output.writeString(2, securityKeySha256);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!registrationToken.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, registrationToken);
                }
                if (!securityKeySha256.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, securityKeySha256);
                }
                return size;
            }

            /**
             * Tags 10 and 18 replace the strings.
             */
            @Override
            public SecurityKeyCheckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            registrationToken = input.readString();
                            break;
                        case 18:
                            securityKeySha256 = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one SecurityKeyCheckRequest from a complete array.
             */
            public static SecurityKeyCheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SecurityKeyCheckRequest(), data);
            }

            public static SecurityKeyCheckRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SecurityKeyCheckRequest().mergeFrom(input);
            }
        }

        /**
         * SecurityKeyCheckResponse holds one bool, valid, in field 1. Only true is sent, so an
         * empty response reads as false.
         */
        public static final class SecurityKeyCheckResponse extends MessageNano {
            private static volatile SecurityKeyCheckResponse[] _emptyArray;

            public static SecurityKeyCheckResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SecurityKeyCheckResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public boolean valid;

            public SecurityKeyCheckResponse() {
                clear();
            }

            public SecurityKeyCheckResponse clear() {
                valid = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (valid) {
                    output.writeBool(1, valid);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (valid) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, valid);
                }
                return size;
            }

            /**
             * Tag 8 sets valid; any nonzero varint counts as true.
             */
            @Override
            public SecurityKeyCheckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            valid = input.readBool();
                            break;
                    }
                }
            }

            /**
             * An empty array parses to valid false.
             */
            public static SecurityKeyCheckResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SecurityKeyCheckResponse(), data);
            }

            public static SecurityKeyCheckResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SecurityKeyCheckResponse().mergeFrom(input);
            }
        }


        /**
         * Recovery resets only cachedSize.
         */
        public Recovery() {
            clear();
        }

        public Recovery clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public Recovery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Recovery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Recovery(), data);
        }

        public static Recovery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Recovery().mergeFrom(input);
        }
    }

    /**
     * Encloses Request, Response, UpdateRequest and the verification code pair.
     */
    public static final class Registration extends MessageNano {
        private static volatile Registration[] _emptyArray;

        public static Registration[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Registration[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Registration.Request has fifteen fields, numbered 1, 3 to 13, 15, 17 and 18. privateKey
         * reuses KeyRing.PrivateKey as a nested message.
         */
        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;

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
             * publicBoxKey is bytes field 1; any zero-length array counts as unset.
             */
            public byte[] publicBoxKey;
            public String registrationToken;
            public int clientType;
            public int buildNumber;
            public String appVersion;
            public String osVersion;
            public String phoneModel;
            public String firstName;
            public String lastName;
            public String email;
            public int profession;
            /**
             * Nested PrivateKey in field 13, tag 106; null leaves it out.
             */
            public Protos.KeyRing.PrivateKey privateKey;
            public boolean tablet;
            public String headline;
            public boolean inTraining;

            public Request() {
                clear();
            }

            /**
             * Resets all fifteen fields; privateKey is nulled rather than cleared.
             */
            public Request clear() {
                publicBoxKey = WireFormatNano.EMPTY_BYTES;
                registrationToken = "";
                clientType = 0;
                buildNumber = 0;
                appVersion = "";
                osVersion = "";
                phoneModel = "";
                firstName = "";
                lastName = "";
                email = "";
                profession = 0;
                privateKey = null;
                tablet = false;
                headline = "";
                inTraining = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Numbers 15, 17 and 18 give the tags 120, 138 and 144. 120 still fits in one byte,
             * while 138 and 144 each need two.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!Arrays.equals(publicBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, publicBoxKey);
                }
                if (!registrationToken.equals("")) {
                    output.writeString(3, registrationToken);
                }
                if (clientType != 0) {
                    output.writeInt32(4, clientType);
                }
                if (buildNumber != 0) {
                    output.writeInt32(5, buildNumber);
                }
                if (!appVersion.equals("")) {
                    output.writeString(6, appVersion);
                }
                if (!osVersion.equals("")) {
                    output.writeString(7, osVersion);
                }
                if (!phoneModel.equals("")) {
                    output.writeString(8, phoneModel);
                }
                if (!firstName.equals("")) {
                    output.writeString(9, firstName);
                }
                if (!lastName.equals("")) {
                    output.writeString(10, lastName);
                }
                if (!email.equals("")) {
                    output.writeString(11, email);
                }
                if (profession != 0) {
                    output.writeInt32(12, profession);
                }
                if (privateKey != null) {
                    output.writeMessage(13, privateKey);
                }
                if (tablet) {
                    output.writeBool(15, tablet);
                }
                if (!headline.equals("")) {
                    output.writeString(17, headline);
                }
                if (inTraining) {
                    output.writeBool(18, inTraining);
                }
                super.writeTo(output);
            }

            /**
             * Must match writeTo term for term. For example, a three-byte firstName adds 5 and a
             * true inTraining adds 3 with its two-byte tag.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!Arrays.equals(publicBoxKey, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(1, publicBoxKey);
                }
                if (!registrationToken.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, registrationToken);
                }
                if (clientType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, clientType);
                }
                if (buildNumber != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, buildNumber);
                }
                if (!appVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, appVersion);
                }
                if (!osVersion.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, osVersion);
                }
                if (!phoneModel.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, phoneModel);
                }
                if (!firstName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, firstName);
                }
                if (!lastName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(10, lastName);
                }
                if (!email.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(11, email);
                }
                if (profession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(12, profession);
                }
                if (privateKey != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(13, privateKey);
                }
                if (tablet) {
                    size += CodedOutputByteBufferNano.computeBoolSize(15, tablet);
                }
                if (!headline.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(17, headline);
                }
                if (inTraining) {
                    size += CodedOutputByteBufferNano.computeBoolSize(18, inTraining);
                }
                return size;
            }

            /**
             * Tags arrive as decoded ints, so the two-byte tags 138 and 144 match here directly.
             */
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
                            publicBoxKey = input.readBytes();
                            break;
                        case 26:
                            registrationToken = input.readString();
                            break;
                        case 32:
                            clientType = input.readInt32();
                            break;
                        case 40:
                            buildNumber = input.readInt32();
                            break;
                        case 50:
                            appVersion = input.readString();
                            break;
                        case 58:
                            osVersion = input.readString();
                            break;
                        case 66:
                            phoneModel = input.readString();
                            break;
                        case 74:
                            firstName = input.readString();
                            break;
                        case 82:
                            lastName = input.readString();
                            break;
                        case 90:
                            email = input.readString();
                            break;
                        case 96:
                            profession = input.readInt32();
                            break;
                        // Tag 106 creates or merges the nested PrivateKey.
                        case 106:
                            if (privateKey == null) {
                                privateKey = new Protos.KeyRing.PrivateKey();
                            }
                            input.readMessage(privateKey);
                            break;
                        case 120:
                            tablet = input.readBool();
                            break;
                        // Tag 138 is field 17, headline.
                        case 138:
                            headline = input.readString();
                            break;
                        case 144:
                            inTraining = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one Registration.Request from a complete array.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * Registration.Response: userId and keyVersion as int64 fields 1 and 2.
         */
        public static final class Response extends MessageNano {
            private static volatile Response[] _emptyArray;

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

            public long userId;
            public long keyVersion;

            public Response() {
                clear();
            }

            public Response clear() {
                userId = 0L;
                keyVersion = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * userId 1 with keyVersion 1 writes 08 01 10 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (userId != 0) {
                    output.writeInt64(1, userId);
                }
                if (keyVersion != 0) {
                    output.writeInt64(2, keyVersion);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (userId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
                }
                if (keyVersion != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, keyVersion);
                }
                return size;
            }

            /**
             * Tags 8 and 16 replace the two ids.
             */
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
                        case 8:
                            userId = input.readInt64();
                            break;
                        case 16:
                            keyVersion = input.readInt64();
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
         * UpdateRequest holds a single email string in field 1.
         */
        public static final class UpdateRequest extends MessageNano {
            private static volatile UpdateRequest[] _emptyArray;

            public static UpdateRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String email;

            public UpdateRequest() {
                clear();
            }

            public UpdateRequest clear() {
                email = "";
                cachedSize = -1;
                return this;
            }

            /**
             * An empty email writes nothing, so the message is then zero bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!email.equals("")) {
                    output.writeString(1, email);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!email.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, email);
                }
                return size;
            }

            /**
             * Tag 10 replaces email.
             */
            @Override
            public UpdateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            email = input.readString();
                            break;
                    }
                }
            }

            public static UpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateRequest(), data);
            }

            public static UpdateRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new UpdateRequest().mergeFrom(input);
            }
        }

        /**
         * VerificationCodeRequest: type as int32 field 1, phoneNumber as string field 2, and
         * clientType and buildNumber as int32 fields 3 and 4.
         */
        public static final class VerificationCodeRequest extends MessageNano {
            private static volatile VerificationCodeRequest[] _emptyArray;

            public static VerificationCodeRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VerificationCodeRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int type;
            public String phoneNumber;
            public int clientType;
            public int buildNumber;

            public VerificationCodeRequest() {
                clear();
            }

            /**
             * Resets the three ints to 0 and phoneNumber to empty.
             */
            public VerificationCodeRequest clear() {
                type = 0;
                phoneNumber = "";
                clientType = 0;
                buildNumber = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes in number order; a phoneNumber of 12 ASCII characters adds 14 bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (type != 0) {
                    output.writeInt32(1, type);
                }
                if (!phoneNumber.equals("")) {
                    output.writeString(2, phoneNumber);
                }
                if (clientType != 0) {
                    output.writeInt32(3, clientType);
                }
                if (buildNumber != 0) {
                    output.writeInt32(4, buildNumber);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, type);
                }
                if (!phoneNumber.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, phoneNumber);
                }
                if (clientType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, clientType);
                }
                if (buildNumber != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, buildNumber);
                }
                return size;
            }

            /**
             * Tag 18 is the phone number; tags 8, 24 and 32 are the ints.
             */
            @Override
            public VerificationCodeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            phoneNumber = input.readString();
                            break;
                        case 24:
                            clientType = input.readInt32();
                            break;
                        case 32:
                            buildNumber = input.readInt32();
                            break;
                    }
                }
            }

            public static VerificationCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VerificationCodeRequest(), data);
            }

            public static VerificationCodeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new VerificationCodeRequest().mergeFrom(input);
            }
        }

        /**
         * VerificationCodeResponse keeps one int64 in field 5, tag 40, written only when nonzero.
         */
        public static final class VerificationCodeResponse extends MessageNano {
            private static volatile VerificationCodeResponse[] _emptyArray;

            public static VerificationCodeResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VerificationCodeResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long r;

            public VerificationCodeResponse() {
                clear();
            }

            public VerificationCodeResponse clear() {
                r = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * A value of 1 writes 28 01, two bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (r != 0) {
                    output.writeInt64(5, r);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (r != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, r);
                }
                return size;
            }

            /**
             * Tag 40 is the only field read; all others are skipped.
             */
            @Override
            public VerificationCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        case 40:
                            r = input.readInt64();
                            break;
                    }
                }
            }

            public static VerificationCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VerificationCodeResponse(), data);
            }

            public static VerificationCodeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new VerificationCodeResponse().mergeFrom(input);
            }
        }


        /**
         * Registration resets only cachedSize.
         */
        public Registration() {
            clear();
        }

        public Registration clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public Registration mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Registration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Registration(), data);
        }

        public static Registration parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Registration().mergeFrom(input);
        }
    }

    /**
     * SignatureHeader: userId and timestamp as int64 fields 1 and 2, uriPath as string field 3,
     * and clientType and buildNumber as int32 fields 4 and 5.
     */
    public static final class SignatureHeader extends MessageNano {
        private static volatile SignatureHeader[] _emptyArray;

        public static SignatureHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignatureHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long userId;
        public long timestamp;
        public String uriPath;
        public int clientType;
        public int buildNumber;

        public SignatureHeader() {
            clear();
        }

        /**
         * Resets every field to zero or empty.
         */
        public SignatureHeader clear() {
            userId = 0L;
            timestamp = 0L;
            uriPath = "";
            clientType = 0;
            buildNumber = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in a fixed order and defaults are left out, so equal field values always
         * produce identical bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != 0) {
                output.writeInt64(1, userId);
            }
            if (timestamp != 0) {
                output.writeInt64(2, timestamp);
            }
            if (!uriPath.equals("")) {
                output.writeString(3, uriPath);
            }
            if (clientType != 0) {
                output.writeInt32(4, clientType);
            }
            if (buildNumber != 0) {
                output.writeInt32(5, buildNumber);
            }
            super.writeTo(output);
        }

        /**
         * For uriPath "/a" and timestamp 10^12, the size is 4 + 7 = 11 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if (!uriPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, uriPath);
            }
            if (clientType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, clientType);
            }
            if (buildNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, buildNumber);
            }
            return size;
        }

        /**
         * Tag 26 replaces uriPath; tags 8, 16, 32 and 40 replace the numbers.
         */
        @Override
        public SignatureHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        userId = input.readInt64();
                        break;
                    case 16:
                        timestamp = input.readInt64();
                        break;
                    case 26:
                        uriPath = input.readString();
                        break;
                    case 32:
                        clientType = input.readInt32();
                        break;
                    case 40:
                        buildNumber = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Parses one SignatureHeader from a complete array.
         */
        public static SignatureHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SignatureHeader(), data);
        }

        public static SignatureHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SignatureHeader().mergeFrom(input);
        }
    }

    /**
     * Encloses BrisatraResult, MedicalRegistrationResult, StartRequest and StartResponse.
     */
    public static final class Verification extends MessageNano {
        private static volatile Verification[] _emptyArray;

        public static Verification[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Verification[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * BrisatraResult: state as int32 field 1, bools in fields 2, 3 and 11, three image byte
         * arrays in fields 4 to 6, a repeated ImageZone in field 7, and mrz strings in fields 8 to
         * 10.
         */
        public static final class BrisatraResult extends MessageNano {
            private static volatile BrisatraResult[] _emptyArray;

            public static BrisatraResult[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BrisatraResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * ImageZone: four doubles (width 1, height 2, x 5, y 6) and two strings (side 3, title
             * 4). Doubles use wire type 1, a fixed eight bytes, so their tags are 9, 17, 41 and
             * 49.
             */
            public static final class ImageZone extends MessageNano {
                private static volatile ImageZone[] _emptyArray;

                public static ImageZone[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ImageZone[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public double width;
                public double height;
                public String side;
                public String title;
                public double x;
                public double y;

                public ImageZone() {
                    clear();
                }

                /**
                 * Resets all four doubles to positive zero and both strings to empty.
                 */
                public ImageZone clear() {
                    width = 0D;
                    height = 0D;
                    side = "";
                    title = "";
                    x = 0D;
                    y = 0D;
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Compares bit patterns, not values. -0.0 has a different pattern from 0.0 and
                    // is written, and NaN is written too; only positive zero is left out.
                    if (Double.doubleToLongBits(width) != Double.doubleToLongBits(0D)) {
                        output.writeDouble(1, width);
                    }
                    if (Double.doubleToLongBits(height) != Double.doubleToLongBits(0D)) {
                        output.writeDouble(2, height);
                    }
                    if (!side.equals("")) {
                        output.writeString(3, side);
                    }
                    if (!title.equals("")) {
                        output.writeString(4, title);
                    }
                    if (Double.doubleToLongBits(x) != Double.doubleToLongBits(0D)) {
                        output.writeDouble(5, x);
                    }
                    if (Double.doubleToLongBits(y) != Double.doubleToLongBits(0D)) {
                        output.writeDouble(6, y);
                    }
                    super.writeTo(output);
                }

                /**
                 * Each double that is written costs 9 bytes, one tag byte and eight value bytes,
                 * whatever its magnitude.
                 */
                @Override
                public int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (Double.doubleToLongBits(width) != Double.doubleToLongBits(0D)) {
                        size += CodedOutputByteBufferNano.computeDoubleSize(1, width);
                    }
                    if (Double.doubleToLongBits(height) != Double.doubleToLongBits(0D)) {
                        size += CodedOutputByteBufferNano.computeDoubleSize(2, height);
                    }
                    if (!side.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, side);
                    }
                    if (!title.equals("")) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, title);
                    }
                    if (Double.doubleToLongBits(x) != Double.doubleToLongBits(0D)) {
                        size += CodedOutputByteBufferNano.computeDoubleSize(5, x);
                    }
                    if (Double.doubleToLongBits(y) != Double.doubleToLongBits(0D)) {
                        size += CodedOutputByteBufferNano.computeDoubleSize(6, y);
                    }
                    return size;
                }

                /**
                 * readDouble takes eight little-endian bytes. A -0.0 read here is kept as -0.0.
                 */
                @Override
                public ImageZone mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            case 9:
                                width = input.readDouble();
                                break;
                            case 17:
                                height = input.readDouble();
                                break;
                            case 26:
                                side = input.readString();
                                break;
                            case 34:
                                title = input.readString();
                                break;
                            case 41:
                                x = input.readDouble();
                                break;
                            case 49:
                                y = input.readDouble();
                                break;
                        }
                    }
                }

                /**
                 * Parses one ImageZone from a complete array.
                 */
                public static ImageZone parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new ImageZone(), data);
                }

                public static ImageZone parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new ImageZone().mergeFrom(input);
                }
            }

            public int state;
            public boolean nfcFailed;
            public boolean livenessChecksPassed;
            /**
             * Images are stored as raw bytes. A large image needs a multi-byte length: 100000
             * bytes takes a three-byte length varint.
             */
            public byte[] selfie;
            public byte[] frontImage;
            public byte[] backImage;
            /**
             * Image zones in wire order; null entries are skipped on write.
             */
            public Protos.Verification.BrisatraResult.ImageZone[] photoZone;
            public String mrzFirstName;
            public String mrzLastName;
            public String mrzSex;
            public boolean willDoMedicalVerification;

            public BrisatraResult() {
                clear();
            }

            /**
             * Resets all eleven fields; the byte arrays and the zone list return to shared empty
             * instances.
             */
            public BrisatraResult clear() {
                state = 0;
                nfcFailed = false;
                livenessChecksPassed = false;
                selfie = WireFormatNano.EMPTY_BYTES;
                frontImage = WireFormatNano.EMPTY_BYTES;
                backImage = WireFormatNano.EMPTY_BYTES;
                photoZone = Protos.Verification.BrisatraResult.ImageZone.emptyArray();
                mrzFirstName = "";
                mrzLastName = "";
                mrzSex = "";
                willDoMedicalVerification = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes the fields in number order; the images go out whole, each under its own tag.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (state != 0) {
                    output.writeInt32(1, state);
                }
                if (nfcFailed) {
                    output.writeBool(2, nfcFailed);
                }
                if (livenessChecksPassed) {
                    output.writeBool(3, livenessChecksPassed);
                }
                if (!Arrays.equals(selfie, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(4, selfie);
                }
                if (!Arrays.equals(frontImage, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(5, frontImage);
                }
                if (!Arrays.equals(backImage, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(6, backImage);
                }
                if (photoZone != null && photoZone.length > 0) {
                    for (int i = 0; i < photoZone.length; i++) {
                        Protos.Verification.BrisatraResult.ImageZone element = photoZone[i];
                        if (element != null) {
                            output.writeMessage(7, element);
                        }
                    }
                }
                if (!mrzFirstName.equals("")) {
                    output.writeString(8, mrzFirstName);
                }
                if (!mrzLastName.equals("")) {
                    output.writeString(9, mrzLastName);
                }
                if (!mrzSex.equals("")) {
                    output.writeString(10, mrzSex);
                }
                if (willDoMedicalVerification) {
                    output.writeBool(11, willDoMedicalVerification);
                }
                super.writeTo(output);
            }

            /**
             * A 100000-byte selfie adds 100004 bytes: tag, three length bytes and the data.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (state != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, state);
                }
                if (nfcFailed) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, nfcFailed);
                }
                if (livenessChecksPassed) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, livenessChecksPassed);
                }
                if (!Arrays.equals(selfie, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(4, selfie);
                }
                if (!Arrays.equals(frontImage, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(5, frontImage);
                }
                if (!Arrays.equals(backImage, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(6, backImage);
                }
                if (photoZone != null && photoZone.length > 0) {
                    for (int i = 0; i < photoZone.length; i++) {
                        Protos.Verification.BrisatraResult.ImageZone element = photoZone[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                        }
                    }
                }
                if (!mrzFirstName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, mrzFirstName);
                }
                if (!mrzLastName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, mrzLastName);
                }
                if (!mrzSex.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(10, mrzSex);
                }
                if (willDoMedicalVerification) {
                    size += CodedOutputByteBufferNano.computeBoolSize(11, willDoMedicalVerification);
                }
                return size;
            }

            /**
             * Byte fields and strings are replaced, zones are appended and bools are overwritten.
             */
            @Override
            public BrisatraResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            state = input.readInt32();
                            break;
                        case 16:
                            nfcFailed = input.readBool();
                            break;
                        case 24:
                            livenessChecksPassed = input.readBool();
                            break;
                        case 34:
                            selfie = input.readBytes();
                            break;
                        case 42:
                            frontImage = input.readBytes();
                            break;
                        case 50:
                            backImage = input.readBytes();
                            break;
                        // Tag 58 run of ImageZone entries, each parsed within its length.
                        case 58: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                            int i = photoZone == null ? 0 : photoZone.length;
                            Protos.Verification.BrisatraResult.ImageZone[] newArray = new Protos.Verification.BrisatraResult.ImageZone[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(photoZone, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new Protos.Verification.BrisatraResult.ImageZone();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new Protos.Verification.BrisatraResult.ImageZone();
                            input.readMessage(newArray[i]);
                            photoZone = newArray;
                            break;
                        }
                        case 66:
                            mrzFirstName = input.readString();
                            break;
                        case 74:
                            mrzLastName = input.readString();
                            break;
                        case 82:
                            mrzSex = input.readString();
                            break;
                        case 88:
                            willDoMedicalVerification = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one BrisatraResult from a complete array.
             */
            public static BrisatraResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BrisatraResult(), data);
            }

            public static BrisatraResult parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BrisatraResult().mergeFrom(input);
            }
        }

        /**
         * MedicalRegistrationResult: countryCode as string field 1, registryId as int32 field 2,
         * registrationString as field 3, registrationPhoto as bytes field 4, and the bools skipped
         * and noRegistration in fields 5 and 6.
         */
        public static final class MedicalRegistrationResult extends MessageNano {
            private static volatile MedicalRegistrationResult[] _emptyArray;

            public static MedicalRegistrationResult[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MedicalRegistrationResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String countryCode;
            public int registryId;
            public String registrationString;
            public byte[] registrationPhoto;
            public boolean skipped;
            public boolean noRegistration;

            public MedicalRegistrationResult() {
                clear();
            }

            /**
             * Resets the strings to empty, the photo to the shared empty array, registryId to 0
             * and both bools to false.
             */
            public MedicalRegistrationResult clear() {
                countryCode = "";
                registryId = 0;
                registrationString = "";
                registrationPhoto = WireFormatNano.EMPTY_BYTES;
                skipped = false;
                noRegistration = false;
                cachedSize = -1;
                return this;
            }

            /**
             * A two-letter countryCode adds 0A 02 and its two bytes; a true skipped adds 28 01.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!countryCode.equals("")) {
                    output.writeString(1, countryCode);
                }
                if (registryId != 0) {
                    output.writeInt32(2, registryId);
                }
                if (!registrationString.equals("")) {
                    output.writeString(3, registrationString);
                }
                if (!Arrays.equals(registrationPhoto, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(4, registrationPhoto);
                }
                if (skipped) {
                    output.writeBool(5, skipped);
                }
                if (noRegistration) {
                    output.writeBool(6, noRegistration);
                }
                super.writeTo(output);
            }

            /**
             * The photo adds its length, its length varint and one tag byte, like selfie above.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!countryCode.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, countryCode);
                }
                if (registryId != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, registryId);
                }
                if (!registrationString.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, registrationString);
                }
                if (!Arrays.equals(registrationPhoto, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(4, registrationPhoto);
                }
                if (skipped) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, skipped);
                }
                if (noRegistration) {
                    size += CodedOutputByteBufferNano.computeBoolSize(6, noRegistration);
                }
                return size;
            }

            /**
             * Tags 10, 26 and 34 replace the length-delimited fields; tags 16, 40 and 48 replace
             * the varints.
             */
            @Override
            public MedicalRegistrationResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            countryCode = input.readString();
                            break;
                        case 16:
                            registryId = input.readInt32();
                            break;
                        case 26:
                            registrationString = input.readString();
                            break;
                        case 34:
                            registrationPhoto = input.readBytes();
                            break;
                        case 40:
                            skipped = input.readBool();
                            break;
                        case 48:
                            noRegistration = input.readBool();
                            break;
                    }
                }
            }

            /**
             * Parses one MedicalRegistrationResult from a complete array.
             */
            public static MedicalRegistrationResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MedicalRegistrationResult(), data);
            }

            public static MedicalRegistrationResult parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MedicalRegistrationResult().mergeFrom(input);
            }
        }

        /**
         * Verification.StartRequest: supportedFlows as repeated int32 field 1 and a context string
         * in field 2.
         */
        public static final class StartRequest extends MessageNano {
            private static volatile StartRequest[] _emptyArray;

            public static StartRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * supportedFlows is written unpacked, tag 8 per element, and read from tag 8 or packed
             * tag 10.
             */
            public int[] supportedFlows;
            public String context;

            public StartRequest() {
                clear();
            }

            /**
             * Resets flows to the library's shared empty int array and context to empty.
             */
            public StartRequest clear() {
                supportedFlows = WireFormatNano.EMPTY_INT_ARRAY;
                context = "";
                cachedSize = -1;
                return this;
            }

            /**
             * A negative flow value takes 11 bytes per element, since negative int32 values are
             * sign-extended to ten bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (supportedFlows != null && supportedFlows.length > 0) {
                    for (int i = 0; i < supportedFlows.length; i++) {
                        int element = supportedFlows[i];
                        output.writeInt32(1, element);
                    }
                }
                if (!context.equals("")) {
                    output.writeString(2, context);
                }
                super.writeTo(output);
            }

            /**
             * Flows 1, 2 and 3 add 6 bytes, two per element.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (supportedFlows != null && supportedFlows.length > 0) {
                    for (int i = 0; i < supportedFlows.length; i++) {
                        int element = supportedFlows[i];
                        size += CodedOutputByteBufferNano.computeInt32Size(1, element);
                    }
                }
                if (!context.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, context);
                }
                return size;
            }

            /**
             * Flows from both encodings append in wire order; context keeps its last value.
             */
            @Override
            public StartRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Unpacked run under tag 8: counted, allocated once, then read with
                        // readTag between elements.
                        case 8: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                            int i = supportedFlows == null ? 0 : supportedFlows.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(supportedFlows, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readInt32();
                            supportedFlows = newArray;
                            break;
                        }
                        // Packed block under tag 10: values are counted inside a pushed limit,
                        // then the position is rewound and the values stored.
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = supportedFlows == null ? 0 : supportedFlows.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(supportedFlows, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readInt32();
                            }
                            supportedFlows = newArray;
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 18 replaces context.
                        case 18:
                            context = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one Verification.StartRequest from a complete array.
             */
            public static StartRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StartRequest(), data);
            }

            public static StartRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StartRequest().mergeFrom(input);
            }
        }

        /**
         * This StartResponse has no fields; every entry is skipped and nothing is written.
         */
        public static final class StartResponse extends MessageNano {
            private static volatile StartResponse[] _emptyArray;

            public static StartResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }


            public StartResponse() {
                clear();
            }

            public StartResponse clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                return size;
            }

            /**
             * Discards whatever fields the input holds.
             */
            @Override
            public StartResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

            public static StartResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StartResponse(), data);
            }

            public static StartResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StartResponse().mergeFrom(input);
            }
        }


        /**
         * Verification resets only cachedSize.
         */
        public Verification() {
            clear();
        }

        public Verification clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public Verification mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Verification parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Verification(), data);
        }

        public static Verification parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Verification().mergeFrom(input);
        }
    }

    /**
     * Encloses EndRequest, InCallMessage, StartRequest and StartResponse.
     */
    public static final class VideoCall extends MessageNano {
        private static volatile VideoCall[] _emptyArray;

        public static VideoCall[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoCall[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * EndRequest: contactId as int64 field 1, videoRoomId as string field 2, and yourOwnId as
         * int64 field 3.
         */
        public static final class EndRequest extends MessageNano {
            private static volatile EndRequest[] _emptyArray;

            public static EndRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new EndRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long contactId;
            public String videoRoomId;
            public long yourOwnId;

            public EndRequest() {
                clear();
            }

            /**
             * Resets both ids to 0 and the room id to empty.
             */
            public EndRequest clear() {
                contactId = 0L;
                videoRoomId = "";
                yourOwnId = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * contactId 3 with yourOwnId 4 writes 08 03 18 04; an empty videoRoomId is left out.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (contactId != 0) {
                    output.writeInt64(1, contactId);
                }
                if (!videoRoomId.equals("")) {
                    output.writeString(2, videoRoomId);
                }
                if (yourOwnId != 0) {
                    output.writeInt64(3, yourOwnId);
                }
                super.writeTo(output);
            }

            /**
             * Each id below 128 costs 2 bytes; the room id costs its UTF-8 length plus framing.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (contactId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, contactId);
                }
                if (!videoRoomId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, videoRoomId);
                }
                if (yourOwnId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, yourOwnId);
                }
                return size;
            }

            /**
             * Tag 18 replaces videoRoomId; tags 8 and 24 replace the ids.
             */
            @Override
            public EndRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            contactId = input.readInt64();
                            break;
                        case 18:
                            videoRoomId = input.readString();
                            break;
                        case 24:
                            yourOwnId = input.readInt64();
                            break;
                    }
                }
            }

            /**
             * Parses one EndRequest from a complete array.
             */
            public static EndRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new EndRequest(), data);
            }

            public static EndRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new EndRequest().mergeFrom(input);
            }
        }

        /**
         * InCallMessage: type and msgId as int32 fields 1 and 2.
         */
        public static final class InCallMessage extends MessageNano {
            private static volatile InCallMessage[] _emptyArray;

            public static InCallMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new InCallMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int type;
            public int msgId;

            public InCallMessage() {
                clear();
            }

            public InCallMessage clear() {
                type = 0;
                msgId = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * type 1 with msgId 2 writes 08 01 10 02.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (type != 0) {
                    output.writeInt32(1, type);
                }
                if (msgId != 0) {
                    output.writeInt32(2, msgId);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, type);
                }
                if (msgId != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, msgId);
                }
                return size;
            }

            /**
             * Tags 8 and 16 replace the two ints.
             */
            @Override
            public InCallMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        case 16:
                            msgId = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * Parses one InCallMessage from a complete array.
             */
            public static InCallMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InCallMessage(), data);
            }

            public static InCallMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new InCallMessage().mergeFrom(input);
            }
        }

        /**
         * VideoCall.StartRequest: contactId as int64 field 1 and callType as int32 field 2.
         */
        public static final class StartRequest extends MessageNano {
            private static volatile StartRequest[] _emptyArray;

            public static StartRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public long contactId;
            public int callType;

            public StartRequest() {
                clear();
            }

            public StartRequest clear() {
                contactId = 0L;
                callType = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * A contactId of 2^40 needs 6 varint bytes, 7 with its tag.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (contactId != 0) {
                    output.writeInt64(1, contactId);
                }
                if (callType != 0) {
                    output.writeInt32(2, callType);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (contactId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, contactId);
                }
                if (callType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, callType);
                }
                return size;
            }

            /**
             * Tag 8 is read as int64 and tag 16 as int32.
             */
            @Override
            public StartRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            contactId = input.readInt64();
                            break;
                        case 16:
                            callType = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * Parses one VideoCall.StartRequest from a complete array.
             */
            public static StartRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StartRequest(), data);
            }

            public static StartRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StartRequest().mergeFrom(input);
            }
        }

        /**
         * VideoCall.StartResponse: videoRoomId and accessToken as strings in fields 1 and 2, the
         * same pair that CallInfoPayload carries as its fields 2 and 3.
         */
        public static final class StartResponse extends MessageNano {
            private static volatile StartResponse[] _emptyArray;

            public static StartResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String videoRoomId;
            public String accessToken;

            public StartResponse() {
                clear();
            }

            public StartResponse clear() {
                videoRoomId = "";
                accessToken = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Both strings are written when non-empty, as tags 10 and 18.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!videoRoomId.equals("")) {
                    output.writeString(1, videoRoomId);
                }
                if (!accessToken.equals("")) {
                    output.writeString(2, accessToken);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!videoRoomId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, videoRoomId);
                }
                if (!accessToken.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accessToken);
                }
                return size;
            }

            /**
             * Tags 10 and 18 replace the two strings.
             */
            @Override
            public StartResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            videoRoomId = input.readString();
                            break;
                        case 18:
                            accessToken = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one VideoCall.StartResponse from a complete array.
             */
            public static StartResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StartResponse(), data);
            }

            public static StartResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StartResponse().mergeFrom(input);
            }
        }


        /**
         * VideoCall resets only cachedSize.
         */
        public VideoCall() {
            clear();
        }

        public VideoCall clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field up to the end or an end-group tag.
         */
        @Override
        public VideoCall mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * An input of any fields parses to an empty VideoCall.
         */
        public static VideoCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoCall(), data);
        }

        public static VideoCall parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoCall().mergeFrom(input);
        }
    }
}
