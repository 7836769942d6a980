/*
 * Settles foreign-tax credit rows for every module and row of the section, driven by column codes
 * that the constructor reads from a resource file. Each row is first validated by
 * verificaDatiRigo, which also rejects duplicates. It then gets a national excess and a foreign
 * excess, computed from its foreign income share of the total income and gross tax. Residuals are
 * re-determined against amounts carried from earlier returns, and the results are added into the
 * shared TabellaCrediti, keyed by the module's fiscal-code key and the foreign state. Field keys
 * are always quadro + three-digit row + column code + eight-digit module.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCreditiRedditiEsteriComma6 extends Sezione
{
    /**
     * Shared accumulator: rows with the same CF_key and state code add into one entry, across
     * modules and across calls.
     */
    private TabellaCreditiEsteriComma6 tabellaCrediti;
    /**
     * Column codes read by the constructor; an empty string means the column is not configured,
     * and the checks that depend on it are skipped.
     */
    String codice_fiscale;
    String codice_identificativo_estero;
    String stato_estero;
    String anno;
    String reddito_estero;
    String imposta_estera;
    String reddito_complessivo;
    String credito_art165_comma1;
    String imposta_lorda;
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
     * Set per module by liquidaComponente and read by verificaDatiRigo when it compares state
     * codes, so it must be current before each row is verified.
     */
    String CF_key;
    String credito_precedenti_dichiarazioni;
    /**
     * True selects the progressive bracket tables for the negative-income case; false selects a
     * flat rate.
     */
    boolean pf;
    
    /**
     * Summary totals that replace the row's own income and gross tax whenever the row's year
     * equals the reference year.
     */
    long riepilogativo_reddito_complessivo;
    long riepilogativo_imposta_lorda;

    protected void liquidaComponente()
    {
    	// Companion section holding the computed national excess; quadro ME pairs with YE, and
    	// every other quadro pairs with KE.
    	String q_KE="KE";
		if (quadro.equals("ME"))
			q_KE="YE";

    	long eccedenzaNazionale=0;
    	long eccedenzaEstera=0;
    	String riga, modello;
    	
//		CODICE FISCALE 
		CF_key = S ("B2");
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			modello = Util.formNum(8, indmod);
			// Key fallback order: the module's fiscal-code field, then the same column code's
			// first six characters with column 002, then the module number itself. The fiscal-code
			// column code therefore needs at least six characters.
			if (codice_fiscale.length()!=0)
			{
				CF_key = S (codice_fiscale+modello);
				if (CF_key.equals("") )
					CF_key = S (codice_fiscale.substring(0, 6)+"002" + modello);
				if (CF_key.equals("") )
					CF_key = modello;
			}
			 
			for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++)
			{
				riga = Util.formNum(3, indriga);
	
				// Rows absent from the declaration are skipped without diagnostics.
				if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modello) )
					continue;
				
				if (!verificaDatiRigo(riga, modello))
					continue;
				
				long l_reddito_complessivo = L (quadro+riga+reddito_complessivo+modello);
				long l_imposta_lorda = L (quadro+riga+imposta_lorda+modello);

				// For the reference year the row's declared totals are ignored, and warning 5543
				// flags that GN or TN is also present.
				if (D (quadro+riga+anno+modello) == d.getInf().ANNO_RIFERIMENTO)
				{
					l_reddito_complessivo = riepilogativo_reddito_complessivo;
					l_imposta_lorda = riepilogativo_imposta_lorda;	
					if (doc.dich.esisteQuadro("GN") || doc.dich.esisteQuadro("TN"))
						DIA (d.getInf().WARNING_CONTROLLI,"5543", quadro+riga+anno+modello, S(quadro+riga+anno+modello) );
				}

                  // Modules after the first raise 5533 when their companion field 006 equals 1.
                  if (indmod>1)
                  {
                	  if (L (q_KE+"006000"+modello)==1)
                		  DIA (d.getInf().CONFERMA,"5533", q_KE+"006000"+modello, "");
                  }
				eccedenzaNazionale = liquidaEccedenzaNazionale(riga, modello, l_reddito_complessivo, l_imposta_lorda);
				
				// The computed excess always goes into the companion section. It overwrites the
				// declared field only when companion field 006 of module 1 is zero, or when the
				// result is negative.
				inserisciCampo(q_KE+riga+eccedenza_nazionale+modello, eccedenzaNazionale);
				
				if (L (q_KE+"006000"+ "00000001")==0 || eccedenzaNazionale <0 )
				inserisciCampo(quadro+riga+eccedenza_nazionale+modello, eccedenzaNazionale);

				if( d.getInf().ASSISTENZA)
				{
				

				// Under assistance, 5532 flags a declared excess above the computed one, and 5536
				// flags a negative declared excess against a positive computed one.
				if (L(quadro+riga+eccedenza_nazionale+modello)> L(q_KE+riga+eccedenza_nazionale+modello))
					DIA (d.getInf().CONFERMA,"5532",quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello), L(q_KE+riga+eccedenza_nazionale+modello) );	
			 
				if (L(q_KE+riga+eccedenza_nazionale+modello)> 0 &&
						L(quadro+riga+eccedenza_nazionale+modello)< 0)
					DIA (d.getInf().CONFERMA,"5536",quadro+riga+eccedenza_nazionale+modello, S(quadro+riga+eccedenza_nazionale+modello) );
				
				}
				// The computed value is kept aside, while the rest of the row works from whatever
				// now sits in the declared field.
				long eccedenzaNazionaleCalcolata=eccedenzaNazionale;
				eccedenzaNazionale =L(quadro+riga+eccedenza_nazionale+modello);

				eccedenzaEstera = liquidaEccedenzaEstera(riga, modello, l_reddito_complessivo, l_imposta_lorda);
				
				inserisciCampo(quadro+riga+eccedenza_estera+modello, eccedenzaEstera);

				controllaMoltiplicazione(quadro+riga+eccedenza_estera+modello, eccedenzaEstera, d.getInf().CONFERMA);
				
				liquidaRideterminazioneEccedenze(riga, modello);

				// When any carried-over amount is present, the residuals written by
				// liquidaRideterminazioneEccedenze replace both excesses for the credit table;
				// this is the same five-field test that method uses.
				if (L(quadro+riga+eccedenza_nazionale_precedenti_dichiarazioni+modello)!=0 || 
					L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello)!=0 || 
					L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello)!=0 || 
					L(quadro+riga+eccedenza_estera_precedenti_dichiarazioni+modello)!=0 || 
					L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello)!=0 )
				{
					eccedenzaNazionale =L(quadro+riga+eccedenza_nazionale_residua+modello);
					eccedenzaEstera =L(quadro+riga+eccedenza_estera_residua+modello);
				}

				inserisciCredito(S(quadro+riga+stato_estero+modello), eccedenzaNazionale,  eccedenzaEstera, eccedenzaNazionaleCalcolata );

				
			}
		//fine modulo
		}
		
		
	}
  /**
   * Domestic share of the gross tax attributable to the foreign income, less the foreign tax paid.
   * For example, foreign income 10000, total 40000 and gross tax 12000 give a ratio of 0.25, a
   * share of 3000, and with 2000 of foreign tax an excess of 1000.
   */
  private long liquidaEccedenzaNazionale(String riga,  String modello, 
				long l_reddito_complessivo, long l_imposta_lorda)
	{
    	  String codice = quadro+riga+eccedenza_nazionale+modello;
		double eccedenza=0;
		double l_quota_imposta_lorda;

		// Zero total income gives a ratio of 0 instead of a division by zero.
		if (l_reddito_complessivo!=0)
			l_quota_imposta_lorda = D(quadro+riga+reddito_estero+modello)/l_reddito_complessivo;
		else
			l_quota_imposta_lorda = 0;
		if (D (quadro+riga+reddito_estero+modello) >=0)
		{
			// The ratio is capped at 1, so the share never exceeds the gross tax; a negative
			// result is floored at 0.
			if (l_quota_imposta_lorda>1) 
				l_quota_imposta_lorda=1;
			l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda * l_imposta_lorda);
			eccedenza = l_quota_imposta_lorda - D(quadro+riga+imposta_estera+modello);
			if (eccedenza<0)
				eccedenza=0;
			
			// A one-unit tolerance absorbs rounding before 1018 flags a declared value above the
			// computed one.
			if (!d.getInf().ASSISTENZA && L (codice)>eccedenza+1)
   			DIA (d.getInf().CONFERMA, "1018", codice, S(codice), eccedenza);
		}
		else
			if (l_reddito_complessivo>0)
			{ 
				l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda * l_imposta_lorda);
				eccedenza = l_quota_imposta_lorda;
				if (!d.getInf().ASSISTENZA)
					controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
			}
			else
				if (Math.abs(l_reddito_complessivo) < Math.abs(D(quadro+riga+reddito_estero+modello)) )
				{
					long imponibile;

					// For example, foreign income -10000 and total -4000 give a taxable amount of
					// -6000.
					imponibile = L (quadro+riga+reddito_estero+modello) - 	  l_reddito_complessivo;
					
					if (pf)
					{
						// Year 2004 and years before 2007 use the local bracket tables on the
						// absolute amount, with the result negated. Later years use ImpostaLorda,
						// which receives the signed amount.
						if (L (quadro+riga+anno+modello) == 2004)
		   					eccedenza = - liquidaImpostaDaScaglioni2004(Math.abs(imponibile));
		   				else
		   					if (L (quadro+riga+anno+modello) < 2007)
				 			 	eccedenza = - liquidaImpostaDaScaglioni2005_2006(Math.abs(imponibile));
				 			 else
				 			 {
				 				ImpostaLorda il = new ImpostaLorda(d, doc, quadro);
					 			 eccedenza=il.liquidaImpostaDaScaglioni2007( imponibile);
				 			 }

	   					// The check compares magnitudes: the declared value may exceed 45% of the
	   					// taxable amount by at most 1.
	   					long limite = Math.round(.45* imponibile);
	   					if (!d.getInf().ASSISTENZA && Math.abs(L (codice))> Math.abs(limite)+1)
	   	       	   			DIA (d.getInf().CONFERMA, "1018", codice, S(codice), limite);
					}
					else
					{
						double aliquota;
						
					    // The flat rate is 0.33. After 2007 it becomes 0.275 when field B10 is
					    // zero, or 0.34 for years after 2009 when it is not. For example, -6000 at
					    // 0.275 gives -1650.
					    aliquota = .33 ;
						if (L (quadro+riga+anno+modello)>2007)
						{
					 	
							if (I("B10")==0)//soc. di person
								aliquota = .275;
							else if (L (quadro+riga+anno+modello)>2009)
								aliquota = .34;
						}

					 	eccedenza = imponibile * aliquota;
					 	
					}
					if(!d.getInf().ASSISTENZA)
					controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
				}
				else
				{
					// In every other case the excess must be exactly zero.
					eccedenza = 0;
	
					controllaUguaglianza(codice, eccedenza, d.getInf().CONFERMA);
				}
		return Math.round(eccedenza);
	}

    /**
     * Merges one row's excesses into the table entry for CF_key and state, adding to any amounts
     * already stored. The usable credit is the smaller of the two excesses, or 0 when the national
     * excess is negative; each residual is its excess minus that credit. For example, national
     * 1000 and foreign 600 give credit 600, national residual 400 and foreign residual 0.
     */
    private void inserisciCredito(String codice_stato, long l_eccedenza_nazionale, 
			long l_eccedenza_estera,long l_eccedenza_nazionale_calc)
	{
		long [] valori = tabellaCrediti.inizializzaValori();
		if (tabellaCrediti.esisteCodiceEstero(CF_key, codice_stato))
		{
			// An existing entry replaces the freshly initialised array, so columns other than the
			// five written below keep their stored values.
			valori = tabellaCrediti.leggiCrediti(CF_key, codice_stato);
			l_eccedenza_nazionale += valori[tabellaCrediti.NAZ];
			l_eccedenza_estera += valori[tabellaCrediti.EST];
		}
		
		valori[tabellaCrediti.NAZ] = l_eccedenza_nazionale;
		valori[tabellaCrediti.EST] = l_eccedenza_estera;

		
		if (l_eccedenza_nazionale>=0)
			valori[tabellaCrediti.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
		else
			valori[tabellaCrediti.CRE] =0;
		
		valori[tabellaCrediti.NAZ_RES] = l_eccedenza_nazionale - valori[tabellaCrediti.CRE];
		valori[tabellaCrediti.EST_RES] = l_eccedenza_estera - valori[tabellaCrediti.CRE];
		tabellaCrediti.inserisciCrediti(CF_key, codice_stato, valori);

		
	}

	/**
	 * Emits every format diagnostic before returning, so all faults of the row are reported, not
	 * only the first. Only a row that passes these is then checked against the other rows.
	 */
	private boolean verificaDatiRigo(String riga,  String modello)
	{
		boolean rigoOK=true;
		
		if (!codice_fiscale.equals("") )
		{
			String codice = codice_fiscale+modello;
			
			// When no foreign identifier column is configured, the fiscal code is required.
			// Otherwise the row fails (5739) only when both the fiscal code and the identifier
			// field are missing.
			if (codice_identificativo_estero.equals(""))
			{
				if (L(codice)==0)					
				{
					DIA (d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					rigoOK=false;
				}
			}
			else
				if (L(codice)==0 &&
	                       !doc.dich.esisteCampo(codice_identificativo_estero+modello))
                     {
					DIA (d.getInf().CONFERMA,"5739", codice, "");
			          rigoOK=false;
                     }
		}
 

		if (!stato_estero.equals("") && D (quadro+riga+stato_estero+modello)==0)	
		{
			DIA (d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+stato_estero+modello, "");
			rigoOK=false;
		}

		// The year must be non-zero and lie between 2004 and the reference year; these bounds
		// match the years the excess calculation handles.
		if (D (quadro+riga+anno+modello)==0)	
		{
			DIA (d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+anno+modello, "");
			rigoOK=false;
		}
		else if (D (quadro+riga+anno+modello)>d.getInf().ANNO_RIFERIMENTO)
		{
			DIA (d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
			rigoOK=false;
		}
		else if (D (quadro+riga+anno+modello)<2004)
		{
			DIA (d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+anno+modello, S(quadro+riga+anno+modello));
			rigoOK=false;
		}
		
		// Rows for the reference year get the summary totals written in. Outside assistance, 1618
		// and 1619 compare the declared totals with those summary figures.
		if (D (quadro+riga+anno+modello)==d.getInf().ANNO_RIFERIMENTO)
		{
			inserisciCampo(quadro+riga+reddito_complessivo+modello, riepilogativo_reddito_complessivo);
			inserisciCampo(quadro+riga+imposta_lorda+modello, riepilogativo_imposta_lorda);	
			
			if( !d.getInf().ASSISTENZA)
			{
			  if (D (quadro+riga+reddito_complessivo+modello) != riepilogativo_reddito_complessivo)
				DIA (4,"1618",quadro+riga+reddito_complessivo+modello, S(quadro+riga+reddito_complessivo+modello), riepilogativo_reddito_complessivo);	
			 
			  if (D (quadro+riga+imposta_lorda+modello) != riepilogativo_imposta_lorda)
				DIA (4,"1619",quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello), riepilogativo_imposta_lorda);
			}
		}
				
		// Gross tax may not exceed positive income (1614), and must be zero when income is zero or
		// negative (1630).
		if (D (quadro+riga+reddito_complessivo+modello)>0)
		{
			if (D (quadro+riga+imposta_lorda+modello)>D (quadro+riga+reddito_complessivo+modello))
			{
				DIA (d.getInf().BLOCCANTE_NO_BP, "1614", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
				rigoOK=false;
			}
		}
		else if (D (quadro+riga+imposta_lorda+modello)!=0)	
		{//blocco  reddito  negativo  reddito negativo o nullo
			DIA (d.getInf().BLOCCANTE_NO_BP, "1630", quadro+riga+imposta_lorda+modello, S(quadro+riga+imposta_lorda+modello));
			rigoOK=false;
		}

		if( rigoOK==false)
		return rigoOK;

		String m;
		String r; 
		
		
//	CODICE FISCALE 
		String CF_key1 ;
		CF_key1 = S ("B2");
		m="";
		r="";
		
		// Rebuilds each module's key the same way liquidaComponente does, then scans all other
		// rows with the same year. It returns false at the first conflict found.
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{

			m = Util.formNum(8, indmod);
			if (codice_fiscale.length()!=0)
			{
				CF_key1 = S (codice_fiscale+m);
				if (CF_key1.equals("") )
					CF_key1 = S (codice_fiscale.substring(0, 6)+"002"+ m);
				if (CF_key1.equals("") )
					CF_key1 = m;
			}
			
			
			for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++)
			{
				r = Util.formNum(3, indriga);
				
				// The row itself is excluded from the scan.
				if (m.equals(modello) && r.equals(riga))
					continue;
				
				if( D(quadro+riga+anno+modello)!=D(quadro+r+anno+m) )
					continue;
				
				// Under assistance, reference-year rows are not cross-checked, since their totals
				// come from the summary.
				if( d.getInf().ASSISTENZA && D(quadro+riga+anno+modello)==d.getInf().ANNO_RIFERIMENTO)
                    continue;
				
				// Rows of one year must declare identical total income and gross tax (1631).
				if (D (quadro+riga+reddito_complessivo+modello)!=D (quadro+r+reddito_complessivo+m) ||
						D (quadro+riga+imposta_lorda+modello)!=D (quadro+r+imposta_lorda+m) )
				{
					DIA (d.getInf().CONFERMA, "1631", quadro+riga+"   "+modello, "");
					return false;
				}
				
				// The same state under the same fiscal-code key is a duplicate (1617), but only
				// when a state column is configured.
				if (!stato_estero.equals("") && CF_key.equals(CF_key1) && 
						D (quadro+riga+stato_estero+modello)==D(quadro+r+stato_estero+m))
				{
					DIA (d.getInf().CONFERMA, "1617", quadro+riga+stato_estero+modello, S(quadro+riga+stato_estero+modello));
					return false;
				}
			}
			
		}
		return true;
	}
	
	/**
	 * Used when a negative national excess from earlier returns is present, and returns {residual
	 * national excess, credit used}. Headroom is the current excess minus that negative amount.
	 * For example, excess 1000 and negative amount 300 give headroom 700; a prior credit of 900
	 * then yields residual 0 and 200 credit used.
	 */
	private long[] liquidaRideterminazioneEccedenzaNegativa(String riga, String modello)
	{    
		long eccedenzaNazionaleResidua=0;
		long creditoUtilizzato=0;
		
		long capienza = 
			L(quadro+riga+eccedenza_nazionale+modello) - 
			L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello);
		// No headroom means no residual, and the whole prior credit counts as used.
		if (capienza<=0)
		{
			eccedenzaNazionaleResidua =0;
			creditoUtilizzato=L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
		}
		else
		{
			long limite_credito = capienza - 
				  L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
			if (limite_credito<0)
			{
				eccedenzaNazionaleResidua=0;
				creditoUtilizzato= Math.abs(limite_credito);
			}
			else
				if (limite_credito>0)
				{
					eccedenzaNazionaleResidua = limite_credito;
					creditoUtilizzato=0;
				}
			
		}

		
		long [] calcolati = new long [2];  
		calcolati[0]=eccedenzaNazionaleResidua;
		calcolati[1]=creditoUtilizzato;
		return calcolati;
	}	
	
	/**
	 * Same result layout as the negative case. A non-negative excess is reduced by the prior
	 * credit, with any shortfall counted as credit used; a negative excess carries over unchanged
	 * as the residual.
	 */
	private long[] liquidaRideterminazioneEccedenzaNonNegativa(
			String riga,  
			String modello)
	{
		  	long eccedenzaNazionaleResidua=0;
			long creditoUtilizzato=0;
			
			long comodo = 0;
			if (L(quadro+riga+eccedenza_nazionale+modello)>=0)
			{
				comodo = L(quadro+riga+eccedenza_nazionale+modello) - 
						L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello);
				if (comodo>0)
					eccedenzaNazionaleResidua = comodo;
				else
					creditoUtilizzato = Math.abs(comodo);
				
				if( !d.getInf().ASSISTENZA )
				controllaUguaglianza(
						quadro+riga+eccedenza_nazionale_residua+modello, 
						eccedenzaNazionaleResidua, d.getInf().CONFERMA);
			}
			else
			{
				eccedenzaNazionaleResidua = L(quadro+riga+eccedenza_nazionale+modello);
				
				// Outside assistance, 1018 flags a declared residual below the carried negative
				// excess or above zero.
				if( !d.getInf().ASSISTENZA && (L(quadro+riga+eccedenza_nazionale_residua+modello)<eccedenzaNazionaleResidua ||
						L(quadro+riga+eccedenza_nazionale_residua+modello)>0))
		 			DIA (d.getInf().CONFERMA, "1018", quadro+riga+eccedenza_nazionale_residua+modello, S(quadro+riga+eccedenza_nazionale_residua+modello), eccedenzaNazionaleResidua);
			 
			}
			
			long [] calcolati = new long [2];  
			calcolati[0]=eccedenzaNazionaleResidua;
			calcolati[1]=creditoUtilizzato;
			return calcolati;
	}	
	
	/**
	 * The residuals and credit used are always written. They are only checked against declared
	 * values when at least one carried-over amount is non-zero.
	 */
	private void liquidaRideterminazioneEccedenze(String riga, String modello)
	{
		long eccedenzaNazionaleResidua=0;
		long eccedenzaEsteraResidua=0;
		long creditoUtilizzato=0;

		// Defaults to zeros, so rows without carried-over amounts get a national residual of 0 and
		// no credit used.
		long [] calcolati=new long[3];
		
		boolean sezione_da_controllare=false;
		
		if (L(quadro+riga+eccedenza_nazionale_precedenti_dichiarazioni+modello)!=0 || 
			L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello)!=0 || 
			L(quadro+riga+credito_eccedenza_nazionale_precedenti_dichiarazioni+modello)!=0 || 
			L(quadro+riga+eccedenza_estera_precedenti_dichiarazioni+modello)!=0 || 
			L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello)!=0 )
			sezione_da_controllare=true;
		
		if (sezione_da_controllare)
		{
			if (L(quadro+riga+eccedenza_imposta_nazionale_negativa+modello)>0)
			{    //NEGATIVO
				 calcolati = liquidaRideterminazioneEccedenzaNegativa(riga, modello);
			}
			else
			{
				calcolati = liquidaRideterminazioneEccedenzaNonNegativa(riga, modello);
			}
		}
		eccedenzaNazionaleResidua = calcolati[0]; 
		creditoUtilizzato=calcolati[1];
		
		// Foreign residual is the foreign excess less the foreign credit from earlier returns. For
		// example, 800 less 500 leaves 300; 500 less 800 adds 300 to the credit used instead.
		long comodo = L(quadro+riga+eccedenza_estera+modello) - 
					  L(quadro+riga+credito_eccedenza_estera_precedenti_dichiarazioni+modello);
		
		if (comodo>0)
			eccedenzaEsteraResidua = comodo;
		else
			creditoUtilizzato+=Math.abs(comodo);
			
		
		inserisciCampo(quadro+riga+eccedenza_nazionale_residua+modello, eccedenzaNazionaleResidua);
		inserisciCampo(quadro+riga+eccedenza_estera_residua+modello, eccedenzaEsteraResidua);
		
		if( sezione_da_controllare)
		  controllaUguaglianza(quadro+riga+eccedenza_estera_residua+modello, 
				eccedenzaEsteraResidua, d.getInf().CONFERMA);
		 
		inserisciCampo(quadro+riga+credito_gia_utilizzato+modello, creditoUtilizzato);

		if( sezione_da_controllare)
			  controllaUguaglianza(quadro+riga+credito_gia_utilizzato+modello, 
					  creditoUtilizzato, d.getInf().CONFERMA);
	}

	/**
	 * Foreign tax exceeding the domestic share of the gross tax, plus the article 165 comma 1
	 * credit column. For example, with a share of 3000 and foreign tax of 3500 the result is 500
	 * plus that column; with a foreign loss the whole foreign tax counts.
	 */
	private long liquidaEccedenzaEstera(String riga,  
				String modello, long l_reddito_complessivo, long l_imposta_lorda)
	{
		double eccedenza=0;

		if (D (quadro+riga+reddito_estero+modello) >=0)
		{
			double l_quota_imposta_lorda;

			if (l_reddito_complessivo!=0)
				l_quota_imposta_lorda = D(quadro+riga+reddito_estero+modello)/l_reddito_complessivo;
			else
				l_quota_imposta_lorda = 0;

			if (l_quota_imposta_lorda>1) 
				l_quota_imposta_lorda=1;
			// The share is not rounded here, unlike the national calculation; only the final
			// result is rounded.
			l_quota_imposta_lorda *= l_imposta_lorda;

			eccedenza = D(quadro+riga+imposta_estera+modello) - l_quota_imposta_lorda;

			if (eccedenza<=0)
				eccedenza=0;
		
				eccedenza+=L(quadro+riga+credito_art165_comma1+modello);
				 
				 
		}
		else
			eccedenza = D(quadro+riga+imposta_estera+modello);

		return Math.round(eccedenza);
	}
   	
        /**
         * Each bracket's base is the tax due on all lower brackets; for example, 3450 is 23% of
         * 15000. An income of 20000 gives 3450 + 0.29 × 5000 = 4900.
         */
        private double liquidaImpostaDaScaglioni2004(double imponibile)
  		{
      	double imposta=0;
 		if (imponibile<=15000)
 			imposta = Math.round(.23 * imponibile);
 		if (imponibile>15000 && imponibile<=29000)
 			imposta = Math.round(3450 + .29 * (imponibile - 15000));
 		if (imponibile>29000 && imponibile<=32600)
 			imposta = Math.round(7510 + .31 * (imponibile - 29000));
 		if (imponibile>32600 && imponibile<=70000)
 			imposta = Math.round( 8626+ .39 * (imponibile - 32600));
 		if (imponibile>70000)
 			imposta = Math.round(23212 + .45 * (imponibile - 70000));

 		return imposta;
  		}    	
         
        /**
         * Same scheme with four brackets; for example, 5980 is 23% of 26000, and 8455 adds 33% of
         * the next 7500.
         */
        private double liquidaImpostaDaScaglioni2005_2006(double imponibile)
  		{

      	double imposta=0;

	 		if (imponibile<=26000)
	 			imposta = Math.round(.23 * imponibile);
	 		if (imponibile>26000 && imponibile<=33500)
	 			imposta = Math.round(5980 + .33 * (imponibile - 26000));
	 		if (imponibile>33500 && imponibile<=100000)
	 			imposta = Math.round( 8455+ .39 * (imponibile - 33500));
	 		if (imponibile>100000)
	 			imposta = Math.round(34390 + .43 * (imponibile - 100000));

	 		return imposta;
  		}    

   
 /**
  * Delegates with pf false, which selects the flat-rate branch for negative incomes.
  */
 public SezioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
                                         String file,
                                         long riepilogativo_reddito_complessivo,
                                         long riepilogativo_imposta_lorda,
                                         TabellaCreditiEsteriComma6 tabellaCrediti)
	{
	 this (d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, 
             riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, tabellaCrediti, false);
	}
  
 public SezioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
                                         String file,
                                         long riepilogativo_reddito_complessivo,
                                         long riepilogativo_imposta_lorda,
                                         TabellaCreditiEsteriComma6 tabellaCrediti,
                                         boolean pf)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		// The resource file must be loaded before any leggiRisorse call; each key yields the
		// column code that is spliced into field keys.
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

		this.riepilogativo_reddito_complessivo=riepilogativo_reddito_complessivo;
		this.riepilogativo_imposta_lorda=riepilogativo_imposta_lorda;

		this.tabellaCrediti= tabellaCrediti;
		this.pf= pf;
	}
	
}
