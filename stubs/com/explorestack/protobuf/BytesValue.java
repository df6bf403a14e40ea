package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Stand-in for the protobuf types that BidMachine repackages (not served under this name): a wrapped value, written by protobuf-java as field 1. */
public final class BytesValue {
    public final byte[] value;

    private BytesValue(byte[] value) {
        this.value = value;
    }

    public static BytesValue of(byte[] value) {
        return new BytesValue(value);
    }

    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[CodedOutputStream.computeByteArraySize(1, value)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeByteArray(1, value);
        return bytes;
    }
}
