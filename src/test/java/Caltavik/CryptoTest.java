package Caltavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CryptoTest {

    @Test
    public void hashesThroughADigestAndWritesHex() throws Exception {
        Digest digest = Crypto.createDigest("SHA-256");
        digest.update("stale".getBytes(StandardCharsets.UTF_8));
        byte[] hash = (byte[]) Crypto.hash(digest, "abc", StandardCharsets.UTF_8, null);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Crypto.hex(hash));
        assertArrayEquals(hash, Crypto.hex(Crypto.hex(hash)));
        assertEquals(32, Crypto.generateNonce().length());
    }
}
