/*
 * Checks or fills in a section whose rows pair a controlled company's fiscal code and, optionally,
 * a foreign state code with a national surplus, a foreign surplus, the credit derived from them
 * and the two residues. The constructors fix the row list, the fiscal-code field of each row and
 * the column codes, which shift down by one when there is no state column. preliquidaComponente
 * clears every column but the foreign surplus. liquidaComponente then either writes rows from
 * tabellaCrediti through inserisci, which places each entry with trovaCoordCF, or checks the
 * declared rows against the table through controlla. Both walk the table's fiscal-code keys and
 * their sub-keys and share listakeys, key and elem.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6 extends Sezione
	{
	TabellaCreditiEsteriComma6 tabellaCrediti;
	/**
	 * For each position in righe, the code read for that row's fiscal code: an 8-character code is
	 * a per-module field (see getCF), and "B2" marks rows that share one fiscal code; the second
	 * pass of controlla skips those rows.
	 */
	String[] codice_fiscale;
	int[] righe;
	ElementoTabellaCreditiEsteriComma6 elem;
	/**
	 * When false, rows have no state column, sub-keys are not parsed for a country code, and rows
	 * match on fiscal code alone.
	 */
	boolean esisteStatoEstero;
	// indice nel caso controlla
	Enumeration<String> listakeys;
	String key;
	
	private void controlla()
		{
		int codicePaeseEstero = 0;
		// effettuo il controllo sulle partite IVA della tabella;
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements())
			{
			String CFKey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFKey);
			while (listakeys.hasMoreElements())
				{
				boolean trovato = false;
				key = listakeys.nextElement();
				if (esisteStatoEstero)
					{
					// The first three characters of the sub-key hold the numeric state code; a
					// non-numeric prefix makes Integer.parseInt throw NumberFormatException.
					codicePaeseEstero = Integer.parseInt(key.substring(0, 3));
					}
				elem = tabellaCrediti.leggiCrediti(CFKey, key);
				String controllata = elem.getDenominazione_controllata();
				// devo cercare la partita iva nel doc;
				for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
					{
					String modello = Util.formNum(8, indmod);
					for (int r = 0; r < righe.length; r++)
						{
						String riga = Util.formNum(3, righe[r]);

						String codice = quadro + riga + codice_stato + modello;

						// A row matches when its fiscal code equals the table key and the row
						// exists in this module; with a state column, its state code and its
						// denomination must also equal the entry's, and an absent denomination
						// reads as empty.
						if (CFKey.equals(getCF(codice_fiscale[r], modello)) && doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
								&& (!esisteStatoEstero || (codicePaeseEstero == L(codice) && controllata.equals(leggiDenominazione(quadro + riga + denominazione_controllata + modello)))))
							{
							// ho trovato una riga;
							if (trovato)
								{
								// A second matching row for the same entry is reported as a
								// duplicate on the current row.
								DIA(d.getInf().CONFERMA, "1373", codice, S(codice), "");
								}
							trovato = true;
							if (doc.esisteCampo(quadro + riga + cod_identificativo_controllata + modello) && !doc.esisteCampo(quadro + riga + denominazione_controllata + modello))
								{
								// An identifier without a denomination is blocking.
								DIA(d.getInf().BLOCCANTE_NO_BP, "1655", quadro + riga + cod_identificativo_controllata + modello, S(quadro + riga + cod_identificativo_controllata + modello));
								}

							// Value index i maps to column primaColonna + i, the same mapping the
							// comparison loop below uses.
							long l_eccedenza_nazionale = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.NAZ) + modello);
							long l_eccedenza_estera = L(quadro + riga + Util.formNum(3, primaColonna + TabellaCreditiEsteriComma6.EST) + modello);
							// The credit is the smaller surplus unless the national one is
							// negative. For example, national 500 and foreign 300 give credit 300,
							// national residue 200 and foreign residue 0, while national -50 gives
							// credit 0, national residue -50 and the whole foreign surplus as
							// residue.
							if (l_eccedenza_nazionale >= 0)
								{
								elem.getValori()[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
								}
							else
								{
								elem.getValori()[TabellaCreditiEsteriComma6.CRE] = 0;
								}
							elem.getValori()[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - elem.getValori()[TabellaCreditiEsteriComma6.CRE];
							elem.getValori()[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - elem.getValori()[TabellaCreditiEsteriComma6.CRE];

							for (int i = 0; i < elem.getValori().length - 2; i++)
								{ // escludo i campi residui;
								codice = quadro + riga + Util.formNum(3, primaColonna + i) + modello;
								// The foreign surplus was just read from the declaration, so it is
								// flagged only when it exceeds the table value; every other column
								// must match exactly.
								if (i != TabellaCreditiEsteriComma6.EST)
									{
									if (L(codice) != elem.getValori()[i])
										{
										DIA(d.getInf().CONFERMA, "1018", codice, S(codice), elem.getValori()[i]);
										}
									}
								else if (L(codice) > elem.getValori()[i])
									{
									DIA(d.getInf().CONFERMA, "1027", codice, S(codice), elem.getValori()[i]);
									}
								}
							}
						}
					}
				// An entry with no matching row in any module is reported on the first row of
				// module 1.
				if (!trovato)
					{
					// non trovo questa partita iva nei consuntivi.
					String codice = (quadro + Util.formNum(3, righe[0])) + codice_stato + "00000001";
					DIA(d.getInf().CONFERMA, "1637", codice, key);
					}
				}
			}
		// ? se è presente in uno, lo devo trovare in tutti;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
			{
			// Second pass, row by row: an existing row whose fiscal-code field is not "B2" needs a
			// fiscal code, and each row must lead back to a table entry.
			String modello = Util.formNum(8, indmod);
			for (int r = 0; r < righe.length; r++)
				{
				String riga = Util.formNum(3, righe[r]);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello) && !codice_fiscale[r].equals("B2"))
					{
					String codice = codice_fiscale[r] + modello;

					if (esisteStatoEstero)
						{
						if (L(codice) == 0)
							{
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
							}
						}
					else
						{
						// Without a state column, a missing fiscal code only asks for
						// confirmation. It is not reported when the field built from the first
						// five characters of the fiscal-code code (quadro and row) plus column 002
						// exists.
						if (L(codice) == 0 && !doc.dich.esisteCampo(codice_fiscale[r].substring(0, 5) + "002" + modello))
							{
							DIA(d.getInf().CONFERMA, "5739", codice, "");
							}
						}
					}

				String codice = quadro + riga + codice_stato + modello;
				if (esisteStatoEstero)
					{
					if (D(codice) != 0.0)
						{
						// A non-zero state must match a table entry with the same fiscal code,
						// state and denomination; a zero state on an existing row is blocking.
						if (!tabellaCrediti.esisteCodiceEstero(getCF(codice_fiscale[r], modello), S(codice), leggiDenominazione(quadro + riga + denominazione_controllata + modello)))
							{
							DIA(d.getInf().CONFERMA, "1373", codice, S(codice));
							}
						}
					else
						{
						if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
							{
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
							}
						}
					}
				else
					{
					codice = quadro + riga + eccedenza_nazionale + modello;
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
						{
						// Without a state column, the only check is that the row's fiscal code is
						// a key of the table.
						if (tabellaCrediti.get(getCF(codice_fiscale[r], modello)) == null)
							{
							DIA(d.getInf().CONFERMA, "1373", codice, "");
							}
						}
					}
				}
			}
		}
	
	/**
	 * Returns {module, index into righe} for CF_soc. The choice, in order, is the first slot
	 * already holding CF_soc with a zero state, then the first slot whose fiscal code reads "0"
	 * with a zero state, then the position after the last slot scanned. With 8-character
	 * fiscal-code codes, a slot that was not already matched gets CF_soc written into it.
	 */
	private int[] trovaCoordCF(String CF_soc)
		{
		int[] coord = new int[2];
		coord[0] = 1;
		int lastMod = 0;
		int lastStatoEstero = 0;
		int modVuoto = 0;
		int statoEsteroVuoto = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
			{
			String modello = Util.formNum(8, indmod);
			for (int r = 0; r < righe.length; r++)
				{
				if (modVuoto == 0 && getCF(codice_fiscale[r], modello).equals("0") && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0)
					{
					modVuoto = indmod;
					statoEsteroVuoto = r;
					}
				if (getCF(codice_fiscale[r], modello).equals(CF_soc) && L(quadro + Util.formNum(3, righe[r]) + codice_stato + modello) == 0)
					{
					coord[0] = indmod;
					coord[1] = r;
					return coord;
					}
				lastMod = indmod;
				lastStatoEstero = r;
				}
			}
		if (modVuoto != 0)
			{
			lastStatoEstero = statoEsteroVuoto;
			lastMod = modVuoto;
			}
		else
			{
			// With no free slot, move forward one row and wrap to row 0 of the next module. For
			// example, with two rows and one full module, 1/1 becomes 2/0, and with no modules at
			// all, 0/0 becomes 1/0.
			lastStatoEstero++;
			if (lastMod == 0 || lastStatoEstero > righe.length - 1)
				{
				lastMod++;
				lastStatoEstero = 0;
				}
			}
		if (codice_fiscale[0].length() == 8)
			{
			inserisciCampo(codice_fiscale[lastStatoEstero] + Util.formNum(8, lastMod), CF_soc);
			}
		coord[0] = lastMod;
		coord[1] = lastStatoEstero;
		return coord;
		}
	
	@Override
	protected void preliquidaComponente()
		{
		// cancello le colonne eccetto quella dell'eccedenza estera
		int escludiColonna = Integer.parseInt(eccedenza_estera);
		for (int r = 0; r < righe.length; r++)
			{
			for (int c = 1; c <= 8; c++)
				{
				if (c != escludiColonna)
					{
					doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, righe[r]), Util.formNum(3, c));
					}
				}
			}
		}
	
	@Override
	protected void liquidaComponente()
		{
		// Assistance mode or a recalculated advance writes computed rows; otherwise the
		// declaration is only checked.
		if (d.getInf().ASSISTENZA || calcoloAccontoRideterminato)
			{
			inserisci();
			}
		else
			{
			controlla();
			}
		}
	
	/**
	 * Places each table entry with trovaCoordCF and writes its state code, national surplus,
	 * credit and residues, leaving the declared foreign surplus in place. A slot that already
	 * holds another fiscal code gets nothing for that entry.
	 */
	private void inserisci()
		{
		int indmod = 1, indriga_sezione = 0;
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements())
			{
			String CFkey = listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while (listakeys.hasMoreElements())
				{
				key = listakeys.nextElement();
				
				int[] coord = trovaCoordCF(CFkey);
				indmod = coord[0];
				indriga_sezione = coord[1];
				String riga = Util.formNum(3, righe[indriga_sezione]);
				String modello = Util.formNum(8, indmod);
				String CFAppoggio = getCF(codice_fiscale[indriga_sezione], modello);
				// An empty fiscal-code slot is claimed for the current key.
				if (CFAppoggio.equals(""))
					{
					inserisciCampo(codice_fiscale[indriga_sezione] + modello, CFkey);
					CFAppoggio = CFkey;
					}
				if (CFAppoggio.equals(CFkey))
					{
					elem = tabellaCrediti.leggiCrediti(CFkey, key);
					
					if (!codice_stato.equals(""))
						{
						inserisciCampo(quadro + riga + (codice_stato) + modello, key.substring(0, 3));
						}
					inserisciCampo(quadro + riga + eccedenza_nazionale + modello, elem.getValori()[TabellaCreditiEsteriComma6.NAZ]);
					
					// A declared foreign surplus above the table value asks for confirmation; one
					// below it is reported at level 4.
					if (L(quadro + riga + eccedenza_estera + modello) > elem.getValori()[TabellaCreditiEsteriComma6.EST])
						{
						DIA(d.getInf().CONFERMA, "1027", quadro + riga + eccedenza_estera + modello, S(quadro + riga + (eccedenza_estera) + modello), elem.getValori()[TabellaCreditiEsteriComma6.EST]);
						}
					else if (L(quadro + riga + eccedenza_estera + modello) != elem.getValori()[TabellaCreditiEsteriComma6.EST])
						{
						DIA(4, "1647", quadro + riga + eccedenza_estera + modello, S(quadro + riga + (eccedenza_estera) + modello), elem.getValori()[TabellaCreditiEsteriComma6.EST]);
						}
					inserisciCampo(quadro + riga + credito + modello, elem.getValori()[TabellaCreditiEsteriComma6.CRE]);
					inserisciCampo(quadro + riga + (eccedenza_nazionale_residua) + modello, elem.getValori()[TabellaCreditiEsteriComma6.NAZ_RES]);
					// The foreign residue uses the declared surplus, floored at zero; for example,
					// declared 100 with credit 150 writes 0.
					inserisciCampo(quadro + riga + (eccedenza_estera_residua) + modello, Math.max(0, L(quadro + riga + eccedenza_estera + modello) - elem.getValori()[TabellaCreditiEsteriComma6.CRE]));
					if (d.getInf().ASSISTENZA)
						{
						// Assistance mode stores the unfloored residue back in the element (-50 in
						// the case above) and also writes the denomination and the identifier.
						elem.getValori()[TabellaCreditiEsteriComma6.EST_RES] = L(quadro + riga + (eccedenza_estera) + modello) - elem.getValori()[TabellaCreditiEsteriComma6.CRE];
						inserisciCampo(quadro + riga + (denominazione_controllata) + modello, elem.getDenominazione_controllata());
						inserisciCampo(quadro + riga + (cod_identificativo_controllata) + modello, elem.getCod_identificativo_controllata());
						}
					}
				}
			}
		}
	
	/**
	 * An 8-character code is a per-module field, so the module is appended before reading; any
	 * other code is read as given.
	 */
	private String getCF(String codice, String modulo)
		{
		if (codice.length() == 8)
			{
			return S(codice + modulo);
			}
		return S(codice);
		}
	
	/**
	 * With a non-zero prima_riga, the arrays passed in are replaced by the range
	 * prima_riga..ultima_riga, with each row marked "B2"; for example, 3 to 5 gives rows {3,4,5}.
	 * With zero, the caller's arrays are kept.
	 */
	private void impostaRighe_CodiceFiscale(int[] righe, String[] codice_fiscale, int prima_riga, int ultima_riga)
		{
		if (prima_riga != 0)
			{
			righe = new int[ultima_riga - prima_riga + 1];
			codice_fiscale = new String[ultima_riga - prima_riga + 1];
			int indice = 0;
			
			for (int r = prima_riga; r <= ultima_riga; r++)
				{
				righe[indice] = r;
				codice_fiscale[indice] = "B2";
				indice++;
				}
			}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;
		}
	
	/**
	 * An absent field reads as the empty string.
	 */
	String leggiDenominazione(String codice)
		{
		if (doc.esisteCampo(codice))
			{
			return S(codice);
			}
		return "";
		}
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, TabellaCreditiEsteriComma6 tabellaCrediti, boolean calcoloAccontoRideterminato)
		{
		// The range-based constructors pass empty arrays and a state column, and the range then
		// replaces the arrays.
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[0], new String[0], true, tabellaCrediti);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
		}
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, TabellaCreditiEsteriComma6 tabellaCrediti)
		{
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[0], new String[0], true, tabellaCrediti);
		}
	
	/**
	 * Column codes for the layout with a state column; the private constructor shifts all of them
	 * except denomination and identifier down by one when there is no state column.
	 */
	String codice_stato = "001";
	String eccedenza_nazionale = "002";
	String eccedenza_estera = "003";
	String credito = "004";
	String eccedenza_nazionale_residua = "005";
	String eccedenza_estera_residua = "006";
	String denominazione_controllata = "007";
	String cod_identificativo_controllata = "008";
	/**
	 * Column number of value index 0, used by controlla to map table values to columns.
	 */
	int primaColonna = 2;
	boolean calcoloAccontoRideterminato = false;
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero,
			TabellaCreditiEsteriComma6 tabellaCrediti)
		{
		// Zero for the first and last row keeps the given arrays as they are.
		this(d, doc, quadro, numMaxMod, 0, 0, righe, codice_fiscale, esisteStatoEstero, tabellaCrediti);
		}
	
	private SezioneDeterminazioneCreditiRedditiEsteriComma6(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int[] righe, String[] codice_fiscale, boolean esisteStatoEstero,
			TabellaCreditiEsteriComma6 tabellaCrediti)
		{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		impostaRighe_CodiceFiscale(righe, codice_fiscale, primaRiga, ultimaRiga);
		this.tabellaCrediti = tabellaCrediti;
		this.esisteStatoEstero = esisteStatoEstero;
		if (!esisteStatoEstero)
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
	
	}
