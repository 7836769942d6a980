/*
 * Cross-checks the consolidation, transparency and trust boxes of one form section, then runs the
 * Trust checks. The fields hold box codes set once in the constructor and read through L.
 * Consolidation and transparency both at 1, or either at 1 with a nonzero trust box, raise "5095".
 * Consolidation at 1 needs a nonzero GN box, otherwise "5096". Transparency at 1 needs a nonzero
 * TN box, otherwise "5097". Each check is independent, so one form can collect several
 * diagnostics.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.Trust;

public class ConsolidatoTrasparenza  extends Sezione {

    /**
     * Box codes, not values; only 1 counts as set for the consolidation and transparency boxes,
     * while any nonzero value counts for the trust box.
     */
    private String casellaConsolidato;
    private String casellaTrasparenza;
    private String casellaTrust;
    private String casella_GN;
    private String casella_TN;
    private String casella_PN;
    private String casella_RN;

    public ConsolidatoTrasparenza(ContenutoDocumento doc,String quadro,String casellaConsolidato, String casellaTrasparenza, String casellaTrust,String casella_GN,String casella_TN, String casella_PN, String casella_RN)
    {
        super(doc,quadro);
        this.casellaConsolidato = casellaConsolidato;
        this.casellaTrasparenza = casellaTrasparenza;
        this.casellaTrust = casellaTrust;
        this.casella_GN = casella_GN;
        this.casella_TN = casella_TN;
        this.casella_PN = casella_PN;
        this.casella_RN = casella_RN;
    }

    protected void liquidaComponente()
    {
        String codice;

        codice = casellaConsolidato;
        // When this check and the next both hold, "5095" is raised twice against the consolidation
        // box.
        if ((L(casellaConsolidato)==1)&&(L(casellaTrasparenza)==1))
          {
            // The box code is prefixed with "XX" before restituisciCodiceCampo turns it into the
            // reported field.
            DIA(Costanti.BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX"+casellaConsolidato),"");
          }
        codice = casellaConsolidato;
        if ((L(casellaConsolidato) == 1) && (L(casellaTrust)!=0 ))
          {
            DIA(Costanti.BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX"+casellaConsolidato ),"");
          }

        codice = casellaTrasparenza;
        if ((L(casellaTrasparenza) == 1) && (L(casellaTrust)!=0 ))
           {
            DIA(Costanti.BLOCCANTE_NO_BP,"5095",restituisciCodiceCampo("XX"+casellaTrasparenza ),"");
           }

        codice = casellaConsolidato;
        if((L(codice) == 1) && (L(casella_GN) == 0))
           {
            // The reported values are the consolidation box's text and "0", the value found in the
            // GN box.
            DIA(Costanti.BLOCCANTE_NO_BP,"5096",restituisciCodiceCampo("XX"+codice),S(codice),"0");
           }

        codice = casellaTrasparenza;
        if((L(codice) == 1) && (L(casella_TN) == 0))
           {
            DIA(Costanti.BLOCCANTE_NO_BP,"5097",restituisciCodiceCampo("XX"+codice),S(codice),"0");
           }

        // Runs every time, after the checks above and whatever they reported, with the trust, PN
        // and RN boxes.
        new Trust(doc,quadro,casellaTrust,casella_PN,casella_RN).liquida();
    }

}
