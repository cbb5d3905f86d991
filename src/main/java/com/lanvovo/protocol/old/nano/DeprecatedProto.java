/*
 * Defines protocol-buffer message classes on the nano runtime: a response with association views,
 * wall groups and a generation timestamp, where each wall group has contact ids, texts, flags and
 * two lists of tiles. Each message follows the same cycle. The constructor calls clear to set
 * defaults and mark the cached size unknown. computeSerializedSize and writeTo walk the fields in
 * the same order and skip the same default values, so the computed size matches the bytes written.
 * mergeFrom reads tags until end of input and dispatches on them; repeated fields grow by copying
 * into a larger array, so merging appends, while scalars take the last value read.
 */
package com.lanvovo.protocol.old.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * Groups the message classes as nested types of an interface, so they are referenced as
 * DeprecatedProto.SpacesResponse and so on; the interface declares no methods of its own.
 */
public interface DeprecatedProto {

    /**
     * Holds three fields: field 1 is repeated AssociationView messages, field 2 is repeated
     * WallGroup messages, and field 3 is an unsigned 64-bit generation timestamp. Fields are
     * public and mutable, and nothing here synchronizes access to them.
     */
    public final static class SpacesResponse extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Lists the values accepted for WallGroup.status. The decoder stores only these three
         * numbers and drops any other it reads.
         */
        public interface WallGroupStatus {
            int NOT_SUBSCRIBED = 0;
            int SUBSCRIBED = 1;
            int PENDING = 2;
        }

