package Caltavik;

import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;

import org.jetbrains.annotations.NotNull;

public final class Registries {

  @NotNull
  public static final Attributes create(boolean isDebug) {
    // A true flag selects the concurrent-safe attributes and false the plain map; every call builds a new
    // instance.
    return AttributesJvmKt.Attributes(isDebug);
  }

  // Kotlin default-argument bridge: bit 0 of mask means isDebug was omitted
  public static Attributes create$default(boolean isDebug, int mask, Object marker) {
    return create((mask & 1) != 0 ? false : isDebug);
  }
}
