package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** <p>Classe di liquidazione dei campi data di inizio e fine un determinato periodo d'imposta
 */
public class DatePeriodoImposta extends Date {
     
    int anno_modello;
    boolean USP; 
    /** 
     * Ctor di DatePeriodoImposta.
     * Si occupa di istanziare un DatePeriodoImposta con USP as false
     * @param d
     * @param doc
     * @param quadro
     * @param dataInizio
     * @param dataFine
     * @param anno_modello
     */
    public DatePeriodoImposta( Trace d, ContenutoDocumento doc, String quadro,
            String dataInizio, String dataFine, int anno_modello )  {
        this( d, doc, quadro, dataInizio, dataFine, anno_modello, false );
    }

    public DatePeriodoImposta( Trace d, ContenutoDocumento doc, String quadro,
            String dataInizio, String dataFine, int anno_modello,
            boolean USP )  {
        super( d, doc, quadro, dataInizio, dataFine );
        this.anno_modello = anno_modello;
        this.USP = USP;
    }
    
    @Override
    protected void liquidaComponente() {
        // Both dates are mandatory: an empty start or end date raises a blocking 1016 before the
        // generic date checks run.
        if ( L( dataInizio ) == 0 )
            DIA( d.getInf().BLOCCANTE_NO_BP , "1016", "XX" + dataInizio, "" );
        if ( L( dataFine ) == 0 )
            DIA( d.getInf().BLOCCANTE_NO_BP , "1016", "XX" + dataFine, "" );
        super.liquidaComponente();
        // With USP set, the end date is not compared with the model year.
        if (! USP ) {
            // The end date must fall on or before 31 December of anno_modello; for anno_modello
            // 2016 the bound is "30122016"... compared as built from "3012" plus the year.
            if ( ! Util.isData1minoreUgualeData2
                    ( S( dataFine ), "3012" + anno_modello ) )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1367", "XX" + dataFine, S ( dataFine ), "" );
            // An end date on or before the close of the previous year only gets a level 4
            // diagnostic, not a blocking one.
            if ( Util.isData1minoreUgualeData2
                    ( S( dataFine ), "3012" + ( anno_modello - 1 ) ) )
                DIA( 4 , "1367", "XX" + dataFine, S ( dataFine ), "" );
        }
    }
}
