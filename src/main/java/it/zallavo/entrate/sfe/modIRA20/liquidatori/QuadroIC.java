/*
 * Liquidates the IC schedule: it runs the schedule's sections and variation lists, derives gross
 * production (IC064) from their totals, runs the deductions, derives net production (IC076) and
 * then applies congruence checks. The section objects and the deductions component are held in
 * fields shared by these steps, so liquidaComponente must build them before the production checks
 * read them. Overridden hooks expose negative and net production to other code and zero computed
 * fields.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping.Deduzioni;
import it.zallavo.entrate.sfe.modIRA20.ListaVariazioni;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.DeduzioniIrapIC;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.ListaVariazioniDiminuzioneIC;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.ListaVariazioniIC;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.SezioneBancheSoggettiFinanziari;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.SezioneImpreseAssicurazione;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.SezioneImpreseIndustrialiCommerciali;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC.SezioneSocietaRegimeForfettario;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

public class QuadroIC extends QuadroIRA implements CostantiIRAP {
		
	/**
	 * Set in liquidaComponente and replaced again by controllaProdLorda; declared as
	 * ListaVariazioni but holds a ListaVariazioniIC.
	 */
	ListaVariazioni variazioniInAumento;
	ListaVariazioniDiminuzioneIC variazioniInDiminuzione;
	
	SezioneBancheSoggettiFinanziari banche;
	SezioneImpreseAssicurazione assicurazioni;
	SezioneSocietaRegimeForfettario forfettario;
	SezioneImpreseIndustrialiCommerciali industrialiCommerciali;
	DeduzioniIrapIC deduzioni;

	public QuadroIC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IC", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {

		// Sections are liquidated before controllaValoreProduzioneLorda reads their totals. The
		// deductions must be built before controllaProduzioneNetta calls getTotaleDeduzioni, which
		// otherwise dereferences a null field.
		industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali(d, doc, quadro);
		industrialiCommerciali.liquida();
		banche = new SezioneBancheSoggettiFinanziari(d, doc, quadro);
		banche.liquida();
		assicurazioni = new SezioneImpreseAssicurazione(d, doc, quadro);
		assicurazioni.liquida();
		// Increases cover rows 43-52 and decreases rows 53-58. Only the increase list contributes
		// through getValore; the decreases enter the formula through IC058.
		variazioniInAumento = new ListaVariazioniIC(d, doc, quadro, 43, 52, true, true,L("IC00000200000001"));
		variazioniInAumento.liquidaComponente();
		variazioniInDiminuzione = new ListaVariazioniDiminuzioneIC(d, doc, quadro, 53, 58, true);
		variazioniInDiminuzione.liquida();
		
		forfettario = new SezioneSocietaRegimeForfettario(d, doc, quadro);
		forfettario.liquida();

		controllaValoreProduzioneLorda();

		// Deductions and congruence use severity 4 in assistance mode and CONFERMA otherwise,
		// while the two production checks always use BLOCCANTE_NO_BP.
		int rc = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		controllaProduzioneNetta();
		liquidaCongruenza(rc);

	}

	/**
	 * Builds the deductions component once and reuses it, so the rc of the first call is the one
	 * kept and later calls, such as from liquidaCongruenza, pass rc without effect. If
	 * construction throws, the stack trace is printed and null is returned, so the caller's
	 * liquida() then throws NullPointerException.
	 */
	private DeduzioniIrap getLiquidatoreUlterioreDeduzione(int rc) {
		if (deduzioni==null) {
			try {
				// The two arrays are parallel by position, not sorted by row. For example,
				// ulterioreDeduzione is seventh and maps to row 75, and cooperativeCoopSociali is
				// eighth and maps to row 71.
				DeduzioniMapping deduzioniMapping = new DeduzioniMapping(quadro, 
						new Deduzioni[] {Deduzioni.deduzioniArt11comma1LetA,
										 Deduzioni.DeduzioniArt11Comma4Bis,
					Deduzioni.deduzioneIncrementoOccupazionale,
					Deduzioni.deduzioneCostoResiduoLavoroDipendente,
					Deduzioni.deduzionePerRicercatori,
					Deduzioni.DeduzioneContributiaConsorzi,
					Deduzioni.ulterioreDeduzione,
					Deduzioni.cooperativeCoopSociali,
					Deduzioni.DeduzioniArt15Comma4,
					Deduzioni.quotaEsenteDelleSIIQoSIINQ
					
				},
				new int[] {66,67,68,69,70,74,75,71,73,72});
			
				deduzioni = new DeduzioniIrapIC(rc,deduzioniMapping,d, doc, quadro, 64, 8000L, ulterioreDeduzione4);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deduzioni;
	}


	/**
	 * Gross production is the sum of the section totals A-D plus increases minus IC058, plus IC062
	 * and IC063, minus IS089 and IS090 columns 1-5, plus IS090 column 6. For example, A = 1000,
	 * increases 200, IC058 50, IS089 100 and all else 0 give 1050.
	 */
	private void controllaValoreProduzioneLorda() {

		long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
		long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();
		long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();
		long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();
		final long totaleVariazioniInDiminuzione = L("IC05800100000001");
		long valoreProduzione = L("IC06200100000001");
		long retribuzioniCoopConfidi=	L("IC06300100000001");
		
		long produzioneLordaCalcolata = (produzioneImpreseA + produzioneBancheB + produzioneBancaItaliaC +
			      produzioneAssicurazioniD + variazioniInAumento.getValore() - totaleVariazioniInDiminuzione) +
			      
			      ( valoreProduzione + retribuzioniCoopConfidi - 
			    		  
			// Rettifiche per gli importi indicati nei righi IS089 e IS090
			
			 L("IS08900100000001") -L("IS09000100000001")-L("IS09000200000001")-L("IS09000300000001")-L("IS09000400000001")-L("IS09000500000001")+L("IS09000600000001"));	
		
		String codiceProduzioneLorda = "IC06400100000001";
		
		// The computed value is stored in IC064 before the comparison, and any difference raises
		// 1018 with the field text and the computed figure.
		inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
		if (L(codiceProduzioneLorda) != produzioneLordaCalcolata){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
		}
	}

	/**
	 * Uses the same formula as controllaValoreProduzioneLorda but reports at rc and does not store
	 * IC064. It replaces the shared section fields with new instances, on which liquida is not
	 * called here.
	 */
	private void controllaProdLorda(int rc) {

		industrialiCommerciali = new SezioneImpreseIndustrialiCommerciali(d, doc, quadro);
		banche = new SezioneBancheSoggettiFinanziari(d, doc, quadro);
		assicurazioni = new SezioneImpreseAssicurazione(d, doc, quadro);
		variazioniInAumento = new ListaVariazioniIC(d, doc, quadro, 43, 52, true, true,L("IC00000200000001"));
				
		long produzioneImpreseA = industrialiCommerciali.getTotaleProduzione();
		long produzioneBancheB = banche.getTotaleProduzioneBancheAltriSoggettiFinanziari();
		long produzioneBancaItaliaC = banche.getTotaleProduzioneBancaItalia();
		long produzioneAssicurazioniD = assicurazioni.getTotaleProduzione();
		long valoreProduzione=L("IC06200100000001");
		long retribuzioniCoopConfidi=L("IC06300100000001");
		final long totaleVariazioniInDiminuzione = L("IC05800100000001"); 

		long produzioneLordaCalcolata = (produzioneImpreseA + produzioneBancheB + produzioneBancaItaliaC +
			      	produzioneAssicurazioniD + variazioniInAumento.getValore() - totaleVariazioniInDiminuzione) +
			      	( valoreProduzione + retribuzioniCoopConfidi -  
			      			  
			 // Rettifiche per gli importi indicati nei righi IS089 e IS090
			
			L("IS08900100000001") -L("IS09000100000001")-L("IS09000200000001")-L("IS09000300000001")-L("IS09000400000001")-L("IS09000500000001")+L("IS09000600000001")) ;
			      	
		
		String codiceProduzioneLorda = "IC06400100000001";
			
		if (L(codiceProduzioneLorda) != produzioneLordaCalcolata){
				DIA(rc, "1018", codiceProduzioneLorda, S(codiceProduzioneLorda), produzioneLordaCalcolata);
			}
	}

	/**
	 * Net production is IC064 minus IC065 minus the deduction total, passed through
	 * getValoreSePositivo. evalProduzioneNetta reads IC07600100000001, which is the code built
	 * here when formNum renders 76 as 076.
	 */
	private void controllaProduzioneNetta() {

		long quotaEstero = L("IC06500100000001");
		long produzioneNettaCalc = getValoreSePositivo(L("IC06400100000001") - quotaEstero - deduzioni.getTotaleDeduzioni());
		long rigaTotali = 76L;
		String codiceProduzioneNetta = "IC" + Util.formNum(3, rigaTotali) +
				"001" + "00000001";

		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
		long produzioneNetta = L(codiceProduzioneNetta);
		if (produzioneNetta != produzioneNettaCalc){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
		}

	}

	/**
	 * Runs the cached deductions again, then the congruence checks at rc; both
	 * credit-deterioration checks compare B22 with the same date.
	 */
	@Override
	public void liquidaCongruenza(int rc) {
		getLiquidatoreUlterioreDeduzione(rc).liquida();
		controllaProdLorda(rc);
		controllaRecuperoDeduzioniExtracontabili(rc);
		controllaQuotaDelValoreDellaProduzioneRealizzataEstero(rc);
		controllaDeterioramentoCrediti(rc, "IC03000100000001","31122019");
		controllaDeterioramentoCrediti(rc, "IC04200100000001","31122019");
		controllaVariazioneIas(rc);
	}

	/**
	 * Raises 4827 only for a negative amount when Util.isData1MaggioreData2(B22, date) is false;
	 * zero or positive amounts never fire.
	 */
	private void controllaDeterioramentoCrediti(int rc, String codice, String data) {
		String inizioPeriodoImposta="B22";
		if(L(codice)<0&&!Util.isData1MaggioreData2(S(inizioPeriodoImposta), data)) {
			DIA(rc,"4827",codice,S(codice),"");
		}
	}

	/**
	 * Column 3 of IC056 must be at least column 1 plus column 2: with 100 and 50, a column 3 of
	 * 120 raises 4828 and 150 does not.
	 */
	private void controllaVariazioneIas(int rc) {
		long importoArt2Co2=L("IC05600100000001");
		long importoIFRS9=L("IC05600200000001");
		long importo=L("IC05600300000001");
		if(importo<(importoIFRS9+importoArt2Co2)) {
			DIA(rc,"4828","IC05600300000001",S("IC05600300000001"),"");
		}
		
		
		
	}

	/**
	 * Only when IC065 exists, 4646 fires if column 1 of IS011, IS013, IS014 and IS015 sums to zero
	 * and IS01100000000001 is also zero.
	 */
	private void controllaQuotaDelValoreDellaProduzioneRealizzataEstero(int rc) {
		String codiceTotaleProduzioneEstero="IC06500100000001"; 
		if (doc.esisteCampo(codiceTotaleProduzioneEstero) ) {
			if(L("IS01100100000001") + L("IS01300100000001") + L("IS01400100000001") + L("IS01500100000001")==0&&
					 L("IS01100000000001") ==0) {
				DIA(rc, "4646", codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));
			}
		}
	}

	private void controllaRecuperoDeduzioniExtracontabili(int rc) {
		// This builds IC00000300000001, whose stored value must equal evalRecuperoDeduzioni or
		// 4612 is raised with the computed amount.
		String codiceRecuperoDeduzioni = quadro + "000" + "003" + "00000001";
		long recuperoDeduzioni = evalRecuperoDeduzioni();
		if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni) {
			DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);
		}
	}

	/**
	 * Returns IC064 minus IC065 only when the result is not positive: 100 - 300 returns -200, and
	 * 300 - 100 returns 0.
	 */
	@Override
	public long evalProduzioneNegativa() {
		long calcolato = L("IC06400100000001")
				- L("IC06500100000001");
		if (calcolato > 0)
			calcolato = 0;
		return calcolato;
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
	 * Zeroes IC052, IC058, IC062 and IC076; IC064 is not among them.
	 */
	@Override
	protected void ripulisciCalcolati() {
		inserisciCampo("IC05200100000001", "0");
		inserisciCampo("IC05800100000001", "0");
		inserisciCampo("IC06200100000001", "0");
		inserisciCampo("IC07600100000001", "0");
	}

}
