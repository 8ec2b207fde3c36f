// Stand-in for VideoHandle.OnEditorListener (EpMedia): told how a video edit ends (onFailure is also called a) and how far it has got.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    default void onFailure() {
        a();
    }

    default void a() {
    }

    void onProgress(float progress);
}
