/*
 * Validates the Assistenza Fiscale 730 part of section DB, row 001, module 00000001, for one of
 * two column blocks. Each failed rule goes to DIA with a severity, a message code, the key of the
 * field at fault and the percipiente value. The block is fixed at construction: a first column of
 * 261 shifts every block-dependent column by 200 and raises each block-dependent message code by
 * one, so one rule set serves columns 61-133 and 261-333. liquidaComponente runs its checks in a
 * fixed order: two checks on column 053 that ignore the block, forbidden combinations and required
 * companions among columns x61-x94 and x124-x125, code lookups through ComuniProvincia, and three
 * tolerance warnings on amounts.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** CUR2020 - Sezione DB - Assistenza Fiscale 730
 */
public class SezioneDBassistenzaFiscale730 extends Sezione
{
    /**
     * Passed unchanged as the last argument of every DIA call in this class.
     */
    private String valueCfPerc             = null;
    /**
     * Severity that DIA receives from the completeness checks 6100, 6108 and 6116 in place of
     * BLOCCANTE_NO_BP. It is also compared with CONFERMA to choose the +100 code shift.
     */
    private int    codError                = 0;
    /**
     * Block selector: 261 picks the second block, while 61 or any value other than 261 leaves both
     * offsets at zero.
     */
    private int    primaColonna            = 0;

    public SezioneDBassistenzaFiscale730(Trace d, ContenutoDocumento doc, String percipiente, int codGravError, int primaCol)
    {
        super(d, doc, "DB");
        valueCfPerc    = percipiente;
        codError       = codGravError;
        primaColonna   = primaCol;
    }

