/*
 * For each module and row of a section, this code validates the row, computes two amounts and
 * writes them back to the document. The first is a national excess: the share of gross tax
 * matching the foreign income, minus the foreign tax. The second is a foreign excess: foreign tax
 * beyond that share. liquidaComponente drives everything and sets CF_key for each module before
 * verificaDatiRigo and inserisciCredito read it. Residuals against amounts carried from earlier
 * returns are then recomputed. The final figures are added, per taxpayer key and state code, into
 * a TabellaCreditiEsteriComma6 supplied by the caller.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.calcolo2026.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 * Sezione di liquidazione del credito d'imposta per i redditi prodotti all'estero.
 */
public class SezioneCreditiRedditiEsteriComma6 extends Sezione {

	/**
	 * Totals pile up here across every row and module that shares the same CF_key and state code,
	 * because inserisciCredito reads the stored entry and writes back the sum.
	 */
	private TabellaCreditiEsteriComma6 tabellaCrediti;
	
	//campi

	protected String codice_fiscale;
	/**
	 * Each String field holds a field-code fragment read from the resource file. Codes are built
	 * as quadro+riga+fragment+modello, except codice_fiscale and codice_identificativo_estero,
	 * which are joined to modello alone.
	 */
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
	 * Taxpayer key for the module being processed. It is set in liquidaComponente and read by both
	 * verificaDatiRigo and inserisciCredito, so it must be set before either is called for that
	 * module.
	 */
	String CF_key;
	protected String credito_indiretto;

	String credito_precedenti_dichiarazioni;

	/**
	 * When true, a loss row uses the tax-bracket routines of DatiImpostaLorda; otherwise it uses a
	 * flat rate.
	 */
	boolean pf;

	/**
	 * Summary values passed in by the caller. They replace a row's own income and gross tax
	 * whenever the row's year equals the reference year.
	 */
	long riepilogativo_reddito_complessivo;
	long riepilogativo_imposta_lorda;

