package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Campo;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Fornisce le descrizioni dei campi di un modello
 *
 */
public class DescrizioniService
{
	/**
	 * Shared static cache of descriptions per model, filled on first use and never evicted.
	 */
	private static HashMap<String, Properties> descrizioniModelli = new HashMap<String, Properties>();
	String modello;
	
	public DescrizioniService(String modello)
	{
		this.modello = modello;
		initDescrizioni(modello);
	}
	
	/**
	 * Inizializza le descrizioni dei campi per il modello specificato, ritornando
	 * un oggetto di tipo <code>Properties<code>
	 * 
	 * @param modello
	 */
	private Properties initDescrizioni( String modello )
	{
		Properties prop = new Properties();
		String	   file = modello + "_descrizioni";
		
		try
		{
			// A missing file leaves the Properties empty; the empty set is still cached so the
			// load is not retried.
			InputStream fileStream = ResourceLoader.class.getResourceAsStream( file + ".res" );
			prop.load(fileStream);
		}
		catch( Exception e )
		{
		}
		
		descrizioniModelli.put( modello, prop );
		return prop;
	}
	
	/**
	 * Ritorna la descrizione del campo passato in input
	 * 
	 * @param codiceCampo
	 * @return
	 */
	public String getDescrizione( String codiceCampo )
	{
		if (codiceCampo == null)
		{
			return "";
		}
		
		Properties descrizioni = getDescrizioni( this.modello );
		
		if ( descrizioni != null )
		{
			String codiceNormalizzato = getCodiceCampoNormalizzato( codiceCampo );
			// Unknown codes return an empty string, never null.
			String trace =  descrizioni.getProperty( codiceNormalizzato );
			
			if ( trace == null )
			{
				trace = "";
			}
			
			return trace;
		}
		
		return "";
	}
	
	/**
	 * Ritorna il codice campo normalizzato nel caso in cui venga passato un
	 * segnaposto
	 * 
	 * @param codiceCampo
	 * @return
	 */
	private String getCodiceCampoNormalizzato(String codiceCampo) 
	{
		final int FIRST_CHAR_POS = 0;
      
        if (codiceCampo != null)
        {
        	int campoLength = codiceCampo.trim().length();
				
        	// Codes of 3 or 8 characters after trimming are already in lookup form and are
        	// returned untouched.
        	if (campoLength == 3 || campoLength == 8)
			{
				return codiceCampo;
			}
			else if (campoLength == 4 && (codiceCampo.startsWith( "#A" ) || codiceCampo.startsWith( "#B" )) )
			{
				codiceCampo = codiceCampo.substring( 1 );
							
				final String record = codiceCampo.substring( FIRST_CHAR_POS, 1 );
				String posizione = codiceCampo.substring( 1 );
							
				try 
				{
					int posizioneNum = Integer.parseInt( posizione.trim() );
					posizione = Util.formNum( 2, posizioneNum );
				} 
				catch (Exception ex) 
				{
					// Non faccio nulla .. la stringa di input non e' convertibile a numero
				}
							
				return record + posizione;
			}
			else if (campoLength == 16)
			{
				Campo c = new Campo( codiceCampo, "" );
				return c.getQuadro() + c.getRiga() + c.getColonna();
			}
		}
        
        return codiceCampo;
	}
	 	
	/**
	 * Ritorna il descrittore dei campi appartenenti al modello
	 * 
	 * @param modelloRichiesto
	 * @return
	 */
	private Properties getDescrizioni(String modelloRichiesto) 
	{
		// Reads the instance model; the parameter is not used.
		Properties prop = descrizioniModelli.get( modello );
		
		if ( prop == null )
		{
			prop = initDescrizioni( modello );
		}
		
		if ( prop == null)
		{
			prop = new Properties();
		}
		
		return prop;
	}
}
