/*
 * On every emitted value, hands the list it was built with to the adapter and ignores the value
 * itself, so the task has to fill that same list before it emits.
 */
package common;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import listadapter.ItemList;

/** 10: shows the list that the task filled. */
public final class ListObserver implements Observer<Object> {
    public final ItemList adapter;
    public final int kind;
    public final List<?> list;

    public ListObserver(ItemList adapter, int kind, List<?> list) {
        this.adapter = adapter;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        adapter.setItems(list);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the adapter keeps its old items.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
