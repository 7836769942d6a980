/*
 * Checks and recomputes a block of rows starting at primaRiga, after passing "RF" as the quadro to
 * the superclass. liquidaComponente first flags a declaration that fills both primaRiga and
 * primaRiga+1, then hands row primaRiga+2 to ComponentiECSIIQ. For rows +3, +4, +6 and +7 it sums
 * four code/amount pairs into column 9. Rows +5 and +8 add those column 9 totals in pairs, and row
 * +9 combines them with rows 0, 1 and 2. Codes in rows +3 and +6 must name an RF row inside a
 * range given to the constructor, and converticodice turns each code into a field whose value caps
 * the paired amount.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRedditoSIIQ extends Sezione {

    /**
     * Full field codes of column 1 in rows primaRiga and primaRiga+1, built once in the
     * constructor.
     */
    String utile;
    String perdita;
    /**
     * Inclusive RF row ranges checked by esisteColonnaRF: the Aum pair applies to codes in row
     * primaRiga+3, the Dim pair to codes in row primaRiga+6.
     */
    int primaRigaRFAum;
    int ultimaRigaRFAum;
    int primaRigaRFDim;
    int ultimaRigaRFDim;

    protected void liquidaComponente() {
        // rcAppoConferma is only handed to ComponentiECSIIQ; with ASSISTENZA set it becomes 4
        // instead of CONFERMA.
        int rcAppoConferma = Costanti.CONFERMA;
        if (Costanti.ASSISTENZA)
            rcAppoConferma = 4;

        String codice = "";
        codice = utile;
        // utile e perdita non possono essere entrambi valorizzati
        if (L(codice) != 0 && L(perdita) != 0)
            DIA(Costanti.BLOCCANTE_NO_BP, "5603", codice,S(codice));

        //gestione componenti ec
        Riga r = new ComponentiECSIIQ(doc, quadro, primaRiga + 2, 7, 12, 19, rcAppoConferma);
        // Row primaRiga+2 is processed before any totals, and its column 4 is read later in the
        // row 9 formula.
        r.liquida();

        String riga = "";
        String casellaRF = "";
        String importo = "";
        long calcolato = 0;
        //RIGA 3
        riga = Util.formNum(3, primaRiga + 3);
        // Columns 1, 3, 5 and 7 hold RF row codes and columns 2, 4, 6 and 8 hold their amounts:
        // with i = 2, casellaRF uses column formNum(3, 5) and importo uses column formNum(3, 6).
        for (int i = 0; i <= 3; i++) {
            casellaRF = quadro + riga + Util.formNum(3, (2 * i) + 1) + "00000001";
            importo = quadro + riga + Util.formNum(3, (2 * i) + 2) + "00000001";
            codice = casellaRF;
            // A code outside primaRigaRFAum..ultimaRigaRFAum raises 1012; a code of "0" always
            // passes.
            if (!esisteColonnaRF(S(casellaRF),primaRigaRFAum, ultimaRigaRFAum)){
                DIA(Costanti.BLOCCANTE_NO_BP, "1012", codice, S(codice));
            }
            // Code and amount must be both present or both absent; one without the other raises
            // 5604 on the code field.
            if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || (!doc.esisteCampo(casellaRF) && doc.esisteCampo(importo)))
                DIA(Costanti.BLOCCANTE_NO_BP, "5604", codice, S(codice));
            String codice_convertito = converticodice(S(casellaRF));
            // The amount may not exceed the value of the RF field the code points to; otherwise
            // 5607 is raised with that referenced value.
            if (L(importo) > L(codice_convertito))
                DIA(Costanti.CONFERMA, "5607", importo, S(importo), L(codice_convertito));
            calcolato = calcolato + L(importo);
        }

        codice = quadro + riga + "009" + "00000001";
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 4);
        // calcolato must be reset here, or the row 4 total would start from the row 3 total.
        calcolato = 0;
        // Row primaRiga+4 only checks code/amount pairing; its codes are not range-checked or
        // compared with RF values.
        for (int i = 0; i <= 3; i++) {
            casellaRF = quadro + riga + Util.formNum(3, (2 * i) + 1) + "00000001";
            importo = quadro + riga + Util.formNum(3, (2 * i) + 2) + "00000001";
            codice = casellaRF;
            if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || (!doc.esisteCampo(casellaRF) && doc.esisteCampo(importo)))
                DIA(Costanti.BLOCCANTE_NO_BP, "5604", codice, S(codice));
            calcolato = calcolato + L(importo);
        }

        codice = quadro + riga + "009" + "00000001";
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 5);
        codice = quadro + riga + "001" + "00000001";

        // Row 5 adds the column 9 totals of rows 3 and 4, read back through L after both were
        // passed to inserisciCampo; for example, 1500 and 200 give 1700.
        calcolato = L(quadro + Util.formNum(3, primaRiga + 3) + "009" + "00000001") +
                L(quadro + Util.formNum(3, primaRiga + 4) + "009" + "00000001");

        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        //RIGA 6
        riga = Util.formNum(3, primaRiga + 6);
        calcolato = 0;
        for (int i = 0; i <= 3; i++) {
            casellaRF = quadro + riga + Util.formNum(3, (2 * i) + 1) + "00000001";
            importo = quadro + riga + Util.formNum(3, (2 * i) + 2) + "00000001";
            codice = casellaRF;
            // Row primaRiga+6 mirrors row 3 but checks its codes against the
            // primaRigaRFDim..ultimaRigaRFDim range.
            if (!esisteColonnaRF(S(casellaRF),primaRigaRFDim, ultimaRigaRFDim)){
                DIA(Costanti.BLOCCANTE_NO_BP, "1012", codice, S(codice));
            }
            if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || (!doc.esisteCampo(casellaRF) && doc.esisteCampo(importo)))
                DIA(Costanti.BLOCCANTE_NO_BP, "5604", codice, S(codice));
            String codice_convertito = converticodice(S(casellaRF));
            if (L(importo) > L(codice_convertito))
                DIA(Costanti.CONFERMA, "5607", importo, S(importo), L(codice_convertito));
            calcolato = calcolato + L(importo);
        }

        codice = quadro + riga + "009" + "00000001";
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 7);
        calcolato = 0;
        for (int i = 0; i <= 3; i++) {
            casellaRF = quadro + riga + Util.formNum(3, (2 * i) + 1) + "00000001";
            importo = quadro + riga + Util.formNum(3, (2 * i) + 2) + "00000001";
            codice = casellaRF;
            if ((doc.esisteCampo(casellaRF) && !doc.esisteCampo(importo)) || (!doc.esisteCampo(casellaRF) && doc.esisteCampo(importo)))
                DIA(Costanti.BLOCCANTE_NO_BP, "5604", codice, S(codice));
            calcolato = calcolato + L(importo);
        }

        codice = quadro + riga + "009" + "00000001";
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 8);
        codice = quadro + riga + "001" + "00000001";

        // Row 8 adds the column 9 totals of rows 6 and 7, as row 5 does for rows 3 and 4.
        calcolato = L(quadro + Util.formNum(3, primaRiga + 6) + "009" + "00000001") +
                L(quadro + Util.formNum(3, primaRiga + 7) + "009" + "00000001");

        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        // Riga 9
        riga = Util.formNum(3, primaRiga + 9);
        codice = quadro + riga + "001" + "00000001";

        // Row 9 is row 0 column 1, minus row 1 column 1, plus row 2 column 4, plus row 5, minus
        // row 8; for example, 10000 - 0 + 300 + 1700 - 500 gives 11500.
        calcolato = L(quadro + Util.formNum(3, primaRiga) + "001" + "00000001") -
                L(quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001") +
                L(quadro + Util.formNum(3, primaRiga + 2) + "004" + "00000001") +
                L(quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001") -
                L(quadro + Util.formNum(3, primaRiga + 8) + "001" + "00000001");

        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    }


    //converte il rigo RF indicato nel codice della colonna RF da confrontare con l'importo
    private String converticodice(String codice) {

        // A code of "0", or one shorter than three characters, points to no RF row and yields an
        // empty string.
        if (codice.equals("0"))
            return "";

        if (codice.length() < 3)
            return "";

        // Text after the first two characters that is not a number gives no reference.
        int indriga;
        try {
            // Everything after the first two characters is read as the row number, so "RF22" gives
            // 22.
            indriga = Integer.parseInt(codice.substring(2));
        } catch (NumberFormatException e) {
            return "";
        }

        // Column 1 is the default, and the listed row numbers map to columns 2, 3 or 4: "RF22"
        // resolves to quadro + formNum(3, 22) + "003" + "00000001", while "RF10" keeps column
        // "001".
        String colonna = "001";
        //Decodifico la colonna del rigo RF
        if ((indriga == 22) || (indriga == 26) || (indriga == 31)) {
            colonna = "003";
        } else if ((indriga == 13) || (indriga == 23))
            colonna = "004";
        else if ((indriga == 7) || (indriga == 16) || (indriga == 18)
                || (indriga == 20) || (indriga == 24))
            colonna = "002";
        else if (indriga == 50)
            colonna = "003";
        else if ((indriga == 34) || (indriga == 43) || (indriga == 53))
            colonna = "002";
        return quadro + Util.formNum(3, indriga) + colonna + "00000001";
    }

    //controlla che il rigo RF indicato sia compreso nell'intervallo di righi ammessi
    protected boolean esisteColonnaRF(String rigaSIIQ, int primaRigaRF, int ultimaRigaRF) {
        // A code of "0" counts as valid for any range.
        if (rigaSIIQ.equals("0"))
            return true;
        if (rigaSIIQ.length() < 3)
            return false;
        for (int indRigaRF = primaRigaRF; indRigaRF <= ultimaRigaRF; indRigaRF++) {
            // The text after the first two characters must equal the plain decimal form of a row
            // in the inclusive range, so "RF15" matches 10..20 but "RF015" does not, since "015"
            // is not equal to "15".
            if (rigaSIIQ.substring(2).equals(String.valueOf(indRigaRF))) {
                return true;
            }
        }
        return false;
    }


    public SezioneRedditoSIIQ(ContenutoDocumento doc, int primaRiga, int primaRigaRFAum, int ultimaRigaRFAum, int primaRigaRFDim, int ultimaRigaRFDim) {

        super(doc, "RF", primaRiga);

        // utile and perdita are built from quadro after the superclass call, on rows primaRiga and
        // primaRiga+1.
        utile = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
        perdita = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
        this.primaRigaRFAum = primaRigaRFAum;
        this.ultimaRigaRFAum = ultimaRigaRFAum;
        this.primaRigaRFDim = primaRigaRFDim;
        this.ultimaRigaRFDim = ultimaRigaRFDim;
    }
}
