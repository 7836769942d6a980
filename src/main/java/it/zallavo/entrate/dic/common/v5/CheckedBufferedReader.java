package it.zallavo.entrate.dic.common.v5;

import java.io.IOException;

/**
 * Implementations compute a running checksum over the non-comment lines only, as they are read.
 */
public interface CheckedBufferedReader {
	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * @return the check value of the non-comment lines read so far
	 */
	public long getCheckValue();

	/**
	 * @param line a string
	 * @return true if it is a comment line
	 */
	public boolean isCommentLine(String line);

	/**
	 * Reads whole stream.
	 * 
	 * @throws IOException
	 */
	public void readAll() throws IOException;

	/**
	 * @see java.io.BufferedReader#readLine()
	 */
	public String readLine() throws IOException;

	/**
	 * @param comment the character that starts a comment line
	 */
	public void setCommentChar(char comment);
}
