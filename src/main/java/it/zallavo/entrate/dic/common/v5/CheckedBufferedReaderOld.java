/*
 * Reads text line by line like a BufferedReader and feeds each non-comment line into a checksum,
 * CRC32 unless another Checksum is supplied. readLine hashes the line's bytes in the platform
 * default charset, without the line terminator, and skips empty lines and lines starting with the
 * comment character. readAll consumes the rest of the stream so that getCheckValue covers the
 * whole input.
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
import java.util.zip.Checksum;

public class CheckedBufferedReaderOld extends BufferedReader implements
		CheckedBufferedReader {

	/**
	 * Updated in place by readLine; a supplied Checksum is used as given, so any value it already
	 * holds carries into the result.
	 */
	private Checksum cksum;

	/**
	 * Every constructor sets it to '#'; setCommentChar changes it for lines read afterwards.
	 */
	private char commentChar;

	public static final char DEFAULT_COMMENT_CHAR = '#';

	public CheckedBufferedReaderOld(InputStream inStream)
			throws FileNotFoundException, UnsupportedEncodingException {
		this(new InputStreamReader(inStream), new CRC32());
	}

	public CheckedBufferedReaderOld(Reader reader) {
		this(reader, new CRC32());
	}

	public CheckedBufferedReaderOld(Reader reader, Checksum cksum) {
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
		// Empty lines count as comments, so they never change the checksum.
		if (line.length() == 0) {
			return true;
		}

		return line.charAt(0) == commentChar;
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#readAll()
	 */
	public void readAll() throws IOException {
		while(readLine() != null) {
		}
	}

	/**
	 * @see it.zallavo.entrate.dic.common.v5.CheckedBufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		String line = super.readLine();

		if (line != null && !isCommentLine(line)) {
			cksum.update(line.getBytes(), 0, line.getBytes().length);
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
