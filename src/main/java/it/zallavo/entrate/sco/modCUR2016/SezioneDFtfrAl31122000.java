package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
 Codici di errore:
 
 // ERRORE GESTITO
 9049 - Compilato il totale imponibile  precedentemente maturato  senza indicare uno degli altri campi di dettaglio
 9050 - Compilato il campo relativo al TFR maturato e non liquidato alla data  di liquidazione senza indicare l’inizio periodo
 9051 - Non compilato il campo relativo al TFR maturato e non liquidato alla data  di liquidazione e indicato l’inizio periodo
 9052 - Raffrontare l’anno di inizio del periodo di maturazione del TFR maturato prima del 31 dicembre 1994 con la data da cui è maturato il diritto al      beneficio del riscatto 
 9053 - Compilato il campo relativo alla parte esente senza indicare anche la parte imponibile o le rate successive
 9054 - Compilato il campo relativo alla parte imponibile  senza indicare le rate successive o la quota parte dell’imponibile
 9055 - Compilata la quota parte dell’imponibile  senza ripartire negli anni l’imponibile
 9056 - Indicata una quota parte dell’imponibile superiore al valore rate del Tfr successive
 9057 - Compilato il campo relativo al TFR erogato nell’anno senza indicare la parte imponibile o la parte esente
 9058 - Compilata la parte esente e la parte imponibile con valore zero
 9059 - Controllare se si tratta di erogazione da Fondo di solidarietà per il sostegno dell’occupazione
 9060 - Compilato il titolo percepito senza indicare l’anno di maturazione del diritto al beneficio
 9061 - Compilato il titolo percepito 1 e indicato il TFR maturato e non liquidato
 9200 - Compilato il campo relativo al tfr erogato nell’anno senza indicare la parte imponibile o la parte esente
 9300 - Compilata la parte esente e la parte imponibile con valore zero
 */

public class SezioneDFtfrAl31122000 extends Sezione 
{
            
    /**
     * Tax code of the recipient, attached to every message raised by this section.
     */
    private String valueCfPerc= null;
    /**
     * Only check 9053 uses this severity and the message number shift; every other check here is
     * BLOCCANTE_NO_BP.
     */
    private int codError= 0;
    private String modulo= null;
    
    public SezioneDFtfrAl31122000(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod)
    {
        super(d, doc, "DF");
        this.valueCfPerc= percipiente;
        this.codError= codGravError;
        this.modulo= mod;
    }

