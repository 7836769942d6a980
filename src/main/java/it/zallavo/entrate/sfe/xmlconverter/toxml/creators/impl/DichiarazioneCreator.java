/*
 * Turns a flat map of field codes to values into declaration XML, driven by a
 * ModelloConverterDefinition. Record A and record B each get one builder from an overridable
 * factory method, which is then filled. For the accounting part, the builders list is first
 * rebuilt from the converter's quadri, one QuadroXmlBuilder per quadro ID. Each builder is then
 * filled with the same value map, in list order.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.FrontespizioXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.RecordAXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.ReflectionCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class DichiarazioneCreator extends ReflectionCreator {
	
	protected ModelloConverterDefinition converter;
	/**
	 * Rebuilt from scratch by every initContabiliBuilders call, so repeated compositions do not
	 * pile up builders from earlier runs.
	 */
	protected List<DatiContabiliFiller> builders = new ArrayList<DatiContabiliFiller>();

	public DichiarazioneCreator(ModelloConverterDefinition converters) throws Exception {
		this.converter = converters;
	}
	
	
	public void initContabiliBuilders(XmlObject datiContabiliObject) throws Exception {
		builders = new ArrayList<DatiContabiliFiller>();
		
		Iterator<String> iterator = converter.getQuadri().keySet().iterator();
		while (iterator.hasNext()) {
			String propertiesID = iterator.next();
			QuadroMappings mappings = converter.getQuadri().get(propertiesID);
			// Each quadro ID of a mapping gets its own builder. All of them share the mapping's
			// propertiesID and differ only in the monomodulo flag: IDs {X, Y} with only Y listed
			// as monomodulo give two builders, flagged false and true.
			for (int i = 0; i < mappings.getQuadroID().length; i++) {
				String quadroID = mappings.getQuadroID()[i];
				boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
				QuadroXmlBuilder builder = new QuadroXmlBuilder(datiContabiliObject, converter, propertiesID,monomodulo);
				builders.add(builder );
			}
		
		}
	}
	
	/**
	 * Linear scan that stops at the first exact match; an empty list yields false. The list
	 * scanned is the one from the converter, not the first argument.
	 */
	protected boolean isMonomodulo(String[] quadriMonomodulo, String quadroID) {
		boolean monomodulo = false;
		
		String[] monomoduli = converter.getQuadriMonomodulo();
		for (int j = 0; j < monomoduli.length; j++) {
			if (quadroID.equals(monomoduli[j])) {
				monomodulo = true;
				break;
			}
		}
		return monomodulo;
	}

	@Override
	public DatiContabiliFiller getRecordABuilder(XmlObject recordA) throws Exception {
		LinkedProperties properties = converter.getProperties("RecordA");
		return new RecordAXmlBuilder(recordA, properties);
	}

	@Override
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		return new FrontespizioXmlBuilder(recordB, converter, "Frontespizio");
	}

	
	@Override
	public void composeRecordA(Map<String, String> intestazione, XmlObject recordA) throws Exception {
		 getRecordABuilder(recordA).fill(intestazione);
	}

	
	@Override
	public void composeRecordB(Map<String, String> m, XmlObject recordB) throws Exception {
		 getRecordBBuilder(recordB).fill(m);
	}

	@Override
	public void composeDichiarazione(Map<String, String> values, XmlObject datiContabili) throws Exception {
		// Builders must exist before filling, and rebuilding them here ties them to this call's
		// datiContabili node.
		initContabiliBuilders(datiContabili);
		
		Iterator<DatiContabiliFiller> iterator = builders.iterator();
		while (iterator.hasNext()) {
			DatiContabiliFiller type = iterator.next();
			type.fill(values);
		}
	}

}
