package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.bdf.common.ComuniProvincia;

/**
 * Holds the result of the checks in fieldCfCodiceRitorno. 0 means valid, 1 a wrong check digit, 2
 * a wrong length, 3 an exception, 4 a format error, 5 a surname mismatch, 6 a name mismatch, 7 a
 * date mismatch, and 9 to 12 a birthplace outcome.
 */
public class CF {

	// Costanti d'interfaccia

	public static String omocodice = "LMNPQRSTUV";

	// Attributi

	int fieldCfCodiceRitorno = 0;

	/**
	 * Runs only the format and check-digit checks. Any exception, including a null cf, leaves code
	 * 3.
	 */
	public CF(String cf) {
		try {
			controlliGenerici(cf);
		} catch (Exception e) {
			this.setCfCodiceRitorno(3);
		}
	}

	/**
	 * Checks run in this order: format, surname, name, year, month, day. The first mismatch sets
	 * its code and returns. Names are expected in upper case, and mese must be 1 to 12; otherwise
	 * the index error is caught and the code becomes 3.
	 */
	public CF(String cf, String cognome, String nome, String anno, int mese,
			int giorno, String sesso) {
		String cf_cognome = "";
		String cf_nome = "";
		String vocali = "AEIOU";

		// le variabili seguenti vengono utilizzate nella generazione della
		// cf_cognome e nella cf_nome
		char[] primeVocaliCogn = new char[cognome.length()];
		// Each array is sized to its name's length, so the counters can never index past the end.
		char[] primeConsonantiCogn = new char[cognome.length()];
		char[] primeVocaliNome = new char[nome.length()];
		char[] primeConsonantiNome = new char[nome.length()];
		int ctrVoc = 0;
		int ctrCon = 0;

		// le variabili seguenti vengono utilizzate in conversione date per OmoCF
		String meseAna = "ABCDEHLMPRST";
		String annoAna = "";
		String giornoAna = "";

		try {
			// dopo l'inizializzazione di fieldCfCodiceRitorno a 0 in dichiarazione

			// controllo che cf sia una stringa corretta
			this.controlliGenerici(cf);

			// CONTROLLO NOME E COGNOME

			/*
			 * se cf è corretto genero la parte cf_nome e cf_cognome e controllo che
			 * corrispondano alle prime 3 lettere del cf inserito applicando alle stringhe
			 * nome e cognome le regole generazione del cf
			 */

			if (this.getCfCodiceRitorno() == 0) {

				// reset di variabilti di controllo
				ctrVoc = 0;
				ctrCon = 0;

				// Only the letters 'A' to 'Z' are counted. Lowercase, accented, space and
				// apostrophe characters are skipped.
				char[] cognomechar = new char[cognome.length()];
				cognome.getChars(0, cognome.length(), cognomechar, 0);

				// prendo lettere dal cognome
				for (int i = 0; i < cognome.length(); i++) {
					if ((cognomechar[i] >= 'A' && cognomechar[i] <= 'Z')) {
						if (vocali.indexOf(cognome.charAt(i)) != -1) {
							ctrVoc++;
							primeVocaliCogn[ctrVoc - 1] = cognome.charAt(i);
						} else {
							ctrCon++;
							primeConsonantiCogn[ctrCon - 1] = cognome.charAt(i);
						}
					}
				}

				// The cases below do not overlap. A surname with no counted letters leaves
				// cf_cognome empty, so the comparison fails with code 5. Example: ROSSI gives
				// consonants R, S, S, so the result is RSS.
				if (ctrCon >= 3)
					cf_cognome = String.valueOf(primeConsonantiCogn[0])
							+ String.valueOf(primeConsonantiCogn[1])
							+ String.valueOf(primeConsonantiCogn[2]);

				if (ctrCon == 2 && ctrVoc >= 1)
					cf_cognome = String.valueOf(primeConsonantiCogn[0])
							+ String.valueOf(primeConsonantiCogn[1])
							+ String.valueOf(primeVocaliCogn[0]);

				if (ctrCon == 1 && ctrVoc >= 2)
					cf_cognome = String.valueOf(primeConsonantiCogn[0])
							+ String.valueOf(primeVocaliCogn[0])
							+ String.valueOf(primeVocaliCogn[1]);

				if (ctrCon == 2 && ctrVoc == 0)
					cf_cognome = String.valueOf(primeConsonantiCogn[0])
							+ String.valueOf(primeConsonantiCogn[1]) + "X";

				if (ctrCon == 1 && ctrVoc == 1)
					cf_cognome = String.valueOf(primeConsonantiCogn[0])
							+ String.valueOf(primeVocaliCogn[0]) + "X";

				if (ctrCon == 0 && ctrVoc > 2)
					cf_cognome = String.valueOf(primeVocaliCogn[0])
							+ String.valueOf(primeVocaliCogn[1])
							+ String.valueOf(primeVocaliCogn[2]);

				if (ctrCon == 0 && ctrVoc == 2)
					cf_cognome = String.valueOf(primeVocaliCogn[0])
							+ String.valueOf(primeVocaliCogn[1]) + "X";

				if (ctrCon == 0 && ctrVoc == 1)
					cf_cognome = String.valueOf(primeVocaliCogn[0]) + "XX";

				if (ctrCon == 1 && ctrVoc == 0)
					cf_cognome = String.valueOf(primeConsonantiCogn[0]) + "XX";

				// Requires a cf of at least 3 characters, which controlliGenerici already enforced
				// by requiring 16.
				if (cf.substring(0, 3).equals(cf_cognome) == false) {
					this.setCfCodiceRitorno(5);
					return;
				}

				// reset di variabilti di controllo
				ctrVoc = 0;
				ctrCon = 0;

				char[] nomechar = new char[nome.length()];
				nome.getChars(0, nome.length(), nomechar, 0);

				// prendo lettere dal nome
				for (int i = 0; i < nome.length(); i++) {
					if ((nomechar[i] >= 'A' && nomechar[i] <= 'Z')) {
						if (vocali.indexOf(nome.charAt(i)) != -1) {
							ctrVoc++;
							primeVocaliNome[ctrVoc - 1] = nome.charAt(i);
						} else {
							ctrCon++;
							primeConsonantiNome[ctrCon - 1] = nome.charAt(i);
						}
					}
				}

				// With four or more consonants the second one is skipped. Example: GIANFRANCO
				// gives G, N, F, R, so the result is GFR.
				if (ctrCon >= 4)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeConsonantiNome[2])
							+ String.valueOf(primeConsonantiNome[3]);

				if (ctrCon == 3)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeConsonantiNome[1])
							+ String.valueOf(primeConsonantiNome[2]);

				if (ctrCon == 2 && ctrVoc >= 1)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeConsonantiNome[1])
							+ String.valueOf(primeVocaliNome[0]);

