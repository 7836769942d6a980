/*
 * Validates a 16-character Italian fiscal code and reads birth data out of it. Static helpers
 * decode the year, month, day, sex and cadastral code, turning omocode letters back into digits,
 * and controlla runs the structural and check-character tests and returns a numeric code. Each
 * constructor first stores an outcome in fieldCfCodiceRitorno through controlliGenerici. The
 * longer constructors chain to the seven-argument one, which compares surname, name, birth date
 * and sex; they then check the cadastral code or the comune and provincia, and each step stops at
 * the first mismatch. Callers read the outcome with getCfCodiceRitorno after construction.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.bdf.common.ComuniProvincia;

/**
 *  Questa classe contiene la funzioni per il trattamento di un codice fiscale
*/

public class CF
{
    /**
     * Omocode substitution letters: the letter at index k stands for digit k, so L is 0, M is 1
     * and V is 9. The decoders below use indexOf on this string to turn such a letter back into
     * its digit.
     */
    public static String omocodice = "LMNPQRSTUV";
    /**
     * Outcome code, left at 0 until a check sets it; every constructor writes it through
     * setCfCodiceRitorno and callers read it with getCfCodiceRitorno.
     */
    int fieldCfCodiceRitorno = 0;

    // Cod.ritorno 0 se codice fiscale correttochecksum, 1 se errato x valore checksum
    // 2 se errato x lunghezza, 3 se si sono verificate eccezioni
    // 4 se si e' fallito il parsing e quindi il cf e' errato
    // 5 se si e' fallita la verifica con il cognome in ingresso
    // 6 se si e' fallita la verifica con il nome in ingresso
    // 7 se si e' fallita la verifica con la data in ingresso
    // 9 se il cf e' di un nato all'estero e la provincia e' EE o vuota
    // 10 se il comune non coincide, 11 se la provincia non coincide
    // 12 se il codice catastale non e' valido o non coincide

    public void setCfCodiceRitorno(int cfCodiceRitorno) { fieldCfCodiceRitorno = cfCodiceRitorno; }

    public int getCfCodiceRitorno() { return fieldCfCodiceRitorno; }

    // ----------------------------------------------------------------------------
    public CF( String cf )
    {
        // Any exception from the checks is turned into code 3 instead of escaping the constructor.
        try {
            controlliGenerici( cf );
        }
        catch ( Exception e ) { setCfCodiceRitorno( 3 ); }
    }

