/*
 * Loads one LinkedProperties mapping file per record node from a classpath folder built from
 * tipoFornitura, and keeps them in propertiesQuadro keyed by node name. getPropertiesQuadro fills
 * that map on first use, first with the two fixed anagrafici nodes and then with the nodes from
 * getQuadri(). A contabili entry with the same name therefore replaces the anagrafici one.
 * Creators and schema components are built on demand through the abstract factory methods and
 * cached in fields.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public abstract class AbstractConverterModel implements ModelloConverterDefinition {
	protected static ILogger logger =Logger.getInstance(ConverterLogger.class);
	
	public static final String RECORD_A 	= "RecordA" ;
	public static final String RECORD_B = "Frontespizio"; 
	
	protected TelemCreator creatorMAP;
	protected GenericCreator creatorXML = null;
	
	protected SchemaComponents schemaComponents;
	protected HashMap<String, String> nameSpaces;
	protected String tipoFornitura;
	/**
	 * Starts empty, so the first getPropertiesQuadro() call triggers the loading of every
	 * properties file.
	 */
	protected 	LinkedHashMap<String, LinkedProperties> propertiesQuadro = new LinkedHashMap<String, LinkedProperties>();
	
	public AbstractConverterModel(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
	}
	


	
	/**
	 * A load failure is only logged, so each node still gets an entry in propertiesQuadro.
	 */
	protected void initLinkedPropertiesAnagrafici() {
			Iterator<String> iterator = this.getQuadriAnagrafici().keySet().iterator();
			
			while(iterator.hasNext()){
				String nodeName 		= iterator.next();
				String properties 		= getQuadriAnagrafici().get(nodeName).getNomeFileProperties();
				
				LinkedProperties value =new LinkedProperties();
				
				_initProperties(value, properties);
				propertiesQuadro.put(nodeName, value );
			}
	}

	/**
	 * Builds a new map on every call, in insertion order RECORD_A then RECORD_B.
	 */
	@Override
	public Map<String, QuadroMappings> getQuadriAnagrafici() {
		LinkedHashMap<String, QuadroMappings> quadriFilesMap = new LinkedHashMap<String, QuadroMappings>();
		try {
				String nodeNames[] = {	
										RECORD_A,
										RECORD_B	
											};
				
				for (int i = 0; i < nodeNames.length; i++) {
					
					quadriFilesMap.put(nodeNames[i], new QuadroMappings(nodeNames[i], false) );
				}
		}catch (Exception e) {
				e.printStackTrace();
		}	
		return quadriFilesMap;
	}

	/**
	 * Restituisce il quadro corrente
	 */
	@Override
	public QuadroMappings getQuadroMappings(String propertiesID) {
		
		// Accounting quadri are checked first, then the anagrafici ones; the result is null when
		// the ID is in neither.
		QuadroMappings q = this.getQuadri().get(propertiesID);
		if (q==null){
			q = this.getQuadriAnagrafici().get(propertiesID);
		}
		return q;
	}
	
	/**
	 * Runs after the anagrafici load in getPropertiesQuadro, so its puts overwrite any node name
	 * already present.
	 */
	public void initLinkedPropertiesContabili() {
		Iterator<String> iterator = this.getQuadri().keySet().iterator();
		
		while(iterator.hasNext()){
			String nodeName 		= iterator.next();
			String properties 		= getQuadri().get(nodeName).getNomeFileProperties();
			
			LinkedProperties value =new LinkedProperties();
			
			_initProperties(value, properties);
			propertiesQuadro.put(nodeName, value );
		}
	}
	
	/**
	 * Any exception during the load, including one from a missing resource, is logged with the
	 * path and not rethrown.
	 */
	protected void _initProperties(LinkedProperties props, String nomeFile) {
		String path = getPropertiesPackage() + "/" + nomeFile;
		try {
			props.load(getClass().getResourceAsStream(path));
		} catch (Exception e) {
			logger.error(e.getMessage() + " nel caricare " + path, e);
		}
	}

	/**
	 * With tipoFornitura "ABC15" this gives "/ABC/m2015".
	 */
	protected String getPropertiesPackage(){
		
		return   "/" + getCodiceModello() + "/m" + getAnno() ;
	}
	
	public String  getCodiceModello(){
		return getTipoFornitura().substring(0, 3);
	}
	/**
	 * The characters after the first three are read as a year offset: "ABC15" gives 15 + 2000 =
	 * "2015", and a non-numeric suffix leaves 0 and yields "2000". A tipoFornitura shorter than
	 * three characters makes substring throw.
	 */
	public String  getAnno(){
		String anno = getTipoFornitura().substring(3);
		
		int annoInt = 0;
		try{
			annoInt = Integer.parseInt(anno);
		}catch (Exception e) {
			//Exception ignored
		}
		annoInt= annoInt + 2000;
		return String.valueOf(annoInt);
	}

	@Override
	public LinkedProperties getProperties(String key){
		return getPropertiesQuadro().get(key);
	}
	
	public LinkedProperties getRecordA_properties(){
		return getPropertiesQuadro().get(RECORD_A);
	}
	
	public LinkedProperties getRecordB_properties(){
		return getPropertiesQuadro().get(RECORD_B);
	}
	
	
	public String getCodiceFiscaleFornitore() {
		
		return "A005";
	}
		
	// Serve per la sostituzione della parte di xml corrispondente all'XmlObject Dichiarazo
	//  es <%DICHIARAZIONE%></>
	public abstract String getXml_fragment_replacement();
	
	public abstract HashMap<String, String>  initNameSpaces() ;

	@Override
	public String getModelloNameSpace(){
		return getSchemaComponents().getTargetPrefix();
	}
	
	
	public abstract XmlObject newDocumento() ;
	public abstract XmlObject getFornitura() ;
	public abstract GenericCreator newCreatorXML() throws Exception;
	public abstract TelemCreator newCreatorMAP() throws Exception;
	
	public abstract SchemaComponents newSchemaComponents();
	
	/**
	 * Created once and reused. If the factory throws, the field stays null and the next call tries
	 * again; getCreatorMAP works the same way.
	 */
	public GenericCreator getCreatorXML() throws Exception{
		
		if (this.creatorXML == null ){
			this.creatorXML= newCreatorXML();
		}
		return this.creatorXML;
	}
	
	public  TelemCreator getCreatorMAP() throws Exception{
		
		if (this.creatorMAP == null ){
			this.creatorMAP= newCreatorMAP();
		}
		return this.creatorMAP;
	}
	
	
	
	
	@Override
	public SchemaComponents getSchemaComponents() {
		if (schemaComponents==null ){
			schemaComponents = newSchemaComponents();
		}
		return schemaComponents;
	}
	@Override
	public  void setSchemaComponents(SchemaComponents schemaComponents) {
		this.schemaComponents = schemaComponents;
	}
	
	public String getTipoFornitura() {
		return this.tipoFornitura;
	}

	public void setTipoFornitura(String tipoFornitura) {
		this.tipoFornitura = tipoFornitura;
	}
	public HashMap<String, String> getNameSpaces() {
		return nameSpaces;
	}
	public void setNameSpaces(HashMap<String, String> hashMap) {
		this.nameSpaces = hashMap;
	}



	/**
	 * With the base getQuadriAnagrafici the rebuilt map holds at least the two record entries, so
	 * later calls return it unchanged.
	 */
	public LinkedHashMap<String, LinkedProperties> getPropertiesQuadro() {
		if(this.propertiesQuadro==null || this.propertiesQuadro.size()==0){
			this.propertiesQuadro= new LinkedHashMap<String, LinkedProperties>();
			this.initLinkedPropertiesAnagrafici();
			this.initLinkedPropertiesContabili();
		}
		return propertiesQuadro;
	}


	/**
	 * Returns the first prefix bound to namespaceURI that differs from providedPrefix, or
	 * providedPrefix when none differs. For example, bound prefixes "a","b" with providedPrefix
	 * "a" give "b". A null providedPrefix yields the first bound prefix.
	 */
	@Override
	public String getNameSpacePrefixAlt(String namespaceURI, String providedPrefix) {
		Iterator<?> prefixes = this.getSchemaComponents().getNamespaceContext().getPrefixes(namespaceURI);
		
		while(prefixes.hasNext()){
			String p = prefixes.next().toString();
			if(providedPrefix!=null && p.equals(providedPrefix)){
				continue;
			}else{
				return p;
			}
		}
		return providedPrefix;

	}

	
	
}
