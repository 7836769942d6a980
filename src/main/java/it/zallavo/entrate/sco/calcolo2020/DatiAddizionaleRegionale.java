/*
 * Computes the regional income surtax for one taxpayer. The constructor maps the residence
 * province to a region code and precomputes a province deduction. calcolaAddizionaleRegionale then
 * switches on that code. It applies either a flat rate to the taxable amount or progressive
 * brackets through calcolaImpostaScaglioni, with per-region conditions and child deductions taken
 * from DatiFamiliariAcarico. Results are whole amounts rounded with Math.round.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAddizionaleRegionale
{
	/**
	 * Taxable base. The Bolzano and Trento cases overwrite this field with the value net of
	 * deduzione_bolzano_trento, so a later call on the same object starts from the reduced value.
	 */
	private long imponibile;
	/**
	 * Region code from ComuniProvincia.getRegDaProv; if it is null or empty, the surtax is 0.
	 */
	private String regione;
	private long  cedolare_secca;
	private long  imponibile_per_agevolazioni;
	/**
	 * Selects special cases per region: 1 in Basilicata and Lazio, 2 in Lazio with eta over 70, 3
	 * in Liguria with eta under 45, and any non-zero value in Veneto.
	 */
	int    casiParticolari;
	int    eta;
	int    annoImposta;	
	
	DatiFamiliariAcarico dati_fac;
	
	private long deduzione_bolzano_trento;

	ContenutoDocumento documento;
	
	/**
	 * Matched against regione in the switch; being compile-time constants they can serve as case
	 * labels.
	 */
	static final String ABRUZZO              = "01";
	static final String BASILICATA           = "02";
	static final String BOLZANO              = "03";
	static final String CALABRIA             = "04";
	static final String CAMPANIA             = "05";
	static final String EMILIA_ROMAGNA       = "06";
	static final String FRIULI_VENEZIA_GIULIA= "07";
	static final String LAZIO                = "08";
	static final String LIGURIA              = "09";
	static final String LOMBARDIA            = "10";
	static final String MARCHE               = "11";
	static final String MOLISE               = "12";
	static final String PIEMONTE             = "13";
	static final String PUGLIA               = "14";
	static final String SARDEGNA             = "15";
	static final String SICILIA              = "16";
	static final String TOSCANA              = "17";
	static final String TRENTO               = "18";
	static final String UMBRIA               = "19";
	static final String VALLE_D_AOSTA        = "20";
	static final String VENETO               = "21";
	

	public DatiAddizionaleRegionale(long _imponibile, String _provincia_residenza, DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari, 
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro, long _compensi_sportivi, int _eta, int anno_imposta, ContenutoDocumento _documento)
	{
		imponibile = _imponibile;
		regione    = ComuniProvincia.getRegDaProv(_provincia_residenza);
		dati_fac   = _dati_fac;
		cedolare_secca = _cedolare_Secca;
		casiParticolari = _casiParticolari;
		imponibile_per_agevolazioni = _imponibile_per_agevolazioni;
		// Computed from the raw arguments because the province itself is not kept; a null province
		// throws on its equals calls.
		deduzione_bolzano_trento = determinaDeduzioneBolzanoTrento(_provincia_residenza, _imponibile, _imponibile_altro_quadro, _compensi_sportivi);
		eta            = _eta;
		annoImposta    = anno_imposta;
		documento      = _documento;
	}
	
	/**
	 * Progressive tax. imponibili holds ascending bracket limits; aliquote holds percentages, one
	 * more than the limits, the last applying above the top limit. imposta[i] is the cumulative
	 * tax up to limit i. Example with the Emilia-Romagna rates on 20000: 15000 × 1.33% = 199.5,
	 * plus 5000 × 1.93% = 96.5, total 296.
	 */
	private long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote)
	{
		double calcolato = 0.0;
		double[] imposta = new double[imponibili.length + 1];
		for (int i = 0; i < imponibili.length; i++)
		{
			if (i > 0)
			{
				imposta[i] = ((imponibili[i] - imponibili[i-1])*aliquote[i]/100.0) + imposta[i-1];
			}
			else
			{ 
				imposta[i] =  imponibili[i]*aliquote[i]/100.0;
			}
		}
		// At or below the first limit the whole amount takes the first rate; an input of zero
		// yields zero.
		if (reddito_imponibile <= imponibili[0]) 
		{	
			calcolato = (reddito_imponibile*aliquote[0]/100.0);
		}
		else if (reddito_imponibile > imponibili[imponibili.length -1])
		{
			// Above the top limit, e.g. 80000 adds the 5000 excess over 75000 at aliquote[4] to
			// the cumulative tax at 75000.
			calcolato = imposta[imponibili.length -1] + ((reddito_imponibile - imponibili[imponibili.length -1])*aliquote[imponibili.length]/100.0);
		}
		else
		{
			for (int i = 1; i < imponibili.length; i++)
			{
				if ((reddito_imponibile > imponibili[i-1]) && (reddito_imponibile <= imponibili[i])) calcolato = imposta[i-1] + ((reddito_imponibile - imponibili[i-1])*aliquote[i]/100.0);
			}
		}
		return Math.round(calcolato);
	}
	
    public long calcolaAddizionaleRegionale()
    {
    	// Bracket limits shared by every progressive case; each case supplies its own five rates.
    	double[] imponibili = { 15000.0, 28000.0,  55000.0,  75000.0 };
    	double[] aliquote   = {};
    	long imposta        = 0;
    	
    	if ((regione == null) || (regione.isEmpty())) return imposta;
    	// Codes without a case leave imposta at 0. detrazione and n_figli are declared inside one
    	// case but scoped to the whole switch, so later cases assign them before use.
    	switch (regione)
    	{
    	case ABRUZZO:
    		imposta = Math.round(0.0173*imponibile);
    		break;
    	case BASILICATA:
    		// Flat 1.23% with more than one child, at most 75000, and either more than one _100
    		// row or casiParticolari 1.
    		if (((dati_fac.restituisciNumeroFigli() > 1) && ((dati_fac.restituisciNumeroRighiFigli_100() > 1) || (casiParticolari == 1))) && (imponibile <= 75000))  return  Math.round(0.0123*imponibile); 
    		aliquote = new double[]{ 1.23, 1.23, 1.23, 1.73, 2.33 };
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
	    	break;
    	case BOLZANO:
    		double detrazione = 0;
    		// The province deduction lowers the base, floored at 0.
    		imponibile = imponibile - deduzione_bolzano_trento;
    		if (imponibile < 0) imponibile = 0;
    		
    		// The child deduction applies only when imponibile_per_agevolazioni plus
    		// cedolare_secca is at most 70000; the final tax is floored at 0.
    		if (imponibile_per_agevolazioni + cedolare_secca <= 70000) 
    		{
    			detrazione = dati_fac.restituisciDetrazioneRegionaleFigli(252.0, 0.0);
    		}
    		imposta = Math.round(0.0123*imponibile - detrazione);
    		if (imposta < 0) imposta = 0;
    		
    		break;
    	case CALABRIA:
    		imposta = Math.round(0.0203*imponibile);
    		break;
    	case CAMPANIA:
    		imposta = Math.round(0.0203*imponibile);
    		break;
    	case EMILIA_ROMAGNA:
    		aliquote = new double[]{1.33, 1.93, 2.03, 2.23, 2.33};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case FRIULI_VENEZIA_GIULIA:
    		// The whole amount takes one rate with no brackets: 15000 gives 105, but 15001 gives
    		// 185.
    		if (imponibile > 15000) imposta = Math.round(0.0123*imponibile);
    		else                    imposta = Math.round(0.0070*imponibile);
    		break;
    	case LAZIO:
    		// Up to 35000 the rate is flat. Between 35000 and 50000, the disability or age cases
    		// keep that flat rate. Above it, three or more children may keep it; otherwise the
    		// brackets apply.
    		if (imponibile <= 35000) imposta = Math.round(0.0173*imponibile);
    		else
    		{
    			if (imponibile <= 50000)
    			{
    				int perc = dati_fac.restituisciPercentualeDisabiliRegioneLazio(); 
    				if ((perc == 100) || ((perc == 50) && (casiParticolari == 1))) return imposta = Math.round(0.0173*imponibile);
    				if ((eta > 70) && (casiParticolari == 2)) return imposta = Math.round(0.0173*imponibile);
    			}
    			int n_figli = dati_fac.restituisciNumeroFigli();
    			if (n_figli > 2)
    			{
    				// The ceiling rises 5000 per child beyond three: four children give 55000.
    				long tetto = 50000 + 5000*(n_figli - 3);
    				if (((n_figli == dati_fac.restituisciNumeroRighiFigli_100())  && (imponibile <= tetto)) || ((imponibile < tetto)  && (casiParticolari == 1)))
    					return imposta = Math.round(0.0173*imponibile);
    			}
    		    aliquote = new double[]{1.73, 2.73, 2.93, 3.23, 3.33};
    		    imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		}
    		break;
    	case LIGURIA:
    		if ((eta < 45) && (casiParticolari == 3)) return imposta = Math.round(0.0123*imponibile);
    		aliquote = new double[]{1.23, 1.81, 2.31, 2.32, 2.33};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case LOMBARDIA:
    		aliquote = new double[]{1.23, 1.58, 1.72, 1.73, 1.74};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case MARCHE:
    		aliquote = new double[]{1.23, 1.53, 1.7, 1.72, 1.73};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case MOLISE:
    		aliquote = new double[]{2.03,2.23,2.43,2.53,2.63};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case PIEMONTE:
    		// The child deduction is scaled by determinaQuoziente, with an extra amount when there
    		// are more than three children; the tax is floored at 0.
    		double detrazione_piemonte = dati_fac.restituisciDetrazioneRegionaleFigli(0.0, 250.0)*dati_fac.determinaQuoziente();
    		int n_figli = dati_fac.restituisciNumeroFigli();
    		if (n_figli > 3) detrazione_piemonte += dati_fac.restituisciDetrazioneRegionaleFigli(100.0, 0.0)*dati_fac.determinaQuoziente();
    		aliquote = new double[]{1.62,2.13,2.75,3.32,3.33};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote) - Math.round(detrazione_piemonte);
    		if (imposta < 0) imposta = 0;
    		break;
    	case PUGLIA:
    		double detrazione_puglia = 0.0;
    		n_figli = dati_fac.restituisciNumeroFigli();
    		// A deduction exists only with more than three children; otherwise detrazione_puglia
    		// stays 0.
    		if (n_figli > 3) detrazione_puglia += dati_fac.restituisciDetrazioneRegionaleFigli(20.0, 375.0)*dati_fac.determinaQuoziente();
    		aliquote = new double[]{1.33,1.43,1.71,1.72,1.73};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote) - Math.round(detrazione_puglia);
    		if (imposta < 0) imposta = 0;
    		break;
    	case SARDEGNA:
    		detrazione = 0;
    		// The child deduction depends on annoImposta and applies only up to 55000; the tax is
    		// floored at 0.
    		if (imponibile <= 55000) detrazione = dati_fac.restituisciDetrazioneRegionaleFigliSardegna(200.0, 100.0, annoImposta);
    		imposta = Math.round(0.0123*imponibile - detrazione);
    		if (imposta < 0) imposta = 0;
    		break;
    	case SICILIA:
    		imposta = Math.round(0.0123*imponibile);
    		break;
    	case TOSCANA:
    		aliquote = new double[]{1.42,1.43,1.68,1.72,1.73}; 
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case TRENTO:
    		detrazione = 0;
    		// Same formula as Bolzano, but detrazione is reset to 0, so only the province
    		// deduction lowers the tax.
    		imponibile = imponibile - deduzione_bolzano_trento;
    		if (imponibile < 0) imponibile = 0;
    		imposta = Math.round(0.0123*imponibile - detrazione);
    		if (imposta < 0) imposta = 0;
    		break;
    	case UMBRIA:
    		aliquote = new double[]{1.23,1.63,1.68,1.73,1.83};
    		imposta = calcolaImpostaScaglioni(imponibile, imponibili, aliquote);
    		break;
    	case VALLE_D_AOSTA:
    		imposta = Math.round(0.0123*imponibile);
    		break;
    	case VENETO:
    		// The reduced 0.90% rate needs a non-zero casiParticolari and
    		// imponibile_per_agevolazioni of at most 45000.
    		if ((casiParticolari == 0) || (imponibile_per_agevolazioni > 45000.0)) imposta = Math.round(0.0123*imponibile);
    		else                                                                   imposta = Math.round(0.0090*imponibile);
    		break;
    	}
    	return imposta;
    }
    
    /**
     * BZ: 28000 when sports pay is at most 10000. Between 10000 and 30658 it falls by the excess,
     * e.g. 20000 gives 18000. Beyond that it stays at 7342, continuous at 30658. TN: 20000 only if
     * the combined income is at most 20000. Otherwise 0.
     */
    private long determinaDeduzioneBolzanoTrento(String provincia_residenza, long imponibile, long imponibile_altro_quadro, long compensi_sportivi)
    {
    	long deduzione = 0;
    	if (provincia_residenza.equals("BZ"))
    	{
    		if (compensi_sportivi <= 10000)       deduzione = 28000;
    		else if (compensi_sportivi <= 30658)  deduzione = 28000 - (compensi_sportivi - 10000);
    		else                                  deduzione = 7342; 
    	} 
    	else if (provincia_residenza.equals("TN"))
    	{
    		if (imponibile + imponibile_altro_quadro <= 20000) deduzione = 20000;
    	}
    	return deduzione;
    }
}
