/*
 * Turns semicolon-separated text, read from a classpath resource or a stream, into a list of maps.
 * The first line supplies the keys, and each later line becomes one map that pairs those keys, by
 * position, with its fields. The main method loads a fixed resource through another utility and
 * prints the rows.
 */
package it.zallavo.talvalix.isa.common.main.reader;

import it.zallavo.talvalix.isa.common.main.utility.CaricatoreMpRifUtility;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reader per gli indicatori parametrici.
 *
 */
public class ReaderCsvIndicatoriParametrici {

	
	/**
	 * Legge il csv dalla risorsa del classpath indicata.
	 *
	 * @param path the resource path
	 * @return the list
	 */
	public List<Map<String, String>> leggiCsv(String path) {
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(path);
		return leggiCsv(inputStream);
	}
	
	/**
	 * Read semicolon separated file line by line.
	 *
	 * @param is the input
	 * @return the list
	 */
	public List<Map<String, String>> leggiCsv(InputStream is) {
		List<Map<String, String>> listaDati = new ArrayList<>();
		try {
			// No charset is given, so the bytes are decoded with the platform default.
			InputStreamReader isrFile = new InputStreamReader(is);
			BufferedReader br = null;
			br = new BufferedReader(isrFile);
			String riga = null;
			String[] splittedStr = null;
			riga = br.readLine();
			splittedStr = riga.split(";");
			List<String> keys = new ArrayList<>(Arrays.asList(splittedStr));

			while ((riga = br.readLine()) != null) {
				splittedStr = riga.split(";");
				Map<String, String> mappaRiga = new HashMap<>();

				// Split drops trailing empty fields, so "a;b;;" yields two entries and the later
				// columns are simply absent from that row's map.
				for (int i = 0; i < splittedStr.length; i++) {
					mappaRiga.put(keys.get(i), splittedStr[i]);
				}

				listaDati.add(mappaRiga);
			}

			br.close();

			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an IOException the rows read so far are still returned.
		return listaDati;
	}
	
	public static void main(String[] args) {
		String path = "it/zallavo/talvalix/isa/esitoapplicazione/resources/csv/iva_mp_rif.csv";
		List<Map<String, String>> listaDati = CaricatoreMpRifUtility.caricaDati(path);
		System.out.println(listaDati);

	}
	

}
