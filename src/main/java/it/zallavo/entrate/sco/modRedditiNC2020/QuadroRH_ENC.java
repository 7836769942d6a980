/*
 * Replaces the inherited check on RH01000100000001 with a cap built from limite and from the
 * losses reported in other sections.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_ENC extends QuadroRH {

    @Override
    protected void checkPerditeImpresaCO () {
        String codiceCampo = "RH01000100000001";
        long limite = getValoreSePositivo(L("RH00900300000001") - L("RH00700100000001"));

        if (L("RH00900300000001") == 0 && L("RH01000100000001") > 0)
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), 0L);

        // Only negative amounts count. RC −300, RF 500 and RG −200 give |−300 + 0 − 200| = 500;
        // operating subjects add RF060001 and RG028001, and the total is then limited by limite.
        long comodo = Math.abs(Math.min(0, L("RC00800100000001")) + Math.min(0, L("RF06300100000001")) + Math.min(0, L("RG03100100000001")));

        if (soggettoOperativo)
            comodo += L("RF06000100000001") + L("RG02800100000001");

        comodo = getValoreSePositivo(Math.min(limite, comodo));

        controllaMinoreUguale(usaWarning, codiceCampo, "NP", comodo, d.getInf().CONFERMA);
    }

    public QuadroRH_ENC(Trace trace, ContenutoDocumento documento, String quadroDaLiquidare, boolean soggettoOperativo, boolean usaWarning) {
        super(trace, documento, "RH", soggettoOperativo);
        this.soggettoOperativo = soggettoOperativo;
        this.usaWarning = usaWarning;
    }


}
