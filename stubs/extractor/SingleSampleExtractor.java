/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): an extractor for files that are one sample as a whole (such as
   an image), known by the signature at their start. */
package extractor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SingleSampleExtractor implements Extractor {
    private final int fileSignature;
    private final int fileSignatureLength;
    private final String sampleMimeType;
    private final ByteArrayOutputStream sample = new ByteArrayOutputStream();
    private ExtractorOutput output;

    public SingleSampleExtractor(int fileSignature, int fileSignatureLength, String sampleMimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        byte[] head = new byte[fileSignatureLength];
        boolean complete = input.peekFully(head, 0, fileSignatureLength, true);
        input.resetPeekPosition();
        if (!complete) {
            return false;
        }
        int signature = 0;
        for (byte b : head) {
            signature = (signature << 8) | (b & 0xFF);
        }
        return signature == fileSignature;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        byte[] buffer = new byte[4096];
        int read = input.read(buffer, 0, buffer.length);
        if (read != RESULT_END_OF_INPUT) {
            sample.write(buffer, 0, read);
            return RESULT_CONTINUE;
        }
        output.sample(sampleMimeType, sample.toByteArray());
        sample.reset();
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
        sample.reset();
    }

    @Override
    public void release() {
    }
}
