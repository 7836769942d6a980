/*
 * For each module and each row of the configured quadro, checks the row's data and computes a
 * national excess and a foreign excess from the share of foreign income in total income applied to
 * gross tax. It writes the computed values back into document fields, then recomputes residual
 * excesses against amounts carried from earlier declarations. Every field key is built as quadro +
 * riga + a field suffix + modello, with the suffixes read from the resource file given to the
 * constructor. Each accepted row feeds the shared TabellaCreditiEsteriComma6, keyed by CF_key and
 * by state code plus controlled-entity denomination, where the credit is the lower of the
 * accumulated excesses. CF_key is set per module in liquidaComponente and read by verificaDatiRigo
 * and inserisciCredito, so both must run inside that loop.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.sco.calcolo2015.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * quadro, primaRiga, ultimaRiga, doc and getNumMaxMod() are not declared here, so they come
 * through Sezione and bound every loop below.
 */
public class SezioneCreditiRedditiEsteriComma6 extends Sezione{
	
	/**
	 * Credit table handed in by the constructor; only the reference is kept, so every
	 * inserisciCredito call adds to the caller's own table.
	 */
	private TabellaCreditiEsteriComma6 tabellaCrediti;
	
	/**
	 * Each String field below holds a key fragment read by leggiRisorse under its own name; an
	 * empty codice_fiscale or stato_estero skips the key building or check that uses it.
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
	String denominazione_controllata;
	String cod_identificativo_controllata;
	String credito_gia_utilizzato;
	/**
	 * Key of the current module in the credit table; rewritten in each module pass of
	 * liquidaComponente and compared by verificaDatiRigo against CF_key1 to spot duplicate states.
	 */
	String CF_key;
	String credito_precedenti_dichiarazioni;
	/**
	 * In the negative foreign income branch of liquidaEccedenzaNazionale, chooses between the
	 * scaglioni methods of DatiImpostaLorda and a flat aliquota.
	 */
	boolean pf; // flag per identificare se si tratta di una persona fisica
	
