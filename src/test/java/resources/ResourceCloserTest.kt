/*
 * Covers ResourceCloser.close for each kind of argument. AutoCloseables are closed, executors are
 * shut down and awaited, and the common ForkJoinPool is left running. Any other type raises
 * IllegalArgumentException.
 */
package resources

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class ResourceCloserTest {
    @Test
    fun closesAutoCloseable() {
        var closed = false
        ResourceCloser.close(AutoCloseable { closed = true })
        assertTrue(closed)
    }

    @Test
    fun shutsDownAnExecutorAndWaitsForItsWork() {
        val executor = Executors.newSingleThreadExecutor()
        val done = CountDownLatch(1)
        // The task sleeps 200 ms, so a close that didn't wait would leave the latch at 1.
        executor.execute { Thread.sleep(200); done.countDown() }

        ResourceCloser.close(executor)

        assertTrue(executor.isTerminated)
        assertTrue(done.count == 0L)
    }

    @Test(timeout = 10_000)
    fun leavesTheCommonPoolRunning() {
        ResourceCloser.close(ForkJoinPool.commonPool())
        // A submit that still completes shows the common pool was not shut down.
        assertTrue(ForkJoinPool.commonPool().submit<Int> { 1 }.get(5, TimeUnit.SECONDS) == 1)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownTypeIsRefused() {
        ResourceCloser.close(Any())
    }

    @Test(timeout = 10_000)
    fun interruptWhileWaitingForcesShutdownAndKeepsTheFlag() {
        val executor = Executors.newSingleThreadExecutor()
        val started = CountDownLatch(1)
        var interrupted = false
        executor.execute {
            started.countDown()
            try { Thread.sleep(60_000) } catch (e: InterruptedException) { interrupted = true }
        }
        started.await()

        // With the flag set first, the wait inside close is interrupted at once. close must then
        // stop the task, interrupting its sleep, and set the flag again. Thread.interrupted()
        // reads that flag and clears it.
        Thread.currentThread().interrupt()
        ResourceCloser.close(executor)

        assertTrue(Thread.interrupted())
        assertTrue(executor.isTerminated)
        assertTrue(interrupted)
        assertFalse(Thread.currentThread().isInterrupted)
    }
}
