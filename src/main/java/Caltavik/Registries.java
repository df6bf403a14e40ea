package Caltavik;

import org.jetbrains.annotations.NotNull;

public final class Registries {

  @NotNull
  public static final Registry create(boolean isDebug) {
    // A true flag selects DebugRegistry and false selects DefaultRegistry; every call builds a new
    // instance.
    return (isDebug) ? new DebugRegistry() : new DefaultRegistry();
  }

  // Kotlin default-argument bridge: bit 0 of mask means isDebug was omitted
  public static Registry create$default(boolean isDebug, int mask, Object marker) {
    return create((mask & 1) != 0 ? false : isDebug);
  }
}
