package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneAcconti  extends Sezione
{

    private String valueCfPerc = null;

    public SezioneAcconti(Trace d, ContenutoDocumento doc, String percipiente)
    {
        super(d, doc, "DB");
        valueCfPerc = percipiente;

    }

    protected void liquidaComponente()
    {
        String riga = "001";

        //Riga Addizionale
        //Il Totale Acconti dovuti (righe addizionali) deve essere minore uguale della somma degli acconti dovuti (righe principali)
        if (D(quadro + riga + "036" + "00000001") > D(quadro + riga + "031" + "00000001") +
                D(quadro + riga + "032" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5022", quadro + riga + "036" + "00000001", "", "", "", valueCfPerc);

        //Riga Addizionale
        //Il Totale Acconti versati (righe addizionali) deve essere minore uguale degli acconti versati (righe principali)
        if (D(quadro + riga + "037" + "00000001") > D(quadro + riga + "033" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5023", quadro + riga + "037" + "00000001", "", "", "", valueCfPerc);

        //Riga Addizionale
        //Il Totale acconti (righe aggiuntive) deve essere minore uguale della somma dei relativi importi delle righe principali
        if (D(quadro + riga + "038" + "00000001") > D(quadro + riga + "034" + "00000001") + D(quadro + riga + "035" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5024", quadro + riga + "038" + "00000001", "", "", "", valueCfPerc);

        //Riga Addizionale
        //Il Totale Acconti dovuti (righe addizionali) deve essere minore uguale della somma degli acconti dovuti (righe principali)
        if (D(quadro + riga + "056" + "00000001") > D(quadro + riga + "051" + "00000001") + D(quadro + riga + "052" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5025", quadro + riga + "056" + "00000001", "", "", "", valueCfPerc);

        //Riga Addizionale
        //Il Totale Acconti versati (righe addizionali) deve essere minore uguale degli acconti versati (righe principali)
        if (D(quadro + riga + "057" + "00000001") > D(quadro + riga + "053" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5026", quadro + riga + "057" + "00000001", "", "", "", valueCfPerc);

        //Riga Addizionale
        //Il Totale acconti (righe aggiuntive) deve essere minore uguale della somma dei relativi importi delle righe principali
        if (D(quadro + riga + "058" + "00000001") > D(quadro + riga + "054" + "00000001") + D(quadro + riga + "055" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5027", quadro + riga + "058" + "00000001", "", "", "", valueCfPerc);

    }

}
