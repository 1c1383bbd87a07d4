package utils.async.timer;

import android.os.SystemClock;

/**
 * Класс для отображения прогресса в процентном соотношении
 */
public class ProgressTimer {

	/**
	 * Package-private so TimerCallbackAdapter can forward progress to it.
	 */
	ProgressListener listener;
	private volatile WorkHandler workHandler = null;
	private volatile boolean running = false;
	private volatile boolean stopped = false;

	private ProgressTimer(ProgressListener listener) {
		if(listener == null) {
			throw new IllegalArgumentException();
		} else {
			this.listener = listener;
		}
	}

	/**
	 * Создание прогресс таймера
	 *
	 * @param listener обработчик событий таймера
	 * @return таймер
	 */
	public static ProgressTimer create(ProgressListener listener) {
		return new ProgressTimer(listener);
	}

	/**
	 * Запуск прогресс таймера
	 *
	 * @param startMillis таймштамп начала проигрывания
	 * @param endMillis   таймштамп окончания проигрывания
	 */
	public void start(long startMillis, long endMillis) {
		// running is never reset, so a timer starts once; a second start throws even after stop.
		if(running) {
			throw new IllegalStateException("AsyncUIProgressTimer is launched now!");
		} else {
			running = true;
		}
		// One step is one percent of the span. Example: 0 to 10000 gives 100 ms. Spans under 100
		// ms give 0 and the division below throws.
		long delay = (long) (((double) endMillis - startMillis) / 100.0);
		// start and end must be on the elapsedRealtime clock for this difference to mean anything.
		long now = SystemClock.elapsedRealtime();
		// Example: 2550 ms elapsed with 100 ms steps gives 25.
		int progress = (int) ((now - startMillis) / (int) delay);
		if(progress >= 100) {
			progress = 100;
		}
		//Start schedule
		workHandler = WorkHandler.createBuilder()
				.setDelayMillis(delay)
				.setMaxProgress(100)
				.setProgress(progress)
				.setListener(createListener())
				.build();
		/*
		 * Если поставить сообщение просто с фиксированной задержкой, то прогресс отобразится, но не
		 * вовремя, поэтому рассчитываем задержку с учетом остатка по модулю при котором получили
		 * текущий процент и это будет первой задержкой, а все последующие - установленные
		 */
		long firstDelay = (now - startMillis) % (int) delay;
		workHandler.start(firstDelay);
	}

	private ProgressCallback createListener() {
		return new TimerCallbackAdapter(this);
	}

	/**
	 * Останавливает таймер
	 */
	public void stop() {
		// Stopping twice, or before start, throws; the controller checks isRunning first.
		if(!running || stopped) {
			throw new IllegalStateException("AsyncUIProgressTimer is not launched or stopped!");
		}
		stopped = true;
		workHandler.stop();
		workHandler = null;
	}

	/**
	 * Запущен ли прогрессТаймер
	 *
	 * @return работает ли таймер
	 */
	public boolean isRunning() {
		return running && !stopped;
	}
}
