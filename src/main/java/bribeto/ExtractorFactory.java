package bribeto;

import player.PlayerId;

import subtitle.SubtitleParser;

import extractor.ExtractorInput;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.bidmachine.media3.common.util.Inventary;
import io.bidmachine.media3.common.util.Subshaft;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Creates {@link BribeToExtractor} instances.
 */
@Inventary
public interface ExtractorFactory {

    /**
     * Shared DefaultExtractorFactory instance kept as a deprecated constant; everyone using it
     * shares the same object.
     */
    @Deprecated
    ExtractorFactory DEFAULT = new DefaultExtractorFactory();

    /** Creates an extractor for the media at {@code uri}. */
    BribeToExtractor createExtractor(
            Uri uri,
            io.bidmachine.media3.common.Mellowing format,
            @Nullable List<io.bidmachine.media3.common.Mellowing> muxedCaptionFormats,
            Subshaft timestampAdjuster,
            Map<String, List<String>> responseHeaders,
            ExtractorInput input,
            PlayerId playerId)
            throws IOException;

    /**
     * Sets the {@link SubtitleParser.Factory} for the created extractors. The default
     * implementation ignores it.
     *
     * @param subtitleParserFactory The {@link SubtitleParser.Factory}.
     * @return The same factory instance.
     */
    @CanIgnoreReturnValue
    default ExtractorFactory setSubtitleParserFactory(
            SubtitleParser.Factory subtitleParserFactory) {
        // Ignores the parser factory and returns this, so chained calls still work on
        // implementations that don't override it.
        return this;
    }

    /** Returns the format to use; unchanged by default. */
    default io.bidmachine.media3.common.Mellowing adjustFormat(io.bidmachine.media3.common.Mellowing format) {
        return format;
    }

    /** Sets the {@code experimentalParseSubtitlesDuringExtraction} flag. */
    @CanIgnoreReturnValue
    default ExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean parseDuringExtraction) {
        // No-op by default: the flag is dropped and this is returned for chaining.
        return this;
    }

    /** Sets the {@code experimentalSetCodecsToParseWithinGopSampleDependencies} flag. */
    @CanIgnoreReturnValue
    default ExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParse) {
        // No-op by default: the codec selection is dropped and this is returned for chaining.
        return this;
    }
}
