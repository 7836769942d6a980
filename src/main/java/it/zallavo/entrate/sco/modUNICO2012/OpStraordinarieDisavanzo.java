/*
 * Checks the deficit rows of one module against a total that may sit on an earlier module.
 * determinaModuloTotale finds that module, and liquidaComponente reads the total from column 003
 * of primaRiga there and compares the rows that follow with it.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class OpStraordinarieDisavanzo extends Sezione {

	long numMod;
	int primaRigaSezione;

	public OpStraordinarieDisavanzo(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga, int ultimaRiga,
			int primaRigaSezione) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		this.numMod = numMod;
		this.primaRigaSezione = primaRigaSezione;
	}

	/**
	 * Scans from numMod down to 1 and returns the first module whose primaRigaSezione column 001
	 * has a nonzero L value or that contains row primaRiga, falling back to 1; with numMod 3,
	 * module 3 empty and module 2 holding row primaRiga, it returns 2.
	 */
	protected long determinaModuloTotale() {
		// determinare il modulo di totale
		long numeroModuloTotale = numMod;
		// ciclo sui moduli per determinare quale di
		// essi contiene i dati del totale
		for (int m = (int) numeroModuloTotale; m >= 1; m--) {
			if (L(quadro + Util.formNum(3, primaRigaSezione) + "001"
					+ Util.formNum(8, m)) != 0
					|| doc.dich.esisteQuadroRigaModello(quadro, Util
							.formNum(3, primaRiga), Util.formNum(8, m)))
				return m;
		}
		return 1;
	}

	protected void liquidaComponente() {
		String modulo = Util.formNum(8, numMod);
		long totale = L(quadro + Util.formNum(3, primaRiga) + "003"
				+ Util.formNum(8, determinaModuloTotale()));
		String codice = quadro + Util.formNum(3, primaRiga) + "002" + modulo;
		// Column 002 of the first row is needed only when that row exists in the current module.
		if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, primaRiga),
				modulo))
			if (!doc.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "1016", codice, "");
		// Row primaRiga+1 column 003 above the total is blocking (4150), whereas a detail row
		// above it only gets CONFERMA (4151).
		codice = quadro + Util.formNum(3, primaRiga + 1) + "003" + modulo;
		if (L(codice) > totale)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4150", codice, S(codice), totale);

		// ciclo sulle righe di dettaglio fino all'ultima riga
		for (int r = primaRiga + 2; r <= ultimaRiga; r++) {
			String riga = Util.formNum(3, r);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				codice = quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "002" + modulo;
				if (L(codice) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "003" + modulo;
				if (L(codice) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				else if (L(codice) > totale)
					DIA(d.getInf().CONFERMA, "4151", codice, S(codice), totale);
			}
		}
	}

}
