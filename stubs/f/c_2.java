package f;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/** Stand-in for the obfuscated name of RxJava 1's Observable: each call is handed on to rx.Observable. */
public class c_2<T> extends Observable<T> {

    public c_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    private static <R> c_2<R> of(Observable<R> source) {
        return new c_2<>(subscriber -> source.unsafeSubscribe(subscriber));
    }

    public static <T> c_2<T> a(Throwable error) {
        return of(Observable.error(error));
    }

    public static c_2<Long> a(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    public static c_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    public <R> c_2<R> a(Transformer<? super T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    public c_2<T> c(Observable<? extends T> alternate) {
        return of(switchIfEmpty(alternate));
    }

    public <R> c_2<R> d(Func1<? super T, ? extends Iterable<? extends R>> mapper) {
        return of(flatMapIterable(mapper));
    }

    public <R> c_2<R> e(Func1<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    public c_2<List<T>> g() {
        return of(toList());
    }

    public c_2<T> a(int count) {
        return of(take(count));
    }

    public j a(f.c.b_2<? super T> onNext, f.c.b_2<Throwable> onError) {
        return new j(subscribe(onNext, onError));
    }

    public j a(f.c.b_2<? super T> onNext, f.c.b_2<Throwable> onError, Action0 onCompleted) {
        return new j(subscribe(onNext, onError, onCompleted));
    }
}
