/*
 * Checks the rows of quadro "DB" in one module of a declaration and records a diagnostic for each
 * inconsistent combination of fields it finds. liquidaComponente walks every row up to the highest
 * one present for that quadro and module. It first flags annotation codes found in columns 601-654
 * of rows other than "001", then hands any row that holds at least one dependant field to
 * liquidaConiugeFamiliariCarico for its consistency rules. Every diagnostic goes through d.DIA,
 * which takes the running return code and returns the updated one, so results accumulate in rc and
 * are merged back with Util.aggRc. Field keys are always built as quadro + row + column code +
 * modulo, and cfDip must be set before any diagnostic is emitted.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceFamiliariCarico;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * A concrete Quadri77S that validates the spouse, first-child and other-dependant blocks of each
 * DB row, plus the large-family deduction, against the values stored in the inherited
 * Dichiarazione.
 */
public class QuadroDBFamiliariBassoReddito extends Quadri77S {

    /**
     * Passes every argument unchanged to Quadri77S; no state of its own is initialised.
     */
    public QuadroDBFamiliariBassoReddito(String codFiscDichiarante, int codGravDatiIncoerenti,
                                     Dichiarazione dich,
                                     RecordParser recordA, RecordParser recordB, int codGravConferma,
                                     Trace trace, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA,
              recordB, codGravConferma, trace, assistenza, controlli, codErrore, cfDip, numMaxRighi);

    }

    /**
     * Validates all DB rows of the given module and returns the combined return code, starting
     * from 0 when no row produces a diagnostic.
     */
    public int liquidaComponente(String modulo) {
        String quadro = "DB";
        String riga = "";
        int rc = 0;
        // Sets the inherited cfDip from row 001 of quadro DA in the same module; every DIA call in
        // both methods passes this value, so it has to be assigned before the row loop.
        cfDip = S("DA001" + CodiceLavoroDipendenteDA.cfDipendente.value() + modulo);
        // The cast requires dich to be a Dichiarazione77S15 at runtime, otherwise a
        // ClassCastException is thrown; when the module has no DB rows the loop below does not run
        // and rc stays 0.
        int numMaxRighi = ((Dichiarazione77S15)dich).maxRigaDaQuadroModulo(quadro,modulo);
        for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
            // Builds the three-character row code compared below against "001" and used inside
            // every field key.
            riga = Util.formNum(3, indriga);
            // Every DB column this class checks; a row holding none of them skips
            // liquidaConiugeFamiliariCarico entirely.
            String[] cols = {CodiceFamiliariCarico.casella_coniuge.value(),
                            CodiceFamiliariCarico.cf_coniuge.value(),
                            CodiceFamiliariCarico.num_mesiAcarico_coniuge.value(),
                            CodiceFamiliariCarico.casella_primoFiglio.value(),
                            CodiceFamiliariCarico.casella_disabile.value(),
                            CodiceFamiliariCarico.cf_primoFiglio.value(),
                            CodiceFamiliariCarico.num_mesiAcarico_figlio.value(),
                            CodiceFamiliariCarico.minore_3anni.value(),
                            CodiceFamiliariCarico.percentuale_detrazione1.value(),
                            CodiceFamiliariCarico.percentuale_detrazione2.value(),
                            CodiceFamiliariCarico.detrazione_affidamento.value(),
                            CodiceFamiliariCarico.casella_figlio.value(),
                            CodiceFamiliariCarico.casella_altroFamiliare.value(),
                            CodiceFamiliariCarico.casella_altroDisabile.value(),
                            CodiceFamiliariCarico.cf_altroFamiliare.value(),
                            CodiceFamiliariCarico.numero_altriMesiAcarico.value(),
                            CodiceFamiliariCarico.altro_minore3anni.value(),
                            CodiceFamiliariCarico.altra_percentuale_detrazione1.value(),
                            CodiceFamiliariCarico.altra_percentuale_detrazione2.value(),
                            CodiceFamiliariCarico.altra_detrazione.value(),
                            CodiceFamiliariCarico.detrazione_famiglieNumerose.value()};
            // Computed before the annotation scan, and used only to gate the consistency checks
            // once the scan is done.
            boolean isDatiRelativiAlConiugeFamiliariCarico=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
            // colonne 601-654 dei righi successivi al primo: segnala i codici annotazione presenti
            for (int colonna = 601; colonna <= 654; colonna++) {
                // The row test does not depend on colonna, so for row "001" all 54 iterations do
                // nothing; for any later row, e.g. riga "002" and colonna 601, the key is "DB" +
                // "002" + "601" + modulo.
                if (!riga.equals("001")) {
                     if (dich.esisteCampo(quadro + riga + colonna + modulo)) {
                         // Only fields that exist are read, and a diagnostic 6402 is raised only
                         // when the value matches an entry of the annotation code list.
                         if (isCodiceAnnotazioni(S(quadro + riga + colonna + modulo))) {
                             rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6402",
                                       quadro + riga + colonna + modulo,
                                       S(quadro + riga + colonna + modulo), "", "",cfDip);
                         }
                     }
                 }
            }
            // Util.aggRc merges this row's return code into the total instead of overwriting it,
            // so diagnostics from earlier rows are kept.
            if(isDatiRelativiAlConiugeFamiliariCarico)
              rc=Util.aggRc(rc,liquidaConiugeFamiliariCarico(quadro,riga,modulo));
        }

        return rc;
    }

    /**
     * Applies every consistency rule to a single row and returns its own return code;
     * liquidaComponente calls it once per row that holds at least one DB field.
     */
    private int liquidaConiugeFamiliariCarico(String quadro,String riga,String modulo) {
        int rc=0;

             // Spouse tax code or months present without the spouse box raises 6348 on the box,
             // with the data-inconsistency severity.
             if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.cf_coniuge.value(),
                                          CodiceFamiliariCarico.num_mesiAcarico_coniuge.value()},modulo) &&
                  !dich.esisteCampo(quadro+riga+CodiceFamiliariCarico.casella_coniuge.value()+modulo)) {
                           rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6348",
                                      quadro+riga+CodiceFamiliariCarico.casella_coniuge.value()+modulo,
                                      S(quadro+riga+CodiceFamiliariCarico.casella_coniuge.value()+modulo),"","",cfDip);
           }

             // Spouse box or tax code present without the months raises 6348 on the months field,
             // this time with the confirmation severity.
             if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_coniuge.value(),
                                          CodiceFamiliariCarico.cf_coniuge.value()},modulo) &&
                  !dich.esisteCampo(quadro+riga+CodiceFamiliariCarico.num_mesiAcarico_coniuge.value()+modulo)) {
                           rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6348",
                                      quadro+riga+CodiceFamiliariCarico.num_mesiAcarico_coniuge.value()+modulo,
                                      S(quadro+riga+CodiceFamiliariCarico.num_mesiAcarico_coniuge.value()+modulo),"","",cfDip);
           }

          // When any first-child detail is filled, exactly one of the first-child box and the
          // disabled box must be set; both set or neither set raises 6393 on the first-child box.
          if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.cf_primoFiglio.value(),
                                                                CodiceFamiliariCarico.num_mesiAcarico_figlio.value(),
                                                                CodiceFamiliariCarico.minore_3anni.value(),
                                                                CodiceFamiliariCarico.percentuale_detrazione1.value(),
                                                                CodiceFamiliariCarico.percentuale_detrazione2.value(),
                                                                CodiceFamiliariCarico.detrazione_affidamento.value()},modulo)){
                   if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo) &&
                      dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_disabile.value()+ modulo))
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393",
                                quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo,
                                S(quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo), "", "",cfDip );

                    else
                        if (!dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo) &&
                            !dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_disabile.value()+ modulo))
                              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393",
                                          quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo,
                                          S(quadro + riga +CodiceFamiliariCarico.casella_primoFiglio.value()+ modulo), "", "",cfDip);
          }



              // Any first-child box or detail present without the months count raises 6348 on that
              // months field.
              if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_primoFiglio.value(),CodiceFamiliariCarico.casella_disabile.value(),
                        CodiceFamiliariCarico.cf_primoFiglio.value(),
                        CodiceFamiliariCarico.minore_3anni.value(),
                        CodiceFamiliariCarico.percentuale_detrazione1.value(),
                        CodiceFamiliariCarico.percentuale_detrazione2.value(),
                        CodiceFamiliariCarico.detrazione_affidamento.value()},modulo)){
                          if (!dich.esisteCampo(quadro+riga+CodiceFamiliariCarico.num_mesiAcarico_figlio.value()+modulo)){
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348",
                                quadro + riga + CodiceFamiliariCarico.num_mesiAcarico_figlio.value()+ modulo,
                                S(quadro + riga +CodiceFamiliariCarico.num_mesiAcarico_figlio.value() + modulo), "", "",cfDip);
                            }
          }


            // L reads the field as a number, so under-three months greater than months as a
            // dependant, e.g. 12 against 6, raises 6395; this check runs whether or not the row
            // has any other first-child data.
            if (L(quadro + riga + CodiceFamiliariCarico.minore_3anni.value() + modulo) >
                   L(quadro + riga + CodiceFamiliariCarico.num_mesiAcarico_figlio.value()+ modulo)){
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6395",
                                quadro + riga +CodiceFamiliariCarico.minore_3anni.value()+ modulo,
                                S(quadro + riga +CodiceFamiliariCarico.minore_3anni.value() + modulo), "", "",cfDip);
        }

                // With first-child data present, exactly one of the two deduction percentages must
                // be filled: both present gives 6440 on the second, neither gives 6441.
                if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_primoFiglio.value(),CodiceFamiliariCarico.casella_disabile.value(),
                                            CodiceFamiliariCarico.cf_primoFiglio.value(),
                                            CodiceFamiliariCarico.num_mesiAcarico_figlio.value(),
                                            CodiceFamiliariCarico.minore_3anni.value(),
                                            CodiceFamiliariCarico.detrazione_affidamento.value()},modulo)){
               if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione1.value()+ modulo) &&
                   dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione2.value()+ modulo))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6440",
                                               quadro + riga +CodiceFamiliariCarico.percentuale_detrazione2.value()+ modulo,
                                               S(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione2.value()+ modulo), "", "",cfDip);

                    else
                        if (!dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione1.value()+ modulo) &&
                            !dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione2.value()+ modulo))
                              rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6441",
                                                    quadro + riga +CodiceFamiliariCarico.percentuale_detrazione1.value()+ modulo,
                                                    S(quadro + riga +CodiceFamiliariCarico.percentuale_detrazione2.value()+ modulo), "", "",cfDip);
                         }

           // When any other-dependant detail is filled, exactly one of the three boxes (child,
           // other relative, other disabled) must be set.
           if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.cf_altroFamiliare.value(),
                                                                        CodiceFamiliariCarico.numero_altriMesiAcarico.value(),
                                                                        CodiceFamiliariCarico.altro_minore3anni.value(),
                                                                        CodiceFamiliariCarico.altra_percentuale_detrazione1.value(),
                                                                        CodiceFamiliariCarico.altra_percentuale_detrazione2.value(),
                                                                        CodiceFamiliariCarico.altra_detrazione.value()},modulo)){


                   // The else-if chain reports 6394 on the first box that is set together with
                   // another one, in the order child, other relative, other disabled; with none
                   // set it reports on the child box, and with exactly one set nothing is raised.
                   if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_figlio.value()+ modulo) &&
                       dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_altroFamiliare.value(),
                                                                         CodiceFamiliariCarico.casella_altroDisabile.value()},modulo))

                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394",
                                               quadro + riga +CodiceFamiliariCarico.casella_figlio.value()+ modulo,
                                               "", "", "",cfDip);

                    else
                        if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_altroFamiliare.value()+ modulo) &&
                            dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_figlio.value(),
                                                                              CodiceFamiliariCarico.casella_altroDisabile.value()},modulo))
                              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394",
                                                                  quadro + riga +CodiceFamiliariCarico.casella_altroFamiliare.value()+ modulo,
                                                                  "", "", "",cfDip);

                                 else
                                   if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_altroDisabile.value()+ modulo) &&
                                       dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_figlio.value(),
                                                                                         CodiceFamiliariCarico.casella_altroFamiliare.value()},modulo))
                                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394",
                                                                            quadro + riga +CodiceFamiliariCarico.casella_altroDisabile.value()+ modulo,
                                                                            "", "", "",cfDip);
                                       else
                                         if (!dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_figlio.value()+ modulo) &&
                                             !dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_altroFamiliare.value()+ modulo) &&
                                              !dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_altroDisabile.value()+ modulo))
                                              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394",
                                                                                  quadro + riga +CodiceFamiliariCarico.casella_figlio.value()+ modulo,
                                                                                  "", "", "",cfDip);
           }




         // Any other-dependant box or detail present without its months count raises 6348 on that
         // months field.
         if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_figlio.value(),
                                           CodiceFamiliariCarico.casella_altroFamiliare.value(),
                                           CodiceFamiliariCarico.casella_altroDisabile.value(),
                                           CodiceFamiliariCarico.cf_altroFamiliare.value(),
                                           CodiceFamiliariCarico.numero_altriMesiAcarico.value(),
                                           CodiceFamiliariCarico.altra_percentuale_detrazione1.value(),
                                           CodiceFamiliariCarico.altra_percentuale_detrazione2.value(),
                                           CodiceFamiliariCarico.altra_detrazione.value()},modulo)){
            if (!dich.esisteCampo(quadro+riga+CodiceFamiliariCarico.numero_altriMesiAcarico.value()+modulo)){
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348",
                            quadro + riga + CodiceFamiliariCarico.numero_altriMesiAcarico.value()+ modulo,
                            S(quadro + riga +CodiceFamiliariCarico.numero_altriMesiAcarico.value() + modulo), "", "",cfDip);
                        }
       }

         // Same numeric comparison as for the first child, e.g. 8 under-three months against 5
         // months raises 6395 on the under-three field.
         if (L(quadro + riga + CodiceFamiliariCarico.altro_minore3anni.value() + modulo) >
             L(quadro + riga + CodiceFamiliariCarico.numero_altriMesiAcarico.value()+ modulo)){
               rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6395",
                                quadro + riga +CodiceFamiliariCarico.altro_minore3anni.value()+ modulo,
                                S(quadro + riga +CodiceFamiliariCarico.altro_minore3anni.value() + modulo), "", "",cfDip);
        }


        // The second other-dependant percentage together with the other-relative box raises 6398,
        // independently of the checks above.
        if  (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione2.value()+ modulo) &&
             dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.casella_altroFamiliare.value()+ modulo))
              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6398",
                                   quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione2.value()+ modulo,
                                   S(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione2.value()+ modulo), "", "",cfDip );


          // With other-dependant data present, exactly one of the two other percentages must be
          // filled; both or neither raise 6397 on the first percentage, with an empty value.
          if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{CodiceFamiliariCarico.casella_figlio.value(),
                                               CodiceFamiliariCarico.casella_altroFamiliare.value(),
                                               CodiceFamiliariCarico.casella_altroDisabile.value(),
                                               CodiceFamiliariCarico.cf_altroFamiliare.value(),
                                               CodiceFamiliariCarico.numero_altriMesiAcarico.value(),
                                               CodiceFamiliariCarico.altro_minore3anni.value(),
                                               CodiceFamiliariCarico.altra_detrazione.value()},modulo)){
            if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione1.value()+ modulo) &&
                dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione2.value()+ modulo))
                 rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6397",
                                         quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione1.value()+ modulo,
                                       "", "", "", cfDip);
                 else
                    if (!dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione1.value()+ modulo) &&
                        !dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione2.value()+ modulo))
                         rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6397",
                                   quadro + riga +CodiceFamiliariCarico.altra_percentuale_detrazione1.value()+ modulo,
                                   "", "", "", cfDip);
       }

        // conta i familiari a carico presenti nei righi del quadro
        int maxRighe = dich.maxRigaDaQuadroModulo(quadro,modulo);
        // Counts dependant groups over every row of the quadro and module, not only the current
        // row, so the total is the same whichever row triggered this call and it is recomputed for
        // each one.
        int righiFamiliari=0;
        for (int r = 1; r <= maxRighe; r++){

              String rigaFamiliare = Util.formNum(3, r);
              // Three groups are tested per row (spouse box; first-child or disabled box; child,
              // other-relative or other-disabled box), so one row adds between 0 and 3 to the
              // count.
              String[] colonna1 = new String[]{CodiceFamiliariCarico.casella_coniuge.value()};
              String[] colonna2 = new String[]{CodiceFamiliariCarico.casella_primoFiglio.value(),
                                               CodiceFamiliariCarico.casella_disabile.value()};
              String[] colonna3 = new String[]{CodiceFamiliariCarico.casella_figlio.value(),
                                               CodiceFamiliariCarico.casella_altroFamiliare.value(),
                                               CodiceFamiliariCarico.casella_altroDisabile.value()};

              // Each group counts once per row even when several of its boxes are set; e.g. a row
              // with both primoFiglio and disabile adds 1, not 2.
              if (dich.esisteAlmenoUnCampo(quadro,rigaFamiliare,colonna1,modulo)){
                  righiFamiliari++;
               }
              if (dich.esisteAlmenoUnCampo(quadro,rigaFamiliare,colonna2,modulo)){
                  righiFamiliari++;
                 }
              if (dich.esisteAlmenoUnCampo(quadro,rigaFamiliare,colonna3,modulo)){
                  righiFamiliari++;
                 }

        }
        // The large-family deduction in the current row with fewer than 4 counted groups raises
        // 6399; e.g. row 001 with spouse and first child (2) plus row 002 with one child (1) gives
        // 3, so the check fires.
        if (dich.esisteCampo(quadro + riga +CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+ modulo) &&
            righiFamiliari < 4)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6399",
                                   quadro + riga +CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+ modulo,
                                   S(quadro + riga +CodiceFamiliariCarico.detrazione_famiglieNumerose.value()+ modulo), "", "",cfDip);

       // Holds only this row's diagnostics; the caller merges it into the total.
       return rc;
    }



    /**
     * Verifica se il valore indicato e' uno dei codici annotazione previsti.
     */
    private boolean isCodiceAnnotazioni(String codAnn) {
        // The fixed set of two-letter codes accepted; matching uses String.equals, so it is exact
        // and case-sensitive.
        String codiciAnnotazioni[] = {"AA", "AB", "AC", "AE",
                                      "AF", "AG", "AH", "AI", "AJ", "AK",
                                      "AL", "AM", "AN", "AO", "AP", "AR", "AS",
                                      "AT", "AU", "AV", "AW", "AZ", "BA", "BB",
                                      "BC", "BG", "BH", "BI", "BL", "BN", "BO",
                                      "BP", "BQ", "BR", "BS", "BT", "BV", "BW",
                                      "BX", "BY", "BZ", "CD", "CE", "CG", "ZZ"

                                      };
        // Linear scan that returns at the first match; codAnn must not be null, since equals is
        // called on it.
        for (int i = 0;
             i < codiciAnnotazioni.length;
             i++) {
            if (codAnn.equals(codiciAnnotazioni[i]))
                return true;
        }
        // Reached only when no entry matched, including for an empty string or a code of any other
        // length.
        return false;

    }


}
