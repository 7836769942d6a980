package talvalix.V9TJU000.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
 * Works on one fixed-width record: the hash sits at offsets 1712-1719, its flag at 1711, the
 * version number from 1697, the version date from 1703, and the internet and compilation flags at
 * 1786 and 1787.
 */
public class HashCodeManagerAltri2 {


	// Oggetto statico con il carattere separatore nella stringa path
	private static String FS = File.separator;

	// Stringa con il nome del file di input
	private String fileIn = new String();

	// Stringa con il nome del file temporaneo, nella cartella del file trattato
	private String tempFile = new String("hashfile");

	// Spazi vuoti
	// variabile statica, comune a tutti
	// gli oggetti della classe
	private static String SPACES = new String("                                                                      ");

	public HashCodeManagerAltri2(String fileName) throws Throwable
	{

		int startHash = 1712;
		int endHash = 1720;
		RandomAccessFile RAF = null;
		fileIn = fileName;


		if (tempFile.indexOf(FS) < 0)
		{
			// With no separator in fileIn, lastIndexOf gives -1 and the prefix is empty, so the
			// temporary file lands in the working directory.
			tempFile =  fileIn.substring(0, fileIn.lastIndexOf(File.separator) + 1)+tempFile;
		}

		// Copia il file in quello temporaneo
		copyInto(fileIn, tempFile);


		try
		{

			// Inizializza l'RAF del file temporaneo
			RAF = new RandomAccessFile(tempFile,"rw");

			// Pulisce lo spazio relativo all'hash-code
			// con spazi vuoti
			RAF.seek(startHash);
			// Blanking the hash field in the copy makes the checksum independent of any hash
			// already stored there.
			RAF.writeBytes(SPACES.substring(0,endHash-startHash));

			// Chiude l'RAF sul file temporaneo
			RAF.close();
		}
		catch(Throwable e)
		{
			// If the RandomAccessFile constructor failed, RAF is null and close throws a
			// NullPointerException, which is then rethrown in place of the first error.
			e.printStackTrace();
			try {
				RAF.close();
				throw e;
			} catch (Throwable ex) {
			throw ex;
			}
		}
	}

	public HashCodeManagerAltri2(String fileName, int posizione) throws Throwable
	{

		RandomAccessFile RAF = null;
		int startHash = 1712;
		int endHash = 1720;

		// A posizione of 0 keeps the default offset 1712; any other value moves the 8-byte hash
		// field, e.g. 100 gives bytes 100-107.
		if (posizione != 0)
		{
			startHash = posizione;
			endHash = posizione +8;
		}
		fileIn = fileName;


		if (tempFile.indexOf(FS) < 0)
		{
			tempFile =  fileIn.substring(0, fileIn.lastIndexOf(File.separator) + 1)+tempFile;
		}

		// Copia il file in quello temporaneo
		copyInto(fileIn, tempFile);


		try
		{


			// Inizializza l'RAF del file temporaneo
			RAF = new RandomAccessFile(tempFile,"rw");

			// Pulisce lo spazio relativo all'hash-code
			// con spazi vuoti
			RAF.seek(startHash);
			RAF.writeBytes(SPACES.substring(0,endHash-startHash));

			// Calcola e scrive l'hash-code
			String hashCode = computeHash();
			// The hash is written into fileIn, not into the copy, so the checksum covers the copy
			// with the field blanked.
			writeHash(hashCode, startHash);

			// Chiude l'RAF sul file temporaneo
			RAF.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
				throw e;
			} catch (Throwable ex) {
			throw ex;
			}
		}


