/*
 * Checks the furniture-spending groups of a row across all modules of the section. For each
 * spending group it requires the instalment field and caps the spending at 10000. In section RP it
 * also writes one tenth of the spending into an output column and checks it.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseArredoImmobiliRistrutturati extends Riga {

	boolean isUnico = false;
	int nColonne = 2;

	public SpeseArredoImmobiliRistrutturati(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga) {
		super(d, doc, quadro, nRiga);
		if (quadro.equals("RP")) {
			isUnico = true;
			// In RP each group has three columns: instalment, spending and output. Elsewhere there
			// are two columns, with no output column.
			nColonne = 3;
		}
	}

	@Override
	protected void liquidaComponente() {
		long totale = 0;

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8, indmod);

			for (int j = 0; j <= 1; j++) {
				// With nColonne 3 the two groups use columns 1-2-3 and 4-5-6. With nColonne 2 they
				// use 1-2 and 3-4.
				String codiceRata = quadro + riga + Util.formNum(3, j * nColonne + 1) + modello;
				String codiceSpesa = quadro + riga + Util.formNum(3, j * nColonne + 2) + modello;
				String codiceImporto = quadro + riga + Util.formNum(3, j * nColonne + 3) + modello;

				long importoSpesa = L(codiceSpesa);

				if (importoSpesa > 0) {
					if (!doc.esisteCampo(codiceRata)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRata, "", "");
					}

					if (importoSpesa > 10000) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), 10000L);
					}

					if (isUnico) {
						// Spending of 10000 gives an output of 1000.
						double calcolato = D(codiceSpesa) / 10;
						inserisciCampo(codiceImporto, calcolato);
						controllaMoltiplicazione(codiceImporto, calcolato, d.getInf().BLOCCANTE_NO_BP);
						totale += L(codiceImporto);
					}
				}
			}
		}

	}

}
