package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiPrevidenzaComplementare implements RedditiLavoro {

	protected ContenutoDocumento documento;

	/** Modulo con soggetto deducibilità**/
	String mod1 = "00000001";

	/** Ordinaria **/

	// esclusi dal limite
	String deducibilita_ordinaria_esclusi;
	// non esclusi dal limite
	String deducibilita_ordinaria_non_esclusi;

	/** Lavoratori prima occupazione **/

	// esclusi dal limite
	String lavoratori_prima_occupazione_esclusi;
	// non esclusi dal limite
	String lavoratori_prima_occupazione_non_esclusi;

	/** Fondi squilibrio finanziario **/

	// esclusi dal limite
	String fondi_squilibrio_finanziario_esclusi;
	// non esclusi dal limite
	String fondi_squilibrio_finanziario_non_esclusi;

	/** Familiari fiscalmente a carico **/

	// esclusi dal limite
	String familiari_esclusi;
	// non esclusi dal limite
	String familiari_non_esclusi;

	/** Lavoratori dipendenti Pubblici **/

	// esclusi dal limite
	String pubblici_esclusi;
	// quota TFR
	String pubblici_quota_TFR;
	// non esclusi dal limite
	String pubblici_non_esclusi;

	int prima_riga_sezI = 1;

	int ultima_riga_sezI = 3;

	long redditoComplessivo;

	/**
	 * Each category sits on its own row from primaRiga to primaRiga + 4; all values are read from
	 * module 1 only.
	 */
	public DatiPrevidenzaComplementare(final ContenutoDocumento documento, final String quadro, final int primaRiga, final long redditoComplessivo) {
		this.documento = documento;
		deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + mod1;
		deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + mod1;
		lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "001" + mod1;
		lavoratori_prima_occupazione_non_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "002" + mod1;
		fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "001" + mod1;
		fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "002" + mod1;
		familiari_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "001" + mod1;
		familiari_non_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "002" + mod1;
		pubblici_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "001" + mod1;
		pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga + 4) + "002" + mod1;
		pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "003" + mod1;
		this.redditoComplessivo = redditoComplessivo;
	}

	/*
	 * Calcolo della deduzione spettante per soggetto fiscalmente a carico.
	 */
	public long calcolaDeduzioneFiscalmenteCarico() {
		long tetto_massimo = 0; // inizializzo a 0 (deduzione massima è 5165) ;
		// 1) memorizzo le sezioni sulla prima occupazione
		final long prima_Occupazione = documento.L(lavoratori_prima_occupazione_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi);
		// 2) sommo tutti gli importi esclusi dal limite
		final long tot_esclusi = documento.L(deducibilita_ordinaria_esclusi) + documento.L(lavoratori_prima_occupazione_esclusi) + documento
				.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi)
				+ documento.L(familiari_esclusi);
		// 3) aggiorno il limite alla deduzione
		if (prima_Occupazione <= 5165) {
			// The cap is 5,165 less the excluded amounts, rising up to 7,747 when first-job
			// contributions exceed 5,165: first-job 6,000 and excluded 1,000 give 5,000.
			tetto_massimo = 5165 - tot_esclusi;
		} else {
			final long limite = Math.min(7747, prima_Occupazione);
			tetto_massimo = limite - tot_esclusi;
		}
		// Excluded amounts larger than the cap would give a negative ceiling; it is clamped to 0.
		if (tetto_massimo < 0) // per evitare di inserire valori negativi se tot_esclusi > limite_deducibilità
			tetto_massimo = 0;

		/*
		 * 4) sommo il totale della deduzione richiesta = ordinaria + prima_occupazione + pubblici_non_esclusi.
		 */
		final long deduzione_richiesta = documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + documento
				.L(pubblici_non_esclusi);
		// 5) determino il valore minimo tra il il totale della deduzione richiesta e il limite di deducibilità
		final long deduzione_spettante_A = Math.min(tetto_massimo, deduzione_richiesta);
		// 6) ora posso aggiungere l'importo per Squilibrio Finanziario e controllare se non supero il reddito del moduli;
		final long deduzione_spettante_B = deduzione_spettante_A + documento.L(fondi_squilibrio_finanziario_non_esclusi);
		// 7) deve essere minore del reddito complessivo del modulo
		long deduzione_fruibile = Math.min(deduzione_spettante_B, redditoComplessivo);
		// A negative total income would otherwise give a negative deduction.
		deduzione_fruibile = deduzione_fruibile < 0 ? 0 : deduzione_fruibile;
		return deduzione_fruibile;
	}
	
	
	 /**
     * Per individuare la deduzione massima complessiva spettante ai soggetti pubblici il limite è pari all'importo minore tra 5.165 euro - al netto degli eventuali fondi di solidarietà e   della quota di trattamento di fine rapporto accantonata nell'anno - e l'ammontare dei  contributi effettivamente versati nell'anno a forme pensionistiche complementari, al netto dei  contributi esclusi dal limite.
     * L'importo deducibile è in ogni caso pari al minore tra:
     * a) il limite di cui trattasi;
     * b) il 12%, al netto della quota di trattamento di fine rapporto,
     *          della parte di reddito di lavoro dipendente che eccede l'importo dei contributi
     *          complessivamente dedotti al netto dei contributi esclusi dal limite;
     *  c) il 12% della parte di reddito complessivo non riconducibile al lavoro dipendente.
     */
    public long calcolaDeduzioneMassimaDipPubblici(long redditiLavoroDipendente, long redditoDiRiferimento) {
        // quota riferita al reddito di lavoro dipendente
        long deduzioneLavoroDipendente = Math.min(redditiLavoroDipendente, documento.L(pubblici_quota_TFR) * 2);
        deduzioneLavoroDipendente -= documento.L(pubblici_esclusi);
        if (deduzioneLavoroDipendente < 0)
            deduzioneLavoroDipendente = 0;

        //parte di reddito complessivo non riconducibile al lavoro dipendente.
        long redditoAltro = redditoComplessivo - redditiLavoroDipendente;
        if (redditoAltro < 0)
            redditoAltro = 0;

        long limiteRedditualeComplessivo = deduzioneLavoroDipendente + redditoAltro;

        long limiteFissoPubblici = 5165 - documento.L(pubblici_esclusi);
        if (limiteFissoPubblici < 0)
            limiteFissoPubblici = 0;

        // 12% of the reference income, rounded, less excluded amounts: 30,000 gives 3,600 before
        // deduction.
        long limitePercentualePubblici = Math.round((0.12 * redditoDiRiferimento)) - documento.L(pubblici_esclusi);
        if (limitePercentualePubblici < 0)
            limitePercentualePubblici = 0;

        long minimo1 = Math.min(limiteFissoPubblici, limitePercentualePubblici);
        long minimo2 = Math.min(limiteRedditualeComplessivo, documento.L(pubblici_non_esclusi));

        // The result is the smallest of the fixed limit, the percentage limit, the income-based
        // limit and the non-excluded public contributions.
        return Math.min(minimo1, minimo2);
    }
	/**
	 * Ridetermino il valore delle deduzioni spettanti, in funzione alla tipologia del contribuente.
	 * 1) Famiglia fiscalmente a carico, il contribuente può dedurre il valore totale delle addizioni
	 * 2) Famiglia fiscalmente non a carico, il contribuente può dedurre solo un specifica quota.
	 */
	public long rideterminaDeduzioni(final long redditoDiRiferimento, final int soggetto_fiscalmente_carico, final long redditiLavoroDipendente,
			final String pubblici_non_abbatt) {
		// A dependant with reference income up to 2,841 deducts every requested amount with no
		// cap.
		if ((redditoDiRiferimento <= 2841) && (soggetto_fiscalmente_carico == 1)) {
			return liquidaFiscalmenteCarico();
		}
		// modifiche al valore dei lavoratori pubblici, se il soggetto non è fiscalmente a carico si deve abbattere tale valore
		pubblici_non_esclusi = pubblici_non_abbatt;
		return liquidaFiscalmenteNonCarico(redditiLavoroDipendente, redditoDiRiferimento);
	}

	/**
	 * Calcolo della deduzione spettante,
	 * Il contribuente soggetto a carico, può detrarre il valore totale richiesto.
	 */
	private long liquidaFiscalmenteCarico() {
		return documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + documento
				.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi) + documento.L(pubblici_non_esclusi);
	}

	/**
	 * Calcolo della deduzione spettante
	 * Il contribuente soggetto non a carico, può detrarre la quota dei lavoratori pubblici solo entro la deduzione massima.
	 */
	private long liquidaFiscalmenteNonCarico(final long redditiLavoroDipendente, final long redditoDiRiferimento) {
		final long totale_deduzione_richiesta = documento.L(deducibilita_ordinaria_esclusi) + documento.L(deducibilita_ordinaria_non_esclusi) + documento
				.L(lavoratori_prima_occupazione_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + documento
						.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento
								.L(familiari_esclusi) + documento.L(familiari_non_esclusi) + documento.L(pubblici_esclusi);

		// The public-employee share cannot exceed what is left of 5,165 after every other
		// requested amount, nor the maximum from calcolaDeduzioneMassimaDipPubblici; a negative
		// result becomes 0.
		long deduzioneMassimaPubblici = Math.min(5165 - totale_deduzione_richiesta, calcolaDeduzioneMassimaDipPubblici(redditiLavoroDipendente, redditoDiRiferimento));
		if (deduzioneMassimaPubblici < 0) {
			deduzioneMassimaPubblici = 0;
		}

		return documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + documento
				.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi) + Math.min(documento.L(pubblici_non_esclusi),
						deduzioneMassimaPubblici);
	}

}
