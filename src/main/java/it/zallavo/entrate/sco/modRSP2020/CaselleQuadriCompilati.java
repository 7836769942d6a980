/*
 * Builds the section that checks the AN boxes marking which quadri were filled in. It creates
 * three TipoDichiarazione children for RW, VO and AC, each tied to its own field B12, B13 or B14,
 * and one QuadriCompilati child for the income quadri. All four receive the same sending
 * progressive and count and are registered as children of this section.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		// Without sending information, both the progressive and the count are passed on as 0.
		this(d, doc, 0, 0);
	}

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
		super(d, doc, "AN");

		boolean is_integrativa = I("B23") != 0 || I("B24") == 1;

		// Quadri Presentazione tutti assieme
		Sezione sezRW = new TipoDichiarazione(d, doc, "AN", new String[] {"RW"}, prog_invio, num_invio, "B12");
		// Each presentation quadro gets its own child section, and each section reads a different
		// AN field.
		Sezione sezVO = new TipoDichiarazione(d, doc, "AN", new String[] {"VO"}, prog_invio, num_invio, "B13");
		Sezione sezAC = new TipoDichiarazione(d, doc, "AN", new String[] {"AC"}, prog_invio, num_invio, "B14");

		// Tutti i quadri dei redditi
		Sezione quadri_redditi = new QuadriCompilati(d, doc,
				"AN",
				new String[] {"RA", "RB", "ZZ", "RD", "RE",
				              "RF", "RG", "RH", "ZZ", "ZZ",
				              "RL", "RM", "RN", "RO", "RP",
				              "RQ", "ZZ", "RS", "RT", "RU",
				              "RV", "RX", "RJ", "ZZ", "ZZ",
				              "ZZ", "ZZ", "ZZ", "TR", "FC",
				              "ZZ", "ZZ", "ZZ", "OP", "DI"},
				108, 142, prog_invio, num_invio);

		// The 35 codes in the list line up one to one with the 35 positions 108 to 142 inclusive,
		// so adding or removing a code requires moving one of those bounds.
		aggiungi(sezRW);
		aggiungi(sezVO);
		aggiungi(sezAC);
		aggiungi(quadri_redditi);
	}
}
