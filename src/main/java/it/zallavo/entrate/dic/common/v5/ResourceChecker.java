/*
 * Derives a numeric code from a text resource file. The constructor opens the file, and getCod
 * reads it once, feeding its body lines into a CRC32 and scaling the result.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/***********************************************************************
****
****    Classe  : ResourceChecker
****    Descr   : Utilita' per il calcolo dell'identificativo della 
              risorsa descrizioni
****
************************************************************************/
public class ResourceChecker {

	private BufferedReader br;
	private InputStream in;
	private Checksum ckcrc;
	
	public ResourceChecker(String nomeIS) {
		ckcrc = new CRC32();
		try {
			in = new FileInputStream(nomeIS);
			br = new BufferedReader(new InputStreamReader(in));
		} catch (IOException ex) {
			LiquidazioneLogger.error("Errore I/O nell'apertura della risorsa " + nomeIS, ex);
		}	
	}
	
	public long getCod() {
	   try {
		   String line = br.readLine();
		   if (line.charAt(0) != 'A')
		      throw new RuntimeException("Errore!!");
		   while ((line = br.readLine()) != null)	{
			  // Lines starting with 'A' or 'Z' are left out of the checksum. The bytes come from
			  // the platform default charset.
			  if (line.charAt(0) != 'A' && line.charAt(0) != 'Z')
				  ckcrc.update(line.getBytes(), 0, line.getBytes().length);
		   }
		   // Closing here makes the method single-use: a second call fails to read, logs, and
		   // returns the same value again.
		   br.close();	
		} catch (IOException ex) {
			LiquidazioneLogger.error("Errore nella lettura della risorsa", ex);
		}
	// The CRC32 value, at most 2^32-1, is multiplied by 1.618 and rounded to the nearest long.
	return Math.round(ckcrc.getValue() * 1.618);	
	}
}
