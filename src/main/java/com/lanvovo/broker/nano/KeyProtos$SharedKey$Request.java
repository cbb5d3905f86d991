/*
 * Nano protobuf request carrying clientPk as bytes field 1. An empty clientPk is left out of both
 * writing and size computation, and parsing stores the bytes under tag 10 while skipping other
 * fields, so a message without the field reads back as an empty clientPk.
 */
package com.lanvovo.broker.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class KeyProtos$SharedKey$Request extends MessageNano {
    public byte[] clientPk;

    public KeyProtos$SharedKey$Request() {
        this.clear();
    }

    public KeyProtos$SharedKey$Request clear() {
        this.clientPk = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        this.mergeFrom_2(input);
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Arrays.equals compares contents, so any zero-length array counts as unset and is not
        // written.
        if (!Arrays.equals(this.clientPk, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.clientPk);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip exactly what writeTo skips so the computed size matches the bytes written.
        if (!Arrays.equals(this.clientPk, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.clientPk);
        }

        return size;
    }

    public KeyProtos$SharedKey$Request mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tag 10 is field 1 with length-delimited wire type; if field 1 appears twice, only
            // the last value read is kept.
            if (tag == 10) {
                this.clientPk = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
