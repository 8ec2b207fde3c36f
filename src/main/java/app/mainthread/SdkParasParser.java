package app.mainthread;

/**
 * Runs blocks on the main thread.
 */
public abstract class SdkParasParser {

    public abstract void dispatch(Runnable block);
}
