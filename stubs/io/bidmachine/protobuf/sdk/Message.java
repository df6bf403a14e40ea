package io.bidmachine.protobuf.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Stand-in for BidMachine SDK internals (not served): the wire writing shared by the sdk messages; fields are written in the order they are added. */
abstract class Message {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    final void bytesField(int field, byte[] value) {
        try {
            out.writeBytes(field, ByteString.copyFrom(value));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    final void stringField(int field, String value) {
        bytesField(field, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    final void intField(int field, int value) {
        try {
            out.writeInt32(field, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public final byte[] toByteArray() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
