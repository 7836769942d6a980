/*
 * Builds a plain-text report of one taxpayer's declaration from a file of fixed 1900-byte records.
 * The input path and model code must already be stored, as getDescrizioneArgomenti does, and so
 * must the tax code, as validaArgomenti does. main then loads the records through
 * caricaDichScelta, and also caricaDichScelta770 for 770 models, derives the report name and
 * writes the report with stampaDichScelta. Static fields carry the path, model code, tax code and
 * 770 selectors between these calls, while each instance holds the parsed record B, the collected
 * variable fields and the open report stream. Each step returns an int status, and the first
 * non-zero one stops main.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The int status codes used across the class are 0 success, 1 wrong file length, 2 file not found,
 * 3 read error, 4 write error, 5 no record B for the tax code and 7 failure closing the report.
 */
public class StampaDic
{
    private final static String ANNO = "16";

    /**
     * Every read takes exactly this many bytes, and all substring offsets in the parsing methods
     * assume a record of this length with one char per byte.
     */
    private static int recordLength = 1900;

    /**
     * Static, so a value set through getDescrizioneArgomenti is seen by every later instance,
     * including the one main creates.
     */
    private static String percorsoNomeFile = new String(); // Contiene il path completo

    /**
     * Collects the variable-part fields of the chosen tax code; each is added through
     * addElementSort and printed later by stampaDichScelta.
     */
    private Dichiarazione dichiarazione = new Dichiarazione();

    /**
     * Set only when a B record with the chosen tax code is parsed; caricaDichScelta uses it to
     * decide between status 0 and 5.
     */
    private RecordParser recordBmain;

    /**
     * Five-character code taken from positions 15 to 19 of the first or the A record; it selects
     * the Modello class, the description resource name and the 770 and Unico branches.
     */
    private static String modello = new String();

    /**
     * Upper-cased by validaArgomenti and compared with the trimmed positions 1 to 16 of each
     * record.
     */
    private static String codFisc = new String();

    /**
     * Last status code; main stores each step's result here, and stampaErrore turns it into a
     * message.
     */
    private int rc = 0;

    private int passCount = 0;

    /**
     * Opened lazily by getFileOutput and closed by main after a successful print.
     */
    private FileOutputStream fileOutput = null;

    /**
     * Full path of the report; main builds it from the input folder and the tax code.
     */
    private String nomeStampa = new String();

    /* Dati per dichiarazioni in percorso */
    private static String quadro = new String();

    /**
     * Together with quadro it sets the filter mode in riempiRecordC770_2: quadro adds 1 and cfPerc
     * adds 2.
     */
    private static String cfPerc = new String(); // Serve per il modello 770

    /* Dati per 770 in percorso */
    private String QUADROPERC[] = new String[100];

    /**
     * riempiRecordC770_2 reads this array to decide whether to repeat its pass when cfPerc is set.
     */
    private String RIGOPERC[] = new String[100];

    private String MODULOPERC[] = new String[100];

    /* Dati per studi di settore */
    private Vector<String> descStudi = new Vector<String>();

