/*
 * Specialises the loss check for field RH01000100000001, and the constructor also stores the
 * operative-subject and warning flags that this check reads.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_ENC extends QuadroRH {

    @Override
    protected void checkPerditeImpresaCO() {
        String codiceCampo = "RH01000100000001";
        // The cap is RH009003 minus RH007001, floored at zero. If RH009003 is zero while the loss
        // field is filled, diagnostic 1027 is raised.
        long limite = getValoreSePositivo(
                L("RH00900300000001") - L("RH00700100000001"));
        if (L("RH00900300000001") == 0
                && L("RH01000100000001") > 0) {
            DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), 0L);
        }
        // Adds up only the negative parts of the three incomes, takes the absolute value, and adds
        // two more fields for operative subjects. For example, with -500, 200 and -300 the sum is
        // 800, and with a cap of 1000 - 400 the bound becomes 600.
        long comodo = Math
                .abs(Math.min(0, L("RC00800100000001"))
                        + Math.min(0, L("RF06300100000001"))
                        + Math.min(0, L("RG03100100000001")));
        if (soggettoOperativo) {
            comodo += L("RF06000100000001") + L("RG02800100000001");
        }
        comodo = getValoreSePositivo(Math.min(limite, comodo));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", comodo,
                d.getInf().CONFERMA);
    }

    public QuadroRH_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
            boolean soggettoOperativo, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, soggettoOperativo);
        this.soggettoOperativo = soggettoOperativo;
        this.usaWarning = usaWarning;
    }

}
