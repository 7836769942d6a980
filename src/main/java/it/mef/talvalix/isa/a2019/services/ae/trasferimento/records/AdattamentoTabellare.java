/*
 * Pads an already formatted value to a fixed width and puts the model's code in front of it,
 * producing a code-plus-value entry for tabular records. Alphanumeric values get trailing spaces
 * and numeric values get leading spaces. Other format types are rejected only when padding is
 * actually needed.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;

/**
 * Adattamento al dato formattato prima del trasferimento per i record Tabellari.
 */
public class AdattamentoTabellare implements Adattamento
{
    private static final char SATURATORE = ' ';
    
    /**
     * Width that the value alone must reach. The code prefix is added on top of it, so an entry is
     * as long as the code plus the larger of this width and the value length.
     */
    private int mLarghezzaDisponibile;

    public AdattamentoTabellare(int larghezzaDisponibile)
    {
        mLarghezzaDisponibile = larghezzaDisponibile;
    }
    
    /* (non-Javadoc)
     * @see it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento#adatta(it.mef.talvalix.isa.a2019.lib.isa.modello.Model, java.lang.String)
     */
    @Override
    public String adatta(Model model, String dato)
    {
        TipoFormato tipoFormato = model.getFormato().getTipoFormato();
        
        StringBuilder sb = new StringBuilder();
        sb.append(dato);
        
        // A value already this long or longer is neither padded nor truncated. For example, with
        // width 16 and the N value "123", 13 leading spaces are inserted.
        int differenza = mLarghezzaDisponibile - dato.length();
        if (differenza > 0)
        {
            switch (tipoFormato)
            {
                case AN:
                    for (int index = 0; index < differenza; index++)
                    {
                        sb.append(SATURATORE);
                    }
                    break;
                case N:
                    for (int index = 0; index < differenza; index++)
                    {
                        sb.insert(0, SATURATORE);
                    }
                    break;
                default:
                    // This switch runs only when padding is needed, so a value of an unsupported
                    // type that is already at full width passes through without this exception.
                    throw new IllegalArgumentException(new StringBuilder().append("Tipo formato non gestito: ").append(tipoFormato).append(" per il dato ").append(dato).toString());
            }
        }
        
        String codice = model.getCodice();
        // The code is inserted after padding, so for N values it sits in front of the leading
        // spaces rather than after them.
        sb.insert(0, codice);
        
        return sb.toString();
    }
}
