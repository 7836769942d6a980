/*
 * Liquidates the RS quadro by running a fixed sequence of section liquidators and inline checks
 * over the document's fields. Every field key is a row code, a three-digit column and an
 * eight-digit module suffix. preliquidaComponente zeroes four first-module totals.
 * liquidaComponente then recomputes three of them: it writes each sum with inserisciCampo, reads
 * it back and raises message 1018 on any difference. isSoggettoOperativo reads RS048 and RS055 and
 * is called at the start, so its flag reaches SezioneControlloPerditeRS6RS13 before any other
 * section runs.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.SezioneComuneAquila;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2013.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2013.SezioneSpeseRiqualificazioneEnergetica;

public class QuadroRS extends Quadro {

	/**
	 * Received at construction and passed unchanged as the last argument to IncentiviFiscali; it
	 * is not read anywhere else here.
	 */
	int rcAppo;

	@Override
	protected void liquidaComponente() {

		String colonna, nMod;
		// Suffix for the first module, so "RS032001" + mod1 gives "RS03200100000001", the same key
		// that preliquidaComponente zeroes.
		String mod1 = "00000001";
		long comodo = 0;
		
		Sezione sez, sezRS6RS13;
		
		sezRS6RS13 = new SezioneControlloPerditeRS6RS13 (d, doc, "RS", isSoggettoOperativo());
		sezRS6RS13.liquida();
		
		// The amount handed to IncentiviFiscali is the sum of first-module column 001 of RC006,
		// RD013, RF039 and RG022. For example, 100 + 0 + 250 + 0 gives 350.
		IncentiviFiscali in = new IncentiviFiscali(d, doc, getQuadro(), 11, 
				L(new StringBuilder().append("RC006001").append(mod1).toString()) + 
				L(new StringBuilder().append("RD013001").append(mod1).toString()) +
				L(new StringBuilder().append("RF039001").append(mod1).toString()) +
				L(new StringBuilder().append("RG022001").append(mod1).toString()), rcAppo);
		in.liquida();
		
		SezioneConsorzi sc = new SezioneConsorzi (d, doc, getNumMaxMod(), 13);
		sc.liquida();		
		
		SezioneAmmortamentoTerreni sat = new SezioneAmmortamentoTerreni (d, doc, 14);
		sat.liquida();
		
		// sezione VI  
	    colonna = new StringBuilder().append("RS016002").append(mod1).toString();
	    long calcolato = L(new StringBuilder().append("RS016001").append(mod1).toString()); 
	    // The check fires only when the computed column 001 is positive and column 002 exceeds it.
	    // With 001 = 500 and 002 = 600 it raises message 1415. With 001 = 0 it never fires,
	    // whatever 002 holds.
	    if (calcolato > 0&&L(colonna)>calcolato) {
	        DIA (((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1415", colonna, S(colonna), calcolato);
	    }
		
		ProspettoPlusvalenzeSopravvenienze pps = new ProspettoPlusvalenzeSopravvenienze(d, doc, getQuadro(), getNumMaxMod(), 17);
		pps.liquida();
		
		// RS032 receives the sum of RS027 through RS031 in the first module and is then read back.
		// A stored value that differs from the sum raises 1018, reporting both the stored and the
		// computed value.
		comodo = L(new StringBuilder().append("RS027001").append(mod1).toString()) + 
		       L(new StringBuilder().append("RS028001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS029001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS030001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS031001").append(mod1).toString());
		inserisciCampo(new StringBuilder().append("RS032001").append(mod1).toString(), comodo);
		if (L(new StringBuilder().append("RS032001").append(mod1).toString()) != comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", new StringBuilder().append("RS032001").append(mod1).toString(), 
					S(new StringBuilder().append("RS032001").append(mod1).toString()), comodo);
		}
		
		// The same write-then-verify pattern applies here: RS043 receives the sum of the ten rows
		// RS033 through RS042.
		comodo = L(new StringBuilder().append("RS033001").append(mod1).toString()) + 
		       L(new StringBuilder().append("RS034001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS035001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS036001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS037001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS038001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS039001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS040001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS041001").append(mod1).toString()) +
		       L(new StringBuilder().append("RS042001").append(mod1).toString());
		inserisciCampo(new StringBuilder().append("RS043001").append(mod1).toString(), comodo);
		if (L(new StringBuilder().append("RS043001").append(mod1).toString()) != comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", new StringBuilder().append("RS043001").append(mod1).toString(), 
					S(new StringBuilder().append("RS043001").append(mod1).toString()), comodo);
		}		
		
        // Each module from 1 to getNumMaxMod() is processed separately. nMod is the module suffix
        // that Util.formNum builds from the index.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
        nMod = Util.formNum(8, indmod);
        // RS047 is cleared for this module before the checks, so an old value cannot survive if
        // the recalculation below does not store.
        inserisciCampo(new StringBuilder().append("RS047001").append(nMod).toString(), 0.0);
		// RS045 and RS046 are each compared with RS044 independently, so both can raise 1027 for
		// the same module. Each message carries RS044 as the reference value.
		if (L(new StringBuilder().append("RS045001").append(nMod).toString()) > 
		L(new StringBuilder().append("RS044001").append(nMod).toString())) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1027", new StringBuilder().append("RS045001").append(nMod).toString(), 
					S(new StringBuilder().append("RS045001").append(nMod).toString()), L(new StringBuilder().append("RS044001").append(nMod).toString()));    
        }
        
		if (L(new StringBuilder().append("RS046001").append(nMod).toString()) > 
		L(new StringBuilder().append("RS044001").append(nMod).toString())) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1027", new StringBuilder().append("RS046001").append(nMod).toString(), 
					S(new StringBuilder().append("RS046001").append(nMod).toString()), L(new StringBuilder().append("RS044001").append(nMod).toString()));    
        }
		
		// The value is floored at zero. For example, 1000 − 300 − 200 gives 500, while 1000 − 800
		// − 400 would give −200 and is stored as 0.
		comodo = Math.max(0, L(new StringBuilder().append("RS044001").append(nMod).toString()) - 
		       L(new StringBuilder().append("RS045001").append(nMod).toString()) -
		       L(new StringBuilder().append("RS046001").append(nMod).toString()));
		
		inserisciCampo(new StringBuilder().append("RS047001").append(nMod).toString(), comodo);
		if (L(new StringBuilder().append("RS047001").append(nMod).toString()) != comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", new StringBuilder().append("RS047001").append(nMod).toString(), 
					S(new StringBuilder().append("RS047001").append(nMod).toString()), comodo);
		}		
             
        }
        
        // The flag becomes true only when quadro RF or RG exists and B65 lies between 30 and 43
        // inclusive. It is passed on to SezioneOperativita.
        boolean obbligo_operativita=false;
        if((doc.esisteQuadro("RF")||doc.esisteQuadro("RG"))){
        	if (I("B65")>=30&&I("B65")<=43)
        		obbligo_operativita=true;	
        }
        
		sez = new SezioneOperativita (d, doc, quadro, 48, obbligo_operativita, false);
		sez.liquida();
		
		sez = new SezioneCFC (d, doc, getNumMaxMod(), 58, 60);
		sez.liquida();
		
		// This check applies only when row RS061 exists in module 1. Util.formNum(3, i+1) builds
		// columns 001 to 004, and each one that is absent raises 1016 with empty values.
		if (doc.dich.esisteQuadroRigaModello("RS", "061", mod1)) {
			// colonne da 001 a 004 obbligatorie
			for (int i = 0; i < 4; i++) {
				if (!doc.dich.esisteCampo(new StringBuilder().append("RS061").append(Util.formNum(3, i+1)).append(mod1).toString())) {
					DIA (((InfUnico) d.getInf()).CONFERMA, "1016", new StringBuilder().append("RS061").append(Util.formNum(3, i+1)).append(mod1).toString(), "", "");
				}	
			}
		}
		
		///// SEZIONE SPESE PER RIQUALIFICAZIONE ENERGETICA
	    SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = 
	      new SezioneSpeseRiqualificazioneEnergetica (d, doc, getNumMaxMod(), 62, S("B62"), S("B63"));
	    sezioneSpeseRiqEnerg.liquida();
		
		//SEZIONE CREDITO ABRUZZO
		SezioneCreditoAbruzzo sca=new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 67);
		sca.liquida();
		
		SezionePerditeSncSas spss = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 70);
		spss.liquida();
		
		sez = new SezioneCanoneRAI (d, doc, getNumMaxMod(), 81, 82, "B69");
		sez.liquida();
		
		RigaAdeguamentoStudi ds = new RigaAdeguamentoStudi (d, doc, getQuadro(), 83);
		ds.liquida();
		
		sez = new SezioneDeduzioneACE (d, doc, getQuadro(), getNumMaxMod(), 84, 85);
		sez.liquida();
		
		sez = new SezioneComuneAquila(d, doc, getQuadro(), getNumMaxMod(), 86, 87);
		sez.liquida();		
	}
	
	/**
	 * The quadro code is fixed to "RS", while quadroDaLiquidare is passed through to Quadro
	 * unchanged.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcAppo) {
		super(d, doc, "RS", quadroDaLiquidare);	
		this.rcAppo = rcAppo;
	}

	@Override
	protected void preliquidaComponente(){
    	inserisciCampo("RS03200100000001", 0.0);
    	inserisciCampo("RS04300100000001", 0.0);
    	inserisciCampo("RS04700100000001", 0.0);
    	inserisciCampo("RS05700100000001", 0.0);

	}
	
	/**
	 * The method reads first-module RS048 columns 0, 1, 2, 3, 4 and 7, together with RS055 columns
	 * 2 and 3. Column 3 equal to 1 disables the whole last group of conditions. For example, take
	 * c.1 = 0, c.4 = 0 and RS055 c.3 = 500 ≥ c.2 = 400: the result is true when c.3 ≠ 1. With c.3
	 * = 1 the same values give false.
	 */
	public boolean isSoggettoOperativo() {
		int esclusione = I("RS04800100000001");
		int disapplicazione = I("RS04800200000001");
		int interpelloReddito = I("RS04800400000001");
		// Example: disapplicazione = 8 makes this true, while 5 or 10 make it false.
		boolean condizioneDisappl = 
				disapplicazione == 2 ||
				disapplicazione == 3 ||
				(disapplicazione >= 7 &&
				disapplicazione <= 9) ||
				(disapplicazione == 99);
		boolean isOperativo = 
				(esclusione != 0) ||					// RS048 c.1 != 0 
				(interpelloReddito == 3) || 			// RS048 c.4 == 3
				(interpelloReddito == 2 && condizioneDisappl) ||	// (RS048 c.4 == 2 && RS048 c.2 IN(2,3,7,8,9,99))
				(I("RS04800300000001") != 1 &&			// RS048 c.3 != 1
				((I("RS04800000000001") != 0) || 		// ...RS048 c.0 != 0
				condizioneDisappl || 					// ...RS048 c.2 IN(2,3,7,8,9,99)
				(interpelloReddito == 1) ||				// ...RS048 c.4 == 1
				(I("RS04800700000001") == 1) ||			// ...RS048 c.7 == 1
				((L("RS05500300000001") >= L("RS05500200000001")) &&	// ...( RS055 c.3 >= RS055 c.2 &&
				(interpelloReddito == 0 || interpelloReddito == 2)))	// ...(RS048 c.4 == 0) || (RS048 c.4 == 2) ))
				);
		
		// A true result here is what SezioneControlloPerditeRS6RS13 receives at the start of
		// liquidaComponente.
		return isOperativo;
	}

}
