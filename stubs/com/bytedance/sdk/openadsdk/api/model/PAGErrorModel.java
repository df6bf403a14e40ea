// Stand-in for the Pangle SDK's error.
package com.bytedance.sdk.openadsdk.api.model;

public class PAGErrorModel {
    private final int code;
    private final String message;

    public PAGErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
