/*
 * Checks a trust-monitoring section in each module. The first row is the reference row, which
 * needs 002 and 003 and must be referenced by some later row. Each following row needs 001 and
 * exactly one of 002 and 003. Its 004 names a module, and the reference row must exist in that
 * module. cercaModulo does the reverse lookup across all modules.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneMonitoraggioTR extends Sezione {
	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);

			String riga = Util.formNum(3, primaRiga); //rigo riferimento trust
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				String codice = quadro + riga + "002" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				codice = quadro + riga + "003" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				// With one module, the next row must exist there. With several, some row's 004
				// must point back to this module (error 3054).
				if (getNumMaxMod() == 1) {
					if (!doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,primaRiga + 1), modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3053",
								quadro + Util.formNum(3,primaRiga + 1) + "001" + modello, "");
				} else {
					if (!cercaModulo(m))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3054",
								quadro + Util.formNum(3,primaRiga + 1) + "001" + modello, "");
				}
			}
			for (int r = primaRiga + 1; r<=ultimaRiga; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				
					String codice = quadro + riga + "001" + modello;
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	
					codice = quadro + riga + "002" + modello;
					// 3051 when neither 002 nor 003 is present, 3052 when both are, so exactly one
					// is allowed.
					if (!(doc.esisteCampo(codice)) && !doc.esisteCampo(quadro + riga + "003" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3051", codice, "");
					if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "003" + modello))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3052", codice, S(codice));
	
					codice = quadro + riga + "004" + modello;
					// Without 004, the row is linked to the first module.
					String moduloDaCercare = "00000001";
					if (doc.esisteCampo(codice)) {
						moduloDaCercare = Codice.creaModulo(I(codice));
					}

					// 004 is mandatory only when the row after the reference row appears in more
					// than one module.
					if (doc.dich.maxModuliDaQuadroRiga(quadro, Util.formNum(3,primaRiga + 1)) > 1) { 
						if (!doc.esisteCampo(codice)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
						} else {
							if (!doc.esisteQuadroRigaModello(quadro, Codice.creaRiga(primaRiga), moduloDaCercare)) 
								DIA(d.getInf().BLOCCANTE_NO_BP, "3055", codice, S(codice));
						}
					}
					else { //un ente per dichiarante
						if (!doc.esisteQuadroRigaModello(quadro, Codice.creaRiga(primaRiga), moduloDaCercare)) 
							DIA(d.getInf().BLOCCANTE_NO_BP, "3055", codice, "");
					}
				}
			}
		}
	}
	
	/**
	 * Returns true at the first row, in any module, whose 004 equals moduloDaRicercare. For
	 * example, 2 is found when any following row holds 004 = 2.
	 */
	boolean cercaModulo(int moduloDaRicercare) {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			for (int r = primaRiga + 1; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (L(quadro + riga + "004" + Codice.creaModulo(m)) == moduloDaRicercare)
					return true;
			}
		}
		return false;
	}

	public SezioneMonitoraggioTR(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
}
