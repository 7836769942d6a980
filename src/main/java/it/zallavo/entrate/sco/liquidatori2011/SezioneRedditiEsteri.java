/*
 * Checks and settles foreign-income tax credit rows in one section of a return. Column codes come
 * from a resource file loaded by the constructor. liquidaComponente walks every model and row in
 * range and runs verificaDatiRigo on each existing row. For each row that passes, it works out the
 * share of gross tax owed on the foreign income and the creditable amount, then adds them into
 * per-year summary rows. For sections GD and GC (is730) the summary also gets per-year-and-state
 * rows, and rounding is skipped. preliquidaComponente removes columns 010 and 011 from the
 * section's rows.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneRedditiEsteri extends Sezione {
	

	/**
	 * Column codes read from the resource file. They are joined as quadro+riga+column+modello to
	 * address a field, and an empty code means the column is not configured.
	 */
	protected String 				codice_fiscale; 
	protected String 				codice_identificativo_estero; 
	protected String 				stato_estero;
	protected String				anno;
	protected String				reddito_estero;
	protected String				imposta_estera;
	/**
	 * When true, rows for the reference year are checked against, or overwritten by, the summary
	 * totals passed to the constructor.
	 */
	protected boolean 				controllo_reddito_imposte;
	
	
	String reddito_complessivo;
	String imposta_lorda;
	String imposta_netta;
	String credito_precedenti_dichiarazioni;
	String dicui_credito_utilizzato_prec_dich;
	String quota_imposta_lorda;
	String minore_estera_italiana;
	String art_165_comma5;
	String altri_redditi;
	/**
	 * Totals passed in by the caller. They stand in for the row's own totals on reference-year
	 * rows. A negative total income is stored as 0.
	 */
	double riepilogativo_reddito_complessivo;
	double riepilogativo_imposta_lorda; 
	double riepilogativo_imposta_netta; 
	

	/**
	 * Maximum foreign tax rates in percent, indexed by year minus PRIMO_ANNO_TABELLA. Years
	 * outside the table use its first or last entry.
	 */
	float [] aliquote;
	
    @Override
    protected void inserisciCampo(String codice, double valore) {
        if (!is730)
            valore=Math.round(valore);
		if (BaseTelem.currentSystem==0) 
			doc.dich.scriviValoreCampo(codice,valore);
		else if (codice.charAt(0)=='X' || codice.charAt(0)=='Y' || codice.charAt(0)=='Z')
			doc.dich.scriviValoreCampo(codice,valore);		
    }
	
    
	/**
	 * Hook for further row checks that returns the flag unchanged here. An override's return value
	 * alone decides whether the row is settled.
	 */
	protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
		
		return rigoOK;
	}	
	
	 /**
	  * Adds a credit to the summary quadro (XR, or YR for GC), stored in model 00000001 with one
	  * row per year. Rows are scanned from 001 until the first missing one. If a row already holds
	  * this year in column 001, the amount is added to column 002 and the counter in 005 goes up
	  * by one. Otherwise the first missing row gets a new entry with counter 1.
	  */
	 private void inserisciCredito(double l_anno, double l_minore_estera_italiana, double l_imposta_netta, double l_credito_precedenti_dichiarazioni) {
		 String quadro_crediti="XR";
		 if (quadro.equals("GC"))
			 quadro_crediti="YR"; // GC
		 String r="";
		 int indriga;
		 // On break, r still names the first missing row, which the new entry then uses.
		 for (indriga=1; indriga<=99; indriga++) {
			 r=Util.formNum(3, indriga);
			 if (!doc.dich.esisteQuadroRigaModello(quadro_crediti+r+"00000001"))
				 break;
			 else
				 if (l_anno==D(quadro_crediti+r+"001"+"00000001")) {
					 inserisciCampo(quadro_crediti+r+"002"+"00000001", D(quadro_crediti+r+"002"+"00000001")+l_minore_estera_italiana);
					 inserisciCampo(quadro_crediti+r+"005"+"00000001", D(quadro_crediti+r+"005"+"00000001")+1);
					 return;
				 }
		 }
		 // Nessuna riga libera
		 if (indriga>99)
			 return;
			
		 inserisciCampo(quadro_crediti+r+"001"+"00000001", l_anno);
		 inserisciCampo(quadro_crediti+r+"002"+"00000001", l_minore_estera_italiana); 
		 inserisciCampo(quadro_crediti+r+"003"+"00000001", l_imposta_netta);
		 inserisciCampo(quadro_crediti+r+"004"+"00000001", l_credito_precedenti_dichiarazioni);
		 inserisciCampo(quadro_crediti+r+"005"+"00000001", 1);
		 
			return;
		 
	 }
	 
 	/**
 	 * Returns false if any blocking or confirmation check fails, and then the row is not settled.
 	 * Failures 1622 and 1621 raise a message but still let the row through.
 	 */
 	private boolean verificaDatiRigo (String riga, String modello) {
 		
 		
 		boolean rigoOK=true;
 		// Message level for the 1622 notices, switched to CONFERMA in 730 or assistance mode.
 		int rcAppo=4;
 		if (is730 || Costanti.ASSISTENZA)
 			rcAppo=Costanti.CONFERMA;
 		
 		if (!stato_estero.equals("")) {
 			if (D(quadro+riga+stato_estero+modello)==0) {
 				DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+stato_estero+modello,"");
 				rigoOK=false;
 			}
 		}
		 // The year must be present and must not be after the reference year.
		 if (D(quadro+riga+anno+modello)==0) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1016", quadro+riga+anno+modello,"");
				rigoOK=false;
		}
		 if (D(quadro+riga+anno+modello)>Costanti.ANNO_RIFERIMENTO) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1015", quadro+riga+anno+modello,"");
				rigoOK=false;			
		}
			
		if (D(quadro+riga+reddito_estero+modello)==0) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+reddito_estero+modello,"");
			rigoOK=false;
		}
		// A missing foreign tax is raised only at CONFERMA level, but it still rejects the row.
		if (D(quadro+riga+imposta_estera+modello)==0) {
			DIA(Costanti.CONFERMA,"1016",quadro+riga+imposta_estera+modello,"");
			rigoOK=false;
		}
		// Example: the year 2005 gives index 5, while a year before 2000 gives index 0.
		int annoImposta=(int)L(quadro+riga+anno+modello)-PRIMO_ANNO_TABELLA;
		if (annoImposta<0)
			annoImposta=0;
		if (annoImposta>=aliquote.length)
			annoImposta=aliquote.length-1;
		// Highest accepted foreign tax: income times rate over 100, rounded, plus one unit. With
		// income 1000 at 30%, the cap is 300, so 301 passes and 302 fails.
		double comodo=Math.round(D(quadro+riga+reddito_estero+modello)*aliquote[annoImposta]/100);
		if (D(quadro+riga+imposta_estera+modello)>comodo+1)   // Tolleranza di un euro
			{
			DIA(Costanti.BLOCCANTE_NO_BP,"1627", quadro+riga+imposta_estera+modello,S(quadro+riga+imposta_estera+modello),comodo);
			rigoOK=false;
		}

		
		// In assistance mode, a reference-year row has its totals replaced by the summary values
		// before the checks below compare them.
		if (Costanti.ASSISTENZA && D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO && controllo_reddito_imposte) {
			inserisciCampo(quadro+riga+reddito_complessivo+modello, riepilogativo_reddito_complessivo);
			inserisciCampo(quadro+riga+imposta_lorda+modello, riepilogativo_imposta_lorda);
			if (!imposta_netta.equals("")) {
				inserisciCampo(quadro+riga+imposta_netta+modello, riepilogativo_imposta_netta);
			}
		}
			
			// Totals must nest: gross tax at most total income, net tax at most gross tax, and the
			// used part of earlier credit at most that credit.
			if (D(quadro+riga+imposta_lorda+modello)>D(quadro+riga+reddito_complessivo+modello)) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1614",quadro+riga+imposta_lorda+modello,S(quadro+riga+imposta_lorda+modello));
				rigoOK=false;
			}
			if (D(quadro+riga+imposta_netta+modello)>D(quadro+riga+imposta_lorda+modello)) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1615", quadro+riga+imposta_netta+modello,S(quadro+riga+imposta_netta+modello));
				rigoOK=false;
			}
			if (D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello)>D(quadro+riga+credito_precedenti_dichiarazioni+modello)) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1626", quadro+riga+dicui_credito_utilizzato_prec_dich+modello,S(quadro+riga+dicui_credito_utilizzato_prec_dich+modello));
				rigoOK=false;
			}
			if (D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO && D(quadro+riga+credito_precedenti_dichiarazioni+modello)!=0) {
				DIA(rcAppo,"1622", quadro+riga+credito_precedenti_dichiarazioni+modello,S(quadro+riga+credito_precedenti_dichiarazioni+modello));
			}
			if (D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO && D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello)!=0) {
				DIA(rcAppo,"1622", quadro+riga+dicui_credito_utilizzato_prec_dich+modello,S(quadro+riga+dicui_credito_utilizzato_prec_dich+modello));
			}
			// Nonzero total income and gross tax are required, except in assistance mode for the
			// reference year, where they were just filled in. In 730 mode they are not required at
			// all.
			if (!Costanti.ASSISTENZA || D(quadro+riga+anno+modello)!=Costanti.ANNO_RIFERIMENTO) {
				if (!is730 && D(quadro+riga+reddito_complessivo+modello)==0) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+reddito_complessivo+modello,"");
					rigoOK=false;
				}
				if (!is730 && D(quadro+riga+imposta_lorda+modello)==0) {
					DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+imposta_lorda+modello,"");
					rigoOK=false;
				}
			}
			// Outside assistance mode, reference-year totals must equal the summary values. In 730
			// mode a zero field is left unchecked.
			if (!Costanti.ASSISTENZA && D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO && controllo_reddito_imposte) {
				if ((!is730 || D(quadro+riga+reddito_complessivo+modello)!=0) && D(quadro+riga+reddito_complessivo+modello)!=riepilogativo_reddito_complessivo) {
					DIA(Costanti.CONFERMA,"1618", quadro+riga+reddito_complessivo+modello,S(quadro+riga+reddito_complessivo+modello), riepilogativo_reddito_complessivo);
					rigoOK=false;
				}
				if ((!is730 || D(quadro+riga+imposta_lorda+modello)!=0) && D(quadro+riga+imposta_lorda+modello)!=riepilogativo_imposta_lorda) {
					DIA(Costanti.CONFERMA,"1619", quadro+riga+imposta_lorda+modello,S(quadro+riga+imposta_lorda+modello), riepilogativo_imposta_lorda);
					rigoOK=false;
				}
				if ((!is730 || D(quadro+riga+imposta_netta+modello)!=0) && D(quadro+riga+imposta_netta+modello)!=riepilogativo_imposta_netta) {
					DIA(Costanti.CONFERMA,"1620", quadro+riga+imposta_netta+modello,S(quadro+riga+imposta_netta+modello), riepilogativo_imposta_netta);
					rigoOK=false;
				}			
			}
			if (!art_165_comma5.equals("") && D(quadro+riga+art_165_comma5+modello)>D(quadro+riga+imposta_estera+modello)) {
				DIA(Costanti.BLOCCANTE_NO_BP,"1621", quadro+riga+art_165_comma5+modello,S(quadro+riga+art_165_comma5+modello));
			}
			
			rigoOK=altriControlli(quadro,riga,modello,rigoOK);
			
			if (!rigoOK)
				return rigoOK;
			
			/* Controlla che vi siano anche posizioni uguali con lo stesso stato e modello */  			
			String m="";
			String r="";
			// Compares this row with every other row of every model. Two rows of the same year
			// must carry identical totals, or 1616 is raised. When the totals match, the same
			// state (and the same tax code, if that column is configured) is reported as a repeat
			// with 1617. Each row of such a pair finds the other, so both are rejected.
			for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
				m=Util.formNum(8,indmod);
					for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++) {
						r=Util.formNum(3,indriga);
						if (m.equals(modello) && r.equals(riga))
							continue;
						if (D(quadro+riga+anno+modello)==D(quadro+r+anno+m)) { // Cdr Anno uguale
							if(Costanti.ASSISTENZA && D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO)
								// Non controlla col cdr anno precedente
								continue;
							else if (D(quadro+riga+reddito_complessivo+modello)==D(quadro+r+reddito_complessivo+m) && D(quadro+riga+imposta_lorda+modello)==D(quadro+r+imposta_lorda+m) &&
									D(quadro+riga+imposta_netta+modello)==D(quadro+r+imposta_netta+m) && D(quadro+riga+credito_precedenti_dichiarazioni+modello)==D(quadro+r+credito_precedenti_dichiarazioni+m))  {
								if (!stato_estero.equals("")) {
									// Without a tax-code column, same-state rows count as repeats
									// only when neither has other income.
									if (codice_fiscale.equals("")) {
										if (D(quadro+riga+stato_estero+modello)==D(quadro+r+stato_estero+m) && D(quadro+riga+altri_redditi+modello)==0 && D(quadro+r+altri_redditi+m)==0) {
											DIA(Costanti.CONFERMA,"1617",quadro+riga+stato_estero+modello, S(quadro+riga+stato_estero+modello)  );
											return false;
										}
									}
									else
									if (D(quadro+riga+codice_fiscale+modello)==D(quadro+r+codice_fiscale+m) && D(quadro+riga+stato_estero+modello)==D(quadro+r+stato_estero+m)) {
										DIA(Costanti.CONFERMA,"1617",quadro+riga+stato_estero+modello, S(quadro+riga+stato_estero+modello)  );
										return false;
									}
								}
							}
							else {
								DIA(Costanti.CONFERMA,"1616", quadro+riga+"   "+modello,"");
								return false;
							}
						}
					} // Progressivi
			} // Modelli 
	
			return true;
	
		
 	} 
 	
 	
 	
 	boolean is730=false;
 	private boolean azzera_quadro_crediti=true;
 	private static int PRIMO_ANNO_TABELLA=2000;
 	
	/**
	 * Same as the full constructor with the summary-total checks turned on.
	 */
	public SezioneRedditiEsteri(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda
			, double riepilogativo_imposta_netta, float [] aliquote) {
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, file,  riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote  , true);
	}

	public SezioneRedditiEsteri(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda
			, double riepilogativo_imposta_netta, float [] aliquote, boolean controllo_reddito_imposte) {
		// Reads the column codes only after the resource file is loaded, since every leggiRisorse
		// call depends on it.
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga );

		inizializzaRisorse(file); 

		codice_fiscale = leggiRisorse("codice_fiscale"); 
	     
		codice_identificativo_estero = leggiRisorse("codice_identificativo_estero"); 
	     
		stato_estero = leggiRisorse("stato_estero");	
     
		anno = leggiRisorse("anno");

		reddito_estero = leggiRisorse("reddito_estero");

		imposta_estera = leggiRisorse("imposta_estera");
		
		reddito_complessivo = leggiRisorse("reddito_complessivo");
		imposta_lorda = leggiRisorse("imposta_lorda");
		
		imposta_netta = leggiRisorse("imposta_netta");	
		credito_precedenti_dichiarazioni = leggiRisorse("credito_precedenti_dichiarazioni");
		minore_estera_italiana = leggiRisorse("minore_estera_italiana");
		art_165_comma5 = leggiRisorse("art_165_comma5");
		dicui_credito_utilizzato_prec_dich=leggiRisorse("dicui_credito_utilizzato_prec_dich");		
		quota_imposta_lorda = leggiRisorse("quota_imposta_lorda");
		if (riepilogativo_reddito_complessivo>0)
			this.riepilogativo_reddito_complessivo=riepilogativo_reddito_complessivo;
		else
			this.riepilogativo_reddito_complessivo=0;
		this.riepilogativo_imposta_lorda =riepilogativo_imposta_lorda; 
		this.riepilogativo_imposta_netta =riepilogativo_imposta_netta;
		this.aliquote=aliquote;
		
		// GD and GC sections run in 730 mode: no rounding, no quota column, credits also
		// summarised by state, and missing total income or gross tax tolerated.
		if (quadro.equals("GD") || quadro.equals("GC"))
			is730=true;
		altri_redditi=leggiRisorse("altri_redditi");
		
		this.controllo_reddito_imposte=controllo_reddito_imposte;
		
	}


	
	@Override
	protected void liquidaComponente() {
		String modello="";
		String riga="";
		String quadro_crediti="XR";
		if (quadro.equals("GC"))
			quadro_crediti="YR"; // GC
		
		// Clearing the credit quadro first stops inserisciCredito from adding onto totals left by
		// an earlier run.
		if (azzera_quadro_crediti)
			doc.dich.eliminaQuadro(quadro_crediti);
		
			for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
				modello=Util.formNum(8,indmod);
				for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++) {
					riga=Util.formNum(3,indriga);
					if  (doc.dich.esisteQuadroRigaModello(quadro+riga+modello)) {
						if (!verificaDatiRigo(riga, modello)) {
							continue; // Errori bloccanti rilevati, ecco perchè non liquido la riga
						}
					}
					else // Riga non liquidabile !!!
						continue;					
					double comodo 		  = 0;
				    double l_reddito_complessivo =D(quadro+riga+reddito_complessivo+modello);
				    double l_imposta_lorda =D(quadro+riga+imposta_lorda+modello);
				    double l_imposta_netta =D(quadro+riga+imposta_netta+modello);
				    // When the KR row with the same number and model has a rate in column 003,
				    // foreign tax is capped at income times that rate over 100. It is written back
				    // first, because the minimum computed below reads the column again.
				    if (D("KR"+riga+"003"+modello)>0) {
				    	double l_imposta_estera = Math.min(D(quadro+riga+imposta_estera+modello), Math.round(D(quadro+riga+reddito_estero+modello)*D("KR"+riga+"003"+modello)/100));
				    	inserisciCampo(quadro+riga+imposta_estera+modello, l_imposta_estera);
				    }
				    // Reference-year rows use the summary totals instead of their own.
				    if (controllo_reddito_imposte && D(quadro+riga+anno+modello)==Costanti.ANNO_RIFERIMENTO) {
					    l_reddito_complessivo=riepilogativo_reddito_complessivo;
					    l_imposta_lorda =riepilogativo_imposta_lorda;
					    l_imposta_netta =riepilogativo_imposta_netta;
				    }
				    
				    // ****************
				    // CALCOLI        *
				    // ****************
				    
				    String codice="";
				    double l_quota_imposta_lorda=0;
				    // Share of gross tax owed on foreign income: foreign over total income, capped
				    // at 1, times gross tax. For example, 10000 of 40000 income with gross tax
				    // 12000 gives 3000. Zero total income gives 0.
				    if (l_reddito_complessivo>0) {
				    	l_quota_imposta_lorda=D(quadro+riga+reddito_estero+modello)/l_reddito_complessivo;
					    if (l_quota_imposta_lorda>1)
					    	l_quota_imposta_lorda=1;
					    l_quota_imposta_lorda=l_quota_imposta_lorda*l_imposta_lorda;
				    }
				    
				    if (!is730) {
				    	codice=quadro+riga+quota_imposta_lorda+modello;
				    	inserisciCampo(quadro+riga+quota_imposta_lorda+modello, l_quota_imposta_lorda);
				    	controllaMoltiplicazione(codice, l_quota_imposta_lorda, Costanti.CONFERMA);
				    }
				    
				    double l_minore_estera_italiana=0;
				    // The credit is the share minus the earlier credit already used, floored at 0
				    // and limited to the foreign tax. For example, a share of 3000, 500 used and
				    // foreign tax of 2000 give min(2500, 2000) = 2000.
				    comodo=l_quota_imposta_lorda-D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello);
				    if (comodo<0)
				    	comodo=0;
				    l_minore_estera_italiana=Math.min(comodo,D(quadro+riga+imposta_estera+modello));
				    
				    if (is730) {
				    	inserisciDatiPL_Riepilogo(D(quadro+riga+anno+modello), D(quadro+riga+stato_estero+modello), l_minore_estera_italiana, D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello));
				    }
				     else {
					    codice=quadro+riga+minore_estera_italiana+modello;
					    inserisciCampo(codice, l_minore_estera_italiana);
					    controllaMoltiplicazione(codice, l_minore_estera_italiana, Costanti.CONFERMA);
				     }
				    
				    double l_capienza_imposta_netta=0;
				    l_capienza_imposta_netta=l_imposta_netta-D(quadro+riga+credito_precedenti_dichiarazioni+modello);
				    if (l_capienza_imposta_netta<0)
				    	l_capienza_imposta_netta=0;

				    if (is730) {
				    	inserisciCredito(D(quadro+riga+anno+modello), l_minore_estera_italiana, l_imposta_netta, D(quadro+riga+credito_precedenti_dichiarazioni+modello));
				    }
				    else
				    	inserisciCredito(D(quadro+riga+anno+modello), D(quadro+riga+minore_estera_italiana+modello), l_imposta_netta, D(quadro+riga+credito_precedenti_dichiarazioni+modello));
				}
			}
			
		}

	
	
	
	/**
	 * Passing false keeps the credit quadro's existing rows, so this section adds to them.
	 */
	protected void setAzzera_quadro_crediti(boolean azzera_quadro_crediti) {
		this.azzera_quadro_crediti = azzera_quadro_crediti;
	}
	    
	
	/**
	 * Adds a credit to quadro XE (YE for GC) in model 00000001, with one row per year and state
	 * pair. A matching row has the amount added to column 003. Otherwise the first missing row
	 * gets year, state, amount and used earlier credit. If all 99 rows hold other pairs, the
	 * credit is dropped.
	 */
	private void inserisciDatiPL_Riepilogo(double l_anno, double l_stato_estero, double l_minore_estera_italiana, double l_dicui_credito_utilizzato_prec_dich   ) {
		 String quadro_crediti="XE";
		 if (quadro.equals("GC"))
			 quadro_crediti="YE"; // GC
		 String r="";
		 int indriga;
		 for (indriga=1; indriga<=99; indriga++) {
			 r=Util.formNum(3, indriga);
			 if (!doc.dich.esisteQuadroRigaModello(quadro_crediti+r+"00000001"))
				 break;
			 else
				 if (l_anno==D(quadro_crediti+r+"001"+"00000001") && l_stato_estero==D(quadro_crediti+r+"002"+"00000001")  ) {
					 inserisciCampo(quadro_crediti+r+"003"+"00000001", D(quadro_crediti+r+"003"+"00000001")+l_minore_estera_italiana);
					 return;
				 }
		 }
		 // Nessuna riga libera
		 if (indriga>99)
			 return;
			
		 inserisciCampo(quadro_crediti+r+"001"+"00000001", l_anno);
		 inserisciCampo(quadro_crediti+r+"002"+"00000001", l_stato_estero); 
		 inserisciCampo(quadro_crediti+r+"003"+"00000001", l_minore_estera_italiana);
		 inserisciCampo(quadro_crediti+r+"004"+"00000001", l_dicui_credito_utilizzato_prec_dich);
		 
			return;
		 
	 }
	
	
	@Override
	protected void preliquidaComponente() {
		// Removes columns 010 and 011 from each row in the section's range, whatever the model.
		for (int r=primaRiga; r<=ultimaRiga; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"010" );
			doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"011" );
		}
	}
	  	

}
