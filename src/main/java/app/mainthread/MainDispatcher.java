package app.mainthread;

/**
 * Runs blocks on the main thread.
 */
public abstract class MainDispatcher {

    public abstract void dispatch(Runnable block);
}
