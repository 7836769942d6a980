/*
 * Declares liquidaAssistenza, taking a multi-record string and a model code, and
 * resetSezioneIntermediario, taking a RecordParser and a string array, plus six INT_ constants
 * holding the indices 0 to 5.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.resources.v5.RecordParser;

public interface Assistenza {
	public static final int INT_TIPOFORN = 0;
	public static final int INT_CF = 1;
	public static final int INT_NCAF = 2;
	public static final int INT_CFRESP = 3;
	public static final int INT_CFIMP = 4;
	public static final int INT_CF_PRIVACY = 5;
	
	public void liquidaAssistenza(String multRec, String modello);
	public void resetSezioneIntermediario(RecordParser parser, String dati[]);
	
}
