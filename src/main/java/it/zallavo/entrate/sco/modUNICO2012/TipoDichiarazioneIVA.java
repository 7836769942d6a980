/*
 * Extends the declaration-type check with the IVA part. After the base logic it records the
 * highest module number of quadro VA and turns a partita IVA of "0" into eleven zeros. It then
 * checks either the base IVA box alone, or the VO box, partita IVA, module count and date
 * consistency. The type box and the VA module count decide which branch runs.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class TipoDichiarazioneIVA extends TipoDichiarazione {

    private String casella_VO;
    private String casella_IVA_base;
    private String data_inizio;
    private String data_fine;
    private String data_carica;
    private String codice_carica;
    private String numero_moduli_IVA;
    private String partita_IVA;

    public TipoDichiarazioneIVA(Trace d, ContenutoDocumento doc, String quadro, String quadri[], int prog_invio, int num_invio, String casella_tipo_dichiarazione, String casella_VO, String casella_IVA_base, boolean is_integrativa, String partita_IVA, String numero_moduli_IVA) {
        // Passes empty strings for the four date and office fields, which turns off the date check
        // in liquidaComponente.
        this(d, doc, quadro, quadri, prog_invio, num_invio, casella_tipo_dichiarazione, casella_VO, casella_IVA_base, is_integrativa, partita_IVA, numero_moduli_IVA, "", "", "", "");

    }

    public TipoDichiarazioneIVA(Trace d, ContenutoDocumento doc, String quadro, String quadri[], int prog_invio, int num_invio, String casella_tipo_dichiarazione, String casella_VO, String casella_IVA_base, boolean is_integrativa, String partita_IVA, String numero_moduli_IVA, String data_inizio, String data_fine, String codice_carica, String data_carica) {
        super(d, doc, quadro, quadri, prog_invio, num_invio, casella_tipo_dichiarazione,is_integrativa);
        this.casella_VO = casella_VO;
        this.casella_IVA_base = casella_IVA_base;
        this.partita_IVA = partita_IVA;
        this.data_inizio = data_inizio;
        this.data_fine = data_fine;
        this.codice_carica = codice_carica;
        this.data_carica = data_carica;
        this.numero_moduli_IVA = numero_moduli_IVA;

    }

    protected void liquidaComponente() {
        String codice;

        // The base logic runs first, so the type box read below already holds any value it set.
        super.liquidaComponente();
        // The VA module count is written to numero_moduli_IVA before the checks, which read that
        // field back.
        int numMaxModIVA = doc.dich.maxModuliDaQuadro("VA");
        inserisciCampo(numero_moduli_IVA ,Integer.toString (numMaxModIVA));
        if (S(partita_IVA).equals("0"))
            inserisciCampo(partita_IVA, "00000000000");
        // Without type 1 or 2 and with no VA module, only the base IVA box is checked, and any
        // nonzero value gives 1503. Otherwise a VO box of 1 or 2 gives 1501, and a zero partita
        // IVA or module count gives 1016.
        if (L(casella_tipo_dichiarazione) != 1 && L(casella_tipo_dichiarazione) != 2 && numMaxModIVA <= 0) {
            codice = casella_IVA_base;
            if (L(codice) != 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1503", restituisciCodiceCampo("XX" + codice), S(codice));
        } else {
            codice = casella_VO;
            if (L(codice) == 1 || L(codice) == 2)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1501", restituisciCodiceCampo("XX" + codice), S(codice));
            codice = partita_IVA;
            if (L(codice) == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
            codice = numero_moduli_IVA;
            if (L(codice) == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
            // Runs only when VA modules exist and dates were supplied. The period counts as
            // straddling when both dates are nonzero and their characters 4 to 7 differ.
            if (numMaxModIVA > 0 && !data_inizio.equals("")) {
                boolean cavallo = false;
                if ((L(data_inizio) != 0 && L(data_fine) != 0) && !S(data_inizio).substring(4, 8).equals(S(data_fine).substring(4, 8)))
                    cavallo = true;
                int anno_carica = 0;
                // Characters 4 to 7 of data_carica are parsed as a year. Diagnostic 1343 follows a
                // straddling period, or codice_carica 3 or 4 with that year positive and below
                // ANNO_PRESENTAZIONE.
                if (L(data_carica) != 0)
                    anno_carica = Integer.parseInt(S(data_carica).substring(4, 8));
                codice = casella_tipo_dichiarazione;
                if (cavallo || ((L(codice_carica) == 3 || L(codice_carica) == 4) && (anno_carica > 0 && anno_carica < d.getInf().ANNO_PRESENTAZIONE)))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1343", restituisciCodiceCampo("XX" + codice), S(codice));
            }
        }
    }
}
