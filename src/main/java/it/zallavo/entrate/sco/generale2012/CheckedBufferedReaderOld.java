package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class CheckedBufferedReaderOld extends BufferedReader implements
		CheckedBufferedReader {

	/** algoritmo per il calcolo del checksum CRC32 */
	private Checksum cksum;

	/**
	 * Empty lines and lines that begin with this character are kept out of the checksum but are
	 * still returned.
	 */
	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Costruttore; instanzia l'algoritmo di checksum di default CRC32
	 * 
	 * @param inStream
	 *            lo stream di input dal quale si devono leggere i dati
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 */
	public CheckedBufferedReaderOld(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Decodes with the platform default charset, so the checksum depends on the machine's
		// encoding.
		this(
				new InputStreamReader(inStream), new CRC32());
	}

	/**
	 * Costruttore; instanzia l'algoritmo di checksum di default CRC32
	 * 
	 * @param reader
	 *            Il reader.
	 */
	public CheckedBufferedReaderOld(Reader reader) {
		this(reader, new CRC32());
	}

	/**
	 * Costruttore; usa l'algoritmo di checksum indicato
	 * 
	 * @param reader
	 *            Il reader.
	 * @param cksum
	 *            l'algoritmo di checksum
	 */
	public CheckedBufferedReaderOld(Reader reader, Checksum cksum) {
		super(reader);

		this.cksum = cksum;
		commentChar = DEFAULT_COMMENT_CHAR;
	}

	/**
	 * restituisce il checkvalue calcolato sulle righe lette finora
	 * 
	 * @see CheckedBufferedReader#getCheckValue()
	 */
	public long getCheckValue() {
		return cksum.getValue();
	}

	/**
	 * controlla se la stringa e' un commento
	 * 
	 * @param line
	 *            la riga da controllare
	 * @return vero se la riga e' vuota o un commento, falso altrimenti
	 */
	public boolean isCommentLine(String line) {
		if (line.length() == 0)
			return true;

		if (line.charAt(0) == commentChar)
			return true;

		return false;
	}

	/**
	 * Legge le righe dal reader, aggiornando il checksum, fino a fine file (file EOF)
	 * 
	 */
	public void readAll() throws IOException {
		// legge completamente il file, senza fare nient'altro
		while (readLine() != null)
			;
	}

	/**
	 * legge la linea, aggiornando il checksum se non e' un commento
	 * 
	 * @see CheckedBufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		String line = super.readLine();

		if (line != null) {
			if (!isCommentLine(line)) {
				// getBytes() uses the default charset, so the same file can give a different CRC
				// on another platform. The line terminator is never included.
				cksum.update(line.getBytes(), 0, line.getBytes().length);
			}
		}
		return line;
	}

	/**
	 * imposta il carattere di commento
	 * 
	 * @param newChar
	 *            nuovo valore del carattere di commento
	 */
	public void setCommentChar(char newChar) {
		commentChar = newChar;
	}
}
