/*
 * Shared base for quadri whose constructors fill the six section fields and produzioneNetta, which
 * liquidaComponente reads after the standard liquidation. It checks that each of the six riporto
 * rows starting at the net production section's first row is at least the paired section's
 * production value. It also checks that the riporti total equals the sections' total plus the row
 * 0, part 003 value, then runs congruence checks with a return code chosen by mode. The eval
 * methods expose net production and the positive and negative parts of the GEIE total from IS rows
 * 39-42.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.SezioneGeie;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;

public abstract class QuadroIRA extends Quadro implements CostantiIRAP {

	protected static ILogger logger = Logger.getInstance(LiquidazioneLogger.class);
	/**
	 * Number of riporto rows checked; it must equal the length of codiciValoreProduzione, or the
	 * loop indexes past the end of that array.
	 */
	public static final int numeroSezioni = 6;
	protected SezioneProduzione sezioneI;
	protected SezioneProduzione sezioneII;
	protected SezioneProduzione impreseForfetario;
	protected SezioneProduzione produttoriAgricoliMod1;
	protected SezioneProduzione produttoriAgricoliMod2;
	protected SezioneProduzione esercentiArti;
	protected ProduzioneNetta produzioneNetta;

	public QuadroIRA(Trace d, ContenutoDocumento doc, String quadro,
			String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.d = d;
	}
	
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		// Controllo che il riporto di ogni sezione non sia inferiore al
		// rispettivo valore della produzione

		int primaRiga = produzioneNetta.getPrimaRiga();
		// Array order must follow the riporto row order, since entry k pairs with row primaRiga+k:
		// with primaRiga 54, row 54 checks sezioneI and row 59 checks esercentiArti.
		String[] codiciValoreProduzione = {
			sezioneI.getCodiceValoreProduzione(),
			sezioneII.getCodiceValoreProduzione(),
			impreseForfetario.getCodiceValoreProduzione(),
			produttoriAgricoliMod1.getCodiceValoreProduzione(),
			produttoriAgricoliMod2.getCodiceValoreProduzione(),
			esercentiArti.getCodiceValoreProduzione()		
		};

		long recuperoDeduzioniExtr = L(quadro+"000"+"003"+"00000001");
		// se il recupero deduzioni extracontabili e' negativo, non faccio i controlli
		// per singola sezione
		boolean verificaRiporto = recuperoDeduzioniExtr >= 0; 
		long totRiporti = 0;
		long totSezioni = 0;
		
		for (int i = primaRiga; i < primaRiga + numeroSezioni; i++) {
			String codice = quadro+Util.formNum(3,i)+"001"+"00000001";
			long valoreProdRiporto = L(codice);
			long valueProdSezione = L(codiciValoreProduzione[i - primaRiga]);
			totRiporti += valoreProdRiporto;
			totSezioni += valueProdSezione;
			if (verificaRiporto) {
				if (valoreProdRiporto < valueProdSezione) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4603",codice, S(codice), valueProdSezione);
				}
			}
		}
		// il totale dei riporti deve coincidere con il totale delle sezioni
		// piu' il recupero deduzioni extracontabili
		if (totRiporti != totSezioni + recuperoDeduzioniExtr) {
			String campoFocus = "";
			DIA(d.getInf().CONFERMA, "4604", campoFocus, String.valueOf(totRiporti), totSezioni + L(quadro+"000"+"003"+"00000001"));			
		}
		
		// in assistenza i controlli di congruenza usano il codice di ritorno 4
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);		
	}
	
	protected void liquidaCongruenza(int rc){
		controllaTotaleProduzioneEstero(rc);
		produzioneNetta.liquidaCongruenza(rc);
	}
	
	/**
	 * Raises 4609 only when the field at getCodiceTotaleProduzioneEstero is nonzero and IS rows 9
	 * and 10 (part 001) sum to zero. A zero total skips the check.
	 */
	private void controllaTotaleProduzioneEstero(int rc){
		String codiceTotaleProduzioneEstero = produzioneNetta.getCodiceTotaleProduzioneEstero();
		// deve esserci effettivamente qualche valore di produzione estero
		if (L(codiceTotaleProduzioneEstero) != 0){
			// segnalo l'errore se la somma dei due valori del quadro IS e' nulla
			if (L("IS00900100000001")+L("IS01000100000001") == 0){
				DIA(rc, "4609", codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));
			}
		}
	}

	protected long evalRecuperoDeduzioni() {
		// Example: parts 003 and 005 of IS row 14 at 100 and 50, with part 006 at 30, give 120.
		return L("IS01400300000001") + L("IS01400500000001")
				- L("IS01400600000001");
	}

	public long evalProduzioneNegativa(){
		return produzioneNetta.evalProduzioneNegativa();
	}

	public long evalProduzioneNetta(){
		return L(produzioneNetta.getCodiceProduzioneNetta());
	}

	/**
	 * Builds a new SezioneGeie over IS rows 39-42 on each call and returns the positive part of
	 * its net total. evalProduzioneGEIENegativa returns the negative part, so a net of -200 yields
	 * 0 here and -200 there, and for the same document state the two sum to the net.
	 */
	public long evalProduzioneGEIE(){
		SezioneGeie geie = new SezioneGeie(d, doc, "IS", 39,42);
		long geieIS = geie.getTotaleGeieNetto();
		return geieIS > 0 ? geieIS : 0;
	}

	public long evalProduzioneGEIENegativa() {
		SezioneGeie geie = new SezioneGeie(d, doc, "IS", 39, 42);
		long geieIS = geie.getTotaleGeieNetto();
		return geieIS < 0 ? geieIS : 0;
	}
	
	/**
	 * Clears calculated fields through the abstract ripulisciCalcolati hook, so each subclass
	 * lists its own fields.
	 */
	protected void preliquidaComponente() {
		ripulisciCalcolati();
	}

	protected abstract void ripulisciCalcolati();

}
