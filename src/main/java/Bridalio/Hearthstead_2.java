/*
 * Abstract base for Irreprehensibleness_2 implementations that keeps the minimum device API level
 * and compiled-against version passed to the constructor in final fields and returns them
 * unchanged from the two getters; subclasses supply the remaining methods.
 */
package Bridalio;

import androidx.annotation.NonNull;

public abstract class Hearthstead_2 implements Irreprehensibleness_2 {

    public final int minDeviceApiVersion;
    @NonNull
    public final Kongsbergite.Hearthstead_2 versionForWhichCompiled;

    public Hearthstead_2(int minDeviceApiVersion, @NonNull Kongsbergite.Hearthstead_2 versionForWhichCompiled) {
        this.minDeviceApiVersion = minDeviceApiVersion;
        this.versionForWhichCompiled = versionForWhichCompiled;
    }

    @Override
    public int getMinDeviceApiVersion() {
        return minDeviceApiVersion;
    }

    @NonNull
    @Override
    public Kongsbergite.Hearthstead_2 getVersionForWhichCompiled() {
        return versionForWhichCompiled;
    }
}