    @Override
    protected void liquidaComponente()
    {
        String riga= "001";
        // CONFERMA keeps 9053 as is; any other severity reports 9153.
        int codMessErr = this.codError==d.getInf().CONFERMA ? 0 : 100;      // scostamento dei codici messaggio se la gravità non è CONFERMA
        
        String titolo= this.quadro + riga + "850"+this.modulo;
        // Titles D, E and F are flagged both for the period check and for 9061, which forbids 839
        // alongside them.
        boolean isTitoloDEF= this.S(titolo).equals("D") || this.S(titolo).equals("E") || this.S(titolo).equals("F");
        
        SezioneLiquidazioneTFR sez= new SezioneLiquidazioneTFR(this.d, this.doc, this.valueCfPerc, this.modulo);
        // The period check runs before the local checks, using message base 9100 and treating 839
        // and 851 as the fields tied to the period.
        sez.liquidaPeriodo("A35", "B35", "A36", "B36", "A37", "B37", "849", isTitoloDEF, new String[]{"839", "851"}, "838", 9100);

        // The total in 839 must cover 840+844+846, with 1 unit of slack for rounding. Example:
        // 839=1000, parts summing to 1001 pass, 1002 raises 9049.
        double sommaTFRmaturato= this.D(this.quadro + riga + "840"+this.modulo) + this.D(this.quadro + riga + "844"+this.modulo) + this.D(this.quadro + riga + "846"+this.modulo);
        double tfrMaturato= this.D(this.quadro + riga + "839"+this.modulo);
        if(tfrMaturato + 1<sommaTFRmaturato)
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9049", this.quadro + riga + "839"+this.modulo, "", "", "", this.valueCfPerc);
        
        // This check and the next one require 841 and 840 to be filled together or left empty
        // together.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "841", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "840", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9050", this.quadro + riga + "841"+this.modulo, "", "", "", this.valueCfPerc);
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "841", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "840", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9051", this.quadro + riga + "841"+this.modulo, "", "", "", this.valueCfPerc);

        if( this.doc.dich.esisteCampo(this.quadro, riga, "841", this.modulo) )
        {
            // When 863 is also present, the start year in 841 must match it as text, or 9052 is
            // raised.
            if( this.doc.dich.esisteCampo(this.quadro, riga, "863", this.modulo) )
            {
                if( !this.S(this.quadro + riga + "841"+this.modulo).equals(this.S(this.quadro + riga + "863"+this.modulo)) )
                    this.DIA(d.getInf().BLOCCANTE_NO_BP, "9052", this.quadro + riga + "841"+this.modulo, "", "", "", this.valueCfPerc);
            }
        }

        // The instalment check on 841/842/843 shares message base 9100 with the period check.
        sez.liquidaRate("841", "842", "843", 9100);
        
    
        // Message base 9200 corresponds to codes 9200 and 9300 listed in the header for the
        // 844/845 and 851/852 pairs.
        sez.liquidaErogatoAnniPrecedenti("844", "845", 9200);

        // 9053 and 9054 test the same condition, so one input raises both messages, each on a
        // different field.
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "846", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "847", this.modulo) )
                this.DIA(this.codError, ""+(9053+codMessErr), this.quadro + riga + "846"+this.modulo, "", "", "", this.valueCfPerc);
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "846", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "847", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9054", this.quadro + riga + "847"+this.modulo, "", "", "", this.valueCfPerc);

        if( this.doc.dich.esisteCampo(this.quadro, riga, "848", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "846", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9055", this.quadro + riga + "848"+this.modulo, "", "", "", this.valueCfPerc);
        
        // 848 may exceed 846 by at most 2 units. Example: 846=500 allows 848 up to 502, and 503
        // raises 9056. An empty field counts as whatever D returns for it.
        if(this.D(this.quadro + riga + "848"+this.modulo)>this.D(this.quadro + riga + "846"+this.modulo)+2)
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9056", this.quadro + riga + "848"+this.modulo, "", "", "", this.valueCfPerc);

        if( this.doc.dich.esisteCampo(this.quadro, riga, "850", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "849", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9057", this.quadro + riga + "850"+this.modulo, "", "", "", this.valueCfPerc);
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "850", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "849", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9058", this.quadro + riga + "850"+this.modulo, "", "", "", this.valueCfPerc);


        // Titles G, H and L in 870 with 850 present raise 9059, and the same titles skip the
        // equality check that follows.
        boolean isTitolGHL= this.S(this.quadro + riga + "870"+this.modulo).equals("G") || this.S(this.quadro + riga + "870"+this.modulo).equals("H") || this.S(this.quadro + riga + "870"+this.modulo).equals("L");
        if( this.doc.dich.esisteCampo(this.quadro, riga, "850", this.modulo) && isTitolGHL )
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9059", this.quadro + riga + "850"+this.modulo, "", "", "", this.valueCfPerc);

        // If 870 is present and is not G, H or L, then 850 must be exactly equal to it.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "850", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "870", this.modulo) && !isTitolGHL)
                if( !this.S(this.quadro + riga + "850"+this.modulo).equals(this.S(this.quadro + riga + "870"+this.modulo)) )
                    this.DIA(d.getInf().BLOCCANTE_NO_BP, "9060", this.quadro + riga + "850"+this.modulo, "", "", "", this.valueCfPerc);
        
        if( isTitoloDEF )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "839", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9061", this.quadro + riga + "850"+this.modulo, "", "", "", this.valueCfPerc);

        sez.liquidaErogatoAnniPrecedenti("851", "852", 9300);
        


        // The last check covers 853 and uses 849/851 and 840/844 as its two field groups, with
        // message base 9100.
        sez.liqudaCFsostituto("853", new String[]{"849", "851"}, new String[]{"840", "844"}, 9100);

    }

    

    
}
