/*
 * Runs the denomination-or-personal-data choice for the taxpayer, with severities fixed at
 * BLOCCANTE_NO_BP and 16, and delegates to the taxpayer versions of both checkers.
 */
package it.zallavo.entrate.sco.liquidatori2011;

public class AnagraficaPF_PNFContribuente extends AnagraficaPF_PNF {

    public AnagraficaPF_PNFContribuente(ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
        super(doc, quadro, tipoFornitore, file, Costanti.BLOCCANTE_NO_BP, 16);
    }

    // fine del contruttore

    @Override
    protected void liquidaPF() {
        Sezione sez = new AnagraficaPFContribuente(doc, quadro, tipoFornitore, file);
        sez.liquida();
    }

    @Override
    protected void liquidaPNF() {
        Sezione sez = new AnagraficaPNFContribuente(doc, quadro, tipoFornitore, CF, denominazione);
        sez.liquida();
    }

}
