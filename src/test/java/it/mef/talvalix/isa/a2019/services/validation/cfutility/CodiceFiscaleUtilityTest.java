/*
 * Checks that the personal and non-personal tax-code validators each accept only their own shape
 * of code with a correct check character.
 */
package it.mef.talvalix.isa.a2019.services.validation.cfutility;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CodiceFiscaleUtilityTest {

	@Test
	void personalCodesNeedTheirCheckCharacter() {
		// Sixteen characters with the right final check letter pass. Changing only that letter
		// fails, and so does cutting the code to 14 characters.
		assertTrue(CodiceFiscaleUtility.isCFPersonaFisicaCoretto("RSSMRA85T10A562S"));
		assertFalse(CodiceFiscaleUtility.isCFPersonaFisicaCoretto("RSSMRA85T10A562T"));
		assertFalse(CodiceFiscaleUtility.isCFPersonaFisicaCoretto("RSSMRA85T10A56"));
	}

	@Test
	void elevenDigitCodesAreVatNumbersOrEntitiesNotPersons() {
		// 12345678903: valid check digit, a VAT number
		assertTrue(CodiceFiscaleUtility.isCFPersonaNonFisicaCoretto("12345678903"));
		// A valid 11-digit code is still rejected by the personal check, and changing its last
		// digit makes the non-personal check fail.
		assertFalse(CodiceFiscaleUtility.isCFPersonaFisicaCoretto("12345678903"));
		assertFalse(CodiceFiscaleUtility.isCFPersonaNonFisicaCoretto("12345678904"));
		// 80012345676: an entity's numeric code (first digit 8) with its check digit
		assertTrue(CodiceFiscaleUtility.isCFPersonaNonFisicaCoretto("80012345676"));
		assertFalse(CodiceFiscaleUtility.isCFPersonaFisicaCoretto("80012345676"));
	}
}
