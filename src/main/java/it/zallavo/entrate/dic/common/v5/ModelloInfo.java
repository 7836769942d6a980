/*
 * Normalizes a model code into a three-character form or a five-character form whose last two
 * characters are a year, then derives the code and tax year from it. When the code carries no
 * year, the year comes from the Information held by the Trace. isCCC and isCCCYY use the untrimmed
 * length, so " ABC" counts as neither. Other lengths, or a null code, give empty codes, while the
 * year fallback still applies.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.lang.reflect.Field;

public class ModelloInfo
{
    private String tipoMod;
    /**
     * Can be null only when the constructor receives a code of three or more trimmed characters,
     * because shorter codes read the model name through it. The year getters then return empty
     * strings.
     */
    private Trace trace;

    /**
     * A name shorter than 3 characters is replaced by the model name or the diagnostic name. A
     * fallback is accepted only if it is 5 characters long; otherwise tipoMod stays null, which the
     * later length checks treat as an empty name.
     */
    public ModelloInfo(final Trace trace, String tipoMod)
    {
        if (tipoMod == null || tipoMod.trim().length() < 3)
        {
            tipoMod = trace.getInf().getNomeModello();
            if (tipoMod == null || tipoMod.equals(""))
            {
                tipoMod = trace.getNomeDgn();
            }
            if (tipoMod != null && tipoMod.trim().length() == 5)
            {
                this.tipoMod = tipoMod;
            }
        }
        else
        {
            this.tipoMod = tipoMod;
        }
        this.trace = trace;
    }

    /**
     * True when the code has five characters and the last two parse as a non-negative int; "ABC24"
     * passes.
     */
    private boolean isCCCYY()
    {
        int anno;
        final int size = tipoMod == null ? 0 : tipoMod.length();

        if (size == 5)
        {
            try
            {
                anno = Integer.parseInt(tipoMod.substring(3, 5));
                return anno > -1;
            }
            catch (final Exception e)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    private boolean isCCC()
    {
        final int size = tipoMod == null ? 0 : tipoMod.length();

        if (size == 3)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Example: "ABC24" gives "2024"; otherwise the full year comes from getAnnoDaInf.
     */
    public String getAnnoImpostaYYYY()
    {
        if (isCCCYY())
        {
            return "20" + getAnnoImpostaYY();
        }
        else
        {
            if (trace != null)
            {
                return String.valueOf(getAnnoDaInf(trace.getInf()));
            }
            else
            {
                return "";
            }
        }
    }

    public String getAnnoImpostaYY()
    {
        if (isCCCYY())
        {
            return tipoMod.substring(3, 5);
        }
        else
        {
            if (trace != null)
            {
                final int anno = getAnnoDaInf(trace.getInf());
                // Takes the third and fourth digits, so 2024 gives "24"; a year with fewer than
                // four digits throws StringIndexOutOfBoundsException.
                return String.valueOf(anno).substring(2, 4);
            }
            else
            {
                return "";
            }
        }
    }

    /**
     * Looks for an int field named ANNO_MODELLO declared on the runtime class of inf itself, not
     * an inherited one. If the field is absent, unreadable or not positive, the presentation year
     * is used.
     */
    private int getAnnoDaInf(final Information inf)
    {
        final int annoRiferimento = inf.getAnnoPresentazione();
        int annoModello = 0;
        final Field[] fields = inf.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i].getName().equals("ANNO_MODELLO"))
            {
                try
                {
                    annoModello = fields[i].getInt(inf);
                }
                catch (final Exception e)
                {
                    LiquidazioneLogger.error("Errore nella lettura dell'anno modello", e);
                }
                break;
            }
        }
        if (annoModello > 0)
        {
            return annoModello;
        }
        else
        {
            return annoRiferimento;
        }
    }

    public String getCodiceModelloCCC()
    {
        if (isCCCYY())
        {
            return tipoMod.substring(0, 3);
        }
        else
        {
            if (isCCC())
            {
                return tipoMod;
            }
            else
            {
                return "";
            }
        }
    }

    /**
     * "ABC24" is returned as is, while "ABC" gets the two-digit year appended, giving "ABC24" when
     * the presentation year is 2024.
     */
    public String getCodiceModelloCCCYY()
    {
        if (isCCCYY())
        {
            return tipoMod;
        }
        else
        {
            if (isCCC())
            {
                return tipoMod + getAnnoImpostaYY();
            }
            else
            {
                return "";
            }
        }
    }

}
