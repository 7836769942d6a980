/*
 * Checks a row laid out as pairs of code and amount columns, and stores the sum of the amounts in
 * column nColonna_totale. A pair with only one of the two filled reports 1016 on the empty one.
 * When reddito_perdita names a field of quadro RF or XF, entries with code 12 or 13 are also
 * checked against that field.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaAltreVariazioni extends Riga {
	private int nColonna_totale;
	private String reddito_perdita; 
	
	public RigaAltreVariazioni(ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale) {
		this(doc, quadro, _nRiga, _nColonna_totale, "");
	}
	public RigaAltreVariazioni(ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, String reddito_perdita) {
		super(doc, quadro, _nRiga);
		nColonna_totale = _nColonna_totale;
		this.reddito_perdita = reddito_perdita;
	}
	
	protected void liquidaComponente() {
		boolean aumento = false;
		boolean diminuzione = false;
		if (!(reddito_perdita).equals("")) {
			if (reddito_perdita.substring(0, 2).equals("RF"))
				aumento = true;
			if (reddito_perdita.substring(0, 2).equals("XF")) 
				diminuzione = true;	
		}
		
		long calcolato = 0;
		String codice;
		String importo;
		// Integer division ignores an odd column, e.g. nColonna_totale 7 uses pairs in columns 1-6
		// and puts the total in column 7. An empty reddito_perdita leaves both flags false.
		for (int i = 0; i < nColonna_totale / 2; i++) {// coppie di colonne codice + importo
			codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 1) + "00000001";
			importo = quadro + Util.formNum(3, nRiga) + Util.formNum(3, 2 * i + 2) + "00000001";
			if (L(codice) != 0 && L(importo) == 0)
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", importo, "");
			if (L(codice) == 0 && L(importo) != 0)
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
			calcolato += L(importo);
			// Under RF, code 12 requires a loss whose absolute value equals the amount.
			if (aumento && L(codice) == 12) {
				if (L(reddito_perdita) > 0)
					DIA(Costanti.BLOCCANTE_NO_BP, "4177", codice, "");
				else if (Math.abs(L(reddito_perdita)) != L(importo))
					DIA(Costanti.BLOCCANTE_NO_BP, "4177", codice, "");
			}
			// Under XF, code 13 with a positive value reports 4178 when the amount exceeds it.
			if (diminuzione && L(codice) == 13 && L(reddito_perdita) > 0  && Math.abs(L(reddito_perdita)) < L(importo))
				DIA(Costanti.BLOCCANTE_NO_BP, "4178", codice, "");
		}
		//(colonna totale)
		codice = quadro + Util.formNum(3,nRiga) + Util.formNum(3, nColonna_totale) + "00000001";
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
	}
}
