/*
 * Recomputes and checks the RS energy-upgrade expense rows for every module. For each module it
 * walks five consecutive rows from primaRiga. Columns 004 and 007 are zeroed first, and rows that
 * exist then get their checks: mandatory columns, year limits, the deduction in 004 derived from
 * 003, the cap on 003, the instalment count (005) and number (006), and the instalment amount
 * (007). 004 must be computed before 007, because 007 is 004 divided by 005. Every 007 is summed
 * into one total field just after the block, and dataFine is compared with the last day of the
 * year before the model year.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.Inf;

///////////////////////////////////////////////////////////////////////
//	Quadro:RS
///////////////////////////////////////////////////////////////////////
public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {
	//------------------------------------------------------------------------
	protected void liquidaComponente(){
		String codice;
		String nMod;
		String nCol;
		String nRiga;
		long totale=0,limite_superiore;
    	long anno,comodo=0;
        // Built by putting "20" before Inf.ANNO_CORRENTE, so a value of 14 gives 2014.
        int ANNO_MODELLO = Integer.parseInt("20" + Inf.ANNO_CORRENTE);
        
		nMod="";
		nRiga="";
		nCol="";
		
		// The total sits on the row after the five scanned rows, or four rows after primaRiga when
		// primaRiga is 62; it is written with 0 before the scan.
		codice="RS"+ Util.formNum(3,primaRiga+5)+"007"+"00000001";
		if (primaRiga == 62) codice="RS"+ Util.formNum(3,primaRiga+4)+"007"+"00000001";
		inserisciCampo(codice,totale);
			
		for (int indmod=1;indmod<= getNumMaxMod();indmod++){
			nMod=Util.formNum(8,indmod);
			for (int r=primaRiga;r<=((primaRiga + 4));r++){
				nRiga=Util.formNum(3,r);
				// For model U6114 the fifth row of the block uses the code A65 instead of a
				// number.
				if (d.getInf().getNomeModello().equalsIgnoreCase("U6114") && r == primaRiga + 4) nRiga = "A65";
				// 004 and 007 are written with 0 before the existence check, so rows that are
				// absent end with 0 in both.
				inserisciCampo("RS" +nRiga +"004"+nMod,0.0 );
				inserisciCampo("RS" +nRiga +"007"+nMod,0.0 );
				
				
				if (doc.dich.esisteQuadroRigaModello(quadro,nRiga,nMod) ){
					
					for (int c=1;c<=7;c++){	//colonne da controllare
						nCol=Util.formNum(3,c);
						// Only columns 1, 3, 5 and 6 are required once the row holds any data.
						if (c==1||c==3||c==5||c==6){
							controllaCampoObbligatorioSePresenteDatoNelRigo("RS" +nRiga +nCol,"RS" + nRiga, nMod);
						}
					}
					
					//Controllo anno primo anno di spesa
					codice = "RS" + nRiga + "001" + nMod;
					// The threshold string is "3112" plus the previous year, a day-month-year
					// form, so for a model year of 2014 it is 31 December 2013.
					if (Util.isData1MaggioreData2(S("B63"),"3112" + (ANNO_MODELLO - 1))
						&& L(codice) == 2009){
						DIA(d.getInf().BLOCCANTE_NO_BP,"5895",codice,S(codice),"",d.getInf().getNomeModello(),new String[] { "31/12/2013","2009"},"5894");
					}
					if (Util.isData1minoreUgualeData2(dataFine,"3112" + (ANNO_MODELLO - 1))
						&& L(codice) == ANNO_MODELLO){
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice),"");
					}
					
				
					// Column 002 may be non-zero only when the first year in 001 equals the
					// reference year.
					if (L("RS" + nRiga + "001" + nMod) != d.getInf().getAnnoRiferimento()
						&& L("RS" + nRiga + "002" + nMod) != 0){
						DIA(d.getInf().BLOCCANTE_NO_BP,"5896","RS" + nRiga + "002" + nMod,S("RS" + nRiga + "002" + nMod),"",
							d.getInf().getNomeModello(),new String[] { "2013"},"5897");
					}
                	

					controllaRiqualificazioneEnergeticaDetrazione(nRiga, nMod);
					
                	// The cap on 003 depends on the row's position in the block: 181818 for the
                	// first, 109091 for the second and third, 54545 for the fourth and fifth; r -
                	// primaRiga is always 0 to 4.
                	limite_superiore= new long[]{181818,109091,109091,
                			54545,54545}					
							[r - primaRiga];
					if (L("RS" +nRiga+"003"+nMod) > limite_superiore){
                    			DIA(d.getInf().BLOCCANTE_NO_BP,"1027","RS"+nRiga+"003"+nMod,S("RS"+nRiga+"003"+nMod),limite_superiore);
                    }

				// Anno prima rata
				anno = L("RS" + nRiga + "001" + nMod);
				// controllo num rata anno
				controllaNumeroRataAnno(nRiga, nMod, anno);
				// controllo anno rata
				controllaAnnoRata(nRiga, nMod, anno);
                	
                	// Numero rate (005) non inferiore al numero della rata (006)
                				controllaMaggioreUguale("RS"+nRiga+"005"+nMod, L("RS"+nRiga+"006"+nMod), d.getInf().BLOCCANTE_NO_BP);

				// Controllo importo rata
				controllaImportoRata(nRiga, nMod, anno, comodo);
				// Totale
				totale = totale + L("RS" + nRiga + "007" + nMod);
				}					
            }
		}
		
		
		// The code is rebuilt the same way as before the loop, then the sum of every row's 007 is
		// written, and a CONFERMA message is raised if the field still differs.
		codice="RS"+ Util.formNum(3,primaRiga+5) +"007"+"00000001";
		if (primaRiga == 62) codice="RS"+ Util.formNum(3,primaRiga+4) +"007"+"00000001";
		inserisciCampo(codice,totale);
		if (L(codice) != totale){
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),totale);
		}
	}
	/////////////////////////////////////////////////////////////////////
	//	Calcolo e controllo della detrazione (colonna 004)
	/////////////////////////////////////////////////////////////////////
	protected void controllaRiqualificazioneEnergeticaDetrazione(String riga, String nMod){
		double calcolato=0;

		// The first year is compared with the presentation year: earlier with 002 at zero gives
		// 55%, earlier with 002 set gives 65%, equal gives 65%, and later leaves 0. For example,
		// 003 = 10000 gives 5500 or 6500.
		if(L("RS"+riga+"001"+nMod) < d.getInf().getAnnoPresentazione() && L("RS"+riga+"002"+nMod) == 0 ) {
			calcolato = L("RS"+riga+"003"+nMod) * 0.55;
		} else if(L("RS"+riga+"001"+nMod) < d.getInf().getAnnoPresentazione() && L("RS"+riga+"002"+nMod) != 0) {
			calcolato = L("RS"+riga+"003"+nMod) * 0.65;
		}else if(L("RS"+riga+"001"+nMod) == d.getInf().getAnnoPresentazione()) {
			calcolato = L("RS"+riga+"003"+nMod) * 0.65;
		}
		
		// 10001 × 0.55 = 5500.55 rounds to 5501 before being stored and checked.
		calcolato = Math.round(calcolato);
		inserisciCampo("RS"+riga+"004"+nMod, calcolato);
		controllaUguaglianza("RS"+riga+"004"+nMod, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	/**
	 * The caller always passes 0 in comodo, so a row whose 005 is zero or negative expects 0 in
	 * 007.
	 */
	private void controllaImportoRata(String nRiga, String nMod, long anno,long comodo) {
		
		String codiceCampo = "RS" + nRiga + "007" + nMod;
		inserisciCampo(codiceCampo, 0.0);

		if (L("RS" + nRiga + "005" + nMod) > 0) {
			// This is integer division, so 6505 / 10 gives 650, and a difference of up to 1 from
			// the declared value is allowed.
			comodo=(L("RS" + nRiga + "004" + nMod) / L("RS" + nRiga + "005" + nMod));
		}
		
		inserisciCampo(codiceCampo, comodo);
		if (Math.abs(L(codiceCampo) - comodo) > 1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1019", codiceCampo, S(codiceCampo), comodo);
		}
	}
	private void controllaNumeroRataAnno(String nRiga, String nMod, long anno){
    	// Rows with no data skip every instalment-number check.
    	if (!isPresenteDatoNelRigo("RS" +nRiga, nMod)) return;
    	String codice = "RS" + nRiga+ "006" + nMod;
    	long numRata = L(codice);
    	long n_rata_calcolata;
        int ANNO_MODELLO = Integer.parseInt("20" + Inf.ANNO_CORRENTE);
        int nrata=0;

        
        // This is true when the period ends after 31 December of the year before the model year.
        boolean dataFineMaggioreSoglia = Util.isData1MaggioreData2(dataFine,"3112" + (ANNO_MODELLO - 1));
        if (dataFineMaggioreSoglia && anno == ANNO_MODELLO){
            inserisciCampo(codice,1.0);
            controllaUguaglianza(codice, 1.0, d.getInf().BLOCCANTE_NO_BP);
        }
        
        // A first year of 2009 forces the instalment number to 5.
        if (anno == 2009){
            inserisciCampo(codice,5.0);
            controllaUguaglianza(codice, 5.0, d.getInf().BLOCCANTE_NO_BP);

        }

        // The expected number is the years elapsed, for example 2014 − 2010 = 4.
        n_rata_calcolata = ANNO_MODELLO - anno ;

        // With an earlier end date the value is overwritten with the expected one; with a later
        // end date either the expected value or one more is accepted.
        if (numRata != n_rata_calcolata && !dataFineMaggioreSoglia){
            inserisciCampo(codice,n_rata_calcolata);
            controllaUguaglianza(codice, n_rata_calcolata, d.getInf().BLOCCANTE_NO_BP);

        }else if (numRata != n_rata_calcolata && numRata !=( n_rata_calcolata + 1) && dataFineMaggioreSoglia){

        	long valoriAmmessi[] = new long[] {n_rata_calcolata, n_rata_calcolata + 1};
        	controllaCampoUgualeAUnoDeiValori(codice, valoriAmmessi, d.getInf().BLOCCANTE_NO_BP,d.getInf().getNomeModello());
        }
                              
        
    }
