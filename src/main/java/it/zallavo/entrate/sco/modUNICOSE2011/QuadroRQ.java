/*
 * Checks and recomputes the RQ totals of module 1. Each derived cell is computed from other cells
 * and written with inserisciCampo. It is then compared with the value read back, calling DIA with
 * code 1018 on a mismatch or 1027 when a cell exceeds its limit. The steps must run in this order,
 * because each later limit reads RQ004, RQ005 and RQ006 as they stand after the earlier steps.
 * After that, the SIIQ/SIINQ, reserve, tassa etica and recovery sections are liquidated.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2011.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

public class QuadroRQ extends Quadro {
	
	public QuadroRQ(ContenutoDocumento doc, String quadroDaLiquidare){
		super(doc, "RQ", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		double comodo = 0;
		long sommaRU = 0;
		String indcod;
		String indcod_mod1 = "00000001";
		// 1 controllo RQ003 = RQ001 + RQ002
		comodo = D("RQ001"+"001"+indcod_mod1) + D("RQ002"+"001"+indcod_mod1);
		indcod = "RQ003"+"001"+indcod_mod1;
		inserisciCampo(indcod, comodo);
		if (L(indcod)!=comodo) {
			DIA(Costanti.CONFERMA,"1018",indcod,S(indcod),comodo);
		}
		// 2 controllo RQ004 
		double calcolatoD = java.lang.Math.round(D("RQ003"+"001"+indcod_mod1) * 0.19);
		indcod = "RQ004"+"001"+indcod_mod1;
		inserisciCampo(indcod, calcolatoD);
		if (java.lang.Math.abs(calcolatoD - D(indcod)) > 1) {
			DIA(Costanti.CONFERMA,"1018",indcod,S(indcod),calcolatoD);
		}
		// 3 controllo RQ005 
		int MaxModRU;
		MaxModRU = doc.dich.maxModuliDaQuadro("RU");
		indcod = "RQ005"+"001"+indcod_mod1;
		// Adds RU057 columns 1 to 5 plus column 6 of RU064 and RU111 over every RU module; with no
		// RU modules the total stays 0.
		for (int indmod = 1; indmod <= MaxModRU; indmod++) {
			String nMod = Util.formNum(8,indmod);
			sommaRU = sommaRU +  L("RU057001"+nMod)+ L("RU057002"+nMod)+ L("RU057003"+nMod)+ L("RU057004"+nMod)+ L("RU057005"+nMod) + L("RU064006"+nMod) + L("RU111006"+nMod);
		}
		inserisciCampo(indcod, sommaRU);
		if (L(indcod)!=sommaRU) {
			DIA(Costanti.CONFERMA,"1018",indcod,S(indcod),sommaRU);
		}
		// 4 controllo RQ006 <= max(0, RQ004 - RQ005)
		indcod = "RQ006"+"001"+indcod_mod1;
		// The limit is clamped at zero: RQ004 285 with RQ005 300 gives 0, so any positive RQ006 is
		// reported.
		comodo = Math.max(0.,D("RQ004"+"001"+indcod_mod1)-D("RQ005"+"001"+indcod_mod1)); 
		if (D(indcod) > comodo) DIA(Costanti.CONFERMA,"1027",indcod,S(indcod),comodo);
		// 5 controllo RQ007 <= RQ004 - RQ005 - RQ006
		comodo = D("RQ004"+"001"+indcod_mod1) - D("RQ005"+"001"+indcod_mod1) - D("RQ006"+"001"+indcod_mod1);
		indcod = "RQ007"+"001"+indcod_mod1;
		if (comodo<0) comodo=0;
		if (L(indcod) > comodo) {
			DIA(Costanti.CONFERMA,"1027",indcod,S(indcod),comodo);
		}
		// 6 controllo imposta a debito RQ008
		comodo = D("RQ004"+"001"+indcod_mod1) - D("RQ005"+"001"+indcod_mod1) - D("RQ006"+"001"+indcod_mod1) - D("RQ007"+"001"+indcod_mod1);
		if (comodo<0) comodo=0;
		indcod = "RQ008"+"001"+indcod_mod1;
		inserisciCampo(indcod, comodo);		
		if (L(indcod)!=comodo) {
			DIA(Costanti.CONFERMA,"1018",indcod,S(indcod),comodo);
		}
		// sezione conferimenti SIIQ-SIINQ
		int MaxModRQ = doc.dich.maxModuliDaQuadro("RQ");
		// Runs only after rows 3 to 8 are settled; unlike the later sections, it also receives the
		// RQ module count.
		Sezione sezIII = new SezioneConferimentiSIIQ_SIINQ(doc,MaxModRQ,10); sezIII.liquida();
		// imposte sostitutive per riserve in sospensione
		Sezione sez = new SezioneImposteSostitutiveRiserveSospensione(doc,15); sez.liquida();
		// tassa etica
		Riga r = new RigaTassaEtica(doc,quadro,45); r.liquida();
		sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(doc,50); sez.liquida();
	}
	
	protected void preliquidaComponente(){
		// Zero entries for RQ003, RQ004, RQ005 and RQ008, which liquidaComponente writes, and for
		// further module-1 cells in rows 13 to 50.
		inserisciCampo("RQ00300100000001",0.0);
    	inserisciCampo("RQ00400100000001",0.0);
    	inserisciCampo("RQ00500100000001",0.0);
    	inserisciCampo("RQ00800100000001",0.0);
    	inserisciCampo("RQ01300100000001",0.0);
    	inserisciCampo("RQ01300200000001",0.0);
    	inserisciCampo("RQ01500700000001",0.0);
    	inserisciCampo("RQ01600700000001",0.0);
    	inserisciCampo("RQ01700700000001",0.0);
    	inserisciCampo("RQ01800100000001",0.0);
    	inserisciCampo("RQ01800300000001",0.0);
    	inserisciCampo("RQ01900100000001",0.0);
    	inserisciCampo("RQ04500200000001",0.0);
    	inserisciCampo("RQ04500400000001",0.0);
    	inserisciCampo("RQ04500500000001",0.0);
    	inserisciCampo("RQ05000200000001",0.0);
	}

}
