/* Stand-in for the billing library's observer registry: hands a result to the registered observer. */
package billing;

public final class d {
    private static m observer;

    public static void a(m purchaseObserver) {
        observer = purchaseObserver;
    }

    static void b(final c result) {
        final m target = observer;
        if (target != null) {
            target.handler.post(() -> target.a(result));
        }
    }
}
