/*
 * Builds the front-page checks for this return by extending the shared frontispiece and
 * registering child components through aggiungi in the constructor: taxpayer data, declaration
 * type, representatives, signatures, transmission commitment and compliance visa, plus bank
 * details when ASSISTENZA is false. liquidaComponente runs the inherited liquidation first. Only
 * when ASSISTENZA is false does it then run liquidaCongruenza. That method checks B18 against
 * which sections are filled and the three municipality codes, then delegates a filled-sections
 * check to CaselleQuadriCompilati. The same ASSISTENZA flag controls both the bank component and
 * the congruence step.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.RappresentanteProcedura;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;

public class Frontespizio extends it.zallavo.entrate.sco.liquidatori2012.Frontespizio
{
    public Frontespizio(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cfFornitore)
    {
        super(d, doc, quadroDaLiquidare);
        this.d = d;

        aggiungi(new it.zallavo.entrate.sco.modIRA2012.DatiContribuente(d, doc, tipo_fornitore));
        boolean isPNF = doc.esisteCampo("B50");
        // When B50 is absent the date is "31" + "12" + ANNO_RIFERIMENTO, for example "31122011"
        // for 2011. When B50 is present its own text is used, and isPNF is also passed to
        // Rappresentante below.
        String dataFinePresentazione = !isPNF ? "31" + "12" + d.getInf().ANNO_RIFERIMENTO : S("B50");
        aggiungi(new it.zallavo.entrate.sco.modIRA2012.TipoDichiarazione(d, doc, dataFinePresentazione));

        aggiungi(new Rappresentante(d, doc, getQuadro(), tipo_fornitore, "IRA12_Rappresentante", isPNF));

        // The anonymous subclass keeps the base liquidation and adds one rule. If B126 is zero and
        // the code in B111 is 3 or 4, DIA is called at level 16 with code 1016 on field XXB126.
        aggiungi(new RappresentanteProcedura(d, doc, getQuadro(), 126){
                 protected void liquidaComponente(){
                 super.liquidaComponente();
                 int codiceCarica = I("B111");
                 if (L("B126") == 0 && (codiceCarica == 3 || codiceCarica == 4))
                   DIA(16, "1016", restituisciCodiceCampo("XXB126"), "");
                 }
                 });
        aggiungi(new FirmaDichiarante(d, doc, getQuadro(), "B64"));
        aggiungi(new FirmaDichiarazione(d, doc, getQuadro(), 65));
        aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "IRA12_ImpegnoTrasmettere", tipo_fornitore, cfFornitore, "01012008") );
        aggiungi(new VistoConformita(d, doc, getQuadro(), "B137", "B138", "B139", "B140", tipo_fornitore) );

        // This is the same condition that liquidaComponente uses to gate liquidaCongruenza, so the
        // bank component and the congruence checks are either both active or both skipped.
        if (!d.getInf().ASSISTENZA)
        {
            aggiungi(new BanchePoste(d, doc, quadro, tipo_fornitore, "IRA12", "IRA12_BanchePoste") );
        }
    }

    protected void liquidaComponente(){
        super.liquidaComponente();        
        if (!d.getInf().ASSISTENZA)
        {
            liquidaCongruenza( d.getInf().BLOCCANTE_NO_BP );        
        }
    }

    protected void liquidaCongruenza(int bloccante)
    {
        // This is true as soon as any one of the five sections exists within the given bounds.
        boolean esistenzaQuadri  =     (doc.esisteSezione("IQ", 13, 53) || doc.esisteSezione("IP", 13, 59) || doc.esisteSezione("IC", 15, 60) ||
                doc.esisteSezione("IE", 6, 46) || doc.esisteSezione("IK", 6, 25) );
        String comuneRes = S("B31");
        String comuneResPNF = S("B39");
        String comuneFisc = S("B45");
        // This is true only when none of B31, B39 and B45 equals either of the two listed codes.
        // One match in any of the three fields makes it false.
        boolean paritaObbl = ( !(comuneRes.equals("E621") || comuneRes.equals("B513")) &&
                ( !(comuneResPNF.equals("E621") || comuneResPNF.equals("B513")) &&
                        ( !(comuneFisc.equals("E621") || comuneFisc.equals("B513")) ) ) );
        // The 4622 confirmation is raised on B18 only when all three conditions hold together.
        if ( (esistenzaQuadri) && (paritaObbl) && ! doc.esisteCampo("B18") )
        {   DIA(d.getInf().CONFERMA, "4622", restituisciCodiceCampo("B18"), "");  }

        // This runs on every call, whatever the 4622 outcome. It uses seven section names and the
        // caller's bloccante level, and is liquidated straight away rather than registered with
        // aggiungi.
        CaselleQuadriCompilati cqc = new CaselleQuadriCompilati(d, doc, 56, 62, 13, 14, 19, new String[]{"IQ", "IP","IC", "IE", "IK", "IR", "IS"}, bloccante);
        cqc.liquidaComponente();        
    }



}
