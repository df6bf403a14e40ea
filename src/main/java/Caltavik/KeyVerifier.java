/*
 * Declares two suspending calls, seen from Java as taking a Continuation and returning Object. One
 * yields a key string, and the other checks a given key and yields a Boolean. Both may throw key
 * or algorithm exceptions.
 */
package Caltavik;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyVerifier {
  @Nullable
  Object getKey(@NotNull Continuation<? super String> continuation)
      throws InvalidKeyException,
          NoSuchAlgorithmException;

  @Nullable
  Object verify(@NotNull String key, @NotNull Continuation<? super Boolean> continuation)
      throws InvalidKeyException, NoSuchAlgorithmException;
}
