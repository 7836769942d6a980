package it.zallavo.entrate.dic.calcolo2025;

/**
 * Gross tax for the year: it zeroes the tax in two exemption cases and otherwise applies the
 * income brackets, taking out the ACE sports share.
 */
public class DatiImpostaLorda {

	/**
	 * Giorni di pensione nell'anno, usati per rapportare la pensione all'anno
	 */
	private int giorni_pensione = 0;

	/**
	 * Pensione percepita; se non è nulla richiede l'indicazione di
	 * giorni_pensione
	 */
	private double pensione = 0d;

	/**
	 * Reddito complessivo
	 */
	private double redditoComplessivo = 0;

	/** Totale dei terreni */
	private double totaleTerreni = 0;

	/** Deduzione per l'abitazione principale */
	private double deduzioneAbitazione = 0;

	/** Totale dei fabbricati */
	private double totaleFabbricati = 0;

	/** Totale dei fabbricati a cedolare */
	private double totaleFabbricatiCedolare = 0;

	private double redditoImponibile = 0;

	private double sportiviTitoloImposta_ACE = 0;

	/** Decadenza detrazione startup, sommata all'imposta */
	private long decadenzaDetrazioneStartup = 0;

	/**
	 * Costruttore.
	 * 
	 * @param totaleTerreni                    totaleTerreni
	 * @param totaleFabbricati                 totaleFabbricati
	 * @param totaleFabbricatiCedolare         totaleFabbricatiCedolare
	 * @param redditoComplessivo               redditoComplessivo
	 * @param deduzioneAbitazione              deduzioneAbitazione
	 * @param redditoImponibile                redditoImponibile
	 * @param sportiviTitoloImposta_ACE        sportiviTitoloImposta_ACE
	 * @param pensione                         pensione
	 * @param giorni_pensione                  giorni_pensione
	 * @param decadenzaDetrazioneStartup       decadenzaDetrazioneStartup
	 */
	public DatiImpostaLorda(double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare, double redditoComplessivo,
			double deduzioneAbitazione, double redditoImponibile, double sportiviTitoloImposta_ACE, double pensione, int giorni_pensione,
			long decadenzaDetrazioneStartup) {
		this.totaleTerreni = totaleTerreni;
		this.totaleFabbricati = totaleFabbricati;
		this.totaleFabbricatiCedolare = totaleFabbricatiCedolare;
		this.redditoComplessivo = redditoComplessivo;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.redditoImponibile = redditoImponibile;
		this.sportiviTitoloImposta_ACE = sportiviTitoloImposta_ACE;
		this.pensione = pensione;
		this.giorni_pensione = giorni_pensione;
		this.decadenzaDetrazioneStartup = decadenzaDetrazioneStartup;
	}

