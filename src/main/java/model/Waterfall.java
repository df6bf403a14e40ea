package model;

import core.AdLoader;

import java.util.List;

/**
 * The networks a load may still move on to. When the current network fails, loadNext takes the
 * next source in order and loads it with the same session; once none is left the session's
 * listener hears the failure.
 */
public class Waterfall {
    public final AdRequest request;
    public final AdLoadContext session;
    public final List<Source> sources;

    /**
     * One network to try: its code, its ad unit and its timeout.
     */
    public static class Source {
        public final String platform;
        public final String unitId;
        public final long timeout;

        public Source(String platform, String unitId, long timeout) {
            this.platform = platform;
            this.unitId = unitId;
            this.timeout = timeout;
        }
    }

    public Waterfall(AdRequest request, AdLoadContext session, List<Source> sources) {
        this.request = request;
        this.session = session;
        this.sources = sources;
    }

    public synchronized boolean isExhausted() {
        return sources == null || sources.isEmpty();
    }

    /**
     * Moves on from the network that failed to the next source.
     */
    public void loadNext(String failedPlatform) {
        Source next;
        synchronized (this) {
            if (isExhausted()) {
                return;
            }
            next = sources.remove(0);
        }
        AdRequest forward = request.clone();
        forward.platform = next.platform;
        forward.unitId = next.unitId;
        forward.timeout = next.timeout;
        forward.attempt = request.attempt + 1;
        AdLoader.loadAd(forward, session);
    }
}
