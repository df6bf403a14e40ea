package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Stand-in for the protobuf types that BidMachine repackages (not served under this name): a wrapped value, written by protobuf-java as field 1. */
public final class BoolValue {
    public final boolean value;

    private BoolValue(boolean value) {
        this.value = value;
    }

    public static BoolValue of(boolean value) {
        return new BoolValue(value);
    }

    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[CodedOutputStream.computeBoolSize(1, value)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeBool(1, value);
        return bytes;
    }
}
