// Stand-in for androidx.room:room-rxjava2 (not served): a Single that runs the query's callable
// when subscribed, and fails with EmptyResultSetException where the callable throws it.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
