package it.zallavo.entrate.sco.modRedditiSC2019;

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
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

/**
 * Quadro TN of Redditi SC 2019 checked (system 1) for a non-operative subject (RS116 col. 3 = 1, B65 = 1) with an RF
 * loss of 10000 and RS125 of -4000: TN002 col. 2 is capped at 4000.
 */
class QuadroTNTest {

	/** The codes of the diagnostics raised on TN002 col. 2 with the given declared value. */
	static List<String> controlla(String tn002002) {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RS11600300000001", "1");
		dich.scriviValoreCampo("RF06300100000001", "-10000");
		dich.scriviValoreCampo("RS12500100000001", "-4000");
		dich.scriviValoreCampo("TN00200200000001", tn002002);
		Vector<String> recB = new Vector<>(Collections.nCopies(250, ""));
		recB.set(64, "1");
		InfRedditi inf = new InfRedditi(2019);
		inf.ANNO_MODELLO = 2019;
		inf.setNomeModello("RSC19");
		inf.QUADRO_CAMPIONE = "RS";
		inf.RIGO_CAMPIONE = 410;
		inf.currentSystem = 1;
		DiagnosticaDocumento d = new DiagnosticaDocumento(2019);
		d.setInf(inf);
		new QuadroTN(d, new ContenutoDocumento(new RecordParser(recB), dich), "TN", false).liquidaComponente();
		return d.getDgnList().stream().filter(g -> ((DgnControllo) g).getFieldName().equals("TN00200200000001"))
				.map(g -> ((DgnControllo) g).getMessageKey()).collect(Collectors.toList());
	}

	@Test
	void perditeOltreRS125() {
		assertEquals(List.of("7500"), controlla("9000"));
	}

	@Test
	void perditeEntroRS125() {
		assertEquals(List.of(), controlla("4000"));
	}
}
