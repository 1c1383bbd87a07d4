/*
 * Reads a column that holds an entity id and turns it into a fresh instance of the entity class
 * with only that id set, so the stored value is a reference rather than the full row. The column
 * type is INTEGER to match the long read.
 */
package app.cursor;

import android.database.Cursor;

import app.orm.converter.ColumnType;
import app.orm.converter.EntityConverter;
import app.orm.converter.FieldConverter;

class EntityCursorAdapter implements FieldConverter<Object> {

    private final EntityConverter<Object> mapper;
    private final Class<Object> entityClass;

    public EntityCursorAdapter(final Class<Object> entityClass, final EntityConverter<?> mapper) {
        this.mapper = (EntityConverter<Object>) mapper;
        this.entityClass = entityClass;
    }

    @Override
    public Object fromCursorValue(final Cursor cursor, final int columnIndex) {
        // the column holds the id of the referenced entity
        final long entityId = cursor.getLong(columnIndex);

        Object entity = null;
        try {
            // Needs an accessible no-argument constructor; both reflective failures are rethrown
            // unchecked, so a bad entity class fails the read instead of yielding null.
            entity = entityClass.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        // Example: a column value of 42 gives a new instance whose id is 42 and whose other fields
        // keep their constructor defaults.
        mapper.setId(entityId, entity);

        return entity;
    }

    @Override
    public ColumnType getColumnType() {
        return ColumnType.INTEGER;
    }

}
