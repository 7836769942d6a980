/*
 * Finds the converter definition for a supply type by building a class name from the type and
 * instantiating it by reflection, then hands out its map or XML converter. Each public lookup
 * rejects a null type and then goes through _getConverter, which, as called here, builds a fresh
 * definition every time. The single shared instance from getImpl also holds a map of definitions
 * keyed by type, which reset clears per type.
 */
package it.zallavo.entrate.sfe.xml.iconverter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.talvalix.xml.iconverter.IConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import java.util.HashMap;

/**
 * Factory dei converter
 * 
 */
public class ConverterFactoryImpl implements IConverterFactory {

	/**
	 * Cache of definitions by supply type; it is filled only when _getConverter runs with
	 * addToSingleton true.
	 */
	private HashMap<String, ModelloConverterDefinition> converterDefinitions = null;

    private static ConverterFactoryImpl impl;
    
	private ConverterFactoryImpl() {
		converterDefinitions = new HashMap<String, ModelloConverterDefinition>();
	}

	/**
	 * @return the impl
	 */
	public static ConverterFactoryImpl getImpl() {
	    if (impl == null) {
	        impl = new ConverterFactoryImpl();
	    }
		return impl;
	}

	@Override
	public GenericConverter getInstanceToMAP(String tipoFornitura) throws Exception {
		return getInstanceToMAP(tipoFornitura, null);
	}

	@Override
	public GenericConverter getInstanceToMAP(String tipoFornitura, SchemaComponents schemaComponents) throws Exception  {
	    if (tipoFornitura == null) 
            throw new Exception("Tipo fornitura nullo!!!");
		// Given schema components are set on the freshly built definition before its map converter
		// is fetched, so they affect only that instance.
		if (schemaComponents != null){
			ModelloConverterDefinition def = _getConverter(tipoFornitura, false);
			if (schemaComponents != null) {
				def.setSchemaComponents(schemaComponents);
			}
			return def.getConverterMAP();
		}else{
			ModelloConverterDefinition def = _getConverter(tipoFornitura);
			return def.getConverterMAP();
		}
	}

	@Override
	public GenericConverterXML getInstanceToXML(String tipoFornitura) throws Exception {
        if (tipoFornitura == null) 
            throw new Exception("Tipo fornitura nullo!!!");
		return _getConverter(tipoFornitura).getConverterXML();
	}

	@Override
	public ModelloConverterDefinition getConverterDefinition(String tipoFornitura) throws Exception {
        if (tipoFornitura == null) 
            throw new Exception("Tipo fornitura nullo!!!");
		return _getConverter(tipoFornitura);
	}
	
	/**
	 * The class name is the package of AbstractConverterModel, then the alias, then
	 * ConverterModel: IRA16 gives <package>.IRA16ConverterModel, built through its String
	 * constructor with the type as passed. With addToSingleton false a new instance is always
	 * built; with true the entry under the upper-cased type is returned, or a new one is built and
	 * stored under the type as passed.
	 */
	public synchronized ModelloConverterDefinition _getConverter(String tipoFornitura, boolean addToSingleton) throws Exception {
		ModelloConverterDefinition c = this.converterDefinitions.get(tipoFornitura.toUpperCase());
		if (c == null || !addToSingleton) {
			String converterPckg = new StringBuilder().append(AbstractConverterModel.class.getPackage().getName()).append(".").toString();
			String converterName = getAlias(tipoFornitura);
			converterName = new StringBuilder().append(converterPckg).append(converterName).append("ConverterModel").toString();
			try {
				@SuppressWarnings("unchecked")
				Class<ModelloConverterDefinition> converterClass = (Class<ModelloConverterDefinition>) Class.forName(converterName);
				c = converterClass.getConstructor(String.class).newInstance(tipoFornitura);
			} catch (Exception e) {
				throw new Exception(new StringBuilder().append("nessun converter definito per il tipo fornitura :").append(tipoFornitura).toString());
			}
			if (addToSingleton) {
				this.converterDefinitions.put(tipoFornitura, c);
			}
		}
		return c;
	}
	
	private synchronized ModelloConverterDefinition _getConverter(String tipoFornitura) throws Exception {
		return _getConverter(tipoFornitura, false);
	}

	/**
	 * Supply types starting with a three-digit number get the "M" prefix, then the result is upper-cased.
	 */
	private String getAlias(String tipoFornitura) {
		boolean numeric = false;
		try {
			// Only strings longer than three characters are checked: 770ABC becomes M770ABC, while
			// 770 alone, or IRA16 whose parse fails and is ignored, are only upper-cased.
			if (tipoFornitura != null && tipoFornitura.length() > 3) {
				numeric = Integer.parseInt(tipoFornitura.substring(0, 3)) > -1;
			}
		} catch (Exception e) {
			;
		}
		if (numeric) {
			tipoFornitura = new StringBuilder().append('M').append(tipoFornitura).toString();
		}
		return tipoFornitura.toUpperCase();
	}

	@Override
	public void reset(String tipoFornitura) {
		if (converterDefinitions != null) {
			// A null value counts as missing for the cached lookup, so the next cached request
			// rebuilds the definition.
			converterDefinitions.put(tipoFornitura, null);
			System.gc();
		}
	}

}