	/**
	 * Costruttore con tutti i valori a zero
	 */
	public DatiImpostaLorda() {
		this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	/**
	 * Calcola l'imposta lorda
	 * 
	 * @return valore imposta
	 */
	public double determinazioneImposta() {
		double imposta = 0;
		double pensione_rapportata = 0;
		// Scales the pension to a full year; with giorni_pensione at 0 the pension counts as 0 and
		// the first exemption cannot apply. For example, 3000 over 146 days gives 7500.
		if (giorni_pensione != 0) {
			pensione_rapportata = pensione * 365 / (double) giorni_pensione;
		}
		// Requires an exact floating-point equality, so the inputs must already be rounded
		// consistently or the exemption is missed.
		if (pensione_rapportata > 0 && pensione_rapportata <= 7500 && redditoComplessivo == totaleTerreni + deduzioneAbitazione + pensione
				&& totaleTerreni <= 186) {
			// Caso particolare: pensione rapportata all'anno fino a 7.500€, terreni
			// fino a 186€ e reddito complessivo costituito solo da pensione, terreni e
			// abitazione principale, per cui l'imposta è nulla
			imposta = 0;
		} else if ((totaleTerreni + totaleFabbricati + totaleFabbricatiCedolare) <= 500 && redditoComplessivo > 0
				&& redditoComplessivo == (totaleTerreni + totaleFabbricati)) {
			// Caso particolare in cui abbiamo reddito diverso da 0 ma il reddito complessivo
			// è costituito SOLO da fabbricati e terreni il cui totale è <= 500€ per cui
			// l'imposta è nulla.
			imposta = 0;
		} else {
			// Tax is computed on the total including the ACE share, then the tax on the ACE share
			// alone is subtracted, so that share is charged at the marginal rather than the bottom
			// rate.
			double impostaLorda = liquidaImpostaDaScaglioni(this.redditoImponibile + this.sportiviTitoloImposta_ACE);
			double impostaLordaC3 = liquidaImpostaDaScaglioni(this.sportiviTitoloImposta_ACE);
			imposta = impostaLorda - impostaLordaC3;
			// The difference is clamped at 0.
			if (imposta < 0) {
				imposta = 0;
			}
		}
		// Decadenza is added even when one of the exemptions set the tax to 0.
		return imposta + this.decadenzaDetrazioneStartup;
	}

	/**
	 * Calcola l'imposta per scaglioni
	 * 
	 * @param imponibile imponibile
	 * @return imposta
	 */
	public double liquidaImpostaDaScaglioni(double imponibile) {
		double imposta = 0;

		// Brackets are continuous: 28000 × 23% = 6440 and 6440 + 22000 × 35% = 14140. For example,
		// 60000 gives 14140 + 4300 = 18440.
		if (imponibile <= 28000) {
			imposta = Math.round(0.23 * imponibile);
		}
		if (imponibile > 28000 && imponibile <= 50000) {
			imposta = Math.round(6440 + 0.35 * (imponibile - 28000));
		}
		if (imponibile > 50000) {
			imposta = Math.round(14140 + 0.43 * (imponibile - 50000));
		}
		return imposta;
	}

	/**
	 * Calcola l'imposta per scaglioni, anno 2004
	 * 
	 * @param imponibile imponibile
	 * @return imposta
	 */
	public double liquidaImpostaDaScaglioni2004(double imponibile) {
		double imposta = 0;

		// Cumulative bases are 3450, 7510, 8626 and 23212 at 15000, 29000, 32600 and 70000.
		if (imponibile <= 15000) {
			imposta = Math.round(0.23 * imponibile);
		}
		if (imponibile > 15000 && imponibile <= 29000) {
			imposta = Math.round(3450 + 0.29 * (imponibile - 15000));
		}
		if (imponibile > 29000 && imponibile <= 32600) {
			imposta = Math.round(7510 + 0.31 * (imponibile - 29000));
		}
		if (imponibile > 32600 && imponibile <= 70000) {
			imposta = Math.round(8626 + 0.39 * (imponibile - 32600));
		}
		if (imponibile > 70000) {
			imposta = Math.round(23212 + 0.45 * (imponibile - 70000));
		}
		return imposta;
	}

	/**
	 * Anni 2005-2006
	 * 
	 * @param imponibile imponibile
	 * @return imposta
	 */
	public double liquidaImpostaDaScaglioni2005_2006(double imponibile) {
		double imposta = 0;

		// The bases 5980, 8455 and 34390 are the tax already due at 26000, 33500 and 100000.
		if (imponibile <= 26000) {
			imposta = Math.round(0.23 * imponibile);
		}
		if (imponibile > 26000 && imponibile <= 33500) {
			imposta = Math.round(5980 + 0.33 * (imponibile - 26000));
		}
		if (imponibile > 33500 && imponibile <= 100000) {
			imposta = Math.round(8455 + 0.39 * (imponibile - 33500));
		}
		if (imponibile > 100000) {
			imposta = Math.round(34390 + 0.43 * (imponibile - 100000));
		}
		return imposta;
	}

}
