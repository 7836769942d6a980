package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Checks one property row of the LB section on a single module; columns are consecutive starting
 * at primaColonna, so each field's column number is primaColonna plus its offset.
 */
public class SezioneLBImmobile extends Sezione {

    private String valueCfPerc = null;
    private String modulo = null;
    private int codError = 0;
    private int primaColonna = 0;

    /**
     * Costruttore della classe
     *
     * @param d          Riferimento a Trace, per la scrittura degli esiti
     * @param doc        Riferimento al contenuto del documento da liquidare
     * @param percipiente Codice fiscale del percipiente
     * @param codGravError Codice grave di errore
     * @param primaCol Numero della prima colonna della sezione
     * @param mod Stringa contenente il numero, con zeri a sinistra, del modulo da liquidare
     */
    public SezioneLBImmobile(final Trace d, final ContenutoDocumento doc, final String percipiente, final int codGravError, final int primaCol, final String mod) {
        super(d, doc, "LB");
        this.valueCfPerc = percipiente;
        this.codError = codGravError;
        this.primaColonna = primaCol;
        this.modulo = mod;
    }

    @Override
    protected void liquidaComponente() {
        String riga = "001";
        // When codError equals CONFERMA the base message codes are used; otherwise 100 is added,
        // e.g. 7063 becomes 7163, so the same check reports under a distinct code per severity.
        int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

        // Column codes are three-digit zero-padded numbers; with primaColonna 5 the sixteen
        // columns run from "005" to "020".
        String colNumContratti= Util.formNum(3, primaColonna);
        String colImmIntera= Util.formNum(3, primaColonna + 1);
        String colImmParziale= Util.formNum(3, primaColonna + 2);
        String colAnno= Util.formNum(3, primaColonna + 3);
        String colDurata= Util.formNum(3, primaColonna + 4);
        String colComune= Util.formNum(3, primaColonna + 5);
        String colProvincia= Util.formNum(3, primaColonna + 6);
        String colCodCom= Util.formNum(3, primaColonna + 7);
        String colTipologia= Util.formNum(3, primaColonna + 8);
        String colIndirizzo= Util.formNum(3, primaColonna + 9);
        String colCivico= Util.formNum(3, primaColonna + 10);
        String colScala= Util.formNum(3, primaColonna + 11);
        String colInterno= Util.formNum(3, primaColonna + 12);
        String colImporto= Util.formNum(3, primaColonna + 13);
        String colRitenuta= Util.formNum(3, primaColonna + 14);
        String colLocatore= Util.formNum(3, primaColonna + 15);

        String[] colsImmobile = {colNumContratti, colImmIntera, colImmParziale, colAnno, colDurata, colComune, colProvincia, colCodCom, colTipologia, colIndirizzo,
                colCivico, colScala, colInterno, colImporto, colRitenuta, colLocatore};

        // All checks run only if at least one of the sixteen columns is filled; an entirely empty
        // row raises nothing.
        if(doc.dich.esisteAlmenoUnCampo(quadro, riga, colsImmobile, modulo)) {

            // Whole and partial property flags are mutually exclusive: both present is blocking,
            // both absent is reported at the codError severity.
            if (doc.dich.esisteCampo(quadro, riga, colImmIntera, modulo) && doc.dich.esisteCampo(quadro, riga, colImmParziale, modulo)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7062", quadro + riga + colImmIntera + modulo, "", "", "", valueCfPerc);
            }

            // se non č presente ne colImmIntera ne colImmParziale
            if (!doc.dich.esisteCampo(quadro, riga, colImmIntera, modulo) && !doc.dich.esisteCampo(quadro, riga, colImmParziale, modulo)) {
                DIA(codError, "" + (7063+codMessErr), quadro + riga + colImmIntera + modulo, "", "", "", valueCfPerc);
            }

            // se colAnno č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colAnno, modulo)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "7072", quadro + riga + colAnno + modulo, "", "", "", valueCfPerc);
            }

            // se colAnno č diverso dal 2019 e colLocatore č presente
            if(!S(quadro+riga+colAnno+modulo).trim().equals("2019")){
                if (doc.dich.esisteCampo(quadro, riga, colLocatore, modulo)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "7064", quadro + riga + colAnno + modulo, "", "", "", valueCfPerc);
                }
            }

            // se colDurata č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colDurata, modulo)){
                DIA(codError, "" + (7065+codMessErr), quadro + riga + colDurata + modulo, "", "", "", valueCfPerc);
            }

            // se colDurata č maggiore dei giorni ammessi
            if(I(quadro+riga+colDurata+modulo)>365){
                DIA(codError, "" + (7066+codMessErr), quadro + riga + colDurata + modulo, "", "", "", valueCfPerc);
            }

            // se nel primo modulo colProvincia contiene una delle sigle CI, OG, OT, VS
            if(d.getInf().currentSystem==0) {
                if (doc.dich.esisteCampo(quadro, riga, colProvincia, "00000001")) {
                    if (S(quadro + riga + colProvincia + "00000001").trim().equals("CI") || S(quadro + riga + colProvincia + "00000001").trim().equals("OG") ||
                            S(quadro + riga + colProvincia + "00000001").trim().equals("OT") || S(quadro + riga + colProvincia + "00000001").trim().equals("VS")) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "5024", quadro + riga + colProvincia + "00000001", "", "", "", valueCfPerc);
                    }
                }
            }

            // se colCodCom č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colCodCom, modulo)){
                // The error for a missing cadastral code is attached to the municipality column,
                // not the code column.
                DIA(d.getInf().BLOCCANTE_NO_BP, "7067", quadro + riga + colComune + modulo, "", "", "", valueCfPerc);
            }

            // se colCodCom č presente ne verifico la validitā
            if(doc.dich.esisteCampo(quadro, riga, colCodCom, modulo)){
                String codCat=S(quadro+riga+colCodCom+modulo).trim();
                // Length is tested first so that only four-character codes are looked up; any
                // other length raises the same 5007.
                if(codCat.length()!=4){
                    DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + colCodCom + modulo, codCat, "", "", valueCfPerc);
                }
                else{
                    if(!ComuniProvincia.esisteCodCat(codCat)){
                        DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + colCodCom + modulo, codCat, "", "", valueCfPerc);
                    }
                }
            }

            // se colIndirizzo č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colIndirizzo, modulo)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "7068", quadro + riga + colIndirizzo + modulo, "", "", "", valueCfPerc);
            }

            // se colImporto č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colImporto, modulo)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "7069", quadro + riga + colImporto + modulo, "", "", "", valueCfPerc);
            }

            // se colImporto č vuoto mentre colRitenuta č popolato
            if(!doc.dich.esisteCampo(quadro, riga, colImporto, modulo) && doc.dich.esisteCampo(quadro, riga, colRitenuta, modulo)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "7070", quadro + riga + colRitenuta + modulo, "", "", "", valueCfPerc);
            }

            // se colRitenuta č vuoto
            if(!doc.dich.esisteCampo(quadro, riga, colRitenuta, modulo)){
                DIA(codError, "" + (7071+codMessErr), quadro + riga + colRitenuta + modulo, "", "", "", valueCfPerc);
            }

        }

    }
}
