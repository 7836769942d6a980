package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Builder for record B xml type.
 *
 */
public abstract class  AbstractRecordBXmlBuilder extends AbstractQuadroXmlBuilder {


	/**
	 * PropertiesID.
	 */
	private String propertiesID;

	
	
	/**
	 * Constructor.
	 * @param frontespizio frontespizio
	 * @param converter converter
	 * @param propertiesID propertiesID
	 * @throws Exception Exception
	 */
	public AbstractRecordBXmlBuilder(final XmlObject frontespizio,  final ModelloConverterDefinition converter, final String propertiesID) throws Exception {
		super(frontespizio, converter);
		this.propertiesID = propertiesID;
	}

	
	@Override
	public String getPropertiesID() {
		return this.propertiesID;
	}
	
	
	/**
	 * Costruisce una stanza xml indipendentemente da dove è fisicamente contenuta nella dichiarazione.
	 * @param input input map
	 * @param model xml model
	 * @throws Exception Exception
	 */
	public void fill(final Map<String, String> input, final XmlObject model) throws Exception {
		// Each key is a setter path on the model; its value names the input key to read.
		final LinkedProperties properties = converter.getProperties(getPropertiesID());
		String key = null;
		String value = null;
		String valueToset = null;
		// Vengono analizzati tutti i dati propri di questo quadro
		final Enumeration<Object> chiaviQuadro =  properties.keys();

		// Preimposta i requisiti per la stanza specifica
		initFrontespizio(model);

		final ReflectionUtils reflectionUtils =  new ReflectionUtils();
		while (chiaviQuadro.hasMoreElements()) {
			
			key = (String) chiaviQuadro.nextElement();
			
			value = properties.getProperty(key).trim();
			
			// Only values referencing "#B" input keys are copied; every other property is ignored.
			if (value.startsWith("#B") && value.trim().length() > 0) {
				
				// Recupero il valore a partire dalla chiave presente
				// nella properties
				valueToset = input.get(value);
				try {
					
					if (valueToset != null && valueToset.trim().length() > 0) {
						
						// Short values and NumeroIscrAlboCAF are parsed to drop leading zeros,
						// e.g. "007" becomes "7"; values that fail to parse are kept unchanged.
						if (valueToset.length() <=2 ||  key.contains("NumeroIscrAlboCAF")) {
							
							valueToset = "" + Long.parseLong(valueToset);
						}
					}
					
				} catch (NumberFormatException e) {
					// Il valore non numerico resta invariato
					
				}

				final boolean hasModulo = hasModuloMethod();
				final boolean hasPrimoModulo = hasPrimoModuloMethod();
				final boolean hasCustomModulo = getQuadroMappings().hasNomeModuloCustom();
				// Record B always writes into the first module.
				final String modulo = PRIMO_MODULO_PROGRESSIVO;

				// viene ricostruita tutta la alberatura nel caso non esista del
				// primo modulo
				XmlObject root = xmlObjectRoot;
				// The root from getParentFix replaces the model root, so the model passed to fill
				// is used only by initFrontespizio.
				root = getParentFix(getQuadroMappings().getNodoXml(), xmlObjectRoot, key);

				if (hasModulo || hasPrimoModulo) {

					final XmlObject moduloXmlObject = _retrieveModuleToFill(root, modulo, null);
					root = moduloXmlObject;

				} else if (hasCustomModulo) {
					final XmlObject moduloXmlObject = 	_retrieveModuleToFill(root, modulo, getQuadroMappings().getNomeModuloCustom());
					root = moduloXmlObject;
				}

					
				//Reflection, settaggio del dato del metodo
					
					try {
						// A null or empty value is still passed to the setter; any failure is
						// wrapped with the key and value.
						reflectionUtils.setPropertyRecursive(key, root, valueToset);
					} catch (Exception e) {
						throw new Exception("Il valore fornito non \ufffd accettato da schema o non \ufffd valido: " + key + "=" + valueToset, e);
					}
				
				
			}
		}
		
	}

	
	@Override
	public void fill(final Map<String, String> input) throws Exception {
		fill(input,xmlObjectRoot);
	}
	
	
	/**
	 * Inizializzazioni stanza xml.
	 * @param frontespizio xml object
	 * @throws Exception Exception
	 */
	public abstract void initFrontespizio(final XmlObject frontespizio) throws Exception;


}
