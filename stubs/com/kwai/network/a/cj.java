package com.kwai.network.a;

/** Stand-in for the Kwai ad SDK's script runtime (not served): a named script function. */
public abstract class cj {
    public final String name;
    public final int argumentCount;

    public cj(String name, int argumentCount) {
        this.name = name;
        this.argumentCount = argumentCount;
    }

    public abstract Object a(aj caller, Object value, Object extra);
}
