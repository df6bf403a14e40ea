package Wasters;

/** Stand-in for the Kwai ad SDK (not served): a rewarded ad request. */
public class Dorvatra_2 extends Cella.AdRequest {
    public Dorvatra_2(String tagId) {
        super(tagId);
    }
}
