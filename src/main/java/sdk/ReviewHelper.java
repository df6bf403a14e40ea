package sdk;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Google Play for its in-app review flow; the callback gets whether the flow ran.
 */
public class ReviewHelper {

    public interface Callback {
        void onResult(boolean success);
    }

    public static void requestReview(Activity activity, Callback callback) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                callback.onResult(false);
                return;
            }
            manager.launchReviewFlow(activity, request.getResult())
                    .addOnCompleteListener(flow -> callback.onResult(flow.isSuccessful()));
        });
    }
}
