/*
 * Relative directory, file name prefix and extension for XML output files;
 * EsitoApplicazioneOutputApi implements it.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.constants;

public interface OutputPathConstants {

	public static final String XML_OUTPUT_FILEPATH = "output/xml/";
	public static final String XML_OUTPUT_FILENAME_PREFIX = "Esito_";
	public static final String XML_OUTPUT_EXTENSION = ".xml";

}
