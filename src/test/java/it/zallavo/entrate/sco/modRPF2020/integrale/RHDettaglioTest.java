/*
 * Liquidates one RH row of Redditi PF 2020 and expects 4422 on its column 4 and nothing else.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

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

/** The RH rows of Redditi PF 2020 checked (system 1). */
class RHDettaglioTest {

	/** A row of type 4 (simple partnership) with a loss of 100: negative income is not allowed, 4422. */
	@Test
	void redditoNegativoDiTipo4Bloccante() {
		Dichiarazione dich = new Dichiarazione();
		// Column 1 holds an eleven-digit code, column 2 the type 4 and column 3 the value 50.
		dich.scriviValoreCampo("RH00100100000001", "01234567890");
		dich.scriviValoreCampo("RH00100200000001", "4");
		dich.scriviValoreCampo("RH00100300000001", "50");
		// Column 4 holds the only negative amount, and the expected diagnostic falls on that
		// field.
		dich.scriviValoreCampo("RH00100400000001", "-100");
		DiagnosticaDocumento d = new DiagnosticaDocumento(2020);
		d.getInf().ASSISTENZA = false;
		d.getInf().currentSystem = 1;
		new RHDettaglio(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(300, ""))), dich), 1, 1, 6).liquida();
		// The key and field name are joined, so a 4422 on another column or any extra diagnostic
		// fails the test.
		assertEquals(List.of("4422 RH00100400000001"), d.getDgnList().stream()
				.map(g -> ((DgnControllo) g).getMessageKey() + " " + ((DgnControllo) g).getFieldName()).collect(Collectors.toList()));
	}
}
