package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;

public class Modello77S12 extends Modello77012 {

    private long credito_famiglie_recup = 0;     //SX038002*        
    private long numeroCreditoFamiglieRecup = 0;
    private long SX_credito_famiglie_recup = 0;    //SX038002 modulo 1
    private long credito_locazioni_recup = 0;    //SX039002*
    private long numeroCreditoLocazioniRecup = 0;
    private long SX_credito_locazioni_recup = 0;   //SX039002 modulo 1

    /**
     * These field initializers run before liquida. liquida reads them again because the record B
     * values can change between calls.
     */
    long prot_telem = BL(85);             //protocollo telem.
    long prog_dic_telem = BL(86);       //progr. dichiaraz. telem.


    @Override
    public int liquida() {

        int rc = 0;

        String modulo = "";

        int min = 0;
        int max = 0;

        prot_telem = BL(85);
        prog_dic_telem = BL(86);

        // Checks run only when currentSystem is 1. liquidaSY reads this flag before it raises its
        // sequence and operation-type diagnostics.
        controlli = BaseTelem.currentSystem == 1 ? true : false;

        d.getInf().ASSISTENZA = false;

        if (dich.size() == 0)
            return rc;

        if (tipoFornitore == 7 || tipoFornitore == 8) {
            return rc;
        }

        min = dich.firstModulo();
        max = dich.maxModuli();

        boolean non_parziale = false;
        // A return counts as non-partial only when AI(7), AI(8), the telematic protocol and the
        // progressive number are all zero.
        if (AI(7) == 0 && AI(8) == 0 && (BL(85) == 0 && BL(86) == 0))
            non_parziale = true;

        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
            sostPNF = true;
        } else {
            sostPNF = false;
        }

        boolean SSliquidato = false;

        // ---------------------------------------------------------------------------------------
        // LIQUIDO QUADRI D,AU,SV,ST,SX PER OGNI MODULO -----------------------------------------   
        // ---------------------------------------------------------------------------------------
        for (int indmod = min; indmod <= max; indmod++) {
            // Module numbers are zero-padded to 8 digits, for example 3 becomes "00000003". The
            // field keys and the module-1 tests depend on this width.
            modulo = Util.formNum(8, indmod);

            boolean esisteDA = this.dich.esisteQuadroModulo("DA", modulo);
            boolean esisteDB = this.dich.esisteQuadroModulo("DB", modulo);
            boolean esisteDC = this.dich.esisteQuadroModulo("DC", modulo);
            boolean esisteDD = this.dich.esisteQuadroModulo("DD", modulo);

            boolean esisteLavDip = esisteDB || esisteDC || esisteDD;
            // SX totals are reset and preloaded only when the loop reaches module "00000001". If
            // the first module is higher, the values from the previous run stay in place.
            if (modulo.equals("00000001"))
                inizializzaSommeSX(modulo);

            aggiorna_riassuntivi(modulo);

            // se esiste LD, quadro DA obbligatorio
            if (!esisteDA && esisteLavDip)
                rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "6013", "DA", "", "");

            if (esisteDA || esisteLavDip)
                rc = Util.aggRc(rc, liquidaDA(modulo));

            if (esisteDB) {
                rc = Util.aggRc(rc, liquidaDBFiscali(modulo));
                rc = Util.aggRc(rc, liquidaDBTfr(modulo));
                rc = Util.aggRc(rc, liquidaDBAnnotazioniFamiliariBassoreddito(modulo));
                // SX totals are built only from modules that contain DB, and only after all three
                // DB steps have run.
                sommaSX(modulo);
            }

            if (esisteDC)
                rc = Util.aggRc(rc, liquidaDC(modulo));

            if (esisteDD)
                rc = Util.aggRc(rc, liquidaDD(modulo));


            if (this.dich.esisteQuadroModulo("AU", modulo))
                rc = Util.aggRc(rc, liquidaAU(modulo));

            if (this.dich.esisteQuadroModulo("ST", modulo))
                rc = Util.aggRc(rc, liquidaST(modulo));

            if (this.dich.esisteQuadroModulo("SV", modulo))
                rc = Util.aggRc(rc, liquidaSV(modulo));
         
            // The ST/SV totals are added once per module, even when both sections are present.
            if (this.dich.esisteQuadroModulo("ST", modulo) || this.dich.esisteQuadroModulo("SV", modulo))
                sommaSTSV(modulo);

            if (this.dich.esisteQuadroModulo("SY", modulo))
                rc = Util.aggRc(rc, liquidaSY(modulo));

