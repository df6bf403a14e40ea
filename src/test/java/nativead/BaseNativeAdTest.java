package nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.bidmachine.LabelData;

@RunWith(RobolectricTestRunner.class)
public class BaseNativeAdTest {

    @Test
    public void needsTitleDescriptionAndActionAndOverlaysItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        BaseNativeAd ad = new BaseNativeAd().setTitle("Drama").setDescription("").setCallToAction("Install");
        assertFalse(ad.hasRequiredAssets());
        assertNull(ad.createOverlayView(context));

        ad.setDescription("Watch now").setLabelData(new LabelData("Ad"));
        assertTrue(ad.hasRequiredAssets());
        ViewGroup overlay = (ViewGroup) ad.createOverlayView(context);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        assertEquals("Ad", ((TextView) overlay.getChildAt(0)).getText().toString());
    }
}
