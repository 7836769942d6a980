/*
 * Writes values into column 5 of rows 88, 89 and 90 of a blank declaration, runs QuadroRS
 * preliquidation, and checks that all three fields are gone.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.resources.RecordParser;

class QuadroRSTest {

	/** Preliquidation clears column 5 of rows 88, 89 and 90. */
	@Test
	void laPreliquidazioneCancellaLaColonna5DeiRighi88a90() {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RS08800500000001", "100");
		dich.scriviValoreCampo("RS08900500000001", "200");
		dich.scriviValoreCampo("RS09000500000001", "300");
		// The record parser gets 200 empty fields, so only the three RS values written above reach
		// the component; the empty second argument is passed as it stands.
		new QuadroRS(new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "")
				.preliquidaComponente();
		assertFalse(dich.esisteCampo("RS08800500000001"));
		assertFalse(dich.esisteCampo("RS08900500000001"));
		assertFalse(dich.esisteCampo("RS09000500000001"));
	}
}
