/*
 * Merges the files of a multi-file supply of fixed-length 1900-byte records into one output file,
 * handling one input file per call to scriviMulti and keeping all progress in static fields
 * between calls. The first file's A record fixes the model, the number of files and the reference
 * A and B records that later files must match. Records are checked for order and per-type counts,
 * then copied to the output stream that getFileOutput opens lazily. At each file's Z record
 * controllaZ checks and accumulates counters. On the last file recordZeta writes a single Z with
 * the summed totals, and chiudiTutto resets the state.
 */
package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.common.v5.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * All members are static, so only one supply can be merged at a time, and its files must be passed
 * in progressive order.
 */
public class ControllaMultiFile2026 {
	/**
	 * Progressive (characters 17 to 25) of the latest INP C record in the current file; pulisciZ
	 * copies it into Cfinale when the file's Z record is handled.
	 */
	private static String MEM_C_Progressivo = "";
	/**
	 * Number of distinct C progressives counted in the current INP file; at the Z record it must
	 * equal numeroComunicazioniC, the count declared at 1028-1036 of that file's B record.
	 */
	private static int contaComunicazioniC = 0;
	private static int numeroComunicazioniC = 0;
	private static String fieldFileIn = "";
	private static String fieldFileOut = "";
	/**
	 * Reference records: A from the first file, replaced after each matching later file; B from
	 * the first file and, for INP, from every file.
	 */
	private static String savedRecordA = "";
	private static String savedRecordB = "";
	private static String savedRecordC = "";
	/**
	 * C records of an NDA supply, gathered only from the first file; created when the first A is
	 * read.
	 */
	private static Vector<String> vec_C;

	/**
	 * Latest G and H progressives of the current file, used to count changes of progressive.
	 */
	private static String MEM_G_Progressivo = "";
	private static String MEM_H_Progressivo = "";

	/**
	 * MOD holds characters 15 to 20 of the first file's A record and modello its first three;
	 * together they select every model-specific branch.
	 */
	private static String MOD = "";
	private static String modello = "";
	/**
	 * Record length in bytes; also the size of the read buffer and the unit of the file-length
	 * check.
	 */
	private static int lRec = 1900;
	/**
	 * PROGREC is the progressive expected in the next A record: it starts at 1 and rises after
	 * each accepted A, so after the last file's A it equals TOT + 1. TOT is the file count
	 * declared by the first A.
	 */
	private static int PROGREC = 1;
	private static int TOT = 1;

	/**
	 * Per-file record counters, cleared by pulisciZ at each Z record and by azzera.
	 */
	private static int countRecordA = 0;
	private static int countRecordB = 0;
	private static int countRecordC = 0;
	private static int countRecordD = 0;
	private static int countRecordE = 0;
	private static int countRecordF = 0;
	private static int countRecordG = 0;
	private static int countRecordH = 0;
	private static int countRecordI = 0;
	private static int countRecordJ = 0;
	private static int countRecordS = 0;
	private static int countRecordZ = 0;
	/**
	 * Last INP C progressive of the previous file; the next file's first C must be strictly
	 * greater.
	 */
	private static String Cfinale = "";

	/**
	 * Totals summed across files by controllaZ and written into the final Z by recordZeta;
	 * zRecordB is overwritten for each file rather than summed.
	 */
	private static int zRecordB = 0;	
	private static int zCtot = 0;
	private static int zBtot = 0;
	private static int zDtot = 0;
	private static int zEtot = 0;
	private static int zFtot = 0;
	private static int zGtot = 0;
	private static int zHtot = 0;
	private static int zJtot = 0;
	private static int zItot = 0;	
	
	/**
	 * Output stream shared by all calls of one supply; closed and set to null at the end of the
	 * supply or when an input has a bad length or an unknown record type.
	 */
	private static FileOutputStream fieldFileOutput = null;

