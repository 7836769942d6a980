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

public class CheckedBufferedReaderUTF8 extends BufferedReader implements
		CheckedBufferedReader {

	/** algoritmo per il calcolo del checksum CRC32 */
	private CRC32 cksum;

	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Costruttore; instanzia l'algoritmo di checksum di default CRC32
	 * 
	 * @param inStream
	 *            lo stream di input (UTF-8) dal quale si devono leggere i dati
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 */
	public CheckedBufferedReaderUTF8(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Decodes the input explicitly as UTF-8, so the result does not depend on the platform
		// charset.
		this(
				new InputStreamReader(inStream, "UTF-8"), new CRC32());
	}

	/**
	 * Costruttore; instanzia l'algoritmo di checksum di default CRC32
	 * 
	 * @param reader
	 *            Il reader.
	 */
	public CheckedBufferedReaderUTF8(Reader reader) {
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
	public CheckedBufferedReaderUTF8(Reader reader, CRC32 cksum) {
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
		// A blank line counts as a comment and does not contribute to the checksum.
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
	 * legge la linea, aggiornando il checksum (sui byte UTF-8) se non e' un commento
	 * 
	 * @see CheckedBufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		String line = super.readLine();

		if (line != null) {
			if (!isCommentLine(line)) {
				// Encodes in UTF-8 again, so the CRC is the same on every platform for the same
				// content, with line terminators excluded.
				cksum.update(line.getBytes("UTF-8"));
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
