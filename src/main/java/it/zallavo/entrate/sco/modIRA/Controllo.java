package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.common.ParseXML;
import it.zallavo.entrate.sco.common.RiempiRecBeDic;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.caller.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationElement;
import it.zallavo.entrate.sco.xmlconverter.model.ScoValidationException;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Classe che implementa un controllo generico per il modello IRA.
 */

public class Controllo
{
    private Fornitura fornitura;

    private Diagnostica diagnostica;

    private Writer validationLogWriter;

    private ParseXML parser;

    private Modello modello;

    private Vector<String> elencoID;

    // ##################Inizio sezione degli errori
    public static int COD_ERR_FILE_NOT_FOUND = 1010; // File non trovato

    public static int COD_ERR_NOT_WELL_FORMED = 30; // La dichiarazione non è ben formata

    public static int COD_ERR_NON_ELABORABILE = 1; // Dichiarazione non elaborabile

    public static int COD_ERR_INTEST_NOT_VALID = 31; // Intestazione non valida

    public static int COD_ERR_ID_NON_UNIVOCO = 32; // Identificatore della dichiarazione non univoco

    public static int COD_ERR_CODICE_FORNITURA = 1007; // Codice fornitura non ammesso dal modello

    public static int COD_ERR_CHAR_CONVERSION = 4732; // Errore di conversione dei caratteri forniti

    public static int COD_ERR_TIPO_FORNITORE = 4731; // Tipo fornitore non valido

    public static int COD_ERR_DIC_NOT_VALID = 4730; // Dichiarazione non valida
    // ##################Fine sezione degli errori

    // ##################Inizio sezione dei record codes
    public static int RC_FORNITURA = 24; // Diagnostiche su fornitura

    public static int RC_SCARTO = 16;

    public static int RC_NO_RISP = 14;

    public static int RC_CONFERMA = 8;

    public static int RC_SEGNALAZIONE = 4;

    public static int RC_CORRETTO = 0;

    // ##################Fine sezione dei record codes

    /**
     * Costruttore
     * 
     * @param fornitura
     *                File Fornitura
     * @param diagnostica
     *                File Diagnostica
     * @param validationLogWriter
     *                Writer usato per segnalare gli errori di schema
     * @param modello
     *                Modello
     */

    public Controllo(Fornitura fornitura, Diagnostica diagnostica, Writer validationLogWriter, Modello modello)
    {
        // Stores the collaborators only; parsing happens later in parseFornitura, so parser stays
        // null until then.
        this.fornitura = fornitura;
        this.diagnostica = diagnostica;
        this.validationLogWriter = validationLogWriter;
        this.modello = modello;
        // Holds the UIDs already seen in this fornitura; it lives as long as this Controllo, so
        // duplicates are detected only across dichiarazioni checked by the same instance.
        elencoID = new Vector<String>();
    }

    /**
     * Questo metodo parsa la fornitura e per ogni errore che intercetta genera
     * un diagnostico. <br>
     * I possibili errori sono: <br>
     * documento non ben formato, <br>
     * errore di conversione dei caratteri, <br>
     * file non elaborabile, <br>
     * 
     * @return il RC del diagnostico generato o 0 se non ce ne sono!
     * @throws IOException
     */
    public int parseFornitura() throws IOException
    {

        // Stays RC_CORRETTO (0) when the parser is built without error, so 0 means the document
        // was parsed.
        int rc = RC_CORRETTO;
        // Zero means no error; every error code assigned below is positive, which is what the
        // codErr > 0 test relies on.
        int codErr = 0;
        try
        {
            /*
             * Creo un parser per il file xml in ingresso
             */
            parser = new ParseXML(fornitura.getStreamFornitura(), fornitura
                    .getCodice().substring(0, 3));
        }
        catch (SAXException e)
        {
            // SAXException is caught before IOException, which it extends in the SAX API; swapping
            // the order would report malformed XML as non elaborabile.
            codErr = COD_ERR_NOT_WELL_FORMED;
        }
        catch (CharConversionException e)
        {
            // CharConversionException is also an IOException subclass, so it must stay ahead of
            // the IOException catch.
            codErr = COD_ERR_CHAR_CONVERSION;
        }
        catch (IOException e)
        {
            codErr = COD_ERR_NON_ELABORABILE;
        }
        /*
         * Se ho catturato un errore, creo il diagnostico e
         * setto il flag well formed a false
         */
        if (codErr > 0)
        {
            // On failure parser is left null, so the getters at the bottom of the class must not
            // be called after a non-zero return.
            rc = diagnostica.generaDiagnosticoFornitura(false, fornitura
                    .getCodice(), fornitura.getNome(), codErr, RC_FORNITURA);
            diagnostica.getEsitoControllo().setWellFormed(false);
        }
        return rc;
    }

