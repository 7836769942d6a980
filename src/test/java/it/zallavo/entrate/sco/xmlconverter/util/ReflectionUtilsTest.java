package it.zallavo.entrate.sco.xmlconverter.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import torsaVia.gov.telrelio.EsitoXsdType;

/** Leaf properties set by reflection on an XMLBeans outcome type. */
class ReflectionUtilsTest {

	/** A boolean leaf is set from its text. */
	@Test
	void fogliaBooleana() throws Exception {
		EsitoXsdType esito = EsitoXsdType.Factory.newInstance();
		ReflectionUtils.setPropertyRecursive("WellFormed", esito, "true");
		assertTrue(esito.getWellFormed());
	}
}
