/*
 * Builds several derived resource files from a semicolon-separated rates file and a benefits file,
 * and reads those derived files back from the classpath as lookups keyed by region code. main
 * first calls load, which requires the rates file's first line to be a comment holding a numeric
 * check code; only if that passes does it run the generators in sequence. Each generator copies
 * the input's first line (the marchio) as its own first line and then rewrites or filters the
 * remaining rows. The getMappa methods skip that first line and group the text after the first ';'
 * under the region code, so their input must match what the generators write.
 */
package it.zallavo.entrate.sfe.utility;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ElaboraAliquote {

	/**
	 * Any IOException or RuntimeException from load sets marchioValido to false and skips every
	 * generator; the boolean each generator returns is ignored.
	 */
	public static void main(String[] args) {

		boolean marchioValido = true;
		try {
			load("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res");
		} catch (IOException e) {
			marchioValido = false;
		} catch (RuntimeException e) {
			marchioValido = false;
		}
		System.out.println("MarchioValido: " + marchioValido);
		if (marchioValido) {
			// The generators run one after another, so a failed one does not stop the ones after
			// it.
			generaFileAliquote("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_aliquoteRegione_values.res");
			generaFileAliquoteConXX("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_aliquoteRegioneXX_values.res");
			generaFileAliquoteCampioneDiItalia("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_aliquoteCampioneDiItalia_values.res");
			generaFilesAgevolazioni("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Agevolazioni.res",	"D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_codiciDeduzione.res",	"D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_codiciDetrazione.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_codiciCredito.res");
			// Unlike the others, this call reads a second input, a "code=description" region list,
			// to label each region that has aid rows.
			generaFileAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\codiciRegioneSenza0.res", "D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\codiciRegioneAiuti.res");
			generaFileAliquoteAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Aliquote.res","D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_aliquoteAiutiRegione_values.res");
			generaFileAgevolazioniAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA21_Agevolazioni.res",	"D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA21_agevolazioniAiutiRegione_values.res");
		}
		else {
			System.out.println("Marchio non valido");
		}
	}

	/**
	 * Writes every row as "codRegione;codAliquota=aliquota", with a single-digit region code
	 * padded to two digits. It returns false on an I/O error. A row with fewer than three fields
	 * or a non-numeric region code throws a runtime exception out of the method, after the finally
	 * block has closed both streams.
	 */
	public static boolean generaFileAliquote(String csvFile, String fileOutput) {
		BufferedReader in = null;
		BufferedWriter out = null;
		String line = "";
		String cvsSplitBy = ";";

		try {
			// FileWriter with append=false truncates the output before the input is opened, so a
			// missing csvFile leaves an empty output file and returns false.
			out = new BufferedWriter(new FileWriter(fileOutput,false));;
			in = new BufferedReader(new FileReader(csvFile));
			
			// On an empty input readLine returns null, so the text "null" is written as the first
			// line.
			String marchio = in.readLine();
			out.write(marchio + "\n");
			
			while ((line = in.readLine()) != null) {
				String[] aliquote = line.split(cvsSplitBy);

				String codRegione = aliquote[0];
				// Example: "5" becomes "05", while "05" and "12" stay as they are; a non-numeric
				// code throws NumberFormatException.
				if (Integer.parseInt(codRegione) < 10 && codRegione.startsWith("0") == false)
					codRegione = "0".concat(codRegione);
				String codAliquota = aliquote[1];
				String aliquota = aliquote[2];

				// Fields after the third are dropped; for example the row "5;A1;3,9;x" becomes
				// "05;A1=3,9".
				out.write(codRegione + ";" + codAliquota + "=" + aliquota + "\n");
			}
			System.out.println("File aliquote IRA21_aliquoteRegione_values.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Keeps only rows whose fifth field contains "AIUTI". Unlike generaFileAliquote it does not
	 * pad the region code, so keys in this output keep the input's raw form.
	 */
	public static boolean generaFileAliquoteAiuti(String csvFile, String fileOutput) {
		BufferedReader in = null;
		BufferedWriter out = null;
		String line = "";
		String cvsSplitBy = ";";

		try {
			out = new BufferedWriter(new FileWriter(fileOutput,false));;
			in = new BufferedReader(new FileReader(csvFile));
			
			String marchio = in.readLine();
			out.write(marchio + "\n");
			
			while ((line = in.readLine()) != null) {
				String[] aliquote = line.split(cvsSplitBy);

				String codRegione = aliquote[0];
				String codAliquota = aliquote[1];
				String aliquota = aliquote[2];

				// The length test guards index 4, so rows with four fields or fewer are skipped.
				// contains also matches any longer value that includes "AIUTI", whereas
				// generaFileAiuti needs an exact match.
				if (aliquote.length > 4 && (aliquote[4].contains("AIUTI")))
					out.write(codRegione + ";" + codAliquota + "=" + aliquota + "\n");
			}
			System.out.println("File aliquote IRA21_aliquoteAiutiRegione_values.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Reads the benefits file rather than the rates file and filters on the fourth field instead
	 * of the fifth; region codes are left unpadded.
	 */
	public static boolean generaFileAgevolazioniAiuti(String csvFile, String fileOutput) {
		BufferedReader in = null;
		BufferedWriter out = null;
		String line = "";
		String cvsSplitBy = ";";

		try {
			out = new BufferedWriter(new FileWriter(fileOutput,false));;
			in = new BufferedReader(new FileReader(csvFile));
			
			String marchio = in.readLine();
			out.write(marchio + "\n");
			
			while ((line = in.readLine()) != null) {
				String[] agevolazioni = line.split(cvsSplitBy);

				String codRegione = agevolazioni[0];
				String codAgevolazione = agevolazioni[1];
				String descrizione = agevolazioni[2];

				// Example: "7;DEDU1;desc;AIUTI" writes "7;DEDU1=desc", and a three-field row is
				// skipped.
				if (agevolazioni.length > 3 && (agevolazioni[3].contains("AIUTI")))
					out.write(codRegione + ";" + codAgevolazione + "=" + descrizione + "\n");
			}
			System.out.println("File aliquote IRA21_agevolazioniAiutiRegione_values.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Same output as generaFileAliquote, plus a "codRegione;XX=XX" row the first time each padded
	 * region code appears.
	 */
	public static boolean generaFileAliquoteConXX(String csvFile, String fileOutput) {
		BufferedReader in = null;
		BufferedWriter out = null;
		String line = "";
		String cvsSplitBy = ";";
		// Holds padded region codes, so "5" and "05" count as the same region.
		Set<String> regioni = new HashSet<String>();

		try {
			out = new BufferedWriter(new FileWriter(fileOutput,false));;
			in = new BufferedReader(new FileReader(csvFile));
			
			String marchio = in.readLine();
			out.write(marchio + "\n");

			while ((line = in.readLine()) != null) {
				String[] aliquote = line.split(cvsSplitBy);

				String codRegione = aliquote[0];
				if (Integer.parseInt(codRegione) < 10 && codRegione.startsWith("0") == false)
					codRegione = "0".concat(codRegione);

				// Riga XX prima della prima aliquota di ogni regione
				if (regioni.contains(codRegione) == false) {
					out.write(codRegione + ";XX=XX\n");
					// Example: rows "5;A;1", "5;B;2", "12;C;3" give 05;XX=XX, 05;A=1, 05;B=2,
					// 12;XX=XX, 12;C=3. If a region's rows are split up in the input, only its
					// first group gets the XX row.
					regioni.add(codRegione);
				}

				String codAliquota = aliquote[1];
				String aliquota = aliquote[2];

				out.write(codRegione + ";" + codAliquota + "=" + aliquota + "\n");
			}
			System.out.println("File aliquote IRA21_aliquoteRegioneXX_values.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Writes one "code=code - rate" entry for each row whose region field is exactly "10", then
	 * one closing XX entry.
	 */
	public static boolean generaFileAliquoteCampioneDiItalia(String csvFile, String fileOutput) {
		BufferedReader in = null;
		BufferedWriter out = null;
		String line = "";
		String cvsSplitBy = ";";

		try {
			out = new BufferedWriter(new FileWriter(fileOutput,false));;
			in = new BufferedReader(new FileReader(csvFile));
			
			String marchio = in.readLine();
			out.write(marchio + "\n");
			
			while ((line = in.readLine()) != null) {
				String[] aliquote = line.split(cvsSplitBy);

				String codRegione = aliquote[0];
				String codAliquota = aliquote[1];
				String aliquota = aliquote[2];

				// The match is on the unpadded string, so "10" matches but "010" does not.
				// Example: "10;B2;1,5" writes "B2=B2 - 1,5".
				if (codRegione.equals("10"))
					out.write(codAliquota + "=" + codAliquota + " - " + aliquota + "\n");

			}
			// Written after the loop with no trailing newline, so the XX entry is always the last
			// line even when no row matched.
			out.write("XX=XX - XX");
			System.out.println("File aliquote IRA21_aliquoteCampioneDiItalia_values.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/*
	 * Suddivide le agevolazioni nei file dei codici deduzione (DEDU), detrazione (DETR)
	 * e credito (CRED); ogni riga: codRegione;ultimo carattere del codice=codice
	 */
	public static boolean generaFilesAgevolazioni(String csvFile, String fileDeduzioni, String fileDetrazioni, String fileCrediti) {

		// All three writers are opened, and so truncated, before the input is read; if opening the
		// input fails, all three files are left empty.
		BufferedReader in = null;
		BufferedWriter outDedu = null;
		BufferedWriter outDetr = null;
		BufferedWriter outCred = null;
		String line = "";
		String cvsSplitBy = ";";

		Set<String> codRegioneGiaInseriti = new HashSet<String>();

		try {
			outDedu = new BufferedWriter(new FileWriter(fileDeduzioni, false));
			outDetr = new BufferedWriter(new FileWriter(fileDetrazioni, false));
			outCred = new BufferedWriter(new FileWriter(fileCrediti, false));

			in = new BufferedReader(new FileReader(csvFile));

			String marchio = in.readLine();
			outDedu.write(marchio + "\n");
			outDetr.write(marchio + "\n");
			outCred.write(marchio + "\n");

			while ((line = in.readLine()) != null) {
				String[] agevolazioni = line.split(cvsSplitBy);

				String codRegione = agevolazioni[0];
				// Padding works as in generaFileAliquote, so the output keys are two-digit region
				// codes.
				if (Integer.parseInt(codRegione) < 10 && codRegione.startsWith("0") == false)
					codRegione = "0".concat(codRegione);

				// The prefixes are checked in order and a row matching none of them is dropped.
				// The description field is read but never written.
				if (agevolazioni[1].startsWith("DEDU")) {
					String codDeduzione = agevolazioni[1];
					String descDeduzione = agevolazioni[2];

					// startsWith("DEDU") ensures the code has at least four characters, so taking
					// its last character is safe. Example: region "5", code "DEDU3" writes
					// "05;3=DEDU3".
					outDedu.write(codRegione + ";" + codDeduzione.substring(codDeduzione.length() - 1) + "=" + codDeduzione + "\n");
				} else if (agevolazioni[1].startsWith("DETR")) {
					String codDetrazione = agevolazioni[1];
					String descDetrazione = agevolazioni[2];

					outDetr.write(codRegione + ";" + codDetrazione.substring(codDetrazione.length() - 1) + "=" + codDetrazione + "\n");
				} else if (agevolazioni[1].startsWith("CRED")) {
					String codCredito = agevolazioni[1];
					String descCredito = agevolazioni[2];

					outCred.write(codRegione + ";" + codCredito.substring(codCredito.length() - 1) + "=" + codCredito + "\n");
				}
			}
			System.out.println("File IRA21_codiciDeduzione.res generato con successo dentro la cartella dei file di risorsa");
			System.out.println("File IRA21_codiciDetrazione.res generato con successo dentro la cartella dei file di risorsa");
			System.out.println("File IRA21_codiciCredito.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			// Each writer is closed in its own try, so a failing close does not stop the other
			// streams from closing.
			if (outDedu != null) {
				try {
					outDedu.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (outDetr != null) {
				try {
					outDetr.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (outCred != null) {
				try {
					outCred.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Loads region descriptions from regioniFile into a map, then writes "code=description" once
	 * for each region that has a rates row whose fifth field is exactly "AIUTI", in the order the
	 * regions first appear. A code not found in the map is written with the text "null".
	 */
	public static boolean generaFileAiuti(String csvFile, String regioniFile, String fileAiuti) {
		BufferedReader in = null;
		BufferedReader listaRegioni = null;
		BufferedWriter outAiuti = null;
		String line = "";
		String cvsSplitBy = "=";

		List<String> regioniConAiuti = new ArrayList<String>();

		try {
			outAiuti = new BufferedWriter(new FileWriter(fileAiuti, false));

			in = new BufferedReader(new FileReader(csvFile));
			// regioniFile is opened after the output is truncated, so a missing region list leaves
			// only an empty output file and returns false.
			listaRegioni = new BufferedReader(new FileReader(regioniFile));

			HashMap<String, String> regioniMap = new HashMap<>();
			String codRegione;
			String descRegione;

			// Skips the region list's first line before reading "code=description" pairs.
			listaRegioni.readLine();
			while ((line = listaRegioni.readLine()) != null) {
				// Only the part between the first and second '=' becomes the description. A line
				// with no '=' throws ArrayIndexOutOfBoundsException.
				String[] infoRegione = line.split(cvsSplitBy);

				codRegione = infoRegione[0];
				descRegione = infoRegione[1];

				regioniMap.put(codRegione, descRegione);
			}

			// The same variable is switched to ';' for the rates file read next.
			cvsSplitBy = ";";
			Set<String> codRegioneGiaInseriti = new HashSet<String>();

			String marchio = in.readLine();
			outAiuti.write(marchio + "\n");

			while ((line = in.readLine()) != null) {
				String[] aiuti = line.split(cvsSplitBy);

				if (aiuti.length > 4 && aiuti[4].equals("AIUTI")) {
					// The raw, unpadded code is used both as the map lookup key and in the output.
					codRegione = aiuti[0];

					// Set.add returns false for a code already present, so each region is written
					// only once.
					if (codRegioneGiaInseriti.add(codRegione))
						outAiuti.write(codRegione + "=" + regioniMap.get(codRegione) + "\n");
				}
			}

			System.out.println("File codiciRegioneAiuti.res generato con successo dentro la cartella dei file di risorsa");
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (outAiuti != null) {
				try {
					outAiuti.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
			if (listaRegioni != null) {
				try {
					listaRegioni.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Reads the aid region list from the classpath and maps each code to the last space-separated
	 * word of its description. If an I/O error occurs, whatever was read so far is returned.
	 */
	public static Map<String, String> getMappaRegioniAiuti() {

		// The name has no leading '/', so Class.getResourceAsStream resolves it relative to
		// ResourceLoader's package.
		InputStream is = ResourceLoader.class.getResourceAsStream("codiciRegioneAiuti.res");
		BufferedReader listaRegioni = null;
		String line = "";
		String cvsSplitBy = "=";

		Map<String, String> regioniConAiuti = new HashMap<String, String>();

		try {
			listaRegioni = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			String codRegione;
			String descRegione;

			// The first line is skipped, matching the marchio line that generaFileAiuti writes
			// first.
			listaRegioni.readLine();
			while ((line = listaRegioni.readLine()) != null) {
				String[] infoRegione = line.split(cvsSplitBy);

				codRegione = infoRegione[0];
				descRegione = infoRegione[1];
				// Example: "5=Alpha Beta" stores "Beta". A description with no space gives -1, and
				// substring(0) keeps the whole description.
				int inizio = descRegione.lastIndexOf(" ");

				regioniConAiuti.put(codRegione, descRegione.substring(inizio + 1));
			}
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} finally {
			if (listaRegioni != null) {
				try {
					listaRegioni.close();
				} catch (IOException e) {
					Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
					e.printStackTrace();
				}
			}
		}
		return regioniConAiuti;
	}

	/**
	 * Checks that fileName's first line is a comment carrying a long check code. It reads the
	 * whole file once to pick a decoding reader, then reopens the file through that reader. It is
	 * synchronized and throws instead of returning a status, which main turns into marchioValido.
	 */
	public static synchronized void load(final String fileName) throws IOException, RuntimeException {
		boolean firstLine = false;
		int numControlliRes = 0;
		int i = 0;

		InputStream fileStream = new FileInputStream(fileName);
		if (fileStream == null) {
			LiquidazioneLogger.info("******** " + "ERRORE: " + fileName + ": non trovato!! " + " ********");
		}

		// The buffer is used only to choose the reader; the check code itself is read from a new
		// stream.
		byte[] bbuf = new byte[fileStream.available()];
		fileStream.read(bbuf);
		fileStream.close();

		CheckedBufferedReader ckReader = null;

		// Util.isUTF8's result on the raw bytes decides whether the UTF-8 reader or the other
		// reader parses the file.
		if (Util.isUTF8(bbuf)) {
			ckReader = new CheckedBufferedReaderUTF8(new FileInputStream(fileName));
		}

		else {
			ckReader = new CheckedBufferedReaderOld(new FileInputStream(fileName));
		}

		try {
			long resCode = 0; // codice di controllo atteso

			// Lettura codice di controllo
			resCode = readResourceCheckCode(ckReader);

		} catch (RuntimeException e) {
			LiquidazioneLogger.error("******** " + "ERRORE: " + fileName + " ********" + e, e);
			// The rethrown exception adds the file name to the original message. An IOException
			// from the read is not caught here and propagates as declared.
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i);
		}
	}

	// @return codice di controllo letto dalla prima linea
	private static long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException {
		String line;
		// Any first line that isCommentLine rejects fails the check, which load reports as a
		// structure error.
		if (!ckReader.isCommentLine(line = ckReader.readLine())) { // prima linea è codice di controllo nel commento
			throw new RuntimeException("marchio di controllo assente o errato");
		}
		// Drops the first character, trims, and parses the rest: a line whose first character is
		// followed by " 12345 " yields 12345. Non-numeric text throws NumberFormatException, which
		// load catches as a RuntimeException.
		return Long.parseLong(line.substring(1).trim());
	}

	/**
	 * Reads the file written by generaFileAliquote from the classpath. Each row "05;A1=3,9"
	 * becomes key "05" with value "A1=3,9". ArrayListMultimap keeps every value, including
	 * duplicates, in file order for each key.
	 */
	public static Multimap<String, String> getMappaAliquote() {
		Multimap<String, String> map = ArrayListMultimap.create();
		;

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_aliquoteRegione_values.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			// Skips the marchio line the generator copied in first.
			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] aliquote = line.split(cvsSplitBy);

				String codRegione = aliquote[0];
				String aliquota = aliquote[1];

				map.put(codRegione, aliquota);
			}

		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Reads the detrazione codes written by generaFilesAgevolazioni; a row "05;3=DETR3" stores
	 * "3=DETR3" under the padded key "05".
	 */
	public static Multimap<String, String> getMappaDetrazioni() {
		Multimap<String, String> map = ArrayListMultimap.create();
		;

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_codiciDetrazione.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] detrazioni = line.split(cvsSplitBy);

				String codRegione = detrazioni[0];
				String detrazione = detrazioni[1];

				map.put(codRegione, detrazione);
			}

		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Same parsing as getMappaDetrazioni, applied to the deduzione codes file.
	 */
	public static Multimap<String, String> getMappaDeduzioni() {
		Multimap<String, String> map = ArrayListMultimap.create();
		;

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_codiciDeduzione.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] deduzioni = line.split(cvsSplitBy);

				String codRegione = deduzioni[0];
				String deduzione = deduzioni[1];

				map.put(codRegione, deduzione);
			}

		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Same parsing as getMappaDetrazioni, applied to the credito codes file.
	 */
	public static Multimap<String, String> getMappaCrediti() {
		Multimap<String, String> map = ArrayListMultimap.create();
		;

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_codiciCredito.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] crediti = line.split(cvsSplitBy);

				String codRegione = crediti[0];
				String credito = crediti[1];

				map.put(codRegione, credito);
			}

		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Reads the output of generaFileAliquoteAiuti, whose region codes are not padded, so callers
	 * must look up keys in their raw form ("5"), not as "05".
	 */
	public static Multimap<String, String> getMappaAiutiRegione() {

		Multimap<String, String> map = ArrayListMultimap.create();

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_aliquoteAiutiRegione_values.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] aiuti = line.split(cvsSplitBy);

				String codRegione = aiuti[0];
				String aliquota = aiuti[1];

				map.put(codRegione, aliquota);
			}
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Reads the output of generaFileAgevolazioniAiuti; a row "7;DEDU1=desc" stores "DEDU1=desc"
	 * under the unpadded key "7".
	 */
	public static Multimap<String, String> getMappaAiutiAgevolazioniRegione() {
		Multimap<String, String> map = ArrayListMultimap.create();

		BufferedReader in = null;
		String line = "";
		String cvsSplitBy = ";";
		InputStream is = ResourceLoader.class.getResourceAsStream("IRA21_agevolazioniAiutiRegione_values.res");

		try {
			in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

			in.readLine();
			while ((line = in.readLine()) != null) {
				String[] aiuti = line.split(cvsSplitBy);

				String codRegione = aiuti[0];
				String agevolazione = aiuti[1];

				map.put(codRegione, agevolazione);
			}
		} catch (FileNotFoundException e) {
			Utility.stampaErroreGenerico("FileNotFoundException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		} catch (IOException e) {
			Utility.stampaErroreGenerico("IOException", e.getMessage(), new Exception().getStackTrace()[0]);
			e.printStackTrace();
		}
		return map;
	}
}
