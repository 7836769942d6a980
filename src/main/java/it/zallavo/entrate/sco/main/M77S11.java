package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dcm;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod77S.Modello77S11;
import it.zallavo.entrate.sco.resources.RecordParser;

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

/**
 * Classe principale di elaborazione delle dichiarazioni Modello 770 Semplificato.
 * 
 * 
 */
public class M77S11 extends MainGen
{

// Descrizione del programma	
	private final static String descrizione = "Dich. Modello 770 Semplificato 2011";
// Data del programma
	public final static String data = "21/07/2011";
// Versione del programma
	public final static String versione = "1.0.3";

	private FileInputStream fileInputTemp;
	private FileOutputStream fileOutputTemp;
	private int ctrDich;

/**
 * Costruttore della classe M77S11
 * 
 */
public M77S11()
{
	modello = new Modello77S11(true);
	modello.setDichiarazione(new Dichiarazione77S12());
	multiDisk = new Boolean(true);
}

/**
 * Carica e completa i dati di una dichiarazione
 * 
 * @return int 
 * @throws java.io.IOException
 */
public int caricaDichiarazione() throws java.io.IOException
{
	int rc = modello.riempiDichiarazione(rigaString,89);
	if(fl_scrivi) scriviRecord();
	return rc;
}

/**
 * Carica un record di tipo D, E, F, G, H, I, J.
 *  
 * @param rc int codice di ritorno
 * @param fl_carica boolean se true carica il record.
 * @return int codice di ritorno
 * @throws java.io.IOException
 */
protected int caricaRecord(int rc,boolean fl_carica)throws java.io.IOException
{ 
	// Field offsets are 0-based: the record type is the first character and the operation code is
	// at index 28; records are 1900 characters long.
	char operazione = rigaString.charAt(28);
	char tipoRecord = rigaString.charAt(0);
	Dichiarazione77S12 dic = (Dichiarazione77S12)modello.getDichiarazione();

// Controllo operazione
	if(operazione != ' ' && operazione != 'I' && operazione != 'A' && operazione != 'C')
	{
		rc = Diagnostici.DIA(rc,16,modello.BS(2),"1040",
				new StringBuilder("XX").append(tipoRecord).toString(),
				new String(new char[] {operazione}),"");
		fl_carica = false; 
	}

// Controllo percipiente e scelta del codice di errore per l'operazione
	String codErrOperazione = new String();
	// Record types not listed here leave the error code empty; the caller only routes D-J records
	// to this method.
	switch(tipoRecord)
	{
		case 'D':
		case 'E':
		case 'F':
		case 'I':
		case 'J':
		{
			codErrOperazione = "1037";
			break;
		}
		case 'G':
		case 'H':
		{
			// For G and H records the percipient tax code (index 29-44) must match the one stored
			// when the module started; a mismatch raises 1039 and skips the load.
			String cfPercipiente = rigaString.substring(29,45).trim();
			if(!cfPercipiente.equals(dic.percipiente))
			{	
				rc = Diagnostici.DIA(rc,16,modello.BS(2),"1039",
						new StringBuilder("XX").append(tipoRecord).toString(),cfPercipiente,dic.percipiente);
				fl_carica = false; 
			}
			codErrOperazione = "1038";
			break;
		}
	}

// Controllo operazione
	if(fl_carica)
	{
		// '0' means no operation has been seen yet for this declaration, so the first record sets
		// it and every later record must carry the same code.
		if(dic.operazione == '0')
			dic.operazione = operazione;
		else
		{
			if(operazione != dic.operazione)
			{
				rc = Diagnostici.DIA(rc,16,modello.BS(2),codErrOperazione,
						new StringBuilder("XX").append(tipoRecord).toString(),
						new String(new char[] {operazione}),
						new String(new char[] {dic.operazione}));
				fl_carica = false; 
			}
		}
	}
	
// Chiama il metodo della superclasse
	rc = super.caricaRecord(rc,fl_carica);
	return rc;
}

/**
 * Restituisce il campo descrizione della classe corrente.
 * 
 * @return String 
 */
public static String descrizione()
{
	// Fixed-width line of 53 characters: description padded to 35, version to 8 and date to 10.
	return Util.formStr(35,descrizione,'R') + Util.formStr(8,versione,'R') + Util.formStr(10,data,'R');
}

/**
 * Logica principale per l'elaborazione del file in input, produce i file di output
 * corretti in base ai dati in input.<br>
 * Produce un file di diagnostica con estensione dgn in cui verranno scritti tutti i messaggi di diagnostica.<br> 
 *
 * @param str [] 
 * @throws it.zallavo.entrate.sco.generale2013.MainException
 */
public void elaboraFile(String[] str) throws MainException  
{
	try
	{
		// ***************************** DIC. ************************************
		int i=0, rc=0, j=0, indice, memPerc=0, progDich=2;
		// Every input record is exactly 1900 bytes; a short read ends the main loop.
		byte[] rigaByte = new byte[LREC];
		byte[] rigabyteIn;
		String memCF="",modMem="";
		// Index 0 counts B records; D..F map to 1..3, G..H to 4..5 and I..J to 6..7, computed from
		// the record letter.
		int[] ctrRec = new int[9];
		int[] contatori = new int[9];
		int[] contTemp = new int[9];
		boolean fl_diar = false, fl_alex = false, fl_ord = true, fl_gia=false;
		// A third argument (the dcm file name) turns on writing of the output archive.
		fl_scrivi = (str.length == 3 ? true : false);
		// Leftover temp.dat from a previous run is removed so a new declaration never appends to
		// stale data.
		File ftemp = new File("temp.dat");
		if(ftemp != null)
			ftemp.delete();
		
		/* 
		 * Inizializza i dati statici
		 */
		modello.setNomeDGN(Util.cambiaEstensione(str[1],"dgn"));
		modello.getDiagnostici().newIstance(new Inf());
		initializeStaticFields();

		stato = "Esecuzione...";
		System.out.println(stato);
		
		// ********************** INIZIO FILE PRINCIPALE *************************
		stato = "Verifica fornitura in corso...";
		System.out.println(stato);
		rc = Util.aggRc(rc,verificaFornitura(str[0]));
		// Severity 24 is fatal: the supply is not processed at all and progress is reported as
		// complete.
		if(rc == 24)
		{
			percentuale = new Integer(100);
			return;
		}

		long lFile = filtro.getLFile();
		// The B record count from the pre-check decides whether records are buffered in temp.dat
		// (more than one B) or written straight to the dcm file.
		ctrDich = filtro.getCtrRecB();
		Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
		// The filter is released once its values are copied, since it is not used again.
		filtro=null;
		
		if(fl_scrivi)
		{
			stato = "Apertura archivio dichiarazioni da inviare...";
			dcm = new Dcm();
			dcm.setNomeDcm(Util.cambiaEstensione(str[2],"dcm"));
			dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
		}

// Riempimento delle tabelle relative allo specifico modello
		modello.riempiControlli();
		String nomeIn = str[0];			

// Apertura file di input
		fileIn = new FileInputStream(nomeIn);
 		TelemInputStream in = new TelemInputStream(fileIn);
		int contatoreRecord=0;
		
// Lettura prima riga
		i = in.read(rigaByte);
		rigaString = new String(rigaByte);
		contatoreRecord++;

// Calcola percentuali
		percentuale = (lFile >= LREC) ?
			new Integer((int)(contatoreRecord*100/(lFile/LREC))) :
			new Integer(100);

// Memorizza la prima riga per il file dcm in cui vengono tenute le dichiarazioni da inviare
		if(fl_scrivi)
			dcm.riempiMemoRec(rigaByte);

		modello.setRecordA(new RecordParser(rigaString));
// Controlli da fare sul record A
		modello.riempiRecordA();

// Imposta il tipo di fornitore
 	modello.setTipoFornitore(modello.AI(4));

/*
 *     Scrive la testata del file di diagnostica e il record
 *     con il nome del file di input
 */
 	int MAX_DIM=75000000;

 	testataDiagnostici();
 	modello.getDiagnostici().scriviDiagnostici( new StringBuilder("0****************").append(Util.formStr(88,str[0],'L')).toString());
 	if(fl_scrivi)
 	{
		// A length that leaves remainder 1 after dividing by 1900 gets warning 1059, with severity
		// 4.
		if(lFile % LREC == 1)
			rc = Diagnostici.DIA(rc,4,"0000000000000000","1059","        ","","");
 		// Inputs above 75,000,000 bytes get warning 1009 and no dcm output is produced.
 		if(lFile > MAX_DIM)
 		{
 			rc = Diagnostici.DIA(rc,4,"0000000000000000","1009","        ","","");
 			dcm.getFileDcm().close();
 			dcm.setFileDcm(null);
 			new File(dcm.getNomeDcm()).delete();
 			fl_scrivi = false;
 		}
 	}
	rc = Util.aggRc(rc,elaboraRecordA());
	
	stato = "Elaborazione in corso...";
	System.out.println(stato);
	// The loop stops on a short read, on a fatal code (24 or more), or when getAnnulla returns
	// false.
	while(i == LREC && rc < 24 && getAnnulla())
	{
		switch (rigaString.charAt(0))
		{
			case 'A':
				break;
			case 'B':
				ctrRec[0]++;
				ctrDichiarazioni++;
// Chiude la dichiarazione precedente
				if(fl_diar && fl_ord)
				{
// preliquida l'ultima dichiarazione
					if(!fl_alex)
					{
						// fl_gia is set when at least one D-J record followed the B record;
						// without any, the declaration gets diagnostic 6225.
						if(fl_gia)
							rc = Util.aggRc(rc,((Modello77011)(modello)).liquidaTRecB(false,false));
						else
							rc = Diagnostici.DIA(rc,16,modello.BS(2).trim(),"6225",
														"        ","","");
					}
					((Dichiarazione77S12)(modello.getDichiarazione())).lastModulo = true;
					rc = liquidaDichiarazione(rc);
					((Dichiarazione77S12)(modello.getDichiarazione())).lastModulo = false;
					if(rc < 20)
						aggiornaCtrDich(rc);
					// Only declarations with a code below 14 are copied into the dcm file, and
					// their record counts are added to the totals used for the Z record.
					if(rc < 14 && fl_scrivi)
					{
						scriviFileTemp();
						contTemp[0]++;
						contTemp[1] += contatori[1];
						contTemp[3] += contatori[3];
						contTemp[4] += contatori[4];
						contTemp[5] += contatori[5];
						contTemp[6] += contatori[6];
						contTemp[7] += contatori[7];
					}
					// Index 0 is skipped because it tracks declarations rather than
					// per-declaration records.
					for(j = 1;j < contatori.length;j++)
						contatori[j] = 0;
					// Closing temp.dat here makes the next declaration overwrite it instead of
					// appending to it.
					if(fileOutputTemp != null)
					{
						getFileOutputTemp().close();
						fileOutputTemp = null;
					}
					modello.setDichiarazione(new Dichiarazione77S12());
					modello.setVarGlob(new Globali());
					modello.setMaxQuadri(new Globali());
				}
				fl_gia = false;

// Controllo dell'ordinamento della dichiarazione
				if(!fl_ord) ctrScartate++;
				
				modello.getDiagnostici().setStartRec(contatoreRecord);
				// An out-of-order declaration gets severity 20 diagnostic 1079, and all of its
				// records up to the next B are skipped by the fl_ord checks.
				fl_ord = controllaOrdDich(ctrRec[0],dichNoOrd);
				if(!fl_ord)
				{
					progDich = inserisciInterruzione(memCF,progDich);
					memCF = rigaString.substring(1,17);
					rc = Diagnostici.DIA(rc,20,rigaString.substring(1,17),
											 "1079","","","");
					break;
				}
				fl_alex = false;
				// rc is reset so each declaration is judged on its own errors.
				rc=0;
// Scrive il record corrente
				if(fl_scrivi)
					scriviRecord();
// Riempie i dati dichiarazioni con quelli del record
				modello.setRecordB(new RecordParser(rigaString));
				modello.riempiRecordB();
// Inizializza le tabelle per i controlli della dichiarazione
				((Modello77S11)modello).setVersamentiSV(new Hashtable<>());
				((Modello77S11)modello).setCodiceComuneSX(new Hashtable<>());
				modello.setFlagConferma(modello.BS(8).equals("1") ? true : false);
				fl_diar = true;
				if(ctrDich > 1)
					memPerc = aggiornaPercentuale(
						  new Integer((int)(contatoreRecord*100/(lFile/LREC))),memPerc);
				// A blank or all-zero tax code is replaced by the record number, so diagnostics
				// still identify the declaration.
				if(modello.BS(2).trim().length() == 0
						|| modello.BS(2).trim().equals("00000000000"))
					modello.getRecordB().impostaValore("PROG REC N "+contatoreRecord,2);
				// inserisciInterruzione is called before memCF is updated, so it receives the
				// previous declaration's tax code.
				progDich = inserisciInterruzione(memCF,progDich);
				memCF = modello.BS(2);
	    		rc = Util.aggRc(rc,modello.controllaFissaB());
        rc = Util.aggRc(rc,modello.preliquidaFissaB());
        
				break;
				
			case 'Z':
				// The Z record closes the last declaration, using the same pre-settlement rule as
				// a new B record.
				if(fl_diar && fl_ord && !fl_alex)
				{
					if(fl_gia)
						rc = Util.aggRc(rc,((Modello77011)(modello)).liquidaTRecB(false,false));
                                    else
						rc = Diagnostici.DIA(rc,16,modello.BS(2).trim(),"6225","        ","","");
				}
				fl_gia = false;
				((Dichiarazione77S12)(modello.getDichiarazione())).lastModulo = true;
				rc = liquidaDichiarazione(rc);
				((Dichiarazione77S12)(modello.getDichiarazione())).lastModulo = false;
				if(rc < 20)
					aggiornaCtrDich(rc);
				if(!fl_ord)
					ctrScartate++;
				modello.setDichiarazione(new Dichiarazione77S12());
				if(rc < 14 && fl_scrivi)
				{
					// With a single declaration the records already went straight to the dcm file,
					// so there is nothing to copy from temp.dat.
					if(ctrDich > 1)
						scriviFileTemp();
					contTemp[0]++;
					contTemp[1] += contatori[1];
					contTemp[3] += contatori[3];
					contTemp[4] += contatori[4];
					contTemp[5] += contatori[5];
					contTemp[6] += contatori[6];
					contTemp[7] += contatori[7];
				}
				if(fileOutputTemp != null)
				{
					getFileOutputTemp().close();
					fileOutputTemp = null;
				}
				// The trailer is rebuilt from the totals of accepted declarations only, so it
				// matches what the dcm file holds.
				rigabyteIn = modRecZ(contTemp);
				modello.setRecordZ(new RecordParser(rigaString));
				modello.riempiRecordZ();
	    	modello.controllaFissaZ();
				modello.liquidaTRecZ(ctrRec);
				if(fl_scrivi)
					dcm.getFileDcm().write(rigabyteIn);
				break;
				
			case 'D':
			case 'E':
			case 'F':
			case 'I':
			case 'J':
				fl_gia = true;
				// The offset from 'D' gives D=1, E=2, F=3, I=6 and J=7.
				indice = 1+(rigaString.charAt(0)-'D');
				ctrRec[indice]++;
				if(!fl_ord) break;
				// A detail record with no open B record gets severity 20 diagnostic 1006; a new
				// tax code counts as one more declaration, which is discarded.
				if(!fl_diar)
				{
					modello.getDiagnostici().setStartRec(contatoreRecord);
					rc = Diagnostici.DIA(rc,20,rigaString.substring(1,17),"1006","        ","","");
					if(!rigaString.substring(1,17).equals(memCF))
					{
						ctrDichiarazioni++;
						ctrScartate++;
					}
					memCF = rigaString.substring(1,17);
					break;
				}
				contatori[indice]++;
				// The first record of each type settles the B part once (guarded by fl_alex) and
				// what came before, then starts a fresh declaration with operation '0'.
				if(contatori[indice] == 1)
				{
					memPerc = aggiornaPercentuale(
							new Integer((int)(contatoreRecord*100/(lFile/LREC))),memPerc);
					if(!fl_alex)
					{
						rc = Util.aggRc(rc,((Modello77011)(modello)).liquidaTRecB(false,false));
						fl_alex = true;
					}
					rc = liquidaDichiarazione(rc);
					modello.setDichiarazione(new Dichiarazione77S12());
					((Dichiarazione77S12)(modello.getDichiarazione())).operazione = '0';
				}
				rc = Util.aggRc(rc,accettaRecord(rc));
				break;
				
			case 'G':
			case 'H':
				fl_gia = true;
				// The offset from 'G' gives G=4 and H=5.
				indice = 4+(rigaString.charAt(0)-'G');
				ctrRec[indice]++;
				if(!fl_ord) break;
				if(!fl_diar)
				{
					modello.getDiagnostici().setStartRec(contatoreRecord);
					rc = Diagnostici.DIA(rc,20,rigaString.substring(1,17),"1006","        ","","");
					if(!rigaString.substring(1,17).equals(memCF))
					{
						ctrDichiarazioni++;
						ctrScartate++;
					}
					memCF = rigaString.substring(1,17);
					break;
				}
				contatori[indice]++;
				// Clearing modMem makes the first G or H record always count as a new module.
				if(contatori[indice] == 1)
					modMem = new String();
				// A change in the module field (index 17-24) closes the current module and starts
				// a new one bound to this percipient tax code.
				if(!rigaString.substring(17,25).equals(modMem))
				{
					if(ctrDich == 1)
						memPerc = aggiornaPercentuale(
								new Integer((int)(contatoreRecord*100/(lFile/LREC))),memPerc);
					if(!fl_alex)
					{
						rc = Util.aggRc(rc,((Modello77011)(modello)).liquidaTRecB(false,false));
						fl_alex = true;
					}
					rc = liquidaDichiarazione(rc);
					modello.setDichiarazione(new Dichiarazione77S12());
					((Dichiarazione77S12)(modello.getDichiarazione())).operazione = '0';
					((Dichiarazione77S12)(modello.getDichiarazione())).percipiente = rigaString.substring(29,45).trim();
					modMem = rigaString.substring(17,25);
				}
				rc = Util.aggRc(rc,accettaRecord(rc));
				break;
				
			default: // Diag. tipo errato
				if(!fl_ord) break;
				if(fl_diar)
					rc = Diagnostici.DIA(rc,16,modello.BS(2),"1005","        ",
							Util.formStr(16,rigaString.substring(0,1),'R'),"");
				else
				{
					modello.getDiagnostici().setStartRec(contatoreRecord);
					rc = Diagnostici.DIA(rc,16,rigaString.substring(1,17).trim(),"1005","        ",
							Util.formStr(16,rigaString.substring(0,1),'R'),"");
					if(!rigaString.substring(1,17).equals(memCF))
					{
						ctrDichiarazioni++;
						ctrScartate++;
					}
					memCF = rigaString.substring(1,17);
				}
				break;
		}
// Legge un nuovo record dal file di input
		rigaByte = new byte[LREC];
	    i = in.read(rigaByte);
		rigaString = new String(rigaByte);
		contatoreRecord++;
	}
/***************************************************** FINE FILE in INPUT */

// Scrive il record di chiusura della diagnostica
   	scriviRecordChiusuraDiagnostica();
// Chiusura di tutti i file aperti
	fileIn.close(); in.close(); fileIn = null;
	modello.getDiagnostici().getFileDiagnostici().close();
	modello.getDiagnostici().setFileDiagnostici(null);
	
	if(fl_scrivi)
	{
// Se non ci sono errori gravi nel dcm prosegue
		dcm.getFileDcm().close();
		dcm.setFileDcm(null);
		File x = new File(dcm.getNomeDcm());
		// The dcm file is checked and hashed only when processing was not fatal and the file holds
		// more than two 1900-byte records. With a single declaration it also requires a code below
		// 14.
		if(rc < 24 && (rc < 14 || ctrDich != 1) && x.length() > 3800)
		{
			x = null;
			dcm.setCodiceErrore("");
			dcm.verificaDcm();
			if(dcm.getCodiceErrore().equals(""))
			{
				HashCodeManagerAltri2 hash = new HashCodeManagerAltri2(dcm.getNomeDcm(),getInternetValue(),BaseTelem.currentSystem);
			}
			else
				rc = creaNuovoDgn("1008");			
		}
		else
		{
			x.delete();
			x = null;
		}
		dcm = null;
	}
// Salvataggio dell'hascode
	if(autentica)
	{
		if(getEsito() == 0)
		{
// Scrive versione e data del programma nel file di input
			RandomAccessFile rndFile = new RandomAccessFile(nomeIn,"rw");
			// Version and date are written in place into the input file at byte 1697 before it is
			// hashed, so the hash covers them.
			int posIni=1697;
			rndFile.seek(posIni);
			rndFile.write(new StringBuilder(Util.versionWithoutPoint(getVersione())).append(Util.dateWithoutSlash(getData())).toString().getBytes());
	      rndFile.close(); rndFile = null;
	      HashCodeManagerAltri2 hash = new HashCodeManagerAltri2(nomeIn,getInternetValue(),BaseTelem.currentSystem);
		}
		else
		{
			HashCodeManagerAltri2 hash = new HashCodeManagerAltri2(nomeIn);
			hash.setFlagInternet(getInternetValue());
		}
	}
		stato = "Elaborazione conclusa";
		System.out.println("\n"+stato);
		percentuale = new Integer(100);
// Rilascio della memoria
		modello = null;
	}
	catch(Throwable t)
	{
		// chiude i file aperti e rilancia l'errore come MainException
		try
		{
			if(fileIn != null)
			{
				fileIn.close();
				fileIn = null;
			}

	  // On failure a partial dcm file is closed and deleted so no incomplete archive is left
	  // behind.
	  if(fl_scrivi && dcm != null && dcm.getFileDcm() != null)
	  {
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
					File fdcm = new File(dcm.getNomeDcm());
					if(fdcm != null)
						fdcm.delete();
	   	}
			if(modello.getDiagnostici().getFileDiagnostici() != null)
			{
				modello.getDiagnostici().getFileDiagnostici().close();
				modello.getDiagnostici().setFileDiagnostici(null);
			}
		}
		catch(IOException ex)
		{}
		CharArrayWriter cw = new CharArrayWriter();   
	   	PrintWriter pw = new PrintWriter(cw);   
	   	t.printStackTrace(pw);   
	   	// Whatever the cause, the full stack trace is wrapped in a MainException so callers see a
	   	// single exception type.
	   	MainException me = new MainException(cw.toString());   
	   	setMainException(me.toString());
		System.out.println(me.toString());
	   	throw me;
	}
}


/**
 * Restituisce il campo data relativo al programma.
 *   
 * @return String 
 */
public String getData()
{
	return data;
}

/**
 * Opened lazily on temp.dat; if opening fails the error is only printed and null is returned.
 */
private FileInputStream getFileInputTemp()
{
	if(fileInputTemp == null)
	{
		try
		{
			fileInputTemp = new FileInputStream("temp.dat");
	}
	catch (Throwable exception)
	{
			System.err.println("Exception creating fileInputTemp property.");
	}
	}
	return fileInputTemp;
}

/**
 * Creating the stream truncates temp.dat; if that fails the error is only printed and null is
 * returned.
 */
private FileOutputStream getFileOutputTemp()
{
	if(fileOutputTemp == null)
	{
		try
		{
			fileOutputTemp = new FileOutputStream("temp.dat");
	}
	catch (Throwable exception)
	{
			System.err.println("Exception creating fileOutputTemp property.");
	    exception.printStackTrace();
	}
	}
	return fileOutputTemp;
}

/**
 * Restituisce il campo versione relativo al programma.
 *  
 * @return String
 */
public String getVersione()
{
	return versione;
}

/**
 * Restituisce la validit&agrave; o no dell'hascode della dichiarazione: vale solo se
 * lo &egrave; sia per la superclasse sia per il modello.
 * @return boolean 
 */
protected boolean isInternetFile()
{
	// Both the base class and the model must report the file as an internet file.
	if(super.isInternetFile() && ((Modello77011)modello).isInternetFile())
		return true;
	else
		return false;
}

/**
 * Main per l'esecuzione di verifica di Modello 770 Semplificato 2011.
 *  
 * @param args file di input, file di diagnostica ed eventuale file dcm
 * @throws MainException 
 */
public static void main(String[] args) throws MainException
{
	M77S11 m = new M77S11();
	m.elaboraFile(args);
}

public static String restituisciVerData()
{
	// Version without dots followed by date without slashes; this is the same value stamped into
	// the input file.
	return new StringBuilder(Util.versionWithoutPoint(versione)).append(Util.dateWithoutSlash(data)).toString();		
}

/**
 * Copia il file temporaneo nel file dcm, azzerando nel primo record
 * i caratteri dalla posizione 1843 alla 1862.
 * 
 * @throws java.io.IOException
 */
private void scriviFileTemp() throws IOException
{
	byte[] rigabyteIn = new byte[LREC];
	int i=0;
	// The output stream must be closed first so every buffered record is on disk before it is read
	// back.
	getFileOutputTemp().close();
	fileOutputTemp = null;
	i = getFileInputTemp().read(rigabyteIn);
	String currRec = new String(rigabyteIn);
					// The 20 characters at indexes 1843-1862 of the first record only are replaced
					// with zero-filled text.
					String newRec = new StringBuilder(currRec.substring(0,1843)).append(Util.formStr(20,"0",'R')).append(currRec.substring(1863)).toString();
	rigabyteIn = newRec.getBytes();
	while(i == LREC)
	{
		dcm.getFileDcm().write(rigabyteIn);
					i = getFileInputTemp().read(rigabyteIn);
	}
	getFileInputTemp().close();
	fileInputTemp = null;
}

/**
 * Scrive un record della dichiarazione.
 * Se la fornitura contiene pi&ugrave; di un record B scrive sul file temporaneo, altrimenti
 * direttamente sul file dcm.
 * 
 * @throws java.io.IOException se non riesce a scrivere il file.
 */
private void scriviRecord() throws IOException
{
	byte[] rigaByte = rigaString.getBytes();
	// Records are buffered in temp.dat when the supply has more than one declaration, because a
	// declaration may later be rejected.
	if(ctrDich > 1)
		getFileOutputTemp().write(rigaByte);	// Write record to file
	else
		dcm.getFileDcm().write(rigaByte);		// Write record to file
}

public void setCampoUtente()
{
	campoUtente = modello.AS(9);
}

}
