/*
 * Every method returns a fixed string built by appending FIRST_SET and SECOND_SET entries at
 * hard-coded indices. Each result depends only on the two tables and, for the two variant
 * builders, on an int selector. The tables are public arrays whose elements can be reassigned, so
 * changing or reordering an entry changes every string that uses its index.
 */
package Dorvatra;

// Builds strings at runtime from the two character tables.
public abstract class StringPool {
    /**
     * FIRST_SET has 26 entries (indices 0 to 25) and SECOND_SET has 11 (indices 0 to 10). Every
     * index used below stays inside those ranges; an index outside them would throw
     * ArrayIndexOutOfBoundsException when the method runs.
     */
    public static final String[] FIRST_SET = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "_"};
    public static final String[] SECOND_SET = {"p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * Appends FIRST_SET[15] sixteen times. Each table entry is one character, so the result is
     * always 16 characters long.
     */
    public static String zeros16() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(FIRST_SET[15]);
        }
        return sb.toString();
    }

    /**
     * Every i gets the same six-piece prefix, then a suffix chosen by i: 0 adds four pieces, 1
     * adds seven, and any other value, negatives included, takes the nine-piece branch. Total
     * lengths are therefore 10, 13 or 15.
     */
    public static String buildVariant(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(FIRST_SET[4]);
        sb.append(SECOND_SET[2]);
        sb.append(SECOND_SET[2]);
        sb.append(FIRST_SET[14]);
        sb.append(SECOND_SET[2]);
        sb.append(FIRST_SET[25]);
        if (i == 0) {
            sb.append(FIRST_SET[2]);
            sb.append(FIRST_SET[14]);
            sb.append(FIRST_SET[3]);
            sb.append(FIRST_SET[4]);
        } else if (i == 1) {
            sb.append(FIRST_SET[12]);
            sb.append(FIRST_SET[4]);
            sb.append(SECOND_SET[3]);
            sb.append(SECOND_SET[3]);
            sb.append(FIRST_SET[0]);
            sb.append(FIRST_SET[6]);
            sb.append(FIRST_SET[4]);
        } else {
            sb.append(FIRST_SET[4]);
            sb.append(SECOND_SET[8]);
            sb.append(FIRST_SET[2]);
            sb.append(FIRST_SET[4]);
            sb.append(SECOND_SET[0]);
            sb.append(SECOND_SET[4]);
            sb.append(FIRST_SET[8]);
            sb.append(FIRST_SET[14]);
            sb.append(FIRST_SET[13]);
        }
        return sb.toString();
    }

    /**
     * Both branches add three pieces between a nine-piece prefix and a five-piece tail, so the
     * result is 17 characters for any i. Only i == 0 selects the first middle; every other value
     * selects the second.
     */
    public static String buildMiddleVariant(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(FIRST_SET[3]);
        sb.append(FIRST_SET[14]);
        sb.append(SECOND_SET[7]);
        sb.append(FIRST_SET[13]);
        sb.append(FIRST_SET[11]);
        sb.append(FIRST_SET[14]);
        sb.append(FIRST_SET[0]);
        sb.append(FIRST_SET[3]);
        sb.append(FIRST_SET[25]);
        if (i == 0) {
            sb.append(FIRST_SET[0]);
            sb.append(SECOND_SET[0]);
            sb.append(SECOND_SET[0]);
        } else {
            sb.append(SECOND_SET[0]);
            sb.append(FIRST_SET[10]);
            sb.append(FIRST_SET[6]);
        }
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[13]);
        sb.append(FIRST_SET[0]);
        sb.append(FIRST_SET[12]);
        sb.append(FIRST_SET[4]);
        return sb.toString();
    }

    /**
     * strArr is only an alias for SECOND_SET. The name is built from ten single-character pieces
     * drawn from both tables.
     */
    public static String buildTenPieceName() {
        String[] strArr = SECOND_SET;
        StringBuilder sb = new StringBuilder();
        sb.append(strArr[2]);
        sb.append(FIRST_SET[4]);
        sb.append(strArr[1]);
        sb.append(strArr[5]);
        sb.append(FIRST_SET[4]);
        sb.append(strArr[3]);
        sb.append(strArr[4]);
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[8]);
        sb.append(FIRST_SET[3]);
        return sb.toString();
    }

    /**
     * Builds six pieces: three from SECOND_SET followed by three from FIRST_SET.
     */
    public static String buildSplitSixName() {
        String[] strArr = SECOND_SET;
        StringBuilder sb = new StringBuilder();
        sb.append(strArr[2]);
        sb.append(strArr[4]);
        sb.append(strArr[9]);
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[2]);
        sb.append(FIRST_SET[13]);
        return sb.toString();
    }

    /**
     * Starts from an empty string and concatenates six one-character pieces with +, so the result
     * is six characters long.
     */
    public static String buildSecondSetName() {
        String[] strArr = SECOND_SET;
        return "" + strArr[3] + strArr[4] + FIRST_SET[0] + strArr[4] + strArr[5] + strArr[3];
    }

    public static String buildSevenPieceName() {
        String[] strArr = SECOND_SET;
        StringBuilder sb = new StringBuilder();
        sb.append(strArr[5]);
        sb.append(FIRST_SET[13]);
        sb.append(FIRST_SET[8]);
        sb.append(strArr[4]);
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[8]);
        sb.append(FIRST_SET[3]);
        return sb.toString();
    }

    /**
     * Mixes the two tables in alternating runs to build seven pieces, with FIRST_SET[25] as the
     * third piece.
     */
    public static String buildMixedSevenName() {
        String[] strArr = SECOND_SET;
        StringBuilder sb = new StringBuilder();
        sb.append(strArr[7]);
        sb.append(FIRST_SET[5]);
        sb.append(FIRST_SET[25]);
        sb.append(strArr[3]);
        sb.append(FIRST_SET[14]);
        sb.append(strArr[2]);
        sb.append(strArr[4]);
        return sb.toString();
    }

    public static String buildInterleavedSixName() {
        String[] strArr = SECOND_SET;
        StringBuilder sb = new StringBuilder();
        sb.append(strArr[3]);
        sb.append(FIRST_SET[14]);
        sb.append(strArr[5]);
        sb.append(strArr[2]);
        sb.append(FIRST_SET[2]);
        sb.append(FIRST_SET[4]);
        return sb.toString();
    }

    /**
     * Draws all sixteen pieces from FIRST_SET, including several entries from index 15 upward. The
     * name builders above instead mix both tables.
     */
    public static String buildSixteenPieceName() {
        StringBuilder sb = new StringBuilder();
        sb.append(FIRST_SET[0]);
        sb.append(FIRST_SET[3]);
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[2]);
        sb.append(FIRST_SET[14]);
        sb.append(FIRST_SET[13]);
        sb.append(FIRST_SET[5]);
        sb.append(FIRST_SET[8]);
        sb.append(FIRST_SET[6]);
        sb.append(FIRST_SET[25]);
        sb.append(FIRST_SET[16]);
        sb.append(FIRST_SET[24]);
        sb.append(FIRST_SET[24]);
        sb.append(FIRST_SET[17]);
        sb.append(FIRST_SET[15]);
        sb.append(FIRST_SET[16]);
        return sb.toString();
    }
}
