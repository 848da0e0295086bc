/*
 * addNumbers only appends, so a number can appear twice unless the list is cleared first; a stored
 * row must be changed inside a Realm write transaction.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * Phone numbers read from the phone book; one row is kept.
 */
public class Phones extends RealmObject {

    private RealmList<String> numbers = new RealmList<>();

    public RealmList<String> getNumbers() {
        return numbers;
    }

    public void addNumbers(List<String> list) {
        numbers.addAll(list);
    }
}
