/*
 * These tests check the F24 row and section checks. Each row check returns false and appends
 * StrErroreF24 entries to the given vector. codici reduces those entries to "type code:field"
 * strings for comparison. The tests also check the totals and sign checks of SezioneErario, the
 * zero-filling of the ISA-deduction amount in RigaEnti, and the tax-code check in Stringhe.
 */
package zallavo.BQJCB102.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import talvalix.BQJAA000.utility.Stringhe;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.SezioneErario;
import zallavo.BQJCB102.strutture.StrErroreF24;

class F24ControlloTest {

	/**
	 * With one error this gives, for example, "E4:E_R1_C1", and with several the entries are
	 * joined by single spaces.
	 */
	static String codici(Vector<StrErroreF24> errors) {
		StringBuilder sb = new StringBuilder();
		for (StrErroreF24 e : errors)
			sb.append(e.getTipo()).append(e.getCodice()).append(':').append(e.getFieldName()).append(' ');
		return sb.toString().trim();
	}

	static RigaErario erario(String tributo, String anno, String debito, String credito) {
		RigaErario re = new RigaErario();
		re.setCodTributo(tributo);
		re.setAnnoRif(anno);
		re.setDebito(debito);
		re.setCredito(credito);
		return re;
	}

	@Test
	void anUnknownTaxCodeIsFlagged() {
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		// Every call uses the same payment date string. The tax code "9999" is rejected, leaving
		// exactly one error, which is on the code column.
		assertFalse(F24Controllo.isRigaErarioV3OK("V3", erario("9999", "2025", "100", "0"), "16022026", "", errors));
		assertEquals("E4:E_R1_C1", codici(errors));
	}

	@Test
	void debitAndCreditOnTheSameRowAreRejected() {
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		// A row with both a debit and a credit is flagged on the amount column, which is column 6.
		assertFalse(F24Controllo.isRigaErarioV3OK("V3", erario("1001", "2025", "100", "50"), "16022026", "", errors));
		assertEquals("E5:E_R1_C6", codici(errors));
	}

	@Test
	void aReferenceYearAfterThePaymentIsFlagged() {
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		// A reference year later than the year of the payment date is flagged on column 4.
		assertFalse(F24Controllo.isRigaErarioV3OK("V3", erario("4001", "2027", "100", "0"), "16022026", "", errors));
		assertEquals("E5:E_R1_C4", codici(errors));
	}

	@Test
	void anInpsPeriodEndingBeforeItStartsIsFlagged() {
		RigaInps ri = new RigaInps();
		ri.setCodSede("1000");
		ri.setCausale("DM10");
		ri.setMatricola("1234567890");
		ri.setRifDa("032025");
		// Both fields are month then year, so the period runs from March back to January and ends
		// before it starts.
		ri.setRifA("012025");
		ri.setDebito("5000");
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		assertFalse(F24Controllo.isRigaInpsOK(false, "V3", ri, "16022026", errors));
		assertEquals("E5:I_R1_C5", codici(errors));
	}

	@Test
	void aRegionCodeOutsideOneToTwentyOneIsFlagged() {
		RigaRegioni rr = new RigaRegioni();
		// 22 is the first value above the accepted range of 1 to 21.
		rr.setCodRegione("22");
		rr.setCodTributo("3801");
		rr.setAnnoRif("2025");
		rr.setDebito("700");
		Vector<StrErroreF24> errors = new Vector<StrErroreF24>();
		assertFalse(F24Controllo.isRigaRegioniOK(false, "V3", rr, "16022026", errors));
		assertEquals("E2:R_R1_C1", codici(errors));
	}

	@Test
	void aSectionWithMoreCreditsThanDebitsWantsSignN() {
		RigaErario deb = erario("4001", "2025", "1000", "0");
		RigaErario cred = erario("6099", "2025", "0", "3000");
		// The section text is a 14-space head, the two rows, four blank rows to fill six row
		// slots, and then the totals. The totals are debit 1000, credit 3000, sign "P" and balance
		// 2000, each written with 15 digits.
		String testa = String.format("%14s", "");
		String totali = "000000000001000" + "000000000003000" + "P" + "000000000002000";
		SezioneErario sez = new SezioneErario('3', testa + deb.getString() + cred.getString()
				+ String.format("%" + (4 * deb.getLunghezza()) + "s", "") + totali);
		// Totals and balance agree with the rows. Credits exceed debits by 2000, so only the "P"
		// sign fails.
		assertTrue(sez.isOK() && sez.isTotDebOK() && sez.isTotCredOK() && sez.isSaldoOK());
		assertFalse(sez.isSegnoOK());
		// Only the two filled rows are counted and the blank slots are not.
		assertEquals(2, sez.getNRows());
	}

	@Test
	void theDeductionOfAnImuRowIsZeroFilledInTheRecord() {
		RigaEnti rl = new RigaEnti();
		rl.setCreditoICI("20000");
		// The deduction amount takes offsets 11–25, zero-padded to 15 digits on the left. A new
		// row gives all zeros there.
		assertEquals("000000000020000", rl.getString().substring(11, 26));
		assertEquals("000000000000000", new RigaEnti().getString().substring(11, 26));
	}

	@Test
	void theTaxCodeMustMatchFirstNameAndBirthDate() {
		// The check returns 0 when everything matches. A different first name gives 6, and a
		// different birth year gives 7.
		assertEquals(0, Stringhe.checkCodFisc("RSSMRA80A01H501U", "Rossi", "Mario", "1980", 1, 1, "M"));
		assertEquals(6, Stringhe.checkCodFisc("RSSMRA80A01H501U", "Rossi", "Luca", "1980", 1, 1, "M"));
		assertEquals(7, Stringhe.checkCodFisc("RSSMRA80A01H501U", "Rossi", "Mario", "1981", 1, 1, "M"));
	}
}
