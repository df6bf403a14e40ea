package Dorvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.AdManager;
import core.PlacementScheduler;
import mediation.BidHelper;
import Synerex.BidInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * MTG header bidding: a BidTask asks MBridge for a bid for each slot id with an "mtg" bidding
 * source in the ad config, and the bids that come back wait in BidHelper.pendingBids.
 */
@RunWith(RobolectricTestRunner.class)
public class BidTaskTest {
    static final String CONFIG = "{\"code\":1,\"data\":{\"soList\":[{\"sid\":1001,\"so\":[{\"id\":\"mtg\",\"si\":\"mtg-unit\",\"we\":1}]}],"
            + "\"wfList\":[{\"sid\":1001,\"bso\":[{\"id\":\"mtg\",\"si\":\"mtg-unit\",\"pi\":\"mtg-place\"}]}]}}";

    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AdManager.instance = null;
        AdManager.forwardConfig(new AdManager.AppConfigBuilder().setListener(new AdManager.Listener() {
            @Override
            public void track(String event, Map<String, String> map) {
                events.add(event);
            }

            @Override
            public void onInit() {
            }
        }).build());
        config.ConfigManager.instance.config = config.ConfigResponse.parse(CONFIG);
        BidHelper.pendingBids.clear();
        PlacementScheduler.loadedAds.clear();
        System.setProperty("ads.mtg.price", "2.5");
    }

    void runBids(Long... ids) {
        new BidTask(new BidScheduler(), new ArrayList<>(Arrays.asList(ids))).run();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mtgBidReplacesTheSlotsCachedAdAndOldBids() {
        System.setProperty("ads.fill", "true");
        BidInfo stale = new BidInfo();
        BidHelper.pendingBids.put(1001L, new ArrayList<>(Arrays.asList(stale)));
        PlacementScheduler.loadedAds.put(1001L, new ArrayList<>(Arrays.asList(new CachedAdImpl("mtg"))));

        runBids(1001L);

        assertFalse(PlacementScheduler.loadedAds.containsKey(1001L));
        List<BidInfo> bids = BidHelper.pendingBids.get(1001L);
        assertEquals(1, bids.size());
        assertEquals("2.5", bids.get(0).price);
        assertEquals("mtg-unit", bids.get(0).unitId);
        assertEquals("mtg-place", bids.get(0).placement);
        assertTrue(events.containsAll(Arrays.asList("advertisement-suggest-originate-ask", "advertisement-suggest-ask-triumph")));
    }

    @Test
    public void noBidIsOnlyReportedAndASlotWithoutBiddersIsOnlyCleared() {
        System.setProperty("ads.fill", "false");
        BidHelper.pendingBids.put(1002L, new ArrayList<>(Arrays.asList(new BidInfo())));
        PlacementScheduler.loadedAds.put(1002L, new ArrayList<>(Arrays.asList(new CachedAdImpl("mtg"))));

        runBids(1001L, 1002L);

        assertFalse(BidHelper.pendingBids.containsKey(1001L));
        assertTrue(events.contains("advertisement-suggest-ask-flop"));
        assertEquals(1, events.stream().filter("advertisement-suggest-originate-ask"::equals).count());
        assertTrue(BidHelper.pendingBids.get(1002L).isEmpty());
        assertFalse(PlacementScheduler.loadedAds.containsKey(1002L));
    }

    @Test
    public void aBidWithNoCachedAdToBeatLoads() {
        BidInfo bid = new BidInfo();
        bid.unitId = "mtg-unit";
        bid.bidResponse = new com.mbridge.msdk.mbbid.out.BidResponsed("2.5", "bid-1", "token");
        BidHelper.pendingBids.put(1001L, new ArrayList<>(Arrays.asList(bid)));
        BidHelper.initialized = true;
        try {
            BidHelper.processBids(1001L);
        } finally {
            BidHelper.initialized = false;
        }

        assertTrue(events.contains("drive-exact-discover-position"));
    }
}
