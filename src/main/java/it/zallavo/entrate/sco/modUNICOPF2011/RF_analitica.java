package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2011.SpeseCFC;

/**
 * Quadro RF, sezione analitica
 */
public class RF_analitica extends Sezione {
    public RF_analitica(ContenutoDocumento doc) {
        super(doc, "RF");
    }

    /**
     * Liquida la sezione
     */
    protected void liquidaComponente() {
        // [RF-1]
        if (doc.dich.esisteCampo("RF00200100000001") && doc.dich.esisteCampo("RF00300100000001"))
            DIA(Costanti.BLOCCANTE_NO_BP, "4469", "RF00200100000001", "");

        Riga r;
         
         // Controlla righe RF[11,13,15,18,20]
        r = new MaggioreSommaColonne(doc, quadro, 11, 2, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        r = new MaggioreSommaColonne(doc, quadro, 13, 2, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        r = new MaggioreSommaColonne(doc, quadro, 15, 2, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        r = new MaggioreSommaColonne(doc, quadro, 18, 3, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        r = new MaggioreSommaColonne(doc, quadro, 20, 3, 1, 2, Costanti.BLOCCANTE_NO_BP);
        r.liquida();

        // AltreVariazioni
        r = new RigaAltreVariazioni(doc, quadro, 24, 37);
        r.liquida();

        // [RF025001] = somma delle righe da RF005 a RF024
        double calcolato = 0;
        for (int indriga = 5; indriga <= 24; indriga++) {
            String riga = Util.formNum(3, indriga);
            String colonna;
            if (indriga == 5 || indriga == 11 || indriga == 13 || indriga == 15) {
                colonna = "002";
            } else if (indriga == 9 || indriga == 18 || indriga == 20) {
                colonna = "003";
            } else if (indriga == 24) {
                colonna = "037";
            } else
                colonna = "001";
            calcolato += D("RF" + riga + colonna + "00000001");
        }
        String codice = "RF02500100000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // [RF032001] <= 75 % di RF018001
        codice = "RF03200100000001";
        // E.g. RF018 of 1,000 caps RF032 at 750, with 1 of tolerance.
        calcolato = Math.round(D("RF01800100000001") * 0.75d);
        if (L(codice) > calcolato + 1)
            DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);

        // [RF032]
        r = new MaggioreSommaColonne(doc, quadro, 32, 4, 2, 3, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        
        // Spese CFC
        r = new SpeseCFC(doc, quadro, 37, 1, quadro + "023001");
        r.liquida();


        r = new MaggioreSommaColonne(doc, quadro, 38, 3, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        
        // AltreVariazioni
        r = new RigaAltreVariazioni(doc, quadro, 39, 31);
        r.liquida();
        // [RF040001] = somma delle righe da RF026 a RF039
        calcolato = 0;
        for (int indriga = 26; indriga <= 39; indriga++) {
            String riga = Util.formNum(3, indriga);
            String colonna;
            if (indriga == 26) {
                colonna = "002";
            } else if (indriga == 38) {
                colonna = "003";
            } else if (indriga == 32) {
                colonna = "004";
            } else if (indriga == 39) {
                colonna = "031";
            } else {
                colonna = "001";
            }
            calcolato += D("RF" + riga + colonna + "00000001");
        }
        codice = "RF04000100000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
        
        
        // [RF041001] = RF002001 - RF003001 + RF004004 + RF025001 - RF040001
        codice = "RF04100100000001";
        // E.g. 10,000 - 0 + 500 + 2,000 - 1,500 = 11,000; it is not floored, so it may be
        // negative.
        calcolato = L("RF00200100000001") - L("RF00300100000001")
                + L("RF00400400000001")
                + L("RF02500100000001")
                - L("RF04000100000001");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }
}
