/*
 * Holds one static boolean, false until set, behind a plain getter and setter.
 */
package io.bidmachine;

public abstract class SharedFlag {

    public static boolean flag;

    public static void setFlag(boolean flag) {
        SharedFlag.flag = flag;
    }

    public static boolean getFlag() {
        return SharedFlag.flag;
    }

}