	/**
	 * Distinct G and H progressives counted per file, reset by pulisciZ at each Z.
	 */
	private static int numeroComunicazioniG = 0;
	private static int numeroComunicazioniH = 0;
	private static int contaComunicazioniG = 0;
	private static int contaComunicazioniH = 0;

	/**
	 * comunicazioniCparziali sums each INP file's declared count from its B record, and
	 * comunicazioniCtot holds the whole-supply figure at 967-975; both survive across files and
	 * only azzera resets them.
	 */
	private static int comunicazioniCparziali = 0;
	private static int comunicazioniCtot = 0;

	/**
	 * Resets every counter, total and the sequence state for a new supply; setting PROGREC back to
	 * 1 also lets scriviMulti take a new output name. Cfinale, the MEM_ progressives,
	 * savedRecordC, vec_C and the file names are left as they are.
	 */
	private static void azzera() {
		countRecordA = 0;
		countRecordB = 0;
		countRecordC = 0;
		countRecordD = 0;
		countRecordE = 0;
		countRecordF = 0;
		countRecordG = 0;
		countRecordH = 0;
		countRecordI = 0;
		countRecordJ = 0;
		countRecordS = 0;
		countRecordZ = 0;

		zRecordB = 0;
		zCtot = 0;
		zBtot = 0;
		zDtot = 0;
		zEtot = 0;
		zFtot = 0;
		zGtot = 0;
		zHtot = 0;
		zJtot = 0;
		zItot = 0;
		
		numeroComunicazioniG = 0;
		numeroComunicazioniH = 0;
		numeroComunicazioniC = 0;

		contaComunicazioniG = 0;
		contaComunicazioniH = 0;
		contaComunicazioniC = 0;

		PROGREC = 1;
		TOT = 1;
		savedRecordA = "";
		savedRecordB = "";
		MOD = "";

		comunicazioniCparziali = 0;
		comunicazioniCtot = 0;
	}

	/**
	 * Called after the final Z is written. The state is reset before closing, so the reset still
	 * happens if close throws, for example when no stream is open.
	 */
	private static void chiudiTutto() {
		try {
			azzera();
			fieldFileOutput.close();
			fieldFileOutput = null;
		} catch (Exception e) {
		}
	}

