package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.TelemInputStream;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Dcm;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S.Modello77S14;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public class M77S14 extends MainGen {

	public final static String descrizione = "Dich. Modello 770 Semplificato 2014";
	public final static String data = "06/08/2014";
	public final static String versione = "1.1.0";

	//TEMP DATs
	private FileInputStream fileInputTemp;
	private FileOutputStream fileOutputTemp;

	//Per quadri multipli
	private int ctrDich;

/* ********************************************************************
 *
 * Costruttori
 *
 * ********************************************************************/

public M77S14() {
	super();
	modello = new Modello77S14(true);
	modello.setDichiarazione(new Dichiarazione77S15());
	multiDisk = new Boolean(true);
}


/****************************************************************************/

public int caricaDichiarazione() throws IOException {
	//Override carica Dichiarazione

	int rc = modello.riempiDichiarazione(rigaString, 89);

	//Scrittura record nella dcm
	if (fl_scrivi)
		scriviRecord();

	return rc;
}

/**************************************************************************/

protected int caricaRecord(int rc, boolean fl_carica) throws IOException {

	//controllo operazione record
	char operazione = rigaString.charAt(28);
	char tipoRecord = rigaString.charAt(0);

	Dichiarazione77S15 dic = (Dichiarazione77S15)modello.getDichiarazione();

	if (operazione != ' ' && operazione != 'I' && operazione != 'A' && operazione != 'C') {
		rc = modello.getDiagnostici().DIA(rc, 16,
						  modello.BS(2),
						  "1040",
						  new StringBuilder("XX").append(tipoRecord).toString(),
						  new String(new char[]{operazione}),
						  "");
		fl_carica = false;
	}

	//Controllo stessa tipo operazione in Header
	String codErrOperazione = new String();
	// Record types outside G/H and D/E/F/I/J leave codErrOperazione empty. The operation-mismatch
	// diagnostic for them is then raised with an empty code.
	switch (tipoRecord) {

		case 'G':
		case 'H': {
			//Controllo CF percipiente header = CF percipiente quadri G/H
			String cfPercipiente = rigaString.substring(29, 45).trim();
			// dic.percipiente is set from the same 29..45 field when a G/H block opens, so this
			// only fails inside a block whose records disagree.
			if (!cfPercipiente.equals(dic.percipiente)) {
				rc = modello.getDiagnostici().DIA(rc, 16,
								  modello.BS(2),
								  "1039",
								  new StringBuilder("XX").append(tipoRecord).toString(),
								  cfPercipiente,
								  dic.percipiente);
				fl_carica=false;
			}
			codErrOperazione = "1038";
			break;
		}

		case 'D':
		case 'E':
		case 'F':
		case 'I':
		case 'J':
			codErrOperazione = "1037";
			break;
	}


	if (fl_carica) {
		// '0' marks a declaration whose operation is not yet fixed. The first accepted record sets
		// it, and any later record with a different operation is rejected with codErrOperazione.
		if (dic.operazione=='0')
			dic.operazione=operazione;
		else if (operazione != dic.operazione) {
			rc = modello.getDiagnostici().DIA(rc, 16,
							  modello.BS(2),
							  codErrOperazione,
							  new StringBuilder("XX").append(tipoRecord).toString(),
							  new String(new char[]{operazione}),
							  new String(new char[]{dic.operazione}));
			fl_carica = false;
		}
	}

	rc = super.caricaRecord(rc, fl_carica);
	return rc;
}

/**************************************************************************/

public static String descrizione() {
	// This builds a fixed-width line: description padded to 35, version padded to 8, date padded
	// to 10.
	return new StringBuilder(Util.formStr(35, descrizione, 'R')).append(Util.formStr(8, versione, 'R')).append(Util.formStr(10, data, 'R')).toString();
}

/****************************************************************************/

public void elaboraFile(String[] args) throws MainException {

	try {

		//LIQUIDAZIONE FORNITURA DI MODELLI 770 SEMPLIFICATI 2014
		//

		/*********** Definizione variabili ************************/

		int i = 0;
		int rc = 0;
		int contatoreRecord = 0;
		int index = 0;
		int[] ctrRec = new int[9];
		int[] ctrDicRec = new int[9];
		int[] ctrRecZ = new int[9];
		int memPerc = 0; //Memorizza percentuale elaborazione
		int progDich = 2; //Progressivo dichiarazae
		byte[] rigaByte = new byte[1900];
		String memCF = "";
		String modMem = "";

		boolean fl_liq = false;
		boolean fl_primaLiq = false;
		boolean fl_ord = true;

		//Per record variabile
		boolean isRecVar = false; //indica che nella dichiarazione ci sono record variabili

		// A third argument names the dcm output and turns on writing.
		fl_scrivi = args.length == 3 ? true : false;

		/*** Cancellazione temp non chisa correttamente  **************************/
		File ftemp = new File("temp.dat");
		if (ftemp != null) {
			ftemp.delete();
		}

		/******* INIZIO ELABORAZIONE  ****************************************************/

		stato = "Esecuzione...";
		System.out.println(stato);

		//Generazione automatica nome file diagnostici
		modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));


		//Inizializzazioni
		Inf info = new Inf();
		modello.getDiagnostici().setInf(info);
		initializeStaticFields();


		//Verifica fornitura da eseguire in ogni caso
		stato = "Verifica fornitura in corso...";
		System.out.println(stato);
		rc = Util.aggRc(rc, verificaFornitura(args[0]));
		if (rc==24) {
			percentuale = new Integer(100);
			//Esce dall'elaborazione
			return ;
		}

		long lFile = filtro.getLFile();
		// With more than one declaration, records are buffered through temp.dat and copied only
		// once the declaration passes. With exactly one, they go straight to the dcm.
		ctrDich = filtro.getCtrRecB();
		Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
		filtro = null;


		/*****************************************/
		/********** ACCETTAZIONE *****************/
		/*****************************************/


		//Open file per scrittura (se rc < 24)
		if (fl_scrivi) {

			stato = "Apertura archivio dichiarazioni da inviare...";
			dcm = new Dcm();
			dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
			dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
		}


		//Inizializza controlli
		modello.riempiControlli();

		String nomeIn = args[0];
		fileIn = new FileInputStream(nomeIn);
		TelemInputStream in = new TelemInputStream(fileIn);
		i = in.read(rigaByte);
		rigaString = new String(rigaByte);
		contatoreRecord++;

		// Progress is records read × 100 / whole records in the file. For example, record 3 of a
		// 1900 × 10 file gives 30. Files under one record report 100 so the division never hits
		// zero.
		percentuale = lFile >= 1900 ?
					  new Integer((int) (contatoreRecord * 100 / (lFile / 1900L))) :
					  new Integer(100);

		//Se il flag di scrittura è attivo scrive sulla dcm
		if (fl_scrivi)
			dcm.riempiMemoRec(rigaByte);

		//istanzia il record A
		modello.setRecordA(new RecordParser(rigaString));
		modello.riempiRecordA();
		modello.setTipoFornitore(modello.AI(4));

		final int MAX_DIM = 75000000;
		testataDiagnostici();

		((TraceOld) modello.getDiagnostici()).scriviDiagnostici(new StringBuilder("0****************").append(Util.formStr(88, args[0], 'L')).toString());

		//Diagnostici in caso di lunghezza file non valida o file di dimensione superiore a MAX_DIM
		if (fl_scrivi) {
			// A length one byte over a multiple of 1900 raises warning 1059. The condition and its
			// cause are not checked here.
			if (lFile % 1900L == 1L) {
				rc = modello.getDiagnostici().DIA(rc, 4,
								  "0000000000000000",
								  "1059",
								  "        ",
								  "",
								  "");
			}
			// Files over MAX_DIM are still checked, but no dcm output is produced for them.
			if (lFile > MAX_DIM) {
				rc = modello.getDiagnostici().DIA(rc, 4,
								  "0000000000000000",
								  "1009",
								  "        ",
								  "",
								  "");
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				new File(dcm.getNomeDcm()).delete();
				fl_scrivi = false;
			}
		}

		/****** CONTROLLI/LIQ FISSA/TRECA/LIQUIDATORI *************/

		rc = Util.aggRc(rc, elaboraRecordA());

		/****** CONTROLLI/LIQUIDAZIONE FISSA/TRECB/LIQUIDATORI *************/

		stato = "Elaborazione in corso...";
		System.out.println(stato);

		// The loop stops at the first short read, on rc 24, or when getAnnulla() returns false.
		while (i == 1900 && rc < 24 && getAnnulla()) {

			switch (rigaString.charAt(0)) {

				case 'A':
					break;

				case 'B':

					//CONTROLLO
					ctrRec[0]++;

					ctrDichiarazioni++;


					//se la dichiarazione precedente è Buona la liquida
					if (fl_liq && fl_ord) {

						// If no D..J record has triggered liquidation of B yet, it is done now. A
						// declaration with no variable records at all gets diagnostic 6225
						// instead.
						if (!fl_primaLiq) {
							if (isRecVar) {
								rc = Util.aggRc(rc, ((Modello77S14)modello).liquidaTRecB(false, false));
							} else {
								rc = modello.getDiagnostici().DIA(rc, 16,
												  modello.BS(2).trim(),
												  "6225",
												  "        ",
												  "",
												  "");
							}
						}

						//LIQUIDA
						((Dichiarazione77S15)modello.getDichiarazione()).lastModulo = true;
						rc = liquidaDichiarazione(rc);
						((Dichiarazione77S15)modello.getDichiarazione()).lastModulo = false;

						//Aggiorna contatore
						if (rc < 20)
							aggiornaCtrDich(rc);

						//Se la liquodazione va a buon fine aggiorno i controlli Z
						if (rc < 14 && fl_scrivi) {
							scriviFileTemp(); //se scrive record su file temporaneo..., lo ricopia nel file dcm
							//Riempio i controlli Z
							ctrRecZ[0]++; //Conto le dichiarazioni
							ctrRecZ[1] += ctrDicRec[1]; //Conto i record D
							ctrRecZ[3] += ctrDicRec[3]; //Conto i record F
							ctrRecZ[4] += ctrDicRec[4]; //Conto i record G
							ctrRecZ[5] += ctrDicRec[5]; //Conto i record H
							ctrRecZ[6] += ctrDicRec[6]; //Conto i record I
							ctrRecZ[7] += ctrDicRec[7]; //Conto i record J
						}

						// Slot 0 is not reset here. Per-declaration counters start from slot 1.
						for (int j = 1; j < ctrDicRec.length; j++) {
							ctrDicRec[j] = 0;
						}

						//Lettura e chiusura file temporanei
						if (fileOutputTemp != null) {
							getFileOutputTemp().close();
							fileOutputTemp = null;
						}


						//Riinizializzo per dichiarazione successiva
						modello.setDichiarazione(new Dichiarazione77S15());
						modello.setVarGlob(new Globali());
						modello.setMaxQuadri(new Globali());

					}

					isRecVar = false;

					//Controlla se interruzione di sequenza
					if (!fl_ord) {
						ctrScartate++;
					}

					modello.getDiagnostici().setStartRec(contatoreRecord);


					//Controllo Dichiarazione multipla
					fl_ord = controllaOrdDich(ctrRec[0], dichNoOrd);

					// On a sequence break, every record up to the next B is skipped: D..J, G/H and
					// default all break early while fl_ord is false.
					if (!fl_ord) {
						progDich = inserisciInterruzione(memCF, progDich);
						memCF = rigaString.substring(1, 17);
						rc = modello.getDiagnostici().DIA(rc, 20,
										  rigaString.substring(1, 17),
										  "1079",
										  "",
										  "",
										  "");
						break;
					}

					//Reinizializza per possibili dichiarazioni successive
					fl_primaLiq = false;
					// rc is reset per declaration, so severities from a previous declaration do
					// not stop the loop. Only a later rc of 24 ends it.
					rc = 0;

					//Se abilitata la scrittura scrive il record B nel file dcm
					if (fl_scrivi)
						scriviRecord();

					//Esegue il controllo sintattico del Record B
					modello.setRecordB(new RecordParser(rigaString));
					modello.riempiRecordB();

					//Reinizializza Hashtable
					((Modello77S14)modello).setVersamentiSV(new Hashtable<>());
					((Modello77S14)modello).setCodiceComuneSX(new Hashtable<>());

					modello.setFlagConferma(modello.BS(8).equals("1"));

					fl_liq = true;

					// When there is more than one declaration, progress is updated at each B. With
					// a single declaration it is updated in the variable-record branches instead.
					if (ctrDich > 1) {
						memPerc = aggiornaPercentuale(new Integer((int) (contatoreRecord * 100 /
												  (lFile / 1900L))),
												  memPerc);
					}

					//Se cf è errato mette il progrRecN al posto
					if (modello.BS(2).trim().length() == 0 ||
							modello.BS(2).trim().equals("00000000000")) {
						modello.getRecordB().impostaValore("PROG REC N " + contatoreRecord,
										   2);
					}

					progDich = inserisciInterruzione(memCF, progDich);
					memCF = modello.BS(2);

					//CONTROLLI

					rc = Util.aggRc(rc, modello.controllaFissaB());
					rc = Util.aggRc(rc, modello.preliquidaFissaB());

					break;

				//RECORD D/E/F/I/J
//////////////////////////////////////////
////////////////////////////////////////////////////////////////////////

				case 'D':
				case 'E':
				case 'F':
				case 'I':
				case 'J':

					isRecVar = true;
					index = 1 + rigaString.charAt(0) - 'D';
					ctrRec[index]++;

					if (!fl_ord) {
						break;
					}

					// A variable record before any valid B is reported with 1006. A new CF counts
					// as one more declaration that is both counted and scraped.
					if (!fl_liq) {
						modello.getDiagnostici().setStartRec(contatoreRecord);

						rc = modello.getDiagnostici().DIA(rc, 20,
										  rigaString.substring(1, 17),
										  "1006",
										  "        ",
										  "",
										  "");

						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}

						memCF = rigaString.substring(1, 17);
						break;
					}

					//CONTROLLO
					ctrDicRec[index]++;

					// Progress is updated and B plus the pending block are liquidated only on the
					// first record of each type within a declaration.
					if (ctrDicRec[index] == 1) {

						memPerc = aggiornaPercentuale(new Integer((int) (contatoreRecord * 100 /
												  (lFile / 1900L))),
												  memPerc);
						//Liquida i record B

						if (!fl_primaLiq) {
							rc = Util.aggRc(rc, ((Modello77S14)modello).liquidaTRecB(false, false));
							fl_primaLiq = true;
						}

						//QUADRI DA ACC A LIQ
						rc = liquidaDichiarazione(rc);
						modello.setDichiarazione(new Dichiarazione77S15());
						((Dichiarazione77S15)modello.getDichiarazione()).operazione = '0';
					}

					//Accetta record
					rc = Util.aggRc(rc, accettaRecord(rc));

					break;

				//RECORDG/H
///////////////////////////////
/////////////////////////////////////////////////////////////////

				case 'G':
				case 'H':

					isRecVar = true;
					// G->4 and H->5, which sit between F(3) and I(6) of the D..J mapping above.
					index = 4 + rigaString.charAt(0) - 'G';
					ctrRec[index]++;

					if (!fl_ord) {
						break;
					}

					if (!fl_liq) {
						modello.getDiagnostici().setStartRec(contatoreRecord);

						rc = modello.getDiagnostici().DIA(rc, 20,
										  rigaString.substring(1, 17),
										  "1006",
										  "        ",
										  "",
										  "");

						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}

						memCF = rigaString.substring(1, 17);

						break;
					}

					//CONTROLLO
					ctrDicRec[index]++;

					//Controlla percipiente(ultima parte CF) e modulo presentazione
					if (ctrDicRec[index] == 1)
						modMem = new String();

					// Characters 17..25 identify the module. A change there, or the first G/H of a
					// declaration (where modMem is reset to empty), closes the previous block: it
					// is liquidated and a fresh Dichiarazione77S15 is started for this
					// percipiente.
					if (!rigaString.substring(17, 25).equals(modMem)) {

						if (ctrDich == 1) {

							memPerc = aggiornaPercentuale(new Integer((int) (contatoreRecord * 100 /
													  (lFile / 1900L))),
													  memPerc);
						}

						//Liquida i record B

						if (!fl_primaLiq) {
							rc = Util.aggRc(rc, ((Modello77S14)modello).liquidaTRecB(false, false));
							fl_primaLiq = true;
						}

						rc = liquidaDichiarazione(rc);
						modello.setDichiarazione(new Dichiarazione77S15());
						((Dichiarazione77S15)modello.getDichiarazione()).operazione = '0';
						((Dichiarazione77S15)modello.getDichiarazione()).percipiente = rigaString.substring(29, 45).trim();
						modMem = rigaString.substring(17, 25);

					}

					//Accetta record
					rc = Util.aggRc(rc, accettaRecord(rc));

					break;

				//RECORD Z
////////////////////////////////////////
		case 'Z':

					//Se fl_liq=true liquida i record B
					if (fl_liq && fl_ord) {
						if (!fl_primaLiq) {
							if (isRecVar) {
								rc = Util.aggRc(rc, ((Modello77S14)modello).liquidaTRecB(false, false));
							} else {
								rc = modello.getDiagnostici().DIA(rc, 16,
												  modello.BS(2).trim(),
												  "6225",
												  "        ",
												  "",
												  "");
							}
						}
					}

					isRecVar = false;
					//LIQUIDA
					((Dichiarazione77S15)modello.getDichiarazione()).lastModulo = true;
					rc = liquidaDichiarazione(rc);
					((Dichiarazione77S15)modello.getDichiarazione()).lastModulo = false;

					//Aggiorna contatore
					if (rc < 20)
						aggiornaCtrDich(rc);

					//Gestisce errori di sequenza
					if (!fl_ord)
						ctrScartate++;

					modello.setDichiarazione(new Dichiarazione77S15());

					//Se la dichiarazione va a buon fine riempi i controlli Z
					if (rc < 14 && fl_scrivi) {

						//Se scrive record su file temporaneo...., lo ricopia nel file dcm solo se ci sono piu dichiarazioni
						if (ctrDich > 1)
							scriviFileTemp();

						//Riempio i controlli Z
						ctrRecZ[0]++; //Conto le dichiarazioni
						ctrRecZ[1] += ctrDicRec[1]; //Conto i record D
						ctrRecZ[3] += ctrDicRec[3]; //Conto i record F
						ctrRecZ[4] += ctrDicRec[4]; //Conto i record G
						ctrRecZ[5] += ctrDicRec[5]; //Conto i record H
						ctrRecZ[6] += ctrDicRec[6]; //Conto i record I
						ctrRecZ[7] += ctrDicRec[7]; //Conto i record J
					}

					//Lettura e chiusura file temporanei
					if (fileOutputTemp != null) {
						getFileOutputTemp().close();
						fileOutputTemp = null;
					}

					//Riempie record Z
					rigaByte = modRecZ(ctrRecZ);

					//Istanzia record Z
					modello.setRecordZ(new RecordParser(rigaString));
					modello.riempiRecordZ();

					//CONTROLLI Z
					modello.controllaFissaZ();

					//QUADRO Z
					modello.liquidaTRecZ(ctrRec);

					//SCRIVE RECORDZ nella dcm
					if (fl_scrivi)
						dcm.getFileDcm().write(rigaByte);

					break;

//// DEFAULT PER RECORD ERRATI
////////////////////////////////////

				default:

					if (!fl_ord)
						break;

					if (fl_liq) {

						rc = modello.getDiagnostici().DIA(rc, 16,
										  modello.BS(2),
										  "1005",
										  "        ",
										  Util.formStr(16, rigaString.substring(0, 1), 'R'),
										  "");

					} else {
						modello.getDiagnostici().setStartRec(contatoreRecord);

						rc = modello.getDiagnostici().DIA(rc, 16,
										  rigaString.substring(1, 17).trim(),
										  "1005",
										  "        ",
										  Util.formStr(16, rigaString.substring(0, 1), 'R'),
										  "");

						//conta una dichiarazione scartata per l'errato codice fiscale
						//in caso di interruzione di sequenza
						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;
						}
						memCF = rigaString.substring(1, 17);
					}
			}

			rigaByte = new byte[1900];
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);
			contatoreRecord++;



		} //end while

		//diagnostici
		scriviRecordChiusuraDiagnostica();

		/******* CHIUSURA FILE  *************************************/

		fileIn.close();
		in.close();
		fileIn = null;
		modello.getDiagnostici().getFileDiagnostici().close();
		modello.getDiagnostici().setFileDiagnostici(null);


		//fornitura corretta
		if (fl_scrivi) {
			dcm.getFileDcm().close();
			dcm.setFileDcm(null);

			File x = new File(dcm.getNomeDcm());
			//La dcm viene mantenuta solo se contiene piu di due record e la fornitura non e' scartata
			if (rc < 24 && (rc < 14 || ctrDich != 1) && x.length() > 3800L) {
				x = null;
				dcm.setCodiceErrore("");
				dcm.verificaDcm();
				if (dcm.getCodiceErrore().equals("")) {
					new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(), info.currentSystem);
				} else {
					rc = creaNuovoDgn("1008");
				}
			} else {
				x.delete();
				x = null;
			}
			dcm = null;
		}

		/*************** Fine  ***********************/

		if (autentica) {
			if (getEsito() == 0) {
				RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
				// Offset 1697 of the input receives the version without dots followed by the date
				// without slashes. This happens only when autentica is set and getEsito() is 0.
				rndFile.seek(1697L);
				rndFile.write(new StringBuilder(Util.versionWithoutPoint(getVersione())).append(Util.dateWithoutSlash(getData())).toString().getBytes());
				rndFile.close();
				rndFile = null;
				new HashCodeManagerAltri2(nomeIn, getInternetValue(), info.currentSystem);
			} else {
				new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
			}
		}

		stato = "Elaborazione conclusa";
		System.out.println("\n" + stato);
		percentuale = new Integer(100);
		modello.setDiagnostici(null);
		modello = null;


		/***** FINE ELABORAZIONE ******************************************************************/

	} catch (Throwable t) {

		// Cleanup on any failure closes the input and deletes a partially written dcm before
		// wrapping the stack trace in a MainException.
		try {

			if (fileIn != null) {
				fileIn.close();
				fileIn = null;
			}

			if (fl_scrivi && dcm != null) {
				if (dcm.getFileDcm() != null) {
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					File fdcm = new File(dcm.getNomeDcm());
					if (fdcm != null) {
						fdcm.delete();
						fdcm = null;
					}
				}
			}

			if (modello.getDiagnostici() != null && modello.getDiagnostici().getFileDiagnostici() != null) {
				modello.getDiagnostici().getFileDiagnostici().close();
				modello.getDiagnostici().setFileDiagnostici(null);
				modello.setDiagnostici(null);
			}

		} catch (IOException e) {
		}


		CharArrayWriter cw = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(cw);

		t.printStackTrace(pw);

		MainException me = new MainException(cw.toString());

		setMainException(me.toString());

		System.out.println(me.toString());

		throw me;
	}
}

