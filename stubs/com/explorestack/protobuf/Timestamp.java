package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Stand-in for the protobuf types that BidMachine repackages (not served under this name): a point in time as seconds and nanos since the epoch (fields 1 and 2). */
public final class Timestamp {
    public final long seconds;
    public final int nanos;

    public Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[CodedOutputStream.computeInt64Size(1, seconds) + CodedOutputStream.computeInt32Size(2, nanos)];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, seconds);
        out.writeInt32(2, nanos);
        return bytes;
    }
}
