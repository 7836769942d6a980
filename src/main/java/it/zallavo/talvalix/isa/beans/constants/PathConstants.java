/*
 * Shared string constants for locating resources: separators, slash-separated folder paths for XML
 * and CSV resources, file names, a file name prefix and extension, and dotted package names where
 * object factories are looked up.
 */
package it.zallavo.talvalix.isa.beans.constants;

public interface PathConstants {
	/**
	 * Fields of an interface are implicitly public static final, so every one of these is a
	 * compile-time constant shared by all users.
	 */
	final String PACKAGE_SEPARATOR = ".";
	final String FILE_SEPARATOR = "/";
	final String CSV_SEPARATOR = ";";
	
	
	/**
	 * Folder paths have no leading or trailing slash, so a file name must be joined with
	 * FILE_SEPARATOR.
	 */
	final String ESITO_XML_FOLDER_PATH = "it/zallavo/talvalix/isa/esitoapplicazione/resources/xml";
	final String ESITO_OUTPUT_XML_FOLDER_PATH = "it/zallavo/talvalix/isaoutput/esitoapplicazione/resources/xml";
	final String RAP_XML_FOLDER_PATH = "it/zallavo/talvalix/isa/rap/resources/xml";
	final String ISA_XML_FOLDER_PATH = "it/talvalix/isa/resources";

	final String MP_RIF_FOLDER_PATH = "it/zallavo/talvalix/isa/esitoapplicazione/resources/csv";
	
	/**
	 * The trailing space keeps a name appended directly to this prefix separated from it.
	 */
	final String ISA_XML_FILENAME_PREFIX = "Specifica tecnica ";
	
	final String ESTENSIONE_XML = ".xml";
	
	final String ESITO_XML_FILENAME = "esito.xml";
	final String RAP_XML_FILENAME = "rap.xml";
	
	final String MP_RIF_FILENAME = "iva_mp_rif.csv";
	
	final String ESITO_OBJECT_FACTORY_PATH = "it.zallavo.talvalix.isa.beans.esito";
	final String RAP_OBJECT_FACTORY_PATH = "it.zallavo.talvalix.isa.beans.rap";
	final String ESITO_OUTPUT_OBJECT_FACTORY_PATH = "it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb";

}
