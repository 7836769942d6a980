/*
 * Builds a sorted map for one declaration by running fillers over a shared XMLReader. The
 * frontespizio filler runs first, then one quadro filler for each entry of the converter
 * definition's quadri. Every filler writes into the same TreeMap, which is seeded with the
 * identificativo under UID. Node paths are assembled from the definition's namespace prefix and
 * node names. They are absolute for frontespizio and documento, match anywhere for intestazione,
 * and are relative for dati contabili.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.FrontespizioTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.QuadroTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

public class DichiarazioneTelemCreator implements TelemCreator {

	protected ModelloConverterDefinition converter;
	protected List<DatiContabiliFiller> builders=new ArrayList<DatiContabiliFiller>();
	
	
	public DichiarazioneTelemCreator(final ModelloConverterDefinition converters) throws Exception {
		converter=converters;
	}
	

	/**
	 * Creates one QuadroTelemBuilder per quadri key, in that map's iteration order. Each builder
	 * is pointed at the dati contabili path and at the mapping's XML node and quadro id.
	 */
	public List<DatiContabiliFiller> initContabiliBuilders(final XMLReader reader) throws Exception {
		final List<DatiContabiliFiller> builders=new ArrayList<DatiContabiliFiller>();
		
		for (Iterator<String> iterator = converter.getQuadri().keySet().iterator(); iterator.hasNext();) {
			final String propertiesID = iterator.next();
			final QuadroMappings mappings=converter.getQuadroMappings(propertiesID);
			final String quadroNode = mappings.getNodoXml();
			QuadroTelemBuilder builder= new QuadroTelemBuilder(getFullNodeDatiContabili(),reader,converter,propertiesID,quadroNode,mappings.getQuadroID());
			builders.add(builder);
		}
		
		return builders;
	}

	public List<DatiContabiliFiller> initContabiliBuilders(final XMLReader reader, final String startWithFilterID) throws Exception {
		final List<DatiContabiliFiller> builders=new ArrayList<DatiContabiliFiller>();
		
		for (Iterator<String> iterator = converter.getQuadri().keySet().iterator(); iterator.hasNext();) {
			final String propertiesID = iterator.next();
			// Keys without # are always kept; keys with # are kept only when they start with the
			// filter. For example, filter A keeps RN and A#1 but skips B#1.
			if (propertiesID.indexOf("#")>-1 && ! propertiesID.startsWith(startWithFilterID)) continue;
			final QuadroMappings mappings=converter.getQuadroMappings(propertiesID);
			final String quadroNode = mappings.getNodoXml();
			QuadroTelemBuilder builder= new QuadroTelemBuilder(getFullNodeDatiContabili(),reader,converter,propertiesID,quadroNode,mappings.getQuadroID());
			builders.add(builder);
		}
		
		return builders;
	}	
	
	@Override
	public Map<String,String> composeDichiarazione(final String dichiarazione, final String identificativo, final NamespaceContext namespace) throws Exception {
		Map<String,String> dichiarazioneMAP=null;
		XMLReader reader=null;
		// TreeMap keeps the output keys sorted whatever order the fillers write in.
		dichiarazioneMAP=new TreeMap<String,String> ();
	
		// The reader is built before the identificativo check, so malformed XML fails before a
		// missing id is reported.
		reader = XpathReaderFactory.getXMLReader(dichiarazione,namespace);	
		
		
		// A null, empty or blank identificativo stops the conversion.
		if (identificativo==null || identificativo.trim().length()==0) throw new Exception("Identificativo non trovato per la dichiarazione");
		
		dichiarazioneMAP.put("UID", identificativo);
	
		
		// The frontespizio is filled before the quadri, so its entries are already in the map when
		// they run.
		DatiContabiliFiller fronteBulder = getFrontespizioBuilder(reader);
		fronteBulder.fill(dichiarazioneMAP);
		
		fronteBulder=null;
		
		List<DatiContabiliFiller> builders=initContabiliBuilders(reader);
			
		for (Iterator<DatiContabiliFiller> iterator = builders.iterator(); iterator.hasNext();) {

			final  DatiContabiliFiller type = iterator.next();
			type.fill(dichiarazioneMAP);

		}	
	
		builders = null;
		// Called only after every filler has run, because all of them read through this same
		// reader.
		reader.removeNodes();
		reader=null;
		return dichiarazioneMAP;
	}
	
	@Override
	public Map<String,String> composeDichiarazione(final Node dichiarazione, final NamespaceContext namespace) throws Exception {
		Map<String,String> dichiarazioneMAP=null;
		XMLReader reader=null;
		dichiarazioneMAP=new TreeMap<String,String> ();
	
		// The node is serialized and reparsed so the reader works with the given namespace
		// context. The identificativo here comes from the node's attribute instead of a parameter.
		reader = XpathReaderFactory.getXMLReader(XpathReaderFactory.toXMLString(dichiarazione),namespace);	
		
		String id = XMLReader.getAttributeValue(dichiarazione, "identificativo");
		if (id==null || id.trim().length()==0) throw new Exception("Identificativo non trovato per la dichiarazione");
		
		dichiarazioneMAP.put("UID", id);
	
		DatiContabiliFiller fronteBulder = getFrontespizioBuilder(reader);
		fronteBulder.fill(dichiarazioneMAP);
		
		fronteBulder=null;
		
		final List<DatiContabiliFiller> builders=initContabiliBuilders(reader);
			
		for (Iterator<DatiContabiliFiller> iterator = builders.iterator(); iterator.hasNext();) {

			final  DatiContabiliFiller type = iterator.next();
			type.fill(dichiarazioneMAP);

		}	
	
		reader.removeNodes();
		reader=null;
		return dichiarazioneMAP;
	}
		
	@Override
	public DatiContabiliFiller getFrontespizioBuilder(final XMLReader reader)  throws Exception {
		return new FrontespizioTelemBuilder(reader,converter,"Frontespizio",getFullNodeFrontespizio());
	}

	@Override
	public DatiContabiliFiller getRecordABuilder(final XMLReader reader) throws Exception {
		// Record A uses the intestazione path, which matches that node anywhere in the document.
		return new RecordATelemBuilder(reader,converter,"RecordA",getFullNodeIntestazione());
	}
	
	/**
	 * For example, prefix m with nodes Dichiarazione and DatiContabili gives
	 * m:Dichiarazione/m:DatiContabili, with no leading slash; a null prefix becomes the text null.
	 */
	protected String getFullNodeDatiContabili() {	
		String prefix=converter.getModelloNameSpace();
		return new StringBuilder(String.valueOf(prefix)).append(":").append(converter.getNodeNameDichiarazione()).append("/").append(prefix).append(":").append(converter.getNodeNameDatiContabili()).toString();
	}
	
	/**
	 * For example, /m:Dichiarazione.
	 */
	protected String getFullNodeDocumento() {	
		String ns = converter.getModelloNameSpace();
		String dich =converter.getNodeNameDichiarazione();
		return new StringBuilder("/").append(ns).append(":").append(dich).toString();
	}
	
	/**
	 * For example, /m:Dichiarazione/m:Frontespizio, absolute from the document root.
	 */
	protected String getFullNodeFrontespizio() {	
		String ns = converter.getModelloNameSpace();
		String dich =converter.getNodeNameDichiarazione();
		String fro = converter.getNodeNameFrontespizio();
		return new StringBuilder("/").append(ns).append(":").append(dich).append("/").append(ns).append(":").append(fro).toString();
	}	
	
	
	/**
	 * For example, //m:Intestazione/, with a trailing slash.
	 */
	protected String getFullNodeIntestazione() {	
		String ns = converter.getModelloNameSpace();
		String intest = converter.getNodeNameIntestazione();
		return new StringBuilder("//").append(ns).append(":").append(intest).append("/").toString();
	}	
}
