/*
 * Liquidates section PN. REDDITO_IMP is derived from PN row 1 column 2 minus rows 2 and 3 column
 * 1. Preliquidation removes sections TN, GN and GC. Liquidation issues diagnostic 5070 unless
 * TRUST is 2 or 3, and only for those values computes foreign tax credits. postliquida then runs
 * the coherence checks, the credit and comma 6 sections, the RS loss checks and the member
 * attribution.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modRedditiSC2019.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPNGenerale extends QuadroLiquidazioneG {

	
	@Override
	protected void determinaREDDITO_IMP() {				
		// VEDI SPECIFICHE TECNICHE
		REDDITO_IMP = L("PN00100200000001") 	// RISULTATO ECONOMICO
				- L("PN00200100000001") 	// UTILI COMMA 6
				- L("PN00300100000001");	// PERDITE COMMA 6
	}
	
	@Override
	protected void controllaPerditaRiportabile(long perdita) {
		// nel tipo ASSISTENZA si usa il diagnostico 5495
		String diagn1="5496";
		if(((InfRedditi) d.getInf()).ASSISTENZA)
			diagn1="5495";
		// The diagnostic fires only for a non-zero PERDITE_ESERCIZIO, reported together with its
		// own value.
		if (L(PERDITE_ESERCIZIO) != 0)
			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
	}

	@Override	
	protected void preliquidaComponente() {
	    // preassegna sempre il max mod.
	    inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());	    
	    doc.dich.eliminaQuadro("TN");
	    doc.dich.eliminaQuadro("GN");
	    doc.dich.eliminaQuadro("GC");
	}

	
	protected void liquidaCalcolati() {
	}
	
	/***************************
	 *          Costruttore 
	 ****************************/

	public QuadroPNGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning) {
		
			super(d,doc,"PN",quadroDaLiquidare);
			
		
	}
	
	@Override
	protected void setIsAggiungibile() {
		// PN becomes addable for TRUST 2 or 3 or when the document already holds PN; otherwise
		// isAggiungibile keeps its previous value.
		if (((InfRedditi) this.d.getInf()).TRUST == 2 || ((InfRedditi) this.d.getInf()).TRUST == 3 || this.doc.esisteQuadro("PN"))
			this.isAggiungibile = true;
	}
	@Override
	protected void liquidaComponente() {
		double calcolato = 0.0;
		
		if(((InfRedditi) d.getInf()).TRUST != 2 && ((InfRedditi) d.getInf()).TRUST != 3)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,"5070","TN","","");
		
		impostaREDDITO_PERDITA();
		
		if(((InfRedditi) d.getInf()).TRUST == 2 || ((InfRedditi) d.getInf()).TRUST == 3)
			calcolaCreditiImpostaEstere();
	}
	
	
	@Override
	public void postliquida() {
		coerenzaQuadri();
		
		Sezione sez;
		sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc,this.getQuadro(),this.getNumMaxMod(),15,18,((InfRedditi) d.getInf()).DATA_FINE);
		sez.liquida();
		sez = new SezioneRedditiEsteriComma6DaImputare(d,doc,this.getQuadro(),this.getNumMaxMod(),22,26);
		sez.liquida();
		
		// rcAppo is 4 under ASSISTENZA and 0 otherwise, and is handed to the member attribution
		// section.
		int rcAppo=0;
		if(((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo=4;
		SezioneImputazioneSociTrust imputazioneSoci = null;
		if(this.doc.esisteQuadro("RS")) {
			// RS is liquidated before its loss checks run, unlike RN's postliquida, which runs the
			// same checks without liquidating.
			QuadroRS q = new QuadroRS(this.d,this.doc,"RS",false);
			q.liquida();
			q.controllaPerditaLimitata();
			q.controllaPerditaPiena();
		}
		
		// A non-negative row 4 column 5 is passed in the first code position and a negative one in
		// the second; for example, -100 selects the longer constructor with empty first and third
		// codes.
		if(L("PN00400500000001") >= 0) {
			imputazioneSoci = new SezioneImputazioneSociTrust(d,doc,quadro,getNumMaxMod(),27,30, "PN004005","004",rcAppo);
		} else {
			imputazioneSoci = new SezioneImputazioneSociTrust(d,doc,quadro,getNumMaxMod(),27,30, "","PN004005","","004",rcAppo);
		}
		imputazioneSoci.liquida();
		
		
	}

}
