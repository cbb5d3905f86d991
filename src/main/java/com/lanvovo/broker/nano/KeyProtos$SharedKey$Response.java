/*
 * Nano protobuf response with two bytes fields, phase2Pk as field 1 and encryptedKeyBundleList as
 * field 2. The encryptedKeyBundleList bytes are carried as they are; nothing here decodes them
 * into a KeyProtos$KeyBundleList. Writing emits field 1 before field 2 and omits empty fields,
 * while parsing accepts the fields in either order.
 */
package com.lanvovo.broker.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class KeyProtos$SharedKey$Response extends MessageNano {
    /**
     * Declared before phase2Pk but serialized second, as field 2.
     */
    public byte[] encryptedKeyBundleList;
    public byte[] phase2Pk;

    public KeyProtos$SharedKey$Response() {
        this.clear();
    }

    public KeyProtos$SharedKey$Response clear() {
        this.encryptedKeyBundleList = WireFormatNano.EMPTY_BYTES;
        this.phase2Pk = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        this.mergeFrom_2(input);
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order regardless of declaration order; a zero-length array
        // is skipped.
        if (!Arrays.equals(this.phase2Pk, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.phase2Pk);
        }

        if (!Arrays.equals(this.encryptedKeyBundleList, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.encryptedKeyBundleList);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sums the same conditional fields as writeTo so the cached size agrees with the output.
        if (!Arrays.equals(this.phase2Pk, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.phase2Pk);
        }

        if (!Arrays.equals(this.encryptedKeyBundleList, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.encryptedKeyBundleList);
        }

        return size;
    }

    public KeyProtos$SharedKey$Response mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // 10 is field 1 and 18 is field 2, both length-delimited; a later occurrence of either
            // overwrites the earlier one, and unknown fields are skipped until parseUnknownField
            // returns false.
            if (tag == 10) {
                this.phase2Pk = input.readBytes();
            } else if (tag == 18) {
                this.encryptedKeyBundleList = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
