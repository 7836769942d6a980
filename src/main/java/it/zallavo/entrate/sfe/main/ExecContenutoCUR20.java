/*
 * Turns a file of fixed-length 1900-byte records into a readable text listing, converts the
 * listing to PDF and opens it. go first checks whether the file holds more than one B record and,
 * if so, asks the user to pick a fiscal code. It then loads the file with caricaDichScelta and
 * prints it with stampaDichScelta. Loading fills doc.recB, doc.dich and the certificazioni map,
 * and printing reads them back, so both calls must run on the same instance and in that order.
 * main must set classeModello and codForn before go, and go must open the static fileContenuto
 * before any text is written.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.PDFUtil;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * Creazione del main con il modello della CUR da utilizzare
 */
public class ExecContenutoCUR20 {
    /**
     * Istanza creata dal main su cui viene invocato go
     */
    protected static ExecContenutoCUR20 self = null;

    /**
     * classeModello: nome della classe del modello da caricare a runtime tramite Class
     */
    protected static String classeModello = null;
    /**
     * codForn contenente il codice del fornitore
     */
    protected static String codForn = null;

    /**
     * fileContenuto contenente il file di output
     */
    private static FileOutputStream fileContenuto = null;
    /**
     * descStudi contenente il vettore delle descrizioni per i diversi Studi
     */
    private Vector<String> descStudi = new Vector<>();

    /**
     * certificazioni evenuali certificazioni
     */
    private HashMap<String, Dichiarazione> certificazioni = null;

    /**
     * Sets the model class name, which riempiRecordB loads by reflection, and the supplier code,
     * which names the description resource, then runs go on the new instance.
     */
    public static void main(String args[])
    {
        self = new ExecContenutoCUR20();
        classeModello = "it.zallavo.entrate.sco.modCUR.ModelloCUR20";
        codForn = "CUR20";
        self.go(args);
    }

