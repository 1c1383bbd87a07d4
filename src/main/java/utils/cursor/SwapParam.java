/*
 * Holds an integer id and a payload for one cursor request; the same object reaches both the
 * loader and deliverCursor, so a delivered cursor can be matched to its request.
 */
package utils.cursor;

/**
 * Параметр для запроса cursor, используется для различия выполняемых запросов.
 */
public class SwapParam<Data> {

    private int id;
    private Data data;

    public SwapParam(int id, Data data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SwapParam{" + "id=" + id + ", data=" + data + '}';
    }
}
