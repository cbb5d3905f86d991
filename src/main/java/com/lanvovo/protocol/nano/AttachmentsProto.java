/*
 * Protocol buffer messages in the nano runtime's style: values live in public fields, clear sets
 * them to proto defaults, writeTo and computeSerializedSize walk the fields in number order, and
 * mergeFrom reads tags until the input ends. A field holding its default is left off the wire and
 * restored by clear, so zero, an empty string or an empty array reads back unchanged. Nested
 * classes such as AttachmentUpload.Request and FilesArchive.Entry are separate messages, and
 * FilesArchive embeds Entry as length-prefixed submessages. The static parseFrom methods build a
 * fresh message and merge into it.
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
 * Nano forms of the AttachmentsProto messages that the nano users read and write, written in the form of the
 * other classes in this package with the fields those users name; the field numbers are those of
 * src/main/proto.
 */
public interface AttachmentsProto {
    /**
     * Fields 1 to 6 in declaration order; an Attachment left entirely at its defaults serializes
     * to zero bytes.
     */
    public static final class Attachment extends MessageNano {
        /**
         * volatile, so a thread that sees the non-null reference also sees the finished array,
         * which the double-checked lock in emptyArray depends on.
         */
        private static volatile Attachment[] _emptyArray;

        /**
         * Returns one shared zero-length array built lazily under the nano runtime's global lock;
         * the second null check inside the lock stops two racing threads from each building one.
         */
        public static Attachment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Attachment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public byte[] symmetricKey;
        /**
         * Repeated field 2: each element goes out as its own tagged string, in array order.
         */
        public String[] attachmentUrls;
        public int type;
        public long sizeInKb;
        public String name;
        public String mimeType;

