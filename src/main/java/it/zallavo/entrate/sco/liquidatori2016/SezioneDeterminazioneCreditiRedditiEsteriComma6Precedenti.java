/*
 * Computes and checks a foreign-credit section of a declaration frame (quadro), one slot per entry
 * in righe and repeated for every module. Each slot is a block of six consecutive rows: state
 * data, national excess, foreign excess, national residue, foreign residue and totals.
 * preliquidaComponente clears the residue and total rows. liquidaComponente merges prior-year
 * amounts into tabellaCrediti, may write table entries into the rows, checks rows against the
 * table, then recomputes totals and residues. Every loop first calls impostaVariabiliGlobali,
 * which overwrites the shared row codes and CFSoggetto for one slot, so any code after a nested
 * loop must set them again.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione {
	
	/**
	 * Credits keyed by tax code, then by a key whose first three characters are the numeric state
	 * code; trovaCoordCF compares that key with state code followed by company name. Each element
	 * carries an array of values indexed by the NAZ_RES, EST_RES, NAZ_PREC and EST_PREC constants.
	 */
	TabellaCreditiEsteriComma6 tabellaCrediti;
	/**
	 * Optional prior-year table nested by tax code, state key and year. When it is null,
	 * liquidaComponente copies nothing and controlla keeps diagnostic 1637.
	 */
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	/**
	 * Per-slot tax-code source, parallel to righe. An 8-character entry is a field-code prefix
	 * that takes the module number as suffix. Any other entry, such as the default "B2", is passed
	 * to S as it stands.
	 */
	protected String[] codice_fiscale;
	/**
	 * Tax code of the slot last selected by impostaVariabiliGlobali. It changes with every call,
	 * including calls inside nested loops.
	 */
	String CFSoggetto;
	/**
	 * First row number of each slot's six-row block.
	 */
	protected int[] righe;
	/**
	 * Shared iteration state reused by inserisci and controlla; neither method expects it to
	 * survive between calls.
	 */
	Enumeration<String> listakeys;    
	String key;

	/**
	 * Three-digit row codes for the current slot, all derived from righe in
	 * impostaVariabiliGlobali.
	 */
	String stato_estero;
	String eccedenza_nazionale;
	String eccedenza_estera;
	String residuo_nazionale;
	String residuo_estero;
	String totali;

	
	/**
	 * Deletes the residue and total rows of every slot in every module, so that determinaCredito
	 * starts from empty computed rows instead of declared values.
	 */
	protected void preliquidaComponente() {																								
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {
				impostaVariabiliGlobali(numStatiEsteri, indmod);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, totali);
			}
		}
	}

	/**
	 * Prior-year amounts are merged into the credits table first, because both inserisci and
	 * controlla read those values. Each year under one state overwrites the same NAZ_PREC/EST_PREC
	 * cells, so the last enumerated year is the one kept.
	 */
	protected void liquidaComponente() {
		if (tabellaEccedenze != null) {
			Enumeration<String> listaCF = tabellaEccedenze.keys();
			while(listaCF.hasMoreElements()) {
				String CFkey = listaCF.nextElement();

				OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>> Stati = (OrderedHashtable) tabellaEccedenze.get(CFkey);
				Enumeration<String> listaStati = Stati.keys();
				while(listaStati.hasMoreElements()) {
					String StatoKey = listaStati.nextElement();

					OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6> Anni = (OrderedHashtable) Stati.get(StatoKey);
					Enumeration<String> listaAnni = Anni.keys();
					while(listaAnni.hasMoreElements()) {
						String AnnoKey = listaAnni.nextElement();

						long[] valori = tabellaEccedenze.leggiCrediti(CFkey, StatoKey, AnnoKey).getValori();

						// Reads the element already stored under the same tax code and state key,
						// patches its two prior-year values and stores it back.
						ElementoTabellaCreditiEsteriComma6 apoggioElems = tabellaCrediti.leggiCrediti(CFkey, StatoKey);
						apoggioElems.getValori()[TabellaCreditiEsteriComma6.NAZ_PREC] = valori[TabellaCreditiEsteriComma6.NAZ_PREC];
						apoggioElems.getValori()[TabellaCreditiEsteriComma6.EST_PREC] = valori[TabellaCreditiEsteriComma6.EST_PREC];
						tabellaCrediti.inserisciCrediti(CFkey, StatoKey, apoggioElems);
					}
				}
			}		
		}
		// Rows are only filled from the table in assistance mode or in the recalculated-advance
		// case. Otherwise controlla checks the declared rows as they are.
		if (d.getInf().ASSISTENZA || calcoloAccontoRideterminato)
			inserisci();
		controlla();
		determinaCredito();
	}

	/**
	 * Places each table entry in a slot chosen by trovaCoordCF. Where the slot belongs to the same
	 * tax code, it writes state code, name and foreign ID into columns 001–003. Only when the
	 * state row's column 000 is zero does it also write the current residues into column 009 of
	 * the two excess rows.
	 */
	protected void inserisci () {
		
	
		int indmod_sezione = 1;
		int numStatiEsteri = 0;
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while(listaCF.hasMoreElements()) {
			String CFkey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while(listakeys.hasMoreElements()) {
				key = listakeys.nextElement();
				ElementoTabellaCreditiEsteriComma6 elems = tabellaCrediti.leggiCrediti(CFkey, key);
				int[] coord = trovaCoordCF(CFkey, key);
				indmod_sezione = coord[0];
				numStatiEsteri = coord[1];
				String modello = Util.formNum(8, indmod_sezione);
				impostaVariabiliGlobali(numStatiEsteri, indmod_sezione);
				// An empty slot tax code is claimed for this entry. The code is written into the
				// slot's tax-code field, so the equality test below then passes.
				if (CFSoggetto.equals("")) {
					inserisciCampo(codice_fiscale[numStatiEsteri] + modello, CFkey);
					CFSoggetto = CFkey;
				}
				if (CFSoggetto.equals(CFkey)) {
				
					
					// The state code is the first three characters of the key.
					inserisciCampo(quadro + stato_estero + COLONNA_COD_STATO + Util.formNum(8, indmod_sezione), key.substring(0, 3));
					inserisciCampo(quadro + stato_estero + COLONNA_DENOMINAZIONE + Util.formNum(8, indmod_sezione), elems.getDenominazione_controllata());
					inserisciCampo(quadro + stato_estero + COLONNA_ID_ESTERO + Util.formNum(8, indmod_sezione), elems.getCod_identificativo_controllata());
					
					if(L(quadro + stato_estero + "000" + Util.formNum(8, indmod_sezione)) == 0) {
						inserisciCampo(quadro + eccedenza_nazionale + colonna_anno_imposta + Util.formNum(8, indmod_sezione), elems.getValori()[TabellaCreditiEsteriComma6.NAZ_RES]);
						inserisciCampo(quadro + eccedenza_estera + colonna_anno_imposta + Util.formNum(8, indmod_sezione), elems.getValori()[TabellaCreditiEsteriComma6.EST_RES]);
					}
				}
			}
		}
		
	}
	
	/**
	 * Runs in two passes. The first goes over every module and slot and checks the declared rows:
	 * a missing tax code, a duplicate state and name across modules, or an ID without a name. It
	 * also flags rows filled without a state code. The second pass goes over the credits table and
	 * checks that each non-empty entry appears in a matching slot with consistent excess values.
	 */
	protected void controlla () {
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) { 
			String modello = Util.formNum(8, indmod);
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {
				impostaVariabiliGlobali(numStatiEsteri, indmod);
				String codice =  quadro + stato_estero + COLONNA_COD_STATO + modello;
				if (L(codice) != 0){
					String CFAppoggio = CFSoggetto;
					// Slots using the default "B2" source have no tax-code field of their own, so
					// the 1016 presence check is skipped for them.
					if (!codice_fiscale[numStatiEsteri].equals("B2")) {
						String codiceCF = codice_fiscale[numStatiEsteri] + modello;
						if (L(codiceCF) == 0)
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCF, "");
					}
					String denominazione = leggiDenominazione(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello);
					// The duplicate scan runs in assistance mode, or when the table has no entry
					// for this tax code, code and name. It compares only against slots in other
					// modules, because indmod != indmod2 excludes the current module.
					if (d.getInf().ASSISTENZA ||
						!tabellaCrediti.esisteCodiceEstero(CFAppoggio, S(codice), denominazione)) {
						String m = "";
						for (int indmod2 = 1; indmod2 <= getNumMaxMod(); indmod2++) {
							m = Util.formNum(8, indmod2);
							for (int numStatiEsteri2 = 0; numStatiEsteri2 < codice_fiscale.length; numStatiEsteri2++) {
								impostaVariabiliGlobali(numStatiEsteri2, indmod2);
								if (!m.equals(modello) && 
									indmod != indmod2 &&
									CFAppoggio.equals(CFSoggetto) &&
									L(codice) == L(quadro + stato_estero + COLONNA_COD_STATO + m) &&
									denominazione.equals(S(quadro + stato_estero + COLONNA_DENOMINAZIONE + m))) { // 1635
									DIA(d.getInf().WARNING_CONTROLLI, "1635", (quadro + stato_estero + COLONNA_COD_STATO + m), (S(quadro + stato_estero + COLONNA_COD_STATO + m)));
								}
							}
						}
					}
					// The duplicate scan above rewrote the shared row codes for other slots. They
					// must be reset to this slot before the 1655 check, otherwise it would read
					// another slot's fields.
					impostaVariabiliGlobali(numStatiEsteri, indmod);
					
					if (doc.esisteCampo(quadro + stato_estero + COLONNA_ID_ESTERO + modello) && 
						(!doc.esisteCampo(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello)))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1655", quadro + stato_estero + COLONNA_ID_ESTERO + modello, S(quadro + stato_estero + COLONNA_ID_ESTERO + modello));
														
				}
				else {
					// Without a state code, any existing row in the slot's block is an error,
					// reported on the state code field.
					if (doc.dich.esisteQuadroRigaModello(this.quadro, stato_estero, modello) ||
						doc.dich.esisteQuadroRigaModello(this.quadro, eccedenza_nazionale, modello) ||
						doc.dich.esisteQuadroRigaModello(this.quadro, eccedenza_estera, modello) ||
						doc.dich.esisteQuadroRigaModello(this.quadro, residuo_nazionale, modello) ||
						doc.dich.esisteQuadroRigaModello(this.quadro, residuo_estero, modello) ||
						doc.dich.esisteQuadroRigaModello(this.quadro, totali, modello)) { // 1016
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
				}
			}
		}

		
	    // The second pass starts here. codiceAppoggio records where a missing-entry diagnostic is
	    // attached: the state code field of the first slot with this tax code.
	    String codiceAppoggio = "";
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while(listaCF.hasMoreElements()) {
			String CFAppoggio = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFAppoggio);
			while(listakeys.hasMoreElements()) {
				boolean trovato = false;
				codiceAppoggio = "";
				key = listakeys.nextElement();				
				// The three-character prefix of the key is parsed as the numeric state code. It is
				// compared with the L value of the state field.
				int codicePaeseEstero = Integer.parseInt(key.substring(0, 3));
				ElementoTabellaCreditiEsteriComma6 elems = tabellaCrediti.leggiCrediti(CFAppoggio, key);
				String denominazione_controllata =(elems.getDenominazione_controllata());
				long[] valori = elems.getValori();

				// Entries with all four amounts zero need no matching row and are skipped.
				if (valori[TabellaCreditiEsteriComma6.NAZ_RES] == 0 && valori[TabellaCreditiEsteriComma6.EST_RES] == 0 &&
					valori[TabellaCreditiEsteriComma6.NAZ_PREC] == 0 && valori[TabellaCreditiEsteriComma6.EST_PREC] == 0 )
						continue;
				for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) { 
					String modello = Util.formNum(8, indmod);
					for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {
						impostaVariabiliGlobali(numStatiEsteri, indmod);
						String codice = quadro + stato_estero + COLONNA_COD_STATO + modello;
						if (CFAppoggio.equals(CFSoggetto)) {
							if (codiceAppoggio.equals("")) {
								codiceAppoggio = codice;
							}
							String denominazioneAppoggio =  doc.esisteCampo(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello) ? 
									leggiDenominazione(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello) : "";
							if (codicePaeseEstero == L(codice) &&
								denominazione_controllata.equals(denominazioneAppoggio)){
								// A second matching slot for the same entry raises 1646. Later
								// matches are still checked.
								if (trovato){
									DIA(d.getInf().CONFERMA, "1646", codice, S(codice), "");
									}
								trovato = true;
								// When the state row's column 000 is zero, both column 009
								// excesses must equal the table residues. Otherwise only the
								// foreign excess is checked, and only for being below EST_RES.
								if (L(quadro + stato_estero + "000" + modello) == 0) {
									codice = quadro + eccedenza_nazionale + colonna_anno_imposta + modello;
									controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.NAZ_RES], d.getInf().CONFERMA);
									codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
									controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.EST_RES], d.getInf().CONFERMA);									
								}
								else {
									codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
									if (L(codice) < valori[TabellaCreditiEsteriComma6.EST_RES])
										DIA(d.getInf().CONFERMA, "1643", codice, S(codice),valori[TabellaCreditiEsteriComma6.EST_RES]); 										
								}
							}
						}
					}
				}
				int rcAppo = d.getInf().CONFERMA;
				String diagn = "1637";

				// An entry with only prior-year amounts is reported at warning level instead of
				// CONFERMA.
				if (valori[TabellaCreditiEsteriComma6.NAZ_RES] == 0 && valori[TabellaCreditiEsteriComma6.EST_RES] == 0)
					rcAppo = d.getInf().WARNING_CONTROLLI;
				// In assistance mode with prior-year data, the code depends on the frame: 1640 for
				// NE, 1641 for ME, 1642 for any other.
				if (d.getInf().ASSISTENZA && tabellaEccedenze != null){
					if (quadro.equals("NE"))
						diagn = "1640";
					else
						if (quadro.equals("ME"))
							diagn = "1641";
						else
							diagn = "1642";
				}
				// When no slot carries this tax code, the diagnostic points at the first slot's
				// state field in the module after the last one, getNumMaxMod() + 1.
				if (codiceAppoggio.equals(""))
					codiceAppoggio = quadro + Util.formNum(3, righe[0]) + COLONNA_COD_STATO + Util.formNum(8, getNumMaxMod() + 1);
				
				if (!trovato){
					DIA(rcAppo, diagn, codiceAppoggio, key);
					}
			}
		}
	}

	/**
	 * Column 009 holds the current-year excess. determinaCredito sums columns 1 to n_colonne of
	 * each excess row.
	 */
	String colonna_anno_imposta = "009";
	int n_colonne = 9;
	boolean calcoloAccontoRideterminato = false;
	static String COLONNA_COD_STATO = "001";
	static String COLONNA_DENOMINAZIONE = "002";
	static String COLONNA_ID_ESTERO = "003";

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int[] righe, TabellaCreditiEsteriComma6 tabellaCrediti, boolean calcoloAccontoRideterminato) {
		// Delegates with an empty tax-code array, so every slot falls back to "B2".
		this(d, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int[] righe, TabellaCreditiEsteriComma6 tabellaCrediti) {
		this(d, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti);
	}
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int[] righe, String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti) {
		this(d, doc, quadro, numMaxMod, righe, codice_fiscale, tabellaCrediti, null);
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int[] righe, String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		super(d, doc, quadro, numMaxMod);
		// With no tax codes supplied, each slot gets "B2". For example, righe {5, 11} becomes
		// {"B2", "B2"}.
		if (codice_fiscale.length == 0) {
			codice_fiscale = new String[righe.length];
			for (int i = 0; i < righe.length; i++)
				codice_fiscale[i] = "B2";
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		this.tabellaCrediti = tabellaCrediti;
		this.tabellaEccedenze = tabellaEccedenze;

	}
	
	/**
	 * Maps slot indice to its six rows. For example, righe[indice] = 5 gives state row 005,
	 * excesses 006 and 007, residues 008 and 009, and totals 010. CFSoggetto is read from the
	 * 8-character prefix plus nMod, or from the entry itself.
	 */
	private void impostaVariabiliGlobali(int indice, long nMod){
		int primaRiga = righe[indice];
		stato_estero = Util.formNum(3, primaRiga);
		eccedenza_nazionale = Util.formNum(3, primaRiga + 1);
		eccedenza_estera = Util.formNum(3, primaRiga + 2);
		residuo_nazionale = Util.formNum(3, primaRiga + 3);
		residuo_estero = Util.formNum(3, primaRiga + 4);
		totali = Util.formNum(3, primaRiga + 5);

		if (codice_fiscale[indice].length() != 8)
			CFSoggetto = S(codice_fiscale[indice]);
		else 
			CFSoggetto = S(codice_fiscale[indice] + Util.formNum(8, nMod));
		
	}

	
	/**
	 * Returns {module, slot} for an entry. The first choice is the first slot with CF_soc whose
	 * state code is zero or whose code plus name equals the key. Next is the first slot with tax
	 * code "0" and no state code. Otherwise it takes the slot after the last one scanned. With two
	 * slots and three modules it moves from (3,1) to (4,0); with no modules it stays at (1,0).
	 */
	private int[] trovaCoordCF(String CF_soc, String statoEstero) {
		int[] coord = new int[2];
		coord[0] = 1;
		int lastMod= 1;
		int lastStatoEstero = -1;
		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		String modello;

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modello = Util.formNum(8, indmod);
			for (int numStatiEsteri = 0; numStatiEsteri < righe.length; numStatiEsteri++) {
				impostaVariabiliGlobali(numStatiEsteri, indmod);
				// Only the first empty slot found is remembered, because modVuoto is set once.
				if (modVuoto == 0 && CFSoggetto.equals("0") && L(quadro + stato_estero + COLONNA_COD_STATO + modello) == 0) {
					modVuoto = indmod;
					statoEsteroVuoto = numStatiEsteri;
				}
				if (CFSoggetto.equals(CF_soc) &&
					(L (quadro + stato_estero + COLONNA_COD_STATO + modello) == 0  || 
					(((S(quadro + stato_estero + COLONNA_COD_STATO + modello))+ leggiDenominazione(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello)).equals(statoEstero)))
					){
					coord[0] = indmod;
					coord[1] = numStatiEsteri;
					return coord;
				}
				lastMod = indmod;
				lastStatoEstero = numStatiEsteri;
			}
		}
		if (modVuoto != 0) {
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;

		}
		else {
			lastStatoEstero = lastStatoEstero + 1;
			if (lastStatoEstero > righe.length - 1) {
				lastMod = lastMod + 1;
				lastStatoEstero = 0;
			}
		}
		// A new or empty slot with 8-character tax-code prefixes gets CF_soc written into its
		// tax-code field.
		if (codice_fiscale[0].length() == 8)
			inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);

		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return coord;
	}

	/**
	 * For each slot, it sums columns 1–9 of both excess rows into totals 001 and 002. It writes
	 * min(national, foreign) clamped at zero as credit 003. Total 004 is that credit plus the
	 * absolute value of every negative national excess. It then spreads the used amounts over the
	 * residue rows column by column.
	 */
	private void determinaCredito() {
		long totaleEccedenzaNazionale = 0;
		long totaleEccedenzaEstera = 0;
		long credito = 0;
		long valore_riferimento = 0;
		long calcolato = 0;
		String codice = quadro;
		String modello;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modello = Util.formNum(8, indmod);
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {
				impostaVariabiliGlobali(numStatiEsteri, indmod);
				totaleEccedenzaNazionale = 0;
				totaleEccedenzaEstera = 0;
				credito = 0;
				valore_riferimento = 0;
				calcolato = 0;

				for (int i = 1; i <= n_colonne; i++) {
					// Warning 1636 is raised when column 000 is zero and both excesses of one
					// column are positive.
					if ((L(quadro + stato_estero + "000" + modello) == 0) &&
						L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) > 0 &&
						L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) > 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1636", (quadro + eccedenza_nazionale + Util.formNum(3, i) + modello), "");
							
					totaleEccedenzaNazionale += L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);
					
					totaleEccedenzaEstera += L(quadro + eccedenza_estera + Util.formNum(3, i) + modello);
					if (L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) < 0)
						valore_riferimento += (Math.abs(L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello)));
				}
				credito = Math.min(totaleEccedenzaNazionale, totaleEccedenzaEstera);
				if (credito < 0)
					credito = 0;
				valore_riferimento += credito;
				codice = quadro + totali + "001" + modello;
				inserisciCampo(codice, totaleEccedenzaNazionale);
				controllaUguaglianza(codice, totaleEccedenzaNazionale, d.getInf().CONFERMA);

				codice = quadro + totali + "002" + modello;
				// Foreign total and credit are floored at zero. The national total 001 is written
				// unclamped and can be negative.
				calcolato = Math.max(0, totaleEccedenzaEstera);  
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				
				codice = quadro + totali + "003" + modello;
				calcolato = Math.max(0, credito);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

				codice = quadro + totali + "004" + modello;
				calcolato = Math.max(0, valore_riferimento);
				inserisciCampo(codice, calcolato);
				// When the credit is zero, total 004 is only reported if it was declared non-zero
				// and differs. When the credit is non-zero, any difference is reported.
				if (L(quadro + totali + "003" + modello) == 0 && L(codice) != 0 && L(codice) != valore_riferimento)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
				if (L(quadro + totali + "003" + modello) != 0 && 
					L(codice) != valore_riferimento)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice),valore_riferimento); 
					
				// With no credit, residues for columns 2–9 copy the national excess unchanged and
				// the foreign excess floored at zero.
				if (L(quadro + totali + "003" + modello) == 0) { // credito == 0 
					for (int i = 2; i <= n_colonne; i++) {
						codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;
						calcolato = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

						codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
						calcolato = Math.max(0, L(quadro + eccedenza_estera + Util.formNum(3, i) + modello));
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
					}
				}
				else { // altrimenti
					// National excesses consume total 004 and foreign excesses consume credit 003,
					// oldest column first. For example, with 004 = 150 and national columns 100,
					// 80 and 40: column 1 absorbs 100 and leaves 50, column 2 gives residue 30,
					// and column 3 keeps 40.
					long residuoNazionale = L(quadro +totali+"004"+modello);
					long residuoEstero = L(quadro +totali+"003"+modello);
					long X;
					for(int i=1; i<= n_colonne; i++) { // ripartisce
						codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;
						if (L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) <= 0)
							calcolato = 0;
						else {
							X = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) - residuoNazionale;
							if (X >= 0){
								calcolato = X;
								residuoNazionale = 0;
							}
							else {
								calcolato = 0;
								residuoNazionale = Math.abs(X);
							}
						}
						// Column 1 takes part in the consumption but its residue is never written.
						// Residue rows are only filled from column 2.
						if (i!=1) {
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}
																						
						codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
						// Unlike the national side, a non-positive foreign excess is not skipped.
						// A negative value increases the amount left to consume.
						X = L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) - residuoEstero;
						if (X >= 0){
							calcolato = X;
							residuoEstero = 0;								
						}
						else {
							calcolato = 0;
							residuoEstero = Math.abs(X);
						}
						if (i!=1) {
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}
					}
				}
			}
		}
	}
	/**
	 * Returns an empty string for an absent field, so callers can compare names with equals
	 * without a null check.
	 */
	String leggiDenominazione(String codice) {
		String dato = "";
		dato = doc.esisteCampo(codice) ? S(codice) : "";
		return dato;
	}
}
