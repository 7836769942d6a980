package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.GestoreDichCongiunte;
import it.zallavo.entrate.dic.common.v5.Globali;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.TelemInputStream;
import it.zallavo.entrate.dic.common.v5.TraceOld;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public abstract class MainGen {

	protected char TIPO_REC_VAR;

	protected FileInputStream fileIn;
	protected String rigaString;

	protected Dcm dcm;

	protected ModelloLiquidazione modello;

	protected Filtro filtro;

	protected boolean fl_scrivi;

	protected boolean grandiUtenti = new File("utebig.cfg").exists();
	
	protected boolean isRecVarAllowed = true;

	protected boolean isBanchePosteAllowed = false;

	protected String campoUtente = "";

	public boolean ancheUfficioSpedisce = false;

	public static int ctrCorrette = 0, ctrSegnalate = 0, ctrConfermate = 0, ctrNoAssistenza = 0, ctrScartateNoRisp = 0,
			ctrScartate = 0, ctrDichiarazioni = 0;
	public static boolean fornituraCorretta = true;
	public static String stato = new String();
	public static Boolean annulla = new Boolean(true);
	public static Integer percentuale = new Integer(0);
	public static String mainException = new String();
	public static Boolean multiDisk = new Boolean(false);
	public static Boolean autentica = new Boolean(false);

	public static final int ESITO_OK = 0;

	public static final int ESITO_SCARTO = 1;

	/*
	 * Controlla un record variabile rispetto al record B corrente e, se
	 * valido, lo carica nella dichiarazione.
	 */
	protected int accettaRecord(int rc) throws IOException {
		boolean fl_carica = true;
		// The record's tax code (columns 1 to 16) must match the B record's. Exceptions are a B
		// with a temporary "PROG REC N" code and a blank record code, or a record code starting
		// with eleven zeros. Any other mismatch is error 1035 and the record is not loaded.
		String codFisc = modello.BS(2);
		String codFisc10 = (codFisc.length() > 9) ? codFisc.substring(0, 10) : "";
		String CFCurrRec = rigaString.substring(1, 17).trim();
		String tipoRecord = rigaString.substring(0, 1);
		if (!codFisc.trim().equals(CFCurrRec) && !(codFisc10.equals("PROG REC N")
				&& rigaString.substring(1, 17).trim().equals("")) && !rigaString.substring(1, 12).equals("00000000000")) {
			rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1035", "XX" + tipoRecord, CFCurrRec, "");
			fl_carica = false;
		}
		// The module number in columns 17 to 24 must be numeric and not all zeros. Both failures
		// use code 1034.
		if (!Util.isNumericoAssoluto(rigaString.substring(17, 25))) {
			rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034", "XX" + tipoRecord,
					rigaString.substring(17, 25), "");
			fl_carica = false;
		}
		if (rigaString.substring(17, 25).equals("00000000")) {
			rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1034", "XX" + tipoRecord,
					rigaString.substring(17, 25), "");
			fl_carica = false;
		}
		// When enabled, every model except 77S also requires the B field 5 value to match columns
		// 28 to 52.
		if (isBanchePosteAllowed) {
			if (!modello.TIPO_MODELLO.equals("77S")) {
				if (!modello.BS(5).trim().equals(rigaString.substring(28, 53).trim())) {
					rc = modello.getDiagnostici().DIA(rc, 16, codFisc, "1036", "XX" + tipoRecord, "", "");
					fl_carica = false;
				}
			}
		}
		// Diagnostics already raised are kept even when the record is not loaded.
		rc = caricaRecord(rc, fl_carica);
		return rc;
	}

	/*
	 * Metodo che aggiorna la statistica a seconda del (nuovo) ritorno del
	 * metodo di liquidazione.
	 */
	protected void aggiornaCtrDich(int rc) {
		if (rc == 4) {
			ctrSegnalate++;
		} else if (rc == 8) {
			ctrConfermate++;
		} else if (rc == 12) {
			ctrNoAssistenza++;
		} else if (rc == 14) {
			ctrScartateNoRisp++;
		} else if (rc >= 16) {
			ctrScartate++;
		} else if (rc == 0) {
			ctrCorrette++;
		}
	}

	protected int aggiornaPercentuale(Integer newValue, int memPerc) {
		percentuale = newValue;
		if (memPerc != percentuale.intValue()) {
			System.out.print(" " + percentuale + "%");
			stato = "Esecuzione al..." + percentuale.toString() + "%";
			memPerc = percentuale.intValue();
		}
		return memPerc;
	}

	/*
	 * Riempie la struttura documento (riempiDichiarazione) e scrive il record
	 * su memoria di appoggio (memoRec).
	 */
	protected int caricaDichiarazione() throws IOException {
		// The record is also kept in the memo only when writing. It reaches the DCM file only if
		// the declaration is later accepted.
		int rc = modello.riempiDichiarazione(rigaString, 89);
		if (fl_scrivi) {
			dcm.riempiMemoRec(rigaString.getBytes());
		}

		return rc;
	}

	/*
	 * Metodo che chiama il metodo caricaDichiarazione.
	 */
	protected int caricaRecord(int rc, boolean fl_carica) throws IOException {
		// At rc 20 or above the declaration is already discarded, so nothing more is loaded into
		// it.
		if (rc < 20) {
			if (fl_carica) rc = Util.aggRc(rc, caricaDichiarazione());
		}
		return rc;
	}

	protected boolean controllaOrdDich(int ctrRecB, Vector<Integer> dichNoOrd) {
		for(Integer val :dichNoOrd) {
			if (val.intValue()==ctrRecB)
				return false;
		}
		return true;
	}

	/*
	 * Metodo che crea un nuovo Diagnostico in cui inserire il codice di errore.
	 */
	protected int creaNuovoDgn(String coderr) throws FileNotFoundException, IOException {
		int rc;

		String nomeDiagn = modello.getDiagnostici().getNomeDgn();
		FileInputStream diag = new FileInputStream(nomeDiagn);
		Vector<byte[]> vettoreDia = new Vector<>();
		byte[] recByte = new byte[106];
		diag.read(recByte);
		String recordDgn = new String(recByte);
		while (recordDgn.charAt(0) == '0') {
			vettoreDia.addElement(recByte);
			recByte = new byte[106];
			diag.read(recByte);
			recordDgn = new String(recByte);
		}
		diag.close();
		File x = new File(nomeDiagn);
		x.delete();

		// Scrivo i record della vecchia scrittura di diagnostici
		for(byte[] bytes : vettoreDia)
			modello.getDiagnostici().getFileDiagnostici().write(bytes);

		// Scrivo il nuovo record contenente il codice di errore
		rc = 0;
		rc = modello.getDiagnostici().DIA(rc, 24, "0000000000000000", coderr, "        ", "", "");

		modello.getDiagnostici().getFileDiagnostici().close();

		return rc;
	}

	/*
	 * Metodo che liquida la dichiarazione, la scrive nel DCM e aggiorna i
	 * contatori del record Z.
	 */
	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int ctrDicRecVar) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException, IOException {
		rc = liquidaDichiarazione(rc);

		// Only declarations below 14 (not scrapped) are written. For example, rc 12 is written and
		// rc 14 is not. The memo and per-declaration state are reset in every case.
		if (rc < 14) { // NO SCARTI
			if (fl_scrivi) {
				dcm.scriviMemoRec();
				ctrRecZ[0]++;
				ctrRecZ[1] += ctrDicRecVar;
			}
		}
		if (fl_scrivi) dcm.setMemoRec(new Vector<byte[]>());
		modello.setDichiarazione(new Dichiarazione());
		// Diagnostics, the document and globals are reset so the next declaration starts clean.
		modello.getDiagnostici().setStartRec(1);
		modello.setVarGlob(new Globali());
		return rc;
	}

	/*
	 * Metodo di esecuzione del verificatore su file.
	 */
	protected void elaboraFile(String[] args) throws MainException {
		/* Manipolazione string array params per inserire stringhe passate da
	       Java Web Start */
		if (args[0].startsWith("-open")) {
			// The Web Start form passes "-open" and a single ';'-separated string that replaces
			// the whole argument array.
			args = impostaArgsCommandJWS(args);
		}

		try {
			int i = 0;
			int rc = 0;
			// Progressivo del record letto
			int contatoreRecord = 0;
			int ctrRecB = 0, ctrRecVar = 0, ctrDicRecVar = 0;
			int ctrRecZ[] = new int[2];
			int memPerc = 0;

			int progDich = 2;
			//Inizializzazione riga a length grandezza tracciato record
			byte[] rigaByte = new byte[1900];
			String memCF = "";
			boolean fl_liq = false;
			boolean fl_ord = true;
			boolean isCongiuntaAllowed = this instanceof GestoreDichCongiunte;

			// Only a third argument (the DCM name) enables writing the output file. With two
			// arguments the run only checks the file.
			fl_scrivi = (args.length == 3);
			stato = "Esecuzione...";
			LiquidazioneLogger.info(stato);
			modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));
			Information info = new Information(modello.getAnnoPresentazione());
			modello.getDiagnostici().setInf(info);
			initializeStaticFields();

			stato = "Verifica fornitura in corso...";
			LiquidazioneLogger.info(stato);

			rc=Util.aggRc(rc,verificaFornitura(args[0]));

			// rc 24 from verificaFornitura means the supply was rejected before reading. The
			// diagnostics were already closed there, so the method only sets 100% and returns.
			if (rc == 24) {
				percentuale = new Integer(100);

				memPerc = aggiornaPercentuale(percentuale, memPerc);

				return;
			}
			
			long lFile = filtro.getLFile();
			Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
			// Only the length and the out-of-order list are kept, so the Filtro itself can be
			// released.
			filtro = null;
			if (fl_scrivi) {
				stato = "Apertura archivio dichiarazioni da inviare...";

				dcm = new Dcm();
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
				dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
			}

			String nomeIn = args[0];
			fileIn = new FileInputStream(nomeIn);
			TelemInputStream in = new TelemInputStream(fileIn);

			//Si legge il primo record
			i = in.read(rigaByte);

			//Conversione in stringa.
			rigaString = new String(rigaByte);

			//Incremento il progressivo record.
			contatoreRecord++;

			// Progress is records read times 100 over the total record count, lFile / 1900. For
			// example, record 50 of a 19000-byte file (10 records) gives 500%. Files shorter than
			// one record count as 100% so the division never has a zero divisor.
			percentuale = lFile >= 1900L ?
					new Integer((int) ((contatoreRecord * 100) / (lFile / 1900L))) :
							new Integer(100);
			if(fl_scrivi) {
				dcm.riempiMemoRec(rigaByte);
			}

			modello.setRecordA(new RecordParser(rigaString));
			modello.riempiRecordA();
			modello.setTipoFornitore( modello.AI(4));

			//Controlla che la grandezza del file non sia superiore alla grandezza max.
			int MAX_DIM = (modello.getTipoFornitore() == 3 || modello.getTipoFornitore() == 5) ? 90000000 : 45000000;
			testataDiagnostici();

			((TraceOld) modello.getDiagnostici()).scriviDiagnostici("0****************" + Util.formStr(88, args[0], 'L'));
			if (fl_scrivi) {
				// A length one byte over a multiple of 1900 raises warning 1059 (rc 4) but still
				// lets the file be written.
				if (lFile % 1900L == 1L) {
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1059", "        ", "", "");
				}
				// Oversized files keep being checked, but fl_scrivi is turned off here. As a
				// result no DCM record is written from this point on, so the DCM file is closed
				// and deleted here.
				if (lFile > MAX_DIM) {
					rc = modello.getDiagnostici().DIA(rc, 4, "0000000000000000", "1009", "        ", "", "");
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					new File(dcm.getNomeDcm()).delete();
					fl_scrivi = false;
				}
			}

			// Gestione Record A.
			rc=Util.aggRc(rc,elaboraRecordA());

			// Lettura dei record fino a fine file, errore bloccante o annullamento.
			stato = "Elaborazione in corso...";
			LiquidazioneLogger.info(stato);
			boolean isRecVar;
			// The loop runs only while the last read filled a whole 1900-byte record, no blocking
			// error (24) has been raised, and the shared annulla flag is still true. Setting
			// annulla to false from another thread stops the loop after the current record.
			while(i == 1900 && rc<24 && getAnnulla()) {
				switch (rigaString.charAt(0)) {
				case 'A':
					// Il record A e' gia' stato elaborato prima del ciclo
					break;
				// Any declaration still pending is liquidated before Z, so its records and counts
				// are included in ctrRecZ when the Z record is rewritten.
				case 'Z':
					if (isRecVarAllowed) {
						rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
					}
					if (!fl_ord) {
						ctrScartate++;
						if (isCongiuntaAllowed) {
							if (((GestoreDichCongiunte)this).isDichCongiunta()) {
								GestoreDichCongiunte.ctrDichCongiunte[0]++;
							}
						}
					}
					// The Z record is rebuilt from the counters of what was actually written. The
					// previous memo contents are then discarded, so the DCM tail holds only the
					// new Z.
					rigaByte = modRecZ(ctrRecZ);

					if (fl_scrivi) {
						dcm.setMemoRec(new Vector<byte[]>());
						dcm.riempiMemoRec(rigaByte);
					}

					// Viene chiamato elaboraRecordZ
					elaboraRecordZ(new int[]{ctrRecB, ctrRecVar});
					break;
				case 'B':
					ctrRecB++;
					ctrDichiarazioni++;

					// The declaration collected since the previous B record is liquidated only
					// when a B was loaded (fl_liq), it was in order, and variable records are in
					// use. When variable records are not in use, each B is liquidated immediately
					// at the end of this case.
					if (fl_liq && fl_ord && isRecVarAllowed) {
						rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);
					}
					ctrDicRecVar = 0;

					if (!fl_ord) {
						ctrScartate++;
						if (isCongiuntaAllowed) {
							if (((GestoreDichCongiunte)this).isDichCongiunta()) {
								GestoreDichCongiunte.ctrDichCongiunte[0]++;
							}
						}
					}

					modello.getDiagnostici().setStartRec(contatoreRecord);

					if (isCongiuntaAllowed) {
						((GestoreDichCongiunte) this).setDichCongiunta(rigaString.substring(92, 93).equals("1"));
					}

					if (isRecVarAllowed) {
						// A B record whose progressive number the Filtro listed as out of order
						// marks the whole declaration as skipped. Its variable records are then
						// ignored by the default branch until the next B.
						fl_ord = controllaOrdDich(ctrRecB, dichNoOrd);
					}
					if (fl_ord) {
						// rc is reset for every accepted declaration. From here on, rc and the
						// per-declaration counters reflect only this declaration.
						rc = 0;
						if (fl_scrivi) {
							dcm.riempiMemoRec(rigaByte);
						}
					} else {
						if (isCongiuntaAllowed) {
							if (((GestoreDichCongiunte) this).isDichCongiunta()) {
								GestoreDichCongiunte.ctrDichCongiunte[6]++;
							}
						}

						// The break skips loading the record, so fl_liq keeps its previous value.
						progDich = inserisciInterruzione(memCF, progDich);
						memCF = rigaString.substring(1, 17);

						rc = modello.getDiagnostici().DIA(rc, 20, rigaString.substring(1, 17), "1079", "", "", "");
						break;
					}

					modello.setRecordB(new RecordParser(rigaString));
					modello.riempiRecordB();
					modello.setFlagConferma(modello.BS(8).equals("1"));

					//Gestisco statistica
					if (isCongiuntaAllowed) {
						if (((GestoreDichCongiunte) this).isDichCongiunta()) {
							GestoreDichCongiunte.ctrDichCongiunte[6]++;
						}
					}

					fl_liq = true;
					// This repeats the record-count division without the 1900-byte guard. A file
					// shorter than one record ends in rc 24 or an empty loop before reaching here.
					memPerc = aggiornaPercentuale(new Integer((int) ((contatoreRecord * 100) / (lFile / 1900L))), memPerc);

					//Controllo che ci sia il codice fiscale del dichiarante
					//Se non esiste inserisco un codice fiscale temporaneo.
					if (modello.BS(2).trim().length() == 0 || modello.BS(2).trim().equals("00000000000")) {
						modello.getRecordB().impostaValore("PROG REC N " + contatoreRecord, 2);
					}
					// This must run before memCF is updated. It compares the previous tax code
					// with the current row to detect consecutive declarations of the same subject.
					progDich = inserisciInterruzione(memCF, progDich);
					memCF = modello.BS(2);

					rc=Util.aggRc(rc,modello.controllaFissaB());

					if (!isRecVarAllowed) rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRecVar);

					break;
				default:
					isRecVar = isRecVarAllowed && rigaString.charAt(0) == TIPO_REC_VAR;

					if (isRecVar) {
						ctrRecVar++;
					}

					if (!fl_ord) {
						break;
					}

					if (!isRecVarAllowed) {
						progDich = inserisciInterruzione(memCF, progDich);
						memCF = rigaString.substring(1, 17);

						modello.getDiagnostici().setStartRec(contatoreRecord);

						rc = modello.getDiagnostici().DIA(rc, 16, rigaString.substring(1, 17).trim(), "1005", "        ", Util.formStr(16, rigaString.substring(0, 1), 'R'),
								"");
						ctrScartate++;
						ctrDichiarazioni++;
						break;
					}

					// Here a variable or extra record arrived with no valid B loaded. A variable
					// record gets rc 20 (code 1006); any other type gets rc 16 (code 1005). Each
					// new tax code counts once as one scrapped declaration.
					if (!fl_liq) {
						String codErr = "1005"; // RECORD ECCEDENTE IL PRIMO
						int newRc = 16; // ERRORE BLOCCANTE
						if (isRecVar) {
							codErr = "1006"; // RECORD VARIABILE ABBINATO AD UN
							// RECORD B GIA' SCARTATO
							newRc = 20;
						}
						modello.getDiagnostici().setStartRec(contatoreRecord);
						rc = modello.getDiagnostici().DIA(rc, newRc, rigaString.substring(1, 17), codErr, "        ", "", "");
						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1, 17);
					} else {
						if (isRecVar) {
							// i contatori vengono incrementati a partire dal record B
							// anche se si sta lavorando con un record variabile errato.
							ctrDicRecVar++;
							rc=Util.aggRc(rc,accettaRecord(rc));
						} else {
							String codErr = "1005"; // RECORD ECCEDENTE IL PRIMO
							int newRc = 16; // ERRORE BLOCCANTE
							rc = modello.getDiagnostici().DIA(rc, newRc, modello.BS(2), codErr, "        ", Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
						}
					}
					break;
				}

				// A fresh buffer is used for each read. Arrays already passed to riempiMemoRec are
				// therefore never overwritten by the next record.
				rigaByte=new byte[1900];
				i=in.read(rigaByte);
				rigaString=new String(rigaByte);
				contatoreRecord++;
			}

			scriviRecordChiusuraDiagnostica();

			fileIn.close();
			in.close();
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
			if(fl_scrivi) {
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				File x = new File(dcm.getNomeDcm());
				// The DCM is kept and checked only if no blocking error occurred and the file
				// holds more than two 1900-byte records (3800 bytes), meaning more than head and
				// tail. Otherwise it is deleted.
				if (rc < 24 && x.length() > 3800L) {
					x = null;
					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					if (dcm.getCodiceErrore().equals("")) {
						new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), 1);
					} else {
						// A DCM that fails verificaDcm causes the diagnostics file to be rewritten
						// with error 1008 at level 24.
						rc = creaNuovoDgn("1008");
					}

				} else {
					x.delete();
					x = null;
				}

				dcm = null;
			}
			// In authentication mode an accepted file is patched in place: version and date are
			// written at byte offset 1697, the same position elaboraRecordA fills in the DCM copy
			// of record A. The hash is then computed.
			if (autentica) {
				if (getEsito() == ESITO_OK) {
					RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
					rndFile.seek(1697L);
					rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());
					rndFile.close();
					rndFile = null;
					new HashCodeManagerAltri2(nomeIn, getInternetValue(), modello.getDiagnostici().getInf().currentSystem);
				} else {
					new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
				}
			}

			percentuale = new Integer(100);
			memPerc = aggiornaPercentuale(percentuale, memPerc);
			stato = "Elaborazione conclusa";
			LiquidazioneLogger.info("\n" + stato);
			modello.setDiagnostici(null);
			modello = null;
		} catch (Throwable t) {
			try {
				if (fileIn != null) {
					fileIn.close();
					fileIn = null;
				}
				if(fl_scrivi) {
					if (dcm != null && dcm.getFileDcm() != null) {
						dcm.getFileDcm().close();
						dcm.setFileDcm(null);
					}
				}
				// modello may already be null if the failure happened after the normal end, or its
				// diagnostics may have been released by verificaFornitura. Both paths are checked
				// before closing.
				if (modello.getDiagnostici() == null) {
					LiquidazioneLogger.info("DIAGNOSTICO NULL!!!");
				} else if (modello.getDiagnostici().getFileDiagnostici() != null) {
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			} catch (IOException e) {
				LiquidazioneLogger.error("Errore nella chiusura delle risorse del controllo", e);
			}

			LiquidazioneLogger.error("Errore durante l'esecuzione del controllo", t);

			MainException me = new MainException(t.toString());
			setMainException(me.toString());
			throw me;
		}
	}

	protected void azzeraContatori(int rc) {}

	/*
	 * Metodo di gestione del primario.
	 */
	protected int elaboraRecordA() throws FileNotFoundException, IOException {
		int rc = 0;
		rc=Util.aggRc(rc,modello.controllaFissaA());

		rc=Util.aggRc(rc,modello.preliquidaFissaA());

		// Integro il controllo di cui sopra con quello di liquida
		rc=Util.aggRc(rc,modello.liquidaTRecA());
		if (fl_scrivi) {
			//Riempio il memoRec
			dcm.aggiornaMemoRec(0, 1697, 200, Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData()));
			dcm.scriviMemoRec();
			dcm.setMemoRec(new Vector<byte[]>());
		}
		return rc;
	}

	/*
	 * Metodo che gestisce il record di coda Z.
	 */
	protected int elaboraRecordZ(int[] ctrRecs) throws IOException {
		modello.setRecordZ(new RecordParser(rigaString));
		modello.riempiRecordZ();

		modello.controllaFissaZ();

		int rc = modello.liquidaTRecZ(ctrRecs);

		if (fl_scrivi) {
			dcm.scriviMemoRec();
		}

		return rc;
	}

	/**
	 * Ritorna il valore della proprieta' "annulla".
	 * <p>
	 * Se la proprieta' e' null la crea a false.
	 */
	public static Boolean getAnnulla() {
		//Controllo di creare sempre la stessa istanza (la proprieta' non e' nulla)
		if (annulla == null) {
			try {
				annulla = new Boolean(false);
			} catch (Throwable exception) {
				LiquidazioneLogger.error("Exception creating annulla property.", exception);
			}
		}

		return annulla;
	}

	/**
	 * Metodo che ritorna la data di pubblicazione.
	 */
	public abstract String getData();

	/**
	 * Metodo che ritorna l'esito dell'elaborazione: 0 = Fornitura Valida; 1 =
	 * Fornitura Scartata
	 */
	public static int getEsito() {
		// Any blocking or non-conformity scrap, or a failed preliminary check, makes the whole
		// supply ESITO_SCARTO.
		if (fornituraCorretta && ctrScartate == 0 && ctrScartateNoRisp == 0) {
			return ESITO_OK;
		} else {
			return ESITO_SCARTO;
		}
	}

	protected int getInternetValue() {
		return isInternetFile() ? 0 : 1;
	}

	/**
	 * Ritorna il valore della proprieta' "MainException"
	 */
	public static String getMainException() {
		return mainException;
	}

	/**
	 * Ritorna il valore della proprieta' "multiDisk"
	 */
	public static Boolean getMultiDisk() {
		return multiDisk;
	}

	/**
	 * Ritorna il valore della proprieta' "percentuale"
	 */
	public static Integer getPercentuale() {
		//Controllo di creare sempre la stessa istanza (la proprieta' non e' nulla)
		if (percentuale == null) {
			try {
				percentuale = new Integer(0);
			} catch (Throwable exception) {
				LiquidazioneLogger.error("Exception creating percentuale property.", exception);
			}
		}

		return percentuale;
	}

	/**
	 * Ritorna il valore della proprieta' "stato"
	 * <p>
	 * Crea la proprieta' se e' uguale a NULL
	 */
	public static String getStato() {
		//Controllo di creare sempre la stessa istanza (la proprieta' non e' nulla)
		if (stato == null) {
			try {
				stato = new String();
			} catch (Throwable exception) {
				LiquidazioneLogger.error("Exception creating stato property.", exception);
			}
		}

		return stato;
	}

	/**
	 * Metodo che ritorna la versione.
	 */
	public abstract String getVersione();

	/**
	 * Funzione che inizializza le variabili statiche e i contatori.
	 */
	protected void initializeStaticFields() {
		fornituraCorretta = true;
		// annulla is reset to true at every run. A cancellation left over from an earlier run does
		// not stop this one.
		annulla = new Boolean(true);
		percentuale = new Integer(0);
		mainException = new String();
		modello.getDiagnostici().getInf().currentSystem = 1;
		inizializzaCtrDich();

		modello.getDiagnostici().setStartRec(1);
		modello.getDiagnostici().setNumeroErroriRicevute(0);
	}

	/* Metodo che inizializza tutti i contatori delle dichiarazioni */

	protected void inizializzaCtrDich() {
		ctrCorrette = 0;
		ctrDichiarazioni = 0;
		ctrConfermate = 0;
		ctrScartateNoRisp = 0;
		ctrScartate = 0;
		ctrSegnalate = 0;
		ctrNoAssistenza = 0;

	}

	protected int inserisciInterruzione(String cf, int progDich) {
		if (cf.equals(rigaString.substring(1, 17))) {
			// Repeated consecutive declarations of the same tax code are numbered from 2 and
			// logged as a level-4 break row. A different tax code resets the number to 2.
			String interruzione = Util.formStr(16, "" + progDich, 'L');
			progDich++;
			modello.getDiagnostici().DIA(0, 4, interruzione, "0", "", "", cf);
		} else {
			progDich = 2;
		}
		return progDich;
	}


	/**
	 * Esegue il metodo richiesto da un altro oggetto col metodo invoke().
	 *
	 * @param metOwner riferimento all'oggetto da ivocare, di cui si ha
	 * l'oggetto dell'istanza e quindi la classe
	 * @param metName nome del metodo da invocare
	 * @param parameters Object che rappresentano i parametri del metodo.
	 * @return L'oggetto restituito dal metodo (verra' ripulito poi
	 * all'esterno del metodo con il cast).
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	public static Object invokeMethodFrom(Object metOwner, String metName, Object[] parameters) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		Class<?>[] parameterTypes = null;

		if (parameters != null) {
			parameterTypes = new Class[parameters.length];

			for (int i = 0; i < parameters.length; i++) {
				// Boolean and Integer arguments are mapped to primitive types, so only methods
				// declaring boolean or int parameters match. A null element throws here. A null
				// array looks up a no-argument method.
				if (parameters[i] instanceof Boolean) {
					parameterTypes[i] = Boolean.TYPE; }
				else if (parameters[i] instanceof Integer) {
					parameterTypes[i] = Integer.TYPE; }
				else {
					parameterTypes[i] = parameters[i].getClass();
				}
			}
		}

		Method met = metOwner.getClass().getMethod(metName, parameterTypes);

		return met.invoke(metOwner, parameters);
	}

	protected boolean isInternetFile() {
		// A supply counts as an internet file when it is invalid or holds exactly one declaration.
		// getInternetValue turns this into 0, and into 1 otherwise.
		return !fornituraCorretta || ctrDichiarazioni == 1;
	}

	/*
	 * Metodo che esegue la liquidazione.
	 */
	protected int liquidaDichiarazione(int rc) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException,
			ClassNotFoundException, InstantiationException, IOException {
		if (rc < 20) {
			boolean isMod770 = modello.TIPO_MODELLO.startsWith("77");

			if (!isMod770) {
				rc=Util.aggRc(rc,modello.preliquidaFissaB());
			}
			rc=Util.aggRc(rc,modello.preliquida());
			// liquida is looked up by name on the runtime class of modello and must return an
			// Integer.
			Integer invokeResult = (Integer)invokeMethodFrom(modello, "liquida", null);
			rc=Util.aggRc(rc,invokeResult);
			// 770 models do not update the per-declaration statistics.
			if (!isMod770) aggiornaCtrDich(rc);
		}
		return rc;
	}

	/*
	 * Metodo che aggiorna il record Z; il parametro array ha il significato
	 * seguente: - [0] numero record B nel file - [1] numero record variabili nel
	 * file
	 */
	protected byte[] modRecZ(int[] ctrRecZ) {
		// Each counter is 9 digits starting at column 15 + 9 × count. With two counters that is
		// columns 33 to 50, and the rest of the row follows unchanged. Without variable records
		// only the B count is replaced.
		int ctrCount = (isRecVarAllowed) ? ctrRecZ.length : 1;
		int ctrLength = 9 * ctrCount;
		int newCtrPos = 15 + ctrLength;
		String newRecZ = rigaString.substring(0, newCtrPos);

		for (int i = 0; i < ctrCount; i++) {
			newRecZ += Util.formNum(9, ctrRecZ[i]);
		}
		newRecZ += rigaString.substring(newCtrPos + ctrLength);

		return newRecZ.getBytes();
	}

	/**
	 * Genera il riepilogo della fornitura, in base ai valori delle statistiche.
	 * dei contatori.
	 * <p>
	 * Da usare SOLO al TERMINE della fornitura, altrimenti il riepilogo sara' parziale.
	 */
	public static String restituisciRiepilogo() {
		String riepilogo = "Sono stati elaborati " + ctrDichiarazioni + " documenti di cui:\n" + "  scartati per errori bloccanti: "
				+ ctrScartate + "\n" + "  scartati per non rispondenza : " + ctrScartateNoRisp + "\n" + "  con errori confermati        : "
				+ ctrConfermate + "\n" + "  con segnalazioni di anomalia : " + ctrSegnalate + "\n" + "  senza segnalazioni           : "
				+ ctrCorrette + "\n";

		return riepilogo;
	}

	protected void scriviRecordChiusuraDiagnostica() {
		((TraceOld) modello.getDiagnostici()).scriviDiagnostici("9" + Util.formStr(6, String.valueOf(ctrDichiarazioni), 'L')
				+ Util.formStr(6, String.valueOf(ctrCorrette), 'L') + Util.formStr(6, String.valueOf(ctrSegnalate), 'L')
				+ Util.formStr(6, String.valueOf(ctrConfermate), 'L') + Util.formStr(6, String.valueOf(ctrNoAssistenza), 'L')
				+ Util.formStr(6, String.valueOf(ctrScartateNoRisp), 'L') + Util.formStr(6, String.valueOf(ctrScartate), 'L')
				+ Util.formStr(42, "", 'L') + String.valueOf(isInternetFile() ? 0 : 1)
				+ Util.formStr(6, String.valueOf(modello.getDiagnostici().getNumeroErroriRicevute()), 'L')
				+ Util.formStr(88 - 75, "", 'L'));
	}

	/**
	 * Setta il valore settato come parametro alla proprieta "annulla"
	 */
	public static void setAnnulla(Boolean newValue) {
		annulla = newValue;
	}

	public static void setAutentica(Boolean isAutentica) {
		autentica = isAutentica;
	}

	public abstract void setCampoUtente();

	/**
	 * Setta il valore della proprieta' "MainException".
	 */
	public static void setMainException(String newValue) {
		mainException = newValue;
	}

	/**
	 * Setta il valore della proprieta' "multiDisk"
	 */
	public static void setMultiDisk(Boolean newValue) {
		multiDisk = newValue;
	}

	/**
	 * Setta il valore della proprieta' "percentuale"
	 */
	public static void setPercentuale(Integer newValue) {
		percentuale = newValue;
	}

	/*
	 * Compone la testata del file Diagnostici.
	 */
	protected void testataDiagnostici() {
		int i = 0;               // Flag di inizio estrazione sotto stringa
		int f = 50;              // Flag di fine estrazione sotto stringa

		setCampoUtente();

		String tipoFor = Util.formNum(2, modello.getTipoFornitore());
		String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
		String ver = Util.formStr(8, getVersione(), 'R');
		String data = Util.formStr(10, getData(), 'R');
		String verData = ver + data;
		int LUNGRIGA = 50;
		String sez = campoUtente;    //substring a partire dal campoUtente
		// The user field is written in 50-character slices. Every slice row except the last starts
		// with "0N"; the final or only slice starts with "0U". For example, 120 characters gives
		// 0N, 0N, 0U.
		if (campoUtente.length() > f) {
			sez = sez.substring(i, f);
			String rigaN = "0N" + Util.formStr(5, codFornitura, 'R') + tipoFor + Util.formStr(LUNGRIGA, sez, 'R') + Util.formStr(18, verData, 'R') + Util.formStr(28, "", 'R');
			((TraceOld) modello.getDiagnostici()).scriviDiagnostici(rigaN);
		} else {
			sez = campoUtente;
			String rigaU = "0U" + Util.formStr(5, codFornitura, 'R') + tipoFor + Util.formStr(LUNGRIGA, sez, 'R') + Util.formStr(18, verData, 'R') + Util.formStr(28, "", 'R');
			((TraceOld) modello.getDiagnostici()).scriviDiagnostici(rigaU);
		}
		//Le parti successive del campoUtente, a blocchi di 50 caratteri su piu' record.
		while (campoUtente.length() > f) {
			i = f;
			if (f + LUNGRIGA >= campoUtente.length()) {
				f = campoUtente.length();
				sez = campoUtente.substring(i, f);

				String rigaU = "0U" + Util.formStr(5, codFornitura, 'R') + tipoFor + Util.formStr(LUNGRIGA, sez, 'R') + Util.formStr(18, verData, 'R') + Util.formStr(28, "", 'R');
				((TraceOld) modello.getDiagnostici()).scriviDiagnostici(rigaU);
			} else {
				f += LUNGRIGA;
				sez = campoUtente.substring(i, f);
				String rigaN = "0N" + Util.formStr(5, codFornitura, 'R') + tipoFor + Util.formStr(LUNGRIGA, sez, 'R') + Util.formStr(18, verData, 'R') + Util.formStr(28, "", 'R');
				((TraceOld) modello.getDiagnostici()).scriviDiagnostici(rigaN);
			}
		}
	}

	/*
	 * Metodo di verifica preliminare della fornitura.
	 */
	protected int verificaFornitura(String fileName) throws IOException {
		int rc = 0;
		String codFornitura = modello.TIPO_MODELLO + modello.ANNO;
		// Filtro prechecks the whole file with 1900-byte records. A non-empty error code means the
		// file is rejected at level 24 with a minimal head and tail, and the diagnostics file is
		// closed here.
		filtro = new Filtro(fileName, codFornitura, 1900, fl_scrivi,ancheUfficioSpedisce);
		if (!filtro.getCodiceErrore().equals("")) {

			stato = "Elaborazione interrotta";
			String cod = filtro.getCodiceErrore();
			//Scrivo la linea di testa
			String ver = Util.formStr(8, getVersione(), 'R');
			String data = Util.formStr(10, getData(), 'R');
			String versioneData = ver + data;
			String recordZero = "0U" + Util.formStr(57, codFornitura, 'R') + Util.formStr(46, versioneData, 'R');
			((TraceOld) modello.getDiagnostici()).scriviDiagnostici(recordZero);
			((TraceOld) modello.getDiagnostici()).scriviDiagnostici("0****************" + Util.formStr(88, fileName, 'L'));
			String record = "" + filtro.getRecLetti();
			rc = modello.getDiagnostici().DIA(rc, 24, "FORNITURA" + Util.formStr(7, record, 'L'), cod, "        ", "", "");

			fornituraCorretta = false;

			//Scrivo la linea di chiusura..
			scriviRecordChiusuraDiagnostica();
			stato = "Elaborazione interrotta";
			LiquidazioneLogger.info(stato);
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);
			modello.setDiagnostici(null);

		}
		return rc;
	}

	public static Vector<Boolean> getParametri() {
		Vector<Boolean> v = new Vector<>();
		v.add(new Boolean(false));
		v.add(new Boolean(false));
		return v;
	}

	public boolean isAncheUfficioSpedisce() {
		return ancheUfficioSpedisce;
	}


	public void setAncheUfficioSpedisce(boolean ancheUfficioSpedisce) {
		this.ancheUfficioSpedisce = ancheUfficioSpedisce;
	}

	/**
	 * Metodo che effettua il settaggio condizionale degli args:
	 * la prima stringa e' '-open'
	 * la seconda stringa contiene l'elenco dei parametri separati da ';'
	 * 
	 * */
	protected static String[] impostaArgsCommandJWS(String args[]) {
		String out[] = args[1].split(";");
		return out;
	}

}
