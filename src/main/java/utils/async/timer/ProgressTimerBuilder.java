/*
 * Fills in the fields of a fresh WorkHandler and returns it only after a validity check, so a
 * handler never starts with zero delay, zero max, progress above max or no callback.
 */
package utils.async.timer;

public class ProgressTimerBuilder {
	final WorkHandler handler;

	public ProgressTimerBuilder(WorkHandler handler) {
		this.handler = handler;
	}

	public ProgressTimerBuilder setListener(ProgressCallback callback) {
		handler.listener = callback;
		return this;
	}

	public ProgressTimerBuilder setDelayMillis(long delayMillis) {
		handler.delayMillis = delayMillis;
		return this;
	}

	public ProgressTimerBuilder setMaxProgress(int progress) {
		handler.maxProgress = progress;
		return this;
	}

	public ProgressTimerBuilder setProgress(int progress) {
		handler.progress = progress;
		return this;
	}

	public WorkHandler build() {
		if(!isValid()) {
			throw new IllegalStateException("Fields are not correct!" +
					"daley: " + handler.delayMillis + "; \n" +
					"progress: " + handler.progress + "; \n" +
					"maxProgress: " + handler.maxProgress + "; \n" +
					"is callback null: " + (handler.listener == null));
		}
		// Returns the same handler object that the setters changed, not a copy.
		return handler;
	}

	private boolean isValid() {
		// Only zero is rejected for delay and max, so negative values still pass.
		return handler.delayMillis != 0
				&& handler.progress <= handler.maxProgress
				&& handler.maxProgress != 0
				&& handler.listener != null;
	}
}
