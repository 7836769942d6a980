package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Dcm;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.GestoreDichCongiunte;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2013.TelemInputStream;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.mod770.Modello77012;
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
 * Elabora dichiarazioni Modello 770 per l'anno 2012.
 */
public class M77012 extends MainGen 
{

	//Descrizione del programma caso di specie
	private static final String descrizione = "Dich. Modello 770 Ordinario 2012   ";

	//data versione (dd/mm/yyyy)
	public static final String data  = "10/05/2012";
	//codice versione
	public static final String versione = "1.0.0";

	//Temp file management variables
	private FileInputStream fileInputTemp;
	private FileOutputStream fileOutputTemp;
	
	int ctrDich;
	
	public static boolean lastModulo;

/**
 * Costruttore: imposta il modello 770 da elaborare.
 */
public M77012() {
	super();
	modello = new Modello77012();
	// The 770 supply can span more than one disk.
	multiDisk = new Boolean(true);
	TIPO_REC_VAR = 'E';
}
/**
 * Carica il singolo record nella classe Modulo specifica
 */
public int caricaDichiarazione() throws IOException 
{
	int rc = modello.riempiDichiarazione(rigaString, 89); 
	
	if (fl_scrivi) scriviRecord();
	return rc;
}
/**
 * Restituisce descrizione, versione e data del programma.
 *
 * @return A simple string identifying the name of the program caso di specie
 */
public static String descrizione() 
{
	return (new StringBuilder(Util.formStr(35, descrizione, 'R'))).append(Util.formStr(8, versione, 'R')).append(Util.formStr(10, data, 'R')).toString();
}
/**
 * Elabora la fornitura indicata negli argomenti.
 * @param args java.lang.String[]
 */
public void elaboraFile(String[] args) throws MainException {
  	try {
	  	int i = 0;
	    int rc = 0;
	    int contatoreRecord = 0;
	    int ctrRecB = 0;
	    int ctrRecVar = 0;
	    int ctrRecD = 0;
	    int ctrRecE = 0;
	    int ctrRecJ = 0;
	    int ctrDicRecVar = 0;
	    int ctrDicRecE = 0;
	    int ctrDicRecJ = 0;
	    int[] ctrRecZ = new int[4];
	    int memPerc = 0;
	    int progDich = 2;//numero progressivo dell'entita' (se interruzione,errInput...)
	    byte[] rigaByte = new byte[1900];
	    String memCF = "";
	    String modMem = "";
	    String CF10 = "";
	    boolean fl_liq = false;
	    boolean fl_primaLiq = false;
	    boolean fl_ord = true;
	    boolean isCongiuntaAllowed = this instanceof GestoreDichCongiunte;
	    //la variabile booleana fl_scrivi indica se dovro' generare il dcm oppure no;
	    //args[2] contiene, se dcm, il nome del file dcm;
	    fl_scrivi = args.length==3;
	    // Eliminazione del file temp.dat se esiste
		File ftemp = new File("temp.dat");
		// Clears a temp.dat left by an earlier run, since records buffered there are later copied
		// into the dcm.
		if ( ftemp != null ) ftemp.delete();
	    stato = "Esecuzione...";
	    System.out.println(stato);
	
		// Inizializzazione del nome del file Diagnostici
		modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));
		// Inizializzazione degli diagnostici relativa alla fornitura
		Inf info = new Inf();
		modello.getDiagnostici().newIstance(info);
		// Inizializzazione dei campi statici della classe Modello770
		initializeStaticFields();
		stato = "Verifica fornitura in corso...";
		System.out.println(stato);		
		//Verifica della fornitura; il filtro fornisce dimensione del file e contatori
		rc = Util.aggRc(rc, verificaFornitura(args[0]));
		// A fatal rc from the check of the supply ends the run at 100 percent without opening the
		// input or writing any output.
		if (rc == 24) {
			percentuale = new Integer(100);
			return;
		}
		long lFile     = filtro.getLFile();
		ctrDich	  	   = filtro.getCtrRecB();
		Vector dichNoOrd = filtro.getMemNoOrd();
		int maxMod = filtro.getMaxQuadri().ricavaMaxModuli("MaxMod");       		
		// The filter is released once its size, counters and out-of-order list have been read.
		filtro = null;

