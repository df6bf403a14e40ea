package remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The ad-config API: one POST of the encrypted request body to the config address, which is a
 * full URL (the app's setting), so the base URL below is never used.
 */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public interface Api {
        @POST
        Call<ResponseBody> fetch(@Url String url, @Body RequestBody body);
    }

    public final Api api = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .build()
            .create(Api.class);
}
