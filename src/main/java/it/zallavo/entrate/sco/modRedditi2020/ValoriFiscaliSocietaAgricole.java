/*
 * For each module and each row from primaRiga to ultimaRiga, column 005 first receives 0. If the
 * row exists in the module, column 004 is checked against 002 + 003, with "1027" raised when it is
 * larger. Column 005 is then set to 002 + 003 − 004, floored at zero.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ValoriFiscaliSocietaAgricole extends Sezione {

	public ValoriFiscaliSocietaAgricole(
			final Trace d, final ContenutoDocumento doc, final String quadro, final long numMod,
			final int primaRiga, final int ultimaRiga) {

		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;

		for (int mm = 1; mm <= getNumMaxMod(); ++mm) {
			final String modulo = Util.formNum(8, mm);

			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {

				final String riga = Util.formNum(3, r);

				// This zero is written before the existence check, so rows absent from the module
				// still get column 005 set to 0.
				inserisciCampo(this.quadro + riga + "005" + modulo, 0.0, d.getInf().CONFERMA);

				if (this.doc.dich.esisteQuadroRigaModello(this.quadro, riga, modulo)) {

					String codice = this.quadro + riga + "004" + modulo;
					calcolato = L(this.quadro + riga + "002" + modulo) + L(this.quadro + riga + "003" + modulo);
					// For example, 100 + 50 = 150 against a column 004 of 200 raises "1027".
					if (L(codice) > calcolato)
						this.DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);

					codice = this.quadro + riga + "005" + modulo;
					calcolato = L(this.quadro + riga + "002" + modulo) + L(this.quadro + riga + "003" + modulo)
							- L(this.quadro + riga + "004" + modulo);
					// For example, 100 + 50 − 200 = −50, which is stored as 0.
					if (calcolato < 0)
						calcolato = 0;
					inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
				}

			}

		}

	}

}
