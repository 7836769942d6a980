/*
 * Computes and checks the IC quadro of the IRAP return. liquidaComponente runs the sections
 * (industrial and commercial firms, banks, insurers, increase and decrease variations, lump-sum
 * companies) in a fixed order, then derives rigo 64 from their totals. It then runs the deduction
 * liquidator, derives rigo 76 from rigo 64 minus rigo 65 and the deductions, and finally runs
 * liquidaCongruenza. The DeduzioniIrapIC instance is created once and cached in the deduzioni
 * field, so the deduction step and the congruence checks share the same object.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.ListaVariazioni;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.DeduzioniIrapIC;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.ListaVariazioniDiminuzioneIC;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.ListaVariazioniIC;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.SezioneBancheSoggettiFinanziari;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.SezioneImpreseAssicurazione;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.SezioneImpreseIndustrialiCommerciali;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIC.SezioneSocietaRegimeForfettario;
import it.zallavo.entrate.sfe.modIRA19.sezioni.DeduzioniIrap;

public class QuadroIC extends QuadroIRA implements CostantiIRAP {
	public QuadroIC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IC", quadroDaLiquidare);
	}
	
	//definizione quadro e sezioni
	ListaVariazioni 				variazioniInAumento;
	ListaVariazioniDiminuzioneIC 	variazioniInDiminuzione;
	
	SezioneBancheSoggettiFinanziari banche;
	SezioneImpreseAssicurazione assicurazioni;
	SezioneSocietaRegimeForfettario forfettario;
	
	SezioneImpreseIndustrialiCommerciali industrialiCommerciali;
	DeduzioniIrapIC deduzioni;

	/**
	 * The order matters: the section objects and rows 52, 58 and 62 must be filled before
	 * controllaValoreProduzioneLorda reads them, and the deductions must be liquidated before
	 * controllaProduzioneNetta reads their total.
	 */
	@Override
	protected void liquidaComponente() {
		industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali(d, doc, quadro);
		industrialiCommerciali.liquida();
		
		banche = new SezioneBancheSoggettiFinanziari(d, doc, quadro);
		banche.liquida();
		
		assicurazioni = new SezioneImpreseAssicurazione(d, doc, quadro);
		assicurazioni.liquida();
		
		//43-52
		variazioniInAumento = new ListaVariazioniIC(d, doc, quadro, 43, 52, true, true, L("IC00000200000001"));
		//Sezione E
		variazioniInAumento.liquidaComponente();
		
		//53-58
		variazioniInDiminuzione = new ListaVariazioniDiminuzioneIC(d, doc, quadro, 53, 58, true);
		variazioniInDiminuzione.liquida();
		
		forfettario = new SezioneSocietaRegimeForfettario(d, doc, quadro);
		forfettario.liquida();
		
		controllaValoreProduzioneLorda();
		
		// Severity for the later checks is 4 when ASSISTENZA is set, otherwise the CONFERMA value
		// from the same Trace info.
		int rc = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
		//64-75
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		
		controllaProduzioneNetta();

		liquidaCongruenza(rc);
	}
	
	/**
	 * Builds the DeduzioniIrapIC liquidator lazily and returns the cached one on later calls, so
	 * the rc passed after the first call has no effect. If building the mapping or the liquidator
	 * throws, the stack trace is printed, the field stays null and null is returned.
	 */
	private DeduzioniIrap getLiquidatoreUlterioreDeduzione(int rc)
	{
		if(deduzioni==null){
			try {
				// The ten deductions are paired by position with rows 66 to 75 in the array below:
				// ded[0] goes to rigo 66 and ded[9] to rigo 75. Both arrays must keep the same
				// length and order.
				DeduzioniMapping.Deduzioni[] ded = new DeduzioniMapping.Deduzioni[10];
				ded[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
				ded[1] = DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip;
				ded[2] = DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale;
				ded[3] = DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente;
				ded[4] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
				ded[5] = DeduzioniMapping.Deduzioni.cooperativeSociali;
				ded[6] = DeduzioniMapping.Deduzioni.quotaEsenteDelleSIIQoSIINQ;
				ded[7] = DeduzioniMapping.Deduzioni.deduzioneArt15comma4n185del2008;
				ded[8] = DeduzioniMapping.Deduzioni.rendimentoDel3Perc;
				ded[9] = DeduzioniMapping.Deduzioni.ulterioreDeduzione;
				
				DeduzioniMapping deduzioniMapping = new DeduzioniMapping(quadro, ded,
						new int [] {66,67,68,69,70,71,72,73,74,75});
				
				deduzioni = new DeduzioniIrapIC(rc, deduzioniMapping, d, doc, quadro, 64, 8000, 16000);	
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deduzioni;
	}	
	
	/**
	 * Calcola e inserisce il valore della produzione lorda (rigo 64)
	 */
	private void controllaValoreProduzioneLorda()
	{
		long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
		long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();		
		long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();		
		long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();	
		long produzioneForfetario = L("IC06200100000001");
		long retribuzioniAltriCompensi = L("IC06300100000001");
		long totaleVariazioniInDiminuzione = L("IC05800100000001");	
		
		// Adds the section totals, the lump-sum rigo 62, the increases and rigo 63, and subtracts
		// the rigo 58 decreases. The IS rows then adjust it: f and k are added, g, h, i and j are
		// subtracted.
		long produzioneLordaCalcolata = 
				produzioneImpreseA + 
				produzioneBancheB + 
				produzioneBancaItaliaC +
				produzioneAssicurazioniD + 
				produzioneForfetario + 
				variazioniInAumento.getValore() - 
				totaleVariazioniInDiminuzione + 
				retribuzioniAltriCompensi +
				L("IS08800200000001") - //f
				L("IS08800100000001") - //g
				L("IS08900100000001") - //h
				L("IS08900200000001") - //i
				L("IS08900300000001") + //j
				L("IS08900400000001"); //k
		
		String codiceProduzioneLorda = getCodiceCampoProduzioneLorda();
		// The computed value is written and then read back. A difference between the stored field
		// and the computation raises DIA 1018 as BLOCCANTE_NO_BP.
		inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
		
		if(L(codiceProduzioneLorda)!=produzioneLordaCalcolata)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
	}
	
	/**
	 * Recomputes rigo 64 straight from the form rows rather than from the section objects, and
	 * uses rigo 52 in place of variazioniInAumento.getValore(). It only compares and reports with
	 * severity rc and never writes the field. Example: rigo 6 = 1000 and rigo 14 = 400 give
	 * produzioneImpreseA = 600.
	 */
	private void controllaProdLorda(int rc)
	{
		long produzioneImpreseA = 
				L("IC00600100000001") - 
				L("IC01400100000001");
		// Rows a to g and k are added, and h, i and l are subtracted as one group.
		long produzioneBancheB = 
				L("IC01700100000001") + //a
				L("IC02000100000001") + //b
				L("IC02100100000001") + //c
				L("IC02200100000001") + //d
				L("IC02300100000001") + //e
				L("IC02400100000001") + //f
				L("IC02500100000001") + //g
				L("IC03000200000001")    //k
				- 
				(L("IC02700100000001") + //h
				L("IC02800100000001") + //i
				L("IC02900100000001")) //l
				;
		// Rows 31 to 36 are built from the quadro prefix instead of a literal code.
		long produzioneBancaItaliaC = 
				L(quadro+"031001"+"00000001") + //a
				L(quadro+"032001"+"00000001") + //b
				L(quadro+"033001"+"00000001") + //c
				L(quadro+"034001"+"00000001") + //d
				L(quadro+"035001"+"00000001") + //e
				L(quadro+"036001"+"00000001")  //f
				;
		long produzioneAssicurazioniD = 
				L("IC03700100000001") + //a
				L("IC03800100000001") + //b
				L("IC04000100000001") + //c
				L("IC04200100000001") //e
				- 
				(L("IC03900100000001") + //d
				L("IC04100100000001")) //E
				;
		long produzioneForfetario = L("IC06200100000001");
		long retribuzioniAltriCompensi = L("IC06300100000001");
		long totaleVariazioniInDiminuzione = L("IC05800100000001");
		
		long produzioneLordaCalcolata = 
				produzioneImpreseA + 
				produzioneBancheB + 
				produzioneBancaItaliaC + 
				produzioneAssicurazioniD + 
				produzioneForfetario + 
				L("IC05200100000001") - 
				totaleVariazioniInDiminuzione + 
				retribuzioniAltriCompensi +
				L("IS08800200000001") - //f
				L("IS08800100000001") - //g
				L("IS08900100000001") - //h
				L("IS08900200000001") - //i
				L("IS08900300000001") + //j
				L("IS08900400000001") //k
				; 
		
		String codiceProduzioneLorda = getCodiceCampoProduzioneLorda();
		
		if(L(codiceProduzioneLorda)!=produzioneLordaCalcolata)
			DIA(rc, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
	}

	/**
	 * Rigo 64
	 * @return codice del campo produzione lorda
	 */
	private String getCodiceCampoProduzioneLorda() {
		return "IC06400100000001";
	}

	/**
	 * Needs deduzioni to be built already, so it must run after getLiquidatoreUlterioreDeduzione.
	 * The result goes through getValoreSePositivo. Example: rigo 64 = 100000, rigo 65 = 0 and
	 * deductions = 30000 give 70000 for rigo 76. The value is written, read back, and a mismatch
	 * raises DIA 1018 as blocking.
	 */
	private void controllaProduzioneNetta()
	{
		long quotaEstero = L("IC06500100000001"); //rigo 65 IC
		long produzioneNettaCalc = getValoreSePositivo(L(getCodiceCampoProduzioneLorda()) - quotaEstero - 
				deduzioni.getTotaleDeduzioni());
		
		long rigaTotali = 76;
		// The row number 76 is formatted into the field code via Util.formNum.
		String codiceProduzioneNetta = "IC"+Util.formNum(3, rigaTotali)+"001"+"00000001";
		
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
		
		long produzioneNetta = L(codiceProduzioneNetta);
		
		if(produzioneNetta!=produzioneNettaCalc){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
		}
	}

	@Override
	public void liquidaCongruenza(int rc) {
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		controllaProdLorda(rc);
		controllaRecuperoDeduzioniExtracontabili(rc);
		controllaQuotaDelValoreDellaProduzioneRealizzataEstero(rc);
		// The same negative-value and date check is applied to rigo 30 column 1 and rigo 42,
		// against the same cut-off date.
		controllaDeterioramentoCrediti(rc, "IC03000100000001","31122018");
		controllaDeterioramentoCrediti(rc, "IC04200100000001","31122018");
		controllaVariazioneIas(rc);
	}

	/**
	 * Controllo DIA 4827
	 * @param rc
	 */
	private void controllaDeterioramentoCrediti(int rc,String codice,String data) {
		
		// S("B49") supplies the start date compared by Util.isData1MaggioreData2.
		String inizioPeriodoImposta =  "B49"; 
		
		//Se il rigo e' negativo e l'inizio del periodo di imposta e' successivo alla data indicata: DIA 4827
		if(L(codice)<0 
				&& Util.isData1MaggioreData2(S(inizioPeriodoImposta), data)){
			DIA(rc, "4827", codice, S(codice), "");
		}
		
	}

	/**
	 * Controllo DIA 4828
	 * @param rc
	 */
	private void controllaVariazioneIas(int rc) {
		
		
		long importoArt2Co2 = L("IC05600100000001");
		long importoIFRS9 = L("IC05600200000001");
		long importo = L("IC05600300000001");
		// Column 3 must be at least the sum of columns 1 and 2. Example: 100 + 50 = 150, so a
		// column 3 of 120 raises DIA 4828.
		if(importo<(importoIFRS9+importoArt2Co2)){
			DIA(rc, "4828", "IC05600300000001", S("IC05600300000001"),"");
		}
		
	}

	/**
	 * Controllo DIA 4646
	 * @param rc
	 */
	private void controllaQuotaDelValoreDellaProduzioneRealizzataEstero(int rc) {
		
		String codiceTotaleProduzioneEstero = "IC06500100000001";
		// Flags a non-zero rigo 65 when IS rows 11 to 15 sum to zero.
		if( L(codiceTotaleProduzioneEstero)!=0 &&
			L("IS01100100000001")+
			L("IS01200100000001")+
			L("IS01300100000001")+
			L("IS01400100000001")+
			L("IS01500100000001")==0){
			
			DIA(rc, "4646", codiceTotaleProduzioneEstero,S(codiceTotaleProduzioneEstero));
		}
		
	}

	/**
	 * Controllo DIA 4612
	 * @param rc
	 */
	private void controllaRecuperoDeduzioniExtracontabili(int rc) {
		
		// Compares column 3 of the row-000 field with the inherited evalRecuperoDeduzioni result
		// and raises DIA 4612 on any difference.
		String codiceRecuperoDeduzioni = quadro+"000"+"003"+"00000001";
		long recuperoDeduzioni = evalRecuperoDeduzioni();
		if(L(codiceRecuperoDeduzioni)!=recuperoDeduzioni)
			DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);
		
	}

	@Override
	public long evalProduzioneNegativa() {
		// Only a non-positive rigo 64 minus rigo 65 is returned; a positive result gives 0.
		// Example: 500 − 800 returns −300.
		final long calcolato = L("IC06400100000001") - L("IC06500100000001");
		return (calcolato>0 ? 0 : calcolato);
	}

	@Override
	public long evalProduzioneNetta() {
		return L("IC07600100000001");
	}

	@Override
	public long evalProduzioneGEIE() {
		return super.evalProduzioneGEIE();
	}

	@Override
	public long evalProduzioneGEIENegativa() {
		return super.evalProduzioneGEIENegativa();
	}
	
	/**
	 * Rigo 52, 58, 62, 76
	 */
	@Override
	protected void ripulisciCalcolati() {
		// Only the rows this class writes itself are zeroed here; rigo 64 is not in the list.
		inserisciCampo("IC05200100000001", "0");
		inserisciCampo("IC05800100000001", "0");
		inserisciCampo("IC06200100000001", "0");
		inserisciCampo("IC07600100000001", "0");
	}
}
