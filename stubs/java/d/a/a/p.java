// Stand-in for an obfuscated activity-lifecycle helper library (d.a.a.p): registers the given callbacks with the application.
package d.a.a;

import android.app.Application;

public class p {

    private final Application application;

    private p(Application application) {
        this.application = application;
    }

    /** The application that set up the library; the ORM's (n) database lives in it. */
    static Application current;

    public static p a(Application application) {
        current = application;
        return new p(application);
    }

    public p a(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
        return this;
    }
}
