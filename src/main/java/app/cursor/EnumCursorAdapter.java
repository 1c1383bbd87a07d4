/*
 * Reads an enum stored by constant name in a TEXT column and maps it back through Enum.valueOf.
 */
package app.cursor;

import android.database.Cursor;

import app.orm.converter.ColumnType;
import app.orm.converter.FieldConverter;

class EnumCursorAdapter<E extends Enum> implements FieldConverter {

    private final Class<E> enumClass;

    @Override
    public Object fromCursorValue(Cursor cursor, int columnIndex) {
        return readEnum(cursor, columnIndex);
    }

    public EnumCursorAdapter(Class<E> enumClass) {
        this.enumClass = enumClass;
    }

    public E readEnum(final Cursor cursor, final int columnIndex) {
        String name = cursor.getString(columnIndex);
        // The lookup is case-sensitive, and a name that matches no constant makes Enum.valueOf
        // throw IllegalArgumentException.
        return (E) Enum.valueOf(enumClass, name);
    }

    @Override
    public ColumnType getColumnType() {
        return ColumnType.TEXT;
    }

}
