/*
 * Replacement of Realm's query, written for this app: it holds the stored objects of one class and
 * averages a numeric field over them.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> mObjects;

    RealmQuery(List<E> objects) {
        mObjects = objects;
    }

    public double average(String fieldName) {
        if (mObjects.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (E object : mObjects) {
            sum += ((Number) value(object, fieldName)).doubleValue();
        }
        return sum / mObjects.size();
    }

    private static Object value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No readable field " + fieldName + " in " + object.getClass().getName(), e);
        }
    }
}
