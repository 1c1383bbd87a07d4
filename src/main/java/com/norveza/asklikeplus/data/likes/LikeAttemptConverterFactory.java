/*
 * Converter factory for the Cupboard store: it gives LikeAttemptContainer the library's reflective
 * field-by-field converter and answers null for every other type.
 */
package com.norveza.asklikeplus.data.likes;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;
import nl.qbusict.cupboard.convert.ReflectiveEntityConverter;

public class LikeAttemptConverterFactory implements EntityConverterFactory {
    @Override
    public <T> EntityConverter<T> create(Cupboard store, Class<T> type) {
        if (type == LikeAttemptContainer.class) {
            //noinspection unchecked
            return (EntityConverter<T>) new ReflectiveEntityConverter(store, LikeAttemptContainer.class);
        }
        // A null result leaves the type to the store's other converter factories.
        return null;
    }
}
