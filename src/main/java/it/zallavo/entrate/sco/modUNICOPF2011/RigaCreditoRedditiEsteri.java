/*
 * Settles the foreign-income tax credit and checks the declared credit field against two limits.
 * It first reports a declaration that has both quadro CE and any of CR rows 1 to 6. When CE is
 * absent, it liquidates a CR quadro built from two sections. It then always liquidates a QuadroCE.
 * Both use the same income base and the RN gross and net tax. Next it sums credits from RF, RG,
 * RH, RL and either CE or CR into totCredito, and sums a wider set into sezIA. It caps totCredito
 * under quadro CM, stores it in the constructor's field and raises 4248 or 4249 at a severity
 * chosen from rc.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteri;

public class RigaCreditoRedditiEsteri extends Riga {
	private long credito_altro_quadro;
	private long tetto;
	String codiceCampo;
	int rc;
	public RigaCreditoRedditiEsteri(ContenutoDocumento doc, String quadro, int riga, int colonna, long credito_altro_quadro, int rc) {
		this(doc, quadro, riga, colonna, credito_altro_quadro, rc, 0);
	}
	public RigaCreditoRedditiEsteri(ContenutoDocumento doc, String quadro, int riga, int colonna, long credito_altro_quadro, int rc, long tetto) {
		super(doc, quadro, riga);
		codiceCampo = quadro+Util.formNum(3, riga)+Util.formNum(3, colonna)+"00000001";
		this.credito_altro_quadro = credito_altro_quadro;
		this.tetto=tetto;
		this.rc=rc;
	}
	protected void liquidaComponente() {
		// When Costanti.ASSISTENZA is set, the blocking check uses 5513 and reports on
		// QuadroRN.creditiFondi instead of CR00100100000001.
		String diagn=	"5512";
		String codice="CR00100100000001";
		if (Costanti.ASSISTENZA){
			diagn=	"5513";
			codice=QuadroRN.creditiFondi;
		}
		boolean esisteCR=false;
		for(int ind=1;ind<=6;ind++){
			if(doc.dich.esisteQuadroRiga("CR",Util.formNum(3, ind))) esisteCR=true;
		}
		if(doc.dich.esisteQuadro("CE")&&esisteCR) DIA(Costanti.BLOCCANTE_NO_BP,diagn,codice,"");
		// Rows 1 to 4 get a SezioneRedditiEsteri fed with creditiFondi plus complessivo minus
		// perditeCompensabili, the gross and net tax and AltreCostanti.aliquote. Rows 5 and 6 get
		// the credit determination.
		if(!doc.dich.esisteQuadro("CE")){
			Quadro q=new Quadro(doc,"CR","CR");
			q.aggiungi(new SezioneRedditiEsteri(doc,q.getQuadro(),q.getNumMaxMod(),1,4,"UNI11_SezioneRedditiEsteri_CR",D(QuadroRN.creditiFondi)+D(QuadroRN.complessivo)-
					D(QuadroRN.perditeCompensabili),D(QuadroRN.impostaLorda),D(QuadroRN.impostaNetta),AltreCostanti.aliquote));
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteri(doc, q.getQuadro(), q.getNumMaxMod(), 5,6));
			q.liquida();
		}
		// Runs whether or not CE exists, with the same base read through L instead of D.
		Quadro q=new QuadroCE(doc,"CE","UNI11_SezioneRedditiEsteri_CE",L(QuadroRN.creditiFondi)+L(QuadroRN.complessivo)-
				L(QuadroRN.perditeCompensabili),L(QuadroRN.impostaLorda),L(QuadroRN.impostaNetta),AltreCostanti.aliquote,"UNI11_SezioneRedditiEsteri_CE_comma6",false);
		q.liquida();
		// Preleva le parti necessarie per il controllo.
		long totCredito= L("RF05200300000001")+L("RG03500300000001")+L("RH02100100000001")
		-credito_altro_quadro;
		for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++){
			totCredito=totCredito+L("RL004004"+Util.formNum(8, indmod));
		}
		// sezIA starts equal to totCredito, so both include the credit claimed elsewhere as a
		// negative term.
		double sezIA=totCredito;
		String quadroCrediti="CR";
		// With CE present, CE026001 adds to totCredito only, and the CR module loop below is
		// skipped.
		if(doc.dich.esisteQuadro("CE")) {
			quadroCrediti="CE";
			totCredito+=L(quadroCrediti+"026001"+"00000001");
		}
		if(quadroCrediti.equals("CR")){
			for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("CR");indmod++) {
				String modulo=Util.formNum(8, indmod);
				// Column 4 of rows 1 to 4 feeds sezIA, rows 5 and 6 feed both.
				for (int indriga=1; indriga<=6; indriga++) {
					String riga=Util.formNum(3, indriga);
					if(indriga<=4) sezIA+=D(quadroCrediti+riga+"004"+modulo);
					else {
						totCredito+=L(quadroCrediti+riga+"004"+modulo);
						sezIA+=L(quadroCrediti+riga+"004"+modulo);
					}
				}
			}
		}//fine if che testa se ho il quadroCR, diversamente ho il quadroCE
		codice=codiceCampo;
		if(quadro.equals("CM")){
			if(!Costanti.ASSISTENZA){
				if(D(codice)>tetto){
					DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),tetto);
				}	
			}	
			// Only totCredito is capped; sezIA keeps its full value for the check below.
			if (totCredito>tetto){
				totCredito=tetto;// al massimo si usa il tetto
			}
		}
		inserisciCampo(codice, totCredito);
		int rcAppoConferma=Costanti.CONFERMA;
		int rcAppoBloccante=Costanti.BLOCCANTE_NO_BP;
		diagn="4248";
		if(quadro.equals("CM")){	
			diagn="4249";
		}	
		// An rc of 4 overrides both severities, so every message below is raised at 4.
		if(rc==4){
			rcAppoBloccante=4;
			rcAppoConferma=4;
		}
		if(quadroCrediti.equals("CR")){
			// Example: a base of 100, rows 1 to 4 summing 50 and rows 5 and 6 summing 30 give
			// sezIA 180 and totCredito 130. A declared 200 gets the blocking severity, while 150
			// gets only the confirmation one.
			if (D(codice)>sezIA){
				DIA(rcAppoBloccante,diagn,codice.substring(0,8),S(codice),sezIA);
			}	
			else if (D(codice)>totCredito){
				DIA(rcAppoConferma,diagn,codice.substring(0,8),S(codice),totCredito);
			}
		} else {
			if (D(codice)>totCredito){
				DIA(rcAppoConferma,diagn,codice.substring(0,8),S(codice),totCredito);
			}
		}

	}
}
