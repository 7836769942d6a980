/*
 * Validates a quadro row block of module numMod against totals held in another module.
 * determinaModuloTotale picks the module whose first-row values bound the others.
 * liquidaComponente checks the first two rows, then each present row from primaRiga + 2 to
 * ultimaRiga. OpStraordinarieAvanzo extends this class and overrides the checks.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDisavanzo extends Sezione {

	/**
	 * Duplicates the module passed to the superclass. primaRigaSezione is the first row of the
	 * enclosing section and is read only while searching for the totals module.
	 */
	long numMod;
	int primaRigaSezione;

	public OpStraordinarieDisavanzo(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga, int primaRigaSezione) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		this.numMod = numMod;
		this.primaRigaSezione = primaRigaSezione;
	}


	// Cerca a ritroso l'ultimo modulo valorizzato, che contiene i totali; in mancanza restituisce il primo
	protected long determinaModuloTotale() {

		long numeroModuloTotale = numMod;
		// Returns the first module, counting down from numMod, with a non-zero column 1 on
		// primaRigaSezione or with row primaRiga present. For example, with numMod 3, where module
		// 3 matches neither test but module 2 does, the result is 2. A numMod below 1 skips the
		// loop.
		for (int m = (int) numeroModuloTotale; m >= 1; m--) {
			if (L(quadro + Util.formNum(3, primaRigaSezione) + "001" + Util.formNum(8, m)) != 0
					|| doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, primaRiga), Util.formNum(8, m)))
				return m;
		}
		return 1;
	}

	@Override
	protected void liquidaComponente() {

		String modulo = Util.formNum(8, numMod);
		// One bound is computed once for every row: column 3 of primaRiga in the totals module.
		long totale = L(quadro + Util.formNum(3, primaRiga) + "003" + Util.formNum(8, determinaModuloTotale()));

		String codice;

		// prima riga

		codice = quadro + Util.formNum(3, primaRiga) + "002" + modulo;
		if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, primaRiga), modulo)) {
			if (!doc.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "1016", codice, "");
		}

		codice = quadro + Util.formNum(3, primaRiga) + "004" + modulo;
		// The comparison is strict, so a value equal to totale passes.
		if (L(codice) > totale)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3506", codice, S(codice), totale);

		// seconda riga

		codice = quadro + Util.formNum(3, primaRiga + 1) + "003" + modulo;
		if (L(codice) > totale)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3506", codice, S(codice), totale);

		codice = quadro + Util.formNum(3, primaRiga + 1) + "004" + modulo;
		// Column 4 of the second row is bounded by its own column 3, at level CONFERMA.
		controllaMinoreUguale(codice, L(quadro + Util.formNum(3, primaRiga + 1) + "003" + modulo), d.getInf().CONFERMA);

		// righe successive fino all'ultima

		for (int r = primaRiga + 2; r <= ultimaRiga; r++) 		{

			String riga = Util.formNum(3, r);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) 	{

				codice = quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				codice = quadro + riga + "002" + modulo;
				if (L(codice) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				codice = quadro + riga + "003" + modulo;
				// A zero column 3 reports 1016 and skips the bound. In these rows, exceeding
				// totale is only a CONFERMA with code 1826, unlike the blocking 3506 used in the
				// first two rows.
				if (L(codice) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				else if (L(codice) > totale)
					DIA(d.getInf().CONFERMA, "1826", codice, S(codice), totale);

				codice = quadro + riga + "004" + modulo;
				controllaMinoreUguale(codice, L(quadro + riga + "003" + modulo), d.getInf().CONFERMA);
			}

		}

	}

}
