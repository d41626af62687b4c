/*
 * Ignores subscription, values and completion and only prints errors, for tasks whose work is done
 * through side effects.
 */
package common;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** 9: for tasks that show their result themselves; reports errors. */
public final class SimpleObserver implements Observer<Object> {
    public final int kind;

    public SimpleObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onError(Throwable e) {
        // Printing is the only error handling; nothing is shown to the user here.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
