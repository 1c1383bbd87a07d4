/*
 * Caller-facing sink for progress values, reached through TimerCallbackAdapter.
 */
package utils.async.timer;

public interface ProgressListener {
	void onProgress(int progress);
}
