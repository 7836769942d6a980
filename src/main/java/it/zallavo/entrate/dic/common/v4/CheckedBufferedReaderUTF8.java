package it.zallavo.entrate.dic.common.v4;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

/**
 * <br>
 * This extensions of <code>BufferedReader</code> calculates the checksum
 * of the input reader.
 *
 */
public class CheckedBufferedReaderUTF8 extends BufferedReader
	implements CheckedBufferedReader {

	/** This attribute holds the checksum algorithm's implementation (CRC32). **/
	private CRC32 cksum;

	/** This attribute holds the comment character. **/
	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	/**
	 * Constructs an instance wrapping on the given stream, read as UTF-8,
	 * using a <code>CRC32</code> checksum.
	 * @param inStream - the source input stream
	 */
	public CheckedBufferedReaderUTF8(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		// UTF-8 is fixed for decoding, which makes the checksum independent of the platform
		// charset.
		this(new InputStreamReader(inStream,"UTF-8"), new CRC32());
	}

	/**
	 * Constructs an instance wrapping on the given reader using a
	 * <code>CRC32</code> checksum.
	 * @param reader the source reader
	 */
	public CheckedBufferedReaderUTF8(Reader reader) {
		this(reader, new CRC32());
	}

	/**
	 *  Constructs a new instance wrapping on the given reader and
	 *  checksum.
	 *  @param reader the source reader
	 *  @param cksum the checksum algoritm's implementation
	 */
	public CheckedBufferedReaderUTF8(Reader reader, CRC32 cksum) {
		super(reader);
		this.cksum = cksum;
		// Starts with '#'. setCommentChar affects only lines read afterwards.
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
		// Empty lines count as comments and are excluded from the checksum.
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
		// Reads to the end only to update the checksum. The lines themselves are discarded.
		while (this.readLine() != null) {
			// no operation
		}
	}

	/**
	 * Reads the next line, adding its UTF-8 bytes to the checksum unless it
	 * is a comment.
	 * @return A String containing the next line
	 * @exception IOException  If an I/O error occurs
	 */
	@Override
	public String readLine() throws IOException {
		String line = super.readLine();
		// The line is re-encoded as UTF-8 for the checksum, matching the decoding charset used by
		// the stream constructor.
		if (line != null && !this.isCommentLine(line))
			cksum.update(line.getBytes("UTF-8"));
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
