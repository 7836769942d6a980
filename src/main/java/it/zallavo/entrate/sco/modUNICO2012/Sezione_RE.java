/*
 * Computes and checks the totals of section RE. Row 6 sums the income rows and row 20 sums the
 * deduction rows, while rows 15, 16 and 17 are derived amounts with caps. Row 21 is row 6 less row
 * 20. Field codes are built as section, three-digit row, three-digit column and eight-digit
 * module. The UPF flag picks the column used for rows 2 and 21 and adds a comparison with section
 * ME.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class Sezione_RE extends Sezione {
    boolean UPF;
    String colonna;

    /**
     * With UPF the column is "002", otherwise "001". It decides where row 2 is read and where row
     * 21 is written.
     */
    public Sezione_RE(Trace d, ContenutoDocumento doc, boolean UPF) {
        super(d, doc, "RE");
        this.UPF = UPF;
        if (UPF)
            colonna = "002";
        else
            colonna = "001";
    }

    public Sezione_RE(Trace d, ContenutoDocumento doc) {
        this(d, doc, false);
    }

    protected void liquidaComponente() {
        String codice;
        double calcolato;

        codice = "RE00600100000001";
        // Row 6 column 1 is row 2 (in the chosen column) plus row 3 column 1, row 4 column 1 and
        // row 5 column 3. It is computed first because rows 15, 16 and 21 read it.
        calcolato = (L(quadro + "002" + colonna + "00000001")) + (L(quadro + "003001" + "00000001")) + (L(quadro + "004001" + "00000001")) + (L(quadro + "005003" + "00000001"));
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        codice = "RE01500300000001";
        // Rows 15 and 16 become 0 when row 6 is 0. Otherwise row 15 is column 1 plus min(column 2,
        // 2% of row 6 less row 4, rounded). With row 6 = 50000, row 4 = 10000, column 2 = 1000 and
        // column 1 = 200, this gives min(1000, 800) + 200 = 1000.
        if (D("RE00600100000001") != 0)
            calcolato = (L("RE01500100000001")) + Math.min(L("RE01500200000001"), Math.round((D("RE00600100000001") - (D("RE00400100000001"))) * 0.02));
        else
            calcolato = 0;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

        codice = "RE01600300000001";
        if (D("RE00600100000001") != 0) {
            // Row 16 caps columns 1 + 2 at 1% of row 6 less row 4. With a difference of 40000 and
            // 300 + 200 claimed, the result is min(500, 400) = 400.
            calcolato = Math.min((L("RE01600100000001")) + (L("RE01600200000001")), Math.round((D("RE00600100000001") - (D("RE00400100000001"))) * 0.01));
        }
        else
            calcolato = 0;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

        codice = "RE01700300000001";
        // Half of columns 1 and 2, kept as a double with no rounding: 150 + 100 gives 125.
        calcolato = (D("RE01700100000001") + D("RE01700200000001")) * 0.5;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

        // Only flags row 19 column 1 above column 2; nothing is written.
        if (D("RE01900100000001") > D("RE01900200000001")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4465", "RE01900100000001", "");
        }

        codice = "RE02000100000001";
        // Row 20 sums rows 7 to 19. It takes column 3 of rows 15, 16 and 17, which are the results
        // computed above, and column 2 of row 19.
        calcolato = (L(quadro + "007001" + "00000001")) + (L(quadro + "008001" + "00000001")) + (L(quadro + "009001" + "00000001")) + (L(quadro + "010001" + "00000001")) + (L(quadro + "011001" + "00000001")) + (L(quadro + "012001" + "00000001")) + (L(quadro + "013001" + "00000001")) + (L(quadro + "014001" + "00000001")) + (L(quadro + "015003" + "00000001")) + (L(quadro + "016003" + "00000001")) + (L(quadro + "017003" + "00000001")) + (L(quadro + "018001" + "00000001")) + (L(quadro + "019002" + "00000001"));
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // With UPF, either ME total that exceeds its RE counterpart is flagged. Row 21 column 1
        // then becomes ME row 6 less ME row 20, floored at 0, so 1000 − 1500 gives 0.
        if (UPF) {
            if (L("ME00600100000001") > L("RE00600100000001"))
                DIA(d.getInf().CONFERMA, "4377", "ME00600100000001", "");
            if (L("ME02000100000001") > L("RE02000100000001"))
                DIA(d.getInf().CONFERMA, "4377", "ME02000100000001", "");
            calcolato = L("ME00600100000001") - L("ME02000100000001");
            if (calcolato < 0)
                calcolato = 0;
            inserisciCampo("RE02100100000001", calcolato);
        }

        // Row 21 in the selected column is row 6 less row 20 with no floor, so a negative result
        // stays negative. With UPF this is column 2, which leaves column 1 to the ME value above.
        codice = "RE021" + colonna + "00000001";
        calcolato = (L(quadro + "006001" + "00000001")) - (L(quadro + "020001" + "00000001"));
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
}
