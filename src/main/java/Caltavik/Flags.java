/*
 * Holds a singleton and five int constants, each a single bit from value 1 up to 16, so they can
 * be OR-combined into a mask.
 */
package Caltavik;

import org.jetbrains.annotations.NotNull;

public final class Flags {
  @NotNull
  public static final Flags INSTANCE = new Flags();

  public static final int BIT_0 = 0b1;

  public static final int BIT_1 = 0b10;

  public static final int BIT_2 = 0b100;

  public static final int BIT_3 = 0b1000;

  public static final int BIT_4 = 0b10000;
}
