/*
 * Checks one capital-gains quadro and, when controlloCalcolati is set, derives its summary rows.
 * liquidaComponente first validates the declared sections, their per-module rows and the column
 * caps, using DatiPlusvalenze (built in the constructor and held by the superclass as
 * datiContabili). It then runs derivations in a fixed order in which later formulas read rows
 * produced earlier: rows 51-57, then 61-64, 71-74, 81-82 and 86-90, then 101-105, and last
 * 111-113. Reordering the calls would feed stale or declared values into later formulas.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.calcolo2025.DatiPlusvalenze;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.controllo2025.ControlloQuadro;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public 	class ControlloPlusvalenze extends ControlloQuadro {

    /**
     * When false, liquidaComponente stops after partecipazioniRivalutate and none of the derived
     * rows from 51 onward are produced.
     */
    protected boolean controlloCalcolati;

    public ControlloPlusvalenze(Trace trace, ContenutoDocumento doc, String quadro, boolean controlloCalcolati) {
        // The DatiPlusvalenze built here from the same doc and quadro is what later casts of
        // datiContabili rely on.
        super(trace, doc, quadro, new DatiPlusvalenze(doc, quadro));
        this.controlloCalcolati = controlloCalcolati;
    }

    @Override
    protected void liquidaComponente() {

        String codice;
        long dichiarato;
        long calcolato;
        // Cap for row-4 values, floored at zero: L(111,1,1)=500 and L(111,2,1)=800 give 0, not
        // -300.
        long maxEccedenzaSost = Math.max(0, L(111, 1, 1) - L(111, 2, 1));

        controllaSezione(1, maxEccedenzaSost);

        // The section starting at row 11 gets a smaller cap: with cap 300 and L(5,1,1)=100 it is
        // 200, and with L(5,1,1)=400 it is 0.
        controllaSezione(11, Math.max(0, maxEccedenzaSost - L(5, 1, 1)));

        // Rows 21, 24 and 27 are taken from module 1 only, while rows 22, 25 and 28 are summed
        // over every module from 1 to getMaxModulo inclusive.
        long totCorrispettivi =  L(21, 1, 1) + L(24, 1, 1) + L(27, 1, 1);
        for (int i = 1; i < doc.getMaxModulo(quadro) + 1; i++) {
            totCorrispettivi =  totCorrispettivi + L(22,1,i) + L(25,1,i) + L(28,1,i);
        }
        codice = creaCodiceQuadro(30, 1, 1);
        // Code 1541 fires only when the row-30 field exists and the corresponding total is exactly
        // zero.
        if(doc.esisteCampo(codice) && totCorrispettivi == 0) {
            DIA(d.getInf().CONFERMA, "1541", codice, S(codice));
        }

        controllaSezioneV();

        controllaSezioneVI();

        codice = creaCodiceQuadro(111, 2, 1);
        dichiarato = L(codice);
        calcolato = L(111, 1, 1);
        // Column 2 may equal column 1; only a strictly larger value reaches the 1415 call, and row
        // 112 is checked the same way.
        if(dichiarato > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, dichiarato + "", calcolato);
        }

        codice = creaCodiceQuadro(112, 2, 1);
        dichiarato = L(codice);
        calcolato = L(112, 1, 1);
        if(dichiarato > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, dichiarato + "", calcolato);
        }

        partecipazioniRivalutate();

        if(controlloCalcolati) {
            // Sections 1 and 11 use calcolaMinusPlus, while 21, 24, 27 and 31 use the NoAffrancato
            // variant; each result is split by sign into rows 51 to 56.
            long minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlus(1);
            controllaMinusPlus(51, minusPlus);
            minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlus(11);
            controllaMinusPlus(52, minusPlus);
            minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlusNoAffrancato(21);
            controllaMinusPlus(53, minusPlus);
            minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlusNoAffrancato(24);
            controllaMinusPlus(54, minusPlus);
            minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlusNoAffrancato(27);
            controllaMinusPlus(55, minusPlus);
            // Row 56 also adds L(33,1) and subtracts L(33,2), so values of 1000 plus 50 minus 20
            // give 1030.
            minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlusNoAffrancato(31) + L(33, 1)- L(33, 2);
            controllaMinusPlus(56, minusPlus);
            minusvalenzePlusvalenzeSezV();
            minusvalenzePlusvalenzeSezVI();
            datiCalcolatiSezIB();
            datiCalcolatiSezIIB();
            datiCalcolatiSezIIIB();
            inserisciControllaCalcolato(86, 1, Math.max(0, L(56, 2) - L(34, 1)), d.getInf().BLOCCANTE_NO_BP);
            inserisciControllaCalcolato(88, 1, Math.max(0, L(57, 2) - L(43, 1) - L(44, 2)), d.getInf().BLOCCANTE_NO_BP);
            codice = Codice.crea(quadro, 89, 1);
            // Math.round rounds half up on the double: D(88,1)=1234 gives 320.84, which becomes
            // 321.
            calcolato = Math.round(D(88, 1) * 0.26);
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
            inserisciControllaCalcolato(90, 1, Math.max(0, L(89, 1) - L(45, 1)), d.getInf().BLOCCANTE_NO_BP);
            datiCalcolatiSezIVB();
            minusvalenzeNonCompensateAnno();
            riepilogoImportiCredito();
        }
    }	


    /**
     * Splits a signed result by sign: a positive value goes to column 2, while zero or a negative
     * value goes to column 1 as a magnitude. So -150 sets column 1 to 150 and column 2 to 0, and 0
     * sets both to 0.
     */
    protected void controllaMinusPlus(int rigaMinusPlus, long minusPlus) {
        long plusValenza = 0L, minusValenza = 0L;
        if(minusPlus > 0)  {
            plusValenza = minusPlus;
        } else {
            minusValenza = Math.abs(minusPlus);
        }
        inserisciControllaCalcolato(rigaMinusPlus, 1, minusValenza, d.getInf().CONFERMA);
        inserisciControllaCalcolato(rigaMinusPlus, 2, plusValenza, d.getInf().CONFERMA);
    }

    /**
     * Rows are relative to primaRigaSezione: +1 holds the per-module rows, +3 is the excess check,
     * +4 is capped by maxEccedenzaSost, and +5 is the existence check. Each module's row +1 must
     * have exactly one of columns 1 and 2 positive: 1538 fires when both are positive, and 1539
     * fires when neither is positive but the row exists in datiContabili.
     */
    private void controllaSezione(int primaRigaSezione, long maxEccedenzaSost) {
        int maxModulo = doc.getMaxModulo(quadro);
        int currRiga = primaRigaSezione + 1;
        long totCorrispettivi = 0;
        long dichiarato;
        for (int i = 1; i < maxModulo + 1; i++) {
            boolean costoRideterminato = I(currRiga, 1, i) > 0;
            boolean costoAffrancato = I(currRiga, 2, i) > 0;
            String codice = creaCodiceQuadro(currRiga, 1, i);
            if (costoRideterminato && costoAffrancato) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1538", codice, "", "");
            }
            if (datiContabili.esisteQuadroRigaModulo(quadro,currRiga,i) && !costoRideterminato && !costoAffrancato) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1539", codice, "", "");
            }
            totCorrispettivi += L(currRiga, 3, i);
        }
        currRiga = primaRigaSezione + 3;
        controllaEccedenza(currRiga);
        currRiga = primaRigaSezione + 4;
        String codice = creaCodiceQuadro(currRiga, 1, 1);
        dichiarato = L(codice);
        // Strictly greater only, so a value equal to the cap passes.
        if(dichiarato > maxEccedenzaSost) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, dichiarato + "", maxEccedenzaSost);
        }
        currRiga = primaRigaSezione + 5;
        codice = creaCodiceQuadro(currRiga, 1, 1);
        // The 1540 call passes dichiarato, which here still holds the row +4 value read above.
        if(doc.esisteCampo(codice) && L(primaRigaSezione, 1, 1) == 0 && totCorrispettivi == 0) {
            DIA(d.getInf().CONFERMA, "1540", codice, dichiarato + "");
        }
    }

    protected void controllaSezioneV() {
        controllaEccedenza(44);
    }

    protected void controllaSezioneVI() {

    }

    /**
     * Column 1 must not exceed column 2 of the same row, and only module 1 is checked.
     */
    protected void controllaEccedenza(int currRiga) {
        String codice = creaCodiceQuadro(currRiga, 1, 1);
        long dichiarato = L(codice);
        long calcolato = L(currRiga, 2, 1);
        if(dichiarato > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice, dichiarato + "", calcolato);
        }
    }


    /**
     * For each module, rows 116 and 117 (r stops before 118) are processed. Column 2 is
     * round(column 1 × 0.16), and column 4 is column 2 minus column 3, floored at 0. For example,
     * 1000 gives 160, and with column 3 at 200 column 4 becomes 0.
     */
    protected void partecipazioniRivalutate() {
        long calcolato = 0;
        for (int i = 1; i < doc.getMaxModulo(quadro) + 1; i++) {
            for (int r = 116; r < 118; r++) {
                calcolato = Math.round(D(r, 1, i) * 0.16);
                inserisciControllaCalcolato(r,2,i,calcolato,d.getInf().CONFERMA);
                calcolato = Math.max(L(r, 2, i) - L(r, 3, i),0);
                inserisciControllaCalcolato(r,4,i,calcolato,d.getInf().CONFERMA);
            }
        }
    }

    /**
     * Results strictly between -2000 and 2000 leave both columns at 0; beyond that band the first
     * 2000 is dropped. So 2500 gives plus 500, -2000 gives 0, and -3100 gives minus 1100.
     */
    protected void minusvalenzePlusvalenzeSezV() {
        long minusPlus = ((DatiPlusvalenze) datiContabili).calcolaMinusPlusNoAffrancato(41);
        long plusValenza = 0L, minusValenza = 0L;
        if(minusPlus >= 2000) {
            plusValenza = minusPlus - 2000;
        } else if(minusPlus <= -2000) {
            minusValenza = Math.abs(minusPlus) - 2000;
        }
        inserisciControllaCalcolato(57, 1, minusValenza, d.getInf().CONFERMA);
        inserisciControllaCalcolato(57, 2, plusValenza, d.getInf().CONFERMA);
    }

    protected void minusvalenzePlusvalenzeSezVI() {
    }

    protected void datiCalcolatiSezIB() {
        long calcolato = 0;
        // Row 61 column 1 is the smaller of L(52,1) and L(51,2) when row 52 exists; otherwise a
        // row 61 already present is zeroed and reported with 1542.
        if(esisteCampo(52, 1)) {
            inserisciControllaCalcolato(61, 1,  Math.min(L(52, 1), L(51, 2)), d.getInf().CONFERMA);
        } else if (esisteCampo(61, 1)) {
            inserisciCampo(61, 1, 0D);
            DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 61, 1), "", "");
        }

        inserisciControllaCalcolato(61, 2, L(61, 1) + L(3, 1) + L(4, 2), d.getInf().CONFERMA);
        inserisciControllaCalcolato(62, 1, Math.max(0, L(51, 2) - L(61, 2)), d.getInf().BLOCCANTE_NO_BP);

        String codice = Codice.crea(quadro, 63, 1);
        // Example: D(62,1)=1003 gives 200.6, which becomes 201.
        calcolato = Math.round(D(62, 1) * 0.2);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(64, 1, Math.max(0, L(63, 1) - L(5, 1)), d.getInf().BLOCCANTE_NO_BP);
    }

    protected void datiCalcolatiSezIIB() {
        long calcolato = 0;
        String codice;
        // Example: D(51,1)=1000 gives 769.2, rounded to 769, and this is then capped at L(52,2). A
        // rounded result of 0 or less skips the insert and only zeroes an existing row 71 column
        // 1.
        calcolato = Math.round(D(51, 1) * 0.7692);
        if(calcolato > 0) {
            codice = Codice.crea(quadro, 71, 1);
            calcolato = Math.min(L(52, 2), calcolato);
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        } else if(esisteCampo(71,1)) {
            inserisciCampo(71, 1, 0D);
            DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 71, 1), "", "");
        }

        calcolato = L(53, 1) + L(54, 1) + L(55, 1);
        if(calcolato > 0) {
            // Limited to what row 52 column 2 leaves after row 71 column 1: with 52/2=500,
            // 71/1=300 and a sum of 400, the result is 200.
            inserisciControllaCalcolato(71, 2, Math.min(L(52, 2) - L(71, 1), calcolato), d.getInf().CONFERMA);
        } else if(esisteCampo(71,2)) {
            inserisciCampo(71, 2, 0D);
            DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 71, 2), "", "");
        }

        inserisciControllaCalcolato(71, 3, L(71, 1) + L(71, 2) + L(13, 1) + L(14, 2), d.getInf().CONFERMA);
        inserisciControllaCalcolato(72, 1, Math.max(0, L(52, 2) - L(71, 3)), d.getInf().BLOCCANTE_NO_BP);
        codice = Codice.crea(quadro, 73, 1);
        calcolato = Math.round(D(72, 1) * 0.26);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(74, 1, Math.max(0, L(73, 1) - L(15, 1)), d.getInf().BLOCCANTE_NO_BP);
    }

    protected void datiCalcolatiSezIIIB() {
        long calcolato = 0;
        String codice;
        // Each column of row 81 pairs a row-53/54/55 column 2 with its own deduction row (23, 26,
        // 29) and is floored at 0. Row 82 then applies a different multiplier per column, for
        // example D(81,2)=1000 giving 497.
        inserisciControllaCalcolato(81, 1, Math.max(0, L(53, 2) - L(23, 1)), d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(81, 2, Math.max(0, L(54, 2) - L(26, 1)), d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(81, 3, Math.max(0, L(55, 2) - L(29, 1)), d.getInf().BLOCCANTE_NO_BP);
        codice = Codice.crea(quadro, 82, 1);
        calcolato = Math.round(D(81, 1) * 0.4);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = Codice.crea(quadro, 82, 2);
        calcolato = Math.round(D(81, 2) * 0.4972);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        codice = Codice.crea(quadro, 82, 3);
        calcolato = Math.round(D(81, 3) * 0.5814);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    protected void datiCalcolatiSezIVB() {
    }

    protected void minusvalenzeNonCompensateAnno() {

        long calcolato = 0;
        String codice = Codice.crea(quadro, 101, 5);
        // The multiplication happens before the subtraction: D(51,1)=1000 and D(71,1)=500 give
        // 1000 − 650 = 350. With D(71,1)=1000 the result is -300, which the next line lifts to 0.
        calcolato = Math.round(D(51, 1) - D(71, 1) * 1.3);
        calcolato = Math.max(calcolato, 0);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        inserisciControllaCalcolato(102, 5, Math.max(0, L(52, 1) - L(61, 1)), d.getInf().BLOCCANTE_NO_BP);
        // Uses the same sum of rows 53-55 column 1 as datiCalcolatiSezIIB, less the part already
        // taken into row 71 column 2.
        inserisciControllaCalcolato(103, 5, Math.max(0, L(53, 1) + L(54, 1) + L(55, 1) - L(71, 2)), d.getInf().BLOCCANTE_NO_BP);
        codice = Codice.crea(quadro, 104, 5);
        // Rows 104 and 105 column 5 copy row 56 and row 57 column 1, and code 1017 fires if
        // reading the field back after the insert gives a different value.
        calcolato = L(56, 1);
        inserisciCampo(codice, calcolato);
        if(L(codice) != calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
        }
        codice = Codice.crea(quadro, 105, 5);
        calcolato = L(57, 1);
        inserisciCampo(codice, calcolato);
        if(L(codice) != calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
        }
    }

    protected void riepilogoImportiCredito() {
        long calcolato = 0;
        // Each credit row subtracts its column 2 and the named deduction rows from column 1 and is
        // floored at 0; row 113 is a plain sum with no floor.
        inserisciControllaCalcolato(111, 3, Math.max(0, L(111, 1) - L(111, 2) - L(5, 1) - L(15, 1)), d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(112, 3, Math.max(0, L(112, 1) - L(112, 2) - L(45, 1)), d.getInf().BLOCCANTE_NO_BP);
        inserisciControllaCalcolato(113, 1, L(23, 2) + L(26, 2) + L(29, 2) + L(35, 1), d.getInf().BLOCCANTE_NO_BP);
    }

}
