/*
 * Checks that DichIrap keeps the leading zero of the value mapped under #B113.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DichIrapTest {

	@Test
	void keepsTheElevenDigitTaxCodeOfTheDeclaringCompany() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("#B113", "02345678901");

		// String.valueOf lets the check work whatever type the getter returns.
		assertEquals("02345678901", String.valueOf(new DichIrap(map).getCOD_FISC_SOC_DIC()));
	}
}
