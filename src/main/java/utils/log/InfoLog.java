/*
 * Info-level entry; unlike ErrorLog, a null message is printed literally as "null".
 */
package utils.log;

/**
 * Сущность для информативного логирования
 */
class InfoLog extends LogEntry {

	public InfoLog(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		checkTag();

		return buildHeader() +
				message +
				getLineSeparator();
	}

	@Override
	protected String getLevel() {
		return "INFO";
	}
}
