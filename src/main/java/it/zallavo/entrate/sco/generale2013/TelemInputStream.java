package it.zallavo.entrate.sco.generale2013;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffers reads and tries to fill the whole requested length, not just what one underlying read
 * returns.
 */
public class TelemInputStream extends FilterInputStream {
    private byte[] buf;
    private int count;
    private int pos;

    public TelemInputStream(InputStream in) {
        this(in, 102400);
    }

    public TelemInputStream(InputStream in, int bufferSize) {
        super(in);
        this.buf = new byte[bufferSize];
    }

    @Override
    public synchronized int available() throws IOException {
        // Counts the buffered bytes plus the bytes the underlying stream reports as available.
        return count - pos + in.available();
    }

    @Override
    public synchronized int read() throws IOException {
        // Legge dal buffer interno, come read(byte[], int, int)
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : (one[0] & 0xff);
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        // Salta prima i byte presenti nel buffer interno
        if (n <= 0) {
            return 0;
        }
        long avail = count - pos;
        if (avail <= 0) {
            return in.skip(n);
        }
        long skipped = avail < n ? avail : n;
        pos += (int) skipped;
        return skipped;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        // Inizia leggendo gli eventuali byte presenti nel buffer buf
        int avail = count - pos;
        if (avail <= 0) {
            // Se non ci sono piu byte nel buffer, fa un refill del buffer interno
            // o, se il numero di byte da leggere eccede la capacita' del buffer,
            // demanda la lettura allo stream sottostante
            if (len >= buf.length) {
                return in.read(b, off, len);
            }
            pos = 0;
            int n = in.read(buf);
            count = n <= 0 ? 0 : n;
            avail = count - pos;
            if (avail <= 0) {
                return -1;
            }
        }

        // I bytes sono nel buffer interno: prova a soddisfare la richiesta
        // al meglio delle sue possibilita': torna i bytes disponibili
        // quindi esce
        boolean readingRequired = avail < len;
        int cnt = readingRequired ? avail : len;
        System.arraycopy(buf, pos, b, off, cnt);
        pos += cnt;

        // Se la richiesta e' stata soddisfatta esce, altrimenti fa un'ulteriore chiamata
        // per completarla
        if (readingRequired) {
            // A recursive call fills the rest; if it returns -1 after some bytes were copied, the
            // partial count is returned instead.
            int more = read(b, off + avail, len - avail);
            if (more > 0) {
                cnt += more;
            }
        }

        return cnt;
    }
}
