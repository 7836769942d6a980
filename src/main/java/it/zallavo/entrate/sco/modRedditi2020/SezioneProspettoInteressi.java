/*
 * Checks a five-row section field by field, once per module from 1 to getNumMaxMod(), so a count
 * of zero checks nothing. Each field code joins quadro, a row (primaRiga plus 0 to 4), a
 * three-character column and the module string from Util.formNum(8, m). Each step builds a figure
 * from D reads of other fields and passes it, with an error code, to an inherited check helper.
 * Later steps read columns that earlier steps handled, so the blocks must keep their order within
 * a module.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneProspettoInteressi extends LiquidazioneGenerale {

	String modulo;

	protected void liquidaComponente() {
		String codiceCampo = null;

		double calcolato = 0;
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// 005
			codiceCampo = quadro + Util.formNum(3, primaRiga) + "005" + mod;
			// Column 005 of the first row is the smaller of the 001+002 and 003+004 sums: 100+50
			// against 80+0 gives min(150, 80) = 80.
			calcolato = round(sePositivo(min(
					D(quadro + Util.formNum(3, primaRiga) + "001" + mod) + D(quadro + Util.formNum(3, primaRiga) + "002" + mod),
					D(quadro + Util.formNum(3, primaRiga) + "003" + mod) + D(quadro + Util.formNum(3, primaRiga) + "004" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			// 006
			codiceCampo = quadro + Util.formNum(3, primaRiga) + "006" + mod;
			// Column 006 is the excess of 001+002 over 003+004, so the same inputs give 150 - 80 =
			// 70. The 007 cap and row+3 col 001 below both read this column.
			calcolato = round(sePositivo(D(quadro + Util.formNum(3, primaRiga) + "001" + mod) + D(quadro + Util.formNum(3, primaRiga) + "002" + mod)
					- D(quadro + Util.formNum(3, primaRiga) + "003" + mod) - D(quadro + Util.formNum(3, primaRiga) + "004" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			// 007-01
			codiceCampo = quadro + Util.formNum(3, primaRiga + 1) + "001" + mod;
			// Columns 001 to 004 of the next row go to controllaAssenzaEIns, yet the 007 and row+2
			// formulas below still read them.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 007-02
			codiceCampo = quadro + Util.formNum(3, primaRiga + 1) + "002" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 007-03
			codiceCampo = quadro + Util.formNum(3, primaRiga + 1) + "003" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 007-004
			codiceCampo = quadro + Util.formNum(3, primaRiga + 1) + "004" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// 007-007
			codiceCampo = quadro + Util.formNum(3, primaRiga + 1) + "007" + mod;
			// Row+1 col 007 is capped by first-row col 006. Only col 006 of row+1 is scaled by
			// 0.3, because * binds before +. Cols 001-005 summing to 40 with 006 = 100 give 40 +
			// 30 = 70, and against a cap of 70 the result is 70.
			calcolato = round(sePositivo(
					min(D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod) + D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod)
							+ D(quadro + Util.formNum(3, primaRiga + 1) + "003" + mod) + D(quadro + Util.formNum(3, primaRiga + 1) + "004" + mod)
							+ D(quadro + Util.formNum(3, primaRiga + 1) + "005" + mod)
							+ D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3,
							D(quadro + Util.formNum(3, primaRiga) + "006" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7272", d.getInf().BLOCCANTE_NO_BP, true);

			// 008-001
			codiceCampo = quadro + Util.formNum(3, primaRiga + 2) + "001" + mod;
			calcolato = round(sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3
					- D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

			// 008-002
			codiceCampo = quadro + Util.formNum(3, primaRiga + 2) + "002" + mod;
			// Row+2 cols 002 to 005 share one pattern. Row+1 col 007 is taken first from 30% of
			// col 006, then from cols 001, 002 and onward in order, and each column keeps what is
			// left of its own row+1 value. With 006 = 100, 001 = 20, 002 = 50 and 007 = 70, 70 -
			// 30 - 20 = 20 is still to cover, so col 002 keeps 50 - 20 = 30.
			calcolato = round(
					sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod)
							- sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)
									- D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3
									- D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

			// 008-003
			codiceCampo = quadro + Util.formNum(3, primaRiga + 2) + "003" + mod;
			calcolato = round(sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "003" + mod) - sePositivo(
					D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3
							- D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

			// 008-004
			codiceCampo = quadro + Util.formNum(3, primaRiga + 2) + "004" + mod;
			calcolato = round(sePositivo(
					D(quadro + Util.formNum(3, primaRiga + 1) + "004" + mod) - sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3
							- D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "003" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

			// 008-005
			codiceCampo = quadro + Util.formNum(3, primaRiga + 2) + "005" + mod;
			calcolato = round(sePositivo(
					D(quadro + Util.formNum(3, primaRiga + 1) + "005" + mod) - sePositivo(D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "006" + mod) * 0.3
							- D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "003" + mod)
							- D(quadro + Util.formNum(3, primaRiga + 1) + "004" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);

			// 009-001
			codiceCampo = quadro + Util.formNum(3, primaRiga + 3) + "001" + mod;
			// The first-row col 006 minus the row+1 col 007 value read from the document after the
			// 007 step; 70 and 70 give 0.
			calcolato = round(sePositivo(D(quadro + Util.formNum(3, primaRiga) + "006" + mod)
					- D(quadro + Util.formNum(3, primaRiga + 1) + "007" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			// 009-002
			codiceCampo = quadro + Util.formNum(3, primaRiga + 3) + "002" + mod;
			// Mirrors first-row col 006 with the sides swapped, so for the same inputs the two raw
			// differences are opposite in sign.
			calcolato = round(sePositivo((D(quadro + Util.formNum(3, primaRiga) + "003" + mod) + D(quadro + Util.formNum(3, primaRiga) + "004" + mod)
					- D(quadro + Util.formNum(3, primaRiga) + "002" + mod) - D(quadro + Util.formNum(3, primaRiga) + "001" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);

			// 010-003
			codiceCampo = quadro + Util.formNum(3, primaRiga + 4) + "003" + mod;
			// Row+4 col 003 is min(col 001, col 002) and goes to controllaMinoreUguale with code
			// 1826, not to the equality helper.
			calcolato = round(sePositivo(min(D(quadro + Util.formNum(3, primaRiga + 4) + "001" + mod),
					D(quadro + Util.formNum(3, primaRiga + 4) + "002" + mod))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "1826", d.getInf().BLOCCANTE_NO_BP);

			// 010-004
			codiceCampo = quadro + Util.formNum(3, primaRiga + 4) + "004" + mod;
			calcolato = round(sePositivo(D(quadro + Util.formNum(3, primaRiga + 4) + "001" + mod)
					- D(quadro + Util.formNum(3, primaRiga + 4) + "003" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * numMod is not passed to LiquidazioneGenerale and only sets modulo; liquidaComponente takes
	 * its module count from getNumMaxMod().
	 */
	public SezioneProspettoInteressi(Trace d, ContenutoDocumento doc, String quadro, long numMod, int prima_riga) {
		super(d, doc, quadro, prima_riga);
		modulo = Util.formNum(8, numMod);

	}
}
