package it.zallavo.entrate.dic.common.v4;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implementazione di BufferedInputStream con un buffer preimpostato di 100K e
 * con la possibilita di ridefinire la dimensione.
 *
 * La dimensione del buffer si specifica al momento della creazione con il
 * parametro size. Per default e' impostata a 100K.
 */
public class TelemInputStream extends FilterInputStream {
	private byte buf[];
	/**
	 * Buffered bytes live in buf[pos..count); count - pos is what is left to deliver.
	 */
	private int count; /* numero massimo di bytes utilizzabile dal buffer */
	private int pos; /* indice corrente dove e' stato raggiunto di bytes del buffer */

	/**
	 * Crea un TelemInputStream e salva il suo argomento, l'input stream in, per
	 * dopo il suo utilizzo. Il buffer ha una dimensione di 100K come valore
	 * predefinito.
	 *
	 * @param in
	 *            l'input stream sottostante.
	 */
	public TelemInputStream(InputStream in) {
		this(in, 100 * 1024);
	}

	/**
	 * Crea un TelemInputStream avente l'input stream in e con una dimensione del
	 * buffer pari a size.
	 *
	 * @param in
	 *            l'input stream sottostante.
	 * @param size
	 *            la dimensione in bytes del buffer
	 */
	public TelemInputStream(InputStream in, int size) {
		super(in);
		buf = new byte[size];
	}

	/**
	 * @see FilterInputStream#in
	 *
	 * @return il numero di bytes disponibili per la lettura, dal buffer + quelli
	 *         trasmessi dallo stream
	 */
	@Override
	public synchronized int available() throws IOException {
		return count - pos + in.available();
	}

	/**
	 * Legge bytes dallo stream e li mette in b dalla posizione off in avanti per
	 * una lunghezza pari a len. I caratteri sono cercati nel buffer e quelli non
	 * trovati vengono poi cercati nello stream
	 *
	 * @param b
	 *            la destinazione dei dati letti
	 * @param off
	 *            l'indice iniziale dell'array b
	 * @param len
	 *            la mumero massimo di bytes da leggere
	 * @throws IOException
	 *             per eventuali errori i/o
	 * @return il numero effettivo di bytes letti
	 */
	@Override
	public synchronized int read(byte b[], int off, int len) throws IOException {

		// When the buffer is drained it is refilled once before anything is copied.
		int avail = count - pos;

		if (avail <= 0) {
			// Niente nel buffer: una richiesta grande quanto il buffer si legge
			// direttamente dallo stream
			if (len >= buf.length) {
				// Requests at least as large as the buffer skip it, avoiding a useless copy.
				return in.read(b, off, len);
			}
			pos = 0;
			int n = in.read(buf);
			// A negative return from the stream (end of data) is treated as an empty buffer, so -1
			// is returned only when nothing is buffered.
			count = (n <= 0) ? 0 : n;
			avail = count - pos;
			if (avail <= 0)
				return -1;
		}

		// Computed before the copy, because pos changes and avail must stay the amount copied.
		boolean leggiInStream = avail < len;
		int cnt = (len < avail) ? len : avail;

		System.arraycopy(buf, pos, b, off, cnt);
		pos += cnt;

		if (leggiInStream) {
			// The recursion fills the rest after the avail bytes copied; it may block on the
			// stream, and its -1 at end of data is ignored so the bytes already copied are still
			// returned.
			int altri = read(b, off + avail, len - avail);
			if (altri > 0) {
				cnt += altri;
			}
		}

		return cnt;
	}

	/**
	 * Legge un singolo byte, prima dal buffer e poi dallo stream.
	 *
	 * @throws IOException
	 *             per eventuali errori i/o
	 * @return il byte letto, oppure -1 a fine stream
	 */
	@Override
	public synchronized int read() throws IOException {
		byte[] uno = new byte[1];
		int n = read(uno, 0, 1);
		return (n <= 0) ? -1 : (uno[0] & 0xff);
	}

	/**
	 * Salta bytes consumando prima quelli presenti nel buffer.
	 *
	 * @param n
	 *            il numero di bytes da saltare
	 * @throws IOException
	 *             per eventuali errori i/o
	 * @return il numero effettivo di bytes saltati
	 */
	@Override
	public synchronized long skip(long n) throws IOException {
		if (n <= 0)
			return 0;
		long avail = count - pos;
		if (avail <= 0)
			return in.skip(n);
		long saltati = (n < avail) ? n : avail;
		pos += (int) saltati;
		return saltati;
	}

}
