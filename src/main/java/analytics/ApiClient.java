package analytics;

import com.weltetra.drama.mbuniess.BaseApplication;
import com.weltetra.drama.mbuniess.R;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The event server's upload calls. Its address is the setting R.string.event_server_url.
 */
public class ApiClient {

    public interface Service {
        @POST("log/ad")
        Call<ResponseBody> postAdLog(@Body RequestBody body);

        @POST("log/core")
        Call<ResponseBody> postCoreLog(@Body RequestBody body);

        @POST("log/app")
        Call<ResponseBody> postAppLog(@Body RequestBody body);

        @POST("log/referrer")
        Call<ResponseBody> postReferrer(@Body RequestBody body);
    }

    public static ApiClient instance;

    public final Service service;

    public ApiClient(String baseUrl) {
        service = new Retrofit.Builder().baseUrl(baseUrl).build().create(Service.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(BaseApplication.getInstance().getString(R.string.event_server_url));
        }
        return instance;
    }
}
