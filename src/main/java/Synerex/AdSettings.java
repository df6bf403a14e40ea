/*
 * Bundles a LoadRequest built from load options, an enabled flag and optional source settings.
 */
package Synerex;

import com.zalvaza.supergravitate.AdManager;


import Valneza.SourceSettings;

public final class AdSettings implements Cloneable {
    public final boolean enabled;
    public LoadRequest request;
    public SourceSettings settings;

    public AdSettings(options.LoadOptions loadOptions, boolean enabled) {
        this.request = new LoadRequest(loadOptions);
        this.enabled = enabled;
    }

    /**
     * The copy gets its own cloned LoadRequest, while settings still points to the same object in
     * both the original and the copy.
     */
    @Override
    public final AdSettings clone() {
        try {
            AdSettings adSettings = (AdSettings) super.clone();
            adSettings.request = this.request.clone();
            return adSettings;
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable, so reaching
            // this line would mean an impossible state.
            throw new AssertionError("Clone not supported", e);
        }
    }
}
