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
                .e("EvveriaEncrypted.realm")
                .encryptionKey(key)
                .b()
                .a();
    }

    /**
     * Uses a file name different from the encrypted configuration.
     */
    static RealmConfiguration provideGlobalRealm() {
        return new RealmConfiguration.Builder()
                .e("EvveriaGlobal.realm")
                .f(4)
                .b()
                .a();
    }
}
