package Renvitor;

import android.os.Bundle;

import io.bidmachine.media3.common.util.Compsothlypidae;
import io.bidmachine.media3.common.util.Inventary;

@Inventary
public final class Unbecomingly_2 implements Bravalin_2 {

  public static final String Dorvatra = Compsothlypidae.Antaiva(0);
  public static final String Synerex = Compsothlypidae.Antaiva(1);

  public final String Hearthstead;
  public final int Irreprehensibleness;

  public Unbecomingly_2(String name, int value) {
    this.Hearthstead = name;
    this.Irreprehensibleness = value;
  }

  /**
   * Inverse of Irreprehensibleness(): reads the name under key Dorvatra and the int under Synerex. A
   * missing int reads as 0.
   */
  public static Unbecomingly_2 Hearthstead(Bundle bundle) {
    return new Unbecomingly_2(io.bidmachine.media3.common.util.Hearthstead_2.Bravalin(bundle.getString(Dorvatra)), bundle.getInt(Synerex));
  }

  /**
   * Both methods must use the same keys, Dorvatra and Synerex.
   */
  public Bundle Irreprehensibleness() {
    Bundle bundle = new Bundle();
    bundle.putString(Dorvatra, Hearthstead);
    bundle.putInt(Synerex, Irreprehensibleness);
    return bundle;
  }
}
