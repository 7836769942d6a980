package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRS extends Quadro {

    /**
     * quadroDaLiquidare is passed on together with the fixed section code "RS".
     */
    public QuadroRS(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, "RS", quadroDaLiquidare);
    }

    /**
     * Prima della liquidazione elimina alcune colonne delle righe 020, 021 e 022.
     */
    protected void preliquidaComponente() {
        // This runs before liquidation, so the removed columns never reach the checks.
        doc.dich.eliminaQuadroRigaColonna(quadro,"020","001");
        doc.dich.eliminaQuadroRigaColonna(quadro,"021","008");
        doc.dich.eliminaQuadroRigaColonna(quadro,"021","013");
        doc.dich.eliminaQuadroRigaColonna(quadro,"022","008");
        doc.dich.eliminaQuadroRigaColonna(quadro,"022","013");
    }
}
