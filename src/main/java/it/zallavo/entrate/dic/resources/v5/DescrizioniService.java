package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.Campo;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Classe che gestisce le descrizioni dei codici dei campi.
 *
 */
public class DescrizioniService {

	// mappa associante un modello alle sue descrizioni
	private static HashMap<String, Properties> descrizioniModelli = new HashMap<String, Properties>();
	String modello;

	/**
	 * Costruttore
	 *
	 * @param modello
	 *            Modello della dichiarazione di cui si desiderano le descrizioni
	 *
	 */
	public DescrizioniService(final String modello) {
		super();
		this.modello = modello;
		initDescrizioni(modello);
	}

	/**
	 * Inizializza le descrizioni dei codici dei campi
	 *
	 * @param modello
	 *            Modello della dichiarazione di cui si desiderano le descrizioni
	 *
	 */
	private Properties initDescrizioni(final String modello) {

		Properties prop = new Properties();
		String file = modello + "_descrizioni";

		try {
			InputStream fileStream = ResourceLoader.class.getResourceAsStream(file + ".res");

			prop.load(fileStream);

		} catch (Exception s) {
			// file descrizioni assente o illeggibile: descrizioni vuote
		}

		descrizioniModelli.put(modello, prop);

		return prop;
	}

	/**
	 * Restituisce una descrizione associata ad un codice di un campo di una dichiarazione
	 *
	 * @param codiceCampo
	 *            il codice del campo del quale si desidera la descrizione
	 *
	 * @return La descrizione del campo selezionato
	 *
	 */
	public String getDescrizione(final String codiceCampo) {

		if (codiceCampo == null) {
			return "";
		}

		Properties descrizioni = getDescrizioni(modello);

		if (descrizioni != null) {
			String codiceNormalizzato = getCodiceCampoNormalizzato(codiceCampo);
			String trace = descrizioni.getProperty(codiceNormalizzato);
			if (trace == null) {
				trace = "";
			}
			return trace;
		} else {
			return "";
		}
	}

	private String getCodiceCampoNormalizzato(final String codiceCampo) {
		if (codiceCampo != null) {
			int campoLength = codiceCampo.trim().length();
			// Codes of 3 or 8 characters are used as is, without trimming.
			if (campoLength == 3 || campoLength == 8) {
				return codiceCampo;
			} else if (campoLength == 4 && (codiceCampo.startsWith("#A") || codiceCampo.startsWith("#B"))) {
				String campo = codiceCampo.substring(1);

				String record = campo.substring(0, 1);
				String posizione = campo.substring(1);
				try {
					int posizioneNum = Integer.parseInt(posizione.trim());
					// Codes like "#A5 " become record "A" plus the position padded to 2 digits by
					// formNum.
					posizione = Util.formNum(2, posizioneNum);
				} catch (Exception e) {
					// posizione non numerica: resta invariata
				}
				return record + posizione;
			} else if (campoLength == 16) {
				// A 16-character code is reduced to quadro+riga+colonna through Campo.
				Campo c = new Campo(codiceCampo, "");
				return c.getQuadro() + c.getRiga() + c.getColonna();
			}
		}
		return codiceCampo;
	}

	/**
	 * Restituisce le descrizioni del modello, inizializzandole se necessario
	 *
	 * @param modello
	 *            Modello della dichiarazione di cui si desiderano le descrizioni
	 *
	 * @return Le descrizioni del modello
	 *
	 */
	private Properties getDescrizioni(final String modello) {
		Properties prop = descrizioniModelli.get(modello);

		if (prop == null) {
			prop = initDescrizioni(modello);
		}
		if (prop == null) {
			prop = new Properties();
		}
		return prop;
	}

}
