/*
 * Writes one data map as a sequence of fixed-layout records: one P record, zero or more Q records,
 * then an R record. Each record is the record letter, a shared head, a body and a shared tail.
 * Head and tail are built once and repeated on every record. P and R bodies contain every field of
 * their layouts, whereas Q bodies pack only non-empty, non-zero, transferable fields into
 * space-padded areas, starting a new Q record when the next entry would not fit.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Trasferitore;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.FormattaDato;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Trasferimento dati realizzato con records P, Q, R concatenati sequenzialmente.
 */
public class TrasferitorePQR implements Trasferitore
{
    /**
     * The R letter is also used to recognise the one record that is dropped when its body is
     * blank.
     */
    private static final String LETTERA_RECORD_P = TipoRecord.TIPO_RECORD_P.getTipoRecord();
    private static final String LETTERA_RECORD_Q = TipoRecord.TIPO_RECORD_Q.getTipoRecord();
    private static final String LETTERA_RECORD_R = TipoRecord.TIPO_RECORD_R.getTipoRecord();
    // MASSIMA LUNGHEZZA DISPONIBILE PER I DATI DA TRASFERIRE NEI RECORDS TABELLARI
    private static final int LUNGHEZZA_AREA_TABELLARE = 1768;
    
    private final Charset mCharset;
    /**
     * FormattaDato has no fields, so one instance serves every field and record.
     */
    private FormattaDato mFormattaDato;
    
    // tracciato record per Testa
    List<SpecificaCampo> mTracciatoRecordTesta;
    // tracciato record P
    List<SpecificaCampo> mTracciatoRecordP;
    // tracciato record Q
    List<SpecificaCampo> mTracciatoRecordQ;
    // tracciato record R
    List<SpecificaCampo> mTracciatoRecordR;
    // tracciato record per Coda
    List<SpecificaCampo> mTracciatoRecordCoda;  
    
    /**
     * Ctor.
     * 
     * @param charset {@code Charset}.
     * @param tracciatoRecordTesta Tracciato Testa.
     * @param tracciatoRecordP Tracciato record P.
     * @param tracciatoRecordQ Tracciato record Q.
     * @param tracciatoRecordR Tracciato record R.
     * @param tracciatoRecordCoda Tracciato Coda.
     */
    public TrasferitorePQR(Charset charset, List<SpecificaCampo> tracciatoRecordTesta, List<SpecificaCampo> tracciatoRecordP, List<SpecificaCampo> tracciatoRecordQ, List<SpecificaCampo> tracciatoRecordR, List<SpecificaCampo> tracciatoRecordCoda)
    {
        mCharset = charset;
        mFormattaDato = new FormattaDato();
        
        mTracciatoRecordTesta = tracciatoRecordTesta;
        mTracciatoRecordP = tracciatoRecordP;
        mTracciatoRecordQ = tracciatoRecordQ;
        mTracciatoRecordR = tracciatoRecordR;
        mTracciatoRecordCoda = tracciatoRecordCoda;
    }
    
    /* (non-Javadoc)
     * @see it.mef.talvalix.isa.a2019.services.ae.trasferimento.Trasferitore#trasferisci(java.io.OutputStream, java.util.Map)
     */
    @Override
    public void trasferisci(OutputStream os, Map<String, Object> dati) throws Exception
    {
        // The caller's stream is wrapped and only flushed, never closed. If any step throws, the
        // flush is skipped and bytes still held in the buffer are not written.
        BufferedOutputStream bufferOut = new BufferedOutputStream(os);
        
        // Head and tail are formatted before any record, so a formatting error in either of them
        // throws before any byte is written.
        String testa = creaTesta(mTracciatoRecordTesta, dati);
        String coda = creaCoda(mTracciatoRecordCoda, dati);
        
        // crea il primo record P
        creaRecordPosizionale(bufferOut, LETTERA_RECORD_P, testa, coda, mTracciatoRecordP, dati);
        
        // crea records tabellari Q
        creaRecordTabellari(bufferOut, LETTERA_RECORD_Q, testa, coda, LUNGHEZZA_AREA_TABELLARE, mTracciatoRecordQ, dati);
        
        // crea il secondo record R
        creaRecordPosizionale(bufferOut, LETTERA_RECORD_R, testa, coda, mTracciatoRecordR, dati);
        
        bufferOut.flush();
    }

    private String creaTesta(List<SpecificaCampo> tracciatoRecord, Map<String, Object> dati)
    {
        return creaPorzioneRecordDaTracciato(tracciatoRecord, dati);
    }
    
    private String creaCoda(List<SpecificaCampo> tracciatoRecord, Map<String, Object> dati)
    {
        return creaPorzioneRecordDaTracciato(tracciatoRecord, dati);
    }
    
    private void creaRecordPosizionale(BufferedOutputStream bufferOut, String letteraRecord, String testa, String coda, List<SpecificaCampo> tracciatoRecord, Map<String, Object> dati) throws IOException
    {
        String recordPos = creaPorzioneRecordDaTracciato(tracciatoRecord, dati);
        // Only the R body is tested, and only for whitespace; a P record is always written.
        // Numeric fields format as zeros even when null, so an R layout with any N field is never
        // blank and is always written.
        if (LETTERA_RECORD_R.equals(letteraRecord) && recordPos != null && recordPos.trim().length() == 0)
        {
            // il quadro R e' vuoto, non va accodato
            return;
        }
        
        StringBuilder sbRecord = new StringBuilder(letteraRecord);
        sbRecord.append(testa);
        sbRecord.append(recordPos);
        sbRecord.append(coda);
        
        // Records are concatenated with no separator or line terminator between them.
        bufferOut.write(                        // try-catch viene da chiamante
            sbRecord.toString().getBytes(mCharset)
        );
    }
    
