/*
 * Turns ad life-cycle data (AdInfo records, AdRequest units and bid results) into flat string
 * maps, and hands each map to AdEventReporter.report under a fixed event key. buildParams supplies
 * the shared base fields for record-based events. Callers with no record start from the empty map
 * it returns and add their own fields. A load request is either sent at once through
 * logExactDiscover, or queued per placement in pendingUnits by cacheOrReport. reportPending later
 * sends a queue as one comma-joined list. Several map keys are assembled at run time from
 * StringPool pieces instead of being written as literals.
 */
package tracking;

import Dorvatra.StringPool;
import Synerex.AdInfo;
import ads.CachedAdImpl;
import model.AdRequest;

import Synerex.BidInfo;




import android.text.TextUtils;

import com.mbridge.msdk.mbbid.out.BidResponsed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, and the abstract modifier prevents direct instantiation.
 */
public abstract class AdEventLogger {

    /**
     * Per placement id, the load requests queued by cacheOrReport for the next grouped report.
     */
    public static final ConcurrentHashMap pendingUnits = new ConcurrentHashMap();

    /**
     * A BidResult is read directly; anything else is cast to CachedAdImpl. Any failure there, such as
     * a failed cast or a missing MAIN record, is swallowed, so the event is still sent with only
     * the placement and bid source.
     */
    public static void logBidResult(String bidSource, long placementId, AdInfo adRecord, Object bid, String eventKey) {
        // A null adRecord yields an empty map, so only the entries added below are sent.
        HashMap buildBaseParams = buildParams(adRecord);

        // When a record is given, this overwrites the slot id that buildParams put under the same
        // key.
        buildBaseParams.put("place-recognition-digit-label", placementId + "");
        buildBaseParams.put("external-offer-beginning-root", bidSource);
        try {
            // For a BidInfo, the price comes from the bid response's getPrice, and the origin is
            // fixed to "mtg".
            if (bid instanceof BidInfo) {
                BidInfo bidResult = (BidInfo) bid;
                buildBaseParams.put("confirm-expense-per-thousand-figure", bidResult.bidResponse.getPrice());
                buildBaseParams.put("confirm-advertisement-recognition-digit", bidResult.unitId);
                buildBaseParams.put("confirm-origin-spot-position", "mtg");
            } else {
                // Every non-BidInfo bid reaches this cast, including null. A null bid passes the
                // cast, fails on the details access, and ends in the catch.
                CachedAdImpl adHolder = (CachedAdImpl) bid;
                buildBaseParams.put("confirm-expense-per-thousand-figure", adHolder.details.ecpm + "");
                buildBaseParams.put("confirm-advertisement-recognition-digit", adHolder.details.NetWorkId + "");
                buildBaseParams.put("confirm-origin-spot-position", adHolder.details.platform);
            }
        } catch (Exception unused) {
        }
        AdEventReporter.report(eventKey, buildBaseParams);
    }

    /**
     * The winning bid of the bid selection (bidding.AdBidHelper): its slot and price.
     */
    public static void logBidResult(com.ads.core.AdBid.BidInfo bid) {
        // buildParams(null) returns an empty map, so no record fields are mixed in. adId and price
        // become strings by concatenation.
        HashMap params = buildParams(null);
        params.put("place-recognition-digit-label", bid.adId + "");
        params.put("confirm-expense-per-thousand-figure", bid.price + "");
        AdEventReporter.report("external-offer-win-attain", params);
    }

    /**
     * setupResult is sent as its decimal string, and detail goes under a key built from StringPool
     * letters.
     */
    public static void logSetup(int setupResult, String detail) {
        HashMap hashMap = new HashMap();
        hashMap.put("setup-finish-triumph-attain", String.valueOf(setupResult));

        // The FIRST_SET indexes used here must exist. Nothing in this method catches an
        // ArrayIndexOutOfBoundsException.
        String[] letters = StringPool.FIRST_SET;
        hashMap.put(letters[2] + letters[14] + letters[13] + letters[5] + letters[8] + letters[6], detail);
        AdEventReporter.report("advertisement-arrange-design-configure", hashMap);
    }

