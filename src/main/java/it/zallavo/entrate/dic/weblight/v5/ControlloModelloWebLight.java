package it.zallavo.entrate.dic.weblight.v5;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.DoubleHashMap;
import it.zallavo.entrate.dic.common.v5.JsonUtility;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v5.DocumentoTelematico;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.diagnostica.v5.DocErrorCode;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.DocManager;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.TrasformerDic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for the per-model web conversions. It turns flattened JSON data into a telematic file
 * and reports its diagnostics. Subclasses supply the key renaming, the supplier type, the section
 * setup and the field decoding.
 */
public abstract class ControlloModelloWebLight {
	
    protected String mod = "";
    protected String anno = "";     
    /**
     * Supplier type codes returned by determinaTipoFornitore: "01" when the supplier files for
     * themselves, "10" when acting as intermediary.
     */
    protected static String CODICE_FORNITORE_PERSONALE       = "01";  
    protected static String CODICE_FORNITORE_INTERMEDIARIO   = "10";  

    
    public ControlloModelloWebLight(String mod, String anno)  {
    	this.mod = mod;
    	this.anno = anno;    
    }
 
    
    /**
     * METHOD: creaMessaggioTelematico
     * DESCRIPTION: trasforma un file Json in un file telematico con diagnostica
     * 
     * @param in: file in formato json contenente i dati di compilazione e calcolo
     * @param cfFornitore: codice fiscale dell'utente intermediario
     * @return byte[]
     */
    public byte[] creaMessaggioTelematico( String in, String cfFornitore ) throws Exception {
        // The JSON becomes a single flat map of key to value, so array elements show up as keys
        // with ".#n." segments, which ricavaProgressivoDaChiaveArray reads back.
        Map<String,String> map = new JsonUtility().caricaJson2MapFlat( in.getBytes() );  
       
        // cambio le chiavi da dic a document per la compilazione del file telematico 
        map = changeKeys( map );
        
        // ricavo il tipo di fornitore su cui va impostato il modello sezioneImpegnoATrasmetere del modelloPersone
        // il tipo di fornitore serve per determinare se va valorizzato un tracciato o il tracciatoRappresentante 
        String tipoFornitore = ricavaTipoFornitore( cfFornitore, map ); 
       
        // metto a 1 la sezioneImpegnoATrasmetere del record del modelloPersone in base al tipo di fornitore
        impostaSezioneImpegnoATrasmettere( tipoFornitore, cfFornitore, map );
        
        // The model and the year are joined with no separator into one identifier. The same
        // identifier is passed when decoding diagnostics.
        ContenutoDocumento contenuto = new DocManager().getContenutoFromMap( map, mod+anno ); 
        
        FileTelematico ft = getModelloFileTelematico( contenuto, tipoFornitore, cfFornitore );  
        DocumentoTelematico docTelematico = ft.preparaFileTelematico();
        ByteArrayOutputStream out  = docTelematico.getFileTelematico();   
       
        // gestione diagnostica
        List<String> errors = new ArrayList<String>();
        DiagnosticaDocumento diagnosticaDocumento = ft.getDiagnosticaDocumentoWebLight(); 
        
        // controllo in errore
        if( docTelematico.getRc() > 8 ) { 
            // controllo per ogni step eseguito
            ArrayList<IDiagnostico> dgnList = diagnosticaDocumento.getDgnList(); 
            for( Iterator<IDiagnostico> iterator = dgnList.iterator(); iterator.hasNext(); ) {
                // The cast expects every entry in the list to be a DgnControllo. Any other
                // IDiagnostico type throws ClassCastException.
                DgnControllo dgnControllo =  (DgnControllo)iterator.next();
                String messageId = dgnControllo.getMessageKey();
                String message = diagnosticaDocumento.decodificaDgn( dgnControllo, mod+anno, true );
                // When no text is found for the diagnostic, the raw message key is reported
                // instead.
                if( message == null ) {
                    message = messageId;
                }
                String codiceCampo = decodificaCampo( dgnControllo.getFieldName() );
            
                // Each entry has the form "field : message", with the field name decoded by the
                // subclass.
                errors.add( codiceCampo + " : " + message );
        	} 
          
            // The generated telematic file goes into the exception as UTF-8 text, so callers can
            // show it together with the error list.
            throw new DocWebException( DocErrorCode.DOC_EXCEPTION, errors, new String( out.toByteArray(), "UTF-8" ) );
        } 
        return out.toByteArray();
    } 
   

    abstract protected FileTelematico getModelloFileTelematico( ContenutoDocumento contenuto, String tipoFornitore, String cfFornitore ) throws Exception;

