package it.zallavo.entrate.sco.utility;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Classe di utilita per la conversione di tabelle in file.
 * 
 *
 */
@SuppressWarnings("all")
public class ConvertMapToFileUtils {

	/**
	 * Metodo che converte la mappa di mappe in un file testuale.
	 *   
	 * @param map mappa di mappe da convertire
	 * @param fileOutput nome del file di output
	 */
	public static void fromMapOfMapToFile(Hashtable<String, Hashtable<String, String>> map, String fileOutput) {
		// The output starts with a blank comment line, which stands where the check-code line is
		// expected.
		StringBuffer str = new StringBuffer();
		str.append("#                                          \n");
		
		Iterator<String> regioni = map.keySet().iterator();
		while (regioni.hasNext()) {
			String codice = regioni.next();
			Hashtable<String, String> mappa = map.get(codice);
			
			Iterator<String> keys = mappa.keySet().iterator();
			while (keys.hasNext()) {
				String age = keys.next();
				String val = mappa.get(age);
				// Each line has the form "codice;chiave=valore", for example "12;A=5". Line order
				// follows Hashtable iteration and is not sorted.
				str.append(codice + ";");
				str.append(age + "=" + val + "\n");
			}
			
		}
		
		FileWriter fileWriter = null;
		
		try {
              String content = str.toString();
              File newTextFile = new File(fileOutput);
              // Write errors are only printed; the method never reports failure to its caller.
              fileWriter = new FileWriter(newTextFile);
              fileWriter.write(content);
              fileWriter.close();
          } catch (IOException ex) {
              ex.printStackTrace();
          } finally {
              try {
                  if (fileWriter != null)
                      fileWriter.close();
              } catch (IOException ex) {
                  ex.printStackTrace();
              }
          }
	}
	
	/**
	 * Metodo che converte una mappa generica nel file testuale passato.
	 * 
	 * @param map mappa da convertire
	 * @param fileOutput nome del file di output
	 */
	public static void fromMapToFile(Hashtable<String, String> map, String fileOutput) {
		StringBuffer str = new StringBuffer();
		str.append("#                                          \n");
		
		Iterator<String> keys = map.keySet().iterator();
		while (keys.hasNext()) {
			String k = keys.next();
			String val = map.get(k);
			str.append(k + "=" + val + "\n");
		}
		
		FileWriter fileWriter = null;
		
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
                  if (fileWriter != null)
                      fileWriter.close();
              } catch (IOException ex) {
                  ex.printStackTrace();
              }
          }
	}
	
	/**
	 * Metodo che confronta due mappe di stringhe e segnala
	 * a console eventuali disuguaglianze.
	 * 
	 * @param mappa prima mappa
	 * @param controllo mappa di confronto
	 * @return true se sono uguali
	 */
	public static boolean controllaUguaglianza(Hashtable<String, Hashtable<String, String>> mappa, Hashtable<String, Hashtable<String, String>> controllo) {
		// Only keys of the first map are walked; sizes are compared first so that extra keys in
		// the second map are also caught.
		if (mappa.size() != controllo.size()) {
			System.out.println("Non coincidono i codici primari (dimensione diversa)");
			return false;
		}
		Iterator<String> it1 = mappa.keySet().iterator();
		while(it1.hasNext()) {
			String codiceMain = it1.next();
			Hashtable<String, String> value1 = mappa.get(codiceMain);
			// A primary key missing from the second map is reported as a difference; a null v1
			// at the string comparison would throw NullPointerException.
			Hashtable<String, String> value2 = controllo.get(codiceMain);
			if (value2 == null || value1.size() != value2.size()) {
				System.out.println("Non coincidono i valori primari (dimensione diversa)");
				return false;
			} else {
				Iterator<String> it2 = value1.keySet().iterator();
				while (it2.hasNext()) {
					String codiceSub = it2.next();
					String v1 = value1.get(codiceSub);
					String v2 = value2.get(codiceSub);
					if (!v1.equals(v2)) {
						System.out.println("Non coincidono i valori secondari (not equals)");
						return false;
					}
				}
			}
		}
		return true;
	}
}