/**
 * For 2008 the count in 005 must be from 3 to 10, for 2009 and 2010 it is forced to 5, any other
 * non-zero year forces 10, and 0 is not checked.
 */
private void controllaAnnoRata(String nRiga, String nMod, long anno){   	
	    String codCampo = "RS" + nRiga + "005" + nMod;
	    if (anno == 2008) {
		    if (L(codCampo) < 3 || L(codCampo) > 10) {
		        DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codCampo,S(codCampo),"");
		    }
	    }else {
	    	if (anno == 2009 || anno == 2010){
	    		inserisciCampo(codCampo,5.0);
	    		controllaUguaglianza(codCampo, 5.0, d.getInf().BLOCCANTE_NO_BP);
	    	}else {
		    	if (anno != 0){
		    		inserisciCampo(codCampo,10.0);
		    		controllaUguaglianza(codCampo, 10.0, d.getInf().BLOCCANTE_NO_BP);
		    	}
	    	}
	    }
    }

//------------------------------------------------------------------------
	public SezioneSpeseRiqualificazioneEnergetica(Trace d,ContenutoDocumento doc, long numMaxMod,int primaRiga,String dataInizio, String dataFine){
		// The section is always bound to quadro RS; the dates arrive as strings and are compared
		// with strings built as "3112" plus a year.
		super(d,doc,"RS",numMaxMod,primaRiga);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}
	
	String dataInizio = "";
	String dataFine = "";
}
