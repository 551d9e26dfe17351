// Stand-in for AndroidEventBus (org.simple.eventbus): the thread on which a @Subscriber method is called.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main (UI) thread: directly when posted there, otherwise through a main-looper Handler. */
    MAIN,
    /** On the thread that calls post. */
    POST,
    /** On a background worker thread. */
    ASYNC
}
