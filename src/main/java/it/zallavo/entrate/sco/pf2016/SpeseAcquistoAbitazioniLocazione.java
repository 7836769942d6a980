/*
 * Checks home-purchase rows across every module of the quadro and, for quadro RP only, computes
 * the deduction in column 004 of module 1. Each module's stipulation date is checked when present,
 * or required when an expense exists. Each expense and the overall sum are capped at 300000, and
 * expenses and interest are totalled for the final computation.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseAcquistoAbitazioniLocazione extends Riga 
{
	boolean isUnico=false;
	
	// Costruttore di Base
	public SpeseAcquistoAbitazioniLocazione(Trace d, ContenutoDocumento doc, String quadro, int riga)
	{
	    super(d, doc, quadro, riga);
	    if (quadro.equals("RP"))
		isUnico=true;
	}

	protected void liquidaComponente() {
	
		double totaleSpese=0.0;
		double totaleInteressi=0.0;
		for (int m=1; m<=doc.dich.maxModuliDaQuadro(this.quadro);m++) {
			String modello=Util.formNum(8, m);
			String codiceDataStipula=this.quadro+riga+"001"+modello;
			String codiceSpesa=this.quadro+riga+"002"+modello;
			String codiceInteressi=this.quadro+riga+"003"+modello;
		
			if (doc.esisteCampo(codiceDataStipula)) {
				String valoreDataStipula=this.S(codiceDataStipula);
				// The date must come after 12/11/2014 as judged by Util.isData1MaggioreData2 on
				// the raw field string.
				if (!Util.isData1MaggioreData2(valoreDataStipula, "12112014"))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1536", codiceDataStipula, valoreDataStipula, "");	// la data stipula atto non è successiva al 12/11/2014
			}
			else if (doc.esisteCampo(codiceSpesa)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceDataStipula, "", "");
			}
			long valoreSpesa=L(codiceSpesa);
			if (valoreSpesa>300000)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, this.S(codiceSpesa),300000L);
			// Somma totale su tutti i modelli, controllo bloccante a fine ciclo
			totaleSpese=totaleSpese+valoreSpesa;
			totaleInteressi=totaleInteressi+L(codiceInteressi);
		}
		
		if (totaleSpese>300000)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2037", this.quadro+this.riga, "", "");	// totale spese oltre 300.000
		
		if (isUnico) 
		{	String codice = this.quadro+riga+"004" + "00000001";
			// Deduction is 20% of expenses spread over 8 years plus 20% of interest, capped at
			// 60000 plus interest: 200000 expenses and 1000 interest give 5000+200=5200, below the
			// 61000 cap.
			double calcolato=(((totaleSpese*0.2)/8)+totaleInteressi*0.2);
			double calcolato2=60000+totaleInteressi;
			if (calcolato>calcolato2)
			{
				this.inserisciCampo(codice, calcolato2);		// 60000+interessi residui
			}
			else
			{
			      this.inserisciCampo(codice,calcolato);
			}
			if (L(codice)>calcolato2)
			{
				// Controllo di max totale
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato2);
			}
			// Checked against the uncapped figure, at CONFERMA level rather than BLOCCANTE_NO_BP.
			this.controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}	
	}
}
