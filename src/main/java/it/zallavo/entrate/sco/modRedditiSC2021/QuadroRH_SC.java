/*
 * Checks Quadro RH of the SC 2021 model by extending QuadroRH. liquidaComponente runs the
 * inherited checks only when isEnteNonResPost() holds; otherwise it only requires the quadro to be
 * absent. checkPerditeImpresaCO bounds RH10 col.1 by RH9 col.3 minus RH7 col.1 and by RN5 col.3,
 * with the branch chosen by soggettoOperativo.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_SC extends QuadroRH {

    @Override
    protected void liquidaComponente() {

        if (!isEnteNonResPost()) {
            controllaAssenzaQuadro("RH");
            return;
        }

        super.liquidaComponente();

    }

    /**
     *
     *         	Verifica perdite d'impresa
     *
     */
    @Override
    protected void checkPerditeImpresaCO(){
        String codiceCampo = "RH01000100000001";
        // Example: RH9 col.3=1000 and RH7 col.1=300 give a limit of 700; with RN5 col.3=500 the
        // bound checked below is 500.
        long limite = getValoreSePositivo(L("RH00900300000001") - L("RH00700100000001"));
        long calcolatoTot = 0;

        // RH10 col.1 valorizzato senza perdite in RH9 col.3
        if ( (L("RH00900300000001")==0) && (L("RH01000100000001")>0)) {
            DIA(((InfRedditi)d.getInf()).CONFERMA,"1027",codiceCampo,S(codiceCampo),0L);
        }

        if (soggettoOperativo){
            calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
            controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);
        }
        else{
            // When soggettoOperativo is false, a non-zero RN5 col.1 requires RH10 col.1 to be
            // absent; otherwise the same bound as in the first branch applies.
            if(L("RN00500100000001")!=0){
                controllaAssenza(usaWarning, codiceCampo, d.getInf().CONFERMA);
            }
            else{
                calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
                controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);
            }
        }

    }

    /*
     *  Constructor
     */
    public QuadroRH_SC(Trace d, ContenutoDocumento c,  String quadroDaLiquidare, boolean soggettoOperativo, boolean usaWarning) {

        super(d, c, quadroDaLiquidare, soggettoOperativo);
        // Both flags are stored here because checkPerditeImpresaCO reads them from these fields,
        // and usaWarning is not passed to the superclass constructor.
        this.soggettoOperativo = soggettoOperativo;
        this.usaWarning    = usaWarning;
    }


}
