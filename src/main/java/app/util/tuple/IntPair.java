/*
 * Mutable holder for two int values, read and written through plain getters and setters; both
 * start at 0.
 */
package app.util.tuple;

public class IntPair extends IntTupleBase {

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int f) {
        first = f;
    }

    public void setSecond(int s) {
        second = s;
    }
}
