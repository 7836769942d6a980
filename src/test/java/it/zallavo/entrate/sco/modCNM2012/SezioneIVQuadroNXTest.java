package it.zallavo.entrate.sco.modCNM2012;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.resources.RecordParser;

/** Section IV of the NX form of CNM 2012 checked (system 1) against the declared total. */
class SezioneIVQuadroNXTest {

	/** Two modules of 100 each and a declared total of 200 on row 28: no diagnostic. */
	@Test
	void totaleDiDueModuliControllatoUnaVolta() {
		Dichiarazione dich = new Dichiarazione();
		for (String m : new String[] { "00000001", "00000002" }) {
			dich.scriviValoreCampo("NX022001" + m, "1");
			dich.scriviValoreCampo("NX022003" + m, "100");
		}
		dich.scriviValoreCampo("NX02800100000001", "200");
		List<String> dgn = new ArrayList<>();
		Trace d = new Trace() {
			public void scriviDiagnostici(String record) {
				dgn.add(record);
			}
		};
		d.newIstance(new InfCNM());
		int system = BaseTelem.currentSystem;
		BaseTelem.currentSystem = 1;
		try {
			new SezioneIVQuadroNX(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich), 2).liquida();
		} finally {
			BaseTelem.currentSystem = system;
		}
		assertEquals(List.of(), dgn);
	}
}
