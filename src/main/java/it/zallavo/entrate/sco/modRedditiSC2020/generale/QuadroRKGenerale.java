package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazione generale del quadro RK: controlla i righi da RK002 a RK009 e
 * da RK012 a RK016, liquida le sezioni acconti dei righi 10-11, 17 e 18-19 e
 * imposta i totali RK00100100000001 e RK02000100000001.
 */
public class QuadroRKGenerale extends LiquidazioneGenerale{ 

	@Override
	protected void preliquidaComponente() {
		//PRELIQUIDA
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		String riga,
			modulo,
			codice;
		Sezione sezione;

		long totaleSezI = 0,
				totaleSezIII = 0;

		//Quadro RK - Sezione I: righi da 2 a 9
		
		for (int m=1; m<=getNumMaxMod(); m++){

			// Module numbers are zero-padded to 8 digits and row numbers to 3, so row 5 of module
			// 2 gives field codes such as RK005001 followed by 00000002.
			modulo = Util.formNum(8, m); 
			for(int r=2; r<=9; r++) { 
				riga = Util.formNum(3, r);  
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) { 

					//1. RK{righe}001{modulo}
					codice=quadro+riga+"001"+modulo;
					// A zero or absent column 1 on a row that exists raises diagnostic 1016 with
					// the CONFERMA level.
					if (L(codice)==0) DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", codice, "", "");

					//2. RK{righe}002{modulo}
					codice=quadro+riga+"002"+modulo;
					if (L(codice)==0) DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", codice, "", "");

					// somma della colonna 2 per il totale RK00100100000001
					codice=quadro+Util.formNum(3, r)+"002"+modulo;
					totaleSezI += L(codice);
				}
			} 
		}
		
		//Righi 10-11
		sezione = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE);
		// Rows 10-11 are settled here, between the two section loops; each acconti section gets
		// the declaration's start and end dates.
		sezione.liquida();

		//Quadro RK - Sezione III: righi da 12 a 16

		for (int m=1; m<=getNumMaxMod(); m++){

			modulo = Util.formNum(8, m); 

			for(int r=12; r<=16; r++) { 
				riga = Util.formNum(3, r);  
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) { 

					//1. RK{righe}001{modulo}
					codice=quadro+riga+"001"+modulo;
					if (L(codice)==0) DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", codice, "", "");

					//2. RK{righe}003{modulo}
					codice=quadro+riga+"003"+modulo;
					if (L(codice)==0) DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", codice, "", "");
					//2.a la data non deve precedere DATA_INIZIO, altrimenti DIA 3045
					if (!Util.isData1minoreUgualeData2(((InfRedditi)d.getInf()).DATA_INIZIO, S(codice))) DIA(16, "3045", codice, S(codice), "");

					//3. RK{righe}004{modulo}
					codice=quadro+riga+"004"+modulo;
					if (L(codice)==0) DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", codice, "", "");

					// somma della colonna 4 per il totale RK02000100000001
					codice=quadro+Util.formNum(3, r)+"004"+modulo;
					// Only column 4 feeds the section III total; columns 1 and 3 are only checked.
					totaleSezIII += L(codice);
				}
			} 
		}


		//Rigo 17
		sezione = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE);
		sezione.liquida();

		//Righi 18-19
		sezione = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE, true);
		// Unlike rows 10-11 and 17, this section is built with the extra true flag.
		sezione.liquida();


		// VERIFICA DI RK02100100000001 RISPETTO AL TOTALE DEI CAMPI RV066002 DI TUTTI I MODULI RV
		codice="RK02100100000001";
		long totaleEccedenzeImpArt43=0;
		// The RV module count is read separately, because RK's getNumMaxMod does not bound the RV
		// modules.
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		for (int m=1; m<=numMaxModRV; m++) {
			modulo = Util.formNum(8, m);
			totaleEccedenzeImpArt43 += L("RV066002"+modulo);
		}
		// RK021 col. 1 must be at least the sum of RV066 col. 2 over every RV module; a shortfall
		// gives 5630, which can be a warning when usaWarning is set.
		if (L(codice)<totaleEccedenzeImpArt43) DIA(usaWarning, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5630", codice, "", "");


		//CALCOLATO DA
		String diagn = "1018";
		// With ASSISTENZA set, a computed-field mismatch is reported as 5408 instead of 1018.
		if (((InfRedditi)d.getInf()).ASSISTENZA) diagn = "5408";

		//Impostazione del campo RK00100100000001
		codice="RK00100100000001";
		inserisciCampo(codice, totaleSezI);
		
		if (L(codice) != totaleSezI) DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");

		//Impostazione del campo RK02000100000001
		codice="RK02000100000001";
		inserisciCampo(codice, totaleSezIII);

		controllaUguaglianza(codice, totaleSezIII,((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
	}

	public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare);
		this.usaWarning=usaWarning;
	}
}