				if (ctrCon == 1 && ctrVoc >= 2)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeVocaliNome[0])
							+ String.valueOf(primeVocaliNome[1]);

				if (ctrCon == 1 && ctrVoc == 1)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeVocaliNome[0]) + "X";

				if (ctrCon == 0 && ctrVoc == 2)
					cf_nome = String.valueOf(primeVocaliNome[0])
							+ String.valueOf(primeVocaliNome[1]) + "X";

				if (ctrCon == 2 && ctrVoc == 0)
					cf_nome = String.valueOf(primeConsonantiNome[0])
							+ String.valueOf(primeConsonantiNome[1]) + "X";

				if (ctrCon == 0 && ctrVoc == 1)
					cf_nome = String.valueOf(primeVocaliNome[0]) + "XX";

				if (ctrCon == 1 && ctrVoc == 0)
					cf_nome = String.valueOf(primeConsonantiNome[0]) + "XX";

				if (ctrCon == 0 && ctrVoc > 2)
					cf_nome = String.valueOf(primeVocaliNome[0])
							+ String.valueOf(primeVocaliNome[1])
							+ String.valueOf(primeVocaliNome[2]);

				// An empty cf_nome, from a name with no counted letters, always fails with code 6.
				if (cf.substring(3, 6).equals(cf_nome) == false) {
					this.setCfCodiceRitorno(6);
					return;
				}

				// CONTROLLO ANNO

				// prendo solo le ultime due cifre dell'anno
				if (anno.length() > 2)
					anno = anno.substring(anno.length() - 2, anno.length());

				// alla prima cifra dell'anno nel cf applico la conversione omocodica se
				// necessario
				if (CF.omocodice.indexOf(cf.substring(6, 7)) > -1)
					annoAna = String.valueOf(CF.omocodice.indexOf(cf.substring(6, 7)));
				else
					annoAna = cf.substring(6, 7);

				// alla seconda cifra dell'anno nel cf applico la conversione omocodica se
				// necessario
				if (CF.omocodice.indexOf(cf.substring(7, 8)) > -1)
					annoAna = annoAna
							+ String.valueOf(CF.omocodice.indexOf(cf.substring(7, 8)));
				else
					annoAna = annoAna + cf.substring(7, 8);

				// se i 2 controlli precedenti restituiscono la stessa stringa
				if (annoAna.equals(anno) == false) {
					// Only the last two characters of anno are compared. Example: "1985" becomes
					// "85". An anno shorter than two characters never matches.
					this.setCfCodiceRitorno(7);
					return;
				}

				// CONTROLLO MESE

				if (String.valueOf(meseAna.charAt(mese - 1)).equals(
						cf.substring(8, 9)) == false) {
					this.setCfCodiceRitorno(7);
					return;
				}

				// CONTROLLO GIORNO

				// Modifica il valore di giorno se l'individuo e' di sesso femminile
				if (sesso.equals("F"))
					giorno = giorno + 40;

				// alla prima cifra del giorno nel cf applico la conversione omocodica se
				// necessario
				if (CF.omocodice.indexOf(cf.substring(9, 10)) > -1)
					giornoAna = String.valueOf(CF.omocodice.indexOf(cf
							.substring(9, 10)));
				else
					giornoAna = cf.substring(9, 10);

				// alla seconda cifra del giorno nel cf applico la conversione omocodica se
				// necessario
				if (CF.omocodice.indexOf(cf.substring(10, 11)) > -1)
					giornoAna = giornoAna
							+ String.valueOf(CF.omocodice.indexOf(cf.substring(10,
									11)));
				else
					giornoAna = giornoAna + cf.substring(10, 11);

				// A non-digit left in giornoAna makes parseInt throw, and the code becomes 3.
				if (Integer.parseInt(giornoAna) != giorno)
					this.setCfCodiceRitorno(7);
			}
		} catch (Exception e) {
			this.setCfCodiceRitorno(3);
		}
	}

	public CF(String cf, String cognome, String nome, String anno, int mese,
			int giorno, String sesso, String catastale) {
		// The place check runs only when all the checks above returned 0.
		this(cf, cognome, nome, anno, mese, giorno, sesso);

		String codCatastale = "";

		if (this.getCfCodiceRitorno() != 0)
			return;

		codCatastale = this.getCodiceCatastale(cf);

		if (codCatastale == null) // non c'è un comune corrispondente al codice
									// generato
		{
			this.setCfCodiceRitorno(12);
			return;
		}

		// The comparison is exact and case-sensitive. Any difference gives code 12.
		if (codCatastale.equals(catastale))
			return;
		else
			this.setCfCodiceRitorno(12);
	}

	public CF(String cf, String cognome, String nome, String anno, int mese,
			int giorno, String sesso, String comune, String provincia) {
		this(cf, cognome, nome, anno, mese, giorno, sesso);

		boolean isProvCorretta = false; // considero errata la provincia in
										// partenza
		String codCatastale = "";
		String[] comprov;
		String[] prov;
		int i;

		if (this.getCfCodiceRitorno() != 0)
			return;

		// This branch never ends with 0. It gives 9 when provincia is "EE" or blank, and 11 for
		// any other provincia.
		if (cf.charAt(11) == (char) 90) {
			if (!provincia.equals("EE") && provincia.trim().length() > 0)
				this.setCfCodiceRitorno(11);
			else
				this.setCfCodiceRitorno(9);
			return;
		}

		codCatastale = this.getCodiceCatastale(cf);

		if (codCatastale == null) // controllo la correttezza della provincia
									// rispetto all'anno di nascita. Se la
									// provincia è corretta poi controllo il
									// comune.
		{
			this.setCfCodiceRitorno(12);
			return;
		}

		// definire una stringa comprov e confrontare i contenuti;

		comprov = ComuniProvincia.getComProvDaCodCat(codCatastale, Long
				.parseLong(this.getAnnoIntQuattro(cf) + this.getMese(cf)
						+ this.getGiorno(cf)));

		if (comprov == null) // c'è un problema con la stringa generata che non
								// viene considerata dal dizionario
		{
			this.setCfCodiceRitorno(12);
			return;
		}

		prov = ComuniProvincia.getProvDaCom(comprov[0]);
		// The province is accepted if it equals any entry returned for the comune.
		for (i = 0; i < prov.length; i++)
			if (prov[i].equals(provincia))
				isProvCorretta = true;

		if (isProvCorretta) {
			if (comprov[0].equals(comune))
				return;
			else
				this.setCfCodiceRitorno(10);
		} else
			this.setCfCodiceRitorno(11);
	}

	// Static Methods

	/**
	 * Controlla una stringa codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale da controllare.
	 * @return <code>0</code> se il codice è corretto, <code>1</code> se il
	 *         codice ha un check-digit errato, <code>2</code> se il codice non
	 *         ha 16 caratteri, <code>3</code> in caso di eccezione durante il
	 *         controllo,<code>4</code> se il codice ha qualche altro problema.
	 */
	public static int controlla(String cf) {
		// The length is tested outside the try block, so a null cf throws out of this method
		// instead of returning 3.
		if (cf.length() != 16) {
			return 2;
		}
		try {
			for (int i = 0; i < 6; i++) {
				char ch = cf.charAt(i);
				if (ch < 'A' || ch > 'Z') {
					return 4;
				}
			}
			if (CF.getAnnoInt(cf) == -1) {
				return 4;
			}
			if (CF.getMeseInt(cf) == -1) {
				return 4;
			}
			int gf = CF.getGiornoFiscaleInt(cf);
			// Valid days are 1 to 31 for men and 41 to 71 for women. Values 32 to 40 and above 71
			// are rejected.
			if (gf < 1 || (gf > 31 && gf < 41) || gf > 71) {
				return 4;
			}
			char ch = cf.charAt(11);
			// Allowed values are 'A' to 'M' excluding 'J' and 'K', or 'Z'.
			if ((ch < 'A' || ch > 'M' || ch == 'J' || ch == 'K') && ch != 'Z') {
				return 4;
			}
			for (int i = 0; i < 3; i++) {
				ch = cf.charAt(12 + i);
				if (!Character.isDigit(ch)) {
					int val = CF.omocodice.indexOf(ch);
					if (val == -1) {
						return 4;
					}
				}
			}
			// The check digit is compared only after every format test has passed.
			if (CF.estraiCheckDigit(cf) == cf.charAt(15)) {
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {
			return 3;
		}
	}

	/**
	 * Estrae il carattere di controllo da una stringa contenente le prime 15
	 * cifre di un codice fiscale.
	 * 
	 * @param cf15
	 *            Stringa di 15 caratteri di un codice fiscale.
	 * @return Carattere di controllo del codice fiscale.
	 */
	public static char estraiCheckDigit(String cf15) {
		// Even indexes, counting from 0, are weighted with cd for letters and nd for digits. Odd
		// indexes use cp and np. The sum mod 26 picks a letter of cp.
		String cd = "BAKPLCQDREVOSFTGUHMINJWZYX";
		String cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String nd = "10   2 3 4   5 6 7 8 9";
		String np = "0123456789";

		int check = 0;
		// Only the first 15 characters are read. Longer input is accepted, and shorter input
		// throws StringIndexOutOfBoundsException.
		for (int i = 0; i < 15; i++) {
			char ch = cf15.charAt(i);
			int val = i % 2;
			switch (val) {
			case 0:
				if (Character.isDigit(ch)) {
					check += nd.indexOf(ch);
				} else {
					check += cd.indexOf(ch);
				}
				break;
			case 1:
				if (Character.isDigit(ch)) {
					check += np.indexOf(ch);
				} else {
					check += cp.indexOf(ch);
				}
				break;
			}
		}
		return cp.charAt(check % 26);
	}

	// Instance methods

	/**
	 * Controlli svolti dal prelettore al momento dell'inserimento codice fiscale
	 * clientefiscale (cf soggetti) - per codice errati setta il valore
	 * CFCodiceRitorno
	 */
	public void controlliGenerici(String cf) {
		String cd = "BAKPLCQDREVOSFTGUHMINJWZYX"; // checkDigit per le POSIZIONI
													// dispari (0,2,4...)
		String cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; // checkDigit per le POSIZIONI
													// pari (1,3,5...)
		String nd = "10   2 3 4   5 6 7 8 9"; // conversione Numerica (valori
												// secondo tabella) per le
												// POSIZIONI dispari (0,2,4...)
		String np = "0123456789"; // conversione Numerica (valori secondo
									// sequenza) per le posizioni pari (1,3,5..)

		try {
			// dopo l'inizializzazione del valore pari a 0 in dichiarazione

			int appoggio = 0;

			// Code 2 returns before controlla is called.
			if (cf.length() != 16) // controllo sul numero carattere = 16
			{
				this.setCfCodiceRitorno(2);
				return;
			}

			for (int i = 0; i < 15; i++) {
				String elem = cf.substring(i, i + 1);
				int resto = i % 2;

				switch (resto) {
				case 0:
					if (Character.isDigit(cf.charAt(i)) == false) {
						appoggio = appoggio + cd.indexOf(elem);
					} else {
						appoggio = appoggio + nd.indexOf(elem);
					}
					break;
				case 1:
					if (Character.isDigit(cf.charAt(i)) == false) {
						appoggio = appoggio + cp.indexOf(elem);
					} else {
						appoggio = appoggio + np.indexOf(elem);
					}
					break;
				}
			}

			String checkDigit = cf.substring(15, 16);

			// This preliminary result is always overwritten by the call to controlla below. That
			// call also covers the format rules.
			if ((appoggio % 26) == cp.indexOf(checkDigit)) {
				this.setCfCodiceRitorno(0);
			} else {
				this.setCfCodiceRitorno(1);
			}

			// il risultato dei controlli completi sostituisce quello del solo check-digit

			this.setCfCodiceRitorno(controlla(cf));
		} catch (Exception e) {
			this.setCfCodiceRitorno(3);
		}
	}

	/**
	 * Estrae l'anno dal codice fiscale.
	 * 
	 * @param cf
	 *            Stringa codice fiscale.
	 * @return Stringa contenente le 2 cifre dell'anno, o <code>null</code> se il
	 *         codice fiscale è sbagliato.
	 */
	public static String getAnno(String cf) {
		String anno;

		int val = getAnnoInt(cf);
		if (val > -1) {
			// val is 0 to 99 here, zero-padded to two digits.
			anno = Util.formNum(2, val);
		} else {
			return null;
		}
		return anno;
	}

	/**
	 * Restituisce l'anno numerico dal cf di un individuo.
	 * 
	 * @param cf
	 *            Codice fiscale del soggetto individuo.
	 * @return Anno numerico cf di un individuo.
	 */
	public static int getAnnoInt(String cf) {
		int tmp;

		// Each of the two year characters may be a digit or an omocode letter. Either one being
		// invalid gives -1.
		int val = CF.getOmocodeDigit(cf.charAt(6));
		if (val > -1) {
			tmp = val * 10;
			val = CF.getOmocodeDigit(cf.charAt(7));
			if (val > -1) {
				tmp = tmp + val;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
		return tmp;
	}

	/**
	 * Restituisce l'anno di nascita di un cf con 4 cifre, scegliendo il secolo
	 * in base all'anno corrente.
	 * 
	 * @param cf
	 *            Codice fiscale da analizzare.
	 * @return Anno numerico presunto con 4 cifre.
	 */
	public static int getAnnoIntQuattro(String cf) {
		int anno = getAnnoInt(cf);
		// Reads the year from index 6 of the current-date string.
		int annoCorrente = Integer.parseInt(Util.getDataCorrente().substring(6));

		// A two-digit year below the current year minus 5 is placed in the 2000s. Otherwise it is
		// placed in the 1900s.
		if ((annoCorrente - 5) > anno) {
			return anno + 2000;
		} else {
			return anno + 1900;
		}
	}

	/**
	 * Recupera il codice di ritorno dei controlli eseguiti sul codice fiscale.
	 * 
	 * @return Codice giustificativo di chiusura positiva o negativa dei
	 *         controlli.
	 */
	public int getCfCodiceRitorno() {
		return fieldCfCodiceRitorno;
	}

	/**
	 * Restituisce la cittadinanza utilizzando la prima lettera del CODICE
	 * catastale memorizzato all'interno del codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale.
	 * @return "ITA" se il soggetto non è nato all'estero, altrimenti stringa
	 *         vuota.
	 */
	public static String getCittadinanza(String cf) {
		String c;

		char val = cf.charAt(11);
		// Checks only the character at index 11. Any value other than the tested one gives "ITA".
		if (val != (char) 90) {
			c = "ITA";
		} else {
			c = "";
		}
		return c;
	}

	/**
	 * Estrae il codice catastale del comune di nascita dal codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale.
	 * @return Una stringa di 4 caratteri con il codice del comune, o
	 *         <code>null</code> in caso di una errore.
	 */
	public static String getCodiceCatastale(String cf) {
		char[] ccat = new char[4];

		ccat[0] = cf.charAt(11);
		for (int i = 0; i < 3; i++) {
			char ch = cf.charAt(12 + i);
			if (!Character.isDigit(ch)) {
				int val = CF.omocodice.indexOf(ch);
				if (val > -1) {
					// An omocode letter becomes the digit equal to its index. Example: 'M' becomes
					// 1.
					ccat[i + 1] = Character.forDigit(val, 10);
				} else {
					return null;
				}
			} else {
				ccat[i + 1] = ch;
			}
		}
		// Returns the 4 characters: the letter at index 11 followed by three normalized digits.
		return new String(ccat);
	}

	/**
	 * Estrae il giorno di nascita a 2 cifre dal codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale.
	 * @return Stringa contenente le 2 cifre del giorno, o <code>null</code> se il
	 *         codice fiscale è sbagliato.
	 */
	public static String getGiorno(String cf) {
		String giorno;

		int val = getGiornoInt(cf);
		if (val > -1) {
			giorno = Util.formNum(2, val);
		} else {
			return null;
		}
		return giorno;
	}

	/**
	 * Recupera il giorno di nascita comprensivo di trasformazione per sesso
	 * femminile come se fosse 40 + giorno.
	 * 
	 * @param cf
	 *            Codice fiscale dell'individuo.
	 */
	public static int getGiornoFiscaleInt(String cf) {
		int tmp;

		// The female offset of 40 is kept. Example: "45" returns 45.
		int val = CF.getOmocodeDigit(cf.charAt(9));
		if (val > -1) {
			tmp = val * 10;
			val = CF.getOmocodeDigit(cf.charAt(10));
			if (val > -1) {
				tmp = tmp + val;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
		return tmp;
	}

	/**
	 * Recupera il giorno di nascita normalizzato secondo le regole fiscali.
	 * 
	 * @param cf
	 *            Codice fiscale dell'individuo.
	 */
	public static int getGiornoInt(String cf) {
		int tmp;

		tmp = getGiornoFiscaleInt(cf);
		// Removes the female offset. Example: 45 becomes 5. A -1 error passes through unchanged.
		if (tmp > 40) {
			tmp = tmp - 40;
		}
		return tmp;
	}

	/**
	 * Estrae il mese di nascita a 2 cifre dal codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale.
	 * @return Stringa contenente le 2 cifre del mese, o <code>null</code> se il
	 *         codice fiscale è sbagliato.
	 */
	public static String getMese(String cf) {
		String mese;

		int val = getMeseInt(cf);
		if (val > -1) {
			mese = Util.formNum(2, val);
		} else {
			return null;
		}
		return mese;
	}

	/**
	 * Recupera il mese di nascita normalizzato secondo la sequenza tabellare 1-12.
	 * 
	 * @param cf
	 *            Codice fiscale dell'individuo.
	 */
	public static int getMeseInt(String cf) {
		String appoggio = "ABCDEHLMPRST"; // lettere dei mesi nel codice fiscale
		int val = appoggio.indexOf(cf.charAt(8));

		if (val > -1) {
			// Converts to a month from 1 to 12. A -1 from an unknown letter stays -1.
			val++;
		}

		return val;
	}

	/**
	 * Ottiene il valore numerico da una carattere codificato nello standard del
	 * codice fiscale: nel caso il carattere sia alfabetico verifica l'omocodifica.
	 * 
	 * @param ch
	 *            Carattere da convertire.
	 * @return Valore numerico del carattere.
	 */
	private static int getOmocodeDigit(char ch) {
		if (!Character.isDigit(ch)) {
			// Returns -1 for a letter outside omocodice.
			return CF.omocodice.indexOf(ch);
		} else {
			return Character.getNumericValue(ch);
		}
	}

	/**
	 * Calcola il sesso di un soggetto utilizzando la stringa relativa al giorno di
	 * nascita incluso nel codice fiscale.
	 * 
	 * @param cf
	 *            Codice fiscale.
	 * @return Stringa che indica il sesso, "M" per i maschi e "F" per le femmine,
	 *         <code>null</code> se il codice fiscale è sbagliato.
	 */
	public static String getSesso(String cf) {
		String sesso;

		int val = CF.getOmocodeDigit(cf.charAt(9));
		if (val > -1) {
			// The first day digit is 4 or more only for women, because of the 40 offset.
			if (val >= 4) {
				sesso = "F";
			} else {
				sesso = "M";
			}
		} else {
			return null;
		}
		return sesso;
	}

	/** Setta il valore del campo CFCodiceRitorno. */
	public void setCfCodiceRitorno(int cfCodiceRitorno) {
		this.fieldCfCodiceRitorno = cfCodiceRitorno;
	}
}
