package it.wki.sispac.carrier.tengine.properties;

/**
 * Modo in cui una factory crea le istanze degli elementi speciali.
 */
public enum InitializationType {
	/**
	 * The only mode declared, so a switch over this type only ever sees FM.
	 */
	FM
}
