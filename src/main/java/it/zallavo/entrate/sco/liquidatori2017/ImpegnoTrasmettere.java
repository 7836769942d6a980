/*
 * Runs the controls for the section on the commitment to transmit the return. The constructor
 * reads field codes such as CF, codice_carica and the telematic boxes from the resource named by
 * file. liquidaComponente runs phases in a fixed order: it decides whether the supplier is the
 * declarant itself, runs the intermediary block (phases 4–7), then the CF checks for tipoFornitore
 * 6, then two parallel blocks for the telematic send and receive boxes. A tipoFornitore of 7 or 8
 * that enters the intermediary block returns early, so none of the later phases run. verificaData
 * is the helper for the date range check on data_impegno.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** <p>Classe di liquidazione della sezione IMPEGNO A TRASMETTERE LA DICHIARAZIONE
 */
public class ImpegnoTrasmettere extends Sezione {
    /**
     * Only the values 6, 7, 8 and 10 change the flow in liquidaComponente; any other value only
     * affects the outcome through esisteSezione.
     */
    private int tipoFornitore;
    /**
     * Fields from here down hold field codes read by leggiRisorse in the constructor, except
     * CF_fornitore and primo_giorno_impegno, which hold values. Where a code is compared with the
     * empty string, an empty code skips the related check.
     */
    private String CF;
    /**
     * Compared as a value with S of the CF codes, so it must match them character for character
     * after the trim done in the constructor.
     */
    private String CF_fornitore;
    private String CF_rappresentante;
    private String CF_intermediario;
    private String codice_carica;
    private String casella_invio_telematico;
    private String casella_ricezione_telematico;
    private String casella_impegno;
    private String casella_invio_contribuente;
    private String casella_invio_sogetto;
    private String data_impegno;
    private String firma_intermediario;
    /**
     * Lower bound for the date range check on data_impegno; when empty, the range check is skipped
     * and only the 1016 presence check applies.
     */
    private String primo_giorno_impegno;
    private String casella_invio_telematico_studi;
    private String casella_ricezione_telematico_studi;
    /**
     * When false, a missing data_impegno raises no 1016.
     */
    private boolean data_impegno_obbligatoria;
    /** <p>Funzione per la verifica delle date
     * @param codiceCampo
     * @param dataInizio
     * @param dataFine
     * @return
     */
    private int verificaData( int codiceCampo, String dataInizio, String dataFine ) {
        int rc = 0;
        // Builds the B field code from the number, then maps the number onto an error reference
        // prefix. For example, 150 gives "XXX" plus formNum(2, 50), 205 gives "XXY" plus
        // formNum(2, 5), and 45 gives "XXB" plus formNum(2, 45). 100 falls in the first band with
        // 0.
        String data = S( "B" + codiceCampo );
        String codiceErrore = "";
        if ( codiceCampo > 99 && codiceCampo <= 199 )
            codiceErrore = "XXX" + Util.formNum( 2, codiceCampo - 100 );
        else if ( codiceCampo > 199 )
            codiceErrore = "XXY" + Util.formNum( 2, codiceCampo - 200 );
        else codiceErrore = "XXB" + Util.formNum( 2, codiceCampo );
        // An empty date skips both checks. A non-empty date that fails controlloData gives 1015.
        // The range check, with code 1012, runs only when the date is valid and also all digits.
        if ( data.length() != 0 && ! Util.controlloData( data ) )
            DIA( 16, "1015", codiceErrore, data );
        else if ( data.length() != 0 && Util.isNumericoAssoluto( data ) && Util.controlloData( data ) )
            if ( ! Util.isData1compresatraData2eData3( data, dataInizio, dataFine ) )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1012", codiceErrore, data );
        return rc;
    }
     
