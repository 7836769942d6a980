package it.zallavo.entrate.bdf.common;

import java.io.IOException;

/**
 * This class allows to a file to be read and 
 * provides a way to perform a check on the file
 */
public interface CheckedBufferedReader {

	/**
	 * Lines whose first character equals this value are skipped by the check; implementations also
	 * treat empty lines as comments, so blank lines never change the check value.
	 */
	static final char DEFAULT_COMMENT_CHAR = '#';


	/**
	 * Returns the check value
	 * @return the check value
	 */
	long getCheckValue();

	/**
	 * Verifies if a record is a comment line
	 * @param line record to be verified
	 * @return true if the line is commented, else false
	 */
	boolean isCommentLine(String line);

	/**
	 * Reads all lines and perform the check
	 * @throws IOException
	 */
	void readAll() throws IOException;

	/**
	 * Reads a line and adds it to the calculation of the check
	 * @return the line read from the file as a string
	 * @throws IOException 
	 */
	String readLine() throws IOException;

	/**
	 * Sets the character to indicate a comment
	 * @param newChar
	 */
	void setCommentChar(char newChar);

}
