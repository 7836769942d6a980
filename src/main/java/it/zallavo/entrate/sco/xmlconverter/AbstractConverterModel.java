/*
 * Holds the shared state of a declaration model converter and loads one LinkedProperties per
 * record and quadro into an insertion-ordered map the first time it is read. Loading reads
 * classpath resources from a folder named by the first three characters of the supply type.
 * Subclasses supply the quadri codes, namespaces, XMLBeans types and creator factories, and the
 * getters below call each factory once and cache the result.
 */
package it.zallavo.entrate.sco.xmlconverter;

import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.xmlbeans.XmlObject;

public abstract class AbstractConverterModel implements ModelloConverterDefinition{
	public static final String RECORD_A = "RecordA";
	public static final String RECORD_B = "Frontespizio";
	
	protected TelemCreator creatorMAP;
	protected GenericCreator creatorXML = null;
	protected SchemaComponents schemaComponents;
	
	/**
	 * Stays null until a subclass's initNameSpaces or setNameSpaces assigns it.
	 */
	protected HashMap<String, String> nameSpaces;
	protected String tipoFornitura;
	
	/**
	 * Contiene tutti i quadri possibili del modello dichiarativo
	 * 
	 */
    
	private LinkedHashMap<String, LinkedProperties> propertiesQuadro = new LinkedHashMap<String, LinkedProperties>();
    
	public AbstractConverterModel(String tipoFornitura) {
		super();
		this.tipoFornitura = tipoFornitura;
	}

	/**
	 * Inizializza le proprietà dei quadri anagrafici
	 * 
	 */
	protected void initLinkedPropertiesAnagrafici(){

		// The two records are loaded before any quadro, so they come first when the map is
		// iterated. Each key is also the file name, so RECORD_B loads "Frontespizio.properties".
		String[] records = {RECORD_A, RECORD_B};
		for (int i = 0; i < records.length; i++) {
			String key = records[i];
			String properties = key + ".properties";
			LinkedProperties value = new LinkedProperties();
			_initProperties(value, properties);
			propertiesQuadro.put(key, value);
		}
	}

	/**
	 * Inizializza le proprietà dei quadri contabili
	 * 
	 */
	public void initLinkedPropertiesContabili() {
		String[] quadri=getQuadri();
		for (int i = 0; i < quadri.length; i++) {
			String key = quadri[i];
			// Each code gets the "Quadro" prefix, so "IQ" loads "QuadroIQ.properties". A code
			// equal to an existing key replaces that entry.
			String properties ="Quadro"+ key + ".properties";
			LinkedProperties value = new LinkedProperties();
			_initProperties(value, properties);
			propertiesQuadro.put(key, value);
		}
	}

    protected void _initProperties(LinkedProperties props, String nomeFile) {
    	try {
         // With tipoFornitura "IRA13", getCodiceModello returns "IRA", so this reads
         // "/IRA/conf2013/QuadroIQ.properties".
         props.load(this.getClass().getResourceAsStream("/"+getCodiceModello()+"/conf2013/" + nomeFile));
		} catch (IOException e) {	
		}
	}
	
 
    public String getCodiceModello(){
    	// Throws StringIndexOutOfBoundsException when the supply type is shorter than three
    	// characters, and NullPointerException when it is null.
    	return getTipoFornitura().substring(0, 3);
    }
    
	public LinkedProperties getProperties(String key) {
		// Goes through getPropertiesQuadro, so the first lookup triggers loading. An unknown key
		// returns null.
		return getPropertiesQuadro().get(key);
	}

	public LinkedProperties getRecordA_properties() {
		return getPropertiesQuadro().get(RECORD_A);
	}

	public LinkedProperties getRecordB_properties() {
		return getPropertiesQuadro().get(RECORD_B);
	}

	public String getCodiceFiscaleFornitore() {
		return "A005";
	}

	public abstract String getXml_fragment_replacement(); 

	public abstract HashMap<String, String> initNameSpaces();

	public abstract String getModelloNameSpace();
	
	public abstract XmlObject newDocumento();

	public abstract XmlObject getFornitura();

	public abstract GenericCreator newCreatorXML() throws Exception;

	public abstract TelemCreator newCreatorMAP() throws Exception;
	
	public abstract SchemaComponents newSchemaComponents();
	
	public GenericCreator getCreatorXML() throws Exception{
		// The subclass factory runs only while the field is null. If it throws, the field stays
		// null and the next call tries again.
		if (this.creatorXML == null){
			this.creatorXML = newCreatorXML();
		}
		return creatorXML;
	}

	public TelemCreator getCreatorMAP() throws Exception {
		if (this.creatorMAP == null){
			this.creatorMAP = newCreatorMAP();
		}
		return creatorMAP;
	}

	public SchemaComponents getSchemaComponents(){
		if (this.schemaComponents == null){
			this.schemaComponents = newSchemaComponents();
		}
		return schemaComponents;
	}
	
	
	
	public String getTipoFornitura() {
		return tipoFornitura;
	}

	public void setTipoFornitura(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
	}

	public HashMap<String, String> getNameSpaces() {
		return nameSpaces;
	}

	public void setNameSpaces(HashMap<String, String> nameSpaces) {
		this.nameSpaces = nameSpaces;
	}

	/**
	 * @return the propertiesQuadro
	 */
	public LinkedHashMap<String, LinkedProperties> getPropertiesQuadro() {
		// The map starts empty, so the first call loads it. Because the test is for emptiness,
		// calling initLinkedPropertiesContabili directly before this with a non-empty quadri list
		// fills the map. This method then skips loading, and RecordA and Frontespizio are never
		// added.
		if(propertiesQuadro==null || propertiesQuadro.size()==0){
			propertiesQuadro = new LinkedHashMap<String, LinkedProperties>();
			this.initLinkedPropertiesAnagrafici();
			this.initLinkedPropertiesContabili();
		}
		return propertiesQuadro;
	}

 


}
