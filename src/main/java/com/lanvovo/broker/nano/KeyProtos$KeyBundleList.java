/*
 * Protocol-buffer nano message holding a repeated list of key bundles, each with secretKey bytes,
 * a keyVersion and a type. The outer list writes each non-null bundle as embedded field 1. Its
 * parser grows the bundles array by whole runs of consecutive field-1 entries, so a second merge
 * appends rather than replaces. Each KeyBundle omits fields still at their default when writing
 * and gets those defaults from clear on construction. parseFrom is the entry point for a byte
 * array, and writeTo and computeSerializedSize must skip exactly the same fields so the cached
 * size matches the bytes written.
 */
package com.lanvovo.broker.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class KeyProtos$KeyBundleList extends MessageNano {
    /**
     * May hold null entries; writeTo and computeSerializedSize both skip them, so a null slot
     * produces no bytes.
     */
    public KeyProtos$KeyBundleList.KeyBundle[] bundles;

    public KeyProtos$KeyBundleList() {
        this.clear();
    }

    public KeyProtos$KeyBundleList clear() {
        this.bundles = KeyProtos$KeyBundleList.KeyBundle.emptyArray();
        // -1 marks the cached serialized size as unknown, so MessageNano recomputes it before it
        // is next needed.
        this.cachedSize = -1;
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        this.mergeFrom_2(input);
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each bundle is written as a length-delimited field 1 (tag 10), one entry per element; a
        // null or empty array writes nothing.
        if (this.bundles != null && this.bundles.length > 0) {
            for(int i = 0; i < this.bundles.length; ++i) {
                KeyProtos$KeyBundleList.KeyBundle element = this.bundles[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Must mirror writeTo field by field, including the null skip, or the length prefix
        // written for an embedded message would disagree with its bytes.
        int size = super.computeSerializedSize();
        if (this.bundles != null && this.bundles.length > 0) {
            for(int i = 0; i < this.bundles.length; ++i) {
                KeyProtos$KeyBundleList.KeyBundle element = this.bundles[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }

    public KeyProtos$KeyBundleList mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, which ends the parse.
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                // Other fields are skipped; when parseUnknownField returns false, parsing stops
                // and the list read so far is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Grow the array and read the run of consecutive bundle entries.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // i starts at the current length so new bundles land after those from an earlier
                // merge; for example 2 existing bundles and a run of 3 tag-10 entries give a
                // 5-slot array with slots 0 and 1 copied.
                int i = this.bundles == null ? 0 : this.bundles.length;
                KeyProtos$KeyBundleList.KeyBundle[] newArray = new KeyProtos$KeyBundleList.KeyBundle[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.bundles, 0, newArray, 0, i);
                }

                // Every entry but the last also consumes the tag after it, which must be another
                // tag 10 because arrayLength counted only that consecutive run; in the example
                // slots 2 and 3 are read here.
                while(i < newArray.length - 1) {
                    newArray[i] = new KeyProtos$KeyBundleList.KeyBundle();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    ++i;
                }

                // The last entry of the run is read without consuming the next tag, so the outer
                // loop's readTag sees whatever field follows; in the example this fills slot 4.
                newArray[i] = new KeyProtos$KeyBundleList.KeyBundle();
                input.readMessage(newArray[i]);
                this.bundles = newArray;
            }
        }
    }

    /**
     * Parses a complete serialized list; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static KeyProtos$KeyBundleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (KeyProtos$KeyBundleList)MessageNano.mergeFrom(new KeyProtos$KeyBundleList(), data);
    }

    /**
     * One key entry: secretKey as bytes field 1, keyVersion as unsigned 64-bit field 2, type as
     * 32-bit field 3.
     */
    public static final class KeyBundle extends MessageNano {
        /**
         * Shared zero-length default for bundles; volatile with a double-checked lock in
         * emptyArray so it is created once even when several threads call it together.
         */
        public static volatile KeyProtos$KeyBundleList.KeyBundle[] _emptyArray;
        public byte[] secretKey;
        public long keyVersion;
        public int type;

        public KeyBundle() {
            this.clear();
        }

        public static KeyProtos$KeyBundleList.KeyBundle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyProtos$KeyBundleList.KeyBundle[0];
                    }
                }
            }

            return _emptyArray;
        }

        public KeyProtos$KeyBundleList.KeyBundle clear() {
            // These defaults are exactly the values writeTo omits, so a bundle left at defaults
            // serializes to zero bytes.
            this.secretKey = WireFormatNano.EMPTY_BYTES;
            this.keyVersion = 0L;
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            this.mergeFrom_2(input);
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Arrays.equals compares contents, so any zero-length array, not only EMPTY_BYTES
            // itself, counts as unset.
            if (!Arrays.equals(this.secretKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.secretKey);
            }

            if (this.keyVersion != 0L) {
                // Written as an unsigned varint, so a negative long takes the full ten bytes.
                output.writeUInt64(2, this.keyVersion);
            }

            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }

            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.secretKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.secretKey);
            }

            if (this.keyVersion != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.keyVersion);
            }

            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }

            return size;
        }

        public KeyProtos$KeyBundleList.KeyBundle mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tags combine field number and wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint, 24 is field 3 varint.
                if (tag == 10) {
                    this.secretKey = input.readBytes();
                } else if (tag == 16) {
                    this.keyVersion = input.readUInt64();
                } else if (tag == 24) {
                    // The value is consumed before the check, so a rejected type still advances
                    // the input.
                    int temp = input.readInt32();
                    // Only known key types are accepted.
                    switch(temp) {
                        // 0, 1 and 2 are stored and fall through to the break; 3 or any other
                        // value leaves type as it was, e.g. 0 after clear.
                        case 0:
                        case 1:
                        case 2:
                            this.type = temp;
                        case 3:
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
