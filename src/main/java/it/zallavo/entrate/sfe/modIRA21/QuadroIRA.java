package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIX;
import it.zallavo.entrate.sfe.modIRA21.sezioni.SezioneGeie;
import it.zallavo.entrate.sfe.utility.Utility;

/**
 * Common checks for quadri split into six production sections, whose carried-over values must
 * match each section's own production.
 */
public abstract class QuadroIRA extends Quadro implements CostantiIRAP {
	
	// Numero di sezioni disponibili
	public static final int numeroSezioni = 6;

	// Sezioni quadro
	protected SezioneProduzione sezioneI;
	protected SezioneProduzione sezioneII;
	protected SezioneProduzione impreseForfetario;
	protected SezioneProduzione produttoriAgricoliMod1;
	protected SezioneProduzione produttoriAgricoliMod2;
	protected SezioneProduzione esercentiArti;
	
	// Produzione Netta
	protected ProduzioneNetta produzioneNetta;
	
	/**
	 * Subclasses must set the six sections and produzioneNetta before liquidaComponente runs,
	 * because it dereferences them all.
	 */
	public QuadroIRA(Trace d, ContenutoDocumento doc, String quadro,String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.d = d;
	}

	/**
	 * Liquida il componente
	 */
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();

		//Produzione Netta
		int primaRiga = produzioneNetta.getPrimaRiga();

		// The order must follow the row order starting at primaRiga, since index i-primaRiga picks
		// the section for row i.
		String[] codiciValoreProduzione = new String[] {
			sezioneI.getCodiceValoreProduzione(),
			sezioneII.getCodiceValoreProduzione(),
			impreseForfetario.getCodiceValoreProduzione(),
			produttoriAgricoliMod1.getCodiceValoreProduzione(),
			produttoriAgricoliMod2.getCodiceValoreProduzione(),
			esercentiArti.getCodiceValoreProduzione()
		};
		
		// Deduzioni extr
		long recuperoDeduzioniExtr = L("IS08900100000001");
		
		// Patent Box
		long patentBox = L("IS09000100000001") + L("IS09000200000001") + L("IS09000300000001") + L("IS09000400000001") + L("IS09000500000001") - L("IS09000600000001");

		// Verifica se recuperoDeduzioni è > di zero
		boolean verificaRiporto = recuperoDeduzioniExtr > 0;
		
		long totRiporti = 0;

		long totValProdSezioni = 0;

		// Scorro le righe
		for(int i=primaRiga; i<(primaRiga+numeroSezioni); i++) {

			long valoreProdRiporto = 0;
			long valueProdSezione = 0;

			String codice = new StringBuilder().append(quadro)
											   .append(Util.formNum(3, i))
											   .append("001")			//Colonna
											   .append("00000001")		//Progressivo
											   .toString();
			
			valoreProdRiporto = L(codice);
			// Assumes numeroSezioni (6) equals the array length; a larger count would go past the
			// end of the array.
			valueProdSezione = L(codiciValoreProduzione[i-primaRiga]);
			
			// Patent Box sottratto solo per le sezioni I e II con valore positivo
			long pb = 0L;

			// Si sommano i valori dei riporti
			totRiporti += valoreProdRiporto;

			// Si sommano i valori delle sezioni
			totValProdSezioni += valueProdSezione;

			// Se la riga corrente è minore della riga iniziale + 2 e il valore delle sezioni è > 0
			// per il patent box si fa valueProdSezione - patentBox altrimenti valueProdSezione - 0
			if(i < (primaRiga+2) && valueProdSezione > 0) {
				pb = patentBox;
				// Se il codice non è IE048 anche pb=0
				if(codice.startsWith("IE") && !codice.equals("IE04800100000001")) {
					// For IE codes the subtraction only happens on IE048 C1; quadri of other
					// letters always keep it.
					pb = 0L;
				}
				
			}
			
			// Se recuperoDeduzioni è > di 0
			if(verificaRiporto) {
				
				// La produzione riportata deve essere >= della Produzione Sezione
				// meno recupero deduzioni e patent box
				if(valoreProdRiporto < valueProdSezione - recuperoDeduzioniExtr - pb) {
					Utility.stampaErrore(4897, (new Exception()).getStackTrace()[0]);
					// With a positive recovery, only a carried value below the minimum is
					// blocking; higher values pass.
					DIA(d.getInf().BLOCCANTE_NO_BP, "4897", codice, S(codice), valueProdSezione - recuperoDeduzioniExtr - pb);
				}
			}
			
			// altrimenti si controlla che i valori dei riporti
			// coincidano con il valore della sezione 
			else if(valoreProdRiporto != (valueProdSezione - pb)) {
				Utility.stampaErrore(4603, (new Exception()).getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4603", codice, S(codice), valueProdSezione - pb);
			}
		}

		// Se il totale dei riporti != totValProdSezioni- recuperoDeduzioni - patentBox -> errore
		if(totRiporti != totValProdSezioni - recuperoDeduzioniExtr - patentBox) {

			// Imposto l'errore
			String campoFocus = "";
			Utility.stampaErrore(4604, (new Exception()).getStackTrace()[0]);
			// An empty focus field is used because the mismatch belongs to the whole quadro.
			// Outside congruence mode, severity 4 is used.
			DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4 , "4604", campoFocus, String.valueOf(totRiporti), (totValProdSezioni - recuperoDeduzioniExtr - patentBox));
		}


