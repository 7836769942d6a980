/*
 * Configures the converter for the IRAP declaration model. It supplies the quadri codes that
 * decide which property files the base class loads, the XML node names, the namespace prefixes,
 * and the XMLBeans types for the declaration and its supply envelope. Its factory methods pass
 * this model to the XML creator, the map creator and both converters, which read these settings
 * back from it.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.converters.impl.TelemConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.ira.IRA13XmlConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRA;

import itSpecificheTecnicheScoIrapV3.gov.telrelio.DichiarazioneIRAPType;
import itSpecificheTecnicheScoIrapV3.gov.telrelio.FornituraDocument;

import java.util.HashMap;

import org.apache.xmlbeans.XmlObject;

/**
 * Model converter
 */
public class IRA13ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition { 
 
	public IRA13ConverterModel(String tipoFornitura) {
		super(tipoFornitura);
	}

	@Override
	public String[] getQuadri() {
		// This order is the order of the quadri entries in the properties map, after the two
		// records. Each code loads "Quadro" plus the code plus ".properties", e.g. "IK" loads
		// "QuadroIK.properties".
		String[] quadri = {"IQ", "IC", "IR", "IS", "IP", "IK", "IE"};
		return quadri;
	}

	@Override
	public String[] getQuadriMonomodulo() {
		String[] quadri = {"IC"};
		return quadri;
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
		return "#B007";
	}
	
	@Override
	public String getXml_fragment_replacement(){
		return "ir:DichiarazioneIRAP";
	}

	@Override
	public HashMap<String, String> initNameSpaces() {
		// The map is built only on the first call and stored in the inherited field, so
		// getNameSpaces returns null until this runs. A map already set through setNameSpaces is
		// returned unchanged.
		if (this.nameSpaces==null){
			this.nameSpaces = new HashMap<String, String>();
			this.nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common:v2");
			this.nameSpaces.put("ir", "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v3");
			this.nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
			this.nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
		}
		return this.nameSpaces;
	}

	@Override
	public String getModelloNameSpace() {
		// Matches the "ir" key registered in initNameSpaces and the prefix used by
		// getXml_fragment_replacement.
		return "ir";
	}


	//XMLBEANS CODE
	@Override
	public XmlObject newDocumento() {
		return DichiarazioneIRAPType.Factory.newInstance();
	}

	@Override
	public XmlObject getFornitura() {
		// Returns the inner Fornitura element, not the enclosing document, and that element
		// already has an empty Intestazione child. Each call builds a new document.
		FornituraDocument fd = FornituraDocument.Factory.newInstance();
		FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();
		fornitura.addNewIntestazione();
		return fornitura;
	}
	
	@Override
	public GenericCreator newCreatorXML() throws Exception {
		return new DichiarazioneCreator(this);
	}

	@Override
	public TelemCreator newCreatorMAP() throws Exception {
		// This is the same class as the imported DichiarazioneTelemCreator, written with its full
		// name.
		return new it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator(this);
	}
	
	@Override
	public SchemaComponents newSchemaComponents() {
		return new SchemaComponentsIRA();
	}
	
	@Override
	public GenericConverter getConverterMAP() {
		// Both converter getters build a new instance on every call, unlike the creators, which
		// the base class caches.
		return new TelemConverter(this);
	}
	
	@Override
	public GenericConverterXML getConverterXML() {
		return new IRA13XmlConverter(this);
	}
}
