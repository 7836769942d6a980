package it.wki.sispac.carrier.telemimport.engine;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.handler.XmlField;
import it.wki.sispac.carrier.telemimport.properties.PJField;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapper;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapperDictionary;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.tengine.properties.XmlDictionary;
import it.wki.sispac.carrier.tengine.properties.XmlObject;
import it.wki.sispac.carrier.util.convert.SpecialFieldConvertFactory;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Classe che effettua il mapping dell'xml a pj link
 * 
 *
 */
public class PJEngine  {

	/**
	 * Il separatore tra le componenti del link
	 */
	private static final String TAB_CHAR = "\t";

	/**
	 * La pagina corrente
	 */
	private String currentPage = null;
	
	/**
	 * Il dizionario pj
	 */
	private PrintJobMapperDictionary dictionary = null;

	/**
	 * La configurazione per il plugin
	 */
	private Configuration configuration = null;
	
	/**
	 * Il dizionario xml
	 */
	private XmlDictionary xmlDictionary = null; 
	
	/**
	 * IL costruttore
	 * @param configuration
	 * @throws CommandFailure 
	 * @throws JAXBException 
	 * @throws FileNotFoundException 
	 */
	public PJEngine(Configuration configuration) 
			throws CommandFailure, FileNotFoundException, JAXBException {
		this.configuration = configuration;		
		dictionary = getDictionary();
	}


	/**
	 * Scrive/mappa un singolo campo dell'xml nel link
	 * @param xmlitem come estratto dall'xml stesso
	 * @param outputStream lo stream del link
	 * @throws CommandFailure
	 */
	public void write(XmlField xmlitem, PrintStream outputStream) throws CommandFailure {
		// Fields whose id has no entry in the pj dictionary are skipped without output.
		String xmlId = xmlitem.getIdXml();
		String value = xmlitem.getValue();
		PrintJobMapper mapper = dictionary.get(xmlId);
		
		if (mapper != null){
			// The xml dictionary must hold an entry for every id the pj dictionary maps, or object
			// is null and isList throws.
			XmlObject object = getXmlDictionary().get(xmlId);

			// A list item restarts the mappers of every id that begins with its own id, so each
			// repetition starts again from the first pj field.
			if(object.isList()){
				reset(xmlId);
			}
						
			PJField field = mapper.currentField();
			
			if (field != null){
				// Conversion uses the field current before nextField advances, and only runs when
				// a converter is configured, the item has an object and the converter is not
				// flagged disable-upper-case.
				if (field.convertClass != null){
					if (xmlitem.getObject() != null){
						if (!SpecialFieldConvertFactory.isDisableUpperCase(field.convertClass)){
							SpecialFieldConvertFactory converter = new SpecialFieldConvertFactory(field.convertClass);
							try {
								value = (String)converter.toPJValue(xmlitem.getObject(), xmlitem.getObject().getClass());
							} catch (CarrierException e) {
								CommandFailure commandFailure = new CommandFailure(500L);
								throw commandFailure;
							} catch (ClassNotFoundException e) {
								CommandFailure commandFailure = new CommandFailure(500L);
								throw commandFailure;
							} catch (NoSuchMethodException e) {
								CommandFailure commandFailure = new CommandFailure(500L);
								throw commandFailure;
							}
						}
					}
				}							
			}
			
			// nextField is expected to return a field; a null here throws on field.page.
			field = mapper.nextField();

			// A mapper asking for a new page, or a field on a different page, restarts every
			// mapper and writes a 7001 line with the page before the field line.
			boolean change = mapper.isSwitchNewPage() || !field.page.equalsIgnoreCase(currentPage);
			if(change) {
				resetAll();
				outputStream.println(toLine("7001", field.page));
				currentPage = field.page;
			}
			outputStream.println(toLine(field.code, value)); 
			outputStream.flush();
		}
	}

	/**
	 * Rende una riga dell'xml
	 * @param lineCode il codice della riga (link coord)
	 * @param value il valore
	 * @return la riga
	 */
	public String toLine(String lineCode, String value){
		// Lines are code, tab, value, e.g. ("7001", "P1") gives "7001\tP1"; a null value leaves
		// just the code and tab.
		StringBuffer sb = new StringBuffer();
		sb.append(lineCode);
		sb.append(TAB_CHAR);
		if(value != null) {
			sb.append(value);
		}
		return sb.toString();
	}


	/**
	 * Load del dizionario pj
	 * @return il dioxinario
	 * @throws CommandFailure 
	 */
	public PrintJobMapperDictionary getDictionary() throws CommandFailure {
		if(dictionary == null) {
			dictionary = new PrintJobMapperDictionary(configuration.getXmlMappingPath());
		}
		return dictionary;
	} // getDictionary()
	
	
	/**
	 * Load del dizionario xml
	 * @return il dizionario
	 * @throws CommandFailure 
	 */
	public Map<String, XmlObject> getXmlDictionary() throws CommandFailure {
		if(xmlDictionary == null) {
			xmlDictionary = new XmlDictionary(configuration.getXmlDictionary());
		}
		return xmlDictionary;
	} // getXmlDictionary()

	
	/**
	 * Resetta tutti i campi
	 * @throws CommandFailure 
	 */
	private void resetAll() throws CommandFailure {
		PrintJobMapperDictionary dictionary = getDictionary();
		for (final String key : dictionary.keySet()) {
			PrintJobMapper mapper = dictionary.get(key);
			mapper.reset();
		}
	}
	
    
	/**
	 * Resetta un insieme di campi
	 * @param xmlId il nome del campo
	 * @throws CommandFailure 
	 */
	private void reset(String xmlId) throws CommandFailure { 
		
		PrintJobMapperDictionary dictionary = getDictionary();
		for (final String key : dictionary.keySet()) {
			// Matching is by plain prefix, so "a.b" also restarts "a.bc" as well as "a.b.x".
			if(key.startsWith(xmlId)) {
				PrintJobMapper mapper = dictionary.get(key);
				mapper.reset();
			} 
		} // for 
		
	} // reset(xmlId)
	
} // PJEngine
