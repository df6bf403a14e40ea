package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import io.bidmachine.protobuf.InitResponse;
import utils.Logger;

/** Stand-in for BidMachine SDK internals (not served): the init request. BidMachine's init server is an ad service and is not rebuilt: request() sends nothing and no response is ever received or restored. */
public class InitRequestManager {
    @NonNull
    public final Context context;
    @NonNull
    public final String sourceId;
    @NonNull
    public final Listener listener;

    public InitRequestManager(@NonNull Context context, @NonNull String sourceId, @NonNull Listener listener) {
        this.context = context;
        this.sourceId = sourceId;
        this.listener = listener;
    }

    /** Would hand on a response an earlier start stored; without the init server none is ever stored. */
    public void restore() {
    }

    public void request() {
        Logger.log("Init request for " + sourceId + " not sent: no init server in this build");
    }

    /** Told about init responses. */
    public interface Listener {
        void onLoaded(@NonNull Result requestData);

        void onNetworksUpdated(@NonNull Result requestData);

        void onCached(@NonNull Result requestData);
    }

    /** An init response and the token it came with. */
    public static class Result {
        @NonNull
        public final InitResponse response;
        @Nullable
        public final String token;

        public Result(@NonNull InitResponse response, @Nullable String token) {
            this.response = response;
            this.token = token;
        }

        @NonNull
        public InitResponse getResponse() {
            return response;
        }

        @Nullable
        public String getToken() {
            return token;
        }
    }
}
