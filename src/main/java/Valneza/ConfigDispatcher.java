/*
 * Builds a queue of remote config keys from the config held by ConfigManager, keeping only
 * the entries that do not contain the key passed to the constructor, and implements Dispatcher
 * over that queue. isEmpty is false only when session, record and the session's sampleId are all
 * present and the queue has entries. Each dispatch removes the head entry and then posts a task to
 * the main looper that makes this instance the session's dispatcher.
 */
package Valneza;

import Synerex.ProbeRecord;
import Synerex.RemoteConfig;
import Synerex.SessionState;

import config.ConfigManager;
import config.ConfigResponse;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queues the remote config keys that do not contain a given key; each dispatch drops one
 * and registers this dispatcher on the session again.
 */
public final class ConfigDispatcher implements Dispatcher {

    public final SessionState session;
    public final ProbeRecord record;
    public final Handler handler;
    /**
     * Never null after construction; it is an empty list when there is no config, body,
     * remoteConfig or key list.
     */
    public final ArrayList pending;

    public ConfigDispatcher(ProbeRecord probeRecord, String key, SessionState sessionState) {
        this.record = probeRecord;
        this.session = sessionState;
        this.handler = new Handler(Looper.getMainLooper());
        ConfigManager configHost = ConfigManager.instance;
        ArrayList result = new ArrayList();
        if (configHost.getConfig() == null) {
            this.pending = result;
        } else {
            ConfigResponse response = configHost.getConfig();
            ArrayList keys = new ArrayList();
            ConfigResponse.Data body = response.data;
            if (body != null) {
                RemoteConfig remoteConfig = body.adsConfig;
                if (remoteConfig != null) {
                    List configKeys = remoteConfig.backupSdks;
                    if (configKeys != null && configKeys.size() > 0) {
                        keys.clear();
                        Iterator iterator = configKeys.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;
                            String candidate = (String) iterator.next();
                            // Substring test, so key "ad" drops "ad_timeout" but keeps "retry"; a
                            // null key or a null entry makes contains throw NullPointerException
                            // out of the constructor.
                            if (!candidate.contains(key)) {
                                keys.add(candidate);
                            }
                        }
                    }
                }
            }
            // keys is still empty here when any level of the config is missing, so pending starts
            // empty and isEmpty reports true.
            result.addAll(keys);
            this.pending = result;
        }
    }

    public final void postSession() {
        // The assignment runs later on the main thread, not inside dispatch, so the session does
        // not see this dispatcher until the looper runs the task.
        this.handler.post(() -> this.session.dispatcher = this);
    }

    @Override
    public final boolean isEmpty() {
        SessionState sessionState = session;
        if (sessionState != null) {
            ProbeRecord record = this.record;
            if (record != null && sessionState.sampleId != null) {
                ArrayList pending = this.pending;
                if (pending == null || pending.isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final void dispatch(String value) {
        if (isEmpty()) {
        } else {
            // Entries leave in config order; the isEmpty guard above means remove(0) is never
            // called on an empty list.
            String key = (String) this.pending.remove(0);
            this.postSession();
        }
    }
}
