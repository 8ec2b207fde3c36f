package app.rx;

import flow.CompletionObserver;
import flow.CompletionSource;
import flow.StreamSource;
import handles.DisposableHandle;
import streams.StreamSubscriber;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

/**
 * Adapts a CompletionSource to a StreamSource. Each downstream subscription subscribes the source
 * once, through a new emitter.
 */
public final class SingleCreate<T> extends StreamSource<T> {

    public final CompletionSource<T> source;

    public SingleCreate(CompletionSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeDownstream(StreamSubscriber<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<>(observer);

        source.subscribe(parent);
    }

    /**
     * Forwards completion and error from the source to one downstream subscriber, and is that
     * subscriber's subscription.
     */
    public static final class CreateEmitter<T> extends DeferredScalarSubscription<T> implements CompletionObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;

        public DisposableHandle upstream;

        public CreateEmitter(StreamSubscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void cancel() {
            super.cancel();
            // Relies on onSubscribe having stored upstream before cancel is called.
            upstream.dispose();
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
        public void onSubscribe(DisposableHandle d) {
            // A second handle is rejected and disposed, and the first upstream is kept.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Upstream is stored before downstream receives this emitter, so a cancel from
                // downstream can dispose it.
                downstream.onSubscribe(this);
            }
        }

    }
}
