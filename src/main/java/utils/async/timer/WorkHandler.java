/*
 * Counts progress on the main looper: each message carries a value in its what field, which is
 * reported, and then the next value is queued after delayMillis until maxProgress. stop clears
 * running, so messages already queued are dropped.
 */
package utils.async.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

public class WorkHandler extends Handler {
	volatile ProgressCallback listener;
	volatile int progress = 0;
	volatile int maxProgress;
	volatile long delayMillis;
	private volatile boolean running = false;

	private WorkHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * Запускает поток
	 *
	 * @param delay задержка перед стартом
	 */
	public synchronized void start(long delay) {
		if(running) {
			throw new IllegalStateException("WorkHandler is working now!");
		} else {
			running = true;
		}
		Log.i("appdev", "First delay = " + delay + ".");
		sendMessageDelayed(createMessage(progress), delay);
	}

	/**
	 * Останавливает поток
	 */
	public synchronized void stop() {
		if(!running) {
			throw new IllegalStateException("WorkHandler is switched off now!");
		} else {
			running = false;
		}
		listener = null;
	}

	private static Message createMessage(int what) {
		Message result = new Message();
		result.what = what;
		return result;
	}

	@Override
	public void handleMessage(Message msg) {
		if(running) {
			progress = msg.what;
			if(progress <= maxProgress) {
				listener.onProgress(progress);
				// This is the gap between the scheduled time and the time of handling, negative
				// when late, so adding it keeps the ticks on the original grid. Example: a tick
				// scheduled at 1000 and handled at 1003, with delay 50, queues the next one 47 ms
				// ahead, at 1050.
				long when = msg.getWhen() - SystemClock.uptimeMillis();
				if(progress != maxProgress) {
					Message message = createMessage(progress + 1);
					sendMessageDelayed(message, (when + delayMillis));
				}
			}
		}
	}

	public static ProgressTimerBuilder createBuilder() {
		return new ProgressTimerBuilder(Objects.requireNonNull(new WorkHandler()));
	}
}
