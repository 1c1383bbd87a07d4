package com.lanmelor.asklikesdk.backend.utils.method_executor;

import com.lanmelor.asklikesdk.backend.errors.BackendException;

import net.minidev.json.JSONObject;

/**
 * Reads a backend answer: the int under "result" is the ordinal of the result constant, and a
 * payload sits under the key the result names (DATA_KEY). Subclasses override one of mapResult,
 * parseResult or readResult; each default hands on to the next.
 */
public abstract class BackendResponseParser<T extends Enum<T>> {
    public static final String RESULT_KEY = "result";
    public static final String DATA_KEY = "data";

    public T readResponse(JSONObject response) throws BackendException {
        Object code = response.get(RESULT_KEY);
        if (!(code instanceof Integer)) {
            throw new BackendException("No result code in " + response);
        }
        try {
            return mapResult(response, (Integer) code);
        } catch (RuntimeException e) {
            throw new BackendException("Unreadable result " + code + ": " + e, e);
        }
    }

    public T mapResult(JSONObject json, int resultCode) {
        return parseResult(json, resultCode);
    }

    public T parseResult(JSONObject json, int resultCode) {
        return readResult(json, resultCode);
    }

    public T readResult(JSONObject json, int resultCode) {
        throw new UnsupportedOperationException(getClass().getName() + " maps no result");
    }
}