    /*******************************************************************************
     * Metodo che scorre il file e ne copia il contenuto nell'oggetto Dichiarazione
     ******************************************************************************/
    public int caricaDichScelta()
    {
        // Matching B, C to L and Q to U records all share one switch, so records of other tax
        // codes are skipped without stopping the loop.
        byte buffer[];
        boolean cfInRecB = false;

        try
        {
            int letti = 0;
            buffer = new byte[recordLength];
            FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile());

            File file = new File(getPercorsoNomeFile());
            // The length must be a whole number of records, optionally plus one trailing byte:
            // 3800 or 3801 bytes pass as two records, 3802 returns 1.
            if ((file.length() % recordLength != 0) && (file.length() % recordLength != 1))
            {
                // Closes the already opened stream before returning, since the early return skips
                // the close at the end of the try.
                fileIn.close();
                return 1;
            }

            letti = fileIn.read(buffer);
            String riga = new String(buffer);

            while (letti == recordLength)
            {
                // The first character is the record type; types not listed fall through the switch
                // and are ignored.
                switch (riga.charAt(0))
                {
                case 'A':
                    // The A record supplies the model code, which later C to L records check for
                    // the 77 prefix.
                    setModello(riga.substring(15, 20));
                    break;
                case 'B':
                    if (riga.substring(1, 17).trim().equals(getCodFisc()))
                    {
                        riempiRecordB(riga);
                        // Return 5 when no B record matched the requested tax code and was loaded,
                        // even if other records did.
                        cfInRecB = getRecordBmain() != null;
                    }
                    break;
                case 'C':
                case 'D':
                case 'I':
                case 'J':
                case 'K':
                case 'L':
                    if (riga.substring(1, 17).trim().equals(getCodFisc()))
                        if (getModello().startsWith("77") && (riga.charAt(0) == 'I' || riga.charAt(0) == 'J'))
                            riempiRecordC770(riga, 89);
                        else
                            riempiRecordC(riga, 89); // Riempimento dichiarazione
                    break;

                case 'E':
                case 'F':
                case 'G':
                case 'H':
                    if (riga.substring(1, 17).trim().equals(getCodFisc()))
                        riempiRecordC770(riga, 89); // Riempimento dichiarazione
                    break;

                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                    // Q to U records are kept whole and regardless of tax code, for the Studi
                    // Settore section of the report.
                    descStudi.addElement(riga);
                    break;
                }

                // The loop ends on the first read that returns fewer than 1900 bytes: -1 at end of
                // file, or 1 for an accepted trailing byte.
                letti = fileIn.read(buffer);
                riga = new String(buffer);
            }

            fileIn.close();
        }
        catch (FileNotFoundException e)
        {
            return 2;
        }
        catch (IOException e)
        {
            return 3;
        }

