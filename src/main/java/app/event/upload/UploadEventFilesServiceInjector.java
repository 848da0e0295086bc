/*
 * Member-injection helpers that write the repository and the scheduler into the package-private
 * fields of an UploadEventFilesService. Both must be set before enqueueFiles is called.
 */
package app.event.upload;

import com.evveria.app.data.event.EventRepository;

import app.di3.ExecutorsModule;

public final class UploadEventFilesServiceInjector {
  public static void injectEventRepository(UploadEventFilesService target,
      EventRepository eventRepository) {
    target.eventRepository = eventRepository;

  }

  public static void injectScheduler(UploadEventFilesService target, ExecutorsModule scheduler) {
    target.scheduler = scheduler;

  }
}
