/*
 * Fills in, checks and computes a section of repeated foreign-state blocks for every module of the
 * quadro; each block is six consecutive rows starting at an entry of righe. preliquidaComponente
 * first deletes the computed rows. liquidaComponente then merges prior-year values from
 * tabellaEccedenze into tabellaCrediti, writes table data into the fields when ASSISTENZA or
 * calcoloAccontoRideterminato is set, compares fields and table in controlla, and rebuilds totals
 * and residuals in determinaCredito. Row codes and the current subject's CF live in shared fields
 * set by impostaVariabiliGlobali, so every loop calls it for the block it reads before building
 * field codes.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione{
	
	// PROPRIETA' DELLA CLASSE
	//==================================================================================================
	// * TabellaCreditiEsteriComma6 tabellaCrediti: tabella dei crediti
	// * TabellaCreditiEsteriComma6 tabellaEccedenze: tabella contenente le eccedenze degli anni precedenti
	// * String[] codice_fiscale: codici dei campi codice fiscale per ogni stato estero, "B2" se non indicati
	// * int[] righe: prima riga della sezione per ogni stato estero
	// * String CFSoggetto: CF del soggetto elaborato
	
	protected int[] righe;
	/**
	 * Scratch values shared by inserisci and controlla, overwritten for each table entry they
	 * visit.
	 */
	long[] valori;
	Enumeration<String> listakeys;
	String key;
	/**
	 * Three-digit row codes of the current block, set only by impostaVariabiliGlobali: the state
	 * row, national excess, foreign excess, national residual, foreign residual and totals.
	 */
	String stato_estero, eccedenza_nazionale, eccedenza_estera, residuo_nazionale, residuo_estero, totali;
	
	
	
	// METODI DI LIQUIDAZIONE
	//==================================================================================================
	@Override
	protected void preliquidaComponente() {
		// Pulizia dei campi esistenti prima di liquidare la sezione
		String modello;
		// Only the residual and total rows are removed, so determinaCredito rebuilds them while
		// the state and excess rows stay as entered.
		for (int indmod=1;indmod <= doc.dich.maxModuliDaQuadro(quadro);indmod++) {   // per ogni modello
		    modello=Util.formNum(8, indmod);
			for (int numStatiEsteri=0; numStatiEsteri<codice_fiscale.length;numStatiEsteri++){
				impostaVariabiliGlobali(numStatiEsteri,indmod);		
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, totali);			
			}	
		} // chiusura for sui modelli
	}
	
	@Override
	protected void liquidaComponente() {
		// The merge runs only through the eight-argument constructor; the other constructors pass
		// null here.
		if(tabellaEccedenze != null){
			Enumeration<String> listaCF;
			Enumeration<String> listaStati;
			Enumeration<String> listaAnni;
			String CFkey, StatoKey, AnnoKey; 
			long[] appoggioValori;
			// inserisco le eccedenze di anni precedenti nella tabella crediti
			listaCF = tabellaEccedenze.keys();
			while (listaCF.hasMoreElements()){
				CFkey = listaCF.nextElement();
				// Raw cast: each subject in the excess table maps states to year-keyed value
				// arrays.
				OrderedHashtable<String,OrderedHashtable<String,long[]>> Stati = (OrderedHashtable) tabellaEccedenze.get(CFkey);
				listaStati = Stati.keys();
				while (listaStati.hasMoreElements()){
					StatoKey = listaStati.nextElement();
					OrderedHashtable<String,long[]> Anni = Stati.get(StatoKey);
					listaAnni = Anni.keys();
					while (listaAnni.hasMoreElements()){
						AnnoKey = listaAnni.nextElement();
						// The two-key read gives the subject/state entry of tabellaCrediti; only
						// its two prior-year slots are replaced before it is stored back. With
						// several years for one state, each year overwrites the previous one, so
						// the last year enumerated remains.
						long[] valori = tabellaEccedenze.leggiCrediti(CFkey, StatoKey, AnnoKey);
						appoggioValori = tabellaCrediti.leggiCrediti(CFkey, StatoKey);
						appoggioValori[TabellaCreditiEsteriComma6.NAZ_PREC]=valori[TabellaCreditiEsteriComma6.NAZ_PREC];
						appoggioValori[TabellaCreditiEsteriComma6.EST_PREC]=valori[TabellaCreditiEsteriComma6.EST_PREC];
						tabellaCrediti.inserisciCrediti(CFkey, StatoKey, appoggioValori);
					}
				}
			}
		}
		// inserimento dei dati della tabella crediti
		if(d.getInf().ASSISTENZA || calcoloAccontoRideterminato){
			// inserisci runs before controlla so the comparisons see the fields it has just
			// written.
			inserisci();
		}
		controlla();
		determinaCredito();
	}
	
	
	
	/**
	 * Writes each subject/state entry of tabellaCrediti into the block chosen by trovaCoordCF: the
	 * subject CF if the block has none, the state code, and the current-year excesses.
	 */
	protected void inserisci(){
		// Gestione inserimento campi a partire dai dati inseriti nell'oggetto tabellaCrediti
		String modello;	
		int indmod_sezione = 1;
		int numStatiEsteri = 0;
		int[] coord;
		
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()){
			String CFkey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while (listakeys.hasMoreElements()){  // per ogni elemento tabella
				key = listakeys.nextElement();
				valori = tabellaCrediti.leggiCrediti(CFkey,key);
				// trovaCoordCF may already write the CF field of a new block, and its
				// impostaVariabiliGlobali calls are redone just below for the chosen block.
				coord = trovaCoordCF(CFkey,key);
				indmod_sezione=coord[0];
				numStatiEsteri=coord[1];
				modello=Util.formNum(8, indmod_sezione);	
				impostaVariabiliGlobali(numStatiEsteri,indmod_sezione);
								
				//Inserimento identificativo fiscale estero, se non ancora presente, basta inserire il primo
				if (CFSoggetto.equals("")){
					// A CF passing the legacy check goes into the configured CF field; any other
					// identifier goes to column 002 of the same row prefix.
					if(Util.controlloCFlegacy(CFkey)){
						inserisciCampo(codice_fiscale[numStatiEsteri] + modello, CFkey);
					}
					else{
						inserisciCampo(codice_fiscale[numStatiEsteri].substring(0, 5) + "002" + modello, CFkey);
					}
					// Taking the key as the subject lets the next check pass, so the state code is
					// written in the same step.
					CFSoggetto = CFkey;
				}
				// A block already holding a different subject is left untouched.
				if (CFSoggetto.equals(CFkey)){
					// Inserimento codice stato estero
					inserisciCampo(quadro + stato_estero + COLONNA_COD_STATO + Util.formNum(8, indmod_sezione), key);
					
					// Eccedenze dell'anno inserite solo se la colonna 000 della riga stato estero è a zero
					if (L(quadro + stato_estero + "000" + Util.formNum(8, indmod_sezione)) == 0){
							// Only column 009 (colonna_anno_imposta) receives the year's residual
							// credits; a nonzero column 000 means a credit carried from the
							// previous period and blocks the write.
							inserisciCampo(quadro + eccedenza_nazionale + colonna_anno_imposta + Util.formNum(8, indmod_sezione),valori[TabellaCreditiEsteriComma6.NAZ_RES]);
							inserisciCampo(quadro + eccedenza_estera + colonna_anno_imposta + Util.formNum(8, indmod_sezione),valori[TabellaCreditiEsteriComma6.EST_RES]);
					}
				}
			}
		}
				
	}
	
	
	
	/**
	 * Two passes: the first walks every module and block to check codes, names and foreign IDs;
	 * the second walks tabellaCrediti and looks for each nonzero entry among the blocks of the
	 * same subject.
	 */
	protected void controlla(){	
		String codice,modello,CFAppoggio;
		String diagn,codiceAppoggio;
		int indmod, numStatiEsteri, indmod2, numStatiEsteri2,codicePaeseEstero;
		int rcAppo;
		boolean trovato;
		for (indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro);indmod++) {   // Scandisce modelli
			modello=Util.formNum(8, indmod);
			for (numStatiEsteri=0; numStatiEsteri<codice_fiscale.length;numStatiEsteri++){  // per ogni stato estero
				impostaVariabiliGlobali(numStatiEsteri,indmod);
			
				// controlli sul codice stato esteri, codice fiscale estero e denominazione stato esteri
				codice = quadro + stato_estero + COLONNA_COD_STATO + modello;
				// L returns zero for an empty code, so zero marks a block with no foreign state.
				if (L(codice) != 0){
					CFAppoggio = CFSoggetto;
				
					// With "B2" there is no CF field per block to require.
					if(!codice_fiscale[numStatiEsteri].equals("B2")){
						codiceAppoggio = codice_fiscale[numStatiEsteri] + modello;
						if (L(codiceAppoggio) == 0)
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAppoggio, "");
					}  
					
					// CFAppoggio keeps the outer block's subject, because impostaVariabiliGlobali
					// in the inner loop overwrites CFSoggetto.
					if (d.getInf().ASSISTENZA || !tabellaCrediti.esisteCodiceEstero(CFAppoggio,S(codice))){
						String m = "";
						String denominazione = leggiDenominazione(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello);
						for (indmod2=1; indmod2 <= getNumMaxMod();indmod2++){  // Scandisce modelli
							m=Util.formNum(8, indmod2);
							for (numStatiEsteri2=0; numStatiEsteri2<codice_fiscale.length;numStatiEsteri2++){  // per ogni stato estero
								impostaVariabiliGlobali(numStatiEsteri2,indmod2);
								// Both conditions exclude the same module, so duplicates are only
								// looked for in other modules.
								if (!m.equals(modello) && indmod!=indmod2){  // controllo se altri moduli hanno lo stesso codice stato estero
									// codice still holds the outer block's state field, built
									// before the inner loop changed the row codes. Warning 1635
									// needs the same subject, the same code and the same name.
									if (CFAppoggio.equals(CFSoggetto) && L(codice) == L(quadro + stato_estero + COLONNA_COD_STATO + m))
										if (denominazione.equals(S(quadro + stato_estero + COLONNA_DENOMINAZIONE + m)))
											DIA(d.getInf().WARNING_CONTROLLI, "1635",quadro + stato_estero + COLONNA_COD_STATO + m, S(quadro + stato_estero + COLONNA_COD_STATO + m));
								}
							}
						}
											
					}
					// Restores the row codes and subject of the outer block that the inner loop
					// replaced, before the foreign-ID check.
					impostaVariabiliGlobali(numStatiEsteri,indmod);
					//controllo che, se viene presente un residente estero, deve essere presente la denominazione dell'individuo estero
					if (doc.esisteCampo(quadro + stato_estero + COLONNA_ID_ESTERO + modello) && doc.esisteCampo(quadro + stato_estero + COLONNA_DENOMINAZIONE + modello) == false) //ID_residente_estero obbligatorio
						DIA(d.getInf().BLOCCANTE_NO_BP, "1655", quadro + stato_estero + COLONNA_ID_ESTERO + modello, S(quadro + stato_estero + COLONNA_ID_ESTERO + modello));
				}  
				else{  // se il cod stato esteri del modulo è non valorizzato
										
					//Controllo presenza di righe della sezione senza codice stato estero
					if ((doc.dich.esisteQuadroRigaModello(quadro, stato_estero, modello) || 
						doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello) || 
						doc.dich.esisteQuadroRigaModello(quadro, eccedenza_estera, modello) || 
						doc.dich.esisteQuadroRigaModello(quadro, residuo_nazionale, modello) || 
						doc.dich.esisteQuadroRigaModello(quadro, residuo_estero, modello) ||
						doc.dich.esisteQuadroRigaModello(quadro, totali, modello))  )
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
		}
		// codiceAppoggio is reset again for each entry below.
		codiceAppoggio = "";
		
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()){
			CFAppoggio = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFAppoggio);
			while (listakeys.hasMoreElements()){  // per ogni elemento tabella
				trovato=false;
				codiceAppoggio = "";
				key = listakeys.nextElement();
				// Subkeys must be numeric strings; otherwise Integer.parseInt throws
				// NumberFormatException.
				codicePaeseEstero= Integer.parseInt(key);
				valori = tabellaCrediti.leggiCrediti(CFAppoggio,key);
				
				// Entries whose four amounts are all zero need no block and are skipped.
				if (valori[TabellaCreditiEsteriComma6.NAZ_RES]!=0 || valori[TabellaCreditiEsteriComma6.EST_RES]!=0 || valori[TabellaCreditiEsteriComma6.NAZ_PREC]!=0 || valori[TabellaCreditiEsteriComma6.EST_PREC]!=0){
					// controllo se l'elemento tabella è presente nello stesso soggetto
					for (indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro);indmod++){   // per ogni modello
						modello=Util.formNum(8, indmod);
						for (numStatiEsteri=0; numStatiEsteri<codice_fiscale.length;numStatiEsteri++){  // per ogni stato estero
							impostaVariabiliGlobali(numStatiEsteri,indmod);
							codice = quadro + stato_estero + COLONNA_COD_STATO + modello;
								
							// codiceAppoggio keeps the first state field of this subject and
							// becomes the anchor for a missing-state diagnostic.
							if (CFAppoggio.equals(CFSoggetto)){
								if (codiceAppoggio.equals("")){
									codiceAppoggio=codice;
								}
								// A second match for the same subject and state raises 1646, but
								// the comparisons still run for it.
								if (codicePaeseEstero == L(codice)) {
									if (trovato) {
										// stato estero presente più volte per lo stesso soggetto
										DIA(d.getInf().CONFERMA ,"1646",codice,S(codice),"");
									}
									trovato = true;
									// Controllo valore importo residuo credito precedenti solo se non esiste credito riportato da periodo precedente
									if (L(quadro + stato_estero + "000" + modello) == 0){	
										codice = quadro + eccedenza_nazionale + colonna_anno_imposta + modello;
										controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.NAZ_RES], d.getInf().CONFERMA);
																	
										codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
										controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.EST_RES], d.getInf().CONFERMA);
									}
									else{
										codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
										if (L(codice) < valori[TabellaCreditiEsteriComma6.EST_RES])
											DIA(d.getInf().CONFERMA, "1643", codice, S(codice),valori[TabellaCreditiEsteriComma6.EST_RES]);
									}
								}
							}
						}
					}
					// A missing state is reported as 1637 at CONFERMA level, or at
					// WARNING_CONTROLLI when both residuals are zero, e.g. only prior-year amounts
					// set.
					diagn = "1637";
					rcAppo = d.getInf().CONFERMA;
					// Se entrambi i valori del credito sono pari a zero
					if (valori[TabellaCreditiEsteriComma6.NAZ_RES]==0 && valori[TabellaCreditiEsteriComma6.EST_RES]==0){
						rcAppo = d.getInf().WARNING_CONTROLLI;
					}
					// In assistance with an excess table the code depends on the quadro. Without a
					// block of this subject, the anchor becomes the state field on the first row
					// of module getNumMaxMod()+1.
					if (d.getInf().ASSISTENZA && tabellaEccedenze!=null){
						if (quadro.equals("NE")) 
							diagn = "1640";
						else if (quadro.equals("ME")) 
							diagn = "1641";
						else
							diagn = "1642";
					}	
					// Se codice appoggio è ancora vuoto, lo creo sulla prima riga del modulo successivo all'ultimo
					if (codiceAppoggio.equals("")) 
						codiceAppoggio = quadro + Util.formNum(3,righe[0]) + COLONNA_COD_STATO + Util.formNum(8,getNumMaxMod()+1);
					
					// Segnalazione se lo stato estero della tabella non è presente
					if (trovato == false)
						DIA(rcAppo, diagn ,codiceAppoggio, key);		
				}
			}
		}
	}
	
	
	/**
	 * Like the six-argument form, with default "B2" CF codes and no excess table, and also sets
	 * the recalculated-advance flag after the delegate returns.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe , TabellaCreditiEsteriComma6 tabellaCrediti,boolean calcoloAccontoRideterminato){
		this(d, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}
	
	/**
	 * Uses default "B2" CF codes and no excess table.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe , TabellaCreditiEsteriComma6 tabellaCrediti){
		this(d, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null);
	}
	
	/**
	 * No excess table, so liquidaComponente skips the merge.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe , String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti){
		this(d, doc, quadro, numMaxMod, righe, codice_fiscale, tabellaCrediti, null);
	}
	
	
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe , String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze){
		super(d, doc, quadro, numMaxMod);
		// An empty array becomes one "B2" per block, e.g. two entries in righe give {"B2","B2"};
		// any other array should have one code per entry of righe.
		if (codice_fiscale.length == 0){
			codice_fiscale = new String[righe.length];
			for (int i = 0; i<righe.length; i++)
				codice_fiscale[i] = "B2";
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		this.tabellaCrediti = tabellaCrediti;
		this.tabellaEccedenze = tabellaEccedenze;
	}// Chiusura costruttore completo della classe
	
	
	//Costanti interne alla classe
	String colonna_anno_imposta = "009";
	/**
	 * Column count of the excess rows, 001 to 009; colonna_anno_imposta is the last.
	 */
	int n_colonne = 9;
	/**
	 * Together with ASSISTENZA, enables inserisci.
	 */
	boolean calcoloAccontoRideterminato = false;
	
	/**
	 * Columns of the state row: code, name and foreign ID.
	 */
	static String COLONNA_COD_STATO = "001";
	static String COLONNA_DENOMINAZIONE = "002";
	static String COLONNA_ID_ESTERO = "003";
	
	protected String[] codice_fiscale;
	/**
	 * Subject of the current block, read from its CF field by impostaVariabiliGlobali; inserisci
	 * also sets it directly.
	 */
	String CFSoggetto;
	TabellaCreditiEsteriComma6 tabellaCrediti;
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	
	// METODI INTERNI ALLA CLASSE
	//==================================================================================================
	// Impostazione delle variabili globali
	private void impostaVariabiliGlobali(int indice, long nMod){
		// indice selects the block; the six rows are consecutive, e.g. first row 10 gives rows 10
		// to 15.
		int primaRiga = righe[indice];
		
		stato_estero=Util.formNum(3, primaRiga);
		eccedenza_nazionale = Util.formNum(3,primaRiga+1);
		eccedenza_estera = Util.formNum(3,primaRiga+2);
		residuo_nazionale = Util.formNum(3,primaRiga+3);
		residuo_estero = Util.formNum(3,primaRiga+4);
		totali = Util.formNum(3,primaRiga+5);
		
		// An eight-character code is a per-module field prefix and gets the module number
		// appended; shorter codes such as "B2" are read as they are.
		if (codice_fiscale[indice].length() != 8){
			CFSoggetto = S(codice_fiscale[indice]);
		}
		else
			CFSoggetto = S(codice_fiscale[indice] + Util.formNum(8,nMod));
	}
	
	/**
	 * Returns {module, block} for a subject and state. It picks the first block of that subject
	 * whose state is empty or whose code plus name equals statoEstero. Otherwise it picks the
	 * first block with CF "0" and no state, or else the slot after the last one scanned. Example:
	 * two blocks and three modules, none matching or empty, gives last (3,1), then block 2
	 * overflows to {4,0}. With no modules, -1 becomes 0, giving {1,0}.
	 */
	private int[] trovaCoordCF(String CF_soc, String statoEstero){
		int[] coord;
		coord = new int[2];  
		coord[0] = 1;
		int lastMod = 1, lastStatoEstero = -1, modVuoto = 0, statoEsteroVuoto = 0;
		for (int indmod = 1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello = Util.formNum(8,indmod);
			for (int numStatiEsteri = 0; numStatiEsteri<righe.length;numStatiEsteri++){
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				// Records only the first empty block found, for use when no block matches.
				if (modVuoto == 0 && CFSoggetto.equals("0") && L(quadro+stato_estero+COLONNA_COD_STATO+modello)==0){
					modVuoto = indmod;
					statoEsteroVuoto = numStatiEsteri;
				}
				// Returns at once, so the CF field is written only for a fallback slot.
				if (CFSoggetto.equals(CF_soc) && (L(quadro+stato_estero+COLONNA_COD_STATO+modello)==0 || (S(quadro+stato_estero+COLONNA_COD_STATO+modello) + leggiDenominazione(quadro+stato_estero+COLONNA_DENOMINAZIONE+modello)).equals(statoEstero))){
					coord[0] = indmod;
					coord[1] = numStatiEsteri;
					return(coord);
				}
				lastMod = indmod; 
				lastStatoEstero = numStatiEsteri;
			}
		}
		if(modVuoto != 0){
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;
		}
		else{
			lastStatoEstero += 1;
			if (lastStatoEstero > righe.length-1){
				lastMod +=1;
				lastStatoEstero = 0;
			}
		}
		// The CF is written only when the CF codes are eight-character per-module prefixes, using
		// the same legacy/column-002 choice as inserisci.
		if(codice_fiscale[0].length() == 8){
			if(Util.controlloCFlegacy(CF_soc)){
				inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8,lastMod), CF_soc);
			}
			else
				inserisciCampo(codice_fiscale[lastStatoEstero].substring(0, 5) + "002" + Util.formNum(8,lastMod), CF_soc);
		}
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return(coord);
	}
	
	/**
	 * For each block: totals the nine excess columns, takes the usable credit as the smaller
	 * total, writes the totals row, then spreads the credit over the columns to get the residuals.
	 */
	private void determinaCredito(){
		long  credito,valore_riferimento, totaleEccedenzaNazionale, totaleEccedenzaEstera, calcolato;
		int indmod, numStatiEsteri, i;
		
		//inserimento delle eccedenze utilizzabili
		String codice = quadro+"", modello;
		for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++){
			modello = Util.formNum(8,indmod);
			for (numStatiEsteri=0; numStatiEsteri<codice_fiscale.length;numStatiEsteri++){  // per ogni stato estero
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				totaleEccedenzaNazionale = 0;
				totaleEccedenzaEstera = 0;
				credito = 0;
				valore_riferimento = 0;
				calcolato = 0;
				for (i = 1; i<=n_colonne; i++){
					// controllo che l'utente non abbia messo sia eccedenze nazionali sia estere nella stessa colonna
					if (L(quadro+stato_estero+"000"+modello) == 0 && L(quadro+eccedenza_nazionale+Util.formNum(3, i)+modello) > 0 && L(quadro+eccedenza_estera+ Util.formNum(3, i)+modello) > 0){
						DIA(d.getInf().WARNING_CONTROLLI, "1636", quadro+eccedenza_nazionale+Util.formNum(3, i)+modello,"");
					}
					totaleEccedenzaNazionale += L(quadro+eccedenza_nazionale+Util.formNum(3, i)+modello);
					totaleEccedenzaEstera += L(quadro+eccedenza_estera+Util.formNum(3, i)+modello);
					// Negative national excesses add their absolute value to valore_riferimento as
					// well as lowering the national total.
					if (L(quadro+eccedenza_nazionale+Util.formNum(3, i)+modello) < 0)
						valore_riferimento += Math.abs(L(quadro+eccedenza_nazionale+Util.formNum(3, i)+modello));
				}
				// Example: national columns -200, 500, 300 and foreign 0, 400 give totals 600 and
				// 400, credit 400 and valore_riferimento 200+400=600.
				credito = Math.min(totaleEccedenzaNazionale, totaleEccedenzaEstera);
				if (credito < 0) // in caso il totale dell'eccedenza nazionale fosse minore di zero, il totale credito è zero
					credito = 0;
				valore_riferimento += credito;
				codice = quadro + totali + "001"+ modello;
				// The national total is written unclamped and may be negative; the other three
				// totals are floored at zero.
				inserisciCampo(codice, totaleEccedenzaNazionale);
				controllaUguaglianza(codice, totaleEccedenzaNazionale, d.getInf().CONFERMA);
				
				codice = quadro + totali + "002"+ modello;
				calcolato = Math.max(0, totaleEccedenzaEstera);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				
				codice = quadro + totali + "003"+ modello;
				calcolato  = Math.max(0, credito);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				
				codice = quadro + totali + "004"+ modello;
				calcolato  = Math.max(0, valore_riferimento);
				inserisciCampo(codice, calcolato);
				// Column 003 is read back from the document, so both branches compare the stored
				// column 004 with valore_riferimento.
				if (L(quadro + totali + "003"+ modello) == 0 && L(codice) != 0 && L(codice) != valore_riferimento)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
				if (L(quadro + totali + "003"+ modello) != 0 && L(codice) != valore_riferimento)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), valore_riferimento);
					
				// se il credito è zero i residui coincidono con le eccedenze
				if (L(quadro + totali + "003"+ modello) == 0){
					// With no credit the residuals copy the excesses column by column; column 001
					// is never written as a residual.
					for (i = 2; i<=n_colonne; i++){
						codice = quadro + residuo_nazionale+Util.formNum(3, i) + modello;
						calcolato = L(quadro + eccedenza_nazionale+Util.formNum(3, i) + modello);
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
								
						codice = quadro + residuo_estero+Util.formNum(3, i) + modello;
						calcolato = Math.max(0, L(quadro + eccedenza_estera + Util.formNum(3, i) + modello));
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
					}
				}
				else{
					// The national amount to consume is column 004 and the foreign one is column
					// 003, used from column 001 upward.
					long residuoNazionale = L(quadro + totali + "004"+ modello);
					long residuoEstero = L(quadro + totali + "003"+ modello);
					
					for (i = 1; i<=n_colonne; i++){
						// residuo nazionale
						codice = quadro + residuo_nazionale+Util.formNum(3, i) + modello;
						// Non-positive national columns give zero and leave the remainder
						// unchanged.
						if (L(quadro + eccedenza_nazionale+Util.formNum(3, i) + modello) <= 0)
							calcolato = 0;
						else{
							// From the example, remainder 600: column 1 gives 0, column 2 (500)
							// leaves 100 to consume, column 3 (300) keeps a residual of 200.
							long X = L(quadro + eccedenza_nazionale+Util.formNum(3, i) + modello) - residuoNazionale;
							if (X>=0){
								calcolato = X;
								residuoNazionale = 0;
							}
							else{
								calcolato = 0;
								residuoNazionale = Math.abs(X);
							}
						}
						// Column 1 takes part in the consumption but has no residual field.
						if (i != 1){    // non riporto il residuo nella prima colonna
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}
						
						// residuo estero
						codice = quadro + residuo_estero+Util.formNum(3, i) + modello;
						// Foreign columns are not skipped when non-positive: a value of 0 against
						// a remainder of 400 gives 0 and keeps 400.
						long X = L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) - residuoEstero;
						if (X >= 0){
							calcolato = X;
							residuoEstero = 0;
						}
						else{
							calcolato = 0;
							residuoEstero = Math.abs(X);
						}
						if (i != 1){
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}
					}
				}
			}
		}					
	}
	
	/**
	 * Returns "" when the field is missing, so the concatenations and equals calls above never
	 * depend on reading an absent field.
	 */
	String leggiDenominazione(String codice){
		return doc.esisteCampo(codice) ? S(codice) : "";
	}

}// FINE CLASSE
