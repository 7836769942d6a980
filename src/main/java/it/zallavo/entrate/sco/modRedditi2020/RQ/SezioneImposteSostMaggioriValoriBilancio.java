/*
 * Computes substitute taxes on higher balance-sheet values in module 1, starting at primaRiga. In
 * each of the first two rows, column 3 is columns 1 plus 2 and column 5 is its tax under
 * determinaImposta. Row primaRiga+2 sums both taxes in column 5, and row primaRiga+3 holds 30
 * percent of that sum in column 1. Each step reads fields written by the previous ones, so the
 * order of steps matters.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImposteSostMaggioriValoriBilancio extends Sezione {

	protected void liquidaComponente() {		
		double calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "003" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			    
		codice = quadro + riga + "005" + "00000001";
		// The first row's tax is marginal: the tax on column 3 plus column 4, minus the tax on
		// column 4 alone. Column 3 at 2,000,000 with column 4 at 4,000,000 gives 740,000 minus
		// 480,000, that is 260,000.
		long imposta1 = determinaImposta(L(quadro + riga + "003" + "00000001") + L(quadro + riga + "004" + "00000001"));
		long imposta2 = determinaImposta(L(quadro + riga + "004" + "00000001"));
		calcolato = imposta1 - imposta2;
		// This tax is inserted and checked at confirmation level only, not as a blocking error.
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato , d.getInf().CONFERMA);
		 
		riga = Util.formNum(3, primaRiga+1);
		codice = quadro + riga + "003" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	     
		codice = quadro + riga + "005" + "00000001";
		// The second row has no column 4 offset, so its tax is on column 3 alone.
		calcolato = determinaImposta(L(quadro + riga + "003" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato , d.getInf().CONFERMA);
	    
		riga = Util.formNum(3, primaRiga+2);
		codice = quadro + riga + "005" + "00000001";
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001") + L(quadro + Util.formNum(3, primaRiga+1) + "005" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,  d.getInf().CONFERMA);
        
		riga = Util.formNum(3, primaRiga+3);
		codice = quadro + riga + "001" + "00000001";
		// Thirty percent of the combined tax, rounded: 1,000,001 gives 300,000.
		calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+2) + "005" + "00000001") * 0.3);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato , d.getInf().CONFERMA);
	     	
	}

	public SezioneImposteSostMaggioriValoriBilancio(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc,"RQ", primaRiga);
	}
	
	/**
	 * Tiered tax: 12 percent below 5,000,000, then 14 percent above a base of 600,000, then 16
	 * percent above 1,300,000 from 10,000,000 on. The bases equal the lower tiers fully taxed, so
	 * 6,000,000 gives 740,000.
	 */
	long determinaImposta(long imponibile) {
    	double imposta;
		if ( imponibile < 5000000 ) 
	        imposta = imponibile * 0.12;
		else if ( imponibile < 10000000 ) 
			imposta =  600000 + 0.14 * (imponibile - 5000000);
		else 
			imposta = 1300000 + 0.16 * (imponibile - 10000000);
		return Math.round(imposta);
	}
	
}