		// Runs after the carry-over checks, with severity CONFERMA in congruence mode, else 4.
		liquidaCongruenza(QuadroIX.isCongruenza ? d.getInf().CONFERMA : 4);
	}

	/**
	 * Liquida la congruenza
	 * @param rc Severità errore
	 */
	public void liquidaCongruenza(int rc) {
		// Controllo del totale della produzione estero
		controllaTotaleProduzioneEstero(rc);
	
		// Produzione netta
		produzioneNetta.liquidaCongruenza(rc);
	}

	/**
	 * Controlla il totale della produzione estero
	 * @param rc 
	 */
	private void controllaTotaleProduzioneEstero(int rc) {

		// Codice del totale quadro
		int rigaTotali = produzioneNetta.getPrimaRiga() + produzioneNetta.numeroSezioni;

		// Uses produzioneNetta's own section count and quadro, which may differ from this class's
		// constant.
		for(int i=produzioneNetta.getPrimaRiga(); i<rigaTotali; i++) {

			String codiceQuadroRiga = produzioneNetta.getQuadro() + Util.formNum( 3, i );
			String prodEstero = new StringBuilder().append( codiceQuadroRiga ).append("002").append("00000001").toString();
			
			// Se la produzione estero (C2) ≠ 0 deve essere compilato IS011
			if(L(prodEstero) != 0 &&
				L("IS01100100000001") == 0 && 
				L("IS01100200000001") == 0) {

				Utility.stampaErrore(4609, (new Exception()).getStackTrace()[0]);
				// Raised once per foreign row when both IS011 fields are zero, so several rows can
				// give repeated 4609 errors.
				DIA(rc, "4609", prodEstero, S(prodEstero));

			}
		}
	}
	
	/**
	 * Valuta il recupero deduzioni
	 * @return Recupero deduzioni
	 */
	protected long evalRecuperoDeduzioni() {
		// Recupero deduzioni extr = IS014 C3 + IS014 C5 - IS014 C6 
		return L("IS01400300000001") + L("IS01400500000001") - L("IS01400600000001");
	}

	/**
	 * Valuta la produzione negativa
	 * @return Produzione Negativa
	 */
	public long evalProduzioneNegativa() {
		return produzioneNetta.evalProduzioneNegativa();
	}

	/**
	 * Valuta la Produzione Netta
	 * @return
	 */
	public long evalProduzioneNetta() {		
		return L(produzioneNetta.getCodiceProduzioneNetta());
	}

	/**
	 * Valuta totale GEIE
	 * @return Totale GEIE
	 */
	public long evalProduzioneGEIE() {
		// Sezione GEIE quadro IS, righe da 40 a 42
		long geieIS = new SezioneGeie(d, doc, "IS", 40,42).getTotaleGeieNetto();
		// Only a positive GEIE net total counts; zero or less returns 0.
		return geieIS>0 ? geieIS : 0; 
	}

	/**
	 * Valuta totale GEIE Negativa
	 * @return Totale GEIE Negativa
	 */
	public long evalProduzioneGEIENegativa() {
		long geieIS = new SezioneGeie(d, doc, "IS", 40,42).getTotaleGeie();
		return geieIS<0 ? geieIS : 0; 
	}

	/**
	 * Metodo per preliquidare il componente
	 */
	@Override
	protected void preliquidaComponente() {
		// Calculated fields are cleared before liquidation, so values from an earlier run are not
		// compared as user input.
		ripulisciCalcolati();
	}

	/**
	 * Ripulisce i campi calcolati
	 */
	protected abstract void ripulisciCalcolati();
}
