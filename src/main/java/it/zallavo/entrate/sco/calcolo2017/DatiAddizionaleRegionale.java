/*
 * Computes the regional income surtax owed by one taxpayer. The constructor resolves the region
 * from the province of residence and works out the Bolzano/Trento deduction in advance.
 * calcolaAddizionaleRegionale then switches on the region code and applies a flat rate, the
 * bracket calculation in calcolaImpostaScaglioni, or region-specific reliefs read from the
 * DatiFamiliariAcarico object. Results are rounded to whole units, and where a detraction is
 * subtracted the result is floored at zero.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAddizionaleRegionale {
	/**
	 * Taxable base; for Bolzano and Trento calcolaAddizionaleRegionale reduces this field in
	 * place, so it stays reduced after the call.
	 */
	private long imponibile;
	private String regione;
	private long cedolare_secca;
	private long imponibile_per_agevolazioni;
	private long compensi_sportivi;
	/**
	 * Flag compared with 1 in the Basilicata, Lazio, Veneto and Lazio large-family reliefs.
	 */
	int casiParticolari;
	DatiFamiliariAcarico dati_fac;
	private long deduzione_bolzano_trento;
	ContenutoDocumento documento;
	
	// Codici regione
	static final String ABRUZZO = "01";
	static final String BASILICATA = "02";
	static final String BOLZANO = "03";
	static final String CALABRIA = "04";
	static final String CAMPANIA = "05";
	static final String EMILIA_ROMAGNA = "06";
	static final String FRIULI_VENEZIA_GIULIA = "07";
	static final String LAZIO = "08";
	static final String LIGURIA = "09";
	static final String LOMBARDIA = "10";
	static final String MARCHE = "11";
	static final String MOLISE = "12";
	static final String PIEMONTE = "13";
	static final String PUGLIA = "14";
	static final String SARDEGNA = "15";
	static final String SICILIA = "16";
	static final String TOSCANA = "17";
	static final String TRENTO = "18";
	static final String UMBRIA = "19";
	static final String VALLE_D_AOSTA = "20";
	static final String VENETO = "21";
		
	public DatiAddizionaleRegionale(long _imponibile, String _provincia_residenza, DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni, long _imponibile_altro_quadro, long _compensi_sportivi, ContenutoDocumento _documento) {
		this.imponibile = _imponibile;
		this.regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
		this.dati_fac = _dati_fac;
		this.cedolare_secca = _cedolare_Secca;
		this.casiParticolari = _casiParticolari;
		this.imponibile_per_agevolazioni = _imponibile_per_agevolazioni;
		// The deduction is worked out from the raw province code rather than the region, and
		// equals is called on that code, so the province must be non-null.
		this.deduzione_bolzano_trento = determinaDeduzioneBolzanoTrento(_provincia_residenza, _imponibile, _imponibile_altro_quadro, _compensi_sportivi);
		this.documento = _documento;
	}
	
	// Imposta progressiva calcolata per scaglioni di imponibile
	private long calcolaImpostaScaglioni(long reddito_imponibile, double[]imponibili, double[] aliquote) {
		double calcolato=0d;
		double[] imposta= new double[imponibili.length+1];
		for(int i=0;i<imponibili.length;i++) {
			if(i>0) {
				imposta[i]=(imponibili[i]-imponibili[i-1])*aliquote[i]/100d+imposta[i-1];
			}else {
				imposta[i]=imponibili[i]*aliquote[i]/100d;
			}
		}
		if(reddito_imponibile<=imponibili[0]) {
			calcolato=reddito_imponibile*aliquote[0]/100d;
		}else if (reddito_imponibile>imponibili[imponibili.length-1]) {
			// Above the top ceiling, the excess is taxed at the final rate in aliquote.
			calcolato=imposta[imponibili.length-1]+(reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length]/100;
		}else {
			for(int i=1;i<imponibili.length;i++) {
				if(reddito_imponibile>imponibili[i-1] && reddito_imponibile<=imponibili[i]) {
					calcolato=imposta[i-1]+(reddito_imponibile-imponibili[i-1])*aliquote[i]/100d;
				}
			}
		}
		return Math.round(calcolato);
	}
	
	public long calcolaAddizionaleRegionale() {
		// Bracket ceilings shared by every region that uses calcolaImpostaScaglioni.
		double[] imponibili = {15000,28000,55000,75000};
		double[] aliquote = new double[0];
		long imposta=0;
		
		// Regione non determinata: nessuna addizionale
		if (this.regione == null || this.regione.isEmpty()) {
			return imposta;
		}
		
		// A region code with no case leaves imposta at 0.
		switch(this.regione) {
		case ABRUZZO:
			imposta=Math.round(0.0173d*imponibile);
					break;
					
		case BASILICATA:
			// Basilicata applies its lowest rate flat to the whole income only when there is more
			// than one child and income is at most 75000, and either
			// restituisciNumeroRighiFigli_100 exceeds one or casiParticolari is 1. Otherwise the
			// code falls through to the brackets.
			if (dati_fac.restituisciNumeroFigli()>1) {
				if (((dati_fac.restituisciNumeroRighiFigli_100()>1) || casiParticolari==1) && (imponibile<=75000)) {
					imposta=Math.round(0.0123d*imponibile);
					return imposta;
				}
			}
			aliquote= new double[]{1.23d, 1.23d, 1.23d, 1.73d, 2.33d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
			
		case CALABRIA: 
			imposta=Math.round(0.0173d*imponibile);
			break;
		case CAMPANIA:
			imposta=Math.round(0.0203d*imponibile);
			break;

		case EMILIA_ROMAGNA:
			aliquote=new double[]{1.33d, 1.93d, 2.03d, 2.23d, 2.33d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
		
		case FRIULI_VENEZIA_GIULIA:
			if (imponibile>15000) {
				imposta=Math.round(0.0123d*imponibile);
			} else {
				imposta=Math.round(0.007d*imponibile);
			}
			break;

		case LAZIO:
			// Up to 35000 Lazio uses a flat 1.73%. Between 35000 and 50000 the same rate is kept
			// when the Lazio disability percentage is 100, or when it is 50 and casiParticolari is
			// 1.
			if (imponibile<=35000) {
				imposta=Math.round(0.0173d*imponibile);
				break;
			}
			
			if (imponibile<=50000) {
				int perc = dati_fac.restituisciPercentualeDisabiliRegioneLazio();
							
				if (perc==100 || (perc==50 && casiParticolari==1)) {
					imposta=Math.round(0.0173d*imponibile);
					return imposta;
				}
			}
			
			int n_figli = dati_fac.restituisciNumeroFigli();
			
			if (n_figli>2) {
				// The income ceiling for the large-family relief grows by 5000 for each child
				// beyond three: 3 children give 50000, 4 give 55000.
				long tetto = 50000+5000*(n_figli-3);
				if ((n_figli==dati_fac.restituisciNumeroRighiFigli_100() && imponibile<=tetto) || ((imponibile<tetto && casiParticolari==1))) {
					imposta=Math.round(0.0173d*imponibile);
					return imposta;
				}
			}
			
			// Otherwise the first 15000 is taxed at 1.73% (259.5) and the rest at 3.33%. For 40000
			// that gives 259.5+25000*3.33% = 1092.
			imposta=Math.round(259.5d+(imponibile-15000)*0.0333d);
			break;
			
		case LIGURIA:
			aliquote= new double[]{1.23d, 1.81d, 2.31d, 2.32d, 2.33d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;

		case LOMBARDIA:
			aliquote= new double[]{1.23d, 1.58d, 1.72d, 1.73d, 1.74d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
			
		case MARCHE:
			aliquote= new double[]{1.23d, 1.53d, 1.70d, 1.72d, 1.73d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
			
		case MOLISE:
			aliquote= new double[]{1.73d, 1.93d, 2.13d, 2.23d, 2.33d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;

		case PIEMONTE:
			// Piemonte detracts a child amount scaled by determinaQuoziente, plus a further amount
			// when there are more than three children; the result cannot go below zero.
			double detrazione_piemonte=dati_fac.restituisciDetrazioneRegionaleFigli(0, 250)*dati_fac.determinaQuoziente();	
			n_figli = dati_fac.restituisciNumeroFigli();
			if (n_figli>3) {
				detrazione_piemonte += dati_fac.restituisciDetrazioneRegionaleFigli(100, 0)*dati_fac.determinaQuoziente();
			}
			
			aliquote= new double[]{1.62d, 2.13d, 2.75d, 3.32d, 3.33d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote)-Math.round(detrazione_piemonte);
			if (imposta<0) {
				imposta=0;
			}
			break;
			
		case PUGLIA:
			double detrazione_puglia = 0;
			n_figli = dati_fac.restituisciNumeroFigli();
			if (n_figli>3) {
				// Puglia grants its detraction only with more than three children.
				detrazione_puglia += dati_fac.restituisciDetrazioneRegionaleFigli(20, 375)*dati_fac.determinaQuoziente();
			}
			
			aliquote= new double[]{1.33d, 1.43d, 1.71d, 1.72d, 1.73d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote)-Math.round(detrazione_puglia);
			if (imposta<0) {
				imposta=0;
			}
			break;
			
		case SARDEGNA:
			imposta=Math.round(0.0123d*imponibile);
			break;
			
		case SICILIA: 
			imposta=Math.round(0.0173d*imponibile);
			break;

		case TOSCANA:
			aliquote= new double[]{1.42d, 1.43d, 1.68d, 1.72d, 1.73d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
			
		case TRENTO:
			// Trento subtracts the deduction fixed in the constructor. That deduction is 20000
			// only when imponibile plus the other-section income was at most 20000.
			imponibile-=deduzione_bolzano_trento;
			
			if (imponibile<0) {
				imponibile=0;
			}
			imposta=Math.round(0.0123d*imponibile);
			break;
			
		case UMBRIA:
			aliquote= new double[]{1.23d, 1.63d, 1.68d, 1.73d, 1.83d};
			imposta=calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
			break;
			
		case VALLE_D_AOSTA:
			imposta=Math.round(0.0123d*imponibile);
			break;

		case VENETO:
			// Veneto's reduced 0.9% rate needs casiParticolari equal to 1 and the income for
			// reliefs plus cedolare_secca no higher than 45000.
			if (casiParticolari==1 && (imponibile_per_agevolazioni+cedolare_secca<=45000)) {
				imposta=Math.round(0.009d*imponibile);
			} else{
				imposta=Math.round(0.0123d*imponibile);
			}
			break;		

		case BOLZANO: // Provincia autonoma di Bolzano
			double detrazione_bolzano=0d;
			imponibile-= deduzione_bolzano_trento;
			
			if (imponibile<0) {
				imponibile=0;
			}
			
			// The Bolzano child detraction is granted only when the income for reliefs plus
			// cedolare_secca is at most 70000. It is subtracted after applying the 1.23% rate.
			if (imponibile_per_agevolazioni+cedolare_secca<=70000) {
				detrazione_bolzano =dati_fac.restituisciDetrazioneRegionaleFigli(252,0);		
			}
			imposta=Math.round(0.0123d*imponibile-detrazione_bolzano);
			if (imposta<0) {
				imposta=0;
			}
			break;
		}
		
		return imposta;
	}
	
	/**
	 * Bolzano's deduction starts at 28000 and shrinks one for one with sports pay above 7500,
	 * bottoming out at 7342. For example, sports pay of 10000 gives 28000-2500 = 25500. Any
	 * province other than BZ or TN gets zero.
	 */
	private long determinaDeduzioneBolzanoTrento(String provincia_residenza, long imponibile, long imponibile_altro_quadro, long compensi_sportivi) {
		/*L'addizionale regionale persone fisiche può essere calcolata al netto
		di una deduzione spettante su due diversi imponibili:

		  - da 0 a Euro 28.000,00 per la provincia autonoma di Bolzano;
		  - da 0 a Euro 20.000,00 per la provincia autonoma di Trento.*/
		
		long deduzione = 0;
		if(provincia_residenza.equals("BZ")) {
			if(compensi_sportivi<=7500) {
				deduzione=28000;
			}else if (compensi_sportivi<=28158) { //28158=28000+7500-7342
				 deduzione=28000-(compensi_sportivi-7500);
			}else {
				deduzione= 7342;
			}
		} else if(provincia_residenza.equals("TN") && imponibile + imponibile_altro_quadro <= 20000) {
			deduzione=20000;
		} 
		return deduzione;
	}

}
