package com.jalrevo.txyuu.server;

/**
 * One group of the backend's endpoints (e.g. SystemApi: configuration, texts, version): a public class named
 * {@code <Group>Api} in this package with a public no-argument constructor. BackendServer finds it on the class
 * path, creates it once and calls {@link #register}; its handlers keep their data in the server's state (their own
 * top-level keys of seed.json), not in fields, so that {@link BackendServer#reset()} drops it.
 */
public interface Api {
    /** Registers this group's endpoints with {@link BackendServer#get}, {@link BackendServer#post}, ... */
    void register(BackendServer server);

    /** Called after every re-seed, for a group that keeps something outside the state (e.g. PK rooms, timers). */
    default void reset(BackendServer server) {
    }
}
