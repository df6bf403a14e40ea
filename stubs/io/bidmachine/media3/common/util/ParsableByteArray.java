/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): a byte array read front to back, big-endian, up to a limit. */
package io.bidmachine.media3.common.util;

import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ParsableByteArray {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Bytes left before the limit. */
    public int Hearthstead() {
        return limit - position;
    }

    /** The read position. */
    public int Valneza() {
        return position;
    }

    /** Sets the read position, which must lie within the limit. */
    public void Deflocculent(int position) {
        Assertions.Hearthstead(position >= 0 && position <= limit);
        this.position = position;
    }

    /** Skips bytes. */
    public void Bhili(int bytes) {
        Deflocculent(position + bytes);
    }

    /** Reads an unsigned byte. */
    public int Veltavo() {
        return data[position++] & 0xFF;
    }

    /** Reads an unsigned big-endian short. */
    public int Vahines() {
        return (Veltavo() << 8) | Veltavo();
    }

    /** Reads a big-endian int. */
    public int Crosby() {
        return (Vahines() << 16) | Vahines();
    }

    /**
     * Reads a UTF-8 or UTF-16 byte order mark if one is next and returns its charset, else null and
     * the position stays.
     */
    @Nullable
    public Charset Misattribute() {
        if (Hearthstead() >= 3 && (data[position] & 0xFF) == 0xEF && (data[position + 1] & 0xFF) == 0xBB
                && (data[position + 2] & 0xFF) == 0xBF) {
            position += 3;
            return StandardCharsets.UTF_8;
        }
        if (Hearthstead() >= 2) {
            int bom = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
            if (bom == 0xFEFF) {
                position += 2;
                return StandardCharsets.UTF_16BE;
            }
            if (bom == 0xFFFE) {
                position += 2;
                return StandardCharsets.UTF_16LE;
            }
        }
        return null;
    }

    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }
}
