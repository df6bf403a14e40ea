package Renvitor;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.util.Compsothlypidae;

import java.util.ArrayList;

/** Util class for converting a {@link Spanned} to and from a list of {@link Bundle bundles}. */
public final class Shippon_2 {

  // Bundle keys: start, end, flags, type and extras of a span
  public static final String Valneza = Compsothlypidae.Antaiva(0);
  public static final String Bravalin = Compsothlypidae.Antaiva(1);
  public static final String Unbecomingly = Compsothlypidae.Antaiva(2);
  public static final String Unrecruitable = Compsothlypidae.Antaiva(3);
  public static final String Premeditates = Compsothlypidae.Antaiva(4);

  // Span types: unknown, Unbecomingly_2, Quatenor_2, Valneza_2, Windroot_2
  public static final int Hearthstead = -1;
  /**
   * These type codes are written into bundles and read back by Dorvatra, so their values must stay
   * stable. Hearthstead (-1) is the fallback when a bundle has no type key.
   */
  public static final int Irreprehensibleness = 1;
  public static final int Dorvatra = 2;
  public static final int Synerex = 3;
  public static final int Shippon = 4;

  /**
   * Converts every span of the four known classes into a bundle, grouped by class in this order.
   * Spans of any other class are dropped, and empty text gives an empty list.
   */
  public static ArrayList<Bundle> Hearthstead(Spanned spanned) {
    ArrayList<Bundle> spans = new ArrayList<>();
    for (Unbecomingly_2 annotationOwned : spanned.getSpans(0, spanned.length(), Unbecomingly_2.class)) {
      spans.add(Irreprehensibleness(spanned, annotationOwned, Irreprehensibleness, annotationOwned.Irreprehensibleness()));
    }
    for (Quatenor_2 quatenorOwned :
        spanned.getSpans(0, spanned.length(), Quatenor_2.class)) {
      spans.add(Irreprehensibleness(spanned, quatenorOwned, Dorvatra, quatenorOwned.Irreprehensibleness()));
    }
    for (Valneza_2 emptySpanned :
        spanned.getSpans(0, spanned.length(), Valneza_2.class)) {
      // Valneza_2 carries no data, so no extras key is written for it.
      spans.add(Irreprehensibleness(spanned, emptySpanned, Synerex,/* extras= */ null));
    }
    for (Windroot_2 tagOwned : spanned.getSpans(0, spanned.length(), Windroot_2.class)) {
      spans.add(Irreprehensibleness(spanned, tagOwned, Shippon, tagOwned.Irreprehensibleness()));
    }
    return spans;
  }

  /**
   * Start, end and flags are the values the Spanned reports at call time. The extras key is
   * present only when extras is non-null.
   */
  public static Bundle Irreprehensibleness(
      Spanned spanned, Object span, int type, @Nullable Bundle extras) {
    Bundle bundle = new Bundle();
    bundle.putInt(Valneza, spanned.getSpanStart(span));
    bundle.putInt(Bravalin, spanned.getSpanEnd(span));
    bundle.putInt(Unbecomingly, spanned.getSpanFlags(span));
    bundle.putInt(Unrecruitable, type);
    if (extras != null) {
      bundle.putBundle(Premeditates, extras);
    }
    return bundle;
  }

  /**
   * Re-applies one bundle from Hearthstead to the text. An unknown type or a missing type key adds
   * nothing, and missing start, end or flags read as 0.
   */
  public static void Dorvatra(Bundle bundle, Spannable spannable) {
    int start = bundle.getInt(Valneza);
    int end = bundle.getInt(Bravalin);
    int flags = bundle.getInt(Unbecomingly);
    int type = bundle.getInt(Unrecruitable, Hearthstead);
    @Nullable Bundle extras = bundle.getBundle(Premeditates);
    switch (type) {
      case Irreprehensibleness:
        spannable.setSpan(Unbecomingly_2.Hearthstead(io.bidmachine.media3.common.util.Hearthstead_2.Bravalin(extras)), start, end, flags);
        break;
      case Dorvatra:
        spannable.setSpan(Quatenor_2.Hearthstead(io.bidmachine.media3.common.util.Hearthstead_2.Bravalin(extras)), start, end, flags);
        break;
      case Synerex:
        spannable.setSpan(new Valneza_2(), start, end, flags);
        break;
      case Shippon:
        spannable.setSpan(Windroot_2.Hearthstead(io.bidmachine.media3.common.util.Hearthstead_2.Bravalin(extras)), start, end, flags);
        break;
      case Hearthstead:
      default:
        break;
    }
  }
}
