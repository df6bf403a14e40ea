package com.explorestack.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for BidMachine's repackaged protobuf Struct (not served): a network's config message, its fields by name. */
public final class Struct {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public Map<String, Object> getFieldsMap() {
        return fields;
    }
}
