/*
 * Loads a properties resource named from a configuration path plus a fixed or quadro-specific file
 * name, wraps an XML fragment in an XPath reader using ScoNamespaceContex, and hands both to a
 * builder that produces a sorted map. Frontespizio and RecordA use fixed builders, while the
 * quadro builder comes from the subclass through getQuadroTelemBuilder. Every public method
 * catches any exception, prints its stack trace and still returns its map.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2012.totelem.FrontespizioTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.impl.irap2013.totelem.RecordATelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

import java.util.Map;
import java.util.TreeMap;

public abstract class BdrConverter {
	
	public Map<String, String> getFrontespizioMap(String confPath, String frontespizioXml) {
		Map<String, String> frontespizio = new TreeMap<String, String>();
		try {
			LinkedProperties propertiesFrontespizio = new LinkedProperties();
			// The resource name is plain concatenation, so confPath needs its trailing slash, e.g.
			// "/IRA/conf/" gives "/IRA/conf/Frontespizio.properties", read from the classpath
			// root.
			propertiesFrontespizio.load(getClass().getResourceAsStream(confPath + "Frontespizio"+".properties"));
			XMLReader reader = XpathReaderFactory.getXMLReader(frontespizioXml, new ScoNamespaceContex());
			FrontespizioTelemBuilder builder = new FrontespizioTelemBuilder(reader, propertiesFrontespizio);
			builder.fill(frontespizio);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return frontespizio;
	}
	
	
	public Map<String, String> getQuadroMap(String idQuadro, String confPath, String quadroXml) {
		Map<String, String> quadro = new TreeMap<String, String>();
		try {
			LinkedProperties propertiesQuadro = new LinkedProperties();
			// The file name embeds the quadro id, e.g. "IQ" gives "QuadroIQ.properties".
			propertiesQuadro.load(getClass().getResourceAsStream(confPath + "Quadro" + idQuadro + ".properties"));
			XMLReader reader = XpathReaderFactory.getXMLReader(quadroXml, new ScoNamespaceContex());
			// If the subclass returns null here, the fill call throws and the catch yields an
			// empty map.
			DatiContabiliFiller filler = getQuadroTelemBuilder(idQuadro, reader, propertiesQuadro);
			filler.fill(quadro);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quadro;
	}
	
	public Map<String,String> getIntestazioneMap(String confPath, String intestazioneXml) {
		Map<String, String> intestazione = new TreeMap<String, String>();
		try {
			LinkedProperties propertiesFrontespizio = new LinkedProperties();
			propertiesFrontespizio.load(getClass().getResourceAsStream(confPath + "RecordA"+".properties"));
			XMLReader reader = XpathReaderFactory.getXMLReader(intestazioneXml, new ScoNamespaceContex());
			RecordATelemBuilder builder = new RecordATelemBuilder(reader, propertiesFrontespizio);
			// The builder's map replaces the pre-made one only on success, so a failure returns
			// the empty TreeMap.
			intestazione = builder.composeRecordA();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intestazione;
	}
	
	protected abstract DatiContabiliFiller getQuadroTelemBuilder(String idQuadro, XMLReader reader,
			LinkedProperties propertiesQuadro) throws Exception;
}
