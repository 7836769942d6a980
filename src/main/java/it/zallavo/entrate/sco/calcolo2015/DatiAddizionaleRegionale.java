/*
 * Computes one taxpayer's regional additional tax. The constructor turns the residence province
 * into a region code through ComuniProvincia. calcolaAddizionaleRegionale maps that code to a
 * Regioni constant and applies that region's rule: a flat rate, a single rate picked by income
 * threshold, or progressive brackets. Some regions subtract child deductions taken from
 * DatiFamiliariAcarico. Results are rounded with Math.round.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.bdf.common.ComuniProvincia;

public class DatiAddizionaleRegionale{
	private long imponibile;
	private String regione;
	private long cedolare_secca;
	private long imponibile_per_agevolazioni;
	int casiParticolari;
	
	DatiFamiliariAcarico   dati_fac;
	
	private long deduzione_bolzano;

	public DatiAddizionaleRegionale(long _imponibile, String _provincia_residenza, DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni, long _deduzione_bolzano) {
		
		imponibile = _imponibile;
		regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
		dati_fac = _dati_fac;
		cedolare_secca = _cedolare_Secca;
		casiParticolari=_casiParticolari;
		imponibile_per_agevolazioni=_imponibile_per_agevolazioni;
		deduzione_bolzano = _deduzione_bolzano;
	}
	/**
	 * imponibili holds bracket upper bounds; aliquote holds percentages, with one more entry for
	 * income above the last bound. imposta[i] is the cumulative tax at bound i. Example with
	 * Lombardia rates: 20000 gives 15000*1.23% = 184.5 plus 5000*1.58% = 79, which is 263.5 and
	 * rounds to 264.
	 */
	private long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote){
		double calcolato = 0;

		double [] imposta= new double [imponibili.length + 1];

		//Colcolo dei valori di imposta
		for(int i=0;i<imponibili.length;i++){
			if(i>0)imposta[i]=( (imponibili[i] - imponibili[i-1]) *  aliquote[i] / 100 ) + (imposta[i-1]);
			else imposta[i] = (imponibili[i] * aliquote[i] / 100);
		}
		
		if(reddito_imponibile <= imponibili[0]){
			calcolato = reddito_imponibile *  aliquote[0] / 100;
		}
		else if(reddito_imponibile > imponibili[imponibili.length-1]){
			// Above the top bound, the excess is taxed at the extra rate. Lombardia at 80000: 1203
			// at 75000 plus 5000*1.73% = 86.5, which is 1289.5 and rounds to 1290.
			calcolato = imposta[imponibili.length-1] + ( (reddito_imponibile - imponibili[imponibili.length-1]) * aliquote[imponibili.length] / 100 );
		}
		else{
			for(int i=1;i<imponibili.length;i++){
				if(reddito_imponibile > imponibili[i-1] && reddito_imponibile <= imponibili[i]){
					calcolato = imposta[i-1] + ((reddito_imponibile-imponibili[i-1]) * aliquote[i] / 100 );
				}
			}
		}
		return Math.round(calcolato); // a scaglioni
	}
	public long calcolaAddizionaleRegionale(){

		// These bounds are shared by every bracket-based region.
		double[] imponibili = {15000,28000,55000,75000};
		double[] aliquote = new double[0];
		long imposta = 0;
		
		if (regione == null || regione.isEmpty())
			return imposta;
		
		// regione is a numeric code from 1 to 21. A non-numeric code or one outside that range
		// throws instead of returning 0.
		switch (Regioni.valueOf(getDescrizioneRegione(regione))) {
		case  ABRUZZO:	   imposta = Math.round(0.0173d*imponibile); break;
		case  BASILICATA:  int n_figli = dati_fac.restituisciNumeroFigli();
						   // Basilicata applies 1.23% with more than one child, when more than one
						   // child row qualifies or casiParticolari is 1, up to 75000. Otherwise
						   // one rate applies to the whole income, for example 60000 at 1.73% =
						   // 1038.
						   if(n_figli>1 && (dati_fac.restituisciNumeroRighiFigli_100()>1  || casiParticolari == 1 ) && imponibile<=75000){
							   imposta = Math.round(0.0123d*imponibile);
							   break;
						   }
						   if (imponibile>75000) imposta = Math.round(0.0233d*imponibile);
						   else if (imponibile>55000) imposta = Math.round(0.0173d*imponibile);
						   else imposta = Math.round(0.0123d*imponibile);
						   break;

		case  BOLZANO:   double detrazione_bolzano = 0.0d;
						 // The deduction changes the stored imponibile itself, not a local copy.
						 imponibile -= deduzione_bolzano;
						 //	se l'imponibile è negativo allora è zero
						 if (imponibile < 0) imponibile = 0;
						 // The child deduction applies only while agevolazioni income plus
						 // cedolare secca is at most 70000, and the result is floored at 0.
						 if (imponibile_per_agevolazioni+cedolare_secca<=70000) detrazione_bolzano = dati_fac.restituisciDetrazioneRegionaleFigli(252d,0);
						 imposta = Math.round(0.0123d*imponibile - detrazione_bolzano);
						 if(imposta < 0) imposta = 0;
						 break;

		case  CALABRIA:	   imposta = Math.round(0.0173d*imponibile); break;
		case  CAMPANIA:	   imposta = Math.round(0.0203d*imponibile); break;
		// One rate applies to the whole income by threshold: 22000 falls above 20000 at 1.63%,
		// which is 358.6 and rounds to 359.
		case  EMILIA_ROMAGNA:  if (imponibile>25000) imposta = Math.round(0.0173d*imponibile);
							   else if (imponibile>20000) imposta = Math.round(0.0163d*imponibile);
							   else if (imponibile>15000) imposta = Math.round(0.0153d*imponibile);
							   else imposta = Math.round(0.0143d*imponibile);
							   break;

		case  FRIULI_VENEZIA_GIULIA: if(imponibile>15000)imposta = Math.round(0.0123d*imponibile);
									 else imposta = Math.round(0.007d*imponibile);
									 break;
		case  LAZIO:   if(imponibile<=28000){
							imposta = Math.round(0.0173d*imponibile);
							break;
					   }
					   // Above 28000, more than two children raise a ceiling of 50000 plus 5000
					   // per child beyond three (55000 for four). Below it, the rate stays at
					   // 1.73%. Otherwise the tax is 259.5 plus 2.33% of the income above 15000,
					   // so 40000 gives 842.
					   int n_figli_l = dati_fac.restituisciNumeroFigli();
					   if(n_figli_l>2){
						   long tetto = 50000 +5000*(n_figli_l -3);
						   if(( n_figli_l ==dati_fac.restituisciNumeroRighiFigli_100() && imponibile<=tetto ) || (imponibile<tetto && casiParticolari==1))
						   {
								imposta = Math.round(0.0173d*imponibile);
								break;
						   }
					   }
					   imposta=Math.round(259.5d+(imponibile-15000)*0.0233d);
					   break;

 		// Just above 28000, the reduction shrinks to zero at 28142.46. 28100 gives 486.13 - 41.73
 		// = 444.40, which rounds to 444. With a long income, this band starts at 28001.
 		case  LIGURIA: 	if(imponibile>=28000.01 && imponibile<=28142.46) {
 							imposta = Math.round(0.0173d*imponibile - (0.9827d * (28142.46 - imponibile)));
 						}
 		                else if(imponibile>28000){
 		                	imposta = Math.round(0.0173d*imponibile);
 		                }
 		                else {
 		                	 imposta = Math.round(0.0123d*imponibile);
 		                }
 		                break;
		case  LOMBARDIA: 			   aliquote = new double[]{1.23d,1.58d,1.73d,1.73d,1.73d};
							   imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
							   break;
		case  MARCHE: 				   aliquote = new double[]{1.23d,1.53d,1.7d,1.72d,1.73d};
							   imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
							   break;

		case  MOLISE: 				 aliquote = new double[]{2.03d,2.23d,2.43d,2.53d,2.63d};
							   imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
							   break;
		case  PIEMONTE:
		
									// The child deduction is scaled by the quotient, rounded,
									// subtracted after the bracket tax, and floored at 0.
									double detrazione_piemonte = 
										dati_fac.restituisciDetrazioneRegionaleFigli(0d,200.0) 
										* dati_fac.determinaQuoziente();
						 
								   aliquote = new double[]{1.62d,2.13d,2.31d,2.32d,2.33d};

									imposta =    calcolaImpostaScaglioni(imponibile, imponibili, aliquote)
										- Math.round (detrazione_piemonte);

									if(imposta < 0) imposta = 0;

							   break;			   
		case  PUGLIA:
						float detrazione_puglia = 0;
						int n_figli_p =dati_fac.restituisciNumeroFigli();
						// Puglia's deduction exists only with more than three children.
						if(n_figli_p>3)
						detrazione_puglia = (float)((dati_fac.restituisciDetrazioneRegionaleFigli(20,375)
								* dati_fac.determinaQuoziente()));
							
  						aliquote = new double[]{1.33d,1.43d,1.71d,1.72d,1.73d};
  						imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote) - Math.round(detrazione_puglia);
  						
  						
						if(imposta < 0) imposta = 0;
  						
  						break;
		case  SARDEGNA:   imposta = Math.round(0.0123d*imponibile); break;
		case  SICILIA: 	   imposta = Math.round(0.0173d*imponibile); break;
		case  TOSCANA:				   aliquote = new double[]{1.42d,1.43d,1.68d,1.72d,1.73d};
							   imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
							   break;
		case  TRENTO: if(imponibile>15000) imposta = Math.round(0.0123d*imponibile);
									else imposta = Math.round(0.005d*imponibile);
									break;
		case  UMBRIA: 				   aliquote = new double[]{1.23d,1.63d,1.68d,1.73d,1.83d};
							  imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
							  break;
		case  VALLE_D_AOSTA:   imposta = Math.round(0.0123d*imponibile); break;
		// The reduced 0.9% needs casiParticolari 1 and agevolazioni income plus cedolare secca at
		// most 45000.
		case  VENETO: 		   if(casiParticolari == 1 && (imponibile_per_agevolazioni + cedolare_secca <= 45000)){
									imposta = Math.round(0.009d*imponibile);
								   } else {
									imposta = Math.round(0.0123d*imponibile);
								   }
							   	break;
		default:
			break;
		}

		return imposta;
	}
	// codifica delle regioni
	private String getDescrizioneRegione(String codRegione)
	{
		// Order must match region codes 1 to 21, and the spellings must equal the Regioni
		// constants, because valueOf looks them up by name.
		String[] descrizione_regioni =  {"ABRUZZO","BASILICATA","BOLZANO","CALABRIA",
									 "CAMPANIA","EMILIA_ROMAGNA","FRIULI_VENEZIA_GIULIA",
									 "LAZIO","LIGURIA","LOMBARDIA",
									 "MARCHE","MOLISE","PIEMONTE",
									 "PUGLIA","SARDEGNA","SICILIA",
									 "TOSCANA","TRENTO","UMBRIA",
									 "VALLE_D_AOSTA","VENETO"};
		
		return descrizione_regioni[Integer.parseInt(codRegione) - 1];
	}//end getDescrizioneRegione()
	// enumeratore delle regioni
	public static enum Regioni{
		ABRUZZO,BASILICATA,BOLZANO,CALABRIA,
		CAMPANIA,EMILIA_ROMAGNA,FRIULI_VENEZIA_GIULIA,
		LAZIO,LIGURIA,LOMBARDIA,
		MARCHE,MOLISE,PIEMONTE,
		PUGLIA,SARDEGNA,SICILIA,
		TOSCANA,TRENTO,UMBRIA,
		VALLE_D_AOSTA,VENETO
	}
}
