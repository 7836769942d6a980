package it.zallavo.entrate.dic.common.v5;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/********************************************************************
****
****    Class  : TelemInputStream -  estende FilterInputStream
****    Description   : stream bufferizzato
**
*********************************************************************/


public class TelemInputStream extends FilterInputStream{
  
	private byte buf[];
  private int pos;
  private int count;
  
  /**
   * Uses a default buffer of 100 KB (102400 bytes).
   */
  public TelemInputStream(InputStream is) {
      this(is, 100 * 1024);
  }

  public TelemInputStream(InputStream is, int size) {
      super(is);
      buf = new byte[size];
  }
 
  /** available is relative to the full buffer */
  @Override
  public synchronized int available() throws IOException {
      // Counts the bytes still in the buffer plus what the wrapped stream reports.
      return (count-pos) + in.available();
  }

  /** read is relative to the full buffer */
  @Override
  public synchronized int read(byte data[], int offset, int length) throws IOException {
			int avail = count-pos;	
      if (avail <= 0) {
          // Requests at least as large as the buffer bypass it and read directly into the caller's
          // array.
          if (length >= buf.length) {
              return in.read(data, offset, length);
          }
          pos = 0;
          int n = in.read(buf);
          // A negative result from the wrapped stream at end of data is stored as zero, so count
          // never goes below zero.
          count = n <= 0 ? 0 : n;
          avail = count-pos;
          if (avail <= 0) {
              return -1;
          }
      }
      // When the buffer holds less than requested, the rest is fetched by a recursive call after
      // copying what is there.
      boolean readingRequired = (avail < length)?true:false;
      int cnt = readingRequired ? avail:length;
      //ok, ora copio dal buffer:
      System.arraycopy(buf, pos, data, offset, cnt);
      pos+=cnt;
      //se necessario, provo a leggere un altro buffer
      if (readingRequired ) {
          // The recursive call may block to refill the buffer; at end of stream it returns -1,
          // which is not added, so the bytes already copied are still returned.
          int more = read(data, offset + avail, length-avail);
          if (more > 0)
              cnt+= more;
      }
      
      return cnt;
  }

  /** read is relative to the full buffer */
  @Override
  public synchronized int read() throws IOException {
      byte[] one = new byte[1];
      int n = read(one, 0, 1);
      return n <= 0 ? -1 : (one[0] & 0xff);
  }

  /** skip is relative to the full buffer */
  @Override
  public synchronized long skip(long n) throws IOException {
      if (n <= 0) {
          return 0;
      }
      int avail = count-pos;
      if (avail <= 0) {
          return in.skip(n);
      }
      long skipped = (avail < n) ? avail : n;
      pos += (int) skipped;
      return skipped;
  }
  

}
