// Small working replacement for rxlife's ObservableLife, not the library itself: it delivers on
// the main thread when asked and is disposed at its scope's lifecycle event.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class ObservableLife<T> {
    private final Observable<T> upStream;
    private final LifecycleScope scope;
    private final boolean onMain;

    public ObservableLife(Observable<T> upStream, LifecycleScope scope, boolean onMain) {
        this.upStream = upStream;
        this.scope = scope;
        this.onMain = onMain;
    }

    /**
     * Call on the main thread: the scope watches the lifecycle from there.
     */
    public void subscribe(Observer<? super T> observer) {
        (onMain ? upStream.observeOn(AndroidSchedulers.mainThread()) : upStream)
                .doOnSubscribe(scope::onScopeStart)
                .subscribe(observer);
    }
}
