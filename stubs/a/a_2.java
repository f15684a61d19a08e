package a;

/** Stand-in for the obfuscated name of Dagger's MembersInjector. */
public interface a_2<T> {
    void a(T instance);
}