    /**
     * Pair rules apply in each group of four columns x1-x4 (61-64, 71-74, 81-84, 91-94). x1 may
     * not coexist with x2 or x4, x2 may not coexist with x1 or x3, and x3 may not coexist with x4.
     * So x1 with x3 and x2 with x4 are allowed, and x1 with x2 raises two messages. Completeness
     * rules: any of x71-x74 needs x75, any of x81-x84 needs x85, and x124 needs x125. The two 053
     * checks use fixed keys: 5022 when 053 is filled and the trimmed B2 value differs from the
     * fixed code, 5023 when 053 is filled together with any of columns 064-094 or 264-294 in steps
     * of ten.
     */
    protected void liquidaComponente()
    {
        // Every key below is quadro + riga + three-character column + eight-character module, the
        // shape of the literal "DB00105300000001" (DB, 001, 053, 00000001). Only module 00000001
        // is examined.
        String riga        = "001";
        int    col         = 0;
        int    i           = 0;
        // Shift added only to codes raised with codError. For check 6100 in the second block,
        // codError equal to CONFERMA gives 6100+1+0 = 6101, and any other severity gives
        // 6100+1+100 = 6201.
        int    codMessErr  = (codError == d.getInf().CONFERMA ? 0 : 100);

        // col is added to every block-dependent column and i to every block-dependent message
        // code. With primaColonna 261, column 61 becomes 261 and 6088 becomes 6089. The paired
        // codes in the section headers (6088-6089 and so on) name these two variants.
        if(primaColonna==61)
            col = 0;
        if(primaColonna==261)
        {
            col = 200;
            i = 1;
        }

        // ----------------------------
        // 5022
        // ----------------------------
        if(doc.dich.esisteCampo("DB00105300000001"))
            if(!S("B2").trim().equals("80078750587"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5022", "DB00105300000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 5023
        // ----------------------------
        if(doc.dich.esisteCampo("DB00105300000001"))
            if(doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"064","074","084","094","264","274","284","294"}, "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5023", "DB00105300000001", "", "", "", valueCfPerc);
        
            
        
        // ----------------------------
        // 6088-6089
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+61), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+62), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+64), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6088+i), quadro+riga+Util.formNum(3,col+61)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6090-6091
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+62), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+61), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+63), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6090+i), quadro+riga+Util.formNum(3,col+62)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6092-6093
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+63), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+64), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6092+i), quadro+riga+Util.formNum(3,col+63)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6094-6095
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+71), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+72), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+74), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6094+i), quadro+riga+Util.formNum(3,col+71)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6096-6097
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+72), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+71), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+73), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6096+i), quadro+riga+Util.formNum(3,col+72)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6098-6099
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+73), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+74), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6098+i), quadro+riga+Util.formNum(3,col+73)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6100
        // ----------------------------
        if(doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {Util.formNum(3,col+71),Util.formNum(3,col+72),Util.formNum(3,col+73),Util.formNum(3,col+74)}, "00000001"))
            if(!doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+75), "00000001"))
                DIA(codError, ""+(6100+i+codMessErr), quadro+riga+Util.formNum(3,col+75)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6102-6103
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+81), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+82), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+84), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6102+i), quadro+riga+Util.formNum(3,col+81)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6104-6105
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+82), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+81), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+83), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6104+i), quadro+riga+Util.formNum(3,col+82)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6106-6107
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+83), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+84), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6106+i), quadro+riga+Util.formNum(3,col+83)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6108
        // ----------------------------
        if(doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {Util.formNum(3,col+81),Util.formNum(3,col+82),Util.formNum(3,col+83),Util.formNum(3,col+84)}, "00000001"))
            if(!doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+85), "00000001"))
                DIA(codError, ""+(6108+i+codMessErr), quadro+riga+Util.formNum(3,col+85)+"00000001", "", "", "", valueCfPerc);

        // ----------------------------
        // 5007
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+85), "00000001"))
        {
            // The value is trimmed before testing, so padding never causes 5007. A length other
            // than four raises 5007 without calling ComuniProvincia.esisteCodCat, and a
            // four-character value raises it only when the lookup rejects it, so each bad value
            // gives one message. Code 5007 carries codCat and has no i offset, so both blocks
            // report the same number.
            String codCat = S(quadro+riga+Util.formNum(3,col+85)+"00000001").trim();
            if(codCat.length() != 4)
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+Util.formNum(3,col+85)+"00000001", codCat, "", "", valueCfPerc);
            else if(!ComuniProvincia.esisteCodCat(codCat))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+Util.formNum(3,col+85)+"00000001", codCat, "", "", valueCfPerc);
        }

        // ----------------------------
        // 6110-6111
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+91), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+92), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+94), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6110+i), quadro+riga+Util.formNum(3,col+91)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6112-6113
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+92), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+91), "00000001") || doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+93), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6112+i), quadro+riga+Util.formNum(3,col+92)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6114-6115
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+93), "00000001"))
            if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+94), "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, ""+(6114+i), quadro+riga+Util.formNum(3,col+93)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6116
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+124), "00000001"))
            if(!doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+125), "00000001"))
                DIA(codError, ""+(6116+i+codMessErr), quadro+riga+Util.formNum(3,col+125)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 5007
        // ----------------------------
        if(doc.dich.esisteCampo(quadro, riga, Util.formNum(3,col+125), "00000001"))
        {
            // Same 5007 check on column 125, which 6116 demands whenever column 124 is filled.
            String codCat = S(quadro+riga+Util.formNum(3,col+125)+"00000001").trim();
            if(codCat.length() != 4)
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+Util.formNum(3,col+125)+"00000001", codCat, "", "", valueCfPerc);
            else if(!ComuniProvincia.esisteCodCat(codCat))
                DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+riga+Util.formNum(3,col+125)+"00000001", codCat, "", "", valueCfPerc);
        }
        
        // Reused by the three warnings below. Each one bounds a total column by the sum of its
        // source columns plus 1.0, at WARNING_CONTROLLI severity.
        double somma;
        // ----------------------------
        // 6118 WARNING
        // ----------------------------
        somma  = D(quadro+riga+Util.formNum(3,col+121)+"00000001")+D(quadro+riga+Util.formNum(3,col+122)+"00000001");
        // Strict test with a 1.0 margin: with column 121 at 100 and column 122 at 50, a column 131
        // of 151 passes and 151.5 raises 6118, or 6119 in the second block.
        if(D(quadro+riga+Util.formNum(3,col+131)+"00000001")>somma+1.0)
            DIA(d.getInf().WARNING_CONTROLLI, ""+(6118+i), quadro+riga+Util.formNum(3,col+131)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6120 WARNING
        // ----------------------------
        somma  = D(quadro+riga+Util.formNum(3,col+124)+"00000001");
        // Column 132 is bounded by column 124 alone, with the same 1.0 margin; the codes are 6120
        // or 6121.
        if(D(quadro+riga+Util.formNum(3,col+132)+"00000001")>somma+1.0)
            DIA(d.getInf().WARNING_CONTROLLI, ""+(6120+i), quadro+riga+Util.formNum(3,col+132)+"00000001", "", "", "", valueCfPerc);
        
        // ----------------------------
        // 6122 WARNING
        // ----------------------------
        somma  = D(quadro+riga+Util.formNum(3,col+126)+"00000001")+D(quadro+riga+Util.formNum(3,col+127)+"00000001");
        // Column 133 is bounded by columns 126 plus 127; the codes are 6122 or 6123.
        if(D(quadro+riga+Util.formNum(3,col+133)+"00000001")>somma+1.0)
            DIA(d.getInf().WARNING_CONTROLLI, ""+(6122+i), quadro+riga+Util.formNum(3,col+133)+"00000001", "", "", "", valueCfPerc);
    }
}
