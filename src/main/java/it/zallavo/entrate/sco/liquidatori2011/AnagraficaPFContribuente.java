/*
 * Applies the personal-data checks to the taxpayer, with severities fixed at BLOCCANTE_NO_BP and
 * 16. A tax code counts as absent only when it starts with "PROG REC N"; a present code is also
 * validated with Util.controlloCF.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPFContribuente extends AnagraficaPF {

    public AnagraficaPFContribuente(ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
        super(doc, quadro, tipoFornitore, file, Costanti.BLOCCANTE_NO_BP, 16);
    }

    @Override
    protected void impostaCFAssente() {
        String CF10 = "";
        if (S(CF).length() > 9)
            CF10 = (S(CF)).substring(0, 10);
        // An empty code counts as present here, so it goes to Util.controlloCF instead of raising
        // 1016.
        isCfAssente = CF10.equals("PROG REC N");
    } // fine impostaCFAssente()

    @Override
    protected void liquidaCF() {
        // controllo CF contribuente
        String codice = CF;
        boolean isCFerrato = false;
        if (!(isCfAssente)) {
            isCFerrato = !(Util.controlloCF(S(CF)));
        }
        boolean errore = true;
        // Supplier types 7 and 8 with both surname and name filled get no tax-code diagnostics.
        if (banchePoste)
            if (S(cognome).length() != 0 && S(nome).length() != 0)
                errore = false;
        if (errore) {
            if (isCfAssente)
                DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
            if (isCFerrato)
                DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
        }
    } // fine liquidaCF()
}
