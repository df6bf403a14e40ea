/*
 * Gathers static hashing, digest, nonce, random-byte and hex helpers behind one entry point that
 * keeps no state of its own. Each method forwards its arguments unchanged to CryptoCommon or
 * CryptoPlatform and returns that result. The hash overloads take a Kotlin Continuation and return
 * Object, which is how a suspending function looks from Java.
 */
package Caltavik;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Crypto utility functions. */
public final class Crypto {

  /** 16 bytes (128 bits). */
  public static final int BYTES = 16;

  /**
   * Kotlin default-argument bridge for the text hash; mask and marker pass through untouched, so
   * CryptoCommon decides which omitted argument each bit fills in.
   */
  public static Object hash$default(Digest digest, String text, Charset charset, Continuation continuation, int mask,
      Object marker) {
    return CryptoCommon.hash$default(digest, text, charset, continuation, mask, marker);
  }

  /**
   * The declared NoSuchAlgorithmException must be handled by callers that pass an algorithm name
   * the platform cannot resolve.
   */
  @NotNull
  public static final Digest createDigest(@NotNull String algorithm) throws NoSuchAlgorithmException {
    return CryptoPlatform.createDigest(algorithm);
  }

  @io.ktor.utils.io.InternalAPI
  @Nullable
  public static final Object hash(@NotNull Digest digest, @NotNull String text, @NotNull Charset charset,
      @NotNull Continuation<? super byte[]> continuation) {
    return CryptoCommon.hash(digest, text, charset, continuation);
  }

  /**
   * The returned function maps a String to bytes; transform is handed to the platform side
   * together with the algorithm.
   */
  @NotNull
  public static final Function1<String, byte[]> digestFunction(@NotNull String algorithm,
      @NotNull Function1<? super String, String> transform) {
    return CryptoPlatform.digestFunction(algorithm, transform);
  }

  @NotNull
  public static final byte[] hashBytes(@NotNull byte[] bytes) throws NoSuchAlgorithmException {
    return CryptoPlatform.hashBytes(bytes);
  }

  @io.ktor.utils.io.InternalAPI
  @Nullable
  public static final Object hash(@NotNull Digest digest, @NotNull byte[] bytes,
      @NotNull Continuation<? super byte[]> continuation) {
    return CryptoCommon.hash(digest, bytes, continuation);
  }

  @NotNull
  public static final String generateNonce() {
    return CryptoPlatform.generateNonce();
  }

  @NotNull
  public static final byte[] randomBytes(int size) {
    return CryptoCommon.randomBytes(size);
  }

  /**
   * The two hex overloads convert in opposite directions, chosen by parameter type: bytes to a
   * String here, and a String to bytes below.
   */
  @NotNull
  public static final String hex(@NotNull byte[] bytes) {
    return CryptoCommon.hex(bytes);
  }

  @NotNull
  public static final byte[] hex(@NotNull String s) {
    return CryptoCommon.hex(s);
  }
}
