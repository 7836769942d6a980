package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** 
 Codici di errore:
 
 // ERRORE GESTITO
 9076 - Compilati i campi relativi alle rate e/o quota parte  e assente l’anno d’inizio
 9077 - Assenti i campi relativi al tfr  erogato nell’anno, rate successive, quota parte
 9078 - Compilato il campo relativo a somme seteere da soggetti esteri  senza indicare lo Stato Estero di residenza dell’ente/società/Organismo  erogatore  
 9079 - Compilato il campo relativo alla parte imponibile  senza indicare le altre prestazioni dovute per gli anni precedenti
 9080 - Compilato il campo relativo alle altre prestazioni dovute per gli anni  precedenti senza compilare il quadro T nella sezione “Altri redditi”
 9081 - Compilato il campo relativo alla quota parte  dell’imponibile senza indicare le altre somme tassabili erogate in forma continuativa
 9082 - Compilata la quota parte dell’imponibile  senza ripartire negli anni l’imponibile
 9083 - Ripartita negli anni l’imponibile senza indicare la quota parte dell’imponibile
 9084 - Compilato il campo relativo al tfr erogato nell’anno senza indicare la parte imponibile o la parte esente
 9085 - Compilata la parte esente e la parte imponibile  
 9086 - Compilato il campo relativo alla parte imponibile  senza indicare le rate successive o la quota parte dell’imponibile 
 9087 - Assente il totale dell’imposta dovuta per il periodo d’imposta  in cui è stato maturato il TFR
 9088 - Compilato il campo relativo a importi  dovuti per la detassazione sul periodo di  imposta in cui è stato maturato il TFR senza compilare “Inizio Periodo” con D
 */

public class SezioneDFprestazioniAl31122000 extends Sezione 
{
    
    /**
     * Tax code of the recipient, passed with every message so each error is tied to that
     * recipient.
     */
    private String valueCfPerc= null;
    /**
     * Severity handed in by the caller; it sets the severity of codes 9076-9078 and 9085-9087 and
     * shifts their message numbers.
     */
    private int codError= 0;
    private String modulo= null;
    
    public SezioneDFprestazioniAl31122000(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, String mod)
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
        // With CONFERMA severity the codes stay as listed (9076); any other severity adds 100, so
        // the same check reports 9176.
        int codMessErr = this.codError==d.getInf().CONFERMA ? 0 : 100;      // scostamento dei codici messaggio se la gravità non è CONFERMA
        
        // Checks 9076-9078 only run when field 874 is present.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "874", this.modulo) )
        {
            if( this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) )
                this.DIA(this.codError, ""+(9076+codMessErr), this.quadro + riga + "881"+this.modulo, "", "", "", this.valueCfPerc);

            if( !this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) )
                this.DIA(this.codError, ""+(9077+codMessErr), this.quadro + riga + "874"+this.modulo, "", "", "", this.valueCfPerc);

            // The foreign-residence field A97 is required only when 874 holds exactly 1; other
            // values of 874 skip this check.
            if( this.L(this.quadro + riga + "874"+this.modulo)==1 )
                if( !this.doc.dich.esisteCampo(this.quadro, riga, "A97", this.modulo) )
                    this.DIA(this.codError, ""+(9078+codMessErr), this.quadro + riga + "A97"+this.modulo, "", "", "", this.valueCfPerc);
        }
        // 9079 always uses BLOCCANTE_NO_BP, whatever severity the constructor received.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) || this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "A75", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "B75", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9079", this.quadro + riga + "A75"+this.modulo, "", "", "", this.valueCfPerc);

        // Fires whenever both 876 and 878 are empty, with no guard on other fields, so a section
        // without either always reports 9080.
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) )
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9080", this.quadro + riga + "876"+this.modulo, "", "", "", this.valueCfPerc);

        if( this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "874", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9081", this.quadro + riga + "876"+this.modulo, "", "", "", this.valueCfPerc);

        // Checks 9082 and 9083 require 876 and 877 to be filled together or left empty together.
        if( !this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "877", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9082", this.quadro + riga + "877"+this.modulo, "", "", "", this.valueCfPerc);

        if( !this.doc.dich.esisteCampo(this.quadro, riga, "877", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9083", this.quadro + riga + "877"+this.modulo, "", "", "", this.valueCfPerc);

        // The previous-years check on 878/879 runs between 9083 and 9084, so its messages come out
        // in that position in the sequence.
        SezioneLiquidazioneTFR sez= new SezioneLiquidazioneTFR(this.d, this.doc, this.valueCfPerc, this.modulo);
        sez.liquidaErogatoAnniPrecedenti("878", "879", 9600);
        if( this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "874", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) )
                this.DIA(d.getInf().BLOCCANTE_NO_BP, "9084", this.quadro + riga + "878"+this.modulo, "", "", "", this.valueCfPerc);

        // 9087 asks for 881 or 880 whenever 876 or 878 is present.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) || this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "880", this.modulo) )
                this.DIA(this.codError, ""+(9087+codMessErr), this.quadro + riga + "880"+this.modulo, "", "", "", this.valueCfPerc);

        // 874 and 881 are mutually exclusive; having both raises 9085 on 874.
        if( this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) )
            if( this.doc.dich.esisteCampo(this.quadro, riga, "874", this.modulo) )
                this.DIA(this.codError, ""+(9085+codMessErr), this.quadro + riga + "874"+this.modulo, "", "", "", this.valueCfPerc);

        if( this.doc.dich.esisteCampo(this.quadro, riga, "881", this.modulo) )
            if( !this.doc.dich.esisteCampo(this.quadro, riga, "876", this.modulo) && !this.doc.dich.esisteCampo(this.quadro, riga, "878", this.modulo) )
                this.DIA(this.codError, ""+(9086+codMessErr), this.quadro + riga + "881"+this.modulo, "", "", "", this.valueCfPerc);
        
        // Field 882 is allowed only when 874 equals 1 and 877 is exactly "D"; any other
        // combination raises 9088.
        boolean is1eD= this.L(this.quadro + riga + "874"+this.modulo)==1 && this.S(this.quadro + riga + "877"+this.modulo).equals("D");
        if( this.doc.dich.esisteCampo(this.quadro, riga, "882", this.modulo) && !is1eD )
            this.DIA(d.getInf().BLOCCANTE_NO_BP, "9088", this.quadro + riga + "882"+this.modulo, "", "", "", this.valueCfPerc);      

    }
    
}
