package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRQ extends Quadro {

    protected void liquidaComponente() {
        // Severity for the RU and RN cross-checks; in assistance mode it is 4 instead of the
        // confirmation level.
        int rcAppoggio = Costanti.CONFERMA;
        if (Costanti.ASSISTENZA)
            rcAppoggio = 4;

        double calcolato = 0;
        // 200
        inserisciCampo("RQ00200100000001",0d);
        // 500
        inserisciCampo("RQ00500100000001",0d);
        // 200 - calcolato
        String codice = "RQ00200100000001";
        calcolato = Math.round(D("RQ00100100000001") * 0.19d);
        inserisciCampo(codice, calcolato);
        if (Math.abs(D(codice)-calcolato) > 1)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
        // 300
        codice = "RQ00300100000001";
        calcolato = L("RQ00200100000001");
        if (L(codice) > calcolato)
            DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
        // 300 - calcolato
        calcolato = 0;
        int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
        for (int indmod = 1; indmod<=numMaxMod; indmod++) {
            String modello = Util.formNum(8,indmod);
            calcolato = calcolato +
                D("RU057001" + modello) +
                D("RU057002" + modello) +
                D("RU057003" + modello) +
                D("RU057004" + modello) +
                D("RU057005" + modello) +
                D("RU064006" + modello) +
                D("RU111006" + modello);
        }
        if (calcolato < 0) calcolato = 0;
        if (L(codice) != calcolato)
           DIA(rcAppoggio, "4583", codice, S(codice), calcolato);
        
        // 400
        codice = "RQ00400100000001";
        calcolato = L("RQ00200100000001") - L("RQ00300100000001");
        if (calcolato < 0) calcolato = 0;
        if (L(codice) > calcolato)
            DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
        // 400 - presenza RN04200100000001
        calcolato = L("RN04200100000001");
        if (calcolato < 0) calcolato = 0;
        if (L(codice) > calcolato)
           DIA(rcAppoggio, "4584", codice, S(codice), calcolato);
        
        // 500 - calcolato
        codice = "RQ00500100000001";
        // E.g. 190 - 150 - 30 = 10; a negative result is stored as 0.
        calcolato = L("RQ00200100000001") - L("RQ00300100000001") - L("RQ00400100000001");
        if (calcolato < 0) calcolato = 0;
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

    }

    public QuadroRQ(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, "RQ", quadroDaLiquidare);
    }
}
