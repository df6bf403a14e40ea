package Caltavik;

import io.ktor.util.CaseInsensitiveMap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapFactory {

  /**
   * @return a new map with String keys.
   */
  @NotNull
  public static final <Value> Map<String, Value> newMap() {
    // Each call returns a fresh StringKeyMap, so callers never share an instance.
    return new CaseInsensitiveMap<>();
  }
}