            /*
              il quadro SS viene liquidato solo se mancano gli altri quadri
              e la dichiarazione non e' parziale o correttiva
            */

            if (!esisteDA && !esisteLavDip &&
                    !this.dich.esisteQuadro("AU") && !this.dich.esisteQuadro("SV") &&
                    !this.dich.esisteQuadro("ST") && !this.dich.esisteQuadro("SX") && !this.dich.esisteQuadro("SY")) {
                // SS is settled only when no other section is in the return and the return is not
                // partial, meaning AI(7), AI(8), BL(85) and BL(86) are all zero. Otherwise a
                // present SS is only flagged through "prospSS".
                if (non_parziale) {
                     rc = Util.aggRc(rc, liquidaSS(modulo));
                     SSliquidato = true;
                }
                else if (this.dich.esisteQuadro("SS")) {
                    // segnalo la presenza di un SS in dichiarazione
                    varGlob.scriviImporto("prospSS", 1.0);
                }
            }



            // The module-1 SX settlement runs before the per-module SX check, and the SX summing
            // runs after it. This holds on the first pass only, so totals are built once per
            // return.
            if (this.dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001")) {
                rc = Util.aggRc(rc, liquidaSXmodulo1(modulo));
            }

            if (this.dich.esisteQuadroModulo("SX", modulo)) {
                rc = Util.aggRc(rc, controllaProspettoSX(modulo));
                
            }

