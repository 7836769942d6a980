/*
 * Builds a declaration's XML from flat value maps by handing the work to fillers: a RecordA
 * builder for the header, a Frontespizio builder for the cover record, and one QuadroXmlBuilder
 * per quadro for the accounting data. composeRecordA and composeRecordB build a new filler on each
 * call and fill the given node. composeDichiarazione rebuilds the shared builder list for its
 * node, then fills every quadro from the same value map. The converter supplies the property sets
 * and quadro lists.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.creators.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.FrontespizioXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl.RecordAXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Default creator: RecordA uses the "RecordA" properties and the frontespizio uses the
 * "Frontespizio" properties.
 */
public class DichiarazioneCreator implements GenericCreator {

	protected ModelloConverterDefinition converter;
	/**
	 * Shared across calls, and composeDichiarazione clears and refills it on each call.
	 */
	protected List<DatiContabiliFiller> builders = new ArrayList<DatiContabiliFiller>();
	
	/**
	 * The converter is stored without a check, and every other method reads it.
	 */
	public DichiarazioneCreator(final ModelloConverterDefinition converters) throws Exception {
		converter = converters;
	}
	
	/**
	 * Adds one QuadroXmlBuilder per quadro, in the order of getQuadri, flagged monomodulo when the
	 * id is in getQuadriMonomodulo.
	 */
	public void initContabiliBuilders(final List<DatiContabiliFiller> builders, final XmlObject datiContabiliObject) throws Exception {
		final String[] quadri = converter.getQuadri();
		for (int i=0; i<quadri.length; i++) {
			String quadroID = quadri[i];
			
			// Worked case: with quadri {"Q1","Q2"} and monomoduli {"Q2"}, Q1 gets a multi-module
			// builder and Q2 a mono-module one.
			boolean monomodulo = false;
			final String[] monomoduli = converter.getQuadriMonomodulo();
			for (int j=0; j<monomoduli.length; j++) {
				if (quadroID.equals(monomoduli[j])) { 
					monomodulo = true;
					break;
				} 
			}
			// All builders share the one datiContabili node, so each quadro is added under the
			// same parent.
			QuadroXmlBuilder builder = new QuadroXmlBuilder(datiContabiliObject, converter, quadroID, monomodulo);
			builders.add(builder);
		}
	}
	
	@Override
	public DatiContabiliFiller getRecordABuilder(XmlObject recordA) throws Exception {
		// The property set is fetched and a new builder is made on each call, so no filler state
		// carries over between records.
		final LinkedProperties properties = converter.getProperties("RecordA");
		return new RecordAXmlBuilder(recordA, properties);
	}
	
	@Override
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		final LinkedProperties properties = converter.getProperties("Frontespizio");
		return new FrontespizioXmlBuilder(recordB, properties);
	}
	
	@Override
	public void composeRecordA(final Map<String, String> intestazione, final XmlObject recordA) throws Exception {
		getRecordABuilder(recordA).fill(intestazione);
	}
	
	@Override
	public void composeRecordB(final Map<String, String> m, final XmlObject recordB) throws Exception {
		final DatiContabiliFiller recordBInfo = getRecordBBuilder(recordB);
		recordBInfo.fill(m);
	}
	
	@Override
	public void composeDichiarazione(final Map<String, String> values, final XmlObject datiContabili) throws Exception {
		// Each call replaces the builders with a new set bound to this datiContabili node.
		builders.clear();
		initContabiliBuilders(builders, datiContabili);
		final Iterator<DatiContabiliFiller> iterator = builders.iterator();
		// Builders run in getQuadri order, and an exception from one fill stops the later quadri
		// and reaches the caller.
		while (iterator.hasNext()) {
			DatiContabiliFiller type = iterator.next();
			type.fill(values);
		}
	}
}
