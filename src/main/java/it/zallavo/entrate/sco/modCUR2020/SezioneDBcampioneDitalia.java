/*
 * Compares each of the five amounts in columns 771-775 of section DB, row 001, with the matching
 * base amount in columns 001-005. A blocking message (5295 to 5299) is raised when the amount is
 * strictly greater. The method then warns (7078 to 7082) when one of those five columns is filled
 * but its paired column among 761-766 is not. Every message carries the key of the 77x field and
 * the percipiente value.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBcampioneDitalia extends Sezione
{
    private String valueCfPerc          = null;

    public SezioneDBcampioneDitalia(Trace d, ContenutoDocumento doc, String percipiente)
    {
        super(d, doc, "DB");
        valueCfPerc    = percipiente;
    }

    protected void liquidaComponente()
    {  
        // riga is used only in the existence checks and message keys; the amounts are read through
        // literal full keys.
        String  riga                    = "001";
        
        // The five base amounts are read once, up front, from keys of the form DB + 001 + column +
        // 00000001, for columns 001 to 005.
        double redditoDet       = D("DB00100100000001");
        double redditiIndet     = D("DB00100200000001");
        double redditoPensione  = D("DB00100300000001");
        double altriRedditi     = D("DB00100400000001");
        double assegniConiuge   = D("DB00100500000001");
        
        // --------------
        // 5295-5299
        // --------------
        if(doc.dich.esisteCampo(quadro, riga, "771", "00000001") && D("DB00177100000001")>redditoDet)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5295", quadro+riga+"771"+"00000001", "", "", "", valueCfPerc);
        
        // Each bound is tested only when its field exists, and equality passes with no tolerance:
        // a column 772 of 1000.00 against a base of 1000.00 passes, while 1000.01 raises 5296.
        if(doc.dich.esisteCampo(quadro, riga, "772", "00000001") && D("DB00177200000001")>redditiIndet)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5296", quadro+riga+"772"+"00000001", "", "", "", valueCfPerc);
        
        if(doc.dich.esisteCampo(quadro, riga, "773", "00000001") && D("DB00177300000001")>redditoPensione)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5297", quadro+riga+"773"+"00000001", "", "", "", valueCfPerc);
        
        if(doc.dich.esisteCampo(quadro, riga, "774", "00000001") && D("DB00177400000001")>altriRedditi)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5298", quadro+riga+"774"+"00000001", "", "", "", valueCfPerc);
        
        if(doc.dich.esisteCampo(quadro, riga, "775", "00000001") && D("DB00177500000001")>assegniConiuge)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5299", quadro+riga+"775"+"00000001", "", "", "", valueCfPerc);
        
        // --------------
        // 7078-7082
        // --------------
        if(doc.dich.esisteCampo(quadro, riga, "771", "00000001") && !doc.dich.esisteCampo(quadro, riga, "761", "00000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "7078", quadro+riga+"771"+"00000001", "", "", "", valueCfPerc);
        // These warnings use WARNING_CONTROLLI severity and are keyed on the filled 77x column,
        // not on the missing companion.
        if(doc.dich.esisteCampo(quadro, riga, "772", "00000001") && !doc.dich.esisteCampo(quadro, riga, "762", "00000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "7079", quadro+riga+"772"+"00000001", "", "", "", valueCfPerc);
        if(doc.dich.esisteCampo(quadro, riga, "773", "00000001") && !doc.dich.esisteCampo(quadro, riga, "763", "00000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "7080", quadro+riga+"773"+"00000001", "", "", "", valueCfPerc);
        // Column 774 pairs with 765, not 764, and 775 pairs with 766; column 764 is not examined
        // here.
        if(doc.dich.esisteCampo(quadro, riga, "774", "00000001") && !doc.dich.esisteCampo(quadro, riga, "765", "00000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "7081", quadro+riga+"774"+"00000001", "", "", "", valueCfPerc);
        if(doc.dich.esisteCampo(quadro, riga, "775", "00000001") && !doc.dich.esisteCampo(quadro, riga, "766", "00000001"))
            DIA(d.getInf().WARNING_CONTROLLI, "7082", quadro+riga+"775"+"00000001", "", "", "", valueCfPerc);
    }
}
