/*
 * Copies values from a flat declaration map into a frontespizio XmlObject, driven by the
 * properties selected by propertiesID. fill calls initFrontespizio once, then walks each property.
 * The property key is the XML path to set, and its value names the input entry to read. The target
 * node is found through getParentFix and, when the quadro supports it, the first module.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public abstract class AbstractRecordBXmlBuilder extends AbstractQuadroXmlBuilder {

	/**
	 * Selects both the properties and the quadro mappings from the converter.
	 */
	private String propertiesID; 
		
	public AbstractRecordBXmlBuilder(XmlObject frontespizio, ModelloConverterDefinition converter, String propertiesID) throws Exception {
		super(frontespizio, converter);
		this.propertiesID = propertiesID;
	}

	@Override
	public String getPropertiesID() {
		return this.propertiesID;
	}
	
	/**
	 * Il model deve essere il frontespizio della dichiarazione.
	 * @param input
	 * @param model
	 * @throws Exception
	 */
	public void fill(Map<String, String> input, XmlObject model) throws Exception {
		LinkedProperties properties = converter.getProperties(this.getPropertiesID());
		String key = null;
		String value = null;
		String valueToset = null;
		Enumeration<Object> chiaviQuadro = properties.keys();
		initFrontespizio(model);
		while(chiaviQuadro.hasMoreElements()) {
			// nome elemento xml
			key = (String)chiaviQuadro.nextElement();
			// modello della dichiarazione
			value = properties.getProperty(key).trim();
			
			// Only entries mapped to an input name starting with "#B" are copied; all others are
			// skipped.
			if(value.startsWith("#B") && value.trim().length() > 0) {
				valueToset = input.get(value);
				try {
					if(valueToset != null && valueToset.trim().length() > 0) {
                        // Strips leading zeros: "05" becomes "5", and "007" becomes "7" only for a
                        // NumeroIscrAlboCAF key. A non-numeric value such as "AB" is kept as it
                        // is, and a null value is passed on unchanged.
                        if(valueToset.length() <= 2 || key.contains("NumeroIscrAlboCAF")) {
                            valueToset = Long.parseLong(valueToset)+"";
                        }
                    }
				} catch(NumberFormatException e) {
				}
				
                boolean hasModulo = hasModuloMethod();
                boolean hasPrimoModulo =  hasPrimoModuloMethod();
                boolean hasCustomModulo = this.getQuadroMappings().hasNomeModuloCustom();
                String modulo = PRIMO_MODULO_PROGRESSIVO;
                
                XmlObject root = xmlObjectRoot;
                // Moves to the quadro node unless the root already is that node or the key path
                // already starts with it.
                root = getParentFix(this.getQuadroMappings().getNodoXml(), xmlObjectRoot, key);
                
				// Targets module "00000001". If the quadro has addNewPrimoModulo, that module is
				// used; otherwise a module is created once and reused. A custom module name
				// applies only when neither method exists.
				if(hasModulo || hasPrimoModulo) {
					XmlObject moduloXmlObject = _retrieveModuleToFill(root, modulo, null);
					root = moduloXmlObject;
				} else if(hasCustomModulo) {
					XmlObject moduloXmlObject = _retrieveModuleToFill(root, modulo, this.getQuadroMappings().getNomeModuloCustom());
					root = moduloXmlObject;
				}
				ReflectionUtils.setPropertyRecursive(key, root, valueToset);
			}
		}
	}
	
	/**
	 * Riempi il modello della dichiarazione. Prende il modello
	 * dalla dichiarazione di conversione (properties)
	 * @param input
	 * @throws Exception
	 */
	@Override
	public void fill(Map<String, String> input) throws Exception {
		// Uses the object given to the constructor as the model.
		fill(input, xmlObjectRoot);
	}

	/**
	 * Serve per settare il frontespizio per ottenere il riferimento
	 * determinando il modello
	 * @param model
	 * @throws Exception
	 */
	abstract public  void initFrontespizio(XmlObject model) throws Exception;
	
}
