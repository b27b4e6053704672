/*
 * Replacement of Realm's configuration, written for this app: it names the file that holds the
 * stored objects.
 */
package io.realm;

public class RealmConfiguration {
    final String fileName;

    private RealmConfiguration(String fileName) {
        this.fileName = fileName;
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm");
        }
    }
}
