package it.zallavo.entrate.dic.calcolo2026;

public class DatiImpostaLorda {
	
	/**
	 * Giorni di pensione nel corso dell'anno.
	 */
	private int giorni_pensione;
	/**
	 * Ammontare della pensione relativa all'anno.
	 */
	private double pensione;
	/**
	 * Reddito complessivo.
	 */
	private double redditoComplessivo;
	/**
	 * Reddito terreni.
	 */
	private double totaleTerreni;
	/**
	 * Deduzione per abitazione principale.
	 */
	private double deduzioneAbitazione;
	/**
	 * Reddito fabbricati (imponibile a tassazione ordinaria, quindi calcolato con rendita catastale).
	 */
	private double totaleFabbricati;
	/**
	 * Reddito fabbricati (imponibile a cedolare secca, quindi calcolato con canoni di locazione).
	 */
	private double totaleFabbricatiCedolare;
	/**
	 * Reddito imponibile.
	 */
	private double redditoImponibile;
	/**
	 * Reddito degli sportivi la cui imposta viene esclusa da quella lorda.
	 */
	private double sportiviTitoloImposta_ACE;
	
	/**
	 * importo da recuperare a seguito della decadenza dalla detrazione per le startup
	 */
	private long decadenzaDetrazioneStartup;
		
	public DatiImpostaLorda(double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare, 
			double redditoComplessivo, double deduzioneAbitazione,
			double redditoImponibile, double sportiviTitoloImposta_ACE,double pensione,
			int giorni_pensione, long decadenzaDetrazioneStartup) {
		this.totaleTerreni= totaleTerreni;
		this.totaleFabbricati= totaleFabbricati;
		this.totaleFabbricatiCedolare= totaleFabbricatiCedolare;
		this.redditoComplessivo= redditoComplessivo;
		this.deduzioneAbitazione= deduzioneAbitazione;
		this.redditoImponibile= redditoImponibile;
		this.sportiviTitoloImposta_ACE= sportiviTitoloImposta_ACE;
		this.pensione=pensione;
		this.giorni_pensione=giorni_pensione;
		this.decadenzaDetrazioneStartup=decadenzaDetrazioneStartup;
	}

	public DatiImpostaLorda() {
		this(0, 0, 0, 0, 0, 0, 0, 0, 0,0);
	}

	/**
	 * Calcola l'importo dell'imposta dovuta.
	 * 
	 * @return Importo imposta lorda
	 */
	public double determinazioneImposta() {
		double imposta = 0;
		double pensione_rapportata=0;
		
		if (giorni_pensione!=0) {
			pensione_rapportata = pensione * 365/giorni_pensione;
		}
		// A pension scaled to a full year (for example 3000 over 146 days gives 7500) of at most
		// 7500, with income made only of land up to 186, the main home deduction and the pension,
		// gives zero tax.
		if (pensione_rapportata>0 && pensione_rapportata<=7500 && redditoComplessivo == totaleTerreni + deduzioneAbitazione + pensione && totaleTerreni <= 186){
			imposta = 0;
		}
		else if (totaleTerreni + totaleFabbricati + totaleFabbricatiCedolare <= 500 && redditoComplessivo > 0
				&& redditoComplessivo == totaleTerreni + totaleFabbricati) {
			imposta = 0;
		}
		else {
			
			// Sports income is taxed on top of the imponibile and then its standalone tax is
			// removed, so it is excluded while still raising the bracket applied to the rest.
			double impostaLorda = liquidaImpostaDaScaglioni(redditoImponibile + sportiviTitoloImposta_ACE);
			
			double impostaLordaC3 = liquidaImpostaDaScaglioni(sportiviTitoloImposta_ACE);
			
			imposta = impostaLorda - impostaLordaC3;
			// The difference is floored at zero before the startup recovery is added, so that
			// amount is always added in full, even on the exemption paths.
			if (imposta<0) {
				imposta=0;
			}
		}
		// The long decadenzaDetrazioneStartup widens to double in this sum.
		return imposta+decadenzaDetrazioneStartup;
	}
		
