package it.zallavo.entrate.sfe.xml.iconverter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.talvalix.xml.iconverter.IConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import java.util.HashMap;

/** 
* An implementation of <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.IConverterFactory.html" target="contenuto">IConverterFactory</a></code> interface.
* This implementation provide Converter structures to convert internal <b>XML</b> representation to <i>Telem VO</i>.
* This implementation maintains a Map synchronized similar to a <i>Singleton</i> through <u>tipoFornitura</u> 
* that is used as key to search the correct instance of the object.
*/
public class ConverterFactoryImpl implements IConverterFactory{

	/** 
  	 * The reference map between tipoFornitura and Converter 
 	 */
	private HashMap<String, ModelloConverterDefinition> converterDefinitions=new HashMap<String,ModelloConverterDefinition>();

	/** 
  	 * Singleton impl
 	 */
	private static ConverterFactoryImpl impl;
	
	private ConverterFactoryImpl(){}
	
	/**
	 * Lazy creation is not synchronized, so two threads calling this at once can each build a
	 * separate factory with its own map.
	 */
	public static ConverterFactoryImpl getImpl(){
		if(impl==null){
			impl = new ConverterFactoryImpl();
		}
		return impl;
	}
	
	
	/**
	 * Return a new {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractConverter} given tipoFornitura class string specified.<br>
	 * Used for the current schema.<br>
	 * 
	 * @param tipoFornitura string specify tipo fornitura for internal custom schema
	 * @return the {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractConverter} used to read data as map for convert data xml to Telem
	 * @throws Exception
	 */
	public GenericConverter getInstanceToMAP(String tipoFornitura) throws Exception{
		return getInstanceToMAP(tipoFornitura, null);
	}
	
	
	/**
	 * Return a new {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractConverter} given tipoFornitura class string specified.<br>
	 * It will use schemaComponents to properly generate internal Map.<br>
	 * Use schemaComponents if versione schema is different from the one defined in the tipoFornitura bean configuration.
	 * 
	 * @param tipoFornitura string specify tipo fornitura for internal custom schema
	 * @param schemaComponents schemas loaded
	 * @return the {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractConverter} used to read data as map for convert data xml to Telem
	 * @throws Exception
	 */
	public GenericConverter getInstanceToMAP(String tipoFornitura, SchemaComponents schemaComponents) throws Exception{
		if(tipoFornitura == null) throw new Exception("Tipo fornitura nullo!!!");
		ModelloConverterDefinition def = null;
		
		if(schemaComponents != null){
			// A caller-supplied schema is set on the definition, so the shared cached instance
			// must not be used here; a private copy is loaded instead.
			def = _getConverter(tipoFornitura, false);
			if(schemaComponents != null){
				def.setSchemaComponents(schemaComponents);
			}
			return def.getConverterMAP();
		}else{
			// The private overload also passes false, so every public getter builds a new
			// definition and none populate the cache.
			def = _getConverter(tipoFornitura);
			return def.getConverterMAP();
		}
	}
	
	
	/**
	 * Return a new {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractConverter} given tipoFornitura class string specified.<br>
	 * Used for the current schema.<br>
	 * @param tipoFornitura
	 * @return the {@link it.zallavo.entrate.sco.xmlconverter.converter.AbstractXMLConverter} used to read data as map for convert data xml to Telem
	 * @throws Exception
	 */
	public GenericConverterXML getInstanceToXML(String tipoFornitura) throws Exception{
		if(tipoFornitura == null) throw new Exception("Tipo fornitura nullo!!!");
		return _getConverter(tipoFornitura).getConverterXML();
	}
	
	
	public ModelloConverterDefinition getConverterDefinition(String tipoFornitura) throws Exception{
		if(tipoFornitura == null) throw new Exception("Tipo fornitura nullo!!!");
		return _getConverter(tipoFornitura);
	}
	
	/**
	 * The system maintain a reference container of converter to speed up the data processing.
	 * This container is based on tipoFornitura as key for the map of converters.<br>
	 * If the structure is not present the new structure represented by the ModelloConverterDefinition bean is loaded.<br>
	 * If the tipoFornitura is in the map, the reference is returned.
	 * 
	 * @param tipoFornitura the tipo fornitura based of the model that defined internal structure to convert xml to telem
	 * @param addToSingleton whether the cached instance is used and a newly loaded one is stored in the map
	 * @return the ModelloConverterDefinition that encapsulates entire converter to manage the tipofornitura internal structure
	 */
	public synchronized ModelloConverterDefinition _getConverter(String tipoFornitura, boolean addToSingleton) throws Exception {
			// Lookup uses the upper-cased key but the put below stores the key as passed, so a
			// mixed-case tipoFornitura is never found again and is reloaded each call.
			ModelloConverterDefinition c=converterDefinitions.get(tipoFornitura.toUpperCase());
			// With addToSingleton false the map is bypassed entirely: a fresh definition is built
			// on every call even if one is cached.
			if(c==null || !addToSingleton){
				String converterPckg=AbstractConverterModel.class.getPackage().getName()+".";
				String converterName=getAlias(tipoFornitura);
				// The class name is derived from the alias, e.g. "730" becomes "M730" and resolves
				// to AbstractConverterModel's package plus "M730ConverterModel".
				converterName=converterPckg+converterName+"ConverterModel";
				try{
					@SuppressWarnings("unchecked")
					Class<ModelloConverterDefinition> converterClass=(Class<ModelloConverterDefinition>) Class.forName(converterName);
					// The model class must expose a public constructor taking the tipoFornitura
					// String; any reflection failure is reported as "no converter defined".
					c=converterClass.getConstructor(String.class).newInstance(tipoFornitura);
				}catch(Exception e){
					throw new Exception("nessun converter definito per il tipo fornitura :"+tipoFornitura);
				}
				if(addToSingleton){
					converterDefinitions.put(tipoFornitura,c);
				}
				
			}
			return c;
	}
	
	private synchronized ModelloConverterDefinition _getConverter(String tipoFornitura) throws Exception {
		return _getConverter(tipoFornitura, false);
	}
	
	private String getAlias(String tipoFornitura){
		boolean externalSchema=false;
		try{
			// Only strings longer than three characters whose first three characters parse as a
			// non-negative integer get the "M" prefix, e.g. "123X" becomes "M123X"; "123" alone
			// does not.
			if (tipoFornitura !=null && tipoFornitura.length() >3){
				externalSchema= Integer.parseInt(tipoFornitura.substring(0,3))>-1;
			}
		}catch(Exception e){
			externalSchema=false;
		}
		if(externalSchema){
			tipoFornitura="M"+tipoFornitura;
		}
		return tipoFornitura.toUpperCase();
	}

	public void reset(String tipoFornitura) {
		if(converterDefinitions != null){
			// Storing null keeps the key present; the next cached lookup sees null and reloads.
			converterDefinitions.put(tipoFornitura, null);
			System.gc();
		}

	}
}
