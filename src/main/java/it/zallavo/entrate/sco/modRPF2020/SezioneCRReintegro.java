/*
 * Validates the CR row at primaRiga in every CR module where that row is present. It reports
 * diagnostics and computes no values. For each present row it reports 1016 when field 001 or field
 * 002 is zero, and a blocking 1417 when field 005 exceeds field 003.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRReintegro extends Sezione {

	public SezioneCRReintegro (Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d, doc, "CR", numMaxMod, primaRiga);
	}


	@Override protected void liquidaComponente () {
		String codice;
		String riga = Util.formNum(3,primaRiga);
		String modulo;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
			modulo = Util.formNum(8, indmod);

			// Modules without this row are skipped, so they raise none of these checks.
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// i campi 001 e 002 del rigo presente devono essere valorizzati
				codice = quadro + riga + "001" + modulo;
				if (L(codice) == 0) {
					DIA (d.getInf().WARNING_CONTROLLI, "1016", codice, "");
				}
				codice = quadro + riga + "002" + modulo;
				if (L(codice) == 0) {
					DIA (d.getInf().WARNING_CONTROLLI, "1016", codice, "");
				}

				// il campo 005 non puo' superare il campo 003
				codice = quadro + Util.formNum(3,primaRiga) + "005" + modulo;
				if (L(codice) > L(quadro + Util.formNum(3,primaRiga) + "003" + modulo)) {
					DIA (d.getInf().BLOCCANTE_NO_BP, "1417", codice, S(codice));
				}
			}
		}
	}
}