		if (fl_scrivi) {
			stato = "Apertura archivio dichiarazioni da inviare...";
			dcm = new Dcm();
		   	dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
		   	dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
	   	}
		modello.riempiControlli();
		
		// Caricamento dei dati relativi ai Record A dal nastro in input 	
	   	String nomeIn = args[0];
		this.fileIn = new FileInputStream(nomeIn);
	   	TelemInputStream in = new TelemInputStream(fileIn); 
		// Lettura dei dati dal nastro
		i = in.read(rigaByte);
		rigaString = new String(rigaByte);
		contatoreRecord++;
		// Progress is records read over total records: with lFile 19000 (10 records) the first
		// read gives 10 percent; files shorter than one record show 100 to avoid dividing by zero.
		percentuale = lFile >= 1900 ? new Integer((int)((contatoreRecord * 100) / (lFile / 1900))) : new Integer(100);
		// Scrittura del dati letti relativi al record A del nastro sul file .dcm
	   	if (fl_scrivi) {
			dcm.riempiMemoRec(rigaByte);
   	   	}	
		// Caricamento dei dati relativi al record A
		modello.setRecordA(new RecordParser(rigaString));
		modello.riempiRecordA();
		// Definizione dell'attributo TipoFornitore del modello con il valore caricato sul 
		// record A
		modello.setTipoFornitore(modello.AI(4));
		final int MAX_DIM = 45000000;
		
