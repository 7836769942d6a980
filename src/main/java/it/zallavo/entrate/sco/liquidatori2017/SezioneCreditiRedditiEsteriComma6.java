/*
 * Computes, for each row of a foreign-income section across every model, the domestic (nazionale)
 * and foreign (estera) excess amounts, checks them against declared values and accumulates them
 * into a shared credit table. The constructor loads every field code from a resource file.
 * liquidaComponente drives the work for each model and row: verificaDatiRigo, then
 * liquidaEccedenzaNazionale, liquidaEccedenzaEstera, liquidaRideterminazioneEccedenze and finally
 * inserisciCredito. Field keys are built as quadro + riga + field code + modello. CF_key is set in
 * the model loop before verificaDatiRigo and inserisciCredito read it.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.sco.calcolo2017.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Subclasses can add row checks through altriControlli and can read the protected field codes.
 */
public class SezioneCreditiRedditiEsteriComma6 extends Sezione {
	/**
	 * Received from the constructor, so totals added here join whatever the caller already stored
	 * in it; rows are keyed by CF_key and state code.
	 */
	private TabellaCreditiEsteriComma6 tabellaCrediti;

    /**
     * Field codes read from the resource file; an empty codice_fiscale,
     * codice_identificativo_estero or stato_estero code turns off the checks that test it for "".
     */
    protected String codice_fiscale;
    protected String codice_identificativo_estero;
    protected String stato_estero;
    protected String anno;
    protected String reddito_estero;
    protected String imposta_estera;
    protected String reddito_complessivo;
    protected String credito_art165_comma1;
    protected String imposta_lorda;
    String eccedenza_nazionale;
    String eccedenza_estera;
    String eccedenza_nazionale_precedenti_dichiarazioni;
    String eccedenza_imposta_nazionale_negativa;
    String credito_eccedenza_nazionale_precedenti_dichiarazioni;
    String eccedenza_estera_precedenti_dichiarazioni;
    String credito_eccedenza_estera_precedenti_dichiarazioni;
    String eccedenza_nazionale_residua;
    String eccedenza_estera_residua;
    String credito_gia_utilizzato;
    /**
     * Key of the current model, set in liquidaComponente before each row is checked;
     * verificaDatiRigo compares it with other models' keys and inserisciCredito stores totals
     * under it.
     */
    String CF_key;
    protected String credito_indiretto;
    String credito_precedenti_dichiarazioni;
    /**
     * Picks the bracket-based tax path instead of the flat rate in the negative-income case of
     * liquidaEccedenzaNazionale.
     */
    boolean pf;
    
    
    /**
     * Summary totals that replace a row's own reddito and imposta when that row's year equals the
     * reference year.
     */
    long riepilogativo_reddito_complessivo;
    long riepilogativo_imposta_lorda;
    
