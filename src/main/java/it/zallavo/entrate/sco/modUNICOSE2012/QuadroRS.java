/*
 * Liquidates quadro RS as a fixed sequence of numbered steps. Most steps delegate to Sezione or
 * incentive classes, each given the RS row it starts from: 13, 14, 17, 48, 58 and 60, 62, 67, 70,
 * 80, 84, 85 and 87. The remaining steps check RS016 and recompute the totals RS032, RS043 and
 * RS047 directly. Incentive rows 13, 84 and 85 receive sums of columns 1, 2 and 3 of rows RC006,
 * RD013, RF039 and RG022, together with rcAppo. preliquidaComponente zeroes the computed totals
 * first.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.IncentivoFiscale;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2012.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2012.SezioneSpeseMotoriVariatoriVelocita;
import it.zallavo.entrate.sco.modUNICO2012.SezioneSpeseRiqualificazioneEnergetica;

public class QuadroRS extends Quadro {

	/**
	 * Used only to pass on to the three incentive liquidations.
	 */
	int rcAppo;
	
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcAppo){
		super(d, doc, "RS", quadroDaLiquidare);
		this.rcAppo=rcAppo;
	}
	
	protected void liquidaComponente() {
		Sezione sez;
		IncentivoFiscale IF;
        int indmod=0;
		String nMod="";
		String indcod, indcod_mod1="00000001";
		long comodo=0;

		// 1 controllo perdite RS006-RS012
		Sezione sezRS6RS12 = new SezioneControlloPerditeRS6RS12(d, doc,"RS",isSoggettoOperativo());
		// isSoggettoOperativo is evaluated here, before the operativity section at row 48 is
		// liquidated.
		sezRS6RS12.liquida();

		// 2 incentivi fiscali 
		IF = new IncentivoFiscale(d, doc,getQuadro(),13,L("RC006001"+indcod_mod1)+L("RD013001"+indcod_mod1)+L("RF039001"+indcod_mod1)+L("RG022001"+indcod_mod1),rcAppo);
		// Row 13 receives the sum of column 1 of RC006, RD013, RF039 and RG022.
		IF.liquida();
		
		// 3 ammortamento terreni
		sez = new SezioneAmmortamentoTerreni(d, doc,14); sez.liquida();

		// 4 controllo RS016: colonna 2 non superiore alla colonna 1
		indcod = "RS016002"+indcod_mod1;
		comodo = L("RS016001"+indcod_mod1);
		// Column 2 is checked only when column 1 is positive. With column 1 zero or negative, any
		// column 2 passes.
		if (comodo > 0 && L(indcod) > comodo) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1415",indcod,S(indcod),comodo);
		}
		
		// 5 prospetto plusvalenze e sopravvenienze
		new ProspettoPlusvalenzeSopravvenienze(d, doc,getQuadro(),getNumMaxMod(),17).liquida();
		// 5c RS032.001: controllo totale
		comodo = L("RS027001"+indcod_mod1)+L("RS028001"+indcod_mod1)+L("RS029001"+indcod_mod1)+L("RS030001"+indcod_mod1)+L("RS031001"+indcod_mod1);
		// RS032 totals rows RS027 to RS031, and RS043 below totals rows RS033 to RS042, both for
		// column 1 of module 1 only.
		inserisciCampo("RS032"+"001"+indcod_mod1,comodo);
		if (L("RS032"+"001"+indcod_mod1)!=comodo) {
			DIA(d.getInf().CONFERMA,"1018","RS032"+"001"+indcod_mod1,S("RS032"+"001"+indcod_mod1),comodo);
		}

		// 5e RS043.001: controllo totale complessivo
		comodo = L("RS033001"+indcod_mod1)+L("RS034001"+indcod_mod1)+L("RS035001"+indcod_mod1)+L("RS036001"+indcod_mod1)+L("RS037001"+indcod_mod1)+L("RS038001"+indcod_mod1)+L("RS039001"+indcod_mod1)+L("RS040001"+indcod_mod1)+L("RS041001"+indcod_mod1)+L("RS042001"+indcod_mod1);
		inserisciCampo("RS043"+"001"+indcod_mod1,comodo);
		if (L("RS043"+"001"+indcod_mod1)!=comodo) {
			DIA(d.getInf().CONFERMA,"1018","RS043"+"001"+indcod_mod1,S("RS043"+"001"+indcod_mod1),comodo);
		}

		// 5f sezione operatività, obbligatoria con quadro RF o RG e B65 tra 30 e 43
		boolean obbligo_operativita = false;
		// Operativity is compulsory only with quadro RF or RG and B65 from 30 to 43 inclusive. For
		// example, 30 and 43 qualify, while 29 and 44 do not.
		if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && (I("B65")>29) && (I("B65")<44)) obbligo_operativita = true;
		sez = new SezioneOperativita(d, doc,quadro,48,obbligo_operativita,false);
		sez.liquida();
		// RS047 = max(0, RS044 - RS045 - RS046) per ciascun modulo
		for (indmod=1; indmod<=getNumMaxMod(); indmod++) {
			// Unlike the totals above, RS047 is computed for every module from 1 to getNumMaxMod.
			// For example, RS044 100, RS045 30 and RS046 90 raise no 1027 and give max(0, -20) =
			// 0.
			nMod = Util.formNum(8,indmod);
			inserisciCampo("RS047"+"001"+nMod,0.0);
			if (L("RS045"+"001"+nMod) > L("RS044"+"001"+nMod)) DIA(d.getInf().CONFERMA,"1027","RS044"+"001"+nMod,S("RS045"+"001"+nMod),L("RS044"+"001"+nMod));
			if (L("RS046"+"001"+nMod) > L("RS044"+"001"+nMod)) DIA(d.getInf().CONFERMA,"1027","RS046"+"001"+nMod,S("RS046"+"001"+nMod),L("RS044"+"001"+nMod));
			comodo = Math.max(0,L("RS044"+"001"+nMod)-L("RS045"+"001"+nMod)-L("RS046"+"001"+nMod));
			inserisciCampo("RS047"+"001"+nMod,comodo);
			if (L("RS047"+"001"+nMod)!=comodo) {
				DIA(d.getInf().CONFERMA,"1018","RS047"+"001"+nMod,S("RS047"+"001"+nMod),comodo);
			}			
		}

		// 6 sezione CFC e presenza dei campi di RS061
		sez = new SezioneCFC(d, doc,getNumMaxMod(),58,60); sez.liquida();
		// When row RS061 exists in module 1, each of its four columns must be present, and each
		// missing column raises one 1016.
		if (doc.dich.esisteQuadroRigaModello("RS","061",indcod_mod1)) {
			if (!doc.dich.esisteCampo("RS061001"+indcod_mod1)) DIA(d.getInf().CONFERMA,"1016","RS061001"+indcod_mod1,"","");
			if (!doc.dich.esisteCampo("RS061002"+indcod_mod1)) DIA(d.getInf().CONFERMA,"1016","RS061002"+indcod_mod1,"","");
			if (!doc.dich.esisteCampo("RS061003"+indcod_mod1)) DIA(d.getInf().CONFERMA,"1016","RS061003"+indcod_mod1,"","");
			if (!doc.dich.esisteCampo("RS061004"+indcod_mod1)) DIA(d.getInf().CONFERMA,"1016","RS061004"+indcod_mod1,"","");
		}

		// 7 spese di riqualificazione energetica
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc,getNumMaxMod(),62,S("B63"));
		sezioneSpeseRiqEnerg.liquida();

		// 8 spese per motori e variatori di velocità
		SezioneSpeseMotoriVariatoriVelocita sezioneSpeseMotVarVel = new SezioneSpeseMotoriVariatoriVelocita(d, doc,getNumMaxMod(),67);
		sezioneSpeseMotVarVel.liquida();

		// 9 perdite snc/sas
		new SezionePerditeSncSas(d, doc,getQuadro(),getNumMaxMod(),70).liquida();

		// 10 credito Abruzzo
		new SezioneCreditoAbruzzo(d, doc,getQuadro(),getNumMaxMod(),80).liquida();

		// 11 incentivi fiscali riga 84
		long somma = L("RC006002"+indcod_mod1)+L("RD013002"+indcod_mod1)+L("RF039002"+indcod_mod1)+L("RG022002"+indcod_mod1);
		// Row 84 sums column 2 and row 85 sums column 3 of the same four rows used for row 13.
		new IncentiviFiscali(d, doc,getQuadro(),84,somma,rcAppo).liquida();

		// 12 incentivi fiscali riga 85
		somma = L("RC006003"+indcod_mod1)+L("RD013003"+indcod_mod1)+L("RF039003"+indcod_mod1)+L("RG022003"+indcod_mod1);
		new IncentiviFiscali(d, doc,getQuadro(),85,somma,rcAppo).liquida();

		// 13 consorzi
		new it.zallavo.entrate.sco.modUNICOSC2012.SezioneConsorzi(d, doc,getNumMaxMod(),87).liquida();
	}

	/**
	 * Zeroes module-1 totals RS032, RS043, RS047 and RS057 before liquidaComponente runs.
	 */
	protected void preliquidaComponente(){
		inserisciCampo("RS03200100000001",0.0);
		inserisciCampo("RS04300100000001",0.0);
		inserisciCampo("RS04700100000001",0.0);
		inserisciCampo("RS05700100000001",0.0);
	}
	
	// operativo per causa di esclusione, interpello, casi particolari o ricavi RS055 col.3 non inferiori a col.2
	public boolean isSoggettoOperativo() {
		// Only the listed exclusion codes make the subject operative. For example, esclusione 3
		// with RS048 columns 2 and 5 at 0 and RS055 columns 3 and 2 at 400 and 500 gives false. A
		// column 2 value other than 0 or 1 disables the RS055 comparison.
		int esclusione = I("RS04800100000001");
		int interpelloReddito = I("RS04800200000001");
		int casiParticolari = I("RS04800500000001");
		return (esclusione==2 || esclusione==6 || esclusione==7 || esclusione==8 || esclusione==9 || esclusione==11 || esclusione==20 || esclusione==30 || esclusione==70 || esclusione==99) || (interpelloReddito==1) || (casiParticolari==1) || (interpelloReddito==0 && L("RS05500300000001")>=L("RS05500200000001"));
	}
	

}
