/* Stand-in for the app's native library libMaraAppKey, which hides the app's keys.
   It holds no key and decodes nothing: for each name asked it answers that same name. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lorrevex_marathonappforandroid_app_MaraAppKey_maraGetAppKey(JNIEnv *env, jobject self,
                                                                      jstring name, jboolean flag) {
    (void) self;
    (void) flag;
    return name;
}