	/**
	 * Liquida l'ammontare dell'imposta in base alle sole aliquote progressive
	 * applicabili per scaglioni. Vedere Testo Unico TUR, Articolo 11, Comma 1,
	 * Lettera A.
	 * 
	 * @param imponibile
	 *            Base imponibile di riferimento per liquidare l'ammontare
	 *            dell'imposta dovuta
	 * @return Ammontare dell'imposta
	 */
public double liquidaImpostaDaScaglioni(double imponibile) {
		
		// Each bracket base is the full tax of the lower brackets: 6440 = 23% of 28000, and 14140
		// = 6440 + 35% of 22000. Example: 30000 gives 6440 + 700 = 7140. Negative input falls into
		// the first bracket and yields a negative tax.
		double imposta = 0;

		// Fino a 28000 euro
		if (imponibile <= 28000)
			imposta = Math.round(0.23 * imponibile);

		// Oltre 28000 e fino a 50000 euro
		if (imponibile > 28000	&& imponibile <= 50000)
			imposta = Math.round(6440 + 0.35 * (imponibile - 28000));

		// Oltre 50000 euro
		if (imponibile > 50000)
			imposta = Math.round(14140 + 0.43 * (imponibile - 50000));

		return imposta;
		
	}

	/**
	 * Liquida l'ammontare dell'imposta in base alle sole aliquote progressive
	 * applicabili per scaglioni. Vedere Testo Unico TUR, Articolo 11, Comma 1,
	 * Lettera A.
	 * 
	 * @param imponibile
	 *            Base imponibile di riferimento per liquidare l'ammontare
	 *            dell'imposta dovuta
	 * @return Ammontare dell'imposta
	 */
public double liquidaImpostaDaScaglioni2004(double imponibile) {
	
	// The brackets are cumulative: 3450 = 23% of 15000, 7510 = 3450 + 29% of 14000, and so on. The
	// result is rounded to whole units.
	double imposta = 0;

	// fino a 15000 euro
	if (imponibile <= 15000)
		imposta = Math.round(0.23 * imponibile);

	// Oltre 15000 e fino a 29000 euro
	if (imponibile > 15000	&& imponibile <= 29000)
		imposta = Math.round(3450 + 0.29 * (imponibile - 15000));

	// Oltre 29000 e fino a 32600 euro
	if (imponibile > 29000	&& imponibile <= 32600)
		imposta = Math.round(7510 + 0.31 * (imponibile - 29000));

	// Oltre 32600 e fino a 70000 euro
	if (imponibile > 32600	&& imponibile <= 70000)
		imposta = Math.round(8626 + 0.39 * (imponibile - 32600));

	// Oltre 70000 euro
	if (imponibile > 70000)
		imposta = Math.round(23212 + 0.45 * (imponibile - 70000));
		
	return imposta;
	
}


/**
 * Liquida l'ammontare dell'imposta in base alle sole aliquote progressive
 * applicabili per scaglioni. Vedere Testo Unico TUR, Articolo 11, Comma 1,
 * Lettera A.
 * 
 * @param imponibile
 *            Base imponibile di riferimento per liquidare l'ammontare
 *            dell'imposta dovuta
 * @return Ammontare dell'imposta
 */
public double liquidaImpostaDaScaglioni2005_2006(double imponibile) {
	
	// The brackets are cumulative: 5980 = 23% of 26000, and 8455 = 5980 + 33% of 7500.
	double imposta = 0;

	// fino a 26000 euro
	if (imponibile <= 26000)
		imposta = Math.round(0.23 * imponibile);

	// Oltre 26000 e fino a 33500 euro
	if (imponibile > 26000	&& imponibile <= 33500)
		imposta = Math.round(5980 + 0.33 * (imponibile - 26000));

	// Oltre 33500 e fino a 100000 euro
	if (imponibile > 33500	&& imponibile <= 100000)
		imposta = Math.round(8455 + 0.39 * (imponibile - 33500));

	// Oltre 100000 euro
	if (imponibile > 100000)
		imposta = Math.round(34390 + 0.43 * (imponibile - 100000));
		
	return imposta;
	
}
	
}
