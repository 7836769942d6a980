/*
 * Liquidates quadro AU of a one-module CUR 2015 declaration and expects exactly one diagnostic:
 * 5066 on column 8 of row 1.
 */
package it.zallavo.entrate.sco.modCUR2015;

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

/** Quadro AU of the CUR 2015 checked (system 1) against the declared amounts. */
class QuadroAUTest {

	@Test
	void colonna8DiversaDaColonna4MenoColonna5() {
		Dichiarazione dich = new Dichiarazione();
		// Column 4 minus column 5 is 1000 - 200 = 800, which does not match the 500 declared in
		// column 8.
		dich.scriviValoreCampo("AU00100400000001", "1000");
		dich.scriviValoreCampo("AU00100500000001", "200");
		dich.scriviValoreCampo("AU00100800000001", "500");
		DiagnosticaDocumento d = new DiagnosticaDocumento(2015);
		d.getInf().ASSISTENZA = false;
		d.getInf().currentSystem = 1;
		new QuadroAU(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "AU").liquida();
		// Each diagnostic is reduced to its message key and field name, so any extra diagnostic or
		// a different field fails the list comparison.
		assertEquals(List.of("5066 AU00100800000001"), d.getDgnList().stream()
				.map(g -> ((DgnControllo) g).getMessageKey() + " " + ((DgnControllo) g).getFieldName()).collect(Collectors.toList()));
	}
}
