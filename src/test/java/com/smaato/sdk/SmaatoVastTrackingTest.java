package com.smaato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.EventBeacons;
import com.smaato.sdk.video.vast.tracking.TrackingOffsets;
import com.smaato.sdk.video.vast.tracking.macro.ClickPositionMacro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SmaatoVastTrackingTest {

    @Test
    public void offsetTrackingsFireOnceTheirPercentageIsReached() {
        final Logger logger = (level, domain, message, args) -> { };
        final Tracking quarter = new Tracking("q", "25%");
        final Tracking atTwelveSeconds = new Tracking("t", "00:00:12.000");
        final Tracking broken = new Tracking("b", "soon");
        final TrackingOffsets offsets = TrackingOffsets.fromOffsetMap(
                Collections.singletonMap(VastEvent.PROGRESS, Arrays.asList(quarter, atTwelveSeconds, broken)), 40_000, logger);

        assertTrue(offsets.getTrackingsToFire(logger, 9_000, 40_000).isEmpty());
        assertEquals(Collections.singleton(quarter), offsets.getTrackingsToFire(logger, 10_000, 40_000));
        offsets.markProcessed(quarter);
        assertEquals(Collections.singleton(atTwelveSeconds), offsets.getTrackingsToFire(logger, 39_000, 40_000));
        assertTrue(offsets.getTrackingsToFire(logger, 39_000, 0).isEmpty());
    }

    @Test
    public void beaconsAndClickPositionMacro() {
        final EventBeacons beacons = new EventBeacons(Collections.singletonMap(
                VastBeaconEvent.SMAATO_IMPRESSION, Arrays.asList("a", "a", "b")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), beacons.getUrls(VastBeaconEvent.SMAATO_IMPRESSION));
        beacons.markHandled(VastBeaconEvent.SMAATO_IMPRESSION);
        final Set<String> afterHandled = beacons.getUrls(VastBeaconEvent.SMAATO_IMPRESSION);
        assertTrue(afterHandled.isEmpty());

        final ClickPositionMacro macro = new ClickPositionMacro(value -> Math.round(value / 2));
        assertEquals("5,10", macro.toMacroMap(10f, 20f).get("[CLICKPOS]"));
        assertEquals("0,10", macro.formatClickPosition(0f, 20f));
        assertEquals("-2", macro.formatClickPosition(-1f, 20f));
    }
}