    /** <p>Istanzia un ImpegnoTrasmettere
     * @param d
     * @param doc
     * @param quadro
     * @param file
     * @param tipoFornitore
     * @param CF_fornitore
     * @param primo_giorno_impegno
     */
    public ImpegnoTrasmettere( Trace d, ContenutoDocumento doc, String quadro, String file, int tipoFornitore,
            String CF_fornitore, String primo_giorno_impegno )  {
        // Calls the full constructor with data_impegno_obbligatoria set to true, so a missing
        // commitment date raises 1016.
        this( d, doc, quadro, file, tipoFornitore, CF_fornitore, primo_giorno_impegno, true );
    }
    /** <p>Istanzia un ImpegnoTrasmettere
     * @param d
     * @param doc
     * @param quadro
     * @param file
     * @param tipoFornitore
     * @param CF_fornitore
     * @param primo_giorno_impegno
     * @param data_impegno_obbligatoria
     */
    public ImpegnoTrasmettere( Trace d, ContenutoDocumento doc, String quadro, String file, int tipoFornitore,
            String CF_fornitore, String primo_giorno_impegno, boolean data_impegno_obbligatoria )  {
        super( d, doc, quadro );
        // The resource file is passed in here, before any of the leggiRisorse lookups that follow.
        inizializzaRisorse( file ); 
        this.tipoFornitore = tipoFornitore;
        // A null CF_fornitore throws NullPointerException here.
        this.CF_fornitore = CF_fornitore.trim();
        this.data_impegno_obbligatoria = data_impegno_obbligatoria;
        CF                            = leggiRisorse( "CF" );
        CF_rappresentante             = leggiRisorse( "CF_rappresentante" );
        CF_intermediario              = leggiRisorse( "CF_intermediario" );
        codice_carica                 = leggiRisorse( "codice_carica" );
        casella_invio_telematico      = leggiRisorse( "casella_invio_telematico" );
        casella_ricezione_telematico  = leggiRisorse( "casella_ricezione_telematico" );
        casella_impegno               = leggiRisorse( "casella_impegno" );
        casella_invio_contribuente    = leggiRisorse( "casella_invio_contribuente" );
        casella_invio_sogetto         = leggiRisorse( "casella_invio_sogetto" );
        data_impegno                  = leggiRisorse( "data_impegno" );
        firma_intermediario           = leggiRisorse( "firma_intermediario" );
        this.primo_giorno_impegno     = primo_giorno_impegno;        
        casella_invio_telematico_studi = leggiRisorse( "casella_invio_telematico_studi" );
        casella_ricezione_telematico_studi = leggiRisorse( "casella_ricezione_telematico_studi" );
        this.data_impegno_obbligatoria = data_impegno_obbligatoria;
    }
    
