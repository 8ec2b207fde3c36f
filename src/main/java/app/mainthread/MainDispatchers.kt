/*
 * Builds a handler on the main looper, preferring an asynchronous one, and wraps it for
 * mainDispatcher. createMainHandler chooses the handler by API level and reflection. Any failure
 * during initialization leaves mainDispatcher null, so callers must handle that case.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object MainDispatchers {
    @JvmField
    val mainDispatcher: MainDispatcher? = try {
        val main = Looper.getMainLooper()
        //noinspection AndroidLintSoonBlockedPrivateApi
        HandlerMainDispatcher(main.createMainHandler(true))
    } catch (e: Throwable) {
        null
    }

    /**
     * Compat creating main looper handler for all platforms.
     *
     * @param async if true, ensures that handler is asynchronous.
     * Only valid on API 16+, ignored otherwise
     */
    @VisibleForTesting
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun Looper.createMainHandler(async: Boolean): Handler {
        // When async is false or the API is below 16, this branch is skipped and a plain
        // Handler(this) is returned at the end.
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke gets a null receiver.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, this) as Handler
            } else {
                try {
                    val constructor: Constructor<Handler> =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // The true flag requests asynchronous messages. Only a missing constructor is
                    // recovered below; other reflective errors propagate.
                    constructor.newInstance(this, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent; fall back to a plain handler.
                    Handler(this)
                }
            }
        }
        return Handler(this)
    }
}