        public Attachment() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this, so a message can be reused or
         * chained; the constructor calls it to set the initial state.
         */
        public Attachment clear() {
            symmetricKey = WireFormatNano.EMPTY_BYTES;
            attachmentUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            type = 0;
            sizeInKb = 0L;
            name = "";
            mimeType = "";
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bytes go out only when non-empty: a 16-byte key costs 18 bytes, one tag byte, one
            // length byte and the key itself.
            if (!Arrays.equals(symmetricKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, symmetricKey);
            }
            // Null elements are skipped, so writing [a, null, b] puts two strings on the wire and
            // parsing gives back a two-element array.
            if (attachmentUrls != null && attachmentUrls.length > 0) {
                for (int i = 0; i < attachmentUrls.length; i++) {
                    String element = attachmentUrls[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            // A negative type is written as a 10-byte varint, as int32 encoding sign-extends it.
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // Written as an int64 varint: 1000 KB costs 3 bytes, one tag byte and two value bytes.
            if (sizeInKb != 0) {
                output.writeInt64(4, sizeInKb);
            }
            // Requires a non-null name; only the empty default is left out.
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!mimeType.equals("")) {
                output.writeString(6, mimeType);
            }
            // MessageNano's own writeTo writes nothing, so the output ends with field 6.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's 0 and adds the same fields under the same conditions as
            // writeTo; MessageNano.toByteArray allocates exactly this many bytes and then checks
            // the buffer was filled, so any drift between the two methods fails serialization.
            int size = super.computeSerializedSize();
            if (!Arrays.equals(symmetricKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, symmetricKey);
            }
            if (attachmentUrls != null && attachmentUrls.length > 0) {
                for (int i = 0; i < attachmentUrls.length; i++) {
                    String element = attachmentUrls[i];
                    if (element != null) {
                        // Per element: tag byte, length varint and UTF-8 bytes, so a 20-character
                        // ASCII URL adds 22.
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (sizeInKb != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sizeInKb);
            }
            // For the name photo.jpg this adds 11: tag 42 in one byte, length 9 in one byte and
            // nine UTF-8 bytes.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (!mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, mimeType);
            }
            return size;
        }

        @Override
        public Attachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, or at the end of the current length
                // limit when this message is nested.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up; returning here is the normal end of a
                    // parse.
                    case 0:
                        return this;
                    // Unknown fields are skipped and not kept, so serializing again drops them;
                    // parseUnknownField returns false on an end-group tag, which ends this message
                    // early.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // A tag is field number times 8 plus wire type, so 10 is field 1 with type 2,
                    // length-delimited; a repeated occurrence overwrites the earlier key.
                    case 10:
                        symmetricKey = input.readBytes();
                        break;
                    // Tag 18 is field 2, length-delimited; consecutive URLs are gathered as one
                    // run with a single array allocation.
                    case 18: {
                        // Counts the first element plus every directly following tag-18 field,
                        // then rewinds to just after the first tag; three URLs in a row give 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Appends to what the field already holds: merging into a message with 2
                        // URLs and reading a run of 3 yields 5.
                        int i = attachmentUrls == null ? 0 : attachmentUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachmentUrls, 0, newArray, 0, i);
                        }
                        // Reads every element but the last, consuming the next repeated tag after
                        // each; the last is read alone, so the outer loop's readTag sees the field
                        // that follows.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Here i equals newArray.length - 1, the last slot.
                        newArray[i] = input.readString();
                        attachmentUrls = newArray;
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 × 8 + 0); tag 32 below is field 4 the same
                    // way.
                    case 24:
                        type = input.readInt32();
                        break;
                    case 32:
                        sizeInKb = input.readInt64();
                        break;
                    // Tag 42 is field 5, length-delimited; tag 50 below is field 6 the same way.
                    case 42:
                        name = input.readString();
                        break;
                    case 50:
                        mimeType = input.readString();
                        break;
                }
            }
        }

        /**
         * The static mergeFrom also requires the parse to stop at tag 0 and throws
         * InvalidProtocolBufferNanoException otherwise, such as after a stray end-group tag or on
         * malformed bytes.
         */
        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data);
        }

        /**
         * Unlike the byte-array form, this reads to the input's current end or limit and leaves
         * any end-tag check to the caller.
         */
        public static Attachment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attachment().mergeFrom(input);
        }
    }

    /**
     * Declares no fields of its own; it groups Request and Response and always serializes to zero
     * bytes.
     */
    public static final class AttachmentUpload extends MessageNano {
        private static volatile AttachmentUpload[] _emptyArray;

        public static AttachmentUpload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttachmentUpload[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 to 4, all varints except chunkData, which is length-delimited.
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
             * index and numberOfChunks are plain int32s; a 0 in either is not written and reads
             * back as 0, so absent and zero look the same.
             */
            public int index;
            public int numberOfChunks;
            public byte[] chunkData;
            public int retention;

            public Request() {
                clear();
            }

            public Request clear() {
                index = 0;
                numberOfChunks = 0;
                // The empty-bytes default means an empty chunk is not written at all.
                chunkData = WireFormatNano.EMPTY_BYTES;
                retention = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // A Request with index 0 goes out without field 1, and the receiver still reads 0
                // because that is the default.
                if (index != 0) {
                    output.writeInt32(1, index);
                }
                if (numberOfChunks != 0) {
                    output.writeInt32(2, numberOfChunks);
                }
                // A 1000-byte chunk costs 1003 bytes: one tag byte, a two-byte length varint and
                // the data.
                if (!Arrays.equals(chunkData, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(3, chunkData);
                }
                if (retention != 0) {
                    output.writeInt32(4, retention);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                // Must match writeTo branch for branch; the same 1000-byte chunk adds 1003 here.
                int size = super.computeSerializedSize();
                if (index != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, index);
                }
                if (numberOfChunks != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, numberOfChunks);
                }
                if (!Arrays.equals(chunkData, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(3, chunkData);
                }
                if (retention != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, retention);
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
                        // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints; 26 is field 3,
                        // length-delimited (3 × 8 + 2).
                        case 8:
                            index = input.readInt32();
                            break;
                        case 16:
                            numberOfChunks = input.readInt32();
                            break;
                        case 26:
                            // readBytes copies the field into a new array, so later changes to the
                            // input buffer do not reach chunkData.
                            chunkData = input.readBytes();
                            break;
                        case 32:
                            retention = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * Parses a whole array, with the end-of-input check described for Attachment.
             */
            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }
        }

        /**
         * Returns an id and the URLs; attachmentUrls follows the same append-on-merge rule as in
         * Attachment.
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
             * 0 is the default and is never written, so a reply without field 1 gives attachmentId
             * 0.
             */
            public long attachmentId;
            public String[] attachmentUrls;

            public Response() {
                clear();
            }

            public Response clear() {
                attachmentId = 0L;
                attachmentUrls = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (attachmentId != 0) {
                    output.writeInt64(1, attachmentId);
                }
                // Null entries are skipped here too, so the element count on the wire can be
                // smaller than the array length.
                if (attachmentUrls != null && attachmentUrls.length > 0) {
                    for (int i = 0; i < attachmentUrls.length; i++) {
                        String element = attachmentUrls[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An id of 300 adds 3: one tag byte and a two-byte varint.
                if (attachmentId != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, attachmentId);
                }
                if (attachmentUrls != null && attachmentUrls.length > 0) {
                    for (int i = 0; i < attachmentUrls.length; i++) {
                        String element = attachmentUrls[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeStringSize(2, element);
                        }
                    }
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
                        // Tag 8 is field 1, read as an int64 varint.
                        case 8:
                            attachmentId = input.readInt64();
                            break;
                        // Same run-based repeated read as Attachment, with tag 18 for field 2.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = attachmentUrls == null ? 0 : attachmentUrls.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(attachmentUrls, 0, newArray, 0, i);
                            }
                            // With one incoming URL and an empty field the body never runs:
                            // newArray.length - 1 is 0, equal to i, so only the final read
                            // happens.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            attachmentUrls = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Same end-of-input check as the other byte-array parsers.
             */
            public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Response(), data);
            }

            public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Response().mergeFrom(input);
            }
        }


        public AttachmentUpload() {
            clear();
        }

        /**
         * Nothing to reset but the cached size, since no fields are declared.
         */
        public AttachmentUpload clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Always 0, as the base class adds nothing and no fields exist.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public AttachmentUpload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag other than 0 reaches default, so all incoming fields are skipped and
                // dropped.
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
         * Accepts any well-formed message and returns an AttachmentUpload with no content.
         */
        public static AttachmentUpload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AttachmentUpload(), data);
        }

        public static AttachmentUpload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AttachmentUpload().mergeFrom(input);
        }
    }

    /**
     * An archive listing: repeated Entry messages as field 1 and a version as field 2.
     */
    public static final class FilesArchive extends MessageNano {
        private static volatile FilesArchive[] _emptyArray;

        public static FilesArchive[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FilesArchive[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A single bytes field 1; an empty chunk serializes to zero bytes and parses back as
         * empty.
         */
        public static final class ChunkUpload extends MessageNano {
            private static volatile ChunkUpload[] _emptyArray;

            public static ChunkUpload[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ChunkUpload[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public byte[] chunkData;

            public ChunkUpload() {
                clear();
            }

            public ChunkUpload clear() {
                chunkData = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Nothing is written for an empty chunk, so the message is then zero bytes long.
                if (!Arrays.equals(chunkData, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(1, chunkData);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!Arrays.equals(chunkData, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(1, chunkData);
                }
                return size;
            }

            @Override
            public ChunkUpload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 10 is field 1, length-delimited; a second occurrence replaces the
                        // first.
                        case 10:
                            chunkData = input.readBytes();
                            break;
                    }
                }
            }

            public static ChunkUpload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ChunkUpload(), data);
            }

            public static ChunkUpload parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ChunkUpload().mergeFrom(input);
            }
        }

        /**
         * Twelve fields numbered 1 to 12 in declaration order; mergeFrom tags are the number times
         * 8 plus 0 for ints or 2 for strings and bytes.
         */
        public static final class Entry extends MessageNano {
            private static volatile Entry[] _emptyArray;

            public static Entry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Entry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String entryId;
            public String name;
            /**
             * status and type are bare int32s here; 0 in either is left off the wire.
             */
            public int status;
            public byte[] preview;
            public int chunkCount;
            /**
             * created and modified are int64 varints, so larger values take more bytes, up to 10.
             */
            public long created;
            public long modified;
            public int type;
            /**
             * nonce and firstChunk follow the bytes rule: the empty default is not sent, and a
             * non-empty value is copied on read.
             */
            public byte[] nonce;
            public byte[] firstChunk;
            public long sizeInKb;
            public String mimeType;

            public Entry() {
                clear();
            }

            /**
             * Resets all twelve fields and the cached size, so a reused Entry carries nothing over
             * from an earlier parse.
             */
            public Entry clear() {
                entryId = "";
                name = "";
                status = 0;
                preview = WireFormatNano.EMPTY_BYTES;
                chunkCount = 0;
                created = 0L;
                modified = 0L;
                type = 0;
                nonce = WireFormatNano.EMPTY_BYTES;
                firstChunk = WireFormatNano.EMPTY_BYTES;
                sizeInKb = 0L;
                mimeType = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in declaration order, which is also ascending field number.
                if (!entryId.equals("")) {
                    output.writeString(1, entryId);
                }
                if (!name.equals("")) {
                    output.writeString(2, name);
                }
                if (status != 0) {
                    output.writeInt32(3, status);
                }
                if (!Arrays.equals(preview, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(4, preview);
                }
                if (chunkCount != 0) {
                    output.writeInt32(5, chunkCount);
                }
                if (created != 0) {
                    output.writeInt64(6, created);
                }
                if (modified != 0) {
                    output.writeInt64(7, modified);
                }
                if (type != 0) {
                    output.writeInt32(8, type);
                }
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(9, nonce);
                }
                // A 100-byte firstChunk costs 102 bytes: tag 82 in one byte, length 100 in one
                // byte, then the data.
                if (!Arrays.equals(firstChunk, WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(10, firstChunk);
                }
                if (sizeInKb != 0) {
                    output.writeInt64(11, sizeInKb);
                }
                if (!mimeType.equals("")) {
                    output.writeString(12, mimeType);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each branch mirrors the matching writeTo branch; an entryId of abc adds 5, for
                // the tag, the length 3 and three bytes.
                if (!entryId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, entryId);
                }
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, name);
                }
                if (status != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, status);
                }
                if (!Arrays.equals(preview, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(4, preview);
                }
                if (chunkCount != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, chunkCount);
                }
                if (created != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(6, created);
                }
                if (modified != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(7, modified);
                }
                if (type != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, type);
                }
                if (!Arrays.equals(nonce, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(9, nonce);
                }
                if (!Arrays.equals(firstChunk, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(10, firstChunk);
                }
                // A sizeInKb of 1 adds 2: one tag byte and one value byte.
                if (sizeInKb != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(11, sizeInKb);
                }
                if (!mimeType.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(12, mimeType);
                }
                return size;
            }

            @Override
            public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            entryId = input.readString();
                            break;
                        case 18:
                            name = input.readString();
                            break;
                        case 24:
                            status = input.readInt32();
                            break;
                        // Tag 34 is field 4 (4 × 8 + 2), the preview bytes.
                        case 34:
                            preview = input.readBytes();
                            break;
                        // Tag 40 is field 5 as a varint; 48, 56 and 64 below are fields 6, 7 and 8
                        // the same way.
                        case 40:
                            chunkCount = input.readInt32();
                            break;
                        case 48:
                            created = input.readInt64();
                            break;
                        case 56:
                            modified = input.readInt64();
                            break;
                        case 64:
                            type = input.readInt32();
                            break;
                        // Tag 74 is field 9 (9 × 8 + 2); tag 82 below is field 10, also bytes.
                        case 74:
                            nonce = input.readBytes();
                            break;
                        case 82:
                            firstChunk = input.readBytes();
                            break;
                        // Tag 88 is field 11 as a varint; tag 98 below is field 12, a string.
                        case 88:
                            sizeInKb = input.readInt64();
                            break;
                        case 98:
                            mimeType = input.readString();
                            break;
                    }
                }
            }

            /**
             * Parses one Entry on its own, outside an archive.
             */
            public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Entry(), data);
            }

            public static Entry parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Entry().mergeFrom(input);
            }
        }

        /**
         * After clear this is the shared zero-length array, so adding entries means assigning a
         * new array.
         */
        public AttachmentsProto.FilesArchive.Entry[] entries;
        public long version;

        public FilesArchive() {
            clear();
        }

        public FilesArchive clear() {
            // Uses Entry.emptyArray, so every cleared archive shares one empty instance instead of
            // allocating.
            entries = AttachmentsProto.FilesArchive.Entry.emptyArray();
            version = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null entry is written as its own field-1 submessage; nulls are skipped.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    AttachmentsProto.FilesArchive.Entry element = entries[i];
                    if (element != null) {
                        // writeMessage writes the tag, the entry's cached size and then the
                        // entry's bytes.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (version != 0) {
                output.writeInt64(2, version);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    AttachmentsProto.FilesArchive.Entry element = entries[i];
                    if (element != null) {
                        // computeMessageSize stores each entry's size in its cache, and
                        // writeMessage reuses that cached size, so an entry changed between sizing
                        // and writing would be written with a stale length.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, version);
            }
            return size;
        }

        @Override
        public FilesArchive mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 starts a run of entries; each gets a new Entry that readMessage fills
                    // within that entry's length limit.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = entries == null ? 0 : entries.length;
                        AttachmentsProto.FilesArchive.Entry[] newArray = new AttachmentsProto.FilesArchive.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        // All entries but the last are followed by a readTag that consumes the
                        // next tag-10 in the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AttachmentsProto.FilesArchive.Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without a trailing readTag, leaving the next tag
                        // to the outer loop.
                        newArray[i] = new AttachmentsProto.FilesArchive.Entry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    // Tag 16 is field 2, the version as an int64 varint.
                    case 16:
                        version = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Same end-of-input check as the other byte-array parsers.
         */
        public static FilesArchive parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FilesArchive(), data);
        }

        public static FilesArchive parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FilesArchive().mergeFrom(input);
        }
    }

    /**
     * Like Attachment but with attachmentId and no type, and with other numbers: id 1, key 2, URLs
     * 3, so Attachment bytes parsed here would land in different fields.
     */
    public static final class ReferenceAttachment extends MessageNano {
        private static volatile ReferenceAttachment[] _emptyArray;

        public static ReferenceAttachment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReferenceAttachment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long attachmentId;
        public byte[] symmetricKey;
        public String[] attachmentUrls;
        public long sizeInKb;
        public String name;
        public String mimeType;

        public ReferenceAttachment() {
            clear();
        }

        public ReferenceAttachment clear() {
            attachmentId = 0L;
            symmetricKey = WireFormatNano.EMPTY_BYTES;
            attachmentUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            sizeInKb = 0L;
            name = "";
            mimeType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero id is left out; a non-zero one is written first as field 1.
            if (attachmentId != 0) {
                output.writeInt64(1, attachmentId);
            }
            if (!Arrays.equals(symmetricKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, symmetricKey);
            }
            // URLs are field 3 here, not 2 as in Attachment.
            if (attachmentUrls != null && attachmentUrls.length > 0) {
                for (int i = 0; i < attachmentUrls.length; i++) {
                    String element = attachmentUrls[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (sizeInKb != 0) {
                output.writeInt64(4, sizeInKb);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!mimeType.equals("")) {
                output.writeString(6, mimeType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizes follow the same field order and conditions as writeTo.
            if (attachmentId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, attachmentId);
            }
            if (!Arrays.equals(symmetricKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, symmetricKey);
            }
            if (attachmentUrls != null && attachmentUrls.length > 0) {
                for (int i = 0; i < attachmentUrls.length; i++) {
                    String element = attachmentUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            if (sizeInKb != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sizeInKb);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (!mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, mimeType);
            }
            return size;
        }

        @Override
        public ReferenceAttachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is the id, an int64 varint.
                    case 8:
                        attachmentId = input.readInt64();
                        break;
                    // Tag 18 is the key here, whereas in Attachment the same tag marks URLs.
                    case 18:
                        symmetricKey = input.readBytes();
                        break;
                    // Tag 26 is field 3, read as a run and appended like Attachment's URLs.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = attachmentUrls == null ? 0 : attachmentUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attachmentUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        attachmentUrls = newArray;
                        break;
                    }
                    // Tag 32 is field 4; tags 42 and 50 below are the name and MIME type strings.
                    case 32:
                        sizeInKb = input.readInt64();
                        break;
                    case 42:
                        name = input.readString();
                        break;
                    case 50:
                        mimeType = input.readString();
                        break;
                }
            }
        }

        /**
         * Same end-of-input check as the other byte-array parsers.
         */
        public static ReferenceAttachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReferenceAttachment(), data);
        }

        /**
         * Reads to the input's current end or limit, as the other stream-based parsers do.
         */
        public static ReferenceAttachment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReferenceAttachment().mergeFrom(input);
        }
    }
}