	/**
	 * Walks every module and row, skips rows that are absent or fail validation, computes both
	 * excesses, then recomputes residuals and stores the credit. For a reference-year row, the
	 * summary values are used as income and gross tax.
	 */
	@Override
	protected void liquidaComponente() {

		String q_KE;
		long eccedenzaNazionale;
		long eccedenzaEstera;
		long eccedenzaNazionaleCalcolata;
		long l_reddito_complessivo;
		long l_imposta_lorda;
		int indmod;

		String modello;
		String riga;
		int indriga;
		String codice;

		q_KE = "KE";
		// Results go to quadro KE, or to YE when the section being processed is ME.
		if( quadro.equals("ME") ) q_KE ="YE";
		eccedenzaNazionale = 0; eccedenzaEstera = 0;
		// With no fiscal-code resource, every module keeps this single key, so all rows accumulate
		// under one taxpayer.
		CF_key = S("B2");
		for(indmod=1; indmod<=getNumMaxMod(); indmod++ ){
			modello = Util.formNum(8, indmod);
			if( codice_fiscale.length() != 0 ) {
				CF_key = S(codice_fiscale+modello);
				// If the lookup returns "0", it falls back to the first 5 characters of the code
				// with "002", and then to the module number alone, as the duplicate check in
				// verificaDatiRigo does.
				if( CF_key.equals("0") ) CF_key = S(codice_fiscale.substring(0,5)+"002"+modello);
				if( CF_key.equals("0") ) CF_key = modello;
			}
			for( indriga=primaRiga; indriga<=ultimaRiga; indriga++ ) {
				riga = Util.formNum(3, indriga);
				codice = quadro+riga+modello;
				if( !doc.dich.esisteQuadroRigaModello(codice) ) continue;

				// CF_key must already hold this module's key, since the duplicate scan compares
				// against it.
				if( !verificaDatiRigo(riga, modello) ) continue;
				
		// genero i risultati dei calcoli ...
				// ... imposta lorda (caso di righi riepilogativi)
				l_reddito_complessivo = L(quadro+riga+reddito_complessivo+modello); 
				l_imposta_lorda = L(quadro+riga+imposta_lorda+modello);
				
				// A reference-year row takes the summary income and tax. If quadro GN or TN is
				// present, a warning is raised as well.
				if( D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() ) {
					l_reddito_complessivo = riepilogativo_reddito_complessivo;
					l_imposta_lorda = riepilogativo_imposta_lorda;
					if( doc.dich.esisteQuadro("GN") || doc.dich.esisteQuadro("TN") ) DIA(d.getInf().WARNING_CONTROLLI, "1843", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
				}
				if( indmod > 1 ) {
					// From the second module onward, a value of 1 in the KE/YE 006000 field raises
					// confirmation 1842.
					if( L(q_KE+"006000"+modello) == 1 ) DIA(d.getInf().CONFERMA, "1842", q_KE+"006000"+modello, "");
					
				}
				// export dei valori dei calcoli nel quadro KE (o YE) ...
				eccedenzaNazionale = liquidaEccedenzaNazionale(riga, modello, l_reddito_complessivo, l_imposta_lorda);
		// ... inserimento valore calcolato 
				inserisciCampo( q_KE+riga+eccedenza_nazionale+modello, eccedenzaNazionale);
				// The section's own field is overwritten only when module 1's KE/YE 006000 field
				// is zero or the result is negative. Otherwise the declared value stays in place.
				if( L(q_KE+"006000"+"00000001") == 0 || eccedenzaNazionale < 0 ) inserisciCampo( quadro+riga+eccedenza_nazionale+modello, eccedenzaNazionale);
		// ... controlli ASSISTENZA
				if( d.getInf().ASSISTENZA ) {
					// Assistance mode reports a declared national excess above the computed one
					// (1844), and a negative declared value against a positive computed one
					// (1845).
					if( L(quadro+riga+eccedenza_nazionale+modello) > L(q_KE+riga+eccedenza_nazionale+modello) ) DIA(d.getInf().CONFERMA, "1844", quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello), L(q_KE+riga+eccedenza_nazionale+modello));
					if( L(q_KE+riga+eccedenza_nazionale+modello) > 0 && L(quadro+riga+eccedenza_nazionale+modello) < 0 ) DIA(d.getInf().CONFERMA, "1845", quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello));
				}
				// The computed value is kept for inserisciCredito. The working variable then takes
				// the section field, which may still hold the declared value if the write above
				// was skipped.
				eccedenzaNazionaleCalcolata = eccedenzaNazionale;
		// variabile di lavoro
				eccedenzaNazionale = L(quadro+riga+eccedenza_nazionale+modello);
				eccedenzaEstera = liquidaEccedenzaEstera(riga, modello, l_reddito_complessivo, l_imposta_lorda);
		// ... inserimento valore calcolato
				inserisciCampo( quadro+riga+eccedenza_estera+modello, eccedenzaEstera);
				controllaMoltiplicazione( quadro+riga+eccedenza_estera+modello, eccedenzaEstera, d.getInf().CONFERMA);

				liquidaRideterminazioneEccedenze(riga, modello);
				// When all five fields from earlier returns are zero, the current excesses are
				// used as they stand. Otherwise the residuals just written by
				// liquidaRideterminazioneEccedenze replace them.
				if( L(quadro+riga+eccedenza_nazionale_precedenti_dichiarazioni+modello) == 0
				    && L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello) == 0
				    && L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello) == 0
				    && L(quadro+riga+eccedenza_estera_precedenti_dichiarazioni+modello) == 0
				    && L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello) == 0 ) {
				    } else {
						eccedenzaNazionale = L(quadro+riga+eccedenza_nazionale_residua+modello);
						eccedenzaEstera = L(quadro+riga+eccedenza_estera_residua+modello);
				    }      
				
				inserisciCredito(S(quadro+riga+stato_estero+modello), eccedenzaNazionale, eccedenzaEstera, eccedenzaNazionaleCalcolata);

			} // fine dei righi
		} // fine dei modelli

		
	}

	/**
	 * Returns the national excess, rounded. Example: foreign income 20000, total income 50000,
	 * gross tax 12000 gives ratio 0.4 and share 4800; foreign tax 3000 leaves 1800, and foreign
	 * tax 6000 gives 0.
	 */
	private long  liquidaEccedenzaNazionale(String riga, String modello, long  l_reddito_complessivo, long  l_imposta_lorda) {

		double eccedenza;
		long l_quota_imposta_lorda;
		double arrotonda;
		String codice;
		long comodo;
		double aliquota;
		DatiImpostaLorda il;
		long limite;

		codice = quadro+riga+eccedenza_nazionale+modello;
		eccedenza = 0;
		// codice e corretto di seguito per i casi in cui il reddito complessivo
		// e' negativo o inferiore al reddito estero
		arrotonda = 0;
		// With zero total income the ratio stays 0, so the share of gross tax is 0.
		if( l_reddito_complessivo != 0 ) {
			arrotonda = D(quadro+riga+reddito_estero+modello) / l_reddito_complessivo; 
		}
		l_quota_imposta_lorda =0;
		if( D(quadro+riga+reddito_estero+modello) >= 0 ) {
			// The ratio is capped at 1, so the share never exceeds the whole gross tax.
			if( arrotonda > 1 ) arrotonda = 1;
			arrotonda = Math.round(arrotonda*l_imposta_lorda);
			l_quota_imposta_lorda = (long)arrotonda; 
			eccedenza = l_quota_imposta_lorda - D(quadro+riga+imposta_estera+modello);
			if( eccedenza < 0 ) { 
				eccedenza = 0;
			}
			// A declared value may exceed the computed one by 1 without raising 1018.
			if( !d.getInf().ASSISTENZA ) if( L(codice) > eccedenza+1 ) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), eccedenza);

		} else {
			// Here the foreign income is negative, so the ratio is negative too and the share
			// becomes a negative excess. Example: foreign income -10000, total income 40000, gross
			// tax 10000 gives -2500.
			if( l_reddito_complessivo > 0 ) {             
				arrotonda = Math.round(arrotonda*l_imposta_lorda);
				l_quota_imposta_lorda = (long)arrotonda; 
				eccedenza = l_quota_imposta_lorda;
				if( !d.getInf().ASSISTENZA ) controllaMoltiplicazione( codice, eccedenza, d.getInf().CONFERMA);
			} else {
		      // This branch runs only when the foreign loss is larger in size than the
		      // non-positive total income. Example: foreign income -30000 and total -10000 give
		      // comodo -20000. A total of 0 makes comodo equal the foreign income.
		      if( Math.abs(l_reddito_complessivo) < Math.abs(D(quadro+riga+reddito_estero+modello)) ) {
		      		// imponibile = redd. estero - redd_compl.
		      		comodo = L(quadro+riga+reddito_estero+modello) - l_reddito_complessivo;
		      		if( pf ) {
		      			il = new DatiImpostaLorda();
		      			// The row's year picks the bracket routine. The 2004 and pre-2007 routines
		      			// take the absolute amount and the result is negated, while later years
		      			// pass comodo unchanged.
		      			if( L(quadro+riga+anno+modello) == 2004 ) eccedenza = il.liquidaImpostaDaScaglioni2004(Math.abs(comodo)) * -1;
		      			else if( L(quadro+riga+anno+modello) < 2007 ) eccedenza = il.liquidaImpostaDaScaglioni2005_2006(Math.abs(comodo)) * -1;
		      			else eccedenza = il.liquidaImpostaDaScaglioni(comodo);
		      			limite = Math.round(comodo*0.45);
						if( !d.getInf().ASSISTENZA ) if( Math.abs(L(codice)) > Math.abs(limite)+1 ) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limite);
		      		} else {
		      			// Rate 0.33 applies by default. For years after 2007 it becomes 0.275 when
		      			// B10 is zero; otherwise it becomes 0.34 for years after 2009. Example:
		      			// comodo -20000 at 0.275 gives -5500.
		      			aliquota = 0.33;
		      			if( L(quadro+riga+anno+modello) > 2007 ) {
		      				if( I("B10") == 0 ) aliquota = 0.275; 
		      				else if( L(quadro+riga+anno+modello ) > 2009 ) aliquota = 0.34;
		      			}
		      			eccedenza = comodo * aliquota;
		      		}
					    if( !d.getInf().ASSISTENZA ) controllaMoltiplicazione( codice, eccedenza, d.getInf().CONFERMA);
		      } else {
                // When the total loss covers the foreign loss, the expected excess is 0.
                eccedenza = 0;
                controllaUguaglianza(codice, eccedenza, d.getInf().CONFERMA);
		      }
			}
		}
		return Math.round(eccedenza);
	}

	/**
	 * Adds this row's excesses to any stored entry for the same key and state, then recomputes the
	 * credit and residuals. Example: stored 1000/400 plus 500/800 gives 1500/1200, credit 1200,
	 * residuals 300 and 0.
	 */
	private void inserisciCredito(String codice_stato, long l_eccedenza_nazionale, long l_eccedenza_estera, long l_eccedenza_nazionale_calc) {

		long[] valori;

		valori = tabellaCrediti.inizializzaValori();
		if( tabellaCrediti.esisteCodiceEstero(CF_key, codice_stato) ) {
			valori = tabellaCrediti.leggiCrediti(CF_key, codice_stato);
			l_eccedenza_nazionale += valori[TabellaCreditiEsteriComma6.NAZ];
			l_eccedenza_estera += valori[TabellaCreditiEsteriComma6.EST];
		}
		valori[TabellaCreditiEsteriComma6.NAZ] = l_eccedenza_nazionale;
		valori[TabellaCreditiEsteriComma6.EST] = l_eccedenza_estera;
		// The credit is the smaller of the two totals, but only when the national total is not
		// negative; otherwise it is 0.
		if( l_eccedenza_nazionale >= 0 ) valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
		else valori[TabellaCreditiEsteriComma6.CRE] = 0;
		valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - valori[TabellaCreditiEsteriComma6.CRE];
		valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - valori[TabellaCreditiEsteriComma6.CRE];
		tabellaCrediti.inserisciCrediti(CF_key, codice_stato, valori);

	}

	/**
	 * Raises diagnostics and returns false on any failed check. A later check may still run after
	 * an earlier one fails, and the duplicate scan is reached only if altriControlli still returns
	 * true.
	 */
	private boolean  verificaDatiRigo(String riga, String modello) {
		boolean rigoOK = true;
				String r;

				String codice;
				String m;
				String CF_key1;
				
		if( !codice_fiscale.equals("") ) {
			codice = codice_fiscale+modello;
			// Without a foreign-identifier resource, a missing fiscal code blocks the row. With
			// one, the row fails (1846) only if the identifier field is also absent.
			if( codice_identificativo_estero.equals("") ) {
				if( L(codice) == 0 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					rigoOK = false;
				}
			} else {
				if( L(codice) == 0 ) {
		      if( !doc.dich.esisteCampo(codice_identificativo_estero+modello) ) {
						DIA(d.getInf().CONFERMA, "1846", codice, "");
						rigoOK = false;
		      }
				}
			}
		}
		if( !stato_estero.equals("") ) {
			if( D(quadro+riga+stato_estero+modello) == 0 ) {
		          DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+stato_estero+modello, "");
					rigoOK = false;
			}
		}

		// The year must be non-zero and lie between 2004 and the reference year, inclusive.
		if( D(quadro+riga+anno+modello) == 0 ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+anno+modello, ""); 
			rigoOK = false;
		} else {
			if( D(quadro+riga+anno+modello) > d.getInf().getAnnoRiferimento() ) { 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
				rigoOK = false;
			} else if( D(quadro+riga+anno+modello) < 2004 ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
			  rigoOK = false;
			}
		}
		// The declared values are compared with the summaries (1618, 1619) outside assistance and
		// then overwritten, so the checks below see the summary figures.
		if( D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() ) {
			if( !d.getInf().ASSISTENZA ) {
				if( D(quadro+riga+reddito_complessivo+modello) != riepilogativo_reddito_complessivo) DIA(4, "1618", quadro+riga+reddito_complessivo+modello, S(quadro+riga+reddito_complessivo+modello), riepilogativo_reddito_complessivo);
				if( D(quadro+riga+imposta_lorda+modello) != riepilogativo_imposta_lorda) DIA(4, "1619", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello), riepilogativo_imposta_lorda);
			}	
			inserisciCampo(quadro+riga+reddito_complessivo+modello, riepilogativo_reddito_complessivo);
			inserisciCampo(quadro+riga+imposta_lorda+modello, riepilogativo_imposta_lorda);
		}

		// With positive income, gross tax may not exceed income. With zero or negative income,
		// gross tax must be zero.
		if( D(quadro+riga+reddito_complessivo+modello) > 0 ) {
		  if( D(quadro+riga+imposta_lorda+modello) > D(quadro+riga+reddito_complessivo+modello) ) {
		  	DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
		    rigoOK = false;
		  }
		} else {
		  if( D(quadro+riga+imposta_lorda+modello) != 0 ) {
		  	DIA(d.getInf().BLOCCANTE_NO_BP, "1630", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
		    rigoOK = false;
		  }
		}

		// Section-specific checks can turn the result false, but they cannot restore it once it is
		// false.
		rigoOK=altriControlli(quadro,riga,modello,rigoOK);
		if( !rigoOK ) return rigoOK;

// controllo dei righi doppioni con lo stesso anno
    m = "";				 	 	 r="";
    CF_key1 = S("B2");
    // Rebuilds each module's key the same way liquidaComponente does, so it can compare taxpayers
    // across modules.
    for(int indmod=1; indmod<=getNumMaxMod(); indmod++ ){
        m = Util.formNum(8, indmod);
        if( codice_fiscale.length() != 0 ) {
	        CF_key1 = S(codice_fiscale+m);
	        if( CF_key1.equals("0") ) CF_key1 = S(codice_fiscale.substring(0,5)+"002"+m);
	        if( CF_key1.equals("0") ) CF_key1 = m;
        }
        for(int indriga=primaRiga; indriga<=ultimaRiga; indriga++ ) {
            r = Util.formNum(3, indriga);
            // The row does not compare against itself, and rows with a different year are ignored.
            if( m.equals(modello) && r.equals(riga) ) continue;
            if( D(quadro+riga+anno+modello) != D(quadro+r+anno+m) ) {
            	continue;
            }
            // in assistenza il rigo dell'anno di riferimento non viene confrontato
            if( d.getInf().ASSISTENZA && D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() ) continue;
            // Rows sharing a year must carry the same income and gross tax. The first mismatch
            // reports on this row (1631), using three spaces in place of the field fragment.
            if( D(quadro+riga+reddito_complessivo+modello) != D(quadro+r+reddito_complessivo+m) ||
                D(quadro+riga+imposta_lorda+modello) != D(quadro+r+imposta_lorda+m ) ) { 
              DIA(d.getInf().CONFERMA, "1631", quadro+riga+"   "+modello, "");
              return false;
            }
            if( !stato_estero.equals("") ) {
                // For the same taxpayer key, two same-year rows may not name the same state code
                // (1617).
                if( CF_key.equals(CF_key1) ) {
		              if( D(quadro+riga+stato_estero+modello) == D(quadro+r+stato_estero+m) ) {
		                DIA(d.getInf().CONFERMA, "1617", quadro+riga+stato_estero+modello, S(quadro+riga+stato_estero+modello));
		                return false;
		              } else continue;
           		}
           		 
            }
        }  
    } 
  
		return true;
	}

	/**
	 * Used when the negative national-tax field is positive; returns {residual, credit used}.
	 * Example: excess 5000 minus negative 1000 gives capacity 4000; prior credit 1500 leaves
	 * residual 2500, while prior credit 4500 gives credit used 500.
	 */
	private long[] liquidaRideterminazioneEccedenzaNegativa(String riga, String modello) {

		long eccedenzaNazionaleResidua = 0;
    long creditoUtilizzato = 0;
    long capienza;
    long limite_credito;
    long[] calcolati;

    capienza = L(quadro+riga+eccedenza_nazionale+modello) - L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello);
    if( capienza <= 0 ) {
      eccedenzaNazionaleResidua = 0;
      creditoUtilizzato = L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
    } else {
      limite_credito = capienza - L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
      if( limite_credito < 0 ) {
        eccedenzaNazionaleResidua = 0;
        creditoUtilizzato = Math.abs(limite_credito);
      }	else if( limite_credito > 0 ) {
        eccedenzaNazionaleResidua = limite_credito;
        creditoUtilizzato = 0;
      }
    }	  		

    calcolati = new long[2];
    calcolati[0] = eccedenzaNazionaleResidua;
    calcolati[1] = creditoUtilizzato;

    return calcolati;
  }

  /**
   * Returns {residual, credit used}. Example: excess 3000 with prior credit 1000 leaves residual
   * 2000; prior credit 3500 gives credit used 500 and residual 0.
   */
  private long[] liquidaRideterminazioneEccedenzaNonNegativa(String riga, String modello) {

		long eccedenzaNazionaleResidua = 0;
    long creditoUtilizzato = 0;
		long comodo;
    long[] calcolati;

          comodo = 0;
          if( L(quadro+riga+eccedenza_nazionale+modello) >= 0 ) {
                comodo = L(quadro+riga+eccedenza_nazionale+modello) - 
                		L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
              if( comodo > 0 ) {
                eccedenzaNazionaleResidua = comodo;
              } else { 
                creditoUtilizzato = Math.abs(comodo); 
              }
              if( !d.getInf().ASSISTENZA ) controllaUguaglianza( quadro+riga+eccedenza_nazionale_residua+modello, eccedenzaNazionaleResidua, d.getInf().CONFERMA);
          } else {  
                eccedenzaNazionaleResidua = L(quadro+riga+eccedenza_nazionale+modello);
                if( !d.getInf().ASSISTENZA )  if( L(quadro+riga+eccedenza_nazionale_residua+modello) < eccedenzaNazionaleResidua  || L(quadro+riga+eccedenza_nazionale_residua+modello) > 0 ) DIA(d.getInf().CONFERMA, "1018", quadro+riga+eccedenza_nazionale_residua+modello, S(quadro+riga+eccedenza_nazionale_residua+modello), eccedenzaNazionaleResidua);
          }
    calcolati = new long[2];
    calcolati[0] = eccedenzaNazionaleResidua;
    calcolati[1] = creditoUtilizzato;
    
    return calcolati;

  }

  /**
   * Recomputes residual national and foreign excesses and the credit already used, writing all
   * three fields. The national residual is computed only when one of the five earlier-return
   * fields is non-zero.
   */
  private void  liquidaRideterminazioneEccedenze(String riga, String modello){

		long eccedenzaNazionaleResidua;
    long creditoUtilizzato;
    long eccedenzaEsteraResidua;
		// When no earlier-return field is set, this zero array gives a national residual of 0 and
		// credit used of 0.
		long[] calcolati = new long[3];
		long comodo;
    boolean sezione_da_controllare = false;

      if( L(quadro+riga+eccedenza_nazionale_precedenti_dichiarazioni+modello) != 0 || 
            L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello) != 0 ||
            L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello) != 0 || 
            L(quadro+riga+eccedenza_estera_precedenti_dichiarazioni+modello) != 0 || 
            L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello) != 0 ) sezione_da_controllare= true;


      if( sezione_da_controllare ) {
          if(L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello) > 0) {
              calcolati = liquidaRideterminazioneEccedenzaNegativa(riga, modello);
          } else {
              calcolati = liquidaRideterminazioneEccedenzaNonNegativa(riga, modello);
          }
      }
      eccedenzaNazionaleResidua = calcolati[0];
      creditoUtilizzato = calcolati[1]; 

      eccedenzaEsteraResidua = 0;
          // The foreign residual is always recomputed. Any shortfall against the prior foreign
          // credit is added to the credit already used.
          comodo = L(quadro+riga+eccedenza_estera+modello) - 
          		L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello);
          if( comodo > 0 ) {
            eccedenzaEsteraResidua = comodo;
          } else { 
            creditoUtilizzato += Math.abs(comodo);       
          }
          inserisciCampo( quadro+riga+eccedenza_nazionale_residua+modello, eccedenzaNazionaleResidua);
          inserisciCampo( quadro+riga+eccedenza_estera_residua+modello, eccedenzaEsteraResidua);
          // The residual and credit fields are written in every case, but they are checked only
          // when earlier-return data is present.
          if( sezione_da_controllare ) controllaUguaglianza(quadro+riga+eccedenza_estera_residua+modello, eccedenzaEsteraResidua, d.getInf().CONFERMA);
          inserisciCampo( quadro+riga+credito_gia_utilizzato+modello, creditoUtilizzato);
          if( sezione_da_controllare ) controllaUguaglianza(quadro+riga+credito_gia_utilizzato+modello, creditoUtilizzato, d.getInf().CONFERMA);

  }

	/**
	 * Returns the foreign excess, rounded. Example: foreign income 20000, total income 50000,
	 * gross tax 12000 give a share of 4800; foreign tax 6000 gives 1200. A loss row returns its
	 * whole foreign tax.
	 */
	private long  liquidaEccedenzaEstera(String riga, String modello, long  l_reddito_complessivo, long  l_imposta_lorda) {

		double eccedenza;
		double l_quota_imposta_lorda;

		eccedenza = 0;
		if( D(quadro+riga+reddito_estero+modello) >= 0 ) {
			l_quota_imposta_lorda =0;
			if( l_reddito_complessivo != 0 ) {
				l_quota_imposta_lorda = D(quadro+riga+reddito_estero+modello) / l_reddito_complessivo; 
			}
			if( l_quota_imposta_lorda > 1 ) l_quota_imposta_lorda = 1;
			l_quota_imposta_lorda = l_quota_imposta_lorda*l_imposta_lorda;
			eccedenza = D(quadro+riga+imposta_estera+modello) - l_quota_imposta_lorda;
			if( eccedenza <= 0 ) { 
				// caso in cui tutte le imposte estere sono capienti !!!!
				eccedenza = 0;
			}
			// The art. 165 comma 1 field value is added after the zero floor, so it raises the
			// result even when no foreign tax exceeds the share.
			eccedenza += L(quadro+riga+credito_art165_comma1+modello);
		} else {
			// caso di reddito estero negativo
			eccedenza = D(quadro+riga+imposta_estera+modello);
		}
		return Math.round(eccedenza);
	}
	
	        /**
	         * Called once per row after all the base checks and before the duplicate scan. A false
	         * return skips both that scan and the row's calculations.
	         */
	        protected boolean altriControlli(String quadro, String riga,
	                String modello, boolean rigoOK) {
	                // controlli da fare a seconda della sezione va fatto un override e l'implementazione
	                // specifica!!
	                return rigoOK;
	        }

	/**
	 * Stores the summary values, the credit table and the pf flag, and loads every field-code
	 * fragment from the named resource file.
	 */
	public SezioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file,
			long riepilogativo_reddito_complessivo, long riepilogativo_imposta_lorda, TabellaCreditiEsteriComma6 tabellaCrediti, boolean pf) {

		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		// Resources must be loaded here, before any leggiRisorse call below reads a fragment.
		inizializzaRisorse(file);

		this.codice_fiscale = this.leggiRisorse("codice_fiscale");
		this.codice_identificativo_estero = this.leggiRisorse("codice_identificativo_estero");
		this.stato_estero = this.leggiRisorse("stato_estero");
		this.anno = this.leggiRisorse("anno");
		this.reddito_estero = this.leggiRisorse("reddito_estero");
		this.imposta_estera = this.leggiRisorse("imposta_estera");
		this.reddito_complessivo = this.leggiRisorse("reddito_complessivo");
		this.credito_art165_comma1 = this.leggiRisorse("credito_art165_comma1");
		this.imposta_lorda = this.leggiRisorse("imposta_lorda");
		this.eccedenza_nazionale = this.leggiRisorse("eccedenza_nazionale");
		this.eccedenza_estera  = this.leggiRisorse("eccedenza_estera");
		this.eccedenza_nazionale_precedenti_dichiarazioni  = this.leggiRisorse("eccedenza_nazionale_precedenti_dichiarazioni");
		this.eccedenza_imposta_nazionale_negativa = this.leggiRisorse("eccedenza_imposta_nazionale_negativa");
		this.credito_eccedenza_nazionale_precedenti_dichiarazioni = this.leggiRisorse("credito_eccedenza_nazionale_precedenti_dichiarazioni");
		this.eccedenza_estera_precedenti_dichiarazioni  = this.leggiRisorse("eccedenza_estera_precedenti_dichiarazioni");
		this.credito_eccedenza_estera_precedenti_dichiarazioni = this.leggiRisorse("credito_eccedenza_estera_precedenti_dichiarazioni");
		this.eccedenza_nazionale_residua  = this.leggiRisorse("eccedenza_nazionale_residua");
		this.eccedenza_estera_residua  = this.leggiRisorse("eccedenza_estera_residua");
		this.credito_gia_utilizzato = this.leggiRisorse("credito_gia_utilizzato");
		this.credito_indiretto = this.leggiRisorse("credito_indiretto");
		this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
		this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
		this.tabellaCrediti = tabellaCrediti;
		this.pf = pf;
}

}
