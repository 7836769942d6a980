package it.zallavo.entrate.sco.resources;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.sco.generale2012.CheckedBufferedReaderOld;
import it.zallavo.entrate.sco.generale2012.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Caricatore di risorse sotto forma di vettore o tabella hash.
 * Le risorse vengono fornite in corso di costruzione come argomento
 * <code>resourceData</code> del tipo appropriato.
 * <p>
 * Se di tipo <code>Hashtable</code> (o oggetto derivato) i valori
 * sono accessibili per chiave.
 * <p>
 * Se di tipo <code>Vector</code> (o oggetto derivato)
 * la chiave non e' disponibile.
 * <p>
 * Il valore e' creato dal metodo <code>createValue</code>
 * della classe derivata.
 *
 */
public abstract class ResourceLoader implements Serializable {
    private static final long serialVersionUID = 2668943476743445832L;

    /**
     * Estensione dei file di risorse
     */
    public static final String RES_EXT = ".res";


    /**
     * <code>true</code> se i dati sono una Hashtable (accesso per chiave)
     */
    protected boolean isKeyRequired;

    /**
     * Numero di caratteri di controllo ('*') all'inizio della prima riga di dati, piu' uno
     */
    protected int numControlliRes = 0;

    /**
     * Dati grezzi delle risorse (Hashtable o Vector).
     */
    protected Object resourceData;

    /**
     * Costruttore che fornisce i dati grezzi (Hashtable o Vector).
     */
    protected ResourceLoader(Object resourceData) {
        // Only Hashtable or Vector are accepted; every accessor below casts resourceData by
        // isKeyRequired, so any other type would fail later with ClassCastException. A null
        // argument reaches the else branch and throws NullPointerException while building the
        // message.
        if (resourceData instanceof Hashtable) {
            this.isKeyRequired = true;
        } else if (resourceData instanceof Vector) {
            this.isKeyRequired = false;
        } else {
            throw new IllegalArgumentException("Errore nel costruttore della classe '" + this.getClass().getName() + "': il tipo '" + resourceData.getClass().getName() + "' non è un argomento valido");
        }

        this.resourceData = resourceData;
    }

    /**
     * Scompatta il valore in corrispondenza di una chiave
     */
    protected abstract Object createValue(String value);

    /**
     * Enumera gli elementi della tabella
     */
    public Enumeration<?> elements() {
        return isKeyRequired
                ? ((Hashtable) resourceData).elements()
                : ((Vector) resourceData).elements();
    }

    /**
     * Estrae il valore di un elemento della tabella
     */
    protected Object getValue(String key) {
        return isKeyRequired
                ? ((Hashtable) resourceData).get(key)
                : null;
    }

    /**
     * Estrae il valore di un elemento del vector
     */
    protected Object getValueAt(int dataIndex) {
        return isKeyRequired
                ? null
                : ((Vector) resourceData).elementAt(dataIndex);
    }

    /**
     * Enumera le chiavi della tabella
     */
    public Enumeration<?> keys() {
        return isKeyRequired
                ? ((Hashtable) resourceData).keys()
                : null;
    }

    /**
     * I dati in formato <code>Map</code> (se disponibili).
     */
    public Map<?, ?> getMapData() {
        return isKeyRequired
                ? ((Map) resourceData)
                : null;
    }

    /**
     * Carica una risorsa nel formato di file standard (.res):
     * una coppia di campi separati da '=' per riga: il primo
     * e' un token, il secondo la serie di parametri associata
     * a quel token:<br>
     * <code><br>
     * NAPPM1=02500000000001<br>
     * NAPPM2=02500000000002<br>
     * </code>
     */
    public synchronized void load(
            String path)
            throws IOException, RuntimeException {
        boolean firstLine = false;
        numControlliRes = 0;
        String line;
        int i = 0;
        InputStream fileStream = ResourceLoader.class.getResourceAsStream(path);
        // The whole stream is read once only to choose the reader's encoding; the file is then
        // opened again, because the first stream is already consumed and closed.
        byte[] bbuf = fileStream.readAllBytes();
        fileStream.close();
        CheckedBufferedReader ckReader;
        InputStream resStream = ResourceLoader.class.getResourceAsStream(path);
        if (Util.isUTF8(bbuf)) {
            ckReader = new CheckedBufferedReaderUTF8(resStream);

        } else {
            ckReader = new CheckedBufferedReaderOld(resStream);
        }
        try {
            long resCode = 0;
            // In context 0 the first line must be a comment holding the check code; in other
            // contexts that line is read as ordinary data or comment.
            if (BaseTelem.currentContext == 0) {
                resCode = readResourceCheckCode(ckReader);
            }
            while ((line = ckReader.readLine()) != null) {
                if (!ckReader.isCommentLine(line))        // recupero il numero di caratteri di controllo all'inizio della riga
                {
                    if (!firstLine) {
                        // Counts the '*' characters before '=' on the first data line only, plus
                        // one; every later line is assumed to share that prefix length. With
                        // "**A=1" the count is 2 and numControlliRes becomes 3.
                        numControlliRes = Util.contaCaratteri(line, '*', line.indexOf("="));
                        numControlliRes++;
                        firstLine = true;
                    }
                    loadData(line);

                    i++;
                }
            }
        } catch (
                RuntimeException e) {
            System.out.println("******** ERRORE: " + path + " ********" + e);
            // The message ends with i, the number of data lines loaded before the failure, so the
            // bad line is the next data line.
            throw new RuntimeException("Errore nella struttura del file " + path + ":\n" + e.getMessage() + " " + i);
        } finally {
            resStream.close();
        }
    }

