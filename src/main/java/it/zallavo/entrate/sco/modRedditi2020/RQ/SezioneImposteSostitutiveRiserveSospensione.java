/*
 * Computes the substitute tax on reserves held in suspension, in module 1 rows from primaRiga.
 * Rows primaRiga to primaRiga+2 are each liquidated column by column, and their column 7 totals
 * feed column 1 of row primaRiga+3. That row's column 3 is a marginal tax from determinaImposta,
 * and row primaRiga+4 takes 30 percent of it. The USC flag, set only through the four-argument
 * constructor, adds a split check and moves the 30 percent base from column 3 to column 5.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImposteSostitutiveRiserveSospensione extends Sezione {

    boolean USC; // = false salvo quando il costruttore lo imposta a true
	
	protected void liquidaComponente() {    	
		double calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
			 
		calcolato = 0;
		for (int i = primaRiga; i <= primaRiga + 2; i++) {
			// Each row is handed to a SommaColonne over columns 1 to 7 at blocking level, and its
			// column 7 is then read back, so liquida must run before the read.
			Riga r = new SommaColonne(d, doc, quadro, i, 1, 7 ,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			calcolato = calcolato + L(quadro + Util.formNum(3, i) + "007" + "00000001");
	    }
				 
		riga = Util.formNum(3, primaRiga+3);
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	         
		codice = quadro + riga + "003" + "00000001";
		// Marginal tax: the tax on column 1 plus column 2, minus the tax on column 2 alone. Column
		// 1 at 2,000,000 with column 2 at 4,000,000 gives 260,000.
		long imposta1 = determinaImposta(L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001"));
		long imposta2 = determinaImposta(L(quadro + riga + "002" + "00000001"));
		calcolato = imposta1 - imposta2;
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	         
		if (USC) {
			codice = quadro + riga + "005" + "00000001";
			calcolato = L(quadro + riga + "004" + "00000001") + L(quadro + riga + "005" + "00000001");
	        // With USC, columns 4 and 5 must add up to column 3. Otherwise code 3498 is raised at
	        // confirmation level with their sum and with column 3 minus column 4, the value column
	        // 5 would need.
	        if ( L(quadro + riga + "003" + "00000001") != calcolato ) 
	            DIA(d.getInf().CONFERMA, "3498", codice, String.valueOf((long)calcolato), String.valueOf(L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001")));
		}
	     
		riga = Util.formNum(3, primaRiga+4);
		codice = quadro + riga + "001" + "00000001";
		String col = "003";
		if (USC) col = "005";
        // The base is column 3, or column 5 when USC is set; a base of 100,000 gives 30,000.
        calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+3) + col + "00000001") * 0.30) ;  
		inserisciCampo(codice,calcolato);
	    controllaMoltiplicazione(codice, calcolato , d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga) {
		// Defaults USC to false.
		this(d, doc , primaRiga, false); 
	}
	public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga, boolean USC) {
		super(d, doc,"RQ", primaRiga);
		this.USC = USC;
	}

	
	/**
	 * Same tiered schedule as in the balance-sheet section: 12 percent below 5,000,000, then 14
	 * and 16 percent above bases of 600,000 and 1,300,000. An input of 12,000,000 gives 1,620,000.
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
