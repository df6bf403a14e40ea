package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Stand-in for the protobuf types that BidMachine repackages (not served under this name): a wrapped value, written by protobuf-java as field 1. */
public final class StringValue {
    public final String value;

    private StringValue(String value) {
        this.value = value;
    }

    public static StringValue of(String value) {
        return new StringValue(value);
    }

    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[CodedOutputStream.computeStringSize(1, value)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, value);
        return bytes;
    }
}
