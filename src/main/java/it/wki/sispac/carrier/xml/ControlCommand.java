package it.wki.sispac.carrier.xml;

/**
 * Comando letto dal file di controllo di un'operazione in corso.
 */
public enum ControlCommand {
	/**
	 * Lowercase names: Enum.valueOf matches only the exact lowercase text, so "Stop" or "STOP" is
	 * not accepted.
	 */
	none,
	stop
}
