/*
 * Reconciles a section of foreign-income credit rows with a TabellaCreditiEsteriComma6, which
 * holds credit arrays under an outer key and a sub-key. The outer key is compared with identifiers
 * read from each row. liquidaComponente either checks the declared rows against the table through
 * controlla, raising DIA diagnostics, or writes table values into the rows through inserisci,
 * which relies on trovaCoordCF to choose a module and row. Field codes are built by joining
 * quadro, a three-digit row, a three-digit column code and an eight-digit module number. The
 * column codes shift down by one when the section has no state column.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione {
	TabellaCreditiEsteriComma6 tabellaCrediti;
	/**
	 * Field codes of the identifier read through getCF, one per row; "B2" for every row when rows
	 * come from a first/last range.
	 */
	String codice_fiscale[];
	/**
	 * Parallel to codice_fiscale: the same code with its last three characters replaced by "002",
	 * or "B2" in the range case.
	 */
	String codice_identificativo_estero[];
	/**
	 * Row numbers of the section; index r lines up with index r in both identifier arrays.
	 */
	int righe[];
	long valori[];
	boolean esisteStatoEstero;
	Enumeration<String> listakeys;
	String key;

	/**
	 * First pass: for each table entry, finds the row whose identifier equals the key, whose row
	 * exists and, with the state column, whose state code matches the sub-key. It then recomputes
	 * the credit from that row's declared excesses and compares the columns. Second pass: flags
	 * rows with a zero identifier or state code, or with no table entry.
	 */
	private void controlla() {

		int codicePaeseEstero = 0;
		long l_eccedenza_nazionale;
		long l_eccedenza_estera;
		String codice;

		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {
			String CFKey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFKey);
			while (listakeys.hasMoreElements()) {
				boolean trovato = false;
				key = listakeys.nextElement();
				if (esisteStatoEstero) {
					// Integer.parseInt throws NumberFormatException if the sub-key does not start
					// with three digits; without the state column codicePaeseEstero stays 0.
					codicePaeseEstero = Integer.parseInt(key.substring(0, 3));
				}
				valori = tabellaCrediti.leggiCrediti(CFKey, key);
				for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
					String modello = Util.formNum(8, indmod);
					for (int r = 0; r < righe.length; r++) {
						String riga = Util.formNum(3, righe[r]);
						codice = quadro + riga + codice_stato + modello;
						if ((CFKey.equals(getCF(codice_fiscale[r], modello))
								|| CFKey.equals(getCF(codice_identificativo_estero[r], modello)))
								&& doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
								&& ((!esisteStatoEstero) || codicePaeseEstero == L(codice))) {
							// A second matching row raises 1373, but the values are still
							// recomputed from that later row, overwriting valori.
							if (trovato)
								DIA(d.getInf().CONFERMA, "1373", codice, S(codice), "");
							trovato = true;
							l_eccedenza_nazionale = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.NAZ) + modello);
							l_eccedenza_estera = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.EST) + modello);
							// A negative national excess gives no credit; otherwise the credit is
							// the smaller excess, e.g. national 500 and foreign 300 give credit
							// 300 and residuals 200 and 0.
							if (l_eccedenza_nazionale >= 0) {
								valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
							} else {
								valori[TabellaCreditiEsteriComma6.CRE] = 0;
							}
							valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale
									- valori[TabellaCreditiEsteriComma6.CRE];
							valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera
									- valori[TabellaCreditiEsteriComma6.CRE];
							// Checks every entry but the last two against column primaColonna + i,
							// so with the state column i = 0 is column 002. The foreign-excess
							// column is flagged only when the declared amount exceeds the table
							// value.
							for (int i = 0; i < valori.length - 2; i++) {
								codice = quadro + riga + Util.formNum(3, primaColonna + i) + modello;
								if (i != TabellaCreditiEsteriComma6.EST) {
									if (L(codice) != valori[i]) {
										DIA(d.getInf().CONFERMA, "1018", codice, S(codice), valori[i]);
									}
								} else if (L(codice) > valori[i]) {
									DIA(d.getInf().CONFERMA, "1027", codice, S(codice), valori[i]);
								}
							}
						}

					}
				}
				// nessuna riga della dichiarazione corrisponde al credito in tabella
				if (!trovato) {
					// The missing-match message is attached to the state code of the first row in
					// module 00000001.
					codice = quadro + Util.formNum(3, righe[0]) + codice_stato + "00000001";
					DIA(d.getInf().CONFERMA, "1637", codice, Util.format(codicePaeseEstero));
				}
			}
		}
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int r = 0; r < righe.length; r++) {
				String riga = Util.formNum(3, righe[r]);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Range-built rows carry "B2" and skip the identifier check.
					if (!codice_fiscale[r].equals("B2")) {
						codice = codice_fiscale[r] + modello;
						if (esisteStatoEstero) {
							// With the state column a zero identifier blocks; without it, a zero
							// identifier only warns, and only when the module has no foreign-id
							// field.
							if (L(codice) == 0) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
							}
						} else {
							if (L(codice) == 0 && !doc.dich
									.esisteCampo(codice_identificativo_estero[r] + modello))
								DIA(d.getInf().CONFERMA, "1846", codice, "");
						}
					}

				}
				codice = quadro + riga + codice_stato + modello;
				if (esisteStatoEstero) {
					// A non-zero state code must be a sub-key of the row's identifier in the
					// table; a zero one blocks only when the row exists.
					if (D(codice) != 0) {
						if (!tabellaCrediti.esisteCodiceEstero(getCF(codice_fiscale[r], modello), S(codice)))
							DIA(d.getInf().CONFERMA, "1373", codice, S(codice));
					} else {
						if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					}
				} else {
					// Without the state column the message goes on the national-excess column of
					// an existing row whose identifiers are both absent from the table.
					codice = quadro + riga + eccedenza_nazionale + modello;
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
							&& tabellaCrediti.get(getCF(codice_fiscale[r], modello)) == null
							&& tabellaCrediti.get(getCF(codice_identificativo_estero[r], modello)) == null) {
						DIA(d.getInf().CONFERMA, "1373", codice, "");
					}
				}
			}
		}

	}

	/**
	 * Chooses the module (coord[0]) and row index (coord[1]) for CF_soc. It returns the first slot
	 * whose identifier equals CF_soc and whose state code is 0. Otherwise it takes the first slot
	 * with both identifiers "0" and state code 0, or else the slot after the last one scanned.
	 * When identifier codes are eight characters long, it writes CF_soc into that slot.
	 */
	private int[] trovaCoordCF(String CF_soc) {
		int[] initialCoord = new int[2];
		initialCoord[0] = 1;
		int coord[] = initialCoord;
		int lastMod = 0;
		int lastStatoEstero = 0;
		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int r = 0; r < righe.length; r++) {
				if (modVuoto == 0
						&& getCF(codice_fiscale[r], modello).equals("0")
						&& getCF(codice_identificativo_estero[r], modello).equals("0")
						&& L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0) {
					modVuoto = indmod;
					statoEsteroVuoto = r;
				}
				if ((getCF(codice_fiscale[r], modello).equals(CF_soc)
						|| getCF(codice_identificativo_estero[r], modello).equals(CF_soc))
						&& L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0) {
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
			// After a full scan lastStatoEstero is righe.length - 1, so this moves to row 0 of the
			// next module: two rows and three modules give module 4, row 0; no modules give module
			// 1, row 0.
			lastStatoEstero++;
			if (lastMod == 0 || lastStatoEstero > righe.length - 1) {
				lastMod++;
				lastStatoEstero = 0;
			}
		}
		// A CF_soc passing Util.controlloCFlegacy goes into the row's own identifier field, any
		// other into the field ending in 002.
		if (codice_fiscale[0].length() == 8)
			if (Util.controlloCFlegacy(CF_soc)) {
				inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
			} else {
				inserisciCampo(codice_fiscale[lastStatoEstero].substring(0, 5) + "002" + Util.formNum(8, lastMod),
						CF_soc);
			}
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return coord;
	}

	/**
	 * Range constructor with the state column; the flag makes liquidaComponente write instead of
	 * check.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int prima_riga, int ultima_riga, TabellaCreditiEsteriComma6 tabellaCrediti,
			boolean calcoloAccontoRideterminato) {
		this(d, doc, quadro, numMaxMod, prima_riga, ultima_riga, new int[0], new String[0], true, tabellaCrediti);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int prima_riga, int ultima_riga, TabellaCreditiEsteriComma6 tabellaCrediti) {
		this(d, doc, quadro, numMaxMod, prima_riga, ultima_riga, new int[0], new String[0], true, tabellaCrediti);
	}

	/**
	 * Takes explicit rows and identifier field codes; each code needs at least five characters,
	 * since the foreign-id code is derived from them.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int righe[], String CF_Stato[], boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti) {
		this(d, doc, quadro, numMaxMod, 0, 0, righe, CF_Stato,esisteStatoEstero, tabellaCrediti);
	}

	/**
	 * An eight-character code lacks the module number, so it is appended before reading; other
	 * codes are read as they are.
	 */
	private String getCF(String codice, String modulo) {
		if (codice.length() == 8) {
			return S(codice + modulo);
		} else {
			return S(codice);
		}
	}

	private void impostaRighe_CodiceFiscale(int[] righe, String[] codice_fiscale, int prima_riga, int ultima_riga) {
		// inizializza righe, codice_fiscale e codice_identificativo_estero
		String codice_identificativo_estero[];
		// E.g. rows 3 to 5 give righe {3, 4, 5} and three "B2" entries in each identifier array.
		if (prima_riga != 0) {
			righe = new int[ultima_riga - prima_riga + 1];
			codice_fiscale = new String[ultima_riga - prima_riga + 1];
			codice_identificativo_estero = new String[ultima_riga - prima_riga + 1];
			int indice = 0;
			for (int r = prima_riga; r <= ultima_riga; r++) {
				righe[indice] = r;
				codice_fiscale[indice] = "B2";
				codice_identificativo_estero[indice] = "B2";
				indice++;
			}
		} else {
			// E.g. "XY005001" yields "XY005002".
			codice_identificativo_estero = new String[codice_fiscale.length];
			for (int i = 0; i < codice_fiscale.length; i++) {
				codice_identificativo_estero[i] = codice_fiscale[i].substring(0, 5) + "002";
			}
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		this.codice_identificativo_estero = codice_identificativo_estero;
	}


	/**
	 * Column codes with the state column present; the private constructor shifts them down by one
	 * when it is absent.
	 */
	String codice_stato = "001";
	String eccedenza_nazionale = "002";
	String eccedenza_estera = "003";
	String credito = "004";
	String eccedenza_nazionale_residua = "005";
	String eccedenza_estera_residua = "006";
	int primaColonna = 2;
	boolean calcoloAccontoRideterminato = false;
	/**
	 * Each public constructor ends here; the rows are set up after the superclass constructor and
	 * before the column codes are adjusted.
	 */
	private SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int prima_riga, int ultima_riga, int[] righe, String[] CF_Stato,
			boolean esisteStatoEstero, TabellaCreditiEsteriComma6 tabellaCrediti) {
		super(d, doc, quadro, numMaxMod, prima_riga, ultima_riga);
		impostaRighe_CodiceFiscale(righe, CF_Stato, prima_riga, ultima_riga);
		this.tabellaCrediti = tabellaCrediti;
		this.esisteStatoEstero = esisteStatoEstero;
		if (!esisteStatoEstero) {
			codice_stato = "";
			eccedenza_nazionale = "001";
			eccedenza_estera = "002";
			credito = "003";
			eccedenza_nazionale_residua = "004";
			eccedenza_estera_residua = "005";
			primaColonna = 1;
		}
	}

	@Override
	protected void preliquidaComponente() {
		// Clears columns 001 to 006 of each row except the foreign-excess column (003, or 002
		// without the state column), so the declared foreign excess remains for later comparison.
		int escludiColonna = Integer.parseInt(eccedenza_estera);
		for (int r = 0; r < righe.length; r++)
			for (int c = 1; c <= 6; c++)
				if (c != escludiColonna)
					doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, righe[r]), Util.formNum(3, c));
	}

	/**
	 * Rows are only checked unless ASSISTENZA or calcoloAccontoRideterminato is set, in which case
	 * they are filled from the table.
	 */
	@Override
	protected void liquidaComponente() {

		if (!d.getInf().ASSISTENZA && !calcoloAccontoRideterminato) {
			controlla();
		} else {
			inserisci();
		}

	}

	/**
	 * Writes each table entry into the slot chosen by trovaCoordCF: the sub-key as state code,
	 * then national excess, credit and residuals, while the declared foreign excess is kept and
	 * compared.
	 */
	private void inserisci() {

		String CFAppoggio;
		int indriga_sezione;
		int indmod_sezione = 1;
		String riga;
		String modello;

		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {
			String CFkey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while (listakeys.hasMoreElements()) {
				indriga_sezione = 0;
				key = listakeys.nextElement();
				int coord[] = trovaCoordCF(CFkey);
				indmod_sezione = coord[0];
				indriga_sezione = coord[1];
				riga = Util.formNum(3, righe[indriga_sezione]);
				modello = Util.formNum(8, indmod_sezione);
				CFAppoggio = getCF(codice_fiscale[indriga_sezione], modello);
				// A slot whose identifier reads "0" gets CFkey, with the same field choice as
				// trovaCoordCF.
				if (CFAppoggio.equals("0")) {
					if (Util.controlloCFlegacy(CFkey)) {
						inserisciCampo(codice_fiscale[indriga_sezione] + modello, CFkey);
					} else {
						inserisciCampo(codice_fiscale[indriga_sezione].substring(0, 5) + "002" + modello, CFkey);
					}
					CFAppoggio = CFkey;
				}

				// Values are written only when the slot's identifier equals the key; a slot
				// holding another identifier is left unchanged.
				if (CFAppoggio.equals(CFkey)) {
					inserisciCampo(quadro + riga + codice_stato + modello, key);

					valori = tabellaCrediti.leggiCrediti(CFkey, key);

					inserisciCampo(quadro + riga + eccedenza_nazionale + modello, valori[TabellaCreditiEsteriComma6.NAZ]);
					// A declared foreign excess above the table value raises 1027; a smaller one
					// raises 1647 at level 4.
					if (L(quadro + riga + eccedenza_estera + modello) > valori[TabellaCreditiEsteriComma6.EST]) {
						DIA(d.getInf().CONFERMA, "1027", quadro + riga + eccedenza_estera + modello,
								S(quadro + riga + eccedenza_estera + modello), valori[TabellaCreditiEsteriComma6.EST]);
					} else {
						if (L(quadro + riga + eccedenza_estera + modello) != valori[TabellaCreditiEsteriComma6.EST]) {
							DIA(4, "1647", quadro + riga + eccedenza_estera + modello,
									S(quadro + riga + eccedenza_estera + modello), valori[TabellaCreditiEsteriComma6.EST]);
						}
					}
					inserisciCampo(quadro + riga + credito + modello, valori[TabellaCreditiEsteriComma6.CRE]);
					inserisciCampo(quadro + riga + eccedenza_nazionale_residua + modello,
							valori[TabellaCreditiEsteriComma6.NAZ_RES]);
					// Uses the declared foreign excess, floored at 0: declared 300 and credit 400
					// give 0.
					inserisciCampo(quadro + riga + eccedenza_estera_residua + modello,
							Math.max(0, L(quadro + riga + eccedenza_estera + modello)
									- valori[TabellaCreditiEsteriComma6.CRE]));
					// In assistance mode EST_RES is recomputed from the declared foreign excess
					// without the floor, so it can be negative.
					if (d.getInf().ASSISTENZA)
						valori[TabellaCreditiEsteriComma6.EST_RES] = L(quadro + riga + eccedenza_estera + modello)
								- valori[TabellaCreditiEsteriComma6.CRE];
				}
			}
		}
	}
}
