package com.lanmelor.asklikesdk.backend.utils.method_executor;

/**
 * A backend method's name, kept exactly as given: the request goes to
 * {@code <backend base URL>/<name>}.
 */
public class BackendMethodName {
    private final String name;

    public BackendMethodName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
