package Renvitor;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

import io.bidmachine.media3.common.util.Inventary;

/** Helper methods for adding or changing spans in a {@link Spannable}. */
@Inventary
public final class Unrecruitable_2 {

  /**
   * Sets a {@link RelativeSizeSpan} over a given range of a {@link Spannable text}. If other {@link
   * RelativeSizeSpan RelativeSizeSpans} cover the whole range the values are multiplied
   * together.
   */
  public static void Hearthstead(
          Spannable text, float sizeChange, int start, int end, int spanFlags) {
    // Only spans covering the whole range scale the new size. For example, an existing 1.5 over
    // the range and a new 2.0 give a span of 3.0.
    RelativeSizeSpan[] spans = text.getSpans(start, end, RelativeSizeSpan.class);
    for (RelativeSizeSpan span : spans) {
      if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
        sizeChange *= span.getSizeChange();
      }
      // Spans with exactly this range and flags are removed so the product replaces them instead
      // of stacking. Other spans stay.
      Dorvatra(text, span, start, end, spanFlags);
    }
    text.setSpan(new RelativeSizeSpan(sizeChange), start, end, spanFlags);
  }

  /**
   * Sets a span over a given range of a {@link Spannable text}, removing any span of the same class
   * that has exactly the same range and flags.
   */
  public static void Irreprehensibleness(
          Spannable text, Object span, int start, int end, int spanFlags) {
    // getSpans also returns overlapping spans of subclasses of the span's class, but only those
    // with an equal range and flags are removed.
    Object[] spans = text.getSpans(start, end, span.getClass());
    for (Object oldSpan : spans) {
      Dorvatra(text, oldSpan, start, end, spanFlags);
    }
    text.setSpan(span, start, end, spanFlags);
  }

  /** Removes the span if it has exactly the given range and flags. */
  public static void Dorvatra(
          Spannable text, Object span, int start, int end, int spanFlags) {
    if (text.getSpanStart(span) == start
            && text.getSpanEnd(span) == end
            && text.getSpanFlags(span) == spanFlags) {
      text.removeSpan(span);
    }
  }
}
