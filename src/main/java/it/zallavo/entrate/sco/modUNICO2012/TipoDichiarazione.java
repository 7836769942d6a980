/*
 * Sets and checks the declaration-type box from whether any listed quadro exists in module 1.
 * Nothing happens unless prog_invio and num_invio are both 0. Subclasses override
 * verificaEsistenzaQuadri to change how presence is judged. TipoDichiarazioneIVA runs this logic
 * before its own checks.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class TipoDichiarazione extends Sezione {
    private String[] quadri;
    protected int prog_invio, num_invio;
    protected String casella_tipo_dichiarazione;
    protected boolean is_integrativa;
    /**
     * Set by liquidaComponente from verificaEsistenzaQuadri.
     */
    boolean quadro_presente = false;

    public TipoDichiarazione(Trace d, ContenutoDocumento doc, String quadro, String quadri[], int prog_invio, int num_invio, String casella_tipo_dichiarazione) {
        this(d, doc, quadro, quadri, prog_invio, num_invio, casella_tipo_dichiarazione, false);
    }

    public TipoDichiarazione(Trace d, ContenutoDocumento doc, String quadro, String quadri[], int prog_invio, int num_invio, String casella_tipo_dichiarazione, boolean is_integrativa) {
        super(d, doc, quadro);
        this.quadri = quadri;
        this.prog_invio = prog_invio;
        this.num_invio = num_invio;
        this.casella_tipo_dichiarazione = casella_tipo_dichiarazione;
        this.is_integrativa = is_integrativa;
    }

    protected void liquidaComponente() {
        String codice;

        // Any nonzero prog_invio or num_invio skips the whole check.
        if (prog_invio == 0 && num_invio == 0) {
            codice = casella_tipo_dichiarazione;
            if (d.getInf().ASSISTENZA && is_integrativa)
                codice = "MX" + Util.formNum(6, casella_tipo_dichiarazione.substring(1, casella_tipo_dichiarazione.length())) + "00000001";
            quadro_presente = verificaEsistenzaQuadri();
            // The box is written only when BaseTelem.currentSystem is 0, keeping a stored 2 with
            // quadri present or 3 without; in the control programs inserisciCampo skips record-B
            // fields, so the checks below read the declared value.
            if (quadro_presente && L(codice) != 2)
                inserisciCampo(codice, "1");
            if (!quadro_presente && L(codice) != 3)
                inserisciCampo(codice, "0");
            // Diagnostic 1329 flags 1 or 2 when no quadro is present. Diagnostic 1313 flags any
            // value other than 1 or 2 when one is present.
            if ((L(codice) == 1 || L(codice) == 2) && !quadro_presente)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
            if (L(codice) != 1 && L(codice) != 2 && quadro_presente)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
        }

    }

    /**
     * Returns true at the first listed quadro found in module "00000001". An empty list gives
     * false.
     */
    protected boolean verificaEsistenzaQuadri() {
        for (int i = 0; i < quadri.length; i++) {
            if (doc.dich.esisteQuadroModulo(quadri[i], "00000001"))
                return true;
        }
        return false;

    }

}
