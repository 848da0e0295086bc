package document;

import com.evernote.android.job.g_2;

import cm.a_2;

import wk.d_2;

public final class DocumentJobHolderFactory implements d_2<DocumentJobHolder> {
  private final a_2<g_2> jobManagerProvider;

  public DocumentJobHolderFactory(a_2<g_2> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static DocumentJobHolderFactory create(a_2<g_2> jobManagerProvider) {
    return new DocumentJobHolderFactory(jobManagerProvider);
  }

  public static DocumentJobHolder provide(g_2 jobManager) {
    return new DocumentJobHolder(jobManager);
  }

  /**
   * Calls jobManagerProvider.get() on every call, so each get() returns a new DocumentJobHolder.
   */
  @Override
  public DocumentJobHolder get() {
    return provide(jobManagerProvider.get());
  }
}
