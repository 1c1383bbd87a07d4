package com.lanmelor.asklikesdk.backend.workers.top.data;

import e.a.a.d_2;

/**
 * Outgoing only: it has toMap but no fromMap and no getters.
 */
public class Offset {

    private int offset;

    public Offset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "Offset{" +
                "offset=" + offset +
                '}';
    }

    public d_2 toMap() {
        d_2 result = new d_2();
        // The key string stays fixed even if the field is renamed.
        result.put("offset", offset);
        return result;
    }
}
