package it.zallavo.entrate.bdf.common;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

/**
 * This class allows to a file to be read and 
 * provides a way to perform a check on the file
 */
public class CheckedBufferedReaderUTF8 extends BufferedReader implements CheckedBufferedReader {

    /**
     * check for the data
     */
    private CRC32 cksum;
    /**
     * symbol used to identify comments
     */
    private char commentChar;

    public static final char DEFAULT_COMMENT_CHAR = '#';

    /**
     * Builds the utility to read the file and verify it
     * 
     * @param is
     *            istance of the file to be read
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public CheckedBufferedReaderUTF8(InputStream is) throws FileNotFoundException, UnsupportedEncodingException {
        // Decoding is fixed to UTF-8 and readLine re-encodes as UTF-8, so the check value does not
        // depend on the platform default charset.
        this(new InputStreamReader(is, "UTF-8"), new CRC32());
    }

    /**
     * Builds the utility to read the file and verify it
     * 
     * @param reader
     *            instance of the file reader
     */
    public CheckedBufferedReaderUTF8(Reader reader) {
        this(reader, new CRC32());
    }

    /**
     * Builds the utility to read the file and verify it
     * 
     * @param reader
     *            instance of the file reader
     * @param cksum
     *            Checksum object for the check
     */
    public CheckedBufferedReaderUTF8(Reader reader, CRC32 cksum) {
        super(reader);
        this.cksum = cksum;
        commentChar = DEFAULT_COMMENT_CHAR;
    }

    /**
     * Returns the check value
     * 
     * @return the check value
     */
    public long getCheckValue() {
        return cksum.getValue();
    }

    /**
     * Verifies if a record is a comment line
     * 
     * @param line
     *            record to be verified
     * @return true if the line is commented, else false
     */
    public boolean isCommentLine(String line) {
        // An empty line counts as a comment and is left out of the checksum; a null argument
        // throws NullPointerException.
        if (line.length() == 0)
            return true;
        return line.charAt(0) == commentChar;
    }

    /**
     * Reads all lines and perform the check
     * 
     * @throws IOException
     */
    public void readAll() throws IOException {
        // Each call updates the checksum, so after this loop getCheckValue covers every
        // non-comment line of the whole stream.
        while (this.readLine() != null)
            ;
    }

    /**
     * Reads a line and adds it to the calculation of the check
     * 
     * @return the line read from the file as a string
     * @throws IOException
     */
    public String readLine() throws IOException {
        // Line terminators are stripped, so only the line text is checksummed; comment and blank
        // lines are still returned to the caller.
        String line = super.readLine();
        // skip all commented lines
        if (line != null && !isCommentLine(line))
            cksum.update(line.getBytes("UTF-8"));
        return line;
    }

    /**
     * Sets the character to indicate a comment
     * 
     * @param newChar
     */
    public void setCommentChar(char newChar) {
        commentChar = newChar;
    }

}
