package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** <p>Classe di liquidazione delle firme di un modello
 */
public class FirmaDichiarazione extends Sezione {
    /**
     * Number of the first B field of the first signer block; each block spans four fields.
     */
    int progrPrimoSoggetto;
    int redditiIva = 0;
    int iva = 0;
     
    /** <p>Istanzia un FirmaDichiarazione
     * @param d
     * @param doc
     * @param quadro
     * @param progrPrimoSoggetto
     * @param redditiIva
     * @param iva
     */
    public FirmaDichiarazione( Trace d, ContenutoDocumento doc, String quadro,
            int progrPrimoSoggetto, int redditiIva, int iva )  {
        super( d, doc, quadro );
        this.progrPrimoSoggetto = progrPrimoSoggetto;
        this.redditiIva = redditiIva;
        this.iva = iva;
    }
    /**<p> Istanzia un generico FirmaDichiarazione
     * @param d
     * @param doc
     * @param quadro
     * @param progrPrimoSoggetto
     */
    public FirmaDichiarazione( Trace d, ContenutoDocumento doc, String quadro,
            int progrPrimoSoggetto )  {
        super( d, doc, quadro );
        this.progrPrimoSoggetto = progrPrimoSoggetto;
    }
    
    @Override
    protected void liquidaComponente() {
        //fase 1.	Inizializzazioni dell'algoritmo ed estrazione da B dei dati richiesti.
        String codiceSoggetto = "", codiceCF = "", codiceFirma = "";
        boolean soggetto1 = false, soggetto2 = false, soggetto3 = false, soggetto4 = false;
        //fase 2.	Effettuare un controllo di obbligatorietà della firma dell'intermediario
        int[] listaCampiFirmaPerAtt = { 89, 93, 97, 101, 105 };
        // The intermediary check applies only when at least one of fields B89, B93, B97, B101 or
        // B105 is present and both field numbers were supplied.
        if ( Util.esisteAlmenoUnCampo( doc.recB, listaCampiFirmaPerAtt ) )
            if ( redditiIva != 0 && iva != 0 )
                if ( L( "B" + iva ) == 1 && L( "B" + redditiIva ) == 0 )
                    DIA( d.getInf().BLOCCANTE_NO_BP , "1016",
                            restituisciCodiceCampo( "B" + redditiIva ), "" );
        // fase 3.	Effettuare opportuni controlli sulla compilazione dei campi presenti in B relativamente alla sezione
        for ( int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 15; i += 4 ) {
            // Four blocks are read: with progrPrimoSoggetto 10 the loop visits 10, 14, 18 and 22,
            // each as code, fiscal code and signature.
            codiceSoggetto = "B" + i;
            codiceCF = "B" + String.valueOf( i + 1 );
            codiceFirma = "B" + String.valueOf ( i + 2 );
            int valCodiceSoggetto = I( codiceSoggetto );
            String valCodiceCF = S( codiceCF );
            if ( ( ! soggetto1 ) && valCodiceSoggetto == 1 ) soggetto1 = true;
            if ( ( ! soggetto2 ) && valCodiceSoggetto == 2 ) soggetto2 = true;
            if ( ( ! soggetto3 ) && valCodiceSoggetto == 3 ) soggetto3 = true;
            if ( ( ! soggetto4 ) && valCodiceSoggetto == 4 ) soggetto4 = true;
            // Code and fiscal code must be filled together; a fiscal code without a code, or a
            // code without one, is blocking.
            if ( valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0 )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1016", restituisciCodiceCampo( codiceSoggetto ), "" );
            if ( valCodiceSoggetto != 0 && valCodiceCF.trim().length() == 0 )
                DIA( d.getInf().BLOCCANTE_NO_BP , "1016", restituisciCodiceCampo( codiceCF ), "" );
            // A signer of type 3 must have an all-digit fiscal code.
            if ( valCodiceSoggetto == 3 )
                if ( ! Util.isNumericoAssoluto( valCodiceCF ) )
                    DIA( d.getInf().BLOCCANTE_NO_BP , "1478", restituisciCodiceCampo( codiceCF ),
                            valCodiceCF );
            // Every signer except type 3 must sign.
            if ( valCodiceSoggetto != 0 && valCodiceSoggetto != 3 )
                if ( I( codiceFirma ) == 0 )
                    DIA( d.getInf().BLOCCANTE_NO_BP , "1016", restituisciCodiceCampo( codiceFirma ), "" );
        }
        //fase 4.	Emettere eventuali errori sulla combinazione dei soggetti firmatari.
        if ( soggetto4 && ( soggetto1 || soggetto2 || soggetto3 ) )
            DIA( d.getInf().BLOCCANTE_NO_BP , "1477", restituisciCodiceCampo( "B" + progrPrimoSoggetto ), "" );
        // Type 4 cannot be combined with any other type, and type 2 requires a type 3 signer.
        if ( soggetto2 && ! soggetto3 )
            DIA( d.getInf().BLOCCANTE_NO_BP , "1476", restituisciCodiceCampo( "B" + progrPrimoSoggetto ), "" );
    }
}
