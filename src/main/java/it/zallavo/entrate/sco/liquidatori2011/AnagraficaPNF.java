package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Checks the data of a non-natural person: tax code and company name.
 */
public class AnagraficaPNF extends Sezione {
    int tipoFornitore;
    protected String CF;
    protected String denominazione;
    protected int rc;
    protected int rcFinestra;
    protected boolean isCfAssente = false;
    protected boolean banchePoste = false;

    /**
     * Costruttore che non accetta rc per finestra diversa da rc globale
     */
    public AnagraficaPNF(ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione,
            int rc) {
        this(doc, quadro, tipoFornitore, CF, denominazione, rc, rc);

    } // fine Costruttore che non accetta rc per finestra diversa da rc globale

    /**
     * Costruttore che accetta rc per finestra diversa da rc globale
     */
    protected AnagraficaPNF(ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione,
            int rc, int rcFinestra) {
        super(doc, quadro);
        this.tipoFornitore = tipoFornitore;
        this.CF = CF;
        this.denominazione = denominazione;
        this.rc = rc;
        this.rcFinestra = rcFinestra;
        if (tipoFornitore == 7 || tipoFornitore == 8)
            banchePoste = true;

        impostaCFAssente();
    } // fine del costruttore

    @Override
    protected void liquidaComponente() {
        String codice;
        boolean controlloDaFare = controlloDaFare();

        liquidaCF();

        codice = denominazione;
        // A missing name is reported unless supplier type 7 or 8 has a present and valid tax code.
        if (S(codice).length() == 0 && controlloDaFare)
            DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
    }

    /**
     * Returns false only for supplier types 7 and 8 with a present and valid tax code.
     */
    private boolean controlloDaFare() {
        boolean errore = true;
        if (banchePoste) {
            if (isCfAssente || !Util.controlloCF(S(CF))) {
            } else {
                errore = false;
            }
        }
        return errore;
    }

    protected void impostaCFAssente() {
        isCfAssente = S(CF).length() == 0;
    } // fine del metodo

    protected void liquidaCF() {
        String codice = CF;
        boolean errore = true;
        if (banchePoste) {
            if (S(denominazione).length() > 0)
                errore = false;
        }
        // An absent tax code is tolerated only for supplier types 7 and 8 with a company name.
        if (isCfAssente && errore)
            DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
    } // fine del metodo

} // fine della classe
