/*
 * Runs the PN section for trusts on top of QuadroLiquidazioneG. Liquidation checks the TRUST type
 * and sets income or loss; foreign tax credits are computed only for types 2 and 3. postliquida
 * runs the tax-credit, foreign-income and member-imputation sections in order, then reruns RS
 * postliquidation when RS exists.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modRedditiSC2021.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPNGenerale extends QuadroLiquidazioneG
{
	@Override
	protected void determinaREDDITO_IMP() {
		// Taxable income is row 1 column 2 less rows 2 and 3: 1000, 200 and 100 give 700.
		REDDITO_IMP = L("PN00100200000001")-L("PN00200100000001")-L("PN00300100000001");
		
		
	}
	
	
	
	@Override
	protected void controllaPerditaRiportabile(long perdita) {
		
		String diagn1 = "5496";
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn1 = "5495";
		// Diagnostic 5496 is used, or 5495 under ASSISTENZA, whenever PERDITE_ESERCIZIO is
		// nonzero.
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO,
					S(PERDITE_ESERCIZIO));
	}



	@Override
	protected void preliquidaComponente() {
		// PN excludes the TN, GN and GC sections, so they are removed before liquidation.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
		
	}



	protected void liquidaCalcolati() {
		
	}

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;
		// Types other than 2 or 3 raise diagnostic 5070, yet income or loss is still set for them.
		if (((InfRedditi)d.getInf()).TRUST !=2 && ((InfRedditi)d.getInf()).TRUST !=3)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5070", "PN", "", "");
		impostaREDDITO_PERDITA();
		if (((InfRedditi)d.getInf()).TRUST ==2 || ((InfRedditi)d.getInf()).TRUST ==3)
			calcolaCreditiImpostaEstere();
	}

	@Override
	public void postliquida() {
		if (!doc.esisteQuadro("RN"))
			coerenzaQuadri();		
		
		// Tax credits are imputed from columns 15 to 18, and foreign income from columns 22 to 26.
		Sezione sez= new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro() , getNumMaxMod(), 15,18,((InfRedditi)d.getInf()).DATA_FINE);
		sez.liquida();
		
		
		sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,getQuadro(),getNumMaxMod(),22,26);
		sez.liquida();
		
		
		// The member-imputation return code is 0, or 4 under ASSISTENZA.
		int rcAppo = 0;
		if (((InfRedditi)d.getInf()).ASSISTENZA)
			rcAppo = 4;
		SezioneImputazioneSociTrust imputazioneSoci = null;
		// A non-negative PN004005 is passed as the first code; a negative value goes through the
		// other constructor with empty strings around it.
		if(L("PN00400500000001")>=0) {
			imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30,"PN004005", "004", rcAppo);
		}else {
			imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30,"","PN004005","","004", rcAppo);

		}
		
		imputazioneSoci.liquida();
		
		
		
		if(doc.esisteQuadro("RS")) {
			QuadroRS q=new QuadroRS(d,doc,"RS",false);
			q.postliquida();
		}
		
	}


	public QuadroPNGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "PN", quadroDaLiquidare);
	}

	@Override
	protected void setIsAggiungibile(){
		// The section can be added for TRUST types 2 or 3, or when PN already exists.
		if(((InfRedditi)d.getInf()).TRUST ==2 || ((InfRedditi)d.getInf()).TRUST ==3 || doc.esisteQuadro("PN"))
			isAggiungibile = true;
	}
	
	protected void controllaRedditiCampioneDItalia_PN010004()
	{
		this.codiceCampo = "PN01000400000001";
		
		double ABBATTIMENTO_CI = getAbbattimentoCI ( "RS" , 410, "001");
		double RED_CI=D("RS41100100000001")+D("RS41100200000001")+D("RS41100300000001")-ABBATTIMENTO_CI;
		
		// When B12 is 2, PN010004 must equal the income; when it is 3, the income is an upper
		// bound, with 1000 less 300 capping it at 700; any other value skips the check.
		if (D("B12")==2) {	
			calcolato = round(sePositivo(RED_CI));
			this.controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato,"7141",d.getInf().BLOCCANTE_NO_BP);
		}else if (D("B12")==3) {	
			calcolato = round(sePositivo(RED_CI));
			this.controllaMinoreUguale(false,codiceCampo, "NP", calcolato,"7141",d.getInf().BLOCCANTE_NO_BP);
		}
	}
	

}
