package it.zallavo.entrate.bdf.common;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * This class allows to a file to be read and 
 * provides a way to perform a check on the file
 */

public class CheckedBufferedReaderOld extends BufferedReader implements CheckedBufferedReader {

	/**
	 * check for the data
	 */
	private Checksum cksum;
	/**
	 * symbol used to identify comments
	 */
	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Builds the utility to read the file
	 * and verify it
	 * @param is istance of the file to be read
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public CheckedBufferedReaderOld(InputStream is) throws FileNotFoundException, UnsupportedEncodingException {
		// No charset is given, so the platform default decodes the stream and line.getBytes()
		// re-encodes with the same default; the check value can differ between machines with
		// different defaults.
		this(new InputStreamReader( is ), new CRC32());
	}


	/**
	 * Builds the utility to read the file
	 * and verify it
	 * @param reader instance of the file reader
	 */
	public CheckedBufferedReaderOld(Reader reader) {
		this(reader, new CRC32());
		
	}

	/**
	 * Builds the utility to read the file
	 * and verify it
	 * @param reader instance of the file reader
	 * @param cksum Checksum object for the check
	 */
	public CheckedBufferedReaderOld(Reader reader, Checksum cksum) {
		super(reader);
		this.cksum = cksum;
		// The comment character starts as the default and can be changed later, but lines already
		// read keep the contribution decided under the old character.
		commentChar = DEFAULT_COMMENT_CHAR;
	}

	/**
	 * Returns the check value
	 * @return the check value
	 */
	public long getCheckValue(){
		return cksum.getValue();
	}


	/**
	 * Verifies if a record is a comment line
	 * @param line record to be verified
	 * @return true if the line is commented, else false
	 */
	public boolean isCommentLine(String line) {
		// An empty line counts as a comment so it never changes the checksum; a null line would
		// throw here, which readLine avoids.
		if ( line.length()==0 ) return true;
		return line.charAt(0) == commentChar;
	}


	/**
	 * Reads all lines and perform the check
	 * @throws IOException
	 */
	public void readAll() throws IOException {
		while ( this.readLine()!=null );
	}


	/**
	 * Reads a line and adds it to the calculation of the check
	 * @return the line read from the file as a string
	 * @throws IOException 
	 */
	public String readLine() throws IOException {
		// The line comes without its terminator, so the checksum ignores line endings: CRLF and LF
		// files with equal text give the same value.
		String line = super.readLine();
		// skip all commented lines
		if ( line != null && !isCommentLine(line))
			cksum.update(line.getBytes(), 0, line.getBytes().length);
		return line;
	}


	/**
	 * Sets the character to indicate a comment
	 * @param newChar
	 */
	public void setCommentChar(char newChar) {
		commentChar = newChar;
	}

}
