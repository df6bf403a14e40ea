package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.Struct;

/** Stand-in for BidMachine SDK internals (not served): an analytics event: reader (1) and extras (2). */
public final class Event extends Message {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Event message = new Event();

        public Builder setReader(Reader reader) {
            message.bytesField(1, reader.toByteArray());
            return this;
        }

        /** The stand-in Struct carries no fields, so extras are written empty. */
        public Builder setExtrasPrivate(Struct extras) {
            message.bytesField(2, new byte[0]);
            return this;
        }

        public Event build() {
            return message;
        }
    }
}
