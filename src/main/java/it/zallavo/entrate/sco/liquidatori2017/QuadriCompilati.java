package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** <p>Classe di liquidazione dei quadri compilati in dichiarazione
 */
public class QuadriCompilati extends Sezione {
    String[] quadri;
    private int prog_invio;
    private int num_invio;
    private boolean is_integrativa;
    private String quadro_maschera;
     
    /** 
     * Ctor di QuadriCompilati.
     * @param d
     * @param doc
     * @param quadro
     * @param quadri
     * @param primoCampo
     * @param ultimoCampo
     * @param prog_invio
     * @param num_invio
     */
    public QuadriCompilati( Trace d, ContenutoDocumento doc, String quadro, String[] quadri,
            int primoCampo, int ultimoCampo, int prog_invio, int num_invio )  {
        this( d, doc, quadro, quadri, primoCampo, ultimoCampo, prog_invio, num_invio, false );
    }
    /** 
     * Ctor di QuadriCompilati.
     * @param d
     * @param doc
     * @param quadro
     * @param quadri
     * @param primoCampo
     * @param ultimoCampo
     * @param prog_invio
     * @param num_invio
     * @param is_integrativa
     */
    public QuadriCompilati( Trace d, ContenutoDocumento doc, String quadro,
            String[] quadri, int primoCampo, int ultimoCampo, int prog_invio, int num_invio,
            boolean is_integrativa )  {
        this( d, doc, quadro, quadri, primoCampo, ultimoCampo, prog_invio, num_invio, is_integrativa, "MX" );
    }
    /** 
     * Ctor di QuadriCompilati.
     * @param d
     * @param doc
     * @param quadro
     * @param quadri
     * @param primoCampo
     * @param ultimoCampo
     * @param prog_invio
     * @param num_invio
     * @param is_integrativa
     * @param quadro_maschera
     * 
     */
    public QuadriCompilati( Trace d, ContenutoDocumento doc, String quadro,
            String[] quadri, int primoCampo, int ultimoCampo, int prog_invio, int num_invio,
            boolean is_integrativa, String quadro_maschera )  {
        super( d, doc, quadro, primoCampo, ultimoCampo );
        this.quadri = quadri;
        this.prog_invio = prog_invio;
        this.num_invio = num_invio;
        this.is_integrativa = is_integrativa;
        this.quadro_maschera = quadro_maschera;
    }
    
    @Override
    protected void liquidaComponente() {
        //fase 1.	Controllo se è prevista la sezione
        if ( ( prog_invio != 0 || num_invio != 0 ) && prog_invio != 1 )
            return;
        // quadri must hold one entry for each field from primaRiga to ultimaRiga, in the same
        // order.
        for ( int ind = primaRiga; ind <= ultimaRiga; ind++ ) {
            String codice = "B" + ind;
            boolean quadro_presente;
            //fase 2.	Acquisizione del dato richiesto presente nel documento
            if ( doc.esisteQuadro( quadri[ ind - primaRiga ] ) )
                quadro_presente = true;
            else quadro_presente = false;
            //fase 3.	Creazione della variabile di riferimento identificativa della presenza del quadro nel documento
            //fase 4.	Scrittura della variabile digitale nel record B nella base dati informativa
            if ( quadro_presente )
                inserisciCampo( codice, "1" );
            else inserisciCampo( codice, "0" );
            //fase 5.	Esecuzione dei controlli di BP sulla compilazione del quadro.
            if ( L( codice ) == 0 && quadro_presente )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1322", restituisciCodiceCampo( "XX" + codice ), S( codice ) );
            if ( L( codice ) == 1 && ! quadro_presente )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1321", restituisciCodiceCampo( "XX" + codice ), S( codice ) );
        }
    }
}
