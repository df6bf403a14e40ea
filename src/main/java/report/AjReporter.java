package report;

import android.content.Context;
import android.text.TextUtils;

import analytics.ApiClient;
import analytics.LogReporter;

import device.ReferrerInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the install attribution: the Play referrer with its server timestamps, or the empty
 * default when there is none, each with the signed query, to the event server.
 */
public class AjReporter {

    public static void post(Context context) {
        String body = TextUtils.isEmpty(ReferrerInfo.getReferrerUrl())
                ? LogReporter.buildDefaultParams()
                : LogReporter.buildReferrerParams(ReferrerInfo.getReferrerUrl(),
                        ReferrerInfo.getReferrerTimestampServer(), ReferrerInfo.getInstallTimestampServer());
        ApiClient.getInstance().service.postReferrer(RequestBody.create(body, MediaType.parse("application/json;charset=utf-8")))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
