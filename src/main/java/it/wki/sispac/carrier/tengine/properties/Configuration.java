/*
 * Loads the properties file for one identifier from the classpath and answers configuration
 * queries over it. The constructor chooses the file path, with a year folder when the identifier
 * ends in four digits. It also requires root.element and parses the namespace list and the
 * root.simple flag. Most getters read a key on demand and return null when it is absent, and the
 * path getters append fixed file names to resource.folder. getXmlMappingPath first tries an
 * external mapping file located relative to where this class was loaded from.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class Configuration {

	private static final Logger _logger = Logger.getLogger(Configuration.class.getName());
	
	private String _identifier = null;
	private Properties _property = null;
	
	/**
	 * Set only by the constructor: true when root.simple equals "true" in any letter case.
	 */
	private boolean rootSimple = false;
	
	/**
	 * Namespaces in the order they are listed in xml.namespace.
	 */
	private List<XmlNamespace> _namespaces = new ArrayList<XmlNamespace>();
	
	/**
	 * Costanti
	 */
	public static final String TOKEN = ";";
	public static final String XSD_DIR = "/xsd/";
	/**
	 * Appended in getXmlMappingPath to the code source directory, or to the directory containing
	 * it when the code source is a file.
	 */
	public static final String MAP_DIR = "/../../../applidir/_utils/tab/";
	
	private static final String DICTIONARY_PATH_EXTENSION = ".properties";
	private static final String DICTIONARY_PATH_PREFIX = "external/mef/";
	public static final String KEY_ROOT_ELEMENT = "root.element";
	public static final String KEY_ROOT_XML = "root.xml";
	public static final String KEY_ROOT_NAMESPACE = "root.namespace";
	public static final String KEY_HEADING_XML = "heading.xml";
	public static final String KEY_DOCUMENT_ELEMENT = "document.element";
	public static final String KEY_DOCUMENT_XML = "document.xml";
	public static final String KEY_DOCUMENT_USE_DEFERRED = "document.usedeferred";
	public static final String KEY_HEADING_ELEMENT = "heading.element";
	public static final String KEY_RESOURCE_FOLDER = "resource.folder";
	public static final String KEY_XML_NAMESPACE = "xml.namespace";
	public static final String KEY_XML_STYLESHEET = "xml.stylesheet";
	public static final String KEY_XML_EXTRAVALIDATION_CLASS = "xml.extravalidationclass";
	public static final String KEY_XSD_ROOTFILE = "xsd.root";
	public static final String KEY_ROOT_SIMPLE = "root.simple";
	public static final String KEY_CUSTOM_SCHEMA_LOCATION = "custom.schema.location";
	public static final String KEY_EXTERNAL_MAPPING_FILE = "external.mapping.file";
	public static final String KEY_ORDERED_FIELDS = "ordered.fields";
	
	public Configuration(String identifier) throws CommandFailure {
		//Estraggo l'anno corretto dall'identificativo
		_identifier = identifier;
		// Example: identifier "abc2021" ends in "2021", giving anno 2021 and the path
		// external/mef/anno2021/abc2021.properties. Identifiers of four characters or fewer, or
		// whose ending does not parse to a positive number, get no year folder.
		int anno = 0;
		if (_identifier.length()>4)
		try {
			anno = Integer.parseInt(_identifier.substring(_identifier.length()-4));
		} catch (NumberFormatException nfe) {}
		String anno_folder = "";
		if (anno>0) anno_folder = "anno" + anno + "/";
		String dictionaryPath = DICTIONARY_PATH_PREFIX + anno_folder + _identifier + DICTIONARY_PATH_EXTENSION;
		_property = new Properties();
		try {
			// The class loader resolves the path from the classpath root, so it carries no leading
			// slash; a missing resource is a 500.
			InputStream stream = Configuration.class.getClassLoader().getResourceAsStream(dictionaryPath);
			if (stream == null)
				throw new CommandFailure(500, "File di properties non trovato: ".concat(dictionaryPath));
			_property.load(stream);
		}
		catch (IOException e) {
			throw new CommandFailure(500, "File di properties non trovato: ".concat(dictionaryPath));
		}
		// root.element is mandatory because TProperties loads the root class from it.
		if (!_property.containsKey(KEY_ROOT_ELEMENT))
			throw new CommandFailure(500, "Il file di properties non contiene la chiave ".concat(KEY_ROOT_ELEMENT));
		
		String namespaces;
		// Example: xml.namespace "a;b" declares prefixes a and b, each with its URI read from the
		// property named by the prefix itself. A prefix without such a property gets a null URI.
		if ((namespaces=_property.getProperty(KEY_XML_NAMESPACE,null))!=null) {
			StringTokenizer tokenizer = new StringTokenizer(namespaces,TOKEN);
			while (tokenizer.hasMoreTokens()) {
				String key = tokenizer.nextToken();
				String uri = _property.getProperty(key);
				XmlNamespace namespace = new XmlNamespace(key,uri);
				_namespaces.add(namespace);
			}
		}
		
		if (_property.containsKey(KEY_ROOT_SIMPLE))
			rootSimple = _property.getProperty(KEY_ROOT_SIMPLE).toLowerCase().equals("true");
	}
	
	public String getIdentifier() {
		return _identifier;
	}
	
	public boolean isRootSimple() {
		return rootSimple;
	}
	
	public String getExtraValidationClass() {
		return _property.getProperty(KEY_XML_EXTRAVALIDATION_CLASS);
	}
	
	public String getStyleSheet() {
		return _property.getProperty(KEY_XML_STYLESHEET);
	}
	
	public String getCustomSchemaLocation() {
		return _property.getProperty(KEY_CUSTOM_SCHEMA_LOCATION);
	}

	public String getResourceFolder() {
		return _property.getProperty(KEY_RESOURCE_FOLDER);
	}
	
	/**
	 * True only when ordered.fields equals "true" ignoring case; absent means false.
	 */
	public boolean isOrderedFields() {
		if (_property.getProperty(KEY_ORDERED_FIELDS) != null 
				&& _property.getProperty(KEY_ORDERED_FIELDS).equalsIgnoreCase("true"))
			return true;
		return false;
	}
	
	public String getRootXml() {
		return _property.getProperty(KEY_ROOT_XML);
	}
	
	public String getRootElement() {
		return _property.getProperty(KEY_ROOT_ELEMENT);
	}
	
	/**
	 * root.namespace names one of the prefixes from xml.namespace. The result is null when the key
	 * is unset or the prefix is not declared there.
	 */
	public XmlNamespace getRootNamespace() {
		String key = _property.getProperty(KEY_ROOT_NAMESPACE);
		for (XmlNamespace namespace : _namespaces) {
			if (namespace.getPrefix().equals(key))
				return namespace;
		}
		return null;
	}

	public String getHeadingXml() {
		return _property.getProperty(KEY_HEADING_XML);
	}
	
	public String getHeadingElement() {
		return _property.getProperty(KEY_HEADING_ELEMENT);
	}
	
	public String getDocumentXml() {
		return _property.getProperty(KEY_DOCUMENT_XML);
	}
	
	public String getDocumentElement() {
		return _property.getProperty(KEY_DOCUMENT_ELEMENT);
	}
	
	public boolean isDocumentElementDeferred() {
		if (_property.getProperty(KEY_DOCUMENT_USE_DEFERRED) != null 
				&& _property.getProperty(KEY_DOCUMENT_USE_DEFERRED).equalsIgnoreCase("TRUE"))
			return true;
		return false;
	}
	
	public String getXmlSpecialPath() {
		return _property.getProperty(KEY_RESOURCE_FOLDER) + "/xmlspecial.properties";
	}
	
	public String getXmlMappingPath() {
		String externalMappingFile;
		// When external.mapping.file is set and non-empty, it is looked up under MAP_DIR next to
		// the code source. Its absolute path is returned only if the file exists; a missing file
		// or any failure falls through to xmlmapping.csv under resource.folder.
		if ((externalMappingFile = _property.getProperty(KEY_EXTERNAL_MAPPING_FILE)) != null) {
			if (!externalMappingFile.isEmpty()) {
				try {
					URI carrierRootURI = new URI(Configuration.class.getProtectionDomain().
							getCodeSource().getLocation().toURI().toString());
					_logger.info("Recupero percorso radice carrier : "
							.concat(carrierRootURI.toString()));
					File carrierRootFile = new File(carrierRootURI);
					File externalMappingFileObj; 
					if (carrierRootFile.isFile()) {
						_logger.info("Rilevata presenza percorso di tipo files");
						externalMappingFileObj = new File(carrierRootFile.getParent() 
								+ MAP_DIR
								+ externalMappingFile);
					}
					else {
						_logger.info("Rilevata presenza percorso di tipo cartella");
						externalMappingFileObj = new File(carrierRootFile.toString() 
								+ MAP_DIR
								+ externalMappingFile);
					}
					_logger.info("Path file esterno di mappatura : " 
							+ externalMappingFileObj.toString());
					if (externalMappingFileObj.exists())		
						return externalMappingFileObj.getAbsolutePath();
				} catch (URISyntaxException e) {
					_logger.info("Errore durante la verifica della presenza "
							+ "del file di mappatura esterno!\n"
							+ e.getMessage());
				} catch (Exception e) {}			
			} 
		}
		return _property.getProperty(KEY_RESOURCE_FOLDER) + "/xmlmapping.csv";
	}
	
	public String getXmlDictionary() {
		return _property.getProperty(KEY_RESOURCE_FOLDER) + "/xmldictionary.csv";
	}
	
	/**
	 * Both document.xml and heading.xml must be configured, since equals is called on their
	 * values.
	 */
	public boolean isSpecialElement(String xmlElement) {
		if (getDocumentXml().equals(xmlElement))
			return true;
		if (getHeadingXml().equals(xmlElement))
			return true;
		return false;
	}
	
	/**
	 * Maps the document or heading element name to its configured class name; any other name fails
	 * with 500.
	 */
	public String getClassName(String xmlElement) throws CommandFailure {
		if (getDocumentXml().equals(xmlElement))
			return getDocumentElement();
		if (getHeadingXml().equals(xmlElement))
			return getHeadingElement();
		throw new CommandFailure(500, "Non e' stato possibile recuperare la classe per l'elemento " + xmlElement);
	}
	
	public List<XmlNamespace> getNamespaces () {
		return _namespaces;
	}
	
	public String getXsdRootFile () {
		return _property.getProperty(KEY_XSD_ROOTFILE);
	}
	
}
