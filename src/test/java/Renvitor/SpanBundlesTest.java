package Renvitor;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanBundlesTest {

    @Test
    public void spansSurviveTheBundleRoundTrip() {
        SpannableString text = new SpannableString("ruby and voice");
        text.setSpan(new Unbecomingly_2("rt", 2), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new Valneza_2(), 5, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new Windroot_2("narrator"), 9, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ArrayList<Bundle> bundles = Shippon_2.Hearthstead(text);
        SpannableString copy = new SpannableString(text.toString());
        for (Bundle bundle : bundles) {
            Shippon_2.Dorvatra(bundle, copy);
        }

        Unbecomingly_2 ruby = copy.getSpans(0, copy.length(), Unbecomingly_2.class)[0];
        assertEquals("rt", ruby.Hearthstead);
        assertEquals(2, ruby.Irreprehensibleness);
        assertEquals(4, copy.getSpanEnd(ruby));
        Valneza_2 empty = copy.getSpans(0, copy.length(), Valneza_2.class)[0];
        assertEquals(5, copy.getSpanStart(empty));
        assertEquals(Spanned.SPAN_INCLUSIVE_INCLUSIVE, copy.getSpanFlags(empty));
        Windroot_2 voice = copy.getSpans(0, copy.length(), Windroot_2.class)[0];
        assertEquals("narrator", voice.Hearthstead);
        assertEquals(9, copy.getSpanStart(voice));
    }
}
