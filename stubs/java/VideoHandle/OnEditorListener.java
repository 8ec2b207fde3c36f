// Stand-in for VideoHandle.OnEditorListener (EpMedia): told how a video edit ends and how far it has got.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    default void onFailure() {
    }

    void onProgress(float progress);
}
