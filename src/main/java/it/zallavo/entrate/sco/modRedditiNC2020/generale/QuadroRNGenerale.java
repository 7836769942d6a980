/*
 * Handles the RN section in two separate paths. liquidaComponente does work only when the
 * ASSISTENZA flag is set, and then liquidaCoerenzaQuadri runs the RS, RF, RG, RK, RU and RQ
 * processors and the conventional-rent search on RB. It finishes by checking column 7 of RB rows 1
 * to 34 against the B65 subject code. postliquida runs RS post-processing and then walks a chain
 * of RN rows 26 to 38, where each derived value feeds the following ones.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRF;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRG;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRK;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRQ;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRS;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRU_ENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRNGenerale extends LiquidazioneGenerale{

	private boolean soggettoOperativo = false;
	
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	/**
	 * Steps form a chain: RN034002 and RN034003 read RN034001, and RN037001 and RN038001 read
	 * RN035001 and RN036001, so each step must follow those whose fields it reads.
	 */
	public void postliquida() {
			
		// RS post-processing runs first and is built with flag false, whereas
		// liquidaCoerenzaQuadri builds RS with true.
		QuadroRS quadroRS = new QuadroRS(d, doc, "RS", false);
		quadroRS.postliquida();
		
		//Il controllo 6465 viene effettuato solo quando RN034003 non contiene alcun valore.
		
		codiceCampo = "RN02600200000001";
		// When RN034003 is present, RN026002 goes to controllaAssenza; otherwise it must not
		// exceed RN026003 floored at zero, code 6465.
		if (checkPresente(D("RN03400300000001")))
			controllaAssenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(D("RN02600300000001")));									
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "6465", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//RN034001 = minimo tra l'imposta rateizzata (TR) e RN028001-RN029001-RN030001+RN031001+RN032001-RN033006 - errore 6469
		
		codiceCampo = "RN03400100000001";
		double valoreImpRateizzata = 0;
		int    valoreTipoImpTR2    = 1;
		// Passes type 1 with fields TR002001 and TR002003; the RQ postliquida passes type 2 for
		// the same fields.
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2,"TR002001","TR002003"); 							
		
		// With a balance 28−29−30+31+32−33006 of 500 and a rateized amount of 300 the value is
		// 300; a balance of −200 gives 0.
		calcolato = round(sePositivo(min( valoreImpRateizzata,  sePositivo(D("RN02800100000001")-D("RN02900100000001")-D("RN03000100000001")+D("RN03100100000001")+D("RN03200100000001")-D("RN03300600000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP);

		//RN034002 <= RN028001-RN029001-RN030001+RN031001+RN032001-RN033006-RN034001
		
		codiceCampo = "RN03400200000001";
		calcolato = round(sePositivo(D("RN02800100000001")-D("RN02900100000001")-D("RN03000100000001")+D("RN03100100000001")+D("RN03200100000001")-D("RN03300600000001")-D("RN03400100000001")));											
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		//RN034003 = RN028001-RN029001-RN030001+RN031001+RN032001-RN033006-RN034001-RN034002
		codiceCampo = "RN03400300000001";
		// Remainder after both RN034001 and RN034002, floored at zero.
		calcolato = round(sePositivo(D("RN02800100000001")-D("RN02900100000001")-D("RN03000100000001")+D("RN03100100000001")+D("RN03200100000001")-D("RN03300600000001")-D("RN03400100000001")-D("RN03400200000001")));											
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		
		//RN035001 = valore assoluto della parte negativa di RN028001-RN029001-RN030001+RN031001+RN032001-RN033006
		codiceCampo = "RN03500100000001";
		// Only a negative balance yields a value: −200 gives 200, while 500 gives 0.
		calcolato = round(sePositivo(abs(seNegativo(D("RN02800100000001")-D("RN02900100000001")-D("RN03000100000001")+D("RN03100100000001")+D("RN03200100000001")-D("RN03300600000001")))));											
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		
		
		//RN036001 <= RN035001
		
		codiceCampo = "RN03600100000001";
		calcolato = round(sePositivo(D("RN03500100000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);	
		
		//RN037001 <= RN035001-RN036001 (6475), pari a RQ007001 se quest'ultimo e' inferiore
		
		codiceCampo = "RN03700100000001";
		calcolato = round(sePositivo(D("RN03500100000001")-D("RN03600100000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "6475", d.getInf().BLOCCANTE_NO_BP);		
		
		// Both checks can apply: with RN035001 1000, RN036001 200 and RQ007001 300, RN037001 must
		// be at most 800 and also equal 300.
		if (D("RQ00700100000001") < D("RN03500100000001")-D("RN03600100000001")){
			calcolato = round(sePositivo(D("RQ00700100000001")));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
		}
		
		codiceCampo = "RN03800100000001";
		// Continuing that example, RN038001 must be 1000 − 200 − 300 = 500.
		calcolato = round(sePositivo(D("RN03500100000001")-D("RN03600100000001")-D("RN03700100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	 }

	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		super(d, doc, "RN",quadroDaLiquidare );
		this.soggettoOperativo = soggettoOperativo;
	}
	


	protected void liquidaCalcolati() {}
	
	protected void liquidaComponente() {

		/*campi calcolati*/
		double comodo = 0;
		String mod1 = "00000001";
		String codice = "";
		String quadro = "RN";
		
		Boolean unrei = false;

		// Without the ASSISTENZA flag the method returns having done nothing.
		if (((InfRedditi) d.getInf()).ASSISTENZA){
			liquidaCoerenzaQuadri();
			
			return;
		}
	}
	
	
	public void liquidaCoerenzaQuadri() {
		String quadro = "RN";
		String nMod = "", nRiga = "";
		// The RB module count drives both the conventional-rent search and the column 7 loop
		// below.
		int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");
		
//		Verifica dei campi "Riserve" ed "Utile (perdita) dell'esercizio"
		QuadroRS quadroRS = new QuadroRS(d, doc, "RS", true);
		quadroRS.liquida();
		
		//Verifica dei quadri
		Quadro q = new QuadroRF(d, doc, "RF", false);
		// Each section processor is built and run in turn, reusing q; RU receives RNC in place of
		// a boolean flag.
		q.liquida();
		q = new QuadroRG(d, doc, "RG", false);		q.liquida();
		q = new QuadroRK(d, doc, "RK", false);		q.liquida();
		q = new QuadroRU_ENC(d, doc, "RU", "RNC");		q.liquida();
		q = new QuadroRQ(d, doc, "RQ", false);		q.liquida();
		
		//Ricerca dei canoni convenzionali sul quadro RB
		RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d, doc, "RB", numMaxModRB, 1, 34, 36, 50, ((InfRedditi) d.getInf()).CONFERMA);
		RicercaCanoniConv.liquida();
		
		boolean soggettiLetteraC = false;
		// B65 from 7 to 21, or 51, 54 or 56, marks lettera C subjects: 10 qualifies, 22 does not.
		if((L("B65")>=7 && L("B65")<=21)|| L("B65")==51 || L("B65")==54 || L("B65")==56)
			soggettiLetteraC = true;
		
		for(int indmod = 1; indmod <=numMaxModRB; indmod++) {
			nMod = Util.formNum(8, indmod);
			//colonna 7 del rigo RB valorizzata per soggetti non compresi nella lettera C
			for (int indriga = 1; indriga <= 34; indriga++){
				nRiga = Util.formNum(3, indriga);
				// Code 5277 goes to DIA for each of rows 1 to 34 in every RB module whose column 7
				// is nonzero, unless the subject is lettera C.
				if (!(D("RB"+nRiga+"007"+nMod)==0 || soggettiLetteraC)) {
					//5277
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5277", "RB" + nRiga + "007" + nMod, "");
				}
			}
		}
	}
	

	
}
