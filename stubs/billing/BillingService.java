/* Stand-in for the outside billing service: it sells nothing. Every request is answered
 * through d with the result in `answer`, unpaid unless a test sets it. */
package billing;

import android.content.Context;

public final class BillingService {
    public static c answer = c.RESULT_USER_CANCELED;

    public boolean bound;

    public void a(Context context) {
    }

    public boolean a() {
        bound = true;
        return true;
    }

    public void b() {
        bound = false;
    }

    public void requestPurchase(String productId) {
        d.b(answer);
    }
}
