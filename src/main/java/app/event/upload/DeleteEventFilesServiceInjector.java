/*
 * Member-injection helpers that write the repository and the scheduler into the package-private
 * fields of a DeleteEventFilesService. Both must be set before the service starts deleting.
 */
package app.event.upload;

import com.evveria.app.data.event.EventRepository;

import app.di3.ExecutorsModule;

public final class DeleteEventFilesServiceInjector {
  public static void injectEventRepository(DeleteEventFilesService target,
      EventRepository eventRepository) {
    target.eventRepository = eventRepository;

  }

  public static void injectScheduler(DeleteEventFilesService target, ExecutorsModule scheduler) {
    target.scheduler = scheduler;

  }
}
