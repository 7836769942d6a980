/*
 * Liquidates and checks the IC section of an IRAP return. liquidaComponente builds and runs each
 * subsection in a fixed order: industrial and commercial firms, banks, insurers, increases,
 * decreases and flat-rate companies. It then recomputes gross production value from their totals
 * and from other fields, runs the deduction calculator, and derives net production from the
 * result. Each recomputed value goes into the document through inserisciCampo and is compared with
 * the value read through L, and any mismatch raises diagnostic 1018. The deduction object is built
 * once and reused by controllaProduzioneNetta and liquidaCongruenza.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.DeduzioniIrapIC;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.ListaVariazioniDiminuzioneIC;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.ListaVariazioniIC;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.SezioneBancheSoggettiFinanziari;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.SezioneImpreseAssicurazione;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.SezioneImpreseIndustrialiCommerciali;
import it.zallavo.entrate.sfe.modIRA2014.quadroIC.SezioneSocietaRegimeForfettario;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.DeduzioniIrap;

public class QuadroIC extends QuadroIRA implements CostantiIRAP {
	ListaVariazioni variazioniInAumento;
	ListaVariazioniDiminuzioneIC variazioniInDiminuzione;
	SezioneBancheSoggettiFinanziari banche;
	SezioneImpreseAssicurazione assicurazioni;
	SezioneSocietaRegimeForfettario forfettario;
	SezioneImpreseIndustrialiCommerciali industrialiCommerciali;
	DeduzioniIrapIC deduzioni;

	public QuadroIC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"IC",quadroDaLiquidare);
	}
	
	@Override
	protected void liquidaComponente() {
		industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali (d, doc, quadro);
		industrialiCommerciali.liquida();
		
		banche = new SezioneBancheSoggettiFinanziari(d,doc,quadro);
		banche.liquida();

		assicurazioni = new SezioneImpreseAssicurazione(d,doc,quadro);
		assicurazioni.liquida();
		
		// The increases list is given the range 43 to 52 and a starting value read from
		// IC00000200000001. The decreases list below ends at 58, and
		// controllaValoreProduzioneLorda reads that list's total from IC05800100000001.
		variazioniInAumento = new ListaVariazioniIC(d,doc,quadro,43,52,true,true,L("IC00000200000001"));
		variazioniInAumento.liquidaComponente();

		variazioniInDiminuzione=new ListaVariazioniDiminuzioneIC(d,doc,quadro,53,58,true);
		variazioniInDiminuzione.liquida();
		
		forfettario = new SezioneSocietaRegimeForfettario(d,doc,quadro);
		forfettario.liquida();
		
		// Gross production must be computed before the deduction calculator and net production
		// run, because controllaProduzioneNetta reads the gross field and the deductions total.
		controllaValoreProduzioneLorda();
		// Severity used by the deduction and congruence diagnostics: 4 in assistance mode,
		// otherwise CONFERMA.
		int rc = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		controllaProduzioneNetta();		
		liquidaCongruenza(rc);
	}

	/**
	 * Builds the deduction calculator once and caches it, so the second call from
	 * liquidaCongruenza reuses it with the rc given first. If construction throws, the stack trace
	 * is printed and null is returned.
	 */
	private DeduzioniIrap getLiquidatoreUlterioreDeduzione(int rc) {
		if (deduzioni==null){
			try{
			
				DeduzioniMapping.Deduzioni[] ded = new DeduzioniMapping.Deduzioni[8];
				ded[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
				ded[1] = DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip;
				ded[2] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
				ded[3]= DeduzioniMapping.Deduzioni.cooperativeSociali;
				ded[4]=DeduzioniMapping.Deduzioni.quotaEsenteDelleSIIQoSIINQ;
				ded[5]=DeduzioniMapping.Deduzioni.deduzioneArt15comma4n185del2008;
				ded[6]= DeduzioniMapping.Deduzioni.rendimentoDel3Perc;
				ded[7]=DeduzioniMapping.Deduzioni.ulterioreDeduzione;
				// The eight deductions are paired by position with rows 66 to 73, so ded[0] maps
				// to row 66 and ded[7] to row 73.
				DeduzioniMapping deduzioniMapping = new DeduzioniMapping(quadro,ded,new int[]{66,67,68,69,70,71,72,73});
				deduzioni = new DeduzioniIrapIC(rc,deduzioniMapping,d,doc,quadro,64,7350L,14700L);
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return deduzioni;
	}

	private void controllaValoreProduzioneLorda() {

		/* calcolo */
		long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
		long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();
		long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();
		long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();
		long produzioneForfetario= L("IC06200100000001");
		long retribuzioniAltriCompensi= L("IC06300100000001");
		long totaleVariazioniInDiminuzione = L("IC05800100000001");
		long deduzioniExtraContabili = L("IC00000300000001");

		// Sums the section totals with the net of increases minus decreases. For example, firms
		// 1000, insurers 200, increases 300, decreases 100, compensation 50 and everything else 0
		// give 1000 + 200 + 200 + 50 = 1450.
		long produzioneLordaCalcolata = produzioneImpreseA + produzioneBancheB + produzioneBancaItaliaC + produzioneAssicurazioniD + produzioneForfetario + (variazioniInAumento.getValore() - totaleVariazioniInDiminuzione) + retribuzioniAltriCompensi + deduzioniExtraContabili;
		
		/* confronto */
		
		String codiceProduzioneLorda=getCodiceCampoProduzioneLorda();
		
		inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
		
		if (L(codiceProduzioneLorda)!=produzioneLordaCalcolata) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
		}
	}

	private String getCodiceCampoProduzioneLorda(){
		return "IC06400100000001";
	}
	
	private void controllaProduzioneNetta() {

		/* calcolo */
		long quotaEstero = L("IC06500100000001");
		// Gross minus foreign quota minus total deductions goes through getValoreSePositivo. For
		// example, 1450 - 150 - 400 = 900.
		long produzioneNettaCalc = getValoreSePositivo((L(getCodiceCampoProduzioneLorda())-quotaEstero-deduzioni.getTotaleDeduzioni()));

		long rigaTotali = 74L;
		// Field code built from "IC", the row formatted to three digits, column "003" and the
		// suffix "00000001". The same pattern builds columns 1 and 2 below.
		String codiceProduzioneNetta = "IC" +Util.formNum(3,rigaTotali)+"003"+"00000001";
		
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);

		long produzioneNetta = L(codiceProduzioneNetta);
		if (produzioneNetta != produzioneNettaCalc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
		}
		String col1 ="IC" +Util.formNum(3,rigaTotali)+"001"+"00000001";
		String col2 ="IC" +Util.formNum(3,rigaTotali)+"002"+"00000001";
		// Column 3 of row 74 must equal the sum of columns 1 and 2. In assistance mode the 4710
		// message points at column 1 instead of column 3.
		if (produzioneNetta != L(col1) + L(col2)) {
			String focus = codiceProduzioneNetta;
			if (isAssistenza())
				focus = col1;
			DIA(d.getInf().CONFERMA, "4710", focus, "", "");
		}
	}

	@Override
	protected void liquidaCongruenza(int rc)
	{
		// Runs the cached deduction calculator again before the recovery and foreign-quota checks.
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		controllaRecuperoDeduzioniExtracontabili(rc);
		controllaQuotaDelValoreDellaProduzioneRealizzataEstero(rc);
	}

	private void controllaQuotaDelValoreDellaProduzioneRealizzataEstero(int rc) {
		String codiceTotaleProduzioneEstero = "IC06500100000001";
		// A nonzero foreign quota requires IS009 through IS013 to sum to something other than
		// zero; otherwise it raises 4646.
		if (L(codiceTotaleProduzioneEstero)!=0 && L("IS00900100000001")+L("IS01000100000001")+L("IS01100100000001")+L("IS01200100000001")+L("IS01300100000001")==0)
			DIA(rc,"4646",codiceTotaleProduzioneEstero,S(codiceTotaleProduzioneEstero));
	}

	private void controllaRecuperoDeduzioniExtracontabili(int rc) {
		// The field at row 000, column 003 of this section must match evalRecuperoDeduzioni, or it
		// raises 4612.
		String codiceRecuperoDeduzioni = quadro+"000"+"003"+"00000001";

		long recuperoDeduzioni = evalRecuperoDeduzioni();
		
		if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni) {
			DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);
		}		
	}
	
	@Override
	public long evalProduzioneNegativa() {
		// Gross minus foreign quota, kept only when negative. For example, 100 - 150 gives -50,
		// while 200 - 150 gives 0.
		long calcolato=L("IC06400100000001")  
		- L("IC06500100000001");
		if (calcolato>0)calcolato=0;
		return calcolato;
	}

	@Override
	public long evalProduzioneNetta() {
		return L("IC07400300000001");
	}

	@Override
	public long evalProduzioneGEIE() {
		return super.evalProduzioneGEIE();
	}

	@Override
	public long evalProduzioneGEIENegativa() {
		return super.evalProduzioneGEIENegativa();
	}
	
	@Override
	protected void ripulisciCalcolati() {
		// Resets the computed totals to "0": increases (row 52), decreases (row 58), gross
		// production (row 64) and net production (row 74, column 3).
		inserisciCampo("IC05200100000001","0");
		inserisciCampo("IC05800100000001","0");
		inserisciCampo("IC06400100000001","0");
		inserisciCampo("IC07400300000001","0");
	}

	
}