	private static boolean controllaZ(String recZ) {
		try {
			String z1 = "", z2 = "", z3 = "", z4 = "", z5 = "", z6 = "", z7 = "", z8 = "";
			// modello 770
			if (MOD.substring(0, 3).equals("770")) {
				z1 = recZ.substring(15, 24);
				z2 = recZ.substring(24, 33);
				z3 = recZ.substring(33, 42);
				z4 = recZ.substring(42, 51);
				z5 = recZ.substring(51, 60);
				// zRecordB takes the B count read from the Z record, not a running sum.
				zRecordB=Integer.parseInt(z1);				
				zDtot+=countRecordD;
				zEtot+=countRecordE;
				zItot+=countRecordI;
				zJtot+=countRecordJ;
				
				if (Integer.parseInt(z1) != countRecordB)
					return false;
				if (Integer.parseInt(z2) != countRecordD)
					return false;
				if (Integer.parseInt(z3) != countRecordE)
					return false;
				if (Integer.parseInt(z4) != countRecordI)
					return false;
				if (Integer.parseInt(z5) != countRecordJ)
					return false;

			}
			// modello 77S
			if (MOD.substring(0, 3).equals("77S")) {
				z1 = recZ.substring(15, 24);
				z2 = recZ.substring(24, 33);
				z3 = recZ.substring(33, 42);
				zRecordB=Integer.parseInt(z1);				
				zDtot+=countRecordD;
				zItot+=countRecordI;
				
				if (Integer.parseInt(z1) != countRecordB)
					return false;
				if (Integer.parseInt(z2) != countRecordD)
					return false;
				if (Integer.parseInt(z3) != countRecordI)
					return false;
			}
			// modelli che iniziano per U
			if (MOD.charAt(0) == 'U') {
				// For U models no Z field is compared; zRecordB takes this file's B count, and the
				// totals feed the six fields that recordZeta writes.
				zRecordB=countRecordB;
				zEtot+=countRecordE;
				zFtot+=countRecordF;
				zGtot+=countRecordG;
				zHtot+=countRecordH;
				zJtot+=countRecordJ;
			}
			// modello INP
			if (MOD.substring(0, 3).equals("INP")) {
				z1 = recZ.substring(15, 24);
				z2 = recZ.substring(24, 33);
				z3 = recZ.substring(33, 42);
				zRecordB=Integer.parseInt(z1);				
				// zBtot sums one B count per file, so the final INP Z shows the number of B
				// records written, one per file.
				zBtot+=countRecordB;
				zCtot+=countRecordC;
				zDtot+=countRecordD;
				
				
				if (Integer.parseInt(z1) != countRecordB)
					return false;
				if (Integer.parseInt(z2) != countRecordC)
					return false;
				if (Integer.parseInt(z3) != countRecordD)
					return false;
			}
			// modello NDA
			if (MOD.substring(0, 3).equals("NDA")) {
				z1 = recZ.substring(15, 24);
				z2 = recZ.substring(24, 33);
				z3 = recZ.substring(33, 42);
				// NDA leaves zRecordB untouched, and recordZeta copies the first Z field
				// unchanged.
				zCtot+=countRecordC;
				zDtot+=countRecordD;
				
				if (Integer.parseInt(z1) != countRecordB)
					return false;
				if (Integer.parseInt(z2) != countRecordC)
					return false;
				if (Integer.parseInt(z3) != countRecordD)
					return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public static String getFileIn() {
		return fieldFileIn;
	}

	public static String getFileOut() {
		return fieldFileOut;
	}

	/**
	 * Opens the output lazily from the name set by setFileOut. On failure it prints a message and
	 * returns null, which scriviFile turns into an IOException. FileOutputStream truncates an
	 * existing file, so reopening after the stream was closed and set to null restarts the output
	 * from empty.
	 */
	public static FileOutputStream getFileOutput() {
		if (fieldFileOutput == null) {
			try {
				fieldFileOutput = new FileOutputStream(getFileOut());
			} catch (java.lang.Throwable exception) {
				System.err
						.println("Exception creating fileOutput property.");
			}
		}
		return fieldFileOutput;
	}

	/**
	 * Same reset as chiudiTutto. The catch also absorbs the NullPointerException raised when no
	 * stream is open, so the reset works either way.
	 */
	public static void inizializzaMulti() {
		azzera();
		try {
			fieldFileOutput.close();
			fieldFileOutput = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Packs the result as return code, the file's progressive, the supply total and a message.
	 * Codes used: 0 for OK, 4 when the Z counters are wrong but the file was merged, 8 for a
	 * sequence or supply mismatch, 16 for a fatal error.
	 */
	private static Vector<Object> out(int rc, int progFor, int tot, String Mes) {
		Vector<Object> v = new Vector<Object>(4);
		v.addElement(new Integer(rc));
		v.addElement(new Integer(progFor));
		v.addElement(new Integer(tot));
		v.addElement(Mes);
		return v;
	}

	/**
	 * Ends one file's counting at its Z record. It keeps the cross-file totals, the saved records
	 * and PROGREC/TOT, and stores the last INP C progressive in Cfinale for the next file's order
	 * check.
	 */
	private static void pulisciZ() {
		Cfinale = MEM_C_Progressivo;

		countRecordA = 0;
		countRecordB = 0;
		countRecordC = 0;
		countRecordD = 0;
		countRecordE = 0;
		countRecordF = 0;
		countRecordG = 0;
		countRecordH = 0;
		countRecordI = 0;
		countRecordJ = 0;
		countRecordS = 0;
		countRecordZ = 0;

		numeroComunicazioniC = 0;
		numeroComunicazioniG = 0;
		numeroComunicazioniH = 0;

		contaComunicazioniG = 0;
		contaComunicazioniH = 0;
		contaComunicazioniC = 0;
	}

	/**
	 * Rebuilds the final Z from the last file's Z: its prefix and tail are kept and the count
	 * fields are replaced with 9-character totals. For U models six fields replace characters 15
	 * to 69, since 15 + 6 × 9 = 69. For NDA the first 24 characters are kept and the C and D
	 * totals go at 24 and 33. Unknown models get the record back unchanged.
	 */
	private static String recordZeta(String recZ) {
		String out = "";
		// modello 770
		if (MOD.substring(0, 3).equals("770")) {
			out += recZ.substring(0, 15);
			out += Util.formNum(9, zRecordB);
			out += Util.formNum(9, zDtot);
			out += Util.formNum(9, zEtot);
			out += Util.formNum(9, zItot);
			out += Util.formNum(9, zJtot);
			out += recZ.substring(60, recZ.length());
			return out;
		}
		// modello 77S
		if (MOD.substring(0, 3).equals("77S")) {
			out += recZ.substring(0, 15);
			out += Util.formNum(9, zRecordB);
			out += Util.formNum(9, zDtot);
			out += Util.formNum(9, zItot);
			out += recZ.substring(42, recZ.length());
			return out;
		}
		// modello INP
		if (MOD.substring(0, 3).equals("INP")) {
			out += recZ.substring(0, 15);
			out += Util.formNum(9, zBtot);
			out += Util.formNum(9, zCtot);
			out += Util.formNum(9, zDtot);
			out += recZ.substring(42, recZ.length());
			return out;
		}
		// modelli che iniziano per U
		if (MOD.charAt(0) == 'U') {
			out += recZ.substring(0, 15);
			out += Util.formNum(9, zRecordB);
			out += Util.formNum(9, zEtot);
			out += Util.formNum(9, zFtot);
			out += Util.formNum(9, zGtot);
			out += Util.formNum(9, zHtot);
			out += Util.formNum(9, zJtot);
			out += recZ.substring(69, recZ.length());
			return out;
		}
		// modello NDA
		if (MOD.substring(0, 3).equals("NDA")) {
			out += recZ.substring(0, 24);
			out += Util.formNum(9, zCtot);
			out += Util.formNum(9, zDtot);
			out += recZ.substring(42, recZ.length());
			return out;
		}
		return recZ;
	}

	/**
	 * getBytes uses the platform default charset, the same one new String(rigabyte) used to decode
	 * the record.
	 */
	private static void scriviFile(String record) throws java.io.IOException {
		FileOutputStream fo = getFileOutput();
		if (fo == null)
			throw new java.io.IOException("fileOutput non disponibile");
		fo.write(record.getBytes());
	}

	/**
	 * Handles one input file per call, and calls must come in progressive order starting with file
	 * 1. It returns at the first error without removing output already written. Every path of the
	 * Z case returns, so bytes after the Z record are never read.
	 */
	public static Vector<Object> scriviMulti(String filein, String fileout) {
		int pr = 0;
		try {
			setFileIn(filein);
			if (getFileIn().trim().length() == 0)
				return out(8, PROGREC, TOT, "File input non presente");

			// The output name is taken at the start of each supply. Later calls keep writing to
			// the name given for file 1.
			if (getFileOut().trim().length() == 0
					|| (PROGREC == 1 && fileout.trim().length() > 0))
				setFileOut(fileout);

			byte[] rigabyte = new byte[lRec];
			String rigastring = "";
			int i = 0;
			FileInputStream fileIn = new FileInputStream(getFileIn());
			File file = new File(getFileIn());

			// Accepts a nonzero multiple of lRec, or a multiple plus one trailing byte: 3800 and
			// 3801 pass, 3802 fails. The extra byte ends the loop because that read returns 1.
			if ((file.length() == 0)
					|| ((file.length() % lRec != 0) && (file.length() % lRec != 1))) {
				file = null;
				if (fieldFileOutput != null) {
					fieldFileOutput.close();
					fieldFileOutput = null;
				}
				fileIn.close();
				return out(16, 0, 0, "Lunghezza File Errata");
			}
			i = fileIn.read(rigabyte);

            rigastring = new String(rigabyte);
            
			if (rigastring.charAt(0) == 'A') {}

			// Continues only on a full 1900-byte read; any shorter read ends the loop.
			while (i == lRec) {

				switch (rigastring.charAt(0)) {
				// *** record A ***
				case 'A':
					countRecordA += 1;
					if (countRecordA > 1)
						return out(16, pr, TOT,
								"Presenza di più Record A nella fornitura");

					int tot;
					try {
						// Characters 521-525 hold this file's progressive and 525-529 the supply
						// total, each four digits.
						pr = Integer.parseInt(rigastring.substring(521, 525));
						tot = Integer.parseInt(rigastring.substring(525, 529));
					} catch (NumberFormatException e) {
						fileIn.close();
						return out(16, pr, TOT, "Progressivo o totale Record A non numerico");
					}
					// For example, after file 1 PROGREC is 2, so passing file 3 next returns code
					// 8 with pr 3.
					if (pr != PROGREC) {
						return out(8, pr, TOT, "Sequenza fornitura errata");
					}

					if (pr != 1) {

						if (TOT != tot) {
							return out(8, pr, TOT, "Fornitura diversa");
						} else {
							// Later A records must equal the reference except for the eight
							// characters of progressive and total.
							String s1 = savedRecordA.substring(0, 521)
									+ savedRecordA.substring(529, savedRecordA
											.length());
							String s2 = rigastring.substring(0, 521)
									+ rigastring.substring(529, rigastring
											.length());
							// per NDA escludo anche il progr. Denuncia,
							// considerando il record A uguale se rimane uguale
							// la
							// sostituzione
							if ((MOD.substring(0, 3).equals("NDA"))) {
								// For NDA, s2 takes its tail from the reference, so only the first
								// 521 characters are compared.
								s2 = rigastring.substring(0, 521)
										+ savedRecordA.substring(529,
												savedRecordA.length());
							}

							if (!s1.equals(s2)) {
								return out(8, pr, TOT, "Fornitura diversa");
							} else {
								savedRecordA = rigastring;
							}
						}
					}
					if (pr == 1) {

						// Model and total are read only from the first file; later files are held
						// to them through the A comparison.
						MOD = rigastring.substring(15, 20);
						modello = MOD.substring(0, 3);

						// modello INPDAP
						// scrivo 1 nel campo "numero comunicazioni" se
						// progressivo fornitura è = 1
						if (modello.equals("INP")) {
							try {
								scriviFile(rigastring.substring(0, 529)
										+ "1"
										+ rigastring.substring(530, rigastring
												.length()));
							} catch (java.io.IOException e) {
								return out(16, 0, TOT,
										"Scrittura non possibile disco pieno o protetto");
							}

						} else {
							// Only the first file's A record is written, so the output holds a
							// single A.
							try {
								// sbiancamento numero elenchi
								scriviFile(rigastring.substring(0, 521)
										+ "00000000"
										+ rigastring.substring(529, rigastring
												.length()));

							} catch (java.io.IOException e) {
								return out(16, 0, TOT,
										"Scrittura non possibile disco pieno o protetto");
							}
						}
						savedRecordA = rigastring;

						TOT = tot;
						if (MOD.substring(0, 3).equals("NDA")) {
							vec_C = new Vector<String>();
						}

					}
					// Raised for every accepted A, so PROGREC - 1 equals the progressive of the
					// file being read; the Z case uses this to detect the last file.
					PROGREC++;
					break;
				// *********************
				// *** record B ***
				case 'B':
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB > 0)
						return out(16, pr, TOT,
								"Presenza di più Record B nella fornitura");

					// modello INPDAP
					if (MOD.substring(0, 3).equals("INP")) {
						// numeroComunicazioniC is this file's declared count, comunicazioniCtot
						// the whole-supply figure, and comunicazioniCparziali accumulates across
						// files.
						numeroComunicazioniC = Integer
								.parseInt(Util.formNum(8, rigastring.substring(
										1028, 1036).trim()));
						comunicazioniCtot = Integer.parseInt(Util.formNum(8,
								rigastring.substring(967, 975).trim()));
						comunicazioniCparziali += Integer
								.parseInt(Util.formNum(8, rigastring.substring(
										1028, 1036).trim()));
					}

					// For later files, INP skips characters 1028 to 1060, which include the
					// per-file count; other models compare the whole B record.
					if (pr != 1) {
						int dif1, dif2;
						if (modello.equals("INP")) {
							// paragonare la parte sinistra, prima del
							// numero
							// comunicazioni
							dif1 = Util.compare(savedRecordB.substring(0, 1028),
									rigastring.substring(0, 1028));

							// paragonare la parte a destra del numero
							// comunicazioni
							dif2 = Util.compare(savedRecordB.substring(1060,
									savedRecordB.length()), rigastring
									.substring(1060, rigastring.length()));

						} else {
							dif1 = Util.compare(savedRecordB, rigastring);
							dif2 = -1;

						}

						// dif1 e dif2 sono valori zero based quindi riferiti
						// al primo carattere con un numero minore di 1
						if (dif1 >= 0) {
							return out(16, pr, TOT,
									"Record B diverso al carattere :"
											+ (dif1 + 1));
						} else {
							// se il controllo sulla parte sinistra è ok
							// controllo la parte destra del rec B
							if (dif2 >= 0) {
								if (modello.equals("77S")) {
									return out(16, pr, TOT,
											"Record B diverso al carattere :"
													+ (dif2 + 1139));
								} else if (modello.equals("INP")) {
									// The right part starts at index 1060, so a difference at its
									// zero-based position d is reported as d + 1061; d = 0 gives
									// 1061.
									return out(16, pr, TOT,
											"Record B diverso al carattere :"
													+ (dif2 + 1061));
								}

							} else {
								savedRecordB = rigastring;
							}

						}

					}

					// modello INPDAP
					if (modello.equals("INP")) {
						try {
							scriviFile(rigastring);
						} catch (java.io.IOException e) {
							return out(16, 0, TOT,
									"Scrittura non possibile disco pieno o protetto");
						}
						savedRecordB = rigastring;
					} else {
						if (pr == 1) {
							try {
								scriviFile(rigastring);
							} catch (java.io.IOException e) {
								return out(16, 0, TOT,
										"Scrittura non possibile disco pieno o protetto");
							}
							savedRecordB = rigastring;
						}
					}
					countRecordB += 1;
					break;
				// *********************
				// *** record C ***
				case 'C':
					countRecordC += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					if (modello.equals("INP")) {
						if (countRecordC == 1) {
							// The first INP C record of a later file must carry a progressive
							// strictly above Cfinale; with Cfinale 00000012, a first C of 00000012
							// fails.
							MEM_C_Progressivo = rigastring.substring(17, 25);
							contaComunicazioniC++;
							if (pr != 1) {
								int modulo = Integer
										.parseInt(MEM_C_Progressivo);
								int modulo1 = Integer.parseInt(Cfinale);
								if (modulo <= modulo1)
									return out(16, pr, TOT,
											"Sequenza Record C errata");

							}
						} else if (!rigastring.substring(17, 25).equals(
								MEM_C_Progressivo)) {
							MEM_C_Progressivo = rigastring.substring(17, 25);
							contaComunicazioniC++;
						}
					}

					// NDA C records are accepted only in the first file and are kept in vec_C as
					// well as written.
					if (MOD.substring(0, 3).equals("NDA")) {
						if (pr > 1)
							return out(16, pr, TOT,
									"I record C sono ammessi solo nel primo file");
						if (pr == 1) {
							savedRecordC = rigastring;
							vec_C.addElement(savedRecordC);
							try {
								scriviFile(rigastring);
							} catch (java.io.IOException e) {
								return out(16, 0, TOT,
										"Scrittura non possibile disco pieno o protetto");
							}

						}
					} else {
						try {
							scriviFile(rigastring);
						} catch (java.io.IOException e) {
							return out(16, 0, TOT,
									"Scrittura non possibile disco pieno o protetto");
						}
					}
					break;
				// *********************
				// *** record D ***
				case 'D':
					countRecordD += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}
					break;
				// *********************
				case 'E':
					countRecordE += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}
					break;
				case 'F':
					countRecordF += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}

					break;
				// *** record G ***
				case 'G':
					countRecordG += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					// memorizzo l'ultimo progressivo G e conto le
					// comunicazioni G con progressivo diverso
					if (countRecordG == 1) {
						MEM_G_Progressivo = rigastring.substring(17, 25);
						contaComunicazioniG++;

					} else if (!rigastring.substring(17, 25).equals(
							MEM_G_Progressivo)) {

						MEM_G_Progressivo = rigastring.substring(17, 25);
						contaComunicazioniG++;
					}

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}
					break;
				// *********************
				// *** record H ***
				case 'H':
					countRecordH += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					// memorizzo l'ultimo progressivo H e conto le
					// comunicazioni H con progressivo diverso
					if (countRecordH == 1) {
						MEM_H_Progressivo = rigastring.substring(17, 25);
						contaComunicazioniH++;

					} else if (!rigastring.substring(17, 25).equals(
							MEM_H_Progressivo)) {
						MEM_H_Progressivo = rigastring.substring(17, 25);
						contaComunicazioniH++;
					}

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}

					break;
				// *********************

				case 'I':
					countRecordI += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}

					break;
				case 'J':
					countRecordJ += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");
					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}

					break;
				// *********************
				case 'S':
					countRecordS += 1;
					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					try {
						scriviFile(rigastring);
					} catch (java.io.IOException e) {
						return out(16, 0, TOT,
								"Scrittura non possibile disco pieno o protetto");
					}
					break;
				// *********************
				// *** record Z ***
				case 'Z':
					countRecordZ += 1;
					if (countRecordZ > 1)
						return out(16, pr, TOT,
								"Presenza di più Record Z nella fornitura");

					if (countRecordA == 0)
						return out(16, pr, TOT,
								"Mancanza Record A nella fornitura");
					if (countRecordB == 0)
						return out(16, pr, TOT,
								"Mancanza Record B nella fornitura");

					// modello INPDAP
					// confronto il numero dei soggetti iscritti INPDAP
					// ricavato dai record C con quello indicato nel record B
					if (MOD.substring(0, 3).equals("INP")) {
						// Compares the distinct C progressives counted in this file with the count
						// its B record declared.
						if (contaComunicazioniC != numeroComunicazioniC) {
							return out(16, pr, TOT,
									"Numero soggetti iscritti all'INPDAP errato");
						}
					}

					// Each model needs at least one of its own accounting record types in the
					// file, and the set differs per model.
					if ((modello.charAt(0) == 'U') && (countRecordC == 0)
							&& (countRecordD == 0) && (countRecordE == 0)
							&& countRecordI == 0 && (countRecordS == 0)) {
						return out(16, pr, TOT,
								"Mancanza Record Contabili nella fornitura");
					}
					if ((modello.equals("770")) && countRecordD == 0
							&& countRecordE == 0 && countRecordI == 0
							&& countRecordJ == 0) {
						return out(16, pr, TOT,
								"Mancanza Record Contabili nella fornitura");
					}
					if ((modello.equals("77S")) && countRecordD == 0
							&& countRecordI == 0) {
						return out(16, pr, TOT,
								"Mancanza Record Contabili nella fornitura");
					}
					if ((modello.equals("INP")) && countRecordC == 0
							&& countRecordD == 0) {
						return out(16, pr, TOT,
								"Mancanza Record Contabili nella fornitura");
					}

					// tot was declared under case A and belongs to the whole switch block, so it
					// is assigned again before use here.
					tot = TOT;

					// On a counter mismatch the file still ends normally: counters are reset and,
					// if this is the last file, the rebuilt Z is written and the supply closed.
					// Only return code 4 signals the problem.
					if (!controllaZ(rigastring)) {
						pulisciZ();
						if (PROGREC - 1 == TOT) {
							try {
								scriviFile(recordZeta(rigastring));
							} catch (java.io.IOException e) {
								return out(16, 0, TOT,
										"Scrittura non possibile disco pieno o protetto");
							}
							chiudiTutto();
						}
						return out(4, pr, tot,
								"Contatori record Z errati");
					}
					pulisciZ();
					// ultimo file della fornitura: scrivo il record Z con i totali
					if (PROGREC - 1 == TOT) {
						try {
							if (!isContatoriTotaliCorretti())
								return out(16, 0, TOT,
										"Contatori Totali non corretti\n ComCparziali:"
												+ comunicazioniCparziali
												+ " ComCtot:"
												+ comunicazioniCtot);
							scriviFile(recordZeta(rigastring));
						} catch (java.io.IOException e) {
							return out(16, 0, TOT,
									"Scrittura non possibile disco pieno o protetto");
						}
						chiudiTutto();
						return out(0, pr, tot, "OK");
					}
					// Not the last file: the output stays open and the state is kept for the next
					// call.
					return out(0, pr, tot, "Contatori record Z corretti");
				// *********************
				default:
					// Unknown record type: both streams are closed and the output set to null, so
					// a later write reopens and truncates the output file.
					file = null;
					if (fieldFileOutput != null) {
						fieldFileOutput.close();
						fieldFileOutput = null;
					}
					fileIn.close();
					return out(16, pr, TOT, "Tipo Record: "
							+ rigastring.charAt(0) + " non corretto");
				}

