package it.zallavo.entrate.dic.utility.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

public class ConvertMapToFileUtils {

	// Dato in input una Hashtable (primaria) di Hasttable (secondaria),
	// <K codiceRegione, V Hashtable contente tutti gli age per regione>
	// scrive su file il contenuto della mappa
	public static void fromMapOfMapToFile(Hashtable<String, Hashtable<String,String>> mappa,String fileOutput) {

		// Output is one header line plus one line per entry: "codice;age=val" in the nested
		// method, "k=val" in the flat one; Hashtable iteration order is not defined, so line order
		// can differ between runs.
		StringBuffer str = new StringBuffer();
		// The header line starts with '#' so a properties-style reader skips it as a comment; the
		// trailing spaces are written as they stand.
		str.append("#                                          \n"); // riempitivo iniziale

		// Throws NullPointerException if mappa is null; an empty mappa still produces a file
		// holding only the header line.
		Iterator<String> regioni = mappa.keySet().iterator();
		while(regioni.hasNext()) {
			String codice = regioni.next();
			Hashtable<String,String> mappa2 = mappa.get(codice);

			Iterator<String> keys = mappa2.keySet().iterator();
			while(keys.hasNext()) {
				String age = keys.next();
				String val = mappa2.get(age);
				// A null value in an inner table is printed as the text "null", because string
				// concatenation turns null into "null".
				str.append(codice+";");
				str.append(age+"="+val + "\n");
			}
		}

		FileWriter fileWriter = null;
		try {
			String content = str.toString();

			File newTextFile = new File(fileOutput);

			// FileWriter truncates an existing file and uses the platform default charset.
			fileWriter = new FileWriter(newTextFile);
			fileWriter.write(content);
			fileWriter.close();
		} catch (IOException ex) {
			// Write errors are only logged, never rethrown, so the caller cannot tell that the
			// file is missing or partial.
			LiquidazioneLogger.error("Errore nella scrittura del file "+fileOutput, ex);
		}finally {
			try {
				if (fileWriter != null) {
					// The writer may already be closed in the try block; closing a FileWriter a
					// second time has no effect.
					fileWriter.close();
				}
			} catch (IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file "+fileOutput, ex);
			}
		}
	}


	// Dato in input una Hashtable (key, value), scrive su file il contenuto della mappa
	public static void fromMapToFile(Hashtable<String, String> mappa,String fileOutput) {

		StringBuffer str = new StringBuffer();
		str.append("#                                          \n"); // riempitivo iniziale

		// An empty mappa yields a file holding only the header line.
		Iterator<String> keys = mappa.keySet().iterator();
		while(keys.hasNext()) {
			String k = keys.next();
			String val = mappa.get(k);
			str.append(k+"="+val + "\n");
		}

		FileWriter fileWriter = null;
		try {
			String content = str.toString();

			File newTextFile = new File(fileOutput);

			fileWriter = new FileWriter(newTextFile);
			fileWriter.write(content);
			fileWriter.close();
		} catch (IOException ex) {
			LiquidazioneLogger.error("Errore nella scrittura del file "+fileOutput, ex);
		}finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException ex) {
				LiquidazioneLogger.error("Errore nella chiusura del file "+fileOutput, ex);
			}
		}
	}

	// compara ogni elemento delle due mappe
	public static boolean controllaUguaglianza(Hashtable<String, Hashtable<String, String>> mappa,Hashtable<String, Hashtable<String, String>> controllo) {

		// controlla che la mappa primaria sia uguale (size)
		if(mappa.size()!=controllo.size()) {
			LiquidazioneLogger.info("Non coincidono i codici primari (dimensione diversa)");
			return false;
		}
		Iterator<String> it1 = mappa.keySet().iterator();
		// controlla che le key coincidano
		while(it1.hasNext()) {
			String codiceMain = it1.next();
			Hashtable<String,String> value1 = mappa.get(codiceMain);
			Hashtable<String,String> value2 = controllo.get(codiceMain);

			// codice primario assente nella mappa di controllo
			if(value2 == null) {
				LiquidazioneLogger.info("Non coincidono i codici primari (codice mancante)");
				return false;
			}

			// controlla che le mappe secondarie siano uguali (size)
			if(value1.size()!=value2.size()) {
				LiquidazioneLogger.info("Non coincidono i valori primari (dimensione diversa)");
				return false;
			}
			Iterator<String> it2 = value1.keySet().iterator();
			// controlla che le key coincidano
			while(it2.hasNext()) {
				// Equal inner sizes likewise make a key-by-key scan of value1 enough to prove
				// equality.
				String codiceSub = it2.next();
				String v1 = value1.get(codiceSub);
				String v2 = value2.get(codiceSub);

				// controlla che le mappe secondarie siano uguali (equals)
				if(!v1.equals(v2)) {
					LiquidazioneLogger.info("Non coincidono i valori secondari (not equals)");
					return false;
				}
			}
		}
		return true;
	}

	
}
