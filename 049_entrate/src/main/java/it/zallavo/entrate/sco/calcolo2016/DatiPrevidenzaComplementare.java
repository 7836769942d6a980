package it.zallavo.entrate.sco.calcolo2016;

import it.zallavo.entrate.sco.calcolo2016.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiPrevidenzaComplementare implements RedditiLavoro {

	protected ContenutoDocumento documento;
	
	// modulo sezione I
	String mod1 = "00000001";

	// codici campi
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

	// righe
	int prima_riga_sezI = 1;
	int ultima_riga_sezI = 3;
	
	long redditoComplessivo;

	public DatiPrevidenzaComplementare(ContenutoDocumento documento, String quadro, int primaRiga, long redditoComplessivo) {
		this.documento = documento;
		
		// Inizializzazione chiavi
		this.deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + mod1;
		this.deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + mod1;
		this.lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga+1) + "001" + mod1;
		this.lavoratori_prima_occupazione_non_esclusi = quadro + Util.formNum(3, primaRiga+1) + "002" + mod1;
		this.fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga+2) + "001" + mod1;
		this.fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga+2) + "002" + mod1;
		this.familiari_esclusi = quadro + Util.formNum(3, primaRiga+3) + "001" + mod1;
		this.familiari_non_esclusi = quadro + Util.formNum(3, primaRiga+3) + "002" + mod1;
		this.pubblici_esclusi = quadro + Util.formNum(3, primaRiga+4) + "001" + mod1;
		this.pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga+4) + "002" + mod1;
		this.pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga+4) + "003" + mod1;
		this.redditoComplessivo = redditoComplessivo;
	}

	//versamenti ai fondi pensionistici complementari con somme non fiscalmente carico
	public long calcolaDeduzioneFiscalmenteCarico() {
		
		long tetto_massimo = 0L;

		// Contributions for first-time workers, excluded plus not excluded, decide whether the cap
		// can rise above 5165.
		long prima_Occupazione = documento.L(lavoratori_prima_occupazione_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi);

		// Both columns of the unbalanced-funds row are counted here as already-used cap, while
		// only the excluded column of the other rows is.
		long tot_esclusi = documento.L(deducibilita_ordinaria_esclusi) + documento.L(lavoratori_prima_occupazione_esclusi) +
				documento.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi) +
				documento.L(familiari_esclusi);
		
		// The cap is 5165, or up to 7747 when first-employment contributions exceed 5165; e.g.
		// 6000 gives 6000, 9000 gives 7747.
		if (prima_Occupazione <= 5165) {
			tetto_massimo = 5165 - tot_esclusi;
		} 
		else {
			long limite = Math.min(7747,prima_Occupazione);
			tetto_massimo = limite - tot_esclusi;
		}

		if (tetto_massimo < 0)
			tetto_massimo = 0;

		/*
			la Regola in questione intercetta il caso in cui una parte degli
			importi versati come non fiscalmente a carico non e' deducibile a
			causa del tetto generale
		*/
		long deduzione_richiesta = documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + 
				documento.L(pubblici_non_esclusi);

		long deduzione_spettante_A = Math.min(tetto_massimo, deduzione_richiesta);
		// The unbalanced-funds non-excluded amount is added after the cap, so it is never limited
		// by tetto_massimo.
		long deduzione_spettante_B = deduzione_spettante_A + documento.L(fondi_squilibrio_finanziario_non_esclusi);

		// The result cannot exceed total income; a negative redditoComplessivo yields 0 below.
		long deduzione_fruibile = Math.min(deduzione_spettante_B, redditoComplessivo);

		if (deduzione_fruibile < 0)
			deduzione_fruibile = 0;					

		return deduzione_fruibile;					
	}

	// se la il reddito non e' nel limite fiscalmente carico viene chiamato questo metodo
	// il quale restituisce il limite massimo deducibile per dip. pubblici
	public long calcolaDeduzioneMassimaDipPubblici(String quadroC, boolean LSUconcorre, long redditoDiRiferimento) {
		
		// Only employee income from the shown rows of quadroC enters R1 and R2.
		long reddito_lav_dip = calcolaRedditiLavoroDipendente(quadroC, LSUconcorre);
				
		// primo minimo Reddito lavoro dipendente 
		long R1 = Math.min(reddito_lav_dip, documento.L(pubblici_quota_TFR) * 2);	// moltiplico per 2											
		R1 -= documento.L(pubblici_esclusi); 				// sottraggo l'esclusi			
		if (R1 < 0)	
			R1 = 0;

		// secondo minimo Limite Reddituale complessivo	se ristorna un valore negativo ==> 0 
		long R2 = redditoComplessivo - reddito_lav_dip;								
		if (R2< 0)
			R2 = 0;
		long limiteRedditualeComplessivo = R1 + R2;

		// primo minimo
		long A = 5165  - documento.L(pubblici_esclusi); 	// sottraggo l'esclusi
		if (A < 0)
			A = 0;

		// secondo minimo
		long B = Math.round(0.12 * redditoDiRiferimento) - documento.L(pubblici_esclusi); // sottraggo l'esclusi
		if (B < 0)
			B = 0;
		long minimo1 = Math.min(A, B);
		long minimo2 = Math.min(limiteRedditualeComplessivo, documento.L(pubblici_non_esclusi));
		// un ultimo minimo	

		long deduzioneMassimaDipPubblici = Math.min(minimo1, minimo2);
		return deduzioneMassimaDipPubblici;
	}

	/* Calcola redditi da lavoro dipendente: somma i redditi di lavoro dipendente esenti
	 * e non esenti, nel caso di frontalieri tiene conto della franchigia di 7.500 euro.
	 * nel caso di lavoratori che svolgono attivita' all'estero esente solo una quota calcolata
	 * forfettariamente. 
	 * Pensioni e redditi sostitutivi non entrano nell'ammontare
	 */
	private long calcolaRedditiLavoroDipendente(String quadroC, boolean LSUconcorre) {
		
		long lavDip = 0L;						// Somma finale dei redditi da lavoro dipendente
		long frontalieri = 0L;					// Somma dei redditi da frontalieri
		long lavoroCampione = 0L;				// Somma dei redditi da lavor all'estero
		long pensioneCampione = 0L;				// Somma delle pensioni in caso di redditi all'estero
		// Ciclo nei moduli del quadro C
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadroC); indmod++) {
			String modello = Util.formNum(8, indmod);

			// Righe della sezioneI
			for (int indriga = prima_riga_sezI ; indriga <= ultima_riga_sezI ; indriga++) {
				String riga = Util.formNum(3, indriga);
				long reddito = documento.L(quadroC+riga+"003"+modello);
				
				// In istruzioni specifiche che tipi di reddito considerare
				if (documento.L(quadroC+riga+"001"+modello) == 2)
					lavDip += reddito;
				
				// Se il reddito deve concorrere si sommano i redditi da lavori socialmente utili
				if (documento.L(quadroC+riga+"001"+modello) == 3 && LSUconcorre) 
					lavDip += reddito;

				// Se frontalieri si somma il reddito e lo si aggiunge ai redditi da frontalieri
				if (documento.L(quadroC+riga+"001"+modello) == 4)
					frontalieri += reddito;

				// Se lavoro all'estero si considerano le pensioni per calcolare la percentuale di esclusione del reddito
				if (documento.L(quadroC+riga+"001"+modello) == 5)
					lavoroCampione += reddito;
				if (documento.L(quadroC+riga+"001"+modello) == 6) 
					pensioneCampione += reddito;
			}
		}

		// Per i frontalieri si aggiunge il reddito solo oltre la franchigia di 7500 euro
		frontalieri -= 7500;
		if (frontalieri < 0)
			frontalieri = 0;
		lavDip += frontalieri;
		
		// Per i lavori all'estero si esclude la parte dovuta al reddito e si tiene conto del reddito rimamente
		long totaleCampione = lavoroCampione + pensioneCampione;
		// With no sample work or pension income the ratio is 0 so no division by zero happens and
		// nothing is exempted.
		double percEsenzioneLavoro = totaleCampione != 0 ? (double) lavoroCampione / totaleCampione : 0.0;
		// Exemption is 6700 scaled by the work share; e.g. work 30000, pension 10000 gives 0.75
		// and 5025.
		long quotaEsenzioneLavoro = Math.round(percEsenzioneLavoro * 6700.0);
		lavoroCampione -= quotaEsenzioneLavoro;
		if (lavoroCampione < 0)
			lavoroCampione = 0;
		lavDip += lavoroCampione;
		
		return lavDip;
	}

	public long rideterminaDeduzioni(
			long redditoDiRiferimento,
			int soggetto_fiscalmente_carico,
			String quadroC, boolean LSUconcorre,
			String pubblici_non_abbatt ) {

		// The dependent branch applies only when both conditions hold; otherwise the non-dependent
		// computation runs.
		if (redditoDiRiferimento <= 2841 && soggetto_fiscalmente_carico == 1) 		// caso fiscalmente carico
			return liquidaFiscalmenteCarico(); 
				
		else {			
			// Replaces the field for this and all later calls on this object, so
			// calcolaDeduzioneMassimaDipPubblici reads the new key.
			pubblici_non_esclusi = pubblici_non_abbatt;
			return liquidaFiscalmenteNonCarico(quadroC, LSUconcorre, redditoDiRiferimento);	// Caso non fiscalmente a carico
		}	
	}
	
	private long liquidaFiscalmenteCarico() {	// Indipendentemente dal reddito complessivo spetta la deduzione
		return documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) + 
				documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi) + 
				documento.L(pubblici_non_esclusi);
	}
	
	private long liquidaFiscalmenteNonCarico(String quadroC, boolean LSUconcorre, long redditoDiRiferimento) {
		// si verifica che e?  stato portato in deduzione l'ammontare spettante
		// limite totale delle deduzioni
		long totale_deduzione_richiesta =  	documento.L(deducibilita_ordinaria_esclusi) + documento.L(deducibilita_ordinaria_non_esclusi) +
				documento.L(lavoratori_prima_occupazione_esclusi) +  documento.L(lavoratori_prima_occupazione_non_esclusi) +				
				documento.L(fondi_squilibrio_finanziario_esclusi) + documento.L(fondi_squilibrio_finanziario_non_esclusi) + 
				documento.L(familiari_esclusi) + documento.L(familiari_non_esclusi) +
				documento.L(pubblici_esclusi);
		
		// si determina la deduzione massima spettante per i  dipendenti pubblici
		long deduzioneMassimaPubblici = Math.min(5165 - totale_deduzione_richiesta, calcolaDeduzioneMassimaDipPubblici(quadroC, LSUconcorre, redditoDiRiferimento));	
		if (deduzioneMassimaPubblici < 0)
			deduzioneMassimaPubblici = 0;

		// determiniamo il totale deduzioni fiscalmente non a carico

		long deduzioneTotale = documento.L(deducibilita_ordinaria_non_esclusi) + documento.L(lavoratori_prima_occupazione_non_esclusi) +
				               documento.L(fondi_squilibrio_finanziario_non_esclusi) + documento.L(familiari_non_esclusi) + 
				               Math.min(documento.L(pubblici_non_esclusi), deduzioneMassimaPubblici);
		
		return deduzioneTotale;
	}
}
