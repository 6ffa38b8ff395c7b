// Small working replacement for rxlife's ObservableLife, not the library itself: it delivers on
// the main thread when asked and is disposed at its scope's lifecycle event.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class ObservableLife<T> {

    private final Observable<T> upStream;
    private final LifecycleScope scope;
    private final boolean onMain;

    public ObservableLife(Observable<T> upStream, LifecycleScope scope, boolean onMain) {
        this.upStream = upStream;
        this.scope = scope;
        this.onMain = onMain;
    }

    /** Subscribe on the main thread: the scope watches the lifecycle from there. */
    public void subscribe(Observer<? super T> observer) {
        Observable<T> source = onMain ? upStream.observeOn(AndroidSchedulers.mainThread()) : upStream;
        source.subscribe(new LifeObserver<T>(observer, scope));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable {

        private final Observer<? super T> downstream;
        private final LifecycleScope scope;
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile Disposable upstream;
        private volatile Disposable watch;

        LifeObserver(Observer<? super T> downstream, LifecycleScope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
            if (!done.get()) {
                watch = scope.onScopeStart(this);
                if (done.get()) {
                    // It ended while the watch was being set up.
                    watch.dispose();
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (!done.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (finish()) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (finish()) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (finish()) {
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }

        // True only the first time: stops watching the lifecycle.
        private boolean finish() {
            if (!done.compareAndSet(false, true)) {
                return false;
            }
            Disposable w = watch;
            if (w != null) {
                w.dispose();
            }
            return true;
        }
    }
}
