package f;

import rx.Subscription;

/** Stand-in for the obfuscated name of RxJava 1's Subscription. */
public final class j {
    private final Subscription subscription;

    j(Subscription subscription) {
        this.subscription = subscription;
    }

    public boolean b() {
        return subscription.isUnsubscribed();
    }

    public void a_() {
        subscription.unsubscribe();
    }
}
