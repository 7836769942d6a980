package it.zallavo.entrate.sco.modRedditi2020.generale;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Liquidatore per i quadri generali
 */
public class LiquidazioneGenerale extends Quadro {
	protected int primaRiga;
	protected int ultimaRiga;
	protected String codiceCampo = null;

	protected double calcolato = 0.0;
	protected String calcolatoStr = "";
	protected double A = 0.0;
	protected double B = 0.0;
	protected double C = 0.0;
	protected double D = 0.0;
	protected double E = 0.0;
	protected double F = 0.0;
	protected double SOGLIA = 0.0;
	protected double ALIQUOTA = 0.0;
	protected int rigaI = 0;
	protected String riga = null;
	protected int T = 0;
	protected long interpelloIRES = 0;

	protected boolean esisteFlagConfermaPrec = false;
	protected boolean esisteFlagConfermaRedditiPrec = false;
	protected Hashtable<String, Vector<String>> codiciUniciParam = null;
	protected Hashtable<String, String> codiciUnici = new Hashtable<>();

	/**
	 * These working fields are reset before each computation, so values do not carry over from the
	 * last run.
	 */
	protected void inizializzaVariabili() {
		codiceCampo = null;
		calcolato = 0.0;
		calcolatoStr = "";
		A = 0.0;
		B = 0.0;
		C = 0.0;
		D = 0.0;
		E = 0.0;
		F = 0.0;
		SOGLIA = 0.0;
		ALIQUOTA = 0.0;
		rigaI = 0;
		riga = null;
	}