    abstract protected Object getVersionDate();
    
    
    /**
     * METHOD: impostaSezioneImpegnoATrasmettere
     * DESCRIPTION: in base al tipo di fornitore determina se va valorizzato tracciato o tracciatoRappresentante
     * 
     * @param tipoFornitore
     * @param cfFornitore
     * @param datiDoc sono i dati provenienti dall'applicazione web 
     */
    abstract protected void impostaSezioneImpegnoATrasmettere( String tipoFornitore, String cfFornitore, Map<String,String> datiDoc );
    
    
    /**
     * METHOD: changeKeys
     * DESCRIPTION: modifica il nome delle chiavi con il prefisso "dic." con il prefisso "document", leggendo i nomi delle chiavi
     * da un file di trascodifica
     * @param datiDoc sono i dati provenienti dall'applicazione web
     * @return una nuova mappa con le chiavi modificate
     */
    abstract protected Map<String,String> changeKeys( Map<String,String> datiDoc );
    
    
    /**
     * METHOD: decodificaCampo
     * DESCRIPTION: decodifica il nome del campo 
     * 
     * @param campo é il nome del campo da decodificare
     * @return una stringa decodificata
     */
    protected abstract String decodificaCampo( String campo );   
    
    
    /**
     * METHOD: caricaRisorsa
     * DESCRIPTION: carica il file di trascodifica
     * 
     * @return un'istanza di double hash map
     */
    protected DoubleHashMap caricaRisorsa( String resource ){
        DoubleHashMap dhm = new DoubleHashMap();
        // ".trf" is appended to the resource name, and the file is looked up relative to the
        // package of TrasformerDic.
        String fileName = resource + ".trf";
        
        try {
            String line = "";
            CheckedBufferedReader ckReader = new CheckedBufferedReaderUTF8( TrasformerDic.class.getResourceAsStream( fileName ) );
            while( (line = ckReader.readLine()) != null ) {
                // Each line is read as "key=value". Only the first two pieces after splitting on
                // "=" are stored.
                String[] cod = line.split("=");
                dhm.put( cod[0], cod[1] );
            }
            
        } catch( IOException e ) {
            // A read failure is only logged, and the map loaded so far is returned instead of an
            // exception.
            LiquidazioneLogger.error( "Impossibile caricare la risorsa " + fileName, e );
        }
        
        return dhm;
    }
    
    
    /** 
     * METHOD: ricavaProgressivoDaChiaveArray
     * DESCRIPTION: ricava l'indice di un array annidato 
     * 
     * @param testo: é una chiave, ad esempio: dic.qdr1.#1.importo1
     * @return il progressivo dell array, che é l'indice della lista che si trova all'interno del file json, ad esempio se
     * #1 significa che abbiamo due record di quella stessa lista, se #2 significa che abbiamo tre record
     */
    protected int ricavaProgressivoDaChiaveArray( String testo ) {
        Integer prog = 0;
        
        // For "dic.qdr1.#1.importo1" this gives 1. Because the last ".#" is used, nested arrays
        // yield the innermost index. A "." must follow the number, otherwise substring throws.
        int indiceIniziale = testo.lastIndexOf( ".#" );
        int indiceFinale = testo.indexOf( ".", indiceIniziale+1 );
        
        prog = Integer.valueOf( testo.substring( indiceIniziale + 2, indiceFinale ) );
        if( prog == null ) {
            prog = 0;
        }
        
        return prog;
    }
    
    
    /**
     * METHOD: ricavaTipoFornitore
     * DESCRIPTION: metodo astratto che ricava il tipo di fornitore dal cf e dai dati del documento
     * 
     * @param cfFornitore: é il codice fiscale
     * @param datiDoc: sono i dati provenienti dall'applicazione web
     * @return la stringa "01" se fornitre é personale, "10" se fornitore intermediario
     */
    abstract protected String ricavaTipoFornitore( String cfFornitore, Map<String,String> datiDoc );
    

    /**
     * Personal when the supplier equals the taxpayer and there is no representative (empty
     * string), or when the supplier equals the representative. Otherwise intermediary. cfFornitore
     * must not be null.
     */
    protected String determinaTipoFornitore( String cfFornitore, String CFContribuente, String CFRappresentante ) {
        if( ( cfFornitore.equals(CFContribuente) && CFRappresentante.equals("") ) || 
            ( cfFornitore.equals(CFRappresentante) ) )  
        {       
            return ( CODICE_FORNITORE_PERSONALE );
        }
        return ( CODICE_FORNITORE_INTERMEDIARIO );    
    }
    
    /**
     * The flag selects the comparison: against the taxpayer when false, against the representative
     * when true.
     */
    protected String determinaTipoFornitore( String cfFornitore, String CFContribuente, String CFRappresentante, boolean isCodiceCaricaPersonale ) {
        if( ( cfFornitore.equals(CFContribuente) && isCodiceCaricaPersonale == false ) || 
            ( cfFornitore.equals(CFRappresentante) && isCodiceCaricaPersonale == true ) ) 
            
        {       
            return ( CODICE_FORNITORE_PERSONALE );
        }
        return ( CODICE_FORNITORE_INTERMEDIARIO );    
    }
    
}
