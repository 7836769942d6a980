/*
 * Enumerates every value of a Dichiarazione as a Campo by walking three nested key enumerations:
 * the quadri, then the moduli of each quadro, then the riga+colonna keys of each modulo. The
 * cursor state is held in the enumeration fields. One Campo is filled on each call and a clone of
 * it is returned.
 */
package it.zallavo.entrate.dic.documento.v5;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class DicEnumerator implements Enumeration<Object> {

	Enumeration<String> enQuadri;

	Enumeration<String> enModuli;

	Enumeration<String> enRigCol;

	Dichiarazione dichiarazione;

	DicQuadro moduli;

	DicModulo righeColonne;

	/**
	 * Reused across calls: quadro and modulo stay set while the inner levels advance, so only
	 * clones are handed out.
	 */
	Campo nextCampo = new Campo();

	public DicEnumerator (Dichiarazione dic) {
		dichiarazione = dic;
		// A null enQuadri means exhausted, so an empty Dichiarazione reports no elements from the
		// start.
		if (dic.size() != 0)
			enQuadri = dic.subKeys();
		else
			enQuadri = null;
	}


	@Override
	public boolean hasMoreElements() {
		return(enQuadri != null);
	}

	@Override
	public Object nextElement () {
		synchronized (dichiarazione) {
			if (enQuadri != null) {
				if (enModuli == null) {
					String codQuadro = enQuadri.nextElement();
					nextCampo.setQuadro(codQuadro);
					moduli = (DicQuadro) dichiarazione.getSubElement(codQuadro);
					enModuli = moduli.subKeys();
				}
				if (enRigCol == null) {
					String codModulo = enModuli.nextElement();
					nextCampo.setNumModello(codModulo);
					righeColonne = (DicModulo) moduli.getSubElement(codModulo);
					enRigCol = righeColonne.subKeys();
				}
				String keyRigCol = enRigCol.nextElement();
				// DicModulo keys are riga then colonna, three characters each; for example
				// "001002" gives riga "001" and colonna "002".
				nextCampo.setRiga(keyRigCol.substring(0, 3));
				nextCampo.setColonna(keyRigCol.substring(3, 6));
				nextCampo.setValore((String) righeColonne.getSubElement(keyRigCol));
				// Exhaustion cascades outward, so enQuadri becomes null right after the last value
				// and hasMoreElements turns false.
				if (!enRigCol.hasMoreElements()) {
					enRigCol = null;
					if (!enModuli.hasMoreElements()){
						enModuli = null;
						if (!enQuadri.hasMoreElements())
							enQuadri = null;
					}
				}
				return nextCampo.clone();
			}
		}
		throw new NoSuchElementException("DicEnumerator: niente pi\u00f9 campi!");
	}
}
