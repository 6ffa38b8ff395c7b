// Small working replacement for rxlife's LifecycleScope, not the library itself: it disposes a
// subscription when the lifecycle reaches the given event.
package com.rxjava.rxlife;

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
     * Called on the main thread when a subscription starts.
     */
    void onScopeStart(Disposable subscription) {
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event e) {
                if (e == event) {
                    lifecycle.removeObserver(this);
                    subscription.dispose();
                }
            }
        });
    }
}
