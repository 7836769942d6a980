package it.zallavo.entrate.sco.calcolo2016;

import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * classe per il calcolo della spettanza degli oneri relativi a deduzioni per adesione fondi previdenza complementare
 * 
 */
public class DatiPrevidenzaComplementare implements RedditiLavoro {

	protected ContenutoDocumento documento;
	/**
	 * Every key built here points at module 1 only.
	 */
	String mod1 = "00000001";
	String deducibilita_ordinaria_esclusi;
	String deducibilita_ordinaria_non_esclusi;
	String lavoratori_prima_occupazione_esclusi;
	String lavoratori_prima_occupazione_non_esclusi;
	String fondi_squilibrio_finanziario_esclusi;
	String fondi_squilibrio_finanziario_non_esclusi;
	String familiari_esclusi;
	String familiari_non_esclusi;
	String pubblici_esclusi;
	String pubblici_quota_TFR;
	String pubblici_non_esclusi;
	int prima_riga_sezI = 1;
	int ultima_riga_sezI = 3;

	long redditoComplessivo;

	/**
	 * costruttore per la classe
	 * 
	 * @param documento
	 * @param quadro
	 * @param primaRiga
	 * @param redditoComplessivo
	 */

	public DatiPrevidenzaComplementare(ContenutoDocumento documento, String quadro, int primaRiga, long redditoComplessivo) {
		this.documento = documento;
		// Five rows from primaRiga on: ordinary, first job, underfunded funds, family members and
		// public employees, with field 001 as the excluded amount and 002 as the non-excluded one.
		this.deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + mod1;
		this.deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + mod1;
		this.lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "001" + mod1;
		this.lavoratori_prima_occupazione_non_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "002" + mod1;
		this.fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "001" + mod1;
		this.fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "002" + mod1;
		this.familiari_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "001" + mod1;
		this.familiari_non_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "002" + mod1;
		this.pubblici_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "001" + mod1;
		this.pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga + 4) + "002" + mod1;
		// The public employee row uses 002 for the TFR share and 003 for the non-excluded amount.
		this.pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "003" + mod1;

