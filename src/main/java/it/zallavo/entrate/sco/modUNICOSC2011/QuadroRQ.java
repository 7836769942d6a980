/*
 * Checks and recomputes the RQ section of the return. preliquidaComponente zeroes the computed
 * fields and removes some columns of rows 38, 51 and 53. liquidaComponente then derives each total
 * from other fields and stores it with inserisciCampo. It compares the declared values against
 * those totals and raises diagnostics through DIA. Rows 1 to 9 and 20 are handled inline, and
 * every other row group is passed to a Sezione or Riga object built for that row number. The rc
 * passed to the constructor sets the severity of some diagnostics.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2011.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

public class QuadroRQ extends Quadro {
	/**
	 * Severity taken from the constructor. It is used for the RU-total and tax-base checks and is
	 * also passed to SezioneAddizionaleIres.
	 */
	int rc;
	protected void preliquidaComponente(){
		// azzero i campi calcolati prima della liquidazione
		inserisciCampo("RQ00300100000001",0.0);
		inserisciCampo("RQ00400100000001",0.0);
		inserisciCampo("RQ00800100000001",0.0);
		inserisciCampo("RQ00900300000001",0.0);
		inserisciCampo("RQ00900500000001",0.0);
		inserisciCampo("RQ00900600000001",0.0);
		inserisciCampo("RQ01300100000001",0.0);
		inserisciCampo("RQ01300200000001",0.0);
		inserisciCampo("RQ01500700000001",0.0);
		inserisciCampo("RQ01600700000001",0.0);
		inserisciCampo("RQ01700700000001",0.0);
		inserisciCampo("RQ01800100000001",0.0);
		inserisciCampo("RQ01800300000001",0.0);
		inserisciCampo("RQ01900100000001",0.0);
		inserisciCampo("RQ02000200000001",0.0);
		inserisciCampo("RQ02100300000001",0.0);
		inserisciCampo("RQ02100500000001",0.0);
		inserisciCampo("RQ02200300000001",0.0);
		inserisciCampo("RQ02200500000001",0.0);
		inserisciCampo("RQ02300500000001",0.0);
		inserisciCampo("RQ02400100000001",0.0);
		inserisciCampo("RQ02500400000001",0.0);
		inserisciCampo("RQ02500600000001",0.0);
		inserisciCampo("RQ02800200000001",0.0);
		inserisciCampo("RQ02800400000001",0.0);
		inserisciCampo("RQ02800700000001",0.0);
		inserisciCampo("RQ02800900000001",0.0);
		inserisciCampo("RQ02801000000001",0.0);
		inserisciCampo("RQ02900200000001",0.0);
		inserisciCampo("RQ03000200000001",0.0);
		inserisciCampo("RQ03100200000001",0.0);
		inserisciCampo("RQ03200200000001",0.0);
		inserisciCampo("RQ03300200000001",0.0);
		inserisciCampo("RQ03400200000001",0.0);
		inserisciCampo("RQ03500200000001",0.0);
		inserisciCampo("RQ03700200000001",0.0);
		
// elimino al volo le colonne neutralizzate del quadro RQ rigo 38
		doc.dich.eliminaQuadroRigaColonna(quadro, "038", "004");
		doc.dich.eliminaQuadroRigaColonna(quadro, "038", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "038", "009");
		inserisciCampo("RQ03801000000001",0.0);
		inserisciCampo("RQ04200100000001",0.0);
		inserisciCampo("RQ04200200000001",0.0);
		inserisciCampo("RQ04300100000001",0.0);
		inserisciCampo("RQ04300300000001",0.0);
		inserisciCampo("RQ04300500000001",0.0);
		inserisciCampo("RQ04300600000001",0.0);
		inserisciCampo("RQ04300800000001",0.0);
		inserisciCampo("RQ04300900000001",0.0);
		inserisciCampo("RQ04301600000001",0.0);
		inserisciCampo("RQ04301700000001",0.0);
		inserisciCampo("RQ04400300000001",0.0);
		inserisciCampo("RQ04400400000001",0.0);
		inserisciCampo("RQ04400600000001",0.0);
		inserisciCampo("RQ04400700000001",0.0);
		inserisciCampo("RQ04400900000001",0.0);
		inserisciCampo("RQ04401000000001",0.0);
		inserisciCampo("RQ04500200000001",0.0);
		inserisciCampo("RQ04500400000001",0.0);
		inserisciCampo("RQ04500500000001",0.0);
		inserisciCampo("RQ04600300000001",0.0);
		inserisciCampo("RQ04700300000001",0.0);
		inserisciCampo("RQ04800300000001",0.0);
		inserisciCampo("RQ04800400000001",0.0);
		inserisciCampo("RQ04900200000001",0.0);
		inserisciCampo("RQ05000200000001",0.0);
		
		// elimino al volo le colonne neutralizzate del quadro RQ
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "051", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "051", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "051", "011");
		doc.dich.eliminaQuadroRigaColonna(quadro, "051", "013");
		doc.dich.eliminaQuadroRigaColonna(quadro, "051", "014");
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "005");
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "010");
		doc.dich.eliminaQuadroRigaColonna(quadro, "053", "013");
	}
	
	

	protected void liquidaComponente(){

		double calcolato=0;
		double calcolato2=0;
		double calcolato3=0;
		double calcolato4=0;
		double calcolato5=0;
		String codice;
		codice="RQ00300100000001";
		// Row 3 is the sum of rows 1 and 2. Rows 4 to 8 are then chained off it.
		calcolato=D("RQ00100100000001")+D("RQ00200100000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato, Costanti.BLOCCANTE_NO_BP);
		
		codice="RQ00400100000001";
		// Example: a row 3 value of 1000 gives round(190.0) = 190. The declared value is only
		// flagged if it is more than 1 away, so 189 to 191 pass.
		calcolato=Math.round(D("RQ00300100000001")*0.19);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato)>1)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		codice="RQ00500100000001";
		calcolato=L("RQ00400100000001");
		// Row 5 may not exceed the computed row 4.
		if(L(codice)>calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		
		// somma dei righi del quadro RU su tutti i moduli
		calcolato=0;
		// Adds up the listed RU fields across every RU module. Util.formNum(8, indmod) supplies
		// the module suffix that is appended to each code.
		int numMaxModRU=doc.dich.maxModuliDaQuadro("RU");
		for(int indmod=1;indmod<=numMaxModRU;indmod++){
			String mioModello=Util.formNum(8,indmod);
			calcolato += D("RU057001"+mioModello) + D("RU057002"+mioModello) + D("RU057003"+mioModello) +
			D("RU057004"+mioModello) + D("RU057005"+mioModello) +
			D("RU064006"+mioModello) + D("RU111006"+mioModello);
		}
		
		String diagn = "5054";
		// Code 5055 is used instead of 5054 only when ASSISTENZA is on and rc equals CONFERMA.
		if (Costanti.ASSISTENZA && rc == Costanti.CONFERMA)
			diagn = "5055";
		
		// codice is still the row 5 code here, so the RU total is the expected value for row 5. A
		// negative total counts as 0, and any difference in either direction raises a diagnostic.
		if(calcolato<0) calcolato=0;
		if(L(codice) != calcolato) DIA(rc, diagn, codice, S(codice), calcolato);
		
		//-----------------------------------------------------------------
		codice = "RQ00600100000001";
		calcolato=L("RQ00400100000001")-L("RQ00500100000001");
		if (calcolato<0)
			calcolato=0;
		
		if(L(codice)>calcolato) DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
		
		//-----------------------------------------------------------------
		codice = "RQ00700100000001";
		// Row 7 may not exceed whatever row 4 leaves after rows 5 and 6.
		calcolato=L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001");
		if (calcolato<0)
			calcolato=0;
		
		if(L(codice)>calcolato) DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
		
		
		// Picks a second upper bound for row 7 by regime. With neither consolidated nor
		// transparency, it is RN024 minus RN025, floored at 0. With transparency, it is TN009.
		// Otherwise it is GN011 when there is no GC quadro, else GC011.
		if (!Inf.CONSOLIDATO && !Inf.TRASPARENZA) {
			calcolato=L("RN02400100000001")-L("RN02500100000001");
		if (calcolato<0)
			calcolato=0;
		} else if (Inf.TRASPARENZA) {
			calcolato=L("TN00900100000001");
		} else if (!doc.dich.esisteQuadro("GC")) {
			calcolato=L("GN01100100000001");
		} else {
			calcolato=L("GC01100100000001");
		}
		//-----------------------------------------------------------------
		diagn = "5056";
		
		if (Costanti.ASSISTENZA && rc == Costanti.CONFERMA)
			diagn = "5057";

		if(L(codice)>calcolato) DIA(rc, diagn, codice, S(codice), calcolato);
		
		//-----------------------------------------------------------------
		codice = "RQ00800100000001";
		// Example: 190 - 50 - 40 - 30 = 70. A negative result is stored as 0.
		calcolato=L("RQ00400100000001")-L("RQ00500100000001")-L("RQ00600100000001")-L("RQ00700100000001");
		if(calcolato<0) calcolato=0;
		
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		//-----------------------------------------------------------------
		codice = "RQ00900300000001";
		// Row 9 chain: column 3 = column 1 minus column 2, floored at 0; column 4 may not exceed
		// column 3; column 5 = column 3 minus column 4, floored at 0; column 6 is derived from
		// column 5.
		calcolato=L("RQ00900100000001")-L("RQ00900200000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		
		//--------------------------------------------------------------
		codice = "RQ00900400000001"; 
		calcolato=L("RQ00900300000001");
		if(L(codice) > calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
		//--------------------------------------------------------------
		codice = "RQ00900500000001";
		calcolato=L("RQ00900300000001")-L("RQ00900400000001");
		if(calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice,calcolato);
		if(L(codice)!=calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		//--------------------------------------------------------------
		codice = "RQ00900600000001";
		// Example: a column 5 value of 1234 gives round(246.8) = 247.
		calcolato=Math.round(L("RQ00900500000001")*0.2);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, Costanti.BLOCCANTE_NO_BP );
		//--------------------------------------------------------------
		// ammesso il versamento in una o fino a cinque rate
		codice = "RQ00900700000001";
		// Example: with 1000, the accepted amounts are 1000, 500, 333, 250 and 200. Each is
		// allowed a tolerance of 1, so 334 passes and 335 does not.
		calcolato=L("RQ00900600000001");
		calcolato2=Math.round(calcolato/2);
		calcolato3=Math.round(calcolato/3);
		calcolato4=Math.round(calcolato/4);
		calcolato5=Math.round(calcolato/5);
		
		if(Math.abs(L(codice)-calcolato)>1 && Math.abs(L(codice)-calcolato2)>1 && Math.abs(L(codice)-calcolato3)>1 &&
				Math.abs(L(codice)-calcolato4)>1 && Math.abs(L(codice)-calcolato5)>1 )
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),"");
		
		//--------------------------------------------------------------
		// sezione conferimenti SIIQ_SIINQ
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(doc,getNumMaxMod(),10);
		sez.liquida();
		
//		 Sezione Riserve in sospensione di imposta
		sez=new SezioneImposteSostitutiveRiserveSospensione(doc,15,true);
		sez.liquida();
		
		codice = "RQ02000200000001";
		// Example: 5000 gives 800.
		calcolato=Math.round(L("RQ02000100000001")*0.16);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, Costanti.BLOCCANTE_NO_BP);
		
