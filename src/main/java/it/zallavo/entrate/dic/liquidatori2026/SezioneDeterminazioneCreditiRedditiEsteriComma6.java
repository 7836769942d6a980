/*
 * Computes and checks the foreign credit rows of a quadro section for each taxpayer code and
 * foreign-state key, using values from a TabellaCreditiEsteriComma6. The constructor fixes the
 * rows and their code-holding fields, either as a contiguous row range or as explicit row numbers
 * with matching field codes. A flag sets whether each row starts with a state-code column, which
 * moves every later column one place right. preliquidaComponente first clears columns 1 to 6
 * except the foreign excess column. liquidaComponente then either writes the table's values into
 * matching or free row slots, or compares the declared rows against them and raises diagnostics.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione {

	TabellaCreditiEsteriComma6 tabellaCrediti;
	
	/**
	 * Column codes for rows that begin with a state code; the constructor renumbers them one lower
	 * when rows have no state column.
	 */
	String codice_stato = "001" ;
	String eccedenza_nazionale = "002";
	String eccedenza_estera = "003";
	String credito = "004";
	String eccedenza_nazionale_residua = "005";
	String eccedenza_estera_residua = "006";
	/**
	 * Base column number: a value column is formed as primaColonna plus one of the table's index
	 * constants.
	 */
	int primaColonna = 2;
	
	/**
	 * Parallel arrays indexed by the position r in righe: the row number, the field code holding
	 * the fiscal code, and the field code holding the foreign identifier.
	 */
	String[] codice_fiscale;
	String[] codice_identificativo_estero;
	int[] righe;
	boolean esisteStatoEstero;

	private void controlla()
	{
		// First pass: each fiscal-code key and each of its sub keys must match exactly one
		// declared row, and that row's columns are checked against the recomputed credit.
		Enumeration<String> listaCF = tabellaCrediti.keys() ;
		int codicePaeseEstero = 0 ;
		while(listaCF.hasMoreElements())
		{
			String CFKey = listaCF.nextElement() ;
			listakeys = tabellaCrediti.getSubKeys(CFKey);
			while(listakeys.hasMoreElements())
			{
				boolean trovato = false ;
				key = listakeys.nextElement() ;
				if(esisteStatoEstero) {
					// The first three characters of the sub key are the numeric country code
					// compared with the row's state column; a non-numeric prefix makes parseInt
					// throw.
					codicePaeseEstero = Integer.parseInt(key.substring(0, 3));
				}
				valori = tabellaCrediti.leggiCrediti(CFKey,key) ;
				for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
				{
					String modello = Util.formNum(8, indmod);
					for(int r = 0; r < righe.length; r++)
					{
						String riga = Util.formNum(3, righe[r]);
						String codice = quadro + riga + codice_stato + modello;
						// A row matches when its fiscal code or foreign identifier equals the key,
						// the row exists in this module and, with a state column, its state code
						// equals the key's country code.
						if((CFKey.equals(getCF(codice_fiscale[r], modello)) || CFKey.equals(getCF(codice_identificativo_estero[r], modello))) && doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && (!esisteStatoEstero || codicePaeseEstero == L(codice))) 
						{
							// A second matching row for the same key is reported with diagnostic
							// 1373 against the state field.
							if(trovato)	{
								DIA(d.getInf().CONFERMA,"1373",codice,S(codice),"");
							}

							trovato = true ;
							long l_eccedenza_nazionale = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.NAZ) + modello) ;
							long l_eccedenza_estera = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.EST) + modello) ;

							// Credit is the lesser excess, or zero for a negative national excess;
							// e.g. national 800 and foreign 500 give credit 500 and residuals 300
							// and 0, while national -100 gives credit 0 and residual -100.
							if(l_eccedenza_nazionale >= 0)
								valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale,l_eccedenza_estera) ;
							else
								valori[TabellaCreditiEsteriComma6.CRE] = 0 ;
							valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - valori[TabellaCreditiEsteriComma6.CRE] ;
							valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - valori[TabellaCreditiEsteriComma6.CRE] ;
							// Only the declared foreign excess may legitimately be lower, so it is
							// flagged (1027) only when it exceeds the computed value; every other
							// column must match exactly (1018).
							for(int i = 0; i < valori.length - 2; i++)
							{
								codice = quadro + riga + Util.formNum(3, primaColonna + i) + modello ;
								if (i != TabellaCreditiEsteriComma6.EST)
								{
									if(L(codice) != valori[i])
									{
										DIA(d.getInf().CONFERMA,"1018",codice,S(codice),valori[i]);					
									}
								}
								else if(L(codice) > valori[i])
								{	
									DIA(d.getInf().CONFERMA,"1027",codice,S(codice),valori[i]);
								}
							}
						}
					}
				}
				// No declared row matched this key, so 1637 is raised on the state field of the
				// first row in module one, citing the country code.
				if(!trovato) 
				{
					String codice = quadro + Util.formNum(3, righe[0]) + codice_stato + "00000001";
					DIA(d.getInf().CONFERMA,"1637",codice,Util.format(codicePaeseEstero));
				}
			}
		}
		// Second pass, row by row: declared data that has no matching table entry, or a missing
		// identifier, raises its own diagnostics.
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for(int r = 0; r < righe.length; r++)
			{
				String riga = Util.formNum(3, righe[r]);
				// Rows built from a row range carry the code "B2" and skip the fiscal-code
				// presence check.
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && !codice_fiscale[r].equals("B2")) 
				{
					String codice =  codice_fiscale[r] + modello;
					if(esisteStatoEstero) 
					{
						if(L(codice) == 0)
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
					else 
					{
						if(L(codice) ==	0 && !doc.dich.esisteCampo(codice_identificativo_estero[r] + modello)) {
							DIA(d.getInf().CONFERMA, "1846", codice, "");
						}
					}		

				}
				String codice =  quadro + riga + codice_stato + modello;	
				if(esisteStatoEstero) {
					// A nonzero state code must exist in the table under the row's fiscal code; a
					// zero code on an existing row is blocking.
					if(D(codice) != 0) 
					{
						if(!tabellaCrediti.esisteCodiceEstero(getCF(codice_fiscale[r], modello),S(codice)))
							DIA(d.getInf().CONFERMA, "1373", codice, S(codice));
					}
					else if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) 
					{
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "","");
					}
				}
				else {	
					// Without state columns, an existing row whose fiscal code and foreign
					// identifier both have no table entry is reported on its national excess
					// column.
					codice =  quadro + riga + eccedenza_nazionale + modello;	
					if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && tabellaCrediti.get(getCF(codice_fiscale[r], modello)) == null && tabellaCrediti.get(getCF(codice_identificativo_estero[r], modello)) == null)
						DIA(d.getInf().CONFERMA, "1373", codice, "");
				}
			}
		}
	}

	/**
	 * Range-based form with the state column enabled; the flag also switches liquidaComponente to
	 * writing instead of checking.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, TabellaCreditiEsteriComma6 tabellaCrediti, boolean calcoloAccontoRideterminato)
	{
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[]{}, new String[]{}, true, tabellaCrediti);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[]{}, new String[]{}, true, tabellaCrediti);
	}

	/**
	 * Returns {module, row index} for a key. The first slot whose fiscal code or foreign
	 * identifier equals the key and whose state field is zero is returned at once. Otherwise the
	 * first fully empty slot is used; failing that, the slot after the last one scanned. For
	 * example, with three rows and two full modules the scan ends at module 2, index 2; the
	 * increment gives 3, past the last index, so the result is module 3, index 0.
	 */
	private int [] trovaCoordCF(String CF_soc) {
		int [] coord = {1,0};
		int lastMod = 0;
		int lastStatoEstero = 0;
		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod) ;
			for(int r = 0; r < righe.length; r++)
			{
				//Se non trovo alcun CF, inserisco dove c'è la prima cella libera
				if(modVuoto == 0 && getCF(codice_fiscale[r], modello).equals("0") && getCF(codice_identificativo_estero[r], modello).equals("0") && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0) {
					modVuoto = indmod;
					statoEsteroVuoto = r;
				}
				if((getCF(codice_fiscale[r], modello).equals(CF_soc) || getCF(codice_identificativo_estero[r], modello).equals(CF_soc)) && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0)
				{
					coord[0] = indmod;
					coord[1] = r;
					return coord;
				}
				lastMod = indmod;
				lastStatoEstero = r;
			}
		}
		if(modVuoto != 0) {
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;
		}else {
			lastStatoEstero ++;
			if(lastMod == 0 || lastStatoEstero > righe.length - 1) {
				lastMod ++;
				lastStatoEstero = 0;
			}
		}

		// Only fields with 8-character codes are written here: a code that passes the legacy check
		// goes to the fiscal-code field, any other code to the foreign-identifier field.
		if(codice_fiscale[0].length() == 8) {
			if(Util.controlloCFlegacy(CF_soc)) 
				inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
			else 
				inserisciCampo(codice_fiscale[lastStatoEstero].substring(0, 5) + "002" + Util.formNum(8, lastMod), CF_soc);
		}
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return coord;
	}

	/**
	 * Explicit-row form: primaRiga 0 makes the foreign-identifier fields derive from the given
	 * fiscal-code field codes.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		this(trace,doc,quadro,numMaxMod,0,0,righe,codice_fiscale,esisteStatoEstero, tabellaCrediti);
	}

	private SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		super(trace,doc,quadro,numMaxMod, primaRiga, ultimaRiga);
		
		impostaRighe_CodiceFiscale(righe,codice_fiscale, primaRiga, ultimaRiga);

		this.tabellaCrediti = tabellaCrediti;
		this.esisteStatoEstero = esisteStatoEstero;

		// Without a state column every column code moves down by one, so the column numbers stay
		// contiguous from 001.
		if(!esisteStatoEstero)
		{
			codice_stato = "";
			eccedenza_nazionale = "001";
			eccedenza_estera = "002";
			credito = "003";
			eccedenza_nazionale_residua = "004";
			eccedenza_estera_residua = "005";
			primaColonna = 1;
		}
	}

	boolean calcoloAccontoRideterminato = false; 

	@Override
	protected void preliquidaComponente() {
		// The foreign excess column is kept because it is the declared figure both modes compare
		// against; its number is 3 with a state column and 2 without.
		int escludiColonna = Integer.parseInt(eccedenza_estera);
		for(int r = 0; r < righe.length; r++) {
			for(int c = 1; c <= 6 ; c++) {
				if(c != escludiColonna) doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, righe[r]), Util.formNum(3, c));
			}			
		}		
	}

	@Override
	protected void liquidaComponente()
	{
		if(d.getInf().ASSISTENZA || calcoloAccontoRideterminato)
		{
			inserisci();
		}
		else
		{
			controlla();
		}
	}

	/**
	 * Writes each table entry into the slot chosen by trovaCoordCF. The declared foreign excess is
	 * left in place: an excess above the computed figure raises 1027, and any other difference
	 * raises 1647.
	 */
	private void inserisci() {
		int indriga_sezione = 0;
		int indmod_sezione = 1;
		Enumeration<String> listaCF = tabellaCrediti.keys() ;
		while(listaCF.hasMoreElements())
		{
			String CFkey = listaCF.nextElement() ;
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while(listakeys.hasMoreElements())
			{
				key = listakeys.nextElement() ;

				int [] coord = trovaCoordCF(CFkey);
				indmod_sezione = coord[0];
				indriga_sezione = coord[1];
				String riga = Util.formNum(3, righe[indriga_sezione] );
				String modello = Util.formNum(8, indmod_sezione);

				String CFAppoggio = getCF(codice_fiscale[indriga_sezione], modello);

				// A fiscal-code field read as "0" is empty, so the key is written there (or into
				// the foreign-identifier field) before the row is filled.
				if(CFAppoggio.equals("0"))
				{
					if(Util.controlloCFlegacy(CFkey)) 
						inserisciCampo(codice_fiscale[indriga_sezione] + modello, CFkey); 
					else 
						inserisciCampo(codice_fiscale[indriga_sezione].substring(0, 5) + "002" + modello, CFkey);
					CFAppoggio = CFkey;
				}

				// Values are written only when the slot's fiscal-code field holds this key.
				if(CFAppoggio.equals(CFkey))
				{
					inserisciCampo(quadro + riga + codice_stato + modello, key);
					valori = tabellaCrediti.leggiCrediti(CFkey,key) ;
					inserisciCampo(quadro + riga + eccedenza_nazionale + modello, valori[TabellaCreditiEsteriComma6.NAZ]);

					if(L(quadro + riga + eccedenza_estera + modello) > valori[TabellaCreditiEsteriComma6.EST]) {
						DIA(d.getInf().CONFERMA,"1027",quadro + riga + eccedenza_estera + modello,S(quadro + riga + eccedenza_estera + modello),valori[TabellaCreditiEsteriComma6.EST]);
					}
					else if(L(quadro + riga + eccedenza_estera + modello) != valori[TabellaCreditiEsteriComma6.EST]) {
						DIA(4,"1647",quadro + riga + eccedenza_estera + modello,S(quadro + riga + eccedenza_estera + modello),valori[TabellaCreditiEsteriComma6.EST]);

					}
					inserisciCampo(quadro + riga + credito + modello, valori[TabellaCreditiEsteriComma6.CRE]);
					inserisciCampo(quadro + riga + eccedenza_nazionale_residua + modello, valori[TabellaCreditiEsteriComma6.NAZ_RES]);
					// The written foreign residual is clamped at zero; in assistance mode the
					// table receives the unclamped difference instead.
					inserisciCampo(quadro + riga + eccedenza_estera_residua + modello, Math.max(0, L(quadro + riga + eccedenza_estera + modello) - valori[TabellaCreditiEsteriComma6.CRE]));

					if(d.getInf().ASSISTENZA) 
					{
						valori[TabellaCreditiEsteriComma6.EST_RES] = L(quadro + riga + eccedenza_estera + modello) - valori[TabellaCreditiEsteriComma6.CRE] ;
					}
				}
			}
		}
	}

	/**
	 * An 8-character code is a field code without module, so the module is appended before
	 * reading; any other code is read as given.
	 */
	private String getCF(String codice, String modulo)
	{
		if( codice.length() == 8 )
			return S(codice + modulo);
		else
			return S(codice);
	}

	/**
	 * Iteration state shared by controlla and inserisci: the current sub-key enumeration, the sub
	 * key, and its credit values.
	 */
	Enumeration<String> listakeys;
	String key;
	long [] valori;

	private void impostaRighe_CodiceFiscale(int[] righe, String[] codice_fiscale, int prima_riga, int ultima_riga) 
	{
		String[] codice_identificativo_estero;
		// A nonzero first row builds the rows primaRiga..ultimaRiga inclusive, e.g. 9 to 11 gives
		// three rows, all marked "B2".
		if(prima_riga != 0)
		{
			righe = new int[ultima_riga - prima_riga + 1]; 
			codice_fiscale = new String[ultima_riga - prima_riga + 1]; 
			codice_identificativo_estero = new String[ultima_riga - prima_riga + 1]; 
			int indice = 0;
			for(int r = prima_riga; r <= ultima_riga; r++)
			{
				righe[indice] = r;
				codice_fiscale[indice] = "B2";
				codice_identificativo_estero[indice] = "B2";
				indice++;
			}
		}else {
			// Each foreign-identifier field code keeps the first five characters of the
			// fiscal-code field code and ends in "002".
			codice_identificativo_estero = new String[codice_fiscale.length]; 
			for(int i = 0; i < codice_fiscale.length; i++) {
				codice_identificativo_estero[i] = codice_fiscale[i].substring(0, 5) + "002";
			}
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		this.codice_identificativo_estero = codice_identificativo_estero;
	}

}
