package support;

import androidx.annotation.NonNull;
import io.bidmachine.TrackEventType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): sorts a response's events by type; an event is named by its type. */
public class EventMapper {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fill(@NonNull Map map, @NonNull List<?> events) {
        for (Object event : events) {
            for (TrackEventType type : TrackEventType.values()) {
                if (type.name().equalsIgnoreCase(String.valueOf(event))) {
                    List list = (List) map.get(type);
                    if (list == null) {
                        list = new ArrayList();
                        map.put(type, list);
                    }
                    list.add(event);
                }
            }
        }
    }
}
