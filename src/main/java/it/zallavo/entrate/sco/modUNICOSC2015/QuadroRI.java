/*
 * Checks and fills the RI fields of each module, for rows 2 and 3 and the lone RI004 and RI005
 * rows. preliquidaComponente computes derived columns and writes or compares them through
 * controllaUguaglianzaEIns; liquidaComponente then applies upper bounds, mandatory-field rules and
 * the RI005 percentage check. Both loops build field codes as "RI" plus row plus three-digit
 * column plus an eight-digit module suffix, such as 00000001 for module 1. They work through
 * inherited working fields (mod, riga, rigaI, codiceCampo, calcolato, A), which are reset by
 * inizializzaVariabili. Superclass logic runs first in both methods, and postliquida runs last.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroRIGenerale;

public class QuadroRI extends QuadroRIGenerale
{
	public QuadroRI(Trace d,
			 ContenutoDocumento doc,
			 String quadroDaLiquidare,
			 boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;

	}

	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
		
		inizializzaVariabili();
		
		for (int m=1; m<=getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			
			/********************************************************************************************************
			 ********** Controlli sezione I, quadro RI
			 ********************************************************************************************************/
														
			for (rigaI=2; rigaI<=3; rigaI++)
			{
				riga = getRiga(rigaI);
			
						/****  Colonna 8: risultato positivo di col.2 + col.3 + col.7 - col.4 - col.5 - col.6 ****/
						codiceCampo = "RI" + riga + "008" + mod;
						// A adds every column, so it is nonzero whenever any of them is filled; it
						// only gates the check, while RISULTATO carries the signs. Example:
						// col2=100 and col4=30 give A=130 and RISULTATO=70, so col8 is expected to
						// be 70. When RISULTATO is exactly zero, neither branch checks col8.
						A = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "007" + mod) +
							D("RI" + riga + "004" + mod) + D("RI" + riga + "005" + mod) + D("RI" + riga + "006" + mod);
						double RISULTATO = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "007" + mod) -
									D("RI" + riga + "004" + mod) - D("RI" + riga + "005" + mod) - D("RI" + riga + "006" + mod); 
	
						if (A > 0 && RISULTATO > 0)
						{
							calcolato = round(RISULTATO);			
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7063", d.getInf().CONFERMA);
						}
						if (A > 0 && RISULTATO < 0)
						{
							calcolato = 0.00d;
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7063", d.getInf().CONFERMA);
						}
						/****  Colonna 9: risultato negativo in valore assoluto ****/
						codiceCampo = "RI" + riga + "009" + mod;
						// These are the same sums as for column 8. Column 9 takes the mirror rule:
						// with col2=30 and col4=100, RISULTATO is -70, so col9 is expected to be
						// 70 and col8 to be 0.
						A = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "007" + mod) +
							D("RI" + riga + "004" + mod) + D("RI" + riga + "005" + mod) + D("RI" + riga + "006" + mod);
						RISULTATO = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "007" + mod) -
									D("RI" + riga + "004" + mod) - D("RI" + riga + "005" + mod) - D("RI" + riga + "006" + mod);
												
						if (A > 0 && RISULTATO < 0)
						{
							calcolato = round(abs(RISULTATO));			
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7064", d.getInf().CONFERMA);
						}
						if (A > 0 && RISULTATO > 0)
						{
							calcolato = 0.00d;
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7064", d.getInf().CONFERMA);
						}																			
						/****  Colonna 11 = 20% della colonna 10 ****/
						codiceCampo = "RI" + riga + "011" + mod;
						// For example, a col10 of 1000 gives an expected col11 of 200.
						calcolato = round(D("RI" + riga + "010" + mod) * 0.2)  ;                                
				        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7066", d.getInf().CONFERMA);
				        /****  Colonna 20 ****/
						codiceCampo = "RI" + riga + "020" + mod;
				        // This result is not floored at zero and uses type "NU", so column 20 can
				        // hold a negative amount. Column 22 and column 21 read that negative value
				        // afterwards.
				        calcolato = round(D("RI" + riga + "011" + mod) + D("RI" + riga + "015" + mod) + 
						                D("RI" + riga + "016" + mod) - D("RI" + riga + "007" + mod) - 
						                min(D("RI" + riga + "011" + mod), D("RI" + riga + "014" + mod))	-				
			                 			D("RI" + riga + "017" + mod) - D("RI" + riga + "018" + mod) - D("RI" + riga + "019" + mod));
				        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7069", d.getInf().CONFERMA);	
						/****  Colonna 22, solo se la colonna 20 e negativa ****/
				        codiceCampo = "RI" + riga + "022" + mod;
						// The test reads column 20 as it stands after the step above. Example:
						// col20=-500 and col21=200 give an expected col22 of 300, floored at 0.
						if (D("RI" + riga + "020" + mod) < 0)
				        {
		 					calcolato = round(sePositivo(abs(D("RI" + riga + "020" + mod)) - D("RI" + riga + "021" + mod)));
				            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7071", d.getInf().CONFERMA);
						}
						/****  Colonna 23 = colonna 14 - colonna 11, se positiva ****/
				        codiceCampo = "RI" + riga + "023" + mod;
				        // When col14 does not exceed col11, column 23 must be zero, and a mismatch
				        // reports code 7005 instead of 7072.
				        if (D("RI" + riga + "014" + mod) - D("RI" + riga + "011" + mod) > 0)
						{
							calcolato = round(D("RI" + riga + "014" + mod) - D("RI" + riga + "011" + mod));
				            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7072", d.getInf().CONFERMA);
						}
				        else
						{
				           calcolato = 0.00d;
				           controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
						}
				        /****  Colonna 26 = colonna 23 + colonna 24 - colonna 25, se positiva ****/
				        codiceCampo = "RI" + riga + "026" + mod;
				        // Example: col23=300, col24=50 and col25=100 give 250; a negative total is
				        // expected as 0.
				        calcolato = round(sePositivo(D("RI" + riga + "023" + mod) + D("RI" + riga + "024" + mod) - 
				                                      D("RI" + riga + "025" + mod)));
				        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7075", d.getInf().CONFERMA);
			}   //Fine for
				    
			
		    /****  RI004 col.3 = 20% di RI004 col.1 ****/
			codiceCampo = "RI004003" + mod;
			// This check runs once per module, outside the row loop.
			calcolato = round(D("RI004001" + mod) * 0.2 );
	      	controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7076", d.getInf().CONFERMA);  
		}	//Fine for
	}		//Fine procedura	    

	
	
	protected void liquidaComponente()
	{
		/********************************************************************************************************
		 ********** Controlli sezione I, quadro RI
		 ********************************************************************************************************/
		
		super.liquidaComponente();

		inizializzaVariabili();
		
		for (int m=1; m<=getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			    
			/****  Periodo d'imposta ****/	
			codiceCampo = "RI001001" + mod;
			// The date literal is the upper limit for the period field; controllaMinoreUguale
			// compares it as type "DT".
			calcolatoStr = "31122014";
			controllaMinoreUguale(false, codiceCampo, "DT", calcolatoStr, "7062", d.getInf().BLOCCANTE_NO_BP);
			
			/**** Periodo d'imposta obbligatorio se compilati i righi RI002-RI003 ****/
			codiceCampo = "RI001001" + mod;
			// The period date becomes mandatory when any field of rows 2 to 3 is present. It is
			// expressed as a "different from zero" check.
			if (esisteUnCampoTraRighe(2, 3,  "RI"))
			{
				calcolato = 0.00d;
				controllaCampoDiversoDa(false, codiceCampo, "DT", calcolato, "7002", d.getInf().CONFERMA);
			}
			
			for (rigaI=2; rigaI<=3; rigaI++)
			{
				riga = getRiga(rigaI);

				/**** Colonna 1 obbligatoria se il rigo e compilato ****/
			    codiceCampo ="RI" + riga + "001" + mod;
				// Column 1 of a row is required only when that row holds some data in this module.
				if (isPresenteDatoNelRigo("RI" + riga, mod))
				{
					calcolato = 0.00d;
				    controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().CONFERMA);
				}
				codiceCampo = "RI" + riga + "010" + mod;
				// Column 10 is bounded by the positive part of col8 minus col9; for example,
				// col8=500 and col9=200 allow at most 300.
				calcolato = round(sePositivo(D("RI" + riga + "008" + mod) - 	D("RI" + riga + "009" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7065", d.getInf().CONFERMA);
				codiceCampo = "RI" + riga + "017" + mod;
			    // When col11 minus col7 minus col14 is not positive, column 17 must equal zero and
			    // any other value reports 7005.
			    if (D("RI" + riga + "011" + mod) - D("RI" + riga + "007" + mod) - D("RI" + riga + "014" + mod) > 0)
				{
					calcolato = round(D("RI" + riga + "011" + mod) - D("RI" + riga + "007" + mod) -
						        D("RI" + riga + "014" +mod));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7067", d.getInf().CONFERMA);
				}
			    else
				{
				     calcolato = 0.00d;
				     controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
				}

				/****  Colonna 19 ****/
			    codiceCampo = "RI" + riga + "019" + mod;
				// This is the column 20 formula without the col19 term, floored at zero, and used
				// here as the upper limit for column 19.
				calcolato = round(sePositivo(D("RI" + riga + "011" + mod) +
									D("RI" + riga + "015" + mod) +
							        	    D("RI" + riga + "016" + mod) - D("RI" + riga + "007" + mod)
					            - min(D("RI" + riga + "011" + mod), D("RI" + riga + "014" + mod))
			                         		- D("RI" + riga + "017" + mod) - D("RI" + riga + "018" + mod)));
		        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7068", d.getInf().CONFERMA);

				/****  Colonna 21, solo se la colonna 20 e negativa ****/
			    codiceCampo = "RI" + riga + "021" + mod;
			    if (D("RI" + riga + "020" + mod) < 0)
			    {
					calcolato = round(abs(D("RI" + riga + "020" + mod)));
		            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7070", d.getInf().CONFERMA);
				}
			    /****  Colonna 24 = 11,5% di (colonna 9 - colonna 8), se positiva ****/
			    codiceCampo = "RI" + riga + "024" +mod;
			    // Example: col9=1000 and col8=200 give 800 times 0.115, so col24 must equal 92.
			    // When col8 is at least col9, col24 must be 0.
			    calcolato = round(sePositivo(D("RI" + riga + "009" + mod) - D("RI" + riga + "008" + mod)) * 0.115);
			    controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7073", d.getInf().CONFERMA);	
			    /****  Colonna 25 <= colonna 23 + colonna 24 ****/
			    codiceCampo = "RI" + riga + "025" + mod;
		        // The limit uses columns 23 and 24 as they stand after the preliquida step and the
		        // column 24 check above.
		        calcolato = round(D("RI" + riga + "023" + mod) + D("RI" + riga + "024" + mod));
		        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7074", d.getInf().CONFERMA);
		   }  
			/****  RI005 col.3 pari al 12,5%, 20% o 26% di RI005 col.1 ****/
			codiceCampo = "RI005003" + mod;
			// Column 3 is compared with the three candidate amounts; for col1=1000 they are 125,
			// 200 and 260.
			controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7077", d.getInf().CONFERMA,
					new double[]{D("RI005001" + mod) * 0.125,
					D("RI005001" + mod) * 0.2,
					D("RI005001" + mod) * 0.26});
		}
		// postliquida runs once, after the loop over every module has finished.
		super.postliquida();
	}




}
