/*
 * Runs SezioneAddizionaleIres liquidation, with arguments 43 and 3 as given, on a declaration
 * holding only two values, then inspects the field names of the diagnostics it raised.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

class SezioneAddizionaleIresTest {

	/**
	 * Checked in system 1 with TR005 col. 1 absent, 500 in RV066 col. 4 and RQ043 col. 18: column 21
	 * stays 0 and raises nothing.
	 */
	@Test
	void colonna21AZeroSenzaTR005Codice3() {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RV06600400000001", "500");
		dich.scriviValoreCampo("RQ04301800000001", "500");
		DiagnosticaDocumento d = new DiagnosticaDocumento(2014);
		d.setInf(new InfUnico());
		// The flag is written on the InfUnico installed one line above, which is why setInf must
		// come first.
		d.getInf().currentSystem = 1;
		new SezioneAddizionaleIres(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), 43, 3)
				.liquidaComponente();
		// Each diagnostic is cast to DgnControllo to read the field it was raised on; a diagnostic
		// of another type would make the cast throw.
		List<String> campi = d.getDgnList().stream().map(g -> ((DgnControllo) g).getFieldName()).collect(Collectors.toList());
		// Counting occurrences of this one field lets diagnostics on other fields pass, and the
		// whole list is printed as the failure message.
		assertEquals(0, Collections.frequency(campi, "RQ04302100000001"), campi.toString());
	}
}
