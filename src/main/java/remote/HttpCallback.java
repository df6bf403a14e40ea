package remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of an ad-config request as text: the body of a successful response, or the reason it
 * failed.
 */
public abstract class HttpCallback implements Callback<ResponseBody> {
    public abstract void onFailure(String errorMessage);

    public abstract void onResponse(String body);

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onFailure("HTTP " + response.code());
            return;
        }
        try {
            onResponse(response.body().string());
        } catch (Exception e) {
            onFailure(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailure(String.valueOf(t.getMessage()));
    }
}
