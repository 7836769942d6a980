/*
 * Checks and completes the PN section of the return, working on numbered fields read through L, D,
 * S and sum. Preliquidation sets up the output fields and drops the TN, GN and GC sections from
 * the declaration. Liquidation sets income or loss, computes foreign tax credits only when TRUST
 * is 2 or 3, and runs sub-sections over rows 15–18, 19–21, 22–26 and 27–30. It then checks
 * PN004004 against the column-004 totals of rows 27–30. Each diagnostic's severity comes from the
 * InfUnico flags of the trace.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRedditiEsteriDaImputare;

public class QuadroPNGenerale extends QuadroLiquidazioneG {

    @Override
    protected void determinaREDDITO_IMP() {
        REDDITO_IMP=
        L("PN00100200000001")-L("PN00200100000001")-L("PN00300100000001");
    }

    @Override
    protected void controllaPerditaRiportabile(long perdita) {
        // Code 5495 is used under assistance and 5496 otherwise, and it is raised only when the
        // PERDITE_ESERCIZIO field holds a nonzero value.
        String diagn1="5496";
        if(((InfUnico)d.getInf())
           .ASSISTENZA){
            diagn1="5495";
        }
        if(L(PERDITE_ESERCIZIO)!=0){
            DIA(((InfUnico)d.getInf())
                .CONFERMA,
                diagn1,PERDITE_ESERCIZIO,S(PERDITE_ESERCIZIO));
        }
    }

    /**
     * Removing TN, GN and GC here means the later liquidation steps run without those sections in
     * the declaration.
     */
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), 
                               getNumMaxMod());
        doc.dich.eliminaQuadro("TN");
        doc.dich.eliminaQuadro("GN");
        doc.dich.eliminaQuadro("GC");
    }

    protected void liquidaComponente() {
        double calcolato=0.0;
        // Any TRUST value other than 2 or 3 raises blocking diagnostic 5070 against TN, but
        // liquidation still goes on.
        if(((InfUnico)d.getInf()).TRUST!=2&&
           ((InfUnico)d.getInf()).TRUST!=3){
            DIA(((InfUnico)d.getInf())
                .BLOCCANTE_NO_BP,
                "5070",
                "TN",
                "",
                "");
        }
        impostaREDDITO_PERDITA();
        if(((InfUnico)d.getInf()).TRUST==2||
           ((InfUnico)d.getInf()).TRUST==3){
            calcolaCreditiImpostaEstere();
        }
        // Each sub-section gets its own band of rows and is run at once, so the three are handled
        // in order 15–18, 19–21 and 22–26.
        Sezione sez=new SezioneCreditiImpostaImpreseDaImputare(d,
                                                               doc,
                                                               getQuadro(),
                                                               getNumMaxMod(),
                                                               15,18,
                                                               ((InfUnico)d.getInf())
                                                               .DATA_FINE);
        sez.liquida();
        sez=new SezioneRedditiEsteriDaImputare(d,
                                               doc,
                                               getQuadro(),
                                               getNumMaxMod(),
                                               19,21);
        sez.liquida();
        sez=new SezioneRedditiEsteriComma6DaImputare(d,
                                                     doc,
                                                     getQuadro(),
                                                     getNumMaxMod(),
                                                     22,26);
        sez.liquida();
        // The imputation section gets 4 under assistance and 0 otherwise.
        int rcAppo=0;
        if(((InfUnico)d.getInf())
           .ASSISTENZA){
            rcAppo=4;
        }
        // Rows 27–30 are attributed to members, with PN004004 as the total and "004" as the
        // column.
        Sezione imputazioneSoci=new SezioneImputazioneSociTrust(d,
                                                                doc,
                                                                quadro,
                                                                getNumMaxMod(),
                                                                27,30,
                                                                "PN004004", "004",
                                                                rcAppo);
        imputazioneSoci.liquida();
        // codiceCampo is a shared field, set here so that D and S below read the declared
        // PN004004.
        codiceCampo="PN00400400000001";
        // tolleranza di un euro per ogni campo compilato
        T=getTolleranza1EuroPerOgniCampoPresente(new String[]{"PN027004",
                                                             "PN028004",
                                                             "PN029004",
                                                             "PN030004"});
        calcolato=round(sum("PN027004")+
                        sum("PN028004")+
                        sum("PN029004")+
                        sum("PN030004"));
        // The declared total must fall within calcolato ± T; with T = 3 and a computed 1000,
        // values 997 to 1003 pass and 1004 raises 5642 on PN027001.
        if(D(codiceCampo)>calcolato+T||
           D(codiceCampo)<calcolato-T){
            DIA(false,
                d.getInf().CONFERMA,
                "5642",
                "PN02700100000001",
                S(codiceCampo),
                calcolato);
        }
        // The cross-section coherence check runs last, after every PN value above has been set.
        coerenzaQuadri();
    }

    /**
     * Empty override, so PN does nothing after liquidation.
     */
    @Override
    public void postliquida() {
    }

    private void controllaPlusvalenzaAttribuita(String codiceCampo,
                                                String codiceTotale) {
                                                        long calcolato=Math.min(L(codiceTotale +"00000001"),
                                                                                getValoreSePositivo(L("PN00400400000001")));        
        if(((InfUnico)d.getInf()).TRUST==2){
            inserisciCampo(codiceCampo+"00000001",
                              calcolato);
            
              controllaUguaglianza(codiceCampo+"00000001",
                                   calcolato,
                                   ((InfUnico)d.getInf())
                                   .BLOCCANTE_NO_BP);
        }
    }
                                                
            
    public QuadroPNGenerale(Trace d,
                            ContenutoDocumento doc,
                            String quadroDaLiquidare,
                            boolean usaWarning) {
        super(d,
              doc,
              "PN",
              quadroDaLiquidare);

    }

    /**
     * Only sets the flag to true when TRUST is 2 or 3 or a PN section already exists; it never
     * resets it to false.
     */
    protected void setIsAggiungibile() {
        if(((InfUnico)d.getInf()).TRUST==2||
           ((InfUnico)d.getInf()).TRUST==3||
           doc.esisteQuadro("PN")
           ){
            isAggiungibile=true;
        }
    }

}
