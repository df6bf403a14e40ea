package Caltavik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The JVM half of Crypto: digests by java.security.MessageDigest. */
public final class CryptoPlatform {

  @NotNull
  public static Digest createDigest(@NotNull String algorithm) throws NoSuchAlgorithmException {
    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
    return new Digest() {
      @Override
      public void update(@NotNull byte[] bytes) {
        messageDigest.update(bytes);
      }

      @Nullable
      @Override
      public Object digest(@NotNull Continuation<? super byte[]> continuation) {
        return messageDigest.digest();
      }

      @Override
      public void reset() {
        messageDigest.reset();
      }
    };
  }

  /** Hashes a text salted with transform(text): the salt goes in first. */
  @NotNull
  public static Function1<String, byte[]> digestFunction(@NotNull String algorithm,
      @NotNull Function1<? super String, String> transform) {
    return text -> {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(transform.invoke(text).getBytes(StandardCharsets.UTF_8));
        return messageDigest.digest(text.getBytes(StandardCharsets.UTF_8));
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    };
  }

  /** SHA-1 of the bytes. */
  @NotNull
  public static byte[] hashBytes(@NotNull byte[] bytes) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance("SHA1").digest(bytes);
  }

  /** Crypto.BYTES random bytes as hex. */
  @NotNull
  public static String generateNonce() {
    return CryptoCommon.hex(CryptoCommon.randomBytes(Crypto.BYTES));
  }
}
