package Zallano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Actuaryship.Valneza_2;
import Torrerex.SdkError;
import io.bidmachine.iab.mraid.MraidView;

@RunWith(RobolectricTestRunner.class)
public class MraidAdListenerTest {

    @Test
    public void forwardsPageEventsAndOpensClicksBeforeHandingThemBack() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        MraidAdListener listener = new MraidAdListener(new Valneza_2() {
            @Override
            public void onAdLoaded(MraidView mraidView) {
                calls.add("loaded");
            }

            @Override
            public void onAdShown() {
                calls.add("shown");
            }

            @Override
            public void Dorvatra(Toxicophobia.Hearthstead_2 error) {
                calls.add("load failed " + error.code() + " " + error.message());
            }

            @Override
            public void Hearthstead() {
                calls.add("expired");
            }

            @Override
            public void Irreprehensibleness(Toxicophobia.Hearthstead_2 error) {
                calls.add("show failed " + error.code());
            }

            @Override
            public void onAdClicked() {
                calls.add("clicked");
            }
        });
        MraidView view = new MraidView(app);

        listener.Unbecomingly(view);
        listener.Windroot(view, new SdkError(SdkError.CODE_2, "bad markup"));
        listener.Premeditates(view, "https://ads.test/landing", () -> calls.add("handled"));

        assertEquals(Arrays.asList("loaded", "load failed 2 bad markup", "clicked", "handled"), calls);
        assertEquals("https://ads.test/landing", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
