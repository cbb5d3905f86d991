/*
 * Encodes and decodes a family of protocol buffer messages with the nano runtime: a spaces
 * response holding sections of tiles, a tile case-list request, and a tile case-list response with
 * filters, entries and an empty-state block. Every message class follows the same cycle: the
 * constructor calls clear() to set proto3-style defaults, writeTo() emits only fields that differ
 * from those defaults, computeSerializedSize() adds up exactly those same fields, and mergeFrom()
 * reads tags until the input runs out. Nested messages are written and read through the parent's
 * writeMessage and readMessage calls, so one pass over a SpacesResponse walks down into its
 * sections, tiles and topics. Shared zero-length arrays serve as the empty value of repeated
 * message fields, so clearing an object allocates nothing for them.
 */
package com.lanvovo.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Member classes declared inside an interface are implicitly public and static, so the messages
 * are reached as SpacesProto.TileInfo and so on without any enclosing instance.
 */
public interface SpacesProto {

    /**
     * Top-level message with a repeated section list under field 2 and a uint64 under field 3;
     * field 1 is never read, so a tag for it falls to the unknown-field branch and is skipped.
     */
    final class SpacesResponse extends MessageNano {
        /**
         * Created on first use and then shared; volatile so the unlocked first check in
         * emptyArray() sees a fully built array.
         */
        private static volatile SpacesResponse[] _emptyArray;

        /**
         * Never null after clear(); writeTo skips null slots, so a null element silently
         * disappears on a round trip.
         */
        public SpacesSection[] section;

        /**
         * Java has no unsigned long, so a uint64 above Long.MAX_VALUE shows up here as a negative
         * number; zero is the default and is not written.
         */
        public long generationTs;

        public SpacesResponse() {
            clear();
        }

