/*
 * Extends the 730 map creator so that quadro entries whose key mentions CredImpEstero are read by
 * a dedicated builder. The parent builders are set up first, then those entries are registered
 * under the same keys with an XPath root resolved from the document node and the model namespace.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sfe.xml.converter.impl.builders.CredImpEsteroTelemBuilder;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.m730.Documento730TelemCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Iterator;
import java.util.Map;

public class Documento730TelemCreator2014 extends Documento730TelemCreator {

	public Documento730TelemCreator2014(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	@Override
	protected void initBuilders(XMLReader reader, Map<String, QuadroMappings> quadriAnagrafici) throws Exception {
		// The parent call must run first, because the entries put below are meant to override any
		// builder it registered under the same key.
		super.initBuilders(reader, quadriAnagrafici);

		Iterator<String> itQuadro = quadriAnagrafici.keySet().iterator();
		while (itQuadro.hasNext()) {
			String propertiesID = itQuadro.next();
			QuadroMappings quadroMappings = quadriAnagrafici.get(propertiesID);

			// This is a substring test, so every key containing CredImpEstero matches, whatever
			// prefix comes before it.
			if (propertiesID.contains("CredImpEstero")) {
				String xPathRoot = quadroMappings.getFullNode(getFullNodeDocumento(), converter.getModelloNameSpace());
				// The builder is given the CredImpEstero node name and only the PL record code.
				CredImpEsteroTelemBuilder builder = new CredImpEsteroTelemBuilder(xPathRoot, reader, converter,propertiesID, "CredImpEstero", new String[] { "PL" });
				// Aggiungo al mapBuilders
				builders.put(propertiesID, builder);
			}
		}

	}
}
