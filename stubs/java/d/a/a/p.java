// Stand-in for an obfuscated activity-lifecycle helper library (d.a.a.p): registers the given callbacks with the application.
package d.a.a;

import android.app.Application;

public class p {

    private final Application application;

    private p(Application application) {
        this.application = application;
    }

    public static p a(Application application) {
        return new p(application);
    }

    public p a(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
        return this;
    }
}
