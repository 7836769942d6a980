/*
 * Computes an amount for module 1 of a declaration as RL024003 minus a municipal surcharge,
 * floored at 0. calcRitenuteAddComATitoloAcconto looks up the municipality's rates in the
 * addizionali_comunali_14 resource. It builds the surcharge on RL022001 either by brackets via
 * calcolaImpostaScaglioni or at a single rate, and zeroes it under an exemption threshold.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;

public class DatiAttivitaSportive {
	
	ContenutoDocumento documento;
	
	public DatiAttivitaSportive(ContenutoDocumento documento)
	{
		this.documento = documento;
	}
	
	public long calcRitenuteAddComATitoloAcconto()
	{
		
		String mod1 = "00000001";
		
		String codiceCatastale = documento.S("B51").trim();
		
		long cedolareSecca = documento.L("RB010014"+mod1) + documento.L("RB010015"+mod1);
		long imponibileAddizionali = documento.L("RV001001"+mod1);
		long B2 = 0; 
		long B3 = 0;
		
		
		
		long C1 = 0;
		long C3 = 0;
		long B1 = 0;
		
		C1 =  documento.L("RL021001"+mod1);
		C3 =  documento.L("RL022001"+mod1);
		B1 =  documento.L("RL024003"+mod1);
		

		//Inizio calcolo imposta Regime ordinario/proporzionale	
		if ( codiceCatastale.length() != 0) {				
			
			// When the municipality code is empty, the lookup is skipped and 0 is returned.
			UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_14");
			AliquoteBean aliqBean = new AliquoteBean(codiceCatastale,tabCatastali.getDescrizione(codiceCatastale).split("\\*"));
	
			int tipologia = aliqBean.saldo_tipologia;
			

			double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			int soglia_esenzione = aliqBean.saldo_esenzione;
			
			String casi_particolari = aliqBean.saldo_casi_particolari;
			
			// Tipologia 3 uses five bracket rates on the bounds 15000, 28000, 55000 and 75000.
			// Tipologia 2 uses one rate, so 20000 at 0.8 gives 160. Any other value leaves the
			// surcharge at 0.
			if (tipologia == 3)
			{
				B2   =  calcolaImpostaScaglioni(C3, new double[] {15000,28000,55000,75000}, new double[] { aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4, aliquota_fascia5}); 
			}
			else if (tipologia == 2)	
			{
				B2 =   Math.round((C3*aliqBean.saldo_aliquota_unica)/100); 
			}
				
			if (casi_particolari.trim().length() == 0) { //non precisato niente -> applichiamo il secondo comma
				// With no special cases, the surcharge is dropped when two amounts stay within the
				// threshold: RL021001 less 7500 (not below 0), and the total of RV001001, RB010014
				// and RB010015.
				long RedditoSpecie = C1-7500;
				if (RedditoSpecie<0) {
					RedditoSpecie=0;
				}
				if ( RedditoSpecie <= soglia_esenzione && (imponibileAddizionali + cedolareSecca) <= soglia_esenzione)
				{
					B2 = 0;
				}
			} 
			
			B3= B1 - B2;
			
			if (B3<0) B3 = 0;

		}
		
		
		return B3;
	}
	
	//Questi valori sono l'imposta lorda per scaglioni
	//calcolati applicando metodo marginale (scaglione di reddito * aliquota scaglione)  [ ((Reddito YY° scaglione - reddito (XX-1)° scaglione) * aliquota YY°scaglione) + Reddito (YY-1)°scaglione ]
	public long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote)
	{
		
		// imposta[i] holds the cumulative tax up to bound i, and aliquote needs one more entry
		// than imponibili for income above the last bound. Example with rates 0.5, 0.6, 0.7, 0.8
		// and 0.9: 20000 gives 75 + 30 = 105, and 80000 gives 502 + 45 = 547.
		double calcolato = 0;
		double[] imposta = new double[imponibili.length + 1];
		
		for (int i=0; i<imponibili.length; i++) {
			if (i>0)
			{
				imposta[i] = ((imponibili[i]-imponibili[i-1])*aliquote[i]/100 + imposta[i-1]);
			}
			else
			{
				imposta[i] = ((imponibili[i])*aliquote[i]/100);
			}
		}	
		if (reddito_imponibile <= imponibili[0]) {
			calcolato = (reddito_imponibile*aliquote[0]/100);			
		} 
		else if (reddito_imponibile > imponibili[imponibili.length-1]) {
			calcolato = (imposta[imponibili.length-1] + ((reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length]/100));
		} 
		//se è compreso tra i due valori
		else {
			for (int i=1; i<imponibili.length; i++) {
				if ((reddito_imponibile>imponibili[i-1] && reddito_imponibile<=imponibili[i])) {
					calcolato = (imposta[i-1] + ((reddito_imponibile-imponibili[i-1])*aliquote[i]/100));
				}
			}
		}
		
		return 	Math.round(calcolato);
		
	}

}
