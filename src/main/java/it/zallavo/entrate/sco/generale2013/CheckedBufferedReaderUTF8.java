package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

// Questa classe serve per la lettura dei record di tutti i modelli in input. Ad ogni chiamata di
// readLine() viene calcolato il crc per il record letto. readAll invece serve per leggere tutte le righe in modo da calcolare
// il crc di tutto il file da controllare.

public class CheckedBufferedReaderUTF8 extends BufferedReader implements CheckedBufferedReader {

  private CRC32 cksum;
  private char commentChar;
  
  public static final char DEFAULT_COMMENT_CHAR = '#';

  /**
   * Forces UTF-8 decoding regardless of the platform default.
   */
  public CheckedBufferedReaderUTF8(InputStream in) throws FileNotFoundException, UnsupportedEncodingException {
    this(new InputStreamReader(in, "UTF-8"), new CRC32());
  }
  
  public CheckedBufferedReaderUTF8(Reader reader) {
    this(reader,new CRC32());
  }

  public CheckedBufferedReaderUTF8(Reader reader, CRC32 cksum) {
    super(reader);
    this.cksum = cksum;
    commentChar = DEFAULT_COMMENT_CHAR;
  }

  // Ritorna un long che rappresenta il crc accumulato delle righe lette finora (di tutto il file dopo readAll).
  public long getCheckValue() {
    return cksum.getValue();
  }

  public boolean isCommentLine(String line) {
    // An empty line counts as a comment, so blank lines never change the checksum; a null line
    // would throw here.
    if (line.length() == 0) {
      return true;
    }
    if (line.charAt(0) == commentChar) {
      return true;
    }
    return false;
  }

  // Questa funzione legge tutte le righe di un file.
  public void readAll() throws IOException {
    // Drains the stream only to feed the checksum; the lines themselves are discarded.
    while (readLine() != null) {
    }
  }

  // Questa funzione legge una riga da file, assegna la riga letta alla stringa line,
  // e se la riga esiste e non è un commento, aggiorna il crc con la riga restituita.
  // Alla fine la readLine restituisce l'oggetto stringa contentente la riga letta.
  public String readLine() throws IOException {
    String line = super.readLine();
    if (line != null && !isCommentLine(line)) {
      // Only non-comment lines reach the checksum, encoded as UTF-8 without the line terminator,
      // so CR/LF versus LF files give the same value.
      cksum.update(line.getBytes("UTF-8"));
    }
    return line;
  }

  /**
   * Changing the marker mid-read affects only lines read afterwards.
   */
  public void setCommentChar(char newChar) {
    commentChar = newChar;
  }

}
