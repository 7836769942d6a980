/*
 * Turns a raw value into a fixed-width string driven by a Model's format type, length, decimals
 * and sign. Text gets trailing spaces. Numbers use the Italian comma as decimal separator, can
 * reserve a leading sign position, and are left-filled with zeros after that position. The
 * expected width comes from calcolaLunghezzaPrevista, and a value longer than that raises
 * IllegalArgumentException instead of being cut.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formattatore del dato.
 */
public class FormattaDato
{
    /**
     * Formatta e sostituisce il dato da trasferire.
     * 
     * @param model {@code Model data}.
     * @param dato  Dato
     * @return Dato formattato.
     */
    public String formatta(Model model, Object dato)
    {
        String datoFormattato = null;
        // Index where padding characters are inserted: the end of the string for AN, so padding
        // goes on the right, and 0 or 1 for N.
        int partenza = -1;
        
        TipoFormato tipoFormato = model.getFormato().getTipoFormato();
        
        switch (tipoFormato)
        {
            case AN:
                if (dato == null)
                {
                    dato = "";
                }
                datoFormattato = String.valueOf(dato);
                // For example, "abc" with length 5 has padding inserted at index 3, giving "abc"
                // followed by two spaces; null becomes five spaces.
                partenza = datoFormattato.length();
                
                // saturazione
                datoFormattato = saturazione(model, dato, datoFormattato, partenza, " ");
                break;
            
            case N:
                // A null numeric value becomes zero and is then padded like any other number.
                if (dato == null)
                {
                    dato = BigDecimal.ZERO;
                }
                Integer decimali = model.getDecimali();
                DescrizioneFormato descrizioneFormato = model.getFormato().getDescrizioneFormato();
                // Floating formats compute their own number of decimals from the remaining length,
                // while other numeric formats use the model's fixed decimali.
                if (DescrizioneFormato.NUMERICO_VIRGOLA_MOBILE.equals(descrizioneFormato) || DescrizioneFormato.IMPORTO_VIRGOLA_MOBILE.equals(descrizioneFormato))
                {
                    datoFormattato = formattaVirgolaMobile(model, dato);
                }
                else
                {
                    // Locale.ITALY uses a comma for decimals, and grouping is disabled so
                    // thousands separators don't take up field width.
                    NumberFormat nf = NumberFormat.getInstance(Locale.ITALY);
                    // toglie separatore migliaia
                    nf.setGroupingUsed(false);
                    // When decimali is null or negative, the locale's default fraction digits
                    // apply. With decimali 2, the value 12.345 rounds HALF_UP to "12,35".
                    if (decimali != null && decimali.intValue() >= 0)
                    {
                        nf.setRoundingMode(RoundingMode.HALF_UP);
                        nf.setMinimumFractionDigits(decimali);
                        nf.setMaximumFractionDigits(decimali);
                    }
                    datoFormattato = nf.format(dato);
                }
                
                Boolean segno = model.getSegno();
                if (segno != null && segno)
                {
                    // A signed field keeps "-" for negatives and gets a leading space for
                    // positives, so index 0 always holds the sign and zeros go in at index 1. For
                    // example, length 5, signed, no decimals: expected width 6, and -42 becomes
                    // "-00042".
                    partenza = 1;
                    if (!datoFormattato.startsWith("-"))
                    {
                        datoFormattato = " " + datoFormattato;
                    }
                }
                else
                {
                    partenza = 0;
                }
                
                // saturazione
                datoFormattato = saturazione(model, dato, datoFormattato, partenza, "0");
                break;
            
            default:
                throw new IllegalArgumentException(new StringBuilder().append("Tipo formato non gestito: ").append(tipoFormato).append(" per il dato ").append(dato).toString());
        }
        
        return datoFormattato;
    }

