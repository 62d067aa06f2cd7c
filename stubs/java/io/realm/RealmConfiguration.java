/*
 * Stand-in for Realm's io.realm.RealmConfiguration (Realm's native library does not load on the
 * JVM): the file name, key and schema version of the stand-in Realm.
 */
package io.realm;

public class RealmConfiguration {
    public static final int KEY_LENGTH = 64;

    final String name;
    final byte[] key;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        key = builder.key;
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Realm takes only a 64-byte key.
         */
        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != KEY_LENGTH) {
                throw new IllegalArgumentException("The provided key must be " + KEY_LENGTH + " bytes.");
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /**
         * Every write here runs on the calling thread, the UI thread included.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
