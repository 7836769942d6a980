package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * La classe StampaDic produce la stampa dei campi di una dichiarazione contenuta in un file telematico. Il main legge
 * il file di input con il metodo 'caricaDichScelta'. Il Record B viene interpretato attraverso l'oggetto RecordParser,
 * i campi dei quadri variabili vengono raccolti in un oggetto del tipo Dichiarazione. La stampa viene scritta nel file
 * indicato da nomeStampa.
 */

public class StampaDic {

    // Anno
    private static final String ANNO = "18";
    // Lunghezza del Record
    private static int recordLength = 1900;
    // Percorso del file della dichiarazione
    private static String percorsoNomeFile = new String();
    private Dichiarazione dichiarazione = new Dichiarazione();
    // RecordParser del Record B
    private RecordParser recordBmain;
    private static String modello = new String();
    private static String codFisc = new String();
    private int rc = 0;
    private int index = 0;
    private FileOutputStream fileOutput = null;
    private String nomeStampa = new String();
    private static String quadro = new String();
    private static String cfPerc = new String();
    private String[] QUADROPERC = new String[100];
    private String[] RIGOPERC = new String[100];
    private String[] MODULOPERC = new String[100];
    private Vector<String> descStudi = new Vector<>();

    /**
     * Carica una Dichiarazione con il quadri cercati
     * 
     * @return int 0 Tutto OK; ( != da zero ==> errore)
     */

    public int caricaDichScelta() {

        boolean cfInRecB = false;

        try (FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile())) {

            byte[] rigaByte = new byte[recordLength];
            int bytesRead = 0;
            // Controllo lunghezza file
            File file = new File(getPercorsoNomeFile());
            // Accepts a file whose length is an exact multiple of recordLength, or a multiple plus
            // one trailing byte. With 1900-byte records, 5700 and 5701 bytes pass, while 5702
            // returns 1.
            if (file.length() % recordLength != 0 && file.length() % recordLength != 1) {
                fileIn.close();
                return 1; // c'è un errore nella lunghezza del file non sono
                          // riuscito ad ottenere un numero di record giuste
                          // (sto
                          // cmq leggendo un file corrotto)
            }

            // Inizio a leggere i record
            bytesRead = fileIn.read(rigaByte);
            // rigaByte is reused for every read. The String is rebuilt after each read so that
            // charAt(0) and the substrings see the current record.
            String rigastring = new String(rigaByte);
            // A read shorter than recordLength ends the loop, so a trailing extra byte or a
            // partial last read is never parsed as a record.
            while (bytesRead == recordLength) {
                switch (rigastring.charAt(0)) {
                case 'A':

                    // ******** RECORD A ********

                    setModello(rigastring.substring(15, 20));
                    break;

                case 'B':
                    // ****** RECORD B ******
                    // Se il codice fiscale è corretto allora riempo gli oggetti
                    // in caso contrario attendo il record B successivo
                    if (rigastring.substring(1, 17).trim().equals(getCodFisc())) {
                        riempiRecordB(rigastring);
                        // This flag alone decides the final result. If no B record matches the tax
                        // code, the method returns 5 even when C-type records were loaded.
                        cfInRecB = getRecordBmain() != null;
                    }
                    break;
                case 'C':

                    // ******** RECORD C ********

                    if (rigastring.substring(1, 17).trim().equals(getCodFisc())) {
                        // 89 is the length of the fixed part. The variable fields start at offset
                        // 89 of the record.
                        riempiRecordC(rigastring, 89);
                    }
                    break;
                case 'D':
                case 'I':
                case 'J':
                case 'K':
                case 'L':
                    // I and J records of 770 models are loaded, filtered, in the second pass.
                    if (rigastring.substring(1, 17).trim().equals(getCodFisc())
                            && !(getModello().startsWith("77") && (rigastring.charAt(0) == 'I' || rigastring.charAt(0) == 'J'))) {
                        riempiRecordC(rigastring, 89);
                    }
                    break;
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                    if (rigastring.substring(1, 17).trim().equals(getCodFisc())) {
                        // Records E to H go through riempiRecordC770. That method loops while i <=
                        // 1901, but the limit of 75 fields stops it first.
                        riempiRecordC770(rigastring, 89);
                    }
                    break;
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                    // Q to U records are kept whole for the sector-study print, whatever their tax
                    // code. They are passed in read order to EstraiValori in stampaDichScelta.
                    descStudi.addElement(rigastring);
                    break;

                } // END Switch

                bytesRead = fileIn.read(rigaByte); // Leggo un rec successivo
                rigastring = new String(rigaByte);

            } // END While
            fileIn.close();

        } // END Try
        catch (FileNotFoundException e) {
            return 2; // "File non trovato
        } catch (IOException e) {
            return 3; // "File con problemi in lettura)";
        } // END catch

