package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): names an in-memory store.
 * Configurations with the same name share one store; key, schema version and migration options are
 * accepted and have nothing to act on.
 */
public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The key is ignored and not checked, where Realm requires 64 bytes.
         */
        public Builder encryptionKey(byte[] key) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
