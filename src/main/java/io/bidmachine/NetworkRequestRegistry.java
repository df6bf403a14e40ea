/*
 * Keeps one shared map from string ids to NetworkRequest objects, so a request stored under an id
 * can later be taken back by id.
 */
package io.bidmachine;

import io.bidmachine.core.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequestRegistry {

    public static volatile NetworkRequestRegistry instance;

    /**
     * Same double-checked lazy creation as a volatile singleton.
     */
    public static NetworkRequestRegistry getInstance() {
        NetworkRequestRegistry helper = instance;
        if (helper == null) {
            synchronized (NetworkRequestRegistry.class) {
                helper = instance;
                if (helper == null) {
                    instance = helper = new NetworkRequestRegistry();
                }
            }
        }
        return helper;
    }


    public final Object lock = new Object();
    /**
     * HashMap is not synchronized itself, so put and remove touch it only while holding lock.
     */
    public final Map requests = new HashMap();

    /**
     * Fetches and drops the entry in one step, returning null when nothing is stored under id; a
     * repeated put replaces the earlier request.
     */
    public NetworkRequest remove(String id) {
        synchronized (lock) {
            return (NetworkRequest) requests.remove(id);
        }
    }

    public void put(String id, NetworkRequest request) {
        synchronized (lock) {
            requests.put(id, request);
        }
    }

}