    /**
     * The unit id fills both the network-id and unit-id keys, the source is fixed to "fb" and the
     * sequence switch to "2". Any exception while building or reporting is dropped.
     */
    public static void logRealSlotFb(String adUnitId) {
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("internet-recognition-digit-label", adUnitId);
            hashMap.put("advertisement-element-recognition-digit", adUnitId);
            hashMap.put("origin-spot-explanation-record", "fb");
            hashMap.put("sequence-flip-interchange-shift", "2");
            AdEventReporter.report("ad_real_slot_fb", hashMap);
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the same map as logRealSlotFb and sends it under the fill event key instead.
     */
    public static void logFillFb(String adUnitId) {
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("internet-recognition-digit-label", adUnitId);
            hashMap.put("advertisement-element-recognition-digit", adUnitId);
            hashMap.put("origin-spot-explanation-record", "fb");
            hashMap.put("sequence-flip-interchange-shift", "2");
            AdEventReporter.report("ad_fill_fb", hashMap);
        } catch (Exception unused) {
        }
    }

    /**
     * Sends the record's base fields unchanged. A null record sends an empty map.
     */
    public static void logPresent(AdInfo adRecord) {
        AdEventReporter.report("drive-present-job-accomplish", buildParams(adRecord));
    }

    // Some keys are assembled from the letter fragments in StringPool.
    public static HashMap buildParams(AdInfo adRecord) {
        // Entries are added only for a non-null record. The null case returns the empty map that
        // the record-less callers build on.
        HashMap hashMap = new HashMap();
        if (adRecord != null) {
            // Numeric fields become text by appending "", so a slotId of 42 is sent as "42".
            hashMap.put("place-recognition-digit-label", adRecord.slotId + "");

            hashMap.put("origin-spot-explanation-record", adRecord.platform);
            String[] letters = StringPool.FIRST_SET;
            hashMap.put(letters[3] + StringPool.SECOND_SET[3] + StringPool.SECOND_SET[0], adRecord.tag);
            hashMap.put("is_preload", String.valueOf(adRecord.preloaded));
            hashMap.put("sole-recognition-digit-label", adRecord.uuid);
            hashMap.put("internet-recognition-digit-label", adRecord.NetWorkId + "");

            long copyTime = adRecord.copyTime;

            hashMap.put("copy-instant-indicate-mark", copyTime + "");
            hashMap.put("individual-copy-instant-interval", adRecord.singleCopyInterval + "");

            String[] moreLetters = StringPool.SECOND_SET;
            hashMap.put(moreLetters[2] + moreLetters[4] + letters[25] + letters[2] + letters[13], adRecord.level + "");
            hashMap.put("advertisement-element-recognition-digit", adRecord.unitId);
            hashMap.put(moreLetters[3] + letters[2] + letters[4] + letters[13] + letters[4], adRecord.stage + "");
            hashMap.put(letters[14] + moreLetters[2] + letters[8] + letters[6] + letters[8] + letters[13], adRecord.rank + "");
            hashMap.put(StringPool.buildMiddleVariant(1), adRecord.secondaryLabel);
            hashMap.put(StringPool.buildMiddleVariant(0), adRecord.primaryLabel);
            hashMap.put(letters[11] + letters[8] + letters[13] + letters[10], adRecord.detail);
            hashMap.put(moreLetters[4] + letters[8] + moreLetters[4] + letters[11] + letters[4], adRecord.note);
            // This value is fixed to "false" and is not read from the record.
            hashMap.put(letters[8] + moreLetters[3] + letters[25] + letters[0] + moreLetters[0] + moreLetters[0], "false");
            // video_duration is always sent as "0.0" here.
            hashMap.put("video_duration", "0.0");
            hashMap.put(letters[8] + letters[12] + letters[6], adRecord.marker);
            hashMap.put(moreLetters[6] + letters[8] + letters[3] + letters[4] + letters[14], adRecord.variant);
            // Fixed "0", not taken from the record.
            hashMap.put(moreLetters[4] + moreLetters[9] + moreLetters[0] + letters[4], "0");
            hashMap.put(StringPool.buildTenPieceName(), adRecord.errorCode);
            hashMap.put("sequence-flip-interchange-shift", adRecord.sequenceSwitch);
            hashMap.put("origin-internet-recognition-digit", adRecord.sourceNetworkId + "");
            hashMap.put(letters[12] + letters[8] + moreLetters[8] + letters[4] + letters[3], String.valueOf(adRecord.mode));
            hashMap.put(letters[11] + letters[14] + moreLetters[3] + moreLetters[3] + letters[25] + letters[2] + moreLetters[0] + letters[12], String.valueOf(adRecord.weight));
            hashMap.put(letters[4] + letters[2] + moreLetters[0] + letters[12], adRecord.amount + "");
            // toPlainString keeps the value in plain digits, never in exponent form.
            hashMap.put("expense-per-thousand-figure-cost", BigDecimal.valueOf(adRecord.ecpm).toPlainString());
            hashMap.put("keep-stretch-extent-interval", adRecord.holdDuration);
            hashMap.put(moreLetters[3] + letters[14] + moreLetters[5] + moreLetters[2] + letters[2] + letters[4] + letters[25] + letters[8] + letters[3], adRecord.platformValue);

            int predictedRevenue = adRecord.predictedRevenue;

            hashMap.put("forecast-income-gain-takings", predictedRevenue + "");

            int flag = adRecord.flag;

            hashMap.put(StringPool.buildSplitSixName(), flag + "");
            // For the four platforms below, platformValue is sent a second time under a
            // platform-prefixed key. Matching ignores case. The mx branch reuses the record's own
            // spelling, so "MX" gives an "MX_" prefix, while the other three always use a
            // lowercase prefix. A null platform matches none of them.
            String sourceName = adRecord.platform;
            if ("mx".equalsIgnoreCase(sourceName)) {
                hashMap.put(adRecord.platform + "_" + StringPool.buildSevenPieceName(), adRecord.platformValue);
            } else if ("adm".equalsIgnoreCase(sourceName)) {
                hashMap.put("adm_" + StringPool.buildSevenPieceName(), adRecord.platformValue);
            } else if ("lvp".equalsIgnoreCase(sourceName)) {
                hashMap.put("lvp_" + StringPool.buildSevenPieceName(), adRecord.platformValue);
            } else if ("pgm".equalsIgnoreCase(sourceName)) {
                hashMap.put("pgm_" + StringPool.buildSevenPieceName(), adRecord.platformValue);
            }
            hashMap.put(StringPool.buildMixedSevenName(), adRecord.extra);
            hashMap.put(moreLetters[4] + letters[0] + letters[6] + letters[25] + letters[8] + letters[3], adRecord.attribute);
        }
        return hashMap;
    }

