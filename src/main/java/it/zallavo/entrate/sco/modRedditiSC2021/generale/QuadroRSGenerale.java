/*
 * Checks and recomputes the fields of return section RS against figures from sections RN, RF, GN,
 * TN, PN, RQ, RH and RV. Each check builds a field code, derives an expected value with floors at
 * zero and rounding, and then compares the field with that value: as an equality, as an upper
 * bound, as a range or as a required absence. preliquidaComponente, liquidaComponente,
 * liquidaCalcolati and postliquida are the overridden or protected hooks: they run section
 * objects, per-module loops and cross-section checks in a fixed sequence. All methods share
 * inherited scratch fields such as codiceCampo, calcolato, A, B, C, D, SOGLIA and riga, and each
 * method overwrites them. Later checks often read a field that an earlier check in the same
 * sequence has just handled, so the call order inside postliquida matters.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2021.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2021.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.ProspettoCapitale;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneConsorzi;
import it.zallavo.entrate.sco.modRedditiSC2020.SezionePerditeSncSas;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRSGenerale extends LiquidazioneGenerale {

	//ELIMINA POST PER LIQUIDAZIONE SENZA POST
	private boolean escludiPost = false;

	/**
	 * Passes the fixed section code RS and quadroDaLiquidare to the superclass, then keeps
	 * usaWarning. Most checks pass usaWarning as their first argument, but several pass a literal
	 * false and so ignore it.
	 */
	public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	public void controllaPerditaLimitata(){
		// Checks RS044002 as an upper bound only while RS045002 is blank; when RS045002 holds a
		// value, RS044002 goes to the absence check instead.
		codiceCampo = "RS04400200000001";
		// A is the ratio of the absolute RF066 column 002 and column 003 terms; it scales RS184005
		// in the bound below, and the next check resets it to 1 when column 003 is blank.
		A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));

		if (checkAssente(D("RF06600300000001")))
			A = 1;

		if(checkAssente(D("RS04500200000001"))){
			// First case: B18 and B19 both blank, or range(B12,1,3) holds. The bound is RN005003
			// minus RH010001 plus RS184005 times A, floored at zero. Example: 10000 - 2000 + 1000
			// * 0.5 = 8500.
			if((checkAssente(L("B18")) && checkAssente(L("B19")))|| range(D("B12"),1,3)){
				calcolato = round(sePositivo(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
			}else if(checkPresente(L("B19"))){
				// With B19 set, the TN002 columns 002 minus 004 give the bound, but only while
				// TN030 is blank; with TN030 filled the field must be absent.
				if(checkAssente(L("TN03000000000001"))) {
					calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
				} else
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			else if(D("B12") == 2)
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
	}

	public void controllaPerditaPiena(){
		codiceCampo = "RS04500200000001";
		A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));

		if (checkAssente(D("RF06600300000001")))
			A = 1;

		// Mirrors controllaPerditaLimitata with the roles of RS044 and RS045 swapped. Here the
		// TN-based bound needs TN030 present together with B19, or TN000001 equal to 1.
		if(checkAssente(D("RS04400200000001"))){
			if((checkAssente(L("B18")) && checkAssente(L("B19"))) || range(D("B12"),1,3)){
				calcolato = round(sePositivo(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
			}else if((checkPresente(L("B19")) && checkPresente(L("TN03000000000001"))) || D("TN00000100000001")==1){
					calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
				}
				else if(D("B12") == 2)
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
				else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
	}


	/**
	 * RS16400100000001<>0
		oppure RS16500200000001<>0
		oppure RS16500300000001<>0
		oppure RS16500400000001<>0
		oppure RS16700100000001<>0
		oppure RS16700200000001<>0
		oppure RS16700300000001<>0
		oppure RS17100200000001<>0
		oppure RS17200200000001<>0
		oppure RS17200300000001<>0
		oppure RS17200400000001<>0
		oppure RS29000100000001<>0
	 */
	private void warningEccStartupDaRiportare() {
		// Fires only when usaWarning is on and at least one of the twelve listed fields is
		// non-zero. It then raises message 5641 at INFO level and calls azzeraRC on the trace.
		if(usaWarning && (L("RS16400100000001") != 0 || L("RS16500200000001") != 0 || L("RS16500300000001") != 0 
				|| L("RS16500400000001") != 0 || L("RS16700100000001") != 0 || L("RS16700200000001") != 0 
				|| L("RS16700300000001") != 0 || L("RS17100200000001") != 0 || L("RS17200200000001") != 0
				|| L("RS17200300000001") != 0 || L("RS17200400000001") != 0 || L("RS29000100000001") != 0)) {
			DIA(false, d.getInf().INFO, "5641", "", "", "");
			d.azzeraRC();
		}
	}

	/**
	 * Runs the cross-section checks in a fixed order. Several later checks read fields that
	 * earlier ones handle, so reordering changes which values are compared.
	 */
	@Override
	public void postliquida() {
		// This local shadows the inherited codiceCampo; the helper methods called below still set
		// the inherited field.
		String codiceCampo = null;
		for (int m=1; m<=getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
	
			codiceCampo = "RS113012" + mod;
			// On module 1, RS113012 must equal RS113007 plus RS113010 plus the
			// getRendimentoTotAttribuitoCasaMadre total over RS113009 and RS113015, minus the
			// RV032002 and RV063002 sums, floored at zero. Example: 1000 + 200 + 300 - 400 - 0 =
			// 1100.
			if(isModulo1(mod)){
				calcolato = round(sePositivo(D("RS113007" + mod) + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015") + D("RS113010" + mod) 
					- sum("RV032002") - sum("RV063002")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
			
			} else if (checkPresente(D("RS113015" + mod))) {
				calcolato = round(sePositivo(D("RS113007" + mod) + D("RS113009" + mod) + D("RS113010" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		// controlloEccAceTrasformataInCreditoIrap handles RS113013, and
		// controlloEccedenzaAceRiportabile then subtracts RS113013, so this order must hold.
		controlloEccAceTrasformataInCreditoIrap();

		controlloEccedenzaAceRiportabile();

		String mod = null;
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RS113015" + mod;
			// Module 1 must leave RS113015 empty. On the other modules a filled value goes through
			// controllaValoreUnico against codiciUnici under message 7026.
			if(isModulo1(mod)){
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			} else if (checkPresente(D("RS113015" + mod))) {
				controllaValoreUnico(false, codiceCampo, "N3", "7026", d.getInf().BLOCCANTE_NO_BP, codiciUnici);
			}
		}
		
		codiceCampo = "RS11400200000001";
		//se soggetto operativo e non presente RS100001 il valore deve essere compreso tra RS114001 e RS114001 piu' l'ACE, compresa quella attribuita alla casa madre
		if(isSoggettoOperativo() && !checkPresente(D("RS10000100000001"))){
			// Example: RS114001 = 5000, RS113007 = 800 and a head-office total of 200 allow 5000
			// to 6000 in this branch, and require exactly 6000 in the other.
			controllaCampoCompresoTra(false, codiceCampo, "NP", null, d.getInf().BLOCCANTE_NO_BP, D("RS11400100000001"), D("RS11400100000001") + D("RS11300700000001")+ getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015"));
		}else{
			calcolato = round(sePositivo(D("RS11400100000001") + D("RS11300700000001")+ getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS11400300000001";
		// RS114003 is RS114002 minus RQ062007, floored at zero; it reads RS114002 right after the
		// check above.
		calcolato = round(sePositivo(sePositivo(D("RS11400200000001") - D("RQ06200700000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato, d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11400500000001";
		// A positive B20 enables RS114005 and RS1140A5; otherwise both must be absent.
		if(I("B20") > 0){
			calcolato = round(sePositivo(D("RS11400400000001") + D("RS11300700000001")+ getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		}
		else controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS1140A500000001";
		if(I("B20") > 0){
			// Example: RS114005 = 6000, RS114004 = 1000 and RQ043007 = 1500 give 6000 - 1000 -
			// max(0, 500) = 4500 as the upper bound.
			calcolato= round(sePositivo(D("RS11400500000001") - D("RS11400400000001") - sePositivo(D("RQ04300700000001") - D("RS11400400000001"))));
			controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		else controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11400600000001";
		// Continuing the example, with RS1140A5 at 4500 the value is 6000 - 4500 - 1500 = 0.
		calcolato = round(sePositivo(sePositivo(D("RS11400500000001") - D("RS1140A500000001") - D("RQ04300700000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, d.getInf().BLOCCANTE_NO_BP);

		controlloEccedenzeDeduzioneStartupDaRiportareSuccDic();
	
		controlloEccedenzaDetrazioneStartup();
		
		controlloAmmontareAgevolazioneZFU();
		
		controlloTotaleAgevolabileZFU();
		
		controlloPerditeQuadroRfZFU();

		// Both loss checks add RS184005, so they run after controlloPerditeQuadroRfZFU, which
		// handles that field.
		controllaPerditaLimitata();
		
		controllaPerditaPiena();
		
		controlloCreditoAnnoPrecArtBonus();

		controlloCreditoresiduoArtBonus();
		
		controlloCreditoResiduoSchoolBonus();
		
		controlloCreditoMaturatoPresenteDicSportBonus();
		
		controlloCreditoResiduoSportBonus();
		
		controlloCreditoUtilizzatoBonusBonificaAmbientale();
		
		controlloDeduzioneTerzoSettorePresentePeriodo();
		
		controlloDeduzioneResiduaIresTerzoSettore();
		
		// ABBATTIMENTO_CI comes from getAbbattimentoCI for RS, 410, 001, and it is subtracted from
		// the RS411 sum. A new QuadroRNGenerale built with usaWarning true supplies the overall
		// DETR_CI and DETR_ZES amounts.
		double ABBATTIMENTO_CI = getAbbattimentoCI("RS", 410, "001");
		QuadroRNGenerale quadroRNGenerale = new QuadroRNGenerale(d, doc, "RN", true);		
		double DETR_CI = quadroRNGenerale.getDETR_CI(ABBATTIMENTO_CI);
		double RCI2 = D("RS41100100000001") + D("RS41100200000001") - ABBATTIMENTO_CI;
		// DETR_CI2 is the share of DETR_CI in proportion to RCI2 against RCI2 plus RS411003.
		// Example: RCI2 = 300, RS411003 = 700 and DETR_CI = 1000 give 300.
		double DETR_CI2 = RCI2 / (RCI2 + D("RS41100300000001")) * DETR_CI;
		
		double DETR_ZES = quadroRNGenerale.getDETR_ZES();
		// The same proportion for the ZES amount uses RS491001 against RS491001 plus RS491002.
		double DETR_ZES2 = D("RS49100100000001") / (D("RS49100100000001") + D("RS49100200000001")) * DETR_ZES;
		
		int rc = d.getInf().BLOCCANTE_NO_BP;
		
		// Both shares are rounded with Math.round to long and passed, with 401 and the
		// BLOCCANTE_NO_BP level, to the AiutiDiStato section.
		Sezione sez = new AiutiDiStato(d, doc, 401, rc, Math.round(DETR_CI2), Math.round(DETR_ZES2));
		sez.liquida();
		
		// The startup warning runs only when the document info, cast to InfRedditi, has ASSISTENZA
		// set.
		if(((InfRedditi)d.getInf()).ASSISTENZA)
			warningEccStartupDaRiportare();
	}

	/**
	 * Each RS291 column keeps what is left of the matching RS290 column once the available amount
	 * has been used by the earlier columns. The available amount is RN006010 + GN006005 + TN004005
	 * + PN004003 minus RS290001. Example: available 1000, RS290002 = 600, RS290003 = 700 gives
	 * RS291002 = 0 and RS291003 = 700 - (1000 - 600) = 300.
	 */
	private void controlloDeduzioneResiduaIresTerzoSettore() {
		String codiceCampo = "RS29100200000001";
		calcolato = round(sePositivo(D("RS29000200000001") - sePositivo(D("RN00601000000001") + D("GN00600500000001") 
			+ D("TN00400500000001") + D("PN00400300000001") - D("RS29000100000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS29100300000001";
		calcolato = round(sePositivo(D("RS29000300000001") - sePositivo(D("RN00601000000001") + D("GN00600500000001")
				+ D("TN00400500000001") + D("PN00400300000001") - D("RS29000100000001") - D("RS29000200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS29100400000001";
		calcolato = round(sePositivo(D("RS29000400000001") - sePositivo(D("RN00601000000001") + D("GN00600500000001")
				+ D("TN00400500000001") + D("PN00400300000001") - D("RS29000100000001") - D("RS29000200000001") - D("RS29000300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS29100500000001";
		calcolato = round(sePositivo(D("RS29000500000001") - sePositivo(D("RN00601000000001") + D("GN00600500000001")
				+ D("TN00400500000001") + D("PN00400300000001") - D("RS29000100000001") - D("RS29000200000001") - D("RS29000300000001") - D("RS29000400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void controlloDeduzioneTerzoSettorePresentePeriodo() {
		String codiceCampo = "RS29000500000001";
		// Upper bound is 10% of GN006002 + RN006002 + RN005004 to RN005007 + TN004002 + PN001003
		// less PN003003. Example: a total of 50000 allows at most 5000.
		calcolato = round(sePositivo((D("GN00600200000001") + D("RN00600200000001") + (D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001") + D("RN00500700000001")) 
			+ D("TN00400200000001") + (D("PN00100300000001") - D("PN00300300000001")))*0.1));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void controlloCreditoAnnoPrecArtBonus() {
		codiceCampo = "RS25100400000001";			
		// Only for isEnteNonResPost may the field reach 15% of RN006011; otherwise it must be
		// absent.
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RN00601100000001")*0.15));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		else controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
	}
	
	private void controlloCreditoresiduoArtBonus() {
		String codiceCampo = "RS25100500000001";
		if (isEnteNonResPost()) {
			// Residual is RS251001 plus one third of RS251002 + RS251003 + RS251004, less
			// RN014002, floored. The 1d makes the division floating point. Example: 100 + 900 / 3
			// - 50 = 350. When isEnteNonResPost is false this field is not checked.
			calcolato = round(sePositivo(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001"))* 1d /3 - D("RN01400200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
	}
	

	private void controlloCreditoResiduoSchoolBonus() {
		String codiceCampo = "RS25200300000001";
		if (isEnteNonResPost()) {
			// Residual is RS252001 plus a third of RS252002 less RN014003; when isEnteNonResPost
			// is false the field must be absent.
			calcolato = round(sePositivo(D("RS25200100000001") + D("RS25200200000001")* 1d/3 - D("RN01400300000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	}
	
	private void controlloCreditoMaturatoPresenteDicSportBonus() {
		String codiceCampo = "RS25300400000001";
		if (isEnteNonResPost()) {
			// For isEnteNonResPost the bound is 20% of RN006011; otherwise the field must be
			// absent.
			calcolato = round(sePositivo(D("RN00601100000001")*0.2));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		else controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	}
	
	private void controlloCreditoResiduoSportBonus() {
		String codiceCampo = "RS25300500000001";
		// Unlike the other two residuals, this one is checked whatever isEnteNonResPost returns.
		// Example: 0 + (300 + 300 + 300) / 3 - 100 = 200.
		calcolato = round(sePositivo(D("RS25300100000001") + (D("RS25300200000001") + D("RS25300300000001") + D("RS25300400000001")) * 1d/3 - D("RN01400400000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
	}
	
	private void controlloCreditoUtilizzatoBonusBonificaAmbientale() {
		String codiceCampo = "RS25400200000001";
		// RS254002 must equal RN014005 floored at zero.
		calcolato = round(sePositivo(D("RN01400500000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void controlloEccedenzaAceRiportabile() {
		String codiceCampo = "RS11301400000001";

		// RS113014 is RS113012 minus the amounts used in RN, GN, TN and PN and minus RS113013,
		// floored at zero. Example: 5000 - (3000 + 500) = 1500.
		calcolato = round(sePositivo(sePositivo(D("RS11301200000001")-(D("RN00600600000001")
				+ D("GN00600400000001")
				+ D("GN02200100000001")
				+ D("TN00400400000001")
				+ D("TN01700100000001")
				+ D("PN00400200000001")
				+ D("PN01000100000001")
				+ D("RS11301300000001")))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void controlloEccAceTrasformataInCreditoIrap() {
		String codiceCampo;

		codiceCampo = "RS11301300000001";
		// A, B and C are inherited fields overwritten here. A is GN006004 minus RS113010 and may
		// be negative; its sign chooses the branch under B18.
		A = D("GN00600400000001") - D("RS11301000000001");				
		B = sePositivo(D("RS11301100000001") - D("GN00600400000001"));
		// C is the part of |A| above B, and X is the part of GN022001 left after C.
		C = sePositivo(abs(A)-B);
		double X = sePositivo(D("GN02200100000001")-C);
		double ACE = D("RS11300700000001")+ getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015");

		// These are separate ifs, not else-ifs, so more than one case may check the same field,
		// each with its own bound and each at CONFERMA level.
		if (checkAssente(L("B19")) && range(D("B12"),0,1.0) && checkAssente(L("B18"))) {
			calcolato = round(sePositivo(sePositivo(ACE - sePositivo(D("RN00600600000001") 
					- D("RS11301000000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B19"))){
			calcolato = round(sePositivo(D("RS11301000000001")));	
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B18"))){
			// Example: ACE 1000, A = 200 and GN022001 = 300 give a bound of 500. With A = -200 and
			// B = 100, C = 100 and X = 200, giving 1000 - 200 + 100 = 900.
			if(A >= 0){
				calcolato = round(sePositivo(sePositivo(ACE - (A + D("GN02200100000001")))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
			}
			if(A < 0){
				calcolato = round(sePositivo(sePositivo(ACE - X + B)));				
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
			}					
		}
				
		if(D("B12")==2){
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		} 
		
		// With B12 equal to 3, the PN004002 and PN010001 uses count with RN006006 before RS113010
		// is deducted.
		if(D("B12") == 3){
			calcolato = round(sePositivo(sePositivo(ACE - sePositivo(D("RN00600600000001") + D("PN00400200000001")+D("PN01000100000001")
					-D("RS11301000000001")) ) ));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
	}


	@Override
	protected void preliquidaComponente() {
		// The module count is the same getNumMaxMod bound that the per-module loops use.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}



	/**
	 * For each module, row 081 column 002 is limited to a code set chosen by the year in column
	 * 001. Column 005 is then checked against a share of column 004, mostly capped by SOGLIA.
	 */
	protected void liquidaCalcolati(){
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			riga ="081";
			codiceCampo = "RS"+riga+"002"+mod;
			// 2017 allows 0, 2 and 3; 2013 allows 0 and 1; 2018 and 2019 add 4; 2020 onward also
			// allows 5 and 6. Any other year needs column 002 empty.
			if(L("RS"+riga+"001"+mod) == 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
			else if(L("RS"+riga+"001"+mod) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
			else if(L("RS"+riga+"001"+mod) >= 2018 && L("RS"+riga+"001"+mod) < 2020)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7037", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4});
			else if(L("RS"+riga+"001"+mod) >= 2020)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4,5,6});
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS"+riga+"005"+mod;
			
			// SOGLIA resets to 60000 for each module; a filled column 003 scales it by column 004
			// over column 003. Example: 004 = 50 and 003 = 100 give 30000.
			SOGLIA = 60000;

			if(checkPresente(D("RS"+riga+"003"+mod)))
				SOGLIA = 60000 * (D("RS"+riga+"004"+mod)/D("RS"+riga+"003"+mod));							
			// Branches are tried in order, so codes 5 and 6 take precedence over the year cases.
			// Code 5 caps 110% of column 004 at SOGLIA, code 6 at 1.5 times SOGLIA. Example: 50000
			// with SOGLIA 30000 under code 5 gives min(55000, 30000) = 30000.
			if(D("RS"+riga+"002"+mod) == 5 ){ 
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if(D("RS"+riga+"002"+mod) == 6){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*1.1, SOGLIA*1.5)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);					
			}
			else if(isPresenteDatoNelRigo("RS"+riga, mod) && L("RS"+riga+"001"+mod) < 2014 && checkAssente(D("RS"+riga+"002"+mod)) && isPresenteDatoNelRigo("RS"+riga, mod)){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*0.55, SOGLIA )));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if(L("RS"+riga+"001"+mod) >= 2018 && checkAssente(D("RS"+riga+"002"+mod))){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);			
			}
			else if(L("RS"+riga+"001"+mod) >= 2018 && D("RS"+riga+"002"+mod) == 4){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);						
			}
			else if(L("RS"+riga+"001"+mod) >= 2014  && L("RS"+riga+"001"+mod) < 2018 && checkAssente(D("RS"+riga+"002"+mod))){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);	
			}
			else if(D("RS"+riga+"002"+mod) == 1 ){
				calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if(D("RS"+riga+"002"+mod) == 2){
				calcolato = round(sePositivo(D("RS"+riga+"004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS"+riga+"002"+mod) == 3){
				calcolato = round(sePositivo(D("RS"+riga+"004"+mod)*0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);						
			}
		}

		SezionePerditeSncSas sez = new SezionePerditeSncSas(d,doc,getQuadro(), getNumMaxMod(), 91);
		sez.liquida();

		// obbligo_operativita is true only when doc.esisteSezione reports RF with 3 and 61 and B65
		// is 1, 2, 3 or any of 30 to 43.
		boolean obbligo_operativita = false;
		if (doc.esisteSezione("RF", 3, 61) && (I("B65")==1 || I("B65")==2 || I("B65")==3 || I("B65")==30 || I("B65")==31 || I("B65")==32 || I("B65")==33 || I("B65")==34
				|| I("B65")==35 || I("B65")==36 || I("B65")==37 || I("B65")==38 || I("B65")==39 || I("B65")==40 || I("B65")==41 || I("B65")==42 || I("B65")==43)){
			obbligo_operativita = true;
		}
		// The first argument is whether B72 equals 1.
		Sezione sezione = new SezioneOperativita(L("B72")==1,d,doc, quadro, 116, obbligo_operativita,false);
		sezione.liquida();

		codiceCampo= "RS18400300000001";
		// RS184003 is the total of the RS180005, RS181005, RS182005 and RS183005 sums.
		calcolato = round (sePositivo(sum("RS180005")+ sum("RS181005")+ sum("RS182005")+ sum("RS183005")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);


		codiceCampo= "RS18400200000001";
		// Without section RH, RS184002 must be absent; otherwise it is RS184003 minus RS184001,
		// floored. This reads the RS184003 just checked.
		if(checkQuadroAssente("RH"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else{
			calcolato = round (sePositivo(D("RS18400300000001") - D("RS18400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}


	public void liquidaComponenteSenzaPost() {
		// The flag is set only around the call and reset after it; there is no finally, so an
		// exception from liquidaComponente leaves it true.
		escludiPost = true;
		liquidaComponente();
		escludiPost = false;
	}

	@Override
	protected void liquidaComponente() {
		Sezione sez;
		
		// Sections run in this fixed sequence, each given d, doc and its own number, with
		// single-field checks between them.
		sez = new SezioneCreditoAbruzzo(d,doc,getQuadro(), getNumMaxMod(), 102);
		sez.liquida();	
		
		// RS104001 is required only when B28 is non-zero.
		if(I("B28")!=0)
			controllaCampoObbligatorio("RS10400100000001");

		controllaRicavi("RS10700200000001");

		sez = new SezioneConsorzi(d,doc, getNumMaxMod(), 108);
		sez.liquida();

		sez = new SezioneCanoneRAI(d,doc, getNumMaxMod(), 111, 112, "B69", usaWarning);
		sez.liquida();

		sez = new ProspettoPlusvalenzeSopravvenienze(d,doc,quadro, getNumMaxMod(), 126);
		sez.liquida();
		
		sez = new ProspettoCapitale(d,doc,quadro, 130);
		sez.liquida();

		sez = new SezioneMinusvalenzeEDifferenzeNegative(d,doc,quadro, 143);
		sez.liquida();

		new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(), 150).liquida();

		// The code is quadro + 490001 + 00000001, so only that one field is checked, and only when
		// the document contains it.
		String codice = quadro+"490001"+"00000001";
		if (doc.esisteCampo(codice))
			controllaMeccanismoFrontaliero(codice);
	}



	private void controllaPerdite() {
		for(int i=1;i<=4; i++){

			// For i from 1 to 4, column i of RS044 and RS045 is paired with column i + 4; for
			// example RS044001 goes with RS044005. A value above its pair raises 5432.
			String perdite_limitate = "RS044"+Util.formNum(3, i)+"00000001";
			String perdite_limitate_tot = "RS044"+Util.formNum(3, (i+4))+"00000001";
			String perdite_piene = "RS045"+Util.formNum(3, i)+"00000001";
			String perdite_piene_tot = "RS045"+Util.formNum(3, (i+4))+"00000001";	

			if(L(perdite_limitate) > L(perdite_limitate_tot))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5432",perdite_limitate,S(perdite_limitate), L(perdite_limitate_tot));
			if(L(perdite_piene)> L(perdite_piene_tot))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5432",perdite_piene,S(perdite_piene), L(perdite_piene_tot));
		}
	}

	private void controllaAgevolazioniTerritoriali() {
		for(int m=1; m<=getNumMaxMod(); m++){
			String modulo = Util.formNum(8, m);
			// For every module and rows 070 to 072 present in the return, column 001 equal to 0
			// raises 1016.
			for(int r=70; r<=72; r++){
				String riga = Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
					String codice = quadro+riga+"001"+modulo;
					if(L(codice) == 0)
						DIA(((InfRedditi)d.getInf()).CONFERMA,"1016",codice,"");
				}							
			}				
		}			
	}

	private void controllaRideterminazioneAcconto(String codice){
		// The limit is RS079001 floored at zero; a value in codice above it raises 3801 together
		// with the limit.
		double calcolato = D("RS07900100000001");
		if(calcolato < 0) calcolato = 0;

		if(D(codice) > calcolato)
			DIA(((InfRedditi)d.getInf()).CONFERMA,"3801", codice, S(codice), calcolato);
	}

	private void controllaRicavi(String codice){
		// Raises 5622 when codice and RS107001 are both 0, and 5623 on RS107001 when codice is
		// non-zero and RS107001 is 1.
		if(L(codice) == 0 && L("RS10700100000001") == 0)
			DIA(((InfRedditi)d.getInf()).CONFERMA,"5622",codice,"");
		if(L(codice) != 0 && L("RS10700100000001") == 1)
			DIA(((InfRedditi)d.getInf()).CONFERMA,"5623","RS10700100000001","");
	}

	private void controlloEccedenzeDeduzioneStartupDaRiportareSuccDic(){
		// With B18 set and RS165001 blank, GN006003 and then GN022002 are allocated across
		// RS165002, RS165003, RS165004 and RS164001 in that order. X, X1, X2 and X3 are the
		// GN022002 shares taken by each, so each later share subtracts the earlier ones.
		codiceCampo = "RS16600100000001";
		// A, B, C and D are inherited fields; this overwrites whatever earlier checks left in
		// them.
		A = sePositivo(D("RS16500200000001") - D("GN00600300000001"));
		B = min(D("RS16500200000001"), D("RS16500500000001"));
		C = sePositivo(B - D("GN00600300000001"));
		D = sePositivo(A - C);
		double X = min(D, D("GN02200200000001"));

		// A1 is column 003 less the GN006003 excess over column 002. Example: RS165002 = 100,
		// RS165003 = 200 and GN006003 = 150 give A1 = 200 - 50 = 150. E1 caps column 003 by the
		// RS165005 room left after column 002.
		double A1 = sePositivo(D("RS16500300000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double E1 = min(D("RS16500300000001"), sePositivo(D("RS16500500000001") - D("RS16500200000001")));
		double C1 = sePositivo(E1 - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double D1 = sePositivo(A1 - C1);
		double X1 = min(D1, sePositivo(D("GN02200200000001") - X));

		// The first two cases exclude each other. The third adds an upper bound when B18 and
		// RS165001 are both present; that bound subtracts the other two RS166 columns, so the
		// three RS166 bounds depend on one another.
		if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
			calcolato = round(sePositivo(A1 - X1));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}else if(checkAssente(L("B18"))){
			calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") 
					+ D("PN01000200000001") - D("RS16500200000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
			calcolato = round(sePositivo(min(D("RS16500300000001") , sePositivo(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") 
					+ D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") - D("RS16600200000001") 
					- D("RS16600300000001")))));
			controllaMinoreUguale(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);					
		}

		codiceCampo = "RS16600200000001";
		double A2 = sePositivo(D("RS16500400000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));
		double E2 = min(D("RS16500400000001"), sePositivo(D("RS16500500000001") - D("RS16500200000001") - D("RS16500300000001")));
		double C2 = sePositivo(E2 - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));
		double D2 = sePositivo(A2 - C2);
		// X2 can use only the GN022002 left after X and X1.
		double X2 = min(D2, sePositivo(D("GN02200200000001") - X - X1));

		if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
			calcolato = round(sePositivo(A2 - X2));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}else if(checkAssente(L("B18"))){
			calcolato = round(sePositivo(D("RS16500400000001") - sePositivo(D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") 
					+ D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
			calcolato = round(sePositivo(min(D("RS16500400000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001") 
					+ D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") 
					- D("RS16600100000001") - D("RS16600300000001")))));
			controllaMinoreUguale(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);					
		}

		codiceCampo = "RS16600300000001";
		double A3 = sePositivo(D("RS16400100000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001") 
				- D("RS16500400000001")));
		double X3 = sePositivo(D("GN02200200000001") - X - X1 - X2);
		//RS16400100000001-(RN00600500000001+TN00400300000001+PN00400100000001+PN01000200000001-RS16500200000001-RS16500300000001-RS16500400000001)-TN01700200000001
		sePositivo(D("RS16400100000001") - sePositivo(D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") 
				+ D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")) 
				- D("TN01700200000001"));

		// Without B18, the RS164001 residual additionally subtracts TN017002.
		if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
			calcolato = round(sePositivo(A3 - X3));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}else if(checkAssente(L("B18"))){
			calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") 
					+ D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")) 
					- D("TN01700200000001")));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
			calcolato = round(sePositivo(min(D("RS16400100000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001") 
					+ D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") 
					- D("RS16600100000001") - D("RS16600200000001")))));
			controllaMinoreUguale(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);					
		}
	}

	private void controlloEccedenzaDetrazioneStartup(){

		codiceCampo = "RS17300100000001";
		// Each RS173 column has up to three independent checks chosen by B18 and B19. With B18
		// set, the value is also capped by the total left after the other two RS173 columns, so
		// those columns bound each other.
		if(checkPresente(L("B18"))){
			calcolato = round(sePositivo(min(sePositivo(D("RS17200300000001") - sePositivo(D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001") - D("RS17200200000001"))) , 
					sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") + sum("RS171002") - (D("RQ04301100000001") + D("RQ06201100000001") +D("GN01500100000001") + D("RN01000100000001")) 
							- D("RS17300200000001") - D("RS17300300000001")))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);

		}
		if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
			calcolato = round(sePositivo(
					D("RS17200300000001") 
					- sePositivo(D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001") 
							- D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		// With B19, TN010001 counts only for the part above the RS171002 sum.
		if(checkPresente(L("B19"))){
			calcolato = round(sePositivo(D("RS17200300000001")-
					sePositivo(D("RQ04301100000001") + D("RQ06201100000001") 
							+ sePositivo(D("TN01000100000001")-sum("RS171002"))
							- D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		//Colonna 2
		codiceCampo = "RS17300200000001";
		if(checkPresente(L("B18"))){
			calcolato = round(sePositivo(min(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001") 
					+ D("RQ04301100000001") + D("RQ06201100000001") - D("RS17200200000001") - D("RS17200300000001"))) , 
					sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") 
							+ sum("RS171002") - (D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001") + D("GN01500100000001")) 
							- D("RS17300100000001") - D("RS17300300000001")))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);					
		}
		if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
			calcolato = round(sePositivo(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001") 
					+ D("RQ04301100000001") + D("RQ06201100000001") - D("RS17200200000001") - D("RS17200300000001")))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP",calcolato, d.getInf().CONFERMA);
		}

		if(checkPresente(L("B19"))){
			calcolato = round(sePositivo(sePositivo(D("RS17200400000001") 
					- sePositivo(D("RQ04301100000001") 
							+ D("RQ06201100000001") 
							+ sePositivo(D("TN01000100000001")-sum("RS171002"))
							- D("RS17200200000001")
							- D("RS17200300000001")))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato, d.getInf().CONFERMA);
		}

		//Colonna 3

		codiceCampo ="RS17300300000001";
		if(checkPresente(L("B18"))){
			calcolato = round(sePositivo(min(sePositivo(
					sePositivo(sum("RS171002") - sePositivo(D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001")
							- D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001")))) , 
					sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
							+ sum("RS171002")- (D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001") + D("GN01500100000001")) 
							- D("RS17300100000001") - D("RS17300200000001")))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato, d.getInf().CONFERMA);

		}
		if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
			calcolato = round(sePositivo(sum("RS171002")-  sePositivo(D("RN01000100000001") + D("RQ04301100000001") + D("RQ06201100000001") 
					- D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato, d.getInf().CONFERMA);
		}
		// With B19, column 003 must be absent.
		if(checkPresente(L("B19"))){
			controllaAssenzaEIns(usaWarning,codiceCampo, "NP",d.getInf().CONFERMA);
		}
	}

	private void controlloAmmontareAgevolazioneZFU() {
		String mod = null;

		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// For each module and rows 180 to 183, column 007 is column 005 times the rate B, and
			// column 009 is column 008 minus column 007.
			for(rigaI=180; rigaI<=183; rigaI++){
				riga = getRiga(rigaI);
				codiceCampo = "RS"+riga+"007"+mod;

				// B is RN009001 over RN006011 when RN007002 and RN006011 are both filled, else
				// 0.24. Example: 2400 / 10000 = 0.24.
				if(checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601100000001")))
					B = D("RN00900100000001") / D("RN00601100000001");
				else B =0.24;

				if(D("B12")<2 && checkAssente(L("B18")) && checkAssente(L("B19"))  ){
					calcolato = round(sePositivo(D("RS"+riga+"005"+mod) * B));
					controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
				}
				else if(D("B12")==3 && checkPresente(D("RF06600300000001"))){
					calcolato = round(sePositivo(D("RS"+riga+"005"+mod) * (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B));
					controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);	
				}					
				// A separate if, so with B12 equal to 2, or B18 or B19 present, the field must
				// also be absent.
				if(D("B12")==2 || checkPresente(L("B18")) || checkPresente(L("B19")))
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);


				codiceCampo = "RS"+riga+"009"+mod;
				// Column 009 is checked in every case, with false instead of usaWarning.
				calcolato = round(sePositivo(D("RS"+riga+"008"+mod) - D("RS"+riga+"007"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP",calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}

	public void controlloTotaleAgevolabileZFU() {
		codiceCampo = "RS18400400000001";	
		if(checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601100000001")))
			B = D("RN00900100000001") / D("RN00601100000001");
		else B = 0.24;

		// Branches are tried in order. With section RN present and B18 set, the base is RS184002
		// rather than RS184003, and this case wins over the B12 cases.
		if(checkQuadroPresente("RN") && checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RS18400200000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		else if(D("B12")==3 && checkPresente(D("RF06600300000001"))){
			calcolato = round(sePositivo(D("RS18400300000001")* (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		else if(D("B12")<2 && checkAssente(L("B18")) && checkAssente(L("B19"))){
			calcolato = round(sePositivo(D("RS18400300000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}

		else if((D("B12")==2 || checkPresente(L("B18")) || checkPresente(L("B19"))) && (checkQuadroAssente("RN") || checkAssente(L("B18")))){
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}	
	}

	private void controlloPerditeQuadroRfZFU() {
		codiceCampo = "RS18400500000001";
		// A blank RS184001 requires RS184005 absent. For isEnteNonResPost it is RS184001 less
		// RF063001; otherwise it is RS184001 less the RN, PN, TN and GN amounts, floored.
		if(checkAssente(D("RS18400100000001")))
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else if(isEnteNonResPost()){
			calcolato = round(sePositivo(sePositivo(D("RS18400100000001") - D("RF06300100000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo,"NP",calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		else {
			calcolato = round(sePositivo(sePositivo(D("RS18400100000001") - D("RN00600200000001") - (D("PN00100300000001") - D("PN00300300000001")) - D("TN00400200000001") - D("GN00600200000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	protected void controllaTotaleDetraibile_RS422001() {
		// Delegates to controlloTotaleDetraibileVeicoliElettrici with the RS420 and RS421 field
		// roots, and RS422001 as the field to check.
		controlloTotaleDetraibileVeicoliElettrici("RS",
				"RS420001",
				"RS420003",
				"RS421001",
				"RS421003",
				"RS420002",
				"RS421002",
				"RS420006",
				"RS421007",
				"RS422001");
	}
}
