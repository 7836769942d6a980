package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * GESTIONE STAMPA DICHIARAZIONI<br>
 * <br>
 * La classe modella dei dati relativi ad una dichiarazione derivati da un file
 * dic.
 */
public class StampaDic {
	/* COSTANTI */
	// anno di riferimento della versione
	private final static String ANNO = "17";
	
	/* VARIABILI DI CLASSE */
    private static int lRec = 1900;						// lunghezza dei record	di controllo nel file
	private static String percorsoNomeFile = new String();
	// file da cui prendere i dati da stampare
	private Dichiarazione dichiarazione = new Dichiarazione();		// Elenco campi

	private RecordParser recordBmain;				// Record Parser
    private static String modello = new String();	// Numero modello presentato
	private static String codFisc = new String();	// Codice Fiscale
	private int rc = 0;								// Return Code
	private int j2 = 0;								// Indicatore righe
	private FileOutputStream fileOutput = null;
	private String nomeStampa = new String();		// Nome file stampa
	private static String quadro = new String();	// Quadro del percipiente
	private static String cfPerc = new String();	//	Codice Fiscale del percipiente
	private String [] QUADROPERC = new String[100];	// Quadri per il percipiente utilizzati 
	private String [] RIGOPERC = new String[100];	// Righi del percipiente utilizzati
	private String [] MODULOPERC = new String[100];	// Numero modulo per il percipiente
	private Vector<String> descStudi = new Vector<String>();
	/**
	 * Permette di caricare in un buffer i campi relativi alla dichiarazione scelta.
	 *
	 * @return rc codice di ritorno
	 */
	public int caricaDichScelta () {
		// Becomes true only when a B record matching the requested codice fiscale has been loaded;
		// without one the method returns 5 even if the file was read without error.
		boolean cfInRecB = false;
		try {
			// Definizione variabili utilizzate
			byte [] rigabyte = new byte[lRec];
			String rigastring;
			int i = 0;

			// Apertura del file in lettura
			java.io.FileInputStream fileIn = new java.io.FileInputStream(getPercorsoNomeFile());
			java.io.File x = new java.io.File(getPercorsoNomeFile());

			// Controllo sulla lunghezza del file
			if ((x.length() % lRec != 0) && (x.length() % lRec != 1)) {
				fileIn.close();
				 return 1; // Dimensione file errata
			}
			// Lettura del primo record di controllo (A - C)
			i=fileIn.read(rigabyte);
			// The record is decoded with the platform default charset, so the character offsets
			// used below match byte offsets only for single-byte encodings.
			rigastring=new String(rigabyte);
			// Lettura dei record fino alla fine del file
			while (i == lRec) {
				switch (rigastring.charAt(0)) {
					case 'A':
						// Numero del modello
						setModello(rigastring.substring(15,20));
						break;
					case 'B':
						// Riempi record B del Quadro definito dal Codice Fiscale
						if (rigastring.substring(1,17).trim().equals(getCodFisc())) {
							riempiRecordB(rigastring);
							cfInRecB = getRecordBmain() != null;
						}
						break;
					case 'C':
					case 'D':
					case 'I':
					case 'J':
					case 'K':
					case 'L':
						 // Riempi record C del Quadro definito dal Codice Fiscale
						 // I and J records of 770 models are loaded, filtered, in the second pass.
						if (rigastring.substring(1,17).trim().equals(getCodFisc())
								&& !(getModello().startsWith("77") && (rigastring.charAt(0)=='I' || rigastring.charAt(0)=='J'))) {
							// 89 is the length of the fixed part; the variable fields start right
							// after it.
							riempiRecordC(rigastring,89);
						}
						break;
					case 'E':
					case 'F':
					case 'G':
					case 'H':
						// Riempi record C del Quadro definito dal Codice Fiscale
						if (rigastring.substring(1,17).trim().equals(getCodFisc())) {
							riempiRecordC770(rigastring,89);
						}
						break;
					case 'Q':
					case 'R':
					case 'S':
					case 'T':
					case 'U':
						// Q to U records are kept whole, without any codice fiscale filter, and
						// are passed unchanged to the Studi Settore printer in stampaDichScelta.
						descStudi.addElement(rigastring);
						break;
				} // switch
				i=fileIn.read(rigabyte);
				rigastring=new String(rigabyte);
			}
			//Chiusura file
			fileIn.close();
		} catch (java.io.FileNotFoundException e) {
			return 2;
		} catch (IOException e) {
			return 3;
		}
		if (cfInRecB) {
			return 0;
		} else {
			return 5;
		}
	}
	/**
	 * Permette di caricare in un buffer i campi relativi alla dichiarazione scelta.
	 *
	 * @return rc codice di ritorno
	 */
	public int caricaDichScelta770 () {
		try {
			// definizione variabili utilizzate
			byte [] rigabyte = new byte[lRec];
			String rigastring;
			int i = 0;

			// Apertura del file in lettura
			java.io.FileInputStream fileIn = new java.io.FileInputStream(getPercorsoNomeFile());
			java.io.File x = new java.io.File(getPercorsoNomeFile());

			// Controllo sulla lunghezza del file
			if ((x.length() % lRec != 0) && (x.length() % lRec != 1)) {
				fileIn.close();
				 return 1; // Dimensione file errata
			}
			// Lettura del primo record di controllo (A - C)
			i=fileIn.read(rigabyte);
			rigastring=new String(rigabyte);
			// Lettura dei record fino alla fine del file
			while (i == lRec) {
				switch (rigastring.charAt(0)) {
					case 'E':
					case 'F':
					case 'G':
					case 'H':
					case 'I':
					case 'J':
						// Riempi record C del Quadro definito dal Codice Fiscale
						if (rigastring.substring(1,17).trim().equals(getCodFisc())) {
							riempiRecordC770_2(rigastring,89);
						}
						break;
					default:
						break;
				} // switch
				i=fileIn.read(rigabyte);
				rigastring=new String(rigabyte);
			}
			//Chiusura file
			fileIn.close();
		} catch (java.io.FileNotFoundException e) {
			return 2;
		} catch (IOException e) {
			return 3;
		}
		return 0;
	}