        // A file read in full still yields 5 unless a record B was loaded for the tax code.
        if (cfInRecB)
            return 0;
        else
            return 5;
    }

    /*******************************************************************************
     * Carica i record della dichiarazione 770
     ******************************************************************************/
    public int caricaDichScelta770()
    {
        // Second pass used only for 770 models: it adds E to J fields again through
        // riempiRecordC770_2, so the quadro and cfPerc filters apply.
        byte buffer[];
        try
        {
            int letti = 0;
            buffer = new byte[recordLength];
            FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile());

            File file = new File(getPercorsoNomeFile());
            if ((file.length() % recordLength != 0) && (file.length() % recordLength != 1))
            {
                fileIn.close();
                return 1;
            }

            letti = fileIn.read(buffer);
            String riga = new String(buffer);

            while (letti == recordLength)
            {
                switch (riga.charAt(0))
                {
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                    if (riga.substring(1, 17).trim().equals(getCodFisc()))
                        riempiRecordC770_2(riga, 89); // Riempimento
                                                      // dichiarazione
                    break;
                }

                letti = fileIn.read(buffer);
                riga = new String(buffer);
            }

            fileIn.close();
        }
        catch (FileNotFoundException e)
        {
            return 2;
        }
        catch (IOException e)
        {
            return 3;
        }
        // Unlike caricaDichScelta it does not check for record B, so a complete read always
        // returns 0.
        return 0;
    }

    /**
     * Restituisce cfPerc.
     * 
     * @return the cfPerc.
     */
    public static String getCfPerc()
    {
        return cfPerc;
    }

    /**
     * Restituisce codFisc.
     * 
     * @return the codFisc.
     */
    public static String getCodFisc()
    {
        return codFisc;
    }

    /*******************************************************************************
     * Dato un file di formato valido lo legge e restituisce l'eventuale vettore con i nomi degli argomenti
     ******************************************************************************/
    public static Vector<String> getDescrizioneArgomenti(String filein)
    {
        // Reads only the first record to take the model code, then stores the model and path in
        // the static fields that later instances rely on.
        try
        {
            System.out.println("Nome file:" + filein);

            byte buffer[] = new byte[recordLength];
            Vector<String> v = new Vector<String>();

            FileInputStream fileIn = new FileInputStream(filein);
            fileIn.read(buffer);

            String riga = new String(buffer);
            // new String over the full buffer always has 1900 characters, so these offsets stay in
            // range even for a short file.
            String mod = riga.substring(15, 20);

            setModello(mod);
            setPercorsoNomeFile(filein);

            System.out.print(mod);

            // Only one argument is requested, the tax code, which validaArgomenti later checks as
            // element 0.
            v.addElement("Codice Fiscale Dichiarazione");
            fileIn.close();
            return v;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Restituisce dichiarazione.
     * 
     * @return the dichiarazione.
     */
    public Dichiarazione getDichiarazione()
    {
        return dichiarazione;
    }

    /**
     * Opened lazily on first write using nomeStampa, so setNomeStampa must run first. On failure
     * this returns null and the next write in scrivi throws an IOException.
     */
    public FileOutputStream getFileOutput()
    {
        // The stream is created once and then reused by every scrivi call until main closes it.
        if (fileOutput == null)
        {
            try
            {
                fileOutput = new FileOutputStream(getNomeStampa());
            }
            catch (java.lang.Throwable ivjExc)
            {
                System.err.println("Exception creating fileOutput property.");
            }
        }
        return fileOutput;
    }

    /**
     * Restituisce modello.
     * 
     * @return the modello.
     */
    public static String getModello()
    {
        return modello;
    }

    public String getNomeStampa()
    {
        return nomeStampa;
    }

    /**
     * Restituisce percorsoNomeFile.
     * 
     * @return the percorsoNomeFile.
     */
    public static String getPercorsoNomeFile()
    {
        return percorsoNomeFile;
    }

    /**
     * Restituisce quadro.
     * 
     * @return the quadro.
     */
    public static String getQuadro()
    {
        return quadro;
    }

    public int getRc()
    {
        return rc;
    }

    public RecordParser getRecordBmain()
    {
        return recordBmain;
    }

    /**
     * Returns a status code and depends on static state set earlier: the path, the model and the
     * tax code.
     */
    public static int main(String[] args)
    {
        StampaDic stampa = new StampaDic();
        stampa.setRc(stampa.caricaDichScelta());
        if (stampa.getRc() != 0)
            return stampa.getRc();

        // For 770 models the 770 pass runs before the report name is built, but its status is
        // checked only after the name is set.
        if (modello.startsWith("77")) // Solo per i modelli 770
            stampa.setRc(stampa.caricaDichScelta770());

        // Splits on the last backslash: for C:\dati\x.dic and tax code ABC the report becomes
        // C:\dati\ABC.wri.
        int posizione = getPercorsoNomeFile().lastIndexOf("\\");
        if (posizione > 0)
            stampa.setNomeStampa(getPercorsoNomeFile().substring(0, posizione) + "\\" + getCodFisc() + ".wri");
        // With no backslash the report goes in the folder that holds the input file.
        if (posizione < 0)
            stampa.setNomeStampa(new File(new File(getPercorsoNomeFile()).getAbsoluteFile().getParentFile(), getCodFisc() + ".wri").getPath());

        if (stampa.getRc() != 0)
            return stampa.getRc();

        stampa.setRc(stampa.stampaDichScelta());
        if (stampa.getRc() != 0)
            return stampa.getRc();

        try
        {
            // The stream is still open here because stampaDichScelta only writes; an exception on
            // close becomes status 7.
            stampa.getFileOutput().close();
        }
        catch (Exception e)
        {
            return 7;
        }
        return 0;
    }

    /**
     * Riempie il record B associato alla dichiarazione
     */
    public void riempiRecordB(String riga)
    {
        try
        {
            Modello modelloObj = null;

            // The exact model code picks one of twelve Modello classes by name; any other code
            // leaves modelloObj null, the call below throws, and the outer catch only prints, so
            // recordBmain stays as it was.
            if (getModello().equals("77016"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.mod770.Modello77016").newInstance();
            }
            else if (getModello().equals("77S16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.mod77S.Modello77S16").newInstance();
            }
            else if (getModello().equals("IVA16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA16").newInstance();
            }
            else if (getModello().equals("IVC16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC16").newInstance();
            }
            else if (getModello().equals("IVT16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT16").newInstance();
            }
            else if (getModello().equals("UNI16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOPF.ModelloUNI16").newInstance();
            }
            else if (getModello().equals("U5016"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSP.ModelloU5016").newInstance();
            }
            else if (getModello().equals("U6016"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSC.ModelloU6016").newInstance();
            }
            else if (getModello().equals("U6116"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSE.ModelloU6116").newInstance();
            }
            else if (getModello().equals("CNM16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM16").newInstance();
            }
            else if (getModello().equals("TTF16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modTTF.ModelloTTF16").newInstance();
            }
            else if (getModello().equals("CUR16"))
            {
                modelloObj = (Modello) Class.forName("it.zallavo.entrate.sco.modCUR.ModelloCUR16").newInstance();
            }

            // The Modello parses the raw 1900-character record before riempiRecordB fills it.
            modelloObj.setRecordB(new RecordParser(riga));

            // A fill error is only printed, and the record B returned below is still stored.
            try
            {
                modelloObj.riempiRecordB();
            }
            catch (IOException e)
            {
                System.out.println("Errore nel riempimento Record B");
            }

            // Storing a non-null record B here is what lets caricaDichScelta return 0.
            setRecordBmain(modelloObj.getRecordB());
            modelloObj = null;
        }
        catch (Exception e)
        {
            System.out.println("Exception... in Riempi Record B (StampaDic)" + e.getMessage());
        }
    }

    /*******************************************************************************
     * Riempimento record C della dichiarazione
     ******************************************************************************/
    public int riempiRecordC(String recordC, int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0;

        // The variable part starts at lfissa, 89, with up to 75 slots of 24 characters: quadro 2,
        // rigo 3, colonna 3, valore 16. The last slot starts at 89 + 74 * 24 = 1865 and ends at
        // 1889, so j, not i, ends the loop.
        for (int i = lfissa, j = 0; ((i < 1901) && (j < 75)); j++, i = i + 24)
        {
            // Positions 17 to 24 hold the module number, copied into every field of the record.
            mioCampo.setNumModello(recordC.substring(17, 25));
            mioCampo.setQuadro(recordC.substring(i, i + 2));
            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
            mioCampo.setColonna(recordC.substring(i + 5, i + 8));
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());

            // A blank quadro marks an empty slot; a new Campo is made only after one is added, so
            // an empty slot's object is simply overwritten by the next slot.
            if (mioCampo.getQuadro().trim().length() != 0)
            {
                getDichiarazione().addElementSort(mioCampo);

                mioCampo = new Campo();
            }
        }

        return rc;
    }

    /*******************************************************************************
     * Riempimento record C della dichiarazione in percorso
     ******************************************************************************/
    public int riempiRecordC770(String recordC, int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0;

        // Same 24-character slot layout as riempiRecordC, starting at lfissa.
        for (int i = lfissa, j = 0; ((i <= 1901) && (j < 75)); j++, i = i + 24)
        {
            mioCampo.setNumModello(recordC.substring(17, 25));
            mioCampo.setQuadro(recordC.substring(i, i + 2));
            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
            mioCampo.setColonna(recordC.substring(i + 5, i + 8));
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());

            if (mioCampo.getQuadro().trim().length() != 0)
            {
                getDichiarazione().addElementSort(mioCampo);

                mioCampo = new Campo();
            }
        }
        return rc;
    }

    /*******************************************************************************
     * Riempimento record C della dichiarazione in percorso
     ******************************************************************************/
    public int riempiRecordC770_2(String recordC, int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0, j = 0, pass = 0, comb = 0;
        boolean flaguscita;

        // comb encodes which selectors are set: 0 none, 1 quadro only, 2 cfPerc only, 3 both.
        if (getQuadro().trim().length() != 0)
            comb = comb + 1;

        if (getCfPerc().trim().length() != 0)
            comb = comb + 2;

        flaguscita = true;
        while (flaguscita)
        {
            j = 0;

            // Same slot layout as riempiRecordC; j is reset so each pass walks the record again
            // from lfissa.
            for (int i = lfissa; ((i <= 1901) && (j < 75)); j++, i = i + 24)
            {
                mioCampo.setNumModello(recordC.substring(17, 25));
                mioCampo.setQuadro(recordC.substring(i, i + 2));
                mioCampo.setRiga(recordC.substring(i + 2, i + 5));
                mioCampo.setColonna(recordC.substring(i + 5, i + 8));
                mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());

                switch (comb)
                {
                case 0:
                    if (mioCampo.getQuadro().trim().length() != 0)
                    {
                        getDichiarazione().addElementSort(mioCampo); // Riempimento
                                                                     // dichiarazione
                        mioCampo = new Campo(); // Reset mio campo
                    }
                    break;

                case 1: // Caso in cui e' impostato il quadro
                    // Compares the untrimmed two characters, so the stored quadro must match them
                    // exactly, with no padding or spaces.
                    if (mioCampo.getQuadro().equals(getQuadro()))
                    {
                        getDichiarazione().addElementSort(mioCampo); // Riempimento
                                                                     // dichiarazione
                        mioCampo = new Campo(); // Reset mio campo
                    }
                    break;
                }
            }

            pass++;

            // With comb 2 or 3 the switch has no matching case and adds nothing, and the loop
            // repeats, advancing pass, until RIGOPERC[pass] is null.
            if (comb <= 1)
            { // Uscita in caso di modello/quadro unico
                flaguscita = false;
            }
            else
            {
                // Uscita dopo aver soddisfatto le condizioni con il parametro di
                // passaggio
                if (RIGOPERC[pass] == null)
                    flaguscita = false;
            }
        }

        return rc;
    }

    public void scrivi(String record) throws IOException
    {
        // Every call ends its text with a newline, so scrivi("\n\n") writes three line breaks.
        record = record + "\n";
        FileOutputStream out = getFileOutput();
        // Turns a failed lazy open into an IOException, which the print methods report as status
        // 4.
        if (out == null)
            throw new IOException("File di stampa non disponibile: " + getNomeStampa());
        // getBytes uses the platform default charset.
        out.write(record.getBytes());
    }

    /**
     * Impostazione cfPerc.
     * 
     * @param cfPerc
     *            the cfPerc to set.
     */
    public static void setCfPerc(String cfPerc)
    {
        StampaDic.cfPerc = cfPerc;
    }

    /**
     * Impostazione codFisc.
     * 
     * @param codFisc
     *            the codFisc to set.
     */
    public static void setCodFisc(String codFisc)
    {
        StampaDic.codFisc = codFisc;
    }

    /**
     * Impostazione dichiarazione.
     * 
     * @param dichiarazione
     *            the dichiarazione to set.
     */
    public void setDichiarazione(Dichiarazione dichiarazione)
    {
        this.dichiarazione = dichiarazione;
    }

    /**
     * fileOutput.
     * 
     * @param fileOutput
     *            java.io.FileOutputStream
     */
    public void setFileOutput(FileOutputStream fileOutput)
    {
        this.fileOutput = fileOutput;
    }

    /**
     * Impostazione modello.
     * 
     * @param modello
     *            the modello to set.
     */
    public static void setModello(String modello)
    {
        StampaDic.modello = modello;
    }

    public void setNomeStampa(String nomeStampa)
    {
        this.nomeStampa = nomeStampa;
    }

    /**
     * Impostazione percorsoNomeFile.
     * 
     * @param percorsoNomeFile
     *            the percorsoNomeFile to set.
     */
    public static void setPercorsoNomeFile(String percorsoNomeFile)
    {
        StampaDic.percorsoNomeFile = percorsoNomeFile;
    }

    /**
     * Impostazione quadro.
     * 
     * @param quadro
     *            the quadro to set.
     */
    public static void setQuadro(String quadro)
    {
        StampaDic.quadro = quadro;
    }

    public void setRc(int rc)
    {
        this.rc = rc;
    }

    public void setRecordBmain(RecordParser recordBmain)
    {
        this.recordBmain = recordBmain;
    }

    /**
     * Writes three sections in order: the record B values with their descriptions, the variable
     * fields, and for Unico models the sector studies. It relies on caricaDichScelta having
     * returned 0, since that is when record B is non-null.
     */
    public int stampaDichScelta()
    {
        try
        {
            String mioCampo;

            int numeroCampo = 1;
            Enumeration<?> listaCampi = getRecordBmain().elements();

            scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
            scrivi("                     " + getCodFisc());
            scrivi("\n\n");

            scrivi("***************************************************");
            scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
            scrivi("***************************************************");
            scrivi("\n\n");

            // Descriptions come from the resource named after the model code plus _descrizioni,
            // keyed by the field codes built below.
            UtilizzaRisorsa ur = new UtilizzaRisorsa(getModello() + "_descrizioni");

            while (listaCampi.hasMoreElements())
            {
                mioCampo = (String) listaCampi.nextElement();

                // Fields 1 to 99 use B and two digits; from 100 the letter changes per hundred (X,
                // Y, W) and keeps the last two of three digits, so field 150 becomes X followed by
                // its last two digits.
                String codice = "B" + Util.formNum(2, numeroCampo);
                if ((numeroCampo >= 100) && (numeroCampo < 200))
                    codice = "X" + Util.formNum(3, numeroCampo).substring(1, 3);
                else if ((numeroCampo >= 200) && (numeroCampo < 300))
                    codice = "Y" + Util.formNum(3, numeroCampo).substring(1, 3);
                else if (numeroCampo > 300)
                    codice = "W" + Util.formNum(3, numeroCampo).substring(1, 3);

                String desc = ur.getDescrizione(codice);
                // Filler positions are printed as Non utilizzato so unused fields are marked
                // clearly.
                if (desc.trim().equals("Filler"))
                    desc = "Non utilizzato";

                scrivi(Util.accapo(80, "# Campo " + Util.formNum(3, numeroCampo) + ": " + desc));
                scrivi(Util.accapo(80, "-> Valore = <" + mioCampo) + ">");
                scrivi("\n");
                numeroCampo++;
            }

            // Passes null for the four selectors to ask ricavaCampi for the fields to print.
            Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null, null, null, null, true);

            scrivi("\n\n");
            scrivi("***************************************************");
            scrivi("*               Parte Variabile                   *");
            scrivi("***************************************************");
            scrivi("\n\n");
            scrivi("Quadro Rigo Colonna  Modulo               Valore\n");

            for (int indice = 0; indice < listaCampiDic.size(); indice++)
            {
                Campo mioCampo1 = listaCampiDic.elementAt(indice);

                // Fixed-width spacing lines up each field under the Quadro, Rigo, Colonna and
                // Modulo headings written above.
                String codice = "  " + mioCampo1.getQuadro() + "   " + mioCampo1.getRiga() + "    "
                        + mioCampo1.getColonna() + "   " + mioCampo1.getNumModello();

                scrivi(codice + "   ---------> <" + mioCampo1.getValore() + ">");
            }

            scrivi("\n");
            // Only model codes whose first letter is U get the studies section.
            if (getModello().charAt(0) == 'U') // Stampa solo per il modello
                                               // Unico
            {
                scrivi("***************************************************");
                scrivi("*               Studi Settore                     *");
                scrivi("***************************************************");
                scrivi("\n");

                try
                {
                    // The extractor is loaded by name and fed the Q to U records gathered in
                    // descStudi; any failure there prints a notice instead, and only a write
                    // failure in that notice reaches the outer catch.
                    Class<?> classe= Class.forName("zallavo.IDTE.studi2016.studi.EstraiValori");
                    Method metodo=classe.getMethod("visualizzaValori",new Class[]{Vector.class});
                    StringBuffer result=(StringBuffer)metodo.invoke(classe.newInstance(), new Object[] {descStudi});
                    scrivi(result.toString());
                }
                catch(Exception e)
                {
                        scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n");
                }
            }
        }
        catch (IOException e)
        {
            return 4;
        }
        return 0;
    }

    /**
     * Writes the message for rc to the same report file, so nomeStampa must be set before this
     * runs; codes other than 1 to 4 leave the message empty.
     */
    public int stampaErrore()
    {
        try
        {
            String errore = "";
            if (getRc() == 1)
            {
                errore = "Lunghezza File Errata";
            }

            if (getRc() == 2)
            {
                errore = "File non trovato";
            }

            if (getRc() == 3)
            {
                errore = "File con problemi in lettura";
            }

            if (getRc() == 4)
            {
                errore = "Problemi di scrittura (controllare se disco pieno o protetto";
            }

            scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
            scrivi("\n\n");
            scrivi("********************************************************************");
            scrivi("*                    " + errore);
            scrivi("********************************************************************");
            scrivi("\n\n");
        }
        catch (IOException e)
        {
            return 4;
        }
        return 0;
    }

    /*******************************************************************************
     * Metodo che controlla che i valori in input siano validi
     ******************************************************************************/
    public static Boolean validaArgomenti(Vector<String> arg)
    {
        if (arg.elementAt(0).trim().length() == 0)
        {
            System.out.println("Codice Fiscale non inserito");
            return new Boolean(false);
        }
        else
        {
            if (!Util.controlloCFlegacy(arg.elementAt(0).toUpperCase()))
            {
                System.out.println("Codice Fiscale Dichiarante errato");
                return new Boolean(false);
            }
            else
            {
                // The three branches have the same effect: every tax code that passes the check is
                // stored upper-cased and gives true, whatever the model or arg.size().
                if (getModello().equals("77016") && (arg.size() == 3))
                {
                    setCodFisc(arg.elementAt(0).toUpperCase());
                    return new Boolean(true);
                }
                else if (getModello().equals("77S16") && (arg.size() == 3))
                {
                    setCodFisc(arg.elementAt(0).toUpperCase());
                    return new Boolean(true);
                }
                else
                {
                    setCodFisc(arg.elementAt(0).toUpperCase());
                    return new Boolean(true);
                }
            }
        }
    }
}
