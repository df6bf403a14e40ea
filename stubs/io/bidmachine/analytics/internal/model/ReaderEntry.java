package io.bidmachine.analytics.internal.model;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): one read: its rule, an error found before reading, and when it was read (ms since epoch). */
public class ReaderEntry {
    private final Rule rule;
    @Nullable
    private final ReaderError error;
    private final long timestamp;

    public ReaderEntry(Rule rule, @Nullable ReaderError error, long timestamp) {
        this.rule = rule;
        this.error = error;
        this.timestamp = timestamp;
    }

    public Rule rule() { return rule; }

    @Nullable
    public ReaderError error() { return error; }

    public long timestamp() { return timestamp; }

    /** What to read: a tag and a path. */
    public abstract static class Rule {
        private final String tag;
        private final String path;

        Rule(String tag, String path) {
            this.tag = tag;
            this.path = path;
        }

        public String tag() { return tag; }

        public String path() { return path; }

        public static final class General extends Rule {
            public General(String tag, String path) {
                super(tag, path);
            }
        }

        public static final class Pur extends Rule {
            private final boolean shouldReport;
            @Nullable
            private final String query;

            public Pur(String tag, String path, boolean shouldReport, @Nullable String query) {
                super(tag, path);
                this.shouldReport = shouldReport;
                this.query = query;
            }

            public boolean shouldReport() { return shouldReport; }

            @Nullable
            public String query() { return query; }
        }
    }
}
