package Synerex;

import Valneza.Dispatcher;

/**
 * A probe session: its sample id (none until sampled) and the dispatcher that works on it
 * (Valneza.ConfigDispatcher makes itself that dispatcher on each dispatch).
 */
public final class SessionState {
    public Long sampleId;
    public Dispatcher dispatcher;
}
