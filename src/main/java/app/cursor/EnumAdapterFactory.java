/*
 * Creates a converter for enum-typed fields. It accepts either an enum class directly or a
 * parameterized Enum whose first type argument is the enum class, and yields null for anything
 * else.
 */
package app.cursor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.orm.EntityRegistry;
import app.orm.converter.FieldConverter;
import app.orm.converter.FieldConverterFactory;

public class EnumAdapterFactory implements FieldConverterFactory {

    @Override
    public FieldConverter<?> create(final EntityRegistry typeRegistry, final Type type) {
        final Type keyEnumType;

        // Example: Enum<Color> unwraps to Color.class, while Color.class itself passes through
        // unchanged; both end in an adapter.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Enum.class) {
            keyEnumType = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            keyEnumType = type;
        }

        EnumCursorAdapter<?> adapter = null;
        if (keyEnumType instanceof Class<?>) {
            final Class<?> cls = (Class<?>) keyEnumType;
            // A class that is not an enum, such as String, leaves the adapter null.
            if (cls.isEnum()) {
                adapter = new EnumCursorAdapter((Class<Enum>)cls);
            }
        }

        return adapter;
    }
}
