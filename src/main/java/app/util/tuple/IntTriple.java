/*
 * Mutable holder for three int values, with a getter and a setter for each; all start at 0. The
 * class declares that it implements FetchUserUseCase.
 */
package app.util.tuple;

import usecase.FetchUserUseCase;

public class IntTriple implements FetchUserUseCase {

    private int first;
    private int second;
    private int third;

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int s) {
        second = s;
    }

    public void setThird(int third) {

        this.third = third;
    }

    public void setFirst(int f) {
        first = f;
    }
}
