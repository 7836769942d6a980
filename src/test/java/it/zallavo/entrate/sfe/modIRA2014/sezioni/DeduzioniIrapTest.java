/*
 * Checks isPeriodoImpostaMaggioreDi12Mesi of the IRAP 2014 deductions on pairs of ddMMyyyy dates
 * around a leap-year 29 February.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

class DeduzioniIrapTest {

	static DeduzioniIrap deduzioni() {
		// The period method runs on a blank content, with nulls and zeros for the other arguments.
		return new DeduzioniIrap(0, null, null,
				new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), new Dichiarazione()), "IQ", 0, 0);
	}

	/** 1 March 2019 to 29 February 2020 is twelve months; a day more is longer, as in 2020 from 1 January. */
	@Test
	void dodiciMesiACavalloDel29Febbraio() {
		// Dates are ddMMyyyy strings: 01032019 is 1 March 2019 and 29022020 is 29 February 2020.
		assertFalse(deduzioni().isPeriodoImpostaMaggioreDi12Mesi("01032019", "29022020"));
		assertTrue(deduzioni().isPeriodoImpostaMaggioreDi12Mesi("01032019", "01032020"));
		assertFalse(deduzioni().isPeriodoImpostaMaggioreDi12Mesi("01012020", "31122020"));
	}
}
