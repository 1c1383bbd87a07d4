/*
 * Base class for log entries: subclasses supply the level and toString, setters return this so
 * calls can chain, and buildHeader prefixes a timestamp, the level, the tag and an optional
 * bracketed subTag. details is never printed; Logger reads it back to choose the file name.
 */
package utils.log;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

abstract class LogEntry {

	protected String tag;
	protected String subTag;
	protected String message;
	protected String details;

	@Override
	public abstract String toString();

	protected abstract String getLevel();

	public LogEntry setMessage(String message) {
		this.message = message;
		return this;
	}

	public LogEntry setSubTag(String subTag) {
		this.subTag = subTag;
		return this;
	}

	public LogEntry setDetails(String details) {
		this.details = details;
		return this;
	}

	public String getDetails() {
		return details;
	}

	@SuppressLint("SimpleDateFormat")
	private static String formatTimestamp() {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
	}

	/**
	 * Проверка на корректность тега
	 */
	protected void checkTag() {
		// Subclasses call this first in toString, so a missing tag fails when the entry is
		// written, not when it is constructed.
		if(tag == null) {
			throw new IllegalArgumentException(
					"Тег для лога должен быть заполнен всегда!");
		}
	}

	/**
	 * Создает заголовок лога в формате
	 * "<дата-время>: <уровень серьезности>: <имя класса (тэг)>: [<подтег>]:"
	 *
	 * @return строка для заголовка лога
	 */
	protected String buildHeader() {
		return subTag == null ?
				formatTimestamp() + ": " +
						getLevel() + ": " +
						tag + ": "
				: formatTimestamp() + ": " +
				getLevel() + ": " +
				tag + ": [" +
				subTag + "]: ";
	}

	protected String getLineSeparator() {
		return "\n";
	}
}