    /**
     * Questo metodo converte il record di intestazione in un recordParser ed
     * effettua il controllo sul codice fornitura e sul tipo fornitore; se il
     * controllo non rileva errori scrive il record di intestazione nel file dei
     * diagnostici.<br>
     * In caso di errore scrive un diagnostico di fornitura con RC_FORNITURA.
     * 
     * @param lenghtA
     *                lunghezza del recordA
     * @return il RC risultante dal controllo
     * @throws IOException
     */
    // PRE' invocato quando: // la fornitura e' ben formata

    public int controllaIntestazione(int lenghtA) throws IOException
    {
        int rc = RC_CORRETTO;

        // Loads the model controls before recordA is built and checked against them.
        modello.riempiControlli();

        RiempiRecBeDic rd = new RiempiRecBeDic();
        GenericConverter gc = null;
        try
        {
            gc = ConverterFactory.getInstance(modello.getModName());
            // Validation and conversion of the Intestazione node can throw ScoValidationException,
            // which skips the supplier checks entirely.
            modello.setRecordA(new RecordParser(rd
                    .caricaRecA(gc.getRecordAMapFromNodeWithValidation(parser
                            .getIntestazione()), lenghtA)));
            /*
             * Faccio il controllo del codice fornitura
             */
            if (modello.AS(3).equals(modello.getModName()))
            {
                // Only supplier types 1, 10 and 13 are accepted; any other value gives
                // COD_ERR_TIPO_FORNITORE.
                int tipoFornitore = modello.AI(4);
                if (tipoFornitore != 1 && tipoFornitore != 10
                        && tipoFornitore != 13)
                    rc = diagnostica.generaDiagnosticoFornitura(false,
                            fornitura.getCodice(), fornitura.getNome(),
                            COD_ERR_TIPO_FORNITORE, RC_FORNITURA);
            }
            else
                rc = diagnostica.generaDiagnosticoFornitura(false, fornitura
                        .getCodice(), fornitura.getNome(),
                        COD_ERR_CODICE_FORNITURA, RC_FORNITURA);

            /*
             * Se il recordA è corretto scrivo l'intestazione nei diagnostici
             */

            if (rc == RC_CORRETTO)
            {
                // The header record is written only when both checks passed; tipoFornitore is
                // padded to 2 digits, e.g. 1 becomes "01" under Util.formNum(2, ...).
                diagnostica.scriviRecordIntestazione(fornitura.getCodice(),
                        fornitura.getNome(), modello.AS(9), Util.formNum(2,
                                modello.AI(4)));
            }

        }
        /*
         * Errori di validazione dell'intestazione
         */
        catch (ScoValidationException e)
        {
            // The first argument true marks the diagnostic as a validation one.
            List<ScoValidationElement> error = e.getErrori();

            rc = diagnostica.generaDiagnosticoFornitura(true, fornitura
                    .getCodice(), fornitura.getNome(), COD_ERR_INTEST_NOT_VALID,
                    RC_FORNITURA);
            // segnalazione degli errori
            if (validationLogWriter != null)
                scriviErroriSchema(error, validationLogWriter, 0);

            // Only schema errors clear the valid flag; a wrong code or supplier type leaves it
            // true.
            diagnostica.getEsitoControllo().setValid(false);
        }
        catch (Exception e)
        {
            // Any other failure, including a null parser, is reported as non elaborabile.
            rc = diagnostica.generaDiagnosticoFornitura(false, fornitura
                    .getCodice(), fornitura.getNome(), COD_ERR_NON_ELABORABILE,
                    RC_FORNITURA);
            e.printStackTrace();
        }
        return rc;
    }

    /**
     * Svolge i seguenti compiti: - converte la dichiarazione nel recordB usando
     * RecordParser; - controlla l'unicità dell'identificativo; - liquida la
     * dichiarazione.
     * 
     * @param nodeDichiarazione
     *                nodo della dichiarazione nel documento W3C DOM
     * @param lenghtB
     *                lunghezza del recordB
     * @param progressivoDic
     *                Il numero intero progressivo della dichiarazione
     * @return il RC risultante dal controllo della dichiarazione
     * @throws Exception
     */

