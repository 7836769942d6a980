/*
 * Checks and totals schedule RK. liquidaComponente first zeroes four total fields, then walks rows
 * 2-9 of every module, flagging zero values in columns 1 and 2 with 1016 and summing column 2. It
 * hands rows 10-11, 17 and 18-19 to SezioneAccontiCedutiRicevuti and checks rows 12-16, summing
 * their column 4. It then compares RK021 with RV066 column 2, and writes and checks the RK001 and
 * RK020 totals.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;

public class QuadroRKGenerale extends LiquidazioneGenerale {

	/**
	 * The constructor passes "RK" as the schedule code and keeps usaWarning, which the 5630 check
	 * on RK021 later reads.
	 */
	public QuadroRKGenerale(Trace d,
			 					   ContenutoDocumento doc,
			 					   String quadroDaLiquidare,
			 					   boolean usaWarning)	{
		super(d, doc,"RK",quadroDaLiquidare);
		this.usaWarning=usaWarning;
		
	}
    
	protected void liquidaComponente() {
		long totaleSezI=0;
        String codiceCampo="";
		String modulo="";		
		String riga="";
		// The four totals are first set to zero so that they exist even when no row is present.
		inserisciCampo("RK00100100000001", 0.0);
		inserisciCampo("RK02000100000001", 0.0);
		inserisciCampo("RK02400100000001", 0.0);
		inserisciCampo("RK02700100000001", 0.0);
		// Field codes join the schedule code, a three-digit row, a three-digit column and an
		// eight-digit module; for example row 2, column 2 of module 1 gives the schedule code +
		// "002002" + "00000001".
		for(int m=1; m<=getNumMaxMod();m++){
			modulo=Util.formNum(8,m);
			for(int r=2; r<=9;r++){
				riga=Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
					codiceCampo=quadro+riga+"001"+modulo;
					if(L(codiceCampo)==0){
						DIA(((InfUnico)d.getInf()).CONFERMA, "1016",codiceCampo,"","");				
					}                                        
					codiceCampo=quadro+riga+"002"+modulo;
					if(L(codiceCampo)==0){
						DIA(((InfUnico)d.getInf()).CONFERMA, "1016",codiceCampo,"","");				
					}                                        
                                        // A column 2 value that reads as zero adds nothing to the
                                        // total, but it has already raised 1016 above.
                                        totaleSezI+=L(quadro+Util.formNum(3,r)+"002"+modulo);
				}
			}
		}

		// Rows 10 and 11 are handed over as one range, with the declaration period start and end
		// dates.
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d,doc,"RK",
				getNumMaxMod(),
			                                                          10,11,((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE);
		sezioneAcconti.liquida();
		long totaleSezIII=0; 
		for(int m=1; m<=getNumMaxMod();m++){
			modulo=Util.formNum(8,m);
			// Section III covers rows 12-16. Column 3 is a date that must not be earlier than
			// DATA_INIZIO, and column 4 is added to the section total.
			for(int r=12; r<=16;r++){
				riga=Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
					codiceCampo=quadro+riga+"001"+modulo;
					if(L(codiceCampo)==0){
						DIA(((InfUnico)d.getInf()).CONFERMA, "1016",codiceCampo,"","");
					}
					codiceCampo=quadro+riga+"003"+modulo;
					if(L(codiceCampo)==0){
						DIA(((InfUnico)d.getInf()).CONFERMA, "1016",codiceCampo,"","");
					}
					// codiceCampo still names column 3 here, so S(codiceCampo) reads that column's
					// date.
					if(!Util.isData1minoreUgualeData2(((InfUnico)d.getInf()).DATA_INIZIO,
												 S(codiceCampo))){
						// A severity of 16 is fixed here and does not depend on the usaWarning
						// setting.
						DIA(16, "4525", codiceCampo, S(codiceCampo), "");
					}				

					codiceCampo=quadro+riga+"004"+modulo;
					if(L(codiceCampo)==0){
						DIA(((InfUnico)d.getInf()).CONFERMA, "1016",codiceCampo,"","");				
					}                                        
                                        totaleSezIII+=L(quadro+Util.formNum(3,r)+"004"+modulo);
				}
			}
		}
		// Row 17 is handed over on its own, as a range from 17 to 17.
		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d,doc,"RK",
				getNumMaxMod(),
			                                                                    17,17,((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE);
		sezioneAccontiRicevuti17.liquida();
		
		// Rows 18-19 use the same helper with an extra true argument, unlike the two calls above.
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d,doc,"RK",
				getNumMaxMod(),
			                                                                    18,19,((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE,true);
		sezioneAccontiRicevuti.liquida();
		String codice = "RK02100100000001";
		long totaleEccedenzeImpArt43  = 0;
		// The loop runs over the number of RV modules, not over getNumMaxMod, which belongs to RK.
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		// RK021 must cover the sum of RV066 column 2 across every RV module.
		for(int m=1; m<=numMaxModRV;m++){
			modulo=Util.formNum(8,m);
			totaleEccedenzeImpArt43 += L("RV066002"+modulo);
			
		}
		if(L(codice)<totaleEccedenzeImpArt43){
			DIA(usaWarning,
                            ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5630", codice,"","");
		}


		// Under ASSISTENZA the mismatch diagnostic changes from 1018 to 5408.
		String diagn="1018";
		if(((InfUnico)d.getInf()).ASSISTENZA){
		 	diagn="5408";
		}
		
		codice="RK00100100000001";
		// The field is filled before it is compared, so the comparison reflects any value
		// inserisciCampo keeps.
		inserisciCampo(codice,totaleSezI);
		if(L(codice)!=totaleSezI){
			DIA(((InfUnico)d.getInf())
            	.BLOCCANTE_NO_BP,
                diagn,
                codice,
                "","");
		}
		codice="RK02000100000001";
                // RK020 gets the section III total from rows 12-16 column 4, and the fixed
                // BLOCCANTE_NO_BP check replaces the diagn code used for RK001.
                inserisciCampo(codice,totaleSezIII);
                controllaUguaglianza(codice,
                                     totaleSezIII,
                                     ((InfUnico)d.getInf())
                                         .BLOCCANTE_NO_BP);
		

	}
	

}
