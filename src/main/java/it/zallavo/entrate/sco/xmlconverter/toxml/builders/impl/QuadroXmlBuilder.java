/*
 * Fills one section of the accounting data XML from a flat map of input values. fill adds the
 * section only if it is missing and the input allows it, then groups values by module code. For
 * every properties key it writes the mapped value into the matching module by reflection;
 * mono-module mode sends every module to the first one.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ReflectionUtils;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToXml;

import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.XmlObject;

public class QuadroXmlBuilder extends AbstractQuadroXmlBuilder {

	private String quadroID;
	
	/**
	 * Defaults to false, so the three-argument constructor gives multi-module filling.
	 */
	private boolean monomodulo = false;

	public QuadroXmlBuilder(XmlObject datiContabili,ModelloConverterDefinition converter, String quadroID, boolean monomodulo) throws Exception {
		super(datiContabili, converter);
		this.quadroID = quadroID;
		this.monomodulo = monomodulo;
	}
	
	public QuadroXmlBuilder(XmlObject datiContabili,ModelloConverterDefinition converter, String quadroID) throws Exception {
		super(datiContabili, converter);
		this.quadroID = quadroID;
	}

	@Override
	public String getQuadroID() {
		return quadroID;
	}

	protected boolean monoModulo() {
		return monomodulo;
	}


	@Override
	public void fill(Map<String, String> values) throws Exception {
		LinkedProperties propertiesQuadro = getProperties();
		boolean start = true;
		// canStartToFill is checked only while no section exists; a section built by an earlier
		// call is filled again without it.
		if (getQuadroXmlObject() == null) {
			start = TelemUtilsToXml.canStartToFill(values, getQuadroID());
			if (!start)
				return;

			addNewQuadro();
		}

		// Each module maps field codes to values. Each properties key is a target property path
		// and its value is the field code to read, so an absent code passes null.
		Map<String, Map<String, String>> toElaborate = _fillMapForQuadro(getQuadroID(), values);
		Set<String> moduli = toElaborate.keySet();
		for (String modulo : moduli) {
			Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
			while (chiaviQuadro.hasMoreElements()) {
				String key = (String) chiaviQuadro.nextElement();
				if (monoModulo()) {
					fillMonoModulo(key, modulo, toElaborate, propertiesQuadro);
				} else {
					fillMultiModulo(key, modulo, toElaborate, propertiesQuadro);
				}
			}
			
		}


	}
	
	private void fillMultiModulo(String key, String modulo, Map<String, Map<String, String>> toElaborate, LinkedProperties propertiesQuadro) throws Exception {
		// The code is compared as text: only 00000001 reaches the first module, and any other code
		// goes to _retrieveModuleToFill.
		if (modulo.equals("00000001")) {
			ReflectionUtils.setPropertyRecursive(key, _retrievePrimoModulo(), toElaborate.get(modulo).get(propertiesQuadro.getProperty(key)));
		} else {
			ReflectionUtils.setPropertyRecursive(key, _retrieveModuleToFill(modulo), toElaborate.get(modulo).get(propertiesQuadro.getProperty(key)));
		}
	}
	
	
	/**
	 * All modules target the first module, so with several modules the last one iterated wins for
	 * a shared key.
	 */
	private void fillMonoModulo(String key, String modulo, Map<String, Map<String, String>> toElaborate, LinkedProperties propertiesQuadro) throws Exception {
		ReflectionUtils.setPropertyRecursive(key, _retrievePrimoModulo(), toElaborate.get(modulo).get(propertiesQuadro.getProperty(key)));
	}

	

}
