/*
 * Dagger factory that builds a new DeleteEventFilesService on every get() call; the constructor
 * receives no dependencies.
 */
package app.event.upload;

import dagger.internal.Factory;

public final class DeleteEventFilesServiceFactory implements Factory<DeleteEventFilesService> {
  public static DeleteEventFilesService create() {
    return new DeleteEventFilesService();
  }

  @Override
  public DeleteEventFilesService get() {
    return create();
  }
}
