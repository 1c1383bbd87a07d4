/*
 * Builds a field converter for fields whose declared type is a plain class registered as an
 * entity, pairing that class with the registry's converter for it. Any other type, including a
 * parameterized one or an unregistered class, yields null.
 */
package app.cursor;

import java.lang.reflect.Type;

import app.orm.EntityRegistry;
import app.orm.converter.EntityConverter;
import app.orm.converter.FieldConverter;
import app.orm.converter.FieldConverterFactory;

public class EntityAdapterFactory implements FieldConverterFactory {

    @Override
    public FieldConverter<?> create(final EntityRegistry typeRegistry, final Type type) {
        EntityCursorAdapter entityCursorAdapter = null;

        if (type instanceof Class) {
            final Class<?> clazz = (Class<?>) type;
            if (typeRegistry.isRegisteredEntity(clazz)) {
                EntityConverter<?> mapper = typeRegistry.getEntityConverter(clazz);
                // The unchecked cast lets one adapter type serve every registered entity class.
                entityCursorAdapter = new EntityCursorAdapter((Class<Object>) clazz, mapper);
            }
        }

        return entityCursorAdapter;
    }
}
