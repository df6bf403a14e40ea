package io.bidmachine.analytics.internal.model;

/** Stand-in for BidMachine SDK internals (not served): why a reader rule could not be read. */
public class ReaderError {
    public enum Code { READER_NO_CONTENT, READER_NO_ACCESS, READER_INVALID }

    private final String name;
    private final Code code;
    private final String description;

    public ReaderError(String name, Code code, String description) {
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public String name() { return name; }

    public Code code() { return code; }

    public String description() { return description; }
}
