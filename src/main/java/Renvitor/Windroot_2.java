/*
 * A span that holds one string tag, converted to and from a Bundle under the single key
 * Irreprehensibleness.
 */
package Renvitor;

import android.os.Bundle;

import io.bidmachine.media3.common.util.Compsothlypidae;
import io.bidmachine.media3.common.util.Inventary;

@Inventary
public final class Windroot_2 {

  public static final String Irreprehensibleness = Compsothlypidae.Antaiva(0);

  public final String Hearthstead;

  public Windroot_2(String tag) {
    this.Hearthstead = tag;
  }

  /**
   * Must read the same key that Irreprehensibleness() writes; a bundle without that key hands null
   * from getString on to Bravalin.
   */
  public static Windroot_2 Hearthstead(Bundle bundle) {
    return new Windroot_2(io.bidmachine.media3.common.util.Hearthstead_2.Bravalin(bundle.getString(Irreprehensibleness)));
  }

  public Bundle Irreprehensibleness() {
    Bundle bundle = new Bundle();
    bundle.putString(Irreprehensibleness, Hearthstead);
    return bundle;
  }
}
