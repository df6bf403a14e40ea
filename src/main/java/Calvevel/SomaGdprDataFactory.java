/*
 * Declares a single factory method that turns CmpData into SomaGdprData; implementations must
 * return a non-null result for non-null input.
 */
package Calvevel;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.gdpr.CmpData;
import com.smaato.sdk.core.gdpr.SomaGdprData;

public interface SomaGdprDataFactory {

    /**
     * Create a SomaGdprData instance based on CmpData
     *
     * @param cmpData CmpData that is the source for the GdprData.
     */
    @NonNull
    SomaGdprData createSomaGdprData(@NonNull CmpData cmpData);
}
