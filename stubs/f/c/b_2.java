package f.c;

/** Stand-in for the obfuscated name of RxJava 1's Action1. */
public interface b_2<T> extends rx.functions.Action1<T> {
}
