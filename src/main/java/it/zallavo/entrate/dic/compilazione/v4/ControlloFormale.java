/*
 * Validates and normalises the fields of a declaration in two passes: a format pass, which checks
 * each value's alignment, characters, sign and length, and a preliquidation pass, which applies
 * constraint strings and value checks such as dates, provinces, fiscal codes and activity codes.
 * Each pass works either on a Vector of Campo objects, whose rules are looked up in Controlli by
 * quadro, riga and colonna, or on a RecordParser, whose elements are matched to rules by position.
 * Every failure goes through DIA, which records the error on the shared Trace and raises its
 * return code. The format checks may rewrite a Campo's value in place, so preliquida sees the
 * value that verificaFormato left when the format pass has run first.
 */
package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Gestisce i controlli di formato e tutto ciò che riguarda il preliquida
 * Passo 2: controllo formato/i dei singoli campi
 * Passo 3: preliquidazione.
 */

public class ControlloFormale {

    /**
     * Trace that receives every error through DIA and also supplies the severity constants through
     * getInf().
     */
    protected Trace d;
	protected String cfContribuente;
	protected String cfPercipiente;
    /**
     * Only changes the severity of the single-module error 1052 in preliquidaCampo, from blocking
     * to warning.
     */
    protected boolean isBanchePoste;
    
	public ControlloFormale( Trace trc, String cfCont, String cfPerc, boolean isBancPost )
	{
		this.d = trc;
		this.cfContribuente = cfCont;
        this.cfPercipiente = cfPerc;
        this.isBanchePoste = isBancPost;
    }

    /**
     * Defaults isBanchePoste to false, so error 1052 stays blocking.
     */
    public ControlloFormale( Trace trc, String cfCont, String cfPerc )
	{
        this(trc, cfCont, cfPerc, false);
    }

    /**
     * Uses an empty percipiente code, which DIA then forwards with every error.
     */
    public ControlloFormale( Trace trc, String cfCont )
	{
        this(trc, cfCont, "", false);
	}