    private void creaRecordTabellari(BufferedOutputStream bufferOut, String letteraRecord, String testa, String coda, int lunghezzaAreaTabellare, List<SpecificaCampo> tracciatoRecord, Map<String, Object> dati) throws IOException
    {
        // area di dati tabellari trasferibili per ciascun record
        StringBuilder sbAreaTabellare = new StringBuilder();
        
        for (SpecificaCampo specCampo : tracciatoRecord)
        {
            Model model = specCampo.getModel();
            
            String trasferimento = model.getTrasferimento();
            // Only the exact string "false" excludes a field; null or any other value means the
            // field is transferred.
            if ("false".equals(trasferimento))
            {
                // non va trasferito, salta
                continue;
            }
            
            String codice = specCampo.getCodice();
            Object dato = null;
            // A spec without a code supplies a constant value instead of a key into the data map.
            if (codice != null)
            {
                dato = dati.get(codice);
            }
            else
            {
                dato = specCampo.getValore();
            }

            // Nulls, blank strings and BigDecimal zeros take no space in Q records. compareTo
            // treats 0.00 as zero, but zeros of other numeric types are still transferred.
            if (dato == null || String.class.isInstance(dato) && ((String) dato).trim().length() == 0)
            {
                continue;
            }
            if (BigDecimal.class.isInstance(dato) && ((BigDecimal) dato).compareTo(BigDecimal.ZERO) == 0)
            {
                continue;
            }
            
            // formatta il dato
            String datoFormattato = mFormattaDato.formatta(model, dato);
           
            // adatta il dato formattato a specifiche ulteriori
            String stringaTrasferimento = datoFormattato;
            Adattamento adattatore = specCampo.getAdattamento();
            if (adattatore != null)
            {
                stringaTrasferimento = adattatore.adatta(model, datoFormattato);
            }
            
            // controlla se si deve trasferire un record
            if (sbAreaTabellare.length() + stringaTrasferimento.length() > lunghezzaAreaTabellare)
            {
                completaAreaTabellare(sbAreaTabellare.length(), lunghezzaAreaTabellare, " ", sbAreaTabellare);
                String recordTabellare = componiRecord(letteraRecord, testa, sbAreaTabellare.toString(), coda);
                
                bufferOut.write(                        // try-catch viene da chiamante
                    recordTabellare.getBytes(mCharset)
                );
                
                // ricomincia il record per i dati tabellari
                sbAreaTabellare.setLength(0);
            }
            sbAreaTabellare.append(stringaTrasferimento);
        }
        
        int lunghezzaAttualeAreaTabellare = sbAreaTabellare.length();
        // The leftover area is written only when non-empty, so data with no qualifying Q fields
        // produces no Q record.
        if (lunghezzaAttualeAreaTabellare > 0)
        {
            //
            // c'e' qualcosa da trasferire rimasto non ancora trasferito
            //
            
            // completa con il saturatore fino a concorrenza della lunghezza abbinata 
            completaAreaTabellare(lunghezzaAttualeAreaTabellare, lunghezzaAreaTabellare, " ", sbAreaTabellare);
            
            String recordTabellare = componiRecord(letteraRecord, testa, sbAreaTabellare.toString(), coda);
            bufferOut.write(                        // try-catch viene da chiamante
                recordTabellare.getBytes(mCharset)
            );
        }
    }

    private String componiRecord(String letteraRecord, String testa, String areaDisponibile, String coda)
    {
        StringBuilder sbRecord = new StringBuilder();
        sbRecord.append(letteraRecord);
        sbRecord.append(testa);
        sbRecord.append(areaDisponibile);
        sbRecord.append(coda);
        return sbRecord.toString();
    }

    /**
     * Appends nothing when the area is already at or past the target length.
     */
    private void completaAreaTabellare(int lunghezzaAttualeAreaTabellare, int lunghezzaAreaTabellare, String saturatore, StringBuilder sbAreaTabellare)
    {
        int differenza = lunghezzaAreaTabellare - lunghezzaAttualeAreaTabellare;
        for (int index = 0; index < differenza; index++)
        {
            sbAreaTabellare.append(saturatore);
        }
    }
    
    /**
     * Unlike the Q path, this ignores the transfer flag and formats every field, including nulls,
     * which FormattaDato turns into spaces or zeros, so P, R, head and tail always have their full
     * layout width.
     */
    private String creaPorzioneRecordDaTracciato(List<SpecificaCampo> tracciatoRecord, Map<String, Object> dati)
    {
        StringBuilder sbTesto = new StringBuilder();
        
        for (SpecificaCampo specCampo : tracciatoRecord)
        {
            Model model = specCampo.getModel();
            
            String codice = specCampo.getCodice();
            Object dato = null;
            if (codice != null)
            {
                dato = dati.get(codice);
            }
            else
            {
                dato = specCampo.getValore();
            }

            // formatta il dato
            String datoFormattato = mFormattaDato.formatta(model, dato);
            
            // adatta il dato formattato a specifiche ulteriori
            String stringaTrasferimento = datoFormattato;
            Adattamento adattatore = specCampo.getAdattamento();
            if (adattatore != null)
            {
                stringaTrasferimento = adattatore.adatta(model, datoFormattato);
            }
            
            sbTesto.append(stringaTrasferimento);
        }
        
        return sbTesto.toString();
    }
}
