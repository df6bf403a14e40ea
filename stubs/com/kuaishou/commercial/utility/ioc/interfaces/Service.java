package com.kuaishou.commercial.utility.ioc.interfaces;

/** Stand-in for the Kwai ad SDK's service marker (not served). */
public interface Service {
}
