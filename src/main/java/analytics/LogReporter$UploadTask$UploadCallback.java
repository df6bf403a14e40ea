/*
 * Settles one uploaded batch once Retrofit reports back. A successful HTTP status deletes the
 * batch's rows through LogReporter.removeLogs, and any other outcome returns them to the unsent
 * state.
 */
package analytics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogReporter$UploadTask$UploadCallback implements Callback<ResponseBody> {
    public final LogReporter$UploadTask this$0;

    public LogReporter$UploadTask$UploadCallback(final LogReporter$UploadTask uploadTask) {
        super();
        this.this$0 = uploadTask;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        if (th.getMessage() != null) {
            String message = th.getMessage();
        }
        // A transport failure is handled like a non-successful response below: the same rows are
        // reset to status 0, so a later flush claims and sends them again.
        LogReporter.restoreLogs(this.this$0.type, this.this$0.logs);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            LogReporter.removeLogs(this.this$0.type, this.this$0.logs);
            return;
        }
        int code = response.code();
        LogReporter.restoreLogs(this.this$0.type, this.this$0.logs);
    }
}
