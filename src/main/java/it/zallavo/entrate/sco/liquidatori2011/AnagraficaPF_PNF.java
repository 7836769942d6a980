/*
 * Chooses between denomination checks and personal-data checks for one subject and runs the chosen
 * one as a separate Sezione. If the tax code value is all digits and a denomination is given,
 * every personal field must be empty and AnagraficaPNF runs. Otherwise the denomination must be
 * empty and AnagraficaPF runs, rereading its field codes from the same resource file. Each field
 * filled in the wrong branch raises 1316 before the delegation.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPF_PNF extends Sezione {
    protected int tipoFornitore;
    protected String CF;
    private String cognome;
    private String nome;
    /**
     * Kept so that the personal-data branch can reopen the same resource file.
     */
    protected String file;
    protected String denominazione;
    private String comuneNascita;
    private String provinciaNascita;
    private String dataNascita;
    private String sesso;
    private int rc;
    private int rcFinestra;

    /**
     * Costruttore che non accetta rc per finestra diversa da rc globale
     */
    public AnagraficaPF_PNF(ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
        this(doc, quadro, tipoFornitore, file, rc, rc);
    }

    /**
     * Costruttore che accetta rc per finestra diversa da rc globale
     */
    protected AnagraficaPF_PNF(ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc,
            int rcFinestra) {
        super(doc, quadro);
        inizializzaRisorse(file);
        this.tipoFornitore = tipoFornitore;
        this.file = file;

        CF = leggiRisorse("CF");
        denominazione = leggiRisorse("denominazione");
        cognome = leggiRisorse("cognome");
        nome = leggiRisorse("nome");
        comuneNascita = leggiRisorse("comuneNascita");
        provinciaNascita = leggiRisorse("provinciaNascita");
        dataNascita = leggiRisorse("dataNascita");
        sesso = leggiRisorse("sesso");
        this.rc = rc;
        this.rcFinestra = rcFinestra;
    } // fine del contruttore

    @Override
    protected void liquidaComponente() {
        String codice;
        // A numeric code with an empty denomination goes to the personal-data branch.
        if (Util.isNumericoAssoluto(S(CF)) && S(denominazione).length() != 0) {
            codice = cognome;
            if (S(codice).length() != 0)
                DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
            codice = nome;
            if (S(codice).length() != 0)
                DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
            codice = comuneNascita;
            if (S(codice).length() != 0)
                DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
            codice = dataNascita;
            if (L(codice) != 0)
                DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
            codice = sesso;
            if (S(codice).length() != 0)
                DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
            liquidaPNF();
        } else {
            codice = denominazione;
            if (S(codice).length() != 0)
                DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
            liquidaPF();
        }
    }

    /**
     * Only rc is passed, so the delegate uses rc for its name checks too and rcFinestra does not
     * reach it; subclasses override this to use other checkers.
     */
    protected void liquidaPF() {
        Sezione sez = new AnagraficaPF(doc, quadro, tipoFornitore, file, rc);
        sez.liquida();
    }

    protected void liquidaPNF() {
        Sezione sez = new AnagraficaPNF(doc, quadro, tipoFornitore, CF, denominazione, rc);
        sez.liquida();
    }

}
