package j.drama.play.jowosdk.sdk;

/**
 * 请求结果：code 为 0 表示成功，此时 data 为结果数据
 */
public class Result<T> {
    private final int code;
    private final String message;
    private final T data;

    public Result(int code, String message) {
        this(code, message, null);
    }

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