    // ----------------------------------------------------------------------------
    public CF( String cf, String cognome, String nome, String anno, int mese, int giorno, String sesso  )
    {
        // Rebuilds the three surname letters and three name letters from the given names and
        // decodes the year and day digits of cf, then compares each with cf. The first mismatch
        // sets its code and returns, and a full match leaves the code at 0.
        String cf_cognome = "", cf_nome = "";
        String vocali = "AEIOU";
        // The letter arrays are sized to the whole input length, so every letter fits even when a
        // name has only vowels or only consonants.
        char primeVocaliCogn[] = new char[(cognome.length())];
        char primeConsonantiCogn[] = new char[(cognome.length())];
        char primeVocaliNome[] = new char[(nome.length())];
        char primeConsonantiNome[] = new char[(nome.length())];
        int ctrVoc = 0, ctrCon = 0;
        // Month letters in order, January at index 0: month 5 maps to E.
        String meseAna = "ABCDEHLMPRST";
        String annoAna = "", giornoAna = "";

        try
        {
            controlliGenerici( cf  );
            // Only a structurally valid cf with a correct check character goes on to the
            // comparisons, which read positions up to 10.
            if ( getCfCodiceRitorno() != 0 ) return;

            ctrVoc = 0; ctrCon = 0;
            char cognomechar[] = new char[(cognome.length())];
            cognome.getChars(0, cognome.length(), cognomechar,0);
            for( int i = 0; i < cognome.length(); i++ )
            {
                // Only uppercase A to Z count: spaces, apostrophes, digits and lowercase letters
                // are skipped, so names must be passed in upper case.
                if (cognomechar[i] < 'A' || cognomechar[i] > 'Z') continue;

                if ( vocali.indexOf((cognome).charAt(i)) != -1  )
                    primeVocaliCogn[++ctrVoc-1] = cognome.charAt(i);
                else
                    primeConsonantiCogn[++ctrCon-1] = cognome.charAt(i);
            }
            // The branches below exclude each other on the consonant and vowel counts; consonants
            // come first, then vowels, then X padding. ROSSI has consonants R, S, S and gives RSS.
            // An input with no letters leaves cf_cognome empty, which fails the comparison with
            // code 5.
            if (ctrCon >= 3)
                cf_cognome = String.valueOf(primeConsonantiCogn[0]) + String.valueOf(primeConsonantiCogn[1]) + String.valueOf(primeConsonantiCogn[2]);

            if (ctrCon == 2 && ctrVoc >= 1)
                cf_cognome= String.valueOf(primeConsonantiCogn[0]) + String.valueOf(primeConsonantiCogn[1]) + String.valueOf(primeVocaliCogn[0]);

            if (ctrCon == 1 && ctrVoc >= 2)
                cf_cognome= String.valueOf(primeConsonantiCogn[0]) + String.valueOf(primeVocaliCogn[0]) + String.valueOf(primeVocaliCogn[1]);

            if (ctrCon == 2 && ctrVoc == 0)
                cf_cognome= String.valueOf(primeConsonantiCogn[0]) + String.valueOf(primeConsonantiCogn[1]) + "X";

            if (ctrCon == 1 && ctrVoc == 1)
                cf_cognome= String.valueOf(primeConsonantiCogn[0]) + String.valueOf(primeVocaliCogn[0]) + "X";

            if (ctrCon == 0 && ctrVoc > 2)
                cf_cognome= String.valueOf(primeVocaliCogn[0]) + String.valueOf(primeVocaliCogn[1]) + String.valueOf(primeVocaliCogn[2]);

            if (ctrCon == 0 && ctrVoc == 2)
                cf_cognome= String.valueOf(primeVocaliCogn[0]) + String.valueOf(primeVocaliCogn[1]) + "X";

            if (ctrCon == 0 && ctrVoc == 1)
                cf_cognome= String.valueOf(primeVocaliCogn[0]) + "XX";

            if (ctrCon == 1 && ctrVoc == 0)
                cf_cognome= String.valueOf(primeConsonantiCogn[0]) + "XX";

            // verifico se le prime 3 lettere del cognome e' esatto
            if (!cf.substring( 0, 3).equals( cf_cognome ) )
            {
                setCfCodiceRitorno( 5 );
                return;
            }

            // The counters are reset, and the name arrays are separate from the surname ones, so
            // surname letters don't carry over.
            ctrVoc = 0; ctrCon = 0;
            char nomechar[] = new char[(nome.length())];
            nome.getChars(0, nome.length(), nomechar,0);
            for( int i = 0; i < nome.length(); i++ )
            {
                if (nomechar[i] < 'A' || nomechar[i] > 'Z') continue;

                if ( vocali.indexOf( (nome).charAt(i)) != -1 )
                    primeVocaliNome[++ctrVoc-1] = nome.charAt(i);
                else
                    primeConsonantiNome[++ctrCon-1] = nome.charAt(i);
            }
            // With four or more consonants the name takes the first, third and fourth, skipping
            // the second: GIANFRANCO has G, N, F, R, N, C and gives GFR.
            if (ctrCon >= 4)
                cf_nome = String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeConsonantiNome[2]) + String.valueOf(primeConsonantiNome[3]);

            if (ctrCon == 3)
                cf_nome = String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeConsonantiNome[1]) + String.valueOf(primeConsonantiNome[2]);

