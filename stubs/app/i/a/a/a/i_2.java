// Stand-in for the tutorial overlay library's showcase sequence (minified name i_2; not served).
// Nothing is drawn: b() (start) tells the item-shown listener of each item in turn and, for a
// sequence with an id, remembers in SharedPreferences that it has fired, which a() reads.
package i.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final SharedPreferences prefs;
    private final String id;
    private final List<l> items = new ArrayList<>();
    private k listener;

    public i_2(Activity activity) {
        this(activity, null);
    }

    public i_2(Activity activity, String id) {
        this.prefs = activity.getSharedPreferences("showcase_sequences", Context.MODE_PRIVATE);
        this.id = id;
    }

    /** Has fired: only a sequence with an id is remembered. */
    public boolean a() {
        return id != null && prefs.getBoolean(id, false);
    }

    public void a(v config) {
    }

    public i_2 a(View target, String content, String dismissText) {
        return a(new l());
    }

    public i_2 a(l item) {
        items.add(item);
        return this;
    }

    public void a(k listener) {
        this.listener = listener;
    }

    public void b() {
        if (a()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (listener != null) {
                listener.a(items.get(i), i);
            }
        }
        if (id != null) {
            prefs.edit().putBoolean(id, true).apply();
        }
    }
}
