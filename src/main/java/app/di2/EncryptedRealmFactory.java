/*
 * Supplies the RealmConfiguration from RealmModule.provideEncryptedRealm through one shared,
 * stateless Factory instance. Each get call builds a fresh configuration rather than caching one.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

public final class EncryptedRealmFactory implements Factory<RealmConfiguration> {
  @Override
  public RealmConfiguration get() {
    return provideEncryptedRealm();
  }

  public static EncryptedRealmFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmConfiguration provideEncryptedRealm() {
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(RealmModule.provideEncryptedRealm());
  }

  private static final class InstanceHolder {
    private static final EncryptedRealmFactory INSTANCE = new EncryptedRealmFactory();
  }
}
