package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroVO extends Quadro {
    String nMod;
    /**
     * 
     * Ctor di QuadroVO.
     * @param d
     * @param doc
     * @param quadroDaLiquidare
     */
    public QuadroVO( Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // With no module number given, module "00000001" is used.
        this( d, doc, quadroDaLiquidare, "00000001" );
    }
    /**
     * Ctor di QuadroVO.
     * @param d
     * @param doc
     * @param quadroDaLiquidare
     * @param nModulo
     */
    public QuadroVO( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String nModulo ) {
        super( d, doc, "VO", quadroDaLiquidare );
        nMod = nModulo;
    }
    
    @Override
    protected void liquidaComponente() {
        // Nel caso siano presenti per lo stesso rigo entrambe le colonne viene emesso
        // un avvertimento con messaggio 3239 con riferimento RigoVOxxx001 campo
        int[] nRighe = { 2,4,5,6,7,8,12,14,20,21,22,23,25,30,31,32,40,50 };
        for ( int i = 0; i < nRighe.length; i++ ) {
            // Row numbers are padded to three digits, so 2 becomes "002".
            String riga = Util.formNum( 3, nRighe[ i ] );
            if ( doc.dich.esisteCampo( "VO" + riga + "001" + nMod )
                    && doc.dich.esisteCampo( "VO" + riga + "002" + nMod ) )
                DIA( d.getInf().WARNING_CONTROLLI, "3239", "VO" + riga + "001" + nMod, "", "" );
        }
        // Nel caso siano presenti per lo stesso rigo entrambe le colonne di una coppia viene emesso
        // un avvertimento con messaggio 3239 con riferimento RigoVO003 campo
        if ( ( doc.dich.esisteCampo( "VO003001" + nMod ) && doc.dich.esisteCampo( "VO003002" + nMod ) )
                || ( doc.dich.esisteCampo( "VO003003" + nMod ) && doc.dich.esisteCampo( "VO003004" + nMod ) )
                || ( doc.dich.esisteCampo( "VO003005" + nMod ) && doc.dich.esisteCampo( "VO003006" + nMod ) ) )
            DIA( d.getInf().WARNING_CONTROLLI, "3239", "VO003   " + nMod, "", "" );
        // Nel caso siano presenti per lo stesso rigo entrambe le colonne di una coppia viene emesso
        // un avvertimento con messaggio 3239 con riferimento RigoVO009 campo
        if ( ( doc.dich.esisteCampo( "VO009001" + nMod ) && doc.dich.esisteCampo( "VO009004" + nMod ) )
                || ( doc.dich.esisteCampo( "VO009003" + nMod ) && doc.dich.esisteCampo( "VO009005" + nMod ) ) )
            DIA( d.getInf().WARNING_CONTROLLI, "3239", "VO009   " + nMod, "", "" );
        // Se per la stessa colonna sono presenti sia il rigo VO010 che il rigo VO011 viene emesso
        // un avvertimento con messaggio 3244 con riferimento al rigo VO010
        for ( int cc = 1; cc < 28; cc++ )
            if ( doc.dich.esisteCampo( "VO010" + Util.formNum( 3, cc ) + nMod )
                    && doc.dich.esisteCampo( "VO011" + Util.formNum( 3, cc ) + nMod ) )
                DIA( d.getInf().WARNING_CONTROLLI, "3244", "VO010" + Util.formNum( 3, cc ) + nMod, "", "" );
    }
}
