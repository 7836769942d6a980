/*
 * Checks one fixed row, given at construction, in every module up to getMaxModulo. Where that row
 * exists with column 3 filled, column 3 must trim to exactly 18 characters (1380), and columns 1
 * and 2 must be present (1016).
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.controllo2026.ControlloQuadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneCin extends ControlloQuadro {
	
	protected int riga; 
	
	public SezioneCin(Trace trace, ContenutoDocumento doc, String quadro, int riga) {
		super(trace, doc, quadro);
		this.riga = riga;
	}

	@Override
	protected void liquidaComponente() {
		int maxMod = getMaxModulo();
		for (int indmod = 1; indmod <= maxMod; indmod++) {
			// Rows without column 3 are skipped, so columns 1 and 2 are never demanded for them.
			if (esisteQuadroRigaModulo(riga, indmod) && esisteCampo(riga, 3, indmod)) {
				String cin = S(riga, 3, indmod);
				if (cin.trim().length() != 18) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1380", creaCodiceQuadro(riga, 3, indmod),"");
				}
				if (!esisteCampo(riga, 1, indmod)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", creaCodiceQuadro(riga, 1, indmod),"");
				}
				if (!esisteCampo(riga, 2, indmod)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", creaCodiceQuadro(riga, 2, indmod),"");
				}
			}
		}
	}


}
