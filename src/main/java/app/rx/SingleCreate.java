/*
 * Bridges a SingleSource into a Flowable by subscribing the source with an emitter that is both
 * the source's observer and the downstream's Subscription; a success value is held by
 * DeferredScalarSubscription until requested, while completion and errors pass straight through.
 */
package app.rx;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

/**
 * Adapts a SingleSource to a Flowable. Each downstream subscription subscribes the source
 * once, through a new emitter.
 */
public final class SingleCreate<T> extends Flowable<T> {

    public final SingleSource<T> source;

    public SingleCreate(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<>(observer);

        source.subscribe(parent);
    }

    public static final class CreateEmitter<T> extends DeferredScalarSubscription<T> implements SingleObserver<T>, MaybeObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;

        public Disposable upstream;

        public CreateEmitter(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void cancel() {
            // Cancelling first stops delivery of a pending value, then disposes the source
            // subscription.
            super.cancel();
            upstream.dispose();
        }

        @Override
        public void onSuccess(T value) {
            // complete emits at once if downstream has already requested, else stores the value
            // for the first request.
            complete(value);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable, disposing it and reporting the violation, so
            // upstream is set once and downstream.onSubscribe runs once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

    }
}
