/*
 * Checks a section's signature fields against a no-choice field and an anomaly field, and raises
 * one diagnostic. The constructor derives both field names from primaRiga and counts the present
 * fields. liquidaScelte picks a code, and liquidaComponente sends it to DIA with severity 16 on
 * the field the code belongs to.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class Scelte extends Sezione {

    private String no_scelta;
    private String anomalia;
    private int firme;

    public Scelte(ContenutoDocumento doc, int scelta1){
        super(doc, "AN", scelta1);
        // no_scelta and anomalia are the two rows after the signature rows, which run from
        // primaRiga to primaRiga+6.
        this.no_scelta = "B"+String.valueOf(primaRiga+7);
        this.anomalia = "B"+String.valueOf(primaRiga+8);
        firme = Util.contaCampiPresenti(doc.recB, primaRiga, primaRiga+6);
    }



    @Override
    protected void liquidaComponente() {
        String diagnostico = liquidaScelte();
        // The no-choice codes are reported on no_scelta, the anomaly codes on anomalia with its
        // value, and an empty result raises nothing.
        if(diagnostico.equals("1346") || diagnostico.equals("1347") || diagnostico.equals("1420")){
            DIA(16, diagnostico, restituisciCodiceCampo("XX" + no_scelta), "", "");
        }else if(diagnostico.equals("1348") || diagnostico.equals("1349") || diagnostico.equals("1350") || diagnostico.equals("1419")){
            DIA(16, diagnostico, restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
        }


    }

    /**
     * The rules run in order and each match overwrites the last, so the last one wins; for
     * example, no signatures, no choice and anomaly 2 end as 1348, not 1346.
     */
    private String liquidaScelte(){
        String diagnostico = "";
        String diagn_multiFirma;

        // Verifico le firme

        // 730 ASSISTENZA -1420 - UNICO 1346

        if( (firme == 0) && (I(no_scelta) == 0)){
            if(Costanti.ASSISTENZA)diagnostico = "1420";
            else diagnostico = "1346";
        }

        if( (firme != 0) && (I(no_scelta) == 1)){
            diagnostico = "1347";
        }
        // No signatures accept anomaly 0 or 4; exactly one signature accepts 0 or 3; more than one
        // accepts only 1, 2 or 3.
        if((firme == 0) && ((I(anomalia)!= 0)&&(I(anomalia)!= 4) ) ){
            diagnostico = "1348";
        }
        if((firme == 1) && ((I(anomalia)!= 0)&&(I(anomalia)!= 3) ) ){
            diagnostico = "1349";
        }
        diagn_multiFirma = "1350";
        if(Costanti.ASSISTENZA)
            diagn_multiFirma = "1419";
        if( (firme>1)&&((I(anomalia)!= 1)&&(I(anomalia)!= 2)&&(I(anomalia)!= 3)) )
            diagnostico = diagn_multiFirma;

        return diagnostico;


    }

}
