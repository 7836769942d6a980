/*
 * Finds, within a declaration's tree of quadro, module and row-column entries, the highest row
 * number used, either in one column or in any column. Both methods go from a quadro to one of its
 * modules and read each key there as three row digits followed by a column code.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.dic.documento.v4.DicModulo;
import it.zallavo.entrate.dic.documento.v4.DicQuadro;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Enumeration;
import java.util.Hashtable;

public class Dichiarazione77S15 extends Dichiarazione {

	private static final long serialVersionUID = -5045495598853203982L;
	public char operazione;
	public String percipiente;
	public boolean lastModulo;

	// Costruttori
	public Dichiarazione77S15() {
		super();
	}

	public Dichiarazione77S15(Hashtable<String, Object> subElements) {
		super(subElements);
	}

	// Metodi
	public int maxRigaDaQuadroColonnaModulo(String qq, String ccc, String mmmmmmmm) {

		// An empty declaration, a missing quadro, a missing module and a module with no key in
		// column ccc all give 0. Each key must begin with three digits or parseInt throws.
		// Example: keys 004001, 007001 and 009002 with ccc 001 give 7, since 009002 is in column
		// 002.
		if (this.subElements.isEmpty()) {
			return 0; // non ha sub-elementi!
		} else {
			int rigaMax = 0;
			DicQuadro elemQ = (DicQuadro) this.getSubElement(qq);
			if (elemQ != null) {
				DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
				if (elemM != null) {
					Enumeration<?> keysRC = elemM.subKeys();
					while (keysRC.hasMoreElements()) {
						String rrrccc = (String) keysRC.nextElement();
						int riga = Integer.parseInt (rrrccc.substring(0, 3));
						if (riga > rigaMax) {
							if (rrrccc.substring(3).equals(ccc)) {
								rigaMax = riga;
							}
						}
					}
					return rigaMax;
				} else {
					return 0; // non esiste quadro-modulo!
				}
			} else {
				return 0; // non esiste quadro!
			}
		}
	}

	/**
	 * This is the same walk as the column variant but with no column filter, so keys 004001 and
	 * 009002 give 9.
	 */
	public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm) {

		if (this.subElements.isEmpty()) {
			return 0; // non ha sub-elementi!
		} else {
			int rigaMax = 0;
			DicQuadro elemQ = (DicQuadro) this.getSubElement(qq);
			if (elemQ != null) {
				DicModulo elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
				if (elemM != null) {
					Enumeration<?> keysRC = elemM.subKeys();
					while (keysRC.hasMoreElements()) {
						String riga3 = (String) keysRC.nextElement();
						int riga = Integer.parseInt (riga3.substring(0, 3));
						if (riga > rigaMax) {
							rigaMax = riga;
						}
					}
					return rigaMax;
				} else {
					return 0; // non esiste quadro-modulo!
				}
			} else {
				return 0; // non esiste quadro!
			}
		}
	}
	
}