/************************************************************************************/

	public String getData() {
		return data;
	}

/*********************************************************************************/

private FileInputStream getFileInputTemp() {
	// On failure this returns null after printing a message, so the next read raises a
	// NullPointerException.
	if (fileInputTemp == null) {
		try {
			fileInputTemp = new FileInputStream("temp.dat");
		} catch (Throwable t) {
			System.err.println("Exception creating fileInputTemp property.");
		}
	}
	return fileInputTemp;
}

/************************************************************************************/

	private FileOutputStream getFileOutputTemp() {
		// temp.dat is reopened for writing, which truncates it, each time the previous stream was
		// closed and set to null.
		if (fileOutputTemp == null) {
			try {
				fileOutputTemp = new FileOutputStream("temp.dat");
			} catch (Throwable t) {
				System.err.println("Exception creating fileOutputTemp property.");
				t.printStackTrace();
			}
		}
		return fileOutputTemp;
	}
/************************************************************************************/

public String getVersione() {
	return versione;
}

/***********************************************************/


protected boolean isInternetFile() {
	return super.isInternetFile() && ((Modello77S14)modello).isInternetFile();
}

/**************************************************************************/

public static void main(String[] args) throws MainException
{


	M77S14 main = new M77S14();
	main.elaboraFile(args);
}

