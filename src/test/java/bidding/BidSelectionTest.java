package bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ads.core.AdBid;
import constants.BidKey;
import model.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bid selection of a request: the stored bids of the slots that bid for its ad unit are weighed
 * against the incoming bid and the current winner; the best wins and is handed on, the cache keeps
 * only the ranked bids.
 */
@RunWith(RobolectricTestRunner.class)
public class BidSelectionTest {
    static final String CONFIG = "{\"code\":1,\"data\":{\"bcs\":1,"
            + "\"wfList\":[{\"sid\":3001,\"bso\":[{\"id\":\"mtg\",\"si\":\"unit-a\",\"avg\":\"2\"}]}]}}";

    static AdBid bid(double price) {
        AdBid bid = new AdBid();
        AdBid.BidInfo info = new AdBid.BidInfo();
        info.adId = 3001L;
        info.price = price;
        bid.bidInfos.put(BidKey.BID, info);
        bid.ecpm = price;
        bid.bidPrice = price;
        return bid;
    }

    @After
    public void tearDown() {
        config.ConfigManager.instance.config = null;
        BidStore.bids.clear();
        BidStore.pendingBids.clear();
    }

    @Test
    public void bestStoredBidWinsAndIsHandedOn() {
        config.ConfigManager.instance.config = config.ConfigResponse.parse(CONFIG);
        AdBid best = bid(5), second = bid(3), incoming = bid(4), waterfall = bid(1);
        BidStore.bids.put(3001L, new ArrayList<>(Arrays.asList(best, second)));
        BidStore.pendingBids.put(3001L, new ArrayList<>(Arrays.asList(incoming)));
        AdRequest request = new AdRequest();
        request.slotId = 3001L;
        request.placementId = "unit-a";
        HashMap current = new HashMap();
        current.put("win", waterfall);

        Map result = AdBidHelper.selectBid(request, current);
        List<AdBid> handed = new ArrayList<>();
        AdBidHelper.handleResult(request, result, handed::add);

        assertSame(best, result.get("win"));
        assertSame(incoming, result.get("loss"));
        assertSame(best, second.beatenBy);
        assertEquals(Arrays.asList(best), handed);
        assertEquals("2", request.state);
        assertEquals(5.0, request.bidPrice, 0);
        assertEquals(Arrays.asList(best), BidStore.bids.get(3001L));
        assertEquals(Arrays.asList(incoming), BidListUtil.losers.get("unit-a"));
    }
}
