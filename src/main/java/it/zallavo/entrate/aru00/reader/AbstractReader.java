/*
 * Contract for record readers: open runs the structural check and reports problems to the
 * DiagnosticWriter, readRecord returns one record as chars, and close releases the source.
 */
package it.zallavo.entrate.aru00.reader;

import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

public abstract class AbstractReader {

  public abstract boolean open(DiagnosticWriter writer)
      throws ReaderException, WriterException;

  public abstract char[] readRecord()
      throws ReaderException;

  public abstract void close()
      throws ReaderException;

  
  public abstract void performStructuralCheck(DiagnosticWriter writer)
      throws WriterException, ReaderException;
}
