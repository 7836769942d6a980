/*
 * Loads a line-oriented classpath resource into a Hashtable for key=value lines or a Vector for
 * plain lines, filling the container given to the constructor in place. load and getRecDim both
 * read the resource twice: once in full so Util.isUTF8 can pick the UTF-8 or the older reader,
 * then again to parse. When BaseTelem.currentContext is 0 the first line must carry a numeric
 * check code. Subclasses supply createValue, and every accessor branches on isKeyRequired.
 */
package it.zallavo.entrate.sco.resources;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2013.CheckedBufferedReader;
import it.zallavo.entrate.sco.generale2012.CheckedBufferedReaderOld;
import it.zallavo.entrate.sco.generale2013.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Loader dei file di risorse.
 * 
 */
public abstract class ResourceLoader implements Serializable 
{
	private static final long serialVersionUID = 2668943476743445832L;
	
	public static final String RES_EXT = ".res";
	/**
	 * True for a Hashtable container and false for a Vector; set once in the constructor and used
	 * to pick each cast.
	 */
	protected boolean isKeyRequired;
	protected int numControlliRes = 0;
	/**
	 * getMapData returns this same reference, so changes made through it alter the loaded data.
	 */
	protected Object resourceData;
	
	protected ResourceLoader(Object resourceData) 
	{
		// Only these two container types are accepted; any other type throws
		// IllegalArgumentException naming this class and the rejected type.
		if (resourceData instanceof Hashtable<?, ?>)
			isKeyRequired = true;
		else if (resourceData instanceof Vector<?>)
			isKeyRequired = false;
		else
			throw new IllegalArgumentException(
					"Errore nel costruttore della classe '" + getClass().getName()
					+ "': il tipo '" + resourceData.getClass().getName()
					+ "' non è un argomento valido");

		this.resourceData = resourceData;
	}

	/**
	 * Turns the text of one value into the stored object; loadData calls it once per data line
	 * with the text after '=' in keyed mode, or with the whole trimmed line otherwise.
	 */
	protected abstract Object createValue(String rigaDati);
	
	public Enumeration<?> elements() 
	{
		return isKeyRequired ? ((Hashtable<?, ?>) resourceData).elements()
				: ((Vector<?>) resourceData).elements();
	}
	
	protected Object getValue(String key) 
	{
		return isKeyRequired ? ((Hashtable<?, ?>) resourceData).get(key) : null;
	}
	
	protected Object getValueAt(int dataIndex) 
	{
		return isKeyRequired ? null : ((Vector<?>) resourceData).elementAt(dataIndex);
	}
	
