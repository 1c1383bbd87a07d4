// Stand-in for Paper (io.paperdb, not served): a small key-value store on files. Each book is a
// folder under the app's files dir (paper/<book>), each key a file holding the Java-serialized value.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static Context context;

    private Paper() {
    }

    public static void init(Context context) {
        Paper.context = context.getApplicationContext();
    }

    public static Book book(String name) {
        if (context == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        return new Book(new File(context.getFilesDir(), "paper" + File.separator + name));
    }
}
