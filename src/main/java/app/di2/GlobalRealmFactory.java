/*
 * Supplies the RealmConfiguration from RealmModule.provideGlobalRealm through one shared,
 * stateless Factory instance, building a new configuration on every get.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

public final class GlobalRealmFactory implements Factory<RealmConfiguration> {
  @Override
  public RealmConfiguration get() {
    return provideGlobalRealm();
  }

  public static GlobalRealmFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmConfiguration provideGlobalRealm() {
    return Preconditions.checkNotNull(RealmModule.provideGlobalRealm());
  }

  /**
   * The holder class is initialized on the first create call, so the single instance is built
   * lazily, once and under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final GlobalRealmFactory INSTANCE = new GlobalRealmFactory();
  }
}