	/**
	 * Summary totals that replace a row's total income and gross tax when the row's year equals
	 * the reference year.
	 */
	long riepilogativo_reddito_complessivo;
	long riepilogativo_imposta_lorda;
	
	
	/**
	 *  Liquida, modello per modello, ogni rigo del quadro.
	 */
	@Override
	protected void liquidaComponente() {
		// Computed values go to rows of KE; when quadro is ME they go to YE instead.
		String q_KE = "KE";
		
		if (quadro.equals("ME")){
			q_KE = "YE";
		}
		long eccedenzaNazionale = 0;		
		long eccedenzaEstera = 0;
		
		// Starting key before any module; with an empty codice_fiscale suffix it stays the same
		// for all modules.
		CF_key = S("B2");
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modello = Util.formNum(8,indmod);
			// Per-module key falls back in order: S of codice_fiscale + modello, then S of the
			// first six characters of the suffix followed by 002 and modello, and finally modello
			// itself when both are empty.
			if (codice_fiscale.length() != 0){
				CF_key = S(codice_fiscale + modello);
			if (CF_key.equals("")) CF_key = S(codice_fiscale.substring(0,6) + "002" + modello);
			if (CF_key.equals("")) CF_key = modello;
			}
			for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++){
				String riga = Util.formNum(3, indriga);
				// Short-circuit: verificaDatiRigo runs only for rows present in the declaration,
				// and a row that fails it is skipped with nothing written or accumulated.
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) && verificaDatiRigo(riga,modello)){
					// variabili di comodo
					long l_reddito_complessivo = L(quadro + riga + reddito_complessivo + modello);
					long l_imposta_lorda = L(quadro + riga + imposta_lorda + modello);
					
					// For the reference year the row's own totals are replaced by the summary
					// ones; a GN or TN quadro in the document adds warning 5543 on the year.
					if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()){
						l_reddito_complessivo = riepilogativo_reddito_complessivo;
						l_imposta_lorda = riepilogativo_imposta_lorda;
						if (doc.dich.esisteQuadro("GN") || doc.dich.esisteQuadro("TN"))
							DIA(d.getInf().WARNING_CONTROLLI, "5543", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
					}
					
					// From the second module on, a value of 1 in row 006000 of q_KE for this
					// module calls DIA with CONFERMA code 5533.
					if (indmod > 1){
						if (L(q_KE + "006000" + modello) == 1)
							DIA(d.getInf().CONFERMA, "5533", q_KE + "006000" + modello, "");
					}
					// Liquida l'eccedenza Nazionale
					eccedenzaNazionale = liquidaEccedenzaNazionale(riga,modello,l_reddito_complessivo,l_imposta_lorda);
					// The computed excess always goes to q_KE; the quadro's own field gets it only
					// when q_KE 006000 of the first module is 0 or the value is negative,
					// otherwise the declared value stays.
					inserisciCampo(q_KE + riga + eccedenza_nazionale + modello, eccedenzaNazionale);
					
					if (L(q_KE + "006000" + "00000001")== 0 || eccedenzaNazionale < 0)
						inserisciCampo(quadro + riga + eccedenza_nazionale + modello, eccedenzaNazionale);
					
					// In ASSISTENZA mode the declared field is compared with the computed one:
					// 5532 when declared exceeds computed, 5536 when computed is positive but
					// declared is negative.
					if (d.getInf().ASSISTENZA){
						if (L(quadro + riga + eccedenza_nazionale + modello) > 
							L(q_KE + riga + eccedenza_nazionale + modello))
						DIA(d.getInf().CONFERMA, "5532",quadro + riga + eccedenza_nazionale + modello,
								S(quadro + riga + eccedenza_nazionale + modello),
								L(q_KE + riga + eccedenza_nazionale + modello));
						if (L(q_KE + riga + eccedenza_nazionale + modello) > 0){							
							if (L(quadro + riga + eccedenza_nazionale + modello) < 0)
								DIA(d.getInf().CONFERMA,"5536",quadro + riga + eccedenza_nazionale + modello,
										S(quadro + riga + eccedenza_nazionale + modello));						
						}										
					}// fine if assistenza
					
					// Liquida l'eccedenza Estera
					long eccedenzaNazionaleCalcolata = eccedenzaNazionale;
					// The computed value is kept apart for the credit table, while later steps use
					// whatever now sits in the quadro field, declared or computed.
					eccedenzaNazionale = L(quadro + riga + eccedenza_nazionale + modello);
					eccedenzaEstera = liquidaEccedenzaEstera(riga,modello,l_reddito_complessivo,l_imposta_lorda);
					
					// The foreign excess always lands in the quadro field; it has to be stored
					// before liquidaRideterminazioneEccedenze runs, because that method reads
					// eccedenza_nazionale and eccedenza_estera back from the document.
					inserisciCampo(quadro + riga + eccedenza_estera + modello, eccedenzaEstera);
					controllaMoltiplicazione(quadro + riga + eccedenza_estera + modello, eccedenzaEstera, d.getInf().CONFERMA);
					
					// liquida rideterminazione eccedenze se presenti
					liquidaRideterminazioneEccedenze(riga, modello);
					
					// popola tabella annuale crediti
					if ((L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0) ||
							(L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) != 0) ||
							(L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0) ||
							(L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello) != 0) ||
							(L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello) != 0)){
						// When any of the five carried-over fields is non-zero, the table receives
						// the residuals written by liquidaRideterminazioneEccedenze instead of the
						// raw excesses; the test matches the one that sets sezione_da_controllare
						// there.
						eccedenzaNazionale = L(quadro + riga + eccedenza_nazionale_residua + modello);
						eccedenzaEstera = L(quadro + riga + eccedenza_estera_residua + modello);												
					}
					
					// Absent controlled-entity fields give empty strings, so such rows of the same
					// state share one table entry, while different denominations give separate
					// entries.
					String denom_controllata = "";
					String ident_controllata = "";
					if (doc.esisteCampo(quadro+riga+denominazione_controllata+modello))
						denom_controllata = S(quadro+riga+denominazione_controllata+modello);
					if (doc.esisteCampo(quadro+riga+cod_identificativo_controllata+modello))
						ident_controllata = S(quadro+riga+cod_identificativo_controllata+modello);
					
					inserisciCredito(S(quadro + riga + stato_estero + modello),eccedenzaNazionale,eccedenzaEstera,eccedenzaNazionaleCalcolata, 
							denom_controllata,ident_controllata);					
				}// fine rigo esiste
			}//for indriga[]
		}// for indmod[]
	}// fine metodo liquidaComponente()	
	
	
	/**
	 * Computes a row's national excess, rounded to a long. With non-negative foreign income, the
	 * share reddito_estero / l_reddito_complessivo, capped at 1 and 0 when total income is 0, is
	 * applied to gross tax and rounded, then foreign tax is subtracted and the result floored at
	 * 0. Example: foreign income 20000, total 50000, gross tax 15000 and foreign tax 4000 give
	 * 0.4, 6000 and an excess of 2000; foreign tax 7000 gives 0. Outside ASSISTENZA a declared
	 * value more than 1 above the result calls DIA with 1018.
	 */
	private long liquidaEccedenzaNazionale(String riga, String modello,
											long l_reddito_complessivo, long l_imposta_lorda) {
		
		String codice = quadro + riga + eccedenza_nazionale + modello;
		double l_quota_imposta_lorda, eccedenza = 0;
		
		// The share is computed before the sign test and capped only in the non-negative branch,
		// so in the negative one it may be below zero.
		if (l_reddito_complessivo != 0)
			l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello) / (double) l_reddito_complessivo;
		else
			l_quota_imposta_lorda = 0;
		
		if (D(quadro + riga + reddito_estero + modello) >= 0){			
			if (l_quota_imposta_lorda > 1)
				l_quota_imposta_lorda = 1;
				
			// Unlike liquidaEccedenzaEstera, the quota is rounded before the foreign tax is
			// subtracted.
			l_quota_imposta_lorda = (double) Math.round(l_quota_imposta_lorda * l_imposta_lorda);
			eccedenza = l_quota_imposta_lorda - D(quadro + riga + imposta_estera + modello);
			if (eccedenza < 0) eccedenza = 0;			
			
			// Controlla eccedenza
			if (!d.getInf().ASSISTENZA && L(codice) != eccedenza)
				if (L(codice) > eccedenza +  1)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), eccedenza);
				
		} else{
			// Negative foreign income with positive total income keeps the negative share: foreign
			// income -10000, total 50000 and gross tax 15000 give round(-0.2 * 15000) = -3000.
			if (l_reddito_complessivo > 0){
				l_quota_imposta_lorda = (double) Math.round(l_quota_imposta_lorda * l_imposta_lorda);
				eccedenza = l_quota_imposta_lorda;
				if (!d.getInf().ASSISTENZA)
					controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
				
			}else{
				// With total income zero or negative, an excess is computed only when the foreign
				// loss is larger in size than the total; otherwise it is 0 and checked with
				// controllaUguaglianza.
				if (Math.abs(l_reddito_complessivo) < Math.abs(D(quadro + riga + reddito_estero + modello))){
					// Example: foreign income -10000 and total -4000 give imponibile -6000.
					long imponibile = L(quadro + riga + reddito_estero + modello) - l_reddito_complessivo;					
					if (pf){// se e' una persona fisica
						// Up to 2006 the scaglioni methods take the absolute imponibile and the
						// result is negated; from 2007 imponibile is passed with its sign.
						DatiImpostaLorda il = new DatiImpostaLorda();
						if (L(quadro + riga + anno + modello) == 2004)
							eccedenza = il.liquidaImpostaDaScaglioni2004(Math.abs(imponibile)) * -1;
						else if  (L(quadro + riga + anno + modello) < 2007) // fino al 2006 sono considerate le aliquote 2005-2006
							eccedenza = il.liquidaImpostaDaScaglioni2005_2006(Math.abs(imponibile)) * -1;
						else
							eccedenza = (double) il.liquidaImpostaDaScaglioni(imponibile);											
						// limite is used only for the check: with imponibile -6000 it is
						// round(-2700.0) = -2700, and absolute declared values more than 1 above
						// 2700 call DIA with 1018.
						long limite = Math.round(imponibile * 0.45);
						if (!d.getInf().ASSISTENZA && Math.abs(L(codice)) != Math.abs(limite)){
							if (Math.abs(L(codice)) > Math.abs(limite) + 1)
								DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limite);
						}
					}else{ // se e' un soggetto IRES
						// aliquota stays 0.33 up to 2007; after 2007 it becomes 0.275 when
						// I("B10") is 0, otherwise 0.34 after 2009 and still 0.33 for 2008 and
						// 2009.
						double aliquota = 0.33;
						if (L(quadro + riga + anno + modello) > 2007){
							if (I("B10") == 0 )
								aliquota = 0.275;
							else{
								if (L(quadro + riga + anno + modello) > 2009)						
									aliquota = 0.34;
							}
						}						
						// With imponibile -6000 and aliquota 0.33 the excess is -1980.
						eccedenza = (double) imponibile * aliquota;
					}
					// Verificare eccedenza
					if (!d.getInf().ASSISTENZA)
						controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
				}else{
					eccedenza = 0;
					controllaUguaglianza(codice, eccedenza, d.getInf().CONFERMA);
				}
			}
		}
		return Math.round(eccedenza);
	}
	
		
	/**
	 *  Aggiunge il credito corrispondente alle eccedenze recuperabili.
	 *  Il credito e' il minore tra eccedenza Nazionale ed Estera, nullo se l'eccedenza Nazionale e' negativa.
	 *	@param codice_stato: intestazione Stato
	 *	@param l_eccedenza_nazionale: eccedenza nazionale recuperabile
	 *	@param l_eccedenza_estera: eccedenza estera recuperabile
	 */
	private void inserisciCredito(String codice_stato, long l_eccedenza_nazionale,
			long l_eccedenza_estera, long l_eccedenza_nazionale_calc, String denominazione_controllata,
			String identificativo_controllata) {
		
		ElementoTabellaCreditiEsteriComma6 elem = tabellaCrediti.inizializzaValori();
		// An existing entry for the same CF_key, state and denomination is read and its NAZ and
		// EST are added, so repeated rows accumulate; otherwise the freshly initialised element is
		// filled.
		if (tabellaCrediti.esisteCodiceEstero(CF_key, codice_stato, denominazione_controllata)){
			elem = tabellaCrediti.leggiCrediti(CF_key, codice_stato + denominazione_controllata);
			l_eccedenza_nazionale = l_eccedenza_nazionale + elem.getValori()[TabellaCreditiEsteriComma6.NAZ];
			l_eccedenza_estera = l_eccedenza_estera + elem.getValori()[TabellaCreditiEsteriComma6.EST];
		}
		elem.getValori()[TabellaCreditiEsteriComma6.NAZ] = l_eccedenza_nazionale;
		elem.getValori()[TabellaCreditiEsteriComma6.EST] = l_eccedenza_estera;
		
		// Example: NAZ 2000 and EST 1000 give CRE 1000, NAZ_RES 1000 and EST_RES 0; a negative NAZ
		// total gives CRE 0 and leaves both residuals equal to the totals.
		if (l_eccedenza_nazionale >= 0)			
			elem.getValori()[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
		else
			elem.getValori()[TabellaCreditiEsteriComma6.CRE] = 0;
		
		elem.getValori()[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - elem.getValori()[TabellaCreditiEsteriComma6.CRE];
		elem.getValori()[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - elem.getValori()[TabellaCreditiEsteriComma6.CRE];
		elem.setDenominazione_controllata(denominazione_controllata);
		elem.setCod_identificativo_controllata(identificativo_controllata);
		// Stored under the CF_key field, so the caller must have set it for the current module.
		tabellaCrediti.inserisciCrediti(CF_key, codice_stato + denominazione_controllata, elem);
	}
	
	
	/**
	 *  Verifica la correttezza dei dati esistenti nel rigo di questionario.
	 */
	private boolean verificaDatiRigo(String riga, String modello) {
		
		// rigoOK collects failures, so every format check still runs and reports before the method
		// returns.
		boolean rigoOK = true;		
		
		// Codice Fiscale
		if (!(codice_fiscale.equals(""))){			
			// With no foreign-id suffix configured, L of the fiscal-code key being 0 blocks the
			// row with 1016; with one, that case passes only if the foreign-id field exists, else
			// CONFERMA 5739.
			String codice = codice_fiscale + modello;
			if (codice_identificativo_estero.equals("")){
				if (L(codice) == 0){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					rigoOK = false;					
				}
			}
			else{// se non e' presente il CF va controllato l'ID Fiscale estero
				if (L(codice) == 0){
					if (!doc.dich.esisteCampo(codice_identificativo_estero + modello)){
						DIA(d.getInf().CONFERMA, "5739", codice, "");
						rigoOK = false;	
					}
				}
			}								
		}
		
		// Stato estero
		if (!stato_estero.equals(""))
			if (D(quadro + riga + stato_estero + modello) == 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
				rigoOK = false;
			}		
		
		// Controlli su Anno
		if (D(quadro + riga + anno + modello) == 0){
			// The year must be non-zero and between 2004 and the reference year; otherwise 1016 or
			// 1012 blocks the row.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + anno + modello, "");
			rigoOK = false;
		}else if (D(quadro + riga + anno + modello) > d.getInf().getAnnoRiferimento()){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
			rigoOK = false;
		}else if (D(quadro + riga + anno + modello) < 2004){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
			rigoOK = false;			
		}
		
		// For reference-year rows the summary totals are written into the row, and outside
		// ASSISTENZA any difference from them calls DIA with level 4 and codes 1618 or 1619.
		if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()){
			inserisciCampo(quadro + riga + reddito_complessivo + modello, riepilogativo_reddito_complessivo);
			inserisciCampo(quadro + riga + imposta_lorda + modello, riepilogativo_imposta_lorda);
			if (!d.getInf().ASSISTENZA){
				if (D(quadro + riga + reddito_complessivo + modello) != riepilogativo_reddito_complessivo)
				DIA(4, "1618", quadro + riga + reddito_complessivo + modello,
						S(quadro + riga + reddito_complessivo + modello), riepilogativo_reddito_complessivo );
				if (D(quadro + riga + imposta_lorda + modello) != riepilogativo_imposta_lorda)
				DIA(4, "1619", quadro + riga + imposta_lorda + modello,
						S(quadro + riga + imposta_lorda + modello), riepilogativo_imposta_lorda );
			}
		}
		
		// Reddito complessivo - Imposta lorda
		if (D(quadro + riga + reddito_complessivo + modello) > 0){
			// With positive total income, gross tax above it blocks with 1614; with zero or
			// negative total income, any non-zero gross tax blocks with 1630.
			if (D(quadro + riga + imposta_lorda + modello) > D(quadro + riga + reddito_complessivo + modello)){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro + riga + imposta_lorda + modello,
						S(quadro + riga + imposta_lorda + modello));
				rigoOK = false;
			}
		}else{
			if (D(quadro + riga + imposta_lorda + modello) != 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1630", quadro + riga + imposta_lorda + modello,
						S(quadro + riga + imposta_lorda + modello));
				rigoOK = false;
			}
		}
		
		// Codice identificativo controllata
		if (doc.esisteCampo(quadro + riga + cod_identificativo_controllata + modello)){
			// A controlled-entity id without its denomination blocks with 1655.
			if (!doc.esisteCampo(quadro + riga + denominazione_controllata + modello)){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1655", quadro + riga + cod_identificativo_controllata + modello,
						S(quadro + riga + cod_identificativo_controllata + modello));
				rigoOK = false;
			}
		}
		
		// Messaggi particolari 
		if (!rigoOK) return rigoOK; // se ci sono errori di formato la verifica si chiude qui.
		
		// The cross-row checks below scan every row of every module again, rebuilding CF_key1 the
		// same way liquidaComponente builds CF_key, and compare only rows with the same year as
		// this one.
		String m = "";
		String r = "";
		String CF_key1 = S("B2");
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			m = Util.formNum(8,indmod);
			if (codice_fiscale.length() != 0){
				CF_key1 = S(codice_fiscale + m);
				if (CF_key1.equals("")) CF_key1 = S(codice_fiscale.substring(0,6) + "002" + m);
				if (CF_key1.equals("")) CF_key1 = m;
			}			
			for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++){		
				r = Util.formNum(3, indriga);				
				if ( (m.equals(modello) == false || r.equals(riga) == false) &&
					 (D(quadro + riga + anno + modello) == D(quadro + r + anno + m)) ){
					// In ASSISTENZA, reference-year rows are exempt from these comparisons.
					if (d.getInf().ASSISTENZA && 
							(D(quadro + riga + anno + modello)== d.getInf().getAnnoRiferimento()) )
						continue;
					// Verificare duplicazioni anno
					// Reddito complessivo
					if (D(quadro + riga + reddito_complessivo + modello) !=
							D(quadro + r + reddito_complessivo + m) ||
						D(quadro + riga + imposta_lorda + modello) !=
							D(quadro + r + imposta_lorda + m)){
						// Rows of the same year must declare the same total income and gross tax;
						// the first mismatch returns false with 1631 on the row.
						DIA(d.getInf().CONFERMA,"1631",quadro + riga + "   " + modello, "");
						rigoOK = false;
						return rigoOK;
					}
					// Stato
					if (!stato_estero.equals("")){						
						// Within the same module key, a second row with the same state and
						// denomination counts as a duplicate and returns false with 1617.
						if (CF_key.equals(CF_key1) &&
								D(quadro + riga + stato_estero + modello) == D(quadro + r + stato_estero + m) &&
								S(quadro + riga + denominazione_controllata + modello).equals
									(S(quadro + r + denominazione_controllata + m))
							){
						DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello,
								S(quadro + riga + stato_estero + modello));
						rigoOK = false;
						return rigoOK;
						}									
					}
				}
			}// fine for indriga[]
		}// fine for indmod[]
		return rigoOK;
	}
	
	
	/**
	 * Used when eccedenza_imposta_nazionale_negativa is positive; returns residual national excess
	 * at [0] and credit used at [1]. capienza is the national excess minus that amount: 5000 and
	 * 2000 give 3000; prior credit 3500 then gives limite_credito -500, so residual 0 and credit
	 * used 500, while prior credit 1000 gives residual 2000 and credit 0. A limite_credito of
	 * exactly 0 leaves both at 0.
	 */
	private long[] liquidaRideterminazioneEccedenzaNegativa(String riga, String modello) {
		
		long eccedenzaNazionaleResidua = 0, creditoUtilizzato = 0, capienza = 0, limite_credito = 0;
		
		capienza = L(quadro + riga + eccedenza_nazionale + modello) -
		L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello);
		
		// With no capienza the whole prior credit counts as used.
		if (capienza <= 0){
			eccedenzaNazionaleResidua = 0;
			creditoUtilizzato = L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);	
		}else{
			limite_credito = capienza - L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);
			if(limite_credito < 0){
				eccedenzaNazionaleResidua = 0;
				creditoUtilizzato = Math.abs(limite_credito);
			}else if (limite_credito > 0){
				eccedenzaNazionaleResidua = limite_credito;
				creditoUtilizzato = 0;								
			}						
		}		
		long [] calcolati = new long [2];
		calcolati[0] = eccedenzaNazionaleResidua;
		calcolati[1] = creditoUtilizzato;
		return calcolati;
	}
	
	
	/**
	 * @param riga riga interessata
	 * @param modello modello interessato
	 * @return array di 2 elementi dove: 
	 * 			[0] = eccedenza Nazionale Residua
	 * 			[1] = credito utilizzato
	 */
	private long[] liquidaRideterminazioneEccedenzaNonNegativa(String riga, String modello) {

		long eccedenzaNazionaleResidua = 0, creditoUtilizzato = 0, comodo = 0;
		
		// With a non-negative national excess, prior credit is subtracted: 3000 minus 1000 leaves
		// a residual of 2000, while 3000 minus 4000 leaves 0 and 1000 of credit used.
		if (L(quadro + riga + eccedenza_nazionale + modello) >= 0){
			comodo = L(quadro + riga + eccedenza_nazionale + modello) -
						L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);
			if (comodo > 0)
				eccedenzaNazionaleResidua = comodo;
			else {
				creditoUtilizzato = Math.abs(comodo);
			}
							
			// Controlla presenza delle eccedenze residue
			if (!d.getInf().ASSISTENZA)
				controllaUguaglianza(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua, d.getInf().CONFERMA);
			
		}else{			
			// A negative excess is carried as the residual unchanged; outside ASSISTENZA a
			// declared residual below it or above 0 calls DIA with 1018.
			eccedenzaNazionaleResidua = L(quadro + riga + eccedenza_nazionale + modello);
			if ( !d.getInf().ASSISTENZA && 
				 ( L(quadro + riga + eccedenza_nazionale_residua + modello) < eccedenzaNazionaleResidua ||
						L(quadro + riga + eccedenza_nazionale_residua + modello) > 0))
			DIA(d.getInf().CONFERMA, "1018", quadro + riga + eccedenza_nazionale_residua + modello,
					S(quadro + riga + eccedenza_nazionale_residua + modello), eccedenzaNazionaleResidua);
		}
		
		long [] calcolati = new long [2];
		calcolati[0] = eccedenzaNazionaleResidua;
		calcolati[1] = creditoUtilizzato;
		return calcolati;
	}
	
	
	private void liquidaRideterminazioneEccedenze(String riga, String modello) {
		
		boolean sezione_da_controllare = false;
		// Default zeros stand for residual and credit when no carried-over field is set; only
		// indexes 0 and 1 are read.
		long [] calcolati =new long [3];
		
		if (L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0 ||				
				L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) != 0 ||
				L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0||
				L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello) != 0 ||
				L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello) != 0)
			sezione_da_controllare = true;						
		
		if (sezione_da_controllare){
			// A positive eccedenza_imposta_nazionale_negativa picks the capienza path; zero or
			// below picks the path that starts from the sign of the national excess.
			if (L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) > 0){								
				calcolati  = liquidaRideterminazioneEccedenzaNegativa(riga, modello);				
			}else{// 	eccedenzaImpostaNazionaleNegativa <= 0
				calcolati  = liquidaRideterminazioneEccedenzaNonNegativa(riga, modello);								
			}
		}
		long eccedenzaNazionaleResidua = calcolati[0]; 
		long creditoUtilizzato = calcolati[1];
		
		long eccedenzaEsteraResidua = 0, comodo=0;		
		
		// Foreign residual is eccedenza_estera minus prior foreign credit; a shortfall is added to
		// the credit used, so 1000 against 1500 adds 500.
		comodo =  L(quadro + riga + eccedenza_estera + modello) - 
					L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello);
		
		if (comodo > 0)
			eccedenzaEsteraResidua = comodo;
		else
			creditoUtilizzato = creditoUtilizzato + Math.abs(comodo);		
		
		// The three results are always written, but checked with controllaUguaglianza only when
		// the section has carried-over data.
		inserisciCampo(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua);
		inserisciCampo(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua);
		if (sezione_da_controllare)
			controllaUguaglianza(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua, d.getInf().CONFERMA);
		
		inserisciCampo(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato);
		if (sezione_da_controllare)
			controllaUguaglianza(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato, d.getInf().CONFERMA);
	}
	
	
	/**
	 * Computes the foreign excess. For non-negative foreign income, the same capped share of gross
	 * tax as on the national side is subtracted from foreign tax, floored at 0, and
	 * credito_art165_comma1 is added; only the final sum is rounded. Foreign income 20000, total
	 * 50000, gross tax 15000 and foreign tax 7000 give 7000 - 6000 = 1000 plus that credit.
	 * Negative foreign income returns the foreign tax as it is.
	 */
	private long liquidaEccedenzaEstera(String riga, String modello, long l_reddito_complessivo,
			long l_imposta_lorda) {		
		
		double eccedenza = 0;
				
		if (D(quadro + riga + reddito_estero + modello) >= 0 ) {						
			double l_quota_imposta_lorda;
			if (l_reddito_complessivo != 0)
				l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello) / l_reddito_complessivo;
			else 
				l_quota_imposta_lorda = 0;
			if (l_quota_imposta_lorda > 1)
				l_quota_imposta_lorda = 1;
			l_quota_imposta_lorda = l_quota_imposta_lorda * l_imposta_lorda;
			eccedenza = D(quadro + riga + imposta_estera + modello) - l_quota_imposta_lorda;
			if (eccedenza <= 0)
				eccedenza = 0;
			eccedenza = eccedenza + L(quadro + riga + credito_art165_comma1 + modello);
		}else 
			eccedenza = D(quadro + riga + imposta_estera + modello);
		return Math.round(eccedenza);
	}
	
	
	/**
	 * Reads every field suffix through leggiRisorse, so inizializzaRisorse(file) has to run first;
	 * the summary totals, credit table and pf flag are stored as given.
	 */
	public SezioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, 
											long numMaxMod, int primaRiga, int ultimaRiga, String file,
											long riepilogativo_reddito_complessivo,
											long riepilogativo_imposta_lorda,
											TabellaCreditiEsteriComma6 tabellaCrediti,
											boolean pf) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.inizializzaRisorse(file);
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
		denominazione_controllata = leggiRisorse("denominazione_controllata");
		cod_identificativo_controllata = leggiRisorse("cod_identificativo_controllata");
		this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
		this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;		
		this.tabellaCrediti = tabellaCrediti;
		this.pf = pf;		
	}
}// fine classe
