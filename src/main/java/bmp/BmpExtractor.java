/*
 * Handles BMP files by passing sniffing, setup, reading and seeking to a SingleSampleExtractor
 * built with BMP_SIGNATURE, FORMAT_VERSION and the image/bmp MIME type. release is empty, so
 * nothing is freed here.
 */
package bmp;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

import io.bidmachine.media3.common.util.Inventary;

import java.io.IOException;

/** Extracts data from the BMP container format. */
@Inventary
public final class BmpExtractor implements Extractor {

    public static final int BMP_SIGNATURE = 0x424d;

    public static final int FORMAT_VERSION = 2;

    public final SingleSampleExtractor delegate;

    /** Creates a new instance. */
    public BmpExtractor() {
        // A new delegate is built in each constructor call, so two BmpExtractor instances never
        // share one.
        delegate = new SingleSampleExtractor(BMP_SIGNATURE, FORMAT_VERSION, "image/bmp");
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {}
}
