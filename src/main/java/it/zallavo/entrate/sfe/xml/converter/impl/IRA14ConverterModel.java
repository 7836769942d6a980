/*
 * Supplies the IRA14-specific settings that a generic conversion framework reads through
 * ModelloConverterDefinition. These include the ordered list of quadri, the XML node names, the
 * namespace prefixes and an empty Fornitura template. It also has factory methods that each build
 * a new creator, converter or schema-components object, passing this model as its configuration.
 * The namespace map is built lazily once and then reused, while the target prefix comes from the
 * inherited schema components.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.converter.toxml.impl.ira.IRA14XmlConverter;
import it.zallavo.entrate.sfe.xml2014.SchemaComponentsIRA;
import it.zallavo.entrate.sfe.xmlconverter.tomap.converters.impl.TelemConverter;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import itSpecificheTecnicheScoIra.gov.telrelio.DichiarazioneIRAPType;
import itSpecificheTecnicheScoIra.gov.telrelio.FornituraDocument;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class IRA14ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition {

	public IRA14ConverterModel(String tipoFornitura) {
		super(tipoFornitura);
	}

	@Override
	public Map<String, QuadroMappings> getQuadri() {

		// A LinkedHashMap keeps insertion order, so callers iterating the result see the quadri in
		// stub-array order, IQ first and IE last.
		LinkedHashMap<String,QuadroMappings> quadriFilesMap = new LinkedHashMap<String, QuadroMappings>();
		
		// If a QuadroMappings constructor throws, the error is printed and the map is returned
		// holding only the quadri added before the failure.
		try {		
			String stub[] = {"IQ","IC","IR", "IS", "IP", "IK", "IE"};
			for (int i = 0; i < stub.length; i++) {
				quadriFilesMap.put(stub[i], new QuadroMappings(stub[i]));
			}
			


		} catch (Exception e) {

			e.printStackTrace();
		}

		return quadriFilesMap;
	}

	@Override
	public String[] getQuadriMonomodulo() {

		return new String[]{"IC"};
	}

	@Override
	public String getNodeNameDatiContabili() {

		return "DatiContabili";
	}

	@Override
	public String getNodeNameDichiarazione() {

		return "Dichiarazione";
	}

	@Override
	public String getNodeNameFrontespizio() {

		return "Frontespizio";
	}

	@Override
	public String getNodeNameIntestazione() {

		return "Intestazione";
	}

	@Override
	public String getNodeNameFornitura() {

		return "Fornitura";
	}

	@Override
	public String getCodiceFiscaleFornitore() {

		return "A005";
	}

	@Override
	public String getXml_fragment_replacement() {

		// Built from the schema's target prefix, so a prefix p yields "p:DichiarazioneIRAP".
		return getModelloNameSpace() + ":DichiarazioneIRAP";
	}


	@Override
	public HashMap<String, String> initNameSpaces() {
		// The map is created only on the first call, and later calls return the same instance with
		// these four prefix-to-URI pairs.
		if (nameSpaces == null) {
			nameSpaces = new HashMap<String, String>();
			nameSpaces.put("cm","urn:www.telrelio.gov.it:specificheTecniche:common");
			nameSpaces.put("ir","urn:www.telrelio.gov.it:specificheTecniche:sco:ira");
			nameSpaces.put("sc","urn:www.telrelio.gov.it:specificheTecniche:sco:common");

			nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
		}
		return nameSpaces;
	}



	@Override
	public String getModelloNameSpace() {
		return getSchemaComponents().getTargetPrefix();
	}
	
	public XmlObject newDocumento() {
		return DichiarazioneIRAPType.Factory.newInstance();
	}
	
	@Override
	public XmlObject getFornitura() {
		
		// Returns the inner Fornitura element, not the enclosing document, with an empty
		// Intestazione already added so the header node exists before the fields are filled in.
		FornituraDocument fd = FornituraDocument.Factory.newInstance();
		FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();
		fornitura.addNewIntestazione();
		
		
		
		return fornitura;
		
	}	
	
	/**
	 * Each of these factory methods returns a fresh object bound to this model, so no creator or
	 * converter is shared between callers.
	 */
	public GenericCreator newCreatorXML() throws Exception {
		return new DichiarazioneCreator(this);
	}

	public TelemCreator newCreatorMAP() throws Exception {
		return new DichiarazioneTelemCreator(this);
	}
	
	public SchemaComponents newSchemaComponents() {
		return new SchemaComponentsIRA();
	}
	
	public GenericConverter getConverterMAP() {
		return new TelemConverter(this);
	}
	
	public GenericConverterXML getConverterXML() {
		return new IRA14XmlConverter(this);
	}
	
	public int getRecordBLength(){
		return 155;
	}
}
