/* Stand-in for the billing library's purchase observer: its a(c) runs on the handler it was made with. */
package billing;

import android.app.Activity;
import android.os.Handler;

public abstract class m {
    final Handler handler;

    public m(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public abstract void a(c result);
}
