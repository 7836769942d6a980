/*
 * Liquidates and checks a return section for income computed from net tonnage.
 * preliquidaComponente seeds computed cells with 0.0. liquidaComponente then walks rows 2 to 7 of
 * every module, validating the declared columns and recomputing column 16 from tonnage through
 * verificaReddito and column 18 from columns 16 and 17. Column 18 is summed into row 8. The row
 * totals then feed either the row 14/15 chain, with its loss and ACE checks, or, for model type
 * U60, a shorter sum in row 15 column 1, before the row 18 percentage and the row 19 to 21 net
 * amounts. Field codes join quadro, a three-digit row, a three-digit column and an eight-digit
 * module, as in "008" "001" "00000001", and anomalies go to DIA with a numeric diagnostic code and
 * a severity.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ImpreseMarittime extends Quadro
{

    /**
     * dataI and dataF bound the column 9 check through Util.countDays; tipoModello stays empty,
     * and so takes the non-U60 branch, unless the second constructor sets it.
     */
    String dataI = "", dataF = "", tipoModello = "";
    /**
     * Severity for diagnostic 5917 in controllaACE; only the third constructor sets it, so it is 0
     * otherwise.
     */
    int rc;

    /**
     * Seeds module-1 computed cells with 0.0: an RT section gets row 14 column 1, any other
     * section row 15 column 2, and rows 19 to 21 get columns 4 and 8.
     */
    protected void preliquidaComponente()
    {
        inserisciCampo(quadro + "008" + "001" + "00000001", 0.0);
        inserisciCampo(quadro + "013" + "003" + "00000001", 0.0);
        //solo modelli RT
        if (quadro.equals("RT"))
        {
            inserisciCampo(quadro + "014" + "001" + "00000001", 0.0);
        }
        else
        {
            inserisciCampo(quadro + "015" + "002" + "00000001", 0.0);
        }

        inserisciCampo(quadro + Util.formNum(3, 15) + "002" + "00000001", 0.0);
        inserisciCampo(quadro + Util.formNum(3, 18) + "002" + "00000001", 0.0);
        inserisciCampo(quadro + Util.formNum(3, 18) + "003" + "00000001", 0.0);
        
        for (int rr = 19; rr <= 21; rr++)
        {
            inserisciCampo(quadro + Util.formNum(3, rr) + "004" + "00000001", 0.0);
            inserisciCampo(quadro + Util.formNum(3, rr) + "008" + "00000001", 0.0);
        }
    }

    /**
     * Order matters: row 8 column 1 is written from the loop total before the row 14/15 formulas
     * read it, and controllaPerditePrecedenti writes row 14 column 3 before that cell is
     * subtracted.
     */
    protected void liquidaComponente()
    {
        String modulo, riga, codice;
        double calcolato = 0;
        // Running sum of column 18 over every existing row 2 to 7 of every module.
        long totale = 0;

        // verifica dati occupazione/viaggio dipendenti dichiarante(RT)/armatori(RU)
        // per le righe da 2 a 7
        for (int m = 1; m <= this.getNumMaxMod(); m++)
        {
            modulo = Util.formNum(8, m);
            for (int r = 2; r <= 7; r++)
            {
                riga = Util.formNum(3, r);

                // Columns 16 and 18 are seeded for every row, including rows whose module line is
                // absent and skipped below.
                inserisciCampo(quadro + riga + "016" + modulo, 0.0);
                inserisciCampo(quadro + riga + "018" + modulo, 0.0);
                
                // All column checks run only when this row exists in this module.
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
                    // colonna 1
                    codice = quadro + riga + "001" + modulo;
                    if (!doc.dich.esisteCampo(codice))
                    {
                        // 1016 is raised for each column here that must be present: 1, 4, 6, 7, 14
                        // and 15.
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }

                    // controllo su colonna 4
                    codice = quadro + riga + "004" + modulo;
                    if (L(codice) == 0)
                    {
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }

                    // controlli su colonne 2 e 3 in relazione a colonna 5
                    codice = quadro + riga + "005" + modulo;
                    // Column 5 excludes columns 2 and 3: with column 5 at 0 both are required
                    // (5566), otherwise either being non-zero raises 5567.
                    if (L(codice) == 0)
                    {
                        // se manca la colonna 5, devono esserci le colonne 2 e 3
                        codice = quadro + riga + "002" + modulo;
                        if (L(codice) == 0)
                        {
                            DIA(d.getInf().CONFERMA, "5566", codice, "");
                        }
                        codice = quadro + riga + "003" + modulo;
                        if (L(codice) == 0)
                        {
                            DIA(d.getInf().CONFERMA, "5566", codice, "");
                        }
                    }
                    else
                    {
                        // non ci può essere la colonna 2
                        codice = quadro + riga + "002" + modulo;
                        if (L(codice) != 0)
                        {
                            DIA(d.getInf().CONFERMA, "5567", codice, "");
                        }
                        // non ci può essere la colonna 3
                        codice = quadro + riga + "003" + modulo;
                        if (L(codice) != 0)
                        {
                            DIA(d.getInf().CONFERMA, "5567", codice, "");
                        }
                    }

                    // colonna 6
                    codice = quadro + riga + "006" + modulo;
                    if (!doc.dich.esisteCampo(codice))
                    {
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }

                    // colonna 7
                    codice = quadro + riga + "007" + modulo;
                    if (!doc.dich.esisteCampo(codice))
                    {
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }
                    else if (S(codice).length() > 13)
                    {
                        DIA(d.getInf().CONFERMA, "5568", codice, S(codice));
                    }

                    // colonna 9
                    codice = quadro + riga + "009" + modulo;
                    // Column 9 above the count from Util.countDays(dataI, dataF) raises 5573, with
                    // that count attached.
                    int numGG = Util.countDays(dataI, dataF);
                    if (I(codice) > numGG)
                    {
                        DIA(d.getInf().CONFERMA, "5573", codice, S(codice), numGG);
                    }

                    // colonna 12
                    codice = quadro + riga + "012" + modulo;
                    // Column 13 requires column 12, but the 1300 diagnostic is attached to column
                    // 13.
                    if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "013" + modulo))
                    {
                        DIA(d.getInf().CONFERMA, "1300", quadro + riga + "013" + modulo, "");
                    }

                    // colonna 14
                    codice = quadro + riga + "014" + modulo;
                    if (!doc.dich.esisteCampo(codice))
                    {
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }

                    // colonna 15
                    codice = quadro + riga + "015" + modulo;
                    if (!doc.dich.esisteCampo(codice))
                    {
                        DIA(d.getInf().CONFERMA, "1016", codice, "");
                    }
                    else if (L(codice) > L(quadro + riga + "014" + modulo))
                    {
                        // Column 15 above column 14 is only a warning, reported with column 14 as
                        // the bound.
                        DIA(d.getInf().WARNING_CONTROLLI, "5572", codice, S(codice), L(quadro + riga + "014" + modulo));
                    }

                    // colonna 16
                    codice = quadro + riga + "016" + modulo;
                    // verificaReddito rewrites column 16 from column 15, so it must run before
                    // column 18 is computed.
                    verificaReddito(riga, modulo);
                    // colonna 18
                    codice = quadro + riga + "018" + modulo;
                    // Column 18 is column 16 times column 17, rounded to a whole number; e.g. 37 x
                    // 2.5 = 92.5 rounds to 93.
                    calcolato = (Math.round(D(quadro + riga + "016" + modulo) * D(quadro + riga + "017" + modulo)));
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
                    // Adds the value held under codice after the insertion, not calcolato
                    // directly.
                    totale += (L(codice));

                    // controllo su colonna 19
                    codice = quadro + riga + "019" + modulo;
                    // Columns 19 and 20 go together: either one without the other raises 5569 or
                    // 5570.
                    if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "020" + modulo))
                    {
                        DIA(d.getInf().CONFERMA, "5569", codice, "");
                    }
                    // controllo su colonna 20
                    codice = quadro + riga + "020" + modulo;
                    if (!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "019" + modulo))
                    {
                        DIA(d.getInf().CONFERMA, "5570", codice, "");
                    }
                }
            }
        }
        // The column 18 total of all modules goes into row 8 column 1 of module 1.
        codice = quadro + "008" + "001" + "00000001";
        inserisciCampo(codice, totale);
        controllaUguaglianza(codice, totale, d.getInf().CONFERMA);

        // Row 11 columns 1 and 2 go through MaggioreSommaColonne at BLOCCANTE_NO_BP severity
        // before row 11 column 2 is used in the sums below.
        Riga incentivi = new MaggioreSommaColonne(d, doc, quadro, 11, 1, 2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        incentivi.liquida();

        if (!tipoModello.equals("U60"))
        {
            codice = quadro + "014" + "001" + "00000001";

            // Result = row 8 col 1 + row 9 col 2 + row 10 col 1 + row 11 col 2 - row 12 col 1 -
            // row 13 col 1; e.g. 5000 + 0 + 1000 + 0 - 200 - 300 = 5500.
            calcolato = (L(quadro + "008" + "001" + "00000001")
                    + L(quadro + "009" + "002" + "00000001")
                    + L(quadro + "010" + "001" + "00000001")
                    + L(quadro + "011" + "002" + "00000001")
                    - L(quadro + "012" + "001" + "00000001")
                    - L(quadro + "013" + "001" + "00000001"));

            // Must run before the row 15 column 2 subtraction, because it writes row 14 column 3.
            controllaPerditePrecedenti( quadro + "014" + "001" + "00000001" , quadro + "014" + "002" + "00000001", calcolato);

            controllaACE(calcolato,quadro + "015" + "001" + "00000001", rc);

            codice = quadro + "015" + "002" + "00000001";

            // Row 15 column 2 is the result less row 14 column 3 and row 15 column 1, with no
            // floor at zero; e.g. 5500 - 4000 - 500 = 1000.
            calcolato -= L(quadro + "014" + "003" + "00000001")
                    + L(quadro + "015" + "001" + "00000001");

            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        }
        else if (tipoModello.equals("U60"))
        {
            codice = quadro + "015" + "001" + "00000001";

            // For U60 the sum stops at row 12 and goes into row 15 column 1; row 13, the loss
            // checks and ACE are left out.
            calcolato = (L(quadro + "008" + "001" + "00000001")
                    + L(quadro + "009" + "002" + "00000001")
                    + L(quadro + "010" + "001" + "00000001")
                    + L(quadro + "011" + "002" + "00000001")
                    - L(quadro + "012" + "001" + "00000001"));

            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        }

        int prima_riga_sezione = 16;

        codice = quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001";
        // Row 17 column 1 below row 16 column 1 raises 5571.
        if (L(codice) < L(quadro + Util.formNum(3, prima_riga_sezione) + "001" + "00000001"))
        {
            DIA(d.getInf().CONFERMA, "5571", codice, "");
        }

        codice = quadro + Util.formNum(3, prima_riga_sezione+2) + "002" + "00000001";
        // Row 18 column 2 is row 16 over row 17 as a percentage, rounded to two decimals, or 0
        // when row 17 is 0 to avoid dividing by zero; e.g. 300 / 400 x 100 = 75.00. A declared
        // value more than 1 away raises 1018.
        if(D(quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001") != 0)
            calcolato = D(quadro + Util.formNum(3, prima_riga_sezione) + "001" + "00000001") / (D(quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001")) * 100;
        else 
	     calcolato = 0;
        calcolato = Util.arrotondaDecimali(calcolato, 2);
        inserisciCampo(codice, Util.format(calcolato));
        if (Math.abs(D(codice) - calcolato) > 1)
        {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        codice = quadro + Util.formNum(3, prima_riga_sezione + 2) + "003" + "00000001";
        // Row 18 column 3 applies that percentage to row 18 column 1; e.g. 1000 x 75 / 100 = 750.
        calcolato = (D(quadro + Util.formNum(3, prima_riga_sezione + 2) + "001" + "00000001")
                * D(quadro + Util.formNum(3, prima_riga_sezione + 2) + "002" + "00000001")) / 100;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

        prima_riga_sezione = 19;

        // Each of rows 19 to 21 holds two pairs: columns 1 + 2 less 3 into column 4, and columns 5
        // + 6 less 7 into column 8.
        for(int r = prima_riga_sezione; r <= prima_riga_sezione + 2; r++) {
            riga = Util.formNum(3, r);
            inserisciCampo(quadro + riga + "004"  + "00000001", 0.0);
            inserisciCampo(quadro + riga + "008"  + "00000001", 0.0); 

            codice = quadro + riga + "003" + "00000001";
            calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
            // A column 3 deduction above columns 1 + 2 raises 5553, reporting that sum.
            if (D(codice) > calcolato)
            {
                DIA(d.getInf().CONFERMA, "5553", codice, S(codice), calcolato);
            }

            codice = quadro + riga + "004" + "00000001";
            calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001") - L(quadro + riga + "003" + "00000001");
            // Negative results are floored at 0; e.g. 100 + 50 - 200 = -50 becomes 0.
            if(calcolato < 0)
                calcolato = 0;
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);

            codice = quadro + riga + "007" + "00000001";
            calcolato = L(quadro + riga + "005" + "00000001") + L(quadro + riga + "006" + "00000001");
            if (D(codice) > calcolato)
            {
                DIA(d.getInf().CONFERMA, "5553", codice, S(codice), calcolato);
            }

            codice = quadro + riga + "008" + "00000001";
            calcolato = L(quadro + riga + "005" + "00000001") + L(quadro + riga + "006" + "00000001") - L(quadro + riga + "007" + "00000001");
            if(calcolato < 0)
                calcolato = 0;
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
        }

    }
    
    /**
     * Checks the row 14 loss columns against the result: column 1 may use at most a share of it,
     * column 2 at most what column 1 leaves, and their sum is written to row 14 column 3.
     */
    private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, double reddito)
    {
        String codice;
        double limite, percentuale = 0.8;
        // The share is 80%, or 100% when B66 equals 3.
        if (I("B66") == 3)
        {
            percentuale = 1.0;
        }
        // E.g. a result of 10000 at 80% gives a limit of 8000, and column 1 above it raises 4190;
        // no check runs when the limit is 0 or negative.
        limite = Math.round(reddito * percentuale);
        codice = perdite_limitate;

        if (limite > 0 && L(codice) > limite)
        {
            DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);                
        }

        codice = perdite_piene;
        // Column 2's room is the result minus column 1: 10000 - 8000 = 2000. Any column 2 amount
        // when the room is 0 or less raises 4476; otherwise exceeding the room raises 4190.
        limite = reddito - L(perdite_limitate);

        if (L(codice) > 0 && limite <= 0)
        {
            DIA(((InfUnico)d.getInf()).CONFERMA, "4476", codice, S(codice), limite);                
        }
        else if (limite > 0 && L(codice) > limite)
        {
            DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);                
        }

        // substring(2,5) yields the row digits of perdite_limitate when quadro has two characters,
        // so row 14 columns 1 to 3 go to MaggioreSommaColonne.
        Riga r = new MaggioreSommaColonne(d, doc, quadro, Integer.parseInt(perdite_limitate.substring(2,5)), 1, 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
        r.liquida();

        // Column 1 plus column 2 is written here at BLOCCANTE_NO_BP severity; liquidaComponente
        // subtracts it afterwards.
        codice = quadro + "014" + "003" + "00000001";
        inserisciCampo(codice, (L(perdite_limitate) + L(perdite_piene)));
        controllaUguaglianza(codice, (L(perdite_limitate) + L(perdite_piene)), ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
    }

    /**
     * Any ACE amount with a result of 0 or less raises 4176. With a positive result, ACE may not
     * exceed the smaller of the result and RS045 column 7 of module 1.
     */
    private void controllaACE(double reddito_imponibile, String ACE, int rc)
    {
        String codice = ACE;

        if (L(ACE) > 0 && reddito_imponibile <= 0)
        {
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4176", codice, S(codice));
        }

        if (reddito_imponibile > 0)
        {
            // E.g. a result of 5500 and RS045 column 7 of 3000 give a cap of 3000, so an ACE of
            // 3500 raises 4147.
            double calcolato = Math.min(reddito_imponibile, L("RS045007" + "00000001"));
            if (L(ACE) > calcolato)
            {
                DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4147", codice, S(codice), calcolato);
            }

            // Without an RF section, ACE must equal that cap exactly; a mismatch is raised at the
            // caller-supplied rc severity.
            if (!doc.esisteQuadro("RF") && L(ACE) != calcolato)
            {
                DIA(rc, "5917", codice, S(codice), calcolato);
            }
        }
    }                   

    /**
     * Derives column 16 from column 15 tonnage by bracket. Each bracket starts from the previous
     * bracket's amount at its upper bound, so the scale is continuous: 9 at 1000, 72 at 10000, 132
     * at 25000. E.g. 5000 gives 9 + 4000 x 0.007 = 37.
     */
    private void verificaReddito(String riga, String modulo)
    {
        String codice;
        long stazza = (L(quadro + riga + "015" + modulo));
        long reddito = 0;

        // Zero or negative tonnage also lands here; e.g. 800 gives round(7.2) = 7.
        if (stazza <= 1000)
        {
            //Redditi fino a 1.000 tonnellate di stazza netta: 0,009 per tonnellata
            reddito = Math.round(0.009 * stazza);
        }
        else if (stazza > 1000 && stazza <= 10000)
        {
            //Redditi oltre 1.000 fino a 10.000 tonnellate di stazza netta:
            //9 per le prime 1.000 tonnellate;
            //0,007 per tonnellata eccedente
            reddito = Math.round(9 + (stazza - 1000) * 0.007);
        }
        else if (stazza > 10000 && stazza <= 25000)
        {
            //Redditi oltre 10.000 fino a 25.000 tonnellate di stazza netta:
            //72 per le prime 10.000 tonnellate;
            //0,004 per tonnellata eccedente
            reddito = Math.round(72 + (stazza - 10000) * 0.004);
        }
        else if (stazza > 25000)
        {
            //Redditi oltre 25.000 tonnellate di stazza netta:
            //132 per le prime 25.000 tonnellate;
            //0,002 per tonnellata eccedente
            reddito = Math.round(132 + (stazza - 25000) * 0.002);
        }

        codice = quadro + riga + "016" + modulo;
        inserisciCampo(codice, reddito);
        controllaMoltiplicazione(codice, reddito, d.getInf().CONFERMA);
    }

    // costruttori
    public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String dataI, String dataF)
    {
        // The three constructors differ only in whether they set tipoModello or rc; the field left
        // unset keeps its default.
        super(d, doc, quadro, quadroDaLiquidare);
        this.dataI = dataI;
        this.dataF = dataF;
    }

    public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String dataI, String dataF, String tipoModello)
    {
        super(d, doc, quadro, quadroDaLiquidare);
        this.dataI = dataI;
        this.dataF = dataF;
        this.tipoModello = tipoModello;
    }

    public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String dataI, String dataF, int rc)
    {
        super(d, doc, quadro, quadroDaLiquidare);
        this.dataI = dataI;
        this.dataF = dataF;
        this.rc = rc;
    }
}
