package rxschedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WorkerSchedulers {
    /** Runs background work (files, package lists, settings). */
    public static final Scheduler io = Schedulers.io();
}
