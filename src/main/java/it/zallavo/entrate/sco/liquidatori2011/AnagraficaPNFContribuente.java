/*
 * Applies taxpayer rules to the denomination checks: severities are fixed at BLOCCANTE_NO_BP and
 * 16, and a tax code counts as absent only when it starts with "PROG REC N".
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPNFContribuente extends AnagraficaPNF {

    public AnagraficaPNFContribuente(ContenutoDocumento doc, String quadro, int tipoFornitore, String CF,
            String denominazione) {
        super(doc, quadro, tipoFornitore, CF, denominazione, Costanti.BLOCCANTE_NO_BP, 16);
    }

    @Override
    protected void impostaCFAssente() {
        String CF10 = "";
        if (S(CF).length() > 9)
            CF10 = (S(CF)).substring(0, 10);
        isCfAssente = CF10.equals("PROG REC N");
    }

    @Override
    protected void liquidaCF() {
        // controllo CF contribuente
        String codice = CF;
        boolean errore = true;
        if (banchePoste)
            if (S(denominazione).length() > 0)
                errore = false;
        if (isCfAssente && errore)
            DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
        if (!(isCfAssente)) {
            // A present code raises 1013 unless it is all digits and either banchePoste is set
            // with a denomination or Util.controlloCF accepts it.
            if (!(Util.isNumericoAssoluto(S(codice)) && (!errore || (errore && Util.controlloCF(S(CF)))))) {
                DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
            }
        }
    } // fine liquidaCF()

}
