/*
 * Declares an interface for settling assistance by file type and name and for resetting the
 * intermediary section of a RecordParser from a field array, plus six int constants numbered 0 to
 * 5.
 */
package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.resources.v4.RecordParser;

public interface Assistenza {
	public static final int INT_TIPOFORN = 0;
	public static final int INT_CF = 1;
	public static final int INT_NCAF = 2;
	public static final int INT_CFRESP = 3;
	public static final int INT_CFIMP = 4;
	public static final int INT_CF_PRIVACY = 5;

	void liquidaAssistenza(String tipoFile, String nomeFile);

	void resetSezioneIntermediario(RecordParser recordP, final String[] campi);

}
