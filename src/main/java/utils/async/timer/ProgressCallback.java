/*
 * Receives each progress step that WorkHandler delivers on the main thread.
 */
package utils.async.timer;

public interface ProgressCallback {
	void onProgress(int progress);
}