        /**
         * Double-checked locking: the outer null test avoids the lock on the common path, and the
         * inner one, under the lock shared with the other nano classes, stops two threads from
         * each installing their own array.
         */
        public static SpacesResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpacesResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns this so calls can be chained; setting cachedSize to -1 marks any size cached by
         * getSerializedSize as stale, so it is recomputed after the reset.
         */
        public SpacesResponse clear() {
            section = SpacesResponse.SpacesSection.emptyArray();
            generationTs = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and leaves out any field at its default,
         * so an object fresh from clear() writes only what the base class adds.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-2 record, a tag byte, a varint length
            // prefix and the section's bytes; array order is wire order.
            if (section != null && section.length > 0) {
                for (int i = 0; i < section.length; i++) {
                    SpacesResponse.SpacesSection element = section[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Zero is omitted, so a reader cannot tell a zero timestamp from a missing one; both
            // come back as 0 after clear().
            if (generationTs != 0L) {
                output.writeUInt64(3, generationTs);
            }
            // Appends whatever the base class contributes after the known fields.
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo writes, under the same conditions, because an
         * enclosing writeMessage uses this size as the length prefix; any mismatch would break the
         * framing of the parent message.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (section != null && section.length > 0) {
                for (int i = 0; i < section.length; i++) {
                    SpacesResponse.SpacesSection element = section[i];
                    if (element != null) {
                        // computeMessageSize covers the tag, the varint length prefix and the
                        // nested section's own serialized size.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (generationTs != 0L) {
                // Example: a generationTs of 300 is a one-byte tag plus a two-byte varint, so the
                // size grows by 3.
                size += CodedOutputByteBufferNano.computeUInt64Size(3, generationTs);
            }
            return size;
        }

        /**
         * Reads tag after tag until readTag returns 0 at the end of input or of the current length
         * limit. Scalar fields overwrite earlier values and repeated fields append to what is
         * already held, so calling this on a populated object merges rather than replaces.
         */
        @Override
        public SpacesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means no more bytes, the normal way out of the loop.
                    case 0:
                        return this;
                    default: {
                        // Skips a field this class does not know; a false return means the tag
                        // closes the message, as an end-group tag does, so parsing stops here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, that is (2 << 3) | 2, a length-delimited
                    // sub-message.
                    case 18: {
                        // Counts how many field-2 records sit back to back, starting with the one
                        // whose tag was just read, then rewinds so they can be read for real; the
                        // count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = section == null ? 0 : section.length;
                        // The array is rebuilt one size larger per batch rather than resized in
                        // place, keeping sections from earlier batches in front.
                        SpacesResponse.SpacesSection[] newArray = new SpacesResponse.SpacesSection[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(section, 0, newArray, 0, i);
                        }
                        // Every record but the last is followed by a readTag that consumes the
                        // repeated tag of the next one. Example: one existing section and three
                        // incoming records give four slots; slot 0 is copied, slots 1 and 2 are
                        // read each with a trailing readTag, and slot 3 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SpacesResponse.SpacesSection();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SpacesResponse.SpacesSection();
                        input.readMessage(newArray[i]);
                        section = newArray;
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0, that is (3 << 3) | 0, a varint.
                    case 24: {
                        generationTs = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses one complete byte array into a fresh object; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static SpacesResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpacesResponse(), data);
        }

        /**
         * Reads into a fresh object until the stream reports its end or its current limit, so the
         * caller controls where the message stops.
         */
        public static SpacesResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SpacesResponse().mergeFrom(input);
        }

        /**
         * One section of the response: scalar details, an enum style, a repeated tile list in
         * field 6 and terms-dialog strings, using field numbers 1 to 11.
         */
        public static final class SpacesSection extends MessageNano {
            private static volatile SpacesSection[] _emptyArray;
            public long sectionId;
            public String sectionName;
            public String logoUrl;
            public String description;
            /**
             * Holds one of the Style constants; clear() sets 0, which is SQUARE.
             */
            public int style;
            public TileInfo[] tiles;
            public String defaultDescriptionPlaceholder;
            /**
             * Only true is ever written; false is the default and is omitted.
             */
            public boolean showTermsDialog;
            public String termsDialogHtml;
            public String termsDialogAccept;
            /**
             * A uint32 stored in a signed int, so values above Integer.MAX_VALUE appear negative.
             */
            public int associationId;

            public SpacesSection() {
                clear();
            }

            /**
             * Same shared empty-array scheme as the outer class, but with its own static field, so
             * the two arrays are separate objects.
             */
            public static SpacesResponse.SpacesSection[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SpacesResponse.SpacesSection[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Every String field is reset to "" rather than null, which writeTo and
             * computeSerializedSize depend on because they call equals on each one.
             */
            public SpacesResponse.SpacesSection clear() {
                sectionId = 0L;
                sectionName = "";
                logoUrl = "";
                description = "";
                style = 0;
                tiles = TileInfo.emptyArray();
                showTermsDialog = false;
                termsDialogHtml = "";
                termsDialogAccept = "";
                associationId = 0;
                defaultDescriptionPlaceholder = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Writes fields 1 to 11 in order, skipping each one at its default: 0, "", false or an
             * empty tile array.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (sectionId != 0L) {
                    output.writeUInt64(1, sectionId);
                }
                // A caller who sets sectionName, or any other String field here, to null gets a
                // NullPointerException from this equals call.
                if (!sectionName.equals("")) {
                    output.writeString(2, sectionName);
                }
                if (!logoUrl.equals("")) {
                    output.writeString(3, logoUrl);
                }
                if (!description.equals("")) {
                    output.writeString(4, description);
                }
                // SQUARE equals the default 0, so it is never written; a reader gets it back from
                // clear(). writeInt32 sign-extends a negative value to a ten-byte varint.
                if (style != 0) {
                    output.writeInt32(5, style);
                }
                // Each non-null tile is written as its own field-6 sub-message.
                if (tiles != null && tiles.length > 0) {
                    for (int i = 0; i < tiles.length; i++) {
                        TileInfo element = tiles[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                if (showTermsDialog) {
                    output.writeBool(7, showTermsDialog);
                }
                if (!termsDialogHtml.equals("")) {
                    output.writeString(8, termsDialogHtml);
                }
                if (!termsDialogAccept.equals("")) {
                    output.writeString(9, termsDialogAccept);
                }
                // writeUInt32 treats the int's bits as unsigned, so a negative int takes the full
                // five-byte varint.
                if (associationId != 0) {
                    output.writeUInt32(10, associationId);
                }
                if (!defaultDescriptionPlaceholder.equals("")) {
                    output.writeString(11, defaultDescriptionPlaceholder);
                }
                super.writeTo(output);
            }

            /**
             * Mirrors writeTo field by field and condition by condition, so the sum equals the
             * bytes writeTo produces.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (sectionId != 0L) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, sectionId);
                }
                if (!sectionName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, sectionName);
                }
                if (!logoUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, logoUrl);
                }
                if (!description.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, description);
                }
                if (style != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, style);
                }
                // Each non-null tile adds its tag, its length prefix and its own size, matching
                // one field-6 record in writeTo.
                if (tiles != null && tiles.length > 0) {
                    for (int i = 0; i < tiles.length; i++) {
                        TileInfo element = tiles[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano
                                    .computeMessageSize(6, element);
                        }
                    }
                }
                if (showTermsDialog) {
                    size += CodedOutputByteBufferNano.computeBoolSize(7, showTermsDialog);
                }
                if (!termsDialogHtml.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, termsDialogHtml);
                }
                if (!termsDialogAccept.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, termsDialogAccept);
                }
                if (associationId != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(10, associationId);
                }
                if (!defaultDescriptionPlaceholder.equals("")) {
                    size += CodedOutputByteBufferNano
                            .computeStringSize(11, defaultDescriptionPlaceholder);
                }
                return size;
            }

            /**
             * Same loop shape as the outer mergeFrom; each tag is the field number shifted left
             * three bits plus the wire type, so 8, 18, 26 and so on up to 90 map to fields 1
             * through 11.
             */
            @Override
            public SpacesResponse.SpacesSection mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                        // Tag 8 is field 1 as a varint.
                        case 8: {
                            sectionId = input.readUInt64();
                            break;
                        }
                        case 18: {
                            sectionName = input.readString();
                            break;
                        }
                        case 26: {
                            logoUrl = input.readString();
                            break;
                        }
                        case 34: {
                            description = input.readString();
                            break;
                        }
                        // Only 0, 1 and 2 are stored; any other number is read and dropped,
                        // leaving style as it was. Example: a 7 on the wire after clear() leaves
                        // style at 0.
                        case 40: {
                            int value = input.readInt32();
                            switch (value) {
                                case Style.SQUARE:
                                case Style.LARGE:
                                case Style.ASSOCIATION_CONTACTS:
                                    style = value;
                                    break;
                            }
                            break;
                        }
                        // Tiles from this batch are appended after any already held, with the same
                        // count, copy and read-ahead steps as the section list.
                        case 50: {
                            int arrayLength = WireFormatNano.
                                    getRepeatedFieldArrayLength(input, 50);
                            int i = tiles == null ? 0 : tiles.length;
                            TileInfo[] newArray = new TileInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(tiles, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new TileInfo();
                                input.readMessage(newArray[i]);
                                // Consumes the repeated tag 50 that precedes the next tile in the
                                // batch.
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new TileInfo();
                            input.readMessage(newArray[i]);
                            tiles = newArray;
                            break;
                        }
                        // Tag 56 is field 7 as a varint; readBool gives true for any nonzero
                        // value.
                        case 56: {
                            showTermsDialog = input.readBool();
                            break;
                        }
                        case 66: {
                            termsDialogHtml = input.readString();
                            break;
                        }
                        case 74: {
                            termsDialogAccept = input.readString();
                            break;
                        }
                        // Tag 80 is field 10 as a varint, read back into the signed int as
                        // described for the field.
                        case 80: {
                            associationId = input.readUInt32();
                            break;
                        }
                        // Tag 90 is field 11 with wire type 2.
                        case 90: {
                            defaultDescriptionPlaceholder = input.readString();
                            break;
                        }
                    }
                }
            }

            public static SpacesResponse.SpacesSection parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SpacesResponse.SpacesSection(), data);
            }

            public static SpacesResponse.SpacesSection
                    parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SpacesResponse.SpacesSection().mergeFrom(input);
            }

            /**
             * The allowed style values; mergeFrom drops any number outside this set.
             */
            public interface Style {
                int SQUARE = 0;
                int LARGE = 1;
                int ASSOCIATION_CONTACTS = 2;
            }
        }
    }

    /**
     * One tile: an enum type, icon and unread style, strings for titles and colours, a repeated
     * topic list of CasesProto.TopicInformation in field 6, counters, an id and a muted flag,
     * using field numbers 1 to 13.
     */
    final class TileInfo extends MessageNano {
        private static volatile TileInfo[] _emptyArray;
        /**
         * Holds one of the TileType constants; 0 is UNKNOWN_TILE_TYPE.
         */
        public int type;
        public String tileTitle;
        public String tileColour;
        public String pageTitle;
        public int associationId;
        /**
         * Never null after clear(); each element is encoded by CasesProto.TopicInformation itself.
         */
        public CasesProto.TopicInformation[] topic;
        public String tileFontColour;
        public int tileIcon;
        /**
         * A uint32 in a signed int; zero is omitted on output.
         */
        public int unreadCount;
        public long tileId;
        public boolean muted;
        /**
         * Holds one of the UnreadStyle constants; the default 0 is NEW_CASES.
         */
        public int unreadStyle;
        public String tileIconColour;

        public TileInfo() {
            clear();
        }

        public static TileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Every String field becomes "" and the topic array the shared empty array, so writeTo can
         * call equals and read length without null checks on them.
         */
        public TileInfo clear() {
            type = 0;
            tileTitle = "";
            tileColour = "";
            pageTitle = "";
            associationId = 0;
            topic = CasesProto.TopicInformation.emptyArray();
            tileFontColour = "";
            tileIcon = 0;
            unreadCount = 0;
            tileId = 0L;
            muted = false;
            unreadStyle = 0;
            tileIconColour = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 13 in order, omitting each at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!tileTitle.equals("")) {
                output.writeString(2, tileTitle);
            }
            if (!tileColour.equals("")) {
                output.writeString(3, tileColour);
            }
            if (!pageTitle.equals("")) {
                output.writeString(4, pageTitle);
            }
            if (associationId != 0) {
                output.writeUInt32(5, associationId);
            }
            // Each non-null topic becomes its own field-6 record; null slots are dropped.
            if (topic != null && topic.length > 0) {
                for (int i = 0; i < topic.length; i++) {
                    CasesProto.TopicInformation element = topic[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!tileFontColour.equals("")) {
                output.writeString(7, tileFontColour);
            }
            // NONE equals 0 and is therefore never written.
            if (tileIcon != 0) {
                output.writeInt32(8, tileIcon);
            }
            if (unreadCount != 0) {
                output.writeUInt32(9, unreadCount);
            }
            if (tileId != 0L) {
                output.writeUInt64(10, tileId);
            }
            if (muted) {
                output.writeBool(11, muted);
            }
            // NEW_CASES equals 0, so it is never written and is what a reader sees when the field
            // is absent.
            if (unreadStyle != 0) {
                output.writeInt32(12, unreadStyle);
            }
            if (!tileIconColour.equals("")) {
                output.writeString(13, tileIconColour);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; any field added there must be added here under the same condition or
         * parent length prefixes go wrong.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!tileTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, tileTitle);
            }
            if (!tileColour.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tileColour);
            }
            if (!pageTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, pageTitle);
            }
            if (associationId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, associationId);
            }
            if (topic != null && topic.length > 0) {
                for (int i = 0; i < topic.length; i++) {
                    CasesProto.TopicInformation element = topic[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!tileFontColour.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, tileFontColour);
            }
            if (tileIcon != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, tileIcon);
            }
            if (unreadCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, unreadCount);
            }
            if (tileId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(10, tileId);
            }
            if (muted) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, muted);
            }
            if (unreadStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, unreadStyle);
            }
            if (!tileIconColour.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, tileIconColour);
            }
            return size;
        }

        /**
         * Same tag loop as the other messages; tags 8 through 106 map to fields 1 through 13.
         */
        @Override
        public TileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // TileType has no 2 or 3, so a tile carrying either value is read and
                    // discarded, keeping the earlier type.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case TileType.UNKNOWN_TILE_TYPE:
                            case TileType.ASSOCIATION_CONTACTS:
                            case TileType.CASES_LIST:
                            case TileType.CREATE_CASE:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        tileTitle = input.readString();
                        break;
                    }
                    case 26: {
                        tileColour = input.readString();
                        break;
                    }
                    case 34: {
                        pageTitle = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        associationId = input.readUInt32();
                        break;
                    }
                    // Topics from this batch are appended after those already held, using the same
                    // count, copy and read-ahead steps as the other repeated messages.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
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
                        // Last one without readTag.
                        newArray[i] = new CasesProto.TopicInformation();
                        input.readMessage(newArray[i]);
                        topic = newArray;
                        break;
                    }
                    case 58: {
                        tileFontColour = input.readString();
                        break;
                    }
                    // Tag 64 is field 8 as a varint; icons 0 through 11 are stored and anything
                    // else is dropped. Example: a 12 leaves tileIcon unchanged.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case TileIcon.NONE:
                            case TileIcon.IC_MY_CASES:
                            case TileIcon.IC_ALL_CASES:
                            case TileIcon.IC_PODCAST:
                            case TileIcon.IC_NEWS:
                            case TileIcon.IC_PLUS_CIRCLE_DARK:
                            case TileIcon.IC_LUNGS:
                            case TileIcon.IC_SHIELD:
                            case TileIcon.IC_DIAGNOSTICS:
                            case TileIcon.IC_NOTES:
                            case TileIcon.IC_CPR:
                            case TileIcon.IC_PATIENTS:
                                tileIcon = value;
                                break;
                        }
                        break;
                    }
                    case 72: {
                        unreadCount = input.readUInt32();
                        break;
                    }
                    case 80: {
                        tileId = input.readUInt64();
                        break;
                    }
                    // Tag 88 is field 11 as a varint.
                    case 88: {
                        muted = input.readBool();
                        break;
                    }
                    // Tag 96 is field 12 as a varint; only 0, 1 and 2 are kept.
                    case 96: {
                        int value = input.readInt32();
                        switch (value) {
                            case UnreadStyle.NEW_CASES:
                            case UnreadStyle.DOT_ONLY:
                            case UnreadStyle.WITH_REPLIES:
                                unreadStyle = value;
                                break;
                        }
                        break;
                    }
                    // Tag 106 is field 13 with wire type 2, that is (13 << 3) | 2.
                    case 106: {
                        tileIconColour = input.readString();
                        break;
                    }
                }
            }
        }

        public static TileInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TileInfo(), data);
        }

        public static TileInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TileInfo().mergeFrom(input);
        }

        /**
         * The numbering skips 2 and 3; only these four values pass mergeFrom.
         */
        public interface TileType {
            int UNKNOWN_TILE_TYPE = 0;
            int ASSOCIATION_CONTACTS = 1;
            int CASES_LIST = 4;
            int CREATE_CASE = 5;
        }

        /**
         * The three unread styles accepted by mergeFrom; 0 is also the default after clear().
         */
        public interface UnreadStyle {
            int NEW_CASES = 0;
            int DOT_ONLY = 1;
            int WITH_REPLIES = 2;
        }

        /**
         * Twelve icon values, 0 through 11 with no gaps, all accepted by mergeFrom.
         */
        public interface TileIcon {
            int NONE = 0;
            int IC_MY_CASES = 1;
            int IC_ALL_CASES = 2;
            int IC_PODCAST = 3;
            int IC_NEWS = 4;
            int IC_PLUS_CIRCLE_DARK = 5;
            int IC_LUNGS = 6;
            int IC_SHIELD = 7;
            int IC_DIAGNOSTICS = 8;
            int IC_NOTES = 9;
            int IC_CPR = 10;
            int IC_PATIENTS = 11;
        }
    }

    /**
     * Request for one page of a tile's case list: a string in field 1 and a repeated uint64 in
     * field 2. Writing always uses one tag per value, while reading accepts both that form and the
     * packed form.
     */
    final class TileCaseListRequest extends MessageNano {

        private static volatile TileCaseListRequest[] _emptyArray;

        public String pageToken;

        /**
         * Starts as the library's shared empty long array, so it is non-null after clear() and
         * appending never needs a null case.
         */
        public long[] filterId;

        public TileCaseListRequest() {
            clear();
        }

        public static TileCaseListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TileCaseListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TileCaseListRequest clear() {
            pageToken = "";
            // The shared empty long array is also used as the default, so clearing allocates
            // nothing.
            filterId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!pageToken.equals("")) {
                output.writeString(1, pageToken);
            }
            // Each value gets its own tag 16; this class never writes the packed form.
            if (filterId != null && filterId.length > 0) {
                for (int i = 0; i < filterId.length; i++) {
                    output.writeUInt64(2, filterId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!pageToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, pageToken);
            }
            // Matches the unpacked output: the data bytes plus one tag byte per value, since tag
            // 16 fits in a single byte. Example: filterId {1, 300} needs 1 + 2 data bytes plus 2
            // tag bytes, adding 5.
            if (filterId != null && filterId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < filterId.length; i++) {
                  dataSize += CodedOutputByteBufferNano
                      .computeUInt64SizeNoTag(filterId[i]);
                }
                size += dataSize;
                size += 1 * filterId.length;
            }
            return size;
        }

        /**
         * Same tag loop as the other messages, with two cases for field 2 because it may arrive
         * unpacked or packed.
         */
        @Override
        public TileCaseListRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        pageToken = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a plain varint, the unpacked form that writeTo emits.
                    case 16: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        // Each value but the last is followed by a readTag that consumes the next
                        // tag 16 of the batch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt64();
                        filterId = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, the packed form: one length prefix
                    // followed by varints with no tags between them.
                    case 18: {
                        int length = input.readRawVarint32();
                        // pushLimit makes the stream report its end after length bytes and returns
                        // the previous limit, which popLimit restores below so later fields are
                        // read normally.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // This first pass only counts the varints inside the limit so the array
                        // can be sized once; the rewind then lets the second pass store them.
                        // Example: three bytes holding the varints for 1 and 300 count as 2
                        // values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = filterId == null ? 0 : filterId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filterId, 0, newArray, 0, i);
                        }
                        // With no tags between packed values, every slot including the last is
                        // read the same way.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt64();
                        }
                        filterId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static TileCaseListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TileCaseListRequest(), data);
        }

        public static TileCaseListRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TileCaseListRequest().mergeFrom(input);
        }
    }

    /**
     * Response for a tile's case list: the request echoed as a nested message in field 2, plus a
     * tile id, title, topics offered for creation, filters, entries, a next-page token and an
     * optional empty-state block, fields 1 to 8.
     */
    final class TileCaseListResponse extends MessageNano {

        private static volatile TileCaseListResponse[] _emptyArray;

        public long tileId;

        /**
         * Null when absent; clear() sets null rather than an empty object, so writeTo leaves it
         * out.
         */
        public TileCaseListRequest requestInfo;

        public String title;

        public CasesProto.TopicInformation[] topicsForCreate;

        public CaseListFilter[] filters;

        public TileCaseListEntry[] entry;

        /**
         * An empty string means no next page is written.
         */
        public String nextPage;

        /**
         * Null when absent, like requestInfo.
         */
        public EmptyState emptyState;

        public TileCaseListResponse() {
            clear();
        }

        public static TileCaseListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TileCaseListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Singular sub-messages go back to null and repeated ones to their shared empty arrays.
         */
        public TileCaseListResponse clear() {
            tileId = 0L;
            requestInfo = null;
            title = "";
            topicsForCreate = CasesProto.TopicInformation.emptyArray();
            filters = CaseListFilter.emptyArray();
            entry = TileCaseListEntry.emptyArray();
            nextPage = "";
            emptyState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tileId != 0L) {
                output.writeUInt64(1, tileId);
            }
            // A present but empty request is still written, as a tag and a zero length prefix, so
            // its presence survives a round trip.
            if (requestInfo != null) {
                output.writeMessage(2, requestInfo);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (topicsForCreate != null && topicsForCreate.length > 0) {
                for (int i = 0; i < topicsForCreate.length; i++) {
                    CasesProto.TopicInformation element = topicsForCreate[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (filters != null && filters.length > 0) {
                for (int i = 0; i < filters.length; i++) {
                    CaseListFilter element = filters[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (entry != null && entry.length > 0) {
                for (int i = 0; i < entry.length; i++) {
                    TileCaseListEntry element = entry[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!nextPage.equals("")) {
                output.writeString(7, nextPage);
            }
            // Written only when set; an empty EmptyState still produces a tag and a zero length.
            if (emptyState != null) {
                output.writeMessage(8, emptyState);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tileId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, tileId);
            }
            if (requestInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, requestInfo);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (topicsForCreate != null && topicsForCreate.length > 0) {
                for (int i = 0; i < topicsForCreate.length; i++) {
                    CasesProto.TopicInformation element = topicsForCreate[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (filters != null && filters.length > 0) {
                for (int i = 0; i < filters.length; i++) {
                    CaseListFilter element = filters[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (entry != null && entry.length > 0) {
                for (int i = 0; i < entry.length; i++) {
                    TileCaseListEntry element = entry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!nextPage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, nextPage);
            }
            if (emptyState != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, emptyState);
            }
            return size;
        }

        /**
         * Same tag loop; singular sub-messages merge into any existing instance and repeated ones
         * append.
         */
        @Override
        public TileCaseListResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        tileId = input.readUInt64();
                        break;
                    }
                    // If requestInfo already exists the incoming bytes merge into it, so its
                    // pageToken is overwritten and its filterId values are appended to those held
                    // before.
                    case 18: {
                        if (requestInfo == null) {
                            requestInfo = new TileCaseListRequest();
                        }
                        input.readMessage(requestInfo);
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    // Tag 34 is field 4; topics are appended with the usual count, copy and
                    // read-ahead steps.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = topicsForCreate == null ? 0 : topicsForCreate.length;
                        CasesProto.TopicInformation[] newArray = new CasesProto.TopicInformation[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topicsForCreate, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CasesProto.TopicInformation();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CasesProto.TopicInformation();
                        input.readMessage(newArray[i]);
                        topicsForCreate = newArray;
                        break;
                    }
                    // Tag 42 is field 5; filters are appended the same way.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = filters == null ? 0 : filters.length;
                        CaseListFilter[] newArray = new CaseListFilter[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(filters, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CaseListFilter();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CaseListFilter();
                        input.readMessage(newArray[i]);
                        filters = newArray;
                        break;
                    }
                    // Tag 50 is field 6; entries are appended the same way.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = entry == null ? 0 : entry.length;
                        TileCaseListEntry[] newArray = new TileCaseListEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TileCaseListEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TileCaseListEntry();
                        input.readMessage(newArray[i]);
                        entry = newArray;
                        break;
                    }
                    // Tag 58 is field 7 with wire type 2.
                    case 58: {
                        nextPage = input.readString();
                        break;
                    }
                    // Tag 66 is field 8; a second occurrence merges into the existing emptyState
                    // instead of replacing it.
                    case 66: {
                        if (emptyState == null) {
                            emptyState = new EmptyState();
                        }
                        input.readMessage(emptyState);
                        break;
                    }
                }
            }
        }

        public static TileCaseListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TileCaseListResponse(), data);
        }

        public static TileCaseListResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TileCaseListResponse().mergeFrom(input);
        }

        /**
         * One list entry: an id string, an entry type and an optional CasesProto.CaseHeader in
         * field 3.
         */
        public static final class TileCaseListEntry extends MessageNano {
            private static volatile TileCaseListEntry[] _emptyArray;
            public String entryId;
            /**
             * CASE_HEADER is the only defined value and equals 0, so this field is never written
             * while it holds a defined value.
             */
            public int entryType;
            /**
             * Null when absent; written only when set.
             */
            public CasesProto.CaseHeader caseHeader;

            public TileCaseListEntry() {
                clear();
            }

            public static TileCaseListResponse.TileCaseListEntry[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TileCaseListResponse.TileCaseListEntry[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TileCaseListResponse.TileCaseListEntry clear() {
                entryId = "";
                entryType = 0;
                caseHeader = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!entryId.equals("")) {
                    output.writeString(1, entryId);
                }
                if (entryType != 0) {
                    output.writeInt32(2, entryType);
                }
                if (caseHeader != null) {
                    output.writeMessage(3, caseHeader);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!entryId.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, entryId);
                }
                if (entryType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, entryType);
                }
                if (caseHeader != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, caseHeader);
                }
                return size;
            }

            /**
             * Same tag loop as the other messages, for fields 1 to 3.
             */
            @Override
            public TileCaseListResponse.TileCaseListEntry mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                            entryId = input.readString();
                            break;
                        }
                        // Tag 16 is field 2 as a varint; any value other than 0 is dropped.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case EntryType.CASE_HEADER:
                                    entryType = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 26 is field 3; a repeated occurrence merges into the existing
                        // header.
                        case 26: {
                            if (caseHeader == null) {
                                caseHeader = new CasesProto.CaseHeader();
                            }
                            input.readMessage(caseHeader);
                            break;
                        }
                    }
                }
            }

            public static TileCaseListResponse.TileCaseListEntry parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TileCaseListResponse.TileCaseListEntry(), data);
            }

            public static TileCaseListResponse.TileCaseListEntry
                    parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TileCaseListResponse.TileCaseListEntry().mergeFrom(input);
            }

            /**
             * The single entry type that mergeFrom accepts.
             */
            public interface EntryType {
                int CASE_HEADER = 0;
            }
        }

        /**
         * Empty-state text block: a header string, a body string and a reset-filters flag, fields
         * 1 to 3.
         */
        public static final class EmptyState extends MessageNano {
            private static volatile EmptyState[] _emptyArray;
            public String header;
            public String bodyText;
            public boolean showResetFilters;

            public EmptyState() {
                clear();
            }

            public static TileCaseListResponse.EmptyState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TileCaseListResponse.EmptyState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Both strings become "" so writeTo can call equals on them.
             */
            public TileCaseListResponse.EmptyState clear() {
                header = "";
                bodyText = "";
                showResetFilters = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!header.equals("")) {
                    output.writeString(1, header);
                }
                if (!bodyText.equals("")) {
                    output.writeString(2, bodyText);
                }
                // Only true is written; false is the default.
                if (showResetFilters) {
                    output.writeBool(3, showResetFilters);
                }
                super.writeTo(output);
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!header.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, header);
                }
                if (!bodyText.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, bodyText);
                }
                if (showResetFilters) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, showResetFilters);
                }
                return size;
            }

            /**
             * Same tag loop for fields 1 to 3.
             */
            @Override
            public TileCaseListResponse.EmptyState mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                            header = input.readString();
                            break;
                        }
                        case 18: {
                            bodyText = input.readString();
                            break;
                        }
                        // Tag 24 is field 3 as a varint; readBool gives true for any nonzero
                        // value.
                        case 24: {
                            showResetFilters = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static TileCaseListResponse.EmptyState parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TileCaseListResponse.EmptyState(), data);
            }

            public static TileCaseListResponse.EmptyState
            parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TileCaseListResponse.EmptyState().mergeFrom(input);
            }
        }
    }

    /**
     * One filter option: a uint64 id, a name, an active flag, a filter type and a uint64 group id.
     * It uses field numbers 1, 2, 5, 6 and 7, so tags for fields 3 and 4 fall to the unknown-field
     * branch and are skipped.
     */
    final class CaseListFilter extends MessageNano {
        private static volatile CaseListFilter[] _emptyArray;

        public long filterId;

        public String name;

        public boolean active;

        /**
         * Holds one of the FilterType constants; the default 0 is STANDARD and is never written.
         */
        public int filterType;

        /**
         * A uint64 in a signed long; zero is omitted on output.
         */
        public long filterGroup;

        public CaseListFilter() {
            clear();
        }

        public static SpacesProto.CaseListFilter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpacesProto.CaseListFilter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SpacesProto.CaseListFilter clear() {
            filterId = 0L;
            name = "";
            active = false;
            filterType = 0;
            filterGroup = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (filterId != 0L) {
                output.writeUInt64(1, filterId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            // active is field 5, so its tag on the wire is (5 << 3) | 0 = 40.
            if (active) {
                output.writeBool(5, active);
            }
            if (filterType != 0) {
                output.writeInt32(6, filterType);
            }
            if (filterGroup != 0L) {
                output.writeUInt64(7, filterGroup);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including the jump from field 2 to field 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (filterId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, filterId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, active);
            }
            if (filterType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, filterType);
            }
            if (filterGroup != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, filterGroup);
            }
            return size;
        }

        /**
         * Same tag loop; tags 8, 18, 40, 48 and 56 map to fields 1, 2, 5, 6 and 7.
         */
        @Override
        public SpacesProto.CaseListFilter mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        filterId = input.readUInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 40: {
                        active = input.readBool();
                        break;
                    }
                    // Tag 48 is field 6 as a varint; only 0, 1 and 2 are stored and any other
                    // value is dropped.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case FilterType.STANDARD:
                            case FilterType.RESET:
                            case FilterType.FILTER_GROUP:
                                filterType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 56 is field 7 as a varint.
                    case 56: {
                        filterGroup = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static SpacesProto.CaseListFilter parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SpacesProto.CaseListFilter(), data);
        }

        public static SpacesProto.CaseListFilter parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SpacesProto.CaseListFilter().mergeFrom(input);
        }

        /**
         * The three filter types accepted by mergeFrom.
         */
        public interface FilterType {
            int STANDARD = 0;
            int RESET = 1;
            int FILTER_GROUP = 2;
        }
    }
}
