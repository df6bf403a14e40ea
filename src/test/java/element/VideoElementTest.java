package element;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import base.AdElement;
import base.AdFormListener;
import callbacks.EventCallback;
import io.bidmachine.util.SystemComponent;
import model.AdElementParams;
import model.AdError;
import model.UrlResourceSource;
import repository.MediaRepository;

@RunWith(RobolectricTestRunner.class)
public class VideoElementTest {

    @Test
    public void loadsTheFirstUsableUrlThenPlaysPausesAndResumes() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        MediaRepository repository = (source, holder, callback) -> {
            events.add("load " + source.uri);
            callback.onSuccess(Uri.parse("file:///cache/v.mp4"));
        };
        AdFormListener form = new AdFormListener() {
            @Override
            public void onElementLoaded(AdElement element) {
                events.add("loaded");
            }

            @Override
            public void onElementError(AdElement element, AdError error) {
                events.add("error " + error.message);
            }

            @Override
            public void onElementFailure(AdElement element, AdError error) {
                events.add("failure " + error.message);
            }
        };
        EventCallback callback = new EventCallback() {
            @Override
            public void onSystemComponent(SystemComponent component) {
            }

            @Override
            public void onTimerFinished() {
            }

            @Override
            public void onVideoStarted() {
                events.add("started");
            }

            @Override
            public void onVideoPaused() {
                events.add("paused");
            }

            @Override
            public void onVideoResumed() {
                events.add("resumed");
            }
        };
        AdElementParams params = new AdElementParams(new AdElementParams.Resource(new UrlResourceSource(
                Arrays.asList("ftp://ads.test/v.mp4", "https://ads.test/v.mp4"))), null, Collections.emptyMap());
        VideoElement element = new VideoElement(context, new Object(), repository, params, form, callback, null, null);

        element.loadSource();
        shadowOf(Looper.getMainLooper()).idle();
        element.start();
        element.pause();
        element.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("load https://ads.test/v.mp4", "loaded", "started", "paused", "resumed"), events);
    }
}
