/*
 * Forwards each WorkHandler tick to the listener held by its ProgressTimer.
 */
package utils.async.timer;

class TimerCallbackAdapter implements ProgressCallback {
	final ProgressTimer timer;

	TimerCallbackAdapter(ProgressTimer timer) {
		this.timer = timer;
	}

	@Override
	public void onProgress(int progress) {
		timer.listener.onProgress(progress);
	}
}
