/*
 * Checks a fixed-width input file of 1900-byte records and writes a diagnostics file, plus an
 * output file of accepted declarations when an output name is given. A pre-check through Filtro
 * runs first; the A header is then parsed, and each B record opens a declaration. The C, D and E
 * records that follow are buffered and loaded into the model, and the declaration is settled at
 * the next B or at the Z trailer. Counters such as ctrRec, ctrDicRec and ctrRecZ are shared
 * through the loop and feed the rebuilt Z trailer. The instance fields inherited from MainGen
 * (modello, dcm, rigaString, fl_scrivi) carry state between elaboraFile and the helper methods.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dcm;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.Filtro;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.modNSP.ModelloNSP13;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public class MNSP00 extends MainGen {
	public static final String descrizione = "Comunicazione Polivalente     ";

	public static final String data = "14/04/2015";
	public static final String versione = "1.3.2";

	public static boolean lastModulo;

	/**
	 * Binds the NSP model and marks the run as single-disk, with 'C' as the variable record type.
	 */
	public MNSP00() {
		super();
		modello = new ModelloNSP13();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}

	/**
	 * Builds a fixed 53-column label: description padded to 35 characters, version to 8 and date
	 * to 10.
	 */
	public static String descrizione() {
	return Util.formStr(35, descrizione, 'R') +
               Util.formStr(8, versione, 'R') + 
               Util.formStr(10, data, 'R');
	}
	
	public String getData() {
		return data;
	}

	public String getVersione() {
		return versione;
	}

	public static void main(String[] args) throws MainException {
		MNSP00 mg = new MNSP00();
		mg.elaboraFile(args);
	}

  /**
   * Joins the version without its dots to the date without its slashes, the same string later
   * written into the input file.
   */
  public static String restituisciVerData() {
    return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  }

	/**
	 * The user field shown in the diagnostics header is field 9 of the model's A record.
	 */
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}

	/**
	 * Expects args[0] as the input file and args[1] as the base name for the diagnostics file;
	 * args[2], if present, names the output file.
	 */
	public void elaboraFile(String[] args) throws MainException {
		try {

			int i = 0;
			int rc = 0;
			int contatoreRecord = 0, ctrRec[] = new int[4], ctrDicRec[] = new int[4];
			int ctrRecZ[] = new int[4], memPerc = 0;
			byte[] rigaByte = new byte[1900];
			String memCF = "";
			boolean fl_liq = false, fl_ord = true;
			int progDich = 2;
			modello = (ModelloNSP13) modello;
			// Output is written only when exactly three arguments are passed.
			fl_scrivi = args.length == 3;
			stato = "Esecuzione...";
			System.out.println(stato);

			modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));
			Inf info = new Inf();
			modello.getDiagnostici().newIstance(info);
			initializeStaticFields();

			stato = "Verifica fornitura in corso...";
			System.out.println(stato);

			// A severity of 24 from the pre-check stops the run at once, with progress forced to
			// 100.
			rc = Util.aggRc(rc, verificaFornitura(args[0]));
			if (rc == 24) {
				percentuale = new Integer(100);
				return;
			
			}

			long lFile = filtro.getLFile();
			Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
			// Only the file length and the list of out-of-order positions are kept from the
			// filter, so it is released here.
			filtro = null;

			if (fl_scrivi) {
				stato = "Apertura archivio dichiarazioni da inviare...";
				dcm = new Dcm();
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
				dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
			}

			modello.riempiControlli();

			String nomeIn = args[0];
			fileIn = new FileInputStream(nomeIn);
			TelemInputStream in = new TelemInputStream(fileIn);
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);
			contatoreRecord++;
			// Progress is records read over total records: a 19000-byte file holds 10 records, so
			// after the 3rd record it shows 30%; files shorter than one record show 100.
			percentuale = lFile >= 1900L ? new Integer((int) (contatoreRecord * 100 / (lFile / 1900L)))
					: new Integer(100);
			if (fl_scrivi)
				dcm.riempiMemoRec(rigaByte);

			modello.setRecordA(new RecordParser(rigaString));
			modello.riempiRecordA();

			modello.setTipoFornitore(modello.AI(4));
			// Upper bound in bytes on the input size; past it the output file is discarded.
			final int MAX_DIM = 76000000;

			testataDiagnostici();
			modello.getDiagnostici().scriviDiagnostici(
					"0****************"
							+ Util.formStr(88, args[0], 'L'));

			if (fl_scrivi) {
				// A length one byte past a whole number of records is reported as a warning of
				// severity 4.
				if (lFile % 1900L == 1) {
					rc = modello.getDiagnostici().DIA(rc, 4,
							"0000000000000000", "5001", "        ", "",
							"");
				}
				if (lFile > MAX_DIM) {
					rc = modello.getDiagnostici().DIA(rc, 4,
							"0000000000000000", "5002", "        ", "",
							"");
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					new File(dcm.getNomeDcm()).delete();
					fl_scrivi = false;
				}
			}

			
			rc = Util.aggRc(rc, elaboraRecordA());


			stato = "Elaborazione in corso...";
			System.out.println(stato);


			// Reading continues while a full 1900-byte record arrives, the severity stays below 24
			// and getAnnulla() returns true.
			while (i == 1900 && rc < 24 && getAnnulla()) {
				switch (rigaString.charAt(0)) {
				case 'B':
					ctrRec[0]++;
					ctrDichiarazioni++;
					// A new B record closes the previous declaration, but only if one was started
					// and was in order; the per-type counters are then cleared for the next one.
					if (fl_liq && fl_ord) {
						rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);
						for (int j = 1; j < ctrDicRec.length; j++)
							ctrDicRec[j] = 0;
					}
					if (!fl_ord)
						ctrScartate++;
					modello.getDiagnostici().setStartRec(contatoreRecord);

					// Out-of-order declarations get a severity-20 diagnostic and are skipped;
					// their C/D/E and unknown records break out early while fl_ord is false.
					fl_ord = controllaOrdDich(ctrRec[0], dichNoOrd);
					if (!fl_ord) {
						progDich = inserisciInterruzione(memCF, progDich);
						memCF = rigaString.substring(1, 17);
						rc = modello.getDiagnostici().DIA(rc, 20,
								rigaString.substring(1, 17), "1079",
								"", "", "");
						break;
					}
					// Severity is reset for each accepted declaration, so the loop's rc < 24 test
					// reflects only the current one.
					rc = 0;
					if (fl_scrivi)
						dcm.riempiMemoRec(rigaByte); 
					modello.setRecordB(new RecordParser(rigaString));
					modello.riempiRecordB();
					modello.setFlagConferma(modello.BS(8).equals("1"));
					rc = Util.aggRc(rc, modello.controllaFissaB());
					fl_liq = true;
					percentuale = new Integer((int) (contatoreRecord * 100 / (lFile / 1900L)));
	          memPerc = aggiornaPercentuale(new Integer((int) (contatoreRecord * 100 / (lFile / 1900L))),
	        		  memPerc);
	          
					// A blank or all-zero tax code is replaced by a record-number label, which
					// accettaRecord later recognises.
					if (modello.BS(2).trim().length() == 0
							|| modello.BS(2).trim().equals("00000000000")) {
						modello.getRecordB().impostaValore(
								"PROG REC N " + contatoreRecord, 2);
					}
					progDich = inserisciInterruzione(memCF, progDich);
					memCF = modello.BS(2);

					rc = Util.aggRc(rc, modello.controllaFissaB());
					break;

				case 'A':
					break;

				case 'Z':
					
					// The trailer settles the last declaration, then is rebuilt from the accepted
					// counts and becomes the only buffered record written to the output.
					rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);
					if (!fl_ord)
						ctrScartate++;
					rigaByte = modRecZ(ctrRecZ);
					if (fl_scrivi) {
						dcm.setMemoRec(new Vector<>());
						dcm.riempiMemoRec(rigaByte);
					}
					elaboraRecordZ(ctrRec);
					
					break;

				default:
					if (!fl_ord)
						break;
					// Unknown record types get a severity-16 diagnostic; before any B record, each
					// change of tax code also counts as one more declaration, discarded.
					if (fl_liq)
						rc = modello.getDiagnostici().DIA(
								rc,
								16,
								modello.BS(2),
								"1005",
								"        ",
								Util.formStr(16,
										rigaString.substring(0, 1), 'R'), "");
					else {
		              modello.getDiagnostici().setStartRec(contatoreRecord);
						rc = modello.getDiagnostici().DIA(
								rc,
								16,
								rigaString.substring(1, 17).trim(),
								"1005",
								"        ",
								Util.formStr(16, rigaString.substring(0, 1),
										'R'), "");
						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1, 17);
					}
					break;

				case 'C':
				case 'D':
				case 'E':
					// Maps the record type to a counter slot: 'C' gives (1+67)-67 = 1, 'D' gives
					// 2, 'E' gives 3; slot 0 counts B records.
					int index = (1 + rigaString.charAt(0)) - 'C';
					ctrRec[index]++;
					if (!fl_ord)
						break;
					// Detail records arriving before any B record get a severity-20 diagnostic and
					// are counted as discarded declarations per tax code.
					if (!fl_liq) {
	              modello.getDiagnostici().setStartRec(contatoreRecord);
						rc = modello.getDiagnostici().DIA(
								rc,
								20,
								rigaString.substring(1, 17), "1006",
								"        ", "", "");
						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1, 17);
						break;
					} else {
						ctrDicRec[index]++;
						rc = Util.aggRc(rc, accettaRecord(rc));
						break;
					}

				}

				// A fresh buffer is needed because the previous one may still be held in the
				// output buffer.
				rigaByte = new byte[1900];
				i = in.read(rigaByte);
				rigaString = new String(rigaByte);
				contatoreRecord++;
			}

			scriviRecordChiusuraDiagnostica();


			fileIn.close();
			in.close();
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
			if (fl_scrivi) {
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				File fileDcm = new File(dcm.getNomeDcm());
				// The output is kept only if severity stayed below 24 and it holds more than two
				// records (2 × 1900 bytes), i.e. more than header and trailer; otherwise it is
				// deleted.
				if (rc < 24 && fileDcm.length() > 3800) {
					fileDcm = null;
					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					// A failed final check of the output turns into a new diagnostic with code
					// 1008 instead of the hash step.
					if (dcm.getCodiceErrore().equals(""))
						new HashCodeManagerAltri2(dcm.getNomeDcm(),
								getInternetValue(), BaseTelem.currentSystem);
					else
						rc = creaNuovoDgn("1008");
				} else {
					fileDcm.delete();
					fileDcm = null;
				}
				dcm = null;
			}
			if (autentica) {
				// On a zero outcome the version/date stamp is written at a fixed offset of the
				// input file before it is hashed; otherwise only the internet flag is set.
				if (getEsito() == 0) {
					RandomAccessFile rndFile = new RandomAccessFile(nomeIn,
							"rw");
					// scrive versione e data del controllo nel file di input
					rndFile.seek(1697L);
					rndFile.write((Util.versionWithoutPoint(getVersione()) + Util
							.dateWithoutSlash(getData())).getBytes());
					rndFile.close();
					rndFile = null;
					new HashCodeManagerAltri2(nomeIn, getInternetValue(),
							BaseTelem.currentSystem);
				} else
					new HashCodeManagerAltri2(nomeIn)
							.setFlagInternet(getInternetValue());
			}

			stato = "Elaborazione conclusa";
			System.out.println("\n" + stato);
			percentuale = new Integer(100);
			modello.setDiagnostici(null);
			modello = null;

		} catch (Throwable t) {
			// Cleanup closes whichever streams are still open, ignoring close errors, so the
			// original failure is what gets reported.
			try {
				if (fileIn != null) {
					fileIn.close();
					fileIn = null;
				}
				if (fl_scrivi && dcm != null) {
					if (dcm.getFileDcm() != null) {
						dcm.getFileDcm().close();
	        		  dcm.setFileDcm(null);
					}
				}
				if (modello != null && modello.getDiagnostici() != null
						&& modello.getDiagnostici().getFileDiagnostici() != null) {
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			} catch (IOException ioe) {
			}
			// The full stack trace becomes the MainException text, which is stored, printed and
			// rethrown.
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			MainException me = new MainException(cw.toString());
			setMainException(me.toString());
			System.out.println(me.toString());
			throw me;
		}
	}

	/**
	 * When the filter reports an error code, writes a header, the file name and a severity-24
	 * diagnostic carrying the count of records read, then closes the diagnostics; the returned
	 * severity is what elaboraFile tests against 24.
	 */
	protected int verificaFornitura(String fileName) throws IOException {
		int rc = 0;
		String codFornitura = "NSP00";
		filtro = new Filtro(fileName, codFornitura, 1900, fl_scrivi);
		if (!filtro.getCodiceErrore().equals("")) {
			stato = "Elaborazione interrotta";
			String cod = filtro.getCodiceErrore();
			String versioneData = Util.formStr(8, getVersione(), 'R')
					+ Util.formStr(10, getData(), 'R');
			String recordZero = "0U" + Util.formStr(57, codFornitura, 'R')
					+ Util.formStr(46, versioneData, 'R');
			modello.getDiagnostici().scriviDiagnostici(recordZero);
			modello.getDiagnostici().scriviDiagnostici(
					"0****************"
							+ Util.formStr(88, fileName, 'L'));
			String record = "" + filtro.getRecLetti();
			rc = modello.getDiagnostici()
					.DIA(rc, 24,
							"FORNITURA" + Util.formStr(7, record, 'L'), cod,
							"        ", "", "");
			fornituraCorretta = false;
			scriviRecordChiusuraDiagnostica();
			stato = "Elaborazione interrotta";
			System.out.println(stato);
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
			modello.setDiagnostici(null);
		}
		return rc;
	}

	/**
	 * Splits the user field into 50-character slices, one diagnostics line each; "0N" marks a line
	 * that is followed by more and "0U" the last one. For 120 characters: "0N" 0–50, "0N" 50–100,
	 * "0U" 100–120.
	 */
	protected void testataDiagnostici() {
		setCampoUtente();
		String tipoFor = Util.formNum(2, modello.getTipoFornitore());
		String codFornitura = modello.getTipoModello() + "00";
		String verData = Util.formStr(8, getVersione(), 'R')
				+ Util.formStr(10, getData(), 'R');

		final int LUNGRIGA = 50;

		int f = LUNGRIGA;
		int i = 0;
		String sez = campoUtente;
		// A value of exactly 50 characters fits on a single "0U" line.
		if (campoUtente.length() > f) {
			sez = campoUtente.substring(i, f);
			modello.getDiagnostici().scriviDiagnostici(
					"0N" + Util.formStr(5, codFornitura, 'R') + tipoFor
							+ Util.formStr(LUNGRIGA, sez, 'R')
							+ Util.formStr(18, verData, 'R')
							+ Util.formStr(28, "", 'R'));
		} else {
			sez = campoUtente;
			modello.getDiagnostici().scriviDiagnostici(
					"0U" + Util.formStr(5, codFornitura, 'R') + tipoFor
							+ Util.formStr(LUNGRIGA, sez, 'R')
							+ Util.formStr(18, verData, 'R')
							+ Util.formStr(28, "", 'R'));
		}
		while (campoUtente.length() > f) {

			i = f;
			if (f + LUNGRIGA >= campoUtente.length()) {
				f = campoUtente.length();
				sez = campoUtente.substring(i, f);
				modello.getDiagnostici().scriviDiagnostici(
						"0U" + Util.formStr(5, codFornitura, 'R') + tipoFor
								+ Util.formStr(LUNGRIGA, sez, 'R')
								+ Util.formStr(18, verData, 'R')
								+ Util.formStr(28, "", 'R'));
			} else {
				f += LUNGRIGA;

				sez = campoUtente.substring(i, f);
				modello.getDiagnostici().scriviDiagnostici(
						"0N" + Util.formStr(5, codFornitura, 'R') + tipoFor
								+ Util.formStr(LUNGRIGA, sez, 'R')
								+ Util.formStr(18, verData, 'R')
								+ Util.formStr(28, "", 'R'));
			}
		}
	}

	/**
	 * Checks a C/D/E record against the current declaration and passes the outcome to caricaRecord
	 * as a load flag.
	 */
	protected int accettaRecord(int rc) throws IOException {
		boolean fl_carica = true;

		String codFisc = modello.BS(2);
		String codFisc10 = codFisc.length() > 9 ? codFisc.substring(0, 10) : "";
		String CFCurrRec = rigaString.substring(1, 17).trim();
		String tipoRecord = rigaString.substring(0, 1);

		// A tax-code mismatch is ignored when the B code was replaced by the record-number label
		// and this record's code is blank, or when the record's first 11 code characters are all
		// zeros.
		if (!codFisc.trim().equals(CFCurrRec)) {
			if (!(codFisc10.equals("PROG REC N") && rigaString
					.substring(1, 17).trim().equals(""))) {
				if (!rigaString.substring(1, 12).equals("00000000000")) {
					rc = modello.getDiagnostici().DIA(rc, 16,
							codFisc, "5006", "XX" + tipoRecord, CFCurrRec, "");
					fl_carica = false;
				}
			}
		}
		// Characters 17–25 must be all digits and not all zeros; either failure gives code 5005
		// and blocks loading.
		if (!Util.isNumericoAssoluto(rigaString.substring(17, 25))) {
			rc = modello.getDiagnostici().DIA(rc, 16, codFisc,
					"5005", "XX" + tipoRecord, rigaString.substring(17, 25), "");
			fl_carica = false;
		}
		if (rigaString.substring(17, 25).equals("00000000")) {
			rc = modello.getDiagnostici().DIA(rc, 16, codFisc,
					"5005", "XX" + tipoRecord, rigaString.substring(17, 25), "");
			fl_carica = false;
		}
		rc = caricaRecord(rc, fl_carica);
		return rc;
	}

	/**
	 * Settles the current declaration; if severity is below 14 and output is on, the buffered
	 * records are written out and the counts per type are added to the trailer totals. Then the
	 * buffer, the declaration and the globals are reset for the next B record.
	 */
	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int[] ctrDic)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException,
			InstantiationException, IOException {
		rc = liquidaDichiarazione(rc, modello);
		if (rc < 14 && fl_scrivi) {
			dcm.scriviMemoRec();
			ctrRecZ[0]++;
			ctrRecZ[1] += ctrDic[1];
			ctrRecZ[2] += ctrDic[2];
			ctrRecZ[3] += ctrDic[3];
		}
		if (fl_scrivi)
			dcm.setMemoRec(new Vector<>());
		Dichiarazione dic = new Dichiarazione();
		modello.setDichiarazione(dic);
		modello.setVarGlob(new Globali());
		modello.getDiagnostici().setStartRec(0);
		return rc;
	}

	/**
	 * Settlement runs only below severity 20, chaining the three model steps and keeping the
	 * highest severity before updating declaration counters.
	 */
	protected int liquidaDichiarazione(int rc, Object metOwner)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException,
			InstantiationException, IOException {
		if (rc < 20) {
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, ((ModelloNSP13) modello).liquida());
			aggiornaCtrDich(rc);
		}
		return rc;
	}

	/**
	 * Loads C, D or E records into the model's declaration starting at column 89 and buffers them
	 * for output.
	 */
	protected int caricaDichiarazione() throws IOException {
		int rc = 0;
		Modello currentMod = null;
		char tipoRec = rigaString.charAt(0);
		if (tipoRec == 'C' || tipoRec == 'D' || tipoRec == 'E')
			currentMod = modello;

		rc = Util.aggRc(rc, currentMod.riempiDichiarazione(rigaString, 89));

		if (fl_scrivi)
			dcm.riempiMemoRec(rigaString.getBytes());

		return rc;
	}
}