		testataDiagnostici();
		modello.getDiagnostici().scriviDiagnostici("0****************" + Util.formStr(88,args[0],'L'));
		// Scrittura di diagnostici su lunghezza e dimensione eccessiva del file
		if (fl_scrivi) {
			// A remainder of 1 means one extra byte after the last full 1900-byte record, which
			// gets diagnostic 1059.
			if (lFile % 1900 == 1) {
				rc = modello.getDiagnostici().DIA(rc, 4,"0000000000000000","1059", "        ", "", "");
			}
			// Above 45,000,000 bytes the dcm is no longer filled, though the check of the file
			// goes on.
			if (lFile > MAX_DIM) {
				rc = modello.getDiagnostici().DIA(rc, 4,"0000000000000000", "1009","        ","","");
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				new File(dcm.getNomeDcm()).delete();
				fl_scrivi = false;
			}
		}
		// Elaborazione del Record A
		rc = Util.aggRc(rc, elaboraRecordA());
		stato = "Elaborazione in corso...";
		System.out.println(stato);
	   	// Iniziare il ciclo di lettura del nastro da parte del GestoreModello770
		// La lettura del nastro viene interrotta nel caso di errore o di fine del nastro	
	   	while ((i == 1900) && (rc < 24) && getAnnulla()) { 
	//    	    Analisi di ogni singolo record caricato dal nastro
			switch (rigaString.charAt(0)) {
	//    	       Caso di record A
				case 'A': 
	//    	           do nothing!!!
					break;
	//    	       Caso di record B
				case 'B': ctrRecB++;
	//    	           dichiarazione trovata
					ctrDichiarazioni++;
	//    	           controllo se precedente TRecB era di una dichiarazione liquidabile
					if (fl_liq && fl_ord) {
						if (!fl_primaLiq) {
	//    		               liquidazione del TRecB non ancora effettuata
							rc = Util.aggRc(rc, ((Modello77012)modello).liquidaTRecB(false,false));
						}	
	//					liquidazione dell'ultimo modulo della dichiarazione precedente
						lastModulo = true;
						// lastModulo is raised only around this call so the liquidation of the
						// last module of the declaration can tell it apart from a module change
						// inside it; it must be lowered again straight after.
						rc = liquidaDichiarazione(rc);
						lastModulo = false;					
						
						if (rc < 20) aggiornaCtrDich(rc);
						// Only declarations with rc below 14 are copied from temp.dat to the dcm;
						// the counters in ctrRecZ then match what was actually sent.
						if ((rc < 14) && fl_scrivi) {
							scriviFileTemp();
							ctrRecZ[0]++;
							ctrRecZ[1] = ctrRecZ[1] + ctrDicRecVar;
							ctrRecZ[2] = ctrRecZ[2] + ctrDicRecE;
							ctrRecZ[3] = ctrRecZ[3] + ctrDicRecJ;
						}
	//					azzero i contatori dei record variabili della dichiarazione
						ctrDicRecVar = 0;
						// ctrDicRecE is reset here too, after a sent declaration has added it
						// into ctrRecZ[2].
						ctrDicRecE = 0;
						ctrDicRecJ = 0;
						// Closing and nulling the temp stream makes the next getFileOutputTemp
						// call recreate temp.dat empty, which drops the records of a rejected
						// declaration.
						if (fileOutputTemp != null) {
							getFileOutputTemp().close();
							fileOutputTemp = null;
						}
						
	//					istanzio un nuovo oggetto Modulo per la precedente dichiarazione
						modello.setDichiarazione(new Dichiarazione());
	//					istanzio una nuova classe Modello770 per i globali della dichiarazione
						modello.setVarGlob(new Globali());
						modello.setMaxQuadri(new Globali());
					}	
					// fl_ord still refers to the previous declaration here, so a discarded
					// out-of-order declaration is counted as rejected when the next B record
					// arrives.
					if (!fl_ord) ctrScartate++;
	//    	           memorizzo il record di inizio dichiarazione
					modello.getDiagnostici().setStartRec(contatoreRecord);
	//    	           controllo se <D> in ordine
					fl_ord = controllaOrdDich(ctrRecB, dichNoOrd);
					if (!fl_ord) {
	//    	               scrittura diagnostico di fuori ordine
						progDich = inserisciInterruzione(memCF,progDich);
						memCF = rigaString.substring(1, 17);
						rc = modello.getDiagnostici().DIA(rc,20,rigaString.substring(1, 17),"1079"
								,"","","");					
					}
					else {
	//    	               TRecB in ordine
						fl_primaLiq = false;
						// rc is reset because each in-order declaration starts its own return
						// code; errors of earlier declarations have already been counted.
						rc = 0;
						if (fl_scrivi) scriviRecord();
	//    	               istanzio nuova classe TRecB
						modello.setRecordB(new RecordParser(rigaString));
	//    	               carico il TRecB
						modello.riempiRecordB();
						((Modello77012)modello).setVersamentiSV(new Hashtable());
						((Modello77012)modello).setCodiceComuneSX(new Hashtable());
	//    	               memorizzo il flag di conferma
						modello.setFlagConferma(modello.BS(8).equals("1"));
	//    	               inizializzo flLiq a true
						fl_liq = true;
	//    	               incremento la percentuale
						if (ctrDich > 1) memPerc = aggiornaPercentuale(new Integer((int)((contatoreRecord *
								100) / (lFile / 1900))), memPerc);
						// A blank or all-zero tax code is replaced by the record number, e.g.
						// "PROG REC N 57" for the 57th record, so diagnostics still identify the
						// declaration.
						if (modello.BS(2).trim().length( ) == 0 || modello.BS(2).trim().equals("00000000000")) {
							modello.getRecordB().impostaValore("PROG REC N " + String.valueOf(contatoreRecord), 2);
						}
	//    	               memorizzo il CF dell'interruzione
						progDich = inserisciInterruzione(memCF,progDich);
						memCF = modello.BS(2);
	//    	               controllo il TRecB
						rc = Util.aggRc(rc, modello.controllaFissaB());
	//    	               eseguo la preliquidazione del TRecB
						rc = Util.aggRc(rc, modello.preliquidaFissaB());
					}
					break;
	//    	       caso record variabile
				case 'D':
				case 'E':
				case 'J':
	//    	           incremento numero record variabili
					ctrRecVar++;
					if (rigaString.charAt(0) == 'D') ctrRecD++;
					if (rigaString.charAt(0) == 'E') ctrRecE++;
					if (rigaString.charAt(0) == 'J') ctrRecJ++;
	//    	           dichiarazione fuori ordine: record ignorato
					if (!fl_ord) break;
	//    	           controllo se precedente TRecB letto
					if (!fl_liq) {
	//    	               TRecB fuori ordine ( non letto )
						modello.getDiagnostici().setStartRec(contatoreRecord);
	//    	               imposto i diagnostici
						rc = modello.getDiagnostici().DIA(rc, 20,rigaString.substring(1, 17),"1006",
						"        ", "", "");
	//					controllo differenza dei CF al fine di conteggiare gli errori
						if (!rigaString.substring(1, 17).equals(memCF)) {
							ctrDichiarazioni++;
							ctrScartate++;							
						}
					    memCF = rigaString.substring(1, 17);
						break;
					}
	//    	           incremento i contatori della dichiarazione
					if (rigaString.charAt(0) == 'D') ctrDicRecVar++;
					if (rigaString.charAt(0) == 'E') ctrDicRecE++;
					if (rigaString.charAt(0) == 'J') ctrDicRecJ++;
					// True only on the first variable record of the declaration, whatever its
					// type, so modMem starts from that record's module field.
					if ((ctrDicRecVar == 1 && ctrDicRecE == 0 && ctrDicRecJ == 0) || (ctrDicRecVar == 0 && 
							ctrDicRecE == 1  && ctrDicRecJ == 0) || (ctrDicRecVar == 0 && ctrDicRecE == 0 && 
									ctrDicRecJ == 1)) {// primo record variabile della dichiarazione
						modMem = rigaString.substring(17, 25);
	//    	               controllo se contatore dichiarazioni == 1
						if (ctrDich == 1 && Util.isNumericoAssoluto(rigaString.substring(17, 25))) {
							stato = "Controllo in corso del Modulo "+Integer.parseInt(rigaString.substring(17, 25))+"  di "+maxMod;
							System.out.println(stato);
						}
					}
					// Positions 17 to 25 hold the module number; a change there triggers the B
					// record liquidation once and, except for D records, liquidation of the
					// finished module.
					if (!rigaString.substring(17, 25).equals(modMem)) {//controllo rottura sul campo Modulo
						if (ctrDich == 1 && Util.isNumericoAssoluto(rigaString.substring(17, 25))) {
							// Example: module 3 of maxMod 12 gives 25 percent; this progress is
							// shown only when the supply holds one declaration.
							percentuale = new Integer((Integer.parseInt(rigaString.substring(17, 25))*100)/maxMod);
							stato = "Controllo in corso del Modulo "+Integer.parseInt(rigaString.substring(17, 25))+"  di "+maxMod;
							System.out.println(stato);
						}
						if (!fl_primaLiq) {
	//    		               liquidazione del TRecB al primo cambio di modulo
							rc = Util.aggRc(rc, ((Modello77012)modello).liquidaTRecB(false,false));
							fl_primaLiq = true;
						}							
						// A D record opening a new module does not close the previous one.
						if (rigaString.charAt(0) != 'D') { // non è un Rec D
	//					  liquidazione del modulo precedente		
							rc = liquidaDichiarazione(rc);
	//					  istanzio un nuovo oggetto Modulo per il nuovo modulo
							modello.setDichiarazione(new Dichiarazione());
						}
						modMem = rigaString.substring(17, 25);
					}
					rc = Util.aggRc(rc, accettaRecord(rc));
					break;
				case 'Z': // Chiusura fornitura: liquidazione ultima dichiarazione e controllo del record Z
					if (fl_liq && fl_ord) {
						if (!fl_primaLiq) {
	//    		               liquidazione del TRecB non ancora effettuata
							rc = Util.aggRc(rc, ((Modello77012)modello).liquidaTRecB(false,false));
						}	
					}
					lastModulo = true;
	//	               spedisco al Modello770 anche l'ultima liquidazione relativa alla dichiarazione
					rc = liquidaDichiarazione(rc);
					lastModulo = false;
					if (rc < 20) aggiornaCtrDich(rc);
					if (!fl_ord) ctrScartate++;
	//	  			  istanzio un nuovo oggetto Modulo per il nuovo modulo
					modello.setDichiarazione(new Dichiarazione());
					if ((rc < 14) && fl_scrivi) {
						// With a single declaration its records were written straight to the dcm
						// by scriviRecord, so there is nothing to copy from temp.dat.
						if (ctrDich > 1) scriviFileTemp();
						ctrRecZ[0]++;
						ctrRecZ[1] = ctrRecZ[1] + ctrDicRecVar;
						ctrRecZ[2] = ctrRecZ[2] + ctrDicRecE;
						ctrRecZ[3] = ctrRecZ[3] + ctrDicRecJ;
					}
					if (fileOutputTemp != null) {
						getFileOutputTemp().close();
						fileOutputTemp = null;
					}
					// modRecZ builds the Z record from the counts of records actually sent; the Z
					// control and liquidation below then work on that record.
					rigaByte = modRecZ(ctrRecZ);
					modello.setRecordZ(new RecordParser(rigaString));
					modello.riempiRecordZ();
					modello.controllaFissaZ();
					modello.liquidaTRecZ(new int[] {ctrRecB,ctrRecD,ctrRecE,ctrRecJ});
	//	               scrivo il Tipo Z sul file dcm
					if (fl_scrivi) dcm.getFileDcm().write(rigaByte);
					break;
		//    	       caso nomeRec sconosciuto
				default:
					if (!fl_ord) break;
		//    	           controllo se precedente TRecB letto
					if (fl_liq) {
		//    	               tipo record non previsto
						rc = modello.getDiagnostici().DIA(rc, 16,modello.BS(2),"1005","        ",
									Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
						break;
					}
		//    	           TRecB fuori ordine
					modello.getDiagnostici().setStartRec(contatoreRecord);
					rc = modello.getDiagnostici().DIA(rc, 16,rigaString.substring(1, 17).trim(),"1005","        ",
							Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
		//    	           controllo differenza dei CF al fine di conteggiare gli errori
					if (!rigaString.substring(1, 17).equals(memCF)) {
						ctrDichiarazioni++;
						ctrScartate++;
					}
		//    	           fine record	
					memCF = rigaString.substring(1, 17);
			}
			rigaByte = new byte[1900];
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);
			contatoreRecord++;
	   	}
		scriviRecordChiusuraDiagnostica();
		fileIn.close();
		in.close();
		fileIn = null;
		modello.getDiagnostici().getFileDiagnostici().close();
		modello.getDiagnostici().setFileDiagnostici(null);
		if (fl_scrivi) {
		// Chiudere lo stream di output relativo al file DCM
			dcm.getFileDcm().close();
			dcm.setFileDcm(null);
			// controllo se dimensione del file .dcm superiore a certe dimensioni
			File x = new File(dcm.getNomeDcm());	
			// The dcm is kept only without a fatal error, if it has more than two 1900-byte
			// records (3800 bytes), and, when the supply holds one declaration, only if its rc is
			// below 14; otherwise it is deleted.
			if ( rc < 24 && ( rc < 14 || ctrDich != 1 ) && ( x.length() > 3800 ) ) {
				x = null;
				dcm.setCodiceErrore("");
				dcm.verificaDcm();
				if ( dcm.getCodiceErrore().equals("") ) {
					new HashCodeManagerAltri2(dcm.getNomeDcm(), this.getInternetValue(), BaseTelem.currentSystem);
				} else {
					rc = creaNuovoDgn("1008");
				}
			} else {
				x.delete();
				x = null;
			}
			dcm = null;
		}
		// Nel caso la fornitura è stata autenticata dal chiamante: scrivere il codice 
		// di autenticatura di ritorno
		if (autentica) {
			if (getEsito() == 0) {
				// Nel caso la fornitura è stata elaborata con successo: scrivere il codice di 
		  		// autenticatura di ritorno
				RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");
				// The version and the date without separators are written from byte offset 1697 of
				// the input file, inside the first record, only when the outcome is 0.
				rndFile.seek(1697);
		  		rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());
				rndFile.close();
				rndFile = null;
				// Generazione di un HashCode procedurale distribuito
				new HashCodeManagerAltri2(nomeIn, this.getInternetValue(), BaseTelem.currentSystem);
			} else {
				// Nel caso di errore: no codice di autentica
				new HashCodeManagerAltri2(nomeIn).setFlagInternet(this.getInternetValue());
			}
		}
		stato = "Elaborazione conclusa";
		System.out.println("\n" + stato);
		percentuale = new Integer(100);
		modello.setDiagnostici(null);
		modello = null;
   	} 
	catch (Throwable t) 
  	{
		try
		{
			if ( fileIn != null ) {
				fileIn.close();
				fileIn = null;				
			}
			// On failure the partial dcm is closed and deleted so that no incomplete dcm is left
			// behind.
			if ( fl_scrivi && dcm != null && dcm.getFileDcm() != null ) {
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				//Rimozione file dcm
				File fdcm = new File(dcm.getNomeDcm());
				if ( fdcm != null ) fdcm.delete();
			}
			if ( modello != null && modello.getDiagnostici() != null && modello.getDiagnostici().getFileDiagnostici() != null ) {
				modello.getDiagnostici().getFileDiagnostici().close();
				modello.getDiagnostici().setFileDiagnostici(null);
				modello.setDiagnostici(null);
			}			
		}
		catch (IOException e)
		{
		}

		// Printing Stack Trace
		CharArrayWriter cw = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(cw);
		t.printStackTrace(pw);
		// The whole stack trace is carried as the message of the MainException, stored and printed
		// before being thrown to the caller.
		MainException me = new MainException(cw.toString());
		setMainException(me.toString());
		System.out.println(me.toString());
		throw me;
	} 
}
/**
 * Restituisce la data di versione.
 * @return java.lang.String
 */