	@Override
	protected void liquidaComponente() {
    	// Companion quadro, KE by default or YE for quadro ME; the computed nazionale excess is
    	// always written there, whatever the row declares.
    	String q_KE = "KE";
    	if(quadro.equals("ME"))
    		q_KE = "YE";
    	
    	long eccedenzaNazionale =0;
    	long eccedenzaEstera = 0;
	            
	    // Used unchanged for every model when the codice_fiscale code is empty.
	    CF_key = S("B2");
	            
	    for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			// Fallback chain: S(codice_fiscale + modello); if that gives "0", the first five
			// characters + "002" + modello; if still "0", modello itself. The substring needs a
			// code of at least five characters.
			if (codice_fiscale.length() != 0) {
				CF_key = S(codice_fiscale + modello);
				if(CF_key.equals("0"))
				    CF_key = S(codice_fiscale.substring(0, 5) +  "002" + modello);
				if(CF_key.equals("0"))
					CF_key = modello;
			}
			for(int indriga=primaRiga; indriga<= ultimaRiga; indriga++) {
	            String riga = Util.formNum(3, indriga);

	            // Only rows that exist in the declaration and pass verificaDatiRigo are computed;
	            // verificaDatiRigo also writes the summary totals into reference-year rows.
	            if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello) && verificaDatiRigo(riga, modello)) {
	                long l_reddito_complessivo = L(quadro + riga + reddito_complessivo + modello);
	                long l_imposta_lorda = L(quadro + riga + imposta_lorda + modello);
	            	// A row for the reference year is computed on the summary totals rather than
	            	// on its stored reddito and imposta.
	            	if(D(quadro+riga+anno+modello)==d.getInf().getAnnoRiferimento()){
	                	l_reddito_complessivo = riepilogativo_reddito_complessivo;
	                	l_imposta_lorda = riepilogativo_imposta_lorda;	               
	                	if(doc.dich.esisteQuadro("GN")||doc.dich.esisteQuadro("TN")){
	                		DIA(d.getInf().WARNING_CONTROLLI, "1843", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
	    				}		
	               }
	            	// From the second model on, a q_KE "006000" value of 1 for that model raises a
	            	// confirmation.
	            	if ((indmod>1)&&( L(q_KE + "006000"+modello) == 1)) {
						DIA(d.getInf().CONFERMA, "1842", q_KE + "006000"+modello, "");
					}
						
	            	eccedenzaNazionale = liquidaEccedenzaNazionale(riga,modello,l_reddito_complessivo,l_imposta_lorda);

	                inserisciCampo(q_KE+riga+eccedenza_nazionale+modello, eccedenzaNazionale);
	            	// The computed value replaces the row's declared excess only when the first
	            	// model's q_KE "006000" value is 0 or the result is negative; otherwise the
	            	// declared value stays.
	            	if(L(q_KE+"006000"+"00000001")==0||eccedenzaNazionale<0)
	                	inserisciCampo(quadro+riga+eccedenza_nazionale+modello, eccedenzaNazionale);
	            	
		            // In ASSISTENZA mode, 1844 fires when the declared value exceeds the computed
		            // one, and 1845 fires when the computed value is positive but the declared one
		            // is negative.
		            if(d.getInf().ASSISTENZA)  {
	                    if(L(quadro+riga+eccedenza_nazionale+modello)>L(q_KE+riga+eccedenza_nazionale+modello)) {
	                    	DIA(d.getInf().CONFERMA, "1844", quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello), L(q_KE+riga+eccedenza_nazionale+modello));
	                    }
		                
	                    if(L(q_KE+riga+eccedenza_nazionale+modello)>0) {
	                        if(L(quadro+riga+eccedenza_nazionale+modello)<0) {
		                    	DIA(d.getInf().CONFERMA, "1845", quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello));
	                        }
	                    }
		            }

		            // Keeps the computed figure, because eccedenzaNazionale is then reloaded from
		            // the row field, which may still hold the declared value.
		            long eccedenzaNazionaleCalcolata  = eccedenzaNazionale;
	                eccedenzaNazionale = L(quadro+riga+eccedenza_nazionale+modello);
	                
                    eccedenzaEstera = liquidaEccedenzaEstera(riga,modello,l_reddito_complessivo,l_imposta_lorda);

	                // Must be written before liquidaRideterminazioneEccedenze, which reads this
	                // field back as its starting point.
	                inserisciCampo(quadro + riga + eccedenza_estera+modello, eccedenzaEstera);
	                controllaMoltiplicazione(quadro + riga + eccedenza_estera+modello, eccedenzaEstera, d.getInf().CONFERMA);

	                liquidaRideterminazioneEccedenze(riga, modello);
			    
