package it.zallavo.entrate.dic.documento.v4;

import java.util.Hashtable;

public class DicEditor {

	// member/structures //
	private DicElement target;

	// constructor //
	public DicEditor() {
	}
	public DicEditor(DicElement target) {
		this.target = target;
	}

	// static utility methods //
	public static DicModulo extractDicModuloFrom(Dichiarazione dic, String quadroCode, String numMod) {
		// 1. recuperiamo il quadro
		DicQuadro dicq = dic.getQuadro(quadroCode);
		if (dicq == null)
			return null; // quadro non presente
		
		// 2. recuperiamo il modulo desiderato
		return (DicModulo)dicq.subElements.get(numMod);
	}

	
	// getter/setter
	public DicElement getTarget() {
		return target;
	}

	public Hashtable<String, Object> getTargetSubElements() {
		return target.subElements;
	}
	
	/**
	 * Replaces any existing entry under quadro with a new sub-element holding only serMod at key
	 * mod.
	 */
	public void preparePathForMod(String quadro, String mod, DicModulo serMod) {
		
		// prepara il quadro
		Object newQuadro = target.newSubElement();
		target.subElements.put(quadro, newQuadro);
		
		// prepara il modulo
		((DicQuadro)newQuadro).subElements.put(mod, serMod);
	}

	// setter
	public void setTarget(DicElement newValue) {
		target = newValue;
	}

}
