/*
 * Recomputes and checks the agricultural income rows of module 00000001 in section RD, overriding
 * two steps of RedditoAttivitaAgricole. controllaTotaleRiga10 rebuilds the row 010 total from
 * weighted columns. controllaRedditoPerdita derives row 014 from rows 011 and 012 less a capped
 * abatement, then bounds the loss columns of row 015 one after another and derives row 016. A date
 * helper compares dates written with or without separators.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneRNC21;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoAttivitaAgricole;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleENC extends RedditoAttivitaAgricole {

	public RedditoAttivitaAgricoleENC(Trace d, ContenutoDocumento doc, String colonnaTotaledelRigo10) {
		super( d, doc, colonnaTotaledelRigo10);
	}
	
	@Override
	protected void controllaTotaleRiga10() {
		String codice = null;
		codice="RD010"+colonnaTotaledelRigo10+"00000001";
		// Weights: column 002 at 15%, columns 001, 003, 005 and 006 at 25%, column 004 at 5%; 1000
		// in column 001 alone gives 250.
		double comodo = D("RD01000200000001")*0.15 + (D("RD01000100000001") + D("RD01000300000001") + D("RD01000500000001") + D("RD01000600000001"))*0.25 + D("RD01000400000001")*0.05;
		
	inserisciCampo(codice, comodo);
	controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 3);
	}

	@Override
	protected void controllaRedditoPerdita() {
		String codice = "RD01400100000001";
		
		DatiAgevolazioneCampione datiAgevolazioneCampione=
				new DatiAgevolazioneCampione( this.doc);
		// Row 014 is row 011 plus row 012 less the abatement, which is capped at that sum: 10000 +
		// 2000 with an abatement of 15000 gives 12000 − 12000 = 0.
		long calcolato=L("RD01100100000001")+ L("RD01200100000001");

		// l'abbattimento non puo' superare il reddito calcolato
		long importoAbbattimentoCampione=Math.min(calcolato, datiAgevolazioneCampione.
				calcImportoAbbattimento("RS", 410, 
						RedditiCampioneRNC21.COD_QUADRORD,
						RedditiCampioneRNC21.values()));
		
		calcolato=calcolato-	importoAbbattimentoCampione;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);

		// controllo massimo riportabile nei precedenti
		codice = "RD01500100000001";
		// Column 001 of row 015 may carry at most 60% of row 014, or 100% when B66 is 3 or when
		// TR001001 exists without TR000000; 1000 gives 600 or 1000, and a negative cap becomes 0.
		double percentuale = 0.6;
		if (I("B66")==3) percentuale = 1.0;		
		// Perdite relative alla partecipazione all'interno del consolidato fiscale 
		// Consolidante
		if (doc.esisteCampo("TR00100100000001")) { 
			if (!doc.esisteCampo("TR00000000000001")) {
				percentuale = 1.0;
			}
		}
		calcolato=Math.round(L("RD01400100000001")*percentuale);
		if(calcolato<0) calcolato=0;
		if (L(codice) > calcolato)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5355", codice, S(codice), calcolato);

		// controllo massimo riportabile nell'esercizio
		percentuale = 0.8;
		if (I("B66")==3) percentuale = 1.0;		
		// Perdite relative alla partecipazione all'interno del consolidato fiscale 
		// Consolidante
		if (doc.esisteCampo("TR00100100000001")) { 
			if (!doc.esisteCampo("TR00000000000001")) {
				percentuale = 1.0;
			}
		}
		codice = "RD01500200000001";
		// Column 002 uses 80% with the same full-rate cases and must also fit what column 001
		// left: for row 014 of 1000 and column 001 of 600, min(800, 400) is 400.
		calcolato=Math.round(L("RD01400100000001")*percentuale);


		// controllo anche il reddito-perdita meno la perdita usata nei precedenti
		long calcolato2=L("RD01400100000001")-L("RD01500100000001");
		if(calcolato<0) calcolato=0;
		if(calcolato2<0) calcolato2=0;
		long minore = Math.min (calcolato,calcolato2);
		controllaMinoreUguale(codice, minore, d.getInf().BLOCCANTE_NO_BP);

		codice = "RD01500300000001";		
		// Column 003 may take only what columns 001 and 002 left, and never less than 0.
		calcolato=L("RD01400100000001")-	L("RD01500100000001")	-L("RD01500200000001");
		if(calcolato<0) calcolato=0;
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RD01500400000001";
		calcolato=L("RD01500100000001")	+L("RD01500200000001")+L("RD01500300000001");
		// Column 004 must be at least the sum of the three columns; a smaller value raises 5330.
		if (L(codice) < calcolato)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5330", codice, S(codice), calcolato);

		codice = "RD01600100000001";
		// Row 016 comes from row 014 less the total in column 004, passed through
		// getValoreSePositivo, then written and checked.
		calcolato=getValoreSePositivo(L("RD01400100000001")-L("RD01500400000001"));	
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);	
	}	
	
	
	//possibilità di confronto tra le date anche se presenti in formato stringa  o data
	protected boolean data1UgualeAData2(String data1, String data2) {
        String data1Str=data1;
        String data2Str=data2;
        // A 10-character value is taken as DD/MM/YYYY and reduced to DDMMYYYY, so "01/02/2021"
        // matches "01022021"; the match ignores case.
        if (data1.length()==10)
        	data1Str=getDataSenzaSeparatori(data1);
        if (data2Str.length()==10)
        	data2Str=getDataSenzaSeparatori(data2);
        return data1Str.equalsIgnoreCase(data2Str);
    }
    
    /**
     * Assumes the separators sit at positions 2 and 5 without checking them; strings of any other
     * length are returned unchanged.
     */
    private String getDataSenzaSeparatori(String data) {
        if (data.length() == 10) // se data con separatori DD/MM/YYYY diventa DDMMYYYY
        	return data.substring(0,2)+
        		   data.substring(3,5)+
        		   data.substring(6,10);
        else
        	return data;
    }
}