/************************************************************************************/

	public static String restituisciVerData() {
		return  new StringBuilder(Util.versionWithoutPoint(versione)).append(Util.dateWithoutSlash(data)).toString();
}

/**********************************************************************************/

	private void scriviFileTemp() throws IOException {

		//Legge il record in input dal file temp, lo inserisce sulla dcm e chiude e libera le risorse del file
		byte[] rigabyteIn = new byte[1900];
		int i = 0;

		//Chiude il file di output temp
		getFileOutputTemp().close();
		fileOutputTemp = null;

		//Lettura record
		i = getFileInputTemp().read(rigabyteIn);
		String currRec = new String(rigabyteIn);

		// Before copying to the dcm, the first temp record is rewritten: the 20 characters from
		// offset 1843 up to 1863 are replaced with "0" right-padded to width 20. Every other byte
		// of that record is kept.
		String newRec = new StringBuilder(currRec.substring(0, 1843)).append(Util.formStr(20, "0", 'R')).append(currRec.substring(1863)).toString();

		rigabyteIn = newRec.getBytes();

		// Only whole 1900-byte records are copied. A short read at the end of temp.dat stops the
		// loop, so a trailing partial record never reaches the dcm.
		while (i == 1900) {

			//Scrive il record letto nella dcmMemoRec
			dcm.getFileDcm().write(rigabyteIn);

			i = getFileInputTemp().read(rigabyteIn);

		}

		//Chiude i file temporanei
		getFileInputTemp().close();
		fileInputTemp = null;
	}

/************************************************************************************/

	private void scriviRecord() throws IOException {

		// Where the current record goes depends on ctrDich: temp.dat if there are several
		// declarations, otherwise directly the dcm.
		byte[] rigaByte = rigaString.getBytes();

		//Scrive nel file temporaneo per generazioni di piu mod770
		if (ctrDich > 1)
			getFileOutputTemp().write(rigaByte);
		else
			//Scritturazione file dcm
			dcm.getFileDcm().write(rigaByte);

	}

/*****************************************************/

public void setCampoUtente() {
	campoUtente = modello.AS(9);
}
}
