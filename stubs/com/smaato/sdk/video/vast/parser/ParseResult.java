/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.parser;

import java.util.Collections;
import java.util.List;

public final class ParseResult<T> {
    public final T value;
    public final List<ParseError> errors;

    private ParseResult(T value, List<ParseError> errors) {
        this.value = value;
        this.errors = errors;
    }

    public static final class Builder<T> {
        private T value;
        private List<ParseError> errors = Collections.emptyList();

        public Builder<T> setResult(T value) {
            this.value = value;
            return this;
        }

        public Builder<T> setErrors(List<ParseError> errors) {
            this.errors = errors;
            return this;
        }

        public ParseResult<T> build() {
            return new ParseResult<>(value, errors);
        }
    }
}
