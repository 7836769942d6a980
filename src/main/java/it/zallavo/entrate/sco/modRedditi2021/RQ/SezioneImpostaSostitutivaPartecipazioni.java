/*
 * For each module, checks and computes the tax on rows primaRiga and primaRiga+1 of the given
 * quadro. It then writes the sum of those taxes over every module into module 00000001 of the
 * following row. The constructor sets ultimaRiga, which bounds the row loop.
 */
package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaPartecipazioni extends Sezione {

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		long totale = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				// Presence checks run only for rows that exist in the module: columns 001 and 003
				// are required (1016), and so is at least one of 004, 005 or 006 (3488).
				if (this.doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!this.doc.dich.esisteCampo(this.quadro + riga + "001" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.quadro + riga + "001" + modulo, "", "");
					if (!this.doc.dich.esisteCampo(this.quadro + riga + "003" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", this.quadro + riga + "003" + modulo, "", "");
					if (!this.doc.dich.esisteCampo(this.quadro + riga + "004" + modulo)
							&& !this.doc.dich.esisteCampo(this.quadro + riga + "005" + modulo)
							&& !this.doc.dich.esisteCampo(this.quadro + riga + "006" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3488", this.quadro + riga + "004" + modulo, "", "");
				}
				String codice = this.quadro + riga + "007" + modulo;

				// Column 007 is the lesser of column 003 and the sum of 004 to 006: 800 against
				// 600 + 300 + 100 gives 800.
				calcolato = Math.min(L(this.quadro + riga + "003" + modulo),
						L(this.quadro + riga + "004" + modulo) + L(this.quadro + riga + "005" + modulo)
								+ L(this.quadro + riga + "006" + modulo));
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				codice = this.quadro + riga + "008" + modulo;
				calcolato = L(this.quadro + riga + "007" + modulo);
				// Column 008 above 007 raises 3485 at CONFERMA level; an equal value passes.
				if (L(codice) > calcolato)
					DIA(d.getInf().CONFERMA, "3485", codice, S(codice), calcolato);
				codice = this.quadro + riga + "009" + modulo;
				// Column 008 at 16%, rounded: 500 gives 80.
				calcolato = Math.round(L(this.quadro + riga + "008" + modulo) * 0.16);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				// Accumulates the field as read back through L, not the local result.
				totale += L(codice);
			}
		}
		String riga = Util.formNum(3, this.ultimaRiga + 1);
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneImpostaSostitutivaPartecipazioni(Trace d, ContenutoDocumento doc, String quadro, long numMod,
			int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
		// Two rows per module; it is set after super so that liquidaComponente sees it.
		this.ultimaRiga = primaRiga + 1;

	}
}
