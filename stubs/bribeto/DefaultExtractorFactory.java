/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the default HLS extractor factory. HLS extraction is not rebuilt
   here: this plain stand-in has no extractor to give and says so. */
package bribeto;

import android.net.Uri;

import androidx.annotation.Nullable;

import extractor.ExtractorInput;
import io.bidmachine.media3.common.Mellowing;
import io.bidmachine.media3.common.util.Subshaft;
import player.PlayerId;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorFactory implements ExtractorFactory {

    @Override
    public BribeToExtractor createExtractor(Uri uri, Mellowing format, @Nullable List<Mellowing> muxedCaptionFormats,
            Subshaft timestampAdjuster, Map<String, List<String>> responseHeaders, ExtractorInput input,
            PlayerId playerId) throws IOException {
        throw new IOException("No HLS extractor for " + uri);
    }
}