	/**
	 * Restituisce l'elenco delle chiavi.
	 * 
	 * @return Elenco delle chiavi
	 */
	public Enumeration<?> keys()
	{
		return isKeyRequired ? ((Hashtable<?, ?>) resourceData).keys() : null;
	}
	
	
	public Map<?, ?> getMapData() {
		return isKeyRequired ? (Map<?, ?>) resourceData : null;
	}

	
	
	
	/**
	 * Carica il file da un path.
	 * 
	 * @param fileName Nome del file da caricare
	 * @exception IOException In caso di I/O errato
	 * @exception RuntimeException Eventuale errore di formato riscontrato
	 */
	public synchronized void load(String fileName) throws IOException, RuntimeException 
	{
		boolean firstLine = false;
		numControlliRes = 0;
		int i = 0;

		/* Gestione dei file .res Unicode/UTF8*/
		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		// Reads the whole resource only to choose the decoder; the resource is then opened a second
		// time for the actual parsing.
		byte bbuf[]=fileStream.readAllBytes();
		fileStream.close();
		boolean utf8=Util.isUTF8(bbuf);
		
		CheckedBufferedReader reader;
		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		/* Gestione dei file .res Unicode/UTF8*/
		if (utf8)
			reader = new CheckedBufferedReaderUTF8(resStream);
		else
			reader = new CheckedBufferedReaderOld(resStream);
		try
		{
			int ind;
			String line;
			long resCode = 0;
			// Context 0 means the resource opens with a check-code line, which is consumed here so
			// the loop below never treats it as data.
			if (BaseTelem.currentContext == 0)
				resCode = readResourceCheckCode(reader);
			
			while ((line = reader.readLine()) != null) 
			{
				if (!reader.isCommentLine(line)) 
				{
					// Only the first data line sets numControlliRes, to one more than
					// Util.contaCaratteri returns for '*' up to the '=' index; with no '=' the
					// index passed is -1.
					if (!firstLine)
					{
						ind = line.indexOf("=");
						numControlliRes = Util.contaCaratteri(line, '*', ind) + 1;
						firstLine = true;
					}
		
					loadData(line);
					i++;
				}
			}
			return ;
		} catch (RuntimeException e) {
				System.out.println("******** ERRORE: " + fileName +" ********" + e);
				throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}
	
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void loadData(String line) 
	{
		int pos = line.indexOf('=');

		// A key must be non-empty, so a line starting with '=' or with no '=' goes to the Vector
		// branch; for "A = 5" the key is "A" and createValue gets "5".
		if (pos > 0) 
		{
			if ( ((Hashtable) resourceData).put(line.substring(0, pos).trim(),
					createValue(line.substring(pos + 1).trim())) != null)
	                    System.out.println("Campo duplicato: " + line.substring(0, pos).trim());
		}
		else 
		{				
			((Vector) resourceData).addElement(createValue(line.trim()));		
		}		
	}
		
	private long readResourceCheckCode(CheckedBufferedReader ckReader) 
		throws IOException 
	{
		String line;
		// The line must be a comment line: its first character is dropped and the rest is parsed
		// as a long, so "X 987" gives 987; any other line throws, and non-numeric text throws
		// NumberFormatException.
		if (ckReader.isCommentLine(line = ckReader.readLine())) 
			return Long.parseLong(line.substring(1).trim());
		throw new RuntimeException("marchio di controllo assente o errato");
	}
	
	
	
	/**
	 * Restituisce il numero di elementi della risorsa.
	 * 
	 * @return Numero di elementi del file di risorse
	 */
	public int size() 
	{
		return isKeyRequired ? ((Hashtable<?, ?>) resourceData).size()
				: ((Vector<?>) resourceData).size();
	}
	
	

	/**
	 * Uses the layout load reads, but parses each data line as an Integer into a new Vector and
	 * leaves resourceData untouched; "12" yields 12, and any other text throws
	 * NumberFormatException.
	 */
	public synchronized Vector<Integer> getRecDim(String fileName) throws IOException, RuntimeException 
	{
		Vector<Integer> v=new Vector<Integer>();
		boolean firstLine = false;
		numControlliRes = 0;
		int i = 0;

		/* Gestione dei file .res Unicode/UTF8*/
		InputStream fileStream = ResourceLoader.class.getResourceAsStream(fileName);
		byte bbuf[]=fileStream.readAllBytes();
		fileStream.close();
		boolean utf8=Util.isUTF8(bbuf);
		
		CheckedBufferedReader reader;
		InputStream resStream = ResourceLoader.class.getResourceAsStream(fileName);
		/* Gestione dei file .res Unicode/UTF8*/
		if (utf8)
			reader = new CheckedBufferedReaderUTF8(resStream);
		else
			reader = new CheckedBufferedReaderOld(resStream);
		try
		{
			int ind;
			String line;
			long resCode = 0;
			if (BaseTelem.currentContext == 0)
				resCode = readResourceCheckCode(reader);
			
			while ((line = reader.readLine()) != null) 
			{
				if (!reader.isCommentLine(line)) 
				{
					if (!firstLine)
					{
						ind = line.indexOf("=");
						numControlliRes = Util.contaCaratteri(line, '*', ind) + 1;
						firstLine = true;
					}
		
					v.add(new Integer(line));
					i++;
				}
			}
			
			String osName = System.getProperty("os.name");
			// The check is skipped on Linux and outside context 0; a mismatch prints both values
			// and throws unless the system property "eclipse" is set, and the catch below rewraps
			// that throw with the file name.
			if (!osName.startsWith("Linux") && BaseTelem.currentContext == 0 && resCode != reader.getCheckValue())
			{
					System.out.println("Codice sul file:" + fileName + "->"+ resCode + " - Codice calcolato->" + reader.getCheckValue());
					String debug = System.getProperty("eclipse");
					if (debug == null)
						throw new RuntimeException("caratteri di controllo errati");	
			}

			return v ;
		} catch (RuntimeException e) {
				throw new RuntimeException("Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i);
		} finally {
			resStream.close();
		}
	}

}