    /**
     * Interpreta e memorizza una riga di dati (coppia token-dati).
     */
    protected void loadData(String line) {
        int pos = line.indexOf('=');
        // pos > 0 excludes a line starting with '=', which is stored as a whole value instead of
        // as an empty key.
        if (pos > 0)   // linea key=value
        {
            // A key=value line needs resourceData to be a Hashtable, a bare value line needs a
            // Vector; the wrong pairing throws ClassCastException, reported by load as a file
            // structure error. A duplicate key keeps the later value and only prints a notice.
            if (((Hashtable) resourceData).put(line.substring(0, pos).trim(), createValue(line.substring(pos + 1).trim())) != null) {
                System.out.println("Campo duplicato: " + line.substring(0, pos).trim());
            }
        } else         // linea value
        {
            ((Vector) resourceData).addElement(createValue(line.trim()));
        }
    }

    /**
     * Estrae il codice iniziale dal file di risorse.
     */
    private long readResourceCheckCode(CheckedBufferedReader ckReader)
            throws IOException {
        String line;

        // A null first line (empty file) makes isCommentLine decide the outcome; a comment line
        // passes and its text after the first character must parse as a long, else
        // NumberFormatException.
        if (!ckReader.isCommentLine(line = ckReader.readLine())) {
            throw new RuntimeException("marchio di controllo assente o errato");
        }

        return Long.parseLong(line.substring(1).trim());
    }

    /**
     * Numero di elementi caricati.
     */
    public int size() {
        return isKeyRequired
                ? ((Hashtable) resourceData).size()
                : ((Vector) resourceData).size();
    }

    /**
     * Legge un file di risorse (.res) in cui ogni riga di dati e' un intero
     * e restituisce i valori letti, verificando il codice di controllo.
     */
    public synchronized Vector<Integer> getRecDim(
            String path)
            throws IOException, RuntimeException {
        boolean firstLine = false;
        numControlliRes = 0;
        String line;
        int i = 0;
        Vector<Integer> v = new Vector<Integer>();
        InputStream fileStream = ResourceLoader.class.getResourceAsStream(path);
        byte[] bbuf = fileStream.readAllBytes();
        fileStream.close();
        CheckedBufferedReader ckReader;
        InputStream resStream = ResourceLoader.class.getResourceAsStream(path);
        if (Util.isUTF8(bbuf)) {
            ckReader = new CheckedBufferedReaderUTF8(resStream);

        } else {
            ckReader = new CheckedBufferedReaderOld(resStream);
        }
        try {
            long resCode = 0;
            if (BaseTelem.currentContext == 0) {
                resCode = readResourceCheckCode(ckReader);
            }
            while ((line = ckReader.readLine()) != null) {
                if (!ckReader.isCommentLine(line))        // recupero il numero di caratteri di controllo all'inizio della riga
                {
                    if (!firstLine) {
                        numControlliRes = Util.contaCaratteri(line, '*', line.indexOf("="));
                        numControlliRes++;
                        firstLine = true;
                    }
                    // Each data line must be a plain integer, with no key and no '*' prefix,
                    // otherwise NumberFormatException becomes a structure error.
                    v.add(new Integer(line));
                    i++;
                }
            }
            // fuori da Linux, nel contesto 0 e non in Eclipse si verifica il codice di controllo
            String cs = System.getProperty("os.name");
            // The check code is compared only off Linux and in context 0, after all lines are read
            // so the reader has accumulated the full check value; setting the eclipse property
            // turns a mismatch into a printed warning only.
            if (!cs.startsWith("Linux")) {
                if (BaseTelem.currentContext == 0) {
                    if (resCode != ckReader.getCheckValue()) {
                        // controllo le risorse
                        System.out.println("Codice sul file:" + path + "->" + resCode + " - Codice calcolato->" + ckReader.getCheckValue());

                        String debug = System.getProperty("eclipse");
                        if (debug == null) {
                            throw new RuntimeException("caratteri di controllo errati");
                        }
                    }
                }
            }
        } catch (
                RuntimeException e) {
            // Unlike load, nothing is printed here; the cause survives only as text in the new
            // message.
            throw new RuntimeException("Errore nella struttura del file " + path + ":\n" + e.getMessage() + " " + i);
        } finally {
            resStream.close();
        }
        return v;
    }


}

// fine ResourceLoader
// -------------------------------------------------------------------------
