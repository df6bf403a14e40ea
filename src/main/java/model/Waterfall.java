package model;

import Synerex.SlotConfig;
import Synerex.So;

import config.ConfigManager;
import core.AdLoader;

import java.util.ArrayList;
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

    /**
     * The waterfall of a slot's configured networks other than the one already chosen, in config
     * order.
     */
    public static Waterfall forSlot(AdRequest request, String chosen, AdLoadContext session) {
        List<Source> sources = new ArrayList<>();
        SlotConfig slot = ConfigManager.instance.getSlot(request.slotId);
        if (slot != null && slot.sources != null) {
            for (Object o : slot.sources) {
                So so = (So) o;
                if (so != null && so.id != null && !so.id.equals(chosen)) {
                    sources.add(new Source(so.id, ConfigManager.instance.getPlacementId(request.slotId, so.id), so.waitTime));
                }
            }
        }
        return new Waterfall(request, session, sources);
    }

    /**
     * The waterfall of the remaining sources of a slot's configured waterfall ("so").
     */
    public static Waterfall ofSources(AdRequest request, AdLoadContext session, List<ads.SlotConfig> remaining) {
        List<Source> sources = new ArrayList<>();
        for (ads.SlotConfig c : remaining) {
            sources.add(new Source(c.id, c.siCode, c.waitTime));
        }
        return new Waterfall(request, session, sources);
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
