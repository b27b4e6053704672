/*
 * Replacement of Realm, written for this app (the served library carries only Android-native
 * code): objects created in a transaction are appended, when it commits, to a file under the app's
 * files directory, so that they outlive the instance and the process.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static File sDirectory;
    private static RealmConfiguration sDefaultConfiguration;

    private final File mFile;
    private List<RealmObject> mTransaction;

    private Realm(File file) {
        mFile = file;
    }

    public static void init(Context context) {
        sDirectory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (sDirectory == null || sDefaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init and setDefaultConfiguration first");
        }
        return new Realm(new File(sDirectory, sDefaultConfiguration.fileName));
    }

    public void beginTransaction() {
        mTransaction = new ArrayList<>();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        if (mTransaction == null) {
            throw new IllegalStateException("createObject outside a transaction");
        }
        try {
            E object = clazz.getConstructor().newInstance();
            mTransaction.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    public void commitTransaction() {
        List<RealmObject> objects = readAll();
        objects.addAll(mTransaction);
        mTransaction = null;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mFile))) {
            out.writeObject(new ArrayList<>(objects));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + mFile, e);
        }
    }

    /**
     * The file is read once here, so the query holds a snapshot; a real RealmQuery runs when a
     * result such as average is asked for.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : readAll()) {
            if (clazz.isInstance(object)) {
                found.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(found);
    }

    /**
     * Only the open transaction is dropped and the instance stays usable; Realm's close releases
     * the instance, and later calls on it throw.
     */
    public void close() {
        mTransaction = null;
    }

    @SuppressWarnings("unchecked")
    private List<RealmObject> readAll() {
        if (!mFile.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(mFile))) {
            return (List<RealmObject>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + mFile, e);
        }
    }
}
