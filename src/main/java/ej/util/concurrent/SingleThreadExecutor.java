package ej.util.concurrent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * An executor with a single worker thread.
 */
public class SingleThreadExecutor implements Runnable, Executor {

	private final Thread thread;
	private final Queue<Runnable> tasks;

	/**
	 * Creates and starts the executor.
	 */
	public SingleThreadExecutor() {
		this.thread = new Thread(this, SingleThreadExecutor.class.getName());
		this.tasks = new ArrayDeque<>();
		this.thread.start();
	}

	@Override
	public void run() {
		while (true) {
			Runnable active;
			synchronized (this.tasks) {
				active = this.tasks.poll();
				if (active == null) {
					try {
						// Releases the lock while waiting; after waking, the loop polls again.
						this.tasks.wait();
					} catch (InterruptedException e) {
						// Interrupting the worker stops it, leaving queued tasks unrun.
						return;
					}
				}
			}
			if (active != null) {
				// Runs outside the lock so execute never blocks on a task; an exception thrown
				// here is reported, and the worker goes on.
				try {
					active.run();
				} catch (RuntimeException e) {
					this.thread.getUncaughtExceptionHandler().uncaughtException(this.thread, e);
				}
			}
		}
	}

	@Override
	public void execute(Runnable r) {
		synchronized (this.tasks) {
			this.tasks.offer(r);
			this.tasks.notify();
		}
	}
}
