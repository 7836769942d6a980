package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Classe che identifica il generico campo di una dichiarazione.
 *	
 */
public class Campo implements Cloneable, Serializable
{
	/**
	 * Stream order is quadro, riga, colonna, valore, then numero modello only when currentNMod is
	 * -1; writeObject and readObject must keep the same order and the same currentNMod.
	 */
	private static final long serialVersionUID = -5564989739456871918L;
	protected String fieldQuadro;
	protected String fieldRiga;
	protected String fieldColonna;
	protected String fieldNumModello;
	protected String fieldValore;

	// Se diverso da -1, il numero modello non viene serializzato ma ricavato da questo valore
	public static transient int currentNMod = -1;

	public Campo()
	{
		this.fieldValore = "";
		this.fieldNumModello = "";
		this.fieldColonna = "";
		this.fieldRiga = "";
		this.fieldQuadro = "";
	}

	/**
	 * The code is split as 2 chars quadro, 3 riga, 3 colonna, rest numero modello; a code shorter
	 * than 8 chars throws StringIndexOutOfBoundsException.
	 */
	public Campo(String cod, String val)
	{
		// A code longer than 16 chars passes null for the modello, which the next constructor
		// turns into "00000000".
		this(cod.substring(0, 2), cod.substring(2, 5), cod.substring(5, 8),
				cod.length() <= 16 ? cod.substring(8, cod.length()) : null, val);
	}

	public Campo(String qq, String rrr, String ccc, String mmmmmmmm)
	{
		this(qq, rrr, ccc, mmmmmmmm, "");
	}

	public Campo(String qq, String rrr, String ccc, String mmmmmmmm,
			String val)
	{
		this.fieldQuadro = qq;
		this.fieldRiga = rrr;
		this.fieldColonna = ccc;
		// A null or empty modello becomes "00000000", so getCodice always yields 16 chars when the
		// other parts have their widths.
		this.fieldNumModello = mmmmmmmm == null || mmmmmmmm.length() == 0 ? "00000000"
				: mmmmmmmm;
		this.fieldValore = val;
	}

	/**
	 * Crea una copia dell'oggetto corrente.
	 * @return Object
	 */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Campo implements Cloneable, so this branch is not reached with this class.
			return null;
		}
	}

	/**
	 * Restituisce il codice completo del campo.
	 * @return String codice completo
	 */
	public String getCodice()
	{
		return new StringBuffer(this.fieldQuadro).append(this.fieldRiga)
				.append(this.fieldColonna).append(this.fieldNumModello)
				.toString();
	}

	/**
	 * Contenuto del campo colonna
	 * @return String
	 */
	public String getColonna()
	{
		return this.fieldColonna;
	}

	/**
	 * Restituisce numero del modello
	 * @return String
	 */
	public String getNumModello()
	{
		return this.fieldNumModello;
	}

	/**
	 * Restituisce il codice del quadro fiscale
	 * @return String
	 */
	public String getQuadro()
	{
		return this.fieldQuadro;
	}

	/**
	 * Restituisce la riga
	 * @return String
	 */
	public String getRiga()
	{
		return this.fieldRiga;
	}

	/**
	 * Restituisce il valore del campo
	 * @return String
	 */
	public String getValore()
	{
		return this.fieldValore;
	}

	/**
	 * Overriding della deserializzazione degli oggetti di tipo Campo
	 * @param s InputStream
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream s) throws IOException,
			ClassNotFoundException
	{
		this.fieldQuadro = (String) s.readObject();
		this.fieldRiga = (String) s.readObject();
		this.fieldColonna = (String) s.readObject();
		this.fieldValore = (String) s.readObject();
		// With currentNMod set, the modello is not read from the stream but rebuilt with 8 digits;
		// for example, 3 gives the same string as Codice.creaModulo(3).
		this.fieldNumModello = currentNMod == -1 ? (String) s.readObject()
				: Util.formNum(8, currentNMod);
	}

	/**
	 * Scrive il nome della colonna nella posizione prefissata.
	 * @param newval colonna
	 */
	public void setColonna(String newval)
	{
		this.fieldColonna = newval;
	}

	/**
	 * Scrive il numero di modello.
	 * @param newval numero di modello
	 */
	public void setNumModello(String newval)
	{
		this.fieldNumModello = newval;
	}

	/**
	 * Scrive il nome del quadro nella posizione prefissata.
	 * @param newval quadro
	 */
	public void setQuadro(String newval)
	{
		this.fieldQuadro = newval;
	}

	/**
	 * Scrive la riga nella posizione prefissata.
	 * @param newval riga
	 */
	public void setRiga(String newval)
	{
		this.fieldRiga = newval;
	}

	/**
	 * Scrive il valore del campo.
	 * @param newval valore del campo
	 */
	public void setValore(String newval)
	{
		this.fieldValore = newval;
	}

	/**
	 * Stampa la struttura del campo.
	 * @return String
	 */
	@Override
	public synchronized String toString()
	{
		return getClass().getName() + "[cod=" + getCodice() + " val="
				+ getValore() + "]@" + Integer.toHexString(hashCode());
	}

	/**
	 * Overriding della serializzazione degli oggetti di tipo Campo
	 * @param s
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.writeObject(this.fieldQuadro);
		s.writeObject(this.fieldRiga);
		s.writeObject(this.fieldColonna);
		s.writeObject(this.fieldValore);
		// When the modello is skipped here, the reader must set currentNMod too, or it reads past
		// the data of this object.
		if (currentNMod == -1)
			s.writeObject(this.fieldNumModello);
	}

	public String getFriendlyName()
	{
		String quadro = getQuadro();
		String riga = getRiga();
		String colonna = getColonna();
		// Riga and colonna must be numeric here, or parseInt throws out of this method; for
		// example, quadro "RN", riga "005", colonna "002" gives "RN5 col.2".
		String friendly = quadro + Integer.parseInt(riga)
				+ " col." + Integer.parseInt(colonna);
		String modulo = getNumModello();
		int mod = 0;
		try
		{
			// A non-numeric modello is ignored, and the suffix appears only above 1, for example
			// "00000003" adds " mod. 3".
			mod = Integer.parseInt(modulo);
			if (modulo != null && modulo.trim().length() > 0 && mod > 1)
				friendly += " mod. " + mod;
		}
		catch (Exception e)
		{
			;
		}
		return friendly;
	}
}