    public int controllaDichiarazione(Node nodeDichiarazione, int lenghtB,
            int progressivoDic) throws Exception
    {
        // Each call reconverts the node and overwrites recordB and the dichiarazione in the shared
        // modello.
        Map<String, String> m = null;
        int rc = 0;
        try
        {
            m = ConverterFactory.getInstance(modello.getModName())
                    .getDichiarazioneMapFromNodeWithValidation(
                            nodeDichiarazione);
            RiempiRecBeDic rd = new RiempiRecBeDic();
            RecordParser recB = new RecordParser(rd.caricaRecB(m, lenghtB));
            modello.setRecordB(recB);
            // recordB is set twice: once raw, then replaced by the result of initNumberAndDate
            // computed on that raw record.
            modello.setRecordB(modello.initNumberAndDate(recB));

            /*
             * carica la dichiarazione nel modello
             */
            modello.setDichiarazione(rd.caricaDich(m));

            /*
             * ricavo il docID della dichiarazione corrente e lo imposto come
             * record di partenza in Diagnostici
             */
            String docID = m.get("UID");
            // UID must be numeric: a non-numeric or missing value throws out of this method, as it
            // is not a ScoValidationException.
            Diagnostici.startRec = Integer.parseInt(docID);

            /*
             * controllo l'unicità dell'identificativo della dichiarazione
             */
            if (elencoID.contains(docID))
                rc = diagnostica.generaDiagnostico(modello.BS(2),
                        COD_ERR_ID_NON_UNIVOCO, RC_SCARTO, rc);
            else
                elencoID.add(docID);

            // liquidaDichiarazione runs only when rc is below 20.
            rc = liquidaDichiarazione(rc);

        }
        /*
         * Errori di validazione della dichiarazione
         */
        catch (ScoValidationException e)
        {

            List<ScoValidationElement> error = e.getErrori();

            // When the exception carries no identifier, the progressive number stands in, both in
            // the diagnostic key and in the log.
            String docID = e.getIdentificativo();

            // The key is "VALIDAZIONE" plus a 5-digit number, e.g. progressivoDic 7 gives
            // "VALIDAZIONE00007".
            rc = diagnostica.generaDiagnostico("VALIDAZIONE" + Util.formNum(5, docID==null?progressivoDic:Integer.parseInt(e.getIdentificativo())),
                    COD_ERR_DIC_NOT_VALID, RC_FORNITURA, rc);
            // The validation failure is counted in the outcome vector here, because
            // liquidaDichiarazione is not reached.
            diagnostica.aggiornaEsito(rc);
            // segna il controllo come non valido
            if (diagnostica.getEsitoControllo().isValid())
                diagnostica.getEsitoControllo().setValid(false);
            // Only when DIA returns RC_FORNITURA (24) is the whole fornitura marked not correct.
            if (rc == RC_FORNITURA)
                diagnostica.aggiornaEsitoFornitura(false);
            // scrittura degli errori di validazione su file
            if (validationLogWriter != null)
                scriviErroriSchema(error, validationLogWriter, docID==null?progressivoDic:Integer.parseInt(e.getIdentificativo()));

        }
        return rc;
    }

    /**
     * Esegue la preliquidazione e la liquidazione della dichiarazione corrente
     * se il RC è minore di 20.
     * 
     * @param rc
     *                RC corrente
     * @return il RC aggiornato
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IOException
     */
    protected int liquidaDichiarazione(int rc) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException,
            ClassNotFoundException, InstantiationException, IOException
    {
        // rc of 20 or more skips all liquidation, so a fornitura-level rc of 24 is never
        // liquidated.
        if (rc < 20)
        {
            // For model names starting with "77" the caller must run preliquidaFissaB and update
            // the outcome itself.
            boolean isMod770 = modello.getModName().startsWith("77");
            // Nel modello 77 preliquidaFissaB e l'aggiornamento dell'esito
            // non vengono eseguiti qui
            if (!isMod770)
                rc = Util.aggRc(rc, modello.preliquidaFissaB());
            rc = Util.aggRc(rc, modello.preliquida());
            // il metodo liquida viene invocato per riflessione sul modello
            Integer invokeResult = (Integer) invokeMethodFrom(modello,
                    "liquida", null);
            // Util.aggRc combines the running rc with each step's result; a null return from
            // liquida would throw a NullPointerException here.
            rc = Util.aggRc(rc, invokeResult.intValue());
            if (!isMod770)
                diagnostica.aggiornaEsito(rc);
        }
        return rc;
    }

