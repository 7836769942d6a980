package it.zallavo.entrate.sco.modRedditiNC2020;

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

/** Quadro RQ of Redditi ENC 2020 checked (system 1): the minimum of RQ093 column 3. */
class QuadroRQTest {

	/** The codes of the diagnostics raised on RQ093 column 3 by the RQ checks of the given RQ093 columns. */
	static List<String> controlla(String col1, String col2, String col3) {
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RQ09300100000001", col1);
		dich.scriviValoreCampo("RQ09300200000001", col2);
		dich.scriviValoreCampo("RQ09300300000001", col3);
		DiagnosticaDocumento d = new DiagnosticaDocumento(2020);
		InfRedditi inf = new InfRedditi(2020);
		inf.ANNO_MODELLO = 2020;
		inf.setNomeModello("RNC20");
		inf.currentSystem = 1;
		d.setInf(inf);
		new QuadroRQ(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(250, ""))), dich), "RQ", false)
				.liquidaComponente();
		return d.getDgnList().stream().filter(g -> ((DgnControllo) g).getFieldName().startsWith("RQ0930030"))
				.map(g -> ((DgnControllo) g).getMessageKey()).collect(Collectors.toList());
	}

	/** Up to 3,000,000 the minimum is a third: 600,000 of 3,000,000 is too little. */
	@Test
	void sottoLaSogliaIlMinimoEUnTerzo() {
		assertEquals(List.of("6504"), controlla("30000000", "3000000", "600000"));
	}

	/** Above 3,000,000 the minimum is a sixth: 1,500,000 of 6,000,000 is enough. */
	@Test
	void sopraLaSogliaIlMinimoEUnSesto() {
		assertEquals(List.of(), controlla("60000000", "6000000", "1500000"));
	}
}
