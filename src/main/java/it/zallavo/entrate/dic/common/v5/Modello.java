package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Modello implements Cloneable {

	protected Trace d = null;

	/**
	 * Anno del modello
	 */
	public String ANNO;

	/**
	 * Dichiarazione
	 */
	protected Dichiarazione dich = new Dichiarazione();

	protected boolean flagConferma = false;

	public boolean flagFornitoreUfficio = false;

	/**
	 * Numero massimo di moduli per quadro
	 */
	protected Globali maxQuadri = new Globali();

	/**
	 * Record A
	 */
	protected RecordParser recordA;

	/**
	 * Record B
	 */
	protected RecordParser recordB;

	/**
	 * Record Z
	 */
	protected RecordParser recordZ;

	private String dataCorrente = Util.getDataCorrente();

	/**
	 * Tipo del modello
	 */
	public String TIPO_MODELLO;

	/**
	 * Variabili globali del modello. Il valore viene scritto con il metodo <code>varGlob.scriviImporto(...)</code>.
	 */
	protected Globali varGlob = new Globali();

	/**
	 * Ritorna il record A
	 * @return recordA
	 */
	public RecordParser getRecordA() {
		return recordA;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Esegue la liquidazione del modello
	 * @return codice di ritorno
	 */
	public abstract int liquida();

	/**
	 * Questo metodo legge un intero dal Record A
	 * @param indice indice dell'elemento (1->n)
	 * @return valore int letto
	 */
	public int AI(int indice) {
		try {
			// Any failure, including a missing field or non-numeric text, returns 0, so 0 cannot
			// be told apart from an error. BD, BI and BL behave the same way.
			return Integer.parseInt(recordA.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Questo metodo legge una stringa dal Record A
	 * @param indice indice dell'elemento (1->n)
	 * @return valore String letto
	 */
	public String AS(int indice) {
		return recordA.prendiValore(indice);
	}

	/**
	 * Controlla se il valore del campo sta nel range
	 * @param codice codice
	 * @param range range
	 * @return ritornato <code>true</code> se contenuto nel range altrimenti <code>false</code>
	 */
	protected boolean B(String codice, String range) {
		// Unlike the readers above, this one throws when the field is missing or not numeric.
		return Util.isInside(Long.parseLong(getDichiarazione().prendiValoreCampo(codice)), range);
	}

	/**
	 * Questo metodo legge un double dal Record B
	 * @param indice indice dell'elemento (1->n)
	 * @return valore double letto
	 */
	protected double BD(int indice) {
		try {
			return Util.valoreDouble(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Questo metodo legge un intero dal Record B
	 * @param indice indice dell'elemento (1->n)
	 * @return int int letto
	 */
	public int BI(int indice) {
		try {
			return Integer.parseInt(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Questo metodo legge un long dal Record B
	 * @param indice indice dell'elemento (1->n)
	 * @return long long letto
	 */
	public long BL(int indice) {
		try {
			return Long.parseLong(recordB.prendiValore(indice).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Questo metodo legge una stringa dal Record B
	 * @param indice indice dell'elemento (1->n)
	 * @return valore String letto
	 */
	public String BS(int indice) {
		return recordB.prendiValore(indice);
	}

	/**
	 * Controlli formali ALFANUMERICO e PROVINCE
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoANPRPN(String codice, Campo mioCampo) throws FileNotFoundException, IOException {
		// The first 8 characters of the code are quadro, riga and colonna. The module number that
		// follows is not used for the format lookup.
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 1 || getControlli().getFormato(appoCodiceD) == 4
				|| getControlli().getFormato(appoCodiceD) == 15 || getControlli().getFormato(appoCodiceD) == 16) {
			// The value must not start with a space. A value that passes is trimmed, counted in
			// maxQuadri, and added to the declaration only when currentSystem is not 0.
			if (isAllineatoSX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				mioCampo.setValore(s);
				maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
				if (d.getInf().currentSystem != 0) {
					getDichiarazione().addElementSort(mioCampo);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1090", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/**
	 * Controlli formali CASELLA
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCB(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 300) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				// Only "1" is stored. "0" is accepted silently and discarded, and any other value
				// is an error.
				if (!s.equals("1") && !s.equals("0")) {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} else if (s.equals("1")) {
					mioCampo.setValore(s.trim());
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0) {
						getDichiarazione().addElementSort(mioCampo);
					}
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/**
	 * Controlli formali CASELLE
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCBx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		// For format 3NN, NN is the number of boxes. For example, 305 means five characters, each
		// '0' or '1'.
		int lc = formato % 100;
		if (formato / 100 == 3 && 1 <= lc && lc <= 16) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (s.length() == lc) {
					boolean errore = false;
					int i = 0;
					int zeri = 0;
					for (; !errore && i < lc; i++) {
						if (s.charAt(i) != '1' && s.charAt(i) != '0') {
							errore = true;
						}
						if (s.charAt(i) == '0') { // Controllo per caselle tutte a 0
							zeri++;
						}

					}
					if (!errore) {
						// When i equals zeri, every box is '0', so the field is dropped without a
						// diagnostic.
						if (i != zeri) {
							mioCampo.setValore(s.trim());
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/**
	 * Controlli formali CODICE FISCALE/PIVA
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoCFPICN(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 2 || getControlli().getFormato(appoCodiceD) == 3
				|| getControlli().getFormato(appoCodiceD) == 12) {
			if (isAllineatoSX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				// Values of length 16 (codice fiscale) or 11 (partita IVA) are accepted. No check
				// digit is tested here; that happens in preliquida.
				if (s.length() == 16) {
					mioCampo.setValore(s);
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0) {
						getDichiarazione().addElementSort(mioCampo);
					}
				} else if (s.length() == 11) {
					mioCampo.setValore(s);
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0) {
						getDichiarazione().addElementSort(mioCampo);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1090", codice, mioCampo.getValore(), "", 0.0);
			}
		}
		return rc;
	}

	/**
	 * Controlli formali DATA ABBREVIATA
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDA(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 5) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					if (s.length() == 4) {
						// A value made of zeros is valid but is not stored, so zero fields are
						// absent from the declaration. The same rule applies in the numeric caso
						// methods that follow.
						if (Long.parseLong(s) != 0) {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controlla se l'ultimo carattere è uno spazio o
	 * meno
	 * @param valore valore
	 * @return Ritornato <code>true</code> se l'ultimo carattere non è uno spazio altrimenti <code>false</code>
	 *
	 */
	private boolean isAllineatoDX(String valore) {
		if (valore.charAt(valore.length() - 1) != ' ')
			return true;
		else
			return false;
	}

	/**
	 * Controlla se il primo carattere è uno spazio o
	 * meno
	 * @param valore valore
	 * @return Ritornato <code>true</code> se il primo carattere non è uno spazio altrimenti <code>false</code>
	 */
	private boolean isAllineatoSX(String valore) {
		if (valore.charAt(0) != ' ')
			return true;
		else
			return false;
	}

	/**
	 * Controllo formale DATA NORMALIZZATA
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 11) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 && s.length() <= 8) {
					// The value is left-padded to 8 digits, so "1012020" becomes "01012020". A
					// longer value would fail the length check above.
					mioCampo.setValore(Util.formNum(8, Long.parseLong(s)));
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0) {
						getDichiarazione().addElementSort(mioCampo);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale DATA
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDT(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 200) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 && s.length() <= 8) {
					mioCampo.setValore(Util.formNum(8, Long.parseLong(s)));
					maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
					if (d.getInf().currentSystem != 0) {
						getDichiarazione().addElementSort(mioCampo);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale dei formati 2xx (N cifre, con N da 1 a 16)
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoDx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		// For format 2NN, NN is the digit width used for padding. For example, with 206 the value
		// "512" is stored as "000512".
		int lc = formato % 100;
		if (formato / 100 == 2 && 1 <= lc && lc <= 16) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					if (s.length() <= lc) {
						if (Long.parseLong(s) != 0) {
							mioCampo.setValore(Util.formNum(lc, Long.parseLong(s)));
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	public int casoNP(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 10) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					// Format 10 accepts only non-negative values and format 199 only non-positive
					// ones. A value on the wrong side gets diagnostic 1078.
					if (Long.parseLong(s) >= 0) {
						if (Long.parseLong(s) != 0) {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	public int casoNN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 199) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					if (Long.parseLong(s) <= 0) {
						if (Long.parseLong(s) != 0) {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale NUMERICO NON SEGNATO
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNU(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 100) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					if (Long.parseLong(s) != 0) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0) {
							getDichiarazione().addElementSort(mioCampo);
						}
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale NUMERICO NON SEGNATO FINO A N CIFRE
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoNx(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		int formato = getControlli().getFormato(appoCodiceD);
		int lc = formato % 100;
		if (formato / 100 == 1 && 1 <= lc && lc <= 16) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
					if (s.length() <= lc) {
						if (Long.parseLong(s) >= 0) {
							if (Long.parseLong(s) != 0) {
								mioCampo.setValore(Util.formNum(lc, Long.parseLong(s)));
								maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
								if (d.getInf().currentSystem != 0) {
									getDichiarazione().addElementSort(mioCampo);
								}
							}
						} else {
							rc = d.DIA(rc, 16, BS(2), "1078", codice, mioCampo.getValore(), "", 0.0, cfPerc);
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1011", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale di 16 cifre numeriche
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int caso9N(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;

		if (getControlli().getFormato(appoCodiceD) == 17) {
			String s = mioCampo.getValore().trim();
			// Format 17 requires exactly 16 digits. Unlike the other caso methods, it does not
			// check alignment first.
			if (s.matches("[0-9]{16}")) {
				mioCampo.setValore(s);
				maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
				if (d.getInf().currentSystem != 0) {
					getDichiarazione().addElementSort(mioCampo);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}

		return rc;
	}

	/**
	 * Controllo formale PERCENTUALE
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoPC(String codice, Campo mioCampo, String cfPerc) throws FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 6) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1) {
					// The comma is the decimal separator. A '.' is rejected before this point, and
					// the value is converted only for the 0 to 100 range check; the stored value
					// keeps the comma.
					String s2 = s.replace(',', '.');
					if (Util.valoreDouble(s2) <= 100 && Util.valoreDouble(s2) >= 0) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0) {
							getDichiarazione().addElementSort(mioCampo);
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale QUANTITA'
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoQU(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 7) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1) {
					if (Double.valueOf(Util.replaceString(s, ",", ".")).doubleValue() != 0.) {
						mioCampo.setValore(s);
						maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
						if (d.getInf().currentSystem != 0) {
							getDichiarazione().addElementSort(mioCampo);
						}
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale VALORE NEGATIVO (Max 2 decimali)
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoVN(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int idx;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 14) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1) {
					if (Double.valueOf(Util.replaceString(s, ",", ".")).doubleValue() != 0.) {
						idx = s.indexOf(','); // Controlli aggiuntivi sul valore numerico
						// More than two digits after the comma is an error. For example, "12,345"
						// is rejected and "12,34" is accepted.
						if (idx != -1 && s.substring(idx + 1).length() > 2) {
							rc = d.DIA(rc, 16, BS(2), "1041", codice, mioCampo.getValore(), "", 0.0, cfPerc);
						} else {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Controllo formale VALORE POSITIVO (Max 2 decimali)
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @return codice di ritorno
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int casoVP(String codice, Campo mioCampo, String cfPerc) throws NumberFormatException, FileNotFoundException, IOException {
		String codiceDa6 = codice.substring(0, 8);
		String appoCodiceD = codiceDa6;
		if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
			appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
		}
		int idx;
		int rc = 0;
		if (getControlli().getFormato(appoCodiceD) == 13) {
			if (isAllineatoDX(mioCampo.getValore())) {
				String s = mioCampo.getValore().trim();
				if (Util.numerico(s) && s.indexOf('.') == -1) {
					// Format 13 requires a value strictly greater than zero, so zero or a negative
					// value is reported as a format error rather than skipped.
					if (Double.valueOf(Util.replaceString(s, ",", ".")) > 0.) {
						idx = s.indexOf(','); // Controlli aggiuntivi sul valore numerico
						if (idx != -1 && s.substring(idx + 1).length() > 2) {
							rc = d.DIA(rc, 16, BS(2), "1041", codice, mioCampo.getValore(), "", 0.0, cfPerc);
						} else {
							mioCampo.setValore(s);
							maxQuadri.aggiornaModulo(mioCampo.getQuadro(), Util.valoreInt(mioCampo.getNumModello()));
							if (d.getInf().currentSystem != 0) {
								getDichiarazione().addElementSort(mioCampo);
							}
						}
					} else {
						rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else {
					rc = d.DIA(rc, 16, BS(2), "1030", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else {
				rc = d.DIA(rc, 16, BS(2), "1091", codice, mioCampo.getValore(), "", 0.0, cfPerc);
			}
		}
		return rc;
	}

	/**
	 * Questo metodo controlla se nel Record A il valore letto in fixed sono conformi ai caratteri ammessi dalla
	 * tipologia del controllo impostato
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaA() throws FileNotFoundException, IOException {
		String valore;
		String cod;
		int rc = 0;
		int controllo, i = 0;
		Enumeration<?> listaRecordA = recordA.elements();
		while (listaRecordA.hasMoreElements()) {
			valore = (String) listaRecordA.nextElement();
			controllo = getRecordAcontrolli().getFormatoAt(i);
			cod = "XXA" + Util.formNum(2, i + 1);
			// A non-numeric value in record A is replaced by "0", or by eight zeros for format
			// 200, so later numeric parsing does not fail.
			if (controllo == 100 || controllo == 17 || controllo == 200) {
				if (presentSpace(valore)) {
					rc = d.DIA(rc, 24, "AAAAAAAAAAAAAAAA", "1092", cod, valore, "");
				}
				if (!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 || valore.indexOf(' ') != -1) {
					rc = d.DIA(rc, 4, "AAAAAAAAAAAAAAAA", "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200) {
						valore = "00000000";
					}
					recordA.impostaValore(valore, i + 1);
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Tipologia da 101 a 109
	 * @param formato formato
	 * @return Ritornato <code>true</code> se nel range altrimenti <code>false</code>
	 */
	boolean isNx(int formato) {
		// Only formats 101 to 109 count, so 110 to 116 are excluded even though casoNx accepts
		// widths up to 16.
		if (formato > 100 && formato < 110) {
			return true;
		}
		return false;
	}

	/**
	 * Questo metodo controlla se nel Record B incorre un qualsivoglia controllo sulle configurazioni impostate
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaB() throws FileNotFoundException, IOException {
		String valore;
		String cod;
		int rc = 0;
		int controllo, i = 0;
		Enumeration<?> listaRecordB = recordB.elements();
		while (listaRecordB.hasMoreElements()) {
			valore = (String) listaRecordB.nextElement();
			controllo = getRecordBcontrolli().getFormatoAt(i);
			cod = "";
			// Index 99 produces "XXX00" and index 199 "XXY00", because the split points are 98 and
			// 198 while the offsets subtract 100 and 200.
			if (i > 98 && i <= 198) {
				cod = "XXX" + Util.formNum(2, (i - 100) + 1);
			} else if (i > 198) {
				cod = "XXY" + Util.formNum(2, (i - 200) + 1);
			} else {
				cod = "XXB" + Util.formNum(2, i + 1);
			}
			if (controllo == 8) { // Se 8 svuotiamo il campo
				recordB.impostaValore("", i + 1);
			}
			if (controllo == 9) { // Se 9 con "0"
				recordB.impostaValore("0", i + 1);
			}
			if (controllo == 300 || controllo == 100 || isNx(controllo) || controllo == 18 || controllo == 200 || controllo == 11
					|| controllo == 3 || controllo == 12) {
				if (presentSpace(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				// A blank field is filled with zeros of the same length before the numeric test,
				// so a blank field does not raise error 1011.
				if (valore.trim().length() == 0) {
					valore = Util.formNum(valore.length(), "0");
					recordB.impostaValore(valore, i + 1);
				}
				if (!Util.isNumericoAssoluto(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200 || controllo == 11) {
						valore = "00000000";
					}
					recordB.impostaValore(valore, i + 1);
				}
			}
			if (controllo == 199) {
				if (valore.trim().length() == 0) {
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);
				}
				if (!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1) {
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);
				}
			}
			if (controllo == 2) {
				// For format 2, a value that is not 16, 11 or 0 characters long is cleared, and
				// the diagnostic is written with the original value.
				if (!(valore.trim().length() == 16 || valore.trim().length() == 11 || valore.trim().length() == 0)) {
					recordB.impostaValore("", i + 1);
					rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
				}
			}
			if (controllo == 2 || controllo == 1) {
				if (valore.trim().length() > 0 && !isAllineatoSX(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1090", cod, valore, "");
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Questo metodo controlla se nel Record B incorre un qualsivoglia controllo sulla valorizzabiltà del campo
	 * relativamente al formato assegnato
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaBfx() throws FileNotFoundException, IOException {
		String valore;
		String cod;
		int rc = 0;
		int controllo, i = 0;
		Enumeration<?> listaRecordB = recordB.elements();
		while (listaRecordB.hasMoreElements()) {
			valore = (String) listaRecordB.nextElement();
			controllo = getRecordBcontrolli().getFormatoAt(i);
			cod = "";
			if (i > 98 && i <= 198) {
				cod = "XXX" + Util.formNum(2, (i - 100) + 1);
			} else if (i > 198) {
				cod = "XXY" + Util.formNum(2, (i - 200) + 1);
			} else {
				cod = "XXB" + Util.formNum(2, i + 1);
			}
			if ((controllo == 100 || isNx(controllo) || controllo == 3 || controllo == 12)) {
				if (presentSpace(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				if (!Util.isNumericoAssoluto(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
				}
			}
			if (controllo == 2) {
				if (!(valore.trim().length() == 16 || valore.trim().length() == 11 || valore.trim().length() == 0)) {
					rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Controlla se presente uno space in un qualsivoglia punto della stringa
	 * @param valore valore
	 * @return <code>true</code> se presente altrimenti <code>false</code>
	 */
	private boolean presentSpace(String valore) {
		if (valore.indexOf(' ') >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Questo metodo controlla se nel Record B incorre un qualsivoglia controllo sulla valorizzabiltà del campo
	 * relativamente al formato assegnato
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaBAssistenza() throws FileNotFoundException, IOException {
		String valore;
		String cod;
		int rc = 0;
		int controllo, i = 0;
		Vector<Integer> v = null;
		try {
			// If loading the dimensions fails, v stays null and the blank-field branch below
			// throws a NullPointerException.
			v = recordB.getRecDim(TIPO_MODELLO + ANNO + "_recb" + ".res");
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore I/O nel caricamento delle dimensioni del record B", e);
		} catch (RuntimeException e) {
			LiquidazioneLogger.error("Errore runtime nel caricamento delle dimensioni del record B", e);
		}
		Enumeration<?> listaRecordB = recordB.elements();
		while (listaRecordB.hasMoreElements()) {
			valore = (String) listaRecordB.nextElement();
			controllo = getRecordBcontrolli().getFormatoAt(i);
			cod = "";
			if (i > 98 && i <= 198) {
				cod = "XXX" + Util.formNum(2, (i - 100) + 1);
			} else if (i > 198) {
				cod = "XXY" + Util.formNum(2, (i - 200) + 1);
			} else {
				cod = "XXB" + Util.formNum(2, i + 1);
			}
			if (controllo == 199) {
				if (valore.trim().length() == 0) {
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);
				}
				if (!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1) {
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					// A non-numeric value is replaced by "0", or by eight zeros for formats 200
					// and 11, after the diagnostic has been written with the original value.
					valore = "0000000000000";
					getRecordB().impostaValore(valore, i + 1);
				}
			}
			if (controllo == 300 || controllo == 100 || controllo == 200 || controllo == 11 || controllo == 3 || controllo == 12) {
				if (presentSpace(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1092", cod, valore, "");
				}
				if (valore.trim().length() == 0) {
					// Blank fields are padded to the length read from the resource file rather
					// than to the current string length.
					valore = Util.formNum(v.elementAt(i).intValue(), "0");
					recordB.impostaValore(valore, i + 1);
				}
				if (!Util.isNumericoAssoluto(valore)) {
					rc = d.DIA(rc, 16, BS(2), "1011", cod, valore, "");
					valore = "0";
					if (controllo == 200 || controllo == 11) {
						valore = "00000000";
					}
					recordB.impostaValore(valore, i + 1);
				}
			}
			if (controllo == 2) {
				if (!(valore.trim().length() == 16 || valore.trim().length() == 11 || valore.trim().length() == 0)) {
					recordB.impostaValore("", i + 1);
					rc = d.DIA(rc, 16, BS(2), "1030", cod, valore, "");
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Questo metodo controlla se nel Record Z il valore letto in fixed sono conformi ai caratteri ammessi dalla
	 * tipologia del controllo impostato (Numerico/Data)
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int controllaFissaZ() throws FileNotFoundException, IOException {
		String valore;
		String cod;
		int rc = 0;
		int controllo, i = 0;
		Enumeration<?> listaRecordZ = recordZ.elements();
		while (listaRecordZ.hasMoreElements()) {
			valore = (String) listaRecordZ.nextElement();
			controllo = getRecordZcontrolli().getFormatoAt(i);
			cod = "XXZ" + Util.formNum(2, i + 1);
			if ((controllo == 100 || controllo == 200)
					&& (!Util.numerico(valore) || valore.indexOf('.') != -1 || valore.indexOf(',') != -1 || valore.indexOf(' ') != -1)) {
				rc = d.DIA(rc, 4, "ZZZZZZZZZZZZZZZZ", "1011", cod, valore, "");
				valore = "0";
				if (controllo == 200) {
					valore = "00000000";
				}
				recordZ.impostaValore(valore, i + 1);
			}
			i++;
		}
		return rc;
	}

	/**
	 * Questo metodo controlla i campi dichiarazione per le tipologie di controllo impostate nel campo "formato"
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza() throws NumberFormatException, FileNotFoundException, IOException {

		Vector<String> quadri = dich.ricavaQuadri();
		for (int q = 0; q < quadri.size(); q++) {
			controlliFormaliAssistenza(quadri.elementAt(q));
		}
	}

	/**
	 * Questo metodo controlla i campi dichiarazione di un determinato quadro per le tipologie di controllo impostate
	 * nel campo "formato"
	 * @param quadro quadro corrente
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String quadro) throws NumberFormatException, FileNotFoundException, IOException {

		Enumeration<?> listaCampi = getDichiarazione().elements();
		while (listaCampi.hasMoreElements()) {
			Campo mioCampo = (Campo) listaCampi.nextElement();
			if (quadro.equals(mioCampo.getQuadro())) {
				casoANPRPN(mioCampo.getCodice(), mioCampo);
				casoCB(mioCampo.getCodice(), mioCampo, "");
				casoCBx(mioCampo.getCodice(), mioCampo, "");
				casoCFPICN(mioCampo.getCodice(), mioCampo, "");
				casoDA(mioCampo.getCodice(), mioCampo, "");
				casoDN(mioCampo.getCodice(), mioCampo, "");
				casoDT(mioCampo.getCodice(), mioCampo, "");
				casoDx(mioCampo.getCodice(), mioCampo, "");
				casoNP(mioCampo.getCodice(), mioCampo, "");
				casoNN(mioCampo.getCodice(), mioCampo, "");
				casoNU(mioCampo.getCodice(), mioCampo, "");
				casoNx(mioCampo.getCodice(), mioCampo, "");
				casoPC(mioCampo.getCodice(), mioCampo, "");
				casoQU(mioCampo.getCodice(), mioCampo, "");
				casoVP(mioCampo.getCodice(), mioCampo, "");
				casoVN(mioCampo.getCodice(), mioCampo, "");
			}
		}
	}

	/**
	 * Esegue sul campo indicato tutti i controlli formali
	 * @param codice codice
	 * @param mioCampo campo di dichiarazione
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String codice, Campo mioCampo) throws FileNotFoundException, IOException {

		casoANPRPN(codice, mioCampo);
		casoCB(codice, mioCampo, "");
		casoCBx(codice, mioCampo, "");
		casoCFPICN(codice, mioCampo, "");
		casoDA(codice, mioCampo, "");
		casoDN(codice, mioCampo, "");
		casoDT(codice, mioCampo, "");
		casoDx(codice, mioCampo, "");
		casoNP(codice, mioCampo, "");
		casoNN(codice, mioCampo, "");
		casoNU(codice, mioCampo, "");
		casoNx(codice, mioCampo, "");
		casoPC(codice, mioCampo, "");
		casoQU(codice, mioCampo, "");
		casoVP(codice, mioCampo, "");
		casoVN(codice, mioCampo, "");

	}

	/**
	 * Questo metodo controlla i campi dichiarazione di un determinato modulo appartenente a un determinato quadro per
	 * le tipologie di controllo impostate nel campo "formato"
	 * @param quadro quadro corrente
	 * @param modulo modulo corrente
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlliFormaliAssistenza(String quadro, String modulo) throws FileNotFoundException, IOException {
		Enumeration<?> listaCampi = getDichiarazione().elements();
		while (listaCampi.hasMoreElements()) {
			Campo mioCampo = (Campo) listaCampi.nextElement();
			if (quadro.equals(mioCampo.getQuadro()) && modulo.equals(mioCampo.getNumModello())) {
				casoANPRPN(mioCampo.getCodice(), mioCampo);
				casoCB(mioCampo.getCodice(), mioCampo, "");
				casoCBx(mioCampo.getCodice(), mioCampo, "");
				casoCFPICN(mioCampo.getCodice(), mioCampo, "");
				casoDA(mioCampo.getCodice(), mioCampo, "");
				casoDN(mioCampo.getCodice(), mioCampo, "");
				casoDT(mioCampo.getCodice(), mioCampo, "");
				casoDx(mioCampo.getCodice(), mioCampo, "");
				casoNP(mioCampo.getCodice(), mioCampo, "");
				casoNN(mioCampo.getCodice(), mioCampo, "");
				casoNU(mioCampo.getCodice(), mioCampo, "");
				casoNx(mioCampo.getCodice(), mioCampo, "");
				casoPC(mioCampo.getCodice(), mioCampo, "");
				casoQU(mioCampo.getCodice(), mioCampo, "");
				casoVP(mioCampo.getCodice(), mioCampo, "");
				casoVN(mioCampo.getCodice(), mioCampo, "");
			}
		}
	}

	/**
	 * Questo metodo legge un campo della dichiarazione in base alla chiave di tipo String
	 * @param s chiave
	 * @return valore double del campo
	 */
	public double D(String s) {
		return Util.valoreDouble(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Questo metodo legge un campo della dichiarazione in base alla chiave di tipo String
	 * @param s chiave
	 * @return valore float del campo
	 */
	public float F(String s) {
		return Util.valoreFloat(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Questo metodo ritorna i controlli relativi al TIPO_MODELLO corrente
	 * @return i controlli
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Controlli getControlli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getControlli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Questo metodo ritorna la dichiarazione
	 * @return dich Dichiarazione
	 */
	public Dichiarazione getDichiarazione() {
		// If creating the Dichiarazione fails, the error is logged and null can be returned.
		if (dich == null) {
			try {
				dich = new Dichiarazione();
			} catch (Throwable exception) {
				LiquidazioneLogger.error("Exception creating dichiarazione property.", exception);
			}
		}
		return dich;
	}

	/**
	 * Questo metodo ritorna il nome modello
	 * @return tipo modello seguito dall'anno
	 */
	public String getModName() {
		return TIPO_MODELLO + ANNO;
	}

	/**
	 * Questo metodo ritorna i controlli di un record A relativamente al TIPO_MODELLO corrente
	 * @return i controlli del record A
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private Controlli getRecordAcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordAcontrolli(TIPO_MODELLO, ANNO);
	}

	public RecordParser getRecordB() {
		return recordB;
	}

	/**
	 * Questo metodo ritorna i controlli di un record B relativamente al TIPO_MODELLO corrente
	 * @return i controlli del record B
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Controlli getRecordBcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordBcontrolli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Questo metodo ritorna i controlli di un record Z relativamente al TIPO_MODELLO corrente
	 * @return i controlli del record Z
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private Controlli getRecordZcontrolli() throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordZcontrolli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Ritorna l'oggetto Globali contenente i valori globali
	 * @return varGlob
	 */
	public Globali getVarGlob() {
		return varGlob;
	}

	/**
	 * Questo metodo legge un campo della dichiarazione in base alla chiave di tipo String
	 * @param s chiave
	 * @return valore int del campo
	 */
	protected int I(String s) {
		// This throws NumberFormatException for an empty or non-numeric field; L behaves the same
		// way.
		return Integer.parseInt(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Indica se la dichiarazione presenta dati incoerenti
	 *
	 * @return true(errore)/false; questa implementazione ritorna sempre false
	 */
	public boolean isDatiIncoerentiBanchePoste() {
		 return false;
	}

	/**
	 *
	 * Metodo che ritorna l'indicazione, a partire dal Record A, che il fornitore sia internet provider (trasmissione telematica effettuata tramite un canale Internet)
	 *
	 * @return true(Internet) false(Non Internet) a seconda del valore del Record A
	 */

	public boolean isFornitoreInternet() {
		int tipoFornitore;
		tipoFornitore = AI(4);

		// caso fornitore con lo stesso codice fiscale del dichiarante
		boolean societaCheInviaSuaDich = tipoFornitore == 9 && AS(5).trim().equals(BS(2).trim());

		return (tipoFornitore == 1 || tipoFornitore == 2 || tipoFornitore == 6 || tipoFornitore == 13 || societaCheInviaSuaDich);
	}

	/**
	 * Questo metodo legge un campo della dichiarazione in base alla chiave di tipo String
	 * @param s chiave
	 * @return valore long del campo
	 */
	public long L(String s) {
		return Long.parseLong(getDichiarazione().prendiValoreCampo(s));
	}

	/**
	 * Compila i modelli assistenza secondo le logiche impostate
	 * @param quadro quadro corrente
	 * @param modulo modulo corrente
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
	}

	/**
	 * Per ogni campo della dichiarazione cerca il controllo ad esso associato, se esiste il vincolo lo controlla, poi
	 * esegue i controlli di formato sul campo. Per ogni errore viene scritto un diagnostico e aggiornato il codice di
	 * ritorno
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	@SuppressWarnings({ "null", "unused" })
	public int preliquida() throws FileNotFoundException, IOException {
		int controllo, RcV;
		String codiceDa6 = "";
		String codice = "";
		String vincolo = "";
		RcV = 0;
		boolean monomodulo = false;
		int rc = 0;
		Vector<String> istruzioni = null;
		Vector<String> diagn = null;
		Vincoli vin = new Vincoli();
		boolean errore = false;
		for (Campo mioCampo : getDichiarazione().getCampi()) {
			codiceDa6 = new StringBuilder(mioCampo.getQuadro()).append(mioCampo.getRiga()).append(mioCampo.getColonna()).toString();
			codice = new StringBuilder(codiceDa6).append(mioCampo.getNumModello()).toString();
			controllo = getControlli().getFormato(codiceDa6);
			vincolo = getControlli().getVincoli(codiceDa6);
			RcV = getControlli().getRcVincoli(codiceDa6);
			monomodulo = getControlli().getMonomodulo(codiceDa6);
			errore = false;
			String codcf = mioCampo.getQuadro() + mioCampo.getRiga() + "001";
			String cfPerc = "";
			if ((TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) && getControlli().getFormato(codcf) == 2) {
				cfPerc = getDichiarazione().prendiValoreCampo(codcf + mioCampo.getNumModello());
			}
			// A constraint return code of 0 means no configured severity, and 16 is used instead.
			if (RcV == 0)
				RcV = 16;
			// The constraint interpreter returns fixed-layout strings that scriviListaDiagnostici
			// cuts into code, value and numbers.
			if (!vincolo.isEmpty()) {
				istruzioni = vin.separaIstruzioni(vincolo);
				diagn = vin.interprete(codice, mioCampo.getValore(), controllo,
						istruzioni, getDichiarazione()); // Ritorna un Vector di stringhe
				if (diagn.size() != 0) {
					scriviListaDiagnostici(BS(2), codice, diagn, RcV, cfPerc);
					rc = Util.aggRc(rc, RcV);
					errore = true;
				}
				istruzioni = null;
				diagn = null;
			}

			// controlli monomoduli
			if (monomodulo && !mioCampo.getNumModello().equals("00000001")) {
				rc = d.DIA(rc, isDatiIncoerentiBanchePoste() ? 4 : 16, BS(2), "1052",
						mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna() + mioCampo.getNumModello(), "", "", "", "");
			}

			if (controllo == 2) {
				if (!Util.controlloCFlegacy(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 12) {
				if (!Util.controlloCN(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 3) {
				if (!Util.controlloPI(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1096", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 11) {
				if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 200) {
				String data = mioCampo.getValore();
				if (!Util.controlloData(data)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				} // Controllo che la data sia minore uguale rispetto alla data corrente del sistema
				else if (!Util.isData1minoreUgualeData2(data, dataCorrente)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1077", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 5) {
				// Format 5 is a four-digit year made into a full date by prefixing "0101".
				if (!Util.controlloData("0101" + mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 204) { // MMAA
				// Format 204 is treated as MMAA; appending "2000" gives a DDMMYYYY string to
				// validate.
				if (!Util.controlloData(mioCampo.getValore() + "2000")) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 206) {
				// Format 206 is read as month in the first two characters and century in the next
				// two: "0719" is valid, "1318" is not. A value shorter than 4 characters, or not
				// numeric, gives 1015 too.
				if (!isMeseSecolo(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 4) {
				if (!Util.esisteProvinciaResidenza(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			} else if (controllo == 16) {
				if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			}

			if (controllo == 15) {
				if (!Util.esisteProvinciaNascita(mioCampo.getValore())) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
			}
			// For the 730 model, an error with severity 12 records 12.0 in varGlob under the
			// quadro name, so it can be checked after the loop.
			if (errore && TIPO_MODELLO.equals("730")) {
				if (RcV == 12) {
					varGlob.scriviImporto(mioCampo.getQuadro(), 12.0);
				}

			}
		}

		return rc;
	}

	/**
	 * Come {@link #preliquida()}, ma esegue i controlli solo sui campi del quadro e del modulo passati come argomento
	 * @param quadro quadro corrente
	 * @param modulo modulo corrente
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	@SuppressWarnings("unused")
	public int preliquida(String quadro, String modulo) throws FileNotFoundException, IOException {
		int controllo, RcV;
		String codiceDa6 = "";
		String codice = "";
		String vincolo = "";
		RcV = 0;
		boolean monomodulo = false;
		int rc = 0;
		Vector<String> istruzioni = null;
		Vector<String> diagn = null;
		Vincoli vin = new Vincoli();
		Enumeration<?> listaDichiarazione = getDichiarazione().elements();
		boolean errore = false;
		while (listaDichiarazione.hasMoreElements()) {
			Campo mioCampo = (Campo) listaDichiarazione.nextElement();

			if (quadro.equals(mioCampo.getQuadro()) && modulo.equals(mioCampo.getNumModello())) {

				codiceDa6 = new StringBuilder(mioCampo.getQuadro()).append(mioCampo.getRiga()).append(mioCampo.getColonna()).toString();
				codice = new StringBuilder(codiceDa6).append(mioCampo.getNumModello()).toString();
				controllo = getControlli().getFormato(codiceDa6);
				vincolo = getControlli().getVincoli(codiceDa6);
				RcV = getControlli().getRcVincoli(codiceDa6);
				monomodulo = getControlli().getMonomodulo(codiceDa6);
				errore = false;
				String codcf = mioCampo.getQuadro() + mioCampo.getRiga() + "001";
				String cfPerc = "";
				if ((TIPO_MODELLO.equals("770") || TIPO_MODELLO.equals("77S")) && getControlli().getFormato(codcf) == 2) {
					cfPerc = getDichiarazione().prendiValoreCampo(codcf + mioCampo.getNumModello());
				}
				if (RcV == 0)
					RcV = 16;
				if (!vincolo.equals("")) {
					istruzioni = vin.separaIstruzioni(vincolo);
					diagn = vin.interprete(codice, mioCampo.getValore(), controllo, istruzioni,
							getDichiarazione()); // Ritorna un Vector di stringhe
					if (diagn.size() != 0) {
						scriviListaDiagnostici(BS(2), codice, diagn, RcV, cfPerc);
						rc = Util.aggRc(rc, RcV);
						errore = true;
					}
					istruzioni = null;
					diagn = null;
				}

				// controlli monomoduli
				if (monomodulo && !mioCampo.getNumModello().equals("00000001")) {
					rc = d.DIA(rc, isDatiIncoerentiBanchePoste() ? 4 : 16, BS(2), "1052",
							mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna() + mioCampo.getNumModello(), "", "", "", "");
				}

				if (controllo == 2) {
					if (!Util.controlloCFlegacy(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 12) {
					if (!Util.controlloCN(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1013", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 3) {
					if (!Util.controlloPI(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1096", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 11) {
					if (!Util.controlloData(mioCampo.getValore(), 1980, 2050)) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 200) {
					String data = mioCampo.getValore();
					if (!Util.controlloData(data)) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					} // Controllo che la data sia minore uguale rispetto alla data corrente del sistema
					else if (!Util.isData1minoreUgualeData2(data, dataCorrente)) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1077", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 5) {
					if (!Util.controlloData("0101" + mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 204) { // MMAA
					if (!Util.controlloData(mioCampo.getValore() + "2000")) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 206) {
					if (!isMeseSecolo(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1015", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 4) {
					if (!Util.esisteProvinciaResidenza(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				} else if (controllo == 16) {
					if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				}

				if (controllo == 15) {
					if (!Util.esisteProvinciaNascita(mioCampo.getValore())) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", codice, mioCampo.getValore(), "", 0.0, cfPerc);
					}
				}
				if (errore && TIPO_MODELLO.equals("730")) {
					if (RcV == 12) {
						varGlob.scriviImporto(mioCampo.getQuadro(), 12.0);
					}
				}
			}
		}
		return rc;
	}

	/**
	 * Questo metodo controlla se nel Record A incorre un qualsivoglia controllo sulle configurazioni impostate
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquidaFissaA() throws FileNotFoundException, IOException {
		String valore, vincolo, cod;
		int controllo, RcV;
		int rc = 0;
		int i = 0;
		Enumeration<?> listaRecordA = recordA.elements();
		while (listaRecordA.hasMoreElements()) {
			valore = (String) listaRecordA.nextElement();
			controllo = getRecordAcontrolli().getFormatoAt(i);
			vincolo = getRecordAcontrolli().getVincoliAt(i);
			RcV = getRecordAcontrolli().getRcVincoliAt(i);
			cod = "XXA" + Util.formNum(2, i + 1);
			// The constraint text is taken from offset 2 to the final character, so "R(1-9)"
			// becomes "1-9". This assumes a two-character prefix and a closing parenthesis.
			if (controllo == 100 && !vincolo.equals("") && !Util.isInside(Long.parseLong(valore),
					vincolo.substring(2, vincolo.length() - 1))) {
				// The severity in record A is never lower than 4.
				rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
			}
			if (controllo == 18) {
				if (!valore.trim().equals("") && valore.matches("[0-9]*")) {
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if (controllo == 1) {
				if (!vincolo.equals("") && !Util.isInside(valore, vincolo.substring(2, vincolo.length() - 1))) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
				}
			}
			if (controllo == 2) {
				if (!valore.trim().equals("") && !Util.controlloCFlegacy(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
				}
			}
			if (controllo == 12) {
				if (!valore.trim().equals("") && !Util.controlloCN(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
				}
			}
			if (controllo == 3) {
				if (!valore.trim().equals("") && !Util.controlloPI(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1013", cod, valore, "");
				}
			}
			if (controllo == 200 && !valore.equals("00000000")) {
				if (!Util.controlloData(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1015", cod, valore, "");
				} // Controllo che la data sia minore uguale rispetto alla data corrente del sistema
				if (!Util.isData1minoreUgualeData2(valore, dataCorrente)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1015", cod, valore, "");
				}
			}
			if (controllo == 4) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaResidenza(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
				}
			}
			if (controllo == 16) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaResidenzaEstera(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
				}
			}
			if (controllo == 15) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaNascita(valore)) {
					rc = d.DIA(rc, RcV > 4 ? RcV : 4, "AAAAAAAAAAAAAAAA", "1012", cod, valore, "");
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * Questo metodo controlla se nel Record B incorre un qualsivoglia controllo sulle configurazioni impostate
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int preliquidaFissaB() throws FileNotFoundException, IOException {
		String valore, vincolo, cod;
		String[] istruzione = null;
		int controllo, RcV;
		int rc = 0;
		int i = 0;
		Enumeration<?> listaRecordB = recordB.elements();
		boolean errore = false;
		while (listaRecordB.hasMoreElements()) {
			valore = (String) listaRecordB.nextElement();
			controllo = getRecordBcontrolli().getFormatoAt(i);
			vincolo = getRecordBcontrolli().getVincoliAt(i);
			RcV = getRecordBcontrolli().getRcVincoliAt(i);

			// Empty or "0" fields are skipped only when currentSystem is 0.
			if (valore.equals("") || valore.equals("0")) {
				if (d.getInf().currentSystem == 0) { // i campi vuoti si controllano solo con sistema diverso da 0
					i++;
					continue;
				}
			}

			cod = "";
			errore = false;
			if (RcV == 0)
				RcV = 16;
			if (vincolo.startsWith("MATCH")) {
				// A MATCH constraint keeps everything between the first '(' and the last ')', so a
				// regular expression containing parentheses stays intact.
				istruzione = new String[] { "MATCH", vincolo.substring(vincolo.indexOf('(') + 1, vincolo.lastIndexOf(')')) };
			} else {
				istruzione = vincolo.split("\\(|\\)");
			}
			// An E( constraint forces severity 14, whatever is configured.
			if (vincolo.indexOf("E(") >= 0) {
				RcV = 14;
			}
			if (vincolo.indexOf("R(") >= 0) {
				if (RcV == 0) {
					RcV = 16;
				}
			}

			if (i > 98 && i <= 198) {
				cod = "XXX" + Util.formNum(2, (i - 100) + 1);
			} else if (i > 198) {
				cod = "XXY" + Util.formNum(2, (i - 200) + 1);
			} else {
				cod = "XXB" + Util.formNum(2, i + 1);
			}
			if (istruzione[0].contains("MATCH")) {
				if (valore.trim().length() != 0) {
					// controllo il match

					Pattern p = Pattern.compile(istruzione[1]);
					Matcher m = p.matcher(valore.trim());

					if (!m.matches()) {
						rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
					}
				}
			}
			if (vincolo.indexOf("COD_ATT(") >= 0) {
				if (valore.trim().length() != 0) {
					if (!Util.esisteCodAtt(valore)) {
						rc = d.DIA(rc, RcV, BS(2), "1101", cod, valore, "");
					}
				}
			}
			if (vincolo.indexOf("COD_ATT2025(") >= 0) {
				if (valore.trim().length() != 0) {
					if (!Util.esisteCodAttVersAnnualizzata(valore, "2025")) {
						rc = d.DIA(rc, RcV, BS(2), "1101", cod, valore, "");
					}
				}
			}
			if (vincolo.indexOf("COD_P_EST(") >= 0) {
				if (Util.isNumericoAssoluto(valore)) {
					int v = Integer.parseInt(valore);
					if (v != 0) {
						if (!Util.esisteCodicePaeseEstero(valore)) {
							rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
						}
					}
				}
			}
			if (controllo == 100 || controllo == 200 || controllo == 5) {
				if (vincolo.indexOf("R(") >= 0 || vincolo.indexOf("E(") >= 0) {
					if (valore.trim().length() != 0) {
						if (Util.isNumericoAssoluto(valore)) {
							if (!Util.isInside(Long.parseLong(valore), vincolo.substring(2, vincolo.length() - 1))) {
								errore = true;
								rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
							}
						} else {
							errore = true;
							rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
						}
					} else {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
					}
				}
			}

			if (isNx(controllo)) {
				if (vincolo.indexOf("R(") >= 0 || vincolo.indexOf("E(") >= 0) {
					if (valore != null && valore.length() > 0 && !isSoliZeri(valore)) { // Se valore vuoto o solo "0"
																						// bypasso il controllo
						if (!Util.isInside(Long.parseLong(valore), vincolo.substring(2, vincolo.length() - 1))) {
							errore = true;
							rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
						}
					}
				}
			}
			if (controllo == 1) {
				if (vincolo.indexOf("R(") >= 0) {
					// For format 1, an empty value is range-checked only when the constraint does
					// not list a blank option, which is written as " ,".
					if (valore.trim().length() != 0 || !vincolo.contains(" ,")) {
						if (!Util.isInside(valore, vincolo.substring(2, vincolo.length() - 1))) {
							errore = true;
							rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
						}
					}
				}
			}
			if (controllo == 2) {
				if (!valore.trim().equals("") && !Util.controlloCFlegacy(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", cod, valore, "");
				}
			}
			if (controllo == 18) {
				if (!valore.trim().equals("") && valore.matches("[0-9]*")) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if (controllo == 6 && d.getInf().currentSystem == 1) {
				if (isErratoPC_COBOL(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1030", cod, valore, "");
				}
			}

			if (controllo == 7 && d.getInf().currentSystem == 1) {
				if (isErratoQU_COBOL(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1030", cod, valore, "");
				}
			}
			if (controllaCN(controllo, valore)) {
				if (!Util.controlloCN(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1013", cod, valore, "");
				}
			}
			if (controllaPI(controllo, valore)) {
				if (!Util.controlloPI(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1096", cod, valore, "");
				}
			}
			if (controllaDN(controllo, valore)) {
				if (!Util.controlloData(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", cod, valore, "");
				}
			}
			if (controllaDT(controllo, valore)) {
				if (!Util.controlloData(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1015", cod, valore, "");
				} else if (!Util.isData1minoreUgualeData2(valore, dataCorrente)) { // Controllo che la data sia minore uguale rispetto alla data corrente del sistema
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1077", cod, valore, "");
				}
			}
			if (controllo == 4) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaResidenza(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if (controllo == 15) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaNascita(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if (controllo == 16) {
				if (!valore.trim().equals("") && !Util.esisteProvinciaResidenzaEstera(valore)) {
					errore = true;
					rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
				}
			}
			if (controllo == 300) {
				if (!valore.trim().equals("")) {
					if (!valore.equals("0") && !valore.equals("1")) {
						errore = true;
						rc = d.DIA(rc, RcV, BS(2), "1012", cod, valore, "");
					}
				}

			}
			if (errore && TIPO_MODELLO.equals("730")) {
				if (RcV == 12) {
					// The key is "B" plus the zero-based field index, which differs from the
					// one-based index used in cod.
					varGlob.scriviImporto("B" + Util.formNum(2, i), 12.0);
				}
			}
			i++;
		}
		return rc;
	}

	/**
	 * ritorna true se la stringa contiene solo "0"
	 * @param valore valore
	 * @return <code>true</code> se composta solo da zeri
	 */
	private boolean isSoliZeri(String valore) {

		// The regular expression uses the untrimmed length, so a value with padding spaces never
		// counts as all zeros.
		return valore.trim().matches("[0]{" + valore.length() + "}");
	}

	/**
	 * controlli su importi strutturati di tipo quantità
	 * @param valore valore
	 * @return <code>true</code> se il valore è errato
	 */
	private boolean isErratoQU_COBOL(String valore) {

		// controllo semplice sul formato
		if (!valore.matches("\\d{1,16},\\d{2}|0{4,19}")) return true;

		// controllo aggiuntivo su campo a 0 per gestirlo a parte
		String primaParte = valore.substring(0, valore.length() - 3);
		if (Util.isNonValorizzato(primaParte) && valore.charAt(valore.length() - 3) == ',') {

			if (valore.substring(valore.length() - 2).equals("00")) { return true; }
		}
		return false;
	}

	/**
	 * controlli su importi strutturati di tipo percentuale (NNN,NN)
	 * @param valore valore
	 * @return <code>true</code> se il valore è errato
	 */
	private boolean isErratoPC_COBOL(String valore) {

		// Accepted forms are "100,00", three digits starting with 0 followed by a comma and two
		// decimals, or six zeros. "000,00" is rejected explicitly.
		if (!valore.matches("100,00|0\\d{2},\\d{2}|000000")) return true;
		if (valore.equals("000,00")) return true;
		return false;
	}

	/**
	 * Formato 206: mese 01-12 nei primi due caratteri, secolo 19 o 20 nei due seguenti.
	 * @param valore valore
	 * @return <code>true</code> se il formato è rispettato
	 */
	private static boolean isMeseSecolo(String valore) {

		try {
			int mm = Integer.parseInt(valore.substring(0, 2));
			int sec = Integer.parseInt(valore.substring(2, 4));
			return mm > 0 && mm <= 12 && (sec == 19 || sec == 20);
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			return false;
		}
	}

	/**
	 * Controlla CN da non 0
	 *
	 * @param controllo controllo
	 * @param valore valore
	 * @return Ritornato <code>true</code> se il controllo è CN e il valore non è a zero
	 */
	protected boolean controllaCN(int controllo, String valore) {
		return controllo == 12 && !valore.equals("00000000000");
	}

	/**
	 * Controlla PI
	 *
	 * @param controllo controllo
	 * @param valore valore
	 * @return Ritornato <code>true</code> se il controllo è PI e il valore non è a zero
	 */
	protected boolean controllaPI(int controllo, String valore) {
		return controllo == 3 && !valore.equals("00000000000");
	}

	/**
	 * Controlla DN da non 0
	 *
	 * @param controllo controllo
	 * @param valore valore
	 * @return Ritornato <code>true</code> se il controllo è DN e la data non è a zero
	 */
	protected boolean controllaDN(int controllo, String valore) {
		return controllo == 11 && !valore.equals("00000000");
	}

	/**
	 * Controlla DT da non 0
	 *
	 * @param controllo controllo
	 * @param valore valore
	 * @return Ritornato <code>true</code> se il controllo è DT e la data non è a zero
	 */
	protected boolean controllaDT(int controllo, String valore) {
		return controllo == 200 && !valore.equals("00000000");
	}

	/**
	 * Metodo che carica i controlli relativi al modello corrente
	 *
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiControlli() throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(TIPO_MODELLO, ANNO);
	}

	/**
	 * Metodo che carica i controlli relativi al modello corrente
	 *
	 * @param recMask recMask
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiControlli(int recMask) throws FileNotFoundException, IOException {
		BaseTelem.getInstance().riempiControlli(recMask, TIPO_MODELLO, ANNO);
	}

	/**
	 * Metodo che riempie la struttura della dichiarazione a partire dalla parte variabile del record
	 *
	 * @param recordVariabile recordVariabile
	 * @param lfissa lfissa
	 * @return codice di ritorno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public int riempiDichiarazione(String recordVariabile, int lfissa) throws FileNotFoundException, IOException {
		Campo mioCampo = new Campo();
		int j, i, tipoControllo;
		char tipoRecordNecessario;
		int rc = 0;
		boolean flagBuco = false;
		char tipoRecord = recordVariabile.charAt(0);
		String cfPerc;
		i = lfissa;
		j = 0;
		// Fields are scanned in 24-character slots starting at lfissa: 2 for quadro, 3 for riga, 3
		// for colonna, 16 for the value. The scan stops at offset 1900 or after 75 slots,
		// whichever comes first; with lfissa 100 that gives at most 75 fields ending at offset
		// 1900.
		while (i < 1900 && j < 75) {
			mioCampo.setQuadro(recordVariabile.substring(i, i + 2));
			mioCampo.setRiga(recordVariabile.substring(i + 2, i + 5));
			mioCampo.setColonna(recordVariabile.substring(i + 5, i + 8));
			// The module number comes from the fixed part of the record (offsets 17 to 25), not
			// from the slot, so every field in one record shares the same module.
			mioCampo.setNumModello(recordVariabile.substring(17, 25));
			mioCampo.setValore(recordVariabile.substring(i + 8, i + 24));
			String codiceDa6 = new StringBuilder(mioCampo.getQuadro()).append(mioCampo.getRiga()).append(mioCampo.getColonna()).toString();
			String codice = new StringBuilder(codiceDa6).append(mioCampo.getNumModello()).toString();
			// For the 730 model, a 'D' in the third position of the code is looked up as '0', so
			// "AAD..." uses the rules configured for "AA0...". The same substitution is repeated
			// in every caso method.
			String appoCodiceD = codiceDa6;
			if (codiceDa6.charAt(2) == 'D' && TIPO_MODELLO.equals("730")) {
				appoCodiceD = codiceDa6.substring(0, 2) + "0" + codiceDa6.substring(3, codiceDa6.length());
			}
			tipoControllo = getControlli().getFormato(appoCodiceD);
			String tipoVincolo = getControlli().getVincoli(appoCodiceD);
			// controllo il tipo di record richiesto dal vincolo TIPO_REC
			tipoRecordNecessario = tipoVincolo.trim().length() >= 9
					&& tipoVincolo.substring(0, 9).equalsIgnoreCase("TIPO_REC(") ? tipoVincolo.charAt(9) : '!';
			cfPerc = "";
			// A slot with both an empty code and an empty value counts as a gap. The warning for a
			// gap is written only when a non-empty slot follows, so trailing empty slots produce
			// no diagnostic.
			if (codiceDa6.trim().length() != 0 || mioCampo.getValore().trim().length() != 0) {
				if (flagBuco) {
					rc = d.DIA(rc, 4, BS(2), "1021", "", "", "", 0.0, cfPerc);
					flagBuco = false;
				}
				if (getDichiarazione().esisteCampo(codice)) {
					// A repeated code is accepted only for format 1 when the value starts with
					// '+'. In that case the rest of the value is appended to the stored value; any
					// other repeat is an error.
					if (mioCampo.getValore().charAt(0) == '+' && tipoControllo == 1) {
						String s = getDichiarazione().prendiValoreCampo(codice)
								+ mioCampo.getValore().substring(1, mioCampo.getValore().length());
						getDichiarazione().scriviValoreCampo(codice, s);
					} else
						rc = d.DIA(rc, 16, BS(2), "1022", "", codice, "", 0.0, cfPerc);
				} else if (tipoControllo == -1 || mioCampo.getRiga().equals("XXX")) {
					rc = d.DIA(rc, 16, BS(2), "1024", "", codice, "", 0.0, cfPerc);
				} else if (!Util.numerico(mioCampo.getNumModello())
						|| mioCampo.getNumModello().equals("00000000")
						|| mioCampo.getNumModello().equals("00")) {
					rc = d.DIA(rc, 16, BS(2), "1024", "", codice, "", 0.0, cfPerc);
				} else if (mioCampo.getValore().equals("                ")) {
					rc = d.DIA(rc, 4, BS(2), "1023", codice, "", "", 0.0, cfPerc);
				} // di base sono solo warning
				else if (Util.detectLowValueChars(mioCampo.getValore())) {
					rc = d.DIA(rc, 16, BS(2), "1094", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
				// controllo il record
				else if (tipoRecordNecessario != '!' && tipoRecordNecessario != tipoRecord) {
					rc = d.DIA(rc, 16, BS(2), "1103", codice, mioCampo.getValore(), "", 0.0, cfPerc);
				}
				// controllo caso per caso
				else {
					// These caso methods are run in sequence, and each one acts only when the
					// field's format matches its own code. Because they rewrite the Campo value, a
					// later method sees the normalized value left by an earlier one.
					rc = Util.aggRc(rc, casoANPRPN(codice, mioCampo));
					rc = Util.aggRc(rc, casoCB(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoCBx(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoCFPICN(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoDT(codice, mioCampo, cfPerc)); // DATA
					rc = Util.aggRc(rc, casoDN(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoDA(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoDx(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoNU(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, caso9N(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoNP(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoPC(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoQU(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoNx(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoVP(codice, mioCampo, cfPerc));
					rc = Util.aggRc(rc, casoVN(codice, mioCampo, cfPerc));

				}
			} else {
				flagBuco = true;
			}
			i += 24;
			j++;
			// A new Campo is created for every slot because the previous one may have been added
			// to the declaration by addElementSort.
			mioCampo = new Campo();
		}

		return rc;
	}

	/**
	 * Metodo che carica la struttura del record A dal file di risorsa del modello
	 *
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordA() throws FileNotFoundException, IOException {
		recordA.load(TIPO_MODELLO + ANNO + "_reca" + ".res");
	}

	/**
	 * Metodo che carica la struttura del record B dal file di risorsa del modello
	 *
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordB() throws FileNotFoundException, IOException {
		recordB.load(TIPO_MODELLO + ANNO + "_recb" + ".res");
	}

	/**
	 * Metodo che carica la struttura del record Z dal file di risorsa del modello
	 *
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiRecordZ() throws FileNotFoundException, IOException {
		recordZ.load(TIPO_MODELLO + ANNO + "_recz" + ".res");
	}

	/**
	 * Questo metodo legge un campo della dichiarazione in base alla chiave di tipo String
	 *
	 * @param s chiave
	 * @return valore del campo
	 */
	public String S(String s) {
		return getDichiarazione().prendiValoreCampo(s);
	}

	/**
	 * Questo metodo prende una lista di diagnostici sotto forma di vector e li mette nella stampa di Diagnostica
	 *
	 * @param CF codice fiscale
	 * @param codice codice
	 * @param lista lista
	 * @param RcV rcv
	 * @param cfPerc codice fiscale percipiente
	 */
	protected void scriviListaDiagnostici(String CF, String codice, Vector<String> lista, int RcV, String cfPerc) {

		for (String dia : lista) {

			// Each diagnostic string is fixed layout: 4-character code, 16 characters of declared
			// value, 16 of computed value, and 16 of an optional number.
			String cod = dia.substring(0, 4);
			String dich = dia.substring(4, 20);
			String calc1 = dia.substring(20, 36);
			double calc2 = 0;
			if (dia.substring(36, 52).trim().length() != 0) calc2 = Util.valoreDouble(dia.substring(36, 52));
			d.DIA(0, RcV, CF, cod, codice, dich, calc1, calc2, cfPerc);
			// When currentSystem is 3, the field in error is also removed from the declaration.
			if (d.getInf().currentSystem == 3) {
				// il campo in errore viene eliminato dalla dichiarazione
				getDichiarazione().eliminaCampo(new Campo(codice, null));
			}
		}
	}

	/**
	 * Imposta la dichiarazione
	 *
	 * @param dichiarazione
	 *            dichiarazione
	 */
	public void setDichiarazione(Dichiarazione dichiarazione) {
		dich = dichiarazione;
	}

	/**
	 * Imposta il valore di flagConferma
	 *
	 * @param flagConferma flagConferma
	 */
	public void setFlagConferma(boolean flagConferma) {
		this.flagConferma = flagConferma;
	}

	/**
	 * Imposta maxQuadri
	 *
	 * @param maxQuadri
	 *            maxQuadri
	 */
	public void setMaxQuadri(Globali maxQuadri) {
		this.maxQuadri = maxQuadri;
	}

	/**
	 * Imposta il recordA
	 *
	 * @param recordA recordA
	 */
	public void setRecordA(RecordParser recordA) {
		this.recordA = recordA;
	}

	/**
	 * Imposta il record B
	 *
	 * @param recordB recordB
	 */
	public void setRecordB(RecordParser recordB) {
		this.recordB = recordB;
	}

	/**
	 * Imposta il tipo modello
	 *
	 * @param tipoModello tipoModello
	 */
	public void setTipoModello(String tipoModello) {
		TIPO_MODELLO = tipoModello;
	}

	/**
	 * Ritorna il tipo modello
	 *
	 * @return TIPO_MODELLO
	 */
	public String getTipoModello() {
		return TIPO_MODELLO;
	}

	/**
	 * Imposta il record Z
	 *
	 * @param recordZ recordZ
	 */
	public void setRecordZ(RecordParser recordZ) {
		this.recordZ = recordZ;
	}

	/**
	 * Imposta il varGlob
	 *
	 * @param varGlob varGlob
	 */
	public void setVarGlob(Globali varGlob) {
		this.varGlob = varGlob;
	}

	/**
	 * Inizializza i campi vuoti del record B: numeri e date a zeri, stringhe a spazi o trim.
	 *
	 * @param valoreB Record B
	 * @param initString se true riempie le stringhe vuote con spazi, altrimenti le imposta al valore senza spazi
	 * @return Record B
	 * @throws FileNotFoundException FileNotFoundException
	 * @throws IOException IOException
	 */
	@Deprecated
	public RecordParser initNumberAndDate(RecordParser valoreB, boolean initString) throws FileNotFoundException, IOException {
		int i = 0;
		UtilizzaRisorsaArrayList v = null;
		v = BaseTelem.getInstance().getRecordBdim(TIPO_MODELLO, ANNO); // dimensioni dei campi del record B
		Enumeration<?> listaRecordB = valoreB.elements();
		while (listaRecordB.hasMoreElements()) {
			String valore = (String) listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i);
			// controllo su N e D
			if ((controllo == 100 || controllo == 200 || controllo == 11 || controllo == 300 || controllo == 12 || controllo == 3)
					&& (valore.trim().length() == 0 || valore.trim().length() == 1 && valore.equals("0"))) {
				// Numeric and date fields that are blank or a single "0" are padded with zeros to
				// their resource width.
				valoreB.impostaValore(Util.formNum(Integer.parseInt(v.element(i)), "0"), i + 1);
			}
			// controllo su Stringhe
			if ((controllo == 1 || controllo == 2 || controllo == 15 || controllo == 4 || controllo == 16)
					&& valore.trim().length() == 0) {
				if (initString) {
					valoreB.impostaValore(Util.formStr(Integer.parseInt(v.element(i)), " ", 'R'), i + 1);
				} else {
					valoreB.impostaValore(valore.trim(), i + 1);
				}
			}
			i++;
		}
		return valoreB;
	}

	/**
	 * Inizializza i campi vuoti del record B, con le stringhe riempite di spazi.
	 *
	 * @param valoreB Record B
	 * @return Record B
	 * @throws FileNotFoundException FileNotFoundException
	 * @throws IOException IOException
	 */
	@Deprecated
	public RecordParser initNumberAndDate(RecordParser valoreB) throws FileNotFoundException, IOException {
		return initNumberAndDate(valoreB, true);
	}

	public Trace getDiagnostici() {
		return d;
	}

	public void setDiagnostici(Trace diagnostici) {
		this.d = diagnostici;
	}

	public void setNomeDGN(String nomeFile) {
		d = new TraceOld(nomeFile);
	}

}
