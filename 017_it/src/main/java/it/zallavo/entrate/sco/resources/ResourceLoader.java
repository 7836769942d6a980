package it.zallavo.entrate.sco.resources;

import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.CheckedBufferedReader;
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
 * Loads ".res" files into either a keyed Hashtable or an ordered Vector. The container type fixed
 * in the constructor decides how every accessor behaves.
 */
public abstract class ResourceLoader implements Serializable {

	private static final long serialVersionUID = 2668943476743445832L;
	public static final String RES_EXT = ".res"; //$NON-NLS-1$
	
	protected boolean isKeyRequired;
	
	protected int numControlliRes=0;
	protected Object resourceData;
	
	
	/**
	 * Costruttore.
	 *
	 * @param resourceData il contenitore dei dati
	 *
	 * @throws IllegalArgumentException
	 */
	protected ResourceLoader(Object resourceData)
	{
		// Only Hashtable or Vector are accepted. A null argument fails with a NullPointerException
		// while the error message is built, not with IllegalArgumentException.
		if (resourceData instanceof Hashtable)
		{
			isKeyRequired = true;
		}
		else if (resourceData instanceof Vector)
		{
			isKeyRequired = false;
		}
		else
		{
			throw new IllegalArgumentException(
				"Errore nel costruttore della classe '" + //$NON-NLS-1$
				getClass().getName() + "': il tipo '" + //$NON-NLS-1$
				resourceData.getClass().getName() + "' non \u00e8 un argomento valido" //$NON-NLS-1$
			);
		}

		this.resourceData = resourceData;
	}


	/**
	 * Crea l'oggetto da inserire nel contenitore dei dati.
	 *
	 * @param strValue il testo con le informazioni necessarie per la creazione dell'oggetto
	 * @return l'oggetto creato
	 */
	protected abstract Object createValue(String strValue);

	/**
	 * Restituisce l'insieme dei valori (modalità raw).
	 *
	 * @return il valore richiesto
	 */
	public Enumeration<?> elements()
	{
		return isKeyRequired ? ((Hashtable)resourceData).elements() : ((Vector)resourceData).elements();
	}

	/**
	 * Restituisce il valore associato alla chiave.
	 *
	 * @param key la chiave
	 * @return il valore richiesto
	 */
	protected Object getValue(String key)
	{
		// In Vector mode there are no keys, so lookups by key always return null.
		return isKeyRequired ? ((Hashtable)resourceData).get(key) : null;
	}

	/**
	 * Restituisce il valore memorizzato nella posizione indicata (modalità raw).
	 *
	 * @param dataIndex l'indice della posizione
	 * @return il valore richiesto
	 */
	protected Object getValueAt(int dataIndex)
	{
		// In Hashtable mode positional access always returns null.
		return isKeyRequired ? null : ((Vector)resourceData).elementAt(dataIndex);
	}

	/**
	 * Restituisce l'insieme delle chiavi.
	 *
	 * @return l'insieme
	 */
	public Enumeration<?> keys()
	{
		return isKeyRequired ? ((Hashtable)resourceData).keys() : null;
	}

	/**
	 * Restituisce l'insieme dei dati (chiavi e valori), se trattasi di chiavi e valori memorizzati in formato Map.
	 *
	 * @return l'insieme
	 */
	public Map<?, ?> getMapData()
	{
		return isKeyRequired ? (Map)resourceData : null;
	}

