package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.BytesValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Timestamp;

import java.io.IOException;

/** Stand-in for BidMachine SDK internals (not served): a reader event: name (1), records (2, repeated), timestamp (3). A record holds its rule (1),
 * raw data (2) or error (3); a rule a general (1) or pur (2) rule of tag (1), path (2), query (3)
 * and report flag (4). */
public final class Reader extends Message {
    static byte[] bytes(Object value) {
        try {
            if (value instanceof StringValue) return ((StringValue) value).toByteArray();
            if (value instanceof BoolValue) return ((BoolValue) value).toByteArray();
            if (value instanceof BytesValue) return ((BytesValue) value).toByteArray();
            return ((Timestamp) value).toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Reader message = new Reader();

        public Builder setName(String name) {
            message.stringField(1, name);
            return this;
        }

        public Builder addRecords(Record record) {
            message.bytesField(2, record.toByteArray());
            return this;
        }

        public Builder setTimestamp(Timestamp timestamp) {
            message.bytesField(3, bytes(timestamp));
            return this;
        }

        public Reader build() {
            return message;
        }
    }

    public static final class Record extends Message {
        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }
    }

    public static final class RecordBuilder {
        private final Record message = new Record();

        public RecordBuilder setRule(Rule.Builder rule) {
            message.bytesField(1, rule.build().toByteArray());
            return this;
        }

        public RecordBuilder setRawData(BytesValue rawData) {
            message.bytesField(2, bytes(rawData));
            return this;
        }

        public RecordBuilder setError(Error error) {
            message.bytesField(3, error.toByteArray());
            return this;
        }

        public Record build() {
            return message;
        }
    }

    public static final class Rule extends Message {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Rule message = new Rule();

            public Builder setGeneralRule(GeneralRule rule) {
                message.bytesField(1, rule.toByteArray());
                return this;
            }

            public Builder setPurRule(PurRule rule) {
                message.bytesField(2, rule.toByteArray());
                return this;
            }

            public Rule build() {
                return message;
            }
        }

        public static final class GeneralRule extends Message {
            public static PartBuilder<GeneralRule> newBuilder() {
                return new PartBuilder<>(new GeneralRule());
            }
        }

        public static final class PurRule extends Message {
            public static PartBuilder<PurRule> newBuilder() {
                return new PartBuilder<>(new PurRule());
            }
        }

        public static final class PartBuilder<T extends Message> {
            private final T message;

            PartBuilder(T message) {
                this.message = message;
            }

            public PartBuilder<T> setTag(StringValue tag) {
                message.bytesField(1, bytes(tag));
                return this;
            }

            public PartBuilder<T> setPath(StringValue path) {
                message.bytesField(2, bytes(path));
                return this;
            }

            public PartBuilder<T> setQuery(StringValue query) {
                message.bytesField(3, bytes(query));
                return this;
            }

            public PartBuilder<T> setShouldReport(BoolValue shouldReport) {
                message.bytesField(4, bytes(shouldReport));
                return this;
            }

            public T build() {
                return message;
            }
        }
    }
}
