package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * RecordParser: classe di manipolazione di un record come sequenza di blocchi di caratteri a lunghezza costante.
 * 
 * La sua responsabilita' e' quella di restituire i singoli campi di un record con la <b>stessa</b> sintassi con cui vengono restituiti i valori delle
 * mappe.
 *
 */
public class RecordParser extends ResourceLoader implements Cloneable, Serializable {

	private static final long serialVersionUID = 7193977118667218608L;
	/**
	 * Stringa del record da analizzare
	 */
	private String recordToParse;
	/**
	 * Posizione corrente nel record durante il parsing.
	 */
	private int pos = 0;

	/**
	 * <b>Costruttore</b>: costruisce un oggetto di tipo RecordParser a partire dalla stringa record da passare come argomento.
	 * La variabile membro resourceData e' inizializzata a un vettore vuoto.
	 * 
	 * @param s
	 *            la stringa di caratteri (record) da associare alla variabile membro.
	 */
	public RecordParser(final String s) {
		super(new Vector<String>());
		this.recordToParse = s;
	}

	/**
	 * Costruttore utilizzato per la fase di clonazione.
	 * 
	 * @param vUserChkRec
	 *            Vettore da inserire nel nuovo oggetto.
	 */
	public RecordParser(final Vector<?> vUserChkRec) {

		super(vUserChkRec);
	}

	/**
	 * Fornisce un clone dell'oggetto con il quale viene invocato. Se il record non e' ancora stato analizzato il clone viene creato dal record,
	 * altrimenti da una copia del vettore dei valori.
	 * 
	 * @return un clone dell'oggetto sul quale opera.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {

		Object newRecParser;

		// Before load the record text is cloned; afterwards a shallow copy of the value vector, so
		// elements are shared.
		if (recordToParse != null)
			newRecParser = new RecordParser(recordToParse);
		else
			newRecParser = new RecordParser((Vector<?>) ((Vector<?>) resourceData).clone());

		return newRecParser;
	}

	@Override
	protected Object createValue(final String value) {

		int length = 0;// la lunghezza del campo

		/*
		 * se il campo e' di tipo numerico
		 */
		if (Util.isNumericoAssoluto(value)) {

			/*
			 * ricava la lunghezza
			 */
			length = Integer.parseInt(value);

			/*
			 * estrae dal record la sottostringa della lunghezza ricavata e aggiorna la posizione corrente
			 */
			String retString = recordToParse.substring(pos, pos + length);
			pos += length;
			return retString;

		}
		/*
		 * se il campo non e' di tipo numerico => errore
		 */
		else {
			throw new RuntimeException("Impossibile creare l'elemento a posizione " + pos + ": lunghezza non numerica");
		}

	}

	/**
	 * impostaValore: sostituisce l'elemento alla posizione 'posizione' (a partire da 1) con il valore stringa.
	 * 
	 * @param valore
	 *            Stringa da impostare nel vettore.
	 * @param posizione
	 *            posizione nella quale impostare valore.
	 */

	public void impostaValore(final String valore, final int posizione) {
		((Vector<String>) resourceData).setElementAt(valore, posizione - 1);
	}

	/**
	 * Caricamento del file contenente i tracciati record.
	 * 
	 * @param fileName
	 *            nome del file.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	@Override
	public synchronized void load(final String fileName) throws FileNotFoundException, IOException {
		super.load(fileName);
		// Once loaded, recordToParse is cleared so clone copies the parsed values instead of
		// re-parsing.
		recordToParse = null;
	}

	/**
	 * prendiValore: restituisce il valore alla posizione 'posizione' (a partire da 1).
	 * 
	 * @param posizione
	 *            posizione del valore da restituire.
	 * @return il valore alla posizione indicata.
	 */

	public String prendiValore(final int posizione) {
		return (String) getValueAt(posizione - 1);
	}

}
