/*
 * Liquidates quadro DC of a CUR 2016 declaration with two modules and DC999 column 6 set to 1, and
 * expects the single diagnostic 8031.
 */
package it.zallavo.entrate.sco.modCUR2016;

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

/** Quadro DC of the CUR 2016 in assistance (system 0). */
class QuadroDCTest {

	/** A confirmed certification with two DC modules is told once that nothing needed confirming. */
	@Test
	void flagConfermaSegnalatoUnaVolta() {
		Dichiarazione dich = new Dichiarazione();
		// Both modules carry the same column 1 value, so a diagnostic raised once per module would
		// show 8031 twice.
		dich.scriviValoreCampo("DC00100100000001", "1234567890");
		dich.scriviValoreCampo("DC00100100000002", "1234567890");
		dich.scriviValoreCampo("DC99900600000001", "1");
		// Only WARNING_CONTROLLI is changed here; ASSISTENZA and currentSystem keep the defaults
		// of DiagnosticaDocumento(2016).
		DiagnosticaDocumento d = new DiagnosticaDocumento(2016);
		d.getInf().WARNING_CONTROLLI = 4;
		new QuadroDC(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "DC").liquida();
		// Only message keys are compared, so the field the diagnostic falls on is not checked.
		assertEquals(List.of("8031"), d.getDgnList().stream().map(g -> ((DgnControllo) g).getMessageKey())
				.collect(Collectors.toList()));
	}
}
