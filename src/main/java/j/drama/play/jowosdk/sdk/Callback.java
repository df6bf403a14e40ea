package j.drama.play.jowosdk.sdk;

/**
 * 结果回调：每次请求只回调一次
 */
public interface Callback<T> {
    void result(Result<T> result);
}
