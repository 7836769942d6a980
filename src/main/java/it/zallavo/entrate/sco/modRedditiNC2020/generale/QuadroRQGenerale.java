/*
 * Computes and checks the RQ section. liquidaComponente sets row 3 to rows 1 plus 2 and row 4 to
 * 19% of it, and fills row 5 from the RU modules. It caps rows 6 and 7 by what remains and writes
 * row 8 as the residual. It then hands the conferimenti section, row 15 and row 49 to dedicated
 * objects. postliquida derives RQ062 columns 20 to 22 from the rateized tax and the row 62
 * balance, each step reading the one before.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQGenerale extends LiquidazioneGenerale {

	/**
	 * Evaluated as a field initializer, so isSoggettoOperativo runs after the superclass
	 * constructor but before usaWarning is assigned.
	 */
	boolean isOperativo = isSoggettoOperativo();

	protected void liquidaCalcolati() {}
	
	protected void liquidaComponente() {

		/*campi calcolati*/
		double comodo = 0;
		long sommaRU = 0;
		String mod1 = "00000001";
		
		/** MODELLO **/
		String codice; 

		/** RIGA RQ01 **/
		comodo = D("RQ001001" + mod1) + D("RQ002001" + mod1);
		codice = "RQ003001" + mod1; 
		inserisciCampo(codice, comodo, d.getInf().CONFERMA);
		/* 1018 */
		if (L(codice) != comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
		}

		/** RIGA RQ02 **/
		double calcolatoD = Math.round(D("RQ003001" + mod1)*0.19);
		codice = "RQ004001" + mod1; 
		inserisciCampo(codice, calcolatoD, d.getInf().CONFERMA);
		/*1018*/
		if (Math.abs(calcolatoD - D(codice)) > 1) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolatoD);
		}
		
		/** RIGA RQ03 **/
		codice = "RQ005001" + mod1; 
		/**Gestione nuovi moduli**/
		int MaxModRU = doc.dich.maxModuliDaQuadro("RU");
		String nMod;
		sommaRU = 0;
		// Sums column 6 of RU rows 7 and 404 over every RU module; two modules with 100 plus 50
		// and 200 plus 0 give 350.
		for(int indmod = 1;indmod <= MaxModRU;indmod++) {
			nMod = Util.formNum(8,indmod);
			sommaRU += L("RU007006" + nMod) + L("RU404006" + nMod);
		}
		inserisciCampo(codice, sommaRU, d.getInf().CONFERMA);
		/*5251*/
		if(L(codice) != sommaRU) {
			// This check passes usaWarning and code 5251 rather than the 1018 used for the other
			// rows.
			DIA(usaWarning, d.getInf().CONFERMA, "5251",codice,S(codice),sommaRU);
		}
		
		/**
		 * Controlli di affinita' rigo/rigo*/
		/** RIGA RQ04 / 05 **/
		 //1027
		codice = "RQ006001" + mod1; // RQ04 - RQ05 (MAX 0)
		// RQ006 may not exceed RQ004 minus RQ005, floored at zero: 1900 and 500 allow up to 1400.
		comodo = Math.max(0,D("RQ004001" + mod1) - D("RQ005001" + mod1)) ;
		if (D(codice) > comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
		}
		/** RIGA RQ06 **/
		comodo = D("RQ004001" + mod1) - D("RQ005001" + mod1) - D("RQ006001" + mod1);
		codice = "RQ007001" + mod1;
		//1027
		if (comodo < 0) comodo = 0;
		if (L(codice) > comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
		}
		/** RIGA RQ07 **/
		comodo = D("RQ004001" + mod1) - D("RQ005001" + mod1) - D("RQ006001" + mod1) - D("RQ007001" + mod1);
		// Residual after rows 4 to 7, floored at zero: 1900 − 500 − 400 − 300 = 700 goes into row
		// 8.
		if (comodo < 0) comodo = 0;
		codice = "RQ008001" + mod1;
		inserisciCampo(codice, comodo, d.getInf().CONFERMA);
		/*1018*/
		if (L(codice) != comodo) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);
		}

		/* Sezione conferimenti SIIQ/SIINQ (rigo 11) */

		int MaxModRQ = doc.dich.maxModuliDaQuadro("RQ");
		
		// The sections receive the RQ module count or their row number and run their own checks
		// after the fixed rows above.
		Sezione sezIII = new SezioneConferimentiSIIQ_SIINQ(d, doc, MaxModRQ, 11);
		sezIII.liquida();
		
		/**
		 * Imposte sostitutive su riserve in sospensione (rigo 15)
		 */
		Sezione sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();

		/**
		 * Tassa etica riga RQ49
		 */
		Riga r = new RigaTassaEtica(d, doc, quadro, 49, d.getInf().BLOCCANTE_NO_BP);
		// Passes the inherited quadro field and row 49.
		r.liquida();		

	}

	
	public QuadroRQGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RQ",quadroDaLiquidare );
		
		this.usaWarning = usaWarning;
		
	}
	
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	public void postliquida() {
		
		//RQ062020 = minimo tra l'imposta rateizzata (TR) e RQ062014-RQ062015-RQ062016-RQ062017+RQ062018-RQ062019
		
		codiceCampo = "RQ06202000000001";
		double valoreImpRateizzata = 0;
		int    valoreTipoImpTR2    = 2;
		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2,"TR002001","TR002003"); 							
		
		calcolato = round(sePositivo(min( valoreImpRateizzata,  sePositivo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")))));
		// Only this step passes usaWarning; the two following steps pass false.
		controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		//RQ062021 = RQ062014-RQ062015-RQ062016-RQ062017+RQ062018-RQ062019-RQ062020
		codiceCampo = "RQ06202100000001";
		// Reads RQ062020, so this step must follow the one above.
		calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")));											
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		//RQ062022 = valore assoluto della parte negativa di RQ062014-RQ062015-RQ062016-RQ062017+RQ062018-RQ062019-RQ062020
		codiceCampo = "RQ06202200000001";
		// Only a negative balance after RQ062020 yields a value, so −150 gives 150.
		calcolato = round(sePositivo(abs(seNegativo(D("RQ06201400000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")))));											
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
	
}
