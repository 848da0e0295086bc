package app.event.upload;

import wk.d_2;

/**
 * Returns a bare instance. The repository and scheduler must be injected before enqueueFiles,
 * because every upload uses both.
 */
public final class UploadEventFilesServiceFactory implements d_2<UploadEventFilesService> {
  public static UploadEventFilesService create() {
    return new UploadEventFilesService();
  }
}
