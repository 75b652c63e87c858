/*
 * Shuts an executor down and blocks until it terminates, leaving the shared ForkJoinPool common
 * pool alone and returning at once if the executor has already terminated.
 */
package resources;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorServiceShutdown {
  public static void shutdownAndAwait(ExecutorService service) {
    if (service == ForkJoinPool.commonPool()) {
      return;
    }
    boolean terminated = service.isTerminated();
    if (terminated) {
      return;
    }
    service.shutdown();
    boolean interrupted = false;
    // Waits one day at a time until the executor terminates. The first interrupt calls shutdownNow
    // once, and later interrupts just continue the wait.
    while (!terminated) {
      try {
        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
      } catch (InterruptedException e) {
        if (!interrupted) {
          service.shutdownNow();
          interrupted = true;
        }
      }
    }
    // Sets the interrupt flag again, because catching InterruptedException cleared it and the
    // caller should still see it.
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
  }
}
