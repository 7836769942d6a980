/*
 * Bundles what the engines need for one identifier: the Configuration, the loaded root class, and
 * dictionaries for mappings, special elements and factories. The root class is resolved in the
 * constructor, so a wrong root.element fails at once with 500. The dictionaries are read from
 * their files only on first use and then kept in fields.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.HashMap;
import java.util.Map;

public class TProperties {
	
	private String identifier;
	private Configuration configuration = null;
	private Class rootElement = null;
	private XmlSpecialDictionary dictionary = null;
	private Map<String,ObjectFactoryInterface> factoryDictionary = new HashMap<String,ObjectFactoryInterface>();
	private XmlMapperDictionary fields = null;
	private XmlDictionary xmlDictionary = null;
	
	public TProperties(String identifier) throws CommandFailure {
		this.identifier = identifier;
		configuration = new Configuration(identifier);
		try {
			rootElement = Class.forName(configuration.getRootElement());
		} catch (ClassNotFoundException e) {
			throw new CommandFailure(500, "Non e' stata trovata la classe ".concat(configuration.getRootElement()));
		}
	}
	
	/**
	 * The mapping file is loaded on the first call; XmlMapperDictionary builds the lookup key from
	 * the id and the field.
	 */
	public XmlMapper get (String xmlId, String xmlField) throws CommandFailure {
		if (fields==null)
			fields = new XmlMapperDictionary(configuration.getXmlMappingPath());
		return fields.get(fields.getKey(xmlId, xmlField));
	} 
	
	public String getIdentifier () {
		return identifier;
	}
	
	public Class getRootElement () {
		return rootElement;
	}
	
	/**
	 * Example: root.element "a.b.Root" gives "a.b", the package from which the JAXB context is
	 * built.
	 */
	public String getProxyPackage() {
		String rootElement = getConfiguration().getRootElement();
		return rootElement.substring(0, rootElement.lastIndexOf("."));
	}
	
	public Configuration getConfiguration () {
		return configuration;
	}
	
	/**
	 * A factory is created from the special dictionary on first request and cached by key. A key
	 * found in neither map gives null.
	 */
	public ObjectFactoryInterface getFactory(String key) throws CommandFailure {
		if (factoryDictionary.containsKey(key))
			return factoryDictionary.get(key);
		else if (getXmlSpecialDictionary().containsKey(key)) {
			ObjectFactoryInterface factory = InstantiationFactory.getFactory(key, getXmlSpecialDictionary().get(key));
			factoryDictionary.put(key, factory);
			return factory;
		} else
			return null;
	}
	
	public Map<String,String> getXmlSpecialDictionary() throws CommandFailure {
		if (dictionary==null)
			dictionary = new XmlSpecialDictionary(configuration.getXmlSpecialPath());
		return dictionary;
	}
	
	public Map<String,XmlObject> getXmlDictionary() throws CommandFailure {
		if (xmlDictionary==null)
			xmlDictionary = new XmlDictionary(configuration.getXmlDictionary());
		return xmlDictionary;
	}

}
