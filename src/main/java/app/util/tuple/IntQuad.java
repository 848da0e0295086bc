/*
 * Mutable holder for four int values, with a getter and a setter for each. Every field starts at 0
 * until it is set, and the setters overwrite the value with no range checks.
 */
package app.util.tuple;

public class IntQuad extends IntTupleBase {

    private int first;
    private int second;
    private int third;
    private int fourth;
    
    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setFirst(int f) {
        first = f;
    }

    public void setSecond(int s) {
        second = s;
    }

    public void setThird(int third) {

        this.third = third;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }
}
