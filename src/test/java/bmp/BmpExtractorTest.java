package bmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.PositionHolder;

import org.junit.Test;

public class BmpExtractorTest {

    /** The whole file as input, read and peeked from the front. */
    private static ExtractorInput input(byte[] file) {
        return new ExtractorInput() {
            int readPosition;
            int peekPosition;

            @Override
            public int read(byte[] buffer, int offset, int length) {
                if (readPosition == file.length) return -1;
                int n = Math.min(length, file.length - readPosition);
                System.arraycopy(file, readPosition, buffer, offset, n);
                readPosition += n;
                peekPosition = readPosition;
                return n;
            }

            @Override
            public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
                if (peekPosition + length > file.length) return false;
                System.arraycopy(file, peekPosition, target, offset, length);
                peekPosition += length;
                return true;
            }

            @Override
            public void resetPeekPosition() {
                peekPosition = readPosition;
            }
        };
    }

    @Test
    public void sniffsBmpSignatureAndReadsFileAsOneImageSample() throws Exception {
        byte[] file = {'B', 'M', 1, 2, 3};
        assertFalse(new BmpExtractor().sniff(input(new byte[] {'P', 'N', 'G'})));

        BmpExtractor extractor = new BmpExtractor();
        ExtractorInput in = input(file);
        assertTrue(extractor.sniff(in));
        String[] mime = new String[1];
        byte[][] data = new byte[1][];
        extractor.init((mimeType, sample) -> { mime[0] = mimeType; data[0] = sample; });
        PositionHolder position = new PositionHolder();
        assertEquals(Extractor.RESULT_CONTINUE, extractor.read(in, position));
        assertEquals(Extractor.RESULT_END_OF_INPUT, extractor.read(in, position));
        assertEquals("image/bmp", mime[0]);
        assertArrayEquals(file, data[0]);
    }
}
