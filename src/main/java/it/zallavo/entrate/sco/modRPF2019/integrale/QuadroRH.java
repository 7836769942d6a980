/*
 * Checks the RH form against amounts computed by the first component in componenti, which must
 * hold at least one entry. liquidaComponente zeroes thirteen output fields and then fills each one
 * from that component's calcolati by key, raising 1018 when the field differs. It also recomputes
 * the loss-offset chain from RH009 through RH014. It builds and runs a RigaPerditePrecedenti for
 * row 12 between RH011001 and RH014001, because RH014001 reads row 12. The steps depend on this
 * order: later steps read fields written earlier.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RigaPerditePrecedenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH extends Quadro {

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RH", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
// lettura componenti
		Liquidatore SezI = componenti.elementAt(0);
// dichiarazione codici
		String codice;
		long calcolato = 0;
// nomi qparametri spesso utilizzati
		String reddito_minimo="RH007001";
		String redditi_impresa="RH007002";
		String perdite_impresa_semplificata="RH008001";
		String perdite_impresa_ordinaria="RH008002";
		String redditi_autonomo="RH015001";
		String redditi_soc_semplici="RH018001";
		String reddito_non_imponibile="RH018002";
		String ritenute="RH019001";
		String crediti="RH020002";
		String crediti_esteri="RH021001";
		String oneri="RH022001";
		String eccedenza="RH023001";
		String acconti="RH024001";
// preliquidazione campi in output
		inserisciCampo(reddito_minimo+"00000001",0.0); // SEZ V RH007001
		inserisciCampo(redditi_impresa+"00000001",0.0); // SEZ V RH007002
		inserisciCampo(perdite_impresa_semplificata+"00000001",0.0); // SEZ V RH008001
		inserisciCampo(perdite_impresa_ordinaria+"00000001",0.0); // SEZ V RH008002
		inserisciCampo(redditi_autonomo+"00000001",0.0); // SEZ V RH015001
		inserisciCampo(redditi_soc_semplici+"00000001",0.0); // SEZ V RH018001
		inserisciCampo(ritenute+"00000001",0.0); // SEZ V RH019001
		inserisciCampo(crediti+"00000001",0.0); // SEZ V RH020002
		inserisciCampo(crediti_esteri+"00000001",0.0); // SEZ V RH021001
		inserisciCampo(oneri+"00000001",0.0); // SEZ V RH022001
		inserisciCampo(eccedenza+"00000001",0.0); // SEZ V RH023001
		inserisciCampo(acconti+"00000001",0.0); // SEZ V RH024001
		inserisciCampo(reddito_non_imponibile+"00000001",0.0); // SEZ V RH018002
// SOCIETÀ
// Campo reddito valorizzato
		codice = reddito_minimo+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("reddito_soc_nop");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		codice = redditi_impresa+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("redditi_impresa");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		codice = perdite_impresa_semplificata+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_semplificata");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		codice = perdite_impresa_ordinaria+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_ordinaria");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);		
// perdite utilizzate RH009001/RH009002 rispetto al reddito eccedente il minimo
		codice = "RH00900100000001";
		// Losses used must equal total losses minus the income above the minimum. For example,
		// with income 10000, minimum 4000 and losses 3000+5000, the excess is 6000 and
		// RH009001+RH009002 must total 2000, or a confirmable 4472 is raised.
		long reddito_eccedente = L(redditi_impresa+"00000001") - L(reddito_minimo+"00000001");
		if(reddito_eccedente<0) reddito_eccedente=0;
		calcolato = L(perdite_impresa_semplificata+"00000001") + L(perdite_impresa_ordinaria+"00000001") - reddito_eccedente;  
		if(calcolato<0) calcolato = 0;
		if(L(codice)+L("RH00900200000001") != calcolato) 
			DIA(d.getInf().CONFERMA,"4472",codice,S(codice),calcolato); 
		// Each column of losses used is then capped by its own loss amount, and overshooting
		// raises 1027.
		calcolato = L(perdite_impresa_semplificata+"00000001");  
		if(L(codice) > calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato); 
		codice = "RH00900200000001"; 
		calcolato = L(perdite_impresa_ordinaria+"00000001");
		if(L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
// IMPORTO RH009003
		codice = "RH00900300000001";
		// RH009003 takes the larger of the minimum and income net of both losses. With the numbers
		// above that is max(4000, 2000) = 4000.
		calcolato = Math.max(L(reddito_minimo+"00000001"), L(redditi_impresa+"00000001")-L(perdite_impresa_semplificata+"00000001")-L(perdite_impresa_ordinaria+"00000001"));  
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
// IMPORTO RH010001
		codice = "RH01000100000001";
		// RH010001 may not exceed RH009003 minus the minimum, with the limit floored at zero.
		calcolato = L("RH00900300000001") - L(reddito_minimo+"00000001"); 
		if(calcolato<0) calcolato = 0;
		if(L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
// calcolo perdite computabili
		calcolato = 0;
		// The computable-loss check uses severity 4 in assistance mode and BLOCCANTE_NO_BP
		// otherwise.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if(d.getInf().ASSISTENZA) rcAppo = 4;
		// Only negative RF099002 and RG034002 add to the limit, as absolute values, and RF060001
		// and RG028001 are added as they are. For example, -1500, 200, 300 and 0 give a limit of
		// 1800 for RH010001.
		if(L("RF09900200000001")<0) calcolato = Math.abs(L("RF09900200000001")); 
		if(L("RG03400200000001")<0) calcolato = calcolato + Math.abs(L("RG03400200000001"));
		calcolato = calcolato + L("RF06000100000001") + L("RG02800100000001");
	 	if(L(codice)>calcolato) 
			DIA(rcAppo,"4471",codice,S(codice),calcolato);
// IMPORTO RH011001
		codice = "RH01100100000001";
		// RH011001 is RH009003 less RH010001, never below zero.
		calcolato = Math.max(L("RH00900300000001") - L("RH01000100000001"),0); 
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
// perdite di periodi precedenti (rigo 12)
		Riga rigaPerditePrecedenti = new RigaPerditePrecedenti(d,doc,quadro,12,D("RH01100100000001"),D("RH00700100000001"));
		rigaPerditePrecedenti.liquida();
// REDDITO DA AGGIUNGERE AL REDDITO COMPLESSIVO
		codice = "RH01400100000001";
		// The income added to the total cannot fall below the minimum: max(RH007001, RH011001 −
		// RH012001 − RH012002 − RH012003).
		calcolato = Math.max(L(reddito_minimo+"00000001"),L("RH01100100000001")-L("RH01200100000001")-L("RH01200200000001")-L("RH01200300000001")); 
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
// PROFESSIONISTA/ARTISTA
		codice = redditi_autonomo+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("redditi_autonomo");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		// RH016001 is capped by RH015001, which was just written from redditi_autonomo, with the
		// cap floored at zero.
		codice = "RH01600100000001";
		calcolato = L("RH01500100000001"); 
		if(calcolato<0) calcolato = 0;
		if(L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		codice = "RH01500100000001";
		calcolato = L(redditi_autonomo+"00000001"); 
		if(calcolato<0) calcolato = 0;
		if(L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		// RH017001 is the difference between RH015001 and RH016001, with no floor at zero.
		codice = "RH01700100000001";
		calcolato = L("RH01500100000001")-L("RH01600100000001"); 
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
// SOCIETà DI PERSONE
		codice = redditi_soc_semplici+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("redditi_soc_semplici");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
// CASI PARTICOLARI
// IMPORTO RH018002
		codice = reddito_non_imponibile+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("reddito_non_imponibile");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);			
// ALTRE INFORMAZIONI DA CONSIDERARE PER LA LIQUIDAZIONE DELL'IMPOSTA
		codice = ritenute+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("ritenute");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		codice = crediti+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("crediti");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		codice = crediti_esteri+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("crediti_esteri");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		codice = oneri+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("oneri");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		codice = eccedenza+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("eccedenza");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	
		codice = acconti+"00000001";
		calcolato = SezI.getCalcolati().leggiLong("acconti");
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);	

	}

}
