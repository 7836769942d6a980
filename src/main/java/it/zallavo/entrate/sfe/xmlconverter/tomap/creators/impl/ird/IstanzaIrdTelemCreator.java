/*
 * Supplies the builders for the IRD request. Unlike the IRAP creator, it reads the frontespizio
 * with a RecordBTelemBuilder. Its frontespizio path is the declaration node itself rather than a
 * child of it. The header record still uses RecordATelemBuilder on the inherited intestazione
 * path.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.ird;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordATelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.RecordBTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

/**
 * IstanzaIrdTelemCreator
 */
public class IstanzaIrdTelemCreator extends DichiarazioneTelemCreator {

	
	/**
	 * 
	 * Costruttore
	 * 
	 * @param converters
	 * @throws Exception
	 */
	public IstanzaIrdTelemCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	@Override
	public DatiContabiliFiller getFrontespizioBuilder(XMLReader reader) throws Exception {
		// The path passed here comes from the override below, so this builder works on the whole
		// declaration node.
		return new RecordBTelemBuilder(reader, converter, "Frontespizio", getFullNodeFrontespizio());
	}

	@Override
	public DatiContabiliFiller getRecordABuilder(XMLReader reader) throws Exception {
		return new RecordATelemBuilder(reader, converter, "RecordA", getFullNodeIntestazione());
	}

	/**
	 * Il frontespizio coincide con il nodo della dichiarazione
	 * @return percorso del nodo
	 */
	@Override
	protected String getFullNodeFrontespizio() {
		String ns =  converter.getModelloNameSpace();
		String dich =  converter.getNodeNameDichiarazione();
		// Builds an absolute path with a single step. For example, namespace "sped" and
		// declaration "Dichiarazione" give "/sped:Dichiarazione".
		return new StringBuilder("/")
				.append(ns)
				.append(":")
				.append(dich).toString();
	}


}
