/*
 * Checks and fills the VQ rows of the declaration document. Each field code is "VQ", then a
 * three-digit row, a three-digit column and an eight-digit module number, with five rows per
 * module. liquidaComponente walks every module and row with the lighter check set. For the
 * current-year row, inserisciRigaRQ_annoImp writes the row's columns from the VL or VW figures and
 * the negative potential credit. controllaEsistenzaRigaVQ_annoImp runs the full row checks, looks
 * for the matching row and re-derives its columns for comparison, and cancelllaRigheAnnoImp
 * removes current-year rows. The reference year, diagnostics and field accessors come from the
 * inherited state d and doc.
 */
package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroVQ extends Quadro {
    String quadroDaLiquidare;

    public QuadroVQ(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean rcAssistenza) {
        super(trace, doc, "VQ", quadroDaLiquidare);
        // usaWarning is inherited from Quadro and is driven here by the rcAssistenza flag.
        this.usaWarning=rcAssistenza;
        this.quadroDaLiquidare=quadroDaLiquidare;
    }

    /**
     * Full row checks; each failure is reported as BLOCCANTE_NO_BP through the inherited
     * controllaPresenza, controllaAssenza and controllaUguaglianza helpers.
     */
    private void controlliGeneraliRiga(String nRiga, String mod) {
        String codCampo=null;
        double calcolato=0d;
        // A row not present in this module is skipped, so none of the checks below fire for it.
        if(doc.dich.esisteQuadroRigaModello("VQ" + nRiga + mod)) {
            //1.	CR001: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "001" + mod;
            controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            //2.	CR002: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "002" + mod;
            // Columns 002 and 003 are required only once column 001 is present; a missing 001 is
            // already reported by the check above.
            if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
                controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //3.	CR003: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "003" + mod;
            if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
                controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //4.	CR004: deve essere posta a 0(zero) –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "004" + mod;;
            controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            //5.	CR005: deve essere posta a 0(zero) –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "005" + mod;
            // Columns 005, 006 and 007 must be absent only when column 001 holds the reference
            // year; rows of other years may carry values there.
            if(L("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento()) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //6.	CR006: deve essere posta a 0(zero) –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "006" + mod;
            if(L("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento()) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //7.	CR007: deve essere posta a 0(zero) ed essere uguale al valore calcolato –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "007" + mod;;
            if(L("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento()) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            // Column 007 is max(0, (005+006) - max(002-003-004, 0)), e.g. 005=100, 006=50,
            // 002=120, 003=30, 004=0 gives max(0, 150-90) = 60; the result is written into the
            // field before the equality check.
            calcolato=Math.max(0,(D("VQ" + nRiga + "005" + mod)+D("VQ" + nRiga + "006" + mod))-Math.max((D("VQ" + nRiga + "002" + mod)-D("VQ" + nRiga + "003" + mod)-D("VQ" + nRiga + "004" + mod)),0));
            inserisciCampo(codCampo, calcolato);
            controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            //8.	CR008: volume d’affari non coerente –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "008" + mod;;
            // The comparison is against the second value of record B, case-insensitively; a match
            // raises diagnostic 1012 carrying the column's own value.
            if(doc.recB.prendiValore(2).equalsIgnoreCase(S(codCampo))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codCampo, S(codCampo));
            }
            //CR010: deve essere assente se VS021001 non è presente –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "010" + mod;
            // Column 010 is allowed only when field VS02100100000001 exists.
            if(!doc.esisteCampo("VS02100100000001")) {
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
        }
    }

    /**
     * Same structure as controlliGeneraliRiga, but without the year-conditioned absence checks on
     * 005 to 007 and without the 008 and 010 checks; column 007 is computed with the same formula.
     */
    private void controlliGeneraliRigaAnniPrec(String nRiga, String mod) {
        String codCampo=null;
        double calcolato=0d;
        if(doc.dich.esisteQuadroRigaModello("VQ" + nRiga + mod)) {
            //1.	CR001: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "001" + mod;
            controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            //2.	CR002: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "002" + mod;
            if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
                controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //3.	CR003: campo obbligatorio –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "003" + mod;
            if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
                controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            }
            //4.	CR004: deve essere posta a 0(zero) –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "004" + mod;;
            controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            //7.	CR007: deve essere uguale al valore calcolato –>BLOCCANTE-
            codCampo= "VQ" + nRiga + "007" + mod;;
            calcolato=Math.max(0,(D("VQ" + nRiga + "005" + mod)+D("VQ" + nRiga + "006" + mod))-Math.max((D("VQ" + nRiga + "002" + mod)-D("VQ" + nRiga + "003" + mod)-D("VQ" + nRiga + "004" + mod)),0));
            inserisciCampo(codCampo, calcolato);
            controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
    }

    @Override public void liquidaComponente(){
        //filtro VQ custom( 5588 )
        if(d.getInf().currentSystem == 0)
        {
            DIA(false,d.getInf().INFO,"5588","","","");
            d.azzeraRC();
        }
        String mod="", nRigaVQ=null;

        //potrei trovare più moduli VQ
        boolean controllata=false;
        // The module count comes from maxModuliDaQuadro(quadro) and is re-read on each pass.
        for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro) && !controllata; indmod++){
            // Eight-digit padding so the suffix matches module codes such as the 00000001 in
            // VW03000200000001.
            mod=Util.formNum(8,indmod);
            //ogni riga è ripetuta 5 volte
            //cicla le righe del quadro VQ presenti sul modulo
            for(int rr=1;rr<=5;rr++){
                nRigaVQ=Util.formNum(3, rr);
                //controlli generali per riga
                controlliGeneraliRigaAnniPrec(nRigaVQ, mod);
            }
        }
    }

    /**
     * Writes every column of one VQ row from the numRiga position, the VL module given as a
     * string, and the potential credit. isControlloVL chooses between VL and VW source fields.
     */
    public void inserisciRigaRQ_annoImp(String moduloVlSez3OMod1, long creditoPotenzialeA, boolean soloUnModuloConSez3, int numRiga, boolean isControlloVL) {
        String codCampo=null;
        String mod="";
        int modInt=0;
        String nRiga=null;
        int nRigaInt=0;
        double calcolato=0d;
        //5 righe di VQ per ogni modulo di VQ
        if(numRiga<=5) {
            //nRiga e mod hanno come input la posizione nei moduli già presenti
            mod=Util.formNum(8,1);
            nRiga=Util.formNum(3, numRiga);
        } else {
            //dalla 6 riga in poi si passa ai moduli successivi
            modInt=((numRiga-1)/5)+1;
            mod=Util.formNum(8, modInt);
            nRigaInt = numRiga - ((modInt-1)*5);
            nRiga=Util.formNum(3, nRigaInt);
        }
        if(!isControlloVL) {
            // A row is started only when the credit is negative and its absolute value exceeds
            // VW033001 for the given module. Otherwise columns 001 and 010 are left as they are,
            // and the later year-conditioned columns depend on what is already there.
            if(creditoPotenzialeA<0 && Math.abs(creditoPotenzialeA)-L("VW033001" + moduloVlSez3OMod1)>0) {
                codCampo= "VQ" + nRiga + "001" + mod;
                inserisciCampo(codCampo, d.getInf().getAnnoRiferimento());
                codCampo= "VQ" + nRiga + "010" + mod;
                // Column 010 is set to 1 on the VW path, and to 0 on the VL path below.
                inserisciCampo(codCampo, 1d);
            }
        } else {
            if(creditoPotenzialeA<0 && Math.abs(creditoPotenzialeA)- L("VL033001" + moduloVlSez3OMod1)>0) {
                codCampo= "VQ" + nRiga + "001" + mod;
                inserisciCampo(codCampo, d.getInf().getAnnoRiferimento());
                codCampo= "VQ" + nRiga + "010" + mod;
                inserisciCampo(codCampo, 0d);
            }
        }
        codCampo= "VQ" + nRiga + "009" + mod;
        // The two conditions are exact complements, so column 009 is always written: the VL module
        // number when 010 is absent and several modules exist, otherwise 0.
        if(!doc.esisteCampo("VQ" + nRiga + "010" + mod) && !soloUnModuloConSez3 ) {
            inserisciCampo(codCampo, Integer.parseInt(moduloVlSez3OMod1));
        } else if (doc.esisteCampo("VQ" + nRiga + "010" + mod) || soloUnModuloConSez3 ) {
            inserisciCampo(codCampo, 0d);
        }
        codCampo= "VQ" + nRiga + "002" + mod;
        // With 010 absent, column 002 is VL030002 minus 003, 004 and 005 of the given module. With
        // 010 present, it uses the VW fields of module 1. Both are floored at 0.
        if(I("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" + nRiga + "010" + mod)) {
            calcolato=D("VL030002" + moduloVlSez3OMod1)-(D("VL030003" + moduloVlSez3OMod1)+D("VL030004" + moduloVlSez3OMod1)+D("VL030005" + moduloVlSez3OMod1));
            calcolato=Math.max(calcolato,0);
            inserisciCampo(codCampo, calcolato);
        } else if(I("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" + nRiga + "010" + mod)) {
            calcolato=D("VW03000200000001")-(D("VW03000300000001")+D("VW03000400000001")+D("VW03000500000001"));
            calcolato=Math.max(calcolato,0);
            inserisciCampo(codCampo, calcolato);
        }
        codCampo= "VQ" + nRiga + "003" + mod;
        // Column 003 is the credit's absolute value minus VL033001 (or VW03300100000001), floored
        // at 0. A credit of -1000 against 300 gives 700, and a non-negative credit gives 0.
        if(I("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" + nRiga + "010" + mod)) {
            calcolato=0;
            if(creditoPotenzialeA<0)
                calcolato=Math.abs(creditoPotenzialeA)-D("VL033001" + moduloVlSez3OMod1);
            calcolato=Math.max(calcolato,0);
            inserisciCampo(codCampo, calcolato);
        } else if(I("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" + nRiga + "010" + mod)) {
            calcolato=0;
            if(creditoPotenzialeA<0)
                calcolato=Math.abs(creditoPotenzialeA)-D("VW03300100000001");
            calcolato=Math.max(calcolato,0);
            inserisciCampo(codCampo, calcolato);
        }
        // Column 004 is always zero; 005 and 006 are zeroed only for a current-year row.
        codCampo= "VQ" + nRiga + "004" + mod;
        inserisciCampo(codCampo, 0d);
        codCampo= "VQ" + nRiga + "005" + mod;
        if(L("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento())
            inserisciCampo(codCampo, 0d);
        codCampo= "VQ" + nRiga + "006" + mod;
        if(L("VQ" + nRiga + "001" + mod)==d.getInf().getAnnoRiferimento())
            inserisciCampo(codCampo, 0d);
        codCampo= "VQ" + nRiga + "007" + mod;
        // Column 007 uses the same formula as the checks, over the values just written.
        calcolato=Math.max(0,(D("VQ" + nRiga + "005" + mod)+D("VQ" + nRiga + "006" + mod))-Math.max((D("VQ" + nRiga + "002" + mod)-D("VQ" + nRiga + "003" + mod)-D("VQ" + nRiga + "004" + mod)),0));
        inserisciCampo(codCampo, calcolato);
    }

    /**
     * Deletes every row, in every module, whose column 001 equals the reference year.
     */
    public void cancelllaRigheAnnoImp() {
        String codCampo = null;
        String mod = "";
        String nRigaVQ = null;
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            mod = Util.formNum(8, indmod);
            for (int rr = 1; rr <= 5; rr++) {
                nRigaVQ = Util.formNum(3, rr);
                codCampo = "VQ" + nRigaVQ + "001" + mod;
                if (I(codCampo) == d.getInf().getAnnoRiferimento())
                    doc.dich.eliminaQuadroModuloRiga("VQ", mod, nRigaVQ);
            }
        }

    }

        /**
         * Runs the full checks on VQ rows and finds the current-year row that should exist for the
         * VL or VW case. It reports 5586 or 5587 if that row is required but missing. If found, it
         * re-derives columns 002 to 008 and compares them instead of writing them.
         */
        public void controllaEsistenzaRigaVQ_annoImp(String moduloVlSez3OMod1, long creditoPotenzialeA, boolean soloUnModuloConSez3, boolean isControlloVL) {
        String codCampo=null, codCampoCol10=null, codCampoCol9=null, codCampoCol1=null;
        String mod="", nRigaVQ=null;
        double calcolato=0d;
        boolean esisteRigo=false, rigaDeveEsserePres=false;
        // Integer.parseInt throws NumberFormatException if the module string is not a plain
        // integer.
        int intModuloVlSez3OMod1 = Integer.parseInt(moduloVlSez3OMod1);
        String rigaTarget=null;
        // Once a match is found, the outer loop stops; mod keeps the matched module because it is
        // assigned at the start of each pass.
        for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro) && !esisteRigo; indmod++){
            mod=Util.formNum(8,indmod);
            for(int rr=1;rr<=5 ;rr++) {
                nRigaVQ=Util.formNum(3, rr);
                // Full checks run on each visited row, including the match; rows after the match
                // are not visited.
                controlliGeneraliRiga(nRigaVQ, mod);
                codCampoCol10= "VQ" + nRigaVQ + "010" + mod;
                codCampoCol9= "VQ" + nRigaVQ + "009" + mod;
                codCampoCol1="VQ" + nRigaVQ + "001" + mod;
                if(!isControlloVL) {
                    // The requirement does not depend on the row, so rigaDeveEsserePres is settled
                    // on the first row visited.
                    if(creditoPotenzialeA<0 && Math.abs(creditoPotenzialeA)-L("VW033001" + moduloVlSez3OMod1)>0) {
                        rigaDeveEsserePres=true;
                        // On the VW path, the match is a current-year row with column 009 absent
                        // and column 010 present.
                        if ((I(codCampoCol1)==d.getInf().getAnnoRiferimento()) && !doc.esisteCampo(codCampoCol9) && doc.esisteCampo(codCampoCol10)){
                            esisteRigo=true;
                            rigaTarget=nRigaVQ;
                            break;
                        }
                    }
                } else {
                    if(creditoPotenzialeA<0 && Math.abs(creditoPotenzialeA)-L("VL033001" + moduloVlSez3OMod1)>0) {
                        rigaDeveEsserePres=true;
                        if(soloUnModuloConSez3){
                            // With a single VL module, the match has neither 009 nor 010.
                            if ((I(codCampoCol1)==(d.getInf().getAnnoRiferimento())) && !doc.esisteCampo(codCampoCol9) && !doc.esisteCampo(codCampoCol10)){
                                esisteRigo=true;
                                rigaTarget=nRigaVQ;
                                break;
                            }
                        } else {
                            // With several VL modules, column 009 must name the VL module and 010
                            // must be absent.
                            if ((I(codCampoCol1)==(d.getInf().getAnnoRiferimento())) && (I(codCampoCol9)==intModuloVlSez3OMod1) && !doc.esisteCampo(codCampoCol10)){
                                esisteRigo=true;
                                rigaTarget=nRigaVQ;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Both diagnostics point at row 1, module 1, column 001, since no matching row exists to
        // point at.
        if(rigaDeveEsserePres && !esisteRigo){
            if(isControlloVL)
                DIA(d.getInf().BLOCCANTE_NO_BP, "5586","VQ00100100000001","");
            else
                DIA(d.getInf().BLOCCANTE_NO_BP, "5587","VQ00100100000001","");
        } else if(esisteRigo) {
            //ho appena trovato la riga giusta
            codCampo= "VQ" + rigaTarget + "002" + mod;
            // Same derivations as inserisciRigaRQ_annoImp, but checked against the stored values
            // instead of written.
            if(I("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" + rigaTarget + "010" + mod)) {
                calcolato=D("VL030002" + moduloVlSez3OMod1)-(D("VL030003" + moduloVlSez3OMod1)+D("VL030004" + moduloVlSez3OMod1)+D("VL030005" + moduloVlSez3OMod1));
                calcolato=Math.max(calcolato,0);
                controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            } else if(I("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" + rigaTarget + "010" + mod)) {
                calcolato=D("VW03000200000001")-(D("VW03000300000001")+D("VW03000400000001")+D("VW03000500000001"));
                calcolato=Math.max(calcolato,0);
                controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            }
            codCampo= "VQ" + rigaTarget + "003" + mod;
            if(I("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" + rigaTarget + "010" + mod)) {
                calcolato=0;
                if(creditoPotenzialeA<0)
                    calcolato=Math.abs(creditoPotenzialeA)-D("VL033001" + moduloVlSez3OMod1);
                calcolato=Math.max(calcolato,0);
                controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            } else if(I("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" + rigaTarget + "010" + mod)) {
                calcolato=0;
                if(creditoPotenzialeA<0)
                    calcolato=Math.abs(creditoPotenzialeA)-D("VW03300100000001");
                calcolato=Math.max(calcolato,0);
                controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            }
            codCampo= "VQ" + rigaTarget + "004" + mod;
            controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            codCampo= "VQ" + rigaTarget + "005" + mod;
            if(L("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento())
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            codCampo= "VQ" + rigaTarget + "006" + mod;
            if(L("VQ" + rigaTarget + "001" + mod)==d.getInf().getAnnoRiferimento())
                controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
            codCampo= "VQ" + rigaTarget + "007" + mod;
            // Column 007 here is read from the stored 002 to 006 values, so an error in those also
            // surfaces here.
            calcolato=Math.max(0,(D("VQ" + rigaTarget + "005" + mod)+D("VQ" + rigaTarget + "006" + mod))-Math.max((D("VQ" + rigaTarget + "002" + mod)-D("VQ" + rigaTarget + "003" + mod)-D("VQ" + rigaTarget + "004" + mod)),0));
            controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            codCampo= "VQ" + rigaTarget + "008" + mod;
            // Same record B comparison as in controlliGeneraliRiga, repeated for the matched row.
            if(doc.recB.prendiValore(2).equalsIgnoreCase(S(codCampo))) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codCampo, S(codCampo));
            }
        }
    }
}
