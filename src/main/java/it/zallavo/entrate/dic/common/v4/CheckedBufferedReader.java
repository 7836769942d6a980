package it.zallavo.entrate.dic.common.v4;

import java.io.IOException;

/**
 * A checksum over the non-comment lines read so far. Line terminators are not included.
 */
public interface CheckedBufferedReader {

	/**
	 * Interface fields are implicitly public, static and final. The implementing classes declare
	 * their own constant with the same name.
	 */
	static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Returns the checksum's value.
	 * @return checksum value
	 */
	public long getCheckValue();

	/**
	 * Retrieves true if the line is a comment.
	 * @param line - a line
	 * @return true if the line is a comment
	 */
	public boolean isCommentLine(String line);

	/**
	 * Reads all lines.
	 * @exception IOException  If an I/O error occurs
	 */
	public void readAll() throws IOException;

	/**
	 * Reads the next line, adding it to the checksum unless it is a comment.
	 * @return A String containing the next line
	 * @exception IOException  If an I/O error occurs
	 */
	public String readLine() throws IOException;

	/**
	 * Sets the comment indicator.
	 * @param commentChar the new comment character
	 */
	public void setCommentChar(char commentChar);

}
