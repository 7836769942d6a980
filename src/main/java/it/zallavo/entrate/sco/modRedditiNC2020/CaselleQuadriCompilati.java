/*
 * Builds the AN section that checks which quadri are declared as compiled. It creates three
 * TipoDichiarazione checks, one for each of RW, VO and AC, tied to boxes B12, B13 and B14. It adds
 * an ISA box check on B15, fed from the isa data of InfRedditi, and a QuadriCompilati check over a
 * fixed list of quadro codes. Every check is registered with aggiungi as a child of this section.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.sco.modRedditi2020.CasellaISA;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		// Delegates with 0 for both the sending progressive and the sending count.
		this(d, doc, 0, 0);
	}

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
		super(d, doc, "AN");
		
		boolean is_integrativa = ((I("B22") == 1) || (I("B23") == 1));
		
		Sezione sezVO = new TipoDichiarazione(d, doc, "AN", new String[] { "VO" }, prog_invio, num_invio, "B13");
		Sezione sezRW = new TipoDichiarazione(d, doc, "AN", new String[] { "RW" }, prog_invio, num_invio, "B12");
		Sezione sezAC = new TipoDichiarazione(d, doc, "AN", new String[] { "AC" }, prog_invio, num_invio, "B14");

		// d.getInf() must be an InfRedditi here, or the cast throws ClassCastException.
		CasellaISA casellaIsa = new CasellaISA(d, doc, "AN", "B15", ((InfRedditi) d.getInf()).isa);
		aggiungi(casellaIsa );
		
		// The array is positional. Reordering or removing entries, including the repeated ZZ ones,
		// shifts the position of each code passed to QuadriCompilati.
		Sezione quadri_redditi = new QuadriCompilati(d, doc, "AN",
				new String[] { "RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK", "RL", "RM", "RN", "RO",
						"ZZ", "RQ", "ZZ", "RS", "RT", "RU", "ZZ", "RX", "ZZ", "RZ", "ZZ", "ZZ", "CE", "ZZ", "TR", "FC",
						"ZZ", "ZZ", "ZZ","OP", "DI","ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ",
						"ZZ", "ZZ", "ZZ", "PN" }, 108, 156, prog_invio, num_invio);
		
		aggiungi(sezRW);
		aggiungi(sezVO);
		aggiungi(sezAC);
		aggiungi(casellaIsa);
		aggiungi(quadri_redditi);
	}
}
