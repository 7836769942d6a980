/*
 * Works like the default-charset reader but fixes the encoding to UTF-8. An InputStream is decoded
 * as UTF-8, and each non-comment line is encoded back to UTF-8 bytes before it updates the CRC32,
 * so the bytes hashed do not depend on the platform charset. Line terminators are not hashed, and
 * empty lines and comment lines are skipped.
 */
package it.zallavo.entrate.dic.common.v5;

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

	/**
	 * Updated in place by readLine; a CRC32 passed to the constructor is used as given, so its
	 * earlier value carries into getCheckValue.
	 */
	private CRC32 cksum;

	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	public CheckedBufferedReaderUTF8(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		this(new InputStreamReader(inStream, "UTF-8"), new CRC32());
	}

	public CheckedBufferedReaderUTF8(Reader reader) {
		this(reader, new CRC32());
	}

	public CheckedBufferedReaderUTF8(Reader reader, CRC32 cksum) {
		super(reader);
		this.cksum = cksum;
		commentChar = '#';
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#getCheckValue()
	 */
	public long getCheckValue() {
		return cksum.getValue();
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#isCommentLine(java.lang.String)
	 */
	public boolean isCommentLine(String line) {
		// An empty line counts as a comment and is left out of the checksum.
		if (line.length() == 0) {
			return true;
		}

		return line.charAt(0) == commentChar;
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#readAll()
	 */
	public void readAll() throws IOException {
		// Reads to the end of the stream for its effect on the checksum; call it before
		// getCheckValue to include lines not yet read.
		while (readLine() != null) {
		}
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		String line = super.readLine();

		if (line != null && !isCommentLine(line)) {
			cksum.update(line.getBytes("UTF-8"));
		}

		return line;
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#setCommentChar(char)
	 */
	public void setCommentChar(char newChar) {
		commentChar = newChar;
	}
}
