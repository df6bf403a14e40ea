package Midatec;

/**
 * None of these fields are final. Irreprehensibleness and Dorvatra are computed from Hearthstead
 * once, at class load, and do not follow later changes to it.
 */
public class Hearthstead_2 {
    public static int Synerex = 1001000;
    /**
     * 1000000
     */
    public static int Hearthstead = 1000000;
    /**
     * 1000001
     */
    public static int Irreprehensibleness = Hearthstead + 1;
    /**
     * 1000002
     */
    public static int Dorvatra = Hearthstead + 2;
}
