package it.zallavo.entrate.dic.common.v4;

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
 * <br>
 * This extensions of <code>BufferedReader</code> calculates the checksum
 * of the input reader.
 *
 */
public class CheckedBufferedReaderOld extends BufferedReader implements
		CheckedBufferedReader {

	/** This attribute holds the checksum algorithm's implementation. **/
	private Checksum cksum;

	/** This attribute holds the comment character. **/
	private char commentChar;

	/**
	 * This field hides the interface constant of the same name. The two must be kept equal by
	 * hand.
	 */
	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Constructs an instance wrapping on the given stream, read with the
	 * platform default charset, using a <code>CRC32</code> checksum.
	 * @param inStream - the source input stream
	 */
	public CheckedBufferedReaderOld(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		// Uses the platform default charset, so the decoded text can differ between platforms.
		this(new InputStreamReader(inStream), new CRC32());
	}

	/**
	 * Constructs an instance wrapping on the given reader using a
	 * <code>CRC32</code> checksum.
	 * @param reader the source reader
	 */
	public CheckedBufferedReaderOld(Reader reader) {
		this(reader, new CRC32());
	}

	/**
	 *  Constructs a new instance wrapping on the given reader and
	 *  checksum.
	 *  @param reader the source reader
	 *  @param cksum the checksum algoritm's implementation
	 */
	public CheckedBufferedReaderOld(Reader reader, Checksum cksum) {
		super(reader);
		this.cksum = cksum;
		// The comment character must be set before reading. Lines already read are not rechecked.
		this.commentChar = DEFAULT_COMMENT_CHAR;
	}

	/**
	 * Returns the checksum's value.
	 * @return checksum value
	 */
	@Override
	public long getCheckValue() {
		return this.cksum.getValue();
	}

	/**
	 * Retrieves true if the line is a comment.
	 * @param line - a line
	 */
	@Override
	public boolean isCommentLine(String line) {
		// Empty lines count as comments, so they never reach the checksum.
		if (line.length() == 0)
			return true;
		return (line.charAt(0) == this.commentChar);
	}

	/**
	 * Reads all lines.
	 * @exception IOException  If an I/O error occurs
	 */
	@Override
	public void readAll() throws IOException {
		// Drains the stream only to accumulate the checksum. getCheckValue is complete only after
		// this returns.
		while (this.readLine() != null) {
			// no operation
		}
	}

	/**
	 * Reads the next line, adding it to the checksum unless it is a comment.
	 * @return A String containing the next line
	 * @exception IOException  If an I/O error occurs
	 */
	@Override
	public String readLine() throws IOException {
		String line = super.readLine();
		// The line is encoded twice with the default charset. The resulting checksum is therefore
		// platform dependent and not comparable with the UTF-8 reader's checksum.
		if (line != null && !this.isCommentLine(line))
			cksum.update(line.getBytes(),0,line.getBytes().length);
		return line;
	}

	/**
	 * Sets the comment indicator.
	 * @param commentChar the new comment character
	 */
	@Override
	public void setCommentChar(char commentChar) {
		this.commentChar = commentChar;
	}

}
