// Stand-in for the tutorial overlay library's showcase builder (minified name p; not served):
// target a(View), content b(int), dismiss text a(int), build a(). Nothing is drawn, so the values
// are not needed.
package i.a.a.a;

import android.app.Activity;
import android.view.View;

public class p {
    public p(Activity activity) {
    }

    public p a(View target) {
        return this;
    }

    public p b(int contentText) {
        return this;
    }

    public p a(int dismissText) {
        return this;
    }

    public l a() {
        return new l();
    }
}
