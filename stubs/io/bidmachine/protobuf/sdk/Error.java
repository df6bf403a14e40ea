package io.bidmachine.protobuf.sdk;

/** Stand-in for BidMachine SDK internals (not served): an error message: name (1) and data (2: code 1, description 2). */
public final class Error extends Message {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Error message = new Error();

        public Builder setName(String name) {
            message.stringField(1, name);
            return this;
        }

        public Builder setError(Data data) {
            message.bytesField(2, data.toByteArray());
            return this;
        }

        public Error build() {
            return message;
        }
    }

    public static final class Data extends Message {
        public static DataBuilder newBuilder() {
            return new DataBuilder();
        }
    }

    public static final class DataBuilder {
        private final Data message = new Data();

        public DataBuilder setCode(int code) {
            message.intField(1, code);
            return this;
        }

        public DataBuilder setDescription(String description) {
            message.stringField(2, description);
            return this;
        }

        public Data build() {
            return message;
        }
    }
}