    /**
     * Expects the record file path in args[1]; args[0] is not read here. Loading and printing both
     * run on mioExec, so the certificazioni map filled during loading is the same one that gets
     * printed.
     */
    public void go(String args[]) {
        ExecContenutoCUR20 mioExec = new ExecContenutoCUR20();
        String nomeFile = args[1];
        String cfScelto = null;

        // When the file holds at most one B record, cfScelto stays null and every record is
        // loaded.
        if (isDicPiuDiUna(nomeFile)){
            cfScelto = scegliCF(nomeFile);
        }
        ContenutoDocumento doc = mioExec.caricaDichScelta(new File(nomeFile), cfScelto);
        if (doc == null) {
            System.err.println("Errore nel caricamento del file " + nomeFile);
            System.exit(1);
        }

        // The listing is written to the input path with .txt appended; a failure here is only
        // reported and the run goes on.
        try {
            fileContenuto = new FileOutputStream(nomeFile + ".txt");
        }catch (Throwable t) {
            System.err.println("Exception creating fileOutput property.");
        }

        mioExec.stampaDichScelta(doc);

        // A conversion failure is printed and the run continues; the PDF is then opened from the
        // input path with .txt.pdf appended.
        try {
            PDFUtil.convertTextToPDF(new File(nomeFile + ".txt"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Desktop.getDesktop().open(new File(nomeFile + ".txt.pdf"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached after printing, whether or not the conversion succeeded or the PDF could be
        // opened.
        System.exit(0);
    }

    /**
     * Passes the B-record codes to SceltaCF and reads the selected code back through its static
     * getter once SceltaCF.main returns.
     */
    private String scegliCF(String nomeFile) {
        ArrayList<String> listaCF = caricaCf(nomeFile);
        String cfScelto = null;
        SceltaCF scf = new SceltaCF();
        scf.setCFs(listaCF);
        SceltaCF.main(null);
        cfScelto = SceltaCF.getCf();
        return cfScelto;
    }

    /**
     * Reads the file in 1900-byte records and returns characters 1 to 16 of each B record,
     * untrimmed. Reading stops at the first short read, so a trailing partial record is ignored,
     * and any exception returns the codes collected so far.
     */
    private ArrayList<String> caricaCf(String x) {
        ArrayList<String> mioArray = new ArrayList<>();
        try {
            FileInputStream fr = new FileInputStream(x);
            byte[] rigabyte = new byte[1900];
            String rigastring;
            int i = 0;
            i = fr.read(rigabyte);
            rigastring = new String(rigabyte);
            while (i == 1900) {
                if (rigastring.charAt(0) == 'B'){
                    mioArray.add(rigastring.substring(1, 17));
                }
                i = fr.read(rigabyte);
                rigastring = new String(rigabyte);
            }
            fr.close();
        } catch (Exception e) {
            return mioArray;
        }
        return mioArray;

    }

    /**
     * Counts B records and returns true as soon as a second one is seen. A missing or unreadable
     * file gives false, so go then loads the file without a filter.
     */
    private boolean isDicPiuDiUna(String x) {
        try {
            FileInputStream fr = new FileInputStream(x);
            byte[] rigabyte = new byte[1900];
            String rigastring;
            int i = 0;
            int count = 0;
            i = fr.read(rigabyte);
            rigastring = new String(rigabyte);
            while (i == 1900) {
                if (rigastring.charAt(0) == 'B'){
                    count = count + 1;
                }
                if (count > 1) {
                    fr.close();
                    return true;
                }
                i = fr.read(rigabyte);
                rigastring = new String(rigabyte);
            }
            fr.close();
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * @param x file di input
     * @param cfScelto codice fiscale da considerare, null per tutti
     * @return ContenutoDocumento
     */
    public ContenutoDocumento caricaDichScelta(File x, String cfScelto) {

        // The returned document keeps the B record in recB and the C fields in dich, while D, G, H
        // and L records go into certificazioni instead.
        ContenutoDocumento doc = new ContenutoDocumento(null, new Dichiarazione());
        String rigastring;
        int lRec = 1900;
        String cfPercipiente = "";
        String progCertificazione = "";
        boolean cfInRecB = false;

        try {
            FileInputStream fr = new FileInputStream(x);
            byte[] rigabyte = new byte[lRec];

            int i = 0;
            // Accepts only lengths that are a whole number of records, or one byte more: 3800 and
            // 3801 pass, while 3805 returns null.
            if (x.length() % lRec != 0 && x.length() % lRec != 1) {
                fr.close();
                return null;
            }

            i = fr.read(rigabyte);
            rigastring = new String(rigabyte);
            // Recreated on each call, so certifications from an earlier load are dropped.
            certificazioni = new HashMap<>();

            while (i == lRec) {
                // Record types other than B, C, D, G, H and L are skipped. Every filter compares
                // characters 1 to 16, trimmed, with cfScelto.
                switch (rigastring.charAt(0)) {
                    // Each matching B record replaces doc.recB, so when there are several, the
                    // last one is kept.
                    case 'B':
                        if (cfScelto != null) {
                            if (rigastring.substring(1, 17).trim().equals(cfScelto)) {
                                doc.recB = riempiRecordB(rigastring);
                                cfInRecB = true;

                            }
                        } else {
                            doc.recB = riempiRecordB(rigastring);
                            cfInRecB = true;
                        }
                        break;

                    // C-record fields start at offset 89 and go into the main declaration.
                    case 'C':
                        if (cfScelto != null) {
                            if (rigastring.substring(1, 17).trim().equals(cfScelto)) {
                                riempiRecordC(doc.dich, rigastring, 89);
                            }
                        } else {
                            riempiRecordC(doc.dich, rigastring, 89);
                        }
                        break;

                    case 'D':
                        if (cfScelto != null) {
                            if (rigastring.substring(1, 17).trim().equals(cfScelto)) {
                                // The certification key joins the trimmed percipient code at
                                // offsets 25 to 40 with the trimmed progressive at offsets 41 to
                                // 45; for example, code ABC and progressive 00002 give the key
                                // ABC00002.
                                cfPercipiente = rigastring.substring(25, 41).trim();
                                progCertificazione = rigastring.substring(41, 46).trim();

                                // A D record starts a new certification, and a repeated key
                                // replaces the earlier entry together with its fields.
                                certificazioni.put(cfPercipiente + progCertificazione, new Dichiarazione());
                                riempiRecordDich(certificazioni.get(cfPercipiente + progCertificazione), rigastring, 89);
                            }
                        } else {
                            cfPercipiente = rigastring.substring(25, 41).trim();
                            progCertificazione = rigastring.substring(41, 46).trim();

                            certificazioni.put(cfPercipiente + progCertificazione, new Dichiarazione());
                            riempiRecordDich(certificazioni.get(cfPercipiente + progCertificazione), rigastring, 89);
                        }
                        break;
                    // G, H and L records add fields to the certification opened by an earlier D
                    // record with the same key, so that D record must come first in the file.
                    case 'G':
                    case 'H':
                    case 'L':
                        if (cfScelto != null) {
                            if (rigastring.substring(1, 17).trim().equals(cfScelto)) {
                                cfPercipiente = rigastring.substring(25, 41).trim();
                                progCertificazione = rigastring.substring(41, 46).trim();

                                riempiRecordDich(certificazioni.get(cfPercipiente + progCertificazione), rigastring, 89);
                            }
                        } else {
                            cfPercipiente = rigastring.substring(25, 41).trim();
                            progCertificazione = rigastring.substring(41, 46).trim();

                            riempiRecordDich(certificazioni.get(cfPercipiente + progCertificazione), rigastring, 89);
                        }
                        break;
                }
                // The loop ends at the first read shorter than 1900 bytes, such as the optional
                // trailing byte.
                i = fr.read(rigabyte);
                rigastring = new String(rigabyte);
            }
            fr.close();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException err) {
            return null;
        }
        return doc;
    }

    /**
     * @param dich
     * @param recordC
     * @param lfissa
     * @return codice di errore
     */
    private int riempiRecordC(Dichiarazione dich, String recordC, int lfissa) {
        Campo mioCampo = new Campo();
        int rc = 0;
        int i = lfissa;
        // Walks up to 75 slots of 24 characters each, starting at lfissa: quadro 2, riga 3,
        // colonna 3, valore 16. Starting from 89, the last slot begins at 89 + 74*24 = 1865 and
        // ends at 1889, inside the record.
        for (int j = 0; i < 1901 && j < 75; j++, i = i + 24) {
            // Characters 17 to 24 give the module number, which every field of the record shares.
            mioCampo.setNumModello(recordC.substring(17, 25));
            mioCampo.setQuadro(recordC.substring(i, i + 2));
            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
            mioCampo.setColonna(recordC.substring(i + 5, i + 8));
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
            // A slot with a blank quadro is skipped and the same Campo is reused; a new Campo is
            // created only after one has been added.
            if (mioCampo.getQuadro().trim().length() != 0) {

                dich.addElementSort(mioCampo);
                mioCampo = new Campo();
            }
        }
        // No error is detected here, so the result is always 0.
        return rc;
    }

    /**
     * @param riga
     * @return RecordParser del modello x
     */
    private RecordParser riempiRecordB(String riga) {
        Modello m = null;
        try {
            // Instantiates the class named in classeModello, hands it the raw B record, lets the
            // model fill it and returns the model's record parser.
            m = ((Modello) Class.forName(classeModello).newInstance());
            m.setRecordB(new RecordParser(riga));
            try {
                // An IOException while filling is only printed, and the parser is still returned.
                m.riempiRecordB();
            } catch (IOException e) {
                System.out.println("Errore");
            }
            return m.getRecordB();

        } catch (Exception e) {
            System.out.println("Errore");
            m = null;
            return null;
        }

    }

    private void scrivi(String record) throws IOException {
        // Each call writes one line plus a newline, as bytes in the platform default charset, to
        // the stream opened in go.
        record += "\n";
        fileContenuto.write(record.getBytes()); // scrive la stringa record
    }


    /**
     * @param doc
     * @return codice di errore, 0 se nessun errore
     */
    public int stampaDichScelta(ContenutoDocumento doc) {
        try {
            Vector<Campo> listaCampiDic = null;
            String cfPercipiente = "";
            int progCertificazione = 0;
            //Stampa del contenuto del documento
            //Prende i campi del dich e stampa il loro contenuto

            int i = 1;
            // B-record values are printed in order and numbered from 1, with descriptions looked
            // up in the resource named codForn plus _descrizioni.
            Enumeration<?> listaCampi = doc.recB.elements();
            scrivi("    ELENCO DEI CAMPI RELATIVI ALLA CERTIFICAZIONE UNICA       ");
            scrivi("                     " + doc.S("B2"));
            scrivi("\n\n");
            scrivi("**************************************************************");
            scrivi("*          Parte Fissa Relativa ai Campi del Record B        *");
            scrivi("**************************************************************");
            scrivi("\n\n");
            UtilizzaRisorsa ur = new UtilizzaRisorsa(codForn + "_descrizioni");
            while (listaCampi.hasMoreElements()) {
                String mioCampo = (String) listaCampi.nextElement();
                // The key prefix depends on the field number: B below 100, X from 100 to 199, Y
                // from 200 to 299, and W above 300, while field 300 itself keeps B. Field 150, for
                // example, looks up X followed by Util.formNum(2, 150).
                String codice = "B" + Util.formNum(2, i);
                if (i >= 100 && i < 200) {
                    codice = "X" + Util.formNum(2, i);
                } else if (i >= 200 && i < 300) {
                    codice = "Y" + Util.formNum(2, i);
                } else if(i > 300) {
                    codice = "W" + Util.formNum(2, i);
                }
                String desc = ur.getDescrizione(codice);
                // Descriptions that read Filler are shown as Non utilizzato.
                if (desc.trim().equals("Filler")) {
                    desc = "Non utilizzato";
                }
                scrivi(Util.accapo(80, "# Campo " + Util.formNum(3, i) + ": " + desc));
                scrivi(Util.accapo(80, "-> Valore = <" + mioCampo) + ">");
                scrivi("\n");
                i++;
            }
            listaCampiDic = doc.dich.ricavaCampi(null, null, null, null, true);
            scrivi("\n\n");
            scrivi("**************************************************************");
            scrivi("*                  Parte Variabile - Record C                *");
            scrivi("**************************************************************");
            scrivi("\n\n");

            scrivi("Quadro Rigo Colonna  Modulo               Valore\n");

            // Each C field is printed as quadro, riga, colonna and module number, followed by its
            // value in angle brackets.
            for (int i2 = 0; i2 < listaCampiDic.size(); i2++) {
                Campo mioCampo = listaCampiDic.elementAt(i2);
                String codice = "  " + mioCampo.getQuadro() + "   " + mioCampo.getRiga() + "    " + mioCampo.getColonna()
                        + "   " + mioCampo.getNumModello();
                scrivi(codice + "   ---------> <" + mioCampo.getValore() + ">");
            }
            scrivi("\n");
            listaCampi = null;
            scrivi("\n\n");
            scrivi("**************************************************************");
            scrivi("****           Parte Variabile  Certificazioni               *");
            scrivi("**************************************************************");

            // The keys are copied into an array and sorted in place through the list view from
            // Arrays.asList, so certifications print in string order of code and then progressive.
            Object [] obj = certificazioni.keySet().toArray();
            //Ordina le chiavi del dizionario certificazioni
            String [] keys = new String[obj.length];
            System.arraycopy(obj, 0, keys, 0, obj.length);
            Collections.sort(Arrays.asList(keys));

            for (String key : keys) {
                Dichiarazione dichiarazione = certificazioni.get(key);
                listaCampiDic = dichiarazione.ricavaCampi(null, null, null, null, true);
                // Splits the key back apart by taking its last five characters as the progressive,
                // so ABC00002 gives ABC and 2. This relies on the progressive being five
                // characters long, and a non-numeric one throws NumberFormatException out of this
                // method.
                cfPercipiente = key.substring(0, key.length() - 5).trim();
                progCertificazione = Integer.parseInt(key.substring(key.length() - 5).trim());
                scrivi("\n");
                scrivi("** Percipiente  " + cfPercipiente + "  progressivo   " + progCertificazione);
                scrivi("\n");
                scrivi("Quadro Rigo Colonna  Modulo               Valore\n");

                for (int i2 = 0; i2 < listaCampiDic.size(); i2++) {
                    Campo mioCampo = listaCampiDic.elementAt(i2);
                    String codice = "  " + mioCampo.getQuadro() + "   " + mioCampo.getRiga() + "    " + mioCampo.getColonna()
                            + "   " + mioCampo.getNumModello();
                    scrivi(codice + "   ---------> <" + mioCampo.getValore() + ">");
                }
                scrivi("\n");
                scrivi("************************************************************");
            }
        } catch (IOException e) {
            // A write failure returns 4, and a complete listing returns 0.
            return 4;
        }
        return 0;
    }

    /**
     * @param dich
     * @param record
     * @param lfissa
     * @return codice di errore
     */
    public int riempiRecordDich(Dichiarazione dich, String record, int lfissa) {
        Campo mioCampo = new Campo();
        int rc = 0;
        int i = lfissa;
        // Uses the same 24-character slot layout as riempiRecordC.
        for (int j = 0; i < 1901 && j < 75; j++, i = i + 24) {
            mioCampo.setNumModello(record.substring(17, 25));
            mioCampo.setQuadro(record.substring(i, i + 2));
            mioCampo.setRiga(record.substring(i + 2, i + 5));
            mioCampo.setColonna(record.substring(i + 5, i + 8));
            mioCampo.setValore(record.substring(i + 8, i + 24).trim());
            if (mioCampo.getQuadro().trim().length() != 0) {
                // un valore che inizia con '+' prosegue quello del campo gia' presente
                if (mioCampo.getValore().charAt(0) == '+') {
                    // The existing field is found by joining quadro, riga, colonna and module
                    // number, and the text after the plus is appended to its value: ABC followed
                    // by +DEF becomes ABCDEF.
                    String codice = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna()
                            + mioCampo.getNumModello();
                    String s = dich.prendiValoreCampo(codice)
                            + mioCampo.getValore().substring(1, mioCampo.getValore().length());
                    dich.scriviValoreCampo(codice, s);
                } else {
                    // A continuation slot is never added, so the same Campo object is reused for
                    // the next slot.
                    dich.addElementSort(mioCampo);
                    mioCampo = new Campo();
                }
            }
        }
        return rc;
    }
}
