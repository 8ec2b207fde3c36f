/*
 * Subclass of CertificateItem that inflates view_certificate_show_one, binds its three views and
 * splits work between threads. getCertificates runs the superclass method on the
 * BackgroundExecutor. getCertificateResult and loadCertificateFailure are posted to the main
 * looper, so their superclass bodies run on the UI thread. build inflates right away, so the view
 * fields are set when it returns.
 */
package com.lanvarex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanvarex.bean.CertificateModel;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CertificateItem_
    extends CertificateItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, whichever thread constructs the item.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public CertificateItem_(Context context, CertificateModel model) {
        super(context, model);
        init_();
    }

    public static CertificateItem build(Context context, CertificateModel model) {
        CertificateItem_ instance = new CertificateItem_(context, model);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflates and binds only on the first call; super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_certificate_show_one, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then puts back the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_certificate = ((ImageView) hasViews.findViewById(R.id.img_certificate));
        tv_certificate = ((TextView) hasViews.findViewById(R.id.tv_certificate));
        text_certificate = ((TextView) hasViews.findViewById(R.id.text_certificate));
    }

    @Override
    void getCertificateResult(final String result) {
        // Callable from any thread; the superclass method runs later on the main thread, so the
        // caller does not wait for it.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                CertificateItem_.super.getCertificateResult(result);
            }

        }
        );
    }

    @Override
    void loadCertificateFailure() {
        // Posted the same way, so failure handling also runs on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                CertificateItem_.super.loadCertificateFailure();
            }

        }
        );
    }

    @Override
    void getCertificates(final String url, final String certificate_id) {
        // Returns at once; url and certificate_id are captured for the worker, and errors go to
        // the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CertificateItem_.super.getCertificates(url, certificate_id);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
