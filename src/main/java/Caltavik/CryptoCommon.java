package Caltavik;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The common half of Crypto: hashing through a Digest, random bytes and hex. */
public final class CryptoCommon {

  private static final SecureRandom RANDOM = new SecureRandom();
  private static final char[] DIGITS = "0123456789abcdef".toCharArray();

  /** Hashes the text alone: the digest is reset first. */
  @Nullable
  public static Object hash(@NotNull Digest digest, @NotNull String text, @NotNull Charset charset,
      @NotNull Continuation<? super byte[]> continuation) {
    return hash(digest, text.getBytes(charset), continuation);
  }

  // Default-argument bridge: bit 2 of the mask defaults the charset to UTF-8.
  public static Object hash$default(Digest digest, String text, Charset charset, Continuation continuation, int mask,
      Object marker) {
    return hash(digest, text, (mask & 4) != 0 ? StandardCharsets.UTF_8 : charset, continuation);
  }

  @Nullable
  public static Object hash(@NotNull Digest digest, @NotNull byte[] bytes,
      @NotNull Continuation<? super byte[]> continuation) {
    digest.reset();
    digest.update(bytes);
    return digest.digest(continuation);
  }

  @NotNull
  public static byte[] randomBytes(int size) {
    byte[] bytes = new byte[size];
    RANDOM.nextBytes(bytes);
    return bytes;
  }

  /** Lowercase hex, two digits a byte. */
  @NotNull
  public static String hex(@NotNull byte[] bytes) {
    char[] chars = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
      chars[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
    }
    return new String(chars);
  }

  /** Bytes of a hex text of even length. */
  @NotNull
  public static byte[] hex(@NotNull String s) {
    byte[] bytes = new byte[s.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
    }
    return bytes;
  }
}