				i = fileIn.read(rigabyte);
                rigastring = new String(rigabyte);
                
			}// fine while

			// Reached only when the file ends without a Z record, since the Z case always returns;
			// the checks report the first missing part in order A, B, accounting records, Z.
			if (countRecordA == 0) {
				fileIn.close();
				return out(16, pr, TOT, "Mancanza Record A nella fornitura");
			}
			if (countRecordB == 0) {
				fileIn.close();
				return out(16, pr, TOT, "Mancanza Record B nella fornitura");
			}
			// Here F, G and H also count as accounting records, unlike the per-model checks made
			// at the Z record.
			if ((countRecordC == 0) && (countRecordD == 0)
					&& (countRecordE == 0) && (countRecordF == 0)
					&& (countRecordG == 0) && (countRecordH == 0)
					&& (countRecordI == 0) && (countRecordS == 0)) {
				fileIn.close();
				return out(16, pr, TOT,
						"Mancanza Record Contabili nella fornitura");
			}
			if (countRecordZ == 0) {
				fileIn.close();
				return out(16, pr, TOT, "Mancanza Record Z nella fornitura");
			}

			file = null;
			fileIn.close();

		} catch (FileNotFoundException e) {
			return out(16, 0, TOT,
					"Fornitura non trovata (FileNotFoundException)");
		} catch (IOException e) {
			return out(16, 0, TOT, "Lettura non possibile (IOException)");
		}
		return out(0, pr, TOT, "OK");
	}

	private static boolean isContatoriTotaliCorretti() {
		return true;
	}

	public static void setFileIn(String fileIn) {
		fieldFileIn = fileIn;
	}

	public static void setFileOut(String fileOut) {
		fieldFileOut = fileOut;
	}

	/**
	 * Replaces the shared stream directly, bypassing the lazy opening in getFileOutput.
	 */
	public static void setFileOutput(FileOutputStream fileOutput) {
		fieldFileOutput = fileOutput;
	}
}
