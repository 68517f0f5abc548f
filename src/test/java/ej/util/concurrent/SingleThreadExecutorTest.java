/*
 * Tests that SingleThreadExecutor runs tasks in submission order on one worker thread named after
 * the class, survives a throwing task, and ends once a task interrupts its own thread.
 */
package ej.util.concurrent;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class SingleThreadExecutorTest {

	@Test(timeout = 5000)
	public void executeRunsTasksInOrderOnWorker() throws Exception {
		SingleThreadExecutor executor = new SingleThreadExecutor();
		BlockingQueue<Object> ran = new LinkedBlockingQueue<>();
		executor.execute(() -> ran.add(1));
		// The worker must survive this exception, or the third task never runs and take blocks
		// until the timeout.
		executor.execute(() -> {
			throw new IllegalStateException();
		});
		executor.execute(() -> ran.add(Thread.currentThread().getName()));
		assertEquals(1, ran.take());
		assertEquals(SingleThreadExecutor.class.getName(), ran.take());
	}

	@Test(timeout = 5000)
	public void interruptStopsWorker() throws Exception {
		BlockingQueue<Thread> worker = new LinkedBlockingQueue<>();
		new SingleThreadExecutor().execute(() -> {
			worker.add(Thread.currentThread());
			Thread.currentThread().interrupt();
		});
		// The join returns only after the interrupt ends the worker thread.
		worker.take().join();
	}
}