public String getData() {
	return data;
}
/**
 * Restituisce lo stream di lettura del file temporaneo, aprendolo se necessario.
 * @return java.io.FileInputStream
 */
private FileInputStream getFileInputTemp() {
	if (fileInputTemp == null) {
		try {
			fileInputTemp = new java.io.FileInputStream("temp.dat");
		} catch (java.lang.Throwable exception) {
			/* We could not create the object for some reason */
			System.err.println("Exception creating fileInputTemp property.");
		}
	}
	return fileInputTemp;
}
/**
 * Restituisce lo stream di scrittura del file temporaneo, aprendolo se necessario.
 * @return java.io.FileOutputStream
 */
private FileOutputStream getFileOutputTemp() {
	if (fileOutputTemp == null) {
		try {
			fileOutputTemp = new java.io.FileOutputStream("temp.dat");
		} catch (java.lang.Throwable exception) {
			/* We could not create the object for some reason */
			System.err.println("Exception creating fileOutputTemp property.");
		}
	}
	return fileOutputTemp;
}
/**
 * Restituisce il codice di versione.
 * @return java.lang.String
 */
public String getVersione() {
	return versione;
}
/**
 * Verifica che il file provenga da internet secondo la superclasse e il modello.
 */
protected boolean isInternetFile() {
	if (super.isInternetFile() && ((Modello77012)modello).isInternetFile())
		return true;

	return false;
}
/**
 * Lanciato da shell con gli argomenti della fornitura.
 */