		this.redditoComplessivo = redditoComplessivo;

	}

	/**
	 * metodo che deve essere richaimato per i soggetti Fiscalmente Carico per calcolare la spettanza per un importo massimo di euro 5165 (fino a 7747
	 * per i lavoratori di prima occupazione)
	 * 
	 * @return
	 */
	public long calcolaDeduzioneFiscalmenteCarico() {

		long tetto_massimo = 0;

		long prima_Occupazione;

		// Limiti deducibilità per lavoratore nella prima occupazione:
		// se l'importo di prima occupazione supera 5165 il tetto sale fino a 7747, altrimenti resta 5165

		prima_Occupazione = documento.L(lavoratori_prima_occupazione_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi);

		// The excluded total also holds the non-excluded underfunded fund amount, which is added
		// again later, outside the cap.
		long tot_esclusi = documento.L(deducibilita_ordinaria_esclusi) + documento.L(lavoratori_prima_occupazione_esclusi)
				+ documento.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi)
				+ documento.L(familiari_esclusi);

		// A first-job amount up to 5165 keeps the 5165 cap; above it the cap rises with the amount
		// up to 7747, so 6000 gives 6000.
		if (prima_Occupazione <= 5165) {
			tetto_massimo = 5165 - tot_esclusi;

		} else {
			long limite = Math.min(7747, prima_Occupazione);
			tetto_massimo = limite - tot_esclusi;
		}

		if (tetto_massimo < 0) {
			tetto_massimo = 0;
		}

		long deduzione_richiesta = documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi)
				+ documento.L(pubblici_non_esclusi);

		long deduzione_spettante_A = Math.min(tetto_massimo, deduzione_richiesta);

		// The non-excluded underfunded fund amount is added on top of the capped figure, not
		// within it.
		long deduzione_spettante_B = deduzione_spettante_A + documento.L(fondi_squilibrio_finanziario_non_esclusi);

		// The result is limited to the total income given to the constructor, then floored at 0.
		long deduzione_fruibile = Math.min(deduzione_spettante_B, this.redditoComplessivo);

		if (deduzione_fruibile < 0) {
			deduzione_fruibile = 0;
		}

		return deduzione_fruibile;

	}

	/**
	 * metodo che deve essere richaimato per calcolare la spettanza dei dipendenti pubblici
	 * 
	 * @param redditiLavoroDipendente
	 * @param redditoDiRiferimento
	 * @return
	 */
	public long calcolaDeduzioneMassimaDipPubblici(long redditiLavoroDipendente, long redditoDiRiferimento) {

		// Deduzione massima spettante ai dipendenti
		// di amministrazioni pubbliche
		// (5165 oppure 12% del reddito di riferimento, al netto degli esclusi,
		// limitata dal reddito di lavoro dipendente e dal resto del reddito complessivo)

		long R1 = Math.min(redditiLavoroDipendente, documento.L(pubblici_quota_TFR) * 2);
		R1 = R1 - documento.L(pubblici_esclusi);

		if (R1 < 0) {
			R1 = 0;
		}

		long R2 = this.redditoComplessivo - redditiLavoroDipendente;
		if (R2 < 0) {
			R2 = 0;
		}

		long limiteRedditualeComplessivo = R1 + R2;

		long A = 5165 - documento.L(pubblici_esclusi);

		if (A < 0) {
			A = 0;
		}

		// Twelve percent of the reference income is rounded: 30000 gives 3600, less the excluded
		// amount.
		long B = Math.round(0.12 * redditoDiRiferimento) - documento.L(pubblici_esclusi);

		if (B < 0) {
			B = 0;
		}

		long minimo1 = Math.min(A, B);

		long minimo2 = Math.min(limiteRedditualeComplessivo, documento.L(pubblici_non_esclusi));

		long deduzioneMassimaDipPubblici = Math.min(minimo1, minimo2);

		return deduzioneMassimaDipPubblici;
	}

	/**
	 * metodo da richiamare alla fine dI TUTTI I CALCOLI per ridefinire senza sforare, il totale degli oneri affinche queste non superino i massimali di
	 * spettanza ad es limite massimo 5165 euro oppure 0.12 redditoDiRiferimento
	 * 
	 * @param redditoDiRiferimento
	 * @param soggetto_fiscalmente_carico
	 * @param redditiLavoroDipendente
	 * @param pubblici_non_abbatt
	 * @return
	 */
	public long rideterminaDeduzioni(long redditoDiRiferimento, int soggetto_fiscalmente_carico, long redditiLavoroDipendente, String pubblici_non_abbatt) {
		long retValue = 0;
		// Only a dependent with reference income of at most 2841 gets the uncapped sum.
		if (redditoDiRiferimento <= 2841 && soggetto_fiscalmente_carico == 1) {
			retValue = liquidaFiscalmenteCarico();
		} else {
			// This overwrites the stored key, so later calls also read the public employee amount
			// from pubblici_non_abbatt.
			pubblici_non_esclusi = pubblici_non_abbatt;
			retValue = liquidaFiscalmenteNonCarico(redditiLavoroDipendente, redditoDiRiferimento);
		}
		return retValue;

	}

	// metodo riservato per calcolare la spettanza per soggetto fiscalmente a carico quando redditoDiRiferimento è <= 2841:
	// la spettanza è la somma diretta degli importi non esclusi

	private long liquidaFiscalmenteCarico() {

		return documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi)
				+ documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi) + documento.L(pubblici_non_esclusi);

	}

	// metodo privato per il calcolo della deduzione in caso di soggetti non fiscalmente a carico:
	// la quota dei dipendenti pubblici è limitata da quanto resta di 5165 e dalla deduzione massima per i dipendenti pubblici
	private long liquidaFiscalmenteNonCarico(long redditiLavoroDipendente, long redditoDiRiferimento) {

		long totale_deduzione_richiesta = documento.L(deducibilita_ordinaria_esclusi) + documento.L(deducibilita_ordinaria_non_esclusi)
				+ documento.L(lavoratori_prima_occupazione_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi)
				+ documento.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_esclusi)
				+ documento.L(familiari_non_esclusi) + documento.L(pubblici_esclusi);

		// The public share is whatever remains of 5165 after all other requests, and never more
		// than the public employee maximum.
		long deduzioneMassimaPubblici = Math.min(5165 - totale_deduzione_richiesta,
				calcolaDeduzioneMassimaDipPubblici(redditiLavoroDipendente, redditoDiRiferimento));

		if (deduzioneMassimaPubblici < 0) {
			deduzioneMassimaPubblici = 0;
		}

		return documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi)
				+ documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi)
				+ Math.min(documento.L(pubblici_non_esclusi), deduzioneMassimaPubblici);

	}

}
