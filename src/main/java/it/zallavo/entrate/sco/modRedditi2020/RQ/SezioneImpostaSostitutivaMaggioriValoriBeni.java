/*
 * On row primaRiga of module 1, column 004 gets 16% of columns 001 to 003 and column 006 gets 20%
 * of column 005. Across all modules, rows primaRiga+1 and primaRiga+2 add their column 002 into
 * redditi and column 003 into irap, raising "1016" where column 001 is absent. Row primaRiga+3
 * holds balances, rates, taxes and a total. Its layout depends on USC, which also decides whether
 * the redditi taxes are computed. The balances are checked against the redditi and irap sums.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione {

	/**
	 * When true, the irap fields of row primaRiga+3 shift three columns right and the redditi
	 * taxes are computed.
	 */
	boolean USC;
	
	@Override
	protected void liquidaComponente() {

		String riga = Util.formNum(3, this.primaRiga);

		String codice = this.quadro + riga + "004" + "00000001";
		// For example, 100 + 200 + 300 = 600, which gives 96.
		long calcolato = Math.round((L(this.quadro + riga + "001" + "00000001") + L(this.quadro + riga + "002" + "00000001") + L(this.quadro + riga + "003" + "00000001")) * 0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);

		codice = this.quadro + riga + "006" + "00000001";
		// For example, 500 gives 100.
		calcolato = Math.round(L(this.quadro + riga + "005" + "00000001") * 0.2);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);

		long redditi = 0;
		long irap = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);

			for (int r = this.primaRiga + 1; r <= this.primaRiga + 2; r++) {
				riga = Util.formNum(3, r);

				codice = this.quadro + riga + "001" + modello;
				// Column 001 is required when column 002 or column 003 is present. Both values are
				// summed either way.
				if ((this.doc.esisteCampo(this.quadro + riga + "002" + modello) || this.doc.esisteCampo(this.quadro + riga + "003" + modello)) && !this.doc.esisteCampo(codice))
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				redditi += L(this.quadro + riga + "002" + modello);
				irap += L(this.quadro + riga + "003" + modello);
			}
		}
		
		// With c = 0 the irap codes reuse columns 002 to 007, the same codes as imposta1_redditi,
		// aliq_redditi and imposta2_redditi. With c = 3 they take columns 005 to 009, and the
		// total moves to column 010.
		int c = 0;
		if (this.USC)
			c = 3;
		
		riga = Util.formNum(3, this.primaRiga + 3);
		String saldo_redditi = this.quadro + riga + "001" + "00000001";
		String imposta1_redditi = this.quadro + riga + Util.formNum(3, 2) + "00000001";
		String aliq_redditi = this.quadro + riga + Util.formNum(3, 3) + "00000001";
		String imposta2_redditi = this.quadro + riga + Util.formNum(3, 4) + "00000001";
		String saldo_irap = this.quadro + riga + Util.formNum(3, 2 + c) + "00000001";
		String aliq1_irap = this.quadro + riga + Util.formNum(3, 3 + c) + "00000001";
		String imposta1_irap = this.quadro + riga + Util.formNum(3, 4 + c) + "00000001";
		String aliq2_irap = this.quadro + riga + Util.formNum(3, 5 + c) + "00000001";
		String imposta2_irap = this.quadro + riga + Util.formNum(3, 6 + c) + "00000001";
		String totale_imposte = this.quadro + riga + Util.formNum(3, 7 + c) + "00000001";

		codice = saldo_redditi;
		// Raises "3521" when the declared balance is below the sum of column 002 over the two
		// detail rows.
		if (L(codice) < redditi)
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "3521", codice, S(codice), redditi);

		if (c != 0) {
			codice = imposta1_redditi;
			// For example, a balance of 1000 gives 240.
			calcolato = Math.round(L(saldo_redditi) * 0.24);
			inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	
			codice = imposta2_redditi;
			// The rate field is a percentage: 1000 at 3.9 gives 39.
			calcolato = Math.round((L(saldo_redditi) * D(aliq_redditi)) / 100.0);
			inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}

		codice = saldo_irap;
		if (L(codice) < irap)
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "3522", codice, S(codice), irap);

		codice = imposta1_irap;
		// Same percentage formula as the redditi tax: 2000 at 3.9 gives 78.
		calcolato = Math.round((L(saldo_irap) * D(aliq1_irap)) / 100.0);
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		codice = imposta2_irap;
		calcolato = Math.round((L(saldo_irap) * D(aliq2_irap)) / 100.0);
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		codice = totale_imposte;
		// The redditi taxes are added only when the USC layout is in use.
		calcolato = L(imposta1_irap) + L(imposta2_irap);
		if (c != 0)
			calcolato += L(imposta1_redditi) + L(imposta2_redditi);
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
	}

	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		this(d, doc, numMod, primaRiga, false);		
	}
	
	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga, boolean USC) {
		super(d, doc, "RQ", numMod, primaRiga);
		this.USC = USC;
	}
	
}
