package tx3g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import subtitle.SubtitleParser;
import subtitle.TimedCues;

@RunWith(RobolectricTestRunner.class)
public class Tx3gParserTest {

    @Test
    public void sampleWithStylAtomGivesOneCueWithBoldRange() {
        byte[] sample = {
                0, 5, 'H', 'e', 'l', 'l', 'o',
                // styl atom: size 22, one record over chars 0..2, bold, colour as the default
                0, 0, 0, 22, 's', 't', 'y', 'l', 0, 1,
                0, 0, 0, 2, 0, 0, 1, 0, -1, -1, -1, -1};
        List<TimedCues> out = new ArrayList<>();
        new Tx3gParser(Collections.emptyList()).parse(sample, 0, sample.length, SubtitleParser.ParseOptions.ALL, out::add);

        assertEquals(1, out.size());
        assertEquals(1, out.get(0).cues.size());
        Spanned text = (Spanned) out.get(0).cues.get(0).text;
        assertEquals("Hello", text.toString());
        StyleSpan[] spans = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(2, text.getSpanEnd(spans[0]));
        assertEquals(0.85f, out.get(0).cues.get(0).line, 0f);
    }

    @Test
    public void emptyTextGivesNoCues() {
        List<TimedCues> out = new ArrayList<>();
        new Tx3gParser(Collections.emptyList()).parse(new byte[] {0, 0}, 0, 2, SubtitleParser.ParseOptions.ALL, out::add);
        assertTrue(out.get(0).cues.isEmpty());
    }
}
