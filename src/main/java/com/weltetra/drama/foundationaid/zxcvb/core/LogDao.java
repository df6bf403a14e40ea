package com.weltetra.drama.foundationaid.zxcvb.core;

import java.util.List;

/**
 * The event log's data access; data/LogDaoImpl is the Room implementation.
 */
public interface LogDao {
    List<Log> getLogsByTypeAndStatus(int type, int status, int limit);

    void updateLogs(List<Log> logs);

    void insertLogs(Log... logs);

    int countByStatus(int status);

    void deleteLogs(List<Log> logs);
}
