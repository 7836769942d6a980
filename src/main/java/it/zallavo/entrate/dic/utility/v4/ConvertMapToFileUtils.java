/*
 * Writes string hashtables to a text file as key=value lines, and compares two nested hashtables
 * for equal content. Both writers build the whole text in memory, starting with a header line of
 * '#' followed by spaces. They then write it in one call through a FileWriter, which replaces any
 * existing file. An IOException is only printed, so callers get no signal that the write failed.
 * The equality check logs a reason for the first mismatch through LiquidazioneLogger and returns
 * false.
 */
package it.zallavo.entrate.dic.utility.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

public class ConvertMapToFileUtils {
		

		/**
		 * Each inner entry becomes one line "outerKey;innerKey=value", so outer "A" holding {x=1}
		 * gives "A;x=1". Lines follow Hashtable iteration order, which is neither insertion nor
		 * sorted order. An outer key whose inner table is empty writes no line.
		 */
		public static void fromMapOfMapToFile(Hashtable<String,Hashtable<String,String>> map, String fileOutput) {
			
			StringBuffer str=new StringBuffer();
			str.append("#                                          \n");
			
			Iterator<String> regioni = map.keySet().iterator();
			while (regioni.hasNext()) {
				String codice  = regioni.next();
				Hashtable<String, String> mappa = map.get(codice);
				
				Iterator<String> keys = mappa.keySet().iterator();
				while (keys.hasNext()) {
					String age = keys.next();
					String val = mappa.get(age);
					str.append(codice + ";");
					str.append(age + "=" +   val + "\n");
				}
			}
			
	        FileWriter fileWriter = null;
	        try {
	        	
	            String content = str.toString();
	            
	            // Crea un oggetto File con il percorso del file di testo da scrivere
	            File newTextFile = new File(fileOutput);
	            
	            // Crea un oggetto FileWriter con il file di testo come destinazione di scrittura
	            fileWriter = new FileWriter(newTextFile);
	            
	            // Scrivi il contenuto della variabile "content" nel file di testo
	            fileWriter.write(content);
	            // The finally block closes the writer again so it is released even when write
	            // throws; a second close on an already closed Writer has no effect.
	            fileWriter.close();
	        } catch (IOException 	 ex) {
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
		 * Same file layout as fromMapOfMapToFile but with no outer key, so each entry is just
		 * "k=value", e.g. {x=1} gives "x=1".
		 */
		public static void fromMapToFile(Hashtable<String,String> map, String fileOutput) {
			
			StringBuffer str=new StringBuffer();
			str.append("#                                          \n");
			
			
				Iterator<String> keys = map.keySet().iterator();
				while (keys.hasNext()) {
					String k = keys.next();
					String val = map.get(k);
					str.append( k + "=" + val + "\n");
				}
			
			
	        FileWriter fileWriter = null;
	        try {
	        	
	            String content = str.toString();
	            
	            // Crea un oggetto File con il percorso del file di testo da scrivere
	            File newTextFile = new File(fileOutput);
	            
	            // Crea un oggetto FileWriter con il file di testo come destinazione di scrittura
	            fileWriter = new FileWriter(newTextFile);
	            
	            // Scrivi il contenuto della variabile "content" nel file di testo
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
		 * Equal sizes plus finding every key of mappa in controllo means both key sets coincide,
		 * at both levels. Null arguments throw NullPointerException.
		 */
		public static boolean controllaUguaglianza(Hashtable<String, Hashtable<String, String>> mappa, Hashtable<String, Hashtable<String, String>> controllo) {
			
			// controllo della dimensione
			if (mappa.size() != controllo.size() ) {
				LiquidazioneLogger.info("Non coincidono i codici primari (dimensione diversa)");
				return false;
			}
			
			Iterator<String> it1 = mappa.keySet().iterator();
			while (it1.hasNext()) {
				String codiceMain = it1.next();
				
				Hashtable<String, String> value1 = mappa.get(codiceMain);
				Hashtable<String, String> value2 = controllo.get(codiceMain);
				
				// A null value2 means controllo lacks this outer key, since a Hashtable cannot
				// store null values.
				if (value2 == null || value1.size() != value2.size()) {
					LiquidazioneLogger.info("Non coincidono i valori primari (dimensione diversa)");
					return false;
				}
				
				Iterator<String> it2 = value1.keySet().iterator();
				while (it2.hasNext()) {
					String codiceSub = it2.next();
					String v1 = value1.get(codiceSub);
					String v2 = value2.get(codiceSub);
					
					// v1 is never null, because it comes from a Hashtable; v2 is null when
					// controllo lacks the inner key, and equals then returns false.
					if (!v1.equals(v2)) {
						LiquidazioneLogger.info("Non coincidono i valori secondari (not equals)");
						return false;
					}
				}
			}
			
			return true;
			
		}
		
		

}
