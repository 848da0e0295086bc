package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the in-memory database of one
 * configuration name. It holds the stored objects themselves, so every query returns the same
 * object for a row. A model's stored fields are its instance fields that are not static, transient
 * or {@link Ignore}d; when it implements a generated RealmProxyInterface, only those with an
 * accessor there.
 */
final class Store {

    /**
     * Primary keys whose {@link PrimaryKey} the release build stripped, as read from the app's
     * upserts and id look-ups.
     */
    private static final Set<String> INFERRED_KEYS = new HashSet<>(Arrays.asList(
            "com.evveria.app.data.base.Event.id",
            "com.evveria.app.data.base.Comment.id",
            "com.evveria.app.data.event.model.File.id",
            "com.evveria.app.data.group.model.Group.id",
            "com.evveria.app.data.user.model.User.id",
            "com.evveria.app.data.user.model.Family.id",
            "com.evveria.app.data.user.model.MemberFamily.id",
            "com.evveria.app.data.user.model.FamilyOrder.familyId",
            "com.evveria.app.data.document.model.Document.id",
            "com.evveria.app.data.document.model.DocumentStructured.mId",
            "com.evveria.app.ui.main.preferences.credits.model.CreditPack.sku"));

    private static final Map<String, Store> STORES = new HashMap<>();
    /** The store of each stored object; kept here so that models carry no bookkeeping fields. */
    private static final Map<Object, Store> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> STORED_FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Set<RealmResults<?>> watched = Collections.newSetFromMap(new IdentityHashMap<>());

    static synchronized Store named(String name) {
        return STORES.computeIfAbsent(name, n -> new Store());
    }

    private static Store owner(Object object) {
        return OWNERS.get(object);
    }

