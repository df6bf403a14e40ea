/*
 * Builds and sends one batch. run encodes the logs with LogReporter.buildPayload into a JSON
 * request body, picks the endpoint by log type and enqueues the call with an UploadCallback bound
 * to this task.
 */
package analytics;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import okhttp3.ResponseBody;

public class LogReporter$UploadTask implements Runnable {
    public final int type;
    public final List logs;

    public LogReporter$UploadTask(final List list, final int i) {
        super();
        this.logs = list;
        this.type = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        RequestBody create = RequestBody.create(LogReporter.buildPayload(this.logs), MediaType.parse("application/json;charset=utf-8"));
        Call<ResponseBody> call = null;
        // Type 0 goes to postAdLog, 1 to postCoreLog and 2 to postAppLog. enqueue returns at once,
        // and the callback later deletes or restores the rows.
        int i = this.type;
        if (i == 0) {
            call = ApiClient.getInstance().service.postAdLog(create);
        } else if (i == 1) {
            call = ApiClient.getInstance().service.postCoreLog(create);
        } else if (i == 2) {
            call = ApiClient.getInstance().service.postAppLog(create);
        }
        call.enqueue(new LogReporter$UploadTask$UploadCallback(this));
    }
}