        /**
         * Is volatile so that a thread that sees a non-null reference under double-checked locking
         * also sees the fully built array.
         */
        private static volatile SpacesResponse[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on first call. The outer null test avoids
         * taking the lock once the array exists. The inner test, under the lock, stops two racing
         * threads from each creating one. Sharing is harmless because a zero-length array has no
         * slots to change.
         */
        public static SpacesResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpacesResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. Null elements are skipped by both writeTo and computeSerializedSize, so they
         * disappear after a round trip.
         */
        public com.lanvovo.protocol.nano.ContactsProto.User.AssociationView[] associations;
        public WallGroup[] wallGroup;
        /**
         * Field 3, written as an unsigned varint; zero counts as unset and is not written. A
         * negative value is encoded as the full ten-byte varint.
         */
        public long generationTs;

        public SpacesResponse() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1 so the runtime recomputes
         * the size before the next write. Returns this for chaining. Call it before reusing an
         * instance for a new parse, because mergeFrom alone appends to repeated fields.
         */
        public SpacesResponse clear() {
            associations = com.lanvovo.protocol.nano.ContactsProto.User.AssociationView.emptyArray();
            wallGroup = WallGroup.emptyArray();
            generationTs = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order, leaving out empty arrays, null elements and a zero
         * timestamp. The skip rules must stay in step with computeSerializedSize, because the
         * runtime sizes output and nested length prefixes from that figure.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.associations != null && this.associations.length > 0) {
                for (int i = 0; i < this.associations.length; i++) {
                    com.lanvovo.protocol.nano.ContactsProto.User.AssociationView element = this.associations[i];
                    if (element != null) {
                        // Writes each element as a separate length-delimited field-1 entry. Its
                        // length prefix comes from the element's own computed size.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.wallGroup != null && this.wallGroup.length > 0) {
                for (int i = 0; i < this.wallGroup.length; i++) {
                    WallGroup element = this.wallGroup[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.generationTs != 0L) {
                output.writeUInt64(3, this.generationTs);
            }
            super.writeTo(output);
        }

        /**
         * Sums the encoded length of every field writeTo would emit, under the same conditions.
         * For example, a message holding only generationTs = 1 costs one tag byte plus one value
         * byte, two bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the base class size so that anything the base class counts is included.
            int size = super.computeSerializedSize();
            if (this.associations != null && this.associations.length > 0) {
                for (int i = 0; i < this.associations.length; i++) {
                    com.lanvovo.protocol.nano.ContactsProto.User.AssociationView element = this.associations[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.wallGroup != null && this.wallGroup.length > 0) {
                for (int i = 0; i < this.wallGroup.length; i++) {
                    WallGroup element = this.wallGroup[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (this.generationTs != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(3, this.generationTs);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. Each tag packs field number and wire
         * type as (field << 3) | type: 10 is field 1 length-delimited, 18 is field 2
         * length-delimited, and 24 is field 3 varint. Values already held are kept and extended,
         * not cleared.
         */
        @Override
        public SpacesResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips any tag not handled here. A false result, as for an end-group tag,
                        // ends this message and returns what has been read so far.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many field-1 entries follow back to back, including the one
                        // whose tag was just read, then rewinds to the first value. So arrayLength
                        // is at least 1.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Appends after any existing entries. With 2 associations already held and
                        // 3 new ones in a row, newArray has 5 slots: slots 0 and 1 are copied, and
                        // slots 2 to 4 are read.
                        int i = this.associations == null ? 0 : this.associations.length;
                        com.lanvovo.protocol.nano.ContactsProto.User.AssociationView[] newArray = new com.lanvovo.protocol.nano.ContactsProto.User.AssociationView[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.associations, 0, newArray, 0, i);
                        }
                        // Each pass reads one message, then consumes the tag in front of the next
                        // one. The earlier count guarantees that tag is the same field-1 tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.lanvovo.protocol.nano.ContactsProto.User.AssociationView();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.lanvovo.protocol.nano.ContactsProto.User.AssociationView();
                        input.readMessage(newArray[i]);
                        // Is assigned only after every entry is read, so if a read throws, the
                        // field keeps its old array.
                        this.associations = newArray;
                        break;
                    }
                    // Tag 18 is field 2: WallGroup messages are counted, read and appended the
                    // same way as the associations.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.wallGroup == null ? 0 : this.wallGroup.length;
                        WallGroup[] newArray = new WallGroup[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.wallGroup, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WallGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new WallGroup();
                        input.readMessage(newArray[i]);
                        this.wallGroup = newArray;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. A repeat overwrites the field, so the last
                    // value read wins.
                    case 24: {
                        this.generationTs = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message. Malformed data is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static SpacesResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new SpacesResponse(), data);
        }
        /**
         * Parses from an existing input buffer into a fresh message, reading until end of input or
         * an end-group tag.
         */
        public static SpacesResponse parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SpacesResponse().mergeFrom(input);
        }

        /**
         * Holds one wall group: a name, two lists of contact ids, a status, terms-dialog texts and
         * flag, two lists of ExtraTile messages, an id, logoUrl and a display style. These are
         * fields 1 to 13, written in number order.
         */
        public final static class WallGroup extends
                com.google.protobuf.nano.MessageNano {

            /**
             * Lists the values accepted for style. The decoder keeps only 0 and 1.
             */
            public interface Style {
                int SQUARE = 0;
                int LARGE = 1;

            }

            /**
             * Holds the lazily created shared empty array, volatile for the same double-checked
             * locking as in the outer class.
             */
            private static volatile WallGroup[] _emptyArray;

            public static WallGroup[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new WallGroup[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public String groupName;
            /**
             * Field 2, repeated unsigned 64-bit ids. It is written unpacked, one tag per value,
             * but read in both unpacked and packed form.
             */
            public long[] wallContactId;
            /**
             * Field 3. The decoder sets it only to a WallGroupStatus value.
             */
            public int status;
            public String description;
            /**
             * Field 5, with the same encoding and decoding rules as wallContactId.
             */
            public long[] allWallContactId;
            public boolean showTermsDialog;
            public String termsDialogHtml;
            public String termsDialogAccept;
            /**
             * Field 11. Field 12, tiles, holds the same message type in a separate list.
             */
            public ExtraTile[] extraTilesBefore;
            public ExtraTile[] tiles;
            /**
             * Field 9, an unsigned 64-bit id; 0 counts as unset and is not written.
             */
            public long wallGroupId;
            public String logoUrl;

            public int style;

            public WallGroup() {
                clear();
            }

            /**
             * Sets strings to "", numbers to 0, long arrays to the runtime's shared empty array,
             * and tile arrays to ExtraTile's shared empty array. Strings must stay non-null
             * afterwards, because writeTo and computeSerializedSize call equals on them.
             */
            public WallGroup clear() {
                groupName = "";
                wallContactId = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
                status = 0;
                description = "";
                allWallContactId = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
                showTermsDialog = false;
                termsDialogHtml = "";
                termsDialogAccept = "";
                wallGroupId = 0L;
                logoUrl = "";
                extraTilesBefore = ExtraTile.emptyArray();
                tiles = ExtraTile.emptyArray();
                style = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Emits only fields that differ from their defaults, in field-number order. Each
             * condition mirrors the one in computeSerializedSize.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.groupName.equals("")) {
                    output.writeString(1, this.groupName);
                }
                if (this.wallContactId != null && this.wallContactId.length > 0) {
                    for (int i = 0; i < this.wallContactId.length; i++) {
                        // Gives each id its own tag, the unpacked form. computeSerializedSize
                        // counts one tag byte per value to match.
                        output.writeUInt64(2, this.wallContactId[i]);
                    }
                }
                if (this.status != 0) {
                    output.writeInt32(3, this.status);
                }
                if (!this.description.equals("")) {
                    output.writeString(4, this.description);
                }
                if (this.allWallContactId != null && this.allWallContactId.length > 0) {
                    for (int i = 0; i < this.allWallContactId.length; i++) {
                        output.writeUInt64(5, this.allWallContactId[i]);
                    }
                }
                // A false flag is the default and is not written.
                if (this.showTermsDialog != false) {
                    output.writeBool(6, this.showTermsDialog);
                }
                if (!this.termsDialogHtml.equals("")) {
                    output.writeString(7, this.termsDialogHtml);
                }
                if (!this.termsDialogAccept.equals("")) {
                    output.writeString(8, this.termsDialogAccept);
                }
                if (this.wallGroupId != 0L) {
                    output.writeUInt64(9, this.wallGroupId);

                }
                if (!this.logoUrl.equals("")) {
                    output.writeString(10, this.logoUrl);
                }
                // Skips null tiles here, as computeSerializedSize does, so the sizes agree.
                if (this.extraTilesBefore != null && this.extraTilesBefore.length > 0) {
                    for (int i = 0; i < extraTilesBefore.length; i++) {
                        ExtraTile element = extraTilesBefore[i];
                        if (element != null) {
                            output.writeMessage(11, element);
                        }
                    }
                }
                if (this.tiles != null && this.tiles.length > 0) {
                    for (int i = 0; i < tiles.length; i++) {
                        ExtraTile element = tiles[i];
                        if (element != null) {
                            output.writeMessage(12, element);
                        }
                    }
                }
                if (this.style != 0) {
                    output.writeInt32(13, this.style);
                }
                super.writeTo(output);
            }

            /**
             * Adds up the bytes for every field writeTo would emit, under the same conditions.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.groupName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(1, this.groupName);
                }
                // For unpacked repeated ids, the size is the varint bytes of all values plus one
                // tag byte each.
                if (this.wallContactId != null && this.wallContactId.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.wallContactId.length; i++) {
                        long element = this.wallContactId[i];
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // One byte per tag works because field 2 with wire type 0 gives tag 16, which
                    // is below 128 and fits in one varint byte. For example, ids {1, 300} take 1 +
                    // 2 data bytes and 2 tag bytes, 5 in all.
                    size += 1 * this.wallContactId.length;
                }
                if (this.status != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(3, this.status);
                }
                if (!this.description.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(4, this.description);
                }
                if (this.allWallContactId != null && this.allWallContactId.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.allWallContactId.length; i++) {
                        long element = this.allWallContactId[i];
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // Field 5's varint tag is 40, also one byte, so the same one-per-value count
                    // holds.
                    size += 1 * this.allWallContactId.length;
                }
                if (this.showTermsDialog != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBoolSize(6, this.showTermsDialog);
                }
                if (!this.termsDialogHtml.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(7, this.termsDialogHtml);
                }
                if (!this.termsDialogAccept.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(8, this.termsDialogAccept);
                }
                if (this.wallGroupId != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt64Size(9, this.wallGroupId);
                }
                if (!this.logoUrl.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(10, this.logoUrl);
                }
                if (this.extraTilesBefore != null && this.extraTilesBefore.length > 0) {
                    for (int i = 0; i < extraTilesBefore.length; i++) {
                        ExtraTile element = extraTilesBefore[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeMessageSize(11, element);
                        }
                    }
                }
                if (this.tiles != null && this.tiles.length > 0) {
                    for (int i = 0; i < tiles.length; i++) {
                        ExtraTile element = tiles[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeMessageSize(12, element);
                        }
                    }
                }
                if (this.style != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(13, this.style);
                }
                return size;
            }

            /**
             * Dispatches on tags built as (field << 3) | wire type. Fields 2 and 5 each have two
             * cases, a varint tag for single values and a length-delimited tag for a packed run.
             * Both forms append to the same array, so mixed input is concatenated in arrival
             * order.
             */
            @Override
            public WallGroup mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            this.groupName = input.readString();
                            break;
                        }
                        // Tag 16 is field 2 unpacked: a run of consecutive same-tag varints is
                        // read into one enlarged array.
                        case 16: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 16);
                            int i = this.wallContactId == null ? 0 : this.wallContactId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.wallContactId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readUInt64();
                            this.wallContactId = newArray;
                            break;
                        }
                        // Tag 18 is field 2 packed: a length prefix, then varints with no tags
                        // between them. pushLimit bounds reads to that length, so the counting
                        // loop stops at the end of the run.
                        case 18: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Count the packed varints first, then read them again.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // For example, payload bytes 01 AC 02 with length 3: the first read
                            // takes one byte (value 1), the second takes two (value 300), leaving
                            // none, so arrayLength is 2.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength++;
                            }
                            // Rewinds to the first value so the second pass can store what the
                            // first pass only counted.
                            input.rewindToPosition(startPos);
                            int i = this.wallContactId == null ? 0 : this.wallContactId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.wallContactId, 0, newArray, 0, i);
                            }
                            // Reads exactly arrayLength values with no tags between them, so there
                            // is no separate last-element step.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt64();
                            }
                            this.wallContactId = newArray;
                            // Restores the enclosing limit saved by pushLimit so the rest of the
                            // message can be read again.
                            input.popLimit(limit);
                            break;
                        }
                        case 24: {
                            // Stores only known status values. An unknown number is read and
                            // dropped, leaving the previous status in place.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    this.status = value;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 34: {
                            this.description = input.readString();
                            break;
                        }
                        // Tag 40 is field 5 unpacked, handled like tag 16.
                        case 40: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 40);
                            int i = this.allWallContactId == null ? 0 : this.allWallContactId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.allWallContactId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readUInt64();
                            this.allWallContactId = newArray;
                            break;
                        }
                        // Tag 42 is field 5 packed, handled like tag 18, including the
                        // count-then-rewind pass.
                        case 42: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Count the packed varints first, then read them again.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.allWallContactId == null ? 0 : this.allWallContactId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.allWallContactId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt64();
                            }
                            this.allWallContactId = newArray;
                            input.popLimit(limit);
                            break;
                        }
                        case 48: {
                            this.showTermsDialog = input.readBool();
                            break;
                        }
                        case 58: {
                            this.termsDialogHtml = input.readString();
                            break;
                        }
                        case 66: {
                            this.termsDialogAccept = input.readString();
                            break;
                        }
                        // Tag 72 is field 9 as a varint; the last value read wins.
                        case 72: {
                            this.wallGroupId = input.readUInt64();
                            break;
                        }
                        case 82: {
                            this.logoUrl = input.readString();
                            break;
                        }
                        // Tag 90 is field 11: consecutive ExtraTile messages are counted, then
                        // read and appended after any tiles already held.
                        case 90: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 90);
                            int i = this.extraTilesBefore == null ? 0 : this.extraTilesBefore.length;
                            ExtraTile[] newArray = new ExtraTile[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.extraTilesBefore, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new ExtraTile();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new ExtraTile();
                            input.readMessage(newArray[i]);
                            this.extraTilesBefore = newArray;
                            break;
                        }
                        // Tag 98 is field 12, handled by the same counted-append scheme.
                        case 98: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 98);
                            int i = this.tiles == null ? 0 : this.tiles.length;
                            ExtraTile[] newArray = new ExtraTile[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.tiles, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new ExtraTile();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new ExtraTile();
                            input.readMessage(newArray[i]);
                            this.tiles = newArray;
                            break;
                        }
                        case 104: {
                            // Keeps only style 0 or 1. Any other value leaves style unchanged.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                    this.style = value;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete byte array into a fresh WallGroup. Malformed data is reported as
             * InvalidProtocolBufferNanoException.
             */
            public static WallGroup parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new WallGroup(), data);
            }

            /**
             * Parses a fresh WallGroup from an existing input buffer.
             */
            public static WallGroup parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new WallGroup().mergeFrom(input);
            }
        }

        /**
         * Holds one tile: a TileType value, title and colour texts, a page title, an association
         * id, a list of wall ids, an icon number, an unread count, an id and a muted flag. These
         * are fields 1 to 11.
         */
        public final static class ExtraTile extends
                com.google.protobuf.nano.MessageNano {

            /**
             * Lists the values accepted for type. Any other number read from input is dropped.
             */
            public interface TileType {
                int UNKNOWN_TILE_TYPE = 0;
                int ASSOCIATION_CONTACTS = 1;
                int SINGLE_WALL = 2;
                int MY_CASES = 3;
                int ALL_CASES = 4;
                int CREATE_CASE = 5;
            }

            /**
             * Holds the lazily created shared empty array, guarded the same way as the other two
             * classes.
             */
            private static volatile ExtraTile[] _emptyArray;

            public static ExtraTile[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExtraTile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // see TileType
            public int type;
            public String tileTitle;
            public String tileColour;
            public String pageTitle;

            /**
             * Field 5, encoded as unsigned 32-bit, so a negative int is written as a five-byte
             * varint.
             */
            public int associationId;
            /**
             * Field 6, repeated ids: written unpacked, read in both unpacked and packed form.
             */
            public long[] wallId;
            public String tileFontColour;
            /**
             * Field 8. The decoder stores only values 0 to 11.
             */
            public int tileIcon;

            /**
             * Field 9, unsigned 32-bit like associationId; 0 is not written.
             */
            public int unreadCount;

            public long tileId;
            public boolean muted;

            public ExtraTile() {
                clear();
            }

            /**
             * Resets every field to its default and the cached size to -1. Strings must stay
             * non-null for the equals checks in writeTo and computeSerializedSize.
             */
            public ExtraTile clear() {
                type = 0;
                tileTitle = "";
                tileColour = "";
                pageTitle = "";
                associationId = 0;
                wallId = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
                tileFontColour = "";
                tileIcon = 0;
                unreadCount = 0;
                tileId = 0L;
                muted = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Emits only non-default fields in field-number order, with conditions matching
             * computeSerializedSize.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.type != 0) {
                    output.writeInt32(1, this.type);
                }
                if (!this.tileTitle.equals("")) {
                    output.writeString(2, this.tileTitle);
                }
                if (!this.tileColour.equals("")) {
                    output.writeString(3, this.tileColour);
                }
                if (!this.pageTitle.equals("")) {
                    output.writeString(4, this.pageTitle);
                }
                if (this.associationId != 0) {
                    output.writeUInt32(5, this.associationId);
                }
                if (this.wallId != null && this.wallId.length > 0) {
                    for (int i = 0; i < this.wallId.length; i++) {
                        output.writeUInt64(6, this.wallId[i]);
                    }
                }
                if (!this.tileFontColour.equals("")) {
                    output.writeString(7, this.tileFontColour);
                }
                if (this.tileIcon != 0) {
                    output.writeInt32(8, this.tileIcon);
                }
                if (this.unreadCount != 0) {
                    output.writeUInt32(9, this.unreadCount);
                }
                if (this.tileId != 0L) {
                    output.writeUInt64(10, this.tileId);
                }
                if (this.muted != false) {
                    output.writeBool(11, this.muted);
                }
                super.writeTo(output);
            }

            /**
             * Sums the bytes writeTo would emit. Each scalar adds its tag and value size only when
             * the value is not the default.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.type != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.type);
                }
                if (!this.tileTitle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.tileTitle);
                }
                if (!this.tileColour.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(3, this.tileColour);
                }
                if (!this.pageTitle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(4, this.pageTitle);
                }
                if (this.associationId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt32Size(5, this.associationId);
                }
                if (this.wallId != null && this.wallId.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.wallId.length; i++) {
                        long element = this.wallId[i];
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeUInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // Field 6's varint tag, 48, is below 128, so each value costs one tag byte on
                    // top of its varint.
                    size += 1 * this.wallId.length;
                }
                if (!this.tileFontColour.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(7, this.tileFontColour);
                }
                if (this.tileIcon != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(8, this.tileIcon);
                }
                if (this.unreadCount != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt32Size(9, this.unreadCount);
                }
                if (this.tileId != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt64Size(10, this.tileId);
                }
                if (this.muted != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBoolSize(11, this.muted);
                }
                return size;
            }

            /**
             * Tags here range from 8 (field 1) to 88 (field 11). Field 6 has both an unpacked case
             * (48) and a packed case (50), which append to the same array.
             */
            @Override
            public ExtraTile mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // Keeps only 0 to 5, the six TileType values. Anything else leaves
                            // type unchanged.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    this.type = value;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 18: {
                            this.tileTitle = input.readString();
                            break;
                        }
                        case 26: {
                            this.tileColour = input.readString();
                            break;
                        }
                        case 34: {
                            this.pageTitle = input.readString();
                            break;
                        }
                        case 40: {
                            this.associationId = input.readUInt32();
                            break;
                        }
                        // Tag 48 is field 6 unpacked: consecutive same-tag values are counted,
                        // then read and appended.
                        case 48: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 48);
                            int i = this.wallId == null ? 0 : this.wallId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.wallId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readUInt64();
                            this.wallId = newArray;
                            break;
                        }
                        // Tag 50 is field 6 packed: values are counted within the pushed limit,
                        // the buffer is rewound, and the values are read again into the enlarged
                        // array.
                        case 50: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Count the packed varints first, then read them again.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.wallId == null ? 0 : this.wallId.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.wallId, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt64();
                            }
                            this.wallId = newArray;
                            input.popLimit(limit);
                            break;
                        }
                        case 58: {
                            this.tileFontColour = input.readString();
                            break;
                        }
                        case 64: {
                            // Accepts icon numbers 0 to 11. Any other number is read and dropped,
                            // leaving the prior value.
                            int value = input.readInt32();
                            switch (value) {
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
                                    this.tileIcon = value;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 72: {
                            this.unreadCount = input.readUInt32();
                            break;
                        }
                        case 80: {
                            this.tileId = input.readUInt64();
                            break;
                        }
                        case 88: {
                            this.muted = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete byte array into a fresh ExtraTile. Malformed data is reported as
             * InvalidProtocolBufferNanoException.
             */
            public static ExtraTile parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new ExtraTile(), data);
            }

            /**
             * Parses a fresh ExtraTile from an existing input buffer.
             */
            public static ExtraTile parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ExtraTile().mergeFrom(input);
            }
        }
    }
}
