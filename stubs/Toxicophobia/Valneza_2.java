package Toxicophobia;

import Torrerex.SdkError;

/** Stand-in for BidMachine SDK internals (not served): turns an MRAID error into a BidMachine error. */
public final class Valneza_2 {
    private Valneza_2() {
    }

    public static Hearthstead_2 Hearthstead(SdkError iabError) {
        return new Hearthstead_2(iabError.code, iabError.message);
    }
}
