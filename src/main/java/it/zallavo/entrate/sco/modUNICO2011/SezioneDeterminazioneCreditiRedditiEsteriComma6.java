/*
 * Distributes and checks foreign tax credits across the repeated rows and modules of a return
 * section, per company tax code and, optionally, per foreign state. The credit table supplies tax
 * code keys, sub-keys under each (state codes when esisteStatoEstero is set) and a value array per
 * pair. In assistance mode liquidaComponente fills the rows through inserisci, which asks
 * trovaCoordCF for a slot for each pair. Otherwise controlla recomputes each declared row against
 * the table and emits diagnostics. Every field code is built from the column code fields and
 * primaColonna, which shift down by one when there is no state column.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione {
	
	/**
	 * Tabella contenente tutte le informazioni necessarie al calcolo del credito relativo al comma 6.
	 */
	TabellaCreditiEsteriComma6 tabellaCrediti;
	/**codice fiscale della società che ha conseguito il reddito estero*/
	String[] codice_fiscale;
	/**numero di riga*/
	int[] righe;
	
	/**
	 * Value array for the current pair, read from tabellaCrediti and indexed by its NAZ, EST, CRE,
	 * NAZ_RES and EST_RES constants; controlla writes the computed entries into it.
	 */
	long[] valori;
	
	/**
	 * When false, codice_stato is empty and no state code is read or compared.
	 */
	boolean esisteStatoEstero;
	/**
	 * Iteration state shared by controlla and inserisci; key still holds the current sub-key when
	 * the missing-row diagnostic is raised after the inner loops.
	 */
	Enumeration<String> listakeys;
	String key;
	/**
	 * Raises 1373 on a second matching row and 1637 on none; a second pass flags rows with an
	 * empty tax code, an empty state code, or a pair absent from the table.
	 */
	private void controlla() {
		int codicePaeseEstero = 0;
		boolean trovato;
		int indriga;
		String riga;
		String modello, codice;
		String CFKey;
		
	    Enumeration<String> listaCF = tabellaCrediti.keys();
	    while (listaCF.hasMoreElements()) 
	    {
	    	CFKey = listaCF.nextElement();
	    	listakeys = tabellaCrediti.getSubKeys(CFKey);
		    while (listakeys.hasMoreElements()) 
		    { 
		    	trovato = false;
		    	
		    	key = listakeys.nextElement();
		    	if (esisteStatoEstero) {
					// Sub-keys must be numeric state codes here, otherwise parseInt throws
					// NumberFormatException.
					codicePaeseEstero = Integer.parseInt(key);
				}
				valori = tabellaCrediti.leggiCrediti(CFKey,key);
				long l_eccedenza_nazionale;
				long l_eccedenza_estera;
				for (int indmod=1;indmod <= getNumMaxMod();indmod++) {
					modello = Util.formNum(8, indmod);
					indriga=0;
					while (indriga < righe.length) {
						
						
						riga = Util.formNum(3, righe[indriga]);
						
						codice = quadro + riga + codice_stato + modello;
						
						if (CFKey.equals(getCF(codice_fiscale[indriga],modello)) 
								&& doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
									&& (!(esisteStatoEstero) || codicePaeseEstero == L(codice))) {
						
							// A second matching row for the same tax code and state is reported as
							// a duplicate.
							if (trovato) {
								DIA(Costanti.CONFERMA,"1373",codice,S(codice),"");
							}
							trovato=true;
							
							l_eccedenza_nazionale = L(quadro + riga + Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.NAZ) + modello);
							l_eccedenza_estera = L(quadro + riga + Util.formNum(3,primaColonna+TabellaCreditiEsteriComma6.EST) + modello);
							
							// The credit is the smaller of the two excesses, or zero when the
							// national excess is negative; e.g. national 500 and foreign 300 give
							// credit 300, national residue 200, foreign residue 0.
							if (l_eccedenza_nazionale >= 0) {
								valori[TabellaCreditiEsteriComma6.CRE] = (L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.NAZ) + modello) > L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.EST) + modello)) ? L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.EST) + modello):L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.NAZ) + modello);
							} else {
								valori[TabellaCreditiEsteriComma6.CRE] = 0;
							}
							
							valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - valori[TabellaCreditiEsteriComma6.CRE];
							valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - valori[TabellaCreditiEsteriComma6.CRE];
							
							// Compares the declared columns from primaColonna onward with the
							// first valori.length-2 entries, one column per index.
							for (int i=0;i<valori.length-2;i++) {
								codice = quadro + riga + Util.formNum(3, primaColonna+i) + modello;
								if (L(codice) != valori[i]) {
									DIA(Costanti.CONFERMA,"1018",codice,S(codice),valori[i]);
								}
							}
						}
					
						
						indriga++;
					}
				}
				
				/*nessuna riga dichiarata per il codice fiscale e lo stato estero*/
				if (!trovato) {
					// The diagnostic is anchored on the first row of module 1, with the unmatched
					// sub-key as its value.
					codice = quadro + Util.formNum(3, righe[0]) + codice_stato + "00000001";
					DIA(Costanti.CONFERMA,"1637",codice,key);
				}
		    }
	    }
		
	    // Second pass over every row of every module, independent of the table contents.
	    for (int indmod=1;indmod <= getNumMaxMod();indmod++) {
			modello = Util.formNum(8, indmod);
			indriga=0;
			while (indriga < righe.length) {
		
				riga = Util.formNum(3, righe[indriga]);
				// "B2" marks rows built from a row range, which have no per-row tax code field to
				// check.
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && !(codice_fiscale[indriga].equals("B2"))) {
					codice = codice_fiscale[indriga] + modello;
					
					if (esisteStatoEstero) {
						if (L(codice) == 0) {
							DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
						}
					} else if (L(codice) == 0 && !doc.dich.esisteCampo(codice_fiscale[indriga].substring(0,5) + "002" + modello)) {
						DIA(Costanti.CONFERMA,"5739",codice,"");
					}
				}
				
				codice = quadro + riga + codice_stato + modello;

				
				if (esisteStatoEstero) {
					// A non-zero state code must be listed in the table under the row's tax code;
					// an existing row without a state code is blocking.
					if (D(codice) != 0) {
						if (! tabellaCrediti.esisteCodiceEstero(getCF(codice_fiscale[indriga],modello), S(codice))) {
							DIA(Costanti.CONFERMA,"1373",codice,S(codice));	
						}
					} else if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"","");
					}					
				} else {
					codice = quadro + riga + eccedenza_nazionale + modello;
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && tabellaCrediti.get(getCF(codice_fiscale[indriga],modello)) == null) {
						DIA(Costanti.CONFERMA,"1373",codice,"");
					}
				}
				
				
				indriga++;
			}
	    }
	}
	
	
	/**
	 * Returns {module, row index} for the next entry of CF_soc: the first slot holding CF_soc with
	 * an empty state code, else the first slot with tax code "0" and empty state, else the slot
	 * after the last one scanned, rolling to a new module after the last row. E.g. with three rows
	 * and two modules scanned and no free slot, the result is module 3, row 0.
	 */
	private int[] trovaCoordCF(String CF_soc) {
		int[] coord=new int[2];
		coord[0] = 1;/*indice modello predefinito*/
		
		
		int lastMod = 0;
		int lastStatoEstero = righe.length - 1;
		
		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		String modello;
		
		// Bounded by the modules present in the document for this quadro, not by getNumMaxMod.
		for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(quadro);indmod++) {
				modello = Util.formNum(8, indmod);
				
				for (int r = 0; r < righe.length; r++) {
					if (modVuoto == 0 && getCF(codice_fiscale[r],modello).equals("0") && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0) {
						modVuoto = indmod;
						statoEsteroVuoto = r;
					}
					
					if (getCF(codice_fiscale[r],modello).equals(CF_soc) && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0) {
						coord[0] = indmod;
						coord[1] = r;
						return coord;
					}
					
					lastMod = indmod;
					lastStatoEstero = r;
				}
	        }
	        
	        if (modVuoto != 0) {
	        		lastStatoEstero = statoEsteroVuoto;
					lastMod = modVuoto;
			} else {
				lastStatoEstero = lastStatoEstero + 1;
				if (lastStatoEstero > righe.length - 1) {
					lastMod = lastMod + 1;
					lastStatoEstero=0;
				}
			}
	        
	        // An 8-character tax code field code is per module, so CF_soc is written into the
	        // chosen slot; with any other length nothing is written here.
	        if (codice_fiscale[0].length()==8) { /*solo se la specifica ha un riquadro F che è dichiarato*/
	        		inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
	        }
        	
        	coord[0] = lastMod;
        	coord[1] = lastStatoEstero;
		
		return coord;
	}
	
	protected void preliquidaComponente() {
		for (int r=0;r<righe.length;r++) {
			doc.dich.eliminaQuadroRiga(quadro + Util.formNum(3, righe[r]));
		}
	}
	
	/**
	 * Assistance mode fills the section from the table; otherwise declared values are only
	 * checked.
	 */
	protected void liquidaComponente() {
		if (Costanti.ASSISTENZA) {
			inserisci();
		} else {
			controlla();
		}
	}
	
	/**
	 * Writes each table pair into the slot chosen by trovaCoordCF; an empty tax code field is
	 * filled with the key first, and the state code and five value columns are written only when
	 * the slot's tax code equals the key. With a state column, writing the state code makes the
	 * slot non-empty, so the next pair for the same tax code goes to a later slot.
	 */
	private void inserisci() {
		int indriga_sezione = 0;
		int indmod_sezione = 1;
		String CFkey;
		String riga;
		String modello;
		String CFAppoggio;
		int[] coord;
		
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) 
		{
			CFkey = listaCF.nextElement();
			
			listakeys = tabellaCrediti.getSubKeys(CFkey);
		    while (listakeys.hasMoreElements()) 
		    { 
		    	key = listakeys.nextElement();
		    	
				coord = trovaCoordCF(CFkey);
				indmod_sezione= coord[0];
				indriga_sezione= coord[1];
				
				riga = Util.formNum(3, righe[indriga_sezione]);
				modello = Util.formNum(8, indmod_sezione);
				
				CFAppoggio = getCF(codice_fiscale[indriga_sezione],modello);
				
				if (CFAppoggio.equals("")) {
					inserisciCampo(codice_fiscale[indriga_sezione]+modello,CFkey);
					CFAppoggio = CFkey;
				}
				
				if (CFAppoggio.equals(CFkey)) {
					inserisciCampo(quadro+riga+codice_stato+modello,key);
					valori = tabellaCrediti.leggiCrediti(CFkey,key);
					inserisciCampo(quadro+riga+eccedenza_nazionale+modello,valori[TabellaCreditiEsteriComma6.NAZ]);
			        inserisciCampo(quadro+riga+eccedenza_estera+modello,valori[TabellaCreditiEsteriComma6.EST]);
			        inserisciCampo(quadro+riga+credito+modello,valori[TabellaCreditiEsteriComma6.CRE]);
			        inserisciCampo(quadro+riga+eccedenza_nazionale_residua+modello,valori[TabellaCreditiEsteriComma6.NAZ_RES]);
			        inserisciCampo(quadro+riga+eccedenza_estera_residua+modello,valori[TabellaCreditiEsteriComma6.EST_RES]);
				}
		    }
		}
	}
	
	/**
	 * getCF
	 * restituisce il codice fiscale del riquadro in corrispondenza della riga
	 * data se il riquadro F è presente altrimenti restituisce soltanto il valore
	 * dato per il codice fiscale (se non vuoto)
	 * @param codice codice del campo del codice fiscale
	 * @param modulo numero di modulo formattato
	 * @return il codice fiscale letto
	 */
	private String getCF(String codice, String modulo) {
		if (codice.length()==8) {
			return S(codice+modulo);
		} else {
			return S(codice);
		}
	}
	
	/**
	 * With a non-zero prima_riga the passed arrays are replaced by the contiguous rows prima_riga
	 * to ultima_riga, each with tax code field "B2"; e.g. 3 and 5 give rows {3,4,5}. With zero the
	 * caller's arrays are kept.
	 */
	private void impostaRighe_CodiceFiscale(int[] righe,String[] codice_fiscale,int prima_riga,int ultima_riga) {
		if (prima_riga != 0) {
			righe = new int[ultima_riga - prima_riga + 1] ;
			codice_fiscale = new String[ultima_riga - prima_riga + 1] ;
			int indice=0;
			
			for (int r=prima_riga;r<=ultima_riga;r++) {
				righe[indice] = r;
				codice_fiscale[indice] = "B2";
				indice++;
			}
		}
		
		this.righe = righe;
		this.codice_fiscale = codice_fiscale; 
	}
	
	/**
	 * Default column codes with a state column: state at 001, values from 002 to 006.
	 */
	String codice_stato = "001";
	
	String eccedenza_nazionale = "002";
	String eccedenza_estera = "003";
	String credito = "004";
	String eccedenza_nazionale_residua = "005";
	String eccedenza_estera_residua = "006";
	
	/**
	 * Column of the first value; adding the table constants NAZ, EST and the others to it
	 * addresses each value column.
	 */
	int primaColonna=2;
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(ContenutoDocumento doc, String quadro, long numMaxMod,int primaRiga,int ultimaRiga,TabellaCreditiEsteriComma6 tabellaCrediti) {
		// Row-range form: always has a state column and derives rows and tax code fields from the
		// range.
		this(doc,quadro,numMaxMod,primaRiga,ultimaRiga, new int[] {},new String[] {},true,tabellaCrediti);
	}
	
	/**
	 * Explicit form: rows and tax code field codes are given per row, and the zero range bounds
	 * keep them.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(ContenutoDocumento doc, String quadro, long numMaxMod,int[] righe,String[] codice_fiscale,boolean esisteStatoEstero,TabellaCreditiEsteriComma6 tabellaCrediti) {
		this(doc,quadro,numMaxMod,0,0,righe,codice_fiscale,esisteStatoEstero,tabellaCrediti);
	}
	
	private SezioneDeterminazioneCreditiRedditiEsteriComma6(ContenutoDocumento doc, String quadro, long numMaxMod,int primaRiga,int ultimaRiga,int[] righe,String[] codice_fiscale,boolean esisteStatoEstero,TabellaCreditiEsteriComma6 tabellaCrediti) {
		super(doc, quadro, numMaxMod,primaRiga,ultimaRiga);
		
		impostaRighe_CodiceFiscale(righe,codice_fiscale,primaRiga,ultimaRiga);
		this.tabellaCrediti = tabellaCrediti;
		this.esisteStatoEstero = esisteStatoEstero;
		// Field initializers run after the super call and before this point, so these assignments
		// replace them.
		if (!esisteStatoEstero) {
			/*eliminare lo stato estero*/
			codice_stato 						= "";
			
			eccedenza_nazionale				= "001";
			eccedenza_estera					= "002";
			credito								= "003";
			eccedenza_nazionale_residua	= "004";
			eccedenza_estera_residua	= "005";
			
			primaColonna = 1;
		}
	}
}
