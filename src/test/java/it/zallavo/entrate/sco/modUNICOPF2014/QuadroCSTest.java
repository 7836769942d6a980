package it.zallavo.entrate.sco.modUNICOPF2014;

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

/** The CS contribution of Unico PF 2014 checked (system 1) against the declared amounts. */
class QuadroCSTest {

	/** The codes of the diagnostics raised by checking a declaration of the given fields. */
	static List<String> controlla(String... codVal) {
		Dichiarazione dich = new Dichiarazione();
		for (int i = 0; i < codVal.length; i += 2)
			dich.scriviValoreCampo(codVal[i] + "00000001", codVal[i + 1]);
		DiagnosticaDocumento d = new DiagnosticaDocumento(2014);
		d.getInf().ASSISTENZA = false;
		d.getInf().currentSystem = 1;
		new QuadroCS(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), "CS").liquida();
		return d.getDgnList().stream().map(g -> ((DgnControllo) g).getMessageKey() + " " + ((DgnControllo) g).getFieldName())
				.collect(Collectors.toList());
	}

	/**
	 * Total income 400000 and RC line 14 with income 50000 and contribution withheld 1500: the
	 * withheld 1500 is added back and deducted, so the declared lines match.
	 */
	@Test
	void contributoTrattenutoDaRC14Colonna2() {
		assertEquals(List.of(), controlla("RN001005", "400000", "RC014001", "50000", "RC014002", "1500", "CS001001", "400000",
				"CS001002", "1500", "CS001003", "401500", "CS001004", "101500", "CS002001", "3045", "CS002002", "1500",
				"CS002005", "1545"));
	}

	/** 290000 plus the withheld 1500 stays within 300000, so a filled CS gets 4291 alone. */
	@Test
	void sogliaConContributoTrattenuto() {
		assertEquals(List.of("4291 CS001001"), controlla("RN001005", "290000", "RC014001", "50000", "RC014002", "1500",
				"CS001001", "290000"));
	}
}
