/*
 * Checks one fixed row in every module up to getMaxModulo(), skipping modules where that row is
 * missing. When column 3 is filled, it must trim to 18 characters and columns 1 and 2 must be
 * present. Columns 1 and 2 are then read as a row and module number, and column 5 of that entry
 * must exist.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.controllo2025.ControlloQuadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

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
            if(esisteQuadroRigaModulo(riga, indmod)){ 
                if (esisteCampo(riga, 3, indmod)) {
                    String cin = S(riga, 3, indmod);
                    if (cin.trim().length() != 18) 
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1380", creaCodiceQuadro(riga, 3, indmod), "");
                    
                    if (!esisteCampo(riga, 1, indmod))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", creaCodiceQuadro(riga, 1, indmod), "");
                    if (!esisteCampo(riga, 2, indmod))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", creaCodiceQuadro(riga, 2, indmod), "");
                }

                // This reference check runs even when column 3 is empty, and it is skipped when
                // either number is zero; a missing target column raises 1537 on column 1.
                int rigaRiferimento = I(riga, 1, indmod);
                int modRiferimento = I(riga, 2, indmod);
                if (rigaRiferimento != 0 && modRiferimento != 0) {
                    if (!esisteCampo(rigaRiferimento, 5, modRiferimento)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1537", creaCodiceQuadro(riga, 1, indmod), "");
                    }
                }
            }
        }
    }
}
