package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
 Codici di errore:
 
 // ERRORE GESTITO
 9089 - Compilato il campo relativo alla parte imponibile  senza indicare anche le altre prestazioni dovute per gli anni precedenti
 9090 - Compilato il campo relativo alle altre prestazioni dovute per gli anni  
 9091 - Compilato il campo relativo alla quota parte dell’imponibile senza indicare anche le altre somme tassabili erogate in forma continuativa
 9092 - Compilata la quota parte dell’imponibile senza ripartire negli anni l’imponibile
 */

public class SezioneDFprestazioniDal112001Al31122006 extends Sezione 
{
            
    /**
     * Tax code of the recipient, attached to every message raised by this section.
     */
    private String valueCfPerc= null;
    private String modulo= null;
    
    public SezioneDFprestazioniDal112001Al31122006(Trace d, ContenutoDocumento doc, String percipiente, String mod)
    {
        super(d, doc, "DF");
        this.valueCfPerc= percipiente;
        this.modulo= mod;
    }

    @Override
    protected void liquidaComponente()
    {
        String riga= "001";
        
        // All checks here use BLOCCANTE_NO_BP; this constructor takes no severity, so no message
        // code shift applies.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "884", this.modulo) || this.doc.dich.esisteCampo(this.quadro, riga, "886", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "A83", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "B83", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9089", this.quadro + riga + "A83"+this.modulo, "", "", "", this.valueCfPerc);

        // When both 886 and 884 are empty, 9090 fires unconditionally.
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "886", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "884", this.modulo) )
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9090", this.quadro + riga + "884"+this.modulo, "", "", "", this.valueCfPerc);

        // Together with the next check, 884 and 885 must be filled together or left empty
        // together.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "885", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "884", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9091", this.quadro + riga + "885"+this.modulo, "", "", "", this.valueCfPerc);
        
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "885", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "884", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9092", this.quadro + riga + "885"+this.modulo, "", "", "", this.valueCfPerc);

        SezioneLiquidazioneTFR sez= new SezioneLiquidazioneTFR(this.d, this.doc, this.valueCfPerc, this.modulo);
        // The previous-years check on 886/887 runs last, with message base 9700.
        sez.liquidaErogatoAnniPrecedenti("886", "887", 9700);

    }
    
}
