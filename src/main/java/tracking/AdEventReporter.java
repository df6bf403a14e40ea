/*
 * Forwards tracking events: when AdManager has a listener, the map gets one constant entry and
 * goes to its track method; otherwise the event is dropped.
 */
package tracking;

import com.zalvaza.supergravitate.AdManager;


import java.util.HashMap;
import java.util.Map;

public abstract class AdEventReporter {
    // Forwards the event to the SDK tracker, if one is set.
    public static void report(String eventKey, Map extraMap) {
        if (AdManager.getInstance().getListenerOrNull() != null) {
            if (extraMap == null) {
                extraMap = new HashMap();
            }
            extraMap.put("change-technique-way-tactic", String.valueOf(0));
            AdManager.getInstance().getListenerOrNull().track(eventKey, extraMap);
        }
    }
}