		// *****************************************
		// Cancella il file temporaneo dal file system
		// *****************************************
		File f = new File(tempFile);
		// The delete result is ignored; a leftover file is simply overwritten by the next
		// copyInto.
		f.delete();

	}

	public HashCodeManagerAltri2(String fileName, int flagInternet, int flagCompilazione) throws Throwable
	{
		this(fileName, flagInternet, flagCompilazione, true);
	}

	/**
	 * As the three-argument form, with the hash flag at 1711 set to hashFlag.
	 */
	public HashCodeManagerAltri2(String fileName, int flagInternet, int flagCompilazione, boolean hashFlag) throws Throwable
	{

		int startHash = 1712;
		int endHash = 1720;
		RandomAccessFile RAF = null;
		fileIn = fileName;


		if (tempFile.indexOf(FS) < 0)
		{
			tempFile =  fileIn.substring(0, fileIn.lastIndexOf(File.separator) + 1)+tempFile;
		}

		// Copia il file in quello temporaneo
		if (copyInto(fileIn, tempFile) != 0)
			throw new IOException("Copia del file non riuscita: " + fileIn);


		try
		{


			// Inizializza l'RAF del file temporaneo
			RAF = new RandomAccessFile(tempFile,"rw");

			// Pulisce lo spazio relativo all'hash-code
			// con spazi vuoti
			RAF.seek(startHash);
			RAF.writeBytes(SPACES.substring(0,endHash-startHash));
			RAF.close();

			// The flags are written into both files before computeHash, so the checksum includes
			// them; the hash flag is set to "1" too.
			setFlagInternet(flagInternet);
			setFlagCompilazione(flagCompilazione);
			setHashFlag(hashFlag);


			// Calcola e scrive l'hash-code
			String hashCode = computeHash();

			// Writes at the fixed offset 1712 regardless of any posizione.
			writeHash(hashCode);
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
				throw e;
			} catch (Throwable ex) {
			throw ex;
			}
		}


		// *****************************************
		// Cancella il file temporaneo dal file system
		// *****************************************
		File f = new File(tempFile);
		f.delete();

	}

	public HashCodeManagerAltri2(String fileName, int flagInternet, int flagCompilazione, String nVer, String dataVer) throws Throwable
	{

		int startHash = 1712;
		int endHash = 1720;
		RandomAccessFile RAF = null;
		fileIn = fileName;


		if (tempFile.indexOf(FS) < 0)
		{
			tempFile =  fileIn.substring(0, fileIn.lastIndexOf(File.separator) + 1)+tempFile;
		}

		// Copia il file in quello temporaneo
		copyInto(fileIn, tempFile);


		try
		{


			// Inizializza l'RAF del file temporaneo
			RAF = new RandomAccessFile(tempFile,"rw");

			// Pulisce lo spazio relativo all'hash-code
			// con spazi vuoti
			RAF.seek(startHash);
			RAF.writeBytes(SPACES.substring(0,endHash-startHash));
			RAF.close();

			// Version strings are written as is with no length check, so a long value runs over
			// the fields that follow; a number longer than 6 bytes spills into the date at 1703.
			setDataVersione(dataVer);
			setNumeroVersione(nVer);
			setHashFlag(true);
			setFlagInternet(flagInternet);
			setFlagCompilazione(flagCompilazione);


			// Calcola e scrive l'hash-code
			String hashCode = computeHash();

			writeHash(hashCode);
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
				throw e;
			} catch (Throwable ex) {
			throw ex;
			}
		}


		// *****************************************
		// Cancella il file temporaneo dal file system
		// *****************************************
		File f = new File(tempFile);
		f.delete();


	}

	/**
	 * Returns the CRC32 of the temporary file as 8 uppercase hex digits, or "" on any read error.
	 */
	public String computeHash()
	{

		String CRCHex = new String("");


		// Stringa con gli zero da accodare al CRC32
		String zeroChar = new String("0000000000");



		// Inizializza un oggetto file con il nome passato
		File in = new File(tempFile);

		// Inizializza l'oggetto relativo al CRC32
		CRC32 crc = new CRC32();

		// Buffer per i dati del file
		byte [] buffer = new byte[65335];

		// Dimensioni del file
		int size = (int)in.length();

		// Setta l'input stream sul file
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(in);
		} catch (IOException e) {
			e.printStackTrace();

			return "";
		}

		int bytes_letti = 0;

		// Effettua il reset del CRC32
		crc.reset();

		// Legge il file e lo passa al CRC32
		while (bytes_letti<size)
		{
			try {
				int bytes_scritti = fin.read(buffer,0,65335);
				bytes_letti +=bytes_scritti;
				// read returns -1 at an early end of file, which would lower bytes_letti and keep
				// the loop going.
				if (bytes_letti<= size)
					crc.update(buffer,0,bytes_scritti);
			} catch (IOException e) {
				e.printStackTrace();

				return "";
			}
		}

		try {
			fin.close();
		} catch (IOException e) {
			e.printStackTrace();

			return "";
		}


		// CRC32 values fit in 32 bits, so the hex string is at most 8 digits long.
		CRCHex =	Long.toHexString(crc.getValue()).toUpperCase();
		if (CRCHex.length()<8)
		{
			// Left-pads with zeros, e.g. "1A2B3" becomes "0001A2B3".
			CRCHex =	zeroChar.substring(0,8 - CRCHex.length())+ CRCHex;
		}


		return CRCHex;

	}

	private String convertPath(String path) {

		String pathKey = new String(path);

		// On Mac OS the separators are replaced by ':' and the leading character is dropped.
		if (System.getProperty("os.name").regionMatches(true,0,"mac",0,3))
				pathKey=path.replace(FS.charAt(0),':').substring(1);

		return pathKey;
	}

	/**
	 * Returns 0 on success and -1 on any I/O error; on error the streams may be left open.
	 */
	private int copyInto(String fileOrigine, String fileDestinazione)
	{

		// Buffer per i dati del file
		byte [] buffer = new byte[65335];

		// Inizializza un oggetto file con il nome preso in input
		File in = new File(fileOrigine);

		// Inizializza un oggetto file con il nome preso in input
		File out = new File(fileDestinazione);

		// Dimensioni del primo file
		int size = (int)in.length();

		// Setta l'input stream sul file
		FileInputStream fin = null;

		// Setta l'output stream sul file
		FileOutputStream fout = null;

		try {

		    fin = new FileInputStream(in);
			fout = new FileOutputStream(out);
		} catch (IOException e) {
		    return -1;
		}

		// Variabili
		int bytes_letti = 0;
		int bytes_scritti;


		// Legge il file e la scrive sull'altro stream
		while (bytes_letti<size)
		{
			try {
				bytes_scritti = fin.read(buffer,0,65335);
				bytes_letti+=bytes_scritti;
				if (bytes_letti<= size){
				    fout.write(buffer,0,bytes_scritti);
				}
			} catch (IOException e) {
				return -1;
			}
		}

		try {
			fin.close();
			fout.close();
		} catch (IOException e) {
			return -1;
		}

		return 0;

	}

	/**
	 * The instance's temporary file is deleted when it is collected.
	 */
	public void finalize()
	{
		// Cancella il file temporaneo dal file system
		File f = new File(tempFile);
		f.delete();

	}

	/**
	 * Reads only up to the first line terminator, so all offsets assume the record has no newline
	 * before byte 1720.
	 */
	public boolean getHashFlag() throws Throwable
	{

		// Stringa che conterra' la linea letta
		String line = new String();

		boolean hashFlag=false;

		// Posizione del flag dell'hash-code
		int startFlag = 1711;
		int endFlag = 1712;


		RandomAccessFile RAF = null;

		try
		{

			// Inizializza l'RAF
			RAF = new RandomAccessFile(fileIn,"r");
			// Legge la linea da file
			line = RAF.readLine();

			// Estrae il risultato e lo converte in un boolean
			if (line.substring(startFlag,endFlag).equals("1"))
				hashFlag = true;

			// Chiude il file
			RAF.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
				}
				catch(Throwable e1)
				{
				}
		}

		return hashFlag;
	}

	/**
	 * Returns "" on error or when the line is shorter than 1788 characters.
	 */
	public String readFlagCompilazione()
	{

		// Stringa che conterra' la linea letta
		String line = new String();

		String flagCompilazione=new String("");


		// Posizione del flag di compilazione
		int startHash = 1787;
		int endHash = 1788;


		RandomAccessFile RAF = null;

		try
		{

			// Inizializza l'RAF
			RAF = new RandomAccessFile(fileIn,"r");
			// Legge la linea dal file
			line = RAF.readLine();

			// Estrae il flag
			flagCompilazione = line.substring(startHash,endHash);

			// Chiude il file
			RAF.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
			} catch (Throwable e1) {
			}
			flagCompilazione="";

		}

		return (flagCompilazione);


	}

	public String readFlagInternet()
	{

		// Stringa che conterra' la linea letta
		String line = new String();

		String flagInternet=new String("");


		// Posizione del flag internet
		int startHash = 1786;
		int endHash = 1787;


		RandomAccessFile RAF = null;

		try
		{


			// Inizializza l'RAF
			RAF = new RandomAccessFile(fileIn,"r");
			// Legge la linea dal file
			line = RAF.readLine();

			// Estrae il flag
			flagInternet = line.substring(startHash,endHash);

			// Chiude il file
			RAF.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
			} catch (Throwable e1) {
			}
			flagInternet = "";
		}

		return (flagInternet);


	}

	/**
	 * Returns the 8 stored characters, or "" if the file cannot be read.
	 */
	public String readHash()
	{

		// Stringa che conterra' la linea letta
		String line = new String();

		String hashCode=new String("");


		// Posizione iniziale da cui leggere l'hash-code
		int startHash = 1712;
		int endHash = 1720;


		RandomAccessFile RAF = null;

		try
		{


			// Inizializza l'RAF
			RAF = new RandomAccessFile(fileIn,"r");
			// Legge la linea dal file
			line = RAF.readLine();

			// Estrae l'hash-code
			hashCode = line.substring(startHash,endHash);

			// Chiude il file
			RAF.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAF.close();
			} catch (Throwable e1) {
			}
			hashCode = "";

		}

		return (hashCode);


	}

	/**
	 * Each field setter writes the same bytes into both fileIn and tempFile so the two stay in
	 * step; errors are only printed.
	 */
	public void setDataVersione(String dataVersione) {

	// Stringa che conterra' la linea letta
	String line = new String();

	// Posizione iniziale in cui scrivere la data di versione
	int startFlag = 0;

	RandomAccessFile RAFIn = null;
	RandomAccessFile RAFTemp = null;

	try
	{

		// Inizializza l'RAF sul file in uscita
		RAFIn = new RandomAccessFile(fileIn,"rw");

		// Inizializza l'RAF sul file temporaneo
		RAFTemp = new RandomAccessFile(tempFile,"rw");

		// Legge la riga dal file di input
		line = RAFIn.readLine();

		// Setta la posizione iniziale in cui inserire la data di versione
		startFlag = 1703;
		RAFIn.seek(startFlag);
		RAFTemp.seek(startFlag);

		// Scrive la data di versione nella posizione precedentemente settata
		RAFIn.writeBytes(dataVersione);
		RAFTemp.writeBytes(dataVersione);

		// Chiude i file
		RAFIn.close();
		RAFTemp.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
				RAFIn.close();
				RAFTemp.close();
			} catch (Throwable e1)
				{
				}

	}
	}

	public void setFlagCompilazione(int valore)
	{

	// Stringa che conterra' la linea letta
	String line = new String();

	// Posizione in cui settare il flag
	int startFlag = 0;



	RandomAccessFile RAFIn = null;
	RandomAccessFile RAFTemp = null;

	try
	{

		// Inizializza l'RAF sul file in uscita
		RAFIn = new RandomAccessFile(fileIn,"rw");

		// Inizializza l'RAF sul file temporaneo
		RAFTemp = new RandomAccessFile(tempFile,"rw");

		// Legge la riga dal file di input
		line = RAFIn.readLine();

		// Setta la posizione in cui inserire il flag
		startFlag = 1787;
		RAFIn.seek(startFlag);
		RAFTemp.seek(startFlag);

		// Scrive il flag nella posizione precedentemente settata
		if (valore == 1)
		{
			RAFIn.writeBytes("1");
			RAFTemp.writeBytes("1");
		}
		else
		{
			RAFIn.writeBytes("0");
			RAFTemp.writeBytes("0");
		}

		// Chiude i file
		RAFIn.close();
		RAFTemp.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
				RAFIn.close();
				RAFTemp.close();
			} catch (Throwable e1) {
			}
	}
	}

	public void setFlagInternet(int valore)
	{

		// Stringa che conterra' la linea letta
		String line = new String();

		// Posizione in cui settare il flag
		int startFlag = 0;



		RandomAccessFile RAFIn = null;
		RandomAccessFile RAFTemp = null;

		try
		{

			// Inizializza l'RAF sul file in uscita
			RAFIn = new RandomAccessFile(fileIn,"rw");

			// Inizializza l'RAF sul file temporaneo
			RAFTemp = new RandomAccessFile(tempFile,"rw");

			// Legge la riga dal file di input
			line = RAFIn.readLine();

			// Setta la posizione in cui inserire il flag
			startFlag = 1786;
			RAFIn.seek(startFlag);
			RAFTemp.seek(startFlag);

			// Scrive il flag nella posizione precedentemente settata
			if (valore == 1)
			{
				RAFIn.writeBytes("1");
				RAFTemp.writeBytes("1");
			}
			else
			{
				RAFIn.writeBytes("0");
				RAFTemp.writeBytes("0");
			}

			// Chiude i file
			RAFIn.close();
			RAFTemp.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try {
				RAFIn.close();
				RAFTemp.close();
			} catch (Throwable e1) {
			}
		}
	}

	/**
	 * A false flag writes a space, not "0", unlike the other flag setters.
	 */
	public void setHashFlag(boolean flag)
	{
	// Posizione in cui settare il flag
	int startFlag = 1711;


	RandomAccessFile RAFTemp = null;
	RandomAccessFile RAFIn = null;

	try
	{
		// Inizializza l'RAF sul file temporaneo
		RAFTemp = new RandomAccessFile(tempFile,"rw");

		// Inizializza l'RAF sul file originale
		RAFIn = new RandomAccessFile(fileIn,"rw");


		// Sposta il puntatore all'interno del file
		RAFTemp.seek(startFlag);
		RAFIn.seek(startFlag);

		// Scrive il flag nella posizione prefissata
		if (flag)
		{
		RAFIn.writeBytes("1");
		RAFTemp.writeBytes("1");
		}
		else
		{
		RAFIn.writeBytes(" ");
		RAFTemp.writeBytes(" ");
		}

		// Chiude i file
		RAFIn.close();
		RAFTemp.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
			// The files are closed in reverse order here; a null RAFTemp skips closing RAFIn.
			RAFTemp.close();
			RAFIn.close();
		} catch (Throwable e1) {
		}

	}
	}

	public void setNumeroVersione(String numVersione)
	{

	// Stringa che conterra' la linea letta
	String line = new String();

	// Posizione iniziale in cui scrivere il numero di versione
	int startFlag = 0;

	RandomAccessFile RAFIn = null;
	RandomAccessFile RAFTemp = null;

	try
	{

		// Inizializza l'RAF sul file in uscita
		RAFIn = new RandomAccessFile(fileIn,"rw");

		// Inizializza l'RAF sul file temporaneo
		RAFTemp = new RandomAccessFile(tempFile,"rw");

		// Legge la riga dal file di input
		line = RAFIn.readLine();

		// Setta la posizione iniziale in cui inserire il numero di versione
		startFlag = 1697;
		RAFIn.seek(startFlag);
		RAFTemp.seek(startFlag);

		// Scrive il numero di versione nella posizione precedentemente settata
		RAFIn.writeBytes(numVersione);
		RAFTemp.writeBytes(numVersione);

		// Chiude i file
		RAFIn.close();
		RAFTemp.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
			RAFIn.close();
			RAFTemp.close();
			}
		catch (Throwable e1){
			}

	}
	}

	/**
	 * The readLine result is not used; only the seek decides where the write goes.
	 */
	public void writeHash(String hashCode) throws Throwable
	{

	// Stringa che conterra' la linea letta
	String line = new String();

	// Posizione iniziale da cui settare l'hash-code
	int startHash = 1712;


	RandomAccessFile RAF = null;

	try
	{

		// Inizializza l'RAF sul file in uscita
		RAF = new RandomAccessFile(fileIn,"rw");

		// Legge la riga dal file di input
		line = RAF.readLine();

		// Setta la posizione iniziale in cui inserire l'hash-code
		RAF.seek(startHash);

		// Scrive l'hash-code nella posizone precedentemente settata
		RAF.writeBytes(hashCode);

		// Chiude il file
		RAF.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
			RAF.close();
		} catch (Throwable e1) {
		}
	}
	}

	/**
	 * Any exception is printed and swallowed, so callers are not told when the write fails.
	 */
	public void writeHash(String hashCode, int startHash) throws Throwable
	{

	// Stringa che conterra' la linea letta
	String line = new String();

	RandomAccessFile RAF = null;

	try
	{

		// Inizializza l'RAF sul file in uscita
		RAF = new RandomAccessFile(fileIn,"rw");

		// Legge la riga dal file di input
		line = RAF.readLine();

		// Setta la posizione iniziale in cui inserire l'hash-code
		RAF.seek(startHash);

		// Scrive l'hash-code nella posizone precedentemente settata
		RAF.writeBytes(hashCode);

		// Chiude il file
		RAF.close();
	}
	catch(Throwable e)
	{
		e.printStackTrace();
		try {
			RAF.close();
		} catch (Throwable e1) {
		}


	}
	}

}
