/*
 * Turns one tx3g timed-text sample into a single styled cue. The constructor reads defaults from
 * one sample description: font face, RGBA color, font family and vertical placement. parse reads
 * the sample text, spans those defaults over the whole string and walks the trailing atoms. In
 * them, styl records add spans over character ranges and a tbox may move the line, and the result
 * is emitted as one TimedCues. Every parse call reuses the one parsableByteArray field, so a
 * parser instance handles one sample at a time.
 */
package tx3g;

import subtitle.SubtitleParser;
import subtitle.TimedCues;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.Inventary;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.common.util.Util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

@Inventary
public final class Tx3gParser implements SubtitleParser {

    public static final int FONT_FACE_BOLD = 1;
    public static final int FONT_FACE_ITALIC = 2;
    public static final int FONT_FACE_UNDERLINE = 4;

    public static final int SIZE_ATOM_HEADER = 8;
    public static final int SIZE_SHORT = 2;
    public static final int SIZE_BOM_UTF16 = 2;
    public static final int SIZE_STYLE_RECORD = 12;

    public static final String TAG = "Tx3gParser";
    public static final String TX3G_SERIF = "Serif";

    public static final String DEFAULT_FONT_FAMILY = "sans-serif";
    public static final float DEFAULT_VERTICAL_PLACEMENT = 0.85F;
    public static final int DEFAULT_COLOR = -1;
    public static final int DEFAULT_FONT_FACE = 0;
    /**
     * Whole-cue defaults use the low value and styl records use the high one, so the two kinds of
     * span get different Spanned priorities.
     */
    public static final int SPAN_PRIORITY_LOW = 16711680;
    public static final int SPAN_PRIORITY_HIGH = 0;

    // 'styl'
    public static final int TYPE_STYL = 1937013100;
    // 'tbox'
    public static final int TYPE_TBOX = 1952608120;

    /**
     * Shared by every parse call, which resets it to the current sample.
     */
    public final ParsableByteArray parsableByteArray = new ParsableByteArray();

    public final int defaultFontFace;
    public final int defaultColorRgba;
    public final String defaultFontFamily;
    public final int calculatedVideoTrackHeight;
    public final boolean customVerticalPlacement;
    public final float defaultVerticalPlacement;

    /**
     * Only a single entry of exactly 48 or 53 bytes is read; any other list, including an empty
     * one, falls back to the constant defaults with no custom placement.
     */
    public Tx3gParser(List<byte[]> initializationData) {
        if (initializationData.size() == 1
                && (initializationData.get(0).length == 48
                || initializationData.get(0).length == 53)) {
            byte[] initializationBytes = initializationData.get(0);
            this.defaultFontFace = initializationBytes[24];
            // Bytes 26 to 29 are packed big-endian, so 0x11 0x22 0x33 0x44 gives 0x11223344, an
            // RGBA value that applyColor later rotates.
            this.defaultColorRgba = ((initializationBytes[26] & 0xFF) << 24)
                    | ((initializationBytes[27] & 0xFF) << 16)
                    | ((initializationBytes[28] & 0xFF) << 8)
                    | (initializationBytes[29] & 0xFF);
            // The family name runs from byte 43 to the end of the entry; any text other than
            // exactly "Serif" keeps the sans-serif family.
            this.defaultFontFamily =
                    TX3G_SERIF.equals(
                            Util.fromUtf8Bytes(initializationBytes, 43, initializationBytes.length - 43))
                            ? "serif"
                            : "sans-serif";
            // Height used to scale placements; for example, a byte of 18 gives 360.
            this.calculatedVideoTrackHeight = initializationBytes[25] * 20;
            this.customVerticalPlacement = (initializationBytes[0] & 0x20) != 0;
            if (customVerticalPlacement) {
                // Bytes 10 and 11 form a position that is divided by that height and clamped to
                // 0..0.95; for example, 270 over 360 gives 0.75.
                int fractionalPosition = (((initializationBytes[10] & 0xFF) << 8) | (initializationBytes[11] & 0xFF));
                this.defaultVerticalPlacement =
                        Util.constrainValue((float) fractionalPosition / calculatedVideoTrackHeight, 0.0f, 0.95f);
            } else {
                this.defaultVerticalPlacement = DEFAULT_VERTICAL_PLACEMENT;
            }
        } else {
            this.defaultFontFace = DEFAULT_FONT_FACE;
            this.defaultColorRgba = DEFAULT_COLOR;
            this.defaultFontFamily = DEFAULT_FONT_FAMILY;
            this.customVerticalPlacement = false;
            this.defaultVerticalPlacement = DEFAULT_VERTICAL_PLACEMENT;
            // Never used as a divisor on this path, because tbox atoms only count when
            // customVerticalPlacement is true.
            this.calculatedVideoTrackHeight = -1;
        }
    }

