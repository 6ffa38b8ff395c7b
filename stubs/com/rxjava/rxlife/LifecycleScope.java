// Small working replacement for rxlife's LifecycleScope, not the library itself: it disposes a
// subscription when the lifecycle reaches the given event.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

public final class LifecycleScope {

    private final Lifecycle lifecycle;
    private final Lifecycle.Event event;

    public LifecycleScope(Lifecycle lifecycle, Lifecycle.Event event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    /**
     * Called (on the main thread) when a subscription starts: watches the lifecycle and disposes
     * the subscription at the event. Returns what stops the watching when the subscription ends
     * by itself first. A lifecycle that is already destroyed disposes it at once.
     */
    Disposable onScopeStart(final Disposable subscription) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            subscription.dispose();
            return Disposable.disposed();
        }
        final GenericLifecycleObserver watcher = new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event e) {
                if (e == event) {
                    lifecycle.removeObserver(this);
                    subscription.dispose();
                }
            }
        };
        lifecycle.addObserver(watcher);
        return Disposable.fromRunnable(() -> removeOnMain(watcher));
    }

    // The lifecycle's observer list is not thread-safe: change it on the main thread only.
    private void removeOnMain(final GenericLifecycleObserver watcher) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.removeObserver(watcher);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> lifecycle.removeObserver(watcher));
        }
    }
}
