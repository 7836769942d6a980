package it.zallavo.entrate.sco.resources.v2;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Classe astratta che gestisce i file di risorse
 * 
 */
abstract public class ResourceLoader implements Serializable {
	
	/**
	 * SerialVersionUID è un campo particolare che rappresenta il numero di versione di una classe Java. 
	 * Quando un oggetto è  serializzato, anche il numero di versione è serializzato. 
	 * Quando l'oggetto è riletto, c'è un ulteriore controllo che verifica la versione dell'oggetto in lettura e quella di scrittura. 
	 * Se le versioni differiscono viene generata una InvalidClassException. 
	 * Può essere preferibile rendere una classe compatibile con versioni differenti. 
	 * Se si desidera ciò, assegnare al campo un numero tale da renderlo compatibile con quelli di versione inferiore.
	 */
	private static final long serialVersionUID = 2668943476743445832L;

	/** contenuto logico dei dati */
	protected Object resourceData;

	/** la chiave è la prima parte della stringa letta da file (es. ALIQ_TAB) ma è utilizzata solo se il dato è una tabella */
	protected boolean isKeyRequired;

	/** estensione per i file di risorse */
	public final static String RES_EXT=".res";

	/** numero dei controlli */
	protected int numControlliRes = 0;
	/**
	 * Costruttore 
	 * 
	 * @param resourceData contenitore dati 
	 */
	protected ResourceLoader(Object resourceData) {
		// The container type decides the mode: Hashtable means key=value rows, Vector means bare
		// values. A null argument throws NullPointerException.
		if (resourceData instanceof Hashtable)
			isKeyRequired = true;
		else if (resourceData instanceof Vector)
				isKeyRequired = false;
		else
			throw new IllegalArgumentException("Errore nel costruttore della classe '"+getClass().getName()+"': il tipo '"+resourceData.getClass().getName()+"' non è un argomento valido");
		this.resourceData = resourceData;
	}
	
	/**
	 * Metodo astratto che restituisce i dati da inserire nel contenitore dati
	 * 
	 * @param stringa da convertire in dati 
	 * @return dati 
	 */
	abstract protected Object createValue(final String stringa);
	
	/**
	 * Metodo che restituisce i valori del contenitore dati
	 * 
	 * @return valori 
	 */
	public Enumeration<?> elements() {
		// Every accessor casts according to isKeyRequired, so resourceData must keep the type
		// checked in the constructor.
		return (isKeyRequired?((Hashtable)resourceData).elements():((Vector)resourceData).elements());
	}

	/**
	 * Metodo che restituisce i valori del contenitore dati con la chiave
	 * 
	 * @param key chiave
	 * @return il valore con la chiave
	 */
	protected Object getValue(String key) {
		// In Vector mode lookup by key always returns null.
		return (isKeyRequired?((Hashtable)resourceData).get(key):null);
	}

	/**
	 * Metodo che restituisce i valori del contenitore dati con la posizione
	 * 
	 * @param dataIndex posizione
	 * @return il valore con la posizione
	 */
	protected Object getValueAt(int dataIndex) {
		// In Hashtable mode lookup by position always returns null.
		return (isKeyRequired?null:((Vector)resourceData).elementAt(dataIndex));
	}	
	
	/**
	 * Metodo che restituisce le chiavi del contenitore dati 
	 * 
	 * @return chiavi
	 */
	public Enumeration<?> keys() {
		return (isKeyRequired?((Hashtable)resourceData).keys():null);
	}

