package com.kwai.network.a;

/** Stand-in for the Kwai ad SDK's script runtime (not served): the caller of a script function. */
public interface aj {
}
