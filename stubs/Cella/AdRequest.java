package Cella;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Kwai ad SDK (not served): a load request for one tag id, with extra values. */
public abstract class AdRequest {
    public final String tagId;
    /** Extra request values. */
    public final Map<String, String> Irreprehensibleness = new HashMap<>();

    protected AdRequest(String tagId) {
        this.tagId = tagId;
    }
}
