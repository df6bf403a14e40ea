package Synerex;

import options.LoadOptions;

/**
 * A load built from load options (Synerex.AdSettings); a clone is a request of its own over the
 * same options.
 */
public final class LoadRequest implements Cloneable {
    public final LoadOptions options;

    public LoadRequest(LoadOptions options) {
        this.options = options;
    }

    @Override
    public LoadRequest clone() {
        try {
            return (LoadRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
