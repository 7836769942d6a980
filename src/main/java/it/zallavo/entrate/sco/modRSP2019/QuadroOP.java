/*
 * Runs presence checks on quadro OP: the constructor fixes the quadro code, and liquidaComponente
 * tests five row pairs one after another, each independent of the others, so one pass can raise
 * several messages.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks that column 1 is present whenever column 2 is filled, for rows OP006 to OP010. Each
 * missing column 1 raises blocking message 5259 on that field.
 */
public class QuadroOP extends Quadro{
	
    /**
     * Writes no fields. Rows OP006 to OP010 are spelled out one by one, so adding a row means
     * adding another pair here.
     */
    protected void liquidaComponente() {
        // Tests only whether fields exist, not their amounts; when both columns are absent,
        // nothing is raised.
        if (  doc.esisteCampo("OP00600200000001") && !doc.esisteCampo("OP00600100000001")){
            DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP  ,"5259","OP00600100000001","","" );
        }
        if (  doc.esisteCampo("OP00700200000001") && !doc.esisteCampo("OP00700100000001")){
            DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP  ,"5259","OP00700100000001","","" );
        }
        if ( doc.esisteCampo("OP00800200000001") && !doc.esisteCampo("OP00800100000001")){
            DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP  ,"5259","OP00800100000001","","" );
        }
        if ( doc.esisteCampo("OP00900200000001") && !doc.esisteCampo("OP00900100000001")){
            DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP  ,"5259","OP00900100000001","","" );
        }
        if ( doc.esisteCampo("OP01000200000001") && !doc.esisteCampo("OP01000100000001")){
            DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP  ,"5259","OP01000100000001","","" );
        }
    }

    //////////////////////////////////////////////////
    //   COSTRUTTORI
    //////////////////////////////////////////////////

    public QuadroOP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // The quadro code is fixed to OP whatever quadroDaLiquidare holds.
        super(d,doc,"OP",quadroDaLiquidare);
    }

}
