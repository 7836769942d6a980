/*
 * Configures the base converter for the IRD request model. It lists no sections, so only the two
 * header record files are loaded. It registers the XML namespace prefixes, using "ird" for the
 * model, and supplies the IRD document, creator, schema and converter objects to the base class
 * and its callers. The Fornitura skeleton it builds carries an empty Intestazione ready for
 * filling.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.converters.impl.ird.IRD13TelemConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.ird.IstanzaIrdTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.ird.IRD13XmlConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.ird.IRD13Creator;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRD;

import itSpecificheTecnicheScoIrdV1.gov.telrelio.FornituraDocument;
import itSpecificheTecnicheScoIrdV1.gov.telrelio.IstanzaIRDType;

import java.util.HashMap;

import org.apache.xmlbeans.XmlObject;

public class IRD13ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition{

	public IRD13ConverterModel(String tipoFornitura) {
		super(tipoFornitura);
	}

	/**
	 * An empty array means initLinkedPropertiesContabili adds nothing, so the property map holds
	 * only RecordA and Frontespizio.
	 */
	public String[] getQuadri(){
		String[] quadri = {};
		return quadri;
	}
	public String[] getQuadriMonomodulo(){
		String[] quadri = {};
		return quadri;
	}
	public String getNodeNameDatiContabili() {
		return "";
	}
	public String getNodeNameDichiarazione() {
		return "Istanza";
	}
	public String getNodeNameFrontespizio() {
		return "";
	}
	public String getNodeNameIntestazione() {
		return "Intestazione";
	}
	public String getNodeNameFornitura(){
		return "Fornitura";
	}
	
	
	public String getXml_fragment_replacement(){
		// Yields "ird:Istanza", matching the prefix registered in initNameSpaces and the node name
		// from getNodeNameDichiarazione.
		return this.getModelloNameSpace()+":Istanza";
	}
	@Override
	public HashMap<String, String> initNameSpaces() {
		// Builds the map only while the inherited field is null, so a map set earlier through
		// setNameSpaces is returned unchanged.
		if (this.nameSpaces == null){
			nameSpaces = new HashMap<String, String>();
			nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common:v2");
			nameSpaces.put(this.getModelloNameSpace(), "urn:www.telrelio.gov.it:specificheTecniche:sco:ird:v1");
			nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
			nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
		}
		return this.nameSpaces;
	}
	

	public String getModelloNameSpace(){
		return "ird";
	}
	

	public XmlObject newDocumento() {
		// Each call returns a new, empty IstanzaIRDType.
		return IstanzaIRDType.Factory.newInstance();
	}

	public XmlObject getFornitura() {
		// Returns the Fornitura element inside a new document, not the document itself, already
		// holding an empty Intestazione child.
		FornituraDocument fd = FornituraDocument.Factory.newInstance();
		FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();
		fornitura.addNewIntestazione();
		return fornitura;
	}
	
	public GenericCreator newCreatorXML() throws Exception {
		return new IRD13Creator(this);
	}

	public TelemCreator newCreatorMAP() throws Exception {
		return new IstanzaIrdTelemCreator(this);
	}


	public SchemaComponents newSchemaComponents(){
		return new SchemaComponentsIRD();
	}

	@Override
	public GenericConverter getConverterMAP() {
		// A new converter is made on every call, unlike the creators that the base class caches.
		return new IRD13TelemConverter(this);
	}

	@Override
	public GenericConverterXML getConverterXML() {
		return new IRD13XmlConverter(this);
	}
	

}
