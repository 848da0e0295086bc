/*
 * Supplies an Executor for background work and a Handler bound to the main looper. DEFAULT creates
 * each one on its first request and returns the same instance afterwards.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public interface ThreadProvider {

    ThreadProvider DEFAULT = new ThreadProvider() {
        private Executor executor;
        private Handler handler;

        @Override
        public Executor getExecutor() {
            if (executor == null) {
                // A cached pool reuses idle threads and adds new ones when all of them are busy.
                executor = Executors.newCachedThreadPool();
            }

            return executor;
        }

        @Override
        public Handler getHandler() {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            return handler;
        }
    };




    Executor getExecutor();

    Handler getHandler();
}
