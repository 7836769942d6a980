package it.zallavo.entrate.sco.generale2012;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.resources.RecordParser;

/** A 2012 quadro or section run in the check run (system 1) on the given fields, with the diagnostic records it writes. */
public final class Controllo {

	/** The quadro or section built on the trace and content given, and liquidated. */
	public interface Liquidazione {
		void liquida(Trace d, ContenutoDocumento doc);
	}

	/** The diagnostic records written while liquidating, on the fields given as full code and value pairs. */
	public static List<String> diagnostici(Inf inf, Liquidazione liquidazione, String... codVal) {
		Dichiarazione dich = new Dichiarazione();
		for (int i = 0; i < codVal.length; i += 2)
			dich.scriviValoreCampo(codVal[i], codVal[i + 1]);
		List<String> dgn = new ArrayList<>();
		Trace d = new Trace() {
			public void scriviDiagnostici(String record) {
				dgn.add(record);
			}
		};
		d.newIstance(inf);
		int system = BaseTelem.currentSystem;
		BaseTelem.currentSystem = 1;
		try {
			liquidazione.liquida(d, new ContenutoDocumento(new RecordParser(new Vector<>(Collections.nCopies(200, ""))), dich));
		} finally {
			BaseTelem.currentSystem = system;
		}
		return dgn;
	}
}
