package utils.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Логгер
 */
public class Logger {

	/**
	 * Every output is off by default, so nothing is logged until a flag is set; the logcat flags
	 * can only be set from this package or subclasses.
	 */
	public static boolean infoToFile = false;
	public static boolean errorToFile = false;
	protected static boolean infoToLogcat = false;
	protected static boolean errorToLogcat = false;
	/**
	 * Computed once when the class loads, so all files from one process run share it; it uses
	 * dots, not colons, and goes into file names.
	 */
	protected static final String sessionTimestamp = formatTimestamp();

	@SuppressLint("SimpleDateFormat")
	protected static String formatTimestamp() {
		return new SimpleDateFormat("dd.MM.yyyy HH.mm.ss").format(new Date());
	}

	/**
	 * Записывает информационную строку в лог
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога
	 */
	public static void info(String tag, String message) {
		info(tag, message, null);
	}

	/**
	 * Записывает информационную строку в лог
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога, предпочтительно имя метода
	 * @param subTag суб тег - дополнительная информация
	 */
	public static void info(String tag, String message, String subTag) {
		// Default details "log" gives a file named "log (<sessionTimestamp>).txt".
		info(tag, message, subTag, "log");
	}

	/**
	 * Записывает информационную строку в лог
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога
	 * @param subTag суб тег - дополнительная информация
	 * @param details имя файла (типа имени класса или пакета)
	 */
	public static void info(String tag, String message, String subTag, String details) {
		if(infoToFile) {
			writeToFile(new InfoLog(tag)
					.setMessage(message)
					.setSubTag(subTag)
					.setDetails(details));
		}

		if(infoToLogcat) {
			// Logcat gets only "[subTag]: message"; the time and level header is written only to
			// files.
			Log.i(tag, formatMessage(message, subTag));
		}
	}

	/**
	 * Записывает строку ошибки в лог
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога
	 */
	public static void error(String tag, String message, String subTag) {
		error(tag, message, subTag, "log");
	}

	/**
	 * Записывает строку ошибки в лог
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога
	 * @param subTag суб тег - дополнительная информация
	 * @param details имя файла (типа имени класса или пакета)
	 */
	public static void error(String tag, String message, String subTag, String details) {
		if(errorToFile) {
			writeToFile(new ErrorLog(tag)
					.setMessage(message)
					.setSubTag(subTag)
					.setDetails(details));
		}

		if(errorToLogcat) {
			Log.e(tag, formatMessage(message, subTag));
		}
	}

	/**
	 * Записывает строку ошибки в лог
	 *
	 * @param cause Throwable вызвавший ошибку
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога
	 */
	public static void error(Throwable cause, String tag, String message) {
		error(cause, tag, message, null);
	}

	/**
	 * Записывает строку ошибки в лог
	 *
	 * @param cause Throwable вызвавший ошибку
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога, предпочтительно имя метода
	 * @param subTag суб тег - дополнительная информация
	 */
	public static void error(Throwable cause, String tag, String message, String subTag) {
		error(cause, tag, message, subTag, "log");
	}

	/**
	 * Записывает строку ошибки в лог
	 *
	 * @param cause Throwable вызвавший ошибку
	 * @param tag тег лога - имя класса
	 * @param message сообщение лога, предпочтительно имя метода
	 * @param subTag суб тег - дополнительная информация
	 * @param details имя файла (типа имени класса или пакета)
	 */
	public static void error(Throwable cause, String tag, String message, String subTag, String details) {
		if(errorToFile) {
			writeToFile(new ErrorLog(tag)
					.setCause(cause)
					.setMessage(message)
					.setSubTag(subTag)
					.setDetails(details)
			);
		}

		if(errorToLogcat) {
			// Passing the cause lets logcat print its stack trace.
			Log.e(tag, formatMessage(message, subTag), cause);
		}
	}

	private static String formatMessage(String message, String subTag) {
		return subTag != null ? "[" + subTag + "]: " + message : message;
	}

	/**
	 * Synchronized so entries from several threads do not interleave in a file. Returns false on
	 * any failure instead of throwing.
	 */
	private static synchronized boolean writeToFile(LogEntry log) {
		boolean success = false;
		try {
			// The directory is checked, and created if missing, on every write.
			File logDir = getLogDirectory();
			if(logDir == null) {
				Log.e("appdev", "[TUDLogger]: Не удалось получить путь к директории с файлами проэкта!");
			} else {
				FileWriter writer;
				String filePathName = resolveFileName(logDir.toString(), log.getDetails());
				File file = new File(filePathName);
				// An existing file is appended to; a new one is created first.
				if(!file.exists() && !file.createNewFile()) {
					Log.e("appdev", "[TUDLogger]: Не удалось создать файл с логами!");
				} else {
					writer = new FileWriter(file, true);
					try {
						writer.append(log.toString());
						writer.flush();
					} finally {
						writer.close();
					}
					success = true;
				}
			}
		} catch(Exception ex) {
			Log.e("appdev", "[TUDLogger]: Не удалось записать лог! ", ex);
		}

		return success;
	}


	private static File getLogDirectory() {
		// A folder in the root of external storage; writes fail there without storage access, and
		// the exception is caught below.
		File folder = new File(Environment.getExternalStorageDirectory(), "AskLikePlus");
		boolean success = true;

		if(!folder.exists()) {
			success = folder.mkdirs();
		}

		// null when the folder could not be created.
		return success ? folder : null;
	}

	private static String resolveFileName(String parent, String details) {
		// Entries without details share the default "log" file.
		return details == null ? buildFilePath(parent, "log") : buildFilePath(parent, details);
	}

	private static String buildFilePath(String parent, String details) {
		// Example: "<dir>/errors (<sessionTimestamp>).txt" for details "errors"; details is used
		// as given.
		return parent + "/" + details + " (" + sessionTimestamp + ").txt";
	}
}