    /**
     * The event holds only the source, the result and an empty string under a buildVariant key,
     * because buildParams(null) adds nothing.
     */
    public static void logAdBegin(int result, String sourceName) {
        HashMap buildBaseParams = buildParams((AdInfo) null);
        buildBaseParams.put("origin-spot-explanation-record", sourceName);
        buildBaseParams.put("unique-issue-triumph-attain", result + "");
        buildBaseParams.put(StringPool.buildVariant(1), "");
        AdEventReporter.report("advertisement-begin-phase-originate", buildBaseParams);
    }

    /**
     * A null adUnit flushes every placement in pendingUnits. A non-null adUnit flushes only the
     * list for its slotId and takes the label, sequence switch and error code from that unit.
     */
    public static void reportPending(AdRequest adUnit) {
        try {
            ConcurrentHashMap pendingUnits = AdEventLogger.pendingUnits;
            if (adUnit == null) {
                for (Map.Entry entry : (Set<Map.Entry>) pendingUnits.entrySet()) {
                    List list = (List) entry.getValue();
                    if (list != null && list.size() > 0) {
                        // One report per placement, built from that placement's units only.
                        HashMap hashMap = new HashMap();
                        StringBuilder sb = new StringBuilder();
                        // Keys are the Long slot ids stored by cacheOrReport. Any other key type
                        // fails this cast and lands in the catch below.
                        long longValue = ((Long) entry.getKey()).longValue();
                        // label ends as the label of the last queued unit. The "0" default stays
                        // only for an empty list, which the size check above excludes.
                        String label = "0";
                        int reported = 0;
                        // Example: units "a" and "b" build "a,b," with a trailing comma and leave
                        // reported at 2.
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(((AdRequest) list.get(i)).unitId);
                            sb.append(",");
                            label = ((AdRequest) list.get(i)).label;
                            reported = i + 1;
                        }
                        if (TextUtils.isEmpty(sb.toString())) {
                            continue;
                        } else {
                            hashMap.put("advertisement-element-assemble-collect", sb.toString());

                            hashMap.put("place-recognition-digit-label", longValue + "");
                            String[] letters = StringPool.FIRST_SET;
                            hashMap.put(letters[8] + StringPool.SECOND_SET[3] + letters[25] + letters[5] + StringPool.SECOND_SET[3], label);

                            AdEventReporter.report("drive-real-place-group", hashMap);
                            // Only the first reported entries are removed. Units that
                            // cacheOrReport appended while this report was being built stay queued
                            // for the next flush.
                            list.subList(0, reported).clear();
                        }
                    }
                }
            } else if (pendingUnits.containsKey(Long.valueOf(adUnit.slotId)) && pendingUnits.get(Long.valueOf(adUnit.slotId)) != null && ((List) pendingUnits.get(Long.valueOf(adUnit.slotId))).size() > 0) {
                HashMap groupParams = new HashMap();
                String[] letters = StringPool.FIRST_SET;
                String firstLetter = letters[8];
                String[] moreLetters = StringPool.SECOND_SET;
                // The label, sequence switch and error code come from the passed unit, not from
                // the queued ones. The buildSplitSixName key is fixed to "0".
                groupParams.put(firstLetter + moreLetters[3] + letters[25] + letters[5] + moreLetters[3], adUnit.label);
                groupParams.put("place-recognition-digit-label", String.valueOf(adUnit.slotId));
                groupParams.put("sequence-flip-interchange-shift", adUnit.sequenceSwitch);
                groupParams.put(StringPool.buildTenPieceName(), adUnit.errorCode);
                groupParams.put(StringPool.buildSplitSixName(), "0");
                StringBuilder unitIds = new StringBuilder();
                int reported = 0;
                if (pendingUnits.containsKey(Long.valueOf(adUnit.slotId)) && pendingUnits.get(Long.valueOf(adUnit.slotId)) != null) {
                    // The list is looked up again and its size re-read on every pass, so entries
                    // added meanwhile are included and counted in reported.
                    for (int i = 0; i < ((List) pendingUnits.get(Long.valueOf(adUnit.slotId))).size(); i++) {
                        unitIds.append(((AdRequest) ((List) pendingUnits.get(Long.valueOf(adUnit.slotId))).get(i)).unitId);
                        unitIds.append(",");
                        reported = i + 1;
                    }
                }
                if (!TextUtils.isEmpty(unitIds.toString())) {
                    groupParams.put("advertisement-element-assemble-collect", unitIds.toString());
                    // This placement's reported units are removed only after the report, so a
                    // failure before this point leaves the units queued for a later call.
                    AdEventReporter.report("drive-real-place-group", groupParams);
                    ((List) pendingUnits.get(Long.valueOf(adUnit.slotId))).subList(0, reported).clear();
                }
            }
        } catch (Exception e) {
            // Any exception in either branch is reported as its own event carrying the message,
            // which may be null. In the null-adUnit branch, placements flushed before the
            // exception stay cleared and later ones keep their units.
            HashMap errorParams = new HashMap();
            errorParams.put("errorMsg", e.getMessage());
            AdEventReporter.report("drive-real-place-group-problem", errorParams);
        }
    }

    /**
     * When queue is false or the sequence switch is "2", the unit is sent at once through
     * logExactDiscover. Otherwise a clone is appended to its placement's pending list. A null
     * adUnit throws on the first statement, and the catch drops it silently.
     */
    public static void cacheOrReport(AdRequest adUnit, String sourceName, boolean queue) {

        try {
            // The unit is stamped before either path is taken. logExactDiscover stamps it again.
            adUnit.timestamp = System.currentTimeMillis();
            if (!queue || "2".equals(adUnit.sequenceSwitch)) {
                logExactDiscover(adUnit, sourceName);
                return;
            }
            // Keep a copy for the grouped report of this placement.
            ConcurrentHashMap pendingUnits = AdEventLogger.pendingUnits;
            if (pendingUnits.containsKey(Long.valueOf(adUnit.slotId)) && pendingUnits.get(Long.valueOf(adUnit.slotId)) != null) {
                ((List) pendingUnits.get(Long.valueOf(adUnit.slotId))).add(adUnit.clone());
                return;
            }
            // Each placement's list is a synchronized wrapper, so adds from several threads and
            // reportPending's clear are serialized.
            List arrayList = Collections.synchronizedList(new ArrayList());
            arrayList.add(adUnit.clone());
            // putIfAbsent settles a race with another thread creating the same placement's list.
            // If that thread won, its list is kept and this clone is added to it, so the unit is
            // not lost.
            Object existing = pendingUnits.putIfAbsent(Long.valueOf(adUnit.slotId), arrayList);
            if (existing != null) {
                ((List) existing).add(adUnit.clone());
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The clear event goes out first. Then, for slot format codes 2 or 6 from
     * AdLoader.adFormatCode, PlacementScheduler.engine.scheduleDelayed(0, null) is called. A null
     * record still sends an empty event, then throws on slotId, and the catch drops that
     * exception.
     */
    public static void logClear(AdInfo adRecord) {
        AdEventReporter.report("drive-clear-inspect-scrutinize", buildParams(adRecord));
        try {
            int type = core.AdLoader.adFormatCode(adRecord.slotId);
            if (type == 2 || type == 6) {
                if (type == 6) {
                    ConcurrentHashMap cachedAds = core.PlacementScheduler.loadedAds;
                }
                core.PlacementScheduler.engine.scheduleDelayed(0, null);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Carries only the source name, with no record fields.
     */
    public static void logNotShown(String sourceName) {
        HashMap hashMap = new HashMap();
        hashMap.put("origin-spot-explanation-record", sourceName);
        AdEventReporter.report("advertisement-not-shown-missing", hashMap);
    }

    /**
     * watchTime is added on top of the record's base fields as a decimal string.
     */
    public static void logWatch(long watchTime, AdInfo adRecord) {
        HashMap buildBaseParams = buildParams(adRecord);

        buildBaseParams.put("watch-instant-indicate-mark", String.valueOf(watchTime));
        AdEventReporter.report("drive-reveal-announce-state", buildBaseParams);
    }

    /**
     * Changes the given map in place. ecpm goes under two keys, the second built from StringPool
     * letters; adUnit must not be null.
     */
    public static void addPriceParams(AdRequest adUnit, HashMap hashMap) {
        // Unlike buildParams, ecpm becomes text here by string concatenation, not through
        // BigDecimal.toPlainString.
        hashMap.put("expense-per-thousand-figure-cost", adUnit.ecpm + "");

        String[] letters = StringPool.FIRST_SET;

        hashMap.put(letters[4] + letters[2] + StringPool.SECOND_SET[0] + letters[12], adUnit.ecpm + "");
        hashMap.put("advertisement-element-recognition-digit", adUnit.unitId);
    }

    /**
     * code goes in as a decimal string, and message goes under the other buildVariant key.
     * buildParams(null) contributes nothing.
     */
    public static void logUnsuccessful(long placementId, String sourceName, int code, String message) {
        HashMap buildBaseParams = buildParams((AdInfo) null);
        buildBaseParams.put("place-recognition-digit-label", placementId + "");
        buildBaseParams.put("origin-spot-explanation-record", sourceName);
        buildBaseParams.put(StringPool.buildVariant(0), code + "");
        buildBaseParams.put(StringPool.buildVariant(1), message);
        AdEventReporter.report("drive-unsuccessful-warning-notice", buildBaseParams);
    }

    /**
     * Sends one load request immediately. unitId fills both the network and unit keys.
     * addPriceParams then adds ecpm under two keys and writes the unit key again with the same
     * value.
     */
    public static void logExactDiscover(AdRequest adUnit, String sourceName) {
        // The stamp also covers direct calls, but the timestamp itself is not put into this map.
        adUnit.timestamp = System.currentTimeMillis();
        HashMap hashMap = new HashMap();

        hashMap.put("place-recognition-digit-label", adUnit.slotId + "");

        hashMap.put("internet-recognition-digit-label", adUnit.unitId);
        hashMap.put("advertisement-element-recognition-digit", adUnit.unitId);
        hashMap.put("origin-spot-explanation-record", sourceName);
        addPriceParams(adUnit, hashMap);
        hashMap.put("sequence-flip-interchange-shift", adUnit.sequenceSwitch);
        hashMap.put(StringPool.buildTenPieceName(), adUnit.errorCode);
        hashMap.put(StringPool.buildSplitSixName(), "0");
        AdEventReporter.report("drive-exact-discover-position", hashMap);
    }

    /**
     * code is stored exactly as given, whereas logUnsuccessful converts an int code to text.
     */
    public static void logMistake(String bidSource, long placementId, String code, String message) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringPool.buildVariant(1), message);
        hashMap.put("place-recognition-digit-label", placementId + "");
        hashMap.put(StringPool.buildVariant(0), code);
        hashMap.put("external-offer-beginning-root", bidSource);
        AdEventReporter.report("external-offer-mistake-problem", hashMap);
    }

    /**
     * The source is fixed to "mtg". A null bidResponsed sends no price, bid id or token, and a
     * null or empty warning adds no warning key.
     */
    public static void logBidWithResponse(String eventKey, AdRequest adUnit, BidResponsed bidResponsed, String warning) {
        HashMap hashMap = new HashMap();
        hashMap.put("place-recognition-digit-label", adUnit.slotId + "");

        hashMap.put("internet-recognition-digit-label", adUnit.unitId);
        hashMap.put("advertisement-element-recognition-digit", adUnit.unitId);
        hashMap.put("origin-spot-explanation-record", "mtg");
        if (bidResponsed != null) {

            hashMap.put("expense-per-thousand-figure-cost", bidResponsed.getPrice());
            hashMap.put("bid_id", bidResponsed.getBidId());
            hashMap.put("bid_token", bidResponsed.getBidToken());
        }
        hashMap.put("sequence-flip-interchange-shift", adUnit.sequenceSwitch);
        hashMap.put(StringPool.buildTenPieceName(), adUnit.errorCode);
        hashMap.put(StringPool.buildSplitSixName(), "0");
        if (!TextUtils.isEmpty(warning)) {
            hashMap.put("offer-failure-caution-warning", warning);
        }
        AdEventReporter.report(eventKey, hashMap);
    }

    /**
     * With a null adUnit, only source, code and message are sent. Otherwise the slot, unit and
     * price fields join them.
     */
    public static void logUnsuccessfulUnit(AdRequest adUnit, String sourceName, int code, String message) {
        HashMap buildBaseParams = buildParams((AdInfo) null);
        if (adUnit != null) {
            buildBaseParams.put("place-recognition-digit-label", String.valueOf(adUnit.slotId));
            buildBaseParams.put("advertisement-element-recognition-digit", adUnit.unitId);
        }
        buildBaseParams.put("origin-spot-explanation-record", sourceName);
        buildBaseParams.put(StringPool.buildVariant(0), code + "");
        buildBaseParams.put(StringPool.buildVariant(1), message);
        if (adUnit != null) {
            // addPriceParams writes the unit id key again with the same value.
            addPriceParams(adUnit, buildBaseParams);
        }
        AdEventReporter.report("drive-unsuccessful-warning-notice", buildBaseParams);
    }

    /**
     * Sends the record's base fields only, under its own event key.
     */
    public static void logDisperse(AdInfo adRecord) {
        AdEventReporter.report("drive-disperse-apply-accomplish", buildParams(adRecord));
    }

    // The load record, sent once per load before the listeners zero the durations it carries;
    // logDisperse is the availability report that follows it unless the load is silent.
    public static void logLoad(AdInfo adRecord) {
        HashMap params = buildParams(adRecord);
        // buildParams does not include these durations. A null record fails here, because
        // buildParams accepts null but these field reads do not.
        params.put("load_duration", adRecord.loadDuration + "");
        params.put("request_duration", adRecord.requestDuration + "");
        params.put("total_duration", adRecord.totalDuration + "");
        AdEventReporter.report("ad_load_time", params);
    }
}
