/*
 * Checks and recomputes the RI section of the declaration for each model index from 1 to
 * getNumMaxMod() and, within each model, for rows 002 and 003. Every key joins the section code,
 * Util.formNum(3, row), a three-digit column and Util.formNum(8, model), so all steps read and
 * write through one key scheme. For each existing row it splits a balance into 008/009, derives
 * 010/024 from it, checks 017 and 019 against limits, then computes 020, 022, 023 and 026, each
 * step reading columns the earlier steps produced. When a stored value differs from the derived
 * one, DIA is called with the field, its S value and the derived value.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Holds no fields of its own; liquidaComponente works only with locals and the inherited doc, d
 * and helpers.
 */
public  class QuadroRI extends Quadro{
    
    /**
     * positivo and negativo are shared by every row and model, and hold the last positive/negative
     * split of a signed result.
     */
    protected void liquidaComponente() {
        double comodo = 0, positivo = 0, negativo = 0;
        int indmod = 1, indriga;
        String quadro = "RI", riga = "", codice = "";
        String[] appoString;
        String mioModello;
        int valorizzati;
        boolean lb_trovato;
        
        // Gestione parte flessibile quadro
        while (indmod<=getNumMaxMod())
        {// INIZIO WHILE PER INDICE DI MODELLO
                // Model suffix used by every key built during this model pass.
                mioModello = Util.formNum(8,indmod);
                
                // lb_trovato turns true if either row of this model exists, and it gates the
                // RI001001 check after the row loop.
                lb_trovato=false;
                valorizzati=0;
                // The do-while always runs row 2, then row 3, and stops once indriga reaches 4.
                indriga = 2;
                do
                {// INIZIO WHILE PER INDICE DI RIGA
                        riga = Util.formNum(3,indriga);
                        valorizzati=0;
                        
                        // The six computed columns are zeroed for every row, even a row the
                        // declaration lacks, so each has a value before the existence check.
                        inserisciCampo(quadro +riga+ "010" +mioModello , 0);
                        inserisciCampo(quadro +riga+ "020" +mioModello , 0);
                        inserisciCampo(quadro +riga+ "022" +mioModello , 0);
                        inserisciCampo(quadro +riga+ "023" +mioModello , 0);
                        inserisciCampo(quadro +riga+ "024" +mioModello , 0);
                        inserisciCampo(quadro +riga+ "026" +mioModello , 0);

                        if (doc.dich.esisteQuadroRigaModello(quadro,riga,mioModello))
                        {// INIZIO CONTROLLO ESISTENZA DI QUADRO_RIGA_MODELLO
                                lb_trovato = true;
                                // Column 001 is required in any existing row, and its absence
                                // gives code 1016.
                                if (!doc.dich.esisteCampo(quadro +riga+"001"+mioModello))
                                        DIA(((InfUnico) d.getInf()).CONFERMA, "1016",quadro+riga+"001"+mioModello ,"","");
                                
                                // Columns 002–007 feed the balance, and 008/009 are recomputed
                                // only when contaValorizzati counts at least one of them.
                                appoString=new String[]{quadro +riga+"002"+mioModello, quadro +riga+"003"+mioModello, quadro +riga+"004"+mioModello
                                                , quadro +riga+"005"+mioModello, quadro +riga+"006"+mioModello, quadro +riga+"007"+mioModello};
                                valorizzati=doc.dich.contaValorizzati(appoString);
                                if (valorizzati>0)
                                {
                                        // Both columns are zeroed before one of them receives the
                                        // balance, so the side not chosen stays 0.
                                        inserisciCampo(quadro +riga+ "008" +mioModello , 0);
                                        inserisciCampo(quadro +riga+ "009" +mioModello , 0);
                                        // RI008 / RI009: saldo positivo o negativo della riga

                                        comodo = (D(quadro +riga+"002"+mioModello)+D(quadro +riga+"003"+mioModello)+D(quadro +riga+"007"+mioModello))
                                                        -D(quadro +riga+"004"+mioModello)-D(quadro +riga+"005"+mioModello)-D(quadro +riga+"006"+mioModello);
                                        // Example: 002=100, 003=50, 007=0 against 004=30, 005=0,
                                        // 006=0 gives 120, so 008=120 and 009 stays 0. A result of
                                        // exactly 0 takes the else branch and writes 0 to 009.
                                        if (comodo > 0){
                                                positivo = comodo;
                                                negativo = 0;
                                                inserisciCampo(quadro +riga+ "008" +mioModello , positivo);
                                        }
                                        else{
                                                positivo = 0;
                                                negativo = Math.abs(comodo);
                                                inserisciCampo(quadro +riga+ "009" +mioModello , negativo);
                                        }
                            // These are exact comparisons of the derived split against D of 008
                            // and 009, and any difference gives code 1018.
                            if (positivo!=D(quadro +riga+ "008" +mioModello))
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro +riga+ "008" +mioModello,
                                                            S(quadro +riga+ "008" +mioModello),positivo);
                            if (negativo!=D(quadro +riga+ "009" +mioModello))
                                                    DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro +riga+ "009" +mioModello,
                                                    S(quadro +riga+ "009" +mioModello),negativo);
                                        // FINE RI008 / RI009
                                }

                                        // RI010 / RI024: 11% del saldo RI008 - RI009
                                        comodo=Math.round((D(quadro+riga+"008" +mioModello)
                                                        - D(quadro+riga+"009" +mioModello))*0.11);
                                        // The value is 11% of 008 minus 009, rounded with
                                        // Math.round. For example, 008=120 gives round(13.2)=13
                                        // into 010, while 009=200 alone gives -22, so 024=22. A
                                        // zero result writes 0 to 024.
                                        if (comodo > 0){
                                                positivo=comodo;
                                                negativo=0;
                                                inserisciCampo(quadro+riga+ "010" +mioModello , positivo);
                                        }
                                        else{
                                                positivo = 0;
                                                negativo = Math.abs(comodo);
                                                inserisciCampo(quadro+riga+ "024" +mioModello , negativo);
                                        }
                                        // A difference of 1 or less passes here, and only a gap
                                        // above 1 gives code 1018.
                                        if (Math.abs(positivo-D(quadro+riga+ "010" +mioModello))>1)
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro+riga+ "010" +mioModello,
                                                        S(quadro+riga+ "010" +mioModello),positivo);
                                        if (Math.abs(negativo-D(quadro+riga+ "024" +mioModello))>1)
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro+riga+ "024" +mioModello,
                                                        S(quadro+riga+ "024" +mioModello),negativo);
                                        // RI017: controllo rispetto a RI010 - RI007 - RI013
                                        comodo=L(quadro+riga+ "010" +mioModello)   -L(quadro+riga+ "007" +mioModello)
                         -L(quadro+riga+ "013" +mioModello);
                                        // When 010 − 007 − 013 is positive, 017 may not exceed it.
                                        // For example, 010=13, 007=0, 013=5 gives 8, so 017=10
                                        // gives code 1027. When the margin is 0 or negative, any
                                        // 017 that is present gives code 1300.
                                        if (comodo > 0){
                                                if(L(quadro+riga+ "017" +mioModello)>comodo)
                                                        DIA(((InfUnico) d.getInf()).CONFERMA, "1027",quadro+riga+"017"+mioModello,
                                                                S(quadro+riga+"017"+mioModello),comodo);
                                        } else if (doc.dich.esisteCampo(quadro +riga+"017"+mioModello)) {
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1300",quadro+riga+"017"+mioModello,
                                                       S(quadro+riga+"017"+mioModello),"");
                                        }

                                        // RI019: limite massimo
                                        comodo = + L(quadro+riga+ "010" +mioModello)
                                                        +L(quadro+riga+ "014" +mioModello)
                                                        +L(quadro+riga+ "015" +mioModello)
                                                        +L(quadro+riga+ "016" +mioModello)
                                                        -L(quadro+riga+ "007" +mioModello)
                                                        -java.lang.Math.min(L(quadro+riga+ "010" +mioModello)
                                                                        ,L(quadro+riga+ "013" +mioModello))
                                                        -L(quadro+riga+ "017" +mioModello)
                                                        -L(quadro+riga+ "018" +mioModello);

                                        // The cap on 019 is
                                        // 010+014+015+016−007−min(010,013)−017−018, floored at 0.
                                        // For example, 13+0+0+0−0−5−2−0 gives 6.
                                        if (comodo < 0) {
                                                comodo = 0;
                                        }
                                        // A 019 above the cap gives code 1027, with the cap as the
                                        // expected value.
                                        if (L(quadro+riga+ "019" +mioModello) > comodo) {
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1027",quadro+riga+ "019" +mioModello,
                                                                S(quadro+riga+ "019" +mioModello),comodo);
                                        }
                                        // RI020: calcolo

                                        comodo = + L(quadro+riga+ "010" +mioModello)
                                                        +L(quadro+riga+ "014" +mioModello)
                                                        +L(quadro+riga+ "015" +mioModello)
                                                        +L(quadro+riga+ "016" +mioModello)
                                                        -L(quadro+riga+ "007" +mioModello)
                                                        -java.lang.Math.min(L(quadro+riga+ "010" +mioModello)
                                                                        ,L(quadro+riga+ "013" +mioModello))
                                                        -L(quadro+riga+ "017" +mioModello)
                                                        -L(quadro+riga+ "018" +mioModello)
                                                        -L(quadro+riga+ "019" +mioModello);

                                        // 020 repeats the cap formula minus 019 and is not
                                        // floored, so it can be negative. With the figures above
                                        // and 019=6 it is 0.
                                        inserisciCampo(quadro+riga+ "020" +mioModello , comodo);
                        if (L(quadro+riga+ "020" +mioModello)!=comodo)
                            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro+riga+ "020" +mioModello,
                                                S(quadro+riga+ "020" +mioModello),comodo);


                    // RI020 negativo: RI022 = |RI020| - RI021 (se positiva)
                    if (D("RI"+riga+"020"+mioModello)<0)
                                        {
                        // When D of 020 is negative, 021 may not exceed its absolute value (code
                        // 5204), and 022 takes what is left, floored at 0. For example, 020=−30
                        // with 021=10 gives 022=20, while 021=40 gives code 5204 and 022=0.
                        codice ="RI"+riga+"021"+mioModello;
                                                comodo = Math.abs(D("RI"+riga+"020"+mioModello));
                        if (D(codice)>comodo)
                                    DIA(((InfUnico) d.getInf()).CONFERMA, "5204",codice,S(codice),comodo);
                        codice ="RI"+riga+"022"+mioModello;
                        comodo = Math.max (comodo-D("RI"+riga+"021"+mioModello), 0);
                        inserisciCampo(codice, comodo);
                        if (D(codice)!=comodo)
                                            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",codice,S(codice),comodo);
                                        }
                                        //fine if negativo


                                        // RI023: eccedenza di RI013 su RI010
                                        comodo = Math.max(0, D(quadro+riga+ "013" +mioModello)
                                                        - D(quadro+riga+ "010" +mioModello));
                                        // 023 is the amount by which 013 exceeds 010, or 0. For
                                        // example, 013=20 and 010=13 give 7.
                                        inserisciCampo(quadro+riga+ "023" +mioModello , comodo);
                        if (D(quadro+riga+ "023" +mioModello)!=comodo)
                            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro+riga+ "023" +mioModello,
                                                    S(quadro+riga+ "023" +mioModello),comodo);


                                        // RI025 / RI026
                                        comodo = L(quadro+riga+ "023" +mioModello)
                                                        +L(quadro+riga+ "024" +mioModello);

                                        // 025 may not exceed 023+024, and a larger value gives
                                        // code 1027.
                                        if (L(quadro+riga+ "025" +mioModello) > comodo) {
                                                DIA(((InfUnico) d.getInf()).CONFERMA, "1027",quadro+riga+ "025" +mioModello,
                                                                S(quadro+riga+ "025" +mioModello),comodo);
                                        }
                                        // 026 is 023+024−025 floored at 0. For example, 7+0−5
                                        // gives 2, and 025=9 would give 0 after the 1027 above.
                                        comodo = Math.max(0 ,L(quadro+riga+ "023" +mioModello)
                                                        +L(quadro+riga+ "024" +mioModello)
                                                        -L(quadro+riga+ "025" +mioModello));

                                        inserisciCampo(quadro+riga+ "026" +mioModello , comodo);
                                        if (L(quadro+riga+ "026" +mioModello)!=comodo)
                                            DIA(((InfUnico) d.getInf()).CONFERMA, "1018",quadro+riga+ "026" +mioModello,
                                                        S(quadro+riga+ "026" +mioModello),comodo);
                                        // Fine RI025 / RI026

                        }// FINE CONTROLLO SU ESISTENZA QUADRO_RIGA-MODELLO
                        indriga++;
                } while (indriga<=3);
                if (lb_trovato)
                {
                        // This runs once per model after both rows, and only if at least one row
                        // existed; a missing RI001001 key for the model gives code 1016.
                        if (!doc.dich.esisteCampo(quadro + "001001"+mioModello))
                                DIA(((InfUnico) d.getInf()).CONFERMA, "1016",quadro+"001001"+mioModello,"","");
                }
                indmod++;
        }

    }
    /**
     * Passes the section code RI to Quadro, together with the trace, the document content and
     * quadroDaLiquidare.
     */
    public QuadroRI(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
        super(d,doc,"RI",quadroDaLiquidare);
     }
}