	/**
	 * Effettua il caricamento dei dati da un file di risorsa, leggendo il marchio di controllo.
	 *
	 * @param fileName il nome-percorso del file
	 *
	 * @throws IOException
	 */
	public synchronized void load(String fileName)
		throws IOException, RuntimeException
	{
		String line;
		boolean firstLine = false;
		numControlliRes=0;
		CheckedBufferedReader ckReader;
		int i = 0;
		//se il file è UTF8 carica CheckedBufferedReaderUTF8
		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();
		// The whole file is read once only to choose the decoder, then reopened from the start. A
		// missing resource gives a null stream and a NullPointerException here.
		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf))
		{
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		}
		else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}
		//	lettura
		try {	
			long resCode=0;
			// controllo marchio in lettura
			if(BaseTelem.currentContext==0) 
				resCode = readResourceCheckCode(ckReader);
			while((line=ckReader.readLine()) != null)
			{
				if (!ckReader.isCommentLine(line))
				{
					if (!firstLine){
						// Set once, from the first data line: the number of '*' before '=', plus
						// one.
						numControlliRes=Util.contaCaratteri(line, '*', line.indexOf("="))+1;
						firstLine = true;
					}
						loadData(line);
					// Counts the data lines processed, so an error message can report how far
					// loading got.
					i++;
				}
			}
			
		}
		catch(RuntimeException e)
		{
			System.out.println("******** ERRORE: "+fileName+ " ********"  +e);
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage()  + " " + i);
		}
		finally
		{
			resStream.close();
		}
	}

	protected void loadData(String line)
	{
		int pos;
		// '=' must be past position 0 for a key/value line. A line starting with '=' or without
		// '=' is treated as a Vector element.
		if ((pos = line.indexOf('=')) > 0)
		{
			// For a duplicate key the later value replaces the earlier one, and a message is only
			// printed.
			if (((Hashtable)resourceData).put(line.substring(0, pos).trim(), createValue(line.substring(pos+1).trim())) != null)
			{
				System.out.println("Campo duplicato: "+line.substring(0, pos).trim()); //$NON-NLS-1$
			}
		}
		else
		{
			((Vector)resourceData).addElement(createValue(line.trim()));
		}
	}

	private long readResourceCheckCode(CheckedBufferedReader ckReader)
	throws IOException
	{
		String line;
		// legge la prima riga contenente il marchio e la valorizza
		if (ckReader.isCommentLine(line = ckReader.readLine()))
		{
			// The mark is the comment line without its first character. Non-numeric text throws
			// NumberFormatException.
			return Long.parseLong(line.substring(1).trim());
		}
		else
		{
			throw new RuntimeException("marchio di controllo assente o errato"); //$NON-NLS-1$
		}
	}


	public int size()
	{
		return isKeyRequired ? ((Hashtable)resourceData).size() : ((Vector)resourceData).size();
	}
	
	/**
	 * Effettua il caricamento e la conversione in Integer dei dati da un file di risorsa, controllando i caratteri di controllo.
	 *
	 * @param fileName il nome-percorso del file
	 *
	 * @throws IOException
	 */
	public synchronized Vector<Integer> getRecDim(String fileName)
		throws IOException, RuntimeException
	{
		Vector<Integer> v = new Vector<Integer>();
		String line;
		boolean firstLine = false;
		numControlliRes=0;
		
		int i = 0;
		//se il file è UTF8 carica CheckedBufferedReaderUTF8
		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		CheckedBufferedReader ckReader;
		byte[] bbuf = fileStream.readAllBytes();
		fileStream.close();
		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		if (Util.isUTF8(bbuf))
		{
			ckReader = new CheckedBufferedReaderUTF8(resStream);
		}
		else {
			ckReader = new CheckedBufferedReaderOld(resStream);
		}
		//	lettura
		try {
			long resCode=0;
			// controllo marchio in lettura
			if(BaseTelem.currentContext==0)
				resCode = readResourceCheckCode(ckReader);
			while((line=ckReader.readLine()) != null)
			{
				if (!ckReader.isCommentLine(line))
				{
					if (!firstLine){
						numControlliRes=Util.contaCaratteri(line, '*', line.indexOf("="))+1;
						firstLine = true;
					}
						// Every data line must be a whole integer. Otherwise NumberFormatException
						// is rethrown with the count of lines read.
						v.add(new Integer(line));
					i++;
				}
			}
			// controllo calcolato a posteriori (non su Linux)
			if ((!System.getProperty("os.name").startsWith("Linux")))
				if( BaseTelem.currentContext==0 )
				{
					if (resCode != ckReader.getCheckValue()) {	
						System.out.println("Codice sul file:"+fileName+"->"+resCode+" - Codice calcolato->"+ckReader.getCheckValue());
						// errore bloccante solo se la proprietà "eclipse" non è impostata
						String debug = System.getProperty("eclipse");
						// A mismatch blocks loading only when the "eclipse" system property is
						// absent. The exception is then wrapped by the catch below.
						if (debug==null)
							throw new RuntimeException("caratteri di controllo errati");
					}
				}
			
		}
		catch(RuntimeException e)
		{
			throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage()  + " " + i);
		}
		finally
		{
			resStream.close();
		}
		return v;
	}

}
