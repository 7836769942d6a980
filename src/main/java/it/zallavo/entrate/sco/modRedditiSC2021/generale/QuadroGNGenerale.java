/*
 * Runs the GN section's checks on top of QuadroLiquidazioneG. determinaREDDITO_IMP reads income
 * and loss figures from rows 1 to 6. Preliquidation removes the RN, TN and PN sections as its
 * conditions require. postliquida checks GN005003 against RS values, with the branch chosen by
 * operating status, then GN022003. It then runs the tax-credit imputation section and reruns RS
 * postliquidation when RS exists.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2021.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGNGenerale extends QuadroLiquidazioneG
{
	@Override
	protected void determinaREDDITO_IMP() {
		// Rows 1 and 3 are added and rows 2 and 4 are subtracted: with 1000, 200, 50 and 100 the
		// result is 750.
		REDDITO_IMP = L("GN00100200000001")-L("GN00200100000001")+L("GN00300100000001")-L("GN00400300000001");
		PERDITE_NON_COMPENSATE = L("GN00500100000001");
		PROVENTI_ESENTI = L("GN00500200000001");
		REDDITO_MINIMO = L("GN00600100000001"); 
	}

	@Override
	protected void liquidaComponente() {
	}

	protected void liquidaCalcolati() {
		// Diagnostic 5073 fires when the return is not CONSOLIDATO, and 5072 fires whenever an RJ
		// section exists.
		if (!((InfRedditi)d.getInf()).CONSOLIDATO)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5073", "GN", "", "");
		if (doc.dich.esisteQuadro("RJ"))
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5072", "GN", "", "");
	}

	@Override
	public void postliquida() {
		// Cross-section consistency runs here only when there is no RN section.
		if (!doc.esisteQuadro("RN"))
			coerenzaQuadri();
		
		// Every branch below checks GN005003, and A's sign chooses between an exact match and an
		// upper bound; with the figures 1000, 200, 50 and 100, A is 750, so the exact match
		// applies.
		codiceCampo = "GN00500300000001";
		A= D("GN00100300000001")-D("GN00200100000001")+D("GN00300300000001")-D("GN00400400000001");
		B= sePositivo(abs(seNegativo(A))-D("GN00500200000001"));
		// For operating subjects without GN006001, a negative A caps GN005003 at B plus RS184005
		// and reports diagnostic 7015.
		if(isSoggettoOperativo() && checkAssente(D("GN00600100000001"))) {
			if (A>=0)	{
				calcolato=round(sePositivo(D("RS18400500000001")));
				controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,null,d.getInf().CONFERMA);
			}else {
				if(A<0) {
						calcolato=round(sePositivo(sePositivo(B+D("RS18400500000001"))));
						controllaMinoreUguale(false,codiceCampo,"NP", calcolato,"7015",d.getInf().CONFERMA);
				}
			}
		}
		// With GN006001 present, the cap is GN005001 less GN005002, floored at zero, plus
		// RS184005.
		if(isSoggettoOperativo() && checkPresente(D("GN00600100000001"))) {
				calcolato=round(sePositivo(sePositivo(D("GN00500100000001")-D("GN00500200000001"))+D("RS18400500000001") ));
				controllaMinoreUguale(false,codiceCampo,"NP", calcolato,null,d.getInf().CONFERMA);
		}
		// For non-operating subjects with no RF058003 and a negative RS125001, the cap is the
		// smaller of B plus RS184003 and RS125001's magnitude plus RS184005.
		if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0) {
			if (A>=0) {
				calcolato=round(sePositivo(D("RS18400500000001")));
				controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,null,d.getInf().CONFERMA);
			}else {
				if(A<0) {
					
						calcolato=round(sePositivo(min(B+D("RS18400300000001"),abs(D("RS12500100000001"))+D("RS18400500000001"))));
						controllaMinoreUguale(false,codiceCampo,"NP", calcolato,null,d.getInf().CONFERMA);
				}
			}
			
		}
		// This condition is the exact complement of the previous non-operating case, so for
		// non-operating subjects exactly one of the two applies.
		if(!isSoggettoOperativo() && (checkPresente(D("RF05800300000001")) ||D("RS12500100000001")>=0)   ) {
			calcolato=round(sePositivo(D("RS18400500000001")));
			controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato,null,d.getInf().CONFERMA);
		}
		
		codiceCampo="GN02200300000001";
		// GN022003 must equal the smaller of TR002002 and GN006006, floored at zero.
		calcolato=round(sePositivo(min(D("TR00200200000001"),D("GN00600600000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro() , getNumMaxMod(), 23,26,((InfRedditi)d.getInf()).DATA_FINE);
		sez.liquida();
		
		// The RS postliquidation reruns after the GN checks, so it sees their inserted values.
		if(doc.esisteQuadro("RS")) {
			QuadroRS q=new QuadroRS(d,doc,"RS",false);
			q.postliquida();
		}
	}
	
	/**
	 * The deductible part is the smaller of RS173004 and the startUp field; with 500 and 200 the
	 * field may be at most 300.
	 */
	protected void controllaAltriDatiStartUP_GN(String codiceCampo , String startUp,
			int tipoErrore) {
					long agev_deducibile = Math.min(L("RS17300400000001"), L(startUp)) ;
					long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
					this.controllaMinoreUguale(codiceCampo, calcolato, tipoErrore);

	}

	public QuadroGNGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GN", quadroDaLiquidare);
	}

	@Override
	protected void setIsAggiungibile(){
		// Only ever sets the flag to true; otherwise it keeps its inherited value.
		if(((InfRedditi)d.getInf()).CONSOLIDATO || doc.esisteQuadro("GN"))
			isAggiungibile = true;
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		// RN is dropped unless the subject is a non-resident entity or B20 is nonzero, while TN
		// and PN are always dropped.
		if (!isEnteNonResPost() && L("B20") == 0)
			doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("PN");
	}
	
	
	@Override
	protected void controllaPerditaRiportabile(long perdita) {
		
		// Diagnostic 5464 is used, or 5463 under ASSISTENZA, raised at CONFERMA level whenever
		// PERDITE_ESERCIZIO is nonzero.
		String diagn1 = "5464";
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn1 = "5463";
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO,
					S(PERDITE_ESERCIZIO));
	}
	
	protected void controllaRicaricaVeicoliElettriciSpesaS_GN016012(){
		// The code here is the eight-character column prefix, with no module suffix.
		this.codiceCampo = "GN016012";
		controlloSpesaVeicoliElettrici("GN","GN016010", codiceCampo, "GN016013");
	}
	protected void controllaRedditiCampioneDItalia_GN022004()
	{
		this.codiceCampo = "GN02200400000001";
			double ABBATTIMENTO_CI = getAbbattimentoCI ( "RS" , 410, "001");
			// Income is the sum of RS411 columns 1 to 3 less the abatement; 1000 less 300 gives
			// 700, which GN022004 must equal, otherwise diagnostic 7059 is raised.
			double RED_CI=D("RS41100100000001")+D("RS41100200000001")+D("RS41100300000001")-ABBATTIMENTO_CI;
			calcolato = round(sePositivo(RED_CI));
			this.controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato,"7059",d.getInf().BLOCCANTE_NO_BP);
	}

}
