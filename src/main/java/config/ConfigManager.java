package config;

import Synerex.RemoteConfig;
import Synerex.SlotConfig;
import Synerex.So;
import Synerex.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad config that the last config response carried and answers what the ad layer asks of
 * it: the configured slots, each slot's networks and their ad units, and its waterfall.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public ConfigResponse config;

    public ConfigResponse getConfig() {
        return config;
    }

    public RemoteConfig getRemoteConfig() {
        return config == null || config.data == null ? null : config.data.adsConfig;
    }

    public SlotConfig getSlot(long slotId) {
        RemoteConfig remote = getRemoteConfig();
        if (remote == null || remote.slots == null) {
            return null;
        }
        for (Object o : remote.slots) {
            SlotConfig slot = (SlotConfig) o;
            if (slot != null && slot.sid != null && slot.sid == slotId) {
                return slot;
            }
        }
        return null;
    }

    /**
     * The ad unit of a network for a slot: the "si" of the slot's source whose id is the network.
     */
    public String getPlacementId(long slotId, String network) {
        SlotConfig slot = getSlot(slotId);
        if (slot == null || slot.sources == null || network == null) {
            return null;
        }
        for (Object o : slot.sources) {
            So source = (So) o;
            if (source != null && network.equals(source.id)) {
                return source.sourceId;
            }
        }
        return null;
    }

    /**
     * The ids of the configured slots, in config order.
     */
    public List<Long> getPlacementIds() {
        List<Long> ids = new ArrayList<>();
        RemoteConfig remote = getRemoteConfig();
        if (remote != null && remote.slots != null) {
            for (Object o : remote.slots) {
                SlotConfig slot = (SlotConfig) o;
                if (slot != null && slot.sid != null && !ids.contains(slot.sid)) {
                    ids.add(slot.sid);
                }
            }
        }
        return ids;
    }

    public boolean isRegistered(long slotId) {
        return getSlot(slotId) != null;
    }

    /**
     * The slot ids the config lists as buffers ("sid_buff"), or null.
     */
    public List<Long> getRelatedIds(long slotId) {
        RemoteConfig remote = getRemoteConfig();
        return remote == null ? null : remote.sidBuffs;
    }

    public WaterfallConfig getWaterfall(long slotId) {
        RemoteConfig remote = getRemoteConfig();
        if (remote == null || remote.waterfalls == null) {
            return null;
        }
        for (Object o : remote.waterfalls) {
            WaterfallConfig waterfall = (WaterfallConfig) o;
            if (waterfall != null && waterfall.sid != null && waterfall.sid == slotId) {
                return waterfall;
            }
        }
        return null;
    }

    /**
     * The waterfall sources ("so") of a slot, or null without one.
     */
    public List getSources(long slotId) {
        WaterfallConfig waterfall = getWaterfall(slotId);
        return waterfall == null ? null : waterfall.adSources;
    }

    /**
     * The bidding sources ("bso") of a slot, or null without one.
     */
    public List getBidCache(long slotId) {
        WaterfallConfig waterfall = getWaterfall(slotId);
        return waterfall == null ? null : waterfall.bidSources;
    }
}
