import ej.util.concurrent.SingleThreadExecutor;

/** Prints each argument on the worker, then stops it so the program exits. */
public class Example {

	public static void main(String[] args) {
		SingleThreadExecutor executor = new SingleThreadExecutor();
		for (String arg : args) {
			executor.execute(() -> System.out.println(arg));
		}
		// Queued last, so the worker stops only after every argument is printed.
		executor.execute(() -> Thread.currentThread().interrupt());
	}
}
