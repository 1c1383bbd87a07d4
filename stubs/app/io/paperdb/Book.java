// Stand-in for Paper's Book (io.paperdb, not served): one folder, one file per key holding the
// Java-serialized value; a write goes to a temporary file that then replaces the old one.
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Book {
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Can't create " + dir);
        }
        File tmp = new File(dir, key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject((Serializable) value);
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("Can't write " + key, e);
        }
        File target = file(key);
        if (!tmp.renameTo(target)) {
            target.delete();
            if (!tmp.renameTo(target)) {
                throw new IllegalStateException("Can't write " + key);
            }
        }
        return this;
    }

    /** The stored value, or null when the key is absent. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + key, e);
        }
    }

    public synchronized boolean exist(String key) {
        return file(key).isFile();
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
