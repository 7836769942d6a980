/*
 * Checks one module of quadro SL. Field 001001 goes through confrontaCF, rows 002 to 005 get the
 * recipient checks plus a rate and tax check, and rows 006 to 010 get only the recipient checks.
 * Present rows from both ranges are added to totRighiSL, quadroSL is set to 1, and the merged rc
 * is returned.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Checks quadro SL one module at a time; findings go to the Trace through DIA.
 */
public class QuadroSL extends Quadri770
{

    /**
     * Forwards all arguments unchanged to Quadri770; QuadroSL declares no fields of its own.
     */
    public QuadroSL(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore)
    {
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
    }

    public int liquidaComponente(String modulo, Globali varGlob)
    {
        int rc = 0;
        String quadro = "SL";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";
        String codCampo = "";
        int contatorePercSL = 0;
        rc = Util.aggRc(rc, confrontaCF("SL", modulo, "", "001001"));
        for(int indriga = 2; indriga <= 5; indriga++)
        {
            riga = Util.formNum(3, indriga);
            quadroRiga = (new StringBuilder()).append("SL").append(riga).toString();
            // The code is read before the presence test, so absent rows also update cfPerc, but
            // only present rows use it.
            cfPerc = S((new StringBuilder()).append(quadroRiga).append("001").append(modulo).toString());
            if(dich.esisteQuadroRigaModello("SL", riga, modulo))
            {
                contatorePercSL++;
                // Each present row gets the inherited recipient checks, whose code is merged into
                // rc before the rate is examined.
                rc = Util.aggRc(rc, liquidaAnaPerc("SL", riga, modulo, cfPerc));
                double aliquota = D((new StringBuilder()).append(quadroRiga).append("015").append(modulo).toString());
                // Only rates 0, 12.5, 20 and 26 are accepted; 0 also stands for an empty field.
                if(aliquota != 0.0D && aliquota != 12.5D && aliquota != 20D && aliquota != 26D)
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", (new StringBuilder()).append(quadroRiga).append("015").append(modulo).toString(), "", "", "", cfPerc);
                // Expected tax is field 014 times the rate, rounded to cents; e.g. 1000.00 at 26
                // gives 260.00, and 016 may differ by up to 1.
                double op = Util.arrotondaDecimali((D((new StringBuilder()).append(quadroRiga).append("014").append(modulo).toString()) * aliquota) / 100D, 2);
                codCampo = (new StringBuilder()).append(quadroRiga).append("016").append(modulo).toString();
                // An invalid rate is still used for the expected tax, so one row can raise both
                // 1012 and 1018; a rate of 15 on 1000.00 gives op 150.00, which 016 is then
                // compared with.
                double valCampo16 = D(codCampo);
                if(Util.isDiffMaggioreDi1(valCampo16, op))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo16, op, "", cfPerc);
            }
        }

        // Rows 006 to 010 get only the recipient data checks and are counted with rows 002 to 005.
        for(int indriga = 6; indriga <= 10; indriga++)
        {
            riga = Util.formNum(3, indriga);
            quadroRiga = (new StringBuilder()).append("SL").append(riga).toString();
            cfPerc = S((new StringBuilder()).append(quadroRiga).append("001").append(modulo).toString());
            if(dich.esisteQuadroRigaModello("SL", riga, modulo))
            {
                contatorePercSL++;
                rc = Util.aggRc(rc, liquidaAnaPerc("SL", riga, modulo, cfPerc));
            }
        }

        // The count is added rather than written, so totRighiSL sums the present rows of all SL
        // modules processed.
        varGlob.addizionaImporto("totRighiSL", contatorePercSL);
        varGlob.scriviImporto("quadroSL", 1.0D);
        return rc;
    }
}
