/*
 * Reply handler for the onNewToken push call: it ignores success and only logs, under the
 * MainActivity tag, when Flutter returns an error or has no handler.
 */
package com.weltetra.drama.mbuniess;

import io.flutter.plugin.common.MethodChannel;

public class NewTokenLogResult implements MethodChannel.Result {
    @Override
    public void success(Object result) {
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // 记录错误日志
        android.util.Log.e("MainActivity", "Flutter onNewToken error: " + errorMessage);
    }

    @Override
    public void notImplemented() {
        // 处理方法未实现的情况
        android.util.Log.e("MainActivity", "Flutter onNewToken not implemented");
    }
}
