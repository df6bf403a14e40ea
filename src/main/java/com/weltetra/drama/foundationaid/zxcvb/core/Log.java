package com.weltetra.drama.foundationaid.zxcvb.core;

/**
 * One row of the event log table `Log`; data/LogDaoImpl reads and writes its columns.
 * status: 0 not sent, 1 being sent.
 */
public class Log {
    public String id;
    public String message;
    public int type;
    public int priority;
    public int status;
    public long timestamp;

    public Log() {
    }
}