	/**
	 * Metodo che restituisce i dati se si tratta di un hashtable 
	 * 
	 * @return dati
	 */
	public Map<?,?> getMapData() {
		// Returns the container itself, so changes through the map also change this loader's data.
		return (isKeyRequired?(Map<?,?>)resourceData:null);
	}	
	/**
	 * Carica i dati dal file di risorse indicato
	 * 
	 * @param nomeFile nome del file di risorse
	 */
	public synchronized void load(String nomeFile) throws IOException, RuntimeException {
		// Marks whether the first data row, the one used to count the checks, has already been
		// seen.
		boolean firstLine = false;
		numControlliRes = 0;
		int i =0;
		CheckedBufferedReader ckReader;
		
		InputStream is = ResourceLoader.class.getResourceAsStream(nomeFile);
		if (is==null){
			System.out.println("******** ERRORE: "+nomeFile+": non trovato!!  ********");
		}
		// When the resource is missing, the message above is printed but is is null, so
		// NullPointerException is thrown here.
		// The whole content is read only to detect the encoding, then the resource is opened
		// again.
		byte[] bbuf = is.readAllBytes();
		is.close();
		
		// The reader is chosen by the detected encoding; the file is read a second time from the
		// start.
		InputStream resStream = ResourceLoader.class.getResourceAsStream(nomeFile);
		if (Util.isUTF8(bbuf))
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		else
			ckReader = new CheckedBufferedReaderOld(resStream);
		try {
			long resCode =0;
			// legge il marchio di controllo dalla prima riga
			resCode  = readResourceCheckCode(ckReader);
			// Comment lines after the first are skipped but still go through the reader.
			for (String line; (line = ckReader.readLine()) != null;) {
				if (ckReader.isCommentLine(line))
					continue;
				// si conta il numero di caratteri
				if (!firstLine) {
					int posUgu = line.indexOf("=");
					// The number of checks is the count of '*' as computed by contaCaratteri up to
					// the '=', plus one; for example, two '*' give 3.
					numControlliRes = 1+Util.contaCaratteri(line,'*',posUgu);
					firstLine = true;
				}
				loadData(line);
				i++;
			}
		} catch (RuntimeException rex) {
			System.out.println("******** ERRORE: "+nomeFile+" ********"+rex);
			// Only RuntimeExceptions are wrapped; i is the number of data rows already loaded.
			throw new RuntimeException("Errore nella struttura del file " + nomeFile + ":\n" + rex.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}

	/**
	 * Metodo di default per il caricamento dei dati (protetto)
	 * 
	 * @param stringa
	 */
	protected void loadData(String stringa) {
		int pos = stringa.indexOf('=');
		// Position 0 is excluded, so a row beginning with '=' goes to the Vector branch.
		if (pos>0) {
			// A duplicate key replaces the previous value and only a message is printed.
			if (((Hashtable)resourceData).put(stringa.substring(0,pos).trim(), createValue(stringa.substring(pos+1).trim()))!=null)
				System.out.println("Campo duplicato: "+stringa.substring(0,pos).trim());
		} else
			((Vector)resourceData).addElement(createValue(stringa.trim()));
	}

	private long readResourceCheckCode(CheckedBufferedReader ckReader)  throws IOException
	{
		String line;
		// The first line must be a comment whose text after the first character is a long;
		// otherwise it throws, or parseLong throws NumberFormatException.
		if (ckReader.isCommentLine(line=ckReader.readLine())){
			return Long.parseLong(line.substring(1).trim());
		} else
			throw new RuntimeException("marchio di controllo assente o errato");
	}
	
	/**
	 * Metodo che restituisce la dimensione del contenitore dati
	 * 
	 * @return la dimensione
	 */
	public int size(){
		return isKeyRequired?((Hashtable)resourceData).size():((Vector)resourceData).size();
	} 
	@Deprecated
	public synchronized Vector<Integer> getRecDim(String nomeFile) throws IOException, RuntimeException {
		Vector<Integer> dim = new Vector<Integer>();
		boolean firstLine = false;
		numControlliRes = 0;
		int i =0;
		InputStream is = ResourceLoader.class.getResourceAsStream(nomeFile);
		byte[] bbuf = is.readAllBytes();
		is.close();
		long resCode =0;
		CheckedBufferedReader ckReader;
		
		InputStream resStream = ResourceLoader.class.getResourceAsStream(nomeFile);
		if (Util.isUTF8(bbuf))
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		else
			ckReader = new CheckedBufferedReaderOld(resStream);
		// si scorre il file e poi si verifica il codice di controllo caratteri

		try {
			resCode = readResourceCheckCode(ckReader);
			for (String line; (line = ckReader.readLine()) != null;) {
				if (ckReader.isCommentLine(line))
					continue;
				// si conta il numero di caratteri
				if (!firstLine) {
					int posUgu = line.indexOf("=");
					numControlliRes = 1+Util.contaCaratteri(line,'*',posUgu);
					firstLine = true;
				}
				// Every data row must be an integer, otherwise NumberFormatException is wrapped
				// below.
				dim.add(new Integer(line));
				i++;
			}
			String sistema = System.getProperty("os.name");
			// Outside Linux the check code must match the value computed by the reader.
			if (!sistema.startsWith("Linux")) {
				if (resCode != ckReader.getCheckValue()) {
					System.out.println("Codice sul file:"+nomeFile+"->"+resCode+" - Codice calcolato->"+ckReader.getCheckValue());
			
					// The mismatch is tolerated only when the "eclipse" system property is set.
					String debug = System.getProperty("eclipse");
					if (debug ==null)
						throw new RuntimeException("caratteri di controllo errati");
				}
			}
			return dim;
		} catch (RuntimeException rex) {
			throw new RuntimeException("Errore nella struttura del file " + nomeFile + ":\n" + rex.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}	
}
