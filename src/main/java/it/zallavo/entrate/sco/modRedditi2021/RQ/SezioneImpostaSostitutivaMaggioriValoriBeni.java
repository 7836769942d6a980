/*
 * Derives and checks the tax fields of four consecutive RQ rows starting at primaRiga. The first
 * row yields two fixed-rate taxes. The next two rows, summed over all modules, set lower bounds
 * for the balances on the fourth row, whose taxes and total follow. The USC flag chosen at
 * construction decides the fourth row's column layout.
 */
package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione {

	/**
	 * When true, c becomes 3. The fourth row then carries income-tax columns 001 to 004, IRAP
	 * columns 005 to 009 and the total in 010; when false, IRAP uses 002 to 006 and the total 007.
	 */
	boolean USC;

	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "004" + "00000001";
		// The sum of columns 001 to 003 at 16%, rounded: 1000 + 500 + 250 gives 280.
		long calcolato = Math
				.round((L(this.quadro + riga + "001" + "00000001") + L(this.quadro + riga + "002" + "00000001")
						+ L(this.quadro + riga + "003" + "00000001")) * 0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro + riga + "006"  + "00000001";
		// Column 005 at 20%, rounded: 1234 gives 246.8, so 247.
		calcolato = Math
				.round((L(this.quadro + riga + "005" + "00000001")) * 0.2);

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		long redditi = 0;
		long irap = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int r = primaRiga + 1; r <= primaRiga + 2; r++) {
				riga = Util.formNum(3, r);
				codice = quadro + riga + "001" + modello;
				// Column 001 is required only when column 002 or 003 of the same row is present,
				// so an empty row raises nothing.
				if (this.doc.esisteCampo(quadro + riga + "002" + modello) || this.doc.esisteCampo(quadro + riga + "003" + modello)) {
					if (!this.doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				redditi += L(this.quadro + riga + "002" + modello);
				irap += L(this.quadro + riga + "003" + modello);
			}
		}
		int c = 0;
		if (USC)
			c = 3;
		riga = Util.formNum(3, primaRiga + 3);
		String saldo_redditi = quadro + riga + "001" + "00000001";
		String imposta1_redditi = quadro + riga + Util.formNum(3, 2) + "00000001";
		String aliq_redditi = quadro + riga + Util.formNum(3, 3) + "00000001";
		String imposta2_redditi = quadro + riga + Util.formNum(3, 4) + "00000001";
		// With c = 0, saldo_irap is column 002, the same code as imposta1_redditi, and no
		// income-tax column beyond 001 is computed.
		String saldo_irap = quadro + riga + Util.formNum(3, 2+c) + "00000001";
		String aliq1_irap = quadro + riga + Util.formNum(3, 3+c) + "00000001";
		String imposta1_irap = quadro + riga + Util.formNum(3, 4+c) + "00000001";
		String aliq2_irap = quadro + riga + Util.formNum(3, 5+c) + "00000001";
		String imposta2_irap = quadro + riga + Util.formNum(3, 6+c) + "00000001";
		String totale_imposte = quadro + riga + Util.formNum(3, 7+c) + "00000001";

		codice = saldo_redditi;
		// Error 3521 when the income balance is below the sum of column 002 over the middle rows;
		// equal or higher passes.
		if (L(codice) < redditi) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3521", codice, S(codice), redditi);
		}
		if (c != 0) {
			codice = imposta1_redditi;
			// Income tax at a fixed 24%, plus a second share at the percentage read from column
			// 003.
			calcolato = Math.round(L(saldo_redditi) * 0.24);
			inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			codice = imposta2_redditi;
			calcolato = Math.round(L(saldo_redditi) * D(aliq_redditi) / 100.00);
			inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}
		// Controllo Saldo IRAP
		codice = saldo_irap;
		if (L(codice) < irap) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3522", codice, S(codice), irap);
		}
		codice = imposta1_irap;
		// The rate fields hold percentages: a balance of 10000 at 3.9 gives 390.
		calcolato = Math.round(L(saldo_irap) * D(aliq1_irap) / 100.00);

		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		codice = imposta2_irap;
		calcolato = Math.round(L(saldo_irap) * D(aliq2_irap) / 100.00);
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		codice = totale_imposte;
		// The total sums the tax fields as read back through L, not the local results. With c = 0,
		// only the two IRAP taxes count.
		calcolato = L(imposta1_irap) + L(imposta2_irap);
		if (c != 0)
			calcolato = calcolato + L(imposta1_redditi) + L(imposta2_redditi);
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	}

	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		// Defaults USC to false, giving the layout without income-tax columns.
		this(d, doc, numMod, primaRiga, false);
	}

	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga,
			boolean USC) {
		super(d, doc, "RQ", numMod, primaRiga);
		this.USC = USC;
	}
}
