package Backhander;

import Saho.LoadCallback;

/** Stand-in for the Kwai ad SDK (not served): the listeners of a interstitial ad loader. */
public final class Irreprehensibleness_2 {
    public final LoadCallback<Hearthstead_2> loadListener;
    public final Erethistic.Hearthstead_2 adListener;

    Irreprehensibleness_2(Irreprehensibleness_3 builder) {
        loadListener = builder.loadListener;
        adListener = builder.adListener;
    }

    /** Builder: takes the load listener, then the ad listener. */
    public static final class Irreprehensibleness_3 {
        final LoadCallback<Hearthstead_2> loadListener;
        Erethistic.Hearthstead_2 adListener;

        public Irreprehensibleness_3(LoadCallback<Hearthstead_2> loadListener) {
            this.loadListener = loadListener;
        }

        public Irreprehensibleness_3 Irreprehensibleness(Erethistic.Hearthstead_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public Irreprehensibleness_2 Hearthstead() {
            return new Irreprehensibleness_2(this);
        }
    }
}