    /**
     * The value must not start with a blank. Its untrimmed form must match either the uppercase
     * text pattern, whose tail may contain spaces and so tolerates right padding, or the e-mail
     * pattern, which admits no spaces. When one matches, the trimmed value is stored and true is
     * returned. An empty value makes charAt(0) in isAllineatoSX throw.
     */
    protected boolean casoANPRPN(Campo mioCampo)
	{
	    // caso ANPRPN: nome prenome provincia di nascita stringa di lettere allineata a sinistra
	    // AMMETTIAMO & ' - . , E ^

	    boolean addField = false;
	    String codice = mioCampo.getCodice();

	    if(isAllineatoSX(mioCampo.getValore()))
        {
            // ammette anche un indirizzo e-mail

		    if(mioCampo.getValore().matches("[0-9A-Z\\-\"\\\\]{1}[ 0-9A-Z&'\\-.,/°^()ÀÈÉÌÒÙÜ\"\\|\\+\\\\]*") ||
                    mioCampo.getValore().matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}"))
            {
                // aggiungi il valore (trim)
			    String s = mioCampo.getValore().trim();
			    // Trailing padding is dropped so that later constraint checks compare the bare
			    // text.
			    mioCampo.setValore(s);
			    addField = true;
            }
            else
            {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);
            }
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Returns true only for "1", which is stored trimmed. "0" is accepted silently and returns
	 * false, so a flag that is off counts like an absent field. Any other digit or text gives
	 * 1030, and a trailing blank gives 1091.
	 */
	protected boolean casoCB( Campo mioCampo )
	{
	    // caso CB: campo boolean (0 o 1 allineato a DX)
	    // e' un caso semplice formato per 1 cifra, 1 = 'flag on', 0 = 'flag off'
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		if (isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			// The outer test separates valid from invalid values; the inner test keeps only the
			// "on" state.
			if (s.equals("1") || s.equals("0")) {
				if (s.equals("1")) {
					mioCampo.setValore(s);
					addField = true;
				}
			}
			else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}

		return addField;
	}

    /**
     * Only the trimmed length is checked here: 16 or 11 characters pass, for example
     * "12345678901". The characters themselves are checked later by preliquidaValore under
     * conditions 2, 3 and 12.
     */
    protected boolean casoCFPICN(Campo mioCampo)
	{
        // caso CFPICN: Codice Fiscale o Partita IVA o Codice Naturale
        // stringa di lettere allineata a sinistra di lunghezza 16 o 11
        boolean addField = false;
		String codice = mioCampo.getCodice();

		if(isAllineatoSX(mioCampo.getValore()))
		{
			// aggiungi il valore (trim)
			String s = mioCampo.getValore().trim();
			int length = s.length();
			if(length == 16 || length == 11)
			{
				mioCampo.setValore(s);
				addField = true;
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * A right-aligned integer with no '.' or ','. A negative value gives 1078, and zero returns
	 * false without any error. Example: "+1234" is parsed by Long.parseLong as 1234, is stored,
	 * and returns true.
	 */
	protected boolean casoNP( Campo mioCampo )
	{
	    // caso NP: numero positivo allineato a DX (es.: +1234)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.')==-1 && s.indexOf(',')==-1)
			{
			    if(Long.parseLong(s)>=0)
			    {
			        if(Long.parseLong(s)!=0) {
                        mioCampo.setValore(s);
                        addField = true;
                    }
                }
                else
                {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
                }
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * The trimmed value must be exactly four digits. "0000" is valid but returns false without an
	 * error, and "199" gives 1030. The year itself is range-checked in preliquidaValore case 5.
	 */
	protected boolean casoDA( Campo mioCampo )
	{
	    // caso DA: anno di 4 cifre (es.: 1999)
		boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico(s) && s.indexOf('.')==-1 && s.indexOf(',')==-1)
			{
				if(s.length()==4) {
                    if(Long.parseLong(s)!=0) {
                        mioCampo.setValore(s);
                        addField = true;
                    }
				}
				else
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Unlike the other numeric checks, zero is accepted here and returns true. Up to 8 digits are
	 * re-rendered by Util.formNum at width 8, and a longer or non-integer value gives 1030.
	 */
	protected boolean casoDNDT( Campo mioCampo )
	{
	    // caso DNDT: numero intero positivo allineato a DX (es.: 00001234)
		boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1 && s.indexOf(',')==-1 && s.length() <= 8)
			{
                // The stored value has a fixed width, which the date checks of preliquidaValore
                // cases 11 and 200 read as a date string.
                mioCampo.setValore(Util.formNum(8, Long.parseLong(s)));
                addField=true;
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Any integer sign is accepted. Only a zero value is skipped, returning false with no error.
	 */
	protected boolean casoNU( Campo mioCampo )
	{
	    // caso NU: numero intero allineato a DX (es.: 0000999)
		boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1 && s.indexOf(',')==-1)
			{
			    if(Long.parseLong(s)!=0) {
                    mioCampo.setValore(s);
                    addField = true;
                }
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Accepts only negative values. A positive value gives 1078, and zero returns false without an
	 * error.
	 */
	protected boolean casoNN( Campo mioCampo )
	{
	    // caso NN: numero intero non positivo allineato a DX (es.: -0001111)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1 && s.indexOf(',')==-1)
			{
                if(Long.parseLong(s)<=0)
                {
                    if(Long.parseLong(s)!=0) {
                        mioCampo.setValore(s);
                        addField = true;
                    }
                }
                else
                {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
                }
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Commas are allowed as the decimal separator, but dots are not. The value is converted with
	 * the comma turned into a dot and must lie in 0..100 inclusive. The original comma form is
	 * stored. Example: "50,5" becomes 50.5, passes, and is stored as "50,5"; "101" gives 1012.
	 * Zero passes and returns true.
	 */
	protected boolean casoPC( Campo mioCampo )
	{
	    // caso PC: percentuale compresa tra 0 e 100 allineata a DX (es.: 00050)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			// se e' numerico
			if (Util.numerico( s ) && s.indexOf('.') == -1)
			{
				String s2 = s.replace(',', '.');
			    if(Util.valoreDouble(s2)<=100 && Util.valoreDouble(s2)>=0)
				{
					mioCampo.setValore(s);
					addField = true;
				}
				else
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
    /**
     * Returns true for every numeric value, including zero, but writes the trimmed value back only
     * when it is non-zero. A zero quantity such as "0,00" therefore keeps its original, possibly
     * left-padded, text.
     */
    protected boolean casoQU( Campo mioCampo )
	{
	    // caso QU: quantita' allineata a DX (es.: 00012,13)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			// se e' numerico
			if (Util.numerico( s ) && (s.indexOf('.')==-1))
			{
				if(Double.valueOf( Util.replaceString(s,",",".") ).doubleValue()!=0)
				{
					mioCampo.setValore(s);
				}
				addField = true;
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

    /**
     * The sign is free and at most two digits may follow the comma. Zero returns false with no
     * error. Example: for "1,234", idx is 1 and substring(2) is "234", length 3 > 2, so 1041 is
     * reported.
     */
    protected boolean casoVN( Campo mioCampo )
	{
	    // caso VN: valore allineato a DX con al massimo 2 decimali (es.: +00000000000000001,20)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		if(isAllineatoDX(mioCampo.getValore()))
		{
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1)
			{
			    if(Double.valueOf(Util.replaceString(s, ",", ".")).doubleValue()!=0)
                {
                    int idx = s.indexOf(',');

                    // A value without a comma (idx == -1) counts as having no decimals and passes.
                    if(idx!=-1 && s.substring(idx+1).length()>2)
                    {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1041", codice, mioCampo.getValore(), "", cfPercipiente);
                    }
                    else
                    {
                        mioCampo.setValore(s);
                        addField=true;
                    }
                }
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Same decimal rule as casoVN, but zero and negative values are rejected with 1030 instead of
	 * being skipped.
	 */
	protected boolean casoVP( Campo mioCampo )
	{
	    // caso VP: valore positivo allineato a DX con al massimo 2 decimali
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		if(isAllineatoDX(mioCampo.getValore()))
		{
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1)
			{
                if(Double.valueOf(Util.replaceString(s, ",", "."))>0)
                {
                    int idx = s.indexOf(',');

                    if(idx!=-1 && s.substring(idx+1).length()>2)
                    {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1041", codice, mioCampo.getValore(), "", cfPercipiente);
                    }
                    else
                    {
                        mioCampo.setValore(s);
					    addField=true;
				    }
                }
                else
                {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
                }
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Integer of at most 'length' characters, re-rendered by Util.formNum at that width. The sign
	 * is not checked here, unlike casoNX. Zero returns false without an error.
	 */
	protected boolean casoDX( Campo mioCampo, int length )
    {
        // casi DX tutti: numero intero positivo allineato a DX (es.: 1234 di 4 cifre)
        boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento a destra
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1 && s.indexOf(',')==-1 )
			{
				// The limit counts every character of the trimmed text, including any sign.
				if(s.length()<=length) {
                    if(Long.parseLong(s)!=0) {
                        mioCampo.setValore(Util.formNum(length, Long.parseLong(s)));
                        addField = true;
                    }
				}
				else
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Like casoDX, but a negative value gives 1078. The length test counts the sign, so with
	 * length 4 the value "+1234" has 5 characters and gives 1030, while "1234" passes.
	 */
	protected boolean casoNX( Campo mioCampo, int length )
    {
        // CASI NX tutti: numero NON negativo allineato a DX (es.: +0001234 di 4 cifre)
	    boolean addField = false;
		String codice = mioCampo.getCodice();

		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if (Util.numerico( s ) && s.indexOf('.')==-1 && s.indexOf(',')==-1 )
			{
			    if(s.length()<=length)
			    {
			        if(Long.parseLong(s)>=0)
			        {
			            if(Long.parseLong(s)!=0) {
                            mioCampo.setValore(Util.formNum(length, Long.parseLong(s)));
                            addField = true;
                        }
			        }
			        else
                    {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1078", codice, mioCampo.getValore(), "", cfPercipiente);
                    }
				}
				else
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
				}
			}
			else
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	/**
	 * There is no alignment check. The trimmed value must be exactly 16 decimal digits, and
	 * sixteen zeros pass and return true.
	 */
	protected boolean caso9N( Campo mioCampo )
	{
		// caso 9N: numero di 16 cifre
		boolean addField = false;
		String codice = mioCampo.getCodice();
		String s = mioCampo.getValore().trim();

		if (s.matches("[0-9]{16}"))
        {
            mioCampo.setValore(s);
		    addField=true;
		}
		else
		{
            DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}

	/**
	 * The trimmed value must be exactly 'length' characters of '0' or '1'. A string of only zeros
	 * is valid but returns false. Example with length 4: "0101" gives zeri = 2 and i = 4, so it is
	 * stored.
	 */
	protected boolean casoCBx( Campo mioCampo, int length )
    {
        // casi CBx tutti: sequenza di bit allineata a DX (es.: 0101 di 4 bit)
        boolean addField = false;
		String codice = mioCampo.getCodice();

		// verifica allineamento a destra
		if(isAllineatoDX(mioCampo.getValore()))
		{
			// aggiungi il valore (solo DX trim)
			String s = mioCampo.getValore().trim();
			if( s.length()==length )
			{
			    boolean errore = false;

			    // ammessi solo '0' e '1'; conta gli zeri
                int i = 0;
                int zeri = 0;
			    // The loop stops after the first character that is neither '0' nor '1'. Completing
			    // without an error guarantees that i equals length.
			    while( !errore && i < length )
                {
                    if( s.charAt(i) != '1' && s.charAt(i) != '0' )
                    {
                        errore = true;
                    }
                    if( s.charAt(i) == '0' )
                    {
                        zeri++;
                    }
                    i++;
                }

                // Because i equals length here, i != zeri means at least one '1' is present.
                if(!errore)
			    {
			        // se non son tutti 0
                    if(i != zeri) {
                        mioCampo.setValore(s);
                        addField = true;
                    }
                }
			    else
                {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
                }
			}
			else
			{
			    DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codice, mioCampo.getValore(), "", cfPercipiente);
			}
		}
		else
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1091", codice, mioCampo.getValore(), "", cfPercipiente);
		}
		return addField;
	}
	
	/**
	 * Right alignment means the last character is not a blank; leading blanks are allowed. An
	 * empty string throws StringIndexOutOfBoundsException.
	 */
	protected boolean isAllineatoDX( String valore )
	{
		if(valore.charAt(valore.length()-1)!=' ') {
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Left alignment means the first character is not a blank. An empty string throws as in
	 * isAllineatoDX.
	 */
	protected boolean isAllineatoSX( String valore )
	{
		if(valore.charAt(0)!=' ') {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Convenience overload that passes an empty string as the third argument.
     */
    protected boolean controlloCampo( Campo campo, int formato )
    {
        return controlloCampo( campo, formato, "" );
    }

    // Metodo da interrogare per il controllo del formato del campo passato
    protected boolean controlloCampo( Campo campo, int formato, String cfPercipiente )
    {
        int tipoControllo, length;

        // normal switch formato
        switch(formato)
        {
        case 2:
        case 3:
        case 12:
            return casoCFPICN(campo);

        case 10:
            return casoNP(campo);

        case 14:
            return casoVN(campo);

        case 199:
            return casoNN(campo);

        case 5:
            return casoDA(campo);

        case 100:
            return casoNU(campo);

        case 7:
            return casoQU(campo);

         // casi P000
        case 6:
            return casoPC(campo);

        case 200:
            return casoDNDT(campo);

        case 11:
            return casoDNDT(campo);

        case 13:
            return casoVP(campo);

        case 1:
            return casoANPRPN(campo);
        case 15:
            return casoANPRPN(campo);	
        case 4:
            return casoANPRPN(campo);
        
        case 17:
            return caso9N(campo);

        case 300:
        	return casoCB(campo);

        default:
            // formato = tipoControllo * 100 + lunghezza
            length = formato % 100;
            // A code whose last two digits are 00 or above 16 is rejected here; for example, 199
            // would have length 99, so it is handled explicitly above.
            if(1 <= length && length <= 16)
            {
                tipoControllo = formato/100;
                if(tipoControllo==1)
                {
                    return casoNX(campo, length);
                }
                else
                {
                    if(tipoControllo==2)
                    {
                        return casoDX(campo, length);
                    }
                    else
                    {
                    	if( tipoControllo==3)
                    	{
                    		return casoCBx( campo, length );
                    	}
                        // Types other than 1, 2 and 3 (for example 412) return false without
                        // reporting.
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Runs the preliquidation of one Campo. First, each non-empty action of the ';'-separated
     * vincolo is interpreted and any error is reported with rcVincolo. Next comes the
     * single-module check. Last, preliquidaValore checks the value under 'condizione', which
     * callers pass as the field's format code.
     */
    protected void preliquidaCampo(Campo mioCampo, int condizione, String vincolo, int rcVincolo, boolean monomodulo)
    {
        String codErr = null;

	    // scompone il vincolo in azioni atomiche
        String[] istruzioni = vincolo.split(";");
	    // single action from the istruzioni
        for (String azione : istruzioni)
        {
            if (!azione.isEmpty())
                codErr = interpretaVincolo(azione, condizione, mioCampo.getValore());

		    // A zero rc from the rules table means no severity was configured, so blocking is used
		    // as the default.
		    if(rcVincolo == 0)
                rcVincolo = d.getInf().BLOCCANTE_NO_BP;

        	// trace error
	        if(codErr != null)
        	    DIA(rcVincolo, codErr, mioCampo.getCodice(), mioCampo.getValore(), "", cfPercipiente);
        }

		// verifica la check sul monomodulo
		if(monomodulo)
	    {
    		// A single-module field may only appear in module "00000001"; any other module number
    		// reports 1052.
    		if(!mioCampo.getNumModello().equals("00000001")) //non oltre il primo
            {
                // per banche e poste l'errore e' solo un warning
                DIA((isBanchePoste ?
                                d.getInf().WARNING_CONTROLLI : d.getInf().BLOCCANTE_NO_BP),
                        "1052", mioCampo.getCodice(), "", "", cfPercipiente);
		    }
    	}

		// verifica conformita' del valore del campo
		codErr = preliquidaValore( mioCampo.getValore(), condizione );

		// salva se ci sono errori ed esci
		if( codErr != null )
		{
            // The value-check error uses the same severity as the constraint errors, including the
            // blocking default set above.
            DIA(rcVincolo, codErr, mioCampo.getCodice(), mioCampo.getValore(), "", cfPercipiente);
		}
	}

	/**
	 * Returns null when the value passes or when the condition has no check. Otherwise it returns
	 * the error code, chosen by condition, that the caller reports.
	 */
	protected String preliquidaValore( String valore, int condizione )
	{
	    String codErr = null;
	    switch(condizione)
	    {
            // Year YYYY is validated as the date 0101YYYY, for example "1999" becomes "01011999";
            // "0000" means not given.
            case 5:
                if( !valore.equals("0000") && !Util.controlloData("0101"+valore) )
                    codErr = "1015";
                break;
            case 16:
                if( !Util.esisteProvinciaResidenzaEstera(valore) )
                    codErr = "1012";
                break;
            case 4:
                if( !Util.esisteProvinciaResidenza(valore) )
                    codErr = "1012";
                break;
            // An all-zero date means not given; any other date must be valid within 1980..2050.
            case 11:
                if( !valore.equals("00000000") && !Util.controlloData(valore, 1980, 2050) )
                    codErr = "1015";
                break;
            // A date is checked for validity first; only a valid date goes on to the comparison
            // with today, so a future date gives 1012 instead of 1015.
            case 200:
                if( !valore.equals("00000000") && !Util.controlloData(valore) ) {
                    codErr = "1015";
                    break;
                }
                if( !Util.isData1minoreUgualeData2( valore, Util.getDataCorrente()) ) {
                    codErr = "1012";
                }
                break;
            // The year 2000 is appended because it is a leap year, so "2902" (29 February) is
            // accepted.
            case 204:
                // DDMM
                if( !Util.controlloData(valore+"2000") )
                {
                    codErr = "1015";
                }
                break;
            case 2:
                if( !Util.controlloCFlegacy(valore) )
                    codErr = "1013";
                break;
            // Both numbers are parsed before the all-zero test, so a non-numeric value or one
            // shorter than 4 characters throws here. Example: "031999" gives mm = 3 and sec = 19,
            // which passes, while "131999" gives 1015.
            case 206:
                // MMAAAA
                int mm = Integer.parseInt(valore.substring(0,2));
                int sec = Integer.parseInt(valore.substring(2,4));
                if( !valore.equals("000000") &&
                    !( mm > 0 && mm <= 12 && (sec == 19 || sec == 20) ) )
                    codErr = "1015";
                break;
            // Eleven zeros mean not given; other values go through Util.controlloPI, and a failure
            // gives 1096.
            case 3:
                if( !valore.equals("00000000000") && !Util.controlloPI(valore) )
                    codErr = "1096";
                break;
            case 12:
                if( !valore.equals("00000000000") && !Util.controlloCN(valore) )
                    codErr = "1013";
                break;
            // Conditions 4, 15 and 16 use three different province lookups, and a failed lookup
            // gives 1012 in each case.
            case 15:
                if( !Util.esisteProvinciaNascita(valore) )
                    codErr = "1012";
                break;
	    }
        return codErr;
    }

    /**
     * Parses one action and applies it to the value. The result is an error code, or null when the
     * value passes or the command is unknown.
     */
    protected String interpretaVincolo(String azione, int condizione, String valore)
	{
        String comando  = "";
        String vincoli  = "";
        String codErr   = null;
  		Pattern p;
  		Matcher m;

        // tokenizza in operazione e parametri tra parentesi
        if (azione.startsWith("MATCH")) {
            // MATCH takes everything between the first '(' and the last ')', so the regex may
            // itself contain parentheses. The tokenizer below would cut it at the first one.
            comando = "MATCH";
            vincoli = azione.substring(azione.indexOf('(') + 1, azione.lastIndexOf(')'));
        }
        else {
            // For example, "R(x)" splits on '(' and ')' into comando "R" and vincoli "x". A
            // command without parentheses gets empty parameters.
            StringTokenizer azioneToken = new StringTokenizer(azione, "()");
            comando = azioneToken.nextToken();
            // default value
            vincoli = azioneToken.hasMoreElements() ? azioneToken.nextToken() : "";
        }

        // in base al comando richiesto prosegui
        // Intervalli
	    if( comando.equals("R") )
		{
		    // Condition 1 compares the raw text. The numeric branch covers every 1xx condition,
		    // plus 10 and 5, and parses the value as a long; condition 104, for instance, gives
		    // 104 / 100 = 1. Condition 6 compares the right-trimmed value as a double. Other
		    // conditions skip the range check.
		    if(condizione == 1)
            {
		        if (!Util.isInside(valore, vincoli)) {
		            codErr = "1012";
                }
	        }
            else
            {
                if(condizione/100 == 1 || condizione == 10 || condizione == 5)
                {
                    if (!Util.isInside( Long.parseLong( valore ), vincoli ))
                        codErr = "1012";
                }
                else if(condizione == 6) {
                    if (!Util.isInside(Util.valoreDouble(Util.trimR(valore)), vincoli))
                        codErr = "1012";
                }
            }
    	}
      	// espressioni regolari
	    else if( comando.equals("MATCH") )
		{
	    	// Compila il pattern regex
   			p = Pattern.compile( vincoli );

            // confronta
			m = p.matcher( valore );

            // solo se non matcha interrompe e assegnagli un codice
			if(!m.matches()) {
                // The whole value must match, not just a part of it, because m.matches() is used
                // rather than find().
                codErr = "1012";
            }
    	}
	    else if( comando.equals("COD_P_EST") )
		{
            // 000 potrebbe esser formalmente un stato estero ma
            // il suo significato semantico e' quello di dire 'non e all'estero'
    		if (!valore.equals("0") && !valore.equals("000")) {
                // Only a value other than "0" or "000" is looked up in the table of foreign
                // country codes.
                if (!Util.esisteCodicePaeseEstero(valore)) {
                    codErr = "1012";
                }
            }
		}
	    else if( comando.equals("COD_ATT") )
		{
    		if( !Util.esisteCodAtt(valore) ) {
                codErr = "1101";
            }
    	}
		else if( comando.equals("COD_ATT2025"))
		{
			// Same error code as COD_ATT, but checked against the 2025 activity-code table.
			if( !Util.esisteCodAttVersAnnualizzata(valore, "2025") )
				codErr = "1101";
		}
		return codErr;
	}

	/**
	 * Every error passes through here. Besides the code and value, the contribuente and the
	 * cfPercipiente field are sent to superDia, and aggiornaRC then folds rc into the Trace's
	 * overall return code.
	 */
	protected void DIA( int rc, String coderr, String campo,
                                String dichiarato , String calcolato1, String calcolato2 )
	{
        d.superDia(rc, cfContribuente, coderr, campo, dichiarato, calcolato1, calcolato2, cfPercipiente);
        d.aggiornaRC(rc);
    }

    /**
     * The per-field results are not collected. The visible effects are the errors recorded on the
     * Trace and the values rewritten in place by the checks.
     */
    public void verificaFormato(Vector<Campo> campiQuadro, Controlli controlliFormali)
    {
        // controlla il formato di ciascun campo del quadro
        for(int i=0; i<campiQuadro.size(); i++)
        {
            Campo mioCampo = campiQuadro.elementAt(i);

            // The lookup key is quadro, riga and colonna concatenated; the same key is used by
            // preliquida.
            String codiceCampo = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
            int formato = controlliFormali.getFormato(codiceCampo);

            controlloCampo(mioCampo, formato);
        }
    }

    //Metodo da interrogare per la pre-liquidazione dei campi passati
    public void preliquida(Vector<Campo> campiQuadro, Controlli controlliFormali) {

        // For each field, the rule lookups by key supply the format code, the constraint string,
        // its severity and the single-module flag, and preliquidaCampo applies them.
        for (int i = 0; i < campiQuadro.size(); i++) {
            Campo mioCampo = campiQuadro.elementAt(i);

            String codiceCampo = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
            int formato = controlliFormali.getFormato(codiceCampo);
            String vincolo = controlliFormali.getVincoli(codiceCampo);
            int rcV = controlliFormali.getRcVincoli(codiceCampo);
            boolean monomodulo = controlliFormali.getMonomodulo(codiceCampo);

            preliquidaCampo(mioCampo, formato, vincolo, rcV, monomodulo);
        }
    }

  	/**
  	 * Positional variant: format i matches RecordParser element i + 1, since the parser is
  	 * 1-based. Formats 8 and 9 overwrite the element with "" and "0". Numeric formats report 1092
  	 * for any blank and 1011 for a non-numeric value, zeroing blank or invalid elements. Format 2
  	 * must be 16, 11 or 0 characters after trimming. Formats 1 and 2 are tested against the text
  	 * pattern when they are non-empty and start with a blank.
  	 */
  	public void verificaFormato( RecordParser elementi, String[] targhe, Controlli controlliFormali )
	{
		String codiceElemento = "";
		for(int i=0;i<elementi.size();i++)
		{
			codiceElemento = codiceElementoParser(i, targhe);

			int formato = controlliFormali.getFormatoAt(i);

    	    // get valore
			String valore = elementi.prendiValore(i + 1);

			// The value read above is not re-read after this overwrite, so the checks below still
			// see the original text.
			if(formato == 8)
			{
				elementi.impostaValore("", i+1);
			}
			
			if(formato==9)
			{
				elementi.impostaValore("0", i+1);
			}
			
			
			if(formato==300||formato==100 || formato==18 ||
                     (formato==200 || formato==11) || formato==3 || formato==12)
        	{
				// only numerics value is allowed
				if(valore.indexOf(' ') >= 0)
				{
                    // This error is not exclusive: a padded value such as " 12" reports 1092 here
                    // and is then checked for numeric validity as well.
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1092", codiceElemento, valore, "", "");
				}

				// ma e' vuoto
				if(valore.trim().length() == 0)
				{
					// e mettilo a zero!
					elementi.impostaValore("0", i + 1);
				}

				// verifica validita' del numero
				if(!Util.isNumericoAssoluto(valore))
				{
					// metti un fictitius value
					elementi.impostaValore("0", i + 1);

					// pusha l'errore
					DIA(d.getInf().BLOCCANTE_NO_BP, "1011", codiceElemento, valore, "", "");
				}
			}
			
			if(formato==2)
        	{
            	// A wrong length also clears the element, so later use of the parser sees an empty
            	// value.
            	if(valore.trim().length() != 16 && valore.trim().length() != 11 && valore.trim().length() != 0)
				{
                	// metti un fictitius value
					elementi.impostaValore("", i + 1);

					// pusha l'errore
					DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codiceElemento, valore, "", "");
    	    	}
			}

		    if(formato==2 || formato ==1)
   	     	{
		  		if(valore.trim().length() > 0 && !isAllineatoSX(valore))
        		{
					if
					(
	        			(
                            (
                                valore.matches("([0-9A-Z\\-]|&quot;){1}([ 0-9A-Z&amp;]|'|\\-|\\.|,|/|°|\\^|\\(|\\)|À|È|É|Ì|Ò|Ù|Ü|&quot;|\\\\|\\||\\+)*")
           	    			)
       	    			)
       	    			== false
       	    		)
        			{
	        			// pusha l'errore
						DIA(d.getInf().BLOCCANTE_NO_BP, "1090", codiceElemento, valore, "", "");
        			}
        		}
   	     	}
		}
	}
	
	/**
	 * Builds the reported field code from the position. Positions up to 98 use targhe[0] with
	 * number i + 1, positions 99..198 use targhe[1] with i - 99, and positions from 199 use
	 * targhe[2] with i - 199. Examples: i = 4 gives number 5 on targhe[0], i = 150 gives 51 on
	 * targhe[1], and i = 205 gives 6 on targhe[2].
	 */
	private String codiceElementoParser(int i, String[] targhe)
	{
		if(i>98 && i<=198)
		{
			return targhe[1] + Util.formNum(2,(i-100)+1);
		}
		else if(i>198)
		{
			return targhe[2] + Util.formNum(2,(i-200)+1);
		}
		else
		{
			return targhe[0] + Util.formNum(2,i+1);
		}
	}

	/**
	 * Positional counterpart of preliquidaCampo, with no single-module check. The format code at
	 * position i serves as the condition for both interpretaVincolo and preliquidaValore. Severity
	 * 0 again defaults to blocking.
	 */
	public void preliquida(RecordParser elementi, String[] targhe, Controlli controlliFormali)
    {
        String codiceElemento = "";
        for(int i=0;i<elementi.size();i++)
        {
            // The element is read once, so the constraints and the value check both see it as it
            // is at this point, after any changes made by verificaFormato.
            String valore = elementi.prendiValore(i + 1);
            codiceElemento = codiceElementoParser(i, targhe);

            int formato = controlliFormali.getFormatoAt(i);
            String vincolo = controlliFormali.getVincoliAt(i);
            int rcV = controlliFormali.getRcVincoliAt(i);

        	String codErr = null;

	        // scompone il vincolo in azioni atomiche
            String[] istruzioni = vincolo.split(";");

	        // single action from the istruzioni
            for (String azione : istruzioni)
            {
                if (!azione.isEmpty())
                    codErr = interpretaVincolo(azione, formato, valore);

                // The default is set inside the loop, so the last report below also uses blocking
                // when no severity was configured.
                if(rcV == 0)
                    rcV = d.getInf().BLOCCANTE_NO_BP;

                // trace error
                if ( codErr != null )
                    DIA(rcV, codErr, codiceElemento, valore, "", cfPercipiente);
            }

            // se e' un campo spaziato non tentare neanche di verificarlo
            if(!valore.trim().isEmpty())
            {
                // verifica conformita' del valore del campo
                codErr = preliquidaValore(valore, formato);
            }

            // salva se ci sono errori ed esci
            if ( codErr != null && !codErr.isEmpty())
                DIA(rcV, codErr, codiceElemento, valore, "", cfPercipiente);
        }
    }

}
