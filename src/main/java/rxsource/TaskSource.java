package rxsource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.Callable;

/** Emits the result of the callable, or its error, to each subscriber. */
public final class TaskSource extends Observable<Object> {
    public final int kind;
    public final Callable<?> callable;

    public TaskSource(int kind, Callable<?> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.<Object>fromCallable(callable).subscribe(observer);
    }
}
