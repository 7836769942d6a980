/*
 * Computes a capped credit amount for one row and column of a quadro. It sums credit fields from
 * several quadri and RS and RL modules, minus credit used elsewhere. It writes the result to that
 * field and reports a diagnostic when the field's value exceeds it.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaAltriCrediti extends Riga {
    private String codice;
    private long credito_altro_quadro;
    private long tetto;
    int rc;

    /**
     * Without a tetto the cap is 0, which under LM clamps the result to 0.
     */
    public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc) {
        this(d, doc, quadro, _nRiga, _nColonna, credito_altro_quadro, rc, 0);
    }

    public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto) {
        super(d, doc, quadro, _nRiga);
        // The code is quadro, then the row and column, each formatted by Util.formNum to three
        // places, then the first-module suffix.
        codice = new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, _nRiga)).append(Util.formNum(3, _nColonna)).append("00000001").toString();
        this.credito_altro_quadro = credito_altro_quadro;
        this.tetto = tetto;
        this.rc = rc;
    }

    protected void liquidaComponente() {
        long calcolato = L("CR00800100000001") + L("RH02000200000001") + L("RF05200400000001") + L("RG03500400000001") - this.credito_altro_quadro;
        int numMaxMod = this.doc.dich.maxModuliDaQuadro("RS");
        // For each RS module, columns 8 and 9 of rows 21 and 22 are added. The module number
        // formatted to eight places is the suffix.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modulo = Util.formNum(8, indmod);
            calcolato += L(new StringBuilder("RS021008").append(modulo).toString()) + L(new StringBuilder("RS021009").append(modulo).toString()) + L(new StringBuilder("RS022008").append(modulo).toString()) + L(new StringBuilder("RS022009").append(modulo).toString());
        }
        numMaxMod = this.doc.dich.maxModuliDaQuadro("RL");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modulo = Util.formNum(8, indmod);
            calcolato += L(new StringBuilder("RL004007").append(modulo).toString());
        }
        String diagn = "4250";
        if (this.quadro.equals("LM")) {
            diagn = "4251";
        }
        // A negative total is clamped to 0.
        if (calcolato < 0L) {
            calcolato = 0L;
        }
        // Under LM, a value above tetto raises 1027 outside ASSISTENZA, and the result is capped:
        // 1500 with tetto 1000 gives 1000.
        if (this.quadro.equals("LM")) {
            if ((!this.d.getInf().ASSISTENZA) && (D(this.codice) > this.tetto)) {
                DIA(this.d.getInf().BLOCCANTE_NO_BP, "1027", this.codice.substring(0, 8), S(this.codice), calcolato);
            }
            if (calcolato > this.tetto) {
                calcolato = this.tetto;
            }
        }
        inserisciCampo(this.codice, calcolato);
        // The severity is the rc passed in. The code is 4251 under LM, otherwise 4250.
        if (L(this.codice) > calcolato)
            DIA(this.rc, diagn, this.codice.substring(0, 8), S(this.codice), calcolato);
    }
}