    @Override
    public void parse(
            byte[] data,
            int offset,
            int size,
            SubtitleParser.ParseOptions options,
            Consumer<TimedCues> output) {
        // Limited to offset + size and then started at offset, so reads stay inside this sample.
        parsableByteArray.reset(data, offset + size);
        parsableByteArray.Deflocculent(offset);
        String cueTextString = readText(parsableByteArray);
        // With no text, the atoms are not read and an empty cue list is emitted with the same
        // timestamps as a normal result.
        if (cueTextString.isEmpty()) {
            TimedCues emptySubtitle =
                    new TimedCues(
                            ImmutableList.of(),
                            -9223372036854775807L,
                            -9223372036854775807L);
            output.accept(emptySubtitle);
            return;
        }

        SpannableStringBuilder cueText = new SpannableStringBuilder(cueTextString);
        // These defaults are compared with the constant defaults, so only sample values that
        // differ add spans; style records are later compared with the sample defaults instead.
        applyStyleFlags(cueText, defaultFontFace, DEFAULT_FONT_FACE, 0, cueText.length(), SPAN_PRIORITY_LOW);
        applyColor(cueText, defaultColorRgba, DEFAULT_COLOR, 0, cueText.length(), SPAN_PRIORITY_LOW);
        applyFontFamily(cueText, defaultFontFamily, 0, cueText.length());

        float verticalPlacement = defaultVerticalPlacement;

        // Read the optional style and text box atoms that follow the text.
        while (parsableByteArray.Hearthstead() >= SIZE_ATOM_HEADER) {
            // The position is taken before the header is read, so the final step can jump to the
            // atom's declared end whatever the branch consumed; unknown atom types are skipped
            // this way.
            int atomPosition = parsableByteArray.Valneza();
            int atomSize = parsableByteArray.Crosby();
            int atomType = parsableByteArray.Crosby();

            if (atomType == TYPE_STYL) {
                Assertions.Hearthstead(parsableByteArray.Hearthstead() >= 2);
                // Each of the count entries is one style record handled by applyStyleRecord.
                int count = parsableByteArray.Vahines();
                for (int i = 0; i < count; i++) {
                    applyStyleRecord(parsableByteArray, cueText);
                }
            } else if (atomType == TYPE_TBOX && customVerticalPlacement) {
                Assertions.Hearthstead(parsableByteArray.Hearthstead() >= 2);
                int textBoxTop = parsableByteArray.Vahines();
                verticalPlacement =
                        Util.constrainValue((float) textBoxTop / calculatedVideoTrackHeight, 0.0f, 0.95f);
            }

            parsableByteArray.Deflocculent(atomPosition + atomSize);
        }

        // One cue carries the whole text, placed at the chosen fractional line with anchor 0.
        cue.TextCue cues =
                new cue.TextCue.Builder()
                        .setText(cueText)
                        .setLine(verticalPlacement, 0)
                        .setLineAnchor(0)
                        .build();

        TimedCues subtitle =
                new TimedCues(
                        ImmutableList.of(cues),
                        -9223372036854775807L,
                        -9223372036854775807L);
        output.accept(subtitle);
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    /**
     * Fields are read in order: start, end, a skip, font face, a skip, then color; the assertion
     * requires SIZE_STYLE_RECORD to remain.
     */
    public final void applyStyleRecord(ParsableByteArray parsableBuffer, SpannableStringBuilder cueText) {
        Assertions.Hearthstead(parsableBuffer.Hearthstead() >= SIZE_STYLE_RECORD);
        int start = parsableBuffer.Vahines();
        int end = parsableBuffer.Vahines();
        parsableBuffer.Bhili(2);
        int fontFace = parsableBuffer.Veltavo();
        parsableBuffer.Bhili(1);
        int argb = parsableBuffer.Crosby();

        // An end past the text is clamped: with 12 characters, end 20 becomes 12, and a start of
        // 12 is then dropped by the next check.
        if (end > cueText.length()) {
            Log.Melsafen(
                    TAG,
                    "Truncating styl end ("
                            + end
                            + ") to cueText.length() ("
                            + cueText.length()
                            + ").");
            end = cueText.length();
        }

        if (start >= end) {
            Log.Melsafen(
                    TAG, "Ignoring styl with start (" + start + ") >= end (" + end + ").");
            return;
        }

        // Compared with the sample defaults, so a record that repeats them adds no span.
        applyStyleFlags(cueText, fontFace, defaultFontFace, start, end, SPAN_PRIORITY_HIGH);
        applyColor(cueText, argb, defaultColorRgba, start, end, SPAN_PRIORITY_HIGH);
    }

    /**
     * Returns an empty string for length 0 without calling Misattribute; a null charset falls back
     * to UTF-8.
     */
    public static String readText(ParsableByteArray parsableBuffer) {
        Assertions.Hearthstead(parsableBuffer.Hearthstead() >= 2);
        int textLength = parsableBuffer.Vahines();
        if (textLength == 0) {
            return "";
        }

        int textStartPosition = parsableBuffer.Valneza();
        Charset charset = parsableBuffer.Misattribute();
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        // Whatever Valneza advances during Misattribute is taken off textLength. For
        // example, 10 with 2 consumed reads 8.
        return parsableBuffer.readString(textLength - (parsableBuffer.Valneza() - textStartPosition), charset);
    }

    public static void applyStyleFlags(
            SpannableStringBuilder cueText,
            int fontFace,
            int fontFaceOriginal,
            int start,
            int end,
            int spanFlags) {
        // Equal faces add nothing, which keeps extra spans off text that already has the expected
        // style.
        if (fontFace == fontFaceOriginal) {
            return;
        }
        spanFlags |= Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        boolean isBold = (fontFace & FONT_FACE_BOLD) != 0;
        boolean isItalic = (fontFace & FONT_FACE_ITALIC) != 0;
        if (isBold) {
            if (isItalic) {
                cueText.setSpan(
                        new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
            } else {
                cueText.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
            }
        } else if (isItalic) {
            cueText.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
        }

        boolean isUnderlined = (fontFace & FONT_FACE_UNDERLINE) != 0;
        if (isUnderlined) {
            cueText.setSpan(new UnderlineSpan(), start, end, spanFlags);
        }

        // A face that differs but has none of the three bits, for example 8 against 0, still gets
        // a NORMAL style span over the range.
        if (!isUnderlined && !isBold && !isItalic) {
            cueText.setSpan(new StyleSpan(Typeface.NORMAL), start, end, spanFlags);
        }
    }

    public static void applyColor(
            SpannableStringBuilder cueText,
            int color,
            int colorOriginal,
            int start,
            int end,
            int spanFlags) {
        if (color != colorOriginal) {
            // Rotates RGBA into the ARGB that ForegroundColorSpan takes, so 0x11223344 becomes
            // 0x44112233.
            cueText.setSpan(
                    new ForegroundColorSpan(((color & 0xFF) << 24) | (color >>> 8)),
                    start,
                    end,
                    spanFlags | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void applyFontFamily(
            SpannableStringBuilder cueText, String fontFamily, int start, int end) {
        // Compares references: the constructor either uses DEFAULT_FONT_FAMILY or the "sans-serif"
        // literal, which Java interns to the same object, so only the serif family adds a span.
        if (fontFamily != DEFAULT_FONT_FAMILY) {
            cueText.setSpan(
                    new TypefaceSpan(fontFamily),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | Spanned.SPAN_PRIORITY);
        }
    }
}
