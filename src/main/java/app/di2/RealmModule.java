package app.di2;

import io.realm.RealmConfiguration;

public class RealmModule {

    /**
     * Returns a new configuration on each call for the EvveriaEncrypted.realm file. Realm requires
     * a 64-byte encryption key.
     */
    static RealmConfiguration provideEncryptedRealm() {
        // placeholder: supply the real 64-byte encryption key
        final byte[] key = new byte[64];

        return new RealmConfiguration.Builder()
                .name("EvveriaEncrypted.realm")
                .encryptionKey(key)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    /**
     * Uses a file name different from the encrypted configuration.
     */
    static RealmConfiguration provideGlobalRealm() {
        return new RealmConfiguration.Builder()
                .name("EvveriaGlobal.realm")
                .schemaVersion(4)
                .deleteRealmIfMigrationNeeded()
                .build();
    }
}