    synchronized <E> List<E> select(Class<E> clazz, List<Predicate<Object>> conditions, String sortField) {
        List<E> found = new ArrayList<>();
        for (Object row : tables.getOrDefault(clazz, Collections.emptyList())) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<Object> order = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
            found.sort((a, b) -> order.compare(read(field(a.getClass(), sortField), a), read(field(b.getClass(), sortField), b)));
        }
        return found;
    }

    /** The stored object for a detached one: the row with its primary key, updated, or a new row. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyIn(E object) {
        return (E) copyIn(object, new IdentityHashMap<>());
    }

    private Object copyIn(Object object, Map<Object, Object> copies) {
        if (object == null || owner(object) == this) {
            return object;
        }
        Object row = copies.get(object);
        if (row != null) {
            return row;
        }
        List<Object> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(key, object);
            row = table.stream().filter(stored -> Objects.equals(read(key, stored), id)).findFirst().orElse(null);
        }
        if (row == null) {
            row = newInstance(object.getClass());
            table.add(row);
            OWNERS.put(row, this);
        }
        copies.put(object, row);
        for (Field field : storedFields(object.getClass())) {
            write(field, row, settle(read(field, object), copies));
        }
        return row;
    }

    /** A field value as stored: objects copied in, a list replaced by a list of this store. */
    private Object settle(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copyIn(value, copies);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            for (Object element : (List<?>) value) {
                list.add(settle(element, copies));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E copyOut(E object, int depth, Map<Object, Object> copies) {
        if (!(object instanceof RealmModel)) {
            return object;
        }
        if (depth < 0) {
            return null;
        }
        Object copy = copies.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            copies.put(object, copy);
            for (Field field : storedFields(object.getClass())) {
                Object value = read(field, object);
                if (value instanceof List) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (List<?>) value) {
                        Object elementCopy = copyOut(element, depth - 1, copies);
                        if (elementCopy != null || !(element instanceof RealmModel)) {
                            list.add(elementCopy);
                        }
                    }
                    value = list;
                } else {
                    value = copyOut(value, depth - 1, copies);
                }
                write(field, copy, value);
            }
        }
        return (E) copy;
    }

    /** Deletes stored objects from their stores; false when none was stored. */
    static boolean delete(Collection<?> objects) {
        Map<Store, List<Object>> byStore = new IdentityHashMap<>();
        for (Object object : objects) {
            Store store = owner(object);
            if (store != null) {
                byStore.computeIfAbsent(store, s -> new ArrayList<>()).add(object);
            }
        }
        byStore.forEach(Store::remove);
        return !byStore.isEmpty();
    }

    /** Removes the objects and every link and list entry that points to them. */
    private synchronized void remove(List<Object> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (OWNERS.remove(object, this)) {
                gone.add(object);
            }
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
            for (Object row : table) {
                for (Field field : storedFields(row.getClass())) {
                    Object value = read(field, row);
                    if (value instanceof List) {
                        ((List<?>) value).removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        write(field, row, null);
                    }
                }
            }
        }
    }

    synchronized void deleteAll() {
        for (List<Object> table : tables.values()) {
            table.forEach(OWNERS::remove);
        }
        tables.clear();
    }

    /**
     * Copies in what stored objects were given since (detached links, lists and list entries),
     * then tells the listeners of the results that changed.
     */
    @SuppressWarnings("unchecked")
    void commit() {
        // Detached objects set on stored links or added to stored lists are copied in only here,
        // at commit, while Realm copies them in as they are set or added.
        List<RealmResults<?>> changed = new ArrayList<>();
        synchronized (this) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (List<Object> table : new ArrayList<>(tables.values())) {
                for (Object row : new ArrayList<>(table)) {
                    for (Field field : storedFields(row.getClass())) {
                        Object value = read(field, row);
                        if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                            ((RealmList<Object>) value).replaceAll(element -> settle(element, copies));
                        } else {
                            Object stored = settle(value, copies);
                            if (stored != value) {
                                write(field, row, stored);
                            }
                        }
                    }
                }
            }
            for (RealmResults<?> results : watched) {
                if (results.reload()) {
                    changed.add(results);
                }
            }
        }
        changed.forEach(RealmResults::notifyListeners);
    }

    synchronized void watch(RealmResults<?> results) {
        if (watched.add(results)) {
            results.reload();
        }
    }

    synchronized void unwatch(RealmResults<?> results) {
        watched.remove(results);
    }

    synchronized void unwatch(Realm realm) {
        watched.removeIf(results -> results.realm == realm);
    }

    /** The values a field path reaches from a row, through links and each element of a list. */
    static List<Object> values(Object row, String path) {
        List<Object> reached = new ArrayList<>(Collections.singletonList(row));
        for (String name : path.split("\\.", -1)) {
            List<Object> next = new ArrayList<>();
            for (Object object : reached) {
                if (object instanceof List) {
                    for (Object element : (List<?>) object) {
                        if (element != null) {
                            next.add(read(field(element.getClass(), name), element));
                        }
                    }
                } else if (object != null) {
                    next.add(read(field(object.getClass(), name), object));
                }
            }
            reached = next;
        }
        return reached;
    }

    /** The stored values an object or list reaches, comparable with equals. */
    static Object content(Object value) {
        return content(value, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static Object content(Object value, Set<Object> seen) {
        if (!(value instanceof List) && !(value instanceof RealmModel)) {
            return value;
        }
        List<Object> content = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                content.add(content(element, seen));
            }
        } else if (seen.add(value)) {
            for (Field field : storedFields(value.getClass())) {
                content.add(content(read(field, value), seen));
            }
        }
        return content;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : storedFields(clazz)) {
            // Fields named in INFERRED_KEYS count as keys without the annotation, while Realm
            // takes only fields marked with @PrimaryKey.
            if (field.isAnnotationPresent(PrimaryKey.class)
                    || INFERRED_KEYS.contains(field.getDeclaringClass().getName() + "." + field.getName())) {
                return field;
            }
        }
        return null;
    }

    private static List<Field> storedFields(Class<?> clazz) {
        return STORED_FIELDS.computeIfAbsent(clazz, c -> {
            Set<String> accessors = new HashSet<>();
            for (Class<?> type = c; type != null; type = type.getSuperclass()) {
                for (Class<?> generated : type.getInterfaces()) {
                    if (generated.getName().endsWith("RealmProxyInterface")) {
                        for (Method accessor : generated.getMethods()) {
                            accessors.add(accessor.getName());
                        }
                    }
                }
            }
            List<Field> stored = new ArrayList<>();
            for (Field field : fields(c).values()) {
                if (!Modifier.isTransient(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)
                        && (accessors.isEmpty() || accessors.contains("realmGet$" + field.getName()))) {
                    stored.add(field);
                }
            }
            return stored;
        });
    }

    /** The instance fields of a model class and its superclasses, by name. */
    private static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> type = c; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.putIfAbsent(field.getName(), field);
                    }
                }
            }
            return fields;
        });
    }

    private static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }
        return field;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A stored class needs a no-arg constructor: " + clazz.getName(), e);
        }
    }
}
