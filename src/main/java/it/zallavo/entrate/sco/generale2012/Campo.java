/*
 * One declaration field, whose code joins quadro, row, column and module number. Serialization is
 * custom: the module number is written only while the static currentNMod is -1; otherwise
 * readObject rebuilds it from currentNMod. Writer and reader must therefore use the same
 * currentNMod setting, and because it is static it is shared by every instance.
 */
package it.zallavo.entrate.sco.generale2012;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Un campo di una dichiarazione. Il codice e' QQRRRCCCMMMMMMMM: quadro (2 caratteri), riga (3),
 * colonna (3) e numero modulo (8, "00000000" se assente).
 */
public class Campo implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	protected String fieldQuadro;
	protected String fieldRiga;
	protected String fieldColonna;
	protected String fieldNumModello;
	protected String fieldValore;

	/** Se diverso da -1, il numero modulo non viene serializzato ma ricostruito da questo. */
	public static transient int currentNMod = -1;

	public Campo() {
		// The delegated constructor sets "00000000", and this line then replaces it with "", so
		// getCodice returns "" for a new empty Campo.
		this("", "", "", "", "");
		fieldNumModello = "";
	}

	/** Codice di 8 (senza modulo) o 16 caratteri e valore. */
	public Campo(String cod, String val) {
		// An 8-character code such as "RP001002" gives the module "00000000", and a code longer
		// than 16 characters does too, via null. A code shorter than 8 characters throws.
		this(cod.substring(0, 2), cod.substring(2, 5), cod.substring(5, 8),
				cod.length() <= 16 ? cod.substring(8) : null, val);
	}

	public Campo(String qq, String rrr, String ccc, String mmmmmmmm) {
		this(qq, rrr, ccc, mmmmmmmm, "");
	}

	public Campo(String qq, String rrr, String ccc, String mmmmmmmm, String val) {
		fieldQuadro = qq;
		fieldRiga = rrr;
		fieldColonna = ccc;
		// A null or empty module number becomes "00000000".
		fieldNumModello = (mmmmmmmm == null || mmmmmmmm.length() == 0) ? "00000000" : mmmmmmmm;
		fieldValore = val;
	}

	/**
	 * The copy is field by field; the String fields are shared, which is harmless because they are
	 * immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public String getCodice() {
		return fieldQuadro + fieldRiga + fieldColonna + fieldNumModello;
	}

	public String getQuadro() {
		return fieldQuadro;
	}

	public String getRiga() {
		return fieldRiga;
	}

	public String getColonna() {
		return fieldColonna;
	}

	public String getNumModello() {
		return fieldNumModello;
	}

	public String getValore() {
		return fieldValore;
	}

	public void setQuadro(String quadro) {
		fieldQuadro = quadro;
	}

	public void setRiga(String riga) {
		fieldRiga = riga;
	}

	public void setColonna(String colonna) {
		fieldColonna = colonna;
	}

	public void setNumModello(String numModello) {
		fieldNumModello = numModello;
	}

	public void setValore(String valore) {
		fieldValore = valore;
	}

	public synchronized String toString() {
		return getClass().getName() + "[cod=" + getCodice() + " val=" + getValore() + "]@"
				+ Integer.toHexString(hashCode());
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(fieldQuadro);
		out.writeObject(fieldRiga);
		out.writeObject(fieldColonna);
		out.writeObject(fieldValore);
		if (currentNMod == -1) {
			out.writeObject(fieldNumModello);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		fieldQuadro = (String) in.readObject();
		fieldRiga = (String) in.readObject();
		fieldColonna = (String) in.readObject();
		fieldValore = (String) in.readObject();
		// When currentNMod is set, the module number is not read from the stream but built with
		// Util.formNum at width 8.
		fieldNumModello = currentNMod == -1 ? (String) in.readObject() : Util.formNum(8, currentNMod);
	}
}
