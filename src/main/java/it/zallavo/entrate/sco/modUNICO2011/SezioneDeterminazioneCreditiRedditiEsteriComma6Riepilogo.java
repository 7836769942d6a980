/*
 * Totals the foreign tax credits of a summary section across modules and writes four totals into
 * consecutive rows starting at primaRiga, checking each against the declared value. When
 * effettuaControlloNetta is set it first builds a per-year table from rows 1 to 8 through
 * inizializzaTabella, aggiornaTabella and controllaTabella, in that order, and checks the credit
 * used per year against the available excess. The table, the scratch array and the running totals
 * are fields shared by these steps.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione {
	/**
	 * Three-digit row codes from primaRiga to primaRiga+3, set by the constructor.
	 */
	protected String credito_comma1;
	protected String credito_comma6;
	protected String credito_utilizzato;
	protected String credito_da_riportare;
	/**
	 * Starts one table entry per year from rows 1 to 3, keeping only the first row found for a
	 * year; index 0 takes column 007, 1 column 008, 5 column 005 and 6 column 006, and the rest
	 * start at zero.
	 */
	protected void inizializzaTabella() {
		
		String modello;
		String riga;
		String anno;
		
		for (int i=1;i <= getNumMaxMod();i++) {
			modello = Util.formNum(8, i);
			
			for (int indriga=1;indriga <= 3;indriga++) {
				riga = Util.formNum(3, indriga);
				valori = new long[7];
				
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
					anno = S(quadro + riga + "002" + modello);
					if (!totali.containsKey(anno)) {
						valori[0] = L(quadro + riga + "007" + modello);
						valori[1] = L(quadro + riga + "008" + modello);
						
						valori[5] = L(quadro + riga + "005" + modello);
						valori[6] = L(quadro + riga + "006" + modello);
						
						totali.put(anno,valori);
					}
				}
			}
		}
	}
	/**
	 * Updates only years already in the table: rows 4 and 5 set index 2 from column 004, the last
	 * matching row winning; rows 6 to 8 must repeat the stored values in columns 005 and 007 and
	 * add column 008 into index 3.
	 */
	protected void aggiornaTabella() {
		String modello;
		String riga;
		String anno;
		String codice;
		
		for (int indmod=1;indmod <= getNumMaxMod();indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga=4;indriga <= 5;indriga++) {
				
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
					anno = S(quadro + riga + "001" + modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						valori[2] = L(quadro + riga + "004" + modello);
						totali.put(anno,valori);
					}
				}
				
			}
			
			for (int indriga=6;indriga <= 8;indriga++) {
				
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
					anno = S(quadro + riga + "002" + modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);

						codice = quadro + riga + "005" + modello;
						if (L(codice) != valori[5]) {
							DIA(Costanti.CONFERMA,"1631",codice,S(codice));
						}
						
						codice = quadro + riga + "007" + modello;
						if (L(codice) != valori[6]) {
							DIA(Costanti.CONFERMA,"1631",codice,S(codice));
						}
						
						valori[3] = valori[3] + L(quadro + riga + "008" + modello);
						if (Costanti.ASSISTENZA) {
							// In assistance mode index 4 sums the same cell of the KE quadro;
							// otherwise it mirrors index 3.
							valori[4] = valori[4] + L("KE" + riga + "008" + modello);
						} else {
							valori[4] = valori[3];
						}
						
						
						totali.put(anno,valori);
					}
				}
				
			}
		}
	}
	/**
	 * Per year, compares the declared credit (indices 1+2+3) and the computed credit (1+2+4) with
	 * index 0, and in assistance mode compares index 3 with the usable excess.
	 */
	protected void controllaTabella() {
		String key;
		String codice;
		
		long creditoCalc=0;
		long creditoDic=0;
		long eccedenzaUtilizzabile=0;
		
		String diagn;
		String diagn1 = "5531";
		
		Enumeration<String> lista = totali.keys();
		while (lista.hasMoreElements()) 
		{
			key = lista.nextElement();
			
			valori = totali.get(key);
			/*colonna 3-4*/
			if (valori[4] < 0) valori[4]=0;
			if (valori[3] < 0) valori[3]=0;
			
			/*controllo colonna 3-4*/
			creditoCalc = valori[1] + valori[2] + valori[4];
			creditoDic = valori[1] + valori[2] + valori[3];
			// Usable excess is index 0 minus indices 1 and 2, floored at zero and capped at index
			// 4; e.g. 1000, 400 and 300 with index 4 at 350 give 300, so a declared 500 differs by
			// 200 and warns.
			eccedenzaUtilizzabile = valori[0] - valori[1] - valori[2];

			if (eccedenzaUtilizzabile < 0) eccedenzaUtilizzabile = 0;

			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile, valori[4]);
			
			// Diagnostic codes depend on the year key and the mode; years not listed share the
			// last pair.
			if (Costanti.ASSISTENZA) {
				codice = "RN00100100000001";
				if (key.equals("2004")){ 
					diagn = "5526";
					diagn1 = "5529";
				} else if (key.equals("2005")){ 
					diagn = "5527";
					diagn1 = "5530";
				} else if (key.equals("2006")){ 
					diagn = "5555";
					diagn1 = "5556";
				} else {
					diagn = "5528";
					diagn1 = "5531";
				}
				
				
			} else {
				codice = "CE00600800000001";
				if (key.equals("2004")){ 
					diagn = "5523";
				} else if (key.equals("2005")){ 
					diagn = "5524";
				} else if (key.equals("2006")){ 
					diagn = "5554";
				 }else {
					diagn = "5525";
				}
			}
			
			// Reported only when both totals exceed index 0; e.g. 1050 and 1200 against 1000.
			if (creditoCalc > valori[0] && creditoDic >  valori[0]) {	
				DIA(Costanti.CONFERMA,diagn,codice,Util.format(creditoDic),valori[0]);
			}
			
			if (Costanti.ASSISTENZA && Math.abs(valori[3] - eccedenzaUtilizzabile) > 10) {
				DIA(Costanti.WARNING_CONTROLLI, diagn1, codice, Util.format(valori[3]), eccedenzaUtilizzabile);
			}
		}
	}
	/**
	 * Adds per-module cells into running totals that start at zero and are not reset here: rows 1
	 * to 3 for foreign tax, rows 4 and 5 for comma 1, rows 9, 10, 16 and 22 for comma 6, rows 6 to
	 * 8 for credit used.
	 */
	protected void impostaCalcolati() {
		String modello;
		for (int i=1;i <= getNumMaxMod();i++) {
			modello = Util.formNum(8, i);
			
			totImpostaEstera = totImpostaEstera + L(quadro + "001004" + modello) + L(quadro + "002004" + modello) + L(quadro + "003004" + modello);
			
			creditoComma1 = creditoComma1 + L(quadro + "004004" + modello) + L(quadro + "005004" + modello);
			creditoComma6 = creditoComma6 + L(quadro + "009004" + modello) + L(quadro + "010004" + modello) + L(quadro + "016003" + modello) + L(quadro + "022003" + modello);
			
			creditoUtilizzato = creditoUtilizzato + L(quadro + "006017" + modello) + L(quadro + "007017" + modello) + L(quadro + "008017" + modello);
		}
	}
	protected boolean effettuaControlloNetta; 
	protected void liquidaComponente()  {
		String codice;
		
		if (effettuaControlloNetta) {
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}
		
		impostaCalcolati();
		
		codice = quadro + credito_comma1 + "001" +  "00000001";
		inserisciCampo(codice,creditoComma1);
		controllaUguaglianza(codice,creditoComma1,Costanti.CONFERMA);
		
		// A declared comma 1 credit above the total foreign tax is blocking.
		if (L(codice) > totImpostaEstera) {
			DIA(Costanti.BLOCCANTE_NO_BP,"1648",codice,S(codice),totImpostaEstera);
		}
		
		codice = quadro + credito_comma6 + "001" +  "00000001";
		inserisciCampo(codice,creditoComma6);
		controllaUguaglianza(codice,creditoComma6,Costanti.CONFERMA);
		
		codice = quadro + credito_utilizzato + "001" +  "00000001";
		inserisciCampo(codice,creditoUtilizzato);
		controllaUguaglianza(codice,creditoUtilizzato,Costanti.CONFERMA);

		codice = quadro + credito_da_riportare + "001" +  "00000001";
		// The carried-forward credit is read back from the three rows just written and floored at
		// zero; e.g. 800 + 200 - 1500 gives 0.
		credito = L(quadro + credito_comma1 + "001" +  "00000001") + L(quadro + credito_comma6 + "001" +  "00000001") - L(quadro + credito_utilizzato + "001" +  "00000001");
		if (credito < 0) credito = 0;
			
		inserisciCampo(codice,credito);
		controllaUguaglianza(codice,credito,Costanti.CONFERMA);
	}
	
	protected long creditoComma1=0;
	protected long creditoComma6=0;
	protected long creditoUtilizzato=0;
	protected long credito=0;
	protected long totImpostaEstera = 0;
	
	protected Hashtable<String, long[]> totali = new Hashtable<String, long[]>();
	/**
	 * Scratch array reused by the table steps; each stored year keeps its own array from
	 * inizializzaTabella.
	 */
	protected long[] valori= new long[7];
	
	/**
	 * Without the flag the per-year checks are skipped.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(ContenutoDocumento doc, String quadro, long numMaxMod,int primaRiga) {
		this(doc,quadro,numMaxMod,primaRiga,false);
	}
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(ContenutoDocumento doc, String quadro, long numMaxMod,int primaRiga,boolean effettuaControlloNetta) {
		super(doc, quadro, numMaxMod,primaRiga);
		
		// E.g. primaRiga 11 gives rows 011, 012, 013 and 014.
		credito_comma1 = Util.formNum(3, primaRiga);
		credito_comma6 = Util.formNum(3, primaRiga + 1);
		credito_utilizzato = Util.formNum(3, primaRiga + 2);
		credito_da_riportare = Util.formNum(3, primaRiga + 3);
		
		this.effettuaControlloNetta=effettuaControlloNetta;
	}
}