    @Override
    protected void liquidaComponente() {
        //fase 1.	Estrazione dei dati ed inizializzazione
        
        boolean rappresentantePersonale = L( codice_carica ) == 2 || L( codice_carica ) == 3
                || L( codice_carica ) == 4 || L( codice_carica ) == 5
                || L( codice_carica ) == 7 || L( codice_carica ) == 11;
        // The supplier counts as personal if its CF equals the declarant's CF. It also counts if
        // its CF equals the representative's CF and codice_carica is 2, 3, 4, 5, 7 or 11. For
        // example, codice_carica 6 with a matching representative CF gives false.
        boolean personale = CF_fornitore.equals( S( CF ) )
                || ( CF_fornitore.equals( S( CF_rappresentante ) ) && rappresentantePersonale );
        
        //fase 2.	Controllo presenza della firma dell'intermediario in B
        inserisciCampo( firma_intermediario, "0" );
        // The numeric part of each code becomes a bound; a code such as "B40" gives 40. A code
        // without a one-character prefix and digits after it throws NumberFormatException.
        boolean esisteSezione = Util.esisteAlmenoUnCampo( doc.recB,
                Integer.parseInt( CF_intermediario.substring( 1 ) ),
                Integer.parseInt( firma_intermediario.substring( 1 ) ) );
        // Because && binds tighter than ||, this reads as (tipoFornitore 10 and not personal) or
        // esisteSezione. So any tipoFornitore enters the block when esisteSezione is true.
        if ( tipoFornitore == 10 && ! personale || esisteSezione ) {
            if ( tipoFornitore == 7 || tipoFornitore == 8 ) {
                // Returning here also skips phase 3 and phase 8.
                DIA( 16, "1396", "XXB", "" );
                return;
            }
            else {
                String codice = CF_intermediario;
                //fase 4.	Controlli CF_intermediario
                if ( S( codice ).length() == 0 )
                    DIA( 16, "1014", restituisciCodiceCampo( "XX" + codice ), "" );
                //fase 5. Controlli casella_impegno, casella_invio_contribuente, casella_invio_soggetto
                codice = casella_impegno;
                if ( ! codice.equals( "" ) )
                    if ( L( codice ) == 0 )
                        DIA( 16, "1016", restituisciCodiceCampo( "XX" + codice ), "" );
                // Both boxes must have codes for this check to run. Both set to "1" gives 1307;
                // both with L equal to 0 gives 1308.
                if ( ! casella_invio_contribuente.equals( "" ) && ! casella_invio_sogetto.equals( "" ) ) {
                    if ( S( casella_invio_contribuente ).equals( "1" ) && S( casella_invio_sogetto ).equals( "1" ) )
                        DIA( 16, "1307", restituisciCodiceCampo( "XX" + casella_invio_contribuente ), "" );
                    else
                        if ( L( casella_invio_contribuente ) == 0 && L( casella_invio_sogetto ) == 0 )
                            DIA( 16, "1308", restituisciCodiceCampo( "XX" + casella_invio_contribuente ), "" );
                }
                //fase 6. Controlli data_impegno
                codice = data_impegno;
                // A missing date gives 1016 only when the date is mandatory. A present date is
                // range-checked from primo_giorno_impegno to the current date from
                // Util.getDataCorrente. The field number comes from data_impegno without its
                // one-character prefix.
                if ( L( codice ) == 0 && data_impegno_obbligatoria )
                    DIA( 16, "1016", restituisciCodiceCampo( "XX" + codice ), "" );
                else if ( L( codice ) != 0 )
                    if ( primo_giorno_impegno.length() != 0 )
                        verificaData( Integer.parseInt( data_impegno.substring( 1 ) ), primo_giorno_impegno,
                                Util.getDataCorrente() );
                //fase 7. Controllo firma_intermediario
                codice = firma_intermediario;
                // This call with "1" comes just before L is tested on the same field.
                inserisciCampo( codice, "1" );
                if ( L( codice ) == 0 )
                    DIA( 16, "1310", restituisciCodiceCampo( "XX" + codice ), "" );
            }
        }
    
        //fase 3.	Controlli CF
        if ( tipoFornitore == 6 ) {
            // For tipoFornitore 6, the declarant CF value must be all digits and exactly 11
            // characters long. The 1305 reference is always "XXB02".
            if ( ! Util.isNumericoAssoluto( S( CF ) ) || S( CF ).length() != 11 )
                DIA( 16, "1305", restituisciCodiceCampo( "XXB02" ), "" );
            String codice = CF_intermediario;
            // The supplier must be either the declarant or the intermediary; matching neither
            // gives 1306.
            if ( ! CF_fornitore.equals( S( CF ) ) && ! CF_fornitore.equals( S( CF_intermediario ) ) )
                DIA( 16, "1306", restituisciCodiceCampo( "XX" + codice ), "" );
        }
                                             
        //fase 8. Controlli delle caselle di invio e ricezione telematica
        
        if ( ! casella_invio_telematico.equals( "" ) ) {
            // This is the same range test as esisteSezione, recomputed after phases 2–7. Sending
            // set to "1" with no intermediary field present gives 1469.
            if ( ! Util.esisteAlmenoUnCampo( doc.recB,
                    Integer.parseInt( CF_intermediario.substring( 1 ) ),
                    Integer.parseInt( firma_intermediario.substring( 1 ) ) ) )
                if ( S( casella_invio_telematico ).equals( "1" ) )
                    DIA( 16, "1469", restituisciCodiceCampo( "XX" + casella_invio_telematico ), "" );
            // Receiving without sending gives 1470 at level 16. The reverse case below, sending
            // without receiving, gives only 1471 at level 4.
            if ( S( casella_ricezione_telematico ).equals( "1" ) )
                if ( ! S( casella_invio_telematico ).equals( "1" ) )
                    DIA( 16, "1470", restituisciCodiceCampo( "XX" + casella_ricezione_telematico ), "" );
            if ( ! S( casella_ricezione_telematico ).equals( "1" ) )
                if ( S( casella_invio_telematico ).equals( "1" ) )
                    DIA( 4, "1471", restituisciCodiceCampo( "XX" + casella_invio_telematico ), "" );
        }
        
        // This block mirrors the previous one for the _studi boxes with codes 1469, 1864 and 1865.
        // It runs only when the _studi sending box has a code.
        if ( ! casella_invio_telematico_studi.equals( "" ) ) {
            if ( ! Util.esisteAlmenoUnCampo( doc.recB,
                    Integer.parseInt( CF_intermediario.substring( 1 ) ),
                    Integer.parseInt( firma_intermediario.substring( 1 ) ) ) )
                if ( S( casella_invio_telematico_studi ).equals( "1" ) )
                    DIA( 16, "1469", restituisciCodiceCampo( "XX" + casella_invio_telematico_studi ), "" );
            if ( S( casella_ricezione_telematico_studi ).equals( "1" ) )
                if ( ! S( casella_invio_telematico_studi ).equals( "1" ) )
                    DIA( 16, "1864", restituisciCodiceCampo( "XX" + casella_ricezione_telematico_studi ), "" );
            if ( ! S( casella_ricezione_telematico_studi ).equals( "1" ) )
                if ( S( casella_invio_telematico_studi ).equals( "1" ) )
                    DIA( 4, "1865", restituisciCodiceCampo( "XX" + casella_invio_telematico_studi ), "" );
        }
    }
}
