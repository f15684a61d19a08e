package b.a;

/** Stand-in for the obfuscated name of javax.inject.Provider. */
public interface a_2<T> {
    T b();
}
