package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroTT extends Quadro implements ConstantCUR15
{

    /** Entry point unica per i liquidatori di input di una specifica tipologia di modello */

    protected void liquidaComponente()
    {
        // Always reads the DA00200100000001 key, whatever the system, unlike QuadroDB and
        // QuadroDC.
        String cfPerc = doc.dich.prendiValoreCampo("DA00200100000001").trim();
        // Presence checks run before congruence checks.
        liquidaPresenzaQuadriCU(cfPerc);
        liquidaCongruenzaQuadriCU(cfPerc);
    }

    /** Liquidazione controlli di presenza sui quadri della C/U */

    private void liquidaPresenzaQuadriCU(String cfPerc)
    {
        //Se fruisto B10 = 0 e B11 = 0 e non esistono quadri DB, dc o AU
        if (doc .recB .prendiValore(10) .equals("0")
                && doc .recB .prendiValore(11) .equals("0")
                && ! doc.dich.esisteQuadro("DB")
                && ! doc.dich.esisteQuadro("DC")
                && ! doc.dich.esisteQuadro("AU"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001", "", "", "", cfPerc);

        //Se il dichiarante non ha obbligo C/U e non esiste il quadro DB, DC o AU
        if (S ("DA99900500000001") .equals("S")
                && ! doc.dich.esisteQuadro("DB")
                && ! doc.dich.esisteQuadro("DC")
                && ! doc.dich.esisteQuadro("AU"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001", "", "", "", cfPerc);

        //Se il dichiarante ha obbligo C/U ed esiste il quadro DB, DC o AU
        if (S ("DA99900500000001") .equals("A")
                && (doc.dich.esisteQuadro("DB") || doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("AU")))
            DIA(d.getInf().BLOCCANTE_NO_BP, "7027", "TT000001", "", "", "", cfPerc);
    }

    /** Liquidazione controlli di congruenza C/T */

    public void liquidaCongruenzaCTDB(int contatoreCT, int contatoreLavDip)
    {
        //Nei soli CU ordinari, ovvero NON sostitutivi ne' annullamenti ...
        boolean isCertOrdinaria = (!doc.esisteCampo("B10") && !doc.esisteCampo("B11")) ? true : false;
        // Ordinary only when neither B10 nor B11 exists in the document; a B10 or B11 set to "0"
        // still disables these checks.
        if (isCertOrdinaria)
        {

            //Se Telemaco ha individuato solo sostituti e' corretto avere tutti i quadri C&T
            //ma se avesse comunicato che il dichiarante ha fruito delle clausole dell art.2 c.2
            //tutto cio' sarebbe piuttosto disdicevole!

            //Verifica Telem senza sostitutti e con C&T
            if (contatoreLavDip < 1 && contatoreCT == 1)
                DIA(d.getInf().BLOCCANTE_NO_BP, "7028", "TT000001", "", "", "", "");

            // With at least one employee, whether B2 is in the substitutes table decides if a
            // single C&T is required (8021 when none) or forbidden (8018 when present).
            if (contatoreLavDip >= 1)
            {
                //**	Se la Tabella 2 dei Sostituti NON contiene B2 e non esiste un C&T
                //**		Nega
                if (! BaseTelem.getInstance ().getTabellaSostituti().esisteCodice(S("B2")) && contatoreCT == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8021", "", "", "");

                //**	Se la Tabella 2 dei Sostituti contiene B2 e esiste un CT
                //**		Nega
                if (BaseTelem.getInstance ().getTabellaSostituti().esisteCodice(S("B2")) && contatoreCT == 1)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8018", "", "", "");
            }
        }
    }

    //Costruttore
    public QuadroTT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        super(d, doc, "TT", quadroDaLiquidare);
    }


    public void liquidaCongruenzaQuadriCU(String cfPerc)
    {
        //Congruita Quadro DC
        //*****************************************************************************************

        //Capisco dal flag di conferma ...
        String flagConferma = doc.dich.prendiValoreCampo(("DB99900600000001"));
        boolean esisteDB = doc.dich.esisteQuadro("DB");
        boolean noZ = ! S("DA00200800000001") .equals("Z");
        boolean isN = S("AU00100100000001") .equals("N");
        // && binds tighter than ||, so isN alone triggers these checks even with no quadro DB.
        if (noZ && esisteDB && doc.dich.esisteCampo("DB", "001", "011", "00000001") || isN)
        {
            if (! doc.dich.esisteCampo("DA00202000000001") || ! doc.dich.esisteCampo("DA00202100000001"))
                DIA(d.getInf().WARNING_CONTROLLI, "5006", "DA00202000000001", "", "", "", cfPerc);

            if (! doc.dich.esisteCampo("DA00202200000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5005", "DA00202200000001", "", "", "", cfPerc);
        }

        //Un dipendente con flag dichiarante PRESENTE puo' scegliere se compilare o meno il quadro DB
        int ctrRedditoDip = 0;
        boolean esisteRedditoDip = false;
        String moduloDB = "";
        // Counts modules whose field 001 is present; gaps in numbering are skipped.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("DB"); indmod++)
        {
            moduloDB = Util.formNum(8, indmod);
            if (doc.dich.esisteModulo(moduloDB)) {

                if (doc .dich .esisteCampo("DB", "001", "001", moduloDB))
                    ctrRedditoDip ++;

                //Se non ho lavoro dipendente relativo ad un datore Z gestito
                //Verifica della presenza del modulo ad esso relativo
                boolean condizioneDI = (doc.dich.esisteCampo("DB", "001", "001", moduloDB) &&
                        !doc.dich.esisteCampo("DA", "002", "010", "00000001") &&
                        (!doc.dich.esisteCampo("DA", "002", "008", "00000001") ||
                                !S("DA00200800000001").equals("Z")));

                if (condizioneDI &&
                        !doc.dich.esisteCampo("DB", "001", "002", moduloDB))
                {

                    // Field 107 is read from module 1 whatever module is being checked; 8029 is
                    // raised only when the confirmation flag is exactly "0".
                    if (doc.dich.esisteCampo("DB", "001", "107", "00000001"))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "7043", "DB" + "001" + "002" + moduloDB, "", "", "", cfPerc);
                    else
                        if (flagConferma.equals("0"))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "8029", "DB" + "001" + "002" + moduloDB, "", "", "", cfPerc);
                }

            }
        }
        if (ctrRedditoDip > 0) esisteRedditoDip = true;

        //Un dipendente con flag dichiarante PRESENTE (e debitore) deve sempre compilare parzialmente questo quadro
        //Il dipendente con flag dichiarante PRESENTE e obbligato a compilare il QUADRO DB
        //Ma solo sei il dichiarante non si e' avvalso delle clausole di non obbligo
        if (!S("DA00200800000001") .equals("Z3") &&
                doc.dich.esisteCampo("DB", "001", "006", "00000001") &&
                !esisteRedditoDip)
            DIA(d.getInf().BLOCCANTE_NO_BP, "7046", "DB00100600000001", "", "", "", cfPerc);

        //Un dipendente con flag dichiarante PRESENTE non puo scegliere se compilare o meno il quadro DB
        //il sostituto ha, invece, l'obbligo di compilare quadro DB
        if (!S("DA00200800000001") .equals("Z") &&
                !doc.dich.esisteCampo("DB", "001", "008", "00000001") &&
                esisteRedditoDip &&
                flagConferma.equals("0"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "8034", "DB00100800000001", "", "", "", cfPerc);

        // Value 1 in DA00201000000001 requires field 003 absent and either employee income or
        // field 004 present; otherwise 7041.
        boolean condizione1 = (!doc.dich.esisteCampo("DB", "001", "003", "00000001") && (esisteRedditoDip || doc .dich .esisteCampo("DB", "001", "004", "00000001")));
        if (!condizione1 && I("DA00201000000001") == 1)
            DIA(d.getInf().BLOCCANTE_NO_BP, "7041", "DA00201000000001", "", "", "", cfPerc);

        // Value 2 requires quadro DC without quadro DB; otherwise 7042.
        boolean condizione2 = (doc.dich.esisteQuadro("DC") && !doc.dich.esisteQuadro("DB"));
        if (! condizione2 && I("DA00201000000001") == 2)
            DIA(d.getInf().BLOCCANTE_NO_BP, "7042", "DA00201000000001", "", "", "", cfPerc);
    }


    //Controlli eseguiti in base ai blocchi di Avviso di Sostituzione
    //    contatoreSostitutive indica il numero di quadro AS con sostituita
    //    contatoreAnnullate    indica il numero di quadro AS con annullata

    public void liquidaCongruenzaAS(int contatoreSostitutive, int contatoreAnnullate)
    {
        //Se ho rettifica, devo inserire una sostitutiva o una annullata
        if (doc.recB.prendiValore(10).equals("1") &&
                doc.recB.prendiValore(11).equals("1"))
        {
            //Se mancano le sostitutive o le annullate
            if (contatoreAnnullate == 0 || contatoreSostitutive == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "8030", "TT000001", "", "");
        }

    }

}
