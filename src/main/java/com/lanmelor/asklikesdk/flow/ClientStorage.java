package com.lanmelor.asklikesdk.flow;

/**
 * Keeps the one string BaseClient saves its state in (GeneralClientRestoreData as JSON). Saving
 * null removes it; load gives null when nothing is kept.
 */
public interface ClientStorage {
    void save(String data);

    String load();
}