    /**
     * Accepts only BigDecimal values. The scale is chosen so integer digits, comma and decimals
     * fill the model length minus one. For example, length 10 and 123.4567 give 3 integer digits,
     * scale 5 and "123,45670" (9 chars), which matches the 9 that calcolaLunghezzaPrevista expects
     * when there is no sign and no decimali.
     */
    private String formattaVirgolaMobile(Model model, Object dato)
    {
        if (dato instanceof BigDecimal)
        {
            BigDecimal bd = (BigDecimal) dato;
            
            String s = bd.toPlainString();
            int numeroInteri = s.indexOf(".");
            if (numeroInteri == -1)
            {
                numeroInteri = s.length();
            }
            if (s.startsWith("-"))
            {
                // per sottrarre il segno in testa
                numeroInteri--;
            }
            int numeroDecimali = model.getLunghezza().intValue() - numeroInteri - 2;
            
            bd = bd.setScale(numeroDecimali, RoundingMode.HALF_UP);
            
            String datoFormattato = bd.toPlainString();
            datoFormattato = datoFormattato.replace(".", ",");
            
            return datoFormattato;
        }
        else
        {
            // The value can't be null here, because formatta has already replaced null with zero.
            throw new IllegalArgumentException("Per il codice " + model.getCodice() + " non e' gestito il tipo: " + dato.getClass());
        }
    }

    /**
     * Brings the string to the expected width by repeatedly inserting the filler at partenza. A
     * string of exactly that width is returned unchanged, and a longer one throws with the code,
     * description, format and value in the message.
     */
    private String saturazione(Model model, Object dato, String datoFormattato, int partenza, String saturatore)
    {
        int lunghezzaDatoFormattato = datoFormattato.length();
        int lunghezzaPrevista = calcolaLunghezzaPrevista(model);
        
        int differenzaLunghezza = lunghezzaPrevista - lunghezzaDatoFormattato;
        
        if (differenzaLunghezza > 0)
        {
            datoFormattato = aggiungi(partenza, saturatore, differenzaLunghezza, datoFormattato);
        }
        else if (differenzaLunghezza < 0)
        {
            StringBuilder sbMsg = new StringBuilder();
            sbMsg.append("Per il codice ");
            sbMsg.append(model.getCodice());
            sbMsg.append(" (descrizione: \"");
            sbMsg.append(model.getDescrizione());
            sbMsg.append("\")");
            sbMsg.append(", formato: ");
            sbMsg.append(model.getFormato().getDescrizioneFormato().getDescrizione());
            sbMsg.append(", il valore del dato (");
            sbMsg.append(dato);
            sbMsg.append(") supera la lunghezza prevista per la formattazione (");
            sbMsg.append(lunghezzaPrevista);
            sbMsg.append(").");
            throw new IllegalArgumentException(sbMsg.toString());
        }
        return datoFormattato;
    }
    
    /**
     * AN fields use the model length as is. N fields add decimali plus one for the comma when
     * decimali is above 0, add one for a sign, and subtract one for floating formats. For example,
     * length 7, decimali 2 and signed gives 11.
     */
    private int calcolaLunghezzaPrevista(Model model)
    {
        int lunghezzaPrevista = model.getLunghezza();
        
        TipoFormato tipoFormato = model.getFormato().getTipoFormato();
        if (TipoFormato.N.equals(tipoFormato))
        {
            Integer decimali = model.getDecimali();
            if (decimali != null && decimali.intValue() > 0)
            {
                lunghezzaPrevista += decimali.intValue() + 1;
            }
            
            Boolean segno = model.getSegno();
            if (segno != null && segno)
            {
                lunghezzaPrevista += 1;
            }
            
            DescrizioneFormato descrizioneFormato = model.getFormato().getDescrizioneFormato();
            // in realta' la virgola sta nella lunghezza
            if (DescrizioneFormato.NUMERICO_VIRGOLA_MOBILE.equals(descrizioneFormato) || DescrizioneFormato.IMPORTO_VIRGOLA_MOBILE.equals(descrizioneFormato))
            {
                lunghezzaPrevista -= 1;
            }
        }
        
        return lunghezzaPrevista;
    }

    /**
     * Inserting the same filler at a fixed index repeatedly gives the same result as one block
     * insert; with partenza equal to the length it simply appends.
     */
    private String aggiungi(int partenza, String saturatore, int differenza, String dato)
    {
        StringBuilder sb = new StringBuilder(dato);
        
        for (int index = 0; index < differenza; index++)
        {
            sb.insert(partenza, saturatore);
        }
        
        return sb.toString();
    }
}