	/**
     * Restituisce il Codice Fiscale del percipiente in caso sia presente nella dichiarazione
     *
     * @return CfPerc Codice Fiscale del percipiente
     */
    public static String getCfPerc() {
        return cfPerc;
    }

	/**
	 * Restituisce il Codice Fiscale del dichiarante da Main
     *
     * @return CodFisc Codice Fiscale del dichiarante
     */
    public static String getCodFisc() {
        return codFisc;
    }

	/**
	 * ottiene elenco in descrizione degli argomenti
	 *
	 * @param filein il file da cui leggere il modello
	 * @return vector dei valori
	 */
	public static Vector<String> getDescrizioneArgomenti (String filein) {
		try {
			LiquidazioneLogger.info("Nome file:"+filein);
			// Definizione variabili utilizzate
			byte [] rigabyte = new byte[lRec];
			String rigastring;
			Vector<String> v = new Vector<String>();
			// Apertura del file in lettura
			java.io.FileInputStream fileIn = new java.io.FileInputStream(filein);
			// Lettura del primo record di controllo (A - C)
			fileIn.read(rigabyte);
			rigastring=new String(rigabyte);
			String mod = rigastring.substring(15,20);
			// Sets the static model and input path that main and validaArgomenti read later, so
			// this method must run before them.
			setModello(mod);
			setPercorsoNomeFile(filein);
			// The model code is written to standard output with no newline.
			System.out.print(mod);
			v.addElement("Codice Fiscale Dichiarazione");
			// Chiusura del file
			fileIn.close();
			return v;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
     * Restituisce l'oggetto dichiarazione
     *
     * @return dichiarazione l'oggetto dichiarazione
     */
    public Dichiarazione getDichiarazione() {
        return dichiarazione;
    }

	/**
	 * Restituisce il file di stampa, creandolo se non ancora aperto
	 *
	 * @return il file di stampa
	 */
	public FileOutputStream getFileOutput() {
		// The file is opened lazily on the first write. If creation fails, the error is only
		// printed and null is returned, so the following write in scrivi throws an IOException.
		if (fileOutput == null) {
			try {
				fileOutput = new java.io.FileOutputStream(getNomeStampa());
			} catch (java.lang.Throwable iexc) {
				System.err.println("Exception creating fileOutput property.");
			}
		}
		return fileOutput;
	}

	/**
	 * Restituisce il numero del modello
	 *
	 * @return il numero del modello
	 */
	public static String getModello() {
		return modello;
	}

	/**
	 * Restituisce il nome del file di stampa
	 *
	 * @return il nome del file di stampa
	 */
	public String getNomeStampa() {
		return nomeStampa;
	}

	/**
     * Restituisce il percorso dove andare a prendere il file da stampare
     *
     * @return percorsoNomeFile percorso dove andare a prendere
     */
    public static String getPercorsoNomeFile() {
        return percorsoNomeFile;
    }

	/**
	 * Restituisce il Quadro da Main al fine di stampare solo il relativo quadro del 770
     *
     * @return Quadro Quadro da stampare
     */
    public static String getQuadro() {
        return quadro;
    }

	/**
     * Restituisce il Codice di Ritorno
     *
     * @return rc il codice di ritorno
     */
    public int getRc() {
        return rc;
    }

	/**
     * Restituisce il record B
     *
     * @return il record B
     */
    public RecordParser getRecordBmain() {
        return recordBmain;
    }

	/**
	 * Il programma principale. Carica la dichiarazione dal file impostato e
	 * ne stampa i campi.
	 *
	 * @param args argomenti
	 * @return codice di ritorno
	 */
	public static int main(String[] args) {
		StampaDic sd = new StampaDic();
		// Permette di caricare i campi del quadro definito
		sd.setRc(sd.caricaDichScelta());
		if (sd.getRc() != 0) {
			return sd.getRc();
		}
        // The 770 pass runs only when the model code from the A record starts with "77", and it
        // adds fields that have already been filtered by quadro.
        if (modello.startsWith("77")) {
            // Permette di caricare i campi nella dichiarazione 770
		    sd.setRc(sd.caricaDichScelta770());
		}
		// Costruisce Nome Dichiarazione
		int i = getPercorsoNomeFile().lastIndexOf("\\");
		if (i>0) sd.setNomeStampa(getPercorsoNomeFile().substring(0,i)+"\\"+getCodFisc()+".wri");
		if (i<0) sd.setNomeStampa(new java.io.File(new java.io.File(getPercorsoNomeFile()).getParent(), getCodFisc()+".wri").getPath());
		// The return code is checked only after the output name is built, so an error from
		// caricaDichScelta770 still stops the run before printing.
		if (sd.getRc() != 0) {
			return sd.getRc();
		}
		sd.setRc(sd.stampaDichScelta());
		if (sd.getRc() != 0) {
			return sd.getRc();
		}
		try {
			// Returns 7 when closing fails; this includes a missing output file, because
			// getFileOutput returns null when it cannot create the file.
			sd.getFileOutput().close();
		} catch (Exception e) {
			return 7;
		}
		return 0;
	}

	/**
	 * riempi record B con i valori
	 *
	 * @param riga il record B
	 */
	public void riempiRecordB (String riga) {
		try {
			Modello m=null;
			// The model code picks the model class by name through reflection. An unknown code
			// leaves m null; the resulting exception is caught below, only logged, and recordBmain
			// stays unset.
			if (getModello().equals("77017")) {
				m = (Modello)Class.forName("it.zallavo.entrate.sco.mod770.Modello77017").newInstance();
			} else
				if (getModello().equals("77S17")) {
				m = (Modello)Class.forName("it.zallavo.entrate.sco.mod77S.Modello77S17").newInstance();
			} else
                if (getModello().equals("IVA17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA17").newInstance();
			} else
                if (getModello().equals("IVC17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC17").newInstance();
			} else
                if (getModello().equals("IVT17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT17").newInstance();
			} else
                if (getModello().equals("RPF17")) {
                        m = (Modello)Class.forName("it.zallavo.entrate.sco.modRPF.ModelloRPF17").newInstance();
            } else
                if (getModello().equals("RSP17")) {
                        m = (Modello)Class.forName("it.zallavo.entrate.sco.modRSP.ModelloRSP17").newInstance();
            } else
                if (getModello().equals("RSC17")) {
                        m = (Modello)Class.forName("it.zallavo.entrate.sco.modRSC.ModelloRSC17").newInstance();
            } else
                if (getModello().equals("RNC17")) {
                        m = (Modello)Class.forName("it.zallavo.entrate.sco.modRNC.ModelloRNC17").newInstance();
            } else
                if (getModello().equals("CNM17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM17").newInstance();
			} else
                if (getModello().equals("TTF17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modTTF.ModelloTTF17").newInstance();
            } else
                if (getModello().equals("CUR17")) {
                    m = (Modello)Class.forName("it.zallavo.entrate.sco.modCUR.ModelloCUR17").newInstance();
            }
			m.setRecordB(new RecordParser(riga));
			try {
				m.riempiRecordB();
			} catch (IOException e) {
				LiquidazioneLogger.error("Errore nel riempimento Record B");
			}
			// recordBmain is what stampaDichScelta enumerates for the fixed part, so a failure
			// here makes caricaDichScelta return 5 before printing.
			setRecordBmain(m.getRecordB());
			m = null;
		} catch (Exception e) {
			LiquidazioneLogger.error("Exception... in Riempi Record B (StampaDic)"+e.getMessage());
		}
	}

	/**
	 * Ciclo che inserisce di volta in volta i campi relativi al Quadro C in
	 * Dichiarazione.
	 *
	 * @return rc codice di ritorno
	 * @param recordC record in esame
	 * @param lfissa lunghezza della parte fissa del record
	 */
	public int riempiRecordC (String recordC, int lfissa) {
	    // Definizione variabili utilizzate
		Campo mioCampo = new Campo();
		int rc = 0;
		int j=0;
		int i = lfissa;
		// Se non sono finiti i record che descrivono il quadro
		while ((i<1901) && (j<75)) {
			// setta il campo
			mioCampo.setNumModello(recordC.substring(17,25));
			mioCampo.setQuadro(recordC.substring(i,i+2));
			mioCampo.setRiga(recordC.substring(i+2,i+5));
			mioCampo.setColonna(recordC.substring(i+5,i+8));
			mioCampo.setValore(recordC.substring(i+8,i+24).trim());
			// Aggiungi il campo all'oggetto dichiarazione
			if (mioCampo.getQuadro().trim().length()!=0) {
				getDichiarazione().addElementSort(mioCampo);
				// Nuovo campo
				mioCampo = new Campo();
			}
			i = i + 24;
			j = j + 1;
		}
		return rc;
	}

	/**
	 * Ciclo che inserisce di volta in volta i campi relativi al Quadro C in
	 * Dichiarazione.
	 *
	 * @return rc codice di ritorno
	 * @param recordC record in esame
	 * @param lfissa lunghezza della parte fissa del record
	 */
	public int riempiRecordC770 (String recordC, int lfissa) {
	    // Definizione variabili utilizzate
		Campo mioCampo = new Campo();
		int rc = 0;
		int j=0;
		int i = lfissa;
		// Se non sono finiti i record che descrivono il quadro
		while ((i <= 1901) && j<75) {
			// setta il campo
			mioCampo.setNumModello(recordC.substring(17,25));
			mioCampo.setQuadro(recordC.substring(i,i+2));
			mioCampo.setRiga(recordC.substring(i+2,i+5));
			mioCampo.setColonna(recordC.substring(i+5,i+8));
			mioCampo.setValore(recordC.substring(i+8,i+24).trim());
			// Aggiungi il campo all'oggetto dichiarazione
			if (mioCampo.getQuadro().trim().length()!=0) {
				getDichiarazione().addElementSort(mioCampo);
				// Nuovo campo
				mioCampo = new Campo();
			}
			i = i + 24;
			j = j + 1;
		}
		return rc;
	}

	/**
	 * Ciclo che inserisce di volta in volta i campi relativi al Quadro C in
	 * Dichiarazione se il quadro del percipiente è diverso da null a seconda dei RIGOPERC utilizzati.
	 *
	 * @return rc codice di ritorno
	 * @param recordC record in esame
	 * @param lfissa lunghezza della parte fissa del record
	 */
	public int riempiRecordC770_2 (String recordC, int lfissa) {
	    // Definizione variabili utilizzate
		Campo mioCampo = new Campo();
		int rc = 0;
		int j = 0;
//		 j2 incrementa solo qualora ritorni indietro
		int j2 = 0;
		// comb encodes the active filters: 1 means quadro only, 2 means cfPerc only, 3 means both,
		// and 0 means none. Only cases 0 and 1 add fields, so with 2 or 3 nothing is added.
		int comb = 0;
		if (getQuadro().trim().length()!=0) comb++;
		if (getCfPerc().trim().length()!=0) comb = comb+2;
		boolean flaguscita = true;
		// With comb 0 or 1 the record is scanned once. Otherwise the scan repeats until
		// RIGOPERC[j2] is null. Because j2 starts at 1, at most 99 passes run before an index past
		// the 100 elements would be read.
		while (flaguscita) {
			j = 0;
			int i = lfissa;
			// Se non sono finiti i record che descrivono il quadro
			while ((i <= 1901) && (j<75)) {
				// setta il campo
				mioCampo.setNumModello(recordC.substring(17,25));
				mioCampo.setQuadro(recordC.substring(i,i+2));
				mioCampo.setRiga(recordC.substring(i+2,i+5));
				mioCampo.setColonna(recordC.substring(i+5,i+8));
				mioCampo.setValore(recordC.substring(i+8,i+24).trim());
				// Aggiungi il campo all'oggetto dichiarazione
				switch (comb) {
					case 1:
						// In this case the comparison is exact and untrimmed, so the value passed
						// to setQuadro must be exactly two characters to match the record's quadro
						// field.
						if (mioCampo.getQuadro().equals(getQuadro())) {
							// aggiungiamo il campo
							getDichiarazione().addElementSort(mioCampo);
							// Nuovo campo
							mioCampo = new Campo();
						}
						break;
					case 0:
						if (mioCampo.getQuadro().trim().length()!=0) {
							// aggiungiamo il campo
							getDichiarazione().addElementSort(mioCampo);
							// Nuovo campo
							mioCampo = new Campo();
						}
						break;
				}
				i = i + 24;
				j = j + 1;
			}
			j2++;
			if (comb<=1) {
				flaguscita = false;
			} else {
				if (RIGOPERC[j2]==null) {
					flaguscita = false;
				}
			}
		}
		return rc;
	}

	/**
	 * Funzione che permette di scrivere su file la riga passata come parametro.
	 *
	 * @param record la riga da scrivere
	 */
	public void scrivi (String record) throws IOException {
		// Aggiunge il "fine riga"
		record = record+"\n";
		// Scrive sul file
		FileOutputStream out = getFileOutput();
		if (out == null) {
			throw new IOException("File di stampa non disponibile: " + getNomeStampa());
		}
		out.write(record.getBytes());
	}

	/**
	 * Permette di impostare il Codice Fiscale del Percipiente.
     *
     * @param cfPerc Codice Fiscale Percipiente
     */
    public static void setCfPerc(String cfPerc) {
        StampaDic.cfPerc = cfPerc;
    }

	/**
	 * Permette di impostare il Codice Fiscale del Dichiarante all'interno di Main.
     *
     * @param codFisc Codice Fiscale del Dichiarante
     */
    public static void setCodFisc(String codFisc) {
        StampaDic.codFisc = codFisc;
    }

	/**
     * Permette di impostare l'oggetto dichiarazione
     *
     * @param dichiarazione l'oggetto dichiarazione
     */
    public void setDichiarazione(Dichiarazione dichiarazione) {
        this.dichiarazione = dichiarazione;
    }

	/**
	 * Imposta il file di stampa
	 *
	 * @param newFileOutput il file di stampa
	 */
	public void setFileOutput(FileOutputStream newFileOutput) {
		fileOutput = newFileOutput;
	}

	/**
	 * Imposta il numero del modello
	 *
	 * @param newModello il numero del modello
	 */
	public static void setModello(String newModello) {
		modello = newModello;
	}

	/**
	 * Imposta il nome del file di stampa
	 *
	 * @param newNomeStampa il nome del file di stampa
	 */
	public void setNomeStampa(String newNomeStampa) {
		nomeStampa = newNomeStampa;
	}

	/**
	 * Imposta il percorso del file da stampare
	 *
	 * @param newPercorsoNomeFile il percorso del file
	 */
	public static void setPercorsoNomeFile(String newPercorsoNomeFile) {
		percorsoNomeFile = newPercorsoNomeFile;
	}

	/**
	 * Permette di impostare il Quadro da essere utilizzato per la dichiarazione.
     *
     * @param quadro Quadro da stampare
     */
    public static void setQuadro(String quadro) {
        StampaDic.quadro = quadro;
    }

	/**
     * Permette di impostare il Codice di Ritorno
     *
     * @param rc il codice di ritorno
     */
    public void setRc(int rc) {
        this.rc = rc;
    }

	/**
     * Imposta il record B
     *
     * @param newRecordBmain il record B
     */
    public void setRecordBmain(RecordParser newRecordBmain) {
        this.recordBmain = newRecordBmain;
    }

	/**
	 * Funzione che permette di stampare i campi nell'oggetto dichiarazione.
	 */
	public int stampaDichScelta () {
		int i;
		try {
			i = 1;	// Impostazione del campo i=1
			Enumeration<?> listaCampi = getRecordBmain().elements();
			scrivi ("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
			scrivi("                     "+getCodFisc());
			scrivi ("\n\n");
			scrivi("***************************************************");
			scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
			scrivi("***************************************************");
			scrivi ("\n\n");

			// Recupero descrizione campo dal file di properties
            UtilizzaRisorsa ur = new UtilizzaRisorsa(getModello()+"_descrizioni");

			while (listaCampi.hasMoreElements()) {
				String mioCampo = (String)listaCampi.nextElement();
				// The description keys are B01 to B99, then X00 to X99 for 100 to 199, Y for 200
				// to 299, and W for values above 300. For example, 215 becomes "Y" plus
				// "215".substring(1,3), which is "Y15".
				String codice = "B"+Util.formNum(2,i);
				// gestione X
				if ((i>=100)&&(i<200)) {
					codice = "X"+Util.formNum(3,i).substring(1,3);
				} else if ((i>=200)&&(i<300)) {
					codice = "Y"+Util.formNum(3,i).substring(1,3);
				} else if (i>300) {
					codice = "W"+Util.formNum(3,i).substring(1,3);
				}
				String desc = ur.getDescrizione(codice);
				if (desc.trim().equals("Filler")) desc="Non utilizzato";
				scrivi (Util.accapo(80,"# Campo "+Util.formNum(3,i)+ ": "+desc));
				scrivi (Util.accapo(80,"-> Valore = <"+mioCampo)+">");
				scrivi ("\n");
				i++;
			}
        // Campi Parte Variabile
		    Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null, null, null, null, true);
			scrivi ("\n\n");
			scrivi("***************************************************");
			scrivi("*               Parte Variabile                   *");
			scrivi("***************************************************");
			scrivi ("\n\n");
			scrivi ("Quadro Rigo Colonna  Modulo               Valore\n");
			// Ciclo che recupera tutti i campi
			for (int i2=0; i2<listaCampiDic.size(); i2++) {
				// Volta per volta relativo al vector istanzia l'oggetto mioCampo
				Campo mioCampo = listaCampiDic.elementAt(i2);
				String codice = "  "+mioCampo.getQuadro()+"   "+mioCampo.getRiga()+"    "+mioCampo.getColonna()+"   "+mioCampo.getNumModello();
				scrivi (codice+"   ---------> <"+mioCampo.getValore()+">");
			}
			scrivi("\n");
			// STUDI SETTORE (solo per i modelli 'R')
			if (getModello().charAt(0)=='R') {
				scrivi("***************************************************");
				scrivi("*               Studi Settore                     *");
				scrivi("***************************************************");
				scrivi("\n");
				try {
					// avvia la classe e stampa i valori nei campi
					Class<?> EstraiValori = Class.forName("zallavo.IDTE.studi2017.studi.EstraiValori");
					Method met = EstraiValori.getMethod("visualizzaValori",new Class[]{Vector.class});
					// visualizzaValori is called on a new instance with the collected Q to U
					// records and must return a StringBuffer.
					StringBuffer result = (StringBuffer) met.invoke(EstraiValori.newInstance(), new Object[] {descStudi});
					scrivi(result.toString());
				} catch(Exception e) {
					scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n");
				}
			}
		} catch (IOException e) {
			return 4;
		}
		return 0;		
	}

	/**
	 * Funzione che permette di stampare il tipo di errore riscontrato (getRc)
	 * nell'oggetto dichiarazione.
	 */
	public int stampaErrore () {
		try {
			// Errori riscontrati
			String errore = "";
			// Codes 5 and 7 have no message, so only the header is printed with an empty text.
			if (getRc() == 1) {errore = "Lunghezza File Errata";}
			if (getRc() == 2) {errore = "File non trovato";}
			if (getRc() == 3) {errore = "File con problemi in lettura";}
			if (getRc() == 4) {errore = "Problemi di scrittura (controllare se disco pieno o protetto";}
			scrivi ("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
			scrivi ("\n\n");
			scrivi ("********************************************************************");
			scrivi ("*                    "+errore);
			scrivi ("********************************************************************");
			scrivi ("\n\n");
		} catch (IOException e) {
			return 4;
		}
		return 0;
	}

	/**
	 * Permette di controllare i valori inseriti non siano errati
	 *
	 * @param arg gli argomenti inseriti
	 */
	public static Boolean validaArgomenti(Vector<String> arg) {
		// Controllo Codice Fiscale non inserito
		if (arg.elementAt(0).trim().length() == 0) {
			LiquidazioneLogger.info("Codice Fiscale non inserito");
			return new Boolean(false);
		// Controllo valore del CF
		} else if (!Util.controlloCFlegacy(arg.elementAt(0).toUpperCase())) {
			LiquidazioneLogger.info("Codice Fiscale Dichiarante errato");
			return new Boolean(false);
		} else if (getModello().equals("77017") && arg.size()==3) {
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		} else if (getModello().equals("77S17") && arg.size()==3) {
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		// Tutti i modelli
		} else {
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
	}
}