//		 Sezione imposte sostitutive su maggiori valori bilancio
		sez=new SezioneImposteSostMaggioriValoriBilancio(doc,21);
		sez.liquida();
		
		 //Sezione Imposta sostitutiva maggiori valori fiscali
		sez=new SezioneImpostaSostitutivaMaggioriValoriBeni(doc,getNumMaxMod(),25, true);
		sez.liquida();
		
		 //Sezione Imposta sostitutiva riallineamento CIVILE-FISCALE
		sez=new SezioneImpostaSostitutivaRiallineamentiCivileFiscale(doc,29);
		sez.liquida();
		
		//Sezione Imposta sostitutiva da recuperare
		sez=new SezioneImpostaSostitutivaDaRecuperare(doc,33);
		sez.liquida();
		
		//Sezione Imposta sostitutiva rimanenze finali
		sez=new SezioneImpostaSostitutivaRimanenzeFinali(doc,37);
		sez.liquida();
		
		//Sezione riallineamento IAS
		sez=new SezioneRiallineamentoIASIFRS(doc,getNumMaxMod(),38);
		sez.liquida();
		
		
		// Sezione ires addizionale
		sez=new SezioneAddizionaleIres(doc,43,rc);
		sez.liquida();
		// Sezione addizionale idrocarburi
		sez=new SezioneAddizionaleIdrocarburi(doc,44);
		sez.liquida();
		// Rigo 45 tassa etica
		Riga r = new RigaTassaEtica(doc,quadro,45);
		r.liquida();
		sez = new SezioneFondiRischi_RiserveMatematiche(doc,46);
		sez.liquida();
		
//		    Sezione imposta sostitutiva rivalutazione CIVILE-FISCALE da recuperare
		sez=new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(doc,50);
		sez.liquida();
		
		
//		Sezione Imposta fondi comuni di invest.
		sez=new SezioneImpostaFondiComuniInvestimento(doc,getNumMaxMod(),51);
		sez.liquida();
		
//		Imposta riorganizzazione FCI
		sez=new SezioneImpostaRiorganizzazioneFondiComuniInvestimento(doc,getNumMaxMod(),53);
		sez.liquida();
		
	}

	/**
	 * Always binds this liquidator to quadro "RQ". quadroDaLiquidare and rc are passed in by the
	 * caller.
	 */
	public QuadroRQ(ContenutoDocumento doc,String quadroDaLiquidare,int rc){
		super(doc,"RQ",quadroDaLiquidare);
		this.rc=rc;

	}
}
