package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Campo;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class DescrizioniService {
	/**
	 * Static cache shared by all instances and keyed by model; a HashMap with no synchronization.
	 */
	private static HashMap<String, Properties> descrizioniModelli = new HashMap<String, Properties>();

	String modello;

	public DescrizioniService(String modello) {
		this.modello = modello;
		initDescrizioni(modello);
	}

	private  Properties initDescrizioni(String modello) {
		Properties prop = new Properties();
		String file;
		
		file = modello + "_descrizioni";

		try {
			// A missing or unreadable file leaves the Properties empty, so every lookup then
			// returns an empty string.
			InputStream fileStream = ResourceLoader.class.getResourceAsStream(file+".res");
			prop.load(fileStream);
		} catch (Exception e) {
		}

		descrizioniModelli.put(modello, prop);
		return prop;
	}

	/**
	 * La descrizione viene cercata nel file di risorse delle descrizioni del modello. <br>
	 * Il codice viene normalizzato prima della ricerca:
	 * <ul>
	 * <li>3 o 8 caratteri: usato cosi' com'e';
	 * <li>4 caratteri che iniziano con &quot;#A&quot; o &quot;#B&quot;: tolto il '#', 
	 *     la lettera seguita dalla posizione su 2 cifre;
	 * <li>16 caratteri: quadro + riga + colonna del campo;
	 * <li>altro: usato cosi' com'e'.
	 * </ul>
	 * 
	 * @param codiceCampo codice del campo o della descrizione da cercare
	 * @return qualsiasi messaggio o descrizione di quadri/sottoquadri. Se non la trova: stringa vuota <b>NO null</b>
	 */
	public String getDescrizione(String codiceCampo) {
		
		if (codiceCampo == null) return "";
		
		String d; // per descrizione
		// la ricerca fa riferimento al modello impostato nell'istanza
		Properties descrizioni = getDescrizioni(modello);
		if (descrizioni != null) {
			String codiceNormalizzato = getCodiceCampoNormalizzato (codiceCampo);
			d = descrizioni.getProperty(codiceNormalizzato);
			if (d == null) 
				d = ""; // non trovato
			return d;
		}
		return "";
	}

	/**
	 * Vedere {@link #getDescrizione(String)}
	 */
	private String getCodiceCampoNormalizzato(String codiceCampo) {
		if (codiceCampo != null) {
			String record, posizione;
			int campoLength = codiceCampo.trim().length();
			// Length is measured after trimming, but the untrimmed code is what gets returned.
			if(campoLength == 3 || campoLength == 8) { // quadro || sottoquadro
				return codiceCampo;
			}
			else if(campoLength == 4 && (codiceCampo.startsWith("#A") || codiceCampo.startsWith("#B"))) {
				// For example "#A5 " becomes "A05"; if the position is not numeric it is kept as
				// it is.
				codiceCampo = codiceCampo.substring(1);
				
				record = codiceCampo.substring(0, 1);
				posizione = codiceCampo.substring(1);
				try {
					int posizioneNum = Integer.parseInt(posizione.trim());
					posizione = Util.formNum(2, posizioneNum);
				} catch (Exception e) {}
				return record+posizione;
			}
			else if (campoLength == 16) { // campo
				// A 16-character field code drops its module part, so all modules share one
				// description.
				Campo c = new Campo(codiceCampo, "");
				return c.getQuadro() + c.getRiga() + c.getColonna();
			}
		}
		return codiceCampo;
	}

	/**
	 * Gestisce una cache di oggetti Properties: uno per ogni modello del documento
	 */
	private  Properties getDescrizioni(String modello_2) {
		Properties prop = descrizioniModelli.get(modello);
		
		if(prop == null) prop = initDescrizioni(modello);
		if(prop == null) prop = new Properties();
		return prop;
	}
}