            if (this.dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001")) {
                rc = Util.aggRc(rc, sommaProspettoSX());
            }

        } // END FOR MODULI
  
        // ---------------------------------------------------------------------------------------
        // PIEDE CONTROLLI ----------------------------------------------------------------------   
        // ---------------------------------------------------------------------------------------
     
        if (((Dichiarazione77S12) dich).lastModulo) {
     
            // Because && binds tighter than ||, this reads as (non-partial AND BI(75) != 2 AND
            // (BI(79) or BI(80) set)) OR BI(81) set OR BI(82) set. So a nonzero BI(81) or BI(82)
            // triggers the certification check even on a partial return.
            if (non_parziale && BI(75) != 2 && (BI(79) != 0 || BI(80) != 0) || BI(81) != 0 || BI(82) != 0) {
                rc = Util.aggRc(rc, controlloSX_certificazioni());
            }
            
            if (BI(10) == 0) {
            	rc = Util.aggRc(rc, controlloSX_SVST());
            }

            // The SX working totals are cleared after the last module, so the next return does not
            // start from these values.
            SX_credito_famiglie_recup = 0;
            SX_credito_locazioni_recup = 0;
            SX_4_5 = 0;
            SX_38_1 = 0;
            SX_39_1 = 0;
            ammontare_scomputo = 0;
            numeroAmmontareScomputo = 0;

            rc = Util.aggRc(rc, liquidaRecBSezFirma(SSliquidato, non_parziale));

        }

        return (rc);

    }

    @Override
    public void inizializzaSommeSX(String modulo){
    	// The recovered-credit counters are reset only when the return has neither AU nor SS.
    	if (!dich.esisteQuadro("AU") && !dich.esisteQuadro("SS")) {
    		
            credito_famiglie_recup =0 ;    
            numeroCreditoFamiglieRecup=0;
            credito_locazioni_recup=0; 
            numeroCreditoLocazioniRecup=0;

        }

        // Se c'e' un SX in dichiarazione precarica i valori del modulo
        if (dich.esisteQuadro("SX")) {
            // The keys are section + row (3 digits) + column (3 digits) + module (8 digits). For
            // example, "SX038002" + "00000001" reads row 38, column 2 of module 1.
            SX_credito_famiglie_recup = L("SX038002" + modulo);     
            SX_credito_locazioni_recup = L("SX039002" + modulo);

            SX_4_5 = L("SX004005" + modulo);
            SX_38_1 = L("SX038001" + modulo);
            SX_39_1 = L("SX039001" + modulo);

        }
    }

    @Override
    public void liquidaAssistenza(String quadro, String modulo) {

        d.newIstance(new Inf());

        // Assistance mode is set to true here, so the record B branch below always reads box 152
        // from field SX00000100000001 and copies it into record B.
        this.assistenza = BaseTelem.currentSystem == 0
                || BaseTelem.currentSystem == 3 ? true : false;

        d.getInf().ASSISTENZA = true;

        this.codFiscDichiarante = BS(2).trim();

        this.CODWARNING = 4;
        codGravDatiIncoerenti = 16;
        codGravConferma = this.flagConferma == true ? 8 : 14;

        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
            sostPNF = true;
        } else {
            sostPNF = false;
        }

        if (!d.getInf().ASSISTENZA && BaseTelem.currentSystem != 6)
            casella152 = recordB.prendiValore(152);
        else {
            casella152 = dich.prendiValoreCampo("SX00000100000001");
            recordB.impostaValore(casella152, 152);
        }

        if (quadro.equals("AN"))
            liquidaTRecBAssistenza();


        if (quadro.equals("DA"))
            if (dich.esisteQuadroModulo("DA", modulo))
                liquidaDA(modulo);

        if (quadro.equals("DB"))
            if (dich.esisteQuadroModulo("DB", modulo)) {
                liquidaDBFiscali(modulo);
                liquidaDBTfr(modulo);
                liquidaDBAnnotazioniFamiliariBassoreddito(modulo);
            }

        if (quadro.equals("DC"))
            if (dich.esisteQuadroModulo("DC", modulo))
                liquidaDC(modulo);

        if (quadro.equals("DD"))
            if (dich.esisteQuadroModulo("DD", modulo))
                liquidaDD(modulo);


        if (quadro.equals("AU"))
            if (dich.esisteQuadroModulo("AU", modulo))
                liquidaAU(modulo);


        if (quadro.equals("ST"))
            if (dich.esisteQuadroModulo("ST", modulo))
                liquidaST(modulo);


        if (quadro.equals("SV"))
            if (dich.esisteQuadroModulo("SV", modulo)) {
                caricaVersamentiSV(modulo);
                liquidaSV(modulo);
            }

        // The module-1 SX settlement runs even when module 1 has no SX section. In liquida, by
        // contrast, it runs only when SX is present in module 1.
        if (quadro.equals("SX") && modulo.equals("00000001"))
            liquidaSXmodulo1(modulo);

        if (quadro.equals("SX"))
            if (dich.esisteQuadroModulo("SX", modulo)) {
                caricaEnteSx(modulo);
                controllaProspettoSX(modulo);
            }


        if (quadro.equals("SY"))
            if (dich.esisteQuadroModulo("SY", modulo))
                liquidaSY(modulo);


        if (quadro.equals("SS"))
            liquidaSSAssistenza();

        if (quadro.equals("TT"))
            liquidaTT();

    }

    private int liquidaSY(String modulo) {

        int rc = 0;

        String riga = "";
        String codice = "";

        String quadro = "SY";

        int modCorrente = Integer.parseInt(modulo);


        if (controlli && TIPO_MODELLO.equals("77S")) {

            if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0) {
                // On a non-partial return, SY modules must follow each other. Module 5 requires
                // that the last settled SY module was 4, as recorded in "prevModSY".
                if ((modCorrente - 1) != varGlob.ricavaImporto("prevModSY"))
                    rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6531", "SY      " + modulo, modulo, "");
            }

            char tipoOp = ((Dichiarazione77S12) dich).operazione;

            //protocollo e/o progressivo valorizzati --> tipo operaz ammesso
            if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6100", "SY " + modulo, "", "");
            }


            //protocollo e progressivo non valorizzati --> tipo operaz dovuto
            if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6040", "SY " + modulo, "", "");
            }

        }


        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));


        String codCF = quadro + "001" + "002" + modulo;
        String codDenom = quadro + "001" + "001" + modulo;

        // A tax code in row 1 with no name in the same row raises error 1300.
        if (dich.esisteCampo(codCF) && !dich.esisteCampo(codDenom)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }


        for (int indriga = 2; indriga <= 6; indriga++) {
            riga = Util.formNum(3, indriga);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo))
                continue;

            // eventuale campo *004
            codice = quadro + riga + "004" + modulo;
            // In rows 2 to 6, column 4 must not exceed 20% of column 3, using integer division.
            // For example, 1000 allows up to 200.
            if (dich.esisteCampo(codice)
                    && L(codice) > ((L(quadro + riga + "003" + modulo) * 20) / 100))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6532", codice, "", "");

        }

        for (int indriga = 12; indriga <= 15; indriga++) {
            riga = Util.formNum(3, indriga);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo))
                continue;

            // eventuale campo *003
            codice = quadro + riga + "003" + modulo;
            // In rows 12 to 15, column 3 must not exceed column 2.
            if (dich.esisteCampo(codice)
                    && L(codice) > L(quadro + riga + "002" + modulo))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6533", codice, "", "");

        }

        // The SY presence flag and the last SY module are recorded only for the 77S model. The
        // sequence check at the top depends on this record.
        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSY", 1.0);
            varGlob.scriviImporto("prevModSY", modCorrente);
        }

        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;

    }


}
