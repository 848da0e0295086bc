package app.event.upload;

import wk.d_2;

/**
 * Returns a bare instance. The repository and scheduler must be injected before startDeleting,
 * because every delete uses both.
 */
public final class DeleteEventFilesServiceFactory implements d_2<DeleteEventFilesService> {
  public static DeleteEventFilesService create() {
    return new DeleteEventFilesService();
  }
}
