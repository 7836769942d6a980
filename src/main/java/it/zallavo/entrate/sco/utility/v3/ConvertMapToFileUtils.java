package it.zallavo.entrate.sco.utility.v3;

import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Metodi per convertire un Hashtable in un file
 */
public class ConvertMapToFileUtils {
	/**
	 * Scrive una struttura dati composta di una HashTable di HashTable al file.
	 */
	public static void fromMapOfMapToFile(Hashtable<String, Hashtable<String, String>> map, String fileOutput) {
		StringBuffer str = new StringBuffer();
		// The first line is a blank comment, matching the readers that expect a leading comment
		// line.
		str.append("#                                          \n");

		for (Iterator<String> regioni = map.keySet().iterator(); regioni.hasNext();) {
			String codice = regioni.next();
			Hashtable<String, String> mappa = map.get(codice);
			Iterator<String> keys = mappa.keySet().iterator();

			while (keys.hasNext()) {
				String age = keys.next();
				String val = mappa.get(age);
				// Each output line is "outerKey;innerKey=value", one per inner entry.
				str.append((codice + ";"));
				str.append((age + "=" + val + "\n"));
			}
		}

		FileWriter fileWriter = null;
		try {
			String content = str.toString();
			File newTextFile = new File(fileOutput);
			fileWriter = new FileWriter(newTextFile);
			fileWriter.write(content);
			// Closed here and again in finally; the second close does nothing once the writer is
			// closed.
			fileWriter.close();
		} catch (IOException ex) {
			// Write errors are only printed, not reported to the caller.
			ex.printStackTrace();
		} finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Scrive una struttura dati composta di una HashTable al file.
	 */
	public static void fromMapToFile(Hashtable<String, String> map, String fileOutput) {
		StringBuffer str = new StringBuffer();
		str.append("#                                          \n");

		FileWriter fileWriter = null;

		for (Iterator<String> keys = map.keySet().iterator(); keys.hasNext();) {
			String k = keys.next();
			String val = map.get(k);
			str.append((k + "=" + val + "\n"));
		}

		try {
			String content = str.toString();
			File newTextFile = new File(fileOutput);
			fileWriter = new FileWriter(newTextFile);
			fileWriter.write(content);
			fileWriter.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Controllo che le strutture abbiano la stessa forma (stessi codici) e
	 * valori uguali per la stessa chiave.<BR>
	 * N.B.: ipotizza la stessa forma del primo livello dell'INDICE
	 *
	 * @param mappa
	 * @param controllo
	 * @return true se le strutture coincidono
	 */
	public static boolean controllaUguaglianza(Hashtable<String, Hashtable<String, String>> mappa,
			Hashtable<String, Hashtable<String, String>> controllo) {
		if (mappa.size() == controllo.size()) {
			// se la dimensione primaria è uguale
			for (Iterator<String> it1 = mappa.keySet().iterator(); it1.hasNext();) {
				// prendo un codice
				String codiceMain = it1.next();
				// prendo i valori secondari di entrambe le strutture
				Hashtable<String, String> value1 = mappa.get(codiceMain);
				// A primary key absent from controllo gives null here and the structures differ.
				Hashtable<String, String> value2 = controllo.get(codiceMain);
				// controllo se le dimensioni sono uguali
				if (value2 != null && value1.size() == value2.size()) {
					// per ogni chiave secondaria (tutte dovrebbero essere
					// uguali)
					for (Iterator<String> it2 = value1.keySet().iterator(); it2.hasNext();) {
						String codiceSub = it2.next();
						String v1 = value1.get(codiceSub);
						// Equal sizes are assumed to mean equal keys; a missing key gives null and
						// the equals test fails.
						String v2 = value2.get(codiceSub);
						// A null value in mappa would throw here rather than return false.
						if (!v1.equals(v2)) {
							LiquidazioneLogger.info("Non coincidono i valori secondari (not equals)");
							return false;
						}
					}
				} else {
					LiquidazioneLogger.info("Non coincidono i valori primari (dimensione diversa)");
					return false;
				}
			}
		} else {
			LiquidazioneLogger.info("Non coincidono i codici primari (dimensione diversa)");
			return false;
		}
		return true;
	}

}
