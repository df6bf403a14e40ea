/*
 * Response handler that ignores the reply body and, on a transport failure, only cycles the stored
 * login state.
 */
package Alroro;

public final class NoOpResponseHandler extends StringCallback {
    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
    }

    @Override
    public final void onFailure(Exception e) {
        ResponseUtils.updateLoginState();
    }
}
