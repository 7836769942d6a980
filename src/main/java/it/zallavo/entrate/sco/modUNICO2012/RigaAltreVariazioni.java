/*
 * Checks one row of code/amount column pairs and stores their total in column nColonna_totale. An
 * optional signed field reddito_perdita, identified by its RF or XF prefix, adds a cross-check on
 * code 12 or code 13 entries.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

/** 
 * Classe RigaAltreVariazioni.
 */
public class RigaAltreVariazioni extends Riga {
	
	private int nColonna_totale;
	private String reddito_perdita;
	
	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale) {
		this(d, doc, quadro, _nRiga, _nColonna_totale, "");
	}	

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna_totale, String reddito_perdita) {
		super(d, doc, quadro, _nRiga);

		nColonna_totale = _nColonna_totale;
		this.reddito_perdita = reddito_perdita;
	}

	protected void liquidaComponente() {		
		boolean aumento = false, diminuzione = false;
		// An empty reddito_perdita disables both extra checks. Otherwise only an RF or XF prefix
		// enables one of them.
		if (!reddito_perdita.equals("")){
			if (reddito_perdita.substring(0, 2).equals("RF"))
				aumento = true;
			if (reddito_perdita.substring(0, 2).equals("XF"))
				diminuzione = true;
		}
			
		long calcolato = 0;			
			
		// Pairs occupy columns 1 and 2, 3 and 4, and so on. For example, nColonna_totale 10 gives
		// four pairs, columns 1 to 8.
		for (int i = 0; i < nColonna_totale / 2; i++) {
			String codice = quadro 
					+ Util.formNum(3, nRiga) 
					+ Util.formNum(3, (2 * i) + 1) + "00000001";
			String importo = quadro 
					+ Util.formNum(3, nRiga) 
					+ Util.formNum(3, (2 * i) + 2) + "00000001";	
			// A code and its amount must be both present or both absent. The blank side is the one
			// flagged.
			if ( (L(codice) != 0) && (L(importo) == 0) ) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", importo, "");
			if ( (L(codice) == 0) && (L(importo) != 0) ) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			calcolato += L(importo);
			// Code 12 is valid here only when reddito_perdita is a loss whose absolute value
			// equals this amount. For example, -300 requires an amount of 300.
			if (aumento && L(codice)==12){
				if (L(reddito_perdita)>0) DIA(d.getInf().BLOCCANTE_NO_BP, "4177", codice, "");
				else if (Math.abs(L(reddito_perdita))!=L(importo)) DIA(d.getInf().BLOCCANTE_NO_BP, "4177", codice, "");
			} 
			// Code 13 is flagged when a positive reddito_perdita is smaller than the amount.
			if (diminuzione && L(codice)==13 && L(reddito_perdita)>0 && Math.abs(L(reddito_perdita))<L(importo)) DIA(d.getInf().BLOCCANTE_NO_BP, "4178", codice, "");
		}
		// The total column is at index nColonna_totale itself, after the last pair.
		String codice = quadro + Util.formNum(3, nRiga)
				+ Util.formNum(3, nColonna_totale) + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
