/*
 * Recomputes and checks quadro RD totals for non-commercial entities by overriding two steps
 * inherited from the agricultural-income liquidation. controllaTotaleRiga10 writes the row 10
 * total as a weighted sum of that row's columns. controllaRedditoPerdita derives the row 14
 * income, caps the three row 15 deductions in cascade, and writes row 16 from what is left. Each
 * derived value is inserted into the document and then checked against what was declared.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneENC20;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RedditoAttivitaAgricole;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleENC extends RedditoAttivitaAgricole {

	public RedditoAttivitaAgricoleENC(Trace d, ContenutoDocumento doc, String colonnaTotaledelRigo10) {
		super(d, doc, colonnaTotaledelRigo10);
	}

	@Override
	protected void controllaTotaleRiga10() {
		String codice = null;
		codice = "RD01000400000001";
		// When field B63 holds 31/12/2019, in either slashed or plain form, column 4 of row 10 is
		// forced to zero before the total is built.
		if(data1UgualeAData2(S("B63"), "31/12/2019")) {
			inserisciCampo(codice, "0");

			if(!S(codice).equalsIgnoreCase("0")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1812", codice , S(codice), "" );
			}
		}
		
		codice = "RD010" + colonnaTotaledelRigo10 + "00000001";
		
		// For example, column 2 = 1000 and column 1 = 400 give 150 + 100 = 250.
		double comodo = D("RD01000200000001") * 0.15 + 
				(D("RD01000100000001") + D("RD01000300000001") + 
				D("RD01000500000001") + D("RD01000600000001")) * 0.25 +
				D("RD01000400000001") * 0.05;
		
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, 3);
	}
	
	@Override
	protected void controllaRedditoPerdita() {	
		String codice = "RD01400100000001";
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		long calcolato = L("RD01100100000001") + L("RD01200100000001");
		// The abatement is capped at the sum of rows 11 and 12, so the result never goes below
		// zero. For example, a sum of 1000 and an abatement of 1200 gives 0.
		long importoAbbattimentoCampione = Math.min(calcolato, datiAgevolazioneCampione.
				calcImportoAbbattimento("RS", 410, RedditiCampioneENC20.COD_QUADRORD, RedditiCampioneENC20.values()));
		calcolato = calcolato - importoAbbattimentoCampione;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
		
		double percentuale = 0.4;
		
		// Both percentage caps rise to 100% when B66 is 3, or when TR row 1 column 1 exists but
		// TR00000000000001 does not.
		if ( I("B66") == 3 || ( doc.esisteCampo("TR00100100000001") && !doc.esisteCampo("TR00000000000001") ) )
			percentuale = 1;  
			
		codice = "RD01500100000001";
		calcolato = Math.round(L("RD01400100000001")*percentuale);
		
		if(calcolato<0)
			calcolato=0;
		
		if ( L(codice) > calcolato ) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"5355", codice, S(codice), calcolato );
		}

		percentuale = 0.8;
		
		if ( I("B66") == 3 || ( doc.esisteCampo("TR00100100000001") && !doc.esisteCampo("TR00000000000001") ) )
			percentuale = 1;  
		
		codice = "RD01500200000001";
		calcolato = Math.round(L("RD01400100000001")*percentuale);
		long calcolato2 = L("RD01400100000001") - L("RD01500100000001");
		
		if(calcolato<0)
			calcolato=0;
		
		if(calcolato2<0)
			calcolato2=0;
		
		// Column 2 may use the lower of its own cap and what column 1 left. For example, with
		// RD014001 = 1000 and RD015001 = 400, min(800, 600) = 600.
		long minore = Math.min(calcolato, calcolato2);
		controllaMinoreUguale(codice, minore, d.getInf().BLOCCANTE_NO_BP );
		
		codice = "RD01500300000001";
		calcolato = L("RD01400100000001") - L("RD01500100000001") - L("RD01500200000001");
		
		if(calcolato<0)
			calcolato=0;
		
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
	
		codice = "RD01500400000001";
		calcolato = L("RD01500100000001")+  L("RD01500200000001") + L("RD01500300000001") ;
		// Column 4 may exceed the sum of columns 1 to 3, but it may not fall below it.
		if ( L(codice) < calcolato ) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"5330", codice, S(codice), calcolato );
		}
		
		codice = "RD01600100000001";
		// Only the positive part of row 14 minus the total deductions is kept.
		calcolato =  getValoreSePositivo(L("RD01400100000001")-L("RD01500400000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
	}
	
	/**
	 * Dates of exactly 10 characters lose their separators before the case-insensitive comparison,
	 * so "31/12/2019" matches "31122019".
	 */
	protected boolean data1UgualeAData2(String data1, String data2) {
		String data1Str=data1, data2Str=data2;
		if(data1.length()==10)
			data1Str = getDataSenzaSeparatori(data1);
		
		if(data2Str.length()==10)
			data2Str = getDataSenzaSeparatori(data2);
	
		return (data1Str.equalsIgnoreCase(data2Str));
	}
	
	private String getDataSenzaSeparatori(String data){
		if (data.length()==10) {
			// Keeps the characters at positions 0-1, 3-4 and 6-9, which drops the two separator
			// characters.
			return data.substring(0,2)+data.substring(3,5)+data.substring(6,10);
		}
		return data;
	}
}
