package it.zallavo.entrate.dic.common.v5;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CodiceFiscaleLegacyTest {

	@Test
	void personalCodeNeedsItsCheckCharacter() {
		assertTrue(CodiceFiscaleLegacy.isCodiceFiscalePF("RSSMRA80A01H501U"));
		assertFalse(CodiceFiscaleLegacy.isCodiceFiscalePF("RSSMRA80A01H501X"));
		// omocodia: a digit replaced by its letter, check character recomputed
		assertTrue(CodiceFiscaleLegacy.isCodiceFiscalePF("RSSMRA80A01H50MM"));
		// X is not one of the letters that may stand in for a digit, so the code is refused.
		assertFalse(CodiceFiscaleLegacy.isCodiceFiscalePF("RSSMRA8XA01H501U"));
	}

	@Test
	void elevenDigitCodesAreToldApartByOfficeAndNumber() {
		assertTrue(CodiceFiscaleLegacy.isPartitaIVA("01234560124"));
		// Only the last digit differs from the valid number above, so the check digit has to
		// match.
		assertFalse(CodiceFiscaleLegacy.isPartitaIVA("01234560125"));
		assertFalse(CodiceFiscaleLegacy.isCodiceFiscalePF("01234560124"));
		// number from 8000000 up: subject other than a person, not a VAT number
		assertTrue(CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG("80012340016"));
		assertFalse(CodiceFiscaleLegacy.isPartitaIVA("80012340016"));
		// office 999: provisional code, accepted for a person
		assertTrue(CodiceFiscaleLegacy.isCodiceFiscalePF("12345679992"));
		assertTrue(Util.isCFprovvisorio("12345679992"));
	}
}
