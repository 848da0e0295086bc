/*
 * Dagger factory that builds a new UploadEventFilesService on every get() call; the constructor
 * receives no dependencies.
 */
package app.event.upload;

import dagger.internal.Factory;

public final class UploadEventFilesServiceFactory implements Factory<UploadEventFilesService> {
  public static UploadEventFilesService create() {
    return new UploadEventFilesService();
  }

  @Override
  public UploadEventFilesService get() {
    return create();
  }
}
