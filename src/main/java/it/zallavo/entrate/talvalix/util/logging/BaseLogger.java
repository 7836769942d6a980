/*
 * Default logger that Logger.getInstance() returns when no class is given; it logs as Generic.
 */
package it.zallavo.entrate.talvalix.util.logging;

public class BaseLogger extends Logger {

	@Override
	protected String getLoggerName() {
		return "Generic";
	}

}
