package com.norveza.asklikeplus.data.likes;

import f.a.a.b_2;
import f.a.a.b.a_2;
import f.a.a.b.d_2;
import f.a.a.b.g_2;

public class LikeAttemptConverterFactory implements d_2 {
    @Override
    public <T> a_2<T> a(b_2 store, Class<T> type) {
        // Only LikeAttemptContainer gets a converter; every other type yields null.
        if (type == LikeAttemptContainer.class) {
            //noinspection unchecked
            return (a_2<T>) new g_2(store, LikeAttemptContainer.class);
        }
        return null;
    }
}
