package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Quadro RG, sezione analitica
 */
public class RG_analitica extends Sezione {
    public RG_analitica(ContenutoDocumento doc) {
        super(doc, "RG");
    }

    /**
     * Liquida la sezione
     */
    protected void liquidaComponente() {
        // [RG002001] <= [RG002002]
        if (L("RG00200100000001") > L("RG00200200000001"))
            DIA(Costanti.CONFERMA, "4465", "RG00200100000001", S("RG00200100000001"));
        // [RG005001] <= [RG005002]
        if (L("RG00500100000001") > L("RG00500200000001"))
            DIA(Costanti.CONFERMA, "4465", "RG00500100000001", S("RG00500100000001"));

        // [RG009]
        Riga r = new MaggioreSommaColonne(doc, quadro, 9, 4, Costanti.BLOCCANTE_NO_BP);
        // Column 4 of row 009 is an RG010 addend, so its check precedes the sum.
        r.liquida();

        // [RG010001] = [RG002002] + [RG003001] + [RG004003] + [RG005002] +
        // [RG006001] + [RG007001] + [RG008001] + [RG009004]
        String codice = "RG01000100000001";
        long calcolato = L("RG00200200000001") + L("RG00300100000001")
                + L("RG00400300000001") + L("RG00500200000001")
                + L("RG00600100000001") + L("RG00700100000001")
                + L("RG00800100000001") + L("RG00900400000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        // [RG020] e [RG021]
        r = new MaggioreSommaColonne(doc, quadro, 20, 3, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        r = new MaggioreSommaColonne(doc, quadro, 21, 3, Costanti.BLOCCANTE_NO_BP);
        r.liquida();
        
        // [RG022001] = [RG011001] + [RG012001] + [RG013001] + [RG014001] + [RG015001] + [RG016001] + [RG017001] + [RG018001] + [RG019001] + [RG020003] + [RG021003]
        codice = "RG02200100000001";
        calcolato = L("RG01100100000001") + L("RG01200100000001")
            + L("RG01300100000001") + L("RG01400100000001")
            + L("RG01500100000001") + L("RG01600100000001")
            + L("RG01700100000001") + L("RG01800100000001")
            + L("RG01900100000001") + L("RG02000300000001")
            + L("RG02100300000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
        
        // [RG023001] = RG010001 - RG022001
        codice = "RG02300100000001";
        // Reads back the two stored totals, so it must follow them; it is not floored, e.g. 8,000
        // - 9,500 = -1,500.
        calcolato = L("RG01000100000001") - L("RG02200100000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    }
}
