/*
 * Runs formal and domain checks on the fields of a declaration, either as Campo objects or as
 * positional values in a RecordParser. Each check rewrites the accepted value and reports each
 * anomaly through DIA, which forwards it to the shared Trace and raises its return code.
 * verificaFormato routes each field by its format code to a casoX handler. preliquida first runs
 * the field's semicolon-separated constraint instructions through interpretaVincolo, then runs the
 * format-specific domain checks in preliquidaValore. interpretaVincolo leaves the violated range
 * in fieldVincolo, and parseRange must read it in the same loop step, before the next instruction
 * resets it.
 */
package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Classe contenente artifici trasversali per il mantenimento compatibilità tra i due tipi di compilazione */
public class ControlloFormale {

	/**
	 * Receives every anomaly through DIA; its getInf() supplies the severity constants used
	 * throughout.
	 */
	protected Trace d;
	/**
	 * Passed to Trace.superDia as the taxpayer code on every anomaly.
	 */
	protected String cfContribuente;
	/**
	 * Passed as the final argument of every superDia call, and by most field checks also as the
	 * second computed value.
	 */
	protected String cfPercipiente;
	/**
	 * Used only in preliquidaCampo, where it turns the mono-module anomaly 1052 into
	 * WARNING_CONTROLLI instead of BLOCCANTE_NO_BP.
	 */
	protected boolean isBanchePoste;
	/**
	 * Reset to "" at the start of each interpretaVincolo call and set only when an R range is
	 * violated, so MATCH and code-table failures report an empty range.
	 */
	private String fieldVincolo = ""; // range dell'ultimo vincolo violato, riportato nella DIA

	/*
	 * Inizializzatore da dettagli della trace, codice fiscale percipiente, codice
	 * contribuente per inizializzare DIA ed un flag isBanchePoste che serve per
	 * distinguere il controllo del vincolo mono sul codice modello
	 */
	public ControlloFormale(Trace trace, String cfContribuente, String cfPercipiente, boolean isBanchePoste) {
		this.d = trace;
		this.cfContribuente = cfContribuente;
		this.cfPercipiente = cfPercipiente;
		this.isBanchePoste = isBanchePoste;
	}

	public ControlloFormale(Trace trace, String cfContribuente, String cfPercipiente) {
		// Defaults isBanchePoste to false, so mono-module violations stay blocking.
		this(trace, cfContribuente, cfPercipiente, false);
	}

	public ControlloFormale(Trace trace, String cfContribuente) {
		// Without a percipiente code, anomalies carry an empty string in its place.
		this(trace, cfContribuente, "", false);
	}

	/***** FUNZIONI PER IL CONTROLLO FORMALE DEI CAMPI *****/

