/*
 * Checks row 006 of the first module of this check's quadro. It first reports 2891 for each column
 * pair that has both fields filled. It then compares columns 002, 004 and 006 with a computed
 * value, each read from its own fixed PL field. A column reports 2645 when its declared amount
 * exceeds that value, and 2892 when the amount is between 1 and 50.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloMinoreAcconto extends ControlloQuadro {

	public ControlloMinoreAcconto(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROF, soggetto);
	}

	@Override
	protected void liquidaComponente() {

		String codice = "";
		String rigo = "006";
		// With i = 1, 3, 5, each odd column is paired with the next even one: 1/2, 3/4, 5/6 of row
		// 006. Having both columns of a pair filled raises 2891.
		for (int i = 1; i < 7; i += 2) {
			// codice names the even column, so 2891 is reported on the second field of the pair.
			codice = quadro + rigo + Util.formNum(3, i + 1) + "00000001";
			if (doc.esisteCampo(quadro + "006" + Util.formNum(3, i) + "00000001") && doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "2891", codice, "", "");
		}

		codice = quadro + rigo + "002" + "00000001";
		// The computed value comes from a fixed PL field in module 1, whatever soggetto this check
		// was built for.
		long calcolato = L("PL09400700000001");
		long dichiarato = L(codice);

		if (dichiarato > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, S(codice), calcolato);

		// Declared amounts from 1 to 50 are rejected. A value of 0 is accepted.
		if (dichiarato < 51 && dichiarato > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, S(codice), calcolato);

		codice = quadro + rigo + "004" + "00000001";
		calcolato = L("PL09700700000001");
		dichiarato = L(codice);

		if (dichiarato > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, S(codice), calcolato);

		// This is the same 1 to 50 rule as for column 002, with 0 allowed.
		if (dichiarato < 51 && dichiarato > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, S(codice), calcolato);

		codice = quadro + rigo + "006" + "00000001";
		calcolato = L("PL10000700000001");
		dichiarato = L(codice);

		if (dichiarato > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, S(codice), calcolato);

		if (dichiarato < 51 && dichiarato > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, S(codice), calcolato);
	}
}
