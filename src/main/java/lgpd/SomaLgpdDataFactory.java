/*
 * Factory whose single method returns a non-null SomaLgpdData.
 */
package lgpd;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.lgpd.SomaLgpdData;

public interface SomaLgpdDataFactory {

    @NonNull
    SomaLgpdData createSomaLgpdData();
}
