package it.zallavo.entrate.talvalix.xml.iconverter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

	/** A string leaf is still set upper-cased. */
	@Test
	void fogliaTesto() throws Exception {
		EsitoXsdType esito = EsitoXsdType.Factory.newInstance();
		ReflectionUtils.setPropertyRecursive("IdentificativoXsd", esito, "abc");
		assertEquals("ABC", esito.getIdentificativoXsd());
	}
}
