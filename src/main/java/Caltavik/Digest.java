/*
 * Declares a digest that is fed through update, read through a suspending digest call and cleared
 * by reset.
 */
package Caltavik;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Digest {

  void update(@NotNull byte[] bytes);

  @Nullable
  Object digest(@NotNull Continuation<? super byte[]> continuation);

  void reset();
}
