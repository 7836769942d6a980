/*
 * Configures the converter for the SCE/SCC document model, which has no quadri, so only the
 * RecordA and Frontespizio properties are loaded. The supply envelope type is chosen on each call
 * from the prefix of the supply type. The creators, schema components and converters are all built
 * from this model, and the map creator is the same class the IRAP model uses.
 */
package it.zallavo.entrate.sco.xmlconverter.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.converters.impl.TelemConverter;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.impl.sce.SCE13XmlConverter;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl.sce.SCE13Creator;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsSCE;

import itSpecificheTecnicheScoSceV2.gov.telrelio.DocumentoSCEType;
import itSpecificheTecnicheScoSceV2.gov.telrelio.FornituraSCCDocument;
import itSpecificheTecnicheScoSceV2.gov.telrelio.FornituraSCEDocument;

import java.util.HashMap;

import org.apache.xmlbeans.XmlObject;

/**
 * Model converter
 */
public class SCC13ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition { 
	
	public SCC13ConverterModel(String tipoFornitura) {
		super(tipoFornitura);
	}

	@Override
	public String[] getQuadri() {
		// With no codes, initLinkedPropertiesContabili adds nothing, so the properties map holds
		// only the two record entries.
		String[] quadri = {};
		return quadri;
	}

	@Override
	public String[] getQuadriMonomodulo() {
		String[] quadri = {};
		return quadri;
	}
	
	@Override
	public String getNodeNameDatiContabili() {
		// This model has no accounting data node, so callers receive null here.
		return null;
	}

	@Override
	public String getNodeNameDichiarazione() {
		// The root node is "Documento", matching the "sce:Documento" fragment returned by
		// getXml_fragment_replacement.
		return "Documento";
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
		return "#B002";
	}
	
	@Override
	public String getXml_fragment_replacement(){
		return "sce:Documento";
	}
	
	@Override
	public HashMap<String, String> initNameSpaces() {
		// The map is built only on the first call. Unlike the IRAP model, it registers "sce" and
		// has no "ir" prefix.
		if (this.nameSpaces==null){
			this.nameSpaces = new HashMap<String, String>();
			this.nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common:v2");
			this.nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
			this.nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
			this.nameSpaces.put("sce", "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2");
		}
		return this.nameSpaces;
	}

	@Override
	public String getModelloNameSpace() {
		return "sce";
	}

	//XMLBEANS CODE
	@Override
	public XmlObject newDocumento() {
		return DocumentoSCEType.Factory.newInstance();
	}

	@Override
	public XmlObject getFornitura() {
		// A supply type of "SCC13" produces a FornituraSCC, and any other value, e.g. "SCE13",
		// produces a FornituraSCE. Because getCodiceModello takes the same three characters, the
		// two types also read their property files from different resource folders.
		if (getTipoFornitura().startsWith("SCC")){
			FornituraSCCDocument fd = FornituraSCCDocument.Factory.newInstance();
			FornituraSCCDocument.FornituraSCC fornitura = fd.addNewFornituraSCC();
			// Either branch returns the inner envelope element with an empty Intestazione already
			// added, not the document.
			fornitura.addNewIntestazione();
			return fornitura;
		}else{
			FornituraSCEDocument fd = FornituraSCEDocument.Factory.newInstance();
			FornituraSCEDocument.FornituraSCE fornitura = fd.addNewFornituraSCE();
			fornitura.addNewIntestazione();
			return fornitura;
		}
	}
	
	@Override
	public GenericCreator newCreatorXML() throws Exception {
		return new SCE13Creator(this);
	}

	@Override
	public TelemCreator newCreatorMAP() throws Exception {
		// Only the XML creator is specific to this model.
		return new DichiarazioneTelemCreator(this);
	}
	
	@Override
	public SchemaComponents newSchemaComponents() {
		return new SchemaComponentsSCE();
	}
	
	@Override
	public GenericConverter getConverterMAP() {
		return new TelemConverter(this);
	}
	
	@Override
	public GenericConverterXML getConverterXML() {
		// A new converter is built on every call.
		return new SCE13XmlConverter(this);
	}
}