            // MARIO has consonants M, R and vowels A, I, O, so this branch gives MRA.
            if (ctrCon == 2 && ctrVoc >= 1)
                cf_nome= String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeConsonantiNome[1]) + String.valueOf(primeVocaliNome[0]);

            if (ctrCon == 1 && ctrVoc >= 2)
                cf_nome= String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeVocaliNome[0]) + String.valueOf(primeVocaliNome[1]);

            if (ctrCon == 1 && ctrVoc == 1)
                cf_nome= String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeVocaliNome[0]) + "X";

            if (ctrCon == 0 && ctrVoc == 2)
                cf_nome= String.valueOf(primeVocaliNome[0]) + String.valueOf(primeVocaliNome[1]) + "X";

            if (ctrCon == 2 && ctrVoc == 0)
                cf_nome= String.valueOf(primeConsonantiNome[0]) + String.valueOf(primeConsonantiNome[1]) + "X";

            if (ctrCon == 0 && ctrVoc == 1)
                cf_nome= String.valueOf(primeVocaliNome[0]) + "XX";

            if (ctrCon == 1 && ctrVoc == 0)
                cf_nome = String.valueOf(primeConsonantiNome[0]) + "XX";

            if (ctrCon == 0 && ctrVoc > 2)
                cf_nome= String.valueOf(primeVocaliNome[0]) + String.valueOf(primeVocaliNome[1]) + String.valueOf(primeVocaliNome[2]);

            // verifico se le 3 lettere del nome e' esatto
            if (!cf.substring( 3, 6).equals( cf_nome ) )
            {
                setCfCodiceRitorno( 6 );
                return;
            }

            // Only the last two characters of anno are compared, so 1985 and 85 both become 85.
            if ( anno.length() > 2 )
                anno = anno.substring( anno.length()-2, anno.length() );

            // verifico se anno e' esatto
            if ( omocodice.indexOf( cf.substring( 6, 7)) > -1 )
                annoAna = String.valueOf( omocodice.indexOf( cf.substring( 6, 7)));
            else
                annoAna = cf.substring( 6, 7);
            if ( omocodice.indexOf(cf.substring( 7, 8)) > -1 )
                annoAna = annoAna + String.valueOf( omocodice.indexOf( cf.substring( 7, 8)));
            else
                annoAna = annoAna + cf.substring( 7, 8);

            // annoAna is built one character at a time, an omocode letter giving its index: cf
            // year 8S gives 85. The comparison is on text, so anno 5 does not match 05.
            if (!annoAna.equals( anno ))
            {
                setCfCodiceRitorno( 7 );
                return;
            }

            // verifico se il mese e' esatto
            if ( !String.valueOf( meseAna.charAt(mese-1) ).equals( cf.substring( 8, 9 ) ) )
            {
                // Reached when the month letter differs; a mese outside 1 to 12 instead throws
                // from charAt and ends with code 3 in the catch.
                setCfCodiceRitorno( 7 );
                return;
            }

            // verifico se il giorno e' esatto
            if ( sesso.equals( "F"))
                giorno += 40;
            // For women the code stores the day plus 40, so giorno was raised just above. The day
            // characters are decoded like the year ones, so a woman born on the 5th matches 45 or
            // Q5, where Q stands for 4.
            if ( omocodice.indexOf( cf.substring( 9, 10 ) ) > -1 )
                giornoAna = String.valueOf( omocodice.indexOf( cf.substring( 9, 10 ) ) );
            else
                giornoAna = cf.substring( 9, 10 );
            if ( omocodice.indexOf( cf.substring( 10, 11 ) ) > -1 )
                giornoAna = giornoAna + String.valueOf( omocodice.indexOf( cf.substring( 10, 11 ) ) );
            else
                giornoAna = giornoAna + cf.substring( 10, 11 );
            // Integer.parseInt drops a leading zero, so 05 equals 5; a matching day returns with
            // the code still 0 from controlliGenerici.
            if ( Integer.parseInt( giornoAna ) == giorno ) return;

            setCfCodiceRitorno( 7 );
            return;
        }
        catch ( Exception e ) { setCfCodiceRitorno( 3 ); }
    }

    // ----------------------------------------------------------------------------
    public CF( String cf, String cognome, String nome,
               String anno, int mese, int giorno, String sesso, String catastale )
    {
        // Runs all checks of the seven-argument constructor first and compares the cadastral code
        // only when they left code 0.
        this( cf, cognome, nome, anno, mese, giorno, sesso );
        String codCatastale = "";
            if ( getCfCodiceRitorno() != 0 )    return;
        codCatastale = getCodiceCatastale( cf );
            // A null result means one of positions 12 to 14 is neither a digit nor an omocode
            // letter.
            if ( codCatastale == null )    { setCfCodiceRitorno( 12 );  return; }
            // The comparison is exact and runs on the decoded code, so catastale must use plain
            // digits: H5LM in cf becomes H501 before matching.
            if ( codCatastale.equals( catastale ) )     return;
        setCfCodiceRitorno( 12 );
    }

    // ----------------------------------------------------------------------------
    public CF( String cf, String cognome, String nome, String anno, int mese, int giorno,
               String sesso, String comune, String provincia )
    {
        // After the base checks, checks the birthplace: a Z at position 11 marks a birth abroad,
        // otherwise comune and provincia are looked up from the cadastral code.
        this( cf, cognome, nome, anno, mese, giorno, sesso );
        boolean isProvCorretta = false;
        String codCatastale = "";
            if ( getCfCodiceRitorno() != 0 )    return;

        // Verifico se e' un nato all'estero e la coerenza con la provincia
        if(cf.charAt(11)=='Z') {
            // Births abroad never reach the comune lookup: EE or a blank provincia gives 9, and
            // any other provincia gives 11.
            if (provincia.equals("EE") || provincia.trim().length() == 0) {
                setCfCodiceRitorno(9);
            }
            else {
                setCfCodiceRitorno(11);
            }
            return;
        } else {

            // verifico che il codice catastale del cf sia valido
            codCatastale = getCodiceCatastale(cf);
            if (codCatastale == null) {
                setCfCodiceRitorno(12);
                return;
            }

            // ricavo comune e province dal codice catastale alla data di nascita
            String comprov[] = ComuniProvincia.getComProvDaCodCat(codCatastale, Long.parseLong(this.getAnnoIntQuattro(cf) + this.getMese(cf) + this.getGiorno(cf)));
            // A cadastral code with no match for that date also ends with 12.
            if (comprov == null) { setCfCodiceRitorno( 12 );  return; }
            String prov []= ComuniProvincia.getProvDaCom(comprov[0]);
            // provincia is accepted if it equals any entry of the array returned for comprov[0];
            // the loop keeps going after a match.
            for (int i= 0; i<prov.length; i++){
                if(prov[i].equals(provincia)) isProvCorretta=true;
            }
            // verifico che provincia e comune di nascita coincidano
            if (isProvCorretta){
                // With the provincia accepted, only an exact match of comprov[0] with comune
                // leaves code 0; otherwise the code is 10.
                if(comprov[0].equals(comune)) return;
                setCfCodiceRitorno( 10 );
                return;
            }
            setCfCodiceRitorno( 11 );
        }

    }

    // ====================================================================================================
    // ====================================================================================================
    public static int controlla( String cf )
    {
        // Returns the first failing code: 2 for length, 4 for a malformed field, 1 for a wrong
        // check character, 3 on exception, 0 when all pass. cf must not be null, since this length
        // test runs before the try.
        if ( cf.length() != 16 )    return 2;
        char ch;
        try {
            // verifica caratteri lettere nome e cognome
            for( int i = 0; i < 6; i++ )
            {	ch = cf.charAt( i );
                if ( ch < 'A' || ch > 'Z' ) return 4;     }
            // verifica anno
            if (getAnnoInt( cf ) == -1)            return 4;
            // verifica mese
            if (getMeseInt( cf ) == -1)            return 4;
            // verifica giorno-sesso
            int gf = getGiornoFiscaleInt( cf );
            // The day value is 1 to 31 for men and 41 to 71 for women, who get the day plus 40; 35
            // and 72 are rejected and 45 passes.
            if ( gf <  1  )                         return 4;
            if ( gf >  31 && gf < 41 )              return 4;
            if ( gf >  71 )                         return 4;
            // verifica carattere per determinare comune di nascita
            ch=cf.charAt( 11 );
            // The birthplace letter must be A to M but not J or K, or else Z for births abroad.
            if ( ( ch <  'A' || ch > 'M' ||
                   ch == 'J' || ch == 'K'    ) &&
                    ch != 'Z' )                  return 4;
            // Each cadastral digit may be a plain digit or an omocode letter.
            for( int i = 0; i < 3; i++ )  // verifica caratteri numerici comune di nascita
            {   ch = cf.charAt( 12 + i );
                if ( ! Character.isDigit( ch ) )  {
                    int val = omocodice.indexOf( ch );
                    if ( val == -1 )    return 4;   };   }
            // verifica controllo
            if ( estraiCheckDigit( cf ) == cf.charAt( 15 ) )    return 0;
            return 1;
        } catch ( Exception e ) { return 3; }
    }

    // ====================================================================================================
    public static char estraiCheckDigit( String cf15 )
    {
        // Adds a value for each of the first 15 characters, using cd or nd at even indices and cp
        // or np at odd ones, and returns the letter of cp at the sum modulo 26: a sum of 27 gives
        // B. cf15 needs at least 15 characters or charAt throws.
        String cd = "BAKPLCQDREVOSFTGUHMINJWZYX",
                cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                nd = "10   2 3 4   5 6 7 8 9", np = "0123456789";
        int appoggio = 0, val;
        char ch;
        for( int i = 0; i < 15; i++ ) {
            ch = cf15.charAt( i );
            // Index 0 is the first character, so the even indices are the first, third and later
            // odd positions counted from one.
            val = i % 2;
            switch ( val ) {
                case 1:  if ( Character.isDigit( ch ) )
                    appoggio += np.indexOf( ch ); else
                    appoggio += cp.indexOf( ch );
                    break;
                case 0:  if ( Character.isDigit( ch ) )
                    appoggio += nd.indexOf( ch ); else
                    appoggio += cd.indexOf( ch ); }
        }
        return cp.charAt( appoggio % 26 );
    }

    // ====================================================================================================
    // ====================================================================================================
    public void controlliGenerici( String cf )
    {
        // Computes the same weighted sum as estraiCheckDigit, inline, and compares it with the
        // 16th character.
        String cd = "BAKPLCQDREVOSFTGUHMINJWZYX",
               cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
               nd = "10   2 3 4   5 6 7 8 9", np = "0123456789";
        try
        {	int appoggio = 0, resto;
            if ( cf.length() != 16 )
            {
                setCfCodiceRitorno( 2 );
                return;
            }
            for( int i = 0; i < 15; i++ )
            {
                String elem = cf.substring( i, i + 1 );
                resto = i % 2;
                switch ( resto )
                {
                    case 1:	if ( Character.isDigit( cf.charAt(i) ) )
                        appoggio += np.indexOf( elem );
                    else
                        appoggio += cp.indexOf( elem );
                        break;
                    case 0:	if ( Character.isDigit( cf.charAt(i) ) )
                        appoggio += nd.indexOf( elem );
                    else
                        appoggio += cd.indexOf( elem );
                        break;
                }
            }
            String checkDigit = cf.substring(15, 16);
            // Sets 0 or 1 from the check character alone.
            if ( appoggio % 26 == cp.indexOf(checkDigit))
                setCfCodiceRitorno( 0 );
            else
                setCfCodiceRitorno( 1 );
            // controlla's code replaces that result and adds the field format checks; a wrong
            // length has already returned with 2 above.
            setCfCodiceRitorno( controlla( cf ) );
        }
        catch ( Exception e )
        {
            setCfCodiceRitorno( 3 );
        }
    }

    // ====================================================================================================
    // ====================================================================================================
    public static String getAnno( String cf )
    {
        // Returns null when either year character is neither a digit nor an omocode letter.
        int val = getAnnoInt( cf );
        if ( val > -1 )
            return Util.formNum( 2, val );
        return null;
    }

    /**
     * Decodes characters 6 and 7 as two digits, omocode letters included: 8S gives 85; returns -1
     * if either is invalid.
     */
    public static int getAnnoInt( String cf )
    {
        int annoInt, val;
        val = getOmocodeDigit( cf.charAt( 6 ) );
        if ( val > -1 )
        {
            annoInt = val * 10;
            val = getOmocodeDigit( cf.charAt( 7 ) );
            if ( val > -1 )
                return annoInt += val;
        }
        return -1;
    }

    // torna l'anno del dato cf con 4 cifre
    public static int getAnnoIntQuattro( String cf )
    {
        // Picks the century by comparing the two-digit year with the current-year value, read from
        // index 6 of Util.getDataCorrente, minus 18. A year below that value gives 2000 plus the
        // year, otherwise 1900 plus the year.
        int anno = getAnnoInt(cf);
        int annoCorrente = Integer.parseInt(Util.getDataCorrente().substring(6));

        if((annoCorrente-18) > anno){
            return anno + 2000;
        }else{
            return anno + 1900;
        }
    }

    // -------------------------------------------------------------------------------------------------
    public static String getCittadinanza( String cf )
    {
        // Only a Z at position 11 means born abroad and gives an empty string; any other letter
        // gives ITA.
        char val = cf.charAt( 11 );
        if ( val == 'Z') return "";
        return "ITA";
    }

    // -------------------------------------------------------------------------------------------------
    public static String getCodiceCatastale( String cf )
    {
        // Builds the four-character cadastral code from position 11 and positions 12 to 14,
        // turning omocode letters back into digits: H5LM gives H501. Returns null if one of the
        // three is neither a digit nor an omocode letter.
        char ch,
                ccat[] = new char[4];
        int val;
        ccat[0] = cf.charAt( 11);
        for( int i = 0; i < 3; i++ ) {
            ch = cf.charAt( 12 + i );
            if ( ! Character.isDigit( ch ) ) {
                val = omocodice.indexOf( ch );
                if ( val > -1 )
                    ccat[ i + 1 ] = Character.forDigit(val, 10);
                else return null; }
            else	ccat[ i + 1 ] = ch;
        }
        return new String( ccat );
    }

    // -------------------------------------------------------------------------------------------------
    public static String getGiorno( String cf )
    {
        // Returns the calendar day without the 40 added for women, or null when the day characters
        // are invalid.
        int val = getGiornoInt( cf );
        if ( val > -1 )
            return Util.formNum( 2, val );
        return null;
    }

    // -------------------------------------------------------------------------------------------------
    public static int getGiornoFiscaleInt( String cf )
    {
        // Reads characters 9 and 10 as the raw two-digit day, keeping the 40 added for women: Q5
        // gives 45; returns -1 if either is invalid.
        int giornoInt, val;
        val = getOmocodeDigit( cf.charAt( 9 ) );
        if ( val > -1 )
        {
            giornoInt = val * 10;
            val = getOmocodeDigit( cf.charAt( 10 ) );
            if ( val > -1 )
                return giornoInt += val;
        }
        return -1;
    }

    // -------------------------------------------------------------------------------------------------
    public static int getGiornoInt( String cf )
    {
        int giornoInt = getGiornoFiscaleInt( cf );
        // Values above 40 belong to women, so 45 becomes 5; the -1 error value passes through
        // unchanged.
        if ( giornoInt > 40 )
            giornoInt = giornoInt - 40;
        return giornoInt;
    }

    // -------------------------------------------------------------------------------------------------
    public static String getMese( String cf )
    {
        int val = getMeseInt( cf );
        if ( val > -1 )
            return Util.formNum( 2, val );
        return null;
    }

    // -------------------------------------------------------------------------------------------------
    public static int getMeseInt( String cf )
    {
        // Turns the month letter into the month number: E at position 8 gives 5, and an unknown
        // letter stays -1.
        String mese = "ABCDEHLMPRST";
        int val = mese.indexOf( cf.charAt( 8 ) );
        if ( val > -1 ) val++;
        return val;
    }

    // -------------------------------------------------------------------------------------------------
    private static int getOmocodeDigit( char ch ) {
        // Digits keep their value and other characters give their index in omocodice, so a
        // character that is neither yields -1.
        if ( ! Character.isDigit( ch ) )
            return omocodice.indexOf( ch );
        else	return Character.getNumericValue( ch );
    }

    // -------------------------------------------------------------------------------------------------
    public static String getSesso( String cf )
    {
        // Sex comes from the first day digit: 4 or more means the day was raised by 40, so 45 or
        // Q5 gives F and 12 gives M. Returns null if the character is invalid.
        int val = getOmocodeDigit( cf.charAt( 9 ) );
        if ( val > -1 )
        {	if ( val >= 4 ) return "F";
            else               return "M";
        }
        return null;
    }
}
