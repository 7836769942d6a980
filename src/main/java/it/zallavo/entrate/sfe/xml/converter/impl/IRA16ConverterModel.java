/*
 * Defines an IRAP declaration model for XML conversion: the ordered quadro codes, the
 * single-module quadro, the XML node names, the namespace prefixes, and factories for XmlBeans
 * objects, creators, converters and schema components. Each creator and converter is built with
 * this model and can read these definitions back from it. The inherited nameSpaces field is the
 * only state held here, and initNameSpaces fills it the first time it is called.
 * getModelloNameSpace relies on the inherited getSchemaComponents, and getXml_fragment_replacement
 * builds its result from that prefix.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.converter.toxml.impl.ira.IRA16XmlConverter;
import it.zallavo.entrate.sfe.xml2016.SchemaComponentsIRA;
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

/**
 * Modello contenente la definizione del modello IRA XML
 *
 */

public class IRA16ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition {

	public IRA16ConverterModel(String tipoFornitura) {
		super(tipoFornitura);
	}

	@Override
	public Map<String, QuadroMappings> getQuadri() {
		// Built as a LinkedHashMap so callers iterating the quadri see them in the declared order
		// IQ, IC, IR, IS, IP, IK, IE.
		LinkedHashMap<String, QuadroMappings> quadriFilesMap = new LinkedHashMap<>();
		// If any step throws, the stack trace is printed and the map filled so far is returned by
		// the final return, so this method never returns null.
		try {
			String[] quadriCodes = new String[] {
					"IQ",
					"IC",
					"IR",
					"IS",
					"IP",
					"IK",
					"IE"
					};

			for(int i=0;i<quadriCodes.length;i++) {

				// Each QuadroMappings is keyed by its own code, e.g. "IQ" maps to new
				// QuadroMappings("IQ"); a repeated code would replace the earlier entry.
				quadriFilesMap.put(quadriCodes[i], new QuadroMappings(quadriCodes[i]));
			}

			return quadriFilesMap;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return quadriFilesMap;
	}

	@Override
	public String[] getQuadriMonomodulo() {
		// Only IC is listed, so the other six codes from getQuadri are not single-module here.
		return new String[] {"IC"};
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
		// The prefix comes from the schema components' target prefix, so a prefix of "ir" would
		// give "ir:DichiarazioneIRAP".
		return getModelloNameSpace()+":DichiarazioneIRAP";
	}

	@Override
	public HashMap<String,String> initNameSpaces() {
		// Namespaces are built once and cached in the inherited field; later calls return the same
		// map.
		if(nameSpaces==null) {
			nameSpaces = new HashMap<>();
			// Keys are the prefixes and values the namespace URIs they stand for.
			nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common");
			nameSpaces.put("ir", "urn:www.telrelio.gov.it:specificheTecniche:sco:ira");
			nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common");
			nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
		}
		return nameSpaces;
	}

	@Override
	public String getModelloNameSpace() {
		// The result depends entirely on the SchemaComponents instance returned by the inherited
		// getSchemaComponents.
		return getSchemaComponents().getTargetPrefix();
	}


	@Override
	public XmlObject newDocumento() {
		// Each call returns a new, empty declaration that is not yet attached to any Fornitura.
		return DichiarazioneIRAPType.Factory.newInstance();
	}

	@Override
	public XmlObject getFornitura() {
		// The Fornitura element is returned rather than the document, with an empty Intestazione
		// already added for the caller to fill.
		FornituraDocument fd = FornituraDocument.Factory.newInstance();
		// The Fornitura element is added to a fresh document, so separate calls never share a
		// document.
		FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();
		fornitura.addNewIntestazione();
		return fornitura;
	}


	@Override
	public GenericCreator newCreatorXML() throws Exception {
		// A new creator is made on each call with this model, from which it can read node names
		// and namespaces.
		return new DichiarazioneCreator(this);
	}

	@Override
	public TelemCreator newCreatorMAP() throws Exception {
		return new DichiarazioneTelemCreator(this);
	}

	@Override
	public SchemaComponents newSchemaComponents() {
		return new SchemaComponentsIRA();
	}

	@Override
	public GenericConverter getConverterMAP() {
		// Like the XML converter below, a new instance is built on each call and bound to this
		// model.
		return new TelemConverter(this);
	}

	@Override
	public GenericConverterXML getConverterXML() {
		return new IRA16XmlConverter(this);
	}

	@Override
	public int getRecordBLength() {
		// Fixed length of a B record for this model; the value is used as is.
		return 155;
	}

}
