/*
 * Liquidates a five-row section of quadro RQ. For each model it derives columns 004, 007 and 009
 * as percentages of columns 002 and 005, adding them into totale1. It also adds positive column
 * 003 amounts of the next three rows into totale2. Both totals and a 16% tax are then written
 * under model 00000001. Field codes are quadro + three-digit row + three-digit column +
 * eight-digit model, built with Util.formNum.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRiallineamentoIASIFRS extends Sezione {

	protected void liquidaComponente() 
	{
		long totale1=0, totale2=0, calcolato=0;
		
		// CALCOLO I TOTALI PER OGNI MODELLO
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8,indmod);
			String riga = Util.formNum(3,primaRiga);
			String codice;
			
			// CONTROLLA LA ESISTENZA DELLA COL. 003 IN PRESENZA DELLA COL. 005
			codice = quadro + riga + "001" + modello;
			codice = quadro + riga + "003" + modello;
			// Column 005 without a rate in column 003 raises diagnostic 1016 at severity 4 on
			// column 003.
			if (L(quadro + riga + "005" + modello)!=0 && D(codice)==0)
				DIA(4, "1016", codice, "");

			// COL. 004 = COL. 002 * COL. 003 / 100
			codice = quadro + riga + "004" + modello;
			// Zero goes in first so the column stays 0 when column 002 is not positive; e.g.
			// 002=10000 and 003=12.5 give round(1250.0)=1250.
			inserisciCampo(codice, 0.0);
			if (L(quadro + riga + "002" + modello)>0)
			{
				calcolato = Math.round(L(quadro + riga + "002" + modello)*D(quadro + riga + "003" + modello)/100.0);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
				totale1 += calcolato;
			}

			// COL. 007 = COL. 005 * COL. 006 / 100
			codice = quadro + riga + "007" + modello;
			inserisciCampo(codice, 0.0);
			if (L(quadro + riga + "005" + modello)>0)
			{
				calcolato = Math.round(L(quadro + riga + "005" + modello)*D(quadro + riga + "006" + modello)/100.0);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
				totale1 += calcolato;
			}
			
			// COL. 009 = COL. 005 * COL. 008 / 100
			codice = quadro + riga + "009" + modello;
			inserisciCampo(codice, 0.0);
			// Both 007 and 009 use column 005 as base, each with its own rate column.
			if (L(quadro + riga + "005" + modello)>0)
			{
				calcolato = Math.round(L(quadro + riga + "005" + modello)*D(quadro + riga + "008" + modello)/100.0);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
				totale1 += calcolato;
			}
			
			// CALCOLO TOTALE IMPORTI DELLA COL. 003 DELLE RIGHE SUCCESSIVE
			for (int r=primaRiga+1; r<=primaRiga+3; r++)
			{	
				riga = Util.formNum(3,r);
				codice = quadro + riga + "002" + modello;
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					// CONTROLLA LA ESISTENZA DELLA COL. 002
					if (!doc.esisteCampo(codice))
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
					codice = quadro + riga + "003" + modello;
					if (L(codice)>0)
						totale2 += L(codice);
				}
			}
		}
		
		// INSERISCO IL TOTALE NELLA COL. 010
		String codice = quadro + Util.formNum(3,primaRiga) + "010" + "00000001"; 
		// Both totals span every model but are stored only under model 00000001.
		inserisciCampo(codice, totale1); 
		controllaUguaglianza(codice, totale1, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		// INSERISCO IL TOTALE NELLA COL. 001 DELLA RIGA DI TOTALE
		codice = quadro + Util.formNum(3,primaRiga+4) + "001" + "00000001"; 
		inserisciCampo(codice, totale2); 
		controllaUguaglianza(codice, totale2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		// INSERISCO L'IMPOSTA (16% DEL TOTALE) NELLA COL. 002 DELLA RIGA DI TOTALE
		codice = quadro + Util.formNum(3,primaRiga+4) + "002" + "00000001"; 
		// The tax reads column 001 back instead of using totale2; e.g. 12345*0.16=1975.2 rounds to
		// 1975.
		calcolato = Math.round(L(quadro + Util.formNum(3,primaRiga+4) + "001" + "00000001")*0.16);
		inserisciCampo(codice, calcolato); 
		controllaMoltiplicazione(codice, (double) calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	}
	
	/**
	 * The quadro is fixed to RQ; the section uses rows primaRiga to primaRiga+4.
	 */
	public SezioneRiallineamentoIASIFRS(Trace d, ContenutoDocumento doc, long numMod, int primaRiga)
	{
		super(d, doc, "RQ", numMod, primaRiga);
	}

}
