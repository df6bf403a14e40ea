/* Stand-in for the media3 forwarding timeline as BidMachine's copy names it (Etrier): hands every call to the wrapped timeline. */
package Etrier;

import io.bidmachine.media3.common.Timeline;

public abstract class ForwardingTimeline extends Timeline {

    protected final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int Pellavia() {
        return timeline.Pellavia();
    }

    @Override
    public int Olivines() {
        return timeline.Olivines();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }
}
