/*
 * Collects payroll documents into one archive and uploads it by FTP: each processDocument call
 * checks the document's sub-model, normalises its employee number and month, and adds a file entry
 * with search keys to a folder tree. The folder tree is built only on the first call, from
 * headerRows with the year and month placeholders filled in, and is kept in rootCartella and
 * currentCartella. entryNames collects each document's local path and its name inside the archive.
 * onBatchEnd marshals the tree as bolla.xml into a temporary zip, copies every collected file into
 * it, and hands the zip to an FtpUploadCommand.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.cna.sol.CartellaType;
import it.wki.sispac.carrier.external.cna.sol.ChiaveType;
import it.wki.sispac.carrier.external.cna.sol.FileType;
import it.wki.sispac.carrier.external.cna.sol.ObjectFactory;
import it.wki.sispac.carrier.external.cna.sol.Xml;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DocumentManagementType;
import it.wki.sispac.carrier.xml.carrierinput.DownloadModeType;
import it.wki.sispac.carrier.xml.carrierinput.OperationType;
import it.wki.sispac.carrier.xml.carrierinput.UploadType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

public final class DocumentManagementCommand extends DocumentManagementCommand2 {

    /**
     * Maps three-letter month codes to 1 to 12. processDocument looks codes up exactly as written,
     * so a code in lower case is rejected.
     */
    private static final Map<String, Integer> monthNumbers;
    static {
        
        Map<String, Integer> m = new HashMap<String, Integer>();
        
        m.put("GEN", 1);
        m.put("FEB", 2);
        m.put("MAR", 3);
        m.put("APR", 4);
        m.put("MAG", 5);
        m.put("GIU", 6);
        m.put("LUG", 7);
        m.put("AGO", 8);
        m.put("SET", 9);
        m.put("OTT", 10);
        m.put("NOV", 11);
        m.put("DIC", 12);
        
        monthNumbers = Collections.unmodifiableMap(m);
    }
    
    /**
     * Only key membership is checked, against the upper-cased model id. A model id outside these
     * keys makes processDocument fail.
     */
    private static final Map<String, Integer> companyCodes;
    static {
        Map<String, Integer> m = new HashMap<String, Integer>();
        m.put("CED000", 1);
        m.put("CDS000", 2);
        companyCodes = Collections.unmodifiableMap(m);
    }

    // Anno e mese del documento in elaborazione, usati per ${anno} e ${mese}
    private String year = null;
    private Integer month = null;

    /**
     * Indexed by month minus one when resolving ${mese}, so month 5 gives "05 - Maggio".
     */
    private static final String[] monthNames = new String[] { "01 - Gennaio", "02 - Febbraio", "03 - Marzo",
            "04 - Aprile", "05 - Maggio", "06 - Giugno", "07 - Luglio", "08 - Agosto", "09 - Settembre",
            "10 - Ottobre", "11 - Novembre", "12 - Dicembre" };

    // @formatter:off
    private String[][] headerRows = { { "Provincia", "72", null, null, null, null },
                    { "Ufficio", "005", "true", null, null, null },
                    { "Ditta", "72CDCPOI00", "true", "AZIENDA ESEMPIO", "72CIEDSR00", "" },
                    { "Anno", "${anno}", "true", null, null, null },
                    { "TipoServizio", "Paghe", null, null, null, null },
                    { "Contesto", "Elaborati", null, null, null, null },
                    { "Mese", "${mese}", null, null, null, null } };
    // @formatter:on

    private DocumentManagementType documentManagement = null;
    /**
     * Creates every node added to the tree.
     */
    private ObjectFactory factory = new ObjectFactory();
    /**
     * Stays null until the first document is processed. onBatchEnd marshals it as the archive's
     * root folder.
     */
    private CartellaType rootCartella = null;
    /**
     * The deepest folder of the tree. Every document's FileType is added here, so all files share
     * one folder.
     */
    private CartellaType currentCartella = null;
    /**
     * Key is the link passed to processDocument, opened by onBatchEnd as a local file path. Value
     * is the entry name inside the zip. A repeated link overwrites its earlier entry name.
     */
    private Map<String, String> entryNames = new HashMap<String, String>();

    /**
     * Reads the document-management section once. onBatchEnd later reads its FTP settings.
     */
    public DocumentManagementCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
        this.documentManagement = input.getOperation().getDocumentManagement();
    }

    @Override
    public final String getCommandName () {
        return "document-management-publisher";
    }

    @Override
    public final void initialize () throws CommandFailure { }

    /**
     * Writes the archive and uploads it. A failure while writing the zip, or while uploading,
     * becomes a CommandFailure with code 500.
     */
    @Override
    protected final void onBatchEnd () throws CommandFailure {
        // Controllare se ho degli stream aperti e chiuderli e' il mio compito.
        ZipOutputStream zip = null;
        FileOutputStream file = null;
        FileInputStream fin = null;
        // Copy buffer reused for every file. Each read fills at most 4096 bytes.
        byte[] buffer = new byte[4096];

        Xml xml = this.factory.createXml();
        xml.setCartella(this.rootCartella);
        // Wraps the root in an element named "xml" so JAXB can marshal it without its own root
        // annotation.
        JAXBElement<Xml> jaxbx = new JAXBElement<Xml>(new QName("xml"), Xml.class, xml);

        File output = null;
        try {
            UUID uuid = UUID.randomUUID();
            // A random UUID name keeps concurrent batches from overwriting each other's zip in the
            // temp directory.
            output = new File(System.getProperty("java.io.tmpdir") + "/" + uuid.toString() + ".zip");

            file = new FileOutputStream(output.getAbsolutePath());
            zip = new ZipOutputStream(file);

            String zipEntryName = "bolla.xml";
            // bolla.xml is always the first entry, and the document files follow it.
            zip.putNextEntry(new ZipEntry(zipEntryName));
            // The context is built from the package of the generated classes, so that package must
            // hold the JAXB metadata for Xml and the folder types.
            JAXBContext jaxbc = JAXBContext.newInstance("it.wki.sispac.carrier.external.cna.sol");
            Marshaller jaxbm = jaxbc.createMarshaller();
            jaxbm.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
            jaxbm.marshal(jaxbx, zip);

            // Each linked file is copied in 4096-byte chunks under the name buildFileName gave it.
            for (String s : this.entryNames.keySet()) {
                zip.putNextEntry(new ZipEntry(this.entryNames.get(s)));
                fin = new FileInputStream(s);
                int count;
                while ((count = fin.read(buffer, 0, 4096)) != -1) {
                    zip.write(buffer, 0, count);
                }
                fin.close();
                // Cleared so the finally block does not close a stream that is already closed.
                fin = null;
            }

        } catch (JAXBException e) {
            throw new CommandFailure(500l, "Errore durante la scrittura del file xml - " + e.getMessage());
        } catch (FileNotFoundException e) {
            throw new CommandFailure(500l, "File xml non trovato - " + e.getMessage());
        } catch (IOException e) {
            throw new CommandFailure(500l, "Errore durante la scrittura del file zip " + e.getMessage());
        } finally {
            // Closing the zip also writes its central directory. Without this step the archive
            // would be incomplete on disk.
            try {
                if (zip != null) {
                    zip.close();
                }
                if (fin != null) {
                    fin.close();
                }
                if (file != null) {
                    file.flush();
                    file.close();
                }
            } catch (IOException e) {
                throw new CommandFailure(500l, "IOException durante la scrittura del file xml - " + e.getMessage());
            }
        }

        // Spedisco tutto con FTP
        try {
            File src = output;
            it.wki.sispac.carrier.xml.carrierinput.ObjectFactory factory =
                            new it.wki.sispac.carrier.xml.carrierinput.ObjectFactory();
            // Builds a separate CarrierInput for the upload, because FtpUploadCommand takes its
            // settings from an input object.
            CarrierInput input = factory.createCarrierInput();
            // The suffixes keep the upload's identifier and outcome file apart from this command's
            // own.
            input.setIdentifier(this.getInput().getIdentifier() + "-internal-upload");
            input.setOutputFile(this.getInput().getOutputFile() + "_upload.xml");
            UploadType upload = factory.createUploadType();
            DownloadModeType ftp = new DownloadModeType();
            // Reuses the FTP settings from this command's input.
            ftp.setFtp(this.documentManagement.getSol().getFtp());
            upload.setLocalFile(src.getAbsolutePath());
            upload.setMode(ftp);
            OperationType operation = factory.createOperationType();
            operation.setUpload(upload);
            input.setOperation(operation);
            FtpUploadCommand uploadCommand = new FtpUploadCommand(this.getSession(), input);
            // Runs the upload synchronously. If it throws, the zip is left in the temp directory.
            uploadCommand.execute2();
            output.delete();
        } catch (CarrierException e) {
            throw new CommandFailure(500l, "Errore durante l'interpretazione del file XML di Upload "
                            + e.getMessage());
        } catch (IOException e) {
            throw new CommandFailure(500l, "Errore durante il trasferimento ftp file xml - " + e.getMessage());
        }
    }

    /**
     * Copies the six columns of a header row, in order, into the folder's fields. Null cells pass
     * through resolvePlaceholder unchanged.
     */
    private void fillCartella(CartellaType cartella, String[] configurationRow) {
        cartella.setNome    (resolvePlaceholder(configurationRow[0]));
        cartella.setValore  (resolvePlaceholder(configurationRow[1]));
        cartella.setParametro       (resolvePlaceholder(configurationRow[2]));
        cartella.setRagsoc  (resolvePlaceholder(configurationRow[3]));
        cartella.setEnteErogatore   (resolvePlaceholder(configurationRow[4]));
        cartella.setHaVidimazioniInail(resolvePlaceholder(configurationRow[5]));
    }

    /**
     * Relies on year and month having been set by processDocument before the tree is built.
     */
    private String resolvePlaceholder(String s) {
        if ("${anno}".equals(s)) {
            return String.valueOf(this.year);
        }
        if ("${mese}".equals(s)) {
            return this.monthNames[this.month -1];
        }
        return s;
    }

    /**
     * Accepts integers from 1 to 14, and rejects anything non-numeric.
     */
    private static boolean isValidMonth (String value) {
        try {
            int v = Integer.parseInt(value);
            if (v > 0 && v < 15) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Month "05" with employee number "0123" gives "005_CEDOLINI_00_S_0123_T.PDF". Month "13"
     * gives "005_A13V_CED_13_00_S_0123_T.PDF". The raw month appears only when isValidMonth
     * rejects it.
     */
    private String buildFileName (Documento documento) {
        StringBuilder result = new StringBuilder();
        
        result.append("005_");
        if ("13".equals(documento.getMese())) {
            result.append("A13V_CED_13_");
        } else if ("14".equals(documento.getMese())) {
            result.append("CEDOLINI_14_");
        } else {
            result.append("CEDOLINI_");
        }
        
        if (isValidMonth(documento.getMese())) {
            result.append("00");
        } else {
            result.append(documento.getMese());
        }
        
        result.append("_S_");
        
        result.append(documento.getAnagrafica().getMatricola());
        result.append("_T.PDF");
        
        return result.toString(); 
    }

    /**
     * Month "05" for employee 0123, surnamed Rossi and named Mario, gives "Cedolino 0123: Rossi
     * Mario".
     */
    private String buildDescription (Documento documento) {
        StringBuilder result = new StringBuilder();

        if ("13".equals(documento.getMese())) {
            result.append("Cedolino tredicesima ");
        } else if ("14".equals(documento.getMese())) {
            result.append("Cedolino quattordicesima ");
        } else if (isValidMonth(documento.getMese())) {
            result.append("Cedolino ");
        } else {
            result.append("Cedolino ").append(documento.getMese()).append(" ");
        }

        result.append(documento.getAnagrafica().getMatricola()).append(": ");
        result.append(documento.getAnagrafica().getCognome()).append(" ");
        result.append(documento.getAnagrafica().getNome());

        return result.toString();
    }

    /**
     * Uses the enum constant's text as the key name. Any key not listed here, MESE included,
     * throws IllegalArgumentException.
     */
    private ChiaveType buildChiave(DocumentKey chiave, Documento documento) {
        ChiaveType result = this.factory.createChiaveType();
        result.setNome(chiave.toString());
        if (DocumentKey.CODFISC.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getCodiceFiscale());
        } else if (DocumentKey.COGNOME.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getCognome());
        } else if (DocumentKey.NOME.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getNome());
        } else if (DocumentKey.MATR.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getMatricola());
        } else if (DocumentKey.MECC.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getMatricola());
        } else if (DocumentKey.E_MAIL.equals(chiave)) {
            result.setValore(documento.getAnagrafica().getIndirizzoEmail());
        } else if (DocumentKey.INVIO.equals(chiave)) {
            result.setValore("1");
        } else if (DocumentKey.TIPODOC.equals(chiave)) {
            if ("13".equals(documento.getMese())) {
                result.setValore("DP_Tredicesima");
            } else if ("14".equals(documento.getMese())) {
                result.setValore("DP_Quattordicesima");
            } else {
                result.setValore("DP_Cedolino");
            }
        } else {
            throw new IllegalArgumentException("Chiave non gestita: " + chiave);
        }
        return result;
    }

    @Override
    public final CarrierMessage processDocument (String link, Documento documento) throws CommandFailure {
        
        // The sub-model id must be longer than three characters, because its last three characters
        // give the month.
        if (documento.getSostituto() == null || 
                documento.getSostituto().getId() == null || 
                documento.getSottomodello().getIdModello() == null ||
                documento.getSottomodello().getId() == null ||
                documento.getSottomodello().getId().length() <= 3) {
            throw new CommandFailure(500L, "Tipo di sottomodello non previsto!");
        }
        
        String modelType = documento.getSottomodello().getIdModello().toUpperCase();
        if (!DocumentManagementCommand.companyCodes.containsKey(modelType)) {
            throw new CommandFailure(500L, "Tipo di modello da importare non previsto!");
        }
        
        CarrierMessage result = this.getCurrentMessage();

        // Takes the id's last three characters, so an id ending in "GIU" gives month 6.
        String mese = documento.getSottomodello().getId().substring(documento.getSottomodello().getId().length() - 3);
        if (!DocumentManagementCommand.monthNumbers.containsKey(mese)) {
            throw new CommandFailure(500L, "Mese indicato non correttamente!");
        }

        String matricola = documento.getAnagrafica().getMatricola();
        // Keeps only the last four characters, so "123456" becomes "3456" and then stays "3456"
        // after padding. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (matricola.length() > 4) {
            matricola = matricola.substring(matricola.length() - 4);
        }
        
        String paddedMatricola = String.format("%04d", Integer.parseInt(matricola));
        // Writes the padded number back into the document, so the file name, description and keys
        // all use it.
        documento.getAnagrafica().setMatricola(paddedMatricola);
        
        this.month = DocumentManagementCommand.monthNumbers.get(mese.toUpperCase());
        
        // Replaces the document's month with two digits, so month 6 becomes "06".
        documento.setMese(String.format("%02d", this.month));
        this.year = new Integer(documento.getAnno()).toString();

        CartellaType cartella;
        // Later documents reuse the tree. Its year and month folders therefore carry the values of
        // the first document processed.
        if (this.currentCartella != null) {
            cartella = this.currentCartella;
        } else {
            // Builds seven nested folders, one per headerRows row, and the deepest becomes the
            // current folder.
            this.rootCartella = this.factory.createCartellaType();
            this.fillCartella(this.rootCartella, this.headerRows[0]);
            CartellaType level1 = this.factory.createCartellaType();
            this.rootCartella.setCartella(level1);
            this.fillCartella(level1, this.headerRows[1]);
            level1.setCartella(this.factory.createCartellaType());
            CartellaType level2 = level1.getCartella();
            this.fillCartella(level2, this.headerRows[2]);
            level2.setCartella(this.factory.createCartellaType());
            CartellaType level3 = level2.getCartella();
            this.fillCartella(level3, this.headerRows[3]);
            level3.setCartella(this.factory.createCartellaType());
            CartellaType level4 = level3.getCartella();
            this.fillCartella(level4, this.headerRows[4]);
            level4.setCartella(this.factory.createCartellaType());
            CartellaType level5 = level4.getCartella();
            this.fillCartella(level5, this.headerRows[5]);
            level5.setCartella(this.factory.createCartellaType());
            CartellaType level6 = level5.getCartella();
            this.fillCartella(level6, this.headerRows[6]);
            cartella = level6;
        }
        this.currentCartella = cartella;
        FileType file = this.factory.createFileType();
        this.currentCartella.getFile().add(file);
        file.setPath(this.buildFileName(documento));
        file.setNome(this.buildDescription(documento));

        // Keys are added in a fixed order. MESE is built inline because buildChiave does not
        // handle it.
        FileType.Chiavi chiavi = this.factory.createFileTypeChiavi();
        file.getChiavi().add(chiavi);
        chiavi.getChiave().add(this.buildChiave(DocumentKey.CODFISC, documento));
        chiavi.getChiave().add(this.buildChiave(DocumentKey.COGNOME, documento));
        chiavi.getChiave().add(this.buildChiave(DocumentKey.NOME, documento));
        
        chiavi.getChiave().add(this.buildChiave(DocumentKey.MATR, documento));
        chiavi.getChiave().add(this.buildChiave(DocumentKey.MECC, documento));
        ChiaveType chiaveMese = this.factory.createChiaveType();
        chiavi.getChiave().add(chiaveMese);
        chiaveMese.setNome(DocumentKey.MESE.toString());
        
        chiaveMese.setValore(String.format("%02d", this.month));
        
        chiavi.getChiave().add(this.buildChiave(DocumentKey.E_MAIL, documento));
        chiavi.getChiave().add(this.buildChiave(DocumentKey.INVIO, documento));
        chiavi.getChiave().add(this.buildChiave(DocumentKey.TIPODOC, documento));

        result.setStatus(CarrierMessage.Status.sent);
        // Recorded here so onBatchEnd can copy the file into the zip under the same name as the
        // XML path.
        this.entryNames.put(link, this.buildFileName(documento));
        return result;
    }

  }
