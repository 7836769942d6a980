package it.zallavo.entrate.sco.modUNICOSC2015;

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

/** Quadro PN of Unico SC 2015 checked (system 1) with B12 = 2 and RF066 col. 3 absent. */
class QuadroPNTest {

	/** The codes of the diagnostics raised by the PN checks on the given fields of module 1. */
	static List<String> controlla(String... codVal) {
		Dichiarazione dich = new Dichiarazione();
		for (int i = 0; i < codVal.length; i += 2)
			dich.scriviValoreCampo(codVal[i] + "00000001", codVal[i + 1]);
		Vector<String> recB = new Vector<>(Collections.nCopies(200, ""));
		recB.set(11, "2");
		DiagnosticaDocumento d = new DiagnosticaDocumento(2015);
		d.getInf().currentSystem = 1;
		new QuadroPN(d, new ContenutoDocumento(new RecordParser(recB), dich), "PN", false) {
			@Override
			protected void inizializzaCampiOutput(String quadro, long numMaxMod) {
				// the list of output fields is not among the resources
			}
		}.preliquidaComponente();
		return d.getDgnList().stream().map(g -> ((DgnControllo) g).getMessageKey() + " " + ((DgnControllo) g).getFieldName())
				.collect(Collectors.toList());
	}

	/** PN004 col. 2 of 600 exceeds its bound of 0 (no RS113 col. 13, no PN001 income). */
	@Test
	void colonna2OltreIlLimite() {
		assertEquals(List.of("7046 PN00400200000001"), controlla("PN004002", "600"));
	}

	/** PN004 col. 4 of 1000 matches the PN001 income of 1000 carried into B. */
	@Test
	void colonna4DalReddito() {
		assertEquals(List.of(), controlla("RF063001", "1000", "PN001002", "1000", "PN004004", "1000"));
	}
}
