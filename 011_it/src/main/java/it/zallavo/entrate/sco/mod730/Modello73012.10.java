package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

import java.util.Enumeration;
import java.util.Vector;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

    ContenutoDocumento doc;

    // **************************************************************************
    // ***************** SEZIONE FAMILIARI FISCALMENTE A CARICO *****************
    // **************************************************************************
    private int liquidaFamiliari(String quadro) {
        int rc = 0;

        int indriga, indmod, indiceCF, mesiTot;
        boolean presenzaFigliResEstero, ammesso;
        String colonna, mioModello, miaRiga, quadroRiga;
        String mioCF, relazParent, percDetrazC, cieffe;
        int mesiCarico, mesiMinore3Anni, annoCF;
        int numMesiC = 0; // per controllo sui mesi di carico
        int numMesiF = 0;
        int numeroFamiliari = 0;
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        Vector<String> codFisc = new Vector<String>();
        Vector<String> mesi = new Vector<String>();
        Vector<String> mesiMinore = new Vector<String>();
        float percentuale;
        Enumeration<String> listaCF;
        int mesiCaricoPrimoFiglio = 0;

        // PD writes column 001 of tolleranzapl014 and any other quadro writes 002, so the two
        // quadri do not overwrite each other.
        if (quadro.equals("PD")) {
            colonna = "001";
        } else {
            colonna = "002";
        }

        presenzaFigliResEstero = I(quadro + "000001"
                + "00000001") > 0;

        indiceCF = 0;
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            for (indriga = 1; indriga <= 5; indriga++) { // 5 righe
                miaRiga = Util.formNum(3, indriga);
                quadroRiga = quadro + miaRiga;
                if (!dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    continue;
                }
                // Row 1 is not counted among the family members; only rows 2-5 are.
                if (indriga > 1) {
                    numeroFamiliari++;
                }

                relazParent = S(quadroRiga + "001"
                        + mioModello).trim();
                cieffe = S(quadroRiga + "004"
                        + mioModello).trim();
                mesiCarico = I(quadroRiga + "005"
                        + mioModello);
                mesiMinore3Anni = I(quadroRiga + "006"
                        + mioModello);
                percDetrazC = S(quadroRiga + "B07"
                        + mioModello).trim();

                // Raises 2856 when A07 is non-zero and B07 is "C" at the same time.
                if (!((F(quadroRiga + "A07" + mioModello) == 0)
                        || !S(quadroRiga + "B07" + mioModello).equals("C"))) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga + "   " + mioModello, "", "");
                }
                if (!(F(quadroRiga + "006" + mioModello)
                        <= F(quadroRiga + "005" + mioModello))) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga + "   " + mioModello, "", "");
                }
                // Rows 2-5 must have non-zero months; row 1 is exempt.
                if (!((indriga == 1) || F(quadroRiga + "005"
                        + mioModello) != 0)) {
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
                }

                // Only row 1 feeds numMesiC, and a value over 12 is left out of the sum.
                if (indriga == 1 && mesiCarico <= 12) {
                    numMesiC += mesiCarico;
                }

                ammesso = false;
                // Field 008 is allowed only for F/D rows at 100% or with B07 "C"; otherwise a
                // non-zero 008 raises 2649.
                if (((F(quadroRiga + "A07"
                        + mioModello) == 100)
                        || S(quadroRiga + "B07"
                                + mioModello).equals("C"))
                        && ((relazParent.equals("F")
                            || relazParent.equals("D")))) {
                    ammesso = true;
                }
                if (!((F(quadroRiga + "008"
                        + mioModello) == 0) || ammesso)) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadroRiga + "008" + mioModello, "", "");
                }

                // Only row 2 feeds mesiCaricoPrimoFiglio, summed over every module.
                if (indriga == 2) {
                    mesiCaricoPrimoFiglio += mesiCarico;
                }

                percentuale = F(quadroRiga + "A07"
                        + mioModello);

                // For F/D rows the percentage must be exactly 0, 50 or 100.
                if (((relazParent.equals("F") || relazParent.equals("D")))
                        && !(percentuale == 0 || percentuale == 50 || percentuale == 100)) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadroRiga + "A07" + mioModello, percentuale, "");
                }
                // Only F/D rows with B07 "C" feed numMesiF, and values over 12 are left out.
                if (((relazParent.equals("F") || relazParent.equals("D")))
                        && percDetrazC.equals("C") && mesiCarico <= 12) {
                    numMesiF += mesiCarico;
                }
                if (relazParent.equals("0")) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
                }
                // A fiscal code of "0" is accepted only when the field quadro + 000001 on module 1
                // is positive.
                if (!((!cieffe.equals("0")) || presenzaFigliResEstero)) {
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
                }
                if (relazParent.equals("A")) {
                    if (percDetrazC.equals("C")) {
                        rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga + "   " + mioModello, "", "");
                    }
                    if (mesiMinore3Anni != 0) {
                        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga + "   " + mioModello, "", "");
                    }
                }
                if (mesiMinore3Anni != 0 && !cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe)
                        && Util.controlloCF(cieffe)) {
                    // anno di nascita ricavato dal codice fiscale
                    annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
                    // Only birth years from ANNO_PRESENTAZIONE - 4 up to ANNO_PRESENTAZIONE itself
                    // pass; any other year raises 2953.
                    if ((d.getInf().ANNO_PRESENTAZIONE - 4 > annoCF)
                            || (annoCF > d.getInf().ANNO_PRESENTAZIONE)) {
                        rc = d.DIA(rc,
                                codGravConferma, codFiscDichiarante, "2953", quadroRiga + "   " + mioModello, "", "");
                    }
                }

                // The same fiscal code may appear on several rows and modules. Its months are
                // summed here and checked against 12 after the loops. codFisc, mesi and mesiMinore
                // are parallel, so one index must address the same person in all three.
                if (!cieffe.equals("0")) {
                    listaCF = codFisc.elements();
                    indiceCF = -1;
                    while (listaCF.hasMoreElements()) {
                        mioCF = listaCF.nextElement();
                        if (mioCF.equals(cieffe)) {
                            indiceCF = codFisc.indexOf(mioCF);
                            break;
                        }
                    }
                    if (indiceCF == -1) {
                        // se non e' gia presente aggiungo ai vettori
                        codFisc.addElement(cieffe);
                        mesi.addElement(String.valueOf(mesiCarico));
                        mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
                    } else {
                        // altrimenti aggiorno valore associato in posizione
                        // indiceCF
                        mesiTot = Integer.parseInt(mesi.elementAt(indiceCF))
                                + mesiCarico;
                        // Removing and reinserting at the same index keeps mesi aligned with
                        // codFisc.
                        mesi.removeElementAt(indiceCF);
                        mesi.insertElementAt(mesiTot + "", indiceCF);

                        mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF))
                                + mesiMinore3Anni;
                        mesiMinore.removeElementAt(indiceCF);
                        mesiMinore.insertElementAt(mesiTot + "", indiceCF);
                    }
                }
            }
        }

        // controllo numero figli presenti e numero figli dichiarato
        int numero = I(quadro + "000001"
                + "00000001");

        FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);
        // The number declared in quadro + 000001 may not exceed the child rows that fac counts.
        if (numero > fac.restituisciNumeroRighiFigli()) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro + "000001" + "00000001",
                    numero, "");
        }
        // controllo figli stranieri
        int figliStranieri[] = fac.restituisciNumeroFigliStranieri();
        int min = figliStranieri[0];
        int max = figliStranieri[1];

        if (I(fac.campoFigliStranieriDichiarati()) < min) {
            rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16
                    : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(),
                    S(fac.campoFigliStranieriDichiarati()), "");
        }
        if (I(fac.campoFigliStranieriDichiarati()) > max) {
            rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16
                    : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(),
                    S(fac.campoFigliStranieriDichiarati()), "");
        }
        // controllo di presenza di figli almeno uguali a 4
        if (F(quadro + "000002" + "00000001") > 0
                && (fac.restituisciNumeroFigliItaliani() + numero) < 4) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro + "000002" + "00000001",
                    S(quadro + "000002"
                            + "00000001"), "");
        }

        for (indiceCF = 0; indiceCF < codFisc.size(); indiceCF++) {
            mesiTot = Integer.parseInt(mesi.elementAt(indiceCF));
            if (mesiTot > 12) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
            }

            mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF));
            if (mesiTot > 12) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
            }
        }
        if (numMesiC > 12) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");
        }
        if (numMesiF > 12) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");
        }

        // The combined total is reported only when neither sum alone is over 12, so an overflowing
        // single sum does not also raise 2929.
        if ((numMesiC <= 12) && (numMesiF <= 12) && (numMesiC + numMesiF > 12)) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC + numMesiF, "");
        }
        if (mesiCaricoPrimoFiglio > 12) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");
        }

        varGlob.scriviImporto("tolleranzapl014" + colonna, numeroFamiliari);

        // Returns whichever is higher, the local rc or the code held by d.
        return Math.max(rc, d.restituisciRC());
    }

    private int liquidaFamiliariBis() {
        int rc = 0;
        int indmod, indQuadro, indriga, numMaxMod, indiceCF;
        float mesiTot;
        float comodo = 0;
        String mioQuadro = "", miaRiga, mioModello, quadroRiga;
        String mioValore, mioCF;
        Vector<String> codFisc = new Vector<String>();
        Vector<String> mesi = new Vector<String>();
        Enumeration<String> listaCF, listamesi;
        mesiTot = 0;
        // One module loop covers both quadri, so it runs up to the larger module count of the two.
        numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),
                dich.maxModuliDaQuadro("PC"));

        // Warns when row 1 of module 1 has non-zero months in both PD and PC.
        if ((F("PD" + "001005" + mod(1)) != 0)
                && (F("PC" + "001005" + mod(1)) != 0)) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD" + "001005" + mod(1), "", "");
        }
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            for (indQuadro = 1; indQuadro <= 2; indQuadro++) {
                if (indQuadro == 1) {
                    mioQuadro = "PD";
                } else {
                    mioQuadro = "PC";
                }
                for (indriga = 1; indriga <= 5; indriga++) {
                    miaRiga = Util.formNum(3, indriga);
                    quadroRiga = mioQuadro + miaRiga;
                    mioValore = S(quadroRiga + "004" + mioModello);
                    if (!mioValore.equals("0")) {
                        // A B07 of "C" counts as 100%, whatever A07 holds.
                        comodo = (S(quadroRiga + "B07" + mioModello).equals("C")) ? 100
                                : F(quadroRiga + "A07" + mioModello);
                        listaCF = codFisc.elements();
                        indiceCF = -1;
                        while (listaCF.hasMoreElements()) {
                            mioCF = (String) listaCF.nextElement();
                            if (mioCF.equals(mioValore)) {
                                indiceCF = codFisc.indexOf(mioCF);
                                break;
                            }
                        }
                        if (indiceCF == -1) {
                            // se non e' gia presente aggiungo ai vettori
                            codFisc.addElement(mioValore);
                            // Stores months times percentage as a float string; for example, 6
                            // months at 50 gives 300.
                            mesi.addElement(String.valueOf(F(quadroRiga + "005" + mioModello) * comodo));
                        } else {
                            // altrimenti aggiorno valore associato in posizione indiceCF
                            mesiTot = Util.valoreFloat(mesi.elementAt(indiceCF))
                                    + (F(quadroRiga + "005" + mioModello) * comodo);
                            mesi.removeElementAt(indiceCF);
                            mesi.insertElementAt(mesiTot + "", indiceCF);
                        }
                    }
                }
            }
        }
        listamesi = mesi.elements();
        indiceCF = 0;
        while (listamesi.hasMoreElements()) {
            mesiTot = Util.valoreFloat(listamesi.nextElement());
            // Months are weighted by percentage, so 1200 is 12 months at 100%. For example, 12
            // months at 50% in PD plus 12 months at 50% in PC gives 600 + 600 = 1200, with no
            // diagnostic. 12 months at 100% plus 1 more at 100% gives 1300, which raises 2926.
            if (mesiTot > 1200f) {
                // mesi pesati per la percentuale: oltre 12 mesi al 100%
                mioCF = codFisc.elementAt(indiceCF);
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
            }
            indiceCF++;
        }
        return rc;
    }

}
