/*
 * Applies queued probe items one at a time to a shared ProbeRecord and schedules uploads of it.
 * Each dispatch copies the fields of the first item into the record and removes that item. It then
 * compares Scoring.score of the record's sampleId with the record's threshold. Above the
 * threshold, the rest of the queue is cleared so isEmpty turns true. Otherwise an upload is posted
 * to the main looper, which stamps the time and passes the record and session to Uploader.
 * Exceptions while copying are logged through EventLogger and do not propagate.
 */
package Valneza;

import Synerex.ProbeItem;
import Synerex.ProbeRecord;
import Synerex.SessionState;

import Hearthstead.Scoring;

import Irreprehensibleness.EventLogger;

import Dorvatra.KeyNames;
import Dorvatra.Uploader;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills the probe record from the first queued item and uploads it, stopping once the
 * score exceeds the record's threshold.
 */
public final class ProbeDispatcher implements Dispatcher {

    /**
     * The caller's list itself is kept, so removals and the clear in dispatch change that list
     * too.
     */
    public final List items;
    public final SessionState session;
    public final ProbeRecord record;
    public final Handler handler;

    public ProbeDispatcher(ProbeRecord probeRecord, SessionState sessionState, ArrayList items) {
        this.handler = new Handler(Looper.getMainLooper());
        this.session = sessionState;
        this.items = items;
        this.record = probeRecord;
    }

    /**
     * The comparison is strict: a score of 0.8 against threshold 0.5 gives true, and a score equal
     * to the threshold gives false. Any exception from scoring also gives false, so the caller
     * goes on to upload.
     */
    public static boolean exceedsThreshold(ProbeRecord record) {
        try {
            double v = Scoring.score(record.sampleId);

            return v > record.threshold;
        } catch (Exception e) {
        }
        return false;
    }

    public final void upload() {
        // The time is taken when the posted task runs, not when dispatch was called.
        this.record.timestampMs = System.currentTimeMillis();
        Uploader.upload(this.record, this.session);
    }

    @Override
    public final boolean isEmpty() {
        SessionState sessionState = this.session;
        if (sessionState != null) {
            ProbeRecord record = this.record;
            if (record != null && sessionState.sampleId != null) {
                List items = this.items;
                if (items != null && items.size() != 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return true;
    }

    @Override
    public final void dispatch(String value) {
        SessionState sessionState = this.session;
        // Same guards as isEmpty, so a missing session, record or sampleId makes dispatch do
        // nothing.
        if (sessionState != null && this.record != null && sessionState.sampleId != null) {
            List items = this.items;
            if (items != null && items.size() != 0) {
                long sample = this.record.sampleId;
                int itemCount = this.items.size();
                try {
                    record.probeValue = (((ProbeItem) this.items.get(0)).value + "");
                    record.state = "1";
                    record.groupId = ((ProbeItem) this.items.get(0)).groupId;
                    record.name = ((ProbeItem) this.items.get(0)).name;
                    record.kind = ((ProbeItem) this.items.get(0)).kind;
                    record.flag = ((ProbeItem) this.items.get(0)).flag;
                    record.code = ((ProbeItem) this.items.get(0)).code;
                    try {
                        // A missing or unparsable thresholdText leaves the threshold from an
                        // earlier dispatch in place.
                        record.threshold = Double.parseDouble(((ProbeItem) this.items.get(0)).thresholdText);
                    } catch (Exception e) {
                    }
                    // The head is consumed before the threshold check, whether or not an upload
                    // follows.
                    this.items.remove(0);
                    if (exceedsThreshold(record)) {
                        // Emptying the queue makes every later isEmpty call return true, which
                        // stops further dispatching.
                        items.clear();
                        this.isEmpty();
                    } else {
                        this.scheduleUpload();
                    }
                } catch (Exception e) {
                    // A failure in the copying above happens before remove(0), so the same head
                    // item is tried again on the next dispatch.
                    final String msg = e.getMessage();
                    HashMap o = new HashMap();
                    o.put(KeyNames.keyAt(1), msg);
                    EventLogger.logEvent("sequence-defect-problem-trouble", o);
                }
            }
        }
    }

    public final void scheduleUpload() {
        // The record is shared, so the upload sends whatever field values the record holds when
        // the looper runs this task.
        this.handler.post(this::upload);
    }

}
