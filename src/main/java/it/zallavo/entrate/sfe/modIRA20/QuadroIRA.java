/*
 * Cross-checks six production sections against the carried-over rows of the net production section
 * and reports each mismatch through DIA diagnostics. liquidaComponente reads each section's value
 * and compares it with the matching row, starting at produzioneNetta.getPrimaRiga(). Each
 * comparison is adjusted by an extraordinary deduction recovery and a patent box total. It then
 * runs congruence checks that delegate the net production calculation to produzioneNetta.
 * Subclasses must assign the six section fields and produzioneNetta before liquidation, and must
 * supply ripulisciCalcolati, which the pre-liquidation step runs first.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.sezioni.SezioneGeie;

public abstract class QuadroIRA extends Quadro implements CostantiIRAP {
	public static final int numeroSezioni = 6;
	protected SezioneProduzione sezioneI = null;
	protected SezioneProduzione sezioneII = null;
	protected SezioneProduzione impreseForfetario = null;
	protected SezioneProduzione produttoriAgricoliMod1 = null;
	protected SezioneProduzione produttoriAgricoliMod2 = null;
	protected SezioneProduzione esercentiArti = null;
	protected ProduzioneNetta produzioneNetta;

	public QuadroIRA(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.d = d;
	}

	// solo calcoli/controlli di macroquadro multimodulari
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		int primaRiga = produzioneNetta.getPrimaRiga();
		// Array order must match the row order, since row i is paired with entry i - primaRiga
		// across six rows.
		String[] codiciValoreProduzione = { sezioneI.getCodiceValoreProduzione(),
				sezioneII.getCodiceValoreProduzione(), impreseForfetario.getCodiceValoreProduzione(),
				produttoriAgricoliMod1.getCodiceValoreProduzione(), produttoriAgricoliMod2.getCodiceValoreProduzione(),
				esercentiArti.getCodiceValoreProduzione() };

		long recuperoDeduzioniExtr = L("IS08900100000001");
		long patentBox = L("IS09000100000001") + L("IS09000200000001") + L("IS09000300000001") + L("IS09000400000001")
				+ L("IS09000500000001") - L("IS09000600000001");

		// When a recovery is declared, each row only needs to reach a lower bound; otherwise it
		// must match exactly.
		boolean verificaRiporto = recuperoDeduzioniExtr > 0;
		long totRiporti = 0;
		long totValProdSezioni = 0;
		for (int i = primaRiga; i < primaRiga + 6; i++) {
			String codice = quadro + Util.formNum(3, i) + "001" + "00000001";
			long valoreProdRiporto = L(codice);
			long valueProdSezione = L(codiciValoreProduzione[i - primaRiga]);
			totRiporti += valoreProdRiporto;
			totValProdSezioni += valueProdSezione;
			// The patent box is taken only from the first two rows, and only when that section is
			// positive. With patentBox 100 and a first-row section of 500, the expected carry-over
			// is 400. A third-row section keeps its full value.
			long pb = (i < primaRiga + 2) && valueProdSezione > 0 ? patentBox : 0;
			if (verificaRiporto) {
				if (valoreProdRiporto < valueProdSezione - recuperoDeduzioniExtr - pb) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4897", codice, S(codice),
							valueProdSezione - recuperoDeduzioniExtr - pb);
				}
			} else if (valoreProdRiporto != valueProdSezione - pb) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4603", codice, S(codice), valueProdSezione - pb);
			}
		}
		// The total check subtracts the whole patent box, even when neither of the first two rows
		// was reduced by it.
		if (totRiporti != totValProdSezioni - recuperoDeduzioniExtr - patentBox) {
			String campoFocus = "";
			DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, "4604", campoFocus, String.valueOf(totRiporti),
					totValProdSezioni - recuperoDeduzioniExtr - patentBox);
		}
		// Congruence issues are raised at severity 4 in assistance mode, otherwise at the
		// confirmation level.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	}

	// solo controlli di congruenza
	public void liquidaCongruenza(int rc) {
		controllaTotaleProduzioneEstero(rc);
		// procedo con calcolo Sezione netta su delega sezione specifica
		produzioneNetta.liquidaCongruenza(rc);
	}
	
	private void controllaTotaleProduzioneEstero(int rc){
		// Exclusive bound, so the loop covers produzioneNetta.numeroSezioni rows.
		int rigaTotali = (produzioneNetta.getPrimaRiga() + produzioneNetta.numeroSezioni);		
		for (int i = produzioneNetta.getPrimaRiga(); i < rigaTotali ; i++) {
			String codiceQuadroRiga = produzioneNetta.getQuadro() + Util.formNum(3, i);
			String prodEstero = codiceQuadroRiga + "002" + "00000001";			
			// Column 002 of each row is foreign production, flagged only when both IS011 fields
			// are zero.
			if(L(prodEstero)!=0 && L("IS01100100000001")==0 && L("IS01100200000001")==0){
				DIA(rc, "4609", prodEstero, S(prodEstero));
			}
		}
	}

	protected long evalRecuperoDeduzioni() {
		return L("IS01400300000001") + L("IS01400500000001") - L("IS01400600000001");
	}

	public long evalProduzioneNegativa() {
		return produzioneNetta.evalProduzioneNegativa();
	}

	public long evalProduzioneNetta() {
		return L(produzioneNetta.getCodiceProduzioneNetta());
	}

	public long evalProduzioneGEIE() {
		// The GEIE section spans IS rows 40 to 42; only a positive net total is returned, and a
		// negative one yields 0.
		long geieIS = new SezioneGeie(d, doc, "IS", 40, 42).getTotaleGeieNetto();
		return geieIS > 0 ? geieIS : 0;
	}

	public long evalProduzioneGEIENegativa() {
		// Mirror of evalProduzioneGEIE: keeps only a negative gross total.
		long geieIS = new SezioneGeie(d, doc, "IS", 40, 42).getTotaleGeie();
		return geieIS < 0 ? geieIS : 0;
	}

	@Override
	protected void preliquidaComponente() {
		// Computed fields are cleared before liquidation recalculates them.
		ripulisciCalcolati();
	}

	protected abstract void ripulisciCalcolati();
}