	/**
	 * Costruttore Liquidatore Quadro
	 *
	 * @param controllore
	 *            controllore della redditi
	 * @param doc
	 *            documento
	 * @param sezQuadro
	 *            lettera quadro
	 * @param primaRiga
	 *            prima riga di liquidazione
	 * @param ultimaRiga
	 *            ultima riga di liquidazione
	 */
	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro, int primaRiga,
			int ultimaRiga) {
		// The module count defaults to 1 in both shorter forms. ultimaRiga 0 means no last row was
		// given.
		this(controllore, doc, sezQuadro, 1, primaRiga, ultimaRiga);
	}

	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro, int primaRiga) {
		this(controllore, doc, sezQuadro, 1, primaRiga, 0);
	}

	/**
	 * Costruttore Liquidatore Quadro
	 *
	 * @param controllore
	 *            controllore della redditi
	 * @param doc
	 *            documento
	 * @param sezQuadro
	 *            lettera quadro
	 */
	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro) {
		super(controllore, doc, sezQuadro, sezQuadro);
	}

	/**
	 * Costruttore Liquidatore Quadro
	 *
	 * @param controllore
	 *            controllore della redditi
	 * @param doc
	 *            documento
	 * @param sezQuadro
	 *            lettera quadro
	 * @param numMaxMod
	 *            numero max di moduli per questo quadro
	 */

	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro, long numMaxMod) {
		this(controllore, doc, sezQuadro, numMaxMod, 0, 0);
	}

	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro, long numMaxMod,
			int primaRiga) {
		this(controllore, doc, sezQuadro, numMaxMod, primaRiga, 0);
	}

	/**
	 * Costruttore Liquidatore Quadro
	 *
	 * @param controllore
	 *            controllore della redditi
	 * @param doc
	 *            documento
	 * @param sezQuadro
	 *            lettera quadro
	 * @param numMaxMod
	 *            numero max di moduli per questo quadro
	 * @param primaRiga
	 *            prima riga di liquidazione
	 * @param ultimaRiga
	 *            ultima riga di liquidazione
	 */
	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		super(controllore, doc, sezQuadro, sezQuadro);
		this.numMaxMod = numMaxMod;
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
	}

	public LiquidazioneGenerale(Trace controllore, ContenutoDocumento doc, String sezQuadro,
			String nomeQuadroDaLiquidare) {
		super(controllore, doc, sezQuadro, nomeQuadroDaLiquidare);
	}

	/**
	 * Punto di estensione per le regole di postliquidazione del quadro
	 */
	public void postliquida() {
	}

	/**
	 * Ritorna true se il codice quadro + numero riga + campo forzatura
	 * operatività di controllo = 1 - per abilitare la possibilità di forzatura
	 * operatività quando si attivano controlli su dati incoerenti in modo da
	 * far inserire motivazioni
	 *
	 * @param sezQuadro
	 *            sezione quadro
	 * @param riga
	 *            riga
	 */
	public boolean isforzaturaOperativita(String sezQuadro, int riga) {
		// The field code is quadro + 3-digit row + column 002 + module 00000001. Only the value 1
		// enables the forcing.
		if (L(sezQuadro + getRiga(riga) + "002" + "00000001") == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Effettua controllo se il dato è maggiore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String campo, String formatoCampo, String argCamp,
			String errore, int codErr) {
		String dataCampo = S(campo);
		if (isData1MinoreData2(dataCampo, argCamp, formatoCampo)) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "> =  " + argCamp);

		}
	}

	/**
	 * Effettua controllo se il dato è maggiore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (errore == null)
			errore = "1827";
		if (D(campo) < argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "> =  " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è maggiore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			int codErr) {
		if (D(campo) < argCamp) {
			DIA(usaWarning, codErr, "1827", campo, S(campo), "> =  " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se la somma di un insieme di campi è maggiore o uguale
	 * di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggioreUguale(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, double argCamp, String errore, int codErr) {
		if (valoreSommaCampi < argCamp) {
			DIA(usaWarning, codErr, errore, campo, getStringFromDouble(valoreSommaCampi),
					"> =  " + getStringFromDouble(argCamp));
		}
	}

	protected String getDataConSeparatore(String data) {
		String dataOut = data;
		// Only an 8-character ddmmyyyy value gets slashes. Any other length is returned as it is.
		if (data.length() == 8) {
			dataOut = data.substring(0, 2) + "/" + data.substring(2, 4) + "/" + data.substring(4, 8);
		}
		return dataOut;
	}

	/**
	 * Effettua controllo se il dato è minore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String campo, String formatoCampo, String argCamp,
			String errore, int codErr) {
		String dataCampo = S(campo);
		if (isData1MaggioreData2(dataCampo, argCamp, formatoCampo)) {
			DIA(usaWarning, codErr, errore, campo, getDataConSeparatore(S(campo)), "< =  " + argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è minore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		String prefValoreCorr = "< =  ";
		if (errore == null)
			errore = "1826";
		// For an NP format with a bound of 0, the "< =" prefix is dropped, so the message shows
		// just 0.
		if (argCamp == 0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";

		if (D(campo) > argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), prefValoreCorr + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è minore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			int codErr) {
		String prefValoreCorr = "< =  ";
		if (argCamp == 0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";

		if (D(campo) > argCamp) {
			DIA(usaWarning, codErr, "1826", campo, S(campo), prefValoreCorr + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è minore o uguale di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 * @param toll
	 *            tolleranza ammessa
	 */
	protected void controllaMinoreUgualeConToll(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			int toll, String errore, int codErr) {
		String prefValoreCorr = "< =  ";
		if (argCamp == 0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";

		if (D(campo) > argCamp + toll) {
			DIA(usaWarning, codErr, errore, campo, S(campo), prefValoreCorr + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se la somma di un insieme di campi è minore o uguale
	 * di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinoreUguale(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, double argCamp, String errore, int codErr) {
		String prefValoreCorr = "< =  ";
		if (argCamp == 0 && formatoCampo.contains("NP"))
			prefValoreCorr = "";
		if (valoreSommaCampi > argCamp) {
			DIA(usaWarning, codErr, errore, campo, getStringFromDouble(valoreSommaCampi),
					prefValoreCorr + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è minore di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinore(boolean usaWarning, String campo, String formatoCampo, String argCamp, String errore,
			int codErr) {
		if (data1MaggioreOUgualeDiData2(S(campo), argCamp)) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "<   " + argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è minore di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinore(boolean usaWarning, String campo, String formatoCampo, double argCamp, String errore,
			int codErr) {
		if (D(campo) >= argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "<   " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è minore di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 * @param toll
	 *            tolleranza ammessa
	 */
	protected void controllaMinoreConToll(boolean usaWarning, String campo, String formatoCampo, double argCamp, int toll,
			String errore, int codErr) {
		if (D(campo) >= argCamp + toll) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "<   " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se la somma di un insieme di campi è minore di un
	 * certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMinore(boolean usaWarning, String campo, double valoreSommaCampi, String formatoCampo,
			double argCamp, String errore, int codErr) {
		if (valoreSommaCampi >= argCamp) {
			DIA(usaWarning, codErr, errore, campo, getStringFromDouble(valoreSommaCampi),
					"<   " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato è maggiore di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggiore(boolean usaWarning, String campo, String formatoCampo, String argCamp,
			String errore, int codErr) {
		if (data1MinoreOUgualeDiData2(S(campo), argCamp)) {
			DIA(usaWarning, codErr, errore, campo, S(campo), ">  " + argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è maggiore di un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggiore(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (D(campo) <= argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), ">  " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se la somma di un insieme di campi è maggiore di un
	 * certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaMaggiore(boolean usaWarning, String campo, double valoreSommaCampi, String formatoCampo,
			double argCamp, String errore, int codErr) {
		if (valoreSommaCampi <= argCamp) {
			DIA(usaWarning, codErr, errore, campo, getStringFromDouble(valoreSommaCampi),
					">  " + getStringFromDouble(argCamp));
		}
	}

	/**
	 * Effettua controllo se il dato ha una certa lunghezza.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            oggetto comprende il nome del campo e l'indice modulo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaLunghezzaCampo(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (S(campo).length() != argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "");
		}
	}

	/**
	 * Effettua controllo di assenza.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 */
	protected void controllaAssenza(boolean usaWarning, String campo, int codErr) {
		if (doc.esisteCampo(campo)) {
			DIA(usaWarning, codErr, "1812", campo, S(campo), "");
		}
	}

	/**
	 * Effettua controllo se il dato è diverso da un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaCampoDiversoDa(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (isFormatoGestibileComeNumerico(formatoCampo)) {
			if (D(campo) == argCamp) {
				DIA(usaWarning, codErr, errore, campo, S(campo), "");
			}
		} else // alfanumerici
		{
			// For alphanumeric formats a field "0" matches a bound of 0. Any other bound is
			// compared with String.valueOf, so an integer bound like 5 becomes "5.0" and does not
			// match a field "5".
			if (S(campo).equalsIgnoreCase("0") && argCamp == 0) {
				DIA(usaWarning, codErr, errore, campo, S(campo), "");
			} else if (S(campo).equalsIgnoreCase(String.valueOf(argCamp))) {
				DIA(usaWarning, codErr, errore, campo, S(campo), "");
			}
		}
	}

	/**
	 * Effettua controllo se il dato è diverso da un certo parametro.
	 *
	 * @param usaWarning
	 *            warning ( true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore della somma di campi */
	protected void controllaCampoDiversoDa(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, double argCamp, String errore, int codErr) {
		if (isFormatoGestibileComeNumerico(formatoCampo)) {
			// For formats that are not numeric this overload does nothing.
			if (valoreSommaCampi == argCamp) {
				DIA(usaWarning, codErr, errore, campo, String.valueOf(valoreSommaCampi), "");
			}
		}
	}

	/**
	 * Effettua controllo di presenza.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 */
	protected void controllaPresenza(boolean usaWarning, String campo, String formatoCampo, int codErr) {
		if (isFormatoNonNumerico(formatoCampo)) {
			if (S(campo).equalsIgnoreCase("0"))
				DIA(usaWarning, codErr, "1016", campo, "", "");
		} else {
			if (D(campo) == 0.0) {
				DIA(usaWarning, codErr, "1016", campo, "", "");
			}
		}
	}

	private boolean isFormatoNonNumerico(String formatoCampo) {
		return (formatoCampo.equalsIgnoreCase("AN") || formatoCampo.equalsIgnoreCase("DT")
				|| formatoCampo.equalsIgnoreCase("D6") || formatoCampo.equalsIgnoreCase("DN")
				|| formatoCampo.equalsIgnoreCase("CN") || formatoCampo.equalsIgnoreCase("CF")
				|| formatoCampo.equalsIgnoreCase("PI") || formatoCampo.equalsIgnoreCase("PN"));
	}

	/**
	 * Effettua controllo di assenza azzerando il dato e segnalando errore se
	 * resta valorizzato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 */
	protected void controllaAssenzaEIns(boolean usaWarning, String campo, String formatoCampo, int codErr) {
		if (isFormatoNonNumerico(formatoCampo)) {
			// For a non-numeric format the field is always overwritten with "0". For a numeric one
			// it is reset to 0.0 only if it is not already 0. The error is raised only if the
			// field still holds a value after the write.
			inserisciCampo(campo, "0", codErr);
			if (!S(campo).equalsIgnoreCase("0"))
				DIA(usaWarning, codErr, "1812", campo, S(campo), "");
		} else {
			if (D(campo) != 0.0) {
				inserisciCampo(campo, 0.0, codErr);
				if (D(campo) != 0.0) {
					DIA(usaWarning, codErr, "1812", campo, S(campo), "");
				}
			}
		}
	}

	/**
	 * Effettua controllo di assenza.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 */
	protected void controllaAssenza(boolean usaWarning, String campo, String formatoCampo, int codErr) {
		if (isFormatoNonNumerico(formatoCampo)) {
			if (!S(campo).equalsIgnoreCase("0"))
				DIA(usaWarning, codErr, "1812", campo, S(campo), "");
		} else // numerico
		{
			if (D(campo) != 0.0) {
				DIA(usaWarning, codErr, "1812", campo, S(campo), "");
			}
		}
	}

	/**
	 * Effettua controllo se il dato è diverso da un certo parametro.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaCampoDiversoDa(boolean usaWarning, String campo, String formatoCampo, String argCamp,
			String errore, int codErr) {
		if (S(campo).equalsIgnoreCase(argCamp))
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
	}

	/**
	 * Effettua controllo se il dato è uguale prova ad inserirlo altrimenti
	 * errore.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianzaEIns(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			int codErr) {
		controllaUguaglianzaEIns(usaWarning, campo, formatoCampo, argCamp, null, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, double argCamp, int codErr) {
		controllaUguaglianza(usaWarning, campo, "NP", argCamp, null, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale prova ad inserirlo altrimenti
	 * errore.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianzaEIns(boolean usaWarning, String campo, double argCamp, int codErr) {
		controllaUguaglianzaEIns(usaWarning, campo, null, argCamp, null, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale prova ad inserirlo altrimenti
	 * errore.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianzaEIns(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (formatoCampo == null)
			formatoCampo = "NP";
		if (errore == null)
			errore = "1020";
		// A PC value with decimals, or any VP value, is stored with a comma. Anything else goes
		// through inserisciCampo. The comparison then reads the field back, so a stored value that
		// was rounded does not match argCamp.
		if ((formatoCampo.equals("PC") && !isIntero(argCamp)) || formatoCampo.equals("VP")) // con
																							// virgola
		{
			inserisciCampoConVirgola(campo, argCamp, codErr);
		} else {
			inserisciCampo(campo, argCamp, codErr);
		}
		if (D(campo) != argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	protected void controllaUguaglianzaEIns(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr, boolean usaTolleranza) {
		if (formatoCampo == null)
			formatoCampo = "NP";
		if (errore == null)
			errore = "1020";
		// With tolerance and a PC format, the value is stored with three decimals; the ±1 check
		// below runs on the stored value.
		if (usaTolleranza && formatoCampo.equals("PC")) {
			inserisciCampoCon3CifreDec(campo, argCamp, codErr);
		} else if ((formatoCampo.equals("PC") && !usaTolleranza) || formatoCampo.equals("VP")) // con
																								// virgola
		{
			inserisciCampoConVirgola(campo, argCamp, codErr);
		} else {
			inserisciCampo(campo, argCamp, codErr);
		}
		if (usaTolleranza == false) {
			if (D(campo) != argCamp) {
				DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
			}
		} else if (usaTolleranza == true) {
			// The tolerance is ±1 inclusive, e.g. 100 accepts 99.00 through 101.00.
			if (D(campo) < (argCamp - 1.00) || D(campo) > (argCamp + 1.00)) {
				DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
			}
		}
	}

	public void inserisciCampoCon3CifreDec(String campo, double argCamp, int codErr) {
		String calcolatoVirgola3 = null;
		// The ITALY symbols give a comma as decimal separator. For example, 12.5 is stored as
		// "12,500".
		DecimalFormat dformat = new DecimalFormat("############0.000", new DecimalFormatSymbols(Locale.ITALY));
		// Zero is passed as null, not as "0,000".
		if (0.0 != argCamp) {
			calcolatoVirgola3 = dformat.format(argCamp);
		}
		// formato 0,000 europeo
		inserisciCampo(campo, calcolatoVirgola3, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale prova ad inserirlo altrimenti
	 * errore.
	 */
	protected void controllaUguaglianzaEIns(String campo, double argCamp, int codErr) {
		inserisciCampo(campo, argCamp, codErr);
		controllaUguaglianza(campo, argCamp, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formatoCampo
	 * @param argCamp
	 *            argomento del campo
	 * @param tolleranza
	 *            tolleranza tra il valore del campo e il parametro
	 */
	protected void controllaUguaglianzaConToll(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			double tolleranza, String errore, int codErr) {
		if (D(campo) > argCamp + tolleranza || D(campo) < argCamp - tolleranza) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore risultante dalla somma di campi che condividono lo
	 *            stesso campo
	 * @param formatoCampo
	 *            oggetto comprende il tipo di campo
	 * @param argCamp
	 *            argomento del campo
	 * @param tolleranza
	 *            tolleranza tra il valore del campo e il parametro
	 */
	protected void controllaUguaglianzaConToll(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, double argCamp, double tolleranza, String errore, int codErr) {
		if (valoreSommaCampi > argCamp + tolleranza || valoreSommaCampi < argCamp - tolleranza) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore risultante dalla somma di campi che condividono lo
	 *            stesso campo
	 * @param formatoCampo
	 *            oggetto comprende il tipo di campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, double valoreSommaCampi, String formatoCampo,
			double argCamp, String errore, int codErr) {
		if (valoreSommaCampi != argCamp) {
			DIA(usaWarning, codErr, errore, campo, String.valueOf(valoreSommaCampi), argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			int codErr) {
		controllaUguaglianza(usaWarning, campo, formatoCampo, argCamp, null, codErr);
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (errore == null) {
			errore = "1020";
		}

		if (D(campo) != argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, String formatoCampo, String argCamp,
			String errore, int codErr) {
		if (errore == null) {
			errore = "1020";
		}

		if (!S(campo).equalsIgnoreCase(argCamp)) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	/**
	 * Effettua controllo se il dato è uguale.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaUguaglianza(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr, boolean usaTolleranza) {
		if (errore == null) {
			errore = "1020";
		}

		if (usaTolleranza == true && (D(campo) < (argCamp - 1.00) || D(campo) > (argCamp + 1.00))) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		} else if (usaTolleranza == false && D(campo) != argCamp) {
			DIA(usaWarning, codErr, errore, campo, S(campo), argCamp);
		}
	}

	/**
	 * Effettua controllo se la somma di più campi che devono scattare in caso
	 * di alternativa è uguale solo a 0.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            somma totale di più campi
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param argCamp
	 *            argomento del campo
	 */
	protected void controllaCampoAlternativo(boolean usaWarning, String campo, String formatoCampo, double argCamp,
			String errore, int codErr) {
		if (argCamp != 0 && D(campo) != 0) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "0");
		}
	}

	/**
	 * Effettua controllo che al più uno tra i campi alternativi sia
	 * valorizzato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param nModulo
	 *            modulo
	 * @param listaCampiAlternativi
	 *            campi di cui verificare il criterio di alternativa
	 */
	protected void controllaCampiAlternativi(boolean usaWarning, String formatoCampo, String errore, int codErr,
			String nModulo, String... listaCampiAlternativi) {
		int numCampiValorizzati = 0;
		int i = 0;
		for (String campo : listaCampiAlternativi) {
			if (!isCampoVuoto(campo + nModulo)) {
				numCampiValorizzati += 1;
				if (numCampiValorizzati == 2) {
					// The error is raised only at the second filled field, not at any later one.
					// It points to that second field.
					DIA(usaWarning, codErr, errore, String.valueOf(listaCampiAlternativi[i]),
							String.valueOf(L(listaCampiAlternativi[i] + nModulo)), "0");
				}

			}
			i++;
		}
	}

	/**
	 * Effettua controllo se almeno uno tra i campi elencati deve essere
	 * valorizzato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param formatoCampo
	 *            oggetto comprende formato Campo
	 * @param nModulo
	 *            modulo
	 * @param listaCampi
	 *            campi da verificare
	 */
	protected void controllaAlmenoUnCampoPresente(boolean usaWarning, String formatoCampo, String errore, int codErr,
			String nModulo, String... listaCampi) {
		int numCampiValorizzati = 0;
		for (String campo : listaCampi) {
			if (!isCampoVuoto(campo + nModulo)) {
				numCampiValorizzati += 1;
			}
		}
		if (numCampiValorizzati == 0) {
			// The error points to the first field in the list. An empty list throws here, because
			// the count stays 0.
			DIA(usaWarning, codErr, errore, String.valueOf(listaCampi[0]), "", "");
		}
	}

	private boolean isCampoVuoto(String campo) {
		// A field counts as empty when S returns "" or "0".
		return (S(campo).equalsIgnoreCase("0") || S(campo).equalsIgnoreCase(""));
	}

	/**
	 * Effettua controllo se il dato è incluso tra quelli presenti nel range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato del campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori ammessi
	 */
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, int... valoriRange) {
		if (!isInclusoNelRange(campo, valoriRange)) {
			DIA(usaWarning, codErr, errore, campo, S(campo), "");
		}
	}

	/**
	 * Effettua controllo se il dato è incluso tra quelli presenti nel range.
	 *
	 * @param codCampo
	 *            campo
	 * @param valoriRange
	 *            valori in range
	 * @return valido o no
	 */
	protected boolean isInclusoNelRange(String codCampo, int... valoriRange) {
		boolean campoIncluso = false;
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i] == D(codCampo)) {
				campoIncluso = true;
				break;
			}
		}
		return campoIncluso;
	}

	/**
	 * Effettua controllo se il valore è intero.
	 *
	 * @param value
	 *            valore da analizzare
	 * @return valore intero oppure no
	 */
	protected boolean isIntero(double value) {
		if (Math.floor(value) == value)
			return true;
		else
			return false;
	}

	private String getStringFromDouble(double value) {
		String valueStr = "";
		// Whole values are printed without ".0", e.g. 5.0 becomes "5". The int cast overflows for
		// values beyond the int range.
		if (isIntero(value))
			valueStr = (int) round(value) + "";
		else
			valueStr = String.valueOf(value);
		return valueStr;
	}

	/**
	 * Effettua controllo se il dato è incluso tra quelli presenti nel range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori ammessi
	 */
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, double... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		boolean isIntero = false;
		double valoreRange = 0;

		// Any format starting with N goes to the tolerant check, which accepts the field within ±1
		// of any value rounded to a whole number.
		if (formatoCampo.startsWith("N")) {
			controllaCampoInclusoNelRangePOS(usaWarning, campo, errore, codErr, valoriRange);
			return;
		}

		// A value equal to the one just before it is skipped. Only consecutive repeats are
		// removed, so the values should come sorted for this to remove every duplicate. Values are
		// compared after rounding to two decimals. The message lists only the values tried before
		// a match, joined by " o ".
		for (int i = 0; i < valoriRange.length; i++) {
			if (i > 0 && valoriRange[i] == valoriRange[i - 1])
				continue;

			valoreRange = round2(valoriRange[i]);
			if (valoreRange == D(campo)) {
				campoIncluso = true;
				break;
			}

			if (i == 0) {
				if (isIntero(valoriRange[i]))
					valoriRangeSrt = valoriRangeSrt + (int) round(valoriRange[i]);
				else
					valoriRangeSrt = valoriRangeSrt + valoreRange;
			} else {
				if (isIntero(valoriRange[i]))
					valoriRangeSrt = valoriRangeSrt + " o " + (int) round(valoriRange[i]);
				else
					valoriRangeSrt = valoriRangeSrt + " o " + valoreRange;
			}
		}
		if (!campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, String.valueOf(D(campo)), valoriRangeSrt);
		}

	}

	protected void controllaCampoInclusoNelRangePOS(boolean usaWarning, String campo, String errore, int codErr,
			double... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		int valoreR = 0;
		double valoreCampo = 0;

		for (int i = 0; i < valoriRange.length; i++) {
			if (i > 0 && valoriRange[i] == valoriRange[i - 1])
				continue;

			valoreR = (int) round(valoriRange[i]);
			valoreCampo = D(campo);
			// The tolerance is ±1. For example, a value of 100 accepts 99 through 101.
			if (valoreCampo >= valoreR - 1 && valoreCampo <= valoreR + 1) {
				campoIncluso = true;
				break;
			}

			if (i == 0) {
				valoriRangeSrt = valoriRangeSrt + (int) round(valoriRange[i]);
			} else {
				valoriRangeSrt = valoriRangeSrt + " o " + (int) round(valoriRange[i]);
			}
		}
		if (!campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, S(campo), valoriRangeSrt);
		}

	}

	private String getStringValoriRange(int... valoriRange) {
		String valoriRangeSrt = "";
		for (int i = 0; i < valoriRange.length; i++) {
			if (i == 0)
				valoriRangeSrt = valoriRangeSrt + (int) round(valoriRange[i]);
			else
				valoriRangeSrt = valoriRangeSrt + ", " + (int) round(valoriRange[i]);
		}
		return valoriRangeSrt;
	}

	/**
	 * Effettua controllo se il dato è incluso tra quelli presenti nel range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori ammessi
	 */
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, String errore, int codErr, double... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		for (int i = 0; i < valoriRange.length; i++) {
			// This overload compares exactly, with no rounding or removal of repeats, and joins
			// the listed values with ", " as doubles (e.g. "1.0, 2.0").
			if (valoriRange[i] == valoreSommaCampi) {
				campoIncluso = true;
				break;
			} else {
				if (i == 0)
					valoriRangeSrt = valoriRangeSrt + valoriRange[i];
				else
					valoriRangeSrt = valoriRangeSrt + ", " + valoriRange[i];
			}

		}
		if (!campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, String.valueOf(valoreSommaCampi), valoriRangeSrt);
		}

	}

	/**
	 * Effettua controllo se il dato è incluso tra quelli presenti nel range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori ammessi
	 */
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, String... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";

		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i].equalsIgnoreCase(S(campo))) {
				campoIncluso = true;
				break;
			} else {
				if (i == 0)
					valoriRangeSrt = valoriRangeSrt + (valoriRange[i]);
				else
					valoriRangeSrt = valoriRangeSrt + " o " + (valoriRange[i]);
			}

		}
		if (!campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, S(campo), valoriRangeSrt);
		}

	}

	/**
	 * Effettua controllo se il dato non è incluso tra quelli presenti nel
	 * range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore della somma di campi
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori esclusi
	 */
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, String errore, int codErr, int... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i] == valoreSommaCampi) {
				campoIncluso = true;
				break;
			} else {
				if (i == 0)
					valoriRangeSrt = valoriRangeSrt + valoriRange[i];
				else
					valoriRangeSrt = valoriRangeSrt + ", " + valoriRange[i];
			}
		}
		if (campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, String.valueOf(valoreSommaCampi), valoriRangeSrt);
		}
	}

	/**
	 * Effettua controllo se il dato non è incluso tra quelli presenti nel
	 * range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori esclusi
	 */
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, int... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i] == D(campo)) {
				campoIncluso = true;
				break;
			} else {
				if (i == 0)
					valoriRangeSrt = valoriRangeSrt + valoriRange[i];
				else
					valoriRangeSrt = valoriRangeSrt + ", " + valoriRange[i];
			}
		}
		if (campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, S(campo), valoriRangeSrt);
		}

	}

	/**
	 * Effettua controllo se il dato non è incluso tra quelli presenti nel
	 * range.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param valoriRange
	 *            valori da verificare
	 */
	protected void controllaCampoEsclusoDalRange(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, String... valoriRange) {
		boolean campoIncluso = false;
		String valoriRangeSrt = "";
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i].equalsIgnoreCase(S(campo))) {
				campoIncluso = true;
				break;
			} else {
				if (i == 0)
					valoriRangeSrt = valoriRangeSrt + valoriRange[i];
				else
					valoriRangeSrt = valoriRangeSrt + ", " + valoriRange[i];
			}
		}
		if (campoIncluso) {
			DIA(usaWarning, codErr, errore, campo, S(campo), valoriRangeSrt);
		}

	}

	/**
	 * Verifica se il valore del campo da controllare non è compreso tra due
	 * certi parametri.
	 *
	 * @param valoreCampo
	 *            valore del campo da controllare
	 * @param calcolato1
	 *            valore del primo parametro
	 * @param calcolato2
	 *            valore del secondo parametro
	 * @return true se il valore non è compreso false in caso contrario
	 */
	protected boolean isCampoNonCompresoTra(double valoreCampo, double calcolato1, double calcolato2) {
		return !isCampoCompresoTra(valoreCampo, calcolato1, calcolato2);
	}
	
	protected boolean isCampoNonCompresoTra(String campo, double calcolato1, double calcolato2) {
		// Double.parseDouble throws on an empty or non-numeric string.
		double valoreCampo = Double.parseDouble(campo);
		return !isCampoCompresoTra(valoreCampo, calcolato1, calcolato2);
	}

	/**
	 * Verifica se il valore del campo da controllare ha un valore compreso tra
	 * due certi parametri.
	 *
	 * @param valoreCampo
	 *            valore del campo da controllare
	 * @param calcolato1
	 *            valore del primo parametro
	 * @param calcolato2
	 *            valore del secondo parametro
	 * @return true in caso di isCampoCompresoTra false in caso contrario
	 */
	protected boolean isCampoCompresoTra(double valoreCampo, double calcolato1, double calcolato2) {
		boolean isCompreso = false;
		double tenpVal = 0;

		// The bounds are swapped if needed, so the argument order does not matter. The range
		// includes both ends.
		if (calcolato1 > calcolato2) {
			tenpVal = calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}

		if ((valoreCampo >= calcolato1) && (valoreCampo <= calcolato2)) {
			isCompreso = true;
		}
		return isCompreso;
	}

	/**
	 * Verifica se il valore del campo da controllare ha un valore compreso tra
	 * due certi parametri.
	 *
	 * @param campo
	 *            campo da controllare
	 * @param calcolato1
	 *            valore del primo parametro
	 * @param calcolato2
	 *            valore del secondo parametro
	 * @return true in caso di isCampoCompresoTra false in caso contrario
	 */
	protected boolean isCampoCompresoTra(String campo, double calcolato1, double calcolato2) {
		boolean isCompreso = false;
		double tenpVal = 0;

		if (calcolato1 > calcolato2) {
			tenpVal = calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}

		if ((D(campo) >= calcolato1) && (D(campo) <= calcolato2)) {
			isCompreso = true;
		}
		return isCompreso;
	}

	/**
	 * Verifica se la data del campo da controllare ha un valore compreso tra
	 * due certi parametri.
	 *
	 * @param campo
	 *            campo da controllare
	 * @param calcolato1
	 *            valore del primo parametro
	 * @param calcolato2
	 *            valore del secondo parametro
	 * @return true in caso di isCampoCompresoTra false in caso contrario
	 */
	protected boolean isCampoCompresoTra(String campo, String calcolato1, String calcolato2) {
		boolean isCompreso = false;
		String tenpVal = null;

		// Dates in reverse order are swapped, and the range includes both ends.
		if (data1MaggioreOUgualeDiData2(calcolato1, calcolato2)) {
			tenpVal = calcolato1;
			calcolato1 = calcolato2;
			calcolato2 = tenpVal;
		}

		if (data1MaggioreOUgualeDiData2(S(campo), calcolato1) && (data1MinoreOUgualeDiData2(S(campo), calcolato2)))
			isCompreso = true;

		return isCompreso;
	}

	/**
	 * Effettua controllo unicità dato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo da controllare
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            tipologia errore
	 * @param codici
	 *            vetor precedenti valori
	 * @param campoCondizioneUnicita
	 *            valore da aggiungere alla condizione unicità
	 */
	protected void controllaValoreUnicoParam(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, Hashtable<String, Vector<String>> codici, long campoCondizioneUnicita) {

		String valoreCondizioneUnicita = String.valueOf(campoCondizioneUnicita);
		String valoreCampo = S(campo);
		// An empty value is neither recorded nor checked, so several empty fields never count as
		// duplicates.
		if (valoreCampo.equalsIgnoreCase(""))
			return;

		Vector<String> arrayValoriCampoCond = codici.get(valoreCampo);

		if (arrayValoriCampoCond == null) {
			arrayValoriCampoCond = new Vector<>();
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		} else if (codici.get(S(campo)).contains(valoreCondizioneUnicita)) {
			// The error is always raised as DIA(16, "3794"), whatever usaWarning, errore and
			// codErr are. A value is a duplicate only when it comes again with the same condition
			// value, so the same value with a different condition is allowed and recorded.
			DIA(16, "3794", campo, S(campo));
		} else {
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
	}

	/**
	 * Effettua controllo unicità dato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo da controllare
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            tipologia errore
	 * @param codici
	 *            vetor precedenti valori
	 * @param campoCondizioneUnicita
	 *            altro campo da aggiungere alla condizione unicità
	 */
	protected void controllaValoreUnicoParam(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, Hashtable<String, Vector<String>> codici, String campoCondizioneUnicita) {

		String valoreCondizioneUnicita = campoCondizioneUnicita;
		String valoreCampo = S(campo);
		if (valoreCampo.equalsIgnoreCase(""))
			return;

		Vector<String> arrayValoriCampoCond = codici.get(valoreCampo);

		if (arrayValoriCampoCond == null) {
			arrayValoriCampoCond = new Vector<>();
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		} else if (codici.get(S(campo)).contains(valoreCondizioneUnicita)) {
			DIA(16, "3794", campo, S(campo));
		} else {
			arrayValoriCampoCond.addElement(valoreCondizioneUnicita);
			codici.put(valoreCampo, arrayValoriCampoCond);
		}
	}

	/**
	 * Effettua controllo unicità dato.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo da controllare
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore de inserire
	 * @param codErr
	 *            tipologia errore
	 * @param codici
	 *            vetor precedenti valori
	 */
	protected void controllaValoreUnico(boolean usaWarning, String campo, String formatoCampo, String errore, int codErr,
			Hashtable<String, String> codici) {

		String valoreCampo = S(campo);
		if (valoreCampo.equalsIgnoreCase(""))
			return;

		if (codici.containsKey(valoreCampo)) {
			// The error code comes from errore, but the level is always 16, whatever usaWarning
			// and codErr are. The table maps each value to the first field that held it. The
			// caller owns the table and decides how wide the uniqueness check is.
			DIA(16, errore, campo, valoreCampo);
		} else {
			codici.put(valoreCampo, campo);
		}
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            numero errore
	 * @param calcolato1
	 *            prima data del range
	 * @param calcolato2
	 *            seconda data del range
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, String calcolato1, String calcolato2) {

		// The two string dates go to the checks in the order given. If they come in reverse order,
		// both checks may report even though the range test itself swaps them.
		if (!isCampoCompresoTra(campo, calcolato1, calcolato2)) {
			controllaMaggioreUguale(usaWarning, campo, formatoCampo, calcolato1, errore, codErr);
			controllaMinoreUguale(usaWarning, campo, formatoCampo, calcolato2, errore, codErr);
		}
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            numero errore
	 * @param calcolato1
	 *            valore del range da controllare
	 * @param calcolato2
	 *            valore del range da controllare
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String campo, String formatoCampo, String errore,
			int codErr, double calcolato1, double calcolato2) {
		// String.valueOf(calcolato1 % 1.0) has more than four characters only when the fractional
		// part has more than two digits, e.g. 0.005 (from 10.005) versus 0.5 (from 10.5) or 0.25
		// (from 10.25). Only such a bound is rounded to a whole number; a bound with one or two
		// decimals is kept as it is.
		if (String.valueOf(calcolato1 % 1.0).length() > 4) // eliminazione
															// decimali per
															// controlli su
															// importi non
															// interi
			calcolato1 = round(calcolato1);
		if (String.valueOf(calcolato2 % 1.0).length() > 4)
			calcolato2 = round(calcolato2);

		// The bounds are not put in order here: if calcolato1 > calcolato2, an out-of-range value
		// is checked against them swapped, and both checks may report.
		if (!isCampoCompresoTra(campo, calcolato1, calcolato2)) {
			controllaMaggioreUguale(usaWarning, campo, formatoCampo, calcolato1, errore, codErr);
			controllaMinoreUguale(usaWarning, campo, formatoCampo, calcolato2, errore, codErr);
		}
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param codErr
	 *            numero errore
	 * @param calcolato1
	 *            valore del range da controllare
	 * @param calcolato2
	 *            valore del range da controllare
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String campo, String formatoCampo, int codErr,
			double calcolato1, double calcolato2) {
		// As in the other overloads, a bound is rounded to a whole number only when its fractional
		// part as a string is longer than four characters, i.e. it has more than two decimals.
		if (String.valueOf(calcolato1 % 1.0).length() > 4) // eliminazione
															// decimali per
															// controlli su
															// importi non
															// interi
			calcolato1 = round(calcolato1);
		if (String.valueOf(calcolato2 % 1.0).length() > 4)
			calcolato2 = round(calcolato2);

		// The bounds are put in order before the two checks, because controllaMaggioreUguale must
		// get the lower bound and controllaMinoreUguale the upper one. At most one of the two can
		// fire for a value outside the range.
		if (!isCampoCompresoTra(campo, calcolato1, calcolato2)) {
			double calcMaggiore = 0.0;
			if (calcolato1 > calcolato2) {
				calcMaggiore = calcolato1;
				calcolato1 = calcolato2;
			} else
				calcMaggiore = calcolato2;
			controllaMaggioreUguale(usaWarning, campo, formatoCampo, calcolato1, codErr);
			controllaMinoreUguale(usaWarning, campo, formatoCampo, calcMaggiore, codErr);
		}
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param valoreSommaCampi
	 *            valore del campo risultante dalla somma di campi che
	 *            condividono lo stesso nome
	 * @param formatoCampo
	 *            formato campo
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            numero errore
	 * @param calcolato1
	 *            valore del range da controllare
	 * @param calcolato2
	 *            valore del range da controllare
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String campo, double valoreSommaCampi,
			String formatoCampo, String errore, int codErr, double calcolato1, double calcolato2) {
		// A bound is rounded to a whole number only when its fractional part has more than two
		// decimal digits. The range test below reads the field through D(campo), and the fallback
		// checks also use campo, so valoreSommaCampi never enters the comparison.
		if (String.valueOf(calcolato1 % 1.0).length() > 4) // eliminazione
															// decimali per
															// controlli su
															// importi non
															// interi
			calcolato1 = round(calcolato1);
		if (String.valueOf(calcolato2 % 1.0).length() > 4)
			calcolato2 = round(calcolato2);

		if (!isCampoCompresoTra(campo, calcolato1, calcolato2)) {
			controllaMaggioreUguale(usaWarning, campo, formatoCampo, calcolato1, errore, codErr);
			controllaMinoreUguale(usaWarning, campo, formatoCampo, calcolato2, errore, codErr);
		}
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param codCampo
	 *            codice campo
	 * @param argCamp1
	 *            primo valore del range
	 * @param argCamp2
	 *            secondo valore del range
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String codCampo, String formatoCampo, String errore,
			int codErr, long argCamp1, long argCamp2) {
		controllaCampoCompresoTra(usaWarning, codCampo, formatoCampo, errore, codErr, (double) argCamp1,
				(double) argCamp2);
	}

	/**
	 * Effettua controllo se il dato è comprente nel range definito da due
	 * date,i parametri possono essere presi in ordine inverso.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            campo
	 * @param formatoCampo
	 *            formato campo
	 * @param codErr
	 *            numero errore
	 * @param calcolato1
	 *            valore del range da controllare
	 * @param calcolato2
	 *            valore del range da controllare
	 */
	protected void controllaCampoCompresoTra(boolean usaWarning, String campo, String formatoCampo, int codErr,
			long calcolato1, long calcolato2) {

		controllaCampoCompresoTra(usaWarning, campo, formatoCampo, codErr, (double) calcolato1, (double) calcolato2);
	}

	/**
	 * Effettua controllo su codice Esattore: il codice composto dai campi 001,
	 * 003 e 004 del rigo deve essere presente nella risorsa dei controlli del
	 * modello per l'anno del periodo.
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param firstField
	 *            codice campo primo riquadro
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            numero errore
	 * @param dataFinePeriodoI
	 *            fine periodo I
	 * @param nomeModello
	 *            nome del modello
	 */
	protected void controllaEsisteCodiceCampoEC(boolean usaWarning, String firstField, String errore, int codErr,
			String dataFinePeriodoI, String nomeModello) {
		int anno = 0;
		String annoStr = "";
		// firstField is expected as quadro(2)+riga(3)+campo(3)+module, so riga is at offset 2-4
		// and the module starts at offset 8.
		String riga = firstField.substring(2, 5);
		String nModulo = firstField.substring(8, firstField.length());
		String codModelloSenzaAnno = nomeModello.substring(0, 3);
		String codiceRiga = quadro + riga;

		// The code looked up in the resource is field 001 as it stands, followed by fields 003 and
		// 004, each zero-padded to three digits.
		String codCampoErroreC = S(quadro + riga + "001" + nModulo)
				+ numFormat((quadro + riga + "003" + nModulo), 3) // numero a tre cifre
				+ numFormat(quadro + riga + "004" + nModulo, 3); // numero a tre cifre

		// If the end date is null or "0", annoStr stays empty and the resource name is built with
		// no year.
		if (dataFinePeriodoI != null && !dataFinePeriodoI.equalsIgnoreCase("0")) {
			// The year is taken from characters 6-7 of a ddmmyy... date and increased by one. For
			// an end date that does not start with 3112, it is then decreased, so that only an end
			// of 31/12 moves to the next year. For example, 31/12/19 gives 20, and 30/06/19 gives
			// 19. The year then makes up the name of the resource, e.g. <model>20_controlli.
			anno = (Integer.parseInt(dataFinePeriodoI.substring(6, 8)) + 1);
			if (!dataFinePeriodoI.startsWith("3112"))
				anno--; // il periodo di 12 mesi deve ammettere solo anno n+1
						// per date al 31/12, n per tutte le altre date
			annoStr = String.valueOf(anno);
		}
		String campo = codiceRiga + "001";
		UtilizzaRisorsa ur = new UtilizzaRisorsa(codModelloSenzaAnno + annoStr + "_controlli");
		if (!ur.esisteCodice(codCampoErroreC)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3692", campo + nModulo, "", "");
		}
	}

	/**
	 * Formatta una stringa modificando i valori con una certa lunghezza
	 * inserendo a sinistra degli zeri fino al raggiungimento della lunghezza.
	 *
	 * @param codCampo
	 *            codice del parametro
	 * @param lunghezza
	 *            lunghezza fino cui riempire con zeri
	 * @return una stringa
	 */
	protected String numFormat(String codCampo, int lunghezza) {
		long valore = L(codCampo);
		return Util.formNum(lunghezza, valore);
	}

	/**
	 * Effettua controllo su codice catastale
	 *
	 * @param usaWarning
	 *            warning (true), errore bloccante (false)
	 * @param campo
	 *            codice campo primo riquadro
	 * @param errore
	 *            codice errore
	 * @param codErr
	 *            numero errore
	 */
	protected void controllaEsisteCodiceCatastale(boolean usaWarning, String campo, String errore, int codErr) {
		String codComune = campo;
		if (doc.esisteCampo(codComune)) {
			// A catastale code must be 4 or 5 characters long and exist in ComuniProvincia. The
			// error is always 1097 at level 16, whatever usaWarning and codErr are. A field that
			// is not present is not checked.
			if (S(codComune).length() < 4 || S(codComune).length() > 5) {
				DIA(16, "1097", codComune, S(codComune));
				return;
			}

			if (!ComuniProvincia.esisteCodCat(S(codComune))) {
				DIA(16, "1097", codComune, S(codComune));
			}
		}
	}

	private boolean isFormatoGestibileComeNumerico(String formatoCampo) {
		// Formats starting with N, plus CB and DA, are compared as numbers.
		if (!formatoCampo.startsWith("N") && !formatoCampo.equalsIgnoreCase("CB")
				&& !formatoCampo.equalsIgnoreCase("DA"))
			return false;
		return true;
	}

	/**
	 * Ritorna il valore maggiore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @return valore più grande tra quelli passati
	 */
	protected double max(double calcolato, double calcolato2) {
		return Math.max(calcolato, calcolato2);
	}

	/**
	 * Ritorna il valore maggiore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @param calcolato3
	 *            valore 3
	 * @return valore più grande tra quelli passati
	 */
	protected double max(double calcolato, double calcolato2, double calcolato3) {

		double maggiore = Math.max(calcolato, calcolato2);
		return Math.max(maggiore, calcolato3);
	}

	/**
	 * Ritorna il valore maggiore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @return valore più grande tra quelli passati
	 */
	protected double max(int calcolato, double calcolato2) {
		return Math.max(calcolato, calcolato2);
	}

	/**
	 * Ritorna il valore minore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @return valore più piccolo tra quelli passati
	 */
	protected double min(double calcolato, double calcolato2) {
		return Math.min(calcolato, calcolato2);
	}

	/**
	 * Ritorna il valore minore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @param calcolato3
	 *            valore 3
	 * @return valore più piccolo tra quelli passati
	 */
	protected double min(double calcolato, double calcolato2, double calcolato3) {

		double minore = Math.min(calcolato, calcolato2);
		return Math.min(minore, calcolato3);
	}

	/**
	 * Ritorna il valore minore passato come parametro
	 *
	 * @param calcolato
	 *            valore 1
	 * @param calcolato2
	 *            valore 2
	 * @return valore più piccolo tra quelli passati
	 */
	protected double min(int calcolato, double calcolato2) {
		return Math.min(calcolato, calcolato2);
	}

	/**
	 * Ritorna il valore assoluto passato come parametro
	 *
	 * @param calcolato
	 *            valore
	 * @return valore assoluto
	 */
	protected double abs(double calcolato) {
		return Math.abs(calcolato);
	}

	/**
	 * Effettua l'arrotondamento del valore passato come parametro
	 *
	 * @param calcolato
	 *            valore
	 * @return valore del calcolato arrotondato
	 */
	protected double round(double calcolato) {
		return Math.round(calcolato);
	}

	/**
	 * Effettua l'arrotondamento in virgola mobile, su 2 decimali, del valore
	 * passato come parametro
	 *
	 * @param calcolato
	 *            valore
	 * @return valore del calcolato arrotondato a 2 decimali
	 */
	protected double round2(double calcolato) {
		// The value is scaled by 100 and rounded half up through Math.round. For example, 2.345
		// gives 234.5 and then 235 before dividing. A value that binary cannot hold exactly may
		// land on the other side.
		return (Math.round(calcolato * 100)) / 100.0;
	}

	/**
	 * Effettua l'arrotondamento in virgola mobile, su 3 decimali, del valore
	 * passato come parametro
	 *
	 * @param calcolato
	 *            valore
	 * @return valore del calcolato arrotondato a 3 decimali
	 */
	protected double round3(double calcolato) {
		return (Math.round(calcolato * 1000)) / 1000.0;
	}

	/**
	 * Calcola la somma del campo se questo è positivo per tutti i moduli del
	 * quadro.
	 *
	 * @param codCampo
	 *            codice campo da sommare
	 * @return la somma di tutti i valori positivi
	 */
	protected double sommaCampoSePovitivoPerTuttiIModuli(String codCampo) {
		String sezQuadro = codCampo.substring(0, 2);
		long numMaxModuli = doc.dich.maxModuliDaQuadro(sezQuadro);
		double sommaCampi = 0.0;

		// The module suffix is an 8-digit zero-padded index, e.g. 1 becomes 00000001. Only the
		// positive values are added.
		for (int indmod = 1; indmod <= numMaxModuli; indmod++) {
			String nModulo = Util.formNum(8, indmod);
			sommaCampi += sePositivo(D(codCampo + nModulo));
		}
		return sommaCampi;
	}

	/**
	 * Ritorna la somma di tutti i valori del campo situati nei moduli del
	 * quadro.
	 *
	 * @param codCampo
	 *            il codice del campo da sommare
	 * @return la somma di tutti i valori del campo nella sezione quadro
	 */
	protected double sum(String codCampo) {
		// The first two characters of codCampo name the section whose module count bounds the sum.
		String sezQuadro = codCampo.substring(0, 2);
		long numMaxModuli = doc.dich.maxModuliDaQuadro(sezQuadro);
		return this.sommaCampoPerTuttiIModuli(numMaxModuli, codCampo);
	}

	/**
	 * Calcola la somma dei valori di un campo per tutti i moduli del quadro.
	 *
	 * @param numMaxMod
	 *            numero massimo di moduli
	 * @param codCampo
	 *            codice del parametro da sommare
	 * @return la somma dei valori di un parametro
	 */
	protected double sommaCampoPerTuttiIModuli(long numMaxMod, String codCampo) {
		double sommaCampi = 0.0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String nModulo = Util.formNum(8, indmod);
			sommaCampi += D(codCampo + nModulo);
		}
		return sommaCampi;
	}

	/**
	 * Calcola il numero di giorni di un periodo calcolato da un data iniziale e
	 * da un data finale.
	 *
	 * @param data1
	 *            data iniziale
	 * @param data2
	 *            data finale
	 * @return il numero di giorni intercorrente tra le due date
	 */
	protected int getNumeroDiGiorniTraDate(String data1, String data2) {

		return Util.countDays(data1, data2);
	}

	/**
	 * Verifica l'appartenenza di un valore del campo al range di valori
	 * possibili.
	 *
	 * @param valoreCodCampo
	 *            valore del campo
	 * @param valoriRange
	 *            range di valori
	 * @return true in caso di valore appartenente al range false in caso
	 *         contrario
	 */
	protected boolean range(double valoreCodCampo, double... valoriRange) {
		boolean rangeOk = false;
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i] == valoreCodCampo) {
				rangeOk = true;
				break;
			}
		}
		return rangeOk;
	}

	/**
	 * Controlla se il campo è valorizzato.
	 *
	 * @param valoreCampo
	 *            valore del campo da controllare
	 * @return true in caso di campo non vuoto false in caso contrario
	 */
	protected boolean esisteCampo(String valoreCampo) {
		boolean esiste = false;
		if (!valoreCampo.equalsIgnoreCase(""))
			esiste = true;
		return esiste;
	}

	/**
	 * Controlla se esiste almeno un campo non vuoto in una sequenza di righe
	 * nel quadro indicato
	 *
	 * @param riga1
	 *            riga iniziale della sequenza di righe
	 * @param riga2
	 *            riga finale della sequenza di righe
	 * @param sezQuadro
	 *            sezione quadro
	 * @return true in caso di campo non vuoto false in caso contrario
	 */
	protected boolean esisteUnCampoTraRighe(int riga1, int riga2, String sezQuadro) {
		String codRiga = "";
		for (int i = riga1; i <= riga2; i++) {
			codRiga = getRiga(i);
			if (doc.dich.esisteQuadroRiga(sezQuadro + codRiga))
				return true;
		}
		return false;
	}

	/**
	 * Ritorna false se il campo contiene qualcosa.
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return true se string vuota false se stringa piena
	 */
	protected boolean checkAssente(String valoreCampo) {
		return !checkPresente(valoreCampo);
	}

	/**
	 * Ritorna false se il campo contiene qualcosa.
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return true se valore vale 0 false se stringa diverso 0
	 */
	protected boolean checkAssente(long valoreCampo) {
		return !checkPresente(valoreCampo);
	}

	/**
	 * Ritorna false se il campo contiene qualcosa.
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return true se valore vale 0 false se stringa diverso 0
	 */
	protected boolean checkAssente(double valoreCampo) {
		return !checkPresente(valoreCampo);
	}

	/**
	 * Controlla se valore del campo è diverso da 0.
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return ture se valore diverso da 0 false se stringa vuota
	 */
	protected boolean checkPresente(long valoreCampo) {
		boolean esiste = false;
		if (valoreCampo != 0)
			esiste = true;
		return esiste;
	}

	/**
	 * Controlla se valore del campo è diverso da 0.
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return ture se valore diverso da 0 false se stringa vuota
	 */
	protected boolean checkPresente(double valoreCampo) {
		boolean esiste = false;
		if (valoreCampo != 0)
			esiste = true;
		return esiste;
	}

	/**
	 * Controlla se valore del campo è diverso da "0" e da "00000000000"
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @return true se valore presente false altrimenti
	 */
	protected boolean checkPresente(String valoreCampo) {
		boolean esiste = false;

		if (!valoreCampo.equalsIgnoreCase("0")) {
			esiste = true;
		}
		// Both "0" and eleven zeros count as absent. "" counts as present.
		if (valoreCampo.equalsIgnoreCase("00000000000")) {
			esiste = false;
		}
		return esiste;
	}

	/**
	 * Controlla se se valore del campo non appartiene ad un insieme di possibili valori
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @param valoriRange
	 *            possibili valori
	 * @return ture se valore non appartiene ad alcuni valori false altrimenti
	 */
	protected boolean esclusoDalRange(double valoreCampo, double... valoriRange) {
		return !range(valoreCampo, valoriRange);
	}

	/**
	 * Controlla se se valore del campo appartiene ad un insieme di possibili valori
	 *
	 * @param valoreCampo
	 *            valore da controllare
	 * @param valoriRange
	 *            possibili valori
	 * @return ture se valore appartiene ad alcuni valori false altrimenti
	 */
	protected boolean inclusoNelRange(long valoreCampo, long... valoriRange) {
		boolean rangeOk = false;
		for (int i = 0; i < valoriRange.length; i++) {
			if (valoriRange[i] == valoreCampo) {
				rangeOk = true;
				break;
			}
		}
		return rangeOk;
	}

	/**
	 * Controlla se una certa data è maggiore di un'altra
	 *
	 * @param data1
	 *            data di riferimento
	 * @param data2
	 *            data da comparare
	 * @return true in caso di data1 maggiore di data2 false in caso contrario
	 */
	protected boolean data1MaggioreDiData2(String data1, String data2) {
		return Util.isData1MaggioreData2(getDataSenzaSeparatori(data1), getDataSenzaSeparatori(data2));
	}

	/**
	 * Controlla se una certa data è maggiore o uguale di un'altra
	 *
	 * @param data1
	 *            data di riferimento
	 * @param data2
	 *            data da comparare
	 * @return true in caso di data1 maggiore uguale di data2 false in caso
	 *         contrario
	 */
	protected boolean data1MaggioreOUgualeDiData2(String data1, String data2) {
		return Util.isData1MaggioreUgualeData2(getDataSenzaSeparatori(data1), getDataSenzaSeparatori(data2));
	}

	/**
	 * Controlla se una certa data è minore di un'altra
	 *
	 * @param data1
	 *            data di riferimento
	 * @param data2
	 *            data da comparare
	 * @return true in caso di data1 minore di data2 false in caso contrario
	 */
	protected boolean data1MinioreDiData2(String data1, String data2) {
		return Util.isData1MinoreData2(getDataSenzaSeparatori(data1), getDataSenzaSeparatori(data2));
	}

	/**
	 * Controlla se una certa data è minore o uguale di un'altra
	 *
	 * @param data1
	 *            data di riferimento
	 * @param data2
	 *            data da comparare
	 * @return true in caso di data1 minore uguale di data2 false in caso
	 *         contrario
	 */
	protected boolean data1MinoreOUgualeDiData2(String data1, String data2) {
		return Util.isData1minoreUgualeData2(getDataSenzaSeparatori(data1), getDataSenzaSeparatori(data2));
	}

	/**
	 * Controlla se una certa data è uguale ad un'altra
	 *
	 * @param data1
	 *            data di riferimento
	 * @param data2
	 *            data da comparare
	 * @return true in caso di data1 uguale a data2 false in caso contrario
	 */
	protected boolean data1UgualeAData2(String data1, String data2) {
		String data1Str = data1;
		String data2Str = data2;
		if (data1.length() == 10)
			data1Str = getDataSenzaSeparatori(data1);
		// Each input is reduced on its own, so a 10-character date can match an 8-character one,
		// e.g. 07/10/2015 and 07102015.
		if (data2Str.length() == 10)
			data2Str = getDataSenzaSeparatori(data2);
		return data1Str.equalsIgnoreCase(data2Str);
	}

	private String getDataSenzaSeparatori(String data) {
		if (data.length() == 10) {
			// The characters at positions 2 and 5 are dropped, turning dd/mm/yyyy into ddmmyyyy.
			// Strings that are not 10 characters long pass through unchanged.
			return data.substring(0, 2) + data.substring(3, 5) + data.substring(6, 10);
		}
		return data;
	}

	/**
	 * Implementa la sommatoria di alcuni campi sotto due condizioni: che il
	 * valore del campo A sia diverso da un parametro e che il valore del campo
	 * B sia uguale ad un certo parametro
	 *
	 * @param colonnaValore
	 *            colonna da sommare
	 * @param rigaStart
	 *            prima riga
	 * @param rigaEnd
	 *            ultima riga
	 * @param colonnaCondDiversoDa
	 *            colonna di cui imporre la condizione di diverso da
	 * @param valoreCampoCondDiversoDa
	 *            valore del campo di cui imporre la condizione di diverso da
	 * @param colonnaCond2
	 *            altra colonna di cui imporre la condizione di uguglianza
	 * @param valoreCampoCond2
	 *            valore del secondo campo di cui imporre la condizione di
	 *            uguaglianza
	 * @return somma dei campi che verificano le condizioni
	 */
	protected double sommaCondizionataP1DiversoP2Uguale(int colonnaValore, String rigaStart, String rigaEnd,
			int colonnaCondDiversoDa, double valoreCampoCondDiversoDa, int colonnaCond2, double valoreCampoCond2) {
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		// The matching fields are added as long through L, so decimals are dropped before summing,
		// even though the result is returned as double.
		long somma = 0;
		String modello = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (D(quadro + riga + getColonna(colonnaCondDiversoDa) + modello) != valoreCampoCondDiversoDa
							&& D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
						somma += L(quadro + riga + getColonna(colonnaValore) + modello);
				}
			}
		}
		return somma;

	}

	protected String getColonna(int riga) {
		return Util.formNum(3, riga);
	}

	protected double sommaColonne(int colonnaValore, String rigaStart, String rigaEnd) {
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String modulo = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
					somma += L(quadro + riga + getColonna(colonnaValore) + modulo);
			}
		}
		return somma;
	}

	/**
	 * Implementa la sommatoria condizionata di alcuni campi in funzione del
	 * valore di un altro campo
	 *
	 * @param colonnaValore
	 *            colonna da sommare
	 * @param rigaStart
	 *            prima riga
	 * @param rigaEnd
	 *            ultima riga
	 * @param colonnaCond1
	 *            colonna di cui imporre la condizione
	 * @param valoreCampoCond1
	 *            valore del campo di cui imporre la condizione
	 * @return somma del campo se rispetta la condizione
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1,
			double valoreCampoCond1) {
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String modello = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (D(quadro + riga + getColonna(colonnaCond1) + modello) == valoreCampoCond1)
						somma += L(quadro + riga + getColonna(colonnaValore) + modello);

				}
			}
		}
		return somma;
	}

	/**
	 * Implementa la sommatoria condizionata di alcuni campi in funzione del
	 * valore di due altri campi
	 *
	 * @param colonnaValore
	 *            colonna da sommare
	 * @param rigaStart
	 *            prima riga
	 * @param rigaEnd
	 *            ultima riga
	 * @param colonnaCond1
	 *            colonna di cui imporre la condizione
	 * @param valoreCampoCond1
	 *            valore del campo di cui imporre la condizione
	 * @param colonnaCond2
	 *            altra colonna di cui imporre la condizione
	 * @param valoreCampoCond2
	 *            valore del secondo campo di cui imporre la condizione d
	 *            iuguaglianza
	 * @return somma del campo se rispetta le condizioni
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1,
			double valoreCampoCond1, int colonnaCond2, double valoreCampoCond2) {
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String modello = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (D(quadro + riga + getColonna(colonnaCond1) + modello) == valoreCampoCond1
							&& D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
						somma += L(quadro + riga + getColonna(colonnaValore) + modello);
				}
			}
		}
		return somma;

	}

	protected double sommaImportiByCodice(String codQuadroRiga, int valoreCodice, int numeroColonne) {
		double imposto = 0;
		double importoTot = 0;
		boolean colonnaDispari = false;
		String codCampoImporto = "";

		for (int i = 1; i < numeroColonne; i++) {
			// Columns 1, 3, 5, ... hold a code, and the column right after each holds its amount.
			// The loop stops before numeroColonne, so the last code column read is
			// numeroColonne-1, or numeroColonne-2 when numeroColonne-1 is even. Only module
			// 00000001 is read.
			colonnaDispari = (i == 1) ? true : ((i % 2 == 0) ? false : true);
			if (colonnaDispari && (I(codQuadroRiga + getColonna(i) + "00000001") == valoreCodice)) {
				codCampoImporto = codQuadroRiga + getColonna(i + 1) + "00000001";
				importoTot += D(codCampoImporto);
			}
		}
		return importoTot;
	}

	/**
	 * Implementa la sommatoria condizionata di alcuni campi in funzione del
	 * valore di un altro campo
	 *
	 * @param colonnaValore
	 *            colonna da sommare
	 * @param rigaStart
	 *            prima riga
	 * @param rigaEnd
	 *            ultima riga
	 * @param colonnaCond1
	 *            colonna di cui imporre la condizione
	 * @param valoreCampoCond1
	 *            valore del campo di cui imporre la condizione
	 * @return somma del campo se rispetta la condizione
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1,
			String valoreCampoCond1) {
		String quadro = rigaStart.substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String modello = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (S(quadro + riga + getColonna(colonnaCond1) + modello).equalsIgnoreCase(valoreCampoCond1))
						somma += L(quadro + riga + getColonna(colonnaValore) + modello);

				}
			}
		}
		return somma;
	}

	/**
	 * Implementa la sommatoria condizionata di alcuni campi in funzione del
	 * valore di due altri campi
	 *
	 * @param colonnaValore
	 *            colonna da sommare
	 * @param rigaStart
	 *            prima riga
	 * @param rigaEnd
	 *            ultima riga
	 * @param colonnaCond1
	 *            colonna di cui imporre la condizione
	 * @param valoreCampoCond1
	 *            valore del campo di cui imporre la condizione
	 * @param colonnaCond2
	 *            altra colonna di cui imporre la condizione
	 * @param valoreCampoCond2
	 *            valore del secondo campo di cui imporre la condizione
	 * @return somma del campo se rispetta le condizioni
	 */
	protected double sommaCondizionata(int colonnaValore, String rigaStart, String rigaEnd, int colonnaCond1,
			String valoreCampoCond1, int colonnaCond2, double valoreCampoCond2) {
		String quadro = rigaStart.trim().substring(0, 2);
		int primaRiga = Integer.parseInt(rigaStart.trim().substring(2));
		int ultimaRiga = Integer.parseInt(rigaEnd.trim().substring(2));
		long somma = 0;
		String modello = null;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (S(quadro + riga + getColonna(colonnaCond1) + modello).equalsIgnoreCase(valoreCampoCond1)
							&& D(quadro + riga + getColonna(colonnaCond2) + modello) == valoreCampoCond2)
						somma += L(quadro + riga + getColonna(colonnaValore) + modello);
				}
			}
		}
		return somma;

	}

	/**
	 * @param riga
	 *            riga da controllare
	 * @param rigaCampoConControlloRipetuto
	 *            rigaCampoConControlloRipetuto
	 * @param arrayRange
	 *            range di esclusione
	 * @return false se la riga non è esclusa, true altrimenti
	 */
	protected boolean isRigaEsclusaDalRange(int riga, int rigaCampoConControlloRipetuto, Range... arrayRange) {
		boolean rigaCompresaNelRange = true;
		// The row of the repeated check is never excluded. Otherwise, a row is excluded only when
		// no range contains it.
		if (riga == rigaCampoConControlloRipetuto) {
			return false;
		}
		for (Range range : arrayRange) {
			if (range.contains(riga)) {
				rigaCompresaNelRange = false;
				break;
			}
		}
		return rigaCompresaNelRange;
	}

	public static String getFormattedDate(String data, String formatoCampo) {
		// Separators are dropped only when the length matches the separated form: 7 characters for
		// D6, 10 for DT or DN. Any other input is returned unchanged.
		if (formatoCampo.equalsIgnoreCase("D6") && data.length() == 7) {
			return data.substring(0, 2) + data.substring(3, 7);
		} else if ((formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN"))
				&& data.length() == 10) {
			return data.substring(0, 2) + data.substring(3, 5) + data.substring(6, 10);
		}
		return data;
	}

	public static boolean isData1MinoreData2(String data1, String data2, String formatoCampo) {
		int dataInizio = 0;
		int dataFine = 0;
		data1 = getFormattedDate(data1, formatoCampo);
		data2 = getFormattedDate(data2, formatoCampo);
		// D6 dates are compared as yyyymm integers after dropping the separator. For example,
		// 03/2019 becomes 201903. When formatoCampo is not D6 (with a 6-character second date), DT
		// or DN, both values stay 0 and the result is always false.
		if (formatoCampo.equalsIgnoreCase("D6") && data2.length() == 6) {
			dataInizio = Integer.parseInt(data1.substring(2, 6) + data1.substring(0, 2));
			dataFine = Integer.parseInt(data2.substring(2, 6) + data2.substring(0, 2));
		} else if (formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN")) {
			return Util.isData1MinoreData2(data1, data2);
		}
		return dataInizio < dataFine;
	}

	public static boolean isData1MaggioreData2(String data1, String data2, String formatoCampo) {

		int dataInizio = 0;
		int dataFine = 0;
		data1 = getFormattedDate(data1, formatoCampo);
		data2 = getFormattedDate(data2, formatoCampo);
		if (formatoCampo.equalsIgnoreCase("D6") && data2.length() == 6) {
			dataInizio = Integer.parseInt(data1.substring(2, 6) + data1.substring(0, 2));
			dataFine = Integer.parseInt(data2.substring(2, 6) + data2.substring(0, 2));
		} else if (formatoCampo.equalsIgnoreCase("DT") || formatoCampo.equalsIgnoreCase("DN")) {
			return Util.isData1MaggioreData2(data1, data2);
		}
		return dataInizio > dataFine;
	}

	public int getNumeroRighiCompilatiDa(int primaRiga, int ultimaRiga, String quadro) {
		int numRighe = 0;
		String mod = "";
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			mod = Util.formNum(8, m);
			for (int i = primaRiga; i <= ultimaRiga; i++) {
				if (isPresenteDatoNelRigo(quadro + getRiga(i), mod)) {
					numRighe++;
				}
			}
		}
		return numRighe;
	}

	public int getRiga(String campo) {
		String riga = campo.substring(2, 5);
		return Integer.parseInt(riga);
	}

	public boolean isSoggettoOperativo() {
		String anno = String.valueOf(((InfRedditi) d.getInf()).ANNO_MODELLO).substring(2);
		if (d.getInf().getNomeModello().equalsIgnoreCase("RSC" + anno)) {
			// The starting RS row depends on the model: 116 for the RSC model of the current year,
			// 48 for the RNC one. Any other model name is logged and treated as not operating.
			return isSggettoOperativo(116);
		} else if (d.getInf().getNomeModello().equalsIgnoreCase("RNC" + anno)) {
			return isSggettoOperativo(48);
		} else {
			LiquidazioneLogger.info("************ Errore!!! modello inaspettato");
			return false;
		}
	}

	public boolean isSggettoOperativo(int primaRiga) {
		// rigaCheckOperativita is seven rows below the first operativity row. For example,
		// primaRiga 116 gives rows RS123 and RS116.
		String rigaCheckOperativita = "RS" + getRiga(primaRiga + 7);
		String rigaOperativita = "RS" + getRiga(primaRiga);

		// Every line of this condition must hold to reach the inner test, and even when the
		// condition is false the method returns true. So the result is false only when the whole
		// condition holds and B65 is one of the listed values and quadro RF or RG is present. Note
		// the && / || grouping in the last parenthesis: the "003" == 1 alternative stands against
		// the whole long && chain before it.
		if (L(rigaOperativita + "001" + "00000001") == 0
				&& L(rigaOperativita + "A00" + "00000001") == 0
				&& (L(rigaOperativita + "004" + "00000001") == 0
						|| L(rigaOperativita + "005" + "00000001") == 0)
				&& (L(rigaOperativita + "005" + "00000001") == 0 || !(inclusoNelRange(
						L(rigaOperativita + "002" + "00000001"), new long[] { 2, 3, 7, 8, 9, 99 })))
				&& (L(rigaOperativita + "000" + "00000001") == 0
						&& !(inclusoNelRange(L(rigaOperativita + "002" + "00000001"), new long[] { 2, 3, 7, 8, 9, 99 }))
						&& L(rigaOperativita + "004" + "00000001") == 0
						&& L(rigaOperativita + "008" + "00000001") != 1
						&& ((L(rigaCheckOperativita + "003" + "00000001")) < L(rigaCheckOperativita + "002" + "00000001")
								|| L(rigaOperativita + "004" + "00000001") != 0)
						|| L(rigaOperativita + "003" + "00000001") == 1)) {
			if (inclusoNelRange(L("B65"), new long[] { 1, 2, 3, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 })
					&& (doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))) {
				return false;
			}
			return true;
		}

		// Both branches return true, so the only way to get false is the inner exclusion above.
		return true;
	}

	public int getTolleranza1EuroPerOgniCampoPresente(String... campiCompilatiCalcolato) {
		int numQuadri = 0;
		int tolleranza = 0;
		int i = 0;
		for (String campo : campiCompilatiCalcolato) {
			// The module count comes from the section in each field's first two characters. Each
			// module with a value other than zero adds one euro of tolerance.
			numQuadri = doc.dich.maxModuliDaQuadro(campiCompilatiCalcolato[i].substring(0, 2));
			for (int j = 1; j <= numQuadri; j++)
				if (D(campo + Util.formNum(8, j)) != 0)
					tolleranza++;
			i++;
		}
		return tolleranza;
	}

	public boolean checkQuadroPresente(String nomeQuadro) {
		if (doc.esisteQuadro(nomeQuadro))
			return true;
		return false;
	}

	public boolean checkQuadroAssente(String nomeQuadro) {
		if (!doc.esisteQuadro(nomeQuadro))
			return true;
		return false;
	}

	public double sePositivo(double valore) {
		return Math.max(0, valore);
	}

	public long sePositivo(long valore) {
		return Math.max(0, valore);
	}

	public double seNegativo(double valore) {
		return Math.min(0, valore);
	}

	public boolean esisteCodiceInRF31ConValore(double valore) {
		String colonna = "";
		// Only the odd columns 001..035 of RF031 in module 1 are compared with the value.
		for (int i = 1; i < 37; i += 2) {
			colonna = getColonna(i);

			if (L("RF031" + colonna + "00000001") == valore)
				return true;
		}

		return false;
	}

	/**
	 * @return the interpelloIRES
	 */
	public long getInterpelloIRES() {
		return interpelloIRES;
	}

	/**
	 * @param interpelloIRES
	 *            the interpelloIRES to set
	 */
	public void setInterpelloIRES(long interpelloIRES) {
		this.interpelloIRES = interpelloIRES;
	}

	public boolean is29FebbraioInclusoNelPI() {
		DataTalvalix dataInizioPI = new DataTalvalix(S("B62"));
		DataTalvalix dataFinePI = new DataTalvalix(S("B63"));

		int annoInizioPI = dataInizioPI.getAnno();
		int annoFinePI = dataFinePI.getAnno();

		String annoBisestile = "";
		// The end year is tried first, then the start year, so for a period touching two bisestile
		// years only the end year's 29 February is tested.
		if (dataFinePI.getBisestile()) {
			annoBisestile = String.valueOf(annoFinePI);
		} else if (dataInizioPI.getBisestile()) {
			annoBisestile = String.valueOf(annoInizioPI);
		} else if (annoFinePI == (annoInizioPI + 2)) {
			int annoIntermedio = dataInizioPI.getAnno() + 1;
			DataTalvalix dataItermadia = new DataTalvalix("0101" + String.valueOf(annoIntermedio));
			if (dataItermadia.getBisestile()) {
				return true;
			}
		}

		// If no bisestile year has been found, annoBisestile stays empty and the date tested is
		// just "2902". When the year after the start year is bisestile and the period spans two
		// years beyond it, the method returns true without checking the date.
		if (Util.isData1compresatraData2eData3("2902" + annoBisestile, S("B62"), S("B63"))) {
			return true;
		}
		return false;
	}

	public boolean isEnteNonResPost() {
		// B65 must be strictly between 29 and 46, so 30..45. The start date must be strictly after
		// 07/10/2015.
		if (I("B65") > 29 && I("B65") < 46 && data1MaggioreDiData2(S("B62"), "07/10/2015"))
			return true;
		return false;
	}

	public boolean isModulo1(String modulo) {
		if (modulo.equalsIgnoreCase("00000001")) {
			return true;
		}
		return false;

	}

	public void controllaAssenzaQuadro(String codQuadro) {
		String campoFocus = codQuadro + "001001" + "00000001";
		if (doc.esisteQuadro(codQuadro)) {
			// For RT in the RSC16 model the error points to row 021, not to row 001.
			if (codQuadro.equalsIgnoreCase("RT") && d.getInf().getNomeModello().equalsIgnoreCase("RSC16"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3854", codQuadro + "021001" + "00000001", "");
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "3854", campoFocus, "");
		}

	}

	public void controllaProgessivoUnivoco(String codCampoProgSO, long valoreProgressivo, String progQuadroCorrelato,
			int indMod, int tipoErrore) {
		boolean exist = false;

		controllaPresenza(codCampoProgSO, tipoErrore);

		String sezQuadroCorrelato = progQuadroCorrelato.substring(0, 2);
		String codCampoProgSOSenzaMod = codCampoProgSO.substring(0, 8);
		long numModiliQuadroCorrelato = doc.dich.maxModuliDaQuadro(sezQuadroCorrelato);

		String sezQuadro = codCampoProgSO.substring(0, 2);
		long numMaxModuli = doc.dich.maxModuliDaQuadro(sezQuadro);
		String nModulo = "";
		// The current module indMod is skipped, so a value is not flagged against itself. The
		// first match stops the scan.
		for (int k = 1; k <= numMaxModuli; k++) {
			nModulo = Util.formNum(8, k);

			// controllo su progressivo del codice campo corrente con altri
			// moduli
			if (k != indMod) {
				if (valoreProgressivo == L(codCampoProgSOSenzaMod + nModulo)) {
					exist = true;
					break;
				}
			}
		}
		if (exist) {
			DIA(tipoErrore, "3855", codCampoProgSO, String.valueOf(valoreProgressivo));
		}
		exist = false;

		// controllo su progressivo del codice campo corrente con progressivo
		// del quadro correlato
		for (int i = 1; i <= numModiliQuadroCorrelato; i++) {
			nModulo = Util.formNum(8, i);
			if (valoreProgressivo == L(progQuadroCorrelato + nModulo)) {
				exist = true;
				break;
			}
		}

		if (exist) {
			// The error code depends on the section: FC gets 3856, any other section gets 3857.
			if (sezQuadro.equalsIgnoreCase("FC"))
				DIA(tipoErrore, "3856", codCampoProgSO, String.valueOf(valoreProgressivo));
			else
				DIA(tipoErrore, "3857", codCampoProgSO, String.valueOf(valoreProgressivo));
		}
	}

	public long getPerditaDaRedditoMinimo() {
		long perditaDaRedditoMinimo = 0;
		if (!isSoggettoOperativo()) {
			// Determinazione perdita da applicare a reddito d'impresa
			// in eccedenza a reddito minimo
			if (L("RS05700100000001") > 0) {
				perditaDaRedditoMinimo = 0;
			} else if (L("RS05700100000001") < 0 && L("RF06300100000001") < 0) {
				// Same rule as in getPerditeORD: min(|RS057|, |RF063|) only when both are
				// negative, and nothing when the subject is operating.
				perditaDaRedditoMinimo = (long) min(abs(L("RS05700100000001")), abs(L("RF06300100000001")));
			}
		}
		return perditaDaRedditoMinimo;
	}

	public long getPerditeORD() {
		long somma1 = 0;
		long somma2 = 0;
		long perditaDaRM = 0;
		long valoreCalcolato = 0;
		long perditeA = 0;
		if (L("RC00800100000001") < 0) {
			perditeA = perditeA + Math.abs(L("RC00800100000001"));
		}
		// An RH loss is the negative part of 002 - 001 - RH008/001. For example, 100 - 150 - 0 =
		// -50 adds 50 to perditeA.
		if ((L("RH00700200000001") - L("RH00700100000001") - L("RH00800100000001")) < 0) {
			perditeA = perditeA + Math.abs(L("RH00700200000001") - L("RH00700100000001") - L("RH00800100000001"));
		}
		perditeA = perditeA + L("RS18400600000001") + L("RS18400800000001");

		long perditeB = 0;
		// Each group here is minus (col 004 - 001 - 002 - 003) of its row, so a shortfall of 004
		// against the sum of the other three adds a positive amount to perditeB.
		perditeB = -(L("RG03200400000001") - L("RG03200100000001") - L("RG03200200000001")
				- L("RG03200300000001"));

		perditeB = perditeB
				- (L("RC00900400000001") - L("RC00900100000001") - L("RC00900200000001") - L("RC00900300000001"));

		perditeB = perditeB
				- (L("RD01500400000001") - L("RD01500100000001") - L("RD01500200000001") - L("RD01500300000001"))
				- L("RH01000100000001") - L("PN00400100000001");

		if (isSoggettoOperativo()) {
			if (L("RF06300100000001") < 0) {

				perditeA = perditeA + Math.abs(L("RF06300100000001"));

			}

			somma1 = L("RF06000100000001") + perditeA
					- (L("RF06400400000001") - L("RF06400100000001") - L("RF06400200000001")
							- L("RF06400300000001"))
					+ perditeB;
			valoreCalcolato = somma1;

		} else {

			// Perdita da applicare al reddito d’impresa in eccedenza rispetto
			// al reddito minimo in RS057
			if (L("RS05700100000001") > 0) {
				perditaDaRM = 0;
			}
			// When the subject is not operating, the loss used is the smaller of |RF063| and
			// |RS057|, and only when both are negative. For example, RF063 = -800 and RS057 = -300
			// give 300. A positive RS057 leaves it at 0.
			if (L("RF06300100000001") < 0 && L("RS05700100000001") < 0) {
				perditaDaRM = Math.min(Math.abs(L("RF06300100000001")), Math.abs(L("RS05700100000001")));
			}

			somma2 = perditaDaRM + perditeA + perditeB;

			valoreCalcolato = somma2;

		}
		return valoreCalcolato;
	}

	public void controllaProgressivoSO(String quadro, String codRiga, String codCampoProgCorrelato, int tipoErrore) {
		String mod = null;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = codRiga + "001" + mod;
			// Module 1, or a period start before 08/10/2015, must leave field 001 empty. Every
			// later module must fill it with a progressive that is unique.
			if (isModulo1(mod)|| data1MinioreDiData2(S("B62"), "08/10/2015")) {
				controllaAssenza(codiceCampo, tipoErrore);
			} else {
				controllaPresenza(codiceCampo, tipoErrore);
				controllaProgessivoUnivoco(codiceCampo, L(codiceCampo), codCampoProgCorrelato, m, tipoErrore);
			}
		}
	}

	protected void riempiTabellaCodiciTributo(String quadro, String colonnaCodTributo, String colonnaMaggiorCredito,
			int nomRigheDI, String[] arrayCodiciTributo) {

		String codice_tributo = "";
		long maggior_credito = 0;
		String modulo = null;
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {

			modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= nomRigheDI; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					codice_tributo = S(quadro + riga + colonnaCodTributo + modulo);
					maggior_credito = L(quadro + riga + colonnaMaggiorCredito + modulo);

					// The list of allowed codes is rebuilt for every existing row. It does not
					// depend on the row.
					Vector<String> vettCodCreditiAmmessi = new Vector<String>(Arrays.asList(arrayCodiciTributo));

					if (vettCodCreditiAmmessi.contains(codice_tributo)) {
						if (getCalcolati().get(codice_tributo) != null) {
							maggior_credito += getCalcolati().leggiLong(codice_tributo);
						}
						// Values for the same tributo code are added up across rows and modules
						// and stored under the code itself in the calcolati table. Codes not in
						// arrayCodiciTributo are ignored.
						getCalcolati().inserisci(codice_tributo, maggior_credito);
					}
				}
			}
		}
	}

	protected long getSommaMaggiorCreditoDIRZ(String[] arrayCodiciTributo) {

		long totMaggiorCredito = 0;
		Liquidatore.Calcolati tabellaCalcolati = getCalcolati();
		for (String codCredito : arrayCodiciTributo) {
			if (tabellaCalcolati.containsKey(codCredito)) {
				totMaggiorCredito += tabellaCalcolati.leggiLong(codCredito);
			}
		}
		return totMaggiorCredito;
	}

	protected long getSommaMaggiorCreditoDI(String[] arrayCodiciTributo, String riga) {

		long totMaggiorCredito = 0;
		Liquidatore.Calcolati tabellaCalcolati = getCalcolati();
		for (String codCredito : arrayCodiciTributo) {
			if (tabellaCalcolati.containsKey(codCredito)) {
				totMaggiorCredito += tabellaCalcolati.leggiLong(codCredito);
			}
		}
		// si impedisce il riutilizzo sull'altra riga dei crediti già utilizzati
		// con questa sezione quadro
		removeSommaMaggiorCreditiGiaUsatiDI(arrayCodiciTributo, riga);
		return totMaggiorCredito;
	}

	protected void removeSommaMaggiorCreditiGiaUsatiDI(String[] arrayCodiciTributo) {
		Liquidatore.Calcolati tabellaCalcolati = getCalcolati();
		for (String codCredito : arrayCodiciTributo) {
			if (tabellaCalcolati.containsKey(codCredito)) {
				tabellaCalcolati.remove(codCredito);
			}
		}
	}

	protected void removeSommaMaggiorCreditiGiaUsatiDI(String[] arrayCodiciTributo, String riga) {
		Liquidatore.Calcolati tabellaCalcolati = getCalcolati();
		for (String codCredito : arrayCodiciTributo) {
			// il codice tributo 2003 resta disponibile quando usato sulla riga 002
			if (tabellaCalcolati.containsKey(codCredito)) {
				// Code 2003 stays in the table after it is used on row 002, so a later row can
				// still use it. Every other listed code is removed once it has been read.
				if (!(codCredito.equalsIgnoreCase("2003") && riga.equalsIgnoreCase("002"))) {
					tabellaCalcolati.remove(codCredito);
				}
			}
		}
	}

	protected long getDebitoOCreditoSuRiga(String riga, long debito, long credito, String[] arrayCodCtredito) {
		// This call also removes the codes used from the calcolati table. Calling it twice for the
		// same codes gives the credit only once.
		long maggCrediti = getSommaMaggiorCreditoDI(arrayCodCtredito, riga);
		// A negative result means credit left over. For example, 500 - 200 - 400 gives -100.
		return debito - credito - maggCrediti;

	}

	protected double getRendimentoTotAttribuitoCasaMadre(String codCampoRendimento, String codCampoCodStatoestero) {
		double somma = 0;

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(codCampoRendimento.substring(0, 2)); m++) {
			String mod = Util.formNum(8, m);
			if (D(codCampoCodStatoestero + mod) == 0)
				somma = somma + D(codCampoRendimento + mod);
		}
		return somma;
	}

	protected double getRendimentoTotaleBranch(String codCampoRendimento, String codCampoCodStatoestero,
			int codStatoEsteroBranch) {
		double somma = 0;

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(codCampoRendimento.substring(0, 2)); m++) {
			String mod = Util.formNum(8, m);
			if (I(codCampoCodStatoestero + mod) == codStatoEsteroBranch)
				somma = somma + D(codCampoRendimento + mod);
		}
		return somma;
	}

	protected boolean isvaloreUnicoSuTuttiIModuli(String codCampo, int modulo) {
		String codiceCampo = null;
		Vector vettValori = new Vector();

		String mod = null;

		for (int m = 1; m <= modulo; m++) {
			mod = Util.formNum(8, m);

			// controllo sull'unicità del valore sui moduli del quadro
			if (L(codCampo + mod) != 0 && vettValori.contains(L(codCampo + mod))) {
				return false;
			}
			vettValori.add(L(codCampo + mod));
		}

		return true;
	}

	protected int getLivelloErroreIsa(boolean usaWarning) {
		int livelloErroreIsa = d.getInf().CONFERMA;
		// The warning level 4 is used only in assistance mode with usaWarning. Otherwise the
		// CONFERMA level is used.
		if (d.getInf().ASSISTENZA == true && usaWarning) {
			livelloErroreIsa = 4; // codice livello warning ISA
		}
		return livelloErroreIsa;
	}
	
	protected void controlloSpesaVeicoliElettrici(String quadro,String codCampoAnnoSenzaMod,String codCampoSpesaSenzaMod){
		String modulo = null;
		String codCampoAnno = null;
		String codCampoSpesa = null;
		HashMap<String, Long> mapAnnoSommaTot = new HashMap<String, Long>();
		long sommaTot = 0;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			modulo = Util.formNum(8, m);
			codCampoAnno = codCampoAnnoSenzaMod + modulo;
			codCampoSpesa = codCampoSpesaSenzaMod + modulo;
			controlloSpesaVeicoliElettriciSingolaRiga(codCampoAnno, codCampoSpesa, mapAnnoSommaTot);
		}
	}
	
	protected void controlloSpesaVeicoliElettriciRS(String quadro,String codCampoAnnoSenzaMod,String codCampoSpesaSenzaMod,
			String codCampoAnnoTraspSenzaMod,String codCampoSpesaTraspSenzaMod){
		String modulo = null;
		String codCampoAnno = null;
		String codCampoSpesa = null;
		String codCampoAnnoTrasp = null;
		String codCampoSpesaTrasp = null;
		HashMap<String, Long> mapAnnoSommaTot = new HashMap<String, Long>();
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			modulo = Util.formNum(8, m);
			codCampoAnno = codCampoAnnoSenzaMod + modulo;
			codCampoSpesa = codCampoSpesaSenzaMod + modulo;
			codCampoAnnoTrasp = codCampoAnnoTraspSenzaMod + modulo;
			codCampoSpesaTrasp = codCampoSpesaTraspSenzaMod + modulo;
			// Both pairs share one map, so the normal spesa and the trasp spesa of the same year
			// count against the same 3000 limit.
			controlloSpesaVeicoliElettriciSingolaRiga(codCampoAnno, codCampoSpesa, mapAnnoSommaTot);
			controlloSpesaVeicoliElettriciSingolaRiga(codCampoAnnoTrasp, codCampoSpesaTrasp, mapAnnoSommaTot);
		}
	}

	private void controlloSpesaVeicoliElettriciSingolaRiga(String codCampoAnno, String codCampoSpesa,
			HashMap<String, Long> mapAnnoSommaTot) {
		long sommaTot = 0;
		if (doc.esisteCampo(codCampoAnno)) {
			controllaPresenza(codCampoSpesa, d.getInf().BLOCCANTE_NO_BP);
			// The key is the year as a string, so "2019" and a padded form would count as
			// different years.
			if (!mapAnnoSommaTot.containsKey(S(codCampoAnno))) {
				mapAnnoSommaTot.put(S(codCampoAnno), L(codCampoSpesa));
				sommaTot = L(codCampoSpesa);
			} else {
				sommaTot = mapAnnoSommaTot.get((S(codCampoAnno))) + L(codCampoSpesa);
				mapAnnoSommaTot.put(S(codCampoAnno), sommaTot);
			}
			// The spesa values are added up per year across every row and module passed through
			// the same map. Above 3000, the error shows the room that was left before this row.
			// For example, with 2500 already counted and 800 on this row, the total is 3300 and
			// the limit shown is 3000 - 2500 = 500.
			if (sommaTot > 3000) {
				long valoreLimite = 3000 - (sommaTot - L(codCampoSpesa));
				DIA(d.getInf().BLOCCANTE_NO_BP, "3878", codCampoSpesa, "", "<= " + String.valueOf(valoreLimite));
			}
		} else {
			controllaAssenza(codCampoSpesa, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	protected double getImpostaRateizzataTR2(int valoreTipoImpostaTR2,String codCampoTipoImp,String codCampoImpRateizzata){
		double valoreImpRateizzata = 0;
		for (int m = 1; m <= doc.getMaxModulo("TR"); m++) {
			String mod = Util.formNum(8, m);
			// Only the first TR module whose type matches is read. If none matches, the result is
			// 0.
			if(I(codCampoTipoImp+mod)==valoreTipoImpostaTR2){
				valoreImpRateizzata = D(codCampoImpRateizzata + mod);
				break;
			}
		}
		return valoreImpRateizzata;
	}
	

}
