package utils.async.timer;

public class ProgressTimerController {
	private ProgressListener listener;
	private ProgressTimer timer;

	public ProgressTimerController(ProgressListener listener) {
		if(listener == null) {
			throw new IllegalArgumentException("Param must not be null");
		} else {
			this.listener = listener;
		}
	}

	/**
	 * Запускаем таймер, считает от 0 до 100%
	 *
	 * @param startMillis таймштамп начала
	 * @param endMillis   таймштамп окончания проигрывания
	 */
	public void start(long startMillis, long endMillis) {
		// A ProgressTimer cannot be restarted, so every start discards the old one and makes a new
		// one.
		releaseTimer();
		createTimer();
		timer.start(startMillis, endMillis);
	}

	private void createTimer() {
		this.timer = ProgressTimer.create(this.listener);
	}

	/**
	 * Останавливает таймер, если он был запущен
	 */
	public void stop() {
		releaseTimer();
	}

	private void releaseTimer() {
		if(this.timer != null) {
			// Without this check, stopping an already stopped timer would throw.
			if(timer.isRunning()) timer.stop();
			this.timer = null;
		}
	}
}
