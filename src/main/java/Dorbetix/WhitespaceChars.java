/*
 * ASCII byte values for the space, carriage return and line feed characters.
 */
package Dorbetix;

public final class WhitespaceChars {

    public static final byte SPACE = 0x20; // \s
    public static final byte CARRIAGE_RETURN = 0x0D; // \r
    public static final byte LINE_FEED = 0x0A; // \n

}
