package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): a query on the stored objects of
 * one class. Fields are the models' Java field names; a path such as "users.id" goes through links
 * and lists, and a condition holds when any object reached by the path meets it.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> any(String path, Predicate<Object> test) {
        conditions.add(row -> Store.values(row, path).stream().anyMatch(test));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        conditions.add(row -> !Store.values(row, fieldName).contains(value));
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return any(fieldName, v -> v != null && !((Date) v).before(value));
    }

    /** A list field with elements, or a non-empty string. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, v -> v instanceof List ? !((List<?>) v).isEmpty() : v != null && !v.toString().isEmpty());
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Ascending, nulls first; equal values keep their stored order. */
    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    public long count() {
        return rows().size();
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, false);
    }

    /** Runs at once; the first change listener added to the results is told of them as loaded. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, true);
    }

    List<E> rows() {
        return realm.store.select(clazz, conditions, sortField);
    }
}
