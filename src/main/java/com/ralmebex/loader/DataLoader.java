package com.ralmebex.loader;

/**
 * Loads data of type D and reports the load's start, result and failure to its Callback.
 */
public abstract class DataLoader<D> {

    public interface Callback<D> {

        void onLoadStart();

        void onLoadSuccess(D data);

        void onLoadFailure(Throwable error);
    }

    public interface LoadCallback<D> extends Callback<D> {
    }

    private Callback<D> callback;
    private boolean loading;

    protected DataLoader(Callback<D> callback) {
        this.callback = callback;
    }

    public boolean isLoading() {
        return loading;
    }

    protected void notifyStart() {
        loading = true;
        if (callback != null) callback.onLoadStart();
    }

    protected void notifySuccess(D data) {
        loading = false;
        if (callback != null) callback.onLoadSuccess(data);
    }

    protected void notifyFailure(Throwable error) {
        loading = false;
        if (callback != null) callback.onLoadFailure(error);
    }

    /**
     * After this no callback is called; late results are dropped.
     */
    public void destroy() {
        callback = null;
    }
}