public static void main (String[] args) throws MainException
{
	M77012 main = new M77012();
	main.elaboraFile (args); 
}
/**
 * Resituisce in decimale la versione e la data di modello.M770
 * @return java.lang.String
 */
public static String restituisciVerData() {
	return Util.versionWithoutPoint(M77012.versione) + Util.dateWithoutSlash(M77012.data);
}
/**
 * Copia il contenuto del file temporaneo sul file dcm.
 */
private void scriviFileTemp() throws IOException {
	// Copies only whole 1900-byte blocks; a short trailing read is left out, so temp.dat must hold
	// only full records as written by scriviRecord.
	byte[] rigabyteIn = new byte[1900];
	int i = 0;
	// The output stream is closed before reading so every buffered byte of the declaration is on
	// disk; a later getFileOutputTemp call reopens temp.dat and truncates it for the next
	// declaration.
	getFileOutputTemp().close();
	fileOutputTemp = null;
	i = getFileInputTemp().read(rigabyteIn);
	while (i == 1900) {
		dcm.getFileDcm().write(rigabyteIn);
		i = getFileInputTemp().read(rigabyteIn);
	}	
	// Closing and nulling the input stream makes the next copy start again from the beginning of
	// temp.dat.
	getFileInputTemp().close();
	fileInputTemp = null;
}
/**
 * Scrive in forma da Dcm il record caricato corrente.
 */
private void scriviRecord () throws IOException 
{
	// Records read while ctrDich is 1 go straight to the dcm file; with more than one declaration
	// they are buffered in temp.dat, so a declaration that ends with rc of 14 or more is dropped
	// from the dcm instead of being written half way.
	byte[] rigaByte = rigaString.getBytes();
	if (ctrDich > 1) getFileOutputTemp().write(rigaByte);
	else dcm.getFileDcm().write(rigaByte);
}
/**
 * Imposta il campo utente dal record A.
 */
public void setCampoUtente() {
	campoUtente = modello.AS(9);
}
}