	protected boolean casoANPRPN(Campo mioCampo) {
		// Returns true only when the value is accepted and replaced by its trimmed form; every
		// rejection reports 1090. The value must be non-empty, since isAllineatoSX reads its first
		// character.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoSX(mioCampo.getValore())) {
			if (mioCampo.getValore().matches("[0-9A-Z\\-\"\\\\]{1}[ 0-9A-Z&'\\-.,/°^()ÀÈÉÌÒÙÜ\"\\|\\+\\\\]*") ||
				mioCampo.getValore().matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}")) {
				String s = mioCampo.getValore().trim();
				mioCampo.setValore(s);
				addField = true;
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);

		}
		return addField;
	}

	protected boolean casoCB(Campo mioCampo) {
		// Checkbox rule: after the right-alignment test, only "1" is stored and returns true. "0"
		// is accepted but returns false with no anomaly, and anything else reports 1030.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (s.equals("1") || s.equals("0")) {
				if (s.equals("1")) {
					mioCampo.setValore(s);
					addField = true;
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoCFPICN(Campo mioCampo) {
		// Only the length is checked here: 11 or 16 characters after trimming. For example
		// "RSSMRA80A01H501U" (16) passes, while a 13-character value reports 1030. Content checks
		// happen later in preliquidaValore.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoSX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			int length = s.length();
			if (length == 11 || length == 16) {
				mioCampo.setValore(s);
				addField = true;
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoNP(Campo mioCampo) {
		// Accepts integers written with no '.' or ','. A value below zero reports 1078; zero is
		// dropped silently by returning false; any positive value is stored trimmed.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				if (Long.parseLong(s) >= 0) {
					if (Long.parseLong(s) != 0) {
						mioCampo.setValore(s);
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoDA(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			// The trimmed year must be exactly four characters. "0000" passes the length test but
			// returns false without an anomaly, and "24" reports 1030.
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				if (s.length() == 4) {
					if (Long.parseLong(s) != 0) {
						mioCampo.setValore(s);
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoDNDT(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			// Accepts up to 8 digits and stores Util.formNum(8, number). Unlike the other numeric
			// handlers, it has no zero test, so zero also returns true.
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1 && s.length() <= 8) {
				mioCampo.setValore(Util.formNum(8, Long.parseLong(s)));
				addField = true;
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoNU(Campo mioCampo) {
		// Sign is not checked here. Only zero is filtered out, and it returns false without
		// reporting anything.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				if (Long.parseLong(s) != 0) {
					mioCampo.setValore(s);
					addField = true;
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoNN(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				// Mirror of casoNP: only strictly negative values are stored. Zero is dropped
				// silently and a positive value reports 1078.
				if (Long.parseLong(s) <= 0) {
					if (Long.parseLong(s) != 0) {
						mioCampo.setValore(s);
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoPC(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			// A comma is the only accepted decimal separator. It is turned into '.' just for the
			// range test, while the stored value keeps the comma. E.g. "12,5" becomes 12.5, falls
			// within 0..100 inclusive, and is stored as "12,5"; "100,1" reports 1012. Zero is
			// accepted and returns true.
			if (Util.numerico(s) && s.indexOf('.') == -1) {
				String s2 = s.replace(',', '.');
				if (Util.valoreDouble(s2) <= 100 && Util.valoreDouble(s2) >= 0) {
					mioCampo.setValore(s);
					addField = true;
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoQU(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			// Any numeric value without '.' returns true, zero included. For zero, setValore is
			// skipped, so the field keeps its untrimmed form.
			if (Util.numerico(s) && s.indexOf('.') == -1) {
				if (Double.valueOf(Util.replaceString(s, ",", ".")) != 0) {
					mioCampo.setValore(s);
				}
				addField = true;
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoVN(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1) {
				// Zero returns false with no anomaly. For non-zero values, at most two digits may
				// follow the comma: "10,12" is stored, "10,123" reports 1041.
				if (Double.valueOf(Util.replaceString(s, ",", ".")) != 0) {
					int idx = s.indexOf(',');
					if (idx != -1 && s.substring(idx + 1).length() > 2) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1041", codice, mioCampo.getValore(), "", cfPercipiente);
					} else {
						mioCampo.setValore(s);
						addField = true;
					}
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoVP(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1) {
				// Same decimal rule as casoVN, but the value must be strictly greater than zero.
				// Zero and negatives report 1030 instead of being dropped.
				if (Double.valueOf(Util.replaceString(s, ",", ".")) > 0) {
					int idx = s.indexOf(',');
					if (idx != -1 && s.substring(idx + 1).length() > 2) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1041", codice, mioCampo.getValore(), "", cfPercipiente);
					} else {
						mioCampo.setValore(s);
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	/**
	 * Integer of at most maxLength characters, non-zero, stored as Util.formNum(maxLength,
	 * number). Unlike casoNX, there is no sign test. E.g. maxLength 4 with "123" passes, and
	 * "12345" reports 1030.
	 */
	protected boolean casoDX(Campo mioCampo, int maxLength) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				if (s.length() <= maxLength) {
					if (Long.parseLong(s) != 0) {
						mioCampo.setValore(Util.formNum(maxLength, Long.parseLong(s)));
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	/**
	 * Like casoDX, but a negative value reports 1078 before the zero test, so only positive values
	 * up to maxLength characters are stored.
	 */
	protected boolean casoNX(Campo mioCampo, int maxLength) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.') == -1 && s.indexOf(',') == -1) {
				if (s.length() <= maxLength) {
					if (Long.parseLong(s) >= 0) {
						if (Long.parseLong(s) != 0) {
							mioCampo.setValore(Util.formNum(maxLength, Long.parseLong(s)));
							addField = true;
						}
					} else {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean caso9N(Campo mioCampo) {
		boolean addField = false;
		String codice = mioCampo.getCodice();
		// The only handler with no alignment test: the trimmed value must be exactly 16 digits,
		// otherwise 1030.
		String s = mioCampo.getValore().trim();
		if (s.matches("[0-9]{16}")) {
			mioCampo.setValore(s);
			addField = true;
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	protected boolean casoCBx(Campo mioCampo, int maxLength) {
		// Accepts a string of exactly maxLength characters, each '0' or '1'. The loop stops at the
		// first other character, which reports 1030. If all characters are zeros, i equals zeri
		// and the field returns false without an anomaly. E.g. maxLength 3: "010" gives i=3,
		// zeri=2 and is stored, while "000" gives i=3, zeri=3 and is dropped.
		boolean addField = false;
		String codice = mioCampo.getCodice();
		if (isAllineatoDX(mioCampo.getValore())) {
			String s = mioCampo.getValore().trim();
			if (s.length() == maxLength) {
				boolean errore = false;
				int i = 0, zeri = 0;
				for (; !errore && i < maxLength; i++) {
					if (s.charAt(i) != '1' && s.charAt(i) != '0') {
						errore = true;
					}
					if (s.charAt(i) == '0') {
						zeri++;
					}
				}
				if (!errore) {
					if (i != zeri) {
						mioCampo.setValore(s);
						addField = true;
					}
				} else {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(),
							"", cfPercipiente);
				}
			} else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		} else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	/***** FUNZIONI DI UTILITA' *****/
	// controllo se allineato a DX
	protected boolean isAllineatoDX(String valore) {
		// The value must be non-empty, since charAt(length - 1) is read. Trailing spaces mean left
		// alignment, which the numeric handlers report as 1091.
		if (valore.charAt(valore.length() - 1) != ' ') {
			return true;
		}
		return false;
	}

	// controllo se allineato a SX
	protected boolean isAllineatoSX(String valore) {
		// The value must be non-empty, since charAt(0) is read. A leading space fails the test.
		if (valore.charAt(0) != ' ') {
			return true;
		}
		return false;
	}

	// controllo campo
	protected boolean controlloCampo(Campo campo, int formato) {
		// Supplies an empty percipiente code; the handlers themselves report with the
		// cfPercipiente field.
		return controlloCampo(campo, formato, "");
	}

	protected boolean controlloCampo(Campo campo, int formato, String cfPercipiente) {
		// Explicit codes pick a fixed handler. Any other code falls to the default branch, where
		// it is split into a control type and a length.
		switch (formato) {
		case 1:
			// ALFANUM. NO SPAZI
		case 4:
			// PROVINCIA RESIDENZA
		case 15:
			// PROVINCIA NASCITA
			// stesso trattamento delle altre stringhe alfanumeriche
			return casoANPRPN(campo);
		case 2:
			// CF/IDFISCALE
		case 3:
			// PARTITA IVA
		case 12:
			// CF INDENNITA
			return casoCFPICN(campo);
		case 5:
			// ANNO AAAA
			return casoDA(campo);
		case 6:
			// PERCENTUALE
			return casoPC(campo);
		case 7:
			// QUANTITA NON ZERO
			return casoQU(campo);
		case 10:
			// IMPORTO POSITIVO
			return casoNP(campo);
		case 11:
			// DATA
		case 200:
			// DATA ddmmaaaa
			return casoDNDT(campo);
		case 13:
			// VALORE POSITIVO
			return casoVP(campo);
		case 14:
			// VALORE POSITIVO O NEGATIVO
			return casoVN(campo);
		case 17:
			// BIGLIETTO O CODICE OPERAZIONE
			return caso9N(campo);
		case 100:
			// NUMERICO
			return casoNU(campo);
		case 199:
			// IMPORTO NEGATIVO
			return casoNN(campo);
		case 300:
			// CASELLA BARRATA
			return casoCB(campo);
		default:
			// NUM. CON ALLINEAMENTO
			int maxLength = formato % 100;
			if (1 <= maxLength && maxLength <= 16) {
				int tipoControllo = formato / 100;
				if (tipoControllo == 1) {
					// CASI DI TIPO N e N/T
					return casoNX(campo, maxLength);
				} else if (tipoControllo == 2) {
					// CASI DI TIPO D
					return casoDX(campo, maxLength);
				} else if (tipoControllo == 3) {
					// CASI DI TIPO CB
					return casoCBx(campo, maxLength);
				}
			}
			return false;
		}
	}

	// controllo vincoli di dominio e range, se non ok DIA
	protected void preliquidaCampo(Campo mioCampo, int formato, String vincolo, int rcVincolo, boolean monomodulo) {
		// Runs each non-empty instruction of the semicolon-separated constraint list, then the
		// mono-module test, then the domain check for the format. These steps report
		// independently, so one field can yield several anomalies.
		String codErr = null;
		String[] istruzioni = vincolo.split(";");
		for (String azione : istruzioni) {
			if (!azione.isEmpty()) {
				codErr = interpretaVincolo(azione, formato, mioCampo.getValore());
			}
			// gestisco anomalie codErr, in base ad rcVincolo dato da istruzioni o DEFAULT
			// se vuoto default -> Anomalia Formale Bloccante
			if (rcVincolo == 0) {
				rcVincolo = d.getInf().BLOCCANTE_NO_BP;
			}
			if (codErr != null) {
				// Must stay right after interpretaVincolo, because the next call resets
				// fieldVincolo.
				DIA(rcVincolo, codErr, mioCampo.getCodice(),
						mioCampo.getValore(), parseRange(fieldVincolo), cfPercipiente);
			}
		}
		// controllo vincolo su mono-modulo
		if (monomodulo && !mioCampo.getNumModello().equals("00000001")) {
			DIA((isBanchePoste) ? d.getInf().WARNING_CONTROLLI : d.getInf().BLOCCANTE_NO_BP,
					"1052", mioCampo.getCodice(), "", "", cfPercipiente);
		}
		// faccio controlli su formato e dominio, in base al passato formato
		codErr = preliquidaValore(mioCampo.getValore(), formato);
		// se anomalia, aggiorno rc di trace e stampo DIA
		if (codErr != null) {
			DIA(rcVincolo, codErr, mioCampo.getCodice(), mioCampo.getValore(), "", cfPercipiente);
		}
	}

	// funzioni interne di check in base al formato del campo
	protected String preliquidaValore(String valore, int formato) {
		// Returns null when the value passes, or the anomaly code otherwise. The value is used as
		// given, without trimming.
		String codErr = null;
		switch (formato) {
		case 2:
			// CF/IDFISCALE
			if (!Util.controlloCFlegacy(valore)) {
				codErr = "1013";
			}
			break;
		case 3:
			// PARTITA IVA
			if (!valore.equals("00000000000") && !Util.controlloPI(valore)) {
				codErr = "1096";
			}
			break;
		case 4:
			// PROVINCIA RESIDENZA
			if (!Util.esisteProvinciaResidenza(valore)) {
				codErr = "1012";
			}
			break;
		case 5:
			// ANNO AAAA
			if (!valore.equals("0000") && !Util.controlloData("0101" + valore)) {
				// giorno e mese fittizi per validare l'anno come data
				codErr = "1015";
			}
			break;
		case 11:
			// DATA
			if (!valore.equals("00000000") &&
				!Util.controlloData(valore, 1980, 2050)) {
					codErr = "1015";
			}
			break;
		case 12:
			// CF INDENNITA
			if (!valore.equals("00000000000") && !Util.controlloCN(valore)) {
				codErr = "1013";
			}
			break;
		case 15:
			// PROVINCIA NASCITA
			if (!Util.esisteProvinciaNascita(valore)) {
				codErr = "1012";
			}
			break;
		case 16:
			// PROVINCIA RESIDENZA ESTERA
			if (!Util.esisteProvinciaResidenzaEstera(valore)) {
				codErr = "1012";
			}
			break;
		case 200:
			// DATA CON CONTROLLO
			if (!valore.equals("00000000") &&
				!Util.controlloData(valore)) {
					codErr = "1015";
			} else {
				if (!Util.isData1minoreUgualeData2(valore, Util.getDataCorrente())) {
					codErr = "1012";
				}
			}
			break;
			
		case 204:
				// A fixed year "2000" is appended, so only the leading day and month are
				// validated. E.g. "3112" becomes "31122000".
				if (!Util.controlloData(valore+"2000")) {
					codErr = "1015";
				}
				break;
			
		case 206:
				// The value must hold at least four digit characters, or the parse throws. The
				// first two are read as a month and the next two as a prefix that must be 19 or
				// 20. E.g. "052019" gives mm=5, sec=20 and passes; "132019" reports 1015; "000000"
				// is exempt.
				int mm = Integer.parseInt(valore.substring(0,2));
				int sec = Integer.parseInt(valore.substring(2,4));
				
				if (valore.equals("000000") || ((mm > 0 && mm <= 12) && ((sec == 19) || (sec == 20)))) {
					//OK
				}else { //Errore - 1015
					codErr = "1015";
				}
				break;
		// Formats without a domain rule always pass.
		default:
			break;
		}
		return codErr;
	}

	// interpreto e gestisco i vincoli del campo, codici istruzione da specifiche
	protected String interpretaVincolo(String azione, int formato, String valore) {
		// Instruction syntax is COMMAND(arguments). E.g. "R(1-5,7)" yields comando "R" and vincoli
		// "1-5,7". A command with no parentheses yields empty arguments.
		String comando = "";
		String vincoli = "";
		fieldVincolo = "";
		// gestisco match() blocco in parentesi tonde
		if (azione.startsWith("MATCH")) {
			comando = "MATCH";
			// fino all'ultima parentesi tonda
			vincoli = azione.substring(azione.indexOf('(') + 1, azione.lastIndexOf(')'));
		} else {
			// tokenizzo i comandi
			StringTokenizer azioneToken = new StringTokenizer(azione, "()");
			// Splitting on both parentheses means the arguments of non-MATCH commands cannot
			// contain them. An instruction made only of parentheses has no token, and nextToken
			// throws NoSuchElementException.
			comando = azioneToken.nextToken();
			// il secondo token potrebbe non esistere
			vincoli = azioneToken.hasMoreElements() ? azioneToken.nextToken() : "";
		}
		// interpreto il comando
		if (comando.equals("R")) {
			// (range)
			// il range viene trattato diversamente per alcuni formati
			if (formato == 1 && !Util.isInside(valore, vincoli)) {
				fieldVincolo = vincoli;
				return "1012";
			} else if ((formato / 100 == 1 || formato == 10 || formato == 5)
					&& !Util.isInside(Long.parseLong(valore), vincoli)) {
				fieldVincolo = vincoli;
				return "1012";
			} else if (formato == 6 && !Util.isInside(Util.valoreDouble(Util.trimR(valore)),
					vincoli)) {
				fieldVincolo = vincoli;
				return "1012";
			}
		} else if (comando.equals("MATCH")) {
			// The pattern is compiled on every call and must match the whole value, not just part
			// of it. fieldVincolo stays empty, so the reported range is blank.
			Pattern p = Pattern.compile(vincoli);
			Matcher m = p.matcher(valore);
			if (!m.matches()) {
				return "1012";
			}
		} else if (comando.equals("COD_P_EST")) {
			// (COD_P_EST)
			if (!valore.equals("0") && !valore.equals("000") &&
			    !Util.esisteCodicePaeseEstero(valore)) {
				return "1012";
			}
		} else if (comando.equals("COD_ATT")) {
			// (COD_ATT)
			if (!Util.esisteCodAtt(valore)) {
				return "1101";
			}
		} else if (comando.equals("COD_ATT2025")) {
			// (COD_ATT2025)
			if (!Util.esisteCodAttVersAnnualizzata(valore, "2025")) {
				return "1101";
			}
		}
		// Unknown commands and satisfied constraints both return null, so a misspelled command
		// never reports.
		return null;
	}

	// aggiorno lista DIA con i paramentri passati, e aggiorno la trace
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1, String calcolato2) {
		// Both calls use the same rc, so the trace's return code follows every anomaly's severity.
		d.superDia(rc, cfContribuente, coderr, campo, dichiarato, calcolato1, calcolato2, cfPercipiente);
		d.aggiornaRC(rc);
	}

	/***** FUNZIONI PER IL CONTROLLO FORMALE *****/

	public void verificaFormato(Vector<Campo> campiQuadro, Controlli controlliFormali) {
		// scorro tutti i campi passati in input
		for (int i = 0; i < campiQuadro.size(); i++) {
			// salvo riferimento al campo e cerco formato del campo
			Campo mioCampo = campiQuadro.elementAt(i);
			// The lookup key joins quadro, riga and colonna. The boolean result of controlloCampo
			// is discarded, so the check acts only through setValore and DIA.
			String codiceCampo = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
			int formato = controlliFormali.getFormato(codiceCampo);
			// controllo formale del campo
			controlloCampo(mioCampo, formato);
		}
	}

	public void preliquida(Vector<Campo> campiQuadro, Controlli controlliFormali) {
		// scorro tutti i campi passati in input
		for (int i = 0; i < campiQuadro.size(); ++i) {
			// salvo il campo
			Campo mioCampo = campiQuadro.elementAt(i);
			// All four table lookups use the same quadro+riga+colonna key as verificaFormato.
			String codiceCampo = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
			int formato = controlliFormali.getFormato(codiceCampo);
			String vincolo = controlliFormali.getVincoli(codiceCampo);
			int rcV = controlliFormali.getRcVincoli(codiceCampo);
			boolean monomodulo = controlliFormali.getMonomodulo(codiceCampo);
			preliquidaCampo(mioCampo, formato, vincolo, rcV, monomodulo);
		}
	}

	/**
	 * Positional variant: controlli are indexed from 0, RecordParser values from 1, hence i+1.
	 * Anomalies are reported with an empty second computed value instead of cfPercipiente.
	 */
	public void verificaFormato(RecordParser elementi, String[] targhe, Controlli controlliFormali) {
		String codiceElemento = "";
		for (int i = 0; i < elementi.size(); i++) {
			codiceElemento = codiceElementoParser(i, targhe);
			int formato = controlliFormali.getFormatoAt(i);
			// Read before any impostaValore call, so the checks below test the original value even
			// after formats 8 and 9 overwrite it.
			String valore = elementi.prendiValore(i+1);
			if (formato == 8) {
				elementi.impostaValore("",i+1);
			}
			if (formato == 9) {
				elementi.impostaValore("0",i+1);
			}
			// For these numeric formats, any space reports 1092. A blank value is replaced with
			// "0", and a value rejected by Util.isNumericoAssoluto is replaced with "0" and
			// reports 1011. A blank value can therefore trigger more than one anomaly.
			if (formato == 300 || formato == 100 || formato == 18 || formato == 200
			    || formato == 11 || formato == 3 || formato == 12) {
				if(valore.indexOf(' ') >= 0){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1092", codiceElemento, valore, "", "");
				}
				if(valore.trim().length()==0){
					elementi.impostaValore("0", i + 1);
				}
				if(!Util.isNumericoAssoluto(valore)){
					elementi.impostaValore("0", i + 1);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codiceElemento, valore, "", "");
				}
			}
			if(formato == 2){
				// Empty is allowed. Any other trimmed length than 11 or 16 clears the value and
				// reports 1030.
				if(valore.trim().length()!=16 && valore.trim().length()!=11 && valore.trim().length()!=0){
					elementi.impostaValore("", i + 1);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codiceElemento, valore, "", "");
				}
			}
			//controllo formato
			if(formato == 2 || formato == 1) {
				// Reports 1090 only when the value is non-blank, starts with a space, and also
				// fails the pattern, which accepts the entity forms &quot; and &amp; in place of a
				// quote and an ampersand.
				if(valore.trim().length()>0 && !isAllineatoSX(valore) &&
					!valore.matches("(?:[0-9A-Z-]|&quot;)(?:[ 0-9A-Z'.,/°^()ÀÈÉÌÒÙÜ\\\\|+-]|&amp;|&quot;)*")) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codiceElemento, valore, "", "");
				}
			}
		}
	}

	//Formatto i codici in base al numero dell'elemento parser
	private String codiceElementoParser(int i, String[] targhe){
		// Positions up to 98 use targhe[0], positions 99 to 198 use targhe[1], and later positions
		// use targhe[2], each with a two-digit number from Util.formNum. E.g. i=0 gives targhe[0]
		// with 1, i=100 gives targhe[1] with 1, and i=205 gives targhe[2] with 6. The array needs
		// three entries once there are more than 199 elements.
		if(i>98 && i<=198)	return targhe[1]+Util.formNum(2, i-100+1);
		else if(i>198)	return targhe[2]+Util.formNum(2, i-200+1);
		return targhe[0]+Util.formNum(2, i+1);
	}

	public void preliquida(RecordParser elementi, String[] targhe, Controlli controlliFormali){
		String codiceElemento = "";
		for(int i=0; i < elementi.size(); i++){
			// Unlike the Vector variant, this path does no mono-module test and does not rewrite
			// values.
			String valore = elementi.prendiValore(i+1);
			codiceElemento = codiceElementoParser(i, targhe);
			int formato = controlliFormali.getFormatoAt(i);
			String vincolo = controlliFormali.getVincoliAt(i);
			int rcVincolo = controlliFormali.getRcVincoliAt(i);
			String codErr = null;
			// field vincolo globale
			String[] istruzioni = vincolo.split(";");
			for (String azione : istruzioni) {
				if(!azione.isEmpty()){
					codErr = interpretaVincolo(azione, formato, valore);
				}
				// gestisco anomalie codErr, in base ad rcV dato da istruzioni o DEFAULT
				// se vuoto default -> Anomalia Formale Bloccante
				if(rcVincolo == 0){
					rcVincolo = d.getInf().BLOCCANTE_NO_BP;
				}
				if(codErr != null){
					DIA(rcVincolo, codErr, codiceElemento, valore,
						parseRange(fieldVincolo), cfPercipiente);
				}
			}
			// Blank values skip the domain checks.
			if(!valore.trim().isEmpty()){
				codErr = preliquidaValore(valore, formato);
			}
			// codErr may still hold the result of the last constraint instruction here.
			if(codErr != null && !codErr.isEmpty()){
				DIA(rcVincolo, codErr, codiceElemento, valore, "", cfPercipiente);
			}
		}
	}

	// parsora i range restituendo una stringa leggibile
	public String parseRange(String input) {
        // Turns a comma-separated list of ranges and single values into readable text. E.g.
        // "1-5,7" becomes "da 1 a 5, 7", and "" gives "". Each part with a hyphen must be two
        // integers around it, or Integer.parseInt throws.
        String[] parts = input.split(",");
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
			if(!part.isEmpty()) {
            	if (part.contains("-")) {
					String[] range = part.split("-");
					int start = Integer.parseInt(range[0]);
					int end = Integer.parseInt(range[1]);
					// A separator is added only when something is already present, so skipped
					// empty parts leave no stray commas.
					if (result.length() > 0) {
						result.append(", ");
					}
					result.append("da ").append(start).append(" a ").append(end);
				} else {
					if (result.length() > 0) {
						result.append(", ");
					}
					result.append(part);
				}
			}
        }
        return result.toString();
    }

}