    /**
     * Scrive gli errori di validazione sul Writer o sull'OutputStream indicato.
     * 
     * @param error
     *                elenco degli errori di validazione
     * @param outErroriSchema
     *                Writer o OutputStream su cui scrivere gli errori
     * @param numDichiarazione
     *                identificativo della dichiarazione, 0 per l'intestazione
     * @throws IOException
     */
    private void scriviErroriSchema(List<ScoValidationElement> error,
            Object outErroriSchema, int numDichiarazione) throws IOException
    {
        String rigaOut = "";
        // 0 is reserved for the Intestazione, so a dichiarazione must never be identified as 0.
        if (numDichiarazione == 0)
            rigaOut = "La validazione dell'elemento 'Intestazione' ha generato i seguenti messaggi di errore: \r\n";
        else
            rigaOut = "La validazione della dichiarazione con identificativo '"
                    + numDichiarazione + "' ha "
                    + "generato i seguenti messaggi di errore:\r\n";
        if (outErroriSchema instanceof Writer)
            ((Writer) outErroriSchema).write(rigaOut);
        else
            ((OutputStream) outErroriSchema).write(rigaOut.getBytes());

        for (ScoValidationElement scoValidationElement : error)
        {
            scoValidationElement.getNomecampo();
            scoValidationElement.getErrorType();
            String m = scoValidationElement.getMessage();
            int r = scoValidationElement.getRiga();
            int c = scoValidationElement.getColonna();
            // One line per error with position, e.g. "msg Riga: 3 Colonna: 12" followed by CRLF.
            rigaOut = m + " Riga: " + r + " Colonna: " + c + "\r\n";
            if (outErroriSchema instanceof Writer)
                ((Writer) outErroriSchema).write(rigaOut);
            else
                ((OutputStream) outErroriSchema).write(rigaOut.getBytes());
        }
    }

    /**
     * Utitility method per avere l'invocazione riflessiva del metodo del Modello
     * a partire dal modello stesso.
     */

    public Object invokeMethodFrom(java.lang.Object metOwner, String metName,
            Object[] parameters)
            throws java.lang.NoSuchMethodException,
            java.lang.reflect.InvocationTargetException,
            java.lang.IllegalAccessException, ClassNotFoundException
    {
        // A null array makes getMethod look for a no-argument method.
        Class[] parameterTypes = null;
        if (parameters != null)
        {
            parameterTypes = new Class[parameters.length];
            for (int i = 0; i < parameters.length; i++)
            {
                // i parametri Boolean e Integer vengono cercati come tipi
                // primitivi boolean e int
                if (parameters[i] instanceof Boolean)
                    parameterTypes[i] = boolean.class;
                else if (parameters[i] instanceof Integer)
                    parameterTypes[i] = int.class;
                else
                    parameterTypes[i] = parameters[i].getClass();
            }
        }
        // getMethod finds only public methods, including inherited ones.
        Method met = metOwner.getClass().getMethod(metName, parameterTypes);
        return met.invoke(metOwner, parameters);
    }

    public int getNumeroDichiarazioni()
    {
        // Like the other delegating getters, this requires parseFornitura to have succeeded first.
        return parser.getDichiarazioniList().getLength();
    }

    public NodeList getElencoDichiarazioni()
    {
        return parser.getDichiarazioniList();
    }

    public NodeList getDocumentNodes()
    {
        return parser.getDocumentNodes();
    }

    public Node getDichiarazione(int i)
    {
        return parser.getDichiarazione(i);
    }

    public void writeFornituraCorrettaToStream(
            ArrayList<Integer> nodesToRemove, OutputStream outputStream)
    {
        // nodesToRemove lists the dichiarazioni to leave out of the output.
        parser.writeDcmXml(nodesToRemove, outputStream);
    }

    /**
     * @return l'elemento radice del documento
     */
    public Node getRootNode()
    {
        return parser.getDoc().getDocumentElement();
    }

}
