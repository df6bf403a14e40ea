/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.log;

public enum LogLevel { DEBUG, INFO, WARNING, ERROR }