                	// Same five-field test as in liquidaRideterminazioneEccedenze; when any is
                	// nonzero, the residual values it just wrote replace both excesses before they
                	// are accumulated.
                	if((L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello)!=0)||
                       (L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello)!=0)||
                       (L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello)!=0)||
                       (L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello)!=0)||
                       (L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello)!=0)) {
                       eccedenzaNazionale = L(quadro + riga + eccedenza_nazionale_residua + modello);
                       eccedenzaEstera = L(quadro + riga + eccedenza_estera_residua + modello);
                	
                	}
   
	                inserisciCredito(S(quadro + riga + stato_estero+modello), eccedenzaNazionale, eccedenzaEstera, eccedenzaNazionaleCalcolata);
	            }
			}
	    }
	}


    /**
     * Three cases, chosen by foreign income. Non-negative: a share of gross tax less foreign tax,
     * never below 0. Negative with positive total income: a negative share. Negative and larger in
     * size than the total: tax on the difference. Example: reddito_estero 20000, total 50000,
     * imposta lorda 12000 gives a share of 0.4, so 4800; minus imposta estera 3000 gives 1800.
     */
    private long liquidaEccedenzaNazionale(String riga, String modello, long l_reddito_complessivo, long l_imposta_lorda) {
    	String codice = quadro + riga + eccedenza_nazionale + modello;
    	double eccedenza = 0;
    	double l_quota_imposta_lorda;
    	// A zero total income gives a zero share instead of dividing by zero.
    	if (l_reddito_complessivo != 0) {
    	    l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello)/l_reddito_complessivo; 
    	} else {
    		l_quota_imposta_lorda = 0;
    	}

        if(D(quadro + riga + reddito_estero + modello)>=0) {
            // The share is capped at 1, so foreign income above the total uses the whole gross
            // tax.
            if(l_quota_imposta_lorda>1)
                l_quota_imposta_lorda=1;
            l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda*l_imposta_lorda);
            eccedenza = l_quota_imposta_lorda - D(quadro + riga + imposta_estera + modello);
            if(eccedenza<0)
                eccedenza = 0;

            // A declared value up to 1 unit above the computed one is tolerated.
            if (!d.getInf().ASSISTENZA && L(codice) > eccedenza + 1) {
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), eccedenza);
            }
        } else if(l_reddito_complessivo>0) {
            l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda*l_imposta_lorda);
            eccedenza = l_quota_imposta_lorda;
        	
        	if(!d.getInf().ASSISTENZA)
        		controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
        } else if(Math.abs(l_reddito_complessivo)<Math.abs(D(quadro + riga + reddito_estero + modello))) {
            long imponibile = L(quadro + riga + reddito_estero + modello) - l_reddito_complessivo;
        	double aliquota;
        	DatiImpostaLorda il;
        	
            if (pf) {
            	il = new DatiImpostaLorda();
            	// Years 2004 and 2005–2006 use fixed brackets on the absolute imponibile and
            	// negate the result; later years pass the signed imponibile directly.
            	if(L(quadro+riga+anno+modello)==2004) {
            		eccedenza = il.liquidaImpostaDaScaglioni2004(Math.abs(imponibile))*-1;
            	} else if(L(quadro+riga+anno+modello)<2007) {
            		//nel 2005 e nel 2006 gli scaglioni sono uguali
            		eccedenza = il.liquidaImpostaDaScaglioni2005_2006(Math.abs(imponibile))*-1;
            	} else {
            		eccedenza = il.liquidaImpostaDaScaglioni(imponibile);
            	}
            	
            	// The declared value is compared in absolute terms against 0.45 of imponibile,
            	// rounded, with 1 unit of tolerance.
            	long limite = Math.round(imponibile*0.45);
                if (!d.getInf().ASSISTENZA && Math.abs(L(codice)) > (Math.abs(limite)+1)) {
                	DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limite);
                }    
            } else {
	            	// Rate is 0.33, 0.275 for years after 2007 when I("B10") is 0, and 0.34 for
	            	// years after 2009 when it is not; 2008–2009 with a nonzero B10 stay at 0.33.
	            	// For example, imponibile -20000 at 0.275 gives -5500.
	            	aliquota = 0.33;
	            	if(L(quadro+riga+anno+modello)>2007) {
	            		if(I("B10")==0) {
		            			aliquota= 0.275;
	            		} else if(L(quadro+riga+anno+modello)>2009) {
		            			aliquota= 0.34;
	            		}
	            	}
	            	eccedenza = imponibile*aliquota;
            }

            if(!d.getInf().ASSISTENZA)
            	controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
            
        } else {
            // Foreign income is negative but no larger in size than the non-positive total, so the
            // expected excess is 0.
            eccedenza = 0;
            controllaUguaglianza(codice, eccedenza, d.getInf().CONFERMA);
        }

        // Both excesses are rounded to the nearest whole unit before being returned.
        return Math.round(eccedenza); 
        
    }


    /**
     * Adds the row's excesses to any stored entry for the same CF_key and state, then takes the
     * credit as the smaller of the two totals. Example: stored 1000/300 plus new 500/200 gives
     * 1500/500, credit 500, residuals 1000 and 0. A negative nazionale total gives credit 0, so
     * the residuals equal the totals.
     */
    private void inserisciCredito(String codice_stato, long l_eccedenza_nazionale, long l_eccedenza_estera, long l_eccedenza_nazionale_calc) {
    	long[] valori = tabellaCrediti.inizializzaValori();        
        
    	//	 se esiste una riga con anche lo stesso stato estero allora uso i dati contenuti 
        if(tabellaCrediti.esisteCodiceEstero(CF_key, codice_stato)) {
              // The stored row replaces the fresh array, so any slots other than those set below
              // keep their stored values.
              valori = tabellaCrediti.leggiCrediti(CF_key,codice_stato);
              l_eccedenza_nazionale += valori[TabellaCreditiEsteriComma6.NAZ];
              l_eccedenza_estera += valori[TabellaCreditiEsteriComma6.EST];
        }
        valori[TabellaCreditiEsteriComma6.NAZ] =l_eccedenza_nazionale;
        valori[TabellaCreditiEsteriComma6.EST] =l_eccedenza_estera;
        if(l_eccedenza_nazionale>=0)
        	valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
        else
        	valori[TabellaCreditiEsteriComma6.CRE] = 0;
        valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale-valori[TabellaCreditiEsteriComma6.CRE];
        valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera-valori[TabellaCreditiEsteriComma6.CRE];
        
        tabellaCrediti.inserisciCrediti(CF_key,codice_stato,valori);
    }
  

	/**
	 * The first checks record every error instead of returning early, so one row can report
	 * several diagnostics. Only rows that pass then go through the duplicate scan against every
	 * other row and model.
	 */
	private boolean verificaDatiRigo(String riga, String modello) {
	        boolean rigoOK = true;
	        
	        if (!codice_fiscale.equals("")) {
	        	String codice = codice_fiscale + modello;
	        	// With no identifier code configured, a missing fiscal code blocks the row;
	        	// otherwise it only asks for confirmation, and only when the identifier field is
	        	// also absent.
	        	if(codice_identificativo_estero.equals("")){
		            if (L(codice)==0) {
		                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		                rigoOK = false;
		            }
	        	}
	            else {
		            if (L(codice)==0 && !doc.dich.esisteCampo(codice_identificativo_estero+modello)) {
		                DIA(d.getInf().CONFERMA, "1846", codice, "");
		                rigoOK = false;
		            }
	            }
	        }
	        if (!stato_estero.equals("") && D(quadro + riga + stato_estero + modello)==0) {
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
	            rigoOK = false;
	        }
		        
	        // The year must be nonzero, not beyond the reference year and not before 2004; these
	        // cases are exclusive, so only one year error is raised.
	        if(D(quadro+riga+anno+modello)==0) {
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+anno+modello, "");
	            rigoOK = false;
	        } else if(D(quadro+riga+anno+modello)>d.getInf().getAnnoRiferimento()) {
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
	            rigoOK = false;
	        } else if(D(quadro+riga+anno+modello)<2004) {
		    	// gli anni anteriori al 2004 non sono ammessi
	        	DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
	            rigoOK = false;
	    	} 
	        
	        // Reference-year rows get the summary totals written into their reddito and imposta
	        // fields; outside ASSISTENZA, differences are reported with codes 1618 and 1619.
	        if(D(quadro+riga+anno+modello)==d.getInf().getAnnoRiferimento()) {
	            inserisciCampo(quadro+riga+reddito_complessivo+modello, riepilogativo_reddito_complessivo);
	            inserisciCampo(quadro+riga+imposta_lorda+modello, riepilogativo_imposta_lorda);
	            if(!d.getInf().ASSISTENZA) {
	                if(D(quadro + riga + reddito_complessivo + modello)!=riepilogativo_reddito_complessivo)
	                    DIA(4, "1618", quadro+riga+reddito_complessivo+modello, S(quadro+riga+reddito_complessivo+modello), riepilogativo_reddito_complessivo);
	            	if(D(quadro + riga + imposta_lorda + modello)!=riepilogativo_imposta_lorda)
	            		DIA(4, "1619", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello), riepilogativo_imposta_lorda);
	            	}
	        }
	 
	        // With positive total income, gross tax may not exceed it; with zero or negative
	        // income, gross tax must be 0.
	        if (D(quadro + riga + reddito_complessivo + modello)>0) {
	            if(D(quadro + riga + imposta_lorda + modello)>D(quadro+riga+reddito_complessivo + modello)) {
	                DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
	                rigoOK = false;
	            }
	        } else {
	            if(D(quadro + riga + imposta_lorda + modello)!=0) {
	                DIA(d.getInf().BLOCCANTE_NO_BP, "1630", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
	                rigoOK = false;
	            }
	        }
	       
		
		// Runs after the built-in checks and receives their result, so an override can add
		// failures or clear them.
		rigoOK = altriControlli(quadro,riga,modello,rigoOK);
	    if(!rigoOK)
	        return rigoOK;
	
		
	    String m = "";
	    String r = "";
	    String CF_key1 = S("B2");

	    // CF_key1 is derived for each model with the same fallback chain as CF_key in
	    // liquidaComponente, so the two can be compared.
	    for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
	        m = Util.formNum(8, indmod);
			if (codice_fiscale.length() != 0) {
				CF_key1 = S(codice_fiscale + m);
				if(CF_key1.equals("0"))
					CF_key1 = S(codice_fiscale.substring(0, 5) + "002" + m);
		    	if(CF_key1.equals("0"))
		    		CF_key1 = m;
			}
	        for(int indriga=primaRiga; indriga<= ultimaRiga; indriga++) {
	            r = Util.formNum(3, indriga);
	            if(!(m.equals(modello) && r.equals(riga))) {
	                // Any other row with the same year must carry the same reddito and imposta.
	                // The check is skipped in ASSISTENZA for the reference year, and the first
	                // mismatch ends the scan with false.
	                if(D(quadro+riga+anno+modello)==D(quadro+r+anno+m)&&
	                	!(d.getInf().ASSISTENZA && D(quadro+riga+anno+modello)==d.getInf().getAnnoRiferimento())) {
	                    if((D(quadro + riga + reddito_complessivo + modello)!=D(quadro+r+reddito_complessivo + m))||
	                       (D(quadro + riga + imposta_lorda + modello)!=D(quadro+r+imposta_lorda + m))) {
	                        DIA(d.getInf().CONFERMA, "1631", quadro+riga+"   "+modello, "");
	                        return false;
	                    }
	                    	//con lo stesso codice identificativo non si possono inserire lo stesso stato estero
	                    if(!stato_estero.equals("")
	                        &&CF_key.equals(CF_key1) 
	                        &&D(quadro + riga + stato_estero + modello)==
	                           D(quadro+r+stato_estero + m)) {
	                            DIA(d.getInf().CONFERMA, "1617", quadro+riga+ stato_estero+modello, S(quadro+riga+stato_estero+modello));
	                            return false;
	                    }
	                }
	            }
	        }
	    }

	    return true;
	}
    
    
    /**
     * Used when the negative-tax field is positive. Capacity is the nazionale excess less that
     * field, and the prior credit is set against it. Example: 1000 - 400 = 600; a credit of 800
     * leaves residual 0 and used 200, while a credit of 100 leaves residual 500.
     */
    private long[] liquidaRideterminazioneEccedenzaNegativa(String riga, String modello) {
        long eccedenzaNazionaleResidua = 0;
        long creditoUtilizzato = 0;
        long capienza = L(quadro+riga+eccedenza_nazionale+modello) - L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello);
    	long limite_credito;
	        
        // With no capacity, no residual remains and the whole prior credit counts as used.
        if(capienza<=0) {
        	eccedenzaNazionaleResidua = 0;
        	creditoUtilizzato = L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
        } else {
        	limite_credito = capienza - L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
        	if(limite_credito<0) {
        	  	eccedenzaNazionaleResidua = 0;
            	creditoUtilizzato = Math.abs(limite_credito);
        	}
        	else if (limite_credito>0) {
            	eccedenzaNazionaleResidua = limite_credito;
            	creditoUtilizzato = 0;
            }
        }
        // Slot 0 holds the residual and slot 1 the credit used, the layout
        // liquidaRideterminazioneEccedenze reads.
        long[] calcolati = new long[2];
        calcolati[0]=eccedenzaNazionaleResidua;
        calcolati[1]=creditoUtilizzato;
        
        return calcolati;
    }

    /**
     * A non-negative excess is reduced by the prior credit; any shortfall counts as credit used,
     * e.g. 300 - 500 gives residual 0 and used 200. A negative excess carries over unchanged as
     * the residual.
     */
    private long[] liquidaRideterminazioneEccedenzaNonNegativa(String riga, String modello) {
        long eccedenzaNazionaleResidua = 0;
        long creditoUtilizzato = 0;
        long comodo = 0;
    	
        if (L(quadro+riga+eccedenza_nazionale+modello)>=0) {
        	comodo = L(quadro+riga+eccedenza_nazionale+modello) - L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
        	if (comodo>0) {
        		eccedenzaNazionaleResidua = comodo;
        	}
            else {
            	creditoUtilizzato = Math.abs(comodo);           	
            }
	        
	        if(!d.getInf().ASSISTENZA) 
	            controllaUguaglianza(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua, d.getInf().CONFERMA);
        } else {
            eccedenzaNazionaleResidua = L(quadro+riga+eccedenza_nazionale+modello);
            // For a negative excess, the declared residual must lie between that excess and 0, or
            // 1018 is raised.
            if (!d.getInf().ASSISTENZA &&(L(quadro + riga + eccedenza_nazionale_residua + modello) < eccedenzaNazionaleResidua
			                                  || L(quadro + riga + eccedenza_nazionale_residua + modello) > 0
			                                  )) {
			                            DIA(d.getInf().CONFERMA, "1018", quadro+riga+eccedenza_nazionale_residua+modello, S(quadro+riga+eccedenza_nazionale_residua+modello), eccedenzaNazionaleResidua);
			                        }
        }
        long[] calcolati = new long[2];
        calcolati[0]=eccedenzaNazionaleResidua;
        calcolati[1]=creditoUtilizzato;
        return calcolati;
    }
    
    
    private void liquidaRideterminazioneEccedenze(String riga, String modello) {
	        long eccedenzaNazionaleResidua;
	        long eccedenzaEstera;
	        long eccedenzaEsteraResidua = 0;
	        long creditoUtilizzato;
	        long comodo;
	        // Starts as zeros, so when no prior-declaration field is set, the nazionale residual
	        // and credit used both start at 0.
	        long[] calcolati = new long[3];
	        boolean sezione_da_controllare = false;
	        
	        if((L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello)!=0)||
	           (L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello)!=0) ||
	           (L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello)!=0)||
	           (L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello)!=0)||
	           (L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello)!=0)){
	        	sezione_da_controllare = true;
	        }
	        
	        if(sezione_da_controllare){
	        	if (L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello)>0) {
	        		calcolati = liquidaRideterminazioneEccedenzaNegativa(riga,modello);
	        	} else {
	        		calcolati = liquidaRideterminazioneEccedenzaNonNegativa(riga,modello);
	        	}
	        }	
        
	        eccedenzaNazionaleResidua = calcolati[0];
	        creditoUtilizzato=calcolati[1];
	            
	        // Reads the foreign excess that liquidaComponente has just written, then subtracts the
	        // prior foreign credit; e.g. 700 - 900 leaves residual 0 and adds 200 to credit used.
	        eccedenzaEstera = L(quadro+riga+eccedenza_estera+modello);
	        comodo = eccedenzaEstera - L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello);
	        	
	        if (comodo>0) {
	        	eccedenzaEsteraResidua = comodo;	
	        }
	        else {
	        	creditoUtilizzato +=  Math.abs(comodo);
	        }
	            
	        //Si inseriscono le relative eccedenze residue
	        inserisciCampo(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua);
	        // The residual and used fields are always written, but are compared with declared
	        // values only when some prior-declaration field is nonzero.
	        inserisciCampo(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua);
	        
	        if(sezione_da_controllare)
	        	controllaUguaglianza(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua, d.getInf().CONFERMA);
	        
	        inserisciCampo(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato);
	        if(sezione_da_controllare)
	        	controllaUguaglianza(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato, d.getInf().CONFERMA);
            
    }
    
    
    
    /**
     * For non-negative foreign income, the foreign tax above the capped share of gross tax,
     * floored at 0, plus the credito_art165_comma1 field. Unlike the nazionale case, the share is
     * not rounded before subtracting. Example: 3000 - 0.4×6000 gives 600, plus 100 gives 700. For
     * negative foreign income, the whole foreign tax.
     */
    private long liquidaEccedenzaEstera(String riga, String modello, long l_reddito_complessivo, long l_imposta_lorda) {
        double eccedenza = 0;
        double l_quota_imposta_lorda;

        if(D(quadro + riga + reddito_estero + modello)>=0) {
        	if (l_reddito_complessivo != 0) {
        		l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello)/l_reddito_complessivo;
        	} else {
        		l_quota_imposta_lorda = 0;
        	}
        	if (l_quota_imposta_lorda > 1.0) {
        		l_quota_imposta_lorda=1.0;
        	}
        	l_quota_imposta_lorda *= l_imposta_lorda;
        	eccedenza = D(quadro + riga + imposta_estera + modello) - l_quota_imposta_lorda;
            if(eccedenza<=0)
                eccedenza = 0;
            eccedenza += L(quadro + riga + credito_art165_comma1 + modello);
        } else {
            eccedenza = D(quadro + riga + imposta_estera + modello);
        }
	        return Math.round(eccedenza);
	}
    
    
    
    /**
     * Extension point for extra row checks; the base version returns the incoming result
     * unchanged.
     */
    protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
        return rigoOK;
    }
	
    /**
     * Each field code is read under a resource name equal to the field name, so the same logic can
     * serve different layouts through the file argument.
     */
    public SezioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
            int primaRiga, int ultimaRiga, String file, long riepilogativo_reddito_complessivo,
            long riepilogativo_imposta_lorda, TabellaCreditiEsteriComma6 tabellaCrediti, boolean pf) {
    	super(d, doc, quadro,  numMaxMod, primaRiga, ultimaRiga);
    	inizializzaRisorse(file);
    	codice_fiscale = leggiRisorse("codice_fiscale");
    	codice_identificativo_estero = leggiRisorse("codice_identificativo_estero");
    	stato_estero = leggiRisorse("stato_estero");
    	anno = leggiRisorse("anno");
    	reddito_estero = leggiRisorse("reddito_estero");
    	imposta_estera = leggiRisorse("imposta_estera");
    	reddito_complessivo = leggiRisorse("reddito_complessivo");
    	credito_art165_comma1 = leggiRisorse("credito_art165_comma1");
    	imposta_lorda = leggiRisorse("imposta_lorda");
    	eccedenza_nazionale = leggiRisorse("eccedenza_nazionale");
    	eccedenza_estera = leggiRisorse("eccedenza_estera");
    	eccedenza_nazionale_precedenti_dichiarazioni = leggiRisorse("eccedenza_nazionale_precedenti_dichiarazioni");
    	eccedenza_imposta_nazionale_negativa = leggiRisorse("eccedenza_imposta_nazionale_negativa");
    	credito_eccedenza_nazionale_precedenti_dichiarazioni = leggiRisorse("credito_eccedenza_nazionale_precedenti_dichiarazioni");
    	eccedenza_estera_precedenti_dichiarazioni = leggiRisorse("eccedenza_estera_precedenti_dichiarazioni");
    	credito_eccedenza_estera_precedenti_dichiarazioni = leggiRisorse("credito_eccedenza_estera_precedenti_dichiarazioni");
    	eccedenza_nazionale_residua = leggiRisorse("eccedenza_nazionale_residua");
    	eccedenza_estera_residua = leggiRisorse("eccedenza_estera_residua");
    	credito_gia_utilizzato = leggiRisorse("credito_gia_utilizzato");
    	credito_indiretto =leggiRisorse("credito_indiretto");

        // Summary totals and the credit table are kept as given and used by every row computed
        // later.
        this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
        this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;

        this.tabellaCrediti =tabellaCrediti;
        this.pf= pf;
    }
    
       
}
