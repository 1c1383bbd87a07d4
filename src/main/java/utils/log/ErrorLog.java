/*
 * Error-level entry whose text is the header, the message, then the cause's toString and one stack
 * frame per line, ended by the line separator.
 */
package utils.log;

/**
 * Сущность для логгирования ошибок
 */
class ErrorLog extends LogEntry {

	private Throwable cause;

	public ErrorLog(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		checkTag();

		StringBuilder sb = new StringBuilder()
				.append(buildHeader());

		// A null message is left out rather than printed as "null".
		if(message != null) {
			sb
					.append(message);
		}

		if(cause != null) {
			sb
					.append(": ")
					.append(cause.toString())
					.append("\n");
			if(cause.getStackTrace() != null && cause.getStackTrace().length != 0) {
				for(StackTraceElement stack : cause.getStackTrace()) {
					// Null frames are skipped.
					if(stack != null) {
						sb
								.append(stack.toString())
								.append("\n");
					}
				}
			}
		}

		return sb
				.append(getLineSeparator())
				.toString();
	}

	@Override
	protected String getLevel() {
		return "ERROR";
	}

	public LogEntry setCause(Throwable cause) {
		this.cause = cause;
		return this;
	}
}
