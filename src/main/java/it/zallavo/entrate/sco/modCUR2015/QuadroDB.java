/*
 * Runs the checks for the DB quadro by building its section checkers one after another, calling
 * liquida on each, and raising extra cross-section diagnostics between them. Before any section
 * runs, it reads the confirmation flag and the percipient's tax code from the active system's
 * fields and derives the severity. The percipient code goes to every section, and the severity
 * goes to most of them. The checks run in the order written, so diagnostics come out in that
 * order, and the confirmation-flag check on "DB" runs last.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroDB extends Quadro implements ConstantCUR15
{

    /** Entry point unica per i liquidatori di input di una specifica tipologia di modello */

    protected void liquidaComponente()
    {

        // The row is fixed at 001, so every key built below has the form quadro + "001" + column +
        // module, with module "00000001".
        String riga = "001";
        Sezione sez = null;
        // Both this read and the tax-code read below pick their field key by currentSystem: value
        // 1 selects the first key, and anything else selects the second.
        String flagConferma = doc.dich.prendiValoreCampo((d.getInf().currentSystem == 1 ? "DA99900600000001" : "DB99900600000001"));
        String valueCfPerc = doc.dich.prendiValoreCampo((d.getInf().currentSystem == 1 ? "DA99900100000001" : "DA00200100000001")).trim();
        // Assistance mode means currentSystem is 0, and it is the only mode in which the 7024
        // check below can fire.
        boolean assistenza = (d.getInf().currentSystem == 0);

        //gravError e' BLOCCANTE in modello normale, WARNING in caso di conferma
        int gravError = ((flagConferma.equals("1")) ? 8 : d.getInf().CONFERMA);

        // Raises 7024 with no field reference when field DA99900500000001 holds "A" and this
        // quadro is present in the declaration.
        if (assistenza && S("DA99900500000001") .equals("A") && doc.dich.esisteQuadro(quadro))
            DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);

        ///////////////////////////////////////////////
        //SEZIONE REDDITI DI LAVORO DIPENDENTE
        ///////////////////////////////////////////////
        sez = new SezioneRedditi(d, doc, valueCfPerc, gravError);
        // The one variable sez is reused for each section, and each section is finished before the
        // next one is built.
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE RITENUTE E CREDITI DI IMPOSTA
        ///////////////////////////////////////////////
        sez = new SezioneRitenute(d, doc, valueCfPerc, gravError);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE ACCONTI
        ///////////////////////////////////////////////
        sez = new SezioneAcconti(d, doc, valueCfPerc);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE ONERI DETRAIBILI
        ///////////////////////////////////////////////
        sez = new SezioneOneriDetraibili(d, doc, valueCfPerc);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE ONERI Credito
        ///////////////////////////////////////////////
        sez = new SezioneDetrazioniCrediti(d, doc, valueCfPerc, gravError);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE BONUS
        ///////////////////////////////////////////////
        sez = new SezioneBonus(d, doc, valueCfPerc);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE PREVIDENZA COMPLEMENTARE
        ///////////////////////////////////////////////
        sez = new SezionePrevidenzaComplementare(d, doc, valueCfPerc, gravError);
        sez.liquida();

        // Only this comparison first checks that column 172 exists. A warning fires only above a
        // tolerance of 1.00, so 101.50 against 100.00 gives 5046, while 100.90 does not.
        if (doc.dich.esisteCampo(quadro, riga, "172", "00000001") &&
                D(quadro + riga + "172" + "00000001") > D(quadro + riga + "171" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5046", quadro + riga + "172" + "00000001", "", "", "", valueCfPerc);

        ///////////////////////////////////////////////
        //SEZIONE SOMME PRODUTTIVITA' E LAVORO
        ///////////////////////////////////////////////
        sez = new SezioneSommeProduttivitaLavoro(d, doc, valueCfPerc, gravError);
        sez.liquida();

        // Uses the same one-unit tolerance: column 223 may exceed column 222 by at most 1.00.
        if (D(quadro + riga + "223" + "00000001") > D(quadro + riga + "222" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5050", quadro + riga + "223" + "00000001", "", "", "", valueCfPerc);

        // Columns 243 and 244 are allowed only when column 241 or column 242 is present. If both
        // are absent, each of them that is filled raises its own blocking error.
        if (!doc.dich.esisteCampo(quadro, riga, "241", "00000001") && !doc.dich.esisteCampo(quadro, riga, "242", "00000001"))
        {
            if (doc.dich.esisteCampo(quadro, riga, "243", "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "7052", quadro + riga + "243" + "00000001", "", "", "", valueCfPerc);
            if (doc.dich.esisteCampo(quadro, riga, "244", "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "7053", quadro + riga + "244" + "00000001", "", "", "", valueCfPerc);
        }

        // Columns 245 and 246 are checked against 243 and 244 with the same 1.00 tolerance.
        if (D(quadro + riga + "245" + "00000001") > D(quadro + riga + "243" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5051", quadro + riga + "245" + "00000001", "", "", "", valueCfPerc);

        if (D(quadro + riga + "246" + "00000001") > D(quadro + riga + "244" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5052", quadro + riga + "246" + "00000001", "", "", "", valueCfPerc);

        if (D(quadro + riga + "264" + "00000001") > D(quadro + riga + "263" + "00000001") + 1.00)
            DIA(d.getInf().WARNING_CONTROLLI, "5038", quadro + riga + "264" + "00000001", "", "", "", valueCfPerc);

        ///////////////////////////////////////////////
        //SEZIONE DATI PER CONGUAGLIO
        ///////////////////////////////////////////////
        sez = new SezioneConguagli(d, doc, valueCfPerc, gravError);
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE FAMILIARI A CARICO
        ///////////////////////////////////////////////
        sez = new SezioneFamiliari(d, doc, valueCfPerc, gravError, 801, 810);
        // Besides the common arguments, the family section receives the bounds 801 and 810 as
        // given.
        sez.liquida();

        ///////////////////////////////////////////////
        //SEZIONE VERIFICA FLAGS CONFERMA
        ///////////////////////////////////////////////
        sez = new VerificaFlagConferma(d, doc, "DB");
        // Passes "DB" explicitly rather than the inherited quadro field.
        sez.liquida();

    }


    //Costruttore
    public QuadroDB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        // Registers "DB" as this component's code with the superclass, together with the quadro to
        // be processed.
        super(d, doc, "DB", quadroDaLiquidare);
    }
}
