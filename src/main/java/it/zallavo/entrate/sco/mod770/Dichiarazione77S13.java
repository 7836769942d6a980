/*
 * A 770 declaration holding two lookups that find the highest row number in a given quadro and
 * modulo. Both walk the modulo's sub-keys, reading the first three characters of each key as the
 * row and the rest as the column. They return 0 when the declaration is empty, the quadro or
 * modulo is missing, or no key matches.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.util.Enumeration;
import java.util.Hashtable;

public class Dichiarazione77S13 extends Dichiarazione {
	private static final long serialVersionUID = -5045495598853203982L;
	public char operazione;
	public String percipiente;
	public boolean lastModulo;
	public Dichiarazione77S13() {
		super();
	}
	public Dichiarazione77S13(Hashtable<String,Object> subElements) {
		super(subElements);
	}
	/**
	 * Returns the largest row among keys whose text after the first three characters equals ccc.
	 * For keys 003001, 012001 and 015002 with ccc 001, it returns 12. Each key's prefix is parsed
	 * before the column is compared, so any key shorter than three characters, or with a
	 * non-numeric prefix, throws even if its column does not match.
	 */
	public int maxRigaDaQuadroColonnaModulo(String qq, String ccc,
			String mmmmmmmm) {
		if (subElements.isEmpty())
			return 0;
		int rigaMax = 0;
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				int riga;
				Enumeration<?> keysRC = elemM.subKeys();
				while (keysRC.hasMoreElements()) {
					String rrrccc = (String) keysRC.nextElement();
					riga = Integer.parseInt(rrrccc.substring(0, 3));
					if (riga > rigaMax
							&& rrrccc.substring(3).equals(ccc))
						rigaMax = riga;
				}
				return rigaMax;
			}
		}
		return rigaMax;
	}

	/**
	 * This is the same walk without a column filter. For keys 003001, 012001 and 015002 it returns
	 * 15.
	 */
	public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm) {
		if (subElements.isEmpty())
			return 0;
		int rigaMax = 0;
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null) {
			DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null) {
				int riga;
				Enumeration<?> keysRC = elemM.subKeys();
				while (keysRC.hasMoreElements()) {
					riga = Integer.parseInt(((String) keysRC
							.nextElement()).substring(0, 3));
					if (riga > rigaMax)
						rigaMax = riga;
				}
				return rigaMax;
			}
		}
		return rigaMax;
	}

}