        // Se il codice fiscale è stato trovato nel Record B l'elaborazione è andata a buon fine
        return cfInRecB ? 0 : 5;

    } // caricaDichScelta

    /**
     * Carica nella Dichiarazione i campi dei record del 770 relativi al codice fiscale
     * 
     * @return int 0 Tutto OK; ( != da zero ==> errore)
     */

    public int caricaDichScelta770() {
        try (FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile())) {
            byte[] rigaByte = new byte[recordLength];
            int bytesRead = 0;
            // Controllo lunghezza file
            File file = new File(getPercorsoNomeFile());
            if (file.length() % recordLength != 0 && file.length() % recordLength != 1) {
                fileIn.close();
                return 1; // c'è un errore nella lunghezza del file non sono
                          // riuscito ad ottenere un numero di record giuste
                          // (sto
                          // cmq leggendo un file corrotto)
            }

            // Inizio a leggere il file
            bytesRead = fileIn.read(rigaByte);
            String rigastring = new String(rigaByte);
            while (bytesRead == recordLength) {
                switch (rigastring.charAt(0)) {
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                    if (rigastring.substring(1, 17).trim().equals(getCodFisc())) {
                        riempiRecordC770_2(rigastring, 89);
                    }
                    break;
                } // END Switch
                bytesRead = fileIn.read(rigaByte); // Leggo un rec successivo
                rigastring = new String(rigaByte);
            } // END While
            fileIn.close();
        } // END Try
        catch (FileNotFoundException e) { // "File non trovato
            return 2;
        } catch (IOException e) {
            return 3; // "File con problemi in lettura
        } // END catch
        // Returns 0 even when no record matches the tax code. A missing match is only reported by
        // caricaDichScelta.
        return 0;
    } // caricaDichScelta770

    public static String getCfPerc() {
        return cfPerc;
    }

    // ******************************************************************************************
    // Metodi di accesso ai campi
    // ******************************************************************************************

    public static String getCodFisc() {
        return codFisc;
    }

    /**
     * Legge il modello dal primo record del file e restituisce la descrizione degli argomenti
     * 
     * @return java.util.Vector
     * @param String
     *            filein
     */

    public static Vector<String> getDescrizioneArgomenti(String filein) {
        // legge il primo record della dichiarazione, imposta il modello
        // ed il percorso del file

        try {
            LiquidazioneLogger.info("Nome file:" + filein);

            byte[] rigaByte = new byte[recordLength];
            String rigastring;
            Vector<String> v = new Vector<>();

            FileInputStream fileIn = new FileInputStream(filein);
            // A single read fills at most recordLength bytes. If the file is shorter than 20
            // bytes, substring throws, and the catch returns null instead of the vector.
            fileIn.read(rigaByte);
            rigastring = new String(rigaByte);

            // Positions 15 to 19 of the first record hold the five-character model code, for
            // example "RPF18". The code selects the Modello class in riempiRecordB and the
            // descriptions resource in stampaDichScelta.
            String mod = rigastring.substring(15, 20);
            setModello(mod);
            setPercorsoNomeFile(filein);
            System.out.print(mod);

            // The vector holds only the label of the one argument expected, the tax code.
            // validaArgomenti later checks that argument in position 0.
            v.addElement("Codice Fiscale Dichiarazione");

            fileIn.close();
            return v;

        } // END Try
        catch (Exception e) {
            LiquidazioneLogger.error("Errore creazione argomenti:" + e.getMessage());
            return null;
        } // END catch

    }

    public Dichiarazione getDichiarazione() {
        return dichiarazione;
    }

    public FileOutputStream getFileOutput() {

        // The stream is created lazily, with the name taken from nomeStampa at the first call.
        // nomeStampa must therefore be set before anything is written. If opening fails, the error
        // is printed and null is returned, so the next write in scrivi throws IOException.
        if (fileOutput == null) {
            try {
                fileOutput = new FileOutputStream(getNomeStampa());
            } catch (Throwable exception) {
                System.err.println("Exception creating fileOutput property.");
            }
        }
        return fileOutput;

    }

    /**
     * restituisce il codice del modello trasmesso
     * 
     * @return java.lang.String
     */

    public static String getModello() {
        return modello;
    }

    public String getNomeStampa() {
        return nomeStampa;
    }

    public static String getPercorsoNomeFile() {
        return percorsoNomeFile;
    }

    public static String getQuadro() {
        return quadro;
    }

    public int getRc() {
        return rc;
    }

    public RecordParser getRecordBmain() {
        return recordBmain;
    }

    // **************************************************************************************
    // Area Main
    // **************************************************************************************

    /**
     * Carica la dichiarazione e ne scrive la stampa in un file con il nome del codice fiscale
     * 
     * @param args
     *            java.lang.String[]
     * @return int 0 Tutto OK; ( != da zero ==> errore)
     */
    public static int main(String args[]) {
        int i;
        StampaDic sd = new StampaDic();

        // CARICA DICHIAR
        sd.setRc(sd.caricaDichScelta());
        if (sd.getRc() != 0) {
            return sd.getRc();
        }

        // For models starting with "77", a second pass over the file loads the 770 records. Its
        // return code replaces the code from the first pass.
        if (modello.startsWith("77")) {
            sd.setRc(sd.caricaDichScelta770());
        }

        // CODFISC CON IL NOME DEL FILE
        i = getPercorsoNomeFile().lastIndexOf("\\");
        // When i is 0, that is a path that starts with a backslash, neither branch runs and
        // nomeStampa stays empty.
        if (i > 0) {
            sd.setNomeStampa(getPercorsoNomeFile().substring(0, i) + "\\" + getCodFisc() + ".wri");
        }
        if (i < 0) {
            // With no backslash, the print file is placed in the parent directory of the input
            // path, or in the current directory when the path has no parent.
            sd.setNomeStampa(new File(new File(getPercorsoNomeFile()).getParent(), getCodFisc() + ".wri").getPath());
        }

        if (sd.getRc() != 0) {
            return sd.getRc();
        }

        sd.setRc(sd.stampaDichScelta());

        if (sd.getRc() != 0) {
            return sd.getRc();
        }

        // Reached only when stampaDichScelta returned 0, so the output stream has already been
        // opened by scrivi.
        try {
            // Chiudo anche il file output
            sd.getFileOutput().close();
        } catch (Exception e) {
            return 7;
        }
        return sd.getRc();
    }

    public void riempiRecordB(String riga) {
        Modello m;

        try {
            // Attivo l'oggetto per la lettura del RecordB
            m = null;
            // The model code chooses the class to load by name. For a code not in this list, m
            // stays null, the next line throws NullPointerException, and the outer catch only logs
            // it, so recordBmain stays null.
            if (getModello().equals("77018")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.mod770.Modello77018").newInstance();
            } else if (getModello().equals("77S18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.mod77S.Modello77S18").newInstance();
            } else if (getModello().equals("IVA18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA18").newInstance();
            } else if (getModello().equals("IVC18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC18").newInstance();
            } else if (getModello().equals("IVT18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT18").newInstance();
            } else if (getModello().equals("RPF18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modRPF.ModelloRPF18").newInstance();
            } else if (getModello().equals("RSP18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modRSP.ModelloRSP18").newInstance();
            } else if (getModello().equals("RSC18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modRSC.ModelloRSC18").newInstance();
            } else if (getModello().equals("RNC18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modRNC.ModelloRNC18").newInstance();
            } else if (getModello().equals("CNM18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM18").newInstance();
            } else if (getModello().equals("TTF18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modTTF.ModelloTTF18").newInstance();
            } else if (getModello().equals("CUR18")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modCUR.ModelloCUR18").newInstance();
            }
            // The parser must be attached before riempiRecordB runs, because the Modello fills it
            // from this record.
            m.setRecordB(new RecordParser(riga));
            try {
                m.riempiRecordB();
            } catch (IOException e) {
                LiquidazioneLogger.error("Errore nel riempimento Record B");
            }
            // Setto il RecordParser
            setRecordBmain(m.getRecordB());
            m = null;
        } catch (Exception e) {
            LiquidazioneLogger.error("Exception... in Riempi Record B (StampaDic)" + e.getMessage());
        }
    }

    /**
     * Inizia la lettura di un record C e crea degli oggetti del tipo Campo che inserisce nell'oggeto dichiarazione
     * 
     * @return 0 Tutto OK; != da zero ==> errore
     * @param recordC
     *            'record da cui creare i campi'
     * @param lfissa
     *            'lunghezza parte fissa'
     */
    public int riempiRecordC(String recordC, int lfissa) {

        Campo mioCampo = new Campo();
        int rc = 0;
        int j, i;

        // lfissa è la lunghezza della parte fissa
        i = lfissa;
        j = 0;
        // Each field takes 24 bytes: quadro 2, riga 3, colonna 3, valore 16. With lfissa 89, the
        // 75th field ends at 89 + 75 × 24 = 1889, inside the 1900-byte record. So j < 75 stops the
        // loop before i reaches 1901.
        while (i < 1901) {
            if (j < 75) {

                // Inizio ad eseguire l'estrazione dei valori nel Rec C
                mioCampo.setNumModello(recordC.substring(17, 25));
                mioCampo.setQuadro(recordC.substring(i, i + 2));
                mioCampo.setRiga(recordC.substring(i + 2, i + 5));
                mioCampo.setColonna(recordC.substring(i + 5, i + 8));
                mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
                // Se il quadro non è vuoto allora aggiungo l'elemento
                if (mioCampo.getQuadro().trim().length() != 0) {
                    getDichiarazione().addElementSort(mioCampo);
                    // Creo un altro oggetto Campo per il campo successivo
                    mioCampo = new Campo();
                }
                i += 24;
                j += 1;
            } else {
                break;
            }
        } // END While

        return rc;
    } // riempiRecordC

    /**
     * Inizia la lettura di un record C, estrae i campi tramite l'oggetto Campo e li inserisce nella dichiarazione.
     * 
     * @return Return 0 Tutto OK; != da zero ==> errore
     * @param recordC
     *            java.lang.String 'record da cui creare i campi'
     * @param lfissa
     *            'lunghezza parte fissa'
     */
    public int riempiRecordC770(String recordC, int lfissa) {
        Campo mioCampo = new Campo();
        int rc = 0;
        int j, i;

        // lfissa è la lunghezza della parte fissa
        i = lfissa;
        j = 0;
        while (i <= 1901) {
            if (j < 75) {

                // Inizio ad eseguire l'estrazione dei valori nel Rec C
                mioCampo.setNumModello(recordC.substring(17, 25));
                mioCampo.setQuadro(recordC.substring(i, i + 2));
                mioCampo.setRiga(recordC.substring(i + 2, i + 5));
                mioCampo.setColonna(recordC.substring(i + 5, i + 8));
                mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
                // Se il quadro non è vuoto allora aggiungo l'elemento
                if (mioCampo.getQuadro().trim().length() != 0) {
                    getDichiarazione().addElementSort(mioCampo);
                    // Creo un altro oggetto Campo per il campo successivo
                    mioCampo = new Campo();
                }
                i += 24;
                j += 1;
            } else {
                break;
            }
        } // END While

        return rc;
    } // riempiRecordC770

    /**
     * Inizia la lettura di un record C, estrae i campi tramite l'oggetto Campo e li inserisce nella dichiarazione,
     * eventualmente solo quelli del quadro impostato.
     * 
     * @return Return 0 Tutto OK; != da zero ==> errore
     * @param recordC
     *            java.lang.String 'record da cui creare i campi'
     * @param lfissa
     *            'lunghezza parte fissa'
     */
    public int riempiRecordC770_2(String recordC, int lfissa) {
        Campo mioCampo = new Campo();
        int rc = 0;
        int j, i;
        int percIndex = 0;
        int comb = 0;

        // lfissa è la lunghezza della parte fissa

        if (getQuadro().trim().length() != 0) {
            comb++;
        }
        if (getCfPerc().trim().length() != 0) {
            comb += 2;
        }
        boolean flaguscita = true;

        while (flaguscita) {
            i = lfissa;
            j = 0;

            while (i <= 1901) {
                if (j < 75) {

                    // Inizio ad eseguire l'estrazione dei valori nel Rec C
                    mioCampo.setNumModello(recordC.substring(17, 25));
                    mioCampo.setQuadro(recordC.substring(i, i + 2));
                    mioCampo.setRiga(recordC.substring(i + 2, i + 5));
                    mioCampo.setColonna(recordC.substring(i + 5, i + 8));
                    mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
                    switch (comb) {
                    case 0:
                        // Se il quadro non è vuoto allora aggiungo l'elemento
                        if (mioCampo.getQuadro().trim().length() != 0) {
                            getDichiarazione().addElementSort(mioCampo);
                            // Creo un altro oggetto Campo per il campo
                            // successivo
                            mioCampo = new Campo();
                        }
                        break;
                    case 1:
                        // Se il quadro del mioCampo coincide con quello
                        // passato,
                        // allora aggiungo l'elemento
                        if (mioCampo.getQuadro().equals(getQuadro())) {
                            getDichiarazione().addElementSort(mioCampo);
                            // Creo un altro oggetto Campo per il campo
                            // successivo
                            mioCampo = new Campo();
                        }
                        break;
                    default:
                        break;
                    }
                    j++;
                    i += 24;

                } else {
                    break;
                }
            } // END While

            percIndex++;
            // With comb 0 or 1, the record is scanned once. For larger values, the outer loop
            // repeats over the same record until RIGOPERC has a null entry after percIndex. Past
            // the 100 entries, the index goes out of bounds.
            if (comb <= 1) {
                flaguscita = false;
            } else {
                if (RIGOPERC[percIndex] == null) {
                    flaguscita = false;
                }
            }
        }
        return rc;
    } // riempiRecordC770_2

    /**
     * Scrive una stringa nel file di output aggiungendo un a capo
     * 
     * @param record
     *            'stringa da scrivere'
     */
    public void scrivi(String record) throws IOException {

        // Writes with the platform's default charset. Each call adds one "\n", so scrivi("\n\n")
        // produces three line breaks.
        record += "\n";
        FileOutputStream out = getFileOutput();
        if (out == null) {
            throw new IOException("File di stampa non disponibile");
        }
        out.write(record.getBytes());
    }

    public static void setCfPerc(String value) {
        cfPerc = value;
    }

    public static void setCodFisc(String newCodFisc) {
        codFisc = newCodFisc;
    }

    public void setDichiarazione(Dichiarazione newDichiarazione) {
        dichiarazione = newDichiarazione;
    }

    public void setFileOutput(java.io.FileOutputStream newFileOutput) {
        fileOutput = newFileOutput;
    }

    public static void setModello(String value) {
        modello = value;
    }

    public void setNomeStampa(String nomeStampa) {
        this.nomeStampa = nomeStampa;
    }

    public static void setPercorsoNomeFile(String value) {
        percorsoNomeFile = value;
    }

    public static void setQuadro(String value) {
        quadro = value;
    }

    public void setRc(int newRc) {
        rc = newRc;
    }

    public void setRecordBmain(RecordParser newRecordBmain) {
        recordBmain = newRecordBmain;
    }

    public int stampaDichScelta() {
        try {
            Enumeration<?> listaCampi;
            String mioCampo;
            int idx;

            // INTESTAZIONE con Parte FISSA
            int i = 1;
            // Requires riempiRecordB to have set recordBmain. If it is null, a
            // NullPointerException is thrown here, which the IOException catch does not handle.
            listaCampi = getRecordBmain().elements();
            scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
            scrivi("                     " + getCodFisc());
            scrivi("\n\n");
            scrivi("***************************************************");
            scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
            scrivi("***************************************************");
            scrivi("\n\n");

            /*
             * Carico le descrizioni dei campi del modello
             */
            UtilizzaRisorsa ur = new UtilizzaRisorsa(getModello() + "_descrizioni");

            while (listaCampi.hasMoreElements()) {
                mioCampo = (String) listaCampi.nextElement();
                // Estraggo la descrizione per la stampa...
                String codice = "B" + Util.formNum(2, i);
                if (i >= 100 && i < 200) {
                    codice = "X" + Util.formNum(3, i).substring(1, 3);
                } else if (i >= 200 && i < 300) {
                    codice = "Y" + Util.formNum(3, i).substring(1, 3);
                } else if (i > 300) {
                    codice = "W" + Util.formNum(3, i).substring(1, 3);
                }
                String desc = ur.getDescrizione(codice);

                // Fields described as "Filler" are printed as unused.
                if (desc.trim().equals("Filler")) {
                    desc = "Non utilizzato";
                }

                scrivi(Util.accapo(80, "# Campo " + Util.formNum(3, i) + ": " + desc));
                // The closing ">" is added after the line has been wrapped, so it is left out of
                // the 80-column count.
                scrivi(Util.accapo(80, "-> Valore = <" + mioCampo) + ">");
                scrivi("\n");
                i++;
            }

            // Stampa dichiarazione
            Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null, null, null, null, true);
            scrivi("\n\n");
            scrivi("***************************************************");
            scrivi("*               Parte Variabile                   *");
            scrivi("***************************************************");
            scrivi("\n\n");
            scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
            for (idx = 0; idx < listaCampiDic.size(); idx++) {
                Campo mioCampo1 = listaCampiDic.elementAt(idx);

                String codice = "  " + mioCampo1.getQuadro() + "   " + mioCampo1.getRiga() + "    "
                        + mioCampo1.getColonna() + "   " + mioCampo1.getNumModello();
                scrivi(codice + "   ---------> <" + mioCampo1.getValore() + ">");

            }

            scrivi("\n");

            // Stampa studi
            if (getModello().charAt(0) == 'R') {
                scrivi("***************************************************");
                scrivi("*               Studi Settore                     *");
                scrivi("***************************************************");
                scrivi("\n");

                try {

                    Class<?> EstraiValori = Class
                            .forName("zallavo.IDTE.isa2018.telem.visualizzatore.EstraiValori");

                    Method met = EstraiValori.getMethod("visualizzaValori", new Class[] { java.util.Vector.class });
                    StringBuffer result = (StringBuffer) met.invoke(EstraiValori.newInstance(),
                            new Object[] { descStudi });
                    scrivi(result.toString());

                } catch (Exception e) {
                    scrivi("Impossibile visualizzare i dati relativi al modello ISA\n");
                }
            }

            return 0;
        } catch (IOException e) {
            return 4;
        }
    } // stampaDichScelta

    /**
     * Scrive un modello di errore nel caso in cui non si siano verificti i dovuti presupposti
     * 
     * @return 0 Tutto OK; 4 errore di scrittura
     */
    public int stampaErrore() {

        try {
            String errore = "";

            // Codes 5 and 7, and any other code, leave the message empty, so the frame is printed
            // with no text inside.
            if (getRc() == 1) {
                errore = "Lunghezza File Errata";
            }

            if (getRc() == 2) {
                errore = "File non trovato";
            }

            if (getRc() == 3) {
                errore = "File con problemi in lettura";
            }

            if (getRc() == 4) {
                errore = "Problemi di scrittura (controllare se disco pieno o protetto";
            }

            scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
            scrivi("\n\n");
            scrivi("********************************************************************");
            scrivi("*                    " + errore);
            scrivi("********************************************************************");
            scrivi("\n\n");

            return 0;
        } // Try

        catch (IOException e) {
            return 4;
        }

    } // stampaErrore

    /**
     * Carica gli arg ricevuti dall'applet
     * 
     * @return Boolean TRUE tutto OK, FALSE codice fiscale mancante o errato
     * @param arg
     *            'vettore con i dati del dichiarante'
     */
    public static Boolean validaArgomenti(Vector<String> arg) {

        // Only element 0, the tax code, is checked. An empty vector throws
        // ArrayIndexOutOfBoundsException.
        if (arg.elementAt(0).trim().length() == 0) {
            LiquidazioneLogger.info("Codice Fiscale non inserito");
            return new Boolean(false);
        }

        if (!Util.controlloCFlegacy(arg.elementAt(0).toUpperCase())) {
            LiquidazioneLogger.info("Codice Fiscale Dichiarante errato");
            return new Boolean(false);
        }

        // All three branches do the same thing: the upper-case tax code is saved and true is
        // returned, whatever the model and the number of arguments.
        if (getModello().equals("77018") && arg.size() == 3) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        } else if (getModello().equals("77S18") && arg.size() == 3) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        } else {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
    }

} // StampaDic
