package it.zallavo.entrate.sco.pf2020;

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

/** The Redditi PF 2020 five per thousand choice, signed for the protected areas with an invalid beneficiary code. */
class ScelteCinqueTest {

	/** The codes of the diagnostics raised, with or without assistance, on the given record B fields (number, value). */
	static List<String> controlla(boolean assistenza, Object... numVal) {
		Vector<String> recB = new Vector<>(Collections.nCopies(300, ""));
		for (int i = 0; i < numVal.length; i += 2)
			recB.set((Integer) numVal[i] - 1, (String) numVal[i + 1]);
		DiagnosticaDocumento d = new DiagnosticaDocumento(2020);
		d.getInf().ASSISTENZA = assistenza;
		new ScelteCinque(d, new ContenutoDocumento(new RecordParser(recB), new Dichiarazione()), "RPF20_CinquePerMille").liquida();
		return d.getDgnList().stream().map(g -> ((DgnControllo) g).getMessageKey() + " " + ((DgnControllo) g).getFieldName())
				.collect(Collectors.toList());
	}

	/** B97 signed, B98 not a valid code and the wrong-code flag B101 at 0: the check run reports 1400. */
	@Test
	void codiceAreeProtetteNonValido() {
		assertEquals(List.of("1400 XXX01"), controlla(false, 97, "1", 98, "12345678901"));
	}

	/** The same choice in assistance: 1013 on the code, as for the other beneficiaries. */
	@Test
	void codiceAreeProtetteNonValidoInAssistenza() {
		assertEquals(List.of("1013 XXB98", "1013 XXB98"), controlla(true, 97, "1", 98, "12345678901"));
	}
}
