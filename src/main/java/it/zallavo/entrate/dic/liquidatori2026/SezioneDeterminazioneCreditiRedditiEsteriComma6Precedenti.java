package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.OrderedHashtable;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione {

	// Tabella contenente i crediti esteri di tutti i soggetti
	TabellaCreditiEsteriComma6 tabellaCrediti;
	// Tabella contenente le Eccedenze di tutti i soggetti (può essere null).
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	@Override
	protected void preliquidaComponente() {

		// Pulizia della sezione nei moduli
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

			String modello = Util.formNum(8, indmod);

			// Ciclo di lettura delle righi del quadro
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {

				// Imposto variabili (un Stato Estero per riga)
				impostaVariabiliGlobali(numStatiEsteri,indmod);

				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);

				// Predispongo i campi Totali
				doc.inserisciCampo(quadro + totali + "001" + modello, "0");
				doc.inserisciCampo(quadro + totali + "002" + modello, "0");
				doc.inserisciCampo(quadro + totali + "003" + modello, "0");
				doc.inserisciCampo(quadro + totali + "004" + modello, "0");
			}

		}

	}
	
	@Override
	protected void liquidaComponente() {
		// Previous-year excesses overwrite only the NAZ_PREC and EST_PREC slots of the credit
		// entry and leave the others unchanged. This must run before inserisci and controlla,
		// which read the merged values.
		if (tabellaEccedenze != null) {
			// Ciclo di lettura dei crediti a seconda del CF
			Enumeration<String> listaCF = tabellaEccedenze.keys();
			while (listaCF.hasMoreElements()) {

				String CFkey = listaCF.nextElement();

				// Raw cast: each tax code maps to states, and each state maps to years of value
				// arrays.
				OrderedHashtable<String, OrderedHashtable<String, long[]>> Stati = (OrderedHashtable) tabellaEccedenze.get(CFkey);

				Enumeration<String> listaStati = Stati.keys();
				while (listaStati.hasMoreElements()) {
					String StatoKey = listaStati.nextElement();

					OrderedHashtable<String, long[]> Anni = Stati.get(StatoKey);
					
					Enumeration<String> listaAnni = Anni.keys();
					while (listaAnni.hasMoreElements()) {
						String AnnoKey = listaAnni.nextElement();

						// Leggo le eccedenze degli anni precedenti
						long[] valori = tabellaEccedenze.leggiCrediti(CFkey, StatoKey, AnnoKey);

						// Leggo i crediti per non perdere gli altri valori
						long[] appoggioValori = tabellaCrediti.leggiCrediti(CFkey, StatoKey);
						
						appoggioValori[TabellaCreditiEsteriComma6.NAZ_PREC] = valori[TabellaCreditiEsteriComma6.NAZ_PREC];
						appoggioValori[TabellaCreditiEsteriComma6.EST_PREC] = valori[TabellaCreditiEsteriComma6.EST_PREC];

						// Every year rewrites the same state entry, so when there are several
						// years the last one read decides the PREC values.
						tabellaCrediti.inserisciCrediti(CFkey, StatoKey, appoggioValori);
					}
				}

			}
		}

		// L'inserimento avviene in assistenza o nel calcolo dell'acconto rideterminato
		if (d.getInf().ASSISTENZA || calcoloAccontoRideterminato) {
			inserisci();
		}
		// controlla runs before determinaCredito because the checks compare the values as entered,
		// before the totals and residuals are rewritten.
		controlla();
		determinaCredito();
	}

	// Riporta le eccedenze dai crediti nei riquadri, previe mappature.
	protected void inserisci() {

		int indmod_sezione = 1;
		int numStatiEsteri = 0;
		// Ciclo di lettura dei crediti a seconda del CF
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {

			String CFkey = listaCF.nextElement();

			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while (listakeys.hasMoreElements()) {
				key = listakeys.nextElement();

				valori = tabellaCrediti.leggiCrediti(CFkey, key);

				int[] coord = trovaCoordCF(CFkey, key);

				indmod_sezione = coord[0];
				numStatiEsteri = coord[1];
				String modello = Util.formNum(8, indmod_sezione);

				// Imposto variabili (un Stato Estero per riga)
				impostaVariabiliGlobali(numStatiEsteri, indmod_sezione);

				// CFSoggetto comes from the row's code field. An empty code means the subject is
				// not yet written, so it is inserted and the row is taken.
				if (CFSoggetto.equals("")) {

					// Codes that pass the legacy check go into the field itself, others go into
					// the field with suffix 002 of the same row prefix.
					if(Util.controlloCFlegacy(CFkey))
						inserisciCampo(codice_fiscale[numStatiEsteri] + modello, CFkey);
					else
						inserisciCampo(codice_fiscale[numStatiEsteri].substring(0, 5) + "002" + modello, CFkey);

					CFSoggetto = CFkey;
				}

				if (CFSoggetto.equals(CFkey)) {

					inserisciCampo(quadro + stato_estero + COLONNA_COD_STATO + Util.formNum(8, indmod_sezione), key);

					// Se la colonna 000 dello stato estero non è valorizzata riporto le eccedenze
					if(L(quadro + stato_estero + "000" + Util.formNum(8, indmod_sezione)) == 0) {
						inserisciCampo(quadro + eccedenza_nazionale + colonna_anno_imposta + Util.formNum(8, indmod_sezione), valori[TabellaCreditiEsteriComma6.NAZ_RES]);
						inserisciCampo(quadro + eccedenza_estera + colonna_anno_imposta + Util.formNum(8, indmod_sezione), valori[TabellaCreditiEsteriComma6.EST_RES]);
					}
				}
			}
		}

	}

	protected void controlla() {

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

			String modello = Util.formNum(8, indmod);
			// Ciclo di lettura delle righi del quadro
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {

				// Imposto variabili (un Stato Estero per riga)
				impostaVariabiliGlobali(numStatiEsteri,indmod);

				String codice = quadro + stato_estero + COLONNA_COD_STATO + modello;



				if(L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0) {

					//1. Totale eccedenza di imposta sul reddito prodotto all'estero
					//Controllo: se la colonna branch non è valorizzata il campo 005 dei totali deve essere vuoto
					if(doc.esisteCampo(quadro + totali + "005" + modello))
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1658", quadro + totali + "005" + modello,"");
					
					//2. Codice stato estero
					if(L(codice) != 0) {
						// Saved because the nested scan calls impostaVariabiliGlobali, which
						// overwrites CFSoggetto.
						String CFAppoggio = CFSoggetto;
						// With real code fields, a filled state code also needs the subject's
						// code.
						if(!codice_fiscale[numStatiEsteri].equals("B2")) {
							String codiceCF = codice_fiscale[numStatiEsteri] + modello;

							if(L(codiceCF) == 0)
								this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCF, "");
						}
						
						if(d.getInf().ASSISTENZA || !tabellaCrediti.esisteCodiceEstero(CFAppoggio, S(codice))) {
							String m = "";
							
							for (int indmod2 = 1; indmod2 <= this.getNumMaxMod(); indmod2++) {
								
								m = Util.formNum(8, indmod2);

								// Ciclo di lettura delle righi del quadro
								for (int numStatiEsteri2 = 0; numStatiEsteri2 < codice_fiscale.length; numStatiEsteri2++) {

									// Imposto variabili (un Stato Estero per riga)
									impostaVariabiliGlobali(numStatiEsteri2,indmod2);
									
									// Looks for the same state code in another module for the same
									// subject, but only when the current row has no branch.
									if(!m.equals(modello) && indmod != indmod2 && CFAppoggio.equals(CFSoggetto))
										if(L(codice) == L(quadro + stato_estero + COLONNA_COD_STATO + m) && I(quadro + stato_estero + COLONNA_BRANCH + modello) == 0)
											this.DIA(d.getInf().WARNING_CONTROLLI, "1635",quadro + stato_estero + COLONNA_COD_STATO + m, S(quadro + stato_estero + COLONNA_COD_STATO + m));
								}
							}
						}

					} else {
						if (doc.dich.esisteQuadroRigaModello(quadro, stato_estero, modello)
								|| doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello)
								|| doc.dich.esisteQuadroRigaModello(quadro, eccedenza_estera, modello)
								|| doc.dich.esisteQuadroRigaModello(quadro, residuo_nazionale, modello)
								|| doc.dich.esisteQuadroRigaModello(quadro, residuo_estero, modello)
								|| doc.dich.esisteQuadroRigaModello(quadro, totali, modello))
							this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice,"");
					}
				} else {
					//3. Codice stato estero: CON colonna BRANCH =! VUOTA
					//Lo stesso codice stato estero non può essere ripetuto per il soggetto
					if(!tabellaBranch.esisteCodiceEstero(CFSoggetto, S(codice)))
						tabellaBranch.inserisciCrediti(CFSoggetto, S(codice), tabellaBranch.inizializzaValori());
					else
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1646", codice, "");
					
					//4. Eccedenza di imposta nazionale sul reddito prodotto all'estero
					//Controllo: se la colonna branch è valorizzata il rigo dell'eccedenza nazionale deve essere vuoto
					if(doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello))
						this.DIA(d.getInf().BLOCCANTE_NO_BP,"1657", quadro + eccedenza_nazionale + "   " + modello,"");
				}
			}
		}

		// Lettura dei Codice Fiscale dalla tabella
		String codiceAppoggio = "";
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {
			String CFAppoggio = listaCF.nextElement();
			
			listakeys = tabellaCrediti.getSubKeys(CFAppoggio);
			while (listakeys.hasMoreElements()) {
				
				boolean trovato = false;
				codiceAppoggio = "";

				key = listakeys.nextElement();

				// Credit keys must be numeric. A key with branch digits appended would not match
				// the state field alone.
				int codicePaeseEstero = Integer.parseInt(key);

				valori = tabellaCrediti.leggiCrediti(CFAppoggio, key);

				// Only entries with a non-zero value need a matching state row in the document.
				if (valori[TabellaCreditiEsteriComma6.NAZ_RES] != 0 || valori[TabellaCreditiEsteriComma6.EST_RES] != 0
						|| valori[TabellaCreditiEsteriComma6.NAZ_PREC] != 0
						|| valori[TabellaCreditiEsteriComma6.EST_PREC] != 0) {

					for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

						String modello = Util.formNum(8, indmod);

						// Ciclo di lettura delle righi del quadro
						for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {

							// Imposto variabili (un Stato Estero per riga)
							impostaVariabiliGlobali(numStatiEsteri,indmod);

							String codice = quadro + stato_estero + COLONNA_COD_STATO + modello;

							if (CFAppoggio.equals(CFSoggetto)) {

								// Keeps the subject's first state field as the place to report a
								// missing state.
								if (codiceAppoggio.equals(""))
									codiceAppoggio = codice;

								if (codicePaeseEstero == L(codice) && L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0) {
									
									// A second matching row without a branch for the same subject
									// and state is a confirmation diagnostic.
									if(trovato)
										this.DIA(d.getInf().CONFERMA, "1646", codice, S(codice), "");
									
									trovato = true;

									if(L(quadro + stato_estero + "000" + modello) == 0) {
										// Controlli sulle eccedenze nel riquadro
										codice = quadro + eccedenza_nazionale + colonna_anno_imposta + modello;
										controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.NAZ_RES], d.getInf().CONFERMA);

										codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
										controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.EST_RES], d.getInf().CONFERMA);
									} else {
										// When the 000 column is set, the foreign excess may only
										// exceed the carried value and not fall below it.
										codice = quadro + eccedenza_estera + colonna_anno_imposta + modello;
										if (L(codice) < valori[TabellaCreditiEsteriComma6.EST_RES])
											this.DIA(d.getInf().CONFERMA, "1643", codice, S(codice), valori[TabellaCreditiEsteriComma6.EST_RES]);
									}
								}
							}
						}
					}


					int rcAppo = d.getInf().CONFERMA;
					String diagn = "1637";
					
					// Di fatto è un warning
					if (valori[TabellaCreditiEsteriComma6.NAZ_RES] == 0 && valori[TabellaCreditiEsteriComma6.EST_RES] == 0) {
						rcAppo = d.getInf().WARNING_CONTROLLI;
					}
					// In assistenza, con le eccedenze, il diagnostico dipende dal quadro
					if(d.getInf().ASSISTENZA && tabellaEccedenze != null) {
						if (quadro.equals("NE"))
							diagn = "1640";
						else if (quadro.equals("ME"))
							diagn = "1641";
						else 
							diagn = "1642";
					}
					
					// When no row belongs to the subject, the diagnostic points at the first state
					// field of the module after the last one.
					if (codiceAppoggio.equals(""))
						codiceAppoggio = quadro + Util.formNum(3, righe[0]) + COLONNA_COD_STATO + Util.formNum(8, getNumMaxMod()+1);
					// Se il soggetto ha eccedenze deve indicare codice stato estero
					if(!trovato)
						this.DIA(rcAppo, diagn, codiceAppoggio, key);
				}
			}
		}
	}

	/*****************************************************
	 * 
	 *              VARIABILI E FUNZIONI COMUNI 
	 * 
	 * 
	 ******************************************************/

	// Indirizzamento colonne:
	TabellaCreditiEsteriComma6 tabellaBranch = new TabellaCreditiEsteriComma6(); 
	protected String[] codice_fiscale;
	String CFSoggetto;
	protected int[] righe;
	long[] valori;
	Enumeration<String> listakeys;
	String key;

	String stato_estero;
	String eccedenza_nazionale;
	String eccedenza_estera;
	String residuo_nazionale;
	String residuo_estero;
	String totali;

	// Colonna dell'anno d'imposta e numero di colonne delle eccedenze
	String colonna_anno_imposta = "009";
	int n_colonne = 9;

	boolean calcoloAccontoRideterminato = false;
	
	/**
	 * Liquidatore senza codici fiscali e senza eccedenze, con indicazione del calcolo dell'acconto rideterminato.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, ContenutoDocumento doc, String quadro,
			long numMaxMod, int[] righe, TabellaCreditiEsteriComma6 tabellaCrediti, long impostaLorda, boolean effettuaControlloRedditoImposte, boolean calcoloAccontoRideterminato) {

		// No code fields: each row uses "B2", as set in the main constructor.
		this(trace, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}

	/**
	 * Liquidatore senza codici fiscali e senza eccedenze.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, ContenutoDocumento doc, String quadro,
			long numMaxMod, int[] righe, TabellaCreditiEsteriComma6 tabellaCrediti, long impostaLorda, boolean effettuaControlloRedditoImposte) {

		this(trace, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
	}

	/**
	 * Liquidatore con codici fiscali e senza eccedenze.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, ContenutoDocumento doc, String quadro,
			long numMaxMod, int[] righe, String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti, long impostaLorda, boolean effettuaControlloRedditoImposte) {

		this(trace, doc, quadro, numMaxMod, righe, codice_fiscale, tabellaCrediti, null, impostaLorda, effettuaControlloRedditoImposte);
	}

	/**
	 * Liquidatore con codici fiscali ed eccedenze.
	 * Se non sono indicati codici fiscali, ogni riga usa "B2".
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace trace, ContenutoDocumento doc, String quadro,
			long numMaxMod, int[] righe, String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze, long impostaLorda, boolean effettuaControlloRedditoImposte) {

		super(trace, doc, quadro, numMaxMod);
		// An empty array is replaced by one "B2" per row. Otherwise the array is indexed by row,
		// so it needs at least righe.length entries.
		if (codice_fiscale.length == 0) {
			codice_fiscale = new String[righe.length];
			for (int i = 0; i < righe.length; i++)
				codice_fiscale[i] = "B2";
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		this.tabellaCrediti = tabellaCrediti;
		this.tabellaEccedenze = tabellaEccedenze;

		this.impostaLorda = impostaLorda;
		this.effettuaControlloRedditoImposte = effettuaControlloRedditoImposte;
	}

	private void impostaVariabiliGlobali(int indice, long nMod) {

		// imposto variabili globali
		int primaRiga = righe[indice];
		// Each state block takes six consecutive rows from its first row: state, national excess,
		// foreign excess, national residual, foreign residual, totals.
		stato_estero = Util.formNum(3, primaRiga);
		eccedenza_nazionale = Util.formNum(3, primaRiga + 1);
		eccedenza_estera = Util.formNum(3, primaRiga + 2);
		residuo_nazionale = Util.formNum(3, primaRiga + 3);
		residuo_estero = Util.formNum(3, primaRiga + 4);
		totali = Util.formNum(3, primaRiga + 5);

		// An 8-character entry is a field prefix: the subject is read from it with the module
		// number appended. Any other entry, such as "B2", is read directly.
		if (codice_fiscale[indice].length() != 8)
			CFSoggetto = S(codice_fiscale[indice]);
		else
			CFSoggetto = S(codice_fiscale[indice] + Util.formNum(8,nMod));
	}

	/**
	 * Trova la posizione del soggetto nel riquadro, inserendo il codice fiscale se non presente
	 * @param CF_soc codice fiscale del soggetto
	 * @param statoEstero codice dello stato estero
	 * @return coord  [coord(0) = indice modulo][coord (1) = indice Stato Estero]
	 */
	private int[] trovaCoordCF(String CF_soc, String statoEstero) {

		// Predispongo variabili per il ritorno
		int[] coord = new int[2];
		coord[0] = 1;
		// The default position is the first row of module 1.
		coord[1] = 0;

		int lastMod = 1;
		int lastStatoEstero = -1;

		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		
		// Controllo se il CF è già stato inserito
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

			String modello = Util.formNum(8, indmod);

			// Ciclo di lettura delle righi del quadro
			for (int numStatiEsteri = 0; numStatiEsteri < righe.length; numStatiEsteri++) {

				impostaVariabiliGlobali(numStatiEsteri,indmod);

				// The first empty row whose subject code reads "0" is remembered as a fallback
				// slot for a subject not yet present.
				if (modVuoto == 0 && CFSoggetto.equals("0") && L(quadro + stato_estero + COLONNA_COD_STATO + modello) == 0) {
					modVuoto = indmod;
					statoEsteroVuoto = numStatiEsteri;
				}
				
				// A row matches when the subject's code is in it and it is either empty or holds
				// state code plus branch equal to the key. So the key in the credit table is
				// compared with code and branch joined together.
				if (CFSoggetto.equals(CF_soc) && (L(quadro + stato_estero + COLONNA_COD_STATO + modello) == 0 || (S(quadro + stato_estero + COLONNA_COD_STATO + modello) + leggiBranch(quadro + stato_estero +	 COLONNA_BRANCH + modello)).equals(statoEstero))) {
					coord[0] = indmod;
					coord[1] = numStatiEsteri;

					return coord;
				}
				lastMod = indmod;
				lastStatoEstero = numStatiEsteri;
			}
		}

		if(modVuoto != 0) {
			// Uso la prima posizione libera trovata
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;
		} else {
			// Passo alla posizione successiva all'ultima letta
			lastStatoEstero = lastStatoEstero + 1;
			if (lastStatoEstero > righe.length -1) {
				lastMod++;
				lastStatoEstero = 0;
			}
		}

		// CF non presente nel riquadro, lo aggiungo
		if (codice_fiscale[0].length() == 8) {

			if(Util.controlloCFlegacy(CF_soc))
				inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
			else
				inserisciCampo(codice_fiscale[lastStatoEstero].substring(0, 5) + "002" + Util.formNum(8, lastMod), CF_soc);

		}

		coord[0] = lastMod;
		coord[1] = lastStatoEstero;

		return coord;

	}

	private void determinaCredito() {

		long totaleEccedenzaNazionale = 0;
		long totaleEccedenzaEstera = 0;
		long credito = 0;
		long valore_riferimento = 0;
		long X;

		long calcolato = 0;
		String codice = quadro + "";

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {

			String modello = Util.formNum(8, indmod);

			// Ciclo di lettura delle righi del quadro
			for (int numStatiEsteri = 0; numStatiEsteri < codice_fiscale.length; numStatiEsteri++) {

				impostaVariabiliGlobali(numStatiEsteri,indmod);

				totaleEccedenzaNazionale=0;
				totaleEccedenzaEstera=0;
				credito = 0;
				valore_riferimento=0;
				calcolato=0;

				// Aggiungo totale delle eccedenze
				for (int i = 1; i <= n_colonne; i++) {

					if(L(quadro + stato_estero + "000" + modello) == 0) {
						if (L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) > 0 && L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) > 0) {
							this.DIA(d.getInf().WARNING_CONTROLLI, "1636", quadro + eccedenza_nazionale + Util.formNum(3, i) + modello, "");
						}
					}

					// Sommo le eccedenze di tutte le colonne
					totaleEccedenzaNazionale += L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);
					totaleEccedenzaEstera += L(quadro +  eccedenza_estera + Util.formNum(3, i) + modello);

					// Gestisco il riconoscimento delle perdite in base alle eccedenze degli anni precedenti
					if(L(quadro + eccedenza_nazionale + Util.formNum(3,i) + modello) < 0)
							valore_riferimento += Math.abs(L(quadro + eccedenza_nazionale + Util.formNum(3,i) + modello));
				}

				// Ora totaleEccedenzaNazionale e totaleEccedenzaEstera contengono il totale delle eccedenze del quadro.

				credito = Math.min(totaleEccedenzaNazionale, totaleEccedenzaEstera);

				// Se è negativo non c'è credito
				if(credito < 0) credito = 0;

				// Guardo i precedenti 'residui'
				valore_riferimento += credito;

				// Totali colonna 001 => Eccedenze reddito prodotto all'estero
				codice = quadro + totali + "001" + modello;
				inserisciCampo(codice, totaleEccedenzaNazionale);
				controllaUguaglianza(codice, totaleEccedenzaNazionale, d.getInf().CONFERMA);

				// Totali colonna 002 => Eccedenze imposta estera
				codice = quadro + totali + "002" + modello;
				calcolato=Math.max(0, totaleEccedenzaEstera);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

				// Totali colonna 003 => Credito (con branch: minore tra colonna 002 e colonna 005)
				codice = quadro + totali + "003" + modello;
				// With a branch the credit is the lower of totals 002, written just above, and
				// totals 005 as it stands in the document.
				if(L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0)
					calcolato=Math.max(0, credito);
				else
					calcolato=Math.min(L(quadro + totali + "002" + modello), L(quadro + totali + "005" + modello));

				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

				// Totali colonna 004 => Residuo Imposta Nazionale utilizzabile
				codice = quadro + totali + "004" + modello;
				if(L(quadro + stato_estero + COLONNA_BRANCH + modello) == 0)
					calcolato=Math.max(0, valore_riferimento);
				else
					calcolato=0;
				
				inserisciCampo(codice, calcolato);

				// Two diagnostics: with no credit, a non-zero 004 must equal the reference value,
				// while with a credit, 004 must always equal it.
				if(L(quadro + totali + "003" + modello) == 0 && L(codice) != 0 && L(codice) != valore_riferimento)
					this.DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

				if(L(quadro + totali + "003" + modello) != 0 && L(codice) != valore_riferimento)
					this.DIA(d.getInf().CONFERMA, "1018", codice, S(codice), valore_riferimento);

				codice = quadro + totali + "005" + modello;
				
				if(L(codice) > impostaLorda && effettuaControlloRedditoImposte)
					this.DIA(d.getInf().CONFERMA, "1027", codice, S(codice), impostaLorda);

				if (L(quadro + totali + "003" + modello) == 0) {
					// Inserisco le eccedenze
					for (int i = 2; i <= n_colonne; i++) {

						codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;
						calcolato = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello);

						inserisciCampo(codice, calcolato);  
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

						codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
						// Foreign residuals are floored at zero, national ones are copied with
						// their sign.
						calcolato = Math.max(0, L(quadro + eccedenza_estera + Util.formNum(3, i) + modello));	
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
					}
				} else {

					long residuoNazionale = L(quadro + totali + "004" + modello);
					long residuoEstero = L(quadro + totali + "003" + modello);

					for (int i = 1; i <= n_colonne; i++) {

						codice = quadro + residuo_nazionale + Util.formNum(3, i) + modello;

						if(L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) <= 0)
							calcolato = 0;
						else {
							// Consumes the national excess column by column against the residual
							// from totals 004: each column gives up as much as remains to absorb,
							// and any shortfall carries to the next column. Example: residual 150,
							// columns 100 and 80 give 0 and 30.
							X = L(quadro + eccedenza_nazionale + Util.formNum(3, i) + modello) - residuoNazionale;
							if (X>=0){
								calcolato = X;
								residuoNazionale = 0;
							} else {
								calcolato = 0;
								residuoNazionale = Math.abs(X);
							}
						}

						// Salvo il risultato solo dalla seconda colonna
						if (i != 1){
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}

						codice = quadro + residuo_estero + Util.formNum(3, i) + modello;
						// The foreign excess follows the same absorption, against the credit in
						// totals 003, with no skip for columns that are zero or negative.
						X = L(quadro + eccedenza_estera + Util.formNum(3, i) + modello) - residuoEstero;

						if (X>=0){
							calcolato = X;
							residuoEstero = 0;
						} else {
							calcolato = 0;
							residuoEstero = Math.abs(X);
						}

						// Salvo il risultato solo dalla seconda colonna
						if (i != 1){
							inserisciCampo(codice, calcolato);
							controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
						}
					}
				}
			}
		}
	}
	
	static String COLONNA_COD_STATO = "001";
	static String COLONNA_BRANCH = "002";
	
	boolean effettuaControlloRedditoImposte;
	long impostaLorda = 0;
	
	String leggiBranch(String codice) {
		// A missing branch field reads as empty, so a row without a branch compares on the state
		// code alone.
		return doc.esisteCampo(codice) ? S(codice) : "";
	}
	
}
