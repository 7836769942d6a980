package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.BaseTelem;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.common.v1.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.MainGen;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Riga;
import it.zallavo.entrate.sfe.mod7302014.RecordM;

/**
 * Checks on the 730 return. Each check method threads rc through every diagnostic call, so each
 * call receives the code built up so far and the method returns the result.
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza
{
	/**
	 * Filled on first use in liquidaRecordM and left null when getTipoFornitore() is 1, so every
	 * use must test for null first.
	 */
	UtilizzaRisorsa tabellaSostituti = null;

	/**
	 * "001" selects line 145 with tables XR and XE; any other value selects line 146 with YR and
	 * YE. Only rows 001 to 099 of module 1 of the credit tables are read, while the PL side is
	 * summed over every PL module.
	 */
	private int liquidaPL_Crediti_Esteri_Totale(String colonna)
	{
		int numMaxMod=0;  
		int rc=0;
		String riga1;
		int indrigaTab1;
		String rigoDic, quadroCrediti, SecondaTabCrediti;
		String mod1, modello;

// Mod. n. 1
		mod1 = mod(1);
		

		if (colonna.equals("001"))
		{
			rigoDic        = "145";
			quadroCrediti  = "XR";
			SecondaTabCrediti = "XE";
		}
		else
		{
			rigoDic       = "146";
			quadroCrediti = "YR";
			SecondaTabCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");

		riga1 = "";
		String riga2;
		int indrigaTab2;
		float Totalone, dichiarato; 

		String DGN;
		
		// Prendiamo le righe del 1° quadro crediti esteri e verifichiamo se nel 2° esistono importi 
		// che derivavano da altri modelli, non ancora indicati nel 1° 
		for (indrigaTab1=1; indrigaTab1<=99; indrigaTab1++)
		{
			// Si prendono tutte le righe
			riga1 = Util.formNum(3, indrigaTab1);
			
			// A row whose code in column 001 is zero is treated as empty and skipped, so it yields
			// no total and no diagnostic.
			if (F(quadroCrediti + riga1 + "001" + mod1) != 0.0f)
			{
				// Il totale è costituito dal 1° quadro crediti.
				Totalone = F(quadroCrediti + riga1 + "006" + mod1) - F(quadroCrediti + riga1 + "004" + mod1);
				
				// The floor is applied before the second table is added, so a negative first-table
				// difference cannot offset it. For example, 006 = 100 and 004 = 150 give 0, and
				// adding an XE 004 of 40 gives 40, not -10.
				if (Totalone < 0.0f)
				{
					Totalone = 0.0f;
				}
				
				// Si aggiungono gli importi del 2° quadro con lo stesso codice
				for (indrigaTab2=1; indrigaTab2<=99; indrigaTab2++)
				{
					riga2 = Util.formNum(3, indrigaTab2);
					// Codes are matched by exact float equality, which holds because they are
					// whole numbers. Every second-table row with the same code adds its column
					// 004.
					if (F(quadroCrediti + riga1   + "001" + mod1) ==	
						F(SecondaTabCrediti + riga2  + "001" + mod1))
					{
						Totalone += F(SecondaTabCrediti + riga2 + "004" + mod1);
					}
				}

				dichiarato = 0.0f;		
				for (int indmod=1; indmod<=numMaxMod; indmod++)
				{
					// Module numbers are eight-digit suffixes of the key: 1 becomes 00000001.
					modello = Util.formNum(8, indmod);
					if (F(quadroCrediti + riga1 + "001" + mod1) != 0.0f)
					{
				   
						if (F(quadroCrediti + riga1 + "001" + mod1)==F("PL" + rigoDic + "001" + modello)) 
						{
								dichiarato =dichiarato+ F("PL" + rigoDic + "004" + modello)+F("PL" + rigoDic + "006" + modello);			
						}
					}			
				}
				
				// Scegliamo il Diagnostico
				DGN = "";
				// Maps the credit code to its diagnostic. Any code not listed here falls through
				// to 2033.
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2006.0f) {
					DGN = "2027";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2001.0f) {
					DGN = "2028";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2002.0f) {
					DGN = "2029";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2003.0f) {
					DGN = "2030";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2004.0f) {
					DGN = "2031";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2005.0f) {
					DGN = "2032";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2007.0f) {
					DGN = "2034";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2008.0f) {
					DGN = "2035";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2009.0f) {
					DGN = "2618";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2010.0f) {
					DGN = "2619";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2011.0f) {
					DGN = "2620";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2012.0f) {
					DGN = "2642";
				}
				else if (F(quadroCrediti + riga1 + "001" + mod1) == 2013.0f) {
					DGN = "2643";
				}
				else DGN = "2033";

				// Differences of up to 3 in either direction are tolerated. A total of 100 against
				// 103 passes; 100 against 103.5 is reported.
				if (Math.abs(Totalone-dichiarato)>3.0f)
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante, DGN,"PL" + rigoDic + "001",dichiarato,Totalone);
			
			}			
		}
		return(rc);
	}

	private int liquidaPLEsclusione()
	{
		int   rc= 0;
		// The size of 140 makes indexes 79 to 86 and 134 to 139 valid. The range string passed
		// below names the same indexes, so adding a flag means changing both.
		int[] flagEsclusione = new int[140];  // ("79-86,134-139,"			
		// Dichiarante
		flagEsclusione[79] =(int)varGlob.ricavaImporto("RecBDic");
		flagEsclusione[80] =(int) varGlob.ricavaImporto("RecBSost");
		flagEsclusione[81] =(int)  varGlob.ricavaImporto("RecBTutore");
		flagEsclusione[82] =(int)  varGlob.ricavaImporto("AD");		
		flagEsclusione[83] =(int)  varGlob.ricavaImporto("BD");
		flagEsclusione[84] =(int)  varGlob.ricavaImporto("CD");
		flagEsclusione[85] =(int)  varGlob.ricavaImporto("DD");
		flagEsclusione[86] =(int)  varGlob.ricavaImporto("FD");
		// Coniuge		
		flagEsclusione[134] =(int)varGlob.ricavaImporto("RecBCon");
		flagEsclusione[135] =(int)varGlob.ricavaImporto("AC");			
		flagEsclusione[136] =(int)varGlob.ricavaImporto("BC");
		flagEsclusione[137] =(int)varGlob.ricavaImporto("CC");
		flagEsclusione[138] =(int)varGlob.ricavaImporto("DC");
		flagEsclusione[139] =(int)varGlob.ricavaImporto("FC");
		rc=Util.aggRc(rc,controlloCodiciEclusione(rc,flagEsclusione,"79-86,134-139,"));
		return(rc);		
	}

	/**
	 * Questo metodo quantifica l'imposta dovuta a titolo di acconto sui redditi soggetti a tassazione
	 * separata.
	 * Con col 6 restituisce l'acconto se non supera 12, con col 7 se supera 12, altrimenti 0.
	 */
	private long liquidaPLTassSeparata(int col, int indCol)
	{
	int indmod,
		numMaxMod;
	String quadro,mioModello;
	long longAccontoDovuto;
	float comodo,accontoDovuto,redditoTemp;
		boolean tassazioneSep;
		
		accontoDovuto=(float)0.0;
		comodo=(float)0.0;
		
		// indCol 1 selects DD; any other value selects DC.
		if (indCol==1 )
			quadro = "DD";
		else
			quadro = "DC";
		
		numMaxMod = dich.maxModuliDaQuadro(quadro);

		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello = Util.formNum(8, indmod);	
			
			if ( dich.esisteQuadroRigaModello(quadro+"006"+mioModello) )
			{
				// A row with a nonzero column 007 adds nothing to the advance.
				if (F(quadro+"006007"+mioModello)==0.0)
				{
					comodo=(float)0.0;	
					redditoTemp=F(quadro+"006004"+mioModello);
					tassazioneSep=false;
					if (B(quadro+"006001"+mioModello,"1-9,11,12,") )  
					{
						tassazioneSep=true;
					}
					// Code 10 counts only when column 002 is zero. Codes 1 to 9, 11 and 12 count
					// regardless of column 002.
					if (F(quadro+"006001"+mioModello)==10.0  && 
							F(quadro+"006002"+mioModello)==0.0)   
					
					{
						tassazioneSep=true;
					}

					

					if (tassazioneSep )
					{
						if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))  
						{
							comodo=redditoTemp-F(quadro+"006006"+mioModello);
						}	
						else
							if (F(quadro+"006001"+mioModello)==8.0)  
							{
								// Code 8 removes 25 percent of income before column 006 is
								// deducted. For example, 1000 with 006 = 100 gives 1000 - 250 -
								// 100 = 650, and 20 percent of that is 130.
								comodo=redditoTemp-(redditoTemp*.25f)-F(quadro+"006006"+mioModello);
							}
							else if (F(quadro+"006001"+mioModello)==9.0)
								{
									comodo=redditoTemp-(redditoTemp*.15f)-F(quadro+"006006"+mioModello);
								}
							
					}
					// Floored before the 20 percent rate, so a row where deductions exceed income
					// cannot lower the total. Rows that do not qualify leave comodo at 0.
					if (comodo<0.0)
						comodo=(float)0.0;
					comodo=comodo*.20f;
					accontoDovuto+=comodo;	
				}
			}
			if ( dich.esisteQuadroRigaModello(quadro+"007"+mioModello)  )
			{
				if (F(quadro+"007007"+mioModello)==0.0)
				{
					comodo=(float)0.0;	
					redditoTemp=F(quadro+"007004"+mioModello);
					tassazioneSep=false;
					if (B(quadro+"007001"+mioModello,"1-8,")  )
					{
						if (F(quadro+"007002"+mioModello)==0.0)
							tassazioneSep=true;							
					}

					
					
					// Line 007 rows add 20 percent of column 004 with no deduction and no floor.
					if (tassazioneSep ) 
						accontoDovuto+=(redditoTemp*.20);
					
				}
			}
		}
	
		// Rounds half up: 12.4 becomes 12 and 12.5 becomes 13.
		longAccontoDovuto=Math.round(accontoDovuto);

		
		// col 6 keeps results from 0 to 12, and col 7 keeps results above 12. Any other col always
		// returns 0, so the two columns are never both nonzero.
		if (col==6)                
		{
			if (longAccontoDovuto<0)
				longAccontoDovuto=0;
			else if (longAccontoDovuto>12)
					longAccontoDovuto=0;
		}
		else if (col==7)
		{
			if (longAccontoDovuto>12)
			{
			}
			else
				longAccontoDovuto=0;
		}
		else
		{
			longAccontoDovuto=0;
		}

		
		return(longAccontoDovuto);
	}

	/**
	 * Controlli sul record M (quadro <b>FM</b>): in presenza del quadro si eseguono tutti i controlli,
	 * senza il quadro solo alcuni.
	 */
	private int liquidaRecordM(int rc)
	{

		String cf_dic;
		String quadro;
		long comodo;
		int CODGRAV16;
		boolean controllo,presenteQuadroM,isAssenteRecM,isIntegrativaTipo1;
		long saldoContabileDichiarante, saldoContabileConiuge, saldoComplessivo;
		long DetrazioniFamiliari, eccedenze;
		int i;
		long rimborsato,trattenuto, eccedenzaDic, eccedenzaCalc;
		int[] righeEccedenze;

		String riga,codiceSostituto;

		int soggettoAssistenza;

		// Carica la tabella dei sostituti se non ancora caricata
		if (tabellaSostituti == null && getTipoFornitore() != 1) 
		{
			caricaTabellaSostituti();					
		}

		
		CODGRAV16=16;
		quadro="FM";


		presenteQuadroM = dich.esisteQuadro(quadro);
		isAssenteRecM = BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
		isIntegrativaTipo1 = BS("Casella mod. 730 integrativo").equals("1");
		cf_dic = BS("Codice fiscale del soggetto dichiarante");

		
		
		// secondo acconto irpef
		long secondoAcconto= L("PL09500700000001") + L("PL10100700000001") + L("PL11500700000001") +
						   L("PL12100700000001");

		// Codice fiscale sostituto
		codiceSostituto=BS("Codice fiscale del sostituto");

		// Codice sede
		BS("Codice Sede");

		// Soggetto prestatore assistenza
		soggettoAssistenza=BI("Soggetto che ha prestato l'assistenza fiscale");

		// Only the first matching branch runs. Field 146 "A" or field 147 equal to 1 with FM
		// present gives 2657. An assistance subject of 0 gives only 1016.
		if ( (BS(146).equals("A") || BI(147)==1)  && presenteQuadroM)  
		{
			rc=d.DIA(rc,CODGRAV16,cf_dic,"2657","","","");
		}
		else if (soggettoAssistenza==1 && presenteQuadroM)
			  {
				rc=d.DIA(rc,CODGRAV16,cf_dic,"2651","","","");	
			  }
			  else if( soggettoAssistenza==0 )
				   {
					 rc=d.DIA(rc,CODGRAV16,cf_dic,"1016","XXX99",soggettoAssistenza,"");
				   }
				   else // Tutte le altre condizioni
				   {
					// DICHIARANTE
					saldoContabileDichiarante=L("PL09100500000001")+L("PL09200500000001") +
											  L("PL09300500000001") -
											  L("PL09100700000001") - 
											  L("PL09200700000001") - 
											  L("PL09300700000001") - 
											  L("PL09400700000001") - 
											  L("PL09600700000001") - 
											  L("PL09700700000001") - 
											  L("PL09800700000001") + 
											  L("PL09900500000001") -
											  L("PL09900700000001") -
											  L("PL10000700000001") - 
											  L("PL10200700000001") ;
					
				
				//	CONIUGE
					saldoContabileConiuge=L("PL11100500000001")+L("PL11200500000001") +
										  L("PL11300500000001") -
										  L("PL11100700000001") - 
										  L("PL11200700000001") - 
										  L("PL11300700000001") - 
										  L("PL11400700000001") - 
										  L("PL11600700000001") - 
										  L("PL11700700000001") -
										  L("PL11800700000001") + 
										  L("PL11900500000001") - 
										  L("PL11900700000001") -
										  L("PL12000700000001") - 
										  L("PL12200700000001") ;
					
					
					// A positive balance counts as refunded and a negative one as withheld. A zero
					// balance leaves both at 0.
					saldoComplessivo=saldoContabileDichiarante+saldoContabileConiuge;
					
					if (saldoComplessivo>0 )
					{
						rimborsato=saldoComplessivo; 
						trattenuto=0; 
					}
					else
					{
						rimborsato=0; 
						trattenuto=Math.abs(saldoComplessivo); 
					}
					
					
					/*
					 * Verifichiamo se nelle righe ci sono detrazioni
					 * per familiari a carico.
					 */
					DetrazioniFamiliari=0;
					// Covers rows 021 to 024; the bound 25 is excluded.
					for (i=21;i<25;i++)
					{
						riga = Util.formNum(3,i);
						DetrazioniFamiliari += L("PL"+ riga +"001" + "00000001") + L("PL"+ riga +"002" + "00000001");
					}
						
					// Righe delle eccedenze
					righeEccedenze = new int[] { 58, 74, 77, 82 };

					eccedenze=0;
					for (i=0;i<righeEccedenze.length;i++)
					{
						riga = Util.formNum(3,righeEccedenze[i]);
						eccedenze += L("PL"+ riga +"001" + "00000001") + L("PL"+ riga +"002" + "00000001");

					}

					// Controlli basati su detrazioni per familiari a carico, eccedenze e risultato contabile complessivo
					controllo=false;
					// The thresholds are strict: an amount of exactly 4000 does not trigger the
					// check.
					if (   (  rimborsato>4000 || L("PL16300100000001")>4000 || L("PL16400200000001")>4000   ) && 
						 (DetrazioniFamiliari>0 || eccedenze>0)  )
						controllo=true;
						
						
						
					// Each diagnostic in this block returns at once, so none of the later checks
					// run for the same return.
					if(controllo==true)
					{
						if (presenteQuadroM==true && isIntegrativaTipo1) 
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
							return(rc);
						}
						else
						if (presenteQuadroM==true &&
							(L("PL16100200000001")==0 || secondoAcconto==0) ) 
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
							return(rc);
							
						}
						else
						{
							// Si verifica il risultato contabile.
							eccedenzaDic=L("PL16100200000001")-L("PL16400200000001");
							if (eccedenzaDic<0)
								eccedenzaDic=0;
								
							// Both excesses are floored at 0. A zero in either counts as having no
							// excess.
							eccedenzaCalc=secondoAcconto-rimborsato;							
							if (eccedenzaCalc<0)
								eccedenzaCalc=0;


							if ( presenteQuadroM && (eccedenzaDic==0 || eccedenzaCalc==0) )
							{
								// Di una ipotetica eccedenza di sostituto non v`e traccia
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2658","","","");
								return(rc);
							}
							else
							{
								// The fiscal code is trimmed before lookup. If the table is null,
								// this block is skipped entirely.
								if (tabellaSostituti != null && tabellaSostituti.esisteCodice(codiceSostituto.trim()) )
								{
									// Sostituto presente in tabella
									if (	soggettoAssistenza!=1 &&
											!BS(146).equals("A") &&
											(eccedenzaDic>0 || eccedenzaCalc>0)
										)
									{
										if (!presenteQuadroM)
										{
											rc=d.DIA(rc,CODGRAV16,cf_dic,"2650","","","");
											return(rc);
										}
										else
										{
										
										comodo=L("FM00110100000001") + L("FM00112400000001");
										
										// Le eccedenze dichiarata e calcolata devono coincidere con l'importo del quadro M
										if ((eccedenzaDic!=comodo || eccedenzaCalc!=comodo  ))
										{
											rc=d.DIA(rc,CODGRAV16,cf_dic,"2659","",comodo,"");
											return(rc);
										}
										}
									}														

								}	
							}
						}
						
					

					}
	
					
					if (soggettoAssistenza==1)  
					{
						if (presenteQuadroM)
						{
							rc=d.DIA(rc,CODGRAV16,cf_dic,"2651","","","");	
							return(rc);
						}
						else if (isAssenteRecM)
						{
								// Il flag assenza record M e' impostato
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2655","","","");
								return(rc);
						}	
					}
					else
					{
						// Sostituto di imposta

						if ( tabellaSostituti == null || !tabellaSostituti.esisteCodice(codiceSostituto.trim()) ||controllo==true )
						{
							// Tabella sostituti assente oppure sostituto non presente in tabella oppure 
							// controllo gia' eseguito sopra
							
							if ((presenteQuadroM || isAssenteRecM) && controllo==false)  
							{
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2664","","","");
							}
							return(rc);

						}
						else
						{
							// Il sostituto e' presente in tabella
							
							boolean presenzaEsitiContabili=sonoPresentiEsiti();
							
							// 2653 se presente esito senza record M e NON integrativa
							// 2656 se NON presente esito con record M e NON integrativa
							if (!isIntegrativaTipo1)
							{
								if (!presenteQuadroM && presenzaEsitiContabili)
								{
										rc=d.DIA(rc,CODGRAV16,cf_dic,"2653","","","");										
										return(rc);
									 
								}
								else if (	presenteQuadroM && !presenzaEsitiContabili )
								{												
									 // Presente record M ma senza esiti contabili
									rc=d.DIA(rc,CODGRAV16,cf_dic,"2656","","","");
									return(rc);
									
								}
							}						
							
							// 2654 - Assente record M
							 if (!presenteQuadroM && !isAssenteRecM)
							 {
								 rc=d.DIA(rc,CODGRAV16,cf_dic,"2654","","","");
								 return(rc);
							 }

						} // Sostituto presente in tabella
					}
					// Reached only when no earlier branch has returned.
					if (presenteQuadroM)
					{
						if (!isIntegrativaTipo1)
						{
							// NON integrativo
							if (esistonoCampiIntegrativi())
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2690","","","");
						}
						else
						{
							if (esistonoCampiOrdinari())
								rc=d.DIA(rc,CODGRAV16,cf_dic,"2691","","","");
								
						}
						
						d.azzeraRC();
						RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
						rm.liquida();
						rc=Util.aggRc(rc,d.restituisciRC());
						
					}
				
				
				}// Soggetto  diverso da 0 e da 1

		return(rc);
	}
	
	/**
	 * The length test uses the trimmed code, but the search uses the untrimmed one. " AB1" passes
	 * the length test, yet it only matches a description that contains the leading space.
	 */
	private boolean esisteSede(String codiceSede, String descrizione)
	{
		// Il codice sede deve avere 3 caratteri ed essere contenuto nella descrizione
		if (codiceSede.trim().length()!=3)
		{
			return(false);
		}
		else	
		if (descrizione.indexOf(codiceSede)>=0)
		{
			return(true);
		}
		return(false);
	}
	
	/*
	 * Controlli sul record A: se i campi 11 o 12 sono valorizzati la fornitura
	 * non e' corretta e si restituisce il diagnostico 1047.
	 */
	public int liquidaTRecA() 
	{
		String cfRecA;
		int rc,CODGRAV24;
			
		rc=0;
		
		CODGRAV24=24;
			
		// Codice fiscale del fornitore oppure fittizio
		if (BaseTelem.currentSystem==2)
		{
			cfRecA =getCodFiscFornitore();
		}
		else
		{
			cfRecA="AAAAAAAAAAAAAAAA";
		}
		
			if (AI(11)!=0 || AI(12)!=0)				
			{
				// Only ever set to false here, never back to true.
				MainGen.fornituraCorretta=false;				
				rc=d.DIA(rc,CODGRAV24,cfRecA,"1047","XXA","","");
			}

			return(rc);
	}	
	
	/**
	 * Controlla i contatori dei record riportati nel record Z.
	 */
	public int liquidaTRecZ(int[] ctrRecords) 
	{
		long num;
		String cfRecZ;
		int rc;
		
		rc=0;
		cfRecZ="ZZZZZZZZZZZZZZZZ";
		// ctrRecords needs at least four entries, with indexes 0 to 3 compared against record Z
		// fields 3 to 6. A mismatch is only a warning, and all four fields are checked.
		num = ZL(3);
		if (num!=ctrRecords[0])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",num,ctrRecords[0]);
		}

		
		num = ZL(4);
		if (num!=ctrRecords[1])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",num,ctrRecords[1]);
		}
		
		num = ZL(5);
		if (num!=ctrRecords[2])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",num,ctrRecords[2]);
		}

		num = ZL(6);
		if (num!=ctrRecords[3])
		{
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",num,ctrRecords[3]);
		} 
		 

		return(rc);		
	}	
		
	private boolean prospettoDicConUguali()
	{
		int indmod,indriga,indmodCon,indrigaCon;
		String Modello,Riga,ModelloCon,RigaCon;
		boolean stessiFigli;
		int numMaxModPD,numMaxModPC;
		
		// Stays false when neither PD nor PC has an F or D row among rows 002 to 006.
		stessiFigli=false;
				
		numMaxModPD = dich.maxModuliDaQuadro("PD");
		numMaxModPC = dich.maxModuliDaQuadro("PC");
		// Controlla se i familiari a carico sono uguali tra PD e PC
		for (indmod=1; indmod<=numMaxModPD; indmod++)
		{
			Modello=Util.formNum(8, indmod);
			for (indriga=2; indriga<=6; indriga++)
			{
				Riga=Util.formNum(3, indriga);
				Modello=Util.formNum(3, indmod);
				if ( ( S("PD"+Riga+"001"+Modello).equals ("F" ))  ||
				     ( S("PD"+Riga+"001"+Modello).equals ("D" ))  )
				{
					for (indmodCon=1; indmodCon<=numMaxModPC; indmodCon++)
					{
						if (!stessiFigli)
						{
							ModelloCon=Util.formNum(8, indmodCon);
							for (indrigaCon=2; indrigaCon<=6; indrigaCon++)
							{
								if (!stessiFigli)
								{
									RigaCon=Util.formNum(3, indrigaCon);
									ModelloCon=Util.formNum(3, indmodCon);
									if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
									{
										stessiFigli=true;
									}
								}
							}
						}
					}
					if (!stessiFigli)	
					{
						return stessiFigli;	
					}
				}
			}
		}
		// Controlla se i figli/mantenuti uguali tra PC e PD
		for (indmod=1; indmod<=numMaxModPC; indmod++)
		{
			Modello=Util.formNum(8, indmod);
			for (indriga=2; indriga<=6; indriga++)
			{
				Riga=Util.formNum(3, indriga);
				Modello=Util.formNum(3, indmod);
				if ( ( S("PC"+Riga+"001"+Modello).equals ("F" ))  ||
				     ( S("PC"+Riga+"001"+Modello).equals ("D" ))  )
				{
					for (indmodCon=1; indmodCon<=numMaxModPD; indmodCon++)
					{
						if (!stessiFigli)
						{
							ModelloCon=Util.formNum(8, indmodCon);
							for (indrigaCon=2; indrigaCon<=6; indrigaCon++)
							{
								if (!stessiFigli)
								{
									RigaCon=Util.formNum(3, indrigaCon);
									ModelloCon=Util.formNum(3, indmodCon);
									if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
									{
										stessiFigli=true;
									}
								}
							}
						}
					}
					if (!stessiFigli)	
					{
						return stessiFigli;	
					}
				}
			}
		}
		return stessiFigli;
	}
}
